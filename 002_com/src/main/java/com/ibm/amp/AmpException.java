package com.ibm.amp;

/**
 * Exception type thrown by AMP to signal an error that may prevent the current operation from completing successfully.
 */
public class AmpException extends Exception {

	/** The serialVersionUID. */
	private static final long serialVersionUID = 2167185948833920294L;


	/** The ID of the AMP Service that threw this exception. */
	private final String	serviceID;


// PUBLIC STUFF

	/**
	 * Construct a new AmpException with <code>null</code> as its detail message.
	 *
	 * @param serviceID The ID of the AMP Service that is throwing this exception.
	 */
	public AmpException(String serviceID) {
		// The service ID is stored as given; null is accepted and shows as the word null in
		// toString.
		super();

		this.serviceID = serviceID;
	}


	/**
	 * Construct a new AmpException with the specified detail message.
	 *
	 * @param serviceID The ID of the AMP Service that is throwing this exception.
	 * @param message   The detail message. The detail message is saved for later retrieval by the {@link #getMessage()} method.
	 */
	public AmpException(String serviceID, String message) {
		super(message);

		this.serviceID = serviceID;
	}


	/**
	 * Construct a new AmpException with the specified cause.
	 *
	 * @param serviceID The ID of the AMP Service that is throwing this exception.
	 * @param cause     The cause (which is saved for later retrieval by the {@link #getCause()} method). A <code>null</code> value is permitted, and indicates that the cause is
	 *                  nonexistent or unknown.
	 */
	public AmpException(String serviceID, Throwable cause) {
		super(cause);

		this.serviceID = serviceID;
	}


	/**
	 * Construct a new AmpException with the specified detail message and cause.
	 *
	 * @param serviceID The ID of the AMP Service that is throwing this exception.
	 * @param message   The detail message. The detail message is saved for later retrieval by the {@link #getMessage()} method.
	 * @param cause     The cause (which is saved for later retrieval by the {@link #getCause()} method). A <code>null</code> value is permitted, and indicates that the cause is
	 *                  nonexistent or unknown.
	 */
	public AmpException(String serviceID, String message, Throwable cause) {
		super(message, cause);

		this.serviceID = serviceID;
	}


	/**
	 * Return a string describing this AmpException, of the form
	 * {ClassName serviceID="...", message="...", cause="..."}. A field whose value is <code>null</code> is shown as the unquoted word <code>null</code>.
	 */
	@Override
	public String toString() {
		// Overrides Throwable.toString, so logs and stack traces print this form instead of the
		// class name followed by the message.
		return new StringBuilder()
				.append("{").append(getClass().getSimpleName()).append(" ")

				.append("serviceID=").append(toWord(this.serviceID)).append(", ")

				.append("message=").append(toWord(getMessage())).append(", ")
				.append("cause=").append(toWord(getCause()))

				.append("}")
				.toString();
	} // toString()


	/**
	 * Null becomes the unquoted word null. Anything else is wrapped in double quotes using its own
	 * toString, so a cause prints as its full toString inside the quotes.
	 */
	private static String toWord(Object s) {
		if (s == null)
			return String.valueOf(s);

		return new StringBuilder().append("\"").append(s).append("\"").toString();
	} // toWord()

} // AmpException
