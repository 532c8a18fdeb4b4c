package com.ibm.ensemble.local.base.common;

import com.ibm.sysmgmt.utils.LocalizedStringFetcher;
import com.ibm.sysmgmt.utils.ThreadContextService;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

//Note: used for looking up and formatting message strings with inserts
public class BaseLocales 
{   
    private final static String COPYRIGHT =
        "\n\nLicensed Materials - Property of Acme Systems\n" +
        "Program License Number: L-LHIH-7RRKU8\n" +
        "(C) Copyright Acme Systems 2009, 2013. All Rights Reserved.\n" +           
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";
      
   private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
   private static final String className = BaseLocales.class.getCanonicalName();
   
   /**
    * Gets the locale of the current thread.
    * If a locale can not be obtained from the current thread the default locale will be returned.
    * @return Locale to be used.
    */
    public static Locale current()
    {
         Locale locale = ThreadContextService.getLocale();
         if (locale == null)
         {
              locale = Locale.getDefault();
         }
         return locale;
    }
    
    /**
     * Same as the String overload, but the key is "MSG_" plus the number, e.g. 1234 gives
     * "MSG_1234".
     */
    public static String getFormattedString( long messageID, Locale locales, Object inserts[] )
    {
        String message = getString(messageID,locales);

        // Add insert data
        if(inserts != null && inserts.length > 0)
        {
           // MessageFormat runs only when there are inserts; without them the text is returned as
           // stored. A text that MessageFormat rejects falls back to the unformatted message.
           try
           {
              MessageFormat form = new MessageFormat(message);
              return form.format(inserts);
           }
           catch (Exception exception)
           {
              LOGGER.log(Level.FINE, className + "." + "getFormattedString()" + "\n" + 
                                     " exception:          " + exception, exception);
           }
        }

        return message ;
    }

    /**
    * Formats a message with specified inserts
    */
   public static String getFormattedString( String messageID, Locale locales, Object inserts[] )
   {
       String message = getString(messageID,locales);

       // Add insert data
       if(inserts != null && inserts.length > 0)
       {
          // Same rule as the numeric overload: no inserts means no formatting, and a format
          // failure returns the raw text.
          try
          {
             MessageFormat form = new MessageFormat(message);
             return form.format(inserts);
          }
          catch (Exception exception)
          {
             LOGGER.log(Level.FINE, className + "." + "getFormattedString()" + "\n" +
                                    " exception:          " + exception, exception);
          }
       }

       return message ;
   }

   /**
    * Method that retrieves a message for a messageID from the LRTMMessages bundle.
    * @param messageID
    * @return the associated message
    */
   public static String getString(long messageID)
   {      
      return getString("MSG_" + messageID, null);
   }

   /**
    * Method that retrieves a message for a messageID from the LRTMMessages bundle.
    * @param messageID
    * @return the associated message
    */
   public static String getString(long messageID, Locale locales)
   {
      return getString("MSG_" + messageID, locales);
   }

   /**
    * Method that retrieves a message for a key from the LRTMMessages bundle.
    * @param key
    * @return the associated message
    */
   public static String getString(String key)
   {
      return getString( key, null);
   }
   
   /**
    * Method that retrieves a message for a key from the LRTMMessages bundle.
    * @param key
    * @param locales
    * @return the associated message
    */
   public static String getString(String key, Locale locales)
   {
      
      // A null locale means the JVM default, not current(); callers that want the thread locale
      // must pass current().
      if (locales == null)
         locales = Locale.getDefault();
         

      // The bundle is loaded through this class's class loader, so it must be visible to that
      // loader.
      return LocalizedStringFetcher.getString(BaseLocales.class.getClassLoader(),
                                                 key,
                                                 "com.ibm.ensemble.local.nl1.LRTMMessages",
                                                 locales);
   }

}
