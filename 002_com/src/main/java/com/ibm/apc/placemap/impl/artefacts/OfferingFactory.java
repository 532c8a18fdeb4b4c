/*
 * Builds Offering objects through static methods only. The two overloads that take NameCreators
 * get a PrimName<PrimOffr> from the offering name creator, either built from the fixed prefix or
 * from a string the caller supplies. Both then pass that name to the single-argument overload,
 * which wraps it in an OfferingImpl.
 */
package com.ibm.apc.placemap.impl.artefacts;

import com.ibm.apc.placemap.artefacts.Offering;
import com.ibm.apc.placemap.names.creators.NameCreators;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimOffr;

public class OfferingFactory
{
   private static final String OFFR_PREFIX = "OFFR";

   /**
    * Private, so the class is never instantiated and all use goes through the static methods.
    */
   private OfferingFactory()
   {
      super();
   }

   public static Offering createOffering(NameCreators nameFactories,
                                         int originID)
   {
      Offering retVal;

      // The name comes from the name creator, using the fixed prefix and the origin ID.
      retVal = createOffering( nameFactories.getOffrNameCreator().createNewNameBasedUpon(OFFR_PREFIX,
                                                                                                              originID) );

      return retVal;
   }

   public static Offering createOffering(NameCreators nameFactories,
                                         String offrNameStr,
                                         int originID)
   {
      Offering retVal;

      // Unlike the prefix-based overload, this one passes the caller's string to createName as the
      // name itself.
      retVal = createOffering( nameFactories.getOffrNameCreator().createName(offrNameStr,
                                                                                                     originID) );

      return retVal;
   }

   public static Offering createOffering(PrimName<PrimOffr> name)
   {
      Offering retVal;

      retVal = new OfferingImpl(name);

      return retVal;
   }
  
}
