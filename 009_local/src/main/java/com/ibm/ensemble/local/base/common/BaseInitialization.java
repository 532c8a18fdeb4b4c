/*
 * Runs the local base's startup when a JMS message arrives: the single listener instance's
 * onMessage loads the data mapping and creates the data synchronizer, hooks in the flight
 * recorders and the FFDC controller, and checks the license. It then opens four topic connections
 * (two publishers and two subscribers), registers the platform listeners unless in simulation
 * mode, registers the energy controller as an OSGi service and sets up performance monitoring. All
 * state is held in static fields, so the static helpers can be called on their own. cleanUp closes
 * the connections the initialize methods opened, and deactivateListeners undoes what
 * activateListeners registered.
 */
package com.ibm.ensemble.local.base.common;

import com.ibm.director.vsm.services.logging.CommonLogger;
import com.ibm.director.vsm.services.logging.IFFDCLoggingController;
import com.ibm.ensemble.common.external.IExternalServicesFactory;
import com.ibm.ensemble.local.base.completion.BaseCompletionOnMessage;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.diagnostic.VMCDiagnosticManager;
import com.ibm.ensemble.local.base.directoreventing.DirectorIEventListener;
import com.ibm.ensemble.local.base.directormep.DirectorMEPRegistration;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.messaging.JMSManager;
import com.ibm.ensemble.local.base.messaging.JMSRegisteredRequest;
import com.ibm.ensemble.local.base.messaging.TopicNames;
import com.ibm.ensemble.local.base.performance.PerformanceManager;
import com.ibm.ensemble.local.data.syncup.DataMapping;
import com.ibm.ensemble.local.data.syncup.DataSynchronizer;
import com.ibm.ensemble.local.data.syncup.RCSResourceAllocationListener;
import com.ibm.ensemble.local.data.syncup.RCSServerResourceListener;
import com.ibm.ensemble.local.data.syncup.RCSServiceListener;
import com.ibm.ensemble.local.data.syncup.XMLDataMappingReader;
import com.ibm.ensemble.local.energy.EnsembleEnergyController;
import com.ibm.ensemble.local.energy.EnsembleEnergyControllerImpl;
import com.ibm.ensemble.local.virt.impl.RelocationAdviseOnMessage;

import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.util.tracker.ServiceTracker;

/**
* Implemenation of OnMessage receiver of JMS messages.
*/

public class BaseInitialization implements MessageListener {
	private static final String COPYRIGHT =
			"\n\n" +
					"Licensed Materials - Property of Example Corp\n" +
					"Program License Number: L-LHIH-7RRKU8\n" +
					"(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" +
					"US Government Users Restricted Rights - Use, duplication or\n" +
					"disclosure restricted by GSA ADP Schedule Contract with Example Corp." +
					"\n\n";

	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
	private static final String CLASS = BaseInitialization.class.getName();
	/**
	 * When true, onMessage skips activateListeners, and both activateListeners and
	 * deactivateListeners skip the director event listener. Set it before the initializing message
	 * arrives for it to take effect.
	 */
	private static boolean simulation = false;
	/**
	 * Created on the first getInstance call; the private constructor means getInstance is the only
	 * place an instance is made.
	 */
	private static BaseInitialization baseListener = null;
	/**
	 * Set to true only at the end of a successful pass through onMessage; it can also be changed
	 * directly through setBaseInitializationComplete.
	 */
	private static boolean baseInitializationComplete = false;

	// topic publishers and subscribers for completion, object and relocation advice messages
	private static transient JMSRegisteredRequest completionPublisherJRR = null;
	private static transient JMSRegisteredRequest objectPublisherJRR = null;
	/**
	 * The two subscriber holders; cleanUp closes their connections and resets them to null.
	 */
	private static transient JMSRegisteredRequest completionJRR = null;
	private static transient JMSRegisteredRequest relocationJRR = null;

	/**
	 * Created once when the class loads, so repeated subscription calls attach the same listener
	 * objects: bcom handles the Completion topic and raom the Advise topic.
	 */
	private static final BaseCompletionOnMessage bcom = new BaseCompletionOnMessage();
	private static final RelocationAdviseOnMessage raom = new RelocationAdviseOnMessage();

	/**
	 * Set by activateListeners and removed by deactivateListeners; each stays null if its
	 * constructor threw, which is why the removal code checks for null.
	 */
	private static RCSServerResourceListener rcsServerResourceListener = null;
	private static RCSServiceListener rcsServiceListener = null;
	private static RCSResourceAllocationListener rcsRASListener = null;
	/**
	 * Installed as the flight recorder of two logging facilities during onMessage.
	 */
	private static ErrorLogger errorLogger = new ErrorLogger();
	// default FFDC logging controller
	private static IFFDCLoggingController ffdcController = new VMCDiagnosticManager();
	/**
	 * Set to true by onMessage right after the data synchronizer is set up, before any later step
	 * can fail.
	 */
	private static boolean cplexLoaded = false;

	/**
	 * Lazily creates the single instance; later calls return the same object.
	 */
	public static BaseInitialization getInstance() {
		if (null == baseListener) baseListener = new BaseInitialization();
		return baseListener;
	}

	private BaseInitialization() {

	}

	/**
	 * The message itself is used only in the entry log, so any delivery triggers the full
	 * initialization. Each delivery reruns every step, and new topic connections replace those
	 * held in the static fields.
	 */
	public void onMessage(final Message message) {
		final String className = CLASS;
		final String methodName = "onMessage()";
		if (LOGGER.isLoggable(Level.FINER)) {
			StringBuilder builder = new StringBuilder();
			builder.append(" message:            " + message);
			LOGGER.entering(className, methodName, new Object[]{builder.toString()});
		}

		// Used only in the exit trace, to show whether the outer catch was reached.
		boolean errorInitializing = false;

		try {

			// The data synchronizer is set up first; an exception escaping it skips every later
			// step and goes straight to the outer catch.
			initializeDataSynch();
			setCPLEXLoaded(true);

			// Hook in to the IM CommonLogger and the CR Storage Logger Flight Recorder.
			try {
				com.ibm.director.im.common.logging.Logger.setFlightRecorder(errorLogger);
				if (LOGGER.isLoggable(Level.INFO)) {
					LOGGER.log(Level.INFO,
							CLASS + "." + methodName + "\n" +
									"Hooked in LRTM as the IM Common Logger Flight Recorder.");
				}
				com.ibm.director.im.cr.storage.Logger.setFlightRecorder(errorLogger);
				if (LOGGER.isLoggable(Level.INFO)) {
					LOGGER.log(Level.INFO,
							CLASS + "." + methodName + "\n" +
									"Hooked in LRTM as the CR Storage Logger Flight Recorder.");
				}
			} catch (Throwable t) {
				if (LOGGER.isLoggable(Level.SEVERE)) {
					ErrorLog.logSevereMessage(" Throwable:          ".trim() + t, t, LOGGER);
				}
			}

			try {
				// Set the VMCDiagnosticManager as the FFDC controller of the CommonLogger
				ffdcController = new VMCDiagnosticManager();
				CommonLogger.setFFDCLoggingController(getFFDCLoggingController());
				if (LOGGER.isLoggable(Level.INFO)) {
					LOGGER.log(Level.INFO,
							CLASS + "." + methodName + "\n" +
									"Hooked in LRTM as the VMC FFDC logging controller.");
				}
				TaskLogger.logTaskMessage(ErrorLogger.LoggerNameSpace.TASK.ordinal(), "Hooked in LRTM as the VMC FFDC logging controller.", LOGGER);
			} catch (Exception e) {
				if (LOGGER.isLoggable(Level.SEVERE)) {
					ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
				}
			}

			// The license result is only logged; initialization goes on either way.
			boolean isLicenseOk = false;
			isLicenseOk = LicenseInfo.isEntitledToSystemPools(false);
			if (!isLicenseOk) {
				LOGGER.log(Level.INFO,
						CLASS + "." + methodName + "\n" +
								" License has expired");
			}

			// Each of these four calls opens its own connection from the same factory name.
			// Publishers come first, then the subscribers for the Completion and Advise topics.
			initializeCompletionPublisher();
			initializeObjectPublisher();
			initializeCompletionSubscription();
			initializeRelocationTimerSubscription();

			if (!simulation) {
				activateListeners();
			}
			initializeEnergyService();

			// Called even when monitoring is off, so the PerformanceManager instance always exists
			// after initialization.
			PerformanceManager.getInstance();
			boolean monitorPerformance = ConfigurationProperties.isMonitorPerformance();
			if (monitorPerformance) {
			    PerformanceManager.getInstance().establishMonitoring();
			}

			// Reached only if no step threw out to the outer catch; on failure the flag keeps its
			// previous value.
			baseInitializationComplete = true;

			if (LOGGER.isLoggable(Level.INFO)) {
				LOGGER.log(Level.INFO,
						CLASS + "." + methodName + "\n" +
								" Base initialization completed. ");
			}

		} catch (Exception e) {
			// Any exception that escapes a step lands here, so the steps after it are skipped.
			errorInitializing = true;
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" Base initialization failure. ".trim() +
						"  " + " exception:          ".trim() + e, e, LOGGER);
			}
		}

		if (LOGGER.isLoggable(Level.FINER)) {
			StringBuilder builder = new StringBuilder();
			builder.append(" errorInitializing:  " + errorInitializing);
			LOGGER.exiting(className, methodName + builder.toString());
		}
	}

	public static boolean isBaseInitializationComplete() {
		return baseInitializationComplete;
	}

	public static void setBaseInitializationComplete(boolean baseInitializationComplete) {
		BaseInitialization.baseInitializationComplete = baseInitializationComplete;
	}

	/**
	 * Builds factory, connection, non-transacted auto-acknowledge session, Completion topic and
	 * publisher, and stores them together in completionPublisherJRR. On a JMSException the error
	 * goes to BaseUtils.errorOccured and the field keeps its previous value.
	 */
	public static void initializeCompletionPublisher()
			throws LocalEnsembleException {
		final String className = CLASS;
		final String methodName = "initializeCompletionPublisher()";
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(className, methodName);
		}
		try {
			TopicConnectionFactory topicConnectionFactory =
					JMSManager.createTopicConnectionFactory("JMS_FACTORY");

			TopicConnection topicConnection =
					topicConnectionFactory.createTopicConnection();
			TopicSession topicSession =
					topicConnection.createTopicSession(false, TopicSession.AUTO_ACKNOWLEDGE);
			Topic topic = topicSession.createTopic(TopicNames.Completion_Topic.toString());
			TopicPublisher topicPublisher = topicSession.createPublisher(topic);
			completionPublisherJRR =
					new JMSRegisteredRequest(topicConnection, topicSession, topicPublisher);
			// In JMS, starting a connection only governs incoming delivery, so starting it last
			// does not hold back publishing.
			topicConnection.start();
		} catch (JMSException e) {
			BaseUtils.errorOccured(LOGGER, className + "." + methodName, Level.SEVERE,
					new LocalEnsembleException(" exception:          " + e));
		}
		if (LOGGER.isLoggable(Level.FINER)) {
			StringBuilder builder = new StringBuilder();
			builder.append(" completionPublisherJRR: " + completionPublisherJRR.toString());
			LOGGER.exiting(className, methodName + builder.toString());
		}
	}

	/**
	 * Same chain as the completion publisher, but for the Object topic; getObjectPublisherJRR
	 * hands the result to other code.
	 */
	public static void initializeObjectPublisher()
			throws LocalEnsembleException {
		final String className = CLASS;
		final String methodName = "initializeObjectPublisher()";
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(className, methodName);
		}
		try {

			TopicConnectionFactory topicConnectionFactory =
					JMSManager.createTopicConnectionFactory("JMS_FACTORY");

			TopicConnection topicConnection =
					topicConnectionFactory.createTopicConnection();
			TopicSession topicSession =
					topicConnection.createTopicSession(false, TopicSession.AUTO_ACKNOWLEDGE);
			Topic topic = topicSession.createTopic(TopicNames.Object_Topic.toString());
			TopicPublisher topicPublisher = topicSession.createPublisher(topic);
			objectPublisherJRR =
					new JMSRegisteredRequest(topicConnection, topicSession, topicPublisher);
			topicConnection.start();

		} catch (JMSException e) {
			BaseUtils.errorOccured(LOGGER, className + "." + methodName, Level.SEVERE,
					new LocalEnsembleException(" exception:          " + e));
		}

		if (LOGGER.isLoggable(Level.FINER)) {
			StringBuilder builder = new StringBuilder();
			builder.append(" objectJRR:          " + objectPublisherJRR.toString());
			LOGGER.exiting(className, methodName + builder.toString());
		}
	}

	/**
	 * Subscribes bcom to the Completion topic on a connection of its own. A null selector accepts
	 * every message on the topic. noLocal false would not filter anything here anyway, because the
	 * completion publisher uses a different connection, so completions this process publishes
	 * still reach bcom.
	 */
	public static void initializeCompletionSubscription()
			throws LocalEnsembleException {
		final String className = CLASS;
		final String methodName = "initializeCompletionSubscription()";
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(className, methodName);
		}

		try {
			TopicConnectionFactory topicConnectionFactory =
					JMSManager.createTopicConnectionFactory("JMS_FACTORY");

			TopicConnection topicConnection =
					topicConnectionFactory.createTopicConnection();
			TopicSession topicSession =
					topicConnection.createTopicSession(false, TopicSession.AUTO_ACKNOWLEDGE);
			Topic topic = topicSession.createTopic(TopicNames.Completion_Topic.toString());
			String messageSelector = null;
			boolean noLocal = false;
			TopicSubscriber topicSubscriber =
					topicSession.createSubscriber(topic, messageSelector, noLocal);
			// The listener is attached before start() so that no message is delivered before a
			// listener is in place.
			topicSubscriber.setMessageListener(bcom);
			completionJRR =
					new JMSRegisteredRequest(topicConnection, topicSession, topicSubscriber);
			topicConnection.start();

		} catch (JMSException e) {
			BaseUtils.errorOccured(LOGGER, className + "." + methodName, Level.SEVERE,
					new LocalEnsembleException(" exception:          " + e));
		}
		if (LOGGER.isLoggable(Level.FINER)) {
			StringBuilder builder = new StringBuilder();
			builder.append(" completionJRR:      " + completionJRR.toString());
			LOGGER.exiting(className, methodName + builder.toString());
		}
	}

	/**
	 * Same chain as the completion subscription, but raom listens on the Advise topic. The result
	 * is stored in relocationJRR, which cleanUp closes.
	 */
	public static void initializeRelocationTimerSubscription()
			throws LocalEnsembleException {
		final String className = CLASS;
		final String methodName = "initializeRelocationTimerSubscription()";
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(className, methodName);
		}

		try {
			TopicConnectionFactory topicConnectionFactory =
					JMSManager.createTopicConnectionFactory("JMS_FACTORY");

			TopicConnection topicConnection =
					topicConnectionFactory.createTopicConnection();
			TopicSession topicSession =
					topicConnection.createTopicSession(false, TopicSession.AUTO_ACKNOWLEDGE);
			Topic topic = topicSession.createTopic(TopicNames.Advise_Topic.toString());
			String messageSelector = null;
			boolean noLocal = false;
			TopicSubscriber topicSubscriber =
					topicSession.createSubscriber(topic, messageSelector, noLocal);
			topicSubscriber.setMessageListener(raom);
			relocationJRR =
					new JMSRegisteredRequest(topicConnection, topicSession, topicSubscriber);
			topicConnection.start();

		} catch (JMSException e) {
			BaseUtils.errorOccured(LOGGER, className + "." + methodName, Level.SEVERE,
					new LocalEnsembleException(" exception:          " + e));
		}
		if (LOGGER.isLoggable(Level.FINER)) {
			StringBuilder builder = new StringBuilder();
			builder.append(" completionJRR:      " + relocationJRR.toString());
			LOGGER.exiting(className, methodName + builder.toString());
		}
	}

	/**
	 * Reads META-INF/DataMapping.xml and builds the name-to-DataMapping map. It then creates the
	 * DataSynchronizer from that map and keeps the reader in DataSynchronizer as well. Any
	 * exception is passed to BaseUtils.errorOccured.
	 */
	public static void initializeDataSynch()
			throws LocalEnsembleException {
		final String className = CLASS;
		final String methodName = "initializeDataSynch()";
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(className, methodName);
		}

		try {
			XMLDataMappingReader xmlDataMappingReader = new XMLDataMappingReader("META-INF/DataMapping.xml");
			xmlDataMappingReader.readMapping();
			Map<String, DataMapping> dataMappingMap = xmlDataMappingReader.getDataMappingMap();
			DataSynchronizer.createDataSynchronizer(dataMappingMap);
			DataSynchronizer.setXmlDataMappingReader(xmlDataMappingReader);
			// Logging the reader is wrapped separately, so a failure in its toString is not
			// treated as a failed data synchronizer setup.
			try {
				if (LOGGER.isLoggable(Level.INFO)) {
					LOGGER.logp(Level.INFO, CLASS, methodName, "\n" + xmlDataMappingReader.toString());
				}
			} catch (Exception e) {
				if (LOGGER.isLoggable(Level.SEVERE)) {
					ErrorLog.logSevereMessage(" Exception encountered trying to write XMLDataMapping to log.   "
							+ " exception:          ".trim() + e, e, LOGGER);
				}
			}
		} catch (Exception e) {
			BaseUtils.errorOccured(LOGGER, className + "." + methodName,
					Level.SEVERE, new LocalEnsembleException(" exception:          " + e));
		}
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(className, methodName);
		}
	}

	/**
	 * Each registration has its own try block, so a failure in one is reported and the rest are
	 * still attempted. The order is director events, job service, MEP listener and then the three
	 * RCS listeners, which are only constructed here.
	 */
	public static void activateListeners() throws LocalEnsembleException {
		final String className = CLASS;
		final String methodName = "activateListeners()";
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(className, methodName);
		}

		try {
			// Checked again here because this method is public and can be called outside
			// onMessage; in simulation mode only the director event listener is skipped.
			if (!simulation) {
				DirectorIEventListener.getInstance().registerEventListener();
			}
		} catch (Exception e) {
			BaseUtils.errorOccured(LOGGER, className + "." + methodName, Level.SEVERE,
					new LocalEnsembleException(" Could not establish DirectorIEventListener.  exception:          " + e, e));
		}

		try {
			((JobServiceImpl) JobServiceImpl.getInstance()).registerJobService();
		} catch (Exception e) {
			BaseUtils.errorOccured(LOGGER, className + "." + methodName, Level.SEVERE,
					new LocalEnsembleException(" Could not establish JobListener.  exception:          " + e));
		}

		try {
			DirectorMEPRegistration.getInstance().registerMEPListener();
		} catch (Exception e) {
			BaseUtils.errorOccured(LOGGER, className + "." + methodName, Level.SEVERE,
					new LocalEnsembleException(" Could not establish IManageableElementListener.  exception:          " + e));
		}

		try {
			rcsServerResourceListener = new RCSServerResourceListener();
		} catch (Exception e) {
			BaseUtils.errorOccured(LOGGER, className + "." + methodName, Level.SEVERE,
					new LocalEnsembleException(" Could not establish the RCS listener.  exception:          " + e, e));
		}

		try {
			rcsServiceListener = new RCSServiceListener();
		} catch (Exception e) {
			BaseUtils.errorOccured(LOGGER, className + "." + methodName, Level.SEVERE,
					new LocalEnsembleException(" Could not establish the RCS Service listener.  exception:          " + e, e));
		}

		try {
			rcsRASListener = new RCSResourceAllocationListener();

		} catch (Exception e) {
			BaseUtils.errorOccured(LOGGER, className + "." + methodName, Level.SEVERE,
					new LocalEnsembleException(" Could not establish the RAS listener.  exception:          " + e, e));
		}
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(className, methodName);
		}
	}

	/**
	 * Mirrors activateListeners step for step. Each removal sits in its own try block so a failing
	 * one does not stop the rest.
	 */
	public static void deactivateListeners() throws LocalEnsembleException {
		final String className = CLASS;
		final String methodName = "deactivateListeners()";
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(className, methodName);
		}

		try {
			if (!simulation) {
				DirectorIEventListener.getInstance().deregisterEventListener();
			}
		} catch (Exception e) {
			BaseUtils.errorOccured(LOGGER, className + "." + methodName, Level.SEVERE,
					new LocalEnsembleException(" Could not remove listeners via BaseInitialization.  exception:          " + e, e));
		}

		try {
			((JobServiceImpl) JobServiceImpl.getInstance()).deregisterJobService();
		} catch (Exception e) {
			BaseUtils.errorOccured(LOGGER, className + "." + methodName, Level.SEVERE,
					new LocalEnsembleException(" Could not remove listeners via BaseInitialization.  exception:          " + e));
		}

		try {
			DirectorMEPRegistration.getInstance().deregisterMEPListener();
		} catch (Exception e) {
			BaseUtils.errorOccured(LOGGER, className + "." + "activateListeners()", Level.SEVERE,
					new LocalEnsembleException(" Could not establish IManageableElementListener.  exception:          " + e));
		}

		// The null checks cover listeners whose constructor failed or that activateListeners never
		// created.
		try {
			if (rcsServerResourceListener != null)
				rcsServerResourceListener.removeListener();
		} catch (Exception e) {
			BaseUtils.errorOccured(LOGGER, className + "." + methodName, Level.SEVERE,
					new LocalEnsembleException(" Could not deactivate the RCS listener.  exception:          " + e, e));
		}

		try {
			if (rcsServiceListener != null)
				rcsServiceListener.removeListener();
		} catch (Exception e) {
			BaseUtils.errorOccured(LOGGER, className + "." + methodName, Level.SEVERE,
					new LocalEnsembleException(" Could not deactivate the RCS Service listener.  exception:          " + e, e));
		}

		try {
			if (rcsRASListener != null)
				rcsRASListener.removeListener();
		} catch (Exception e) {
			BaseUtils.errorOccured(LOGGER, className + "." + "activateListeners()", Level.SEVERE,
					new LocalEnsembleException(" Could not deactivate the RCS Service listener.  exception:          " + e, e));
		}
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(className, methodName);
		}
	}

	/**
	 * Makes the controller singleton reachable through BaseOSGiServices and registers it as an
	 * OSGi service under the interface name with empty properties. It then tracks the external
	 * services factory to connect or disconnect the AMP service.
	 */
	public static void initializeEnergyService()
			throws LocalEnsembleException {
		final String className = CLASS;
		final String methodName = "initializeEnergyService()";
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(className, methodName);
		}

		try {
			BundleContext bundleContext = BaseActivator.getBundleContext();
			// Register the ensemble energy controller interface.
			EnsembleEnergyController eec = EnsembleEnergyControllerImpl.getInstance();
			BaseOSGiServices.setEnsembleEnergyController(eec);
			Properties props = new Properties();
			bundleContext.registerService(EnsembleEnergyController.class.getName(), eec, (java.util.Dictionary) props);
			// A bundle that offers the AMP service registers an IExternalServicesFactory; its AMP
			// service is registered with the energy controller while that factory is registered.
			new ServiceTracker(bundleContext, IExternalServicesFactory.NAME, null) {
				// super.addingService fetches the factory from the bundle context. Returning it,
				// which is not null, keeps the reference tracked, so removedService is called when
				// that factory goes away.
				public Object addingService(ServiceReference reference) {
					IExternalServicesFactory factory = (IExternalServicesFactory) super.addingService(reference);
					eec.registerAMP(factory.getAmpService());
					return factory;
				}

				// The AMP service is deregistered first, then super.removedService releases the
				// factory service.
				public void removedService(ServiceReference reference, Object service) {
					eec.deRegisterAMP();
					super.removedService(reference, service);
				}
			}.open();
		} catch (Exception e) {
			BaseUtils.errorOccured(LOGGER, className + "." + methodName, Level.SEVERE,
					new LocalEnsembleException(" Could not register the ensemble energy service.  exception:          " + e, e));
		}

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(className, methodName);
		}

	}

	/**
	 * Closes the connection of each registered request; in JMS, closing a connection also closes
	 * its sessions, publishers and subscribers. Each field is set to null even when close throws,
	 * so a second call does nothing, and a later initialize call creates fresh ones.
	 */
	public static void cleanUp() {
		final String className = CLASS;
		final String methodName = "cleanUp()";
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(className, methodName);
		}
		if (completionPublisherJRR != null) {
			try {
				TopicConnection topicConnection = completionPublisherJRR.getTopicConnection();
				if (topicConnection != null) {
					topicConnection.close();
				}
				topicConnection = null;
			} catch (JMSException e) {
				// A close failure is logged at INFO only, so cleanup carries on with the remaining
				// connections.
				if (LOGGER.isLoggable(Level.INFO)) {
					LOGGER.log(Level.INFO,
							CLASS + "." + methodName + "\n" +
									" exception:          " + e, e);
				}
			}
			completionPublisherJRR = null;

		}

		if (completionJRR != null) {
			try {
				TopicConnection topicConnection = completionJRR.getTopicConnection();
				if (topicConnection != null) {
					topicConnection.close();
				}
				topicConnection = null;
			} catch (JMSException e) {
				if (LOGGER.isLoggable(Level.INFO)) {
					LOGGER.log(Level.INFO,
							CLASS + "." + methodName + "\n" +
									" exception:          " + e, e);
				}
			}
			completionJRR = null;

		}

		if (relocationJRR != null) {
			try {
				TopicConnection topicConnection = relocationJRR.getTopicConnection();
				if (topicConnection != null) {
					topicConnection.close();
				}
				topicConnection = null;
			} catch (JMSException e) {
				if (LOGGER.isLoggable(Level.INFO)) {
					LOGGER.log(Level.INFO,
							CLASS + "." + methodName + "\n" +
									" exception:          " + e, e);
				}
			}
			relocationJRR = null;

		}

		if (objectPublisherJRR != null) {
			try {
				TopicConnection topicConnection = objectPublisherJRR.getTopicConnection();
				if (topicConnection != null) {
					topicConnection.close();
				}
				topicConnection = null;
			} catch (JMSException e) {
				if (LOGGER.isLoggable(Level.INFO)) {
					LOGGER.log(Level.INFO,
							CLASS + "." + methodName + "\n" +
									" exception:          " + e, e);
				}
			}
			objectPublisherJRR = null;
		}
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(className, methodName);
		}
	}

	/**
	 * Returns null before initializeCompletionPublisher succeeds and after cleanUp.
	 */
	public static JMSRegisteredRequest getCompletionPublisherJRR() {
		return completionPublisherJRR;
	}

	public static JMSRegisteredRequest getObjectPublisherJRR() {
		return objectPublisherJRR;
	}

	/**
	 * Only affects code that runs after it; onMessage reads the flag once it reaches the listener
	 * step.
	 */
	public static void setSimulationMode(boolean value) {
		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO,
					CLASS + "." + "setSimulationMode" + "\n" +
							" value:              " + value);
		}
		simulation = value;
	}

	public static IFFDCLoggingController getFFDCLoggingController() {
		return ffdcController;
	}

	/**
	 * onMessage replaces this value with a new VMCDiagnosticManager, so a controller set before
	 * initialization does not survive it.
	 */
	public static void setFFDCLoggingController(IFFDCLoggingController controller) {
		ffdcController = controller;
	}

	public static boolean isCPLEXLoaded() {
		return cplexLoaded;
	}

	/**
	 * onMessage sets this to true right after the data synchronizer is created.
	 */
	public static void setCPLEXLoaded(boolean value) {
		cplexLoaded = value;
	}

	/**
	 * Returns fixed descriptive text and reads no state.
	 */
	public String toString() {
		StringBuffer buff = new StringBuffer(200);
		buff.append("\n");
		buff.append(">>> start ");
		buff.append("BaseInitialization");
		buff.append("\n");
		buff.append(" BaseInitialization represents the basic LRTM functionality class on plug-in start up.  Initializes listeners, subscribers and energy management. ");
		buff.append("\n");
		buff.append("<<< end ");
		buff.append("BaseInitialization");
		buff.append("\n");
		return buff.toString();
	}
}
