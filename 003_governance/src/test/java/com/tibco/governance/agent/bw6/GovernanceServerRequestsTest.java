/*
 * Runs each governance-server request against a real agent over JMS. start() boots an embedded
 * broker, sets the system properties the agent reads, wires the agent singletons in bootstrap
 * order and opens the server side: a producer to the agent's queue and a consumer on the reply
 * queue. Every test talks through request(), which sends a text message with an operation property
 * and then calls receive(). receive() waits for the reply with the named operation and records the
 * others in skipped. All tests share the agent singletons and one JMS session, so each test
 * removes what it adds, and stop() tears everything down in reverse order.
 */
package com.tibco.governance.agent.bw6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tibco.governance.agent.AgentComponentContext;
import com.tibco.governance.agent.GovernanceAgentConstants;
import com.tibco.governance.agent.action.Action;
import com.tibco.governance.agent.action.ActionConfiguration;
import com.tibco.governance.agent.action.ActionConfigurationProcessor;
import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.bw6.sharedresource.SharedResourceProviderImpl;
import com.tibco.governance.agent.bw6.transport.JMSTransport;
import com.tibco.governance.agent.core.GovernanceAgentImpl;
import com.tibco.governance.agent.core.PolicyProcessorImpl;
import com.tibco.governance.agent.core.SharedResourceProcessor;
import com.tibco.governance.agent.event.Event;
import com.tibco.governance.agent.pdp.PolicyDecisionPointImpl;
import com.tibco.governance.agent.prs.PolicyRuntimeStoreImpl;
import com.tibco.tns.xsd.governance.agent.listener.x2011.ReceiveAgentStatusInDocument;
import com.tibco.tns.xsd.governance.agent.listener.x2011.ReceivePolicySetStatusInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.ActionConfigurationType;
import com.tibco.tns.xsd.governance.agent.x2011.AddOrUpdateAgentPropertiesInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.AddOrUpdatePEHStagesInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.AddPEHGovernedObjectKeysInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.ConfigurationType;
import com.tibco.tns.xsd.governance.agent.x2011.DeletePolicySetsInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.ExecutionLocationType;
import com.tibco.tns.xsd.governance.agent.x2011.GetAgentPropertiesOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetEnforcedActionsOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPEHGovernedObjectKeysOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPEHStagesInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPEHStagesOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPoliciesOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPolicySetsOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GovernedObjectKeysType;
import com.tibco.tns.xsd.governance.agent.x2011.MergeCardinalityEnum;
import com.tibco.tns.xsd.governance.agent.x2011.MergePlacementEnum;
import com.tibco.tns.xsd.governance.agent.x2011.PEHStageRecordType;
import com.tibco.tns.xsd.governance.agent.x2011.PolicySetType;
import com.tibco.tns.xsd.governance.agent.x2011.PolicySetsInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.PolicyType;
import com.tibco.tns.xsd.governance.agent.x2011.RemovePEHGovernedObjectKeysInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.RemovePEHStagesInDocument;
import com.tibco.tns.xsd.governance.x2011.NameValuePairType;
import com.tibco.tns.xsd.governance.x2011.StatusEnum;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.jms.Connection;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.MessageProducer;
import javax.jms.Session;
import javax.jms.TextMessage;
import javax.xml.namespace.QName;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Governance-server requests over JMS and the status pushes: an embedded broker on a free localhost
 * port, the agent core, GovernanceAgentService and JMSTransport joined as GovernanceAgentBootstrapper joins them,
 * and a governance server that sends each request with its operation property and waits for the reply.
 */
public class GovernanceServerRequestsTest {

    /**
     * Agent schema namespace, used as the default namespace of the hand-written request bodies.
     */
    private static final String NS = "http://xsd.tns.tibco.com/governance/agent/2011";
    /**
     * This QName is TestActionManager's name and also the processor name and merge key of the
     * action in policySets(), so the action configuration refers to the manager registered in
     * start().
     */
    private static final QName ACTION_MANAGER = new QName("http://xsd.tns.tibco.com/governance/policy/action/2009", "TestAction");

    /**
     * These fields are static because start() builds them once for all tests. The single session
     * both sends and receives, which works because the tests run one at a time and each request
     * waits for its reply.
     */
    private static BrokerService broker;
    private static Connection server;
    private static Session session;
    private static MessageProducer toAgent;
    private static MessageConsumer fromAgent;
    /**
     * A single instance, so stop() unregisters the same object that start() registered.
     */
    private static final TestActionManager actionManager = new TestActionManager();
    /** Operations of the agent's messages that a request skipped while waiting for its reply. */
    private static final List<String> skipped = new ArrayList<String>();

    @BeforeClass
    public static void start() throws Exception {
        // Set before any agent component starts, so the slf4j simple logger, if it is the binding
        // in use, prints only warnings.
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "warn");
        broker = new BrokerService();
        // No persistence and no JMX, so the queues live only in memory for this run.
        broker.setPersistent(false);
        broker.setUseJmx(false);
        // Port 0 lets the system pick a free port; the real address is read back after the broker
        // starts.
        broker.addConnector("tcp://localhost:0");
        broker.start();
        String url = broker.getTransportConnectors().get(0).getConnectUri().toString();
        // D, S and N make up the agent id, which the status reply must show as
        // Domain=D,AppSpace=S,AppNode=N. They are also the suffix of the agent queue name that the
        // server side uses.
        System.setProperty("bw.domain", "D");
        System.setProperty("bw.appspace", "S");
        System.setProperty("bw.appnode", "N");
        System.setProperty("osgi.configuration.area", Files.createTempDirectory("osgi").toString());
        System.setProperty("bw.governance.jms.server.url", url);
        System.setProperty("bw.governance.jms.server.username", "admin");
        System.setProperty("bw.governance.jms.server.password", "admin");
        // The receiver prefix governance.agent followed by .D.S.N gives governance.agent.D.S.N,
        // the queue the server side sends requests to; governance.pd is the queue it reads replies
        // and pushes from.
        System.setProperty("bw.governance.jms.queue.receiver.name.prefix", "governance.agent");
        System.setProperty("bw.governance.jms.queue.sender.name", "governance.pd");

        // GovernanceAgentBootstrapper.initialize: environment, core agent, actions, service, transport, reporter
        GovernanceAgentEnvironment environment = GovernanceAgentEnvironment.getInstance();
        // The environment is initialized first, because the context below takes the agent id and
        // work area from it.
        environment.initialize();
        AgentComponentContext context = new AgentComponentContext();
        context.setComponentName("BusinessWorks 6 Governance Agent");
        context.setGovernanceAgentId(environment.getGovernanceAgentId());
        context.setWorkArea(environment.getWorkareaFolder());
        GovernanceAgentImpl agent = GovernanceAgentImpl.getInstance();
        // The core agent gets its context before the runtime store and the policy processor are
        // registered with it, and each of those is initialized before it is registered.
        agent.initialize(context);
        PolicyRuntimeStoreImpl prs = PolicyRuntimeStoreImpl.getInstance();
        prs.initialize(context);
        agent.registerPolicyRuntimeStore(prs);
        PolicyProcessorImpl policyProcessor = PolicyProcessorImpl.getInstance();
        policyProcessor.initialize(context);
        agent.registerPolicyProcessor(policyProcessor);
        PolicyDecisionPointImpl pdp = PolicyDecisionPointImpl.getInstance();
        pdp.initialize();
        // The decision point and the shared-resource processor are both configuration processors
        // of the policy processor; the action manager is then registered with the decision point.
        policyProcessor.registerConfigurationProcessor(pdp);
        SharedResourceProcessor srp = SharedResourceProcessor.getInstance();
        srp.initialize();
        srp.setSharedResourceProvider(SharedResourceProviderImpl.getInstance());
        policyProcessor.registerConfigurationProcessor(srp);
        pdp.registerActionManager(actionManager);
        GovernanceAgentService.getInstance().initialize();
        // Transport initialize reports success as a boolean, so a failed transport set-up stops
        // the whole class here.
        assertTrue(JMSTransport.getInstance().initialize());
        // The status reporter is set only after the service and the transport are up, which gives
        // status pushes, such as the one the last test triggers, a way out.
        agent.setAgentStatusReporter(GovernanceAgentService.getInstance());

        server = new ActiveMQConnectionFactory(url).createConnection();
        session = server.createSession(false, Session.AUTO_ACKNOWLEDGE);
        toAgent = session.createProducer(session.createQueue("governance.agent.D.S.N"));
        fromAgent = session.createConsumer(session.createQueue("governance.pd"));
        // A JMS connection delivers nothing to its consumers until it is started.
        server.start();
    }

    @AfterClass
    public static void stop() throws Exception {
        // GovernanceAgentBootstrapper.destroy: transport, actions, core agent in reverse order
        JMSTransport.getInstance().destroy();
        PolicyDecisionPointImpl pdp = PolicyDecisionPointImpl.getInstance();
        pdp.unregisterActionManager(actionManager);
        PolicyProcessorImpl policyProcessor = PolicyProcessorImpl.getInstance();
        SharedResourceProcessor srp = SharedResourceProcessor.getInstance();
        GovernanceAgentImpl agent = GovernanceAgentImpl.getInstance();
        // Each configuration processor is unregistered by name before it is destroyed. The policy
        // processor and the runtime store follow the same way, and the core agent comes last.
        policyProcessor.unregisterConfigurationProcessor(pdp.getName());
        pdp.destroy();
        policyProcessor.unregisterConfigurationProcessor(srp.getName());
        srp.destroy();
        agent.unregisterPolicyProcessor(policyProcessor.getName());
        policyProcessor.destroy();
        agent.unregisterPolicyRuntimeStore(PolicyRuntimeStoreImpl.getInstance().getName());
        PolicyRuntimeStoreImpl.getInstance().destroy();
        agent.destroy();
        // The client connection is closed before the broker stops.
        server.close();
        broker.stop();
    }

    /**
     * savePolicySets is followed by waiting for the receivePolicySetStatus push rather than a
     * response named after the request, and that push must report ENFORCED. Later queries find
     * ps1, its policy p1 and its action a1. After deletePolicySets, both the push and a
     * getPolicySetStatus query report DELETED, so no ps1 is left for the other tests.
     */
    @Test
    public void policySetsAreSavedQueriedAndDeleted() throws Exception {
        // the status push after a set from the governance server is processed
        assertEquals(StatusEnum.ENFORCED, policySetStatus(request("savePolicySets", policySets().toString(), "receivePolicySetStatus")));

        GetPolicySetsOutDocument sets = GetPolicySetsOutDocument.Factory.parse(
                request("getPolicySets", "<getPolicySetsIn xmlns='" + NS + "'><policySetId>ps1</policySetId></getPolicySetsIn>", "getPolicySetsResponse"));
        assertEquals("ps1", sets.getGetPolicySetsOut().getPolicySetArray(0).getPolicySetId());
        assertEquals(StatusEnum.ENFORCED, policySetStatus(request("getPolicySetStatus",
                "<getPolicySetStatusIn xmlns='" + NS + "'><policySetId>ps1</policySetId></getPolicySetStatusIn>", "receivePolicySetStatus")));
        GetEnforcedActionsOutDocument actions = GetEnforcedActionsOutDocument.Factory.parse(request("getEnforcedActions",
                "<getEnforcedActionsIn xmlns='" + NS + "'><policySetId>ps1</policySetId></getEnforcedActionsIn>", "getEnforcedActionsResponse"));
        // a1 is the id of the action configuration nested in policySets(), not the id of the
        // policy.
        assertEquals("a1", actions.getGetEnforcedActionsOut().getEnforcedActionArray(0).getActionId());
        GetPoliciesOutDocument policies = GetPoliciesOutDocument.Factory.parse(request("getPolicies",
                "<getPoliciesIn xmlns='" + NS + "'><policySetId>ps1</policySetId></getPoliciesIn>", "getPoliciesResponse"));
        assertEquals("p1", policies.getGetPoliciesOut().getPolicyArray(0).getPolicyId());

        DeletePolicySetsInDocument delete = DeletePolicySetsInDocument.Factory.newInstance();
        delete.addNewDeletePolicySetsIn().addPolicySetId("ps1");
        assertEquals(StatusEnum.DELETED, policySetStatus(request("deletePolicySets", delete.toString(), "receivePolicySetStatus")));
        // The status query still answers for ps1 after deletion, now with DELETED.
        assertEquals(StatusEnum.DELETED, policySetStatus(request("getPolicySetStatus",
                "<getPolicySetStatusIn xmlns='" + NS + "'><policySetId>ps1</policySetId></getPolicySetStatusIn>", "receivePolicySetStatus")));
    }

    /**
     * Each request waits for its reply even when the content is ignored. That makes the add finish
     * before the first get, and the remove finish before the second get.
     */
    @Test
    public void agentPropertiesAreAddedReadAndRemoved() throws Exception {
        AddOrUpdateAgentPropertiesInDocument add = AddOrUpdateAgentPropertiesInDocument.Factory.newInstance();
        NameValuePairType pair = add.addNewAddOrUpdateAgentPropertiesIn().addNewNameValuePairs().addNewNameValuePair();
        pair.setName("site");
        pair.setStringValue("A");
        request("addOrUpdateAgentProperties", add.toString(), "addOrUpdateAgentPropertiesResponse");
        String get = "<getAgentPropertiesIn xmlns='" + NS + "'><name>site</name></getAgentPropertiesIn>";
        assertEquals("A", GetAgentPropertiesOutDocument.Factory.parse(request("getAgentProperties", get, "getAgentPropertiesResponse"))
                .getGetAgentPropertiesOut().getNameValuePairs().getNameValuePairArray(0).getStringValue());
        request("removeAgentProperties", "<removeAgentPropertiesIn xmlns='" + NS + "'><name>site</name></removeAgentPropertiesIn>",
                "removeAgentPropertiesResponse");
        // getNameValuePairs() is read without a null check, so after removal the reply must still
        // hold that element, with zero pairs.
        assertEquals(0, GetAgentPropertiesOutDocument.Factory.parse(request("getAgentProperties", get, "getAgentPropertiesResponse"))
                .getGetAgentPropertiesOut().getNameValuePairs().sizeOfNameValuePairArray());
    }

    @Test
    public void pehStagesAreAddedReadAndRemoved() throws Exception {
        AddOrUpdatePEHStagesInDocument add = AddOrUpdatePEHStagesInDocument.Factory.newInstance();
        // fillStage gives the add and the remove identical records, so the remove names exactly
        // the record that was added.
        fillStage(add.addNewAddOrUpdatePEHStagesIn().addNewPehStageRecord());
        request("addOrUpdatePEHStages", add.toString(), "addOrUpdatePEHStagesResponse");
        GetPEHStagesInDocument get = GetPEHStagesInDocument.Factory.newInstance();
        // The query sets only host and point; the expected count of 1 assumes no other stage
        // record exists for that host and point.
        PEHStageRecordType query = get.addNewGetPEHStagesIn().addNewPehStageRecord();
        query.setPolicyEnforcementHost(ActionConstants.PEP_PIPELINE);
        query.setPolicyEnforcementPoint("serviceFaultFlow");
        assertEquals(1, GetPEHStagesOutDocument.Factory.parse(request("getPEHStages", get.toString(), "getPEHStagesResponse"))
                .getGetPEHStagesOut().sizeOfPehStageRecordArray());
        RemovePEHStagesInDocument remove = RemovePEHStagesInDocument.Factory.newInstance();
        fillStage(remove.addNewRemovePEHStagesIn().addNewPehStageRecord());
        request("removePEHStages", remove.toString(), "removePEHStagesResponse");
        assertEquals(0, GetPEHStagesOutDocument.Factory.parse(request("getPEHStages", get.toString(), "getPEHStagesResponse"))
                .getGetPEHStagesOut().sizeOfPehStageRecordArray());
    }

    @Test
    public void governedObjectKeysAreAddedReadAndRemoved() throws Exception {
        AddPEHGovernedObjectKeysInDocument add = AddPEHGovernedObjectKeysInDocument.Factory.newInstance();
        // The same host and key name are added and then removed; keyNames() collects the names
        // across all key groups of the reply.
        fillKey(add.addNewAddPEHGovernedObjectKeysIn().addNewGovernedObjectKeys());
        request("addPEHGovernedObjectKeys", add.toString(), "addPEHGovernedObjectKeysResponse");
        assertTrue(keyNames().contains("operation"));
        RemovePEHGovernedObjectKeysInDocument remove = RemovePEHGovernedObjectKeysInDocument.Factory.newInstance();
        fillKey(remove.addNewRemovePEHGovernedObjectKeysIn().addNewGovernedObjectKeys());
        request("removePEHGovernedObjectKeys", remove.toString(), "removePEHGovernedObjectKeysResponse");
        assertFalse(keyNames().contains("operation"));
    }

    @Test
    public void malformedRequestsAreLoggedAndTheListenerKeepsServing() throws Exception {
        // This message has no operation property. The next one has the property but truncated XML.
        toAgent.send(session.createTextMessage("<getAgentStatusIn xmlns='" + NS + "'/>")); // no operation property
        TextMessage malformed = session.createTextMessage("<getPolicySetsIn");
        malformed.setStringProperty("operation", "getPolicySets");
        toAgent.send(malformed);
        // Cleared only after the bad messages are sent, so any reply they cause while the valid
        // request waits is recorded here.
        skipped.clear();
        request("getAgentStatus", "<getAgentStatusIn xmlns='" + NS + "'/>", "receiveAgentStatus");
        // The valid reply arriving shows that the listener survived both bad messages, and the
        // truncated one must not have produced a getPolicySetsResponse.
        assertFalse(skipped.contains("getPolicySetsResponse"));
    }

    @Test
    public void agentStatusIsAnsweredAndPushedAsReceiveAgentStatus() throws Exception {
        // getAgentStatus is answered with a receiveAgentStatus message whose event is Ping.
        ReceiveAgentStatusInDocument ping = ReceiveAgentStatusInDocument.Factory.parse(
                request("getAgentStatus", "<getAgentStatusIn xmlns='" + NS + "'/>", "receiveAgentStatus"));
        assertEquals("Ping", ping.getReceiveAgentStatusIn().getEvent());
        assertEquals("Domain=D,AppSpace=S,AppNode=N", ping.getReceiveAgentStatusIn().getGovernanceAgentId());

        // the agent opening for business pushes its status through GovernanceAgentService.sendAgentStatus
        GovernanceAgentImpl.getInstance().handleEvent(
                new Event("System", "AgentOpenForBusiness", GovernanceAgentConstants.GOVERNANCE_AGENT_COMPONENT_ID));
        ReceiveAgentStatusInDocument open = ReceiveAgentStatusInDocument.Factory.parse(receive("receiveAgentStatus"));
        assertEquals("Start", open.getReceiveAgentStatusIn().getEvent());
    }

    /** Sends one request with its operation property and returns the text of the reply named replyOperation. */
    private static String request(String operation, String body, String replyOperation) throws Exception {
        TextMessage message = session.createTextMessage(body);
        message.setStringProperty("operation", operation);
        toAgent.send(message);
        return receive(replyOperation);
    }

    private static String receive(String replyOperation) throws Exception {
        // One ten-second deadline covers every message read in this call, not each read
        // separately.
        long end = System.currentTimeMillis() + 10000;
        // receive(0) would block with no timeout, so the remaining time is clamped to at least 1
        // ms. With 250 ms left the wait is 250 ms; once past the deadline it is 1 ms, and a null
        // result ends the loop.
        for (Message reply; (reply = fromAgent.receive(Math.max(1, end - System.currentTimeMillis()))) != null;) {
            if (replyOperation.equals(reply.getStringProperty("operation"))) {
                return ((TextMessage) reply).getText();
            }
            // A non-matching reply is consumed, so it is lost to later calls. Only its operation
            // name, possibly null, is kept in skipped.
            skipped.add(reply.getStringProperty("operation"));
        }
        // Reached when the deadline passes without a reply that carries replyOperation.
        throw new AssertionError("no " + replyOperation + " from the agent");
    }

    private static StatusEnum.Enum policySetStatus(String receivePolicySetStatus) throws Exception {
        // Reads the status of the single policySet in a receivePolicySetStatus message.
        return ReceivePolicySetStatusInDocument.Factory.parse(receivePolicySetStatus).getReceivePolicySetStatusIn().getPolicySet().getStatus();
    }

    private static List<String> keyNames() throws Exception {
        List<String> names = new ArrayList<String>();
        GetPEHGovernedObjectKeysOutDocument keys = GetPEHGovernedObjectKeysOutDocument.Factory.parse(request("getPEHGovernedObjectKeys",
                "<getPEHGovernedObjectKeysIn xmlns='" + NS + "'/>", "getPEHGovernedObjectKeysResponse"));
        // Flattens the names of every key group in the reply, whatever host they belong to.
        for (GovernedObjectKeysType key : keys.getGetPEHGovernedObjectKeysOut().getGovernedObjectKeysArray()) {
            names.addAll(Arrays.asList(key.getGovernedObjectKeyNameArray()));
        }
        return names;
    }

    private static void fillStage(PEHStageRecordType record) {
        record.setPolicyEnforcementHost(ActionConstants.PEP_PIPELINE);
        record.setPolicyEnforcementHostSection("default");
        record.setPolicyEnforcementPoint("serviceFaultFlow");
        record.setActionExecutionStage("log");
        record.setStageSequenceNumber(1);
        record.setActionExecutionInterval("middle");
        record.setIntervalSequenceNumber(2);
    }

    private static void fillKey(GovernedObjectKeysType keys) {
        keys.setPolicyEnforcementHost(ActionConstants.PEP_PIPELINE);
        keys.addGovernedObjectKeyName("operation");
    }

    /** A policy set as the governance server sends it: one policy on uri==/orders with one action on http serviceInFlow. */
    private static PolicySetsInDocument policySets() {
        PolicySetsInDocument document = PolicySetsInDocument.Factory.newInstance();
        PolicySetType policySet = document.addNewPolicySetsIn().addNewPolicySet();
        policySet.setPolicySetId("ps1");
        policySet.setName("ps1");
        policySet.setRevisionNumber(1);
        policySet.setDistributorId("PolicyDirector");
        PolicyType policy = policySet.addNewPolicy();
        policy.setPolicyId("p1");
        policy.setName("p1");
        policy.setRevisionNumber(1);
        policy.setActivated(true);
        policy.setPolicyProcessorName(GovernanceAgentConstants.POLICY_PROCESSOR_ID);
        policy.addNewGovernedObjects().addNewGovernedObject().setName("uri==/orders");
        // The action configuration is nested inside this PolicyDecisionPoint configuration rather
        // than placed directly under the policy.
        ConfigurationType pdpConfiguration = policy.addNewConfigurations().addNewConfiguration();
        pdpConfiguration.setConfigurationId("c1");
        pdpConfiguration.setConfigurationType("PolicyDecisionPoint");
        pdpConfiguration.setConfigurationProcessorName(GovernanceAgentConstants.POLICY_DECISION_POINT_ID);
        pdpConfiguration.setRevisionNumber(1);
        // changeType swaps the element's schema type to ActionConfigurationType and returns the
        // object to use from then on; the setters below act on that returned object.
        ActionConfigurationType action = (ActionConfigurationType) pdpConfiguration.addNewConfigurations()
                .addNewConfiguration().changeType(ActionConfigurationType.type);
        action.setConfigurationId("a1");
        action.setConfigurationType("Action");
        action.setConfigurationProcessorName(ACTION_MANAGER);
        action.setRevisionNumber(1);
        action.setConfigurationXML("<p/>");
        action.setMergeKey(ACTION_MANAGER);
        action.setMergeCardinality(MergeCardinalityEnum.SINGLETON_IN_PEP);
        action.setMergePlacement(MergePlacementEnum.FIRST_IN_INTERVAL);
        ExecutionLocationType location = action.addNewExecutionLocations().addNewExecutionLocation();
        location.setPolicyEnforcementHost(ActionConstants.PEP_HTTP);
        location.setPolicyEnforcementHostSection("default");
        location.setPolicyEnforcementPoint("serviceInFlow");
        location.setActionExecutionStage("authorization");
        location.setActionExecutionInterval("middle");
        return document;
    }

    /**
     * Every method is empty or returns null, so executing the action does nothing, and the tests
     * check only what the agent stores and reports.
     */
    private static class TestActionManager implements ActionConfigurationProcessor {
        public QName getName() {
            return ACTION_MANAGER;
        }

        public void initialize() {
        }

        public void destroy() {
        }

        public Action createAction(ActionConfiguration actionConfiguration) {
            return null;
        }

        public void addAction(String actionId, Action action) {
        }

        public void removeAction(String actionId) {
        }

        public void executeAction(String actionId, ActionContext actionContext) {
        }
    }
}
