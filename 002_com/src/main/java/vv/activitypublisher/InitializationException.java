package vv.activitypublisher;

/**
 * The activity publisher was initialised twice, or used before it was initialised.
 */
@Deprecated
public class InitializationException extends Exception
{
	private static final long serialVersionUID = 1L;

	public InitializationException(String message)
	{
		super(message);
	}
}
