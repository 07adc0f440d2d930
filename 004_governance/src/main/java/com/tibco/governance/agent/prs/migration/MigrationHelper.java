/*
 * Builds the default lookup tables used when migrating governance policies: the execution
 * locations each policy or action maps to, and the merge rules for each. Every table is built
 * fresh on each call from small factory helpers. Each helper starts from a base location that sets
 * the host, host section, interval and, for the cf host, the stage, and then sets the enforcement
 * point and stage. System policies map straight to a list of locations. Non-system actions map to
 * an inner table keyed by the fully qualified PEP name that FullyQualifiedPEP derives from a
 * location's host, section and point. No state is kept between calls; objects are shared only
 * inside one returned map, where some keys point at the same instance.
 */
package com.tibco.governance.agent.prs.migration;

import com.tibco.governance.agent.core.FullyQualifiedPEP;
import com.tibco.tns.xsd.governance.agent.x2011.ExecutionLocationType;
import com.tibco.tns.xsd.governance.agent.x2011.ExecutionLocationsType;
import com.tibco.tns.xsd.governance.agent.x2011.MergeCardinalityEnum;
import com.tibco.tns.xsd.governance.agent.x2011.MergePlacementEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Holds only static constants and static builders, with no instance state, so the builders can be
 * called in any order and any number of times.
 */
public class MigrationHelper {

	/**
	 * Policy enforcement host QNames written into each location: pipeline for the non-system
	 * action locations, http for the single HTTP authentication location, and cf for every system
	 * policy location.
	 */
	private static final QName PEH_PIPELINE = new QName(
			"http://tns.tibco.com/governance/policy/host", "pipeline");
	private static final QName PEH_HTTP = new QName(
			"http://tns.tibco.com/governance/policy/host", "http");
	private static final QName PEH_CF = new QName(
			"http://tns.tibco.com/governance/policy/host", "cf");
	/**
	 * Host section names: default goes with the pipeline and http hosts, lifecycle with the cf
	 * host.
	 */
	private static final String PEH_SECTION_DEFAULT = "default";
	private static final String PEH_SECTION_LIFECYCLE = "lifecycle";

	/**
	 * Enforcement point names; the first four are paired with the pipeline and http hosts, the
	 * last four with the cf host.
	 */
	private static final String PEP_SERVICE_IN_FLOW = "serviceInFlow";
	private static final String PEP_SERVICE_OUT_FLOW = "serviceOutFlow";
	private static final String PEP_REFERENCE_IN_FLOW = "referenceInFlow";
	private static final String PEP_REFERENCE_OUT_FLOW = "referenceOutFlow";
	private static final String PEP_COMPONENT = "component";
	private static final String PEP_IMPLEMENTATION_PROXY = "implementationProxy";
	private static final String PEP_ENDPOINT = "endpoint";
	private static final String PEP_ENDPOINT_PROXY = "endpointProxy";

	/**
	 * Action execution stages. cf locations keep receive, set by their base helper; pipeline and
	 * http locations get their stage from the caller after the base location is built.
	 */
	private static final String STAGE_RECEIVE = "receive";
	private static final String STAGE_CRYPTO = "crypto";
	private static final String STAGE_AUTHENTICATION = "authentication";
	private static final String STAGE_AUTHORIZATION = "authorization";
	private static final String STAGE_CREDENTIAL_MAPPING = "credentialmapping";
	private static final String STAGE_FORWARD = "forward";

	private static final String INTERVAL_BEGIN = "begin";
	/**
	 * Every location built in this class uses the middle interval.
	 */
	private static final String INTERVAL_MIDDLE = "middle";
	private static final String INTERVAL_END = "end";

	/**
	 * System policy QNames, used as keys in the table from buildNewSystemPolicyExecutionLocations
	 * and, for seven of them, in getMergePrerequisiteData.
	 */
	private static final QName QNAME_POLICY_AT_MOST_ONCE = new QName(
			"http://xsd.tns.tibco.com/amf/models/sca/policy/system",
			"atMostOnce");
	private static final QName QNAME_POLICY_AT_LEAST_ONCE = new QName(
			"http://xsd.tns.tibco.com/amf/models/sca/policy/system",
			"atLeastOnce");
	private static final QName QNAME_POLICY_JMS_TRANSACTED_ONE_WAY = new QName(
			"http://xsd.tns.tibco.com/amf/models/sca/bindingtype/jms/jmspolicy",
			"jmsTransactedOneWay");
	private static final QName QNAME_POLICY_MANAGED_TRANSACTION = new QName(
			"http://xsd.tns.tibco.com/amf/models/sca/policy/system",
			"managedTransaction");
	private static final QName QNAME_POLICY_RM_ASSERTION = new QName(
			"http://docs.oasis-open.org/ws-rx/wsrmp/200702", "RMAssertion");
	private static final QName QNAME_POLICY_SECURE_VIRTUALIZATION = new QName(
			"http://xsd.tns.tibco.com/amf/models/sca/policy/system",
			"secureVirtualization");
	private static final QName QNAME_POLICY_THREADING = new QName(
			"http://xsd.tns.tibco.com/amf/models/sca/policy/system",
			"threadingPolicy");
	private static final QName QNAME_POLICY_TRANSACTED_ONE_WAY = new QName(
			"http://xsd.tns.tibco.com/amf/models/sca/policy/system",
			"transactedOneWay");
	private static final QName QNAME_POLICY_VIRTUALIZE = new QName(
			"http://xsd.tns.tibco.com/amf/models/sca/policy/system",
			"virtualize");
	private static final QName QNAME_POLICY_WS_ADDRESSING_REFERENCE = new QName(
			"http://xsd.tns.tibco.com/amf/models/sca/policy/system",
			"wsAddressingForReference");
	private static final QName QNAME_POLICY_WS_ADDRESSING_SERVICE = new QName(
			"http://xsd.tns.tibco.com/amf/models/sca/policy/system",
			"wsAddressingForService");

	/**
	 * Governance action QNames, public so code outside this class can use the same keys; all but
	 * ComponentFramework are keys in both the non-system location table and the merge table.
	 */
	public static final QName QNAME_ACTION_COMPONENT_FRAMEWORK = new QName(
			"http://xsd.tns.tibco.com/governance/policy/action/2009",
			"ComponentFramework");
	public static final QName QNAME_ACTION_AUTHENTICATION_BY_JAAS = new QName(
			"http://xsd.tns.tibco.com/governance/policy/action/2009",
			"AuthenticationByJaas");
	public static final QName QNAME_ACTION_AUTHENTICATION_BY_SAML = new QName(
			"http://xsd.tns.tibco.com/governance/policy/action/2009",
			"AuthenticationBySaml");
	public static final QName QNAME_ACTION_AUTHORIZATION = new QName(
			"http://xsd.tns.tibco.com/governance/policy/action/2009",
			"Authorization");
	public static final QName QNAME_ACTION_CREDENTIAL_MAPPING = new QName(
			"http://xsd.tns.tibco.com/governance/policy/action/2009",
			"CredentialMapping");
	public static final QName QNAME_ACTION_SIGNATURE = new QName(
			"http://xsd.tns.tibco.com/governance/policy/action/2009",
			"Signature");
	public static final QName QNAME_ACTION_ENCRYPTION = new QName(
			"http://xsd.tns.tibco.com/governance/policy/action/2009",
			"Encryption");
	public static final QName QNAME_ACTION_TIMESTAMP = new QName(
			"http://xsd.tns.tibco.com/governance/policy/action/2009",
			"Timestamp");
	public static final QName QNAME_ACTION_VERIFY_AUTHENTICATION = new QName(
			"http://xsd.tns.tibco.com/governance/policy/action/2009",
			"VerifyAuthentication");
	public static final QName QNAME_ACTION_VERIFY_DECRYPTION = new QName(
			"http://xsd.tns.tibco.com/governance/policy/action/2009",
			"VerifyDecryption");
	public static final QName QNAME_ACTION_VERIFY_TIMESTAMP = new QName(
			"http://xsd.tns.tibco.com/governance/policy/action/2009",
			"VerifyTimestamp");
	public static final QName QNAME_ACTION_WSS_PROCESSOR = new QName(
			"http://xsd.tns.tibco.com/governance/policy/action/2009",
			"WssProcessor");

	// Private/protected methods
	// ----------------------------------------------------------------------------

	/*
	 * Maps each system policy to its default execution locations.
	 */
	static Map<QName, ExecutionLocationsType> buildNewSystemPolicyExecutionLocations() {
		// Returns a new map on each call, keyed by system policy QName; each value lists cf-host
		// locations in array order.
		Map<QName, ExecutionLocationsType> mappings = new HashMap<QName, ExecutionLocationsType>();
		// Scratch list used only to fill the endpoint-only locations object that four keys share
		// below.
		List<ExecutionLocationType> newExecutionLocations = new ArrayList<ExecutionLocationType>(
				3);

		// Each helper call returns a new object, so these five policies hold equal but separate
		// four-entry lists: endpoint, endpointProxy, implementationProxy, component.
		mappings.put(QNAME_POLICY_TRANSACTED_ONE_WAY,
				getEndpointEndpointProxyImplProxyComponentExecLoc());
		mappings.put(QNAME_POLICY_SECURE_VIRTUALIZATION,
				getEndpointEndpointProxyImplProxyComponentExecLoc());
		mappings.put(QNAME_POLICY_AT_LEAST_ONCE,
				getEndpointEndpointProxyImplProxyComponentExecLoc());
		mappings.put(QNAME_POLICY_AT_MOST_ONCE,
				getEndpointEndpointProxyImplProxyComponentExecLoc());
		mappings.put(QNAME_POLICY_VIRTUALIZE,
				getEndpointEndpointProxyImplProxyComponentExecLoc());
		// managedTransaction leaves out endpoint, and threadingPolicy leaves out endpointProxy;
		// both end up with three entries.
		mappings.put(QNAME_POLICY_MANAGED_TRANSACTION,
				getEndpointProxyImplProxyComponentExecLoc());
		mappings.put(QNAME_POLICY_THREADING,
				getEndpointImplProxyComponentExecLoc());

		// system wsAddressingForService policy
		newExecutionLocations.clear();
		// The list now holds one element, the endpoint location with stage receive and interval
		// middle.
		newExecutionLocations.add(getEndPointExecutionLocation());

		ExecutionLocationsType endPointExecutionLocationsType = ExecutionLocationsType.Factory
				.newInstance();
		// Index of the next slot to fill; each loop pass first grows the array with
		// addNewExecutionLocation so that the index being set exists.
		int executionLocationsCounter = 0;

		// With one element in the list the loop runs once, writing index 0 and leaving the counter
		// at 1.
		for (ExecutionLocationType newExecutionLocation : newExecutionLocations) {
			endPointExecutionLocationsType.addNewExecutionLocation();
			endPointExecutionLocationsType.setExecutionLocationArray(
					executionLocationsCounter++, newExecutionLocation);
		}

		// The same object is stored under four keys (wsAddressingForService,
		// wsAddressingForReference, RMAssertion, jmsTransactedOneWay), so changing it through one
		// key changes what the other three return.
		mappings.put(QNAME_POLICY_WS_ADDRESSING_SERVICE,
				endPointExecutionLocationsType);

		// system wsAddressingForReference policy
		mappings.put(QNAME_POLICY_WS_ADDRESSING_REFERENCE,
				endPointExecutionLocationsType);

		// system RMAssertion policy
		mappings.put(QNAME_POLICY_RM_ASSERTION, endPointExecutionLocationsType);

		// system jmsTransactedOneWay policy
		mappings.put(QNAME_POLICY_JMS_TRANSACTED_ONE_WAY,
				endPointExecutionLocationsType);

		return mappings;
	}

	/**
	 * Builds a new two-level table: action QName to an inner map from fully qualified PEP name to
	 * a one-entry locations object. Every block keeps the same order: build the location, set its
	 * stage (and PEP where needed), place it in slot 0, then derive the inner key from that slot,
	 * so the key reflects the finished location. Within one inner map, a later location that gave
	 * the same PEP name would replace the earlier one.
	 */
	static Map<QName, Map<String, ExecutionLocationsType>> buildNewNonSystemPolicyExecutionLocations() {
		Map<QName, Map<String, ExecutionLocationsType>> externalPoliciesExecutionLocationsMap = new HashMap<QName, Map<String, ExecutionLocationsType>>();

		String fqPEPName = "";

		// A fresh inner map is made for every action, so no two actions share one.
		Map<String, ExecutionLocationsType> executionLocationPepMap = new HashMap<String, ExecutionLocationsType>();
		// CredentialMapping: one entry, referenceOutFlow on the pipeline host at the
		// credentialmapping stage.
		ExecutionLocationsType executionLocationsType = getCredentialMappingExecutionLocation();
		fqPEPName = getFullyQualifiedPEPName(executionLocationsType
				.getExecutionLocationArray(0));
		executionLocationPepMap.put(fqPEPName, executionLocationsType);
		externalPoliciesExecutionLocationsMap.put(
				QNAME_ACTION_CREDENTIAL_MAPPING, executionLocationPepMap);

		executionLocationPepMap = new HashMap<String, ExecutionLocationsType>();
		// AuthenticationBySaml: one entry, serviceInFlow at the authentication stage.
		executionLocationsType = getAuthenticationExecutionLocation();
		fqPEPName = getFullyQualifiedPEPName(executionLocationsType
				.getExecutionLocationArray(0));
		executionLocationPepMap.put(fqPEPName, executionLocationsType);
		externalPoliciesExecutionLocationsMap.put(
				QNAME_ACTION_AUTHENTICATION_BY_SAML, executionLocationPepMap);

		executionLocationPepMap = new HashMap<String, ExecutionLocationsType>();
		// Authorization: one entry, serviceInFlow at the authorization stage.
		executionLocationsType = getAuthorizationExecutionLocation();
		fqPEPName = getFullyQualifiedPEPName(executionLocationsType
				.getExecutionLocationArray(0));
		executionLocationPepMap.put(fqPEPName, executionLocationsType);
		externalPoliciesExecutionLocationsMap.put(QNAME_ACTION_AUTHORIZATION,
				executionLocationPepMap);

		// AuthenticationByJaas gets two entries in one inner map, both serviceInFlow at the
		// authentication stage: one on the http host, one on the pipeline host. The host is one of
		// the three parts passed to FullyQualifiedPEP.
		executionLocationPepMap = new HashMap<String, ExecutionLocationsType>();
		executionLocationsType = ExecutionLocationsType.Factory.newInstance();
		// The element returned here only creates slot 0; the variable is then rebound to a
		// separately built location, which is configured and written into that slot.
		ExecutionLocationType executionLocationType = executionLocationsType
				.addNewExecutionLocation();
		// The http base sets only host, section and interval, so the PEP and stage must be set
		// here, before the key is derived.
		executionLocationType = getHttpExecutionLocation();
		executionLocationType
				.setPolicyEnforcementPoint(MigrationHelper.PEP_SERVICE_IN_FLOW);
		executionLocationType
				.setActionExecutionStage(MigrationHelper.STAGE_AUTHENTICATION);
		executionLocationsType.setExecutionLocationArray(0,
				executionLocationType);
		// The key is read back from slot 0 after the set, so it uses the host, section and PEP
		// just assigned: http host, section default, PEP serviceInFlow.
		fqPEPName = getFullyQualifiedPEPName(executionLocationsType
				.getExecutionLocationArray(0));
		executionLocationPepMap.put(fqPEPName, executionLocationsType);

		// A new locations object is needed for the second entry; reusing the first would overwrite
		// its slot 0 and leave both keys pointing at one location.
		executionLocationsType = ExecutionLocationsType.Factory.newInstance();
		executionLocationType = executionLocationsType
				.addNewExecutionLocation();
		// The pipeline helper has already set serviceInFlow, so only the stage is added here.
		executionLocationType = getServiceInFlowExecutionLocation();
		executionLocationType
				.setActionExecutionStage(MigrationHelper.STAGE_AUTHENTICATION);
		executionLocationsType.setExecutionLocationArray(0,
				executionLocationType);
		fqPEPName = getFullyQualifiedPEPName(executionLocationsType
				.getExecutionLocationArray(0));
		executionLocationPepMap.put(fqPEPName, executionLocationsType);
		externalPoliciesExecutionLocationsMap.put(
				QNAME_ACTION_AUTHENTICATION_BY_JAAS, executionLocationPepMap);

		// AM Signature
		executionLocationPepMap = new HashMap<String, ExecutionLocationsType>();
		// Two entries, referenceOutFlow and serviceOutFlow, both at the crypto stage; their PEP
		// names differ, which feeds into the two inner keys.
		executionLocationsType = ExecutionLocationsType.Factory.newInstance();
		executionLocationType = executionLocationsType
				.addNewExecutionLocation();
		executionLocationType = getReferenceOutFlowExecutionLocation();
		executionLocationType
				.setActionExecutionStage(MigrationHelper.STAGE_CRYPTO);
		executionLocationsType.setExecutionLocationArray(0,
				executionLocationType);
		fqPEPName = getFullyQualifiedPEPName(executionLocationsType
				.getExecutionLocationArray(0));
		executionLocationPepMap.put(fqPEPName, executionLocationsType);

		executionLocationsType = ExecutionLocationsType.Factory.newInstance();
		executionLocationType = executionLocationsType
				.addNewExecutionLocation();
		executionLocationType = getServiceOutFlowExecutionLocation();
		executionLocationType
				.setActionExecutionStage(MigrationHelper.STAGE_CRYPTO);
		executionLocationsType.setExecutionLocationArray(0,
				executionLocationType);
		fqPEPName = getFullyQualifiedPEPName(executionLocationsType
				.getExecutionLocationArray(0));
		executionLocationPepMap.put(fqPEPName, executionLocationsType);
		externalPoliciesExecutionLocationsMap.put(QNAME_ACTION_SIGNATURE,
				executionLocationPepMap);

		// AMF Encryption Definition
		executionLocationPepMap = new HashMap<String, ExecutionLocationsType>();
		// Same two locations and stage as Signature, built as new objects for this action's own
		// inner map.
		executionLocationsType = ExecutionLocationsType.Factory.newInstance();
		executionLocationType = executionLocationsType
				.addNewExecutionLocation();
		executionLocationType = getReferenceOutFlowExecutionLocation();
		executionLocationType
				.setActionExecutionStage(MigrationHelper.STAGE_CRYPTO);
		executionLocationsType.setExecutionLocationArray(0,
				executionLocationType);
		fqPEPName = getFullyQualifiedPEPName(executionLocationsType
				.getExecutionLocationArray(0));
		executionLocationPepMap.put(fqPEPName, executionLocationsType);

		executionLocationsType = ExecutionLocationsType.Factory.newInstance();
		executionLocationType = executionLocationsType
				.addNewExecutionLocation();
		executionLocationType = getServiceOutFlowExecutionLocation();
		executionLocationType
				.setActionExecutionStage(MigrationHelper.STAGE_CRYPTO);
		executionLocationsType.setExecutionLocationArray(0,
				executionLocationType);
		fqPEPName = getFullyQualifiedPEPName(executionLocationsType
				.getExecutionLocationArray(0));
		executionLocationPepMap.put(fqPEPName, executionLocationsType);
		externalPoliciesExecutionLocationsMap.put(QNAME_ACTION_ENCRYPTION,
				executionLocationPepMap);

		// AMF Timestamp Addition Definition
		executionLocationPepMap = new HashMap<String, ExecutionLocationsType>();
		// Same two outbound points as Encryption, but at the forward stage.
		executionLocationsType = ExecutionLocationsType.Factory.newInstance();
		executionLocationType = executionLocationsType
				.addNewExecutionLocation();
		executionLocationType = getReferenceOutFlowExecutionLocation();
		executionLocationType
				.setActionExecutionStage(MigrationHelper.STAGE_FORWARD);
		executionLocationsType.setExecutionLocationArray(0,
				executionLocationType);
		fqPEPName = getFullyQualifiedPEPName(executionLocationsType
				.getExecutionLocationArray(0));
		executionLocationPepMap.put(fqPEPName, executionLocationsType);

		executionLocationsType = ExecutionLocationsType.Factory.newInstance();
		executionLocationType = executionLocationsType
				.addNewExecutionLocation();
		executionLocationType = getServiceOutFlowExecutionLocation();
		executionLocationType
				.setActionExecutionStage(MigrationHelper.STAGE_FORWARD);
		executionLocationsType.setExecutionLocationArray(0,
				executionLocationType);
		fqPEPName = getFullyQualifiedPEPName(executionLocationsType
				.getExecutionLocationArray(0));
		executionLocationPepMap.put(fqPEPName, executionLocationsType);
		externalPoliciesExecutionLocationsMap.put(QNAME_ACTION_TIMESTAMP,
				executionLocationPepMap);

		// AMF SAMLAssertionVerification Definition
		executionLocationPepMap = new HashMap<String, ExecutionLocationsType>();
		// Reuses the helper from AuthenticationBySaml (serviceInFlow, authentication) and adds
		// referenceInFlow at the crypto stage; each helper call returns a new object, so nothing
		// is shared with the SAML entry.
		executionLocationsType = getAuthenticationExecutionLocation();
		fqPEPName = getFullyQualifiedPEPName(executionLocationsType
				.getExecutionLocationArray(0));
		executionLocationPepMap.put(fqPEPName, executionLocationsType);

		executionLocationsType = ExecutionLocationsType.Factory.newInstance();
		executionLocationType = executionLocationsType
				.addNewExecutionLocation();
		executionLocationType = getReferenceInFlowExecutionLocation();
		executionLocationType
				.setActionExecutionStage(MigrationHelper.STAGE_CRYPTO);
		executionLocationsType.setExecutionLocationArray(0,
				executionLocationType);
		fqPEPName = getFullyQualifiedPEPName(executionLocationsType
				.getExecutionLocationArray(0));
		executionLocationPepMap.put(fqPEPName, executionLocationsType);
		externalPoliciesExecutionLocationsMap.put(
				QNAME_ACTION_VERIFY_AUTHENTICATION, executionLocationPepMap);

		// AMF Decryption Definition
		executionLocationPepMap = new HashMap<String, ExecutionLocationsType>();
		// Maps to the two in-flow points, referenceInFlow and serviceInFlow, both at the crypto
		// stage.
		executionLocationsType = ExecutionLocationsType.Factory.newInstance();
		executionLocationType = executionLocationsType
				.addNewExecutionLocation();
		executionLocationType = getReferenceInFlowExecutionLocation();
		executionLocationType
				.setActionExecutionStage(MigrationHelper.STAGE_CRYPTO);
		executionLocationsType.setExecutionLocationArray(0,
				executionLocationType);
		fqPEPName = getFullyQualifiedPEPName(executionLocationsType
				.getExecutionLocationArray(0));
		executionLocationPepMap.put(fqPEPName, executionLocationsType);

		executionLocationsType = ExecutionLocationsType.Factory.newInstance();
		executionLocationType = executionLocationsType
				.addNewExecutionLocation();
		executionLocationType = getServiceInFlowExecutionLocation();
		executionLocationType
				.setActionExecutionStage(MigrationHelper.STAGE_CRYPTO);
		executionLocationsType.setExecutionLocationArray(0,
				executionLocationType);
		fqPEPName = getFullyQualifiedPEPName(executionLocationsType
				.getExecutionLocationArray(0));
		executionLocationPepMap.put(fqPEPName, executionLocationsType);
		externalPoliciesExecutionLocationsMap.put(
				QNAME_ACTION_VERIFY_DECRYPTION, executionLocationPepMap);

		// AMF Timestamp Verify Definition
		executionLocationPepMap = new HashMap<String, ExecutionLocationsType>();
		// Both in-flow points at the receive stage.
		executionLocationsType = ExecutionLocationsType.Factory.newInstance();
		executionLocationType = executionLocationsType
				.addNewExecutionLocation();
		executionLocationType = getReferenceInFlowExecutionLocation();
		executionLocationType
				.setActionExecutionStage(MigrationHelper.STAGE_RECEIVE);
		executionLocationsType.setExecutionLocationArray(0,
				executionLocationType);
		fqPEPName = getFullyQualifiedPEPName(executionLocationsType
				.getExecutionLocationArray(0));
		executionLocationPepMap.put(fqPEPName, executionLocationsType);

		executionLocationsType = ExecutionLocationsType.Factory.newInstance();
		executionLocationType = executionLocationsType
				.addNewExecutionLocation();
		executionLocationType = getServiceInFlowExecutionLocation();
		executionLocationType
				.setActionExecutionStage(MigrationHelper.STAGE_RECEIVE);
		executionLocationsType.setExecutionLocationArray(0,
				executionLocationType);
		fqPEPName = getFullyQualifiedPEPName(executionLocationsType
				.getExecutionLocationArray(0));
		executionLocationPepMap.put(fqPEPName, executionLocationsType);
		externalPoliciesExecutionLocationsMap.put(
				QNAME_ACTION_VERIFY_TIMESTAMP, executionLocationPepMap);

		// AMF WssProcessor
		executionLocationPepMap = new HashMap<String, ExecutionLocationsType>();
		// Same locations and stage as VerifyTimestamp, again as new objects.
		executionLocationsType = ExecutionLocationsType.Factory.newInstance();
		executionLocationType = executionLocationsType
				.addNewExecutionLocation();
		executionLocationType = getReferenceInFlowExecutionLocation();
		executionLocationType
				.setActionExecutionStage(MigrationHelper.STAGE_RECEIVE);
		executionLocationsType.setExecutionLocationArray(0,
				executionLocationType);
		fqPEPName = getFullyQualifiedPEPName(executionLocationsType
				.getExecutionLocationArray(0));
		executionLocationPepMap.put(fqPEPName, executionLocationsType);

		executionLocationsType = ExecutionLocationsType.Factory.newInstance();
		executionLocationType = executionLocationsType
				.addNewExecutionLocation();
		executionLocationType = getServiceInFlowExecutionLocation();
		executionLocationType
				.setActionExecutionStage(MigrationHelper.STAGE_RECEIVE);
		executionLocationsType.setExecutionLocationArray(0,
				executionLocationType);
		fqPEPName = getFullyQualifiedPEPName(executionLocationsType
				.getExecutionLocationArray(0));
		executionLocationPepMap.put(fqPEPName, executionLocationsType);
		externalPoliciesExecutionLocationsMap.put(QNAME_ACTION_WSS_PROCESSOR,
				executionLocationPepMap);

		// Holds eleven action keys; ComponentFramework has none, so looking it up returns null.
		return externalPoliciesExecutionLocationsMap;
	}

	/**
	 * Returns a new map from policy or action QName to its merge rules. Every entry uses
	 * singleton-in-PEP cardinality. Placement is first-in-interval for the authentication,
	 * authorization, credential mapping, WSS processing and timestamp actions, and
	 * sequential-in-interval for the rest.
	 */
	static Map<QName, MergeDataArtifact> getMergePrerequisiteData() {
		Map<QName, MergeDataArtifact> mergePrerequisiteData = new HashMap<QName, MergeDataArtifact>();

		// One artifact object is shared by all seven first-in-interval keys, so a change made
		// through any key shows through the others.
		MergeDataArtifact fisipMergeData = getFirstIntervalSingletonPepArtifact();

		mergePrerequisiteData.put(QNAME_ACTION_AUTHENTICATION_BY_SAML,
				fisipMergeData);
		mergePrerequisiteData.put(QNAME_ACTION_AUTHORIZATION, fisipMergeData);
		mergePrerequisiteData.put(QNAME_ACTION_VERIFY_AUTHENTICATION,
				fisipMergeData);
		mergePrerequisiteData.put(QNAME_ACTION_WSS_PROCESSOR, fisipMergeData);
		mergePrerequisiteData.put(QNAME_ACTION_AUTHENTICATION_BY_JAAS,
				fisipMergeData);
		mergePrerequisiteData.put(QNAME_ACTION_CREDENTIAL_MAPPING,
				fisipMergeData);
		mergePrerequisiteData.put(QNAME_ACTION_TIMESTAMP, fisipMergeData);

		// Shared the same way by eleven keys: seven system policies and four actions.
		MergeDataArtifact sisipMergeData = getSeqIntervalSingletonPepArtifact();

		mergePrerequisiteData.put(QNAME_POLICY_AT_LEAST_ONCE, sisipMergeData);
		mergePrerequisiteData.put(QNAME_POLICY_AT_MOST_ONCE, sisipMergeData);
		mergePrerequisiteData.put(QNAME_POLICY_MANAGED_TRANSACTION,
				sisipMergeData);
		mergePrerequisiteData.put(QNAME_POLICY_SECURE_VIRTUALIZATION,
				sisipMergeData);
		mergePrerequisiteData.put(QNAME_POLICY_THREADING, sisipMergeData);
		mergePrerequisiteData.put(QNAME_POLICY_TRANSACTED_ONE_WAY,
				sisipMergeData);
		mergePrerequisiteData.put(QNAME_POLICY_VIRTUALIZE, sisipMergeData);

		mergePrerequisiteData.put(QNAME_ACTION_VERIFY_DECRYPTION,
				sisipMergeData);
		mergePrerequisiteData
				.put(QNAME_ACTION_VERIFY_TIMESTAMP, sisipMergeData);
		mergePrerequisiteData.put(QNAME_ACTION_SIGNATURE, sisipMergeData);
		mergePrerequisiteData.put(QNAME_ACTION_ENCRYPTION, sisipMergeData);

		// wsAddressingForService, wsAddressingForReference, RMAssertion, jmsTransactedOneWay and
		// ComponentFramework get no entry, so a lookup for them returns null.
		return mergePrerequisiteData;
	}

	/**
	 * Three cf-host locations at indexes 0 to 2: endpointProxy, implementationProxy, component.
	 * Each addNewExecutionLocation call grows the array by one so the following set has a slot to
	 * write to.
	 */
	private static ExecutionLocationsType getEndpointProxyImplProxyComponentExecLoc() {
		ExecutionLocationsType executionLocationsType = ExecutionLocationsType.Factory
				.newInstance();
		executionLocationsType.addNewExecutionLocation();
		executionLocationsType.setExecutionLocationArray(0,
				getEndPointProxyExecutionLocation());
		executionLocationsType.addNewExecutionLocation();
		executionLocationsType.setExecutionLocationArray(1,
				getImplementationProxyExecutionLocation());
		executionLocationsType.addNewExecutionLocation();
		executionLocationsType.setExecutionLocationArray(2,
				getComponentExecutionLocation());

		return executionLocationsType;
	}

	/**
	 * Four cf-host locations at indexes 0 to 3: endpoint, endpointProxy, implementationProxy,
	 * component.
	 */
	private static ExecutionLocationsType getEndpointEndpointProxyImplProxyComponentExecLoc() {
		ExecutionLocationsType executionLocationsType = ExecutionLocationsType.Factory
				.newInstance();
		executionLocationsType.addNewExecutionLocation();
		executionLocationsType.setExecutionLocationArray(0,
				getEndPointExecutionLocation());
		executionLocationsType.addNewExecutionLocation();
		executionLocationsType.setExecutionLocationArray(1,
				getEndPointProxyExecutionLocation());
		executionLocationsType.addNewExecutionLocation();
		executionLocationsType.setExecutionLocationArray(2,
				getImplementationProxyExecutionLocation());
		executionLocationsType.addNewExecutionLocation();
		executionLocationsType.setExecutionLocationArray(3,
				getComponentExecutionLocation());

		return executionLocationsType;
	}

	/**
	 * Like the four-entry list but without endpointProxy: endpoint, implementationProxy, component
	 * at indexes 0 to 2.
	 */
	private static ExecutionLocationsType getEndpointImplProxyComponentExecLoc() {
		ExecutionLocationsType executionLocationsType = ExecutionLocationsType.Factory
				.newInstance();
		executionLocationsType.addNewExecutionLocation();
		executionLocationsType.setExecutionLocationArray(0,
				getEndPointExecutionLocation());
		executionLocationsType.addNewExecutionLocation();
		executionLocationsType.setExecutionLocationArray(1,
				getImplementationProxyExecutionLocation());
		executionLocationsType.addNewExecutionLocation();
		executionLocationsType.setExecutionLocationArray(2,
				getComponentExecutionLocation());

		return executionLocationsType;
	}

	// Utility methods to get common ExecLoc types
	// -------------------------------------------------------------------------------------------

	private static ExecutionLocationType getEndPointExecutionLocation() {
		// Each of these four helpers takes a new cf base location and only sets its enforcement
		// point, so the stage stays receive and the interval stays middle.
		ExecutionLocationType endPointExecutionLocation = getDefaultCFExecutionLocationType();
		endPointExecutionLocation
				.setPolicyEnforcementPoint(MigrationHelper.PEP_ENDPOINT);
		return endPointExecutionLocation;
	}

	private static ExecutionLocationType getComponentExecutionLocation() {
		ExecutionLocationType componentExecutionLocation = getDefaultCFExecutionLocationType();
		componentExecutionLocation
				.setPolicyEnforcementPoint(MigrationHelper.PEP_COMPONENT);
		return componentExecutionLocation;
	}

	private static ExecutionLocationType getImplementationProxyExecutionLocation() {
		ExecutionLocationType implementationProxyExecutionLocation = getDefaultCFExecutionLocationType();
		implementationProxyExecutionLocation
				.setPolicyEnforcementPoint(MigrationHelper.PEP_IMPLEMENTATION_PROXY);
		return implementationProxyExecutionLocation;
	}

	private static ExecutionLocationType getEndPointProxyExecutionLocation() {
		ExecutionLocationType endPointProxyExecutionLocation = getDefaultCFExecutionLocationType();
		endPointProxyExecutionLocation
				.setPolicyEnforcementPoint(MigrationHelper.PEP_ENDPOINT_PROXY);
		return endPointProxyExecutionLocation;
	}

	/**
	 * Base for every system policy location: cf host, lifecycle section, receive stage, middle
	 * interval, with the PEP left for the caller. A new object is returned on each call, so
	 * callers can change it without affecting other locations.
	 */
	private static ExecutionLocationType getDefaultCFExecutionLocationType() {
		ExecutionLocationType executionLocationType = ExecutionLocationType.Factory
				.newInstance();
		executionLocationType.setPolicyEnforcementHost(MigrationHelper.PEH_CF);
		executionLocationType
				.setPolicyEnforcementHostSection(MigrationHelper.PEH_SECTION_LIFECYCLE);
		executionLocationType
				.setActionExecutionStage(MigrationHelper.STAGE_RECEIVE);
		executionLocationType
				.setActionExecutionInterval(MigrationHelper.INTERVAL_MIDDLE);
		return executionLocationType;
	}

	/**
	 * One-entry list: referenceOutFlow on the pipeline host, with its stage set to
	 * credentialmapping before it is placed in slot 0.
	 */
	private static ExecutionLocationsType getCredentialMappingExecutionLocation() {
		ExecutionLocationsType executionLocationsType = ExecutionLocationsType.Factory
				.newInstance();
		ExecutionLocationType executionLocationType = executionLocationsType
				.addNewExecutionLocation();
		executionLocationType = getReferenceOutFlowExecutionLocation();
		executionLocationType
				.setActionExecutionStage(MigrationHelper.STAGE_CREDENTIAL_MAPPING);
		executionLocationsType.setExecutionLocationArray(0,
				executionLocationType);

		return executionLocationsType;
	}

	/**
	 * One-entry list: serviceInFlow at the authorization stage.
	 */
	private static ExecutionLocationsType getAuthorizationExecutionLocation() {
		ExecutionLocationsType executionLocationsType = ExecutionLocationsType.Factory
				.newInstance();
		ExecutionLocationType executionLocationType = executionLocationsType
				.addNewExecutionLocation();
		executionLocationType = getServiceInFlowExecutionLocation();
		executionLocationType
				.setActionExecutionStage(MigrationHelper.STAGE_AUTHORIZATION);
		executionLocationsType.setExecutionLocationArray(0,
				executionLocationType);
		return executionLocationsType;
	}

	/**
	 * One-entry list: serviceInFlow at the authentication stage. It is called for both
	 * AuthenticationBySaml and VerifyAuthentication, and each call yields a separate object.
	 */
	private static ExecutionLocationsType getAuthenticationExecutionLocation() {
		ExecutionLocationsType executionLocationsType = ExecutionLocationsType.Factory
				.newInstance();
		ExecutionLocationType executionLocationType = executionLocationsType
				.addNewExecutionLocation();
		executionLocationType = getServiceInFlowExecutionLocation();
		executionLocationType
				.setActionExecutionStage(MigrationHelper.STAGE_AUTHENTICATION);
		executionLocationsType.setExecutionLocationArray(0,
				executionLocationType);
		return executionLocationsType;
	}

	/**
	 * Each of these four helpers sets one PEP name on a new pipeline base; none sets a stage,
	 * which is left to the caller.
	 */
	private static ExecutionLocationType getServiceInFlowExecutionLocation() {
		ExecutionLocationType executionLocationType = getDefaultExternalPolicyExecutionLocation();
		executionLocationType
				.setPolicyEnforcementPoint(MigrationHelper.PEP_SERVICE_IN_FLOW);
		return executionLocationType;
	}

	private static ExecutionLocationType getReferenceInFlowExecutionLocation() {
		ExecutionLocationType executionLocationType = getDefaultExternalPolicyExecutionLocation();
		executionLocationType
				.setPolicyEnforcementPoint(MigrationHelper.PEP_REFERENCE_IN_FLOW);
		return executionLocationType;
	}

	private static ExecutionLocationType getServiceOutFlowExecutionLocation() {
		ExecutionLocationType executionLocationType = getDefaultExternalPolicyExecutionLocation();
		executionLocationType
				.setPolicyEnforcementPoint(MigrationHelper.PEP_SERVICE_OUT_FLOW);
		return executionLocationType;
	}

	private static ExecutionLocationType getReferenceOutFlowExecutionLocation() {
		ExecutionLocationType executionLocationType = getDefaultExternalPolicyExecutionLocation();
		executionLocationType
				.setPolicyEnforcementPoint(MigrationHelper.PEP_REFERENCE_OUT_FLOW);
		return executionLocationType;
	}

	/**
	 * Base for action locations: pipeline host, default section, middle interval, with no stage
	 * and no PEP.
	 */
	private static ExecutionLocationType getDefaultExternalPolicyExecutionLocation() {
		ExecutionLocationType executionLocationType = ExecutionLocationType.Factory
				.newInstance();
		executionLocationType.setPolicyEnforcementHost(MigrationHelper.PEH_PIPELINE);
		executionLocationType
				.setPolicyEnforcementHostSection(MigrationHelper.PEH_SECTION_DEFAULT);
		executionLocationType
				.setActionExecutionInterval(MigrationHelper.INTERVAL_MIDDLE);
		return executionLocationType;
	}

	/**
	 * Same as the pipeline base but on the http host; its only caller is the JAAS entry, which
	 * sets both PEP and stage.
	 */
	private static ExecutionLocationType getHttpExecutionLocation() {
		ExecutionLocationType executionLocationType = ExecutionLocationType.Factory
				.newInstance();
		executionLocationType.setPolicyEnforcementHost(MigrationHelper.PEH_HTTP);
		executionLocationType
				.setPolicyEnforcementHostSection(MigrationHelper.PEH_SECTION_DEFAULT);
		executionLocationType
				.setActionExecutionInterval(MigrationHelper.INTERVAL_MIDDLE);
		return executionLocationType;
	}

	/**
	 * Sets FIRST_IN_INTERVAL placement and SINGLETON_IN_PEP cardinality on a new artifact;
	 * getMergePrerequisiteData calls it once and shares the result across seven keys.
	 */
	private static MergeDataArtifact getFirstIntervalSingletonPepArtifact() {
		MergeDataArtifact mergeDataArtifact = new MergeDataArtifact();
		mergeDataArtifact.setMergePlacement(MergePlacementEnum.FIRST_IN_INTERVAL);
		mergeDataArtifact
				.setMergeCardinality(MergeCardinalityEnum.SINGLETON_IN_PEP);

		return mergeDataArtifact;
	}

	/**
	 * Same cardinality with SEQUENTIAL_IN_INTERVAL placement; also called once and shared across
	 * eleven keys.
	 */
	private static MergeDataArtifact getSeqIntervalSingletonPepArtifact() {
		MergeDataArtifact mergeDataArtifact = new MergeDataArtifact();
		mergeDataArtifact.setMergePlacement(MergePlacementEnum.SEQUENTIAL_IN_INTERVAL);
		mergeDataArtifact
				.setMergeCardinality(MergeCardinalityEnum.SINGLETON_IN_PEP);

		return mergeDataArtifact;
	}

	/**
	 * Derives the inner-map key from a location's host QName, host section and PEP name through
	 * FullyQualifiedPEP. All three must be set first, which is why callers set the PEP before this
	 * call. For example, the JAAS http entry passes the http host, section default and PEP
	 * serviceInFlow.
	 */
	private static String getFullyQualifiedPEPName(
			ExecutionLocationType executionLocation) {
		QName pehQName = executionLocation.getPolicyEnforcementHost();
		String pehSection = executionLocation.getPolicyEnforcementHostSection();
		String pepName = executionLocation.getPolicyEnforcementPoint();
		FullyQualifiedPEP fqPEP = new FullyQualifiedPEP(pehQName, pehSection,
				pepName);
		return fqPEP.getFullyQualifiedPEPName();
	}
}
