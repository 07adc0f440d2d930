// Stand-in for the governance server (not part of this product's code): sends one request document with its
// "operation" property to the agent's queue and prints the agent's reply.
package governance.agent.host;

import java.nio.file.Files;
import java.nio.file.Paths;

import javax.jms.Connection;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.Session;
import javax.jms.TextMessage;

import org.apache.activemq.ActiveMQConnectionFactory;

/**
 * GovernanceServer &lt;broker URL&gt; &lt;agent's queue&gt; &lt;reply queue&gt; &lt;operation&gt; &lt;request file | none&gt;
 * [reply operation]: "none" sends an empty &lt;operationIn/&gt; document. The reply operation defaults as the agent
 * names its replies: receiveAgentStatus for getAgentStatus, receivePolicySetStatus for the policy-set status and
 * the status pushed after a save, add, update or delete, otherwise &lt;operation&gt;Response. Other messages seen
 * while waiting (up to 10 s) are printed as skipped.
 */
public class GovernanceServer {

    static final String NS = "http://xsd.tns.tibco.com/governance/agent/2011";

    public static void main(String[] args) throws Exception {
        String operation = args[3];
        String body = args[4].equals("none") ? "<" + operation + "In xmlns=\"" + NS + "\"/>"
                : new String(Files.readAllBytes(Paths.get(args[4])), "UTF-8");
        String reply = args.length > 5 ? args[5] : replyOperation(operation);
        Connection connection = new ActiveMQConnectionFactory(args[0]).createConnection();
        boolean answered = false;
        try {
            Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
            // exclusive: while this consumer is there, the broker hands it every reply (the host's own monitor waits)
            MessageConsumer replies = session.createConsumer(session.createQueue(args[2] + "?consumer.exclusive=true"));
            connection.start();
            TextMessage request = session.createTextMessage(body);
            request.setStringProperty("operation", operation);
            session.createProducer(session.createQueue(args[1])).send(request);
            long end = System.currentTimeMillis() + 10000;
            for (Message m; !answered && (m = replies.receive(Math.max(1, end - System.currentTimeMillis()))) != null;) {
                String op = m.getStringProperty("operation");
                answered = reply.equals(op);
                System.out.println(answered ? op + ":\n" + ((TextMessage) m).getText() : "skipped " + op);
            }
        } finally {
            connection.close();
        }
        if (!answered) {
            System.out.println("no " + reply + " within 10 s");
            System.exit(1);
        }
    }

    static String replyOperation(String operation) {
        switch (operation) {
            case "getAgentStatus":
                return "receiveAgentStatus";
            case "getPolicySetStatus":
            case "savePolicySets":
            case "addPolicySets":
            case "updatePolicySets":
            case "deletePolicySets":
                return "receivePolicySetStatus";
            default:
                return operation + "Response";
        }
    }
}
