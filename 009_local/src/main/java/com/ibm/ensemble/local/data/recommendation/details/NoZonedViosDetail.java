/*
 * Carries the error code and message lines for the no-zoned-VIOS case and formats them via the
 * Details interface. The constructor stores both as given, getMessage returns them as an array,
 * and toString lists the code, its name and each message.
 */
package com.ibm.ensemble.local.data.recommendation.details;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.data.recommendation.iface.Details;

import java.util.List;

/**
 *
 *                       NoZonedViosDetail Class
 *
 *         Container class to hold No Zoned Vios Error Details
 */

public class NoZonedViosDetail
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
/**
 * Not copied, so the caller's later edits to the list are visible here; must not be null when
 * read.
 */
private transient List <String> message = null;

public NoZonedViosDetail (int error, List <String> message)
   {
   errorIndex = error;
   this.message = message;
   }

public int getIndex () {return errorIndex;}
/**
 * Throws NullPointerException on a null list; an empty list gives an empty array.
 */
public String [] getMessage () {return message.toArray (new String [message.size ()]);}

public String convertIndexToString (int index)
   {
   String message = null;

   // The argument is unused; errorIndex alone decides, and any code other than NO_ZONED_VIOS_ERROR
   // returns null.
   if (errorIndex == NO_ZONED_VIOS_ERROR)
	   message = "NO_ZONED_VIOS_ERROR";

   return message;
   }

public String toString ()
   {
   StringBuffer buff = new StringBuffer (500);
   buff.append ("\n   Detail");
   // A non-matching code shows up as "(null)", because string concatenation renders null as that
   // text.
   buff.append ("\n   " + BaseUtils.padRight ("DetailIndex: ", 30) + 
                         (new Integer (errorIndex).toString ()).trim () + 
                         "   " + " (" + convertIndexToString (errorIndex) + ")");
                            
   for (String m: message)
      buff.append ("\n   " + m);
   buff.append ("\n");

   return buff.toString ();
   }
}
