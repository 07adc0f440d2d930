/*
 * Runs an in-memory ActiveMQ broker on a free port, writes a bwagent.ini under a temporary home
 * that points the publisher at it, and sends four admin-tool events through EventPublisher. It
 * then reads the default queue. Only the domain create and the application delete arrive, in that
 * order, as text messages whose operation property is receiveBwLifecycleEvents, and nothing more
 * comes within half a second.
 */
package com.tibco.governance.bw.lifecycle.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tibco.bw.thor.admin.api.ClientSideAppSpaceEvent;
import com.tibco.bw.thor.admin.api.ClientSideApplicationEvent;
import com.tibco.bw.thor.admin.api.ClientSideDomainEvent;
import com.tibco.bw.thor.admin.api.ClientSideFailedEvent;
import com.tibco.bw.thor.management.common.SetupUtils;
import com.tibco.bw.thor.management.model.domain.AppSpace;
import com.tibco.bw.thor.management.model.domain.Application;
import com.tibco.bw.thor.management.model.domain.Domain;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;

import javax.jms.Connection;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EventPublisherTest {

    /**
     * A fresh folder for each test; its root is handed to the publisher as the home that holds
     * config/bwagent.ini.
     */
    @Rule
    public TemporaryFolder home = new TemporaryFolder();

    /** Admin-tool events reach the governance server's queue; the receiver-queue key is left out, so the default queue is used. */
    @Test
    public void publishesCreateAndDeleteToDefaultQueue() throws Exception {
        BrokerService broker = new BrokerService();
        // With persistence and JMX off, the broker keeps messages in memory and writes no store to
        // disk.
        broker.setPersistent(false);
        broker.setUseJmx(false);
        // Port 0 lets the operating system pick a free port, so the real address has to be read
        // back after start.
        broker.addConnector("tcp://localhost:0");
        broker.start();
        try {
            String url = broker.getTransportConnectors().get(0).getConnectUri().toString();
            File config = home.newFolder("config");
            try (Writer w = new FileWriter(new File(config, "bwagent.ini"))) {
                w.write("bw.governance.enabled=true\n"
                        + "bw.governance.jms.server.url=" + url + "\n"
                        + "bw.governance.jms.server.username=admin\n"
                        + "bw.governance.jms.server.password=admin\n");
            }
            // The publisher finds the ini through this property, so it is set before the publisher
            // is created and used.
            System.setProperty(SetupUtils.BW_HOME, home.getRoot().getPath());

            EventPublisher publisher = new EventPublisher();
            publisher.onEvent(new ClientSideDomainEvent(new Domain("D1"), "create"));
            // The final receive shows that this app-space start is not published.
            publisher.onEvent(new ClientSideAppSpaceEvent(new AppSpace("D1", "S1"), "start"));
            publisher.onEvent(new ClientSideApplicationEvent(new Application("D1", "S1", "A1"), "delete"));
            publisher.onEvent(new ClientSideFailedEvent<Domain>("Domain", new Domain("D2"), "create"));

            Connection c = new ActiveMQConnectionFactory(url).createConnection();
            try {
                c.start();
                Session s = c.createSession(false, Session.AUTO_ACKNOWLEDGE);
                // The consumer is created after publishing, which works because a queue keeps the
                // messages until a consumer reads them.
                MessageConsumer consumer = s.createConsumer(s.createQueue("governance.de.bw.default"));
                TextMessage m = (TextMessage) consumer.receive(5000);
                assertEquals("receiveBwLifecycleEvents", m.getStringProperty("operation"));
                // The create verb is sent as add, and a domain event names only its domain.
                assertEquals("action=add,domain=D1", m.getText());
                m = (TextMessage) consumer.receive(5000);
                // An application event also names its domain and app space, and delete keeps its
                // verb.
                assertEquals("action=delete,domain=D1,appSpace=S1,application=A1", m.getText());
                assertNull(consumer.receive(500));
            } finally {
                // Closed in finally, so a failed assertion still releases the connection before
                // the broker stops.
                c.close();
            }
        } finally {
            broker.stop();
        }
    }
}
