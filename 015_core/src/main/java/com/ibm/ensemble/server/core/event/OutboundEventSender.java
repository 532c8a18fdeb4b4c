package com.ibm.ensemble.server.core.event;

import com.ibm.ensemble.server.core.activator.Activator;
import com.ibm.ensemble.server.core.api.EMException;
import com.ibm.usmi.kernel.events.DefaultEvent;
import com.ibm.usmi.services.events.IEventDetail;
import com.ibm.usmi.services.events.IEventRouterService;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Runs one delayed send on its own thread. It waits for the builder to stop asking for a delay,
 * then builds and sends.
 */
public class OutboundEventSender implements Runnable
{
    private static Logger logger = Activator.getLogger();
    private static String className = OutboundEventSender.class.getCanonicalName();

    OutboundEventBuilder thisEventBuilder = null;
    IEventRouterService thisRouterService = null;
    DefaultEvent thisEvent = null;


    private OutboundEventSender(OutboundEventBuilder bldr, IEventRouterService rs)
    {
        thisEventBuilder = bldr;
        thisRouterService = rs;
    }


    public void run()
    {
        final String M = "run";

        logger.entering(className, "run");
        boolean finestTraceEnabled = logger.isLoggable(Level.FINEST);
        long start = System.currentTimeMillis();

        try
        {
            int loops = 5;
            int waitInterval = 3000;

            // wait, and keep waiting while the builder still asks for a delay (at most 5 times)
            do
            {
                try
                {
                    // An interrupted sleep is only logged and the wait continues, so interrupting
                    // this thread does not cancel the send.
                    Thread.sleep(waitInterval);
                } catch (Exception ex)
                {
                    logger.log(Level.FINEST, "", ex);
                }

            } while (thisEventBuilder.runDelayed() && --loops > 0);

            if (finestTraceEnabled)
            {
                long end = System.currentTimeMillis();
                long deltaMSec = (end - start);
                logger.logp(Level.FINEST, className, "run", "Time before sending event: " + deltaMSec);
            }

            buildAndSendEvent(thisEventBuilder, thisRouterService, finestTraceEnabled);

        } 
        catch (Exception ex)
        {
            logger.logp(Level.WARNING, className, "run", "event delayed send failed: " + ex);
            logger.logp(Level.FINEST, className, "run", "Failed to send event.", ex);

        } 
        finally
        {
            logger.exiting(className, "run");
        }

        return;
    }


//==========================================================================================================================================
/**
 * Build and send the received event.
 * 
 * @param jsonEventData
 * @throws EMException
 */
//==========================================================================================================================================
    public static void sendEvent(String jsonEventData) throws EMException
    {
        final String M = "sendEvent";
        logger.entering(className, "sendEvent");
        boolean finestTraceEnabled = logger.isLoggable(Level.FINEST);
        try
        {
            if (finestTraceEnabled)
            {
                logger.logp(Level.FINEST, className, "sendEvent", "sendEvent() received JSON string:");
                logger.logp(Level.FINEST, className, "sendEvent", jsonEventData);
            }
            
            // A failure to create the builder propagates to the caller before anything is sent or
            // any thread is started.
            OutboundEventBuilder eventBuilder = OutboundEventBuilder.getEventBuilder(jsonEventData);
            IEventRouterService routerService = Activator.getEventRouterService();
            

            if (!eventBuilder.runDelayed())
            {       
                // An instance is created only because buildAndSendEvent is an instance method.
                // This path runs on the caller's thread.
                OutboundEventSender eventSender = new OutboundEventSender(eventBuilder, routerService);
                eventSender.buildAndSendEvent(eventBuilder, routerService, finestTraceEnabled);
            } 
            else
            {
                // A delayed send returns to the caller at once. Any later failure is only logged
                // on the new thread and never reaches the caller.
                Thread seThread = new Thread(new OutboundEventSender(eventBuilder, routerService));
                seThread.start();
            }
            
        }
        finally
        {
            logger.exiting(className, "sendEvent");
        }

    }


//==========================================================================================================================================
/**
 * Build an event, send it off, and then ask the builder for the sub-events it wants sent (if any). If we get a list of child events, then
 * for each, we build an event from it and send that off too.
 * 
 * @param eventBuilder
 *            - Is the builder associated with an event (a real builder or related sub-event builder)
 * @param routerService
 *            - Is the event service that does the sending
 * @param finestTraceEnabled
 *            - Indicates caller had trace enabled.
 */
//==========================================================================================================================================
    private void buildAndSendEvent(OutboundEventBuilder eventBuilder, IEventRouterService routerService, boolean finestTraceEnabled)
    {
        // All exceptions are caught and logged here, so callers of this method never see a send
        // failure.
        final String M = "buildAndSendEvent";
        logger.entering(className, "buildAndSendEvent");
        try
        {
            // build the event and queue it

            DefaultEvent event = eventBuilder.buildEvent();

            // With FINEST tracing on, both dumps run before queueEvent. An exception from either
            // one lands in the catch below, and the event is not queued.
            if (finestTraceEnabled)
            {
                logger.logp(Level.FINEST, className, "buildAndSendEvent", "buildAndSendEvent() parsed JSON from created event \n"
                        + eventBuilder.dumpEventData());
                dumpEvent(event);
            }

            // Finally, send the event
            routerService.queueEvent(event);

            // Check to see if the event contains child events.
            // If true, we need to build an event from each of them and queue those out as well.

            String[] childEvents = eventBuilder.getChildEvents();
            if (childEvents != null)
            {
                for (int i = 0; i < childEvents.length; ++i)
                {
                    String childEventJSONString = childEvents[i];
                    if (finestTraceEnabled)
                    {
                        logger.logp(Level.FINEST, className, "buildAndSendEvent", "SubEvent JSON string " + i + ": " + childEventJSONString);
                    }
                    OutboundEventBuilder childEventBuilder = OutboundEventBuilder.getEventBuilder(childEventJSONString);
                    childEventBuilder.setParentEvent(eventBuilder);

                    // If this is a builder where it needs to wait before building and sending, do it asynchronously.
                    // Otherwise invoke it synchronously.
                    if (!childEventBuilder.runDelayed())
                    {
                        buildAndSendEvent(childEventBuilder, routerService, finestTraceEnabled);
                    } 
                    else
                    {
                        if (finestTraceEnabled)
                        {
                            logger.logp(Level.FINEST, className, "buildAndSendEvent", "Delaying " + i + ": " + childEventJSONString);
                        }
                        Thread seThread = new Thread(new OutboundEventSender(childEventBuilder, routerService));
                        seThread.start();
                    }

                }
            }

            // The event was formatted, and sent if all was well.
            // There may be processing for this event that needs to be done at this time.
            eventBuilder.postProcessing();

        } 

        catch (Exception e)
        {
            logger.logp(Level.SEVERE, className, "buildAndSendEvent", "Exception: " + e.getMessage());
            logger.throwing(className, "buildAndSendEvent", e);
            return;
        } 
        finally
        {
            logger.exiting(className, "buildAndSendEvent");
        }

        return;
    }


//==========================================================
    /**
     * Used to dump the fields of a Default Event to the trace.
     * This is only called if finest trace is active.
     * 
     * @param event
     */
    //==========================================================
    
    private void dumpEvent(DefaultEvent event)
        {
            final StringBuffer eventData = new StringBuffer(1024);

            int i;

            // Category array can be null.

            final String[] categoryArray = event.getComponentCategory();

            eventData.append("Event about to be queued to the system: \n   Component Category: \n");

            // Events may carry no component category at all.
            if (categoryArray == null)
            {
                eventData.append("      null\n");
            } else
            {
                for (i = 0; i < categoryArray.length; ++i)
                {
                    eventData.append("      ");
                    eventData.append(categoryArray[i]);
                    eventData.append('\n');
                }
            }

            eventData.append("   Component Type: \n      ");
            eventData.append(event.getComponentType());

            eventData.append("\n   Component Instance: \n      ");
            eventData.append(event.getComponentInstance());

            eventData.append("\n   Severity: \n      ");
            eventData.append(event.getSeverity()); 

            eventData.append("\n   Mode: \n      ");
            eventData.append(event.getMode());

            eventData.append("\n   Flags: \n      ");
            eventData.append(event.getFlags());

            eventData.append("\n   Group Id: \n      ");
            eventData.append(event.getGroupId());

            eventData.append("\n   ME Id: \n      ");
            eventData.append(event.getMEID());

            eventData.append("\n   Message: \n      ");
            eventData.append(event.getText());

            List<IEventDetail> detailsList = event.getDetails();

            eventData.append("\n   Details: \n");
            // A null detail list prints "null". An empty list prints nothing under "Details".
            if (detailsList == null)
            {
                eventData.append("      null \n");
            } else
            {

                for (i = 0; i < detailsList.size(); ++i)
                {
                    final IEventDetail eventDetail = detailsList.get(i);

                    eventData.append("      label: ");
                    eventData.append(eventDetail.getLabel());
                    eventData.append("\n      data : ");
                    eventData.append(eventDetail.getData());
                    eventData.append("\n      id   : ");
                    eventData.append(eventDetail.getID());
                    eventData.append('\n');
                    // A blank line goes only between detail entries, not after the last one.
                    if (i < detailsList.size() - 1)
                        eventData.append('\n');
                }
            }

            eventData.append("   Condition Type: \n      ");
            eventData.append(event.getConditionType());

            eventData.append("\n   Condition Value: \n      ");
            eventData.append(event.getConditionValue());
            eventData.append('\n');

            final String traceString = eventData.toString();
            logger.logp(Level.FINEST, className, "event details", traceString);
        }

}
