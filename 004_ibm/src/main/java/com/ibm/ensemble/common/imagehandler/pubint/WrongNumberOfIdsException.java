package com.ibm.ensemble.common.imagehandler.pubint;

/**
 * Exception raised when the number of requested image ids passed in is wrong.
 *
 */
public class WrongNumberOfIdsException extends RuntimeException
{

    private static final long serialVersionUID = 2317050781522368104L;

    /**
     * Unchecked like BadImageIdFormatException; all four constructors only forward their arguments
     * to RuntimeException.
     */
    public WrongNumberOfIdsException()
    {
        super();
    }

    public WrongNumberOfIdsException(String message)
    {
        super(message);
    }

    public WrongNumberOfIdsException(Throwable cause)
    {
        super(cause);
    }

    public WrongNumberOfIdsException(String message, Throwable cause)
    {
        super(message, cause);
    }

}
