/*
 * Records a host-level error code, an array of message lines and any number of named properties,
 * and formats them as report text. The constructor copies each DetailProperty name and value into
 * a Hashtable. toString prints the code with its name, then one padded line per property, then the
 * messages, and reports any exception raised while doing so inside the text instead of throwing
 * it.
 */
package com.ibm.ensemble.local.data.recommendation.details;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.data.recommendation.DetailProperty;
import com.ibm.ensemble.local.data.recommendation.iface.Details;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 *
 *                       HostDetail Class
 *
 *         Container class to hold Host Error Details
 */

public class HostDetail
implements Details
{
private static final String COPYRIGHT = "\n\n" +
   		"Licensed Materials - Property of Examplesoft\n" +
   		"Program License Number: L-LHIH-7RRKU8\n" +
   		"(C) Copyright Examplesoft Corp. 2009, 2013. " + 
   		"All Rights Reserved.\n" +
   		"US Government Users Restricted Rights - Use, duplication or\n" +
   		"disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n\n";
   		
private transient int errorIndex = 0;
private transient String [] message = null;
/**
 * Keyed by property name, so a repeated name keeps only the last value; Hashtable throws
 * NullPointerException on a null name or value.
 */
private transient Hashtable <String, Object> propertyHashtable = new Hashtable <String, Object> ();

public HostDetail (int error, String [] message, DetailProperty ... properties)
   {
   errorIndex = error;
   this.message = message;

   // Calling with no properties gives an empty varargs array, so this test only matters when null
   // is passed explicitly.
   if (properties != null)
      for (DetailProperty property: properties)
         propertyHashtable.put (property.name, property.value); 
   }

public int getIndex () {return errorIndex;}
/**
 * Returns the stored array itself, not a copy, so a caller's edits change this object.
 */
public String [] getMessage () {return message;}

public String toString ()
   {
   StringBuffer buff = new StringBuffer (5000);
   buff.append ("\n   Detail");
   buff.append ("\n" + BaseUtils.padRight ("     DetailIndex: ", 30) + 
                        (new Integer (errorIndex).toString ()).trim () + 
                          " (" + convertIndexToString (errorIndex) + ")");

   try
      {
      // Hashtable enumeration does not follow insertion order, so property lines may come out in
      // any order.
      for (Enumeration <?> keys = propertyHashtable.keys (); keys.hasMoreElements (); )
         {
         String key = (String) keys.nextElement ();
         Object value = propertyHashtable.get (key);

         buff.append ("\n" + BaseUtils.padRight ("     " + key + ": ", 30) + value.toString ()); 
         }

      for (int i = 0; i < message.length; i++)
         buff.append ("\n     " + message [i]);
      }
   catch (Exception e)
      {
      buff.append ("\n      Exception encountered getting properties.  exception:          " + e);
      }

   buff.append ("\n");

   return buff.toString ();
   }

public String convertIndexToString (int index)
   {
   String message = null;

   // The tests run in order and the first match wins; a code matching none of the four returns
   // null.
   if (errorIndex == MPIO_ERROR_ON_SET_OF_HOSTS)
	   message = "MPIO_ERROR_ON_SET_OF_HOSTS";
   else if (errorIndex == MPIO_ERROR_ON_HOST)
	   message = "MPIO_ERROR_ON_HOST";
   else if (errorIndex == MPIO_ERROR_ON_VS)
	   message = "MPIO_ERROR_ON_VS";
   else if (errorIndex == LMB_SIZE_ERROR)
      message = "LMB_SIZE_ERROR";

   return message;
   }
}
