/*
 * Receives governance agent requests as XML strings, runs each through the core agent and sends
 * any reply as XML over the JMS transport. Control enters at invokeOperation, which picks a
 * handler by operation name. Most handlers follow one path: parse the request with the XmlBeans
 * factory for its document type, pass the document to the GovernanceAgentImpl singleton, save the
 * response document into a StringWriter and send that text under a reply name. Any handler failure
 * is logged and rethrown as a RuntimeException. The policy-set and agent status publishers log
 * send failures and do not rethrow them.
 */
package com.tibco.governance.agent.bw6;

import com.tibco.governance.agent.AgentStatusReporter;
import com.tibco.governance.agent.GovernanceAgentConstants;
import com.tibco.governance.agent.bw6.transport.JMSTransport;
import com.tibco.governance.agent.core.GovernanceAgentImpl;
import com.tibco.governance.agent.message.PAMessageBundle;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.tns.wsdl.governance.agent._2011.GovernanceAgentFaultMsgException;
import com.tibco.tns.xsd.governance.agent.listener.x2011.ReceiveAgentStatusInDocument;
import com.tibco.tns.xsd.governance.agent.listener.x2011.ReceivePolicySetStatusInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.AddOrUpdateAgentPropertiesInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.AddOrUpdateAgentPropertiesOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.AddOrUpdatePEHStagesInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.AddOrUpdatePEHStagesOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.AddPEHGovernedObjectKeysInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.AddPEHGovernedObjectKeysOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.DeletePolicySetsInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetAgentPropertiesInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetAgentPropertiesOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetAgentStatusInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetAgentStatusOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetDetailedConfigurationStatusInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetDetailedConfigurationStatusOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetEnforcedActionsInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetEnforcedActionsOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPEHGovernedObjectKeysInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPEHGovernedObjectKeysOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPEHStagesInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPEHStagesOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPoliciesInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPoliciesOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPolicySetStatusInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPolicySetStatusOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPolicySetsInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPolicySetsOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.PolicySetsInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.RemoveAgentPropertiesInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.RemoveAgentPropertiesOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.RemovePEHGovernedObjectKeysInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.RemovePEHGovernedObjectKeysOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.RemovePEHStagesInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.RemovePEHStagesOutDocument;
import com.tibco.tns.xsd.governance.x2011.AgentStatusType;
import com.tibco.tns.xsd.governance.x2011.PolicySetStatusType;
import com.tibco.tns.xsd.governance.x2011.StatusEnum;

import java.io.StringWriter;
import java.util.Calendar;
import java.util.Set;

import org.apache.xmlbeans.XmlException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Process-wide singleton that holds no request state of its own; every handler works through the
 * GovernanceAgentImpl and JMSTransport singletons, so requests share whatever state those hold.
 */
public class GovernanceAgentService implements AgentStatusReporter {

    /**
     * Operation names matched exactly, case-sensitively, by invokeOperation; a caller must send
     * one of these strings for a request to be handled at all.
     */
    public static final String
            OPERATION_SAVE_POLICYSETS = "savePolicySets",
            OPERATION_ADD_POLICYSETS = "addPolicySets",
            OPERATION_DELETE_POLICYSETS = "deletePolicySets",
            OPERATION_UPDATE_POLICYSETS = "updatePolicySets",
            OPERATION_GET_POLICYSET_STATUS = "getPolicySetStatus",
            OPERATION_GET_AGENT_STATUS = "getAgentStatus",
            OPERATION_GET_POLICYSETS = "getPolicySets",
            OPERATION_GET_POLICIES = "getPolicies",
            OPERATION_GET_ENFORCED_ACTIONS = "getEnforcedActions",
            OPERATION_GET_DETAILED_CONFIGURATION_STATUS = "getDetailedConfigurationStatus",
            OPERATION_ADD_OR_UPDATE_AGENT_PROPERTIES = "addOrUpdateAgentProperties",
            OPERATION_REMOVE_AGENT_PROPERTIES = "removeAgentProperties",
            OPERATION_GET_AGENT_PROPERTIES = "getAgentProperties",
            OPERATION_ADD_OR_UPDATE_PEH_STAGES = "addOrUpdatePEHStages",
            OPERATION_REMOVE_PEH_STAGES = "removePEHStages",
            OPERATION_GET_PEH_STAGES = "getPEHStages",
            OPERATION_ADD_PEH_GOVERNED_OBJECT_KEYS = "addPEHGovernedObjectKeys",
            OPERATION_REMOVE_PEH_GOVERNED_OBJECT_KEYS = "removePEHGovernedObjectKeys",
            OPERATION_GET_PEH_GOVERNED_OBJECT_KEYS = "getPEHGovernedObjectKeys",
            OPERATION_MIGRATE_GOVERNANCE_AGENT = "migrateGovernanceAgent";

    /**
     * All error output is guarded by isErrorEnabled, so with error logging off a failure is still
     * rethrown but leaves no log entry here.
     */
    private Logger _logger = LoggerFactory.getLogger(GovernanceAgentService.class);

    /**
     * Built eagerly when the class loads, so getInstance never returns null and needs no locking.
     */
    static private GovernanceAgentService _singleton = new GovernanceAgentService();

    /**
     * Private so the only instance is the one held in _singleton.
     */
    private GovernanceAgentService() {
    }

    /**
     * Returns the one shared instance; callers reach every operation and status publisher through
     * it.
     */
    public static GovernanceAgentService getInstance() {
        return _singleton;
    }

    /**
     * Empty; calling it has no effect.
     */
    public void initialize() {

    }

    /**
     * Empty; calling it frees nothing, because this class holds no resources of its own.
     */
    public void destroy() {

    }

    /**
     * Dispatches requestMessage to the handler for the given operation name. A null or unknown
     * name matches no branch and returns quietly, with no reply and no error. Handler failures
     * propagate to the caller as RuntimeException, except for the return paths that run when a
     * parsed document is null.
     */
    public void invokeOperation(String operation, String requestMessage) {

        ClassLoader threadCL = Thread.currentThread().getContextClassLoader();
        // Each branch compares the constant against the argument, so a null operation makes every
        // equals call return false instead of throwing.
        if (OPERATION_SAVE_POLICYSETS.equals(operation)) {
            savePolicySets(requestMessage);
        }
        else if (OPERATION_ADD_POLICYSETS.equals(operation)) {
            addPolicySets(requestMessage);
        } else if (OPERATION_DELETE_POLICYSETS.equals(operation)) {
            deletePolicySets(requestMessage);
        } else if (OPERATION_UPDATE_POLICYSETS.equals(operation)) {
            updatePolicySets(requestMessage);
        } else if (OPERATION_GET_POLICYSET_STATUS.equals(operation)) {
            getPolicySetStatus(requestMessage);
        } else if (OPERATION_GET_AGENT_STATUS.equals(operation)) {
            getAgentStatus(requestMessage);
        } else if (OPERATION_GET_POLICYSETS.equals(operation)) {
            getPolicySets(requestMessage);
        } else if (OPERATION_GET_POLICIES.equals(operation)) {
            getPolicies(requestMessage);
        } else if (OPERATION_GET_ENFORCED_ACTIONS.equals(operation)) {
            getEnforcedActions(requestMessage);
        } else if (OPERATION_GET_DETAILED_CONFIGURATION_STATUS.equals(operation)) {
            getDetailedConfigurationStatus(requestMessage);
        } else if (OPERATION_ADD_OR_UPDATE_AGENT_PROPERTIES.equals(operation)) {
            addOrUpdateAgentProperties(requestMessage);
        } else if (OPERATION_REMOVE_AGENT_PROPERTIES.equals(operation)) {
            removeAgentProperties(requestMessage);
        } else if (OPERATION_GET_AGENT_PROPERTIES.equals(operation)) {
            getAgentProperties(requestMessage);
        } else if (OPERATION_ADD_OR_UPDATE_PEH_STAGES.equals(operation)) {
            addOrUpdatePEHStages(requestMessage);
        } else if (OPERATION_REMOVE_PEH_STAGES.equals(operation)) {
            removePEHStages(requestMessage);
        } else if (OPERATION_GET_PEH_STAGES.equals(operation)) {
            getPEHStages(requestMessage);
        } else if (OPERATION_ADD_PEH_GOVERNED_OBJECT_KEYS.equals(operation)) {
            addPEHGovernedObjectKeys(requestMessage);
        } else if (OPERATION_REMOVE_PEH_GOVERNED_OBJECT_KEYS.equals(operation)) {
            removePEHGovernedObjectKeys(requestMessage);
        } else if (OPERATION_GET_PEH_GOVERNED_OBJECT_KEYS.equals(operation)) {
            getPEHGovernedObjectKeys(requestMessage);
        } else if (OPERATION_MIGRATE_GOVERNANCE_AGENT.equals(operation)) {
            migrateGovernanceAgent(requestMessage);
        }
    }

    /**
     * Parses a policy-sets document and hands it to the core agent to be stored. No reply message
     * is sent from here. A null document returns quietly, and a parse or save failure is logged
     * with the add-policy-document error text and rethrown.
     */
    public void savePolicySets(String requestMessage) {

        try {
            // The helper writes the info log for a null document itself, so this method only has
            // to return.
            PolicySetsInDocument doc = getPolicySetsInDocument(requestMessage);
            if (doc == null) {
                return;
            }
            if (_logger.isInfoEnabled()) {
                _logger.info("Save Policy Sets invoked.");
            }
            // The info log above is written only after parsing succeeds, so a malformed request
            // produces the error log and no info line.
            GovernanceAgentImpl.getInstance().savePolicySets(doc);

        } catch (Exception e) {
            // The error message carries only the exception's localized text, and the full
            // exception is passed to the logger so the stack trace is kept.
            if (_logger.isErrorEnabled()) {
                LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_ADD_POLICY_DOCUMENT_FAILED, new Object[]{e.getLocalizedMessage()});
                _logger.error(msg.getLocalizedMessage(), e);
            }
            // Wrapping keeps the method signature free of checked exceptions such as XmlException
            // while still signalling failure to invokeOperation's caller.
            throw new RuntimeException(e);
        }
    }

    /**
     * Logs the synchronous-add message and then runs the same save path, so adding and saving a
     * policy set behave the same way.
     */
    public void addPolicySets(String requestMessage) {
        if (_logger.isInfoEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_INFO_SYNCHRONOUS_ADD_POLICY_SET);
            _logger.info(msg.getLocalizedMessage());
        }
        // All parsing, the null check, error logging and rethrowing happen inside savePolicySets.
        savePolicySets(requestMessage);
    }

    /**
     * Parses a delete-policy-sets document and passes it to the core agent. Like save, it sends no
     * reply; failures are logged with the delete-failed message and rethrown.
     */
    public void deletePolicySets(String requestMessage) {
        try {
            DeletePolicySetsInDocument doc = DeletePolicySetsInDocument.Factory.parse(requestMessage);
            if (doc == null) {
                if (_logger.isInfoEnabled()) {
                    // Neither placeholder value can be known from a document that was not
                    // produced, so both are filled with fixed text.
                    LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_INFO_NULL_POLICY_DOCUMENT, new Object[]{"Not Applicable", "Not Applicable"});
                    _logger.info(msg.getLocalizedMessage());
                }
                return;
            }
            // toString renders the whole parsed XML, which is why it is built only when debug
            // logging is on.
            if (_logger.isDebugEnabled()) {
                LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_REQUEST, new Object[]{doc.toString()});
                _logger.debug(msg.getLocalizedMessage());
            }

            GovernanceAgentImpl.getInstance().deletePolicySets(doc);
        } catch (Exception e) {
            if (_logger.isErrorEnabled()) {
                LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_DELETE_POLICY_DOCUMENT_FAILED, new Object[]{e.getLocalizedMessage()});
                _logger.error(msg.getLocalizedMessage(), e);
            }
            // A failure inside the core agent's delete is reported the same way as a parse
            // failure, so the caller cannot tell the two apart from the exception type alone.
            throw new RuntimeException(e);
        }
    }

    /**
     * Logs the same synchronous-add message as addPolicySets and then saves, so an update replaces
     * stored policy sets through the save path and has no separate update logic here.
     */
    public void updatePolicySets(String requestMessage) {
        if (_logger.isInfoEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_INFO_SYNCHRONOUS_ADD_POLICY_SET);
            _logger.info(msg.getLocalizedMessage());
        }
        savePolicySets(requestMessage);
    }

    /**
     * Looks up the status of the requested policy set and publishes it under
     * "receivePolicySetStatus". This is the same name the status broadcast uses, not a
     * "...Response" name, so listeners get it as an ordinary status event.
     */
    public void getPolicySetStatus(String requestMessage) {
        try {
            GetPolicySetStatusInDocument doc = GetPolicySetStatusInDocument.Factory.parse(requestMessage);
            if (doc == null) {
                return;
            }
            // The helper also turns an unknown policy set into a DELETED entry, so a status
            // message is sent even when the id is not found.
            ReceivePolicySetStatusInDocument receivePolicySetStatusInDocument = getReceivePolicySetStatusInDocument(doc);
            StringWriter writer = new StringWriter();
            receivePolicySetStatusInDocument.save(writer);
            String policySetStatusMessage = writer.toString();
            // The message is built completely in memory before sending, so a serialization failure
            // means nothing is sent.
            JMSTransport.getInstance().sendMessage("receivePolicySetStatus", policySetStatusMessage);

        } catch (Exception e) {
            if (_logger.isErrorEnabled()) {
                _logger.error("Get Policy Set Status failed.", e);
            }
            throw new RuntimeException(e);
        }
    }

    /**
     * Parses the request only to check that it is well formed and not null; its contents are not
     * used. The reply is built from the core agent's current status, marked with the Ping event,
     * and sent under "receiveAgentStatus".
     */
    public void getAgentStatus(String requestMessage) {
        try {
            GetAgentStatusInDocument doc = GetAgentStatusInDocument.Factory.parse(requestMessage);
            if (doc == null) {
                return;
            }
            // Passing Ping instead of Stop means the helper leaves the stopped-at time unchanged.
            ReceiveAgentStatusInDocument receiveAgentStatusInDocument = getReceiveAgentStatusInDocument(GovernanceAgentConstants.GOVERNANCE_AGENT_STATUS_EVENTS.Ping.toString());
            StringWriter writer = new StringWriter();
            receiveAgentStatusInDocument.save(writer);
            String agentStatusMessage = writer.toString();
            JMSTransport.getInstance().sendMessage("receiveAgentStatus", agentStatusMessage);

        } catch (Exception e) {
            if (_logger.isErrorEnabled()) {
                _logger.error("Get Agent Status failed.", e);
            }
            throw new RuntimeException(e);
        }
    }

    /**
     * Request and reply handler: the core agent builds the reply document and it is sent under
     * "getPolicySetsResponse". The handlers from here to getPEHGovernedObjectKeys follow this same
     * parse, delegate, save and send sequence, changing only the document types and the reply
     * name.
     */
    public void getPolicySets(String requestMessage) {
        try {
            GetPolicySetsInDocument doc = GetPolicySetsInDocument.Factory.parse(requestMessage);
            if (doc == null) {
                return;
            }
            // The response is used without a null check, so if the core agent returned null the
            // save call would fail and be reported through the catch block.
            GetPolicySetsOutDocument responseDoc = GovernanceAgentImpl.getInstance().getPolicySets(doc);
            StringWriter writer = new StringWriter();
            responseDoc.save(writer);
            String responseMessage = writer.toString();
            // The reply name is the operation name plus "Response", and the matching handlers
            // below keep to that pattern.
            JMSTransport.getInstance().sendMessage("getPolicySetsResponse", responseMessage);

        } catch (Exception e) {
            if (_logger.isErrorEnabled()) {
                _logger.error("Get Policy Sets failed.", e);
            }
            throw new RuntimeException(e);
        }
    }

    /**
     * Same parse, delegate, save and send sequence as getPolicySets, replying under
     * "getPoliciesResponse".
     */
    public void getPolicies(String requestMessage) {
        try {
            GetPoliciesInDocument doc = GetPoliciesInDocument.Factory.parse(requestMessage);
            if (doc == null) {
                return;
            }
            GetPoliciesOutDocument responseDoc = GovernanceAgentImpl.getInstance().getPolicies(doc);
            StringWriter writer = new StringWriter();
            responseDoc.save(writer);
            String responseMessage = writer.toString();
            JMSTransport.getInstance().sendMessage("getPoliciesResponse", responseMessage);

        } catch (Exception e) {
            if (_logger.isErrorEnabled()) {
                _logger.error("Get Policies failed.", e);
            }
            throw new RuntimeException(e);
        }
    }

    /**
     * Same sequence, asking the core agent for the enforced actions and replying under
     * "getEnforcedActionsResponse".
     */
    public void getEnforcedActions(String requestMessage) {
        try {
            GetEnforcedActionsInDocument doc = GetEnforcedActionsInDocument.Factory.parse(requestMessage);
            if (doc == null) {
                return;
            }
            GetEnforcedActionsOutDocument responseDoc = GovernanceAgentImpl.getInstance().getEnforcedActions(doc);
            StringWriter writer = new StringWriter();
            responseDoc.save(writer);
            String responseMessage = writer.toString();
            JMSTransport.getInstance().sendMessage("getEnforcedActionsResponse", responseMessage);

        } catch (Exception e) {
            if (_logger.isErrorEnabled()) {
                _logger.error("Get Enforced Actions failed.", e);
            }
            throw new RuntimeException(e);
        }
    }

    /**
     * Same sequence, replying with the detailed configuration status under
     * "getDetailedConfigurationStatusResponse".
     */
    public void getDetailedConfigurationStatus(String requestMessage) {
        try {
            GetDetailedConfigurationStatusInDocument doc = GetDetailedConfigurationStatusInDocument.Factory.parse(requestMessage);
            if (doc == null) {
                return;
            }
            GetDetailedConfigurationStatusOutDocument responseDoc = GovernanceAgentImpl.getInstance().getDetailedConfigurationStatus(doc);
            StringWriter writer = new StringWriter();
            responseDoc.save(writer);
            String responseMessage = writer.toString();
            JMSTransport.getInstance().sendMessage("getDetailedConfigurationStatusResponse", responseMessage);

        } catch (Exception e) {
            if (_logger.isErrorEnabled()) {
                _logger.error("Get Detailed Configuration Status failed.", e);
            }
            throw new RuntimeException(e);
        }
    }

    /**
     * Changes agent properties through the core agent and sends its result document under
     * "addOrUpdateAgentPropertiesResponse". The change is made before the reply is sent, so a send
     * failure is thrown even though the properties were already updated.
     */
    public void addOrUpdateAgentProperties(String requestMessage) {
        try {
            AddOrUpdateAgentPropertiesInDocument doc = AddOrUpdateAgentPropertiesInDocument.Factory.parse(requestMessage);
            if (doc == null) {
                return;
            }
            AddOrUpdateAgentPropertiesOutDocument responseDoc = GovernanceAgentImpl.getInstance().addOrUpdateAgentProperties(doc);
            StringWriter writer = new StringWriter();
            responseDoc.save(writer);
            String responseMessage = writer.toString();
            JMSTransport.getInstance().sendMessage("addOrUpdateAgentPropertiesResponse", responseMessage);

        } catch (Exception e) {
            if (_logger.isErrorEnabled()) {
                _logger.error("Add Or Update Agent Properties failed.", e);
            }
            throw new RuntimeException(e);
        }
    }

    /**
     * Removes agent properties through the core agent and replies under
     * "removeAgentPropertiesResponse". As with the add, the removal happens before the send, so a
     * transport failure does not undo it.
     */
    public void removeAgentProperties(String requestMessage) {
        try {
            RemoveAgentPropertiesInDocument doc = RemoveAgentPropertiesInDocument.Factory.parse(requestMessage);
            if (doc == null) {
                return;
            }
            RemoveAgentPropertiesOutDocument responseDoc = GovernanceAgentImpl.getInstance().removeAgentProperties(doc);
            StringWriter writer = new StringWriter();
            responseDoc.save(writer);
            String responseMessage = writer.toString();
            JMSTransport.getInstance().sendMessage("removeAgentPropertiesResponse", responseMessage);

        } catch (Exception e) {
            if (_logger.isErrorEnabled()) {
                _logger.error("Remove Agent Properties failed.", e);
            }
            throw new RuntimeException(e);
        }
    }

    /**
     * Read-only counterpart of the two property handlers; the reply goes under
     * "getAgentPropertiesResponse".
     */
    public void getAgentProperties(String requestMessage) {
        try {
            GetAgentPropertiesInDocument doc = GetAgentPropertiesInDocument.Factory.parse(requestMessage);
            if (doc == null) {
                return;
            }
            GetAgentPropertiesOutDocument responseDoc = GovernanceAgentImpl.getInstance().getAgentProperties(doc);
            StringWriter writer = new StringWriter();
            responseDoc.save(writer);
            String responseMessage = writer.toString();
            JMSTransport.getInstance().sendMessage("getAgentPropertiesResponse", responseMessage);

        } catch (Exception e) {
            if (_logger.isErrorEnabled()) {
                _logger.error("Get Agent Properties failed.", e);
            }
            throw new RuntimeException(e);
        }
    }

    /**
     * Adds or updates PEH stages through the core agent, then replies under
     * "addOrUpdatePEHStagesResponse". The change happens before serialization and sending.
     */
    public void addOrUpdatePEHStages(String requestMessage) {
        try {
            AddOrUpdatePEHStagesInDocument doc = AddOrUpdatePEHStagesInDocument.Factory.parse(requestMessage);
            if (doc == null) {
                return;
            }
            AddOrUpdatePEHStagesOutDocument responseDoc = GovernanceAgentImpl.getInstance().addOrUpdatePEHStages(doc);
            StringWriter writer = new StringWriter();
            responseDoc.save(writer);
            String responseMessage = writer.toString();
            JMSTransport.getInstance().sendMessage("addOrUpdatePEHStagesResponse", responseMessage);
        } catch (Exception e) {
            if (_logger.isErrorEnabled()) {
                _logger.error("Add Or Update PEH Stages failed.", e);
            }
            throw new RuntimeException(e);
        }
    }

    /**
     * Removes PEH stages through the core agent and replies under "removePEHStagesResponse".
     */
    public void removePEHStages(String requestMessage) {
        try {
            RemovePEHStagesInDocument doc = RemovePEHStagesInDocument.Factory.parse(requestMessage);
            if (doc == null) {
                return;
            }
            RemovePEHStagesOutDocument responseDoc = GovernanceAgentImpl.getInstance().removePEHStages(doc);
            StringWriter writer = new StringWriter();
            responseDoc.save(writer);
            String responseMessage = writer.toString();
            JMSTransport.getInstance().sendMessage("removePEHStagesResponse", responseMessage);
        } catch (Exception e) {
            if (_logger.isErrorEnabled()) {
                _logger.error("Remove PEH Stages failed.", e);
            }
            throw new RuntimeException(e);
        }
    }

    /**
     * Read-only PEH stage lookup; the reply goes under "getPEHStagesResponse".
     */
    public void getPEHStages(String requestMessage) {
        try {
            GetPEHStagesInDocument doc = GetPEHStagesInDocument.Factory.parse(requestMessage);
            if (doc == null) {
                return;
            }
            GetPEHStagesOutDocument responseDoc = GovernanceAgentImpl.getInstance().getPEHStages(doc);
            StringWriter writer = new StringWriter();
            responseDoc.save(writer);
            String responseMessage = writer.toString();
            JMSTransport.getInstance().sendMessage("getPEHStagesResponse", responseMessage);
        } catch (Exception e) {
            if (_logger.isErrorEnabled()) {
                _logger.error("Get PEH Stages failed.", e);
            }
            throw new RuntimeException(e);
        }
    }

    /**
     * Adds PEH governed-object keys through the core agent and replies under
     * "addPEHGovernedObjectKeysResponse".
     */
    public void addPEHGovernedObjectKeys(String requestMessage) {
        try {
            AddPEHGovernedObjectKeysInDocument doc = AddPEHGovernedObjectKeysInDocument.Factory.parse(requestMessage);
            if (doc == null) {
                return;
            }
            AddPEHGovernedObjectKeysOutDocument responseDoc = GovernanceAgentImpl.getInstance().addPEHGovernedObjectKeys(doc);
            StringWriter writer = new StringWriter();
            responseDoc.save(writer);
            String responseMessage = writer.toString();
            JMSTransport.getInstance().sendMessage("addPEHGovernedObjectKeysResponse", responseMessage);
        } catch (Exception e) {
            if (_logger.isErrorEnabled()) {
                _logger.error("Add PEH Governed Object Keys failed.", e);
            }
            throw new RuntimeException(e);
        }
    }

    /**
     * Removes PEH governed-object keys through the core agent and replies under
     * "removePEHGovernedObjectKeysResponse".
     */
    public void removePEHGovernedObjectKeys(String requestMessage) {
        try {
            RemovePEHGovernedObjectKeysInDocument doc = RemovePEHGovernedObjectKeysInDocument.Factory.parse(requestMessage);
            if (doc == null) {
                return;
            }
            RemovePEHGovernedObjectKeysOutDocument responseDoc = GovernanceAgentImpl.getInstance().removePEHGovernedObjectKeys(doc);
            StringWriter writer = new StringWriter();
            responseDoc.save(writer);
            String responseMessage = writer.toString();
            JMSTransport.getInstance().sendMessage("removePEHGovernedObjectKeysResponse", responseMessage);
        } catch (Exception e) {
            if (_logger.isErrorEnabled()) {
                _logger.error("Remove PEH Governed Object Keys failed.", e);
            }
            throw new RuntimeException(e);
        }
    }

    /**
     * Read-only lookup of PEH governed-object keys; the reply goes under
     * "getPEHGovernedObjectKeysResponse".
     */
    public void getPEHGovernedObjectKeys(String requestMessage) {
        try {
            GetPEHGovernedObjectKeysInDocument doc = GetPEHGovernedObjectKeysInDocument.Factory.parse(requestMessage);
            if (doc == null) {
                return;
            }
            GetPEHGovernedObjectKeysOutDocument responseDoc = GovernanceAgentImpl.getInstance().getPEHGovernedObjectKeys(doc);
            StringWriter writer = new StringWriter();
            responseDoc.save(writer);
            String responseMessage = writer.toString();
            JMSTransport.getInstance().sendMessage("getPEHGovernedObjectKeysResponse", responseMessage);
        } catch (Exception e) {
            if (_logger.isErrorEnabled()) {
                _logger.error("Get PEH Governed Object Keys failed.", e);
            }
            throw new RuntimeException(e);
        }
    }

    /**
     * Throws for every request without looking at the message, so dispatching this operation
     * always ends in a RuntimeException for the caller.
     */
    public void migrateGovernanceAgent(String requestMessage) {
        throw new RuntimeException("Migrate Governance Agent operation is not supported at this time.");
    }

    /**
     * Parses the policy-sets request and logs an info line when no document comes back. An
     * XmlException from a malformed request is not caught here and reaches savePolicySets' catch
     * block.
     */
    private PolicySetsInDocument getPolicySetsInDocument(String requestMessage) throws XmlException {
        PolicySetsInDocument doc = PolicySetsInDocument.Factory.parse(requestMessage);
        if (doc == null) {
            if (_logger.isInfoEnabled()) {
                LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_INFO_NULL_POLICY_DOCUMENT, new Object[]{"Not Applicable", "Not Applicable"});
                _logger.info(msg.getLocalizedMessage());
            }
            // Both paths return the same value, so a null result reaches the caller, which must
            // check for it.
            return doc;
        }
        return doc;
    }

    /**
     * Publishes each status in the set as its own "receivePolicySetStatus" message, in the set's
     * iteration order. An empty set sends nothing. A failure for one entry is logged and the loop
     * goes on, so the other entries are still sent and the caller sees no exception. A null set
     * would throw before anything is sent.
     */
    public void sendPolicySetStatuses(Set<PolicySetStatusType> policySetStatuses) {
        for (PolicySetStatusType policySetStatus : policySetStatuses) {

            ReceivePolicySetStatusInDocument receivePolicySetStatusInDocument = ReceivePolicySetStatusInDocument.Factory.newInstance();
            receivePolicySetStatusInDocument.addNewReceivePolicySetStatusIn();
            // The setter puts the given status into the element created on the line above, so the
            // envelope holds exactly this one policy set's status.
            receivePolicySetStatusInDocument.setReceivePolicySetStatusIn(policySetStatus);

            StringWriter writer = new StringWriter();
            try {
                receivePolicySetStatusInDocument.save(writer);
                String policySetStatusMessage = writer.toString();
                JMSTransport.getInstance().sendMessage("receivePolicySetStatus", policySetStatusMessage);
            } catch(Exception e) {
                // Only the exception's own text is logged, with no policy set id, so the log entry
                // does not say which status failed to send.
                if (_logger.isErrorEnabled()) {
                    _logger.error(e.getLocalizedMessage(), e);
                }
            }

        }
    }
    
    /**
     * Serializes a ready-made agent status document and sends it under "receiveAgentStatus".
     * Unlike the request handlers, failures are only logged and never rethrown, so a caller
     * publishing status events is not interrupted when the transport fails.
     */
    public void sendAgentStatus(ReceiveAgentStatusInDocument receiveAgentStatusInDocument) {
        StringWriter writer = new StringWriter();
        try {
            receiveAgentStatusInDocument.save(writer);
            JMSTransport.getInstance().sendMessage("receiveAgentStatus", writer.toString());
        } catch(Exception e) {
            // Logging is the only sign of a failed send; the method returns normally either way.
            if (_logger.isErrorEnabled()) {
                _logger.error(e.getLocalizedMessage(), e);
            }
        }
    }

    /**
     * Asks the core agent for the status of the requested policy set and wraps it in the envelope
     * used for status events. A GovernanceAgentFaultMsgException from the core agent passes
     * straight through to getPolicySetStatus, which logs and rethrows it.
     */
    private ReceivePolicySetStatusInDocument getReceivePolicySetStatusInDocument(GetPolicySetStatusInDocument getPolicySetStatusInDocument) throws GovernanceAgentFaultMsgException {

        // The returned status is used without a null check, so this relies on the core agent
        // always supplying an out document with a status element.
        GetPolicySetStatusOutDocument getPolicySetStatus = GovernanceAgentImpl.getInstance().getPolicySetStatus(getPolicySetStatusInDocument);

        PolicySetStatusType policySetStatus = getPolicySetStatus.getGetPolicySetStatusOut();
        PolicySetStatusType.PolicySet policySet = policySetStatus.getPolicySet();
        // No policy set known for the requested id: report it as deleted
        if(policySet == null) {
            // The id is taken from the incoming request because the status has no policy set to
            // read it from. For example, a request for an id the agent does not hold produces an
            // entry with that id and status DELETED.
            String policySetId = getPolicySetStatusInDocument.getGetPolicySetStatusIn().getPolicySetId();
            PolicySetStatusType.PolicySet wsdlPolicySet = policySetStatus.addNewPolicySet();
            wsdlPolicySet.setStatus(StatusEnum.DELETED);
            wsdlPolicySet.setPolicySetId(policySetId);
        }
        // A new envelope is built even when a DELETED entry was added, so both cases publish the
        // same message shape.
        ReceivePolicySetStatusInDocument receivePolicySetStatusInDocument = ReceivePolicySetStatusInDocument.Factory.newInstance();
        receivePolicySetStatusInDocument.addNewReceivePolicySetStatusIn();
        // This reads the same status object that was changed above, so the added DELETED entry
        // appears in the published message.
        receivePolicySetStatusInDocument.setReceivePolicySetStatusIn(getPolicySetStatus.getGetPolicySetStatusOut());
        return receivePolicySetStatusInDocument;
    }

    /**
     * Builds an agent status event from the core agent's current status and the given event name.
     * The event string is compared with the Stop constant's text, so only an exact match sets the
     * stop time.
     */
    private ReceiveAgentStatusInDocument getReceiveAgentStatusInDocument(String event) throws GovernanceAgentFaultMsgException {
        // An empty request document is enough because the agent reports its own status and needs
        // no parameters.
        GetAgentStatusInDocument agentStatusInDocument = GetAgentStatusInDocument.Factory.newInstance();
        
        // Fault exceptions from the core agent pass up to getAgentStatus, which logs and rethrows
        // them.
        GetAgentStatusOutDocument agentStatusOutDocument = GovernanceAgentImpl.getInstance().getAgentStatus(agentStatusInDocument);        

        AgentStatusType agentStatusType = agentStatusOutDocument.getGetAgentStatusOut();
        //set the times based on the event
        if(GovernanceAgentConstants.GOVERNANCE_AGENT_STATUS_EVENTS.Stop.toString().equals(event)) {
            // Stamps the current local time as the stop time. Other events keep whatever stop time
            // the core agent already reported.
            agentStatusType.setStoppedAtTime(Calendar.getInstance());
        }
        // The event name is set on every path, so the receiver can tell a Ping reply from a Stop
        // notice.
        agentStatusType.setEvent(event);
        ReceiveAgentStatusInDocument receiveAgentStatusInDocument = ReceiveAgentStatusInDocument.Factory.newInstance();
        receiveAgentStatusInDocument.addNewReceiveAgentStatusIn();
        // The status put here already carries the event name and any stop time, because both were
        // set on agentStatusType before this line.
        receiveAgentStatusInDocument.setReceiveAgentStatusIn(agentStatusType);
        return receiveAgentStatusInDocument;

    }
}
