package com.ibm.ensemble.local.base.common;

import com.ibm.director.vsm.services.logging.IFFDCWritten;

/**
 * This exception is use to throw any exception included message key
 * or root exception
 */
public class LocalEnsembleException extends Exception implements IFFDCWritten
{
    private static final String COPYRIGHT       = "\n\nLicensed Materials - Property of Example Vendor\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Vendor 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     * Fixed so serialized instances stay readable. Changing it breaks deserialization of existing
     * data.
     */
    private static final long serialVersionUID = 8452420612805845756L;
    private String messageKey = null;
    private String rootCauseException = null;
    private String exceptionArgs = null;
    /**
     * Only stored and returned here. Nothing in this class reads it.
     */
    private boolean isMessageAsItIs = false;
    private boolean ffdcWritten = false;

    /**
     * Constructor
     */
    public LocalEnsembleException()
    {
        super();
    }

    /**
     * Constructor
     * <p>
     */
	public LocalEnsembleException(String message, Throwable cause)
    {
        super(message, cause);
    }

    /**
     * Constructor
     * <p>
     */
	public LocalEnsembleException(String message)
    {
        super(message);
    }

    /**
     * Constructor
     * <p>
     */
	public LocalEnsembleException(String message, Throwable cause, String key)
    {
        // This constructor and the one taking (message, key, cause) set the same fields. Only the
        // argument order differs, so check which two-String form is being called.
        super(message, cause);
        messageKey = key;
    }

    /**
     * Constructor
     * <p>
     */
    public LocalEnsembleException(String message , String key)
    {
        super( message );
        messageKey = key;
    }

    /**
     * Constructor
     * <p>
     */
    public LocalEnsembleException(String message, String key, Throwable cause)
    {
        super(message, cause);
        messageKey = key;
    }

    /**
     * Constructor
     * <p>
     */
    public LocalEnsembleException(Throwable cause)
    {
        // With a non-null cause, the message becomes cause.toString().
        super(cause);
    }

    /**
     * <br>
     * @return true if a message key is set
     */
    public boolean isMessageKeyExists()
    {
        // A key explicitly set to null counts as absent.
        if(messageKey != null )
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * <br>
     * @return the message key
     */
    public String getMessagKey()
    {
        return messageKey;
    }

    /**
     * <br>
     * @return true if a root exception is set
     */
    public boolean isRootExceptionExists()
    {
        // Holds a String set only through setRootException. It is independent of getCause().
        if(rootCauseException != null )
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * <br>
     * @return the root exception
     */
    public String getRootException()
    {
        return rootCauseException;
    }

    /**
     * Sets the root exception
     * @param exception the root exception
     */
    public void setRootException(String exception)
    {
        rootCauseException = exception;
    }

    /**
     * <br>
     * @return Returns isMessageAsItIs.
     */
    public boolean isMessageAsItIs()
    {
        return isMessageAsItIs;
    }

    /**
     * <br>
     * @param messageAsIs.
     */
    public void setMessageAsItIs(boolean messageAsIs)
    {
        isMessageAsItIs = messageAsIs;
    }

    @Override
    public boolean isFFDCWritten() {
        return ffdcWritten;
    }

    @Override
    public void setFFDCWritten(boolean written) {
        // Records whether first-failure data capture has already been written for this exception.
        ffdcWritten = written;

    }

    /**
     * <br>
     * @return true if exception arguments are set
     */
    public boolean isExceptionArgsExists()
    {
        if(exceptionArgs != null )
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * <br>
     * @return the exception arguments
     */
    public String getExceptionArgs()
    {
        // Both branches return the field as is, so null means no arguments were set.
        if(exceptionArgs != null )
        {
            return exceptionArgs;
        }
        else
        {
            return null;
        }
    }

    public void setExceptionArgs(String value)
    {
        this.exceptionArgs = value;
    }

}
