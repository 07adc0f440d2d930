/*
 * Declares the agent's persistent store. Processors' prepare calls yield PolicySetArtifacts, which
 * savePolicySet writes together with the policy set. The query methods then read back policies,
 * actions, enforced configurations, statuses and revision numbers through optional filters. Agent
 * properties, enforcement stages and governed-object keys are kept alongside.
 */
package com.tibco.governance.agent;

import com.tibco.governance.agent.model.prs.ActionToExecute;
import com.tibco.governance.agent.model.prs.ConfigurationStatus;
import com.tibco.governance.agent.model.prs.EnforcedConfiguration;
import com.tibco.governance.agent.model.prs.NameValuePair;
import com.tibco.governance.agent.model.prs.PEHGovernedObjectKey;
import com.tibco.governance.agent.model.prs.PEHStage;
import com.tibco.governance.agent.model.prs.Policy;
import com.tibco.governance.agent.model.prs.PolicyAgent;
import com.tibco.governance.agent.model.prs.PolicySet;
import com.tibco.governance.agent.model.prs.Resource;
import com.tibco.tns.xsd.governance.agent.x2011.GetPolicySetStatusOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.PolicySetsInDocument;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

/**
 * The agent's store: its properties, enforcement stages and governed-object keys, the policy sets
 * with what processing them produced, and their statuses. Null arguments of the queries match
 * everything.
 */
public interface PolicyRuntimeStore {

	/**
	 * The key the agent uses to drop the store, since GovernanceAgent.unregisterPolicyRuntimeStore
	 * takes a QName.
	 */
	public QName getName();

	public boolean isFirstStart();

	public void addOrUpdateAgentProperties(List<NameValuePair> nameValuePairsToAdd) throws GovernanceAgentException;

	public void removeAgentProperties(String[] nameArray) throws GovernanceAgentException;

	public List<NameValuePair> getAgentProperties(String[] nameArray) throws GovernanceAgentException;

	public PolicyAgent getAgentStatus() throws GovernanceAgentException;

	public void addOrUpdatePEHStages(List<PEHStage> pehStageSet) throws GovernanceAgentException;

	/**
	 * Unlike in getPEHStages, the two sequence numbers are primitive ints here, so a removal
	 * cannot leave them open as null.
	 */
	public void removePEHStages(QName peh, String pehSection, String pep, String stage, int stageSeqNumber,
			String interval, int intervalSeqNumber) throws GovernanceAgentException;

	public List<PEHStage> getAllPEHStages() throws GovernanceAgentException;

	/**
	 * Integer rather than int lets a caller pass null for the stage and interval numbers.
	 */
	public List<PEHStage> getPEHStages(QName peh, String pehSection, String pep, String stage, Integer stageNum,
			String interval, Integer intervalNumber) throws GovernanceAgentException;

	public void addPEHGovernedObjectKeys(List<PEHGovernedObjectKey> pehGOKeySet) throws GovernanceAgentException;

	public void removePEHGovernedObjectKeys(List<PEHGovernedObjectKey> pehGovernedObjectKeyList)
			throws GovernanceAgentException;

	/**
	 * Looks keys up by a single enforcement host QName, while removal takes the key objects
	 * themselves.
	 */
	public List<PEHGovernedObjectKey> getPEHGovernedObjectKeys(QName inPEHName) throws GovernanceAgentException;

	/**
	 * Writes the policy set's changes (per the persist types of its objects) and the artifacts in
	 * one transaction.
	 */
	public void savePolicySet(PolicySet policySet, PolicySetArtifacts policySetArtifacts)
			throws GovernanceAgentException;

	/**
	 * Takes only the id, whereas savePolicySet needs the whole PolicySet and its artifacts.
	 */
	public boolean deletePolicySet(String policySetId) throws GovernanceAgentException;

	public List<PolicySet> getPolicySets(String policySetId, String distributorId, Date updatedSinceTime)
			throws GovernanceAgentException;

	public List<Policy> getPolicies(String policyId, String policySetId, String distributorId,
			String governedObjectName, Date updatedSince) throws GovernanceAgentException;

	/**
	 * The narrow form, which filters by policy set and policy only.
	 */
	public List<ActionToExecute> getActionsToExecute(String policySetId, String policyId)
			throws GovernanceAgentException;

	/**
	 * Adds filters that match ActionToExecute fields: configuration id, governed object, and the
	 * enforcement host as a QName of namespace and local name, with its section and point.
	 */
	public List<ActionToExecute> getActionsToExecute(String policySetId, String policyId, String configurationId,
			String governedObjectName, QName peh, String pehSection, String pep) throws GovernanceAgentException;

	/**
	 * @return rows of [ActionToExecute, merge cardinality, merge placement] in execution order
	 */
	public List<Object[]> getOrderedActionsToExecute() throws GovernanceAgentException;

	/**
	 * Returns model objects, whereas getPolicySetStatus answers at policy-set level with an XML
	 * document type.
	 */
	public List<ConfigurationStatus> getConfigurationStatus(String distributorId, String policySetId,
			String policyId, String configurationId, String configurationType, String governedObjectName,
			Date updatedSinceTime) throws GovernanceAgentException;

	/**
	 * parentConfigurationId lets a caller fetch the enforced configurations nested under one
	 * configuration.
	 */
	public List<EnforcedConfiguration> getEnforcedConfigurations(String policySetId, String policyId,
			String parentConfigurationId, String configurationId, String configurationType,
			String governedObjectName, QName peh, String pehSection, String pep) throws GovernanceAgentException;

	public List<Resource> getPolicySetResources(String policySetId, String resourceId, String propertyName,
			String resourceName, QName resourceType, String status) throws GovernanceAgentException;

	/**
	 * String keys map to long revision numbers, the same type as Configuration.getRevisionNumber.
	 * Separate maps cover policy sets, policies and configurations.
	 */
	public Map<String, Long> getPolicySetsRevisionNumbers() throws GovernanceAgentException;

	public Map<String, Long> getPolicyRevisionNumbers() throws GovernanceAgentException;

	public Map<String, Long> getConfigurationRevisionNumbers() throws GovernanceAgentException;

	public GetPolicySetStatusOutDocument getPolicySetStatus(String distributorId, String policySetId,
			Date updatedSinceTime) throws GovernanceAgentException;

	/**
	 * Migration data comes back as a PolicySetsInDocument, alongside the action names that
	 * getActionsRequiredToMigrate returns.
	 */
	public PolicySetsInDocument getDataToMigrate() throws GovernanceAgentException;

	public Set<QName> getActionsRequiredToMigrate() throws GovernanceAgentException;

	public boolean archiveOldRuntimeStore() throws GovernanceAgentException;
}
