/*
 * Acts as the single entry point of a governance agent. It keeps one policy runtime store and a
 * map of policy processors, and answers the agent's service operations by checking each request
 * document, converting it to store model objects, calling the store, and turning the results or
 * errors into response documents or fault messages. Components join through the register methods,
 * and each of those methods publishes a ComponentRegistered event to the EventManager. The
 * aggregate event providers built here are given this object as their listener, and handleEvent
 * dispatches their events either to open the agent for business or to migrate older data. Write
 * operations refresh the matching GovernanceAgentCache section once the store has accepted the
 * change.
 */
package com.tibco.governance.agent.core;

import com.tibco.governance.agent.AgentComponentContext;
import com.tibco.governance.agent.AgentStatusReporter;
import com.tibco.governance.agent.GovernanceAgent;
import com.tibco.governance.agent.GovernanceAgentConstants;
import com.tibco.governance.agent.GovernanceAgentException;
import com.tibco.governance.agent.LogHelper;
import com.tibco.governance.agent.PolicyProcessor;
import com.tibco.governance.agent.PolicyRuntimeStore;
import com.tibco.governance.agent.PolicySetProcessor;
import com.tibco.governance.agent.action.sharedresource.SharedResourceManager;
import com.tibco.governance.agent.event.Event;
import com.tibco.governance.agent.event.EventListener;
import com.tibco.governance.agent.event.EventManager;
import com.tibco.governance.agent.message.PAMessageBundle;
import com.tibco.governance.agent.model.prs.ActionToExecute;
import com.tibco.governance.agent.model.prs.ConfigurationStatus;
import com.tibco.governance.agent.model.prs.EnforcedConfiguration;
import com.tibco.governance.agent.model.prs.NameValuePair;
import com.tibco.governance.agent.model.prs.PEHGovernedObjectKey;
import com.tibco.governance.agent.model.prs.PEHStage;
import com.tibco.governance.agent.model.prs.Policy;
import com.tibco.governance.agent.model.prs.PolicyAgent;
import com.tibco.governance.agent.model.prs.PolicySet;
import com.tibco.governance.agent.model.prs.PrsFactory;
import com.tibco.governance.agent.model.prs.Resource;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.tns.wsdl.governance.agent._2011.GovernanceAgentFaultMsgException;
import com.tibco.tns.xsd.governance.agent.listener.x2011.ReceiveAgentStatusInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.AddOrUpdateAgentPropertiesInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.AddOrUpdateAgentPropertiesInType;
import com.tibco.tns.xsd.governance.agent.x2011.AddOrUpdateAgentPropertiesOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.AddOrUpdatePEHStagesInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.AddOrUpdatePEHStagesInType;
import com.tibco.tns.xsd.governance.agent.x2011.AddOrUpdatePEHStagesOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.AddPEHGovernedObjectKeysInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.AddPEHGovernedObjectKeysInType;
import com.tibco.tns.xsd.governance.agent.x2011.AddPEHGovernedObjectKeysOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.DeletePolicySetsInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.DeletePolicySetsInType;
import com.tibco.tns.xsd.governance.agent.x2011.GetAgentPropertiesInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetAgentPropertiesOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetAgentPropertiesOutType;
import com.tibco.tns.xsd.governance.agent.x2011.GetAgentStatusInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetAgentStatusOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetDetailedConfigurationStatusInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetDetailedConfigurationStatusInType;
import com.tibco.tns.xsd.governance.agent.x2011.GetDetailedConfigurationStatusOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetEnforcedActionsInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetEnforcedActionsInType;
import com.tibco.tns.xsd.governance.agent.x2011.GetEnforcedActionsOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPEHGovernedObjectKeysInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPEHGovernedObjectKeysOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPEHGovernedObjectKeysOutType;
import com.tibco.tns.xsd.governance.agent.x2011.GetPEHStagesInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPEHStagesInType;
import com.tibco.tns.xsd.governance.agent.x2011.GetPEHStagesOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPEHStagesOutType;
import com.tibco.tns.xsd.governance.agent.x2011.GetPoliciesInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPoliciesInType;
import com.tibco.tns.xsd.governance.agent.x2011.GetPoliciesOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPolicySetStatusInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPolicySetStatusOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPolicySetsInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GetPolicySetsOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.GovernedObjectKeysType;
import com.tibco.tns.xsd.governance.agent.x2011.PEHStageRecordType;
import com.tibco.tns.xsd.governance.agent.x2011.PolicySetType;
import com.tibco.tns.xsd.governance.agent.x2011.PolicySetsInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.PolicySetsInType;
import com.tibco.tns.xsd.governance.agent.x2011.RemoveAgentPropertiesInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.RemoveAgentPropertiesInType;
import com.tibco.tns.xsd.governance.agent.x2011.RemoveAgentPropertiesOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.RemovePEHGovernedObjectKeysInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.RemovePEHGovernedObjectKeysInType;
import com.tibco.tns.xsd.governance.agent.x2011.RemovePEHGovernedObjectKeysOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.RemovePEHStagesInDocument;
import com.tibco.tns.xsd.governance.agent.x2011.RemovePEHStagesInType;
import com.tibco.tns.xsd.governance.agent.x2011.RemovePEHStagesOutDocument;
import com.tibco.tns.xsd.governance.x2011.AgentStatusType;
import com.tibco.tns.xsd.governance.x2011.FaultCodeType;
import com.tibco.tns.xsd.governance.x2011.FaultReasonType;
import com.tibco.tns.xsd.governance.x2011.FaultType;
import com.tibco.tns.xsd.governance.x2011.NameValuePairSetType;
import com.tibco.tns.xsd.governance.x2011.NameValuePairType;
import com.tibco.tns.xsd.governance.x2011.PolicyFaultDocument;
import com.tibco.tns.xsd.governance.x2011.PolicySetStatusType;
import com.tibco.tns.xsd.governance.x2011.StatusEnum;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import org.slf4j.Logger;

/**
 * Implements both the agent service interface and EventListener, so the aggregate event providers
 * it creates can be handed this instance. Lifecycle and registration methods, savePolicySets and
 * deletePolicySets lock the instance. The service operations do not lock and reach the store only
 * through the synchronized getPolicyRuntimeStore.
 */
public class GovernanceAgentImpl implements GovernanceAgent, EventListener {

    /**
     * Context supplied to initialize; it is null before that call and after destroy.
     * registerPolicyRuntimeStore hands it to the cache, and
     * createFailedGetPolicySetStatusOutDocument reads the agent id from it, so both need it to be
     * set.
     */
    private AgentComponentContext                   _agentComponentContext;

    /**
     * Eagerly created sole instance. The constructor is private, so every caller shares this
     * object and its state, and initialize, not construction, creates the processor map and the
     * policy set processor.
     */
    private static GovernanceAgentImpl              _singleton            = new GovernanceAgentImpl();
    private PolicySetProcessor                      _policySetProcessor;
    /**
     * The one registered policy runtime store, or null. Most service operations check it through
     * getPolicyRuntimeStore and answer with the not-open-for-business fault while it is null.
     */
    private PolicyRuntimeStore                      _prs;
    /**
     * Policy processors keyed by the QName each one reports from getName; a second registration
     * under the same name replaces the first. It is created in initialize, so it is null until
     * then.
     */
    private Map<QName, PolicyProcessor>             _policyProcessorMap;
    /**
     * Sink for agent status messages. It is passed to every PolicySetMessageHandler, and
     * openAgentForBusiness uses it, skipping the send when it is null.
     */
    private AgentStatusReporter                     _agentStatusReporter;
    private Logger                                  _logger;

    /**
     * Set to true only by openAgentForBusiness. It is reset to false by initialize, by
     * unregisterPolicyRuntimeStore for the current store and by unregisterPolicyProcessor. The
     * service operations gate on the store reference, not on this flag.
     */
    private boolean                                 _agentOpenForBusiness = false;

    private static final String                     AGGREGATED_EVENT_MIGRATION     = "Migration";
    private static final String AGENT_OPEN_FOR_BUSINESS_EVENT = "AgentOpenForBusinessEvent";

    /**
     * Only builds the logger, under a fixed category string rather than one derived from the
     * class. Every other instance field keeps its default until initialize and the register calls
     * set it.
     */
    private GovernanceAgentImpl() {
        this._logger = LogHelper.getLogger("com.tibco.amx.governance.agent.core.GovernanceAgentImpl");
    }

    /**
     * Returns the shared instance; callers must still call initialize before any component
     * registers.
     */
    public static GovernanceAgentImpl getInstance() {
        return _singleton;
    }

    /**
     * Prepares a fresh agent. The processor map and the PolicySetProcessorImpl are replaced, so
     * processors registered before a repeated initialize are dropped. The open-for-business flag
     * is cleared before the listener that can set it again is created.
     */
    public synchronized void initialize(AgentComponentContext context) {
        this._agentOpenForBusiness = false;

        this._agentComponentContext = context;
        this._policyProcessorMap = new HashMap<QName, PolicyProcessor>();
        // A new policy set processor on each call, so nothing from an earlier initialize is
        // reused.
        this._policySetProcessor = new PolicySetProcessorImpl();

        // Created last, so that if the aggregate has already triggered, openAgentForBusiness runs
        // with the new context and processor map already in place.
        createAgentOpenForBusinessListener();
    }


    /**
     * Tears down what initialize and registration built: the cache is destroyed, processors are
     * forgotten, the context and store are dropped and all EventManager events are cleared. It
     * clears the processor map, so it must follow initialize; before that the map is null.
     */
    public synchronized void destroy() {
        // The cache is destroyed before the context it was initialized with is dropped a few lines
        // later.
        GovernanceAgentCache.getInstance().destroy();
        this._policyProcessorMap.clear();
        this._agentComponentContext = null;
        this._prs = null;
        EventManager.getInstance().clearEvents();
        this._policySetProcessor = null;
    }

    /**
     * Returns the context given to initialize, or null before that call and after destroy.
     */
    public AgentComponentContext getAgentComponentContext() {
        return this._agentComponentContext;
    }

    /**
     * Looks up the store by name. With no store registered the answer is null, a null name acts as
     * a wildcard and returns the current store, and any other name returns the store only when it
     * equals the store's getName. Example: with store {ns}A registered, a request for {ns}A or for
     * null returns it, while a request for {ns}B returns null.
     */
    public synchronized PolicyRuntimeStore getPolicyRuntimeStore(QName prsName) {
        if (this._prs == null) {
            return null;
        }
        if (prsName == null) {
            return this._prs;
        }
        if (this._prs.getName().equals(prsName)) {
            return this._prs;
        }
        return null;
    }

    /**
     * Wildcard form used throughout the service operations. Null means no store has registered
     * yet, or it has been unregistered or destroyed.
     */
    public synchronized PolicyRuntimeStore getPolicyRuntimeStore() {
        return getPolicyRuntimeStore(null);
    }

    /**
     * Makes prs the current store and finishes agent start-up around it. The store is assigned
     * first so the cache, the processors and the migration listener can reach it. Shared-resource
     * dependencies are loaded next. Only then are the processors already registered told that
     * initialization is complete, and the ComponentRegistered event is published.
     */
    public synchronized void registerPolicyRuntimeStore(PolicyRuntimeStore prs) {
        this._prs = prs;
        // The cache is initialized with the context stored by initialize, so initialize must have
        // run before any store registers.
        GovernanceAgentCache.getInstance().initialize(_agentComponentContext);
        SharedResourceManager srm = SharedResourceManager.getInstance();
        try {
            // Called with all six filters null. The policy set id, name and value of each returned
            // resource are recorded as one dependency in the SharedResourceManager.
            List<Resource> resources = prs.getPolicySetResources(null, null, null, null, null, null);
            for (Resource resource : resources) {
                String policySetId = resource.getPolicySetId();
                String propertyName = resource.getName();
                String resourceName = resource.getValue();
                srm.setSharedResourceDependency(policySetId, propertyName, resourceName);
            }
        } catch (GovernanceAgentException e) {
            // A store that cannot list its resources aborts registration with an unchecked
            // exception. At that point _prs is already assigned, but no processor has been
            // notified and no event has been published.
            e.printStackTrace();
            throw new RuntimeException(e);
        }

        if (this._logger.isInfoEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_INFO_PRS_COMPONENT_REGISTERED_WITH_AGENT);
            this._logger.info(msg.getLocalizedMessage());
        }

        // Processors that registered before the store are notified here. Processors that register
        // later are notified in registerPolicyProcessor instead, because _prs is then non-null.
        for (PolicyProcessor policyProcessor : this._policyProcessorMap.values()) {
            policyProcessor.agentInitializationCompleted();
        }
        // Announces the store to the EventManager under the ComponentLifecycle/ComponentRegistered
        // type and subtype, with the store's name as source. The aggregates in this class compute
        // their required ids from this same type and subtype.
        Event event = new Event("ComponentLifecycle", "ComponentRegistered", prs.getName());
        EventManager.getInstance().registerEvent(event);

        // Runs after the event is published and with _prs set, because migration may start at once
        // from within this call.
        createEventListenerForMigration();

    }

    /**
     * Drops the store only when prsName equals the current store's name. A different name, a null
     * name or no registered store leaves everything unchanged. Processors are not notified and no
     * event is published.
     */
    public synchronized void unregisterPolicyRuntimeStore(QName prsName) {
        if (this._prs == null) {
            return;
        }
        if (this._prs.getName().equals(prsName)) {
            this._agentOpenForBusiness = false;
            this._prs = null;
            if (this._logger.isInfoEnabled()) {
                LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_INFO_PRS_COMPONENT_UNREGISTERED_WITH_AGENT);
                this._logger.info(msg.getLocalizedMessage());
            }
        }
    }

    public PolicySetProcessor getPolicySetProcessor() {
        return this._policySetProcessor;
    }

    /**
     * Plain map lookup without locking; it returns null for an unknown name. Before initialize the
     * map itself is null and this call fails with a NullPointerException.
     */
    public PolicyProcessor getPolicyProcessor(QName policyProcessorName) {
        return this._policyProcessorMap.get(policyProcessorName);
    }

    /**
     * Registers the processor under its name, replacing any earlier one with that name. If a store
     * is already present, the processor is told at once that initialization completed, which
     * mirrors what registerPolicyRuntimeStore does for processors that came first. Its
     * ComponentRegistered event is then published with the processor's name as source.
     */
    public synchronized void registerPolicyProcessor(PolicyProcessor policyProcessor) {
        this._policyProcessorMap.put(policyProcessor.getName(), policyProcessor);
        if (this._prs != null) {
            policyProcessor.agentInitializationCompleted();
        }
        if (this._logger.isInfoEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_INFO_PDP_COMPONENT_REGISTERED_WITH_AGENT);
            this._logger.info(msg.getLocalizedMessage());
        }
        Event event = new Event("ComponentLifecycle", "ComponentRegistered", policyProcessor.getName());
        EventManager.getInstance().registerEvent(event);
    }

    /**
     * Removes the named processor and marks the agent closed even when no processor had that name.
     * No event is published, and the store stays registered, so service operations still reach it.
     */
    public synchronized void unregisterPolicyProcessor(QName policyProcessorName) {
        this._policyProcessorMap.remove(policyProcessorName);
        this._agentOpenForBusiness = false;
        if (this._logger.isInfoEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_INFO_PDP_COMPONENT_UNREGISTERED_WITH_AGENT);
            this._logger.info(msg.getLocalizedMessage());
        }
    }

    /**
     * Copies every name/value pair in the request into a store model pair, rejects a request that
     * has none, writes the pairs to the store and reports ENFORCED. The empty check comes before
     * the store check, so an empty request gets the at-least-one-pair fault even while no store is
     * registered.
     */
    public AddOrUpdateAgentPropertiesOutDocument addOrUpdateAgentProperties(AddOrUpdateAgentPropertiesInDocument addOrUpdateAgentPropertiesInPart) throws GovernanceAgentFaultMsgException {

        // Debug tracing logs the operation name and then the raw request document; the same
        // pattern opens each service operation below.
        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] { "addOrUpdateAgentProperties(AddOrUpdateAgentPropertiesInDocument)" });
            this._logger.debug(msg.getLocalizedMessage());
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_REQUEST, new Object[] { addOrUpdateAgentPropertiesInPart });
            this._logger.debug(msg1.getLocalizedMessage());
        }

        List<NameValuePair> nvSet = new ArrayList<NameValuePair>();

        AddOrUpdateAgentPropertiesInType agentPropsIn = addOrUpdateAgentPropertiesInPart.getAddOrUpdateAgentPropertiesIn();
        NameValuePairSetType nvPairSet = agentPropsIn.getNameValuePairs();

        int nvpLength = nvPairSet.getNameValuePairArray().length;

        for (int nvpIndex = 0; nvpIndex < nvpLength; ++nvpIndex) {

            NameValuePairType nvpType = nvPairSet.getNameValuePairArray(nvpIndex);
            NameValuePair addNvPair = PrsFactory.eINSTANCE.createNameValuePair();

            addNvPair.setName(nvpType.getName());
            addNvPair.setValue(nvpType.getStringValue());

            nvSet.add(addNvPair);
        }

        // Checked after conversion, on the converted list. The list holds exactly one entry per
        // request pair, so it is empty only when the request carried no pairs.
        if (nvSet.size() == 0) {
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_ATLEAST_ONE_NAME_VALUE_PAIR_RULE);
            throw createGovernanceAgentFaultMsgException(msg1.getLocalizedMessage(), PAMessageBundle.OGS_GA_ERROR_ATLEAST_ONE_NAME_VALUE_PAIR_RULE.getErrorCode(), msg1.getLocalizedMessage(), null, null);
        }

        // The store check returns only when a store exists; otherwise
        // throwAgentNotOpenForBusinessException throws and nothing below runs.
        if (getPolicyRuntimeStore() == null) {
            throwAgentNotOpenForBusinessException();
        }

        // Any Throwable from the store, checked or not, is logged with its stack trace and wrapped
        // into a fault. The fault code comes from the message bundle entry, and the reason text is
        // the localized message, which includes the cause's own message.
        try {
            PolicyRuntimeStore prsStore = getPolicyRuntimeStore();
            prsStore.addOrUpdateAgentProperties(nvSet);
        } catch (Throwable t) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_ADD_UPDATE_AGENT_PROPERTIES_INTO_PRS, new Object[] { t.getLocalizedMessage() });
            if (this._logger.isErrorEnabled()) {
                this._logger.error(msg.getLocalizedMessage(), t);
            }
            throw createGovernanceAgentFaultMsgException(msg.getLocalizedMessage(), PAMessageBundle.OGS_GA_ERROR_ADD_UPDATE_AGENT_PROPERTIES_INTO_PRS.getErrorCode(), msg.getLocalizedMessage(), null, t);
        }

        AddOrUpdateAgentPropertiesOutDocument status = AddOrUpdateAgentPropertiesOutDocument.Factory.newInstance();
        status.addNewAddOrUpdateAgentPropertiesOut().setStatus(StatusEnum.ENFORCED.toString());

        // Runs only after the store accepted the change and the response was built; a store
        // failure throws above and skips the refresh.
        GovernanceAgentCache.getInstance().refreshAgentProperties();

        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_RESPONSE, new Object[] { status });
            this._logger.debug(msg.getLocalizedMessage());
        }

        return status;
    }

    /**
     * Requires at least one PEH stage record, converts each record to a PEHStage, stores the batch
     * in one call, returns ENFORCED and refreshes the cached stages. Unlike the agent-property
     * operation, the empty check here reads the request array before any conversion.
     */
    public AddOrUpdatePEHStagesOutDocument addOrUpdatePEHStages(AddOrUpdatePEHStagesInDocument addOrUpdatePEHStagesInPart) throws GovernanceAgentFaultMsgException {

        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] { "addOrUpdatePEHStages(AddOrUpdatePEHStagesInDocument)" });
            this._logger.debug(msg.getLocalizedMessage());
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_REQUEST, new Object[] { addOrUpdatePEHStagesInPart });
            this._logger.debug(msg1.getLocalizedMessage());
        }

        List<PEHStage> pehStageSet = new ArrayList<PEHStage>();
        AddOrUpdatePEHStagesInType addUpdtPehStagesIn = addOrUpdatePEHStagesInPart.getAddOrUpdatePEHStagesIn();
        int auPEHStagesLength = addUpdtPehStagesIn.getPehStageRecordArray().length;

        if (auPEHStagesLength == 0) {
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_ATLEAST_ONE_PEH_STAGE_RECORD_RULE);
            throw createGovernanceAgentFaultMsgException(msg1.getLocalizedMessage(), PAMessageBundle.OGS_GA_ERROR_ATLEAST_ONE_PEH_STAGE_RECORD_RULE.getErrorCode(), msg1.getLocalizedMessage(), null, null);
        }

        for (int auPEHStagesIndex = 0; auPEHStagesIndex < auPEHStagesLength; ++auPEHStagesIndex) {
            PEHStage pehStages = PrsFactory.eINSTANCE.createPEHStage();
            PEHStageRecordType pehStageRecord = addUpdtPehStagesIn.getPehStageRecordArray(auPEHStagesIndex);

            pehStages.setActionExecutionInterval(pehStageRecord.getActionExecutionInterval());
            pehStages.setActionExecutionStage(pehStageRecord.getActionExecutionStage());
            pehStages.setPolicyEnforcementHostSection(pehStageRecord.getPolicyEnforcementHostSection());
            pehStages.setStageSequenceNumber(pehStageRecord.getStageSequenceNumber());
            pehStages.setIntervalSequenceNumber(pehStageRecord.getIntervalSequenceNumber());
            // The enforcement host QName is stored as two strings, local part and namespace, and
            // getPEHStages rebuilds the QName from them. Example: host {ns}Host is saved with
            // local name Host and namespace ns.
            pehStages.setPolicyEnforcementHostLocalName(pehStageRecord.getPolicyEnforcementHost().getLocalPart());
            pehStages.setPolicyEnforcementHostNamespace(pehStageRecord.getPolicyEnforcementHost().getNamespaceURI());
            pehStages.setPolicyEnforcementPoint(pehStageRecord.getPolicyEnforcementPoint());

            pehStageSet.add(pehStages);
        }

        // The store check comes after checking and converting the records, so an empty request
        // faults with its own error before the not-open-for-business fault is considered.
        if (getPolicyRuntimeStore() == null) {
            throwAgentNotOpenForBusinessException();
        }
        try {
            getPolicyRuntimeStore().addOrUpdatePEHStages(pehStageSet);
        } catch (Throwable t) {
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_ADD_UPDATE_PEH_STAGE_INTO_PRS, new Object[] { t.getLocalizedMessage() });
            if (this._logger.isErrorEnabled()) {
                this._logger.error(msg1.getLocalizedMessage(), t);
            }
            throw createGovernanceAgentFaultMsgException(msg1.getLocalizedMessage(), PAMessageBundle.OGS_GA_ERROR_ADD_UPDATE_PEH_STAGE_INTO_PRS.getErrorCode(), msg1.getLocalizedMessage(), null, t);
        }

        AddOrUpdatePEHStagesOutDocument status = AddOrUpdatePEHStagesOutDocument.Factory.newInstance();
        status.addNewAddOrUpdatePEHStagesOut().setStatus(StatusEnum.ENFORCED.toString());
        GovernanceAgentCache.getInstance().refreshPEHStages();

        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_RESPONSE, new Object[] { status });
            this._logger.debug(msg.getLocalizedMessage());
        }

        return status;
    }

    /**
     * Turns each GovernedObjectKeys entry into one PEHGovernedObjectKey that holds all of that
     * entry's key names, plus its host split into local name and namespace. The whole batch is
     * added to the store in one call. Example: an entry for host {ns}H with names a and b becomes
     * one key with keys [a, b], local name H and namespace ns.
     */
    public AddPEHGovernedObjectKeysOutDocument addPEHGovernedObjectKeys(AddPEHGovernedObjectKeysInDocument addPEHGovernedObjectKeysInPart) throws GovernanceAgentFaultMsgException {

        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] { "addPEHGovernedObjectKeys(AddPEHGovernedObjectKeysInDocument)" });
            this._logger.debug(msg.getLocalizedMessage());
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_REQUEST, new Object[] { addPEHGovernedObjectKeysInPart });
            this._logger.debug(msg1.getLocalizedMessage());
        }

        AddPEHGovernedObjectKeysInType addPEHGOKeysIn = addPEHGovernedObjectKeysInPart.getAddPEHGovernedObjectKeysIn();
        int addPEHGOKeysLength = addPEHGOKeysIn.getGovernedObjectKeysArray().length;

        // At least one entry is required. An entry with no key names is still accepted and yields
        // a key with an empty list.
        if (addPEHGOKeysLength == 0) {
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_ATLEAST_ONE_GO_KEY_RULE);
            throw createGovernanceAgentFaultMsgException(msg1.getLocalizedMessage(), PAMessageBundle.OGS_GA_ERROR_ATLEAST_ONE_GO_KEY_RULE.getErrorCode(), msg1.getLocalizedMessage(), null, null);
        }

        List<PEHGovernedObjectKey> pehGovernedObjectKeySet = new ArrayList<PEHGovernedObjectKey>();

        for (int addPEHGOKeysIndex = 0; addPEHGOKeysIndex < addPEHGOKeysLength; ++addPEHGOKeysIndex) {
            PEHGovernedObjectKey pehGOKey = PrsFactory.eINSTANCE.createPEHGovernedObjectKey();
            GovernedObjectKeysType goKeysType = addPEHGOKeysIn.getGovernedObjectKeysArray(addPEHGOKeysIndex);

            int goKeysLength = goKeysType.getGovernedObjectKeyNameArray().length;
            List<String> goKeysList = new ArrayList<String>();

            for (int goKeysIndex = 0; goKeysIndex < goKeysLength; ++goKeysIndex) {
                String goKeyName = goKeysType.getGovernedObjectKeyNameArray(goKeysIndex);
                goKeysList.add(goKeyName);
            }

            pehGOKey.setKeys(goKeysList);
            pehGOKey.setPolicyEnforcementHostLocalName(goKeysType.getPolicyEnforcementHost().getLocalPart());
            pehGOKey.setPolicyEnforcementHostNamespace(goKeysType.getPolicyEnforcementHost().getNamespaceURI());

            pehGovernedObjectKeySet.add(pehGOKey);
        }

        // As in the other write operations, the store check follows conversion, so an empty
        // request gets its rule fault first.
        if (getPolicyRuntimeStore() == null) {
            throwAgentNotOpenForBusinessException();
        }

        try {
            getPolicyRuntimeStore().addPEHGovernedObjectKeys(pehGovernedObjectKeySet);
        } catch (Throwable t) {
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_ADD_PEH_GO_KEYS_INTO_PRS, new Object[] { t.getLocalizedMessage() });
            if (this._logger.isErrorEnabled()) {
                this._logger.error(msg1.getLocalizedMessage(), t);
            }
            throw createGovernanceAgentFaultMsgException(msg1.getLocalizedMessage(), PAMessageBundle.OGS_GA_ERROR_ADD_PEH_GO_KEYS_INTO_PRS.getErrorCode(), msg1.getLocalizedMessage(), null, t);
        }

        AddPEHGovernedObjectKeysOutDocument status = AddPEHGovernedObjectKeysOutDocument.Factory.newInstance();
        status.addNewAddPEHGovernedObjectKeysOut().setStatus(StatusEnum.ENFORCED.toString());
        // Runs only after a successful add; a store failure throws above and skips the refresh.
        GovernanceAgentCache.getInstance().refreshPEHGovernedObjectKeys();

        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_RESPONSE, new Object[] { status });
            this._logger.debug(msg.getLocalizedMessage());
        }

        return status;

    }

    /**
     * Saves each policy set in the request, in request order and under the instance lock, with its
     * own PolicySetMessageHandler. There is no store check and no fault: outcomes are left to the
     * handler, which receives the status reporter. doMigration also feeds migrated data through
     * here.
     */
    public synchronized void savePolicySets(PolicySetsInDocument policySetsInPart) {
        String requestId = policySetsInPart.getPolicySetsIn().getRequestId();
        // The request id and the full request document are logged at info level, unlike the
        // debug-level request tracing of the other operations.
        if (this._logger.isInfoEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_INFO_ADD_POLICYSET_REQUEST_ID, new Object[] { requestId });
            this._logger.info(msg.toString());
            LocalizedMessage msg2 = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_REQUEST, new Object[] { policySetsInPart.toString() });
            this._logger.info(msg2.getLocalizedMessage());
        }
        PolicySetsInType policySetsIn = policySetsInPart.getPolicySetsIn();
        PolicySetType[] policySets = policySetsIn.getPolicySetArray();
        for (PolicySetType policySet : policySets) {
            // A new handler for each policy set, so no handler state carries over from one set to
            // the next.
            PolicySetMessageHandler policySetMessageHandler = new PolicySetMessageHandler(this._agentStatusReporter);
            policySetMessageHandler.save(policySet);
        }
    }

    /**
     * Collects the policy set ids from the request and hands them all to a single
     * PolicySetMessageHandler. Like savePolicySets, it does not check for a store and declares no
     * fault.
     */
    public synchronized void deletePolicySets(DeletePolicySetsInDocument deletePolicySetsInPart) {

        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] { "deletePolicySets(DeletePolicySetsInDocument)" });
            this._logger.debug(msg.getLocalizedMessage());
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_REQUEST, new Object[] { deletePolicySetsInPart });
            this._logger.debug(msg1.getLocalizedMessage());
        }

        List<String> policySetIds = getPolicySetIds(deletePolicySetsInPart);
        PolicySetMessageHandler policySetMessageHandler = new PolicySetMessageHandler(this._agentStatusReporter);
        policySetMessageHandler.delete(policySetIds);
    }

    /**
     * Asks the store for the requested property names and copies each returned pair into the
     * response. The name array is passed on as given, so what an empty array returns is decided by
     * the store.
     */
    public GetAgentPropertiesOutDocument getAgentProperties(GetAgentPropertiesInDocument getAgentPropertiesInPart) throws GovernanceAgentFaultMsgException {

        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] { "getAgentProperties(GetAgentPropertiesInDocument)" });
            this._logger.debug(msg.getLocalizedMessage());
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_REQUEST, new Object[] { getAgentPropertiesInPart });
            this._logger.debug(msg1.getLocalizedMessage());
        }

        if (getPolicyRuntimeStore() == null) {
            throwAgentNotOpenForBusinessException();
        }

        GetAgentPropertiesOutDocument agentProps = GetAgentPropertiesOutDocument.Factory.newInstance();
        GetAgentPropertiesOutType agentPropsOut = agentProps.addNewGetAgentPropertiesOut();

        try {
            PolicyRuntimeStore prsStore = getPolicyRuntimeStore();
            List<NameValuePair> nvPairList = prsStore.getAgentProperties(getAgentPropertiesInPart.getGetAgentPropertiesIn().getNameArray());
            NameValuePairSetType nvPairSet = agentPropsOut.addNewNameValuePairs();

            for (NameValuePair nvPair : nvPairList) {
                NameValuePairType nvPairType = nvPairSet.addNewNameValuePair();

                nvPairType.setName(nvPair.getName());
                nvPairType.setStringValue(nvPair.getValue());
            }
        } catch (Throwable t) {
            // Unlike most operations, this error is logged without its stack trace; the cause is
            // still attached to the fault.
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_GET_AGENT_PROPERTIES_FROM_PRS, new Object[] { t.getLocalizedMessage() });
            if (this._logger.isErrorEnabled()) {
                this._logger.error(msg1.getLocalizedMessage());
            }
            throw createGovernanceAgentFaultMsgException(msg1.getLocalizedMessage(), PAMessageBundle.OGS_GA_ERROR_GET_AGENT_PROPERTIES_FROM_PRS.getErrorCode(), msg1.getLocalizedMessage(), null, t);
        }

        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_RESPONSE, new Object[] { agentProps });
            this._logger.debug(msg.getLocalizedMessage());
        }
        return agentProps;
    }

    /**
     * Builds the agent status through GovernanceAgentHelper from the store's first-start flag and
     * its stored agent record. openAgentForBusiness calls this with an empty request to produce
     * the start-up status it reports.
     */
    public GetAgentStatusOutDocument getAgentStatus(GetAgentStatusInDocument getAgentStatusInPart) throws GovernanceAgentFaultMsgException {

        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] { "getAgentStatus(GetAgentStatusInDocument)" });
            this._logger.debug(msg.getLocalizedMessage());
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_REQUEST, new Object[] { getAgentStatusInPart });
            this._logger.debug(msg1.getLocalizedMessage());
        }

        if (getPolicyRuntimeStore() == null) {
            throwAgentNotOpenForBusinessException();
        }

        try {
            PolicyRuntimeStore prs = getPolicyRuntimeStore();

            boolean isFirstStart = prs.isFirstStart();
            PolicyAgent policyAgent = prs.getAgentStatus();
            GetAgentStatusOutDocument getAgentStatusOutDocument = GovernanceAgentHelper.getInstance().getPolicyAgentStatusDocument(policyAgent, isFirstStart);
            return getAgentStatusOutDocument;

        } catch (Throwable t) {
            // Failures are wrapped into a fault without being logged here; when
            // openAgentForBusiness is the caller, it logs the fault it receives.
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_UNABLE_TO_RETRIEVE_AGENT_STATUS, new Object[] { t.getLocalizedMessage() });
            throw createGovernanceAgentFaultMsgException(msg1.getLocalizedMessage(), PAMessageBundle.OGS_GA_ERROR_UNABLE_TO_RETRIEVE_AGENT_STATUS.getErrorCode(), msg1.getLocalizedMessage(), null, t);
        }
    }

    /**
     * Queries configuration status with every filter taken from the request and the configuration
     * type fixed to Action. The resulting list is converted to the response through
     * GovernanceAgentHelper.
     */
    public GetDetailedConfigurationStatusOutDocument getDetailedConfigurationStatus(GetDetailedConfigurationStatusInDocument getDetailedConfigurationStatusInPart) throws GovernanceAgentFaultMsgException {

        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] { "getDetailedConfigurationStatus(GetDetailedConfigurationStatusInDocument)" });
            this._logger.debug(msg.getLocalizedMessage());
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_REQUEST, new Object[] { getDetailedConfigurationStatusInPart });
            this._logger.debug(msg1.getLocalizedMessage());
        }

        if (getPolicyRuntimeStore() == null) {
            throwAgentNotOpenForBusinessException();
        }

        try {
            GetDetailedConfigurationStatusInType getDetailedConfigurationStatusInType = getDetailedConfigurationStatusInPart.getGetDetailedConfigurationStatusIn();

            String configurationId = getDetailedConfigurationStatusInType.getConfigurationId();
            String governedObjectName = getDetailedConfigurationStatusInType.getGovernedObjectName();
            String policyId = getDetailedConfigurationStatusInType.getPolicyId();
            String policySetId = getDetailedConfigurationStatusInType.getPolicySetId();
            String distributorId = getDetailedConfigurationStatusInType.getDistributorId();
            // The optional Calendar becomes a Date only when it is present; otherwise the time
            // filter stays null.
            Calendar updatedSinceTime = getDetailedConfigurationStatusInType.getUpdatedSinceTime();
            Date lastUpdateTime = null;
            if (updatedSinceTime != null) {
                lastUpdateTime = updatedSinceTime.getTime();
            }

            PolicyRuntimeStore prsStore = getPolicyRuntimeStore();
            // Store argument order differs from the order the request fields were read:
            // distributor, policy set, policy, configuration id, type, governed object, time.
            List<ConfigurationStatus> configurationStatusList = prsStore.getConfigurationStatus(distributorId, policySetId, policyId, configurationId, "Action", governedObjectName, lastUpdateTime);

            GetDetailedConfigurationStatusOutDocument getDetailedConfigurationStatusOutDocument = GovernanceAgentHelper.getInstance().getDetailedConfigurationStatusOutDocument(configurationStatusList);

            return getDetailedConfigurationStatusOutDocument;

        } catch (Throwable t) {
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_GET_POLICY_STATUS_FROM_PRS, new Object[] { t.getLocalizedMessage() });
            if (this._logger.isErrorEnabled()) {
                this._logger.error(msg1.getLocalizedMessage(), t);
            }
            throw createGovernanceAgentFaultMsgException(msg1.getLocalizedMessage(), PAMessageBundle.OGS_GA_ERROR_GET_POLICY_STATUS_FROM_PRS.getErrorCode(), msg1.getLocalizedMessage(), null, t);
        }
    }

    /**
     * Reads each optional filter only when it is set in the request and leaves the others null. It
     * then fetches, with the same filters, both the actions to execute and the enforced
     * configurations of type Action, and merges the two into one response through
     * GovernanceAgentHelper.
     */
    public GetEnforcedActionsOutDocument getEnforcedActions(GetEnforcedActionsInDocument getEnforcedActionsInPart) throws GovernanceAgentFaultMsgException {

        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] { "getEnforcedActions(GetEnforcedActionsInDocument)" });
            this._logger.debug(msg.getLocalizedMessage());
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_REQUEST, new Object[] { getEnforcedActionsInPart });
            this._logger.debug(msg1.getLocalizedMessage());
        }

        if (getPolicyRuntimeStore() == null) {
            throwAgentNotOpenForBusinessException();
        }

        List<ActionToExecute> actions;
        List<EnforcedConfiguration> actionPolicies;

        String policyId = null;
        String policySetId = null;
        String governedObjectName = null;
        String policyEnforcementHostSection = null;
        String policyEnforcementPoint = null;
        QName policyEnforcementHost = null;

        GetEnforcedActionsInType getActionsRequest = getEnforcedActionsInPart.getGetEnforcedActionsIn();

        if (getActionsRequest.isSetPolicyId()) {
            policyId = getActionsRequest.getPolicyId();
        }
        if (getActionsRequest.isSetPolicySetId()) {
            policySetId = getActionsRequest.getPolicySetId();
        }
        if (getActionsRequest.isSetGovernedObjectName()) {
            governedObjectName = getActionsRequest.getGovernedObjectName();
        }
        // A new QName is built from the request host's namespace and local part, so any prefix on
        // the request's value is not carried over.
        if (getActionsRequest.isSetPolicyEnforcementHost()) {
            policyEnforcementHost =
                new QName(getActionsRequest.getPolicyEnforcementHost().getNamespaceURI(),
                    getActionsRequest.getPolicyEnforcementHost().getLocalPart());
        }
        if (getActionsRequest.isSetPolicyEnforcementHostSection()) {
            policyEnforcementHostSection = getActionsRequest.getPolicyEnforcementHostSection();
        }
        if (getActionsRequest.isSetPolicyEnforcementPoint()) {
            policyEnforcementPoint = getActionsRequest.getPolicyEnforcementPoint();
        }

        try {
            PolicyRuntimeStore prsStore = getPolicyRuntimeStore();
            // The third argument is passed as null, because the request carries no value for that
            // filter.
            actions =
                prsStore.getActionsToExecute(policySetId, policyId, null, governedObjectName, policyEnforcementHost,
                    policyEnforcementHostSection, policyEnforcementPoint);
            // Both queries run inside the same try, so a failure in either one produces the single
            // enforcement-actions fault and no partial response.
            actionPolicies =
                prsStore.getEnforcedConfigurations(policySetId, policyId, null, null,
                    "Action", governedObjectName, policyEnforcementHost,
                    policyEnforcementHostSection, policyEnforcementPoint);
        } catch (Throwable t) {
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_GET_POLICY_ENFORCEMENT_ACTIONS_FROM_PRS, new Object[] { t.getLocalizedMessage() });
            if (this._logger.isErrorEnabled()) {
                this._logger.error(msg1.getLocalizedMessage(), t);
            }
            throw createGovernanceAgentFaultMsgException(msg1.getLocalizedMessage(), PAMessageBundle.OGS_GA_ERROR_GET_POLICY_ENFORCEMENT_ACTIONS_FROM_PRS.getErrorCode(), msg1.getLocalizedMessage(), null, t);
        }

        GetEnforcedActionsOutDocument actionsOutDoc = GovernanceAgentHelper.getInstance().getEnforcedActionsOutDocument(actions, actionPolicies);

        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_RESPONSE, new Object[] { actionsOutDoc });
            this._logger.debug(msg.getLocalizedMessage());
        }
        return actionsOutDoc;
    }

    /**
     * Returns the stored governed object keys, filtered by host when the request sets one. Each
     * stored key list is flattened into one response entry per key name.
     */
    public GetPEHGovernedObjectKeysOutDocument getPEHGovernedObjectKeys(GetPEHGovernedObjectKeysInDocument getPEHGovernedObjectKeysInPart) throws GovernanceAgentFaultMsgException {

        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] { "getPEHGovernedObjectKeys(GetPEHGovernedObjectKeysInDocument)" });
            this._logger.debug(msg.getLocalizedMessage());
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_REQUEST, new Object[] { getPEHGovernedObjectKeysInPart });
            this._logger.debug(msg1.getLocalizedMessage());
        }

        if (getPolicyRuntimeStore() == null) {
            throwAgentNotOpenForBusinessException();
        }

        GetPEHGovernedObjectKeysOutDocument pehGOKeys = GetPEHGovernedObjectKeysOutDocument.Factory.newInstance();
        GetPEHGovernedObjectKeysOutType pehGOKeyType = pehGOKeys.addNewGetPEHGovernedObjectKeysOut();

        QName pehName = null;

        // Without a host in the request, pehName stays null and is passed to the store that way.
        if (getPEHGovernedObjectKeysInPart.getGetPEHGovernedObjectKeysIn().isSetPolicyEnforcementHost()) {
            pehName = getPEHGovernedObjectKeysInPart.getGetPEHGovernedObjectKeysIn().getPolicyEnforcementHost();
        }

        try {
            PolicyRuntimeStore prsStore = getPolicyRuntimeStore();
            List<PEHGovernedObjectKey> pehGOKeyList = prsStore.getPEHGovernedObjectKeys(pehName);

            for (PEHGovernedObjectKey outPEHGOKey : pehGOKeyList) {
                QName outSetPehName =
                    new QName(outPEHGOKey.getPolicyEnforcementHostNamespace(), outPEHGOKey.getPolicyEnforcementHostLocalName());

                // Flattening example: a stored key for host {ns}H with keys [a, b] becomes two
                // GovernedObjectKeys entries, (a, {ns}H) and (b, {ns}H). The output is therefore
                // not grouped the way addPEHGovernedObjectKeys accepts input, and a stored key
                // with no names adds no entry.
                for (String goKey : outPEHGOKey.getKeys()) {

                    GovernedObjectKeysType goKeysType = pehGOKeyType.addNewGovernedObjectKeys();
                    goKeysType.addGovernedObjectKeyName(goKey);
                    goKeysType.setPolicyEnforcementHost(outSetPehName);
                }
            }

        } catch (Throwable t) {
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_GET_PEH_GO_KEYS_FROM_PRS, new Object[] { t.getLocalizedMessage() });
            if (this._logger.isErrorEnabled()) {
                this._logger.error(msg1.getLocalizedMessage(), t);
            }
            throw createGovernanceAgentFaultMsgException(msg1.getLocalizedMessage(), PAMessageBundle.OGS_GA_ERROR_GET_PEH_GO_KEYS_FROM_PRS.getErrorCode(), msg1.getLocalizedMessage(), null, t);
        }

        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_RESPONSE, new Object[] { pehGOKeys });
            this._logger.debug(msg.getLocalizedMessage());
        }

        return pehGOKeys;
    }

    /**
     * Fetches the PEH stage records that match the optional filter record. Each stored PEHStage is
     * copied back into a PEHStageRecordType, with the host QName rebuilt from its stored namespace
     * and local name.
     */
    public GetPEHStagesOutDocument getPEHStages(GetPEHStagesInDocument getPEHStagesInPart) throws GovernanceAgentFaultMsgException {

        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] { "getPEHStages(GetPEHStagesInDocument)" });
            this._logger.debug(msg.getLocalizedMessage());
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_REQUEST, new Object[] { getPEHStagesInPart });
            this._logger.debug(msg1.getLocalizedMessage());
        }

        if (getPolicyRuntimeStore() == null) {
            throwAgentNotOpenForBusinessException();
        }

        GetPEHStagesOutDocument getPehStages = GetPEHStagesOutDocument.Factory.newInstance();
        GetPEHStagesOutType getPEHStagesOutType = getPehStages.addNewGetPEHStagesOut();

        QName pehName = null;
        String pehSection = null;
        String pepName = null;
        String actionExecIntv = null;
        String actionExecStage = null;
        // The sequence numbers are boxed Integers, so an unset filter is passed as null rather
        // than as zero.
        Integer stageSeqNum = null;
        Integer intervalSeqNum = null;

        GetPEHStagesInType inPehStages = getPEHStagesInPart.getGetPEHStagesIn();

        PEHStageRecordType inPehRecord = inPehStages.getPehStageRecord();

        // Without a filter record, all seven filters stay null. With one, each field is copied
        // only when it is set, but the host is required.
        if (inPehRecord != null) {
            if (inPehRecord.isSetActionExecutionInterval()) {
                actionExecIntv = inPehRecord.getActionExecutionInterval();
            }
            if (inPehRecord.isSetActionExecutionStage()) {
                actionExecStage = inPehRecord.getActionExecutionStage();
            }
            if (inPehRecord.isSetStageSequenceNumber()) {
                stageSeqNum = inPehRecord.getStageSequenceNumber();
            }
            if (inPehRecord.isSetIntervalSequenceNumber()) {
                intervalSeqNum = inPehRecord.getIntervalSequenceNumber();
            }
            if (inPehRecord.isSetPolicyEnforcementHostSection()) {
                pehSection = inPehRecord.getPolicyEnforcementHostSection();
            }
            if (inPehRecord.isSetPolicyEnforcementPoint()) {
                pepName = inPehRecord.getPolicyEnforcementPoint();
            }

            // The host is checked after the other fields are read and outside the try below. This
            // fault therefore carries a plain literal message, the stage-lookup error code and no
            // cause.
            if (inPehRecord.getPolicyEnforcementHost() == null) {
                String errorMessage = "PEH must not be null or empty to get the PEH Stage records.";
                throw createGovernanceAgentFaultMsgException(errorMessage, PAMessageBundle.OGS_GA_ERROR_GET_PEH_STAGES_FROM_PRS.getErrorCode(), errorMessage, null, null);
            }

            pehName = new QName(inPehRecord.getPolicyEnforcementHost().getNamespaceURI(), inPehRecord.getPolicyEnforcementHost().getLocalPart());
        }

        try {
            PolicyRuntimeStore prsStore = getPolicyRuntimeStore();
            // Filter order for the store: host, section, point, stage, stage sequence, interval,
            // interval sequence.
            List<PEHStage> pehStagesList = prsStore.getPEHStages(pehName, pehSection, pepName, actionExecStage, stageSeqNum, actionExecIntv, intervalSeqNum);

            for (PEHStage pehStages : pehStagesList) {

                PEHStageRecordType pehStageRecord = getPEHStagesOutType.addNewPehStageRecord();

                pehStageRecord.setActionExecutionInterval(pehStages.getActionExecutionInterval());
                pehStageRecord.setActionExecutionStage(pehStages.getActionExecutionStage());
                pehStageRecord.setPolicyEnforcementHostSection(pehStages.getPolicyEnforcementHostSection());
                pehStageRecord.setStageSequenceNumber(pehStages.getStageSequenceNumber());
                pehStageRecord.setIntervalSequenceNumber(pehStages.getIntervalSequenceNumber());
                pehStageRecord.setPolicyEnforcementHost(new QName(pehStages.getPolicyEnforcementHostNamespace(), pehStages
                    .getPolicyEnforcementHostLocalName()));
                pehStageRecord.setPolicyEnforcementPoint(pehStages.getPolicyEnforcementPoint());
            }

        } catch (Throwable t) {
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_GET_PEH_STAGES_FROM_PRS, new Object[] { t.getLocalizedMessage() });
            if (this._logger.isErrorEnabled()) {
                this._logger.error(msg1.getLocalizedMessage(), t);
            }
            throw createGovernanceAgentFaultMsgException(msg1.getLocalizedMessage(), PAMessageBundle.OGS_GA_ERROR_GET_PEH_STAGES_FROM_PRS.getErrorCode(), msg1.getLocalizedMessage(), null, t);
        }

        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_RESPONSE, new Object[] { getPehStages });
            this._logger.debug(msg.getLocalizedMessage());
        }
        return getPehStages;
    }

    /**
     * Queries policies by the request's optional filters, leaving each unset filter null. The
     * distributor id is passed as the policy manager id.
     */
    public GetPoliciesOutDocument getPolicies(GetPoliciesInDocument getPoliciesInPart) throws GovernanceAgentFaultMsgException {

        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] { "getPolicies(GetPoliciesInDocument)" });
            this._logger.debug(msg.getLocalizedMessage());
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_REQUEST, new Object[] { getPoliciesInPart });
            this._logger.debug(msg1.getLocalizedMessage());
        }

        if (getPolicyRuntimeStore() == null) {
            throwAgentNotOpenForBusinessException();
        }

        Date updatedSinceTime = null;
        String policyId = null;
        String policySetId = null;
        String governedObjectName = null;
        String policyMgrId = null;

        GetPoliciesInType getPoliciesRequest = getPoliciesInPart.getGetPoliciesIn();

        if (getPoliciesRequest.isSetDistributorId()) {
            policyMgrId = getPoliciesRequest.getDistributorId();
        }
        // Only an update time that is set is converted to a Date; otherwise no time filter is
        // passed.
        if (getPoliciesRequest.isSetUpdatedSinceTime()) {
            Calendar updatedSince = getPoliciesRequest.getUpdatedSinceTime();
            updatedSinceTime = updatedSince.getTime();
        }
        if (getPoliciesRequest.isSetPolicyId()) {
            policyId = getPoliciesRequest.getPolicyId();
        }
        if (getPoliciesRequest.isSetPolicySetId()) {
            policySetId = getPoliciesRequest.getPolicySetId();
        }
        if (getPoliciesRequest.isSetGovernedObjectName()) {
            governedObjectName = getPoliciesRequest.getGovernedObjectName();
        }

        List<Policy> policies;
        try {
            PolicyRuntimeStore prsStore = getPolicyRuntimeStore();
            // Argument order for the store: policy, policy set, manager, governed object, time.
            policies = prsStore.getPolicies(policyId, policySetId, policyMgrId, governedObjectName, updatedSinceTime);

        } catch (Throwable t) {
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_GET_POLICIES_FROM_PRS, new Object[] { t.getLocalizedMessage() });
            if (this._logger.isErrorEnabled()) {
                this._logger.error(msg1.getLocalizedMessage(), t);
            }
            throw createGovernanceAgentFaultMsgException(msg1.getLocalizedMessage(), PAMessageBundle.OGS_GA_ERROR_GET_POLICIES_FROM_PRS.getErrorCode(), msg1.getLocalizedMessage(), null, t);
        }

        GetPoliciesOutDocument policiesOutDoc = GovernanceAgentHelper.getInstance().getPoliciesOutDocument(policies);

        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_RESPONSE, new Object[] { policiesOutDoc });
            this._logger.debug(msg.getLocalizedMessage());
        }
        return policiesOutDoc;
    }

    /**
     * Returns the XML of every enforced configuration for the given governed object, host, section
     * and point, keyed by configuration id. Policy set, policy and configuration type are passed
     * as null, whereas getEnforcedActions fixes the type to Action. When two configurations share
     * an id, the one later in the store's list replaces the earlier one in the map.
     */
    public Map<String, String> getEnforcedConfigurations(String governedObjectName, QName pehName, String policyEnforcementSection, String policyEnforcementPointName) throws GovernanceAgentFaultMsgException {

        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] { "getEnforcedConfigurations(ObjectName, QName, String, String)" });
            this._logger.debug(msg.getLocalizedMessage());
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_REQUEST, new Object[] { governedObjectName, pehName, policyEnforcementSection, policyEnforcementPointName });
            this._logger.debug(msg1.getLocalizedMessage());
        }

        if (getPolicyRuntimeStore() == null) {
            throwAgentNotOpenForBusinessException();
        }

        try {
            // A new map on each call, so the caller may change it without affecting any later
            // result.
            Map<String, String> configurationPolicyXmlMap = new HashMap<String, String>();

            PolicyRuntimeStore prs = getPolicyRuntimeStore();
            String policyId = null;
            String policySetId = null;
            String configurationType = null;
            
            List<EnforcedConfiguration> enforcedConfigurationList = 
            	prs.getEnforcedConfigurations(policySetId, policyId, null, null, configurationType, 
            			governedObjectName, pehName, policyEnforcementSection, policyEnforcementPointName);

            
            for (EnforcedConfiguration enforcedConfiguration : enforcedConfigurationList) {
                String configurationId = enforcedConfiguration.getConfigurationId(); 
                String configurationXml = enforcedConfiguration.getConfigurationXML();
                
                configurationPolicyXmlMap.put(configurationId, configurationXml);
            }

            return configurationPolicyXmlMap;

        } catch (Throwable t) {
            LocalizedMessage msg1 =
                new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_GET_ENFORCED_CONFIGURATION_FAILED, new Object[] { t.getLocalizedMessage() });
            if (this._logger.isErrorEnabled()) {
                this._logger.error(msg1.getLocalizedMessage(), t);
            }
            throw createGovernanceAgentFaultMsgException(msg1.getLocalizedMessage(),
                PAMessageBundle.OGS_GA_ERROR_GET_ENFORCED_CONFIGURATION_FAILED.getErrorCode(),
                msg1.getLocalizedMessage(), null, t);
        }
    }

    /**
     * Reads the distributor, policy set and time from the request and delegates to the
     * three-argument overload. That overload reports store problems as a FAILED status document
     * instead of throwing, so the catch here mostly covers failures while reading the request.
     */
    public GetPolicySetStatusOutDocument getPolicySetStatus(GetPolicySetStatusInDocument getPolicySetStatusInPart) throws GovernanceAgentFaultMsgException {

        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] { "getPolicySetStatus(GetPolicySetStatusInDocument)" });
            this._logger.debug(msg.getLocalizedMessage());
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_REQUEST, new Object[] { getPolicySetStatusInPart });
            this._logger.debug(msg1.getLocalizedMessage());
        }

        if (getPolicyRuntimeStore() == null) {
            throwAgentNotOpenForBusinessException();
        }

        try {
            String distributorId = getPolicySetStatusInPart.getGetPolicySetStatusIn().getDistributorId();
            String policySetId = getPolicySetStatusInPart.getGetPolicySetStatusIn().getPolicySetId();
            Calendar updatedSinceTime = getPolicySetStatusInPart.getGetPolicySetStatusIn().getUpdatedSinceTime();
            return getPolicySetStatus(distributorId, policySetId, updatedSinceTime);

        } catch (Throwable t) {
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_GET_POLICY_STATUS_FROM_PRS, new Object[] { t.getLocalizedMessage() });
            if (this._logger.isErrorEnabled()) {
                this._logger.error(msg1.getLocalizedMessage());
            }
            throw createGovernanceAgentFaultMsgException(msg1.getLocalizedMessage(), PAMessageBundle.OGS_GA_ERROR_GET_POLICY_STATUS_FROM_PRS.getErrorCode(), msg1.getLocalizedMessage(), null, t);

        }

    }

    /**
     * Returns the policy set status from the store, or a document that describes why there is
     * none. With no store registered, it returns a FAILED entry carrying the not-open-for-business
     * message. If the store call throws, it returns a FAILED entry carrying the error message. If
     * the store's document holds no policy set, a DELETED entry is added. It declares no checked
     * exception.
     */
    public GetPolicySetStatusOutDocument getPolicySetStatus(String distributorId, String policySetId, Calendar updatedSinceTime) {

        if (this._logger.isDebugEnabled()) {
            this._logger.debug(new StringBuilder("GetPolicySetStatus. Distributor Id: ").append(distributorId).append(", Policy Set Id: ").append(policySetId).append(", Updated Since: ").append(updatedSinceTime).toString());
        }

        PolicyRuntimeStore prs = getPolicyRuntimeStore();
        if (prs == null) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_INFO_MARK_AGENT_NOT_OPEN_FOR_BUSINESS);
            return createFailedGetPolicySetStatusOutDocument(policySetId, msg.getLocalizedMessage());
        }

        Date lastUpdateTime = null;
        if (null != updatedSinceTime) {
            lastUpdateTime = updatedSinceTime.getTime();
        }

        GetPolicySetStatusOutDocument outDoc = null;
        try {
            // The store builds the response document itself; this method only adds an entry when
            // the policy set element is missing.
            outDoc = prs.getPolicySetStatus(distributorId, policySetId, lastUpdateTime);

            PolicySetStatusType policySetStatus = outDoc.getGetPolicySetStatusOut();
            PolicySetStatusType.PolicySet policySet = policySetStatus.getPolicySet();

            // Example: a query for policy set P that the store no longer holds comes back with a
            // DELETED entry whose id is P, instead of an empty status.
            if (policySet == null) {
                // This will occur if the Policy Set was deleted from the PRS.
                PolicySetStatusType.PolicySet wsdlPolicySet = policySetStatus.addNewPolicySet();
                wsdlPolicySet.setStatus(com.tibco.tns.xsd.governance.x2011.StatusEnum.DELETED);
                wsdlPolicySet.setPolicySetId(policySetId);
            }

            return outDoc;

        } catch (Throwable t) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_GET_POLICY_STATUS_FROM_PRS, new Object[] { t.getLocalizedMessage() });
            if (this._logger.isErrorEnabled()) {
                this._logger.error(msg.getLocalizedMessage());
            }
            // Errors are logged without a stack trace and turned into a FAILED entry for the
            // requested id, so a Throwable from the store never reaches the caller of this method.
            return createFailedGetPolicySetStatusOutDocument(policySetId, msg.getLocalizedMessage());
        }
    }

    /**
     * Builds a status document with one FAILED policy set entry that carries the id and the
     * message, stamped with the agent id from the context. The context must therefore be set when
     * this runs.
     */
    private GetPolicySetStatusOutDocument createFailedGetPolicySetStatusOutDocument(String policySetId, String message) {
        GetPolicySetStatusOutDocument getPolicySetStatusOutDoc = GetPolicySetStatusOutDocument.Factory.newInstance();
        PolicySetStatusType policySetStatus = getPolicySetStatusOutDoc.addNewGetPolicySetStatusOut();
        policySetStatus.setGovernanceAgentId(this._agentComponentContext.getGovernanceAgentId());

        PolicySetStatusType.PolicySet policySet = policySetStatus.addNewPolicySet();
        policySet.setPolicySetId(policySetId);
        policySet.setMessage(message);
        policySet.setStatus(com.tibco.tns.xsd.governance.x2011.StatusEnum.FAILED);
        return getPolicySetStatusOutDoc;
    }

    /**
     * Returns the policy sets that match the request's policy set id and, when it is set, its
     * distributor id. They are copied into a new list and converted through GovernanceAgentHelper.
     */
    public GetPolicySetsOutDocument getPolicySets(GetPolicySetsInDocument getPolicySetsInPart) throws GovernanceAgentFaultMsgException {

        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] { "getPolicySets(GetPolicySetsInDocument)" });
            this._logger.debug(msg.getLocalizedMessage());
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_REQUEST, new Object[] { getPolicySetsInPart });
            this._logger.debug(msg1.getLocalizedMessage());
        }

        if (getPolicyRuntimeStore() == null) {
            throwAgentNotOpenForBusinessException();
        }

        // The policy set id is read directly, with no isSet check, while the distributor id below
        // is read only when it is set.
        String policySetId = getPolicySetsInPart.getGetPolicySetsIn().getPolicySetId();

        String policyMgrId = null;
        if (getPolicySetsInPart.getGetPolicySetsIn().isSetDistributorId()) {
            policyMgrId = getPolicySetsInPart.getGetPolicySetsIn().getDistributorId();
        }

        List<PolicySet> policySets = new ArrayList<PolicySet>();
        
        try {
            PolicyRuntimeStore prsStore = getPolicyRuntimeStore();
            // The third filter is passed as null, because the request carries no value for it.
            policySets.addAll(prsStore.getPolicySets(policySetId, policyMgrId, null));
        } catch (Throwable t) {
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_GET_POLICY_SETS_FROM_PRS, new Object[] { t.getLocalizedMessage() });

            if (this._logger.isErrorEnabled()) {
                this._logger.error(msg1.getLocalizedMessage());
            }
            throw createGovernanceAgentFaultMsgException(msg1.getLocalizedMessage(), PAMessageBundle.OGS_GA_ERROR_GET_POLICY_SETS_FROM_PRS.getErrorCode(), msg1.getLocalizedMessage(), null, t);
        }

        GetPolicySetsOutDocument policySetsOutDoc = GovernanceAgentHelper.getInstance().getPolicySetsOutDocument(policySets);

        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_RESPONSE, new Object[] { policySetsOutDoc });
            this._logger.debug(msg.getLocalizedMessage());
        }
        return policySetsOutDoc;
    }

    /**
     * Removes the named agent properties from the store and reports ENFORCED. The store check
     * comes first, so a closed agent faults even on an empty request. With a store present, an
     * empty name array skips the store call but still returns ENFORCED and refreshes the cache.
     */
    public RemoveAgentPropertiesOutDocument removeAgentProperties(RemoveAgentPropertiesInDocument removeAgentPropertiesInPart) throws GovernanceAgentFaultMsgException {

        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] { "removeAgentProperties(RemoveAgentPropertiesInDocument)" });
            this._logger.debug(msg.getLocalizedMessage());
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_REQUEST, new Object[] { removeAgentPropertiesInPart });
            this._logger.debug(msg1.getLocalizedMessage());
        }

        RemoveAgentPropertiesInType removePropsIn = removeAgentPropertiesInPart.getRemoveAgentPropertiesIn();

        if (getPolicyRuntimeStore() == null) {
            throwAgentNotOpenForBusinessException();
        }

        if (removePropsIn.getNameArray().length > 0) {
            try {
                getPolicyRuntimeStore().removeAgentProperties(removePropsIn.getNameArray());
            } catch (Throwable t) {
                LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_REMOVE_AGENT_PROPERTIES_FROM_PRS, new Object[] { t.getLocalizedMessage() });

                if (this._logger.isErrorEnabled()) {
                    this._logger.error(msg1.getLocalizedMessage(), t);
                }
                throw createGovernanceAgentFaultMsgException(msg1.getLocalizedMessage(), PAMessageBundle.OGS_GA_ERROR_REMOVE_AGENT_PROPERTIES_FROM_PRS.getErrorCode(), msg1.getLocalizedMessage(), null, t);
            }
        }

        RemoveAgentPropertiesOutDocument status = RemoveAgentPropertiesOutDocument.Factory.newInstance();
        status.addNewRemoveAgentPropertiesOut().setStatus(StatusEnum.ENFORCED.toString());
        GovernanceAgentCache.getInstance().refreshAgentProperties();

        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_RESPONSE, new Object[] { status });
            this._logger.debug(msg.getLocalizedMessage());
        }

        return status;
    }

    /**
     * Converts each request entry into a PEHGovernedObjectKey the same way
     * addPEHGovernedObjectKeys does, and removes the batch from the store. Unlike the add
     * operation there is no at-least-one rule: with zero entries, an empty list is still handed to
     * the store and the answer is ENFORCED.
     */
    public RemovePEHGovernedObjectKeysOutDocument removePEHGovernedObjectKeys(RemovePEHGovernedObjectKeysInDocument removePEHGovernedObjectKeysInPart) throws GovernanceAgentFaultMsgException {

        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] { "removePEHGovernedObjectKeys(RemovePEHGovernedObjectKeysInDocument)" });
            this._logger.debug(msg.getLocalizedMessage());
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_REQUEST, new Object[] { removePEHGovernedObjectKeysInPart });
            this._logger.debug(msg1.getLocalizedMessage());
        }

        RemovePEHGovernedObjectKeysInType inRemovePehGOKeys = removePEHGovernedObjectKeysInPart.getRemovePEHGovernedObjectKeysIn();
        int gokeysLength = inRemovePehGOKeys.getGovernedObjectKeysArray().length;

        List<PEHGovernedObjectKey> pehGovernedObjectKeySet = new ArrayList<PEHGovernedObjectKey>();

        if (gokeysLength > 0) {

            for (int gokeysIndex = 0; gokeysIndex < gokeysLength; ++gokeysIndex) {
                PEHGovernedObjectKey pehGOKey = PrsFactory.eINSTANCE.createPEHGovernedObjectKey();
                GovernedObjectKeysType inGoKeysType = inRemovePehGOKeys.getGovernedObjectKeysArray(gokeysIndex);

                int goKeyNameLength = inGoKeysType.getGovernedObjectKeyNameArray().length;
                List<String> goKeysList = new ArrayList<String>();

                for (int goKeysIndex = 0; goKeysIndex < goKeyNameLength; ++goKeysIndex) {
                    String goKeyName = inGoKeysType.getGovernedObjectKeyNameArray(goKeysIndex);
                    goKeysList.add(goKeyName);
                }
                pehGOKey.setKeys(goKeysList);
                pehGOKey.setPolicyEnforcementHostLocalName(inGoKeysType.getPolicyEnforcementHost().getLocalPart());
                pehGOKey.setPolicyEnforcementHostNamespace(inGoKeysType.getPolicyEnforcementHost().getNamespaceURI());

                pehGovernedObjectKeySet.add(pehGOKey);

            }

        }

        // Here the store check follows conversion, while removePEHStages checks the store before
        // reading its records.
        if (getPolicyRuntimeStore() == null) {
            throwAgentNotOpenForBusinessException();
        }

        try {
            getPolicyRuntimeStore().removePEHGovernedObjectKeys(pehGovernedObjectKeySet);
        } catch (Throwable t) {
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_REMOVE_PEH_GO_KEYS_FROM_PRS, new Object[] { t.getLocalizedMessage() });
            if (this._logger.isErrorEnabled()) {
                this._logger.error(msg1.getLocalizedMessage(), t);
            }
            throw createGovernanceAgentFaultMsgException(msg1.getLocalizedMessage(), PAMessageBundle.OGS_GA_ERROR_REMOVE_PEH_GO_KEYS_FROM_PRS.getErrorCode(), msg1.getLocalizedMessage(), null, t);
        }

        RemovePEHGovernedObjectKeysOutDocument status = RemovePEHGovernedObjectKeysOutDocument.Factory.newInstance();
        status.addNewRemovePEHGovernedObjectKeysOut().setStatus(StatusEnum.ENFORCED.toString());
        GovernanceAgentCache.getInstance().refreshPEHGovernedObjectKeys();

        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_RESPONSE, new Object[] { status });
            this._logger.debug(msg.getLocalizedMessage());
        }

        return status;
    }

    /**
     * Removes stage records one at a time, each by its full key of host, section, point, stage,
     * stage sequence, interval and interval sequence. The store check comes before the records are
     * read, and an empty request is accepted and returns ENFORCED.
     */
    public RemovePEHStagesOutDocument removePEHStages(RemovePEHStagesInDocument removePEHStagesInPart) throws GovernanceAgentFaultMsgException {

        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] { "removePEHStages(RemovePEHStagesInDocument)" });
            this._logger.debug(msg.getLocalizedMessage());
            LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_REQUEST, new Object[] { removePEHStagesInPart });
            this._logger.debug(msg1.getLocalizedMessage());
        }

        RemovePEHStagesInType inRemPehStagesType = removePEHStagesInPart.getRemovePEHStagesIn();
        int remPEHStagesLength = inRemPehStagesType.getPehStageRecordArray().length;

        if (getPolicyRuntimeStore() == null) {
            throwAgentNotOpenForBusinessException();
        }

        if (remPEHStagesLength > 0) {

            for (int remPEHStagesIndex = 0; remPEHStagesIndex < remPEHStagesLength; ++remPEHStagesIndex) {
                PEHStageRecordType pehStageRecord = inRemPehStagesType.getPehStageRecordArray(remPEHStagesIndex);

                String actionExecutionInterval = pehStageRecord.getActionExecutionInterval();
                String actionExecutionStage = pehStageRecord.getActionExecutionStage();
                String policyEnforcementHostSection = pehStageRecord.getPolicyEnforcementHostSection();
                String policyEnforcementPoint = pehStageRecord.getPolicyEnforcementPoint();
                // The sequence numbers are read as primitive ints, so each removal passes both
                // numbers; unlike getPEHStages, no field is optional here.
                int stageSequenceNumber = pehStageRecord.getStageSequenceNumber();
                int intervalSequenceNumber = pehStageRecord.getIntervalSequenceNumber();
                QName policyEnforcementHostName =
                    new QName(pehStageRecord.getPolicyEnforcementHost().getNamespaceURI(), pehStageRecord.getPolicyEnforcementHost()
                        .getLocalPart());

                // Each record is a separate store call inside its own try. If record k fails, the
                // records before it have already been sent to the store, the fault reports only
                // this failure, and the cache is not refreshed.
                try {
                    getPolicyRuntimeStore().removePEHStages(policyEnforcementHostName, policyEnforcementHostSection, policyEnforcementPoint,
                        actionExecutionStage, stageSequenceNumber, actionExecutionInterval, intervalSequenceNumber);
                } catch (Throwable t) {
                    LocalizedMessage msg1 =
                        new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_REMOVE_PEH_STAGES_FROM_PRS, new Object[] { t.getLocalizedMessage() });
                    if (this._logger.isErrorEnabled()) {
                        this._logger.error(msg1.getLocalizedMessage(), t);
                    }
                    throw createGovernanceAgentFaultMsgException(msg1.getLocalizedMessage(), PAMessageBundle.OGS_GA_ERROR_REMOVE_PEH_STAGES_FROM_PRS.getErrorCode(),
                        msg1.getLocalizedMessage(), null, t);
                }
            }
        }
        RemovePEHStagesOutDocument status = RemovePEHStagesOutDocument.Factory.newInstance();
        status.addNewRemovePEHStagesOut().setStatus(StatusEnum.ENFORCED.toString());
        // Refreshed once, after every removal has succeeded, rather than after each record.
        GovernanceAgentCache.getInstance().refreshPEHStages();

        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_RESPONSE, new Object[] { status });
            this._logger.debug(msg.getLocalizedMessage());
        }

        return status;
    }

    /**
     * A utility method for generating GovernanceAgentFaultMsgException's.
     */

    public GovernanceAgentFaultMsgException createGovernanceAgentFaultMsgException(String message, int faultCode, String faultReason, String faultDetail, Throwable t) {

        // Builds a PolicyFault document whose code is a QName with no namespace and the decimal
        // error code as its local part, and whose reason holds faultReason when one is given. The
        // exception carries the message, that document and the cause t, which may be null. It is
        // returned, not thrown, so callers write throw around the call.
        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] { "createGovernanceAgentFaultMsgException(String, int, String, String, Throwable)" });
            this._logger.debug(msg.getLocalizedMessage());
        }

        PolicyFaultDocument pfd = PolicyFaultDocument.Factory.newInstance();
        FaultType ft = pfd.addNewPolicyFault();
        FaultCodeType fct = ft.addNewCode();
        FaultReasonType frt = ft.addNewReason();
        // Example: error code 2005 becomes a QName with local part 2005 and an empty namespace.
        QName faultCodeQName = new QName(Integer.toString(faultCode));
        fct.setValue(faultCodeQName);
        // With a null reason, the reason element is still added but contains no text.
        if (faultReason != null) {
            frt.addNewText().setStringValue(faultReason);
        }
        return new GovernanceAgentFaultMsgException(message, pfd, t);

    }

    /**
     * Always throws the not-open-for-business fault, with the bundle's code and no cause. Callers
     * call it inside if blocks, and the code after each block relies on this throw to stop the
     * operation when the store is missing.
     */
    private void throwAgentNotOpenForBusinessException() throws GovernanceAgentFaultMsgException {
        LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_INFO_MARK_AGENT_NOT_OPEN_FOR_BUSINESS);
        throw createGovernanceAgentFaultMsgException(msg1.getLocalizedMessage(), PAMessageBundle.OGS_GA_INFO_MARK_AGENT_NOT_OPEN_FOR_BUSINESS.getErrorCode(), msg1.getLocalizedMessage(), null, null);
    }

    /**
     * Migrates older data. The store supplies the data as a PolicySetsInDocument, which is saved
     * through savePolicySets like a normal request, and only after that call returns is the old
     * runtime store archived. Any failure is logged and swallowed, so the calling event callback
     * or registration keeps going; if saving throws, no archiving takes place.
     */
    private void doMigration() {

        if (this._logger.isInfoEnabled()) {
            this._logger.info("The Agent is ready to migrate older data.");
        }

        try {

            // Uses the current store; with no store registered, this call fails and the Throwable
            // branch below catches it.
            PolicySetsInDocument policySetsInDocument = getPolicyRuntimeStore().getDataToMigrate();
            savePolicySets(policySetsInDocument);
            getPolicyRuntimeStore().archiveOldRuntimeStore();

        } catch (GovernanceAgentException e) {
            // Store errors and any other Throwable are logged with the same message, but only the
            // second kind is logged with its stack trace.
            if (this._logger.isErrorEnabled()) {
                LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_MIGRATING_POLICY_AGENT_TO_GOVERNANCE_AGENT, new Object[] { e.getLocalizedMessage() });
                this._logger.error(msg.getLocalizedMessage());
            }
        } catch (Throwable t) {
            if (this._logger.isErrorEnabled()) {
                LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_MIGRATING_POLICY_AGENT_TO_GOVERNANCE_AGENT, new Object[] { t.getLocalizedMessage() });
                this._logger.error(msg.getLocalizedMessage(), t);
            }
        }

    }

    /**
     * Asks the store which components must have registered before migration can run. When there
     * are any, it builds an aggregate over their ComponentRegistered event ids with this object as
     * listener. A null or empty set means there is nothing to migrate. Any error is logged and
     * does not stop store registration.
     */
    private void createEventListenerForMigration() {

        try {
            // Reads _prs directly, so this must run after registerPolicyRuntimeStore has assigned
            // the store.
            Set<QName> requiredActionsToMigrate = this._prs.getActionsRequiredToMigrate();
            if (requiredActionsToMigrate != null && requiredActionsToMigrate.size() > 0) {
                Set<String> requiredEventIds = new HashSet<String>(requiredActionsToMigrate.size());
                for (QName requiredActionToMigrate : requiredActionsToMigrate) {
                    // Each required component name maps to the id of the ComponentRegistered event
                    // computed for that name, the same kind of event the register methods publish.
                    String requiredEventId = Event.computeId("ComponentLifecycle", "ComponentRegistered", requiredActionToMigrate);
                    requiredEventIds.add(requiredEventId);
                }
                if (this._logger.isInfoEnabled()) {
                    this._logger.info(new StringBuilder("The Agent is waiting on the following events to do migration: ").append(requiredEventIds).toString());
                }
                // Named System/AgentReadyForMigration. handleEvent runs doMigration when it
                // receives an event whose id equals Event.EVENT_ID_AGENT_READY_FOR_MIGRATION.
                AggregateEventProvider aggregateEventProvider = new AggregateEventProvider("System", "AgentReadyForMigration", GovernanceAgentConstants.GOVERNANCE_AGENT_COMPONENT_ID, requiredEventIds, this);
                // When hasTriggered already reports true at construction, migration runs here,
                // inside the current registration call, instead of through handleEvent.
                if (aggregateEventProvider.hasTriggered()) {
                    if (this._logger.isDebugEnabled()) {
                        this._logger.debug("Ready to call doMigration because the required Aggregate Event has already been triggered.");
                    }
                    doMigration();
                }
                if (this._logger.isTraceEnabled()) {
                    this._logger.trace("Waiting for doMigration to trigger.");
                }
            } else {
                if (this._logger.isDebugEnabled()) {
                    this._logger.debug("The Agent did not find an older database to migrate.");
                }
            }
        } catch (Throwable t) {
            if (this._logger.isErrorEnabled()) {
                LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_MIGRATING_POLICY_AGENT_TO_GOVERNANCE_AGENT, new Object[] { t.getLocalizedMessage() });
                this._logger.error(msg.getLocalizedMessage());
            }
        }

    }

    /**
     * Builds the aggregate that opens the agent for business. It needs four ComponentRegistered
     * event ids: those of the policy runtime store, the policy processor, the policy decision
     * point and the shared resource processor. If hasTriggered is already true, the agent is
     * opened here; otherwise it stays closed until handleEvent gets an event with the
     * open-for-business id.
     */
    private void createAgentOpenForBusinessListener() {
        Set<String> requiredEventIds = new HashSet<String>();
        String prsEventId = Event.computeId("ComponentLifecycle", "ComponentRegistered", GovernanceAgentConstants.POLICY_RUNTIME_STORE_ID);
        String policyProcessorEventId = Event.computeId("ComponentLifecycle", "ComponentRegistered", GovernanceAgentConstants.POLICY_PROCESSOR_ID);
        String pdpEventId = Event.computeId("ComponentLifecycle", "ComponentRegistered", GovernanceAgentConstants.POLICY_DECISION_POINT_ID);
        String srpEventId = Event.computeId("ComponentLifecycle", "ComponentRegistered", GovernanceAgentConstants.SHARED_RESOURCE_PROCESSOR_ID);
        requiredEventIds.add(prsEventId);
        requiredEventIds.add(policyProcessorEventId);
        requiredEventIds.add(pdpEventId);
        requiredEventIds.add(srpEventId);
        AggregateEventProvider aggregateEventProvider = new AggregateEventProvider("System", "AgentOpenForBusiness", GovernanceAgentConstants.GOVERNANCE_AGENT_COMPONENT_ID, requiredEventIds, this);
        if (aggregateEventProvider.hasTriggered()) {
            if (this._logger.isDebugEnabled()) {
                this._logger.debug("Agent is Open for Business because the required Aggregate Event has already been triggered.");
            }
            // Built locally with the same type, subtype and source as the aggregate, so
            // openAgentForBusiness can publish it just as it does an event delivered through
            // handleEvent.
            Event event = new Event("System", "AgentOpenForBusiness", GovernanceAgentConstants.GOVERNANCE_AGENT_COMPONENT_ID);
            openAgentForBusiness(event);
        }
        if (this._logger.isTraceEnabled()) {
            this._logger.trace("Waiting for the Aggregate Event to mark the Agent Open for Business.");
        }
    }

    /**
     * Extracts the policy set IDs from a delete request.
     */
    private List<String> getPolicySetIds(DeletePolicySetsInDocument deletePolicySetsIn) {

        if (this._logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] { "getPolicySetIds(DeletePolicySetsInDocument)" });
            this._logger.debug(msg.getLocalizedMessage());
        }

        // Ids are kept in request order, duplicates included.
        List<String> deletePolicySetIds = new LinkedList<String>();
        DeletePolicySetsInType inDeletePolicySetsType = deletePolicySetsIn.getDeletePolicySetsIn();
        int deletePolicyLength = inDeletePolicySetsType.getPolicySetIdArray().length;

        for (int deletePolicyIndex = 0; deletePolicyIndex < deletePolicyLength; ++deletePolicyIndex) {
            deletePolicySetIds.add(inDeletePolicySetsType.getPolicySetIdArray(deletePolicyIndex));
        }
        return deletePolicySetIds;
    }

    /**
     * Not synchronized. Handlers created after this call get the new reporter, and a null reporter
     * makes openAgentForBusiness skip sending status.
     */
    public void setAgentStatusReporter(AgentStatusReporter agentStatusReporter) {
        this._agentStatusReporter = agentStatusReporter;
    }

	/**
	 * The string form of GOVERNANCE_AGENT_COMPONENT_ID, the same constant used as the source of
	 * both aggregates built in this class.
	 */
	public String getName() {
		return GovernanceAgentConstants.GOVERNANCE_AGENT_COMPONENT_ID.toString();
	}

	/**
	 * Dispatches on the event id: the ready-for-migration id runs doMigration, the
	 * open-for-business id opens the agent, and any other id is ignored. It returns true for every
	 * event, handled or not.
	 */
	@Override
	public boolean handleEvent(Event event) {
		String eventId = event.getId();

		if (Event.EVENT_ID_AGENT_READY_FOR_MIGRATION.equals(eventId)) {
			doMigration();
		} else if (Event.EVENT_ID_AGENT_OPEN_FOR_BUSINESS.equals(eventId)) {
			openAgentForBusiness(event);
		}

		return true;
	}
	
    /**
     * Marks the agent open, publishes the event to the EventManager, and sends a Start status
     * built from getAgentStatus to the status reporter. If the status cannot be built, for example
     * because no store is registered, the fault is logged and the agent stays marked open.
     */
    private void openAgentForBusiness(Event event) {

        this._agentOpenForBusiness = true;
        
        if (this._logger.isInfoEnabled()) {
            this._logger.info("The Agent is Open for Business.");
        }
        
        EventManager.getInstance().registerEvent(event);
        
        try {
            GetAgentStatusInDocument agentStatusInDocument = GetAgentStatusInDocument.Factory.newInstance();
            // An empty request is enough, because getAgentStatus reads nothing from its request
            // apart from logging it and takes the status from the store.
            GetAgentStatusOutDocument agentStatusOutDocument = getAgentStatus(agentStatusInDocument);

            AgentStatusType agentStatusType = agentStatusOutDocument.getGetAgentStatusOut();
            // The status from the store is reused, with its event field set to Start.
            agentStatusType.setEvent(GovernanceAgentConstants.GOVERNANCE_AGENT_STATUS_EVENTS.Start.toString());

            ReceiveAgentStatusInDocument receiveAgentStatusInDocument = ReceiveAgentStatusInDocument.Factory.newInstance();
            receiveAgentStatusInDocument.addNewReceiveAgentStatusIn();
            receiveAgentStatusInDocument.setReceiveAgentStatusIn(agentStatusType);
            if (this._agentStatusReporter != null) {
                this._agentStatusReporter.sendAgentStatus(receiveAgentStatusInDocument);
            }

        } catch (GovernanceAgentFaultMsgException e) {
            // Only the status fault is caught here; an unchecked exception from the reporter
            // passes to the caller, which is handleEvent or createAgentOpenForBusinessListener.
            if (this._logger.isErrorEnabled()) {
                LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_UNABLE_TO_RETRIEVE_AGENT_STATUS, new Object[] { e.getLocalizedMessage() });
                this._logger.error(msg.getLocalizedMessage());
            }
        }
		
	}

}
