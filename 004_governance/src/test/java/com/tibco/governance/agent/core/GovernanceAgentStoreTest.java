/*
 * Drives the agent core end to end on a store kept in a new temporary directory for each test.
 * setUp creates that directory, and start() initializes the singleton agent, runtime store, policy
 * processor, decision point and shared-resource processor and wires them together; tearDown calls
 * stop(), which unregisters and destroys them. Tests push XML-bean request documents through
 * GovernanceAgentImpl. They then check what the store and agent return, the statuses Reporter
 * appends to _statuses, the ids TestActionManager appends to _createdActions, and the actions the
 * decision point returns for a uri. Because the components are singletons, start() and stop()
 * always run as a pair around each test.
 */
package com.tibco.governance.agent.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tibco.governance.agent.AgentComponentContext;
import com.tibco.governance.agent.AgentStatusReporter;
import com.tibco.governance.agent.GovernanceAgentConstants;
import com.tibco.governance.agent.action.Action;
import com.tibco.governance.agent.action.ActionConfiguration;
import com.tibco.governance.agent.action.ActionConfigurationProcessor;
import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionInformation;
import com.tibco.governance.agent.model.prs.PolicySet;
import com.tibco.governance.agent.pdp.PolicyDecisionPointImpl;
import com.tibco.governance.agent.prs.PolicyRuntimeStoreImpl;
import com.tibco.tns.xsd.governance.agent.listener.x2011.ReceiveAgentStatusInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.ActionConfigurationType;
import com.tibco.tns.xsd.governance.agent.x2011.AddOrUpdateAgentPropertiesInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.AddOrUpdatePEHStagesInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.AddPEHGovernedObjectKeysInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.ConfigurationType;
import com.tibco.tns.xsd.governance.agent.x2011.DeletePolicySetsInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.ExecutionLocationType;
import com.tibco.tns.xsd.governance.agent.x2011.GetAgentPropertiesInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPEHGovernedObjectKeysInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPEHStagesInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPolicySetsInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GovernedObjectKeysType;
import com.tibco.tns.xsd.governance.agent.x2011.MergeCardinalityEnum;
import com.tibco.tns.xsd.governance.agent.x2011.MergePlacementEnum;
import com.tibco.tns.xsd.governance.agent.x2011.PEHStageRecordType;
import com.tibco.tns.xsd.governance.agent.x2011.PolicySetType;
import com.tibco.tns.xsd.governance.agent.x2011.PolicySetsInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.PolicyType;
import com.tibco.tns.xsd.governance.agent.x2011.RemoveAgentPropertiesInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.RemovePEHGovernedObjectKeysInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.RemovePEHStagesInDocument;
import com.tibco.tns.xsd.governance.x2011.NameValuePairType;
import com.tibco.tns.xsd.governance.x2011.PolicySetStatusType;
import com.tibco.tns.xsd.governance.x2011.StatusEnum;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The agent core joined as 003's GovernanceAgentBootstrapper joins it, on a store in a temporary
 * work area.
 */
public class GovernanceAgentStoreTest {

	/**
	 * Serves as the processor name and merge key on the action built by policySets(), and as the
	 * name TestActionManager reports. The tests expect saving that action to reach
	 * TestActionManager.createAction, which relies on these names being equal.
	 */
	private static final QName ACTION_MANAGER = new QName("http://xsd.tns.tibco.com/governance/policy/action/2009", "TestAction");

	/**
	 * Set once per test in setUp and kept across the extra stop() and start() in
	 * everythingIsFoundAgainAfterRestart, so the restarted store opens the same directory.
	 */
	private File _workArea;
	/**
	 * Each status set the agent reports is appended in call order, and lastStatus() reads the
	 * final element. If one call carries several statuses, their order comes from that set's
	 * iteration.
	 */
	private final List<PolicySetStatusType> _statuses = new ArrayList<PolicySetStatusType>();
	/**
	 * Gets one id per createAction call, so a repeated id would mean the same action was created
	 * twice.
	 */
	private final List<String> _createdActions = new ArrayList<String>();

	@Before
	public void setUp() throws Exception {
		// A fresh, empty directory per test, so the store starts without data written by earlier
		// tests.
		_workArea = Files.createTempDirectory("prs").toFile();
		start();
	}

	@After
	public void tearDown() throws Exception {
		stop();
	}

	@Test
	public void savedPolicySetIsStoredReportedAndEnforced() throws Exception {
		// Revision 1 with action body <p/>: one policy on uri==/orders carrying one action, a1.
		GovernanceAgentImpl.getInstance().savePolicySets(policySets(1, "<p/>"));

		List<PolicySet> stored = PolicyRuntimeStoreImpl.getInstance().getPolicySets("ps1", null, null);
		assertEquals(1, stored.size());
		assertEquals(StatusEnum.ENFORCED, lastStatus().getPolicySet().getStatus());
		// Exactly one createAction call, for a1, shows that the save handed the action to the
		// manager once.
		assertEquals(Collections.singletonList("a1"), _createdActions);
		assertEquals("a1", actionsFor("/orders").get(0).getActionId());
		// A uri the governed object does not name yields no actions; actionsFor turns a null
		// answer into an empty list so size() works.
		assertEquals(0, actionsFor("/other").size());
	}

	@Test
	public void updateNeedsHigherRevisionAndDeleteRemovesAll() throws Exception {
		GovernanceAgentImpl agent = GovernanceAgentImpl.getInstance();
		agent.savePolicySets(policySets(1, "<p/>"));
		// Revision 2 with a new body must replace revision 1 in the store, in the enforced
		// configuration and in the decision point.
		agent.savePolicySets(policySets(2, "<p2/>"));
		assertEquals(2L, PolicyRuntimeStoreImpl.getInstance().getPolicySets("ps1", null, null).get(0).getRevisionNumber());
		// Reads enforced configurations for ps1 with a1 as the fourth argument and every other
		// argument null, and expects the body from revision 2.
		assertEquals("<p2/>", PolicyRuntimeStoreImpl.getInstance()
				.getEnforcedConfigurations("ps1", null, null, "a1", null, null, null, null, null).get(0).getConfigurationXML());
		assertEquals("a1", actionsFor("/orders").get(0).getActionId());

		// Resending revision 1 after revision 2 must leave revision 2 stored: a lower revision
		// does not overwrite.
		agent.savePolicySets(policySets(1, "<p/>"));
		assertEquals(2L, PolicyRuntimeStoreImpl.getInstance().getPolicySets("ps1", null, null).get(0).getRevisionNumber());

		DeletePolicySetsInDocument delete = DeletePolicySetsInDocument.Factory.newInstance();
		delete.addNewDeletePolicySetsIn().addPolicySetId("ps1");
		// Deleting by id must clear the store, the pending actions to execute and the decision
		// point's answer, and must report DELETED.
		agent.deletePolicySets(delete);
		assertTrue(PolicyRuntimeStoreImpl.getInstance().getPolicySets("ps1", null, null).isEmpty());
		assertEquals(StatusEnum.DELETED, lastStatus().getPolicySet().getStatus());
		assertTrue(PolicyRuntimeStoreImpl.getInstance().getActionsToExecute("ps1", null).isEmpty());
		assertEquals(0, actionsFor("/orders").size());
	}

	@Test
	public void agentPropertiesStagesAndKeysAreAddedReadAndRemoved() throws Exception {
		GovernanceAgentImpl agent = GovernanceAgentImpl.getInstance();
		// Adds property site=A, one stage record for the pipeline host, and the key name operation
		// for the same host.
		addAgentData();
		assertEquals("A", agent.getAgentProperties(propertyQuery())
				.getGetAgentPropertiesOut().getNameValuePairs().getNameValuePairArray(0).getStringValue());
		assertEquals(1, agent.getPEHStages(stageQuery()).getGetPEHStagesOut().sizeOfPehStageRecordArray());
		// Three key entries come back although only one was added here, so the agent already holds
		// entries of its own.
		assertEquals(3, agent.getPEHGovernedObjectKeys(keyQuery())
				.getGetPEHGovernedObjectKeysOut().sizeOfGovernedObjectKeysArray());
		// The cache lists uri before operation: the added name follows the key already present for
		// the pipeline host.
		assertEquals(java.util.Arrays.asList("uri", "operation"),
				GovernanceAgentCache.getInstance().getGovernedObjKeyList(ActionConstants.PEP_PIPELINE));

		RemoveAgentPropertiesInDocument removeProperties = RemoveAgentPropertiesInDocument.Factory.newInstance();
		removeProperties.addNewRemoveAgentPropertiesIn().addName("site");
		agent.removeAgentProperties(removeProperties);
		RemovePEHStagesInDocument removeStages = RemovePEHStagesInDocument.Factory.newInstance();
		// Reuses fillStage so that the removal request names exactly the record that was added.
		fillStage(removeStages.addNewRemovePEHStagesIn().addNewPehStageRecord());
		agent.removePEHStages(removeStages);
		RemovePEHGovernedObjectKeysInDocument removeKeys = RemovePEHGovernedObjectKeysInDocument.Factory.newInstance();
		fillKey(removeKeys.addNewRemovePEHGovernedObjectKeysIn().addNewGovernedObjectKeys());
		agent.removePEHGovernedObjectKeys(removeKeys);

		// No pairs come back once site is removed, so the empty query finds nothing else.
		assertEquals(0, agent.getAgentProperties(propertyQuery())
				.getGetAgentPropertiesOut().getNameValuePairs().sizeOfNameValuePairArray());
		assertEquals(0, agent.getPEHStages(stageQuery()).getGetPEHStagesOut().sizeOfPehStageRecordArray());
		// Only operation is gone from the cache; removing keys leaves uri in place.
		assertEquals(Collections.singletonList("uri"),
				GovernanceAgentCache.getInstance().getGovernedObjKeyList(ActionConstants.PEP_PIPELINE));
	}

	@Test
	public void everythingIsFoundAgainAfterRestart() throws Exception {
		GovernanceAgentImpl.getInstance().savePolicySets(policySets(1, "<p/>"));
		addAgentData();
		// Tears down every component but keeps _workArea, so the start() below rebuilds from what
		// was written.
		stop();
		// Cleared so the next assertion counts only the actions created during the restart, not
		// during the save above.
		_createdActions.clear();
		start();

		GovernanceAgentImpl agent = GovernanceAgentImpl.getInstance();
		assertEquals(1, PolicyRuntimeStoreImpl.getInstance().getPolicySets("ps1", null, null).size());
		// start() registers TestActionManager last, and a1 is already recreated when start()
		// returns, so the reloaded action reaches the manager by the time the manager is
		// registered.
		assertEquals(Collections.singletonList("a1"), _createdActions);
		assertEquals("a1", actionsFor("/orders").get(0).getActionId());
		assertEquals("A", agent.getAgentProperties(propertyQuery())
				.getGetAgentPropertiesOut().getNameValuePairs().getNameValuePairArray(0).getStringValue());
		assertEquals(1, agent.getPEHStages(stageQuery()).getGetPEHStagesOut().sizeOfPehStageRecordArray());
		assertEquals(java.util.Arrays.asList("uri", "operation"),
				GovernanceAgentCache.getInstance().getGovernedObjKeyList(ActionConstants.PEP_PIPELINE));
	}

	@Test
	public void policyWithTwoConfigurationsIsReportedWhole() throws Exception {
		PolicySetsInDocument document = policySets(1, "<p/>");
		PolicyType policy = document.getPolicySetsIn().getPolicySetArray(0).getPolicyArray(0);
		ConfigurationType second = policy.getConfigurations().addNewConfiguration();
		// XmlObject.set copies the first configuration's content, including its nested action,
		// into the new element; the lines below then give the copy its own ids.
		second.set(policy.getConfigurations().getConfigurationArray(0));
		second.setConfigurationId("c2");
		ActionConfigurationType action = (ActionConfigurationType) second.getConfigurations().getConfigurationArray(0);
		action.setConfigurationId("a2");
		// The copy also gets its own merge key and LAST_IN_INTERVAL placement, so it differs from
		// a1 in key as well as in id.
		action.setMergeKey(new QName(ACTION_MANAGER.getNamespaceURI(), "OtherAction"));
		action.setMergePlacement(MergePlacementEnum.LAST_IN_INTERVAL);
		GovernanceAgentImpl agent = GovernanceAgentImpl.getInstance();
		agent.savePolicySets(document);

		assertEquals(StatusEnum.ENFORCED, lastStatus().getPolicySet().getStatus());
		GetPolicySetsInDocument query = GetPolicySetsInDocument.Factory.newInstance();
		query.addNewGetPolicySetsIn().setPolicySetId("ps1");
		// Reading the set back must return both configurations of p1, not just the first.
		assertEquals(2, agent.getPolicySets(query).getGetPolicySetsOut().getPolicySetArray(0).getPolicyArray(0)
				.getConfigurations().sizeOfConfigurationArray());
	}

	@Test
	public void actionInALaterAddedIntervalIsMerged() throws Exception {
		GovernanceAgentImpl agent = GovernanceAgentImpl.getInstance();
		agent.savePolicySets(policySets(1, "<p/>"));
		AddOrUpdatePEHStagesInDocument stages = AddOrUpdatePEHStagesInDocument.Factory.newInstance();
		PEHStageRecordType record = stages.addNewAddOrUpdatePEHStagesIn().addNewPehStageRecord();
		// Defines interval late for the http host's serviceInFlow point at stage authorization,
		// the place where a2 is aimed below.
		record.setPolicyEnforcementHost(ActionConstants.PEP_HTTP);
		record.setPolicyEnforcementHostSection("default");
		record.setPolicyEnforcementPoint("serviceInFlow");
		record.setActionExecutionStage("authorization");
		record.setStageSequenceNumber(2);
		record.setActionExecutionInterval("late");
		record.setIntervalSequenceNumber(4);
		agent.addOrUpdatePEHStages(stages);

		// Revision 1 is used again for a set that gets id ps2 and new policy and configuration ids
		// below, so it is saved alongside ps1 rather than over it.
		PolicySetsInDocument second = policySets(1, "<q/>");
		PolicySetType policySet = second.getPolicySetsIn().getPolicySetArray(0);
		policySet.setPolicySetId("ps2");
		policySet.getPolicyArray(0).setPolicyId("p2");
		ConfigurationType configuration = policySet.getPolicyArray(0).getConfigurations().getConfigurationArray(0);
		configuration.setConfigurationId("c2");
		ActionConfigurationType action = (ActionConfigurationType) configuration.getConfigurations().getConfigurationArray(0);
		action.setConfigurationId("a2");
		action.setMergeKey(new QName(ACTION_MANAGER.getNamespaceURI(), "OtherAction"));
		// Only a2's execution interval changes, to late; its host, section, point and stage stay
		// as policySets() set them.
		action.getExecutionLocations().getExecutionLocationArray(0).setActionExecutionInterval("late");
		agent.savePolicySets(second);

		// Both a1 in interval middle and a2 in interval late apply to /orders.
		assertEquals(2, actionsFor("/orders").size());
	}

	/** Boots the core agent in 003 bootstrapCoreAgent's order, then registers the action manager. */
	private void start() throws Exception {
		// The same context, carrying the work area and agent id, is passed to the agent, the store
		// and the policy processor.
		AgentComponentContext context = new AgentComponentContext();
		context.setComponentName("test agent");
		context.setGovernanceAgentId("agent1");
		context.setWorkArea(_workArea);
		GovernanceAgentImpl agent = GovernanceAgentImpl.getInstance();
		agent.initialize(context);
		// Each component is initialized before it is registered with the component that uses it:
		// the store and policy processor with the agent, and the decision point and
		// shared-resource processor with the policy processor.
		PolicyRuntimeStoreImpl prs = PolicyRuntimeStoreImpl.getInstance();
		prs.initialize(context);
		agent.registerPolicyRuntimeStore(prs);
		PolicyProcessorImpl policyProcessor = PolicyProcessorImpl.getInstance();
		policyProcessor.initialize(context);
		agent.registerPolicyProcessor(policyProcessor);
		PolicyDecisionPointImpl pdp = PolicyDecisionPointImpl.getInstance();
		pdp.initialize();
		policyProcessor.registerConfigurationProcessor(pdp);
		SharedResourceProcessor srp = SharedResourceProcessor.getInstance();
		srp.initialize();
		policyProcessor.registerConfigurationProcessor(srp);
		agent.setAgentStatusReporter(new Reporter());
		// The manager names itself ACTION_MANAGER through getName, matching the processor name on
		// every action policySets() builds.
		pdp.registerActionManager(new TestActionManager());
	}

	/** Tears down in 003 GovernanceAgentBootstrapper's order. */
	private void stop() {
		PolicyProcessorImpl policyProcessor = PolicyProcessorImpl.getInstance();
		PolicyDecisionPointImpl pdp = PolicyDecisionPointImpl.getInstance();
		SharedResourceProcessor srp = SharedResourceProcessor.getInstance();
		GovernanceAgentImpl agent = GovernanceAgentImpl.getInstance();
		// Unwinds start(): each configuration processor is unregistered by name before it is
		// destroyed. Then the policy processor and the store are unregistered from the agent
		// before their own destroy, and the agent is destroyed last.
		policyProcessor.unregisterConfigurationProcessor(pdp.getName());
		pdp.destroy();
		policyProcessor.unregisterConfigurationProcessor(srp.getName());
		srp.destroy();
		agent.unregisterPolicyProcessor(policyProcessor.getName());
		policyProcessor.destroy();
		agent.unregisterPolicyRuntimeStore(PolicyRuntimeStoreImpl.getInstance().getName());
		PolicyRuntimeStoreImpl.getInstance().destroy();
		agent.destroy();
	}

	/**
	 * Writes one agent property, one PEH stage record and one governed-object key name, each
	 * through its own agent call.
	 */
	private void addAgentData() throws Exception {
		GovernanceAgentImpl agent = GovernanceAgentImpl.getInstance();
		AddOrUpdateAgentPropertiesInDocument properties = AddOrUpdateAgentPropertiesInDocument.Factory.newInstance();
		NameValuePairType pair = properties.addNewAddOrUpdateAgentPropertiesIn().addNewNameValuePairs().addNewNameValuePair();
		pair.setName("site");
		pair.setStringValue("A");
		agent.addOrUpdateAgentProperties(properties);
		AddOrUpdatePEHStagesInDocument stages = AddOrUpdatePEHStagesInDocument.Factory.newInstance();
		fillStage(stages.addNewAddOrUpdatePEHStagesIn().addNewPehStageRecord());
		agent.addOrUpdatePEHStages(stages);
		AddPEHGovernedObjectKeysInDocument keys = AddPEHGovernedObjectKeysInDocument.Factory.newInstance();
		fillKey(keys.addNewAddPEHGovernedObjectKeysIn().addNewGovernedObjectKeys());
		agent.addPEHGovernedObjectKeys(keys);
	}

	/**
	 * Shared by add and remove so both name the same record: pipeline host, section default, point
	 * serviceFaultFlow, stage log at sequence 1, and interval middle at sequence 2.
	 */
	private static void fillStage(PEHStageRecordType record) {
		record.setPolicyEnforcementHost(ActionConstants.PEP_PIPELINE);
		record.setPolicyEnforcementHostSection("default");
		record.setPolicyEnforcementPoint("serviceFaultFlow");
		record.setActionExecutionStage("log");
		record.setStageSequenceNumber(1);
		record.setActionExecutionInterval("middle");
		record.setIntervalSequenceNumber(2);
	}

	/**
	 * Asks for no names; the tests expect the answer to contain the stored property site.
	 */
	private static GetAgentPropertiesInDocument propertyQuery() {
		GetAgentPropertiesInDocument query = GetAgentPropertiesInDocument.Factory.newInstance();
		query.addNewGetAgentPropertiesIn();
		return query;
	}

	private static GetPEHGovernedObjectKeysInDocument keyQuery() {
		GetPEHGovernedObjectKeysInDocument query = GetPEHGovernedObjectKeysInDocument.Factory.newInstance();
		query.addNewGetPEHGovernedObjectKeysIn();
		return query;
	}

	/**
	 * Filters only on host and point, leaving section, stage and interval unset, yet the record
	 * from fillStage is expected to match.
	 */
	private static GetPEHStagesInDocument stageQuery() {
		GetPEHStagesInDocument query = GetPEHStagesInDocument.Factory.newInstance();
		PEHStageRecordType record = query.addNewGetPEHStagesIn().addNewPehStageRecord();
		record.setPolicyEnforcementHost(ActionConstants.PEP_PIPELINE);
		record.setPolicyEnforcementPoint("serviceFaultFlow");
		return query;
	}

	/**
	 * Used for both add and remove, so removal targets exactly the name operation on the pipeline
	 * host.
	 */
	private static void fillKey(GovernedObjectKeysType keys) {
		keys.setPolicyEnforcementHost(ActionConstants.PEP_PIPELINE);
		keys.addGovernedObjectKeyName("operation");
	}

	private static List<ActionInformation> actionsFor(String uri) throws Exception {
		// The governed object in policySets() is written as uri==/orders, so this property decides
		// whether it applies.
		Map<QName, String> properties = Collections.singletonMap(new QName("uri"), uri);
		// Always asks at the http host, section default, point serviceInFlow, which is where
		// policySets() places its action.
		List<ActionInformation> actions = PolicyDecisionPointImpl.getInstance()
				.getActionsToExecute(ActionConstants.PEP_HTTP, "default", "serviceInFlow", properties);
		return actions == null ? Collections.<ActionInformation>emptyList() : actions;
	}

	private PolicySetStatusType lastStatus() {
		// With no status reported yet this is get(-1), which throws IndexOutOfBoundsException.
		return _statuses.get(_statuses.size() - 1);
	}

	/**
	 * A policy set as the governance server sends it: one policy on governed object uri==/orders,
	 * a PolicyDecisionPoint configuration holding one action placed on http serviceInFlow.
	 */
	private static PolicySetsInDocument policySets(long revision, String actionXml) {
		PolicySetsInDocument document = PolicySetsInDocument.Factory.newInstance();
		PolicySetType policySet = document.addNewPolicySetsIn().addNewPolicySet();
		policySet.setPolicySetId("ps1");
		policySet.setName("ps1");
		// The same revision goes on the set, the policy, the configuration and the action, so
		// saving revision 2 raises all four together.
		policySet.setRevisionNumber(revision);
		policySet.setDistributorId("PolicyDirector");
		PolicyType policy = policySet.addNewPolicy();
		policy.setPolicyId("p1");
		policy.setName("p1");
		policy.setRevisionNumber(revision);
		policy.setActivated(true);
		policy.setPolicyProcessorName(GovernanceAgentConstants.POLICY_PROCESSOR_ID);
		// Matched against the uri property passed by actionsFor: /orders applies and /other does
		// not.
		policy.addNewGovernedObjects().addNewGovernedObject().setName("uri==/orders");
		ConfigurationType pdpConfiguration = policy.addNewConfigurations().addNewConfiguration();
		pdpConfiguration.setConfigurationId("c1");
		pdpConfiguration.setConfigurationType("PolicyDecisionPoint");
		pdpConfiguration.setConfigurationProcessorName(GovernanceAgentConstants.POLICY_DECISION_POINT_ID);
		pdpConfiguration.setRevisionNumber(revision);
		// changeType returns a new object of ActionConfigurationType, and the fields are set on
		// that result because XmlBeans does not keep the old reference valid after a type change.
		ActionConfigurationType action = (ActionConfigurationType) pdpConfiguration.addNewConfigurations()
				.addNewConfiguration().changeType(ActionConfigurationType.type);
		action.setConfigurationId("a1");
		action.setConfigurationType("Action");
		action.setConfigurationProcessorName(ACTION_MANAGER);
		action.setRevisionNumber(revision);
		action.setConfigurationXML(actionXml);
		// The merge key equals the processor name; other tests swap in OtherAction for their
		// second actions.
		action.setMergeKey(ACTION_MANAGER);
		action.setMergeCardinality(MergeCardinalityEnum.SINGLETON_IN_PEP);
		action.setMergePlacement(MergePlacementEnum.FIRST_IN_INTERVAL);
		ExecutionLocationType location = action.addNewExecutionLocations().addNewExecutionLocation();
		location.setPolicyEnforcementHost(ActionConstants.PEP_HTTP);
		location.setPolicyEnforcementHostSection("default");
		location.setPolicyEnforcementPoint("serviceInFlow");
		location.setActionExecutionStage("authorization");
		// Uses interval middle; actionInALaterAddedIntervalIsMerged moves its second action to
		// late.
		location.setActionExecutionInterval("middle");
		return document;
	}

	private class Reporter implements AgentStatusReporter {
		public void sendAgentStatus(ReceiveAgentStatusInDocument status) {
		}

		public void sendPolicySetStatuses(Set<PolicySetStatusType> statuses) {
			// Appends rather than replaces, so statuses from every save and delete in a test stay
			// in order.
			_statuses.addAll(statuses);
		}
	}

	private class TestActionManager implements ActionConfigurationProcessor {
		public QName getName() {
			return ACTION_MANAGER;
		}

		public void initialize() {
		}

		public void destroy() {
		}

		/**
		 * Records the requested id and returns null; the tests look only at which ids were
		 * requested.
		 */
		public Action createAction(ActionConfiguration actionConfiguration) {
			_createdActions.add(actionConfiguration.getActionId());
			return null;
		}

		/**
		 * Adding, removing and executing do nothing, so the tests see actions only through the
		 * decision point's answers and through createAction.
		 */
		public void addAction(String actionId, Action action) {
		}

		public void removeAction(String actionId) {
		}

		public void executeAction(String actionId, ActionContext actionContext) {
		}
	}
}
