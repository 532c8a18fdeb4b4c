package vv.activitypublisher;

import com.ibm.vespa.vmpublisher.inprocess.InProcessActivityPublisher;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds a single, lazily started in-process activity publisher that is
 * configured from a properties file.
 * 
 * See Also:
 * InProcessActivityPublisher, ActivityPublisherImpl
 */

@Deprecated
public class ActivityPublisherImpl
{
	/* ------------------------------------------------------------------ */
	/* Logger */
	private static final Logger fsLog =
			Logger.getLogger(ActivityPublisherImpl.class.getName(), null);

	/* ------------------------------------------------------------------ */
	/* Static members */

	private static ActivityPublisherImpl fsInstance = null;

	/* ------------------------------------------------------------------ */
	/* Private members */

	private String fPropFileName = null;     // properties file name
	private InProcessActivityPublisher fPub = null;	// lazily loaded message publisher

	/* ------------------------------------------------------------------ */
	/* Constructor */
	public ActivityPublisherImpl(String propFileName)
	{
		fPropFileName = propFileName;
	}

    /**
     * Initialize the static instance of ActivityPublisherImpl.
     * This gets called once.
     *
     * Parameters:
     * propertiesFile - full path to properties file to configure ActivityPublisherImpl
     * keystore - full path to jks file
     *
     * Throws:
     * InitializationException - if already initialized
     */
	public static void init( final String propertiesFile,String keystore)
	throws InitializationException
	{
		// The keystore is passed on before the re-initialization check, so a repeated call still
		// sets it before throwing.
		if (keystore != null)
			com.ibm.vespa.vmpublisher.impl.ActivityPublisherImpl.setKeyStore(keystore);

		if (fsLog.isLoggable(Level.FINE))
		{
			fsLog.log(Level.FINE, 
					new StringBuilder("Initializing with properties file ").append(propertiesFile).toString());
		}

		if (fsInstance != null)
		{
			throw new InitializationException("Trying to re-initialize ActivityPublisherImpl");
		}

		// Only the file name is stored; no publisher exists until issueStart.
		fsInstance = new ActivityPublisherImpl(propertiesFile);
	}

    /**
     * Initialize the static instance of ActivityPublisherImpl
     * without setting a keystore.
     * This gets called once.
     *
     * Parameters:
     * propertiesFile - full path to properties file to configure ActivityPublisherImpl
     *
     * Throws:
     * InitializationException - if already initialized
     */
	public static void init( final String propertiesFile)
	throws InitializationException
	{
		init(propertiesFile, null);
	}

    /**
     * Get static instance of ActivityPublisherImpl.
     * Must configure it first.
     * 
     * Returns:
     * ActivityPublisherImpl 
     * 
     * Throws:
     * InitializationException - if not yet initialized
     */
	public static ActivityPublisherImpl getInstance() throws InitializationException
	{
		// getInstance never creates the instance; init must run first.
		if (fsInstance == null)
			throw new InitializationException("ActivityPublisherImpl must first be initialized");
		return fsInstance;
	}

    /**
     * Starts the InProcessActivityPublisher and configures it using the properties file.
     */
	public void issueStart()
	{
		if (fsLog.isLoggable(Level.FINE))
			fsLog.log(Level.FINE, "Starting");

		// Once a publisher has been configured, repeated calls do nothing.
		if (fPub == null)
		{
			fPub = new InProcessActivityPublisher();
			try {
				// A failure here is logged as a warning and not rethrown. The publisher is stopped
				// and cleared, so a later issueStart retries.
				fPub.configureWithProperties(fPropFileName);
			} catch (Exception e) {
				if (fsLog.isLoggable(Level.WARNING))
					fsLog.log(Level.WARNING, 
							new StringBuilder("Error loading properties file ").append(fPropFileName).toString(), e);
				issueStop();
			}
		}
	}

	/**
	 * Returns the publish object of the in-process publisher, or null if
	 * the publisher has not been started.
	 */
	public com.ibm.vespa.vmpublisher.impl.ActivityPublisherImpl.PublishObject getPublishObject() {
		// Null before issueStart and again after issueStop.
		return fPub == null ? null : fPub.getPublishObject();
	}

	/**
	 * Stops the InProcessActivityPublisher
	 */
	public void issueStop()
	{
		if (fsLog.isLoggable(Level.FINE))
			fsLog.log(Level.FINE, "Stopping");

		if (fPub != null)
		{
			// The field is cleared before stop, so even if stop throws, getPublishObject returns
			// null and the next issueStart builds a new publisher.
			InProcessActivityPublisher tmp = fPub;
			fPub = null;
			tmp.stop();
		}

	}

}
