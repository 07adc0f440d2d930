// Example of the host engine's admin tool: plays its part around the plug-in's EventPublisher and shows what
// the governance server's queue receives.
package governance.agent.host;

import com.tibco.bw.thor.admin.api.ClientSideApplicationEvent;
import com.tibco.bw.thor.admin.api.ClientSideDomainEvent;
import com.tibco.bw.thor.admin.api.ClientSideFailedEvent;
import com.tibco.bw.thor.management.common.SetupUtils;
import com.tibco.bw.thor.management.model.domain.Application;
import com.tibco.bw.thor.management.model.domain.Domain;
import com.tibco.governance.bw.lifecycle.listener.EventPublisher;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.jms.Connection;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;

/**
 * Starts a non-persistent ActiveMQ broker on a free localhost port, writes bwagent.ini into
 * &lt;home&gt;/config (home: the first argument, else a new temporary folder), creates the listener as the
 * admin tool does, fires a domain creation, an application deletion and a failed event, then prints the
 * messages on the governance server's queue. Exits 0 when the queue held exactly the two expected messages.
 */
public class AdminToolExample {

    static final String QUEUE = "governance.de.bw.default";

    public static void main(String[] args) throws Exception {
        System.setProperty("org.slf4j.simpleLogger.log.org.apache.activemq", "error");
        BrokerService broker = new BrokerService();
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.addConnector("tcp://localhost:0");
        broker.start();
        String url = broker.getTransportConnectors().get(0).getConnectUri().toString();
        System.out.println("Broker: " + url);

        Path home = args.length > 0 ? Path.of(args[0]) : Files.createTempDirectory("bwhome");
        Path ini = SetupUtils.getConfigurationPath(home).resolve("bwagent.ini");
        Files.createDirectories(ini.getParent());
        if (args.length == 0) {
            home.toFile().deleteOnExit();
            ini.getParent().toFile().deleteOnExit();
            ini.toFile().deleteOnExit();
        }
        Files.writeString(ini, "bw.governance.enabled=true\n"
                + "bw.governance.jms.server.url=" + url + "\n"
                + "bw.governance.jms.server.username=admin\n"
                + "bw.governance.jms.server.password=admin\n"
                + "bw.governance.jms.queue.pd.receiver.name=" + QUEUE + "\n");
        System.setProperty(SetupUtils.BW_HOME, home.toString());
        System.out.println("Configuration: " + ini);

        EventPublisher publisher = new EventPublisher();
        publisher.onEvent(new ClientSideDomainEvent(new Domain("Sales"), "create"));
        publisher.onEvent(new ClientSideApplicationEvent(new Application("Sales", "Orders", "order.app"), "delete"));
        publisher.onEvent(new ClientSideFailedEvent<Domain>("Domain", new Domain("Broken"), "create"));

        List<String> got = new ArrayList<>();
        Connection connection = new ActiveMQConnectionFactory(url).createConnection();
        try {
            connection.start();
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            MessageConsumer consumer = session.createConsumer(session.createQueue(QUEUE));
            for (Message m = consumer.receive(5000); m != null; m = consumer.receive(1000)) {
                String line = "operation=" + m.getStringProperty("operation") + " body=" + ((TextMessage) m).getText();
                System.out.println("Queue " + QUEUE + ": " + line);
                got.add(line);
            }
        } finally {
            connection.close();
        }
        System.out.println("Messages on the queue: " + got.size());

        boolean ok = got.size() == 2
                && got.get(0).equals("operation=receiveBwLifecycleEvents body=action=add,domain=Sales")
                && got.get(1).equals("operation=receiveBwLifecycleEvents "
                        + "body=action=delete,domain=Sales,appSpace=Orders,application=order.app");
        System.out.println(ok ? "OK" : "UNEXPECTED");
        // The listener keeps its connection for the life of the process; exiting ends it and the broker.
        System.exit(ok ? 0 : 1);
    }
}
