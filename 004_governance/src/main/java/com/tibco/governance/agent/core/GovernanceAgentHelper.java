/*
 * Converts between the XMLBeans governance agent message types and the PRS model objects built
 * through PrsFactory. The outbound methods take lists of model objects and fill new response
 * documents for policy sets, policies, enforced actions, detailed configuration status and agent
 * status. The inbound path starts at getPolicySet and goes down through getPolicy and the
 * recursive getConfiguration. Each converted node is stamped with the ids of its owners and a
 * NOT_PROCESSED status. Governed objects may be given by a level only when none are in effect from
 * above, or when that level's own list is empty; any other mix, and any failed parse, ends in a
 * GovernanceAgentFaultMsgException built by GovernanceAgentImpl. One shared instance does all the
 * work and holds no per-call state, so callers need no set-up or call order.
 */
package com.tibco.governance.agent.core;

import com.tibco.governance.agent.GovernanceAgentConstants;
import com.tibco.governance.agent.LogHelper;
import com.tibco.governance.agent.core.utils.DOMUtils;
import com.tibco.governance.agent.message.PAMessageBundle;
import com.tibco.governance.agent.model.prs.ActionConfiguration;
import com.tibco.governance.agent.model.prs.ActionToExecute;
import com.tibco.governance.agent.model.prs.Configuration;
import com.tibco.governance.agent.model.prs.ConfigurationStatus;
import com.tibco.governance.agent.model.prs.EnforcedConfiguration;
import com.tibco.governance.agent.model.prs.ExecutionLocation;
import com.tibco.governance.agent.model.prs.GovernedObject;
import com.tibco.governance.agent.model.prs.NameValuePair;
import com.tibco.governance.agent.model.prs.Policy;
import com.tibco.governance.agent.model.prs.PolicyAgent;
import com.tibco.governance.agent.model.prs.PolicySet;
import com.tibco.governance.agent.model.prs.PrsFactory;
import com.tibco.governance.agent.model.prs.Resource;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.tns.wsdl.governance.agent._2011.GovernanceAgentFaultMsgException;
import com.tibco.tns.xsd.governance.agent.x2011.ActionConfigurationType;
import com.tibco.tns.xsd.governance.agent.x2011.ConfigurationType;
import com.tibco.tns.xsd.governance.agent.x2011.ConfigurationsType;
import com.tibco.tns.xsd.governance.agent.x2011.EnforcedActionConfigurationType;
import com.tibco.tns.xsd.governance.agent.x2011.EnforcedActionType;
import com.tibco.tns.xsd.governance.agent.x2011.ExecutionLocationType;
import com.tibco.tns.xsd.governance.agent.x2011.ExecutionLocationsType;
import com.tibco.tns.xsd.governance.agent.x2011.GetAgentStatusOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetDetailedConfigurationStatusOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetDetailedConfigurationStatusOutType;
import com.tibco.tns.xsd.governance.agent.x2011.GetEnforcedActionsOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetEnforcedActionsOutType;
import com.tibco.tns.xsd.governance.agent.x2011.GetPoliciesOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPoliciesOutType;
import com.tibco.tns.xsd.governance.agent.x2011.GetPolicySetsOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPolicySetsOutType;
import com.tibco.tns.xsd.governance.agent.x2011.MergeCardinalityEnum;
import com.tibco.tns.xsd.governance.agent.x2011.MergePlacementEnum;
import com.tibco.tns.xsd.governance.agent.x2011.PolicySetType;
import com.tibco.tns.xsd.governance.agent.x2011.PolicyType;
import com.tibco.tns.xsd.governance.x2011.AgentStatusType;
import com.tibco.tns.xsd.governance.x2011.GovernedObjectType;
import com.tibco.tns.xsd.governance.x2011.GovernedObjectsType;
import com.tibco.tns.xsd.governance.x2011.NameValuePairSetType;
import com.tibco.tns.xsd.governance.x2011.NameValuePairType;
import com.tibco.tns.xsd.governance.x2011.ResourceType;
import com.tibco.tns.xsd.governance.x2011.ResourcesType;
import com.tibco.tns.xsd.governance.x2011.StatusEnum;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.slf4j.Logger;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stateless converter reached through getInstance; every method works only on its arguments and
 * the objects it creates, so one instance serves all callers.
 */
public class GovernanceAgentHelper {
    // Logger used for tracing and error reporting
    private Logger _logger = LogHelper.getLogger("com.tibco.amx.governance.agent.core.GovernanceAgentHelper");

    private ClassLoader _classLoader = null;

    /**
     * Created eagerly when the class is initialized, so getInstance never has to create or
     * synchronize anything and always returns this same object.
     */
    private static GovernanceAgentHelper _singleton = new GovernanceAgentHelper();

    /**
     * Returns the singleton instance
     */
    public static GovernanceAgentHelper getInstance() {
        return _singleton;
    }

    /**
     * Private constructor
     */
    private GovernanceAgentHelper() {
        _classLoader = getClass().getClassLoader();
    }

    /**
     * Builds a new status record for one configuration, with status NOT_PROCESSED and an empty
     * message. The actionId argument is stored as the configuration id, which is the field
     * getDetailedConfigurationStatusOutDocument later writes out.
     */
    public ConfigurationStatus createConfigurationStatus(String policySetId, String policyId,
    		String governedObjectName, String actionId, Date lastUpdateTime, String configurationType) {
        // The guard keeps the long string concatenation for the trace text from running unless
        // trace logging is on; the same pattern is used by the other methods.
        if (_logger.isTraceEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
                    new Object[] { "createConfigurationStatus(" + policySetId + ", " + policyId  + ", " + governedObjectName + ", "+ actionId + ", " + lastUpdateTime  + ", " + configurationType +  ")" });
            _logger.trace(msg.getLocalizedMessage());
        }
        ConfigurationStatus actionStatus = PrsFactory.eINSTANCE.createConfigurationStatus();
        actionStatus.setPolicySetId(policySetId);
        actionStatus.setPolicyId(policyId);
        actionStatus.setGovernedObjectName(governedObjectName);
        actionStatus.setConfigurationType(configurationType);
        actionStatus.setConfigurationId(actionId);
        actionStatus.setLastUpdateTime(lastUpdateTime);
        // Status is kept as the string form of the XMLBeans enum constant, the same form every
        // inbound conversion below stores.
        actionStatus.setStatus(StatusEnum.NOT_PROCESSED.toString());
        // Starts with an empty message rather than null.
        String message = "";
        actionStatus.setMessage(message);
        return actionStatus;
    }

    /**
     * Builds one executable action. Each QName argument is split into separate namespace and
     * local-name fields, so configurationProcessorName, mergeKeyName and policyEnforcementHost
     * must be non-null or a NullPointerException is raised. For example, a host QName with
     * namespace urn:h and local part Node is stored as namespace urn:h and local name Node.
     */
    public ActionToExecute createActionToExecute(String governedObjectName, String configurationId, QName configurationProcessorName, QName mergeKeyName,
    		String configurationType, QName policyEnforcementHost,
            String policyEnforcementHostSection, String policyEnforcementPoint, String actionExecutionStage,
            String actionExecutionInterval, int sequenceNumber) {
        if (_logger.isTraceEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
                    new Object[] { "createActionToExecute(" + governedObjectName + ", " + configurationId + ", " + configurationProcessorName
                    		+ ", " + mergeKeyName + ", " + configurationType + ", " + policyEnforcementHost + ", " + policyEnforcementHostSection + ", "
                            + policyEnforcementPoint + ", " + actionExecutionStage + ", " + actionExecutionInterval
                            + ", " + sequenceNumber + ")" });
            _logger.trace(msg.getLocalizedMessage());
        }
        ActionToExecute actionToExecute = PrsFactory.eINSTANCE.createActionToExecute();
        actionToExecute.setGovernedObjectName(governedObjectName);
        actionToExecute.setConfigurationId(configurationId);
        // The processor name is stored in two parts; getEnforcedActionsOutDocument joins them back
        // into a QName.
        actionToExecute.setConfigurationProcessorNamespace(configurationProcessorName.getNamespaceURI());
        actionToExecute.setConfigurationProcessorName(configurationProcessorName.getLocalPart());
        actionToExecute.setMergeKeyNamespace(mergeKeyName.getNamespaceURI());
        actionToExecute.setMergeKeyName(mergeKeyName.getLocalPart());
        actionToExecute.setConfigurationType(configurationType);
        actionToExecute.setPolicyEnforcementHostLocalName(policyEnforcementHost.getLocalPart());
		actionToExecute.setPolicyEnforcementHostNamespace(policyEnforcementHost.getNamespaceURI());
        actionToExecute.setPolicyEnforcementHostSection(policyEnforcementHostSection);
        actionToExecute.setPolicyEnforcementPoint(policyEnforcementPoint);
        actionToExecute.setActionExecutionStage(actionExecutionStage);
        actionToExecute.setActionExecutionInterval(actionExecutionInterval);
        actionToExecute.setSequenceNumber(sequenceNumber);
        return actionToExecute;
    }

    /**
     * Writes one policySet element per input set and, inside it, one policy element per policy of
     * that set, in list order. Governed objects are written at set, policy and configuration
     * level, and each policy's configurations follow through setPolicyActions.
     */
    public GetPolicySetsOutDocument getPolicySetsOutDocument(List<PolicySet> policySets) {
        if (_logger.isTraceEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
                    new Object[] { "getPolicySetsOutDocument(" + policySets + ")" });
            _logger.trace(msg.getLocalizedMessage());
        }
        
        GetPolicySetsOutDocument policySetsOutDoc = GetPolicySetsOutDocument.Factory.newInstance();
        GetPolicySetsOutType policySetsOutType = policySetsOutDoc.addNewGetPolicySetsOut();
        for (PolicySet inPolicySet : policySets) {
            PolicySetType policySetType = policySetsOutType.addNewPolicySet();
            policySetType.setPolicySetId(inPolicySet.getPolicySetId());
            policySetType.setRevisionNumber(inPolicySet.getRevisionNumber());
            policySetType.setStatus(inPolicySet.getStatus());
            policySetType.setDistributorId(inPolicySet.getDistributorId());
            // convertDateToCalendar returns null for a null date, so a model without an update
            // time passes null to the setter.
            policySetType.setLastUpdateTime(convertDateToCalendar(inPolicySet.getLastUpdateTime()));
            // This helper always adds a governedObjects element, so a set with an empty list still
            // gets an empty wrapper.
            setGovernedObjectsForPolicySet(policySetType, inPolicySet.getGovernedObjects());
            List<Policy> inPolicies = inPolicySet.getPolicies();
            for (Policy inPolicy : inPolicies) {
                PolicyType policyType = policySetType.addNewPolicy();
                // The policy's set id is taken from the enclosing set rather than from the policy,
                // so nested policies always agree with their parent in the output.
                policyType.setPolicySetId(inPolicySet.getPolicySetId());
                policyType.setPolicyId(inPolicy.getPolicyId());
                policyType.setRevisionNumber(inPolicy.getRevisionNumber());
                policyType.setStatus(inPolicy.getStatus());
                policyType.setActivated(inPolicy.isActivated());
                policyType.setLastUpdateTime(convertDateToCalendar(inPolicy.getLastUpdateTime()));
                setGovernedObjectsForPolicy(policyType, inPolicy.getGovernedObjects());
                setPolicyActions(policyType, inPolicy.getConfigurations());
            }
        }

        return policySetsOutDoc;
    }

    /**
     * Writes all enforcedAction elements first, one per ActionToExecute, then all
     * enforcedActionConfiguration elements, one per EnforcedConfiguration. Both keep input order,
     * and in both the configuration id becomes the action id.
     */
    public GetEnforcedActionsOutDocument getEnforcedActionsOutDocument(List<ActionToExecute> actions, List<EnforcedConfiguration> configPolicies) {
        if (_logger.isTraceEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
                    new Object[] { "getEnforcedActionsOutDocument(" + actions + ", " + configPolicies + ")" });
            _logger.trace(msg.getLocalizedMessage());
        }
        
        GetEnforcedActionsOutDocument actionsOutDoc = GetEnforcedActionsOutDocument.Factory.newInstance();
        GetEnforcedActionsOutType actionOutType = actionsOutDoc.addNewGetEnforcedActionsOut();
        for (ActionToExecute actionCfg : actions) {
            EnforcedActionType actionType = actionOutType.addNewEnforcedAction();
            actionType.setActionId(actionCfg.getConfigurationId());
            actionType.setActionExecutionStage(actionCfg.getActionExecutionStage());
            actionType.setActionExecutionInterval(actionCfg.getActionExecutionInterval());
            actionType.setGovernedObjectName(actionCfg.getGovernedObjectName());
            // Rebuilds the host QName from the namespace and local name that createActionToExecute
            // split apart.
            QName pehName = new QName(actionCfg.getPolicyEnforcementHostNamespace(),
					actionCfg.getPolicyEnforcementHostLocalName());
			actionType.setPolicyEnforcementHost(pehName);
            actionType.setPolicyEnforcementHostSection(actionCfg.getPolicyEnforcementHostSection());
            actionType.setPolicyEnforcementPoint(actionCfg.getPolicyEnforcementPoint());
            QName configProcessorName = new QName(
                    actionCfg.getConfigurationProcessorNamespace(), actionCfg.getConfigurationProcessorName());
            actionType.setConfigurationProcessorName(configProcessorName);
        }
        // Each enforced configuration carries its configuration XML as the policyXML value, paired
        // with its processor QName.
        for (EnforcedConfiguration enfConfig : configPolicies) {
            EnforcedActionConfigurationType eact = actionOutType.addNewEnforcedActionConfiguration();
            eact.setActionId(enfConfig.getConfigurationId());
            QName configProcessorName = new QName(enfConfig.getConfigurationProcessorNamespace(), enfConfig.getConfigurationProcessorName());
            eact.setConfigurationProcessorName(configProcessorName);
            eact.setPolicyXML(enfConfig.getConfigurationXML());
        }
        return actionsOutDoc;
    }

    /**
     * Writes one status element per record in list order, copying ids, type, governed object name,
     * message and status; a null update time becomes a null calendar.
     */
    public GetDetailedConfigurationStatusOutDocument getDetailedConfigurationStatusOutDocument(List<ConfigurationStatus> configurationStatusList) {
        if (_logger.isTraceEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
                    new Object[] { "getDetailedConfigurationStatusOutDocument(" + configurationStatusList + ")" });
            _logger.trace(msg.getLocalizedMessage());
        }
        
        GetDetailedConfigurationStatusOutDocument getDetailedConfigurationStatusOutDocument = GetDetailedConfigurationStatusOutDocument.Factory.newInstance();
        GetDetailedConfigurationStatusOutType getConfigurationStatusOutType = getDetailedConfigurationStatusOutDocument.addNewGetDetailedConfigurationStatusOut();
        for (ConfigurationStatus configurationStatus : configurationStatusList) {
            GetDetailedConfigurationStatusOutType.Status statusObject = getConfigurationStatusOutType.addNewStatus();
            statusObject.setPolicySetId(configurationStatus.getPolicySetId());
            statusObject.setPolicyId(configurationStatus.getPolicyId());
            statusObject.setConfigurationId(configurationStatus.getConfigurationId());
            statusObject.setConfigurationType(configurationStatus.getConfigurationType());
            statusObject.setGovernedObjectName(configurationStatus.getGovernedObjectName());
            statusObject.setMessage(configurationStatus.getMessage());
            statusObject.setStatus(configurationStatus.getStatus());
            statusObject.setLastUpdateTime(convertDateToCalendar(configurationStatus.getLastUpdateTime()));
        }
        return getDetailedConfigurationStatusOutDocument;
    }

    /**
     * Writes a flat list of policy elements, one per policy. Unlike getPolicySetsOutDocument, the
     * policy set id comes from each policy's own field, and no update time is written for a
     * policy.
     */
    public GetPoliciesOutDocument getPoliciesOutDocument(List<Policy> policies) {
        if (_logger.isTraceEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
                    new Object[] { "getPoliciesOutDocument(" + policies + ")" });
            _logger.trace(msg.getLocalizedMessage());
        }
        
        GetPoliciesOutDocument policiesOutDoc = GetPoliciesOutDocument.Factory.newInstance();
        GetPoliciesOutType policiesOutType = policiesOutDoc.addNewGetPoliciesOut();

        // populate policies
        for (Policy policy : policies) {
            PolicyType policyType = policiesOutType.addNewPolicy();
            policyType.setPolicySetId(policy.getPolicySetId());
            policyType.setPolicyId(policy.getPolicyId());
            policyType.setRevisionNumber(policy.getRevisionNumber());
            policyType.setStatus(policy.getStatus());
            policyType.setActivated(policy.isActivated());
            // Governed objects and configurations are written the same way as in the policy set
            // document.
            setGovernedObjectsForPolicy(policyType, policy.getGovernedObjects());
            setPolicyActions(policyType, policy.getConfigurations());
        }

        return policiesOutDoc;
    }

    /**
     * Converts an incoming policy set into a new PolicySet model tree. Set-level governed objects
     * are built first because they are handed to every policy and limit what each policy may
     * declare. Resources exist only at set level. A fault from any policy is logged and replaced
     * by the generic invalid policy set document fault.
     */
    public PolicySet getPolicySet(PolicySetType inPolicySet) throws GovernanceAgentFaultMsgException {
        PolicySet newPolicySet = PrsFactory.eINSTANCE.createPolicySet();
        newPolicySet.setPolicySetId(inPolicySet.getPolicySetId());
        newPolicySet.setRevisionNumber(inPolicySet.getRevisionNumber());
        Calendar lastUpdateTime = inPolicySet.getLastUpdateTime();
        // A missing update time defaults to the current time, so stored models always have a date;
        // getPolicy and getConfiguration apply the same default.
        if (lastUpdateTime == null) {
    		newPolicySet.setLastUpdateTime(new Date());
    	}
        else {
        	newPolicySet.setLastUpdateTime(lastUpdateTime.getTime());	
        }
        newPolicySet.setDistributorId(inPolicySet.getDistributorId());
        newPolicySet.setName(inPolicySet.getName());
        // Incoming status is ignored; every newly received set starts as NOT_PROCESSED.
        newPolicySet.setStatus(StatusEnum.NOT_PROCESSED.toString());
        // Stays null when the set has no governedObjects element; getPolicy treats null the same
        // as an empty list, so policies may then declare their own.
        List<GovernedObject> governedObjects = null;
        GovernedObjectsType govObjectsType = inPolicySet.getGovernedObjects();
        if (govObjectsType!=null){
        	int governedObjectLength = govObjectsType.sizeOfGovernedObjectArray();
        	governedObjects = new ArrayList<GovernedObject>(governedObjectLength);
        	for (int governedObjectIndex = 0; governedObjectIndex < governedObjectLength; governedObjectIndex++) {
        		GovernedObjectType goType = inPolicySet.getGovernedObjects().getGovernedObjectArray(governedObjectIndex);
        		// Each governed object is tagged with this set's id so it can be traced back to
        		// its owner.
        		governedObjects.add(getGovernedObjectFromPolicySet(goType, inPolicySet.getPolicySetId()));
        	}
        	newPolicySet.setGovernedObjects(governedObjects);
        }
        List<Resource> resources = null;
        ResourcesType resourcesType = inPolicySet.getResources();
        if (resourcesType != null) {
        	int numResources = resourcesType.sizeOfResourceArray();
        	resources = new ArrayList<Resource>(numResources);
        	for (int i = 0; i < numResources; i++) {
        		ResourceType resourceType = inPolicySet.getResources().getResourceArray(i);
        		// Resources are tagged with the set id the same way governed objects are.
        		resources.add(getResourceFromPolicySet(resourceType, inPolicySet.getPolicySetId()));
        	}
        	newPolicySet.setResources(resources);
        }
        int policyLength = inPolicySet.getPolicyArray().length;
        List<Policy> policies = new ArrayList<Policy>(policyLength);
        // Policies are converted in document order, and the first failure stops the loop.
        try{
	        for (int policyIndex = 0; policyIndex < policyLength; policyIndex++) {
	            PolicyType policyType = inPolicySet.getPolicyArray(policyIndex);
	            policies.add(getPolicy(policyType, inPolicySet.getPolicySetId(), governedObjects));
	        }
        }catch(GovernanceAgentFaultMsgException e){
		 if(_logger.isErrorEnabled()){
		      
		       LocalizedMessage msg=new LocalizedMessage(
		           PAMessageBundle.OGS_GA_ERROR_INVALID_ADD_POLICY_SET_DOCUMENT,
		           new Object[]{inPolicySet});
		      
		       _logger.error(msg.getLocalizedMessage());
		    }
		 // This helper always throws, so the original fault is replaced by the generic one and the
		 // set is never returned half built.
		 throwInvalidAddPolicySetsDocumentException();
	   }
        newPolicySet.setPolicies(policies);
        return newPolicySet;
    }
    
    
    /**
     * Builds a Ping status document for the agent. The agent name fills both agent id fields. The
     * property set starts with agentVersion and isFirstStart and then holds the agent's own
     * properties in order, so a property with either of those names appears twice. With
     * isFirstStart true, the value written is the string "true".
     */
    public GetAgentStatusOutDocument getPolicyAgentStatusDocument(PolicyAgent policyAgent, boolean isFirstStart) {
        if (_logger.isTraceEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
                    new Object[] { "getPolicyAgentStatusDocument(" + policyAgent + ")" });
            _logger.trace(msg.getLocalizedMessage());
        }
        
        GetAgentStatusOutDocument getAgentStatusOutDocument = GetAgentStatusOutDocument.Factory.newInstance();
        AgentStatusType agentStatusType = getAgentStatusOutDocument.addNewGetAgentStatusOut();
        agentStatusType.setAgentId(policyAgent.getAgentName());
        // Either time may be null, for example before the first shutdown; convertDateToCalendar
        // then passes null through.
        agentStatusType.setStartedAtTime(convertDateToCalendar(policyAgent.getLastStartupTime()));
        agentStatusType.setStoppedAtTime(convertDateToCalendar(policyAgent.getLastShutdownTime()));
        agentStatusType.setGovernanceAgentId(policyAgent.getAgentName());
        agentStatusType.setEvent(GovernanceAgentConstants.GOVERNANCE_AGENT_STATUS_EVENTS.Ping.toString());
        List<NameValuePair> nvPairList = policyAgent.getProperties();
        NameValuePairSetType nvSetType = agentStatusType.addNewAgentProperties();
        
        NameValuePairType agentVersionNvPair = nvSetType.addNewNameValuePair();
        agentVersionNvPair.setName("agentVersion");
        agentVersionNvPair.setStringValue(policyAgent.getAgentVersion());
        NameValuePairType IsFirstStartNvPair = nvSetType.addNewNameValuePair();
        IsFirstStartNvPair.setName("isFirstStart");
        IsFirstStartNvPair.setStringValue(Boolean.toString(isFirstStart));
        
        // Appends the agent's stored properties after the two fixed entries; a null or empty list
        // adds nothing.
        createNameValuePairSetType(nvSetType, nvPairList);
        return getAgentStatusOutDocument;
    }
    
	/**
	 * Converts one policy and decides which governed objects its configurations inherit. With no
	 * governedObjects element, the inherited list passes through unchanged. With one, it is
	 * accepted only if nothing is inherited or the element is empty. For example, two set-level
	 * objects and a policy listing one object cause a fault, while two set-level objects and an
	 * empty element replace the inherited list with an empty one.
	 */
	private Policy getPolicy(PolicyType inPolicy, String policySetId, List<GovernedObject> governedObjects) throws GovernanceAgentFaultMsgException {
	    Policy policy = PrsFactory.eINSTANCE.createPolicy();
	    Calendar lastUpdateTime = inPolicy.getLastUpdateTime();
    	if (lastUpdateTime == null) {
    		policy.setLastUpdateTime(new Date());
    	}
    	else {
    		policy.setLastUpdateTime(lastUpdateTime.getTime());	
    	}
	    policy.setPolicyId(inPolicy.getPolicyId());
	    policy.setRevisionNumber(inPolicy.getRevisionNumber());
	    policy.setActivated(inPolicy.getActivated());
	    policy.setName(inPolicy.getName());
	    // getPolicyProcessorName must be present; the QName is split into namespace and local part
	    // like the other names in the model.
	    policy.setPolicyProcessorNamespace(inPolicy.getPolicyProcessorName().getNamespaceURI());
	    policy.setPolicyProcessorName(inPolicy.getPolicyProcessorName().getLocalPart());
	    policy.setPolicySetId(policySetId);
        policy.setStatus(StatusEnum.NOT_PROCESSED.toString());
        GovernedObjectsType govObjectsType = inPolicy.getGovernedObjects();
        if (govObjectsType!=null){
        	int policyGovernedObjectLength = govObjectsType.sizeOfGovernedObjectArray();
            // An element holding zero objects always passes this test, and the loop below then
            // builds an empty list that replaces any inherited objects for this policy's
            // configurations.
            if (governedObjects == null || governedObjects.isEmpty() || policyGovernedObjectLength <= 0){
        		governedObjects = new ArrayList<GovernedObject>(policyGovernedObjectLength);
        		for (int governedObjectIndex = 0; governedObjectIndex < policyGovernedObjectLength; governedObjectIndex++) {
	        		GovernedObjectType goType = inPolicy.getGovernedObjects().getGovernedObjectArray(governedObjectIndex);
	        		governedObjects.add(getGovernedObjectFromPolicy(goType, policySetId, inPolicy.getPolicyId()));
	        	}
        		// Set only when the policy has its own governedObjects element; otherwise the
        		// policy keeps no list, and only the configurations receive the inherited objects.
        		policy.setGovernedObjects(governedObjects);
            }
            else
            {
            	// Reached when objects are already in effect from the set and the policy lists
            	// more, which the document format does not allow; this always throws.
            	throwInvalidAddPolicySetsDocumentException();
            }
        }
        // A configurations element is required here. Each entry is converted in order with this
        // policy's ids and the governed objects in effect after the check above.
        int numConfigurations = inPolicy.getConfigurations().sizeOfConfigurationArray();
        List<Configuration> configurations =  new ArrayList<Configuration>(numConfigurations);
        for (int actionIndex = 0; actionIndex < numConfigurations; actionIndex++) {
            ConfigurationsType configsType = inPolicy.getConfigurations();
            ConfigurationType configType = configsType.getConfigurationArray(actionIndex);
            configurations.add(getConfiguration(configType, governedObjects, policySetId, inPolicy.getPolicyId()));
        }
        policy.setConfigurations(configurations);
	    return policy;
	}

	/**
	 * Converts one configuration and, recursively, its children. It picks a model type first: a
	 * typed action configuration, an untyped one whose type is Action (read back from its DOM
	 * form), or a plain Configuration. Then it fills the fields shared by all three, applies the
	 * same governed object rule as getPolicy, and converts the children with this configuration as
	 * their parent.
	 */
	private Configuration getConfiguration(ConfigurationType inConfiguration, List<GovernedObject> governedObjects, String policySetId, String policyId) throws GovernanceAgentFaultMsgException {
		Configuration configuration = null;
	    if (inConfiguration instanceof ActionConfigurationType) {
	    	ActionConfigurationType inActionType = (ActionConfigurationType) inConfiguration;
	    	ActionConfiguration actionConfiguration = PrsFactory.eINSTANCE.createActionConfiguration();
	    	// toString on the XMLBeans enum values gives their string form, which
	    	// setConfigurationProperties later turns back into enums with forString.
	    	actionConfiguration.setMergePlacement(inActionType.getMergePlacement().toString());
	    	actionConfiguration.setMergeCardinality(inActionType.getMergeCardinality().toString());
            // Without an explicit merge key, the configuration processor name is used. For
            // example, no mergeKey and processor name with namespace urn:p and local part Log give
            // a merge key of urn:p and Log.
            QName mergeKey = inActionType.getMergeKey();
            if (mergeKey != null) {
                actionConfiguration.setMergeKeyNamespace(mergeKey.getNamespaceURI());
                actionConfiguration.setMergeKeyName(mergeKey.getLocalPart());
            }
            else {
                actionConfiguration.setMergeKeyNamespace(inActionType.getConfigurationProcessorName().getNamespaceURI());
                actionConfiguration.setMergeKeyName(inActionType.getConfigurationProcessorName().getLocalPart());
            }
	    	
	    	// The executionLocations element must be present; each location's host QName is split
	    	// into two fields like every other QName in the model.
	    	int execLocLength = inActionType.getExecutionLocations().sizeOfExecutionLocationArray();
	    	List<ExecutionLocation> execLocList = new ArrayList<ExecutionLocation>(execLocLength);
	    	for (int execLocIndex = 0; execLocIndex < execLocLength; execLocIndex++) {
	    		ExecutionLocation execLoc = PrsFactory.eINSTANCE.createExecutionLocation();
	    		ExecutionLocationType execLocType = inActionType.getExecutionLocations().getExecutionLocationArray(execLocIndex);
	    		execLoc.setActionExecutionInterval(execLocType.getActionExecutionInterval());
	    		execLoc.setActionExecutionStage(execLocType.getActionExecutionStage());
		     	QName pehQNameIn = execLocType.getPolicyEnforcementHost();
		     	execLoc.setPolicyEnforcementHostLocalName(pehQNameIn.getLocalPart());
		     	execLoc.setPolicyEnforcementHostNamespace(pehQNameIn.getNamespaceURI());
		     	execLoc.setPolicyEnforcementHostSection(execLocType.getPolicyEnforcementHostSection());
		     	execLoc.setPolicyEnforcementPoint(execLocType.getPolicyEnforcementPoint());
		     	execLocList.add(execLoc);
	    	}
	    	actionConfiguration.setExecutionLocations(execLocList);
	    	configuration = actionConfiguration;
	    }
	    // An "Action" configuration not typed as ActionConfigurationType is read from its DOM form.
	    else if ("Action".equals(inConfiguration.getConfigurationType())) {
	    	// Any failure in this DOM parse is printed and then reported as an invalid policy set
	    	// document fault.
	    	try{
		    	ActionConfiguration actionConfiguration = PrsFactory.eINSTANCE.createActionConfiguration();
				// toString on the XmlObject gives its XML text, which is parsed again so that
				// elements the typed API does not expose here can be read by name.
				Document doc = DOMUtils.getInstance().getDOMNode(
						inConfiguration.toString());
				Element docElement = doc.getDocumentElement();
		    	// Assumes mergeCardinality and mergePlacement are present. The finder result is
		    	// dereferenced directly, and a missing element ends up in the catch below. Those of
		    	// nested configurations are passed over.
		    	String mergeCardinality = getOwnElementNS(docElement, "mergeCardinality").getTextContent();
			    String mergePlacement = getOwnElementNS(docElement, "mergePlacement").getTextContent();
			    
			    // The two merge values are stored exactly as the element text was read, with no
			    // check against the enum values.
			    actionConfiguration.setMergeCardinality(mergeCardinality);
			    actionConfiguration.setMergePlacement(mergePlacement);
			    // This path has no merge key lookup, so the merge key is always the configuration
			    // processor name.
			    actionConfiguration.setMergeKeyNamespace(inConfiguration.getConfigurationProcessorName().getNamespaceURI());
			    actionConfiguration.setMergeKeyName(inConfiguration.getConfigurationProcessorName().getLocalPart());
			    
				// This searches the whole parsed document; executionLocation elements inside
				// nested configurations are skipped in the loop below.
				NodeList executionLocationNodes = doc.getElementsByTagNameNS("http://xsd.tns.tibco.com/governance/agent/2011",
					"executionLocation");
				int execLocLength = executionLocationNodes.getLength();
				List<ExecutionLocation> execLocList = new ArrayList<ExecutionLocation>(execLocLength);
				
				// Locations are kept in document order; skipped nested ones leave no gap in the
				// list.
				for (int execLocIndex = 0; execLocIndex < execLocLength; execLocIndex++) {
					ExecutionLocation execLoc = PrsFactory.eINSTANCE.createExecutionLocation();
					Node executionLocationNode = executionLocationNodes.item(execLocIndex);
					if (isInNestedConfiguration(executionLocationNode, docElement)) {
						continue;
					}
					// The host namespace is a fixed value here rather than read from the document,
					// because only the text of the host element is available and any prefix is
					// stripped below.
					String pehNs = "http://tns.tibco.com/governance/policy/host";
					String pehName = DOMUtils.getFirstDescendantElementNS((Element) executionLocationNode, "http://xsd.tns.tibco.com/governance/agent/2011",
							"policyEnforcementHost").getTextContent();
					// strip the prefix from a prefixed host name
					int idx = pehName.indexOf(":");
					// For example, a host text of ph:Node gives the local name Node; a name
					// without a colon is kept whole.
					if (idx > -1) {
						pehName = pehName.substring(idx+1);
					}
					// Each of these lookups is dereferenced at once, so if any lookup or
					// dereference throws, the catch below turns it into the invalid document
					// fault.
					String section = DOMUtils.getFirstDescendantElementNS((Element) executionLocationNode, "http://xsd.tns.tibco.com/governance/agent/2011",
                        "policyEnforcementHostSection").getTextContent();
					String pep = DOMUtils.getFirstDescendantElementNS((Element) executionLocationNode, "http://xsd.tns.tibco.com/governance/agent/2011",
                        "policyEnforcementPoint").getTextContent();
					String stage = DOMUtils.getFirstDescendantElementNS((Element) executionLocationNode, "http://xsd.tns.tibco.com/governance/agent/2011",
                        "actionExecutionStage").getTextContent();
					String interval = DOMUtils.getFirstDescendantElementNS((Element) executionLocationNode, "http://xsd.tns.tibco.com/governance/agent/2011",
                        "actionExecutionInterval").getTextContent();
					execLoc.setPolicyEnforcementHostLocalName(pehName);
					execLoc.setPolicyEnforcementHostNamespace(pehNs);
					execLoc.setPolicyEnforcementHostSection(section);
					execLoc.setPolicyEnforcementPoint(pep);
					execLoc.setActionExecutionInterval(interval);
					execLoc.setActionExecutionStage(stage);
					execLocList.add(execLoc);
				}
				actionConfiguration.setExecutionLocations(execLocList);
				configuration = actionConfiguration;
	    	}catch(Exception e){
	    		// The trace is printed before the fault replaces the exception, because the fault
	    		// built by the helper carries no cause.
	    		e.printStackTrace();
	    		throwInvalidAddPolicySetsDocumentException();
	    	}
	    }
		else {
			// Any other configuration type becomes a base Configuration with no merge or execution
			// location data.
			configuration = PrsFactory.eINSTANCE.createConfiguration();
		}
		// From here on, every branch has produced a non-null configuration, since a failed parse
		// has already thrown.
		String message = "";
		configuration.setMessage(message);
	    // These common fields overwrite nothing set above; they are the same for all three kinds.
	    configuration.setConfigurationId(inConfiguration.getConfigurationId());
	    configuration.setConfigurationProcessorNamespace(inConfiguration.getConfigurationProcessorName().getNamespaceURI());
	    configuration.setConfigurationProcessorName(inConfiguration.getConfigurationProcessorName().getLocalPart());
	    configuration.setConfigurationXML(inConfiguration.getConfigurationXML());
	    configuration.setConfigurationType(inConfiguration.getConfigurationType());
	    Calendar lastUpdateTime = inConfiguration.getLastUpdateTime();
    	if (lastUpdateTime == null) {
    		configuration.setLastUpdateTime(new Date());
    	}
    	else {
    		configuration.setLastUpdateTime(lastUpdateTime.getTime());	
    	}
	    configuration.setRevisionNumber(inConfiguration.getRevisionNumber());
	    configuration.setPolicyId(policyId);
	    configuration.setPolicySetId(policySetId);
        // Incoming status is ignored, as for sets and policies.
        configuration.setStatus(StatusEnum.NOT_PROCESSED.toString());
        GovernedObjectsType govObjsType = inConfiguration.getGovernedObjects();
        if (govObjsType!=null){
        	int configGovernedObjectLength = govObjsType.sizeOfGovernedObjectArray();
            // Same rule as in getPolicy: own objects are allowed only if none are in effect from
            // above or the own list is empty; an empty element clears the inherited list for this
            // configuration and its children.
            if (governedObjects == null || governedObjects.isEmpty() || configGovernedObjectLength <= 0){
        		governedObjects = new ArrayList<GovernedObject>(configGovernedObjectLength);
        		for (int governedObjectIndex = 0; governedObjectIndex < configGovernedObjectLength; governedObjectIndex++) {
	        		GovernedObjectType goType = inConfiguration.getGovernedObjects().getGovernedObjectArray(governedObjectIndex);
	        		governedObjects.add(getGovernedObjectFromConfiguration(goType, policySetId, policyId, inConfiguration.getConfigurationId()));
	        	}
            }
            else
            {
            	throwInvalidAddPolicySetsDocumentException();
            }
           // Reached only when the check above passed, since the other branch always throws.
           configuration.setGovernedObjects(governedObjects);
        }
        // Children are converted with the same set and policy ids and the governed objects now in
        // effect; the parent id is set after conversion because getConfiguration does not receive
        // it.
        ConfigurationsType childConfigsType = inConfiguration.getConfigurations();
        if (childConfigsType!=null){
        	 int configurationLength = childConfigsType.sizeOfConfigurationArray();
        	 List<Configuration> configurations = new ArrayList<Configuration>(configurationLength);
        	 for(int index = 0; index<configurationLength; index++){
        		 ConfigurationType childConfig = childConfigsType.getConfigurationArray(index);
        		 Configuration nestedConfig = getConfiguration(childConfig, governedObjects, policySetId, policyId);
        		 nestedConfig.setParentConfigurationId(configuration.getConfigurationId());
        		 configurations.add(nestedConfig);
        	 }
        	 configuration.setConfigurations(configurations);
        }
	    return configuration;
	}

	/**
	 * Returns the first element with the given local name, in the agent namespace and in document
	 * order, that is not inside a nested configuration; returns null when none qualifies.
	 */
	private Element getOwnElementNS(Element root, String localName) {
		NodeList nodes = root.getElementsByTagNameNS("http://xsd.tns.tibco.com/governance/agent/2011", localName);
		for (int i = 0; i < nodes.getLength(); i++) {
			if (!isInNestedConfiguration(nodes.item(i), root)) {
				return (Element) nodes.item(i);
			}
		}
		return null;
	}

	/**
	 * Walks up the ancestors of the node, stopping before root, and returns true if any is named
	 * configuration or configurations, whatever its namespace. For example, an executionLocation
	 * under root, configurations, configuration and executionLocations gives true, while one under
	 * root and executionLocations gives false.
	 */
	private boolean isInNestedConfiguration(Node node, Element root) {
		for (Node parent = node.getParentNode(); parent != null && parent != root; parent = parent.getParentNode()) {
			if ("configuration".equals(parent.getLocalName()) || "configurations".equals(parent.getLocalName())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Tags a governed object with its set only, for objects declared at set level.
	 */
	private GovernedObject getGovernedObjectFromPolicySet(GovernedObjectType goType,  String policySetId) {
		GovernedObject govObj = getGovernedObject(goType);
		govObj.setPolicySetId(policySetId);
		return govObj;
	}

	/**
	 * Tags a resource with the set that declared it.
	 */
	private Resource getResourceFromPolicySet(ResourceType resourceType, String policySetId) {
	    Resource resource = getResource(resourceType);
        resource.setPolicySetId(policySetId);
        return resource;
    }

	/**
	 * Tags a governed object with its set and policy, for objects declared at policy level.
	 */
	private GovernedObject getGovernedObjectFromPolicy(GovernedObjectType goType,  String policySetId, String policyId) {
		GovernedObject govObj = getGovernedObject(goType);
		govObj.setPolicySetId(policySetId);
		govObj.setPolicyId(policyId);
		return govObj;
	}

	/**
	 * Tags a governed object with set, policy and configuration ids, for objects declared on a
	 * configuration.
	 */
	private GovernedObject getGovernedObjectFromConfiguration(GovernedObjectType goType,  String policySetId, String policyId, String configurationId) {
		GovernedObject govObj = getGovernedObject(goType);
		govObj.setPolicySetId(policySetId);
		govObj.setPolicyId(policyId);
		govObj.setConfigurationId(configurationId);
		return govObj;
	}

	/**
	 * Only the name is read from the message; status starts as NOT_PROCESSED and the owner ids are
	 * added by the callers above.
	 */
	private GovernedObject getGovernedObject(GovernedObjectType goType) {
	      if (_logger.isTraceEnabled()) {
	            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
	                    new Object[] { "getGovernedObject(" + goType + ")" });
	            _logger.trace(msg.getLocalizedMessage());
	        }
	        GovernedObject go = PrsFactory.eINSTANCE.createGovernedObject();
	        go.setGovernedObjectName(goType.getName());
	        go.setStatus(StatusEnum.NOT_PROCESSED.toString());
	        return go;
	    }
    
    /**
     * The resource type QName must be present; it is split into namespace and local name, and the
     * incoming status is replaced by NOT_PROCESSED.
     */
    private Resource getResource(ResourceType resourceType) {
        if (_logger.isTraceEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
                    new Object[] { "getResource(" + resourceType + ")" });
            _logger.trace(msg.getLocalizedMessage());
        }
        Resource resource = PrsFactory.eINSTANCE.createResource();
        resource.setResourceId(resourceType.getResourceId());
        resource.setName(resourceType.getName());
        QName type = resourceType.getType();
        resource.setTypeNamespace(type.getNamespaceURI());
        resource.setTypeName(type.getLocalPart());
        resource.setRevisionNumber(resourceType.getRevisionNumber());
        resource.setStatus(StatusEnum.NOT_PROCESSED.toString());
        resource.setValue(resourceType.getValue());
        return resource;
    }
	
	
	/**
	 * The configurations wrapper is created on the first entry, so an empty list adds no wrapper
	 * at all, unlike the governed object wrappers, which are always added.
	 */
	private void setPolicyActions(PolicyType outPolicyType, List<Configuration> configurations) {
		if (_logger.isTraceEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] { "setPolicyActions(" + outPolicyType + ", " + configurations + ")" });
			_logger.trace(msg.getLocalizedMessage());
		}
		
		ConfigurationsType configurationType = null;
		for (Configuration configuration : configurations) {
			// One shared configurations wrapper element holds all of the configurations.
			if (configurationType == null) {
				configurationType = outPolicyType.addNewConfigurations();
			}
	        setConfigurationProperties(configurationType.addNewConfiguration(), configuration);
		}
	}

	
	/**
	 * Writes one model configuration into an XMLBeans element and recurses into its children. A
	 * top-level configuration is written through the base type handed in by setPolicyActions,
	 * while each child is written as an ActionConfigurationType carrying merge and execution
	 * location data when the model is an ActionConfiguration. A processor instructions wrapper is
	 * always added, even when there are no instructions.
	 */
	private void setConfigurationProperties(ConfigurationType configurationType,  Configuration inConfiguration) {
	    configurationType.setConfigurationId(inConfiguration.getConfigurationId());
	    QName configProcessorName = new QName(
	    		inConfiguration.getConfigurationProcessorNamespace(), inConfiguration.getConfigurationProcessorName());
	    configurationType.setConfigurationProcessorName(configProcessorName);
	    configurationType.setConfigurationXML(inConfiguration.getConfigurationXML());
	    configurationType.setConfigurationType(inConfiguration.getConfigurationType());
	    configurationType.setStatus(inConfiguration.getStatus());
	    configurationType.setMessage(inConfiguration.getMessage());
	    configurationType.setName(inConfiguration.getName());
	    configurationType.setRevisionNumber(inConfiguration.getRevisionNumber());
	    List<NameValuePair> nvPairList = inConfiguration.getConfigurationProcessorInstructions();
	    NameValuePairSetType nvSetType = configurationType.addNewConfigurationProcessorInstructions();
	    createNameValuePairSetType(nvSetType, nvPairList);
	    configurationType.setLastUpdateTime(convertDateToCalendar(inConfiguration.getLastUpdateTime()));
        setGovernedObjectsForConfiguration(configurationType, inConfiguration.getGovernedObjects());
		int innerConfigurationsCounter = 0;
	    List<Configuration> innerConfigs = inConfiguration.getConfigurations();
		// A children wrapper is added only when there is at least one inner configuration.
		if (innerConfigs.size() > 0) {
			ConfigurationsType innerConfigsType = configurationType.addNewConfigurations();
			for (Configuration innerConfig : innerConfigs) {
				// always create config of the most base type 
				innerConfigsType.addNewConfiguration();
				// then set its properties on an action configuration instance
				ActionConfigurationType innerConfigType = ActionConfigurationType.Factory.newInstance();
				// Recursion writes the child's own fields and its children before the
				// action-specific fields are added.
				setConfigurationProperties(innerConfigType, innerConfig);				
		    	if (innerConfig instanceof ActionConfiguration) {
		    		ActionConfiguration ac = (ActionConfiguration) innerConfig;
		    		List<ExecutionLocation> execLocList = ac.getExecutionLocations();
		    		setExecutionLocation(innerConfigType, execLocList);
		    		// Converts the stored merge strings back into the XMLBeans enum values.
		    		innerConfigType.setMergeCardinality(MergeCardinalityEnum.Enum.forString(ac.getMergeCardinality()));
		    		innerConfigType.setMergePlacement(MergePlacementEnum.Enum.forString(((ActionConfiguration)innerConfig).getMergePlacement()));
		    	}
				// finally, put the instance in the parent.
				innerConfigsType.setConfigurationArray(innerConfigurationsCounter++, innerConfigType);
			}
		}
	}

	
	/**
	 * Adds one executionLocation per model entry, in order, rebuilding the host QName from its two
	 * stored parts. The wrapper is created on the first entry, so an empty list adds none.
	 */
	private void setExecutionLocation(ActionConfigurationType actionType,  List<ExecutionLocation> execLocList) {
		if (_logger.isTraceEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] { "setExecutionLocation(" + actionType + ", " + execLocList + ")" });
			_logger.trace(msg.getLocalizedMessage());
		}
		ExecutionLocationsType execLocsType = null;
		for (ExecutionLocation execLoc : execLocList) {
			// Likewise, all execution locations share one executionLocations wrapper.
			if (execLocsType == null) {
				execLocsType = actionType.addNewExecutionLocations();
			}
			ExecutionLocationType execLocType = execLocsType.addNewExecutionLocation();
	        execLocType.setActionExecutionStage(execLoc.getActionExecutionStage());
	        execLocType.setActionExecutionInterval(execLoc.getActionExecutionInterval());
	        execLocType.setPolicyEnforcementPoint(execLoc.getPolicyEnforcementPoint());
	        execLocType.setPolicyEnforcementHostSection(execLoc.getPolicyEnforcementHostSection());
	        execLocType.setPolicyEnforcementHost(new QName(execLoc.getPolicyEnforcementHostNamespace(), execLoc.getPolicyEnforcementHostLocalName()));
        }
	}

	/**
	 * Always adds a governedObjects wrapper to the set, even for an empty list.
	 */
	private void setGovernedObjectsForPolicySet(PolicySetType policySetType, List<GovernedObject> goList) {
		if (_logger.isTraceEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
								new Object[] { "setGovernedObjectsForPolicySet(" + policySetType + ", " + goList + ")" });
			_logger.trace(msg.getLocalizedMessage());
		}
		GovernedObjectsType gosType = policySetType.addNewGovernedObjects();
		setGovernedObjectProperties(gosType, goList);
	}

	/**
	 * Always adds a governedObjects wrapper to the policy, even for an empty list.
	 */
	private void setGovernedObjectsForPolicy(PolicyType policyType, List<GovernedObject> goList) {
		if (_logger.isTraceEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
								new Object[] { "setGovernedObjectsForPolicy(" + policyType + ", " + goList + ")" });
			_logger.trace(msg.getLocalizedMessage());
		}
		GovernedObjectsType gosType = policyType.addNewGovernedObjects();
		setGovernedObjectProperties(gosType, goList);
	}

	/**
	 * Always adds a governedObjects wrapper to the configuration, even for an empty list.
	 */
	private void setGovernedObjectsForConfiguration(ConfigurationType configType, List<GovernedObject> goList) {
		if (_logger.isTraceEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
								new Object[] { "setGovernedObjectsForConfiguration(" + configType + ", " + goList + ")" });
			_logger.trace(msg.getLocalizedMessage());
		}
		GovernedObjectsType gosType = configType.addNewGovernedObjects();
		setGovernedObjectProperties(gosType, goList);
	}
	
	/**
	 * Writes name, status and message for each governed object in list order; owner ids are not
	 * part of the output element.
	 */
	private void setGovernedObjectProperties(GovernedObjectsType gosType, List<GovernedObject> goList) {
		for (GovernedObject go : goList) {
			GovernedObjectType goType = gosType.addNewGovernedObject();
			goType.setName(go.getGovernedObjectName());
			goType.setStatus(go.getStatus());
			goType.setMessage(go.getMessage());
		}
		
	}

	/**
	 * A null or empty list adds nothing, leaving any wrapper the caller already created empty.
	 */
	private void createNameValuePairSetType(NameValuePairSetType nvSetType, List<NameValuePair> nvPairList) {
		if (nvPairList == null || nvPairList.isEmpty()) {
			return;
		}
		for (NameValuePair nvPair : nvPairList) {
			NameValuePairType nvType = nvSetType.addNewNameValuePair();
			nvType.setName(nvPair.getName());
			nvType.setStringValue(nvPair.getValue());
		}
	}
	
	/**
	 * Runs XMLBeans schema validation with an error listener that gathers every error. If
	 * validation fails, the fault message is the localized invalid XML header followed by each
	 * error message on its own line, with error code -1.
	 */
	private void validateXmlObject(XmlObject xmlObject) throws GovernanceAgentFaultMsgException {
		if (_logger.isTraceEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
					new Object[] { "validateXmlObject(" + xmlObject + ")" });
			_logger.trace(msg.getLocalizedMessage());
		}
		
		XmlOptions options = new XmlOptions();
		ArrayList<XmlError> errorList = new ArrayList<XmlError>();
		options.setErrorListener(errorList);
		boolean valid = xmlObject.validate(options);
		if (valid == false) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_INVALID_XML);
			StringBuffer errorMsgSB = new StringBuffer(msg.getLocalizedMessage());
			for (int i = 0; i < errorList.size(); i++) {
				XmlError error = errorList.get(i);
				errorMsgSB.append(error.getMessage());
				errorMsgSB.append("\n");
			}
			String errorMsg = errorMsgSB.toString();
			throw GovernanceAgentImpl.getInstance().createGovernanceAgentFaultMsgException(
					   errorMsg, -1, errorMsg, null, null);
		}

	}
	
	/**
	 * Null in gives null out; otherwise it returns a calendar in the default time zone set to the
	 * same instant.
	 */
	private Calendar convertDateToCalendar(Date lastUpdateTime) {
		if (lastUpdateTime != null) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(lastUpdateTime);
			return calendar;
		}
		return null;
	}

	/**
	 * Always throws, using the message key's text as both message and detail and its error code,
	 * so code after a call to this method is never reached.
	 */
	private void throwInvalidAddPolicySetsDocumentException() throws GovernanceAgentFaultMsgException {
	        throw GovernanceAgentImpl.getInstance().createGovernanceAgentFaultMsgException(
	        		PAMessageBundle.OGS_GA_ERROR_INVALID_ADD_POLICY_SET_DOCUMENT.toString(),
	        		PAMessageBundle.OGS_GA_ERROR_INVALID_ADD_POLICY_SET_DOCUMENT.getErrorCode(),
	        		PAMessageBundle.OGS_GA_ERROR_INVALID_ADD_POLICY_SET_DOCUMENT.toString(), null, null);
	}

}
