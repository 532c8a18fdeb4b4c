package com.ibm.ensemble.server.core.event;

import com.ibm.ensemble.server.core.activator.Activator;
import com.ibm.ensemble.server.core.api.EMException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//=================================================================================================
/**
 * This class contains the source data for a unique Outbound Event.
 */
//=================================================================================================
public class OutboundEventData
{
    private static Logger logger = Activator.getLogger();
    private static String className = OutboundEventData.class.getCanonicalName();

    /**
     * Only parse() creates instances and it always passes a successfully parsed object, so this is
     * never null once an instance exists.
     */
    JSONObject parsedJSONData = null;


//==========================================================================================================================================
/**
 * Constructor for OutboundEventData
 */
//==========================================================================================================================================
    private OutboundEventData(JSONObject jmsg)
    {
        parsedJSONData = jmsg;
    }


//==========================================================================================================================================
/**
 * Returns a boolean indicating whether a specific attribute exists.
 * 
 * @param key
 *            The attribute key
 * @return True if the attribute is present, otherwise false
 */
//==========================================================================================================================================
    public boolean hasAttribute(String key)
    {
        // has() only checks presence. A key whose value is JSON null still counts as present.
        final String M = "hasAttribute";
        logger.entering(className, M, key);
        boolean attributeExists = parsedJSONData.has(key);
        logger.exiting(className, M, Boolean.valueOf(attributeExists));
        return attributeExists;
    }


//==========================================================================================================================================
/**
 * Fetches the list of attribute names (if any) in the current event. Most events will be written such that this method will return the list.
 * A few may be written in a manner that this cannot provide a list of all attributes.
 * 
 * @return A list of attribute names, or null if this method cannot return the list.
 * 
 */
//==========================================================================================================================================
    @SuppressWarnings("unchecked")
    public List<String> getAttributeNames()
    {
        final String M = "getAttributeNames";
        logger.entering(className, M);

        List<String> nameList = null;

        try
        {
            // The key names are read through reflection on the runtime class. getDeclaredMethod
            // finds only methods declared on that class itself, not inherited ones. Any lookup or
            // invocation failure is logged at FINE and turns into a null result.
            Class thisClass = parsedJSONData.getClass();
            Method thisMethod = thisClass.getDeclaredMethod("keys", null);
            Iterator keyIterator = (Iterator) thisMethod.invoke(parsedJSONData, null);

            if (keyIterator != null)
            {
                // The list is created only when there is at least one key. An object with no keys
                // therefore returns null, the same as a failure, and toStringTiny reports it as a
                // failed attempt.
                if (keyIterator.hasNext())
                    nameList = new ArrayList<String>();

                while (keyIterator.hasNext())
                    nameList.add((String) keyIterator.next());
            }

        } catch (Exception e)
        {
            logger.logp(Level.FINE, className, M, "getAttributeNames() reflection failed", e);
        }

        logger.exiting(className, M);
        return nameList;
    }


//==========================================================================================================================================
/**
 * Fetches the single value associated with an attribute.
 * 
 * @param key
 *            The unique key for the attribute.
 * @return The related attribute value as text, or null if not in event.
 */
//==========================================================================================================================================
    public String getAttributeSingle(String key)
    {
        final String M = "getAttributeSingle";
        logger.entering(className, M);
        boolean finestTraceEnabled = logger.isLoggable(Level.FINEST);

        String value = null;

        try
        {
            // The has() check makes a missing key return null without raising and logging an
            // exception.
            if (parsedJSONData.has(key))
                value = parsedJSONData.get(key).toString();
        } catch (JSONException ex)
        {
            if (finestTraceEnabled)
            {
                logger.logp(Level.FINEST, className, M, "Exception thrown. Key=" + key, ex);
            }
            return value;
        } finally
        {
            // This runs on both the early return in the catch and the normal return, so the exit
            // trace is always written once.
            logger.exiting(className, M);
        }

        return value;
    }


//==========================================================================================================================================
/**
 * Fetches array of values associated with an attribute.
 * 
 * @param key
 *            The unique key for the array.
 * @return The array. If value retrieved is not an array, or value not found, a null is returned.
 */
//==========================================================================================================================================
    public String[] getAttributeArray(String key)
    {
        final String M = "getAttributeArray";
        logger.entering(className, M);
        boolean finestTraceEnabled = logger.isLoggable(Level.FINEST);

        String[] strParmArray = null;
        JSONArray parms = null;

        try
        {
            // A value that is present but not an array makes getJSONArray throw. That leaves parms
            // null, and the method returns null.
            if (parsedJSONData.has(key))
                parms = parsedJSONData.getJSONArray(key);
        } catch (JSONException ex)
        {
            if (finestTraceEnabled)
            {
                logger.logp(Level.FINEST, className, M, "Exception thrown. Key=" + key, ex);
            }
        }

        if (parms != null)
        {
            // The result always has the same length as the JSON array. An element whose get fails
            // leaves a null in its slot, and the remaining elements are still converted.
            strParmArray = new String[parms.length()];
            for (int k = 0; k < parms.length(); ++k)
            {
                try
                {
                    Object val = parms.get(k);
                    // A JSON null element is JSONObject.NULL, not Java null, so its slot holds the
                    // string "null".
                    strParmArray[k] = (val == null) ? null : val.toString();
                } catch (JSONException ex)
                {
                    if (finestTraceEnabled)
                    {
                        logger.logp(Level.FINEST, className, M, "Exception thrown", ex);
                    }
                }
            }
        }
        logger.exiting(className, M);
        return strParmArray;
    }


//==========================================================================================================================================
/**
 * Fetches array of JSON strings of child events (if any).
 * 
 * @return An array of JSON strings. If none found, a null is returned.
 */
//==========================================================================================================================================
    public String[] getChildEvents()
    {
        final String M = "getChildEvents";
        logger.entering(className, M);
        boolean finestTraceEnabled = logger.isLoggable(Level.FINEST);

        String[] childEventArray = null;

        try
        {
            JSONArray jsonArray = null;
            try
            {
                if (parsedJSONData.has("childEvents"))
                    jsonArray = parsedJSONData.getJSONArray("childEvents");

                if (jsonArray != null)
                {
                    int arrayLength = jsonArray.length();
                    if (finestTraceEnabled)
                    {
                        logger.logp(Level.FINEST, className, M, "Found sub-events, count = " + arrayLength);
                    }
                    // The array is assigned before it is filled. If getString fails at index i,
                    // the catch below keeps it, and the method returns it with slots i and later
                    // still null.
                    childEventArray = new String[arrayLength];
                    for (int i = 0; i < arrayLength; i++)
                    {
                        // Each child event must be stored as a JSON string that holds the child's
                        // own JSON text.
                        childEventArray[i] = jsonArray.getString(i);
                    }
                }
            } catch (JSONException ex)
            {
                if (finestTraceEnabled)
                {
                    logger.logp(Level.FINEST, className, M, "No sub-events.");
                }
            }
        } finally
        {
            logger.exiting(className, M);
        }

        return childEventArray;
    }


//==========================================================================================================================================
/**
 * Static method which parses the original event data, and extracts the attributes from it. The attributes can then be retrieved from the
 * returned EventData object using the attribute methods.
 * This parser expects the data to be in JSON format.
 * 
 * @param jsonInput
 *            - The event data in JSON format
 * @return Returns the OutboundEventData.
 * @throws EMException
 */
//==========================================================================================================================================
    public static OutboundEventData parse(String jsonInput)
    {
        final String M = "parse";
        logger.entering(className, "parse");
        boolean finestTraceEnabled = logger.isLoggable(Level.FINEST);

        OutboundEventData eventData = null;

        try
        {
            if (jsonInput != null)
            {
                if (finestTraceEnabled)
                {
                    logger.logp(Level.FINEST, className, "parse", "JSON String:");
                    logger.logp(Level.FINEST, className, "parse", jsonInput);
                }

                // Whitespace is trimmed before the length test, so padding does not count toward
                // the minimum.
                jsonInput = jsonInput.trim();

                // Input of two characters or fewer is treated as "nothing to parse" and returns
                // null with no error. For example, "  {} " trims to "{}" (length 2), and "" trims
                // to length 0.
                if (jsonInput.length() > 2)
                {

                    JSONObject jdata = null;

                    try
                    {
                        jdata = new JSONObject(jsonInput);
                    } catch (Exception ex)
                    {
                        logger.logp(Level.SEVERE, className, "parse", "Error parsing JSON string");
                        // This is thrown without a throws clause, so EMException propagates
                        // unchecked to the caller. The finally block still writes the exit trace.
                        throw new EMException("ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA", Locale.getDefault(), ex);
                    }

                    eventData = new OutboundEventData(jdata);

                }
            } 
            else
            {
                logger.logp(Level.FINEST, className, "parse", "No message to parse (2)");
            }
        } 
        finally
        {
            logger.exiting(className, "parse");
        }

        return eventData;
    }


//==========================================================================================================================================
/**
 * Returns the minimum key EventData Information.
 * 
 * @return formatted EventData in String type.
 */
//==========================================================================================================================================
    public String toStringTiny()
    {
        StringBuffer sb = new StringBuffer(128);

        if (hasAttribute("ensembleId"))
        {
            sb.append("ensemble id: ");
            sb.append(getAttributeSingle("ensembleId"));
            sb.append('\n');
        }
        if (hasAttribute("type"))
        {
            sb.append("type: ");
            sb.append(getAttributeSingle("type"));
            sb.append('\n');
        }
        if (hasAttribute("severity"))
        {
            sb.append("severity: ");
            sb.append(getAttributeSingle("severity"));
            sb.append('\n');
        }
        if (hasAttribute("ConditionValue"))
        {
            sb.append("condition value: ");
            sb.append(getAttributeSingle("ConditionValue"));
            sb.append('\n');
        }

        List<String> attributeNames = getAttributeNames();

        sb.append("Attribute names: \n");
        // This null covers both an empty object and a failed reflective lookup.
        if (attributeNames != null)
        {
            for (int i = 0; i < attributeNames.size(); i++)
            {
                sb.append("   " + attributeNames.get(i) + " \n");
            }
        }
        else
            sb.append("   Attempt to get attribute names failed");

        return sb.toString();
    }


//==========================================================================================================================================
/**
 * Returns the EventData Information as a String.
 * 
 * @return formatted EventData in String type.
 */
//==========================================================================================================================================
    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer(128);

        sb.append(toStringTiny());

        if (hasAttribute("hostId"))
        {
            sb.append("host id: ");
            sb.append(getAttributeSingle("hostId"));
            sb.append('\n');
        }
        if (hasAttribute("message"))
        {
            sb.append("message: ");
            sb.append(getAttributeSingle("message"));
            sb.append('\n');
        }
        if (hasAttribute("msgid"))
        {
            sb.append("messageId: ");
            sb.append(getAttributeSingle("msgid"));
            sb.append('\n');
        }
        if (hasAttribute("parms"))
        {
            sb.append("messageParms: [");
            // When "parms" exists but is not an array, the output is "messageParms: [null]".
            String[] msgParms = getAttributeArray("parms");
            if (msgParms != null)
            {
                for (int i = 0; i < msgParms.length; i++)
                {
                    sb.append(msgParms[i]);
                    // The separator goes only between elements, so there is none after the last
                    // one.
                    if (i < msgParms.length - 1)
                        sb.append(", ");
                }
                sb.append("] \n");
            }
            else
                sb.append("null]\n");

        }
        return sb.toString();
    }

}
