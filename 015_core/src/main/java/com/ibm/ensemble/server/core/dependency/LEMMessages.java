/*
 * Maps the message key carried by a LocalEnsembleException to a zEnsemble message key through two
 * parallel arrays: index x of lrtmMessageKeys maps to index x of emMessageKeys.
 * convertExceptionToMessageId does the lookup and falls back to the exception's localized message
 * or to a default the caller gives. main runs six conversions and prints whether they matched. The
 * two arrays and the logger are static state shared by all callers.
 */
package com.ibm.ensemble.server.core.dependency;

import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.server.core.activator.Activator;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class converts exceptions to generic zEnsemble messages
 */
public class LEMMessages
{
    public static final String COPYRIGHT = "Licensed Materials - " +
                                    "Property of IBM, (C) COPYRIGHT 2009 All Rights Reserved. " +
                                    "US Government Users restricted Rights - Use, Duplication or " +
                                    "Disclosure restricted by GSA ADP Schedule Contract with IBM Corporation."; //$NON-NLS-1$

    /**
     * Class name passed to the logger's entering and exiting calls, so trace records name this
     * class.
     */
    public static final String sourceClass = LEMMessages.class.getName();
    public static final Logger logger = Activator.getLogger();

    /**
     * Searched in order by convertExceptionToMessageId; it must be no longer than emMessageKeys,
     * since the index found here is used to read that array.
     */
    public static final String[] lrtmMessageKeys =
    {
        "BASE_NO_PS_SERVICE_TEXT",
        "BASE_NO_ME_FOUND_TEXT",
        "BASE_COULD_NOT_CREATE_LRTM_JOB_TEXT",
        "BASE_COULD_NOT_FIND_LRTM_JOB_TEXT",
        "BASE_CAN_NOT_HANDLE_THIS_VS_TEXT",
        "BASE_COULD_NOT_ASSOCIATE_JOB_TEXT",
        "BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_TEXT",
        "BASE_MEMBER_COULD_NOT_BE_FND_TEXT",
        "BASE_NO_JOB_FOUND_TEXT",
        "BASE_NO_MEMBER_TEXT",
        "BASE_NO_PLAN_RESULT_TEXT",
        "BASE_NO_ELEMENT_TEXT",
        "BASE_NO_EMC_TEXT",
        "BASE_NO_EDL_OR_EVSC_TEXT",
        "BASE_PSIC_SERVICE_NOT_AVAILABLE_TEXT",
        "BASE_PSIC_SB_EXCEPTION_TEXT",
        "BASE_PSIC_DATA_MODEL_ERROR_TEXT",
        "BASE_PSIC_UNSUPPORTED_OPERATION_TEXT",
        "BASE_KSIC_UNSUPPORTED_OPERATION_TEXT"
    };
    /**
     * Indexed in step with lrtmMessageKeys, so adding, removing or reordering an entry in one
     * array without the other shifts every mapping after it. Several source keys share one target:
     * BASE_COULD_NOT_FIND_LRTM_JOB_TEXT at index 3 and BASE_NO_JOB_FOUND_TEXT at index 8 both
     * yield BASE_COULD_NOT_FIND_LRTM_JOB_KEY.
     */
    public static final String[] emMessageKeys =
         {
         "BASE_NO_PS_SERVICE_KEY",
         "BASE_NO_ME_FOUND_KEY",
         "BASE_COULD_NOT_CREATE_LRTM_JOB_KEY",
         "BASE_COULD_NOT_FIND_LRTM_JOB_KEY",
         "BASE_CAN_NOT_HANDLE_THIS_VS_KEY",
         "BASE_COULD_NOT_ASSOCIATE_JOB_KEY",
         "BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY",
         "BASE_MEMBER_COULD_NOT_BE_FND_KEY",
         "BASE_COULD_NOT_FIND_LRTM_JOB_KEY",
         "BASE_MEMBER_COULD_NOT_BE_FND_KEY",
         "BASE_NO_PLAN_RESULT_KEY",
         "BASE_NO_ELEMENT_KEY",
         "BASE_NO_EMC_KEY",
         "BASE_NO_EMC_KEY",
         "BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY",
         "BASE_PSIC_SB_EXCEPTION_KEY",
         "BASE_PSIC_SB_EXCEPTION_KEY",
         "BASE_PSIC_UNSUPPORTED_OPERATION_KEY",
         "BASE_KSIC_COULD_NOT_OBTAIN_KEY"
         };

    /**
     * Converts the LRTM message key to a EM generic message key
     *
     * @param lmException The exception to convert
     * @param defaultMessage the default message id if no message key is present.
     * @return The message id
     */
    public static String convertExceptionToMessageId( LocalEnsembleException lmException,
                                                      String defaultMessage )
    {
        // The guard keeps the string concatenation with the exception from running when FINER
        // tracing is off.
        if( logger.isLoggable(Level.FINER) ){
            logger.entering( sourceClass,"convertExceptionToMessageId()", " exception: " + lmException);
        }
        // The default is returned unchanged when the exception has no message key, or when the key
        // is unknown and the localized message is null.
        String messageText = defaultMessage;
        // lmException must not be null; this call would throw a NullPointerException.
        if( lmException.isMessageKeyExists() ){
            String messageKey = lmException.getMessagKey();
            Boolean isLrtmMessageKeyExists = false;
            // Linear search in which the first matching index wins. For example,
            // BASE_NO_ME_FOUND_TEXT matches at index 1 and gives BASE_NO_ME_FOUND_KEY.
            for( int x = 0; x < lrtmMessageKeys.length; x++ ){
                if( messageKey.equals( lrtmMessageKeys[x] ) ){
                    messageText = emMessageKeys[x];
                    isLrtmMessageKeyExists = true;
                    break;
                }
            }
            // When the key is not in the table, the result falls back to the exception's localized
            // message, so it can be display text rather than a message key.
            if ( ! isLrtmMessageKeyExists ) {
                String exceptionLocalizedMessage = lmException.getLocalizedMessage();
                if ( exceptionLocalizedMessage != null ) {
                    messageText = lmException.getLocalizedMessage();
                }
            }
        }
        if( logger.isLoggable(Level.FINER) ){
            logger.exiting( sourceClass,"convertExceptionToMessageId()");
        }
        return messageText;
    }

    /**
     * Validate that message key conversion is working properly.
     *
     * @param args
     */
    public static void main( String[] args )
    {
        // Starts true and is cleared by any failed check, so one summary line at the end reports
        // whether all six conversions matched.
        boolean worked = true;
        LocalEnsembleException lee = new LocalEnsembleException( " Placement services is unavailable. ",
                                                                 "BASE_NO_PS_SERVICE_TEXT" );
        String messageKey = LEMMessages.convertExceptionToMessageId( lee,
                                                                     "DEFAULTTEXT" );
        // Each check compares against the emMessageKeys entry at the same index as the
        // lrtmMessageKeys key passed in; only indexes 0 through 4 are tested this way.
        if( !messageKey.equals( LEMMessages.emMessageKeys[0] ) ){
            System.out.println( "Did not convert  Placement services is unavailable.  properly. " );
            worked = false;
        }

        lee = new LocalEnsembleException( " No managed element found. ",
                                          "BASE_NO_ME_FOUND_TEXT" );
        messageKey = LEMMessages.convertExceptionToMessageId( lee, "DEFAULTTEXT" );
        if( !messageKey.equals( LEMMessages.emMessageKeys[1] ) ){
            System.out.println( "Did not convert  No managed element found.  properly. " );
            worked = false;
        }

        lee = new LocalEnsembleException( " Could not create an local job. ",
                                          "BASE_COULD_NOT_CREATE_LRTM_JOB_TEXT" );
        messageKey = LEMMessages.convertExceptionToMessageId( lee, "DEFAULTTEXT" );
        if( !messageKey.equals( LEMMessages.emMessageKeys[2] ) ){
            System.out.println( "Did not convert  Could not create an local job.  properly. " );
            worked = false;
        }

        lee = new LocalEnsembleException( " Could not find local job. ",
                                          "BASE_COULD_NOT_FIND_LRTM_JOB_TEXT" );
        messageKey = LEMMessages.convertExceptionToMessageId( lee, "DEFAULTTEXT" );
        if( !messageKey.equals( LEMMessages.emMessageKeys[3] ) ){
            System.out.println( "Did not convert  Could not find local job.  properly. " );
            worked = false;
        }

        lee = new LocalEnsembleException( " Can not relocate this virtual server.",
                                          "BASE_CAN_NOT_HANDLE_THIS_VS_TEXT" );
        messageKey = LEMMessages.convertExceptionToMessageId( lee, "DEFAULTTEXT" );
        if( !messageKey.equals( LEMMessages.emMessageKeys[4] ) ){
            System.out.println( "Did not convert  Can not relocate this virtual server. properly. " );
            worked = false;
        }

        // Exercises a key that is absent from lrtmMessageKeys, expecting the exception's own
        // message back (convertExceptionToMessageId falls back to it).
        lee = new LocalEnsembleException( " Can not relocate this virtual server.", "JDOE" );
        messageKey = LEMMessages.convertExceptionToMessageId( lee, "DEFAULTTEXT" );
        if( !messageKey.equals( lee.getLocalizedMessage() ) ){
            System.out.println( "Did not convert DEFAULTTEXT properly. " );
            worked = false;
        }

        // Results are only printed, and main returns normally whether or not a check failed.
        if(worked){
            System.out.println( "Conversion worked like a charm. " );
        }else{
            System.out.println( "Oh boy, conversion did not work so well. " );
        }

    }

}
