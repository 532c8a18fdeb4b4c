package org.sellara.schemas.wscim.rasd.util;

import java.util.Map;

import org.sellara.schemas.wscim.rasd.RasdPackage;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.util.XMLProcessor;

/**
 * <!-- begin-user-doc --> This class contains helper methods to serialize XML files. <!-- end-user-doc -->
 * @see org.sellara.schemas.wscim.rasd.util.RasdResourceFactoryImpl
 * @generated
 */
public class RasdXMLProcessor extends XMLProcessor
{

   /**
    * Public constructor to instantiate the helper. <!-- begin-user-doc --> <!-- end-user-doc -->
    * @generated
    */
   public RasdXMLProcessor()
   {
      super((EPackage.Registry.INSTANCE));
      RasdPackage.eINSTANCE.eClass();
   }

   /**
    * Register for "*" and "xml" file extensions the ResourceFactory implementation. <!-- begin-user-doc --> <!-- end-user-doc -->
    * @generated
    */
   @Override
   protected Map<String, Resource.Factory> getRegistrations()
   {
      if (registrations == null)
      {
         super.getRegistrations();
         registrations.put(XML_EXTENSION, new RasdResourceFactoryImpl());
         registrations.put(STAR_EXTENSION, new RasdResourceFactoryImpl());
      }
      return registrations;
   }

} //RasdXMLProcessor
