/*
 * Holds the error code and optional message lines for the maximum remote-restart-capable LPAR case
 * and renders them for reports through Details. A null message list is accepted: getMessage
 * returns an empty array and toString leaves out the message lines.
 */
package com.ibm.ensemble.local.data.recommendation.details;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.data.recommendation.iface.Details;

import java.util.List;

/**
 *
 *                       MaxRRCapableLPARsDetail class
 *
 *         Container class to hold MaxRRCapableLPARsDetail Details.
 */

public class MaxRRCapableLPARsDetail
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
 * May be null; both readers below check for that.
 */
private transient List <String> message = null;

public MaxRRCapableLPARsDetail (int error, List <String> message)
   {
   errorIndex = error;
   this.message = message;
   }

public int getIndex () {return errorIndex;}

public String [] getMessage ()
	{
	if (message == null)
		{
		return new String [0];
		}

   // Copies into a new array sized to the list, so callers cannot alter the stored list through
   // the result.
   return message.toArray (new String [message.size ()]);
	}

public String convertIndexToString (int index)
   {
   String message = null;

   // The label is the literal text "MaxRRCapableLPARsDetail", not the constant's name; the
   // argument is ignored and other codes give null.
   if (errorIndex == MAX_RR_CAPABLE_LPARS_ERROR)
	   message = "MaxRRCapableLPARsDetail";

   return message;
   }

public String toString ()
   {
   // 500 is only the initial capacity; StringBuffer grows for longer messages.
   StringBuffer buff = new StringBuffer (500);
   buff.append ("\n   Detail");
   buff.append ("\n   " + BaseUtils.padRight ("DetailIndex: ", 30) + 
                         (new Integer (errorIndex).toString ()).trim () + 
                         "   " + " (" + convertIndexToString (errorIndex) + ")");
                            
	// Skipping a null list avoids a NullPointerException and still prints the header and index
	// lines.
	if (message != null)
		for (String m: message)
			buff.append ("\n   " + m);

   buff.append ("\n");

   return buff.toString ();
   }
}
