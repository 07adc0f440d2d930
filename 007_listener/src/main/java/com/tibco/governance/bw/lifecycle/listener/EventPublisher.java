/*
 * Turns successful BWAdmin lifecycle events into comma-separated action strings and publishes them
 * as persistent JMS text messages. doSucceeded calls initTransport on the first event.
 * initTransport reads bwagent.ini from the BW configuration directory and, if governance is
 * enabled, builds a JMSTransport, session and producer. The transport, producer and enabled flag
 * are static, so every listener instance shares one connection and one disabled state. Once
 * enabled turns false, no later event tries setup again. Each event type goes to its own handler,
 * which formats the text with EventAction; an empty result means nothing is sent.
 */
package com.tibco.governance.bw.lifecycle.listener;

import com.tibco.bw.thor.admin.api.AbstractClientSideListener;
import com.tibco.bw.thor.admin.api.ClientSideAppNodeEvent;
import com.tibco.bw.thor.admin.api.ClientSideAppSpaceEvent;
import com.tibco.bw.thor.admin.api.ClientSideApplicationEvent;
import com.tibco.bw.thor.admin.api.ClientSideArchiveEvent;
import com.tibco.bw.thor.admin.api.ClientSideDomainEvent;
import com.tibco.bw.thor.admin.api.ClientSideEvent;
import com.tibco.bw.thor.admin.api.ClientSideFailedEvent;
import com.tibco.bw.thor.management.common.SetupUtils;
import com.tibco.bw.thor.management.model.domain.AppSpace;
import com.tibco.bw.thor.management.model.domain.Application;
import com.tibco.bw.thor.management.model.domain.ApplicationNode;
import com.tibco.bw.thor.management.model.domain.Domain;

import java.io.FileReader;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Properties;

import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.Message;
import javax.jms.MessageProducer;
import javax.jms.TextMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 Listener to listen for BWAdmin events and publish them to a JMS destination.
 */
public class EventPublisher extends AbstractClientSideListener
{
    private final Logger logger = LoggerFactory.getLogger(EventPublisher.class.getName());
    /**
     * Starts true so the first event attempts setup; a setup failure or missing setting sets it
     * false, and nothing sets it back.
     */
    private static boolean enabled = true;
    /**
     * Set only by initTransport; doSucceeded also uses its session to create each text message.
     */
    private static JMSTransport t = null;
    /**
     * Assigned as the last step of setup, so doSucceeded treats a non-null producer as the sign
     * that the transport is ready.
     */
    private static MessageProducer producer = null;
    
    private static final String OPERATION_PROPERTY = "operation";
    private static final String ENABLED_KEY = "bw.governance.enabled";
    /**
     * Prefix for governance keys in bwagent.ini, so the server URL is read from
     * bw.governance.jms.server.url; the same prefix is handed to JMSTransport.
     */
    private static final String PREFIX = "bw.governance.";
    private static final String RECEIVER_NAME_KEY = "jms.queue.pd.receiver.name";
    /**
     * Queue name used when the receiver name lookup returns null.
     */
    private static final String DEFAULT_RECEIVER_NAME = "governance.de.bw.default";
    
    /**
     * Reads the agent configuration, then opens the JMS pieces in order: connection, session,
     * destinations, then producer, since each step needs the one before. Every early return and
     * every caught exception sets enabled to false, which stops further setup attempts.
     */
    private void initTransport()
    {
        Path path = SetupUtils.getConfigurationPath(SetupUtils.getBW6Home()).resolve("bwagent.ini");
        Properties props = new Properties();
        
        try
        {
            // A missing or unreadable file lands in the catch below and disables the listener.
            props.load(new FileReader(path.toFile()));
        }
        catch (IOException e)
        {
            logger.info("Governance BW Lifecycle Event Listener is disabled because unable to get EMS configuration properties" + path.toFile().getAbsolutePath());
            enabled = false;
            return;
        }
                
        // Only a value equal to true after trimming, in any letter case, enables publishing; a
        // missing key or any other value, such as yes, disables it.
        String enabledOption = props.getProperty(ENABLED_KEY);
        if ((enabledOption == null) || (!enabledOption.trim().equalsIgnoreCase("true")))
        {
            logger.info("Governance BW Lifecycle Event Listener is disabled" + path.toFile().getAbsolutePath());
            enabled = false;
            return;
        }
        else
        {
            String serverUrl = props.getProperty(PREFIX + "jms.server.url");
            // A URL made only of whitespace counts as unset.
            if ((serverUrl == null) || (serverUrl.trim().length() == 0))
            {
                enabled = false;
                logger.info("Governance BW Lifecycle Event Listener is disabled because EMS server url is not set.");
                return;
            }
            try
            {
                t = new JMSTransport(props, PREFIX, null);
                t.createConnection();
                // Passing true asks for an auto-acknowledge session; JMSTransport never opens a
                // transacted one, so each send is delivered at once.
                t.createSession(true);
                
                // The receiver name is read through the transport; a null result falls back to the
                // default queue name.
                String senderName = t.getJMSConfigurationProperty(RECEIVER_NAME_KEY, false);
                if (senderName == null)
                {
                    senderName = DEFAULT_RECEIVER_NAME;
                    logger.info("Property " + PREFIX + RECEIVER_NAME_KEY + " was not set, using defualt: " + DEFAULT_RECEIVER_NAME);
                }
                // Only a send destination is requested; the second argument is null.
                t.createDestinations(senderName, null);
                Destination dest = t.getSendDestination();
                producer = t.getSession().createProducer(dest);

                logger.info("Governance BW Lifecycle Event Listener is initialized.");
            }
            catch (Exception ex)
            {
                // Any exception during connection, session, destination or producer setup ends
                // here; producer is assigned last, so it stays null.
                logger.error("Governance BW Lifecycle Event Listener is disabled because failed to init EMS transport: " + ex, ex);
                enabled = false;
            }
        }
    }
    
    /**
     * Runs for each successful admin event. It makes sure the producer exists, turns the event
     * into an action string through the matching handler, and sends it. Send exceptions are logged
     * and caught here rather than thrown to the caller.
     */
    @Override
    protected void doSucceeded(ClientSideEvent<?> event)
    {
        //If disabled do nothing
        if (!enabled)
            return;
        
        // The first event triggers setup; later events skip it once the producer exists.
        if (producer == null)
        {
            //Try to initialize JMS transport
            initTransport();
            if (producer == null)
            {
                // If setup disabled the listener, the reason was already logged at info level, so
                // this error appears only when the listener is still enabled yet has no producer.
                if (enabled)
                {
                    logger.error("Unable to obtain transport to send event " + event);
                }
                return;
            }
        }
        StringBuilder actionBuilder = new StringBuilder();
        
        // The instanceof chain picks the handler; each handler appends at most one action.
        if (event instanceof ClientSideDomainEvent)
        {
            handleDomainEvent((ClientSideDomainEvent)event, actionBuilder);
        }
        else if (event instanceof ClientSideAppSpaceEvent)
        {
            handleAppSpaceEvent((ClientSideAppSpaceEvent)event, actionBuilder);
        }
        else if (event instanceof ClientSideAppNodeEvent)
        {
            handleAppNodeEvent((ClientSideAppNodeEvent)event, actionBuilder);
        }
        else if (event instanceof ClientSideApplicationEvent)
        {
            handleApplicationEvent((ClientSideApplicationEvent)event, actionBuilder);
        }
        else if (event instanceof ClientSideArchiveEvent)
        {
            // Archive events are dropped before any message is built.
            return;
        }
        else
        {
            if (logger.isTraceEnabled())
            {
                logger.trace("Unknown event: " + event.getType());
            }
            return;
        }
        
        String eventString = actionBuilder.toString();
        // Handlers append nothing for update, start, stop and unknown operations, and build
        // returns empty when action or domain is null, so those cases end here without a send.
        if (eventString.length() == 0)
        {
            if (logger.isTraceEnabled())
            {
                logger.trace("No action for event: " + event.getType());
            }
            return;
        }
        else //Actual message to send, send it now
        {
            try
            {
                TextMessage message = t.getSession().createTextMessage();
                // Receivers can select on the operation property; the body carries the action
                // string.
                message.setStringProperty(OPERATION_PROPERTY, "receiveBwLifecycleEvents");
                message.setText(eventString);
                if (logger.isTraceEnabled())
                {
                    logger.trace("Sending event message: " + eventString);
                }
                else if (logger.isInfoEnabled())
                {
                    logger.debug("Sending event: " + eventString);
                }
                // Persistent delivery with default priority and a time-to-live of 0, which in JMS
                // means the message never expires.
                producer.send(message,
                    DeliveryMode.PERSISTENT, 
                    Message.DEFAULT_PRIORITY,
                    Message.DEFAULT_TIME_TO_LIVE);
            }
            catch (Exception ex)
            {
                // Send errors are only logged; the producer is kept, so the next event tries to
                // send again.
                logger.error("Failed to send event because of " + ex, ex);
            }
        }
    
    }
    
    /**
     * Domain create maps to add and delete to delete; the text names only the domain, e.g.
     * action=add,domain=D1.
     */
    private void handleDomainEvent(ClientSideDomainEvent event, StringBuilder builder)
    {
        Domain dom = event.getObject();
        switch (event.getOperation())
        {
            case "create":
            {
                EventAction action = new EventAction("add", dom.getName());
                builder.append(action.build());
                break;
            }
            case "delete":
            {
                EventAction action = new EventAction("delete", dom.getName());
                builder.append(action.build());
                break;
            }
            // Domain updates produce no action.
            case "update":
            {
                break;
            }
            default:
            {
                if (logger.isTraceEnabled())
                {
                    logger.trace("Unknown operation: " + event.getOperation());
                }
            }
        }
    }
    /**
     * AppSpace create or delete yields an action naming the space's domain and the space, e.g.
     * action=delete,domain=D1,appSpace=S1; update, start and stop are ignored.
     */
    private void handleAppSpaceEvent(ClientSideAppSpaceEvent event, StringBuilder builder)
    {
        AppSpace space = event.getObject();
        switch (event.getOperation())
        {
            case "create":
            {
                //Action is build an AppSpace
                EventAction action = new EventAction("add", space.getDomainName());
                action.setAppSpace(space.getName());
                builder.append(action.build());
                break;
            }
            case "delete":
            {
                EventAction action = new EventAction("delete", space.getDomainName());
                action.setAppSpace(space.getName());
                builder.append(action.build());
                break;
            }
            case "update":
            case "start":
            case "stop":
            {
                break;
            }
            default:
            {
                if (logger.isTraceEnabled())
                {
                    logger.trace("Unknown operation: " + event.getOperation());
                }
            }
        }
    }
    /**
     * Builds an "action" to be taken by an agent when an event occurs.
     */
    private class EventAction
    {
        /**
         * Operation word, add or delete as passed by the handlers; build needs it, together with
         * domain, to produce any output.
         */
        private String action;
        private String domain;
        /**
         * Optional, but if null, build also leaves out appNode and application.
         */
        private String appSpace;
        private String appNode;
        private String application;
        
        public EventAction(String action, String domain)
        {
            this.action = action;
            this.domain = domain;
        }
        public void setAppSpace(String name)
        {
            this.appSpace = name;
        }
        public void setAppNode(String name)
        {
            this.appNode = name;
        }

        public void setApplication(String name)
        {
            this.application = name;
        }
        /**
         * Produces comma-separated key=value pairs in the fixed order action, domain, appSpace,
         * appNode, application. For action add, domain D1, appSpace S1 and application A1 it
         * returns action=add,domain=D1,appSpace=S1,application=A1; with domain null it returns an
         * empty string.
         */
        public String build()
        {
            StringBuffer sb = new StringBuffer();
            if ((action != null) && (domain != null)) //These two are mandatory
            {
                sb.append("action=" + action + ",domain=" + domain);
                if (appSpace != null)
                {
                    sb.append(",appSpace=" + appSpace);
                    if (appNode != null)
                    {
                        sb.append(",appNode=" + appNode);
                    }
                    if (application != null)
                    {
                        sb.append(",application=" + application);
                    }
                    
                }
            }
            return sb.toString();
            
        }
    }
    /**
     * AppNode actions carry domain, app space and node name, e.g.
     * action=add,domain=D1,appSpace=S1,appNode=N1; if the node's app space name is null, build
     * drops the node name as well.
     */
    private void handleAppNodeEvent(ClientSideAppNodeEvent event, StringBuilder builder)
    {
        ApplicationNode an = event.getObject();
        switch (event.getOperation())
        {
            case "create":
            {
                EventAction action = new EventAction("add", an.getDomainName());
                action.setAppSpace(an.getAppSpaceName());
                action.setAppNode(an.getName());
                builder.append(action.build());
                break;
            }
            case "delete":
            {
                //Action is delete an AppNode
                EventAction action = new EventAction("delete", an.getDomainName());
                action.setAppSpace(an.getAppSpaceName());
                action.setAppNode(an.getName());
                builder.append(action.build());
                break;
            }
            case "update":
            {
                break;
            }
            default:
            {
                if (logger.isTraceEnabled())
                {
                    logger.trace("Unknown operation: " + event.getOperation());
                }
            }
        }
    }
    /**
     * Application actions set the application rather than a node, giving domain, app space and
     * application name; update, start and stop send nothing.
     */
    private void handleApplicationEvent(ClientSideApplicationEvent event, StringBuilder builder)
    {
        Application ap = event.getObject();
        switch (event.getOperation())
        {
            case "create":
            {
                EventAction action = new EventAction("add", ap.getDomainName());
                action.setAppSpace(ap.getAppSpaceName());
                action.setApplication(ap.getName());
                builder.append(action.build());
                break;
            }
            case "delete":
            {
                EventAction action = new EventAction("delete", ap.getDomainName());
                action.setAppSpace(ap.getAppSpaceName());
                action.setApplication(ap.getName());
                builder.append(action.build());
                break;
            }
            case "update":
            case "start":
            case "stop":
            {
                break;
            }
            default:
            {
                if (logger.isTraceEnabled())
                {
                    logger.trace("Unknown operation: " + event.getOperation());
                }
            }
        }
    }
    /**
     * Archive events produce no action.
     */
    private void handleArchiveEvent(ClientSideArchiveEvent event, StringBuilder builder)
    {
        
    }
    
    /**
     * Failed admin events are ignored, so only successful operations are published.
     */
    @Override
    protected void doFailed(ClientSideFailedEvent<?> event)
    {
    }
 
}
