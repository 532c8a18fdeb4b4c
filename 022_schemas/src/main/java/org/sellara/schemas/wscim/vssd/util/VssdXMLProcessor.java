/*
 * Sets up EMF XML loading and saving for the vssd model: the constructor forces the package to
 * initialize, and getRegistrations maps "xml" and every other extension to
 * VssdResourceFactoryImpl.
 */
package org.sellara.schemas.wscim.vssd.util;

import java.util.Map;

import org.sellara.schemas.wscim.vssd.VssdPackage;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.util.XMLProcessor;

public class VssdXMLProcessor extends XMLProcessor
{
   public VssdXMLProcessor()
   {
      super((EPackage.Registry.INSTANCE));
      VssdPackage.eINSTANCE.eClass();
   }

   @Override
   protected Map<String, Resource.Factory> getRegistrations()
   {
      if (registrations == null)
      {
         // Runs only on the first call; the superclass call must come first because it creates the
         // map these puts write into.
         super.getRegistrations();
         registrations.put(XML_EXTENSION, new VssdResourceFactoryImpl());
         registrations.put(STAR_EXTENSION, new VssdResourceFactoryImpl());
      }
      return registrations;
   }
}
