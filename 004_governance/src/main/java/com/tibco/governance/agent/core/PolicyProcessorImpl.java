package com.tibco.governance.agent.core;

import com.tibco.governance.agent.AgentComponentContext;
import com.tibco.governance.agent.ConfigurationProcessor;
import com.tibco.governance.agent.GovernanceAgentConstants;
import com.tibco.governance.agent.GovernanceAgentException;
import com.tibco.governance.agent.LogHelper;
import com.tibco.governance.agent.PolicyDecisionPoint;
import com.tibco.governance.agent.PolicyProcessor;
import com.tibco.governance.agent.PolicyRuntimeStore;
import com.tibco.governance.agent.PolicySetArtifacts;
import com.tibco.governance.agent.PolicySetException;
import com.tibco.governance.agent.ProcessorContext;
import com.tibco.governance.agent.event.Event;
import com.tibco.governance.agent.event.EventManager;
import com.tibco.governance.agent.message.PAMessageBundle;
import com.tibco.governance.agent.model.prs.Configuration;
import com.tibco.governance.agent.model.prs.EnforcedConfiguration;
import com.tibco.governance.agent.model.prs.GovernedObject;
import com.tibco.governance.agent.model.prs.NameValuePair;
import com.tibco.governance.agent.model.prs.Persistable.PersistType;
import com.tibco.governance.agent.model.prs.Policy;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.tns.xsd.governance.x2011.StatusEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import org.slf4j.Logger;

/**
 * The Policy Processor is the internal component invoked to add, update or delete governance policies.
 * It is the bridge between the Governance Agent and the Configuration Processors.
 * 
 */
public class PolicyProcessorImpl implements PolicyProcessor {

    
    ///////////////////////////////
    // Member variables
    ///////////////////////////////
    
    /**
     * Holds a reference to the context for the Governance Agent.
     */
    private  AgentComponentContext _agentComponentContext ;

    /**
     * Holds a reference to the singleton instance of the Policy Processor.
     */
    private static PolicyProcessorImpl _singleton = new PolicyProcessorImpl();

    /**
     * Map of the Configuration Processors that have been registered with the Policy Processor.
     * The key for the map is the Configuration Processor's {@link QName} and the value is
     * the Configuration Processor referenced by that name.
     */
    private Map<QName, ConfigurationProcessor> _configurationProcessorMap;

    /**
     * Indicates whether the agent initialization has been completed.
     * This property is used to indicate when the agent initialization has been completed.
     */
    private boolean _agentInitializationCompleted = false;

    /**
     * Reference to the logger for this component.
     */
    private Logger _logger;

    /**
     * This value indicates the name of this component.
     */
    private static final QName NAME = GovernanceAgentConstants.POLICY_PROCESSOR_ID;

    /**
     * Keeps track of the pending transactions.
     * Key for the map is the policy set Id and the value is the {@link PendingTransactionArtifacts}
     * which contains information about the transaction.
     */
    @SuppressWarnings("unchecked")
    private Map<String, PendingTransactionArtifacts> _pendingTransactions = null;

    /**
     * Constructs an instance of the Policy Processor.
     */
    private PolicyProcessorImpl() {
        super();
        _logger = LogHelper.getLogger("com.tibco.amx.governance.agent.core.PolicyProcessorImpl");
    }

    /**
     * Gets the singleton instance of the Policy Processor.
     * @return The singleton instance of the Policy Processor.
     */
    public static PolicyProcessorImpl getInstance() {
        return _singleton;
    }
    
    /**
     * @see PolicyProcessor#getName()
     */
    public QName getName() {
        return NAME;
    }

    /**
     * Each initialize creates fresh maps and clears the initialization flag, so registrations from
     * a previous run are dropped. The pending-transaction map is synchronized because
     * getConfigurationProcessor and the other helpers read shared state outside the synchronized
     * methods.
     */
    @SuppressWarnings("unchecked")
    public synchronized void initialize(AgentComponentContext context) {
        _agentComponentContext = context ;
        _configurationProcessorMap = new HashMap<QName, ConfigurationProcessor>();
        // Pending transactions are keyed by policy set id and live from the first prepare call
        // until commit or rollback for that id.
        _pendingTransactions = Collections.synchronizedMap(new HashMap<String, PendingTransactionArtifacts>());
        _agentInitializationCompleted = false;
    }

    public synchronized void destroy() {
        _configurationProcessorMap.clear();
        _pendingTransactions.clear();
    }

    /**
     * @see PolicyProcessor#agentInitializationCompleted()
     */
    public synchronized void agentInitializationCompleted() {
        // The flag is set before processors are notified, so a processor that registers while this
        // runs is not left out.
        _agentInitializationCompleted = true;
        for (ConfigurationProcessor configurationProcessor : _configurationProcessorMap.values()) {
            configurationProcessor.agentInitializationCompleted();
        }
    }
    
    /**
     * This read is not synchronized. It reads the plain HashMap that register and unregister
     * change under the instance lock.
     */
    public ConfigurationProcessor getConfigurationProcessor(QName configurationProcessorName) {
        return _configurationProcessorMap.get(configurationProcessorName);
    }

    /**
     * A second processor with the same name replaces the first in the map.
     */
    public synchronized void registerConfigurationProcessor(ConfigurationProcessor configurationProcessor) {
        _configurationProcessorMap.put(configurationProcessor.getName(), configurationProcessor);
        // A processor that registers after agent start still receives the completion callback
        // immediately, so every processor sees it exactly once.
        if (_agentInitializationCompleted) {
            configurationProcessor.agentInitializationCompleted();
        }
        Event event = new Event("ComponentLifecycle",
                "ComponentRegistered", configurationProcessor.getName());
        EventManager.getInstance().registerEvent(event);
    }

    public synchronized void unregisterConfigurationProcessor(QName configurationProcessorName) {
        if (_logger.isTraceEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] {new StringBuilder(
                    "unregisterPDP(").append(configurationProcessorName).append(")").toString()});
            _logger.trace(msg.getLocalizedMessage());
        }

        // Unknown names are ignored, so unregistering twice is harmless. Pending transactions that
        // still reference the removed processor keep that reference and will notify it.
        ConfigurationProcessor configurationProcessor = _configurationProcessorMap.get(configurationProcessorName);
        if (configurationProcessor == null) {
            return;
        }

        _configurationProcessorMap.remove(configurationProcessorName);

        if (_logger.isInfoEnabled()) {
            LocalizedMessage msg =
                    new LocalizedMessage(PAMessageBundle.OGS_GA_INFO_PDP_COMPONENT_UNREGISTERED_WITH_AGENT);
            _logger.info(msg.getLocalizedMessage());
        }
    }
    
    public List<String> getGovernedObjKeyList(QName pehName) {
        return GovernanceAgentCache.getInstance().getGovernedObjKeyList(pehName);
    }
    
    /**
     * This returns the first registered processor that also implements PolicyDecisionPoint, in
     * HashMap order, or null if none does.
     */
    public PolicyDecisionPoint getPolicyDecisionPoint() {
        for (ConfigurationProcessor configurationProcessor : _configurationProcessorMap.values()) {
            if (configurationProcessor instanceof PolicyDecisionPoint) {
                return (PolicyDecisionPoint)configurationProcessor;
            }
        }
        return null;
    }

    /**
     * @see PolicyProcessor#prepareAdd(Policy, ProcessorContext)
     */
    public synchronized PolicySetArtifacts prepareAdd(Policy policy, ProcessorContext processorContext)
            throws PolicySetException {

        policy.setPersistType(PersistType.ADD);
        String policySetId = processorContext.getPolicySetId();
        String policyId = policy.getPolicyId();
        long revisionNumber = policy.getRevisionNumber();
        boolean activated = policy.isActivated();
        if (_logger.isDebugEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_PROCESSING_POLICY, new Object[] {
                    getName(), policyId, policySetId, revisionNumber, activated});
            _logger.debug(msg.toString());
        }

        /*
         * A policy must not have been added already. 
         * update the map with the new policy ID with its revision
         */
        if (GovernanceAgentCache.getInstance().getPolicyRevisionNumber(policyId) != null) {
            policy.setStatus(StatusEnum.FAILED.toString());
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_DUPLICATE_POLICY, new Object[] {
                    getName(), policyId, policySetId});
            addMessageToPolicy(policy, msg.toString());
            if (_logger.isErrorEnabled()) {
                _logger.error(msg.toString());
            }
            PolicySetException e = new PolicySetException(msg.toString());
            throw e;
        }
        // The revision is recorded before the configurations are processed. A later rollback does
        // not remove it, so a retry with the same policy id is reported as a duplicate.
        GovernanceAgentCache.getInstance().updatePolicyRevisionNumberMap(policyId, revisionNumber);

        /*
         * Ensure that governed objects are not present on both the policy and the policy set.
         */
        List<GovernedObject> policySetGovernedObjects = processorContext.getAddedGovernedObjects();
        List<GovernedObject> policyGovernedObjects = policy.getGovernedObjects();
        // Governed objects may come from the policy set or from the policy, but not both. Either
        // list being null or empty is accepted.
        if (policySetGovernedObjects != null && !policySetGovernedObjects.isEmpty() && policyGovernedObjects != null
                && !policyGovernedObjects.isEmpty()) {
            policy.setStatus(StatusEnum.FAILED.toString());
            LocalizedMessage msg =
                    new LocalizedMessage(
                            PAMessageBundle.OGS_GA_ERROR_DUPLICATE_GOV_OBJS_IN_ADD_POLICY_SET_REQUEST,
                            new Object[] {policySetId, policyId});
            addMessageToPolicy(policy, msg.toString());
            if (_logger.isErrorEnabled()) {
                _logger.error(msg.toString());
            }
            PolicySetException e = new PolicySetException(msg.toString());
            throw e;
        }

        /*
         * Find the right list of governed objects to use - policy set or policy-level.
         */
        List<GovernedObject> governedObjects = null;
        // A non-empty policy-set list takes precedence. Otherwise the policy's own list is used,
        // or an empty list when the policy has none.
        if (policySetGovernedObjects != null && !policySetGovernedObjects.isEmpty()) {
            governedObjects = policySetGovernedObjects;
        } else if (policyGovernedObjects != null) {
            governedObjects = policyGovernedObjects;
        } else {
            governedObjects = new ArrayList<GovernedObject>();
        }

        /*
         * Log a message that the policy processor instructions that are not support are 
         * ignored. Do not throw an exception here so that if another processor can handle them,
         * we don't prevent it from working.
         */
        List<NameValuePair> instructions = policy.getPolicyProcessorInstructions();
        if (instructions != null && !instructions.isEmpty()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_POLICY_PROCESSOR_INSTRUCTIONS_NOT_SUPPORTED, 
                    new Object[] { getName(), policyId, policySetId });
            addMessageToPolicy(policy, msg.toString());
            if (_logger.isDebugEnabled()) {
                _logger.debug(msg.toString());
            }
        }

        /*
         * The configurations list should contain at least one object.
         */
        List<Configuration> configurations = policy.getConfigurations();
        if (configurations != null && !configurations.isEmpty()) {
            PolicySetArtifactsImpl processorArtifacts = new PolicySetArtifactsImpl(policySetId);

            /*
             * During the transaction the list of configuration processors that have been notified
             * must be kept track of so the processor can be told to commit or rollback their changes.
             */
            PendingTransactionArtifacts pendingTransactionArtifacts = _pendingTransactions.get(policySetId);
            if (pendingTransactionArtifacts == null) {
                pendingTransactionArtifacts = new PendingTransactionArtifacts(policySetId);
                _pendingTransactions.put(policySetId, pendingTransactionArtifacts);
            }

            /*
             * Prepare the processor context for the Configuration Processors invoked by this Policy Processor.
             */
            ProcessorContextImpl configurationProcessorContext = new ProcessorContextImpl();
            configurationProcessorContext.setDistributorId(processorContext.getDistributorId());
            configurationProcessorContext.setPolicySetId(policySetId);
            configurationProcessorContext.setAddedGovernedObjects(governedObjects);

            for (Configuration configuration : configurations) {
                
                configuration.setPersistType(PersistType.ADD);
                
                String configurationId = configuration.getConfigurationId();
                /*
                 * Get the Namespace and Local name of the Configuration Processor for this configuration,
                 * and try to find the Configuration Processor registered with that Name.
                 */
                String configurationProcessorNameNs = configuration.getConfigurationProcessorNamespace();
                String configProcessorLocalName = configuration.getConfigurationProcessorName();
                QName configurationProcessorName = new QName(configurationProcessorNameNs, configProcessorLocalName);
                ConfigurationProcessor configurationProcessor = getConfigurationProcessor(configurationProcessorName);
                // A missing processor marks the policy FAILED but the loop continues. The
                // remaining configurations are still prepared, and all of them are rolled back
                // together below.
                if (configurationProcessor == null) {
                    policy.setStatus(StatusEnum.FAILED.toString());
                    LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_CONFIGURATION_PROCESSOR_NOT_REGISTERED, 
                            new Object[]{configurationProcessorName, policyId, policySetId, configurationId});                    
                    addMessageToPolicy(policy, msg.toString());
                    if (_logger.isErrorEnabled()) {
                        _logger.error(msg.toString());
                    }
                    continue;
                }

                /*
                 * Invoke the Configuration Processor's prepareAdd method to start potentially making
                 * changes to data. This is the heart of the call between the Policy Processor and
                 * the Configuration Processor.
                 */
                PolicySetArtifacts configurationArtifacts = null;
                try {
                    configurationArtifacts = configurationProcessor.prepareAdd(configuration, activated, 
                            configurationProcessorContext);
                } catch (PolicySetException e) {
                    // A failing processor may still return partial artifacts. Those are kept so
                    // the caller can persist or inspect them, but the processor is not added to
                    // the notified set.
                    configurationArtifacts = e.getPolicySetArtifacts();
                    processorArtifacts.add(configurationArtifacts);
                    policy.setStatus(StatusEnum.FAILED.toString());
                    String msg = e.getMessage();
                    addMessageToPolicy(policy, msg);
                    if (_logger.isErrorEnabled()) {
                        _logger.error(new StringBuilder(String.valueOf(msg)).append(", Policy Id: ")
                                .append(policyId).append(", Policy Set Id: ").append(policySetId).toString());
                    }
                    continue;
                } catch (Throwable t) {
                    policy.setStatus(StatusEnum.FAILED.toString());
                    String msg = t.getMessage();
                    addMessageToPolicy(policy, msg);
                    if (_logger.isErrorEnabled()) {
                        _logger.error(new StringBuilder(String.valueOf(msg)).append(", Policy Id: ")
                                .append(policyId).append(", Policy Set Id: ").append(policySetId).toString());
                    }
                    continue;
                }

                /*
                 * Save the Configuration Processor's artifacts that need to be persisted and keep
                 * track of the Configuration Processor in order to notify it if the policy set was
                 * successfully added or not.
                 */
                processorArtifacts.add(configurationArtifacts);
                pendingTransactionArtifacts.addNotifiedProcessor(configurationProcessor);
            }

            /*
             * If any Configuration Processor called by this policy processor was unable to process
             * its configuration, then the policy is considered to not be processed.
             */
            if (StatusEnum.FAILED.toString().equals(policy.getStatus())) {
                for (GovernedObject governedObject : governedObjects) {
                    if (StatusEnum.NOT_PROCESSED.toString().equals(governedObject.getStatus())) {
                        governedObject.setStatus(policy.getStatus());
                    }
                }
                rollback(policySetId);
                PolicySetException e = new PolicySetException(new StringBuilder(String.valueOf(policy.getMessage()))
                        .append(" Policy Id: ").append(policyId).toString());
                e.setPolicySetArtifacts(processorArtifacts);
                throw e;
            }

            /*
             * All configurations have been successfully processed, so update the status of 
             * the incoming governed objects that have not been processed yet.
             */
            if (activated) {
                policy.setStatus(StatusEnum.ENFORCED.toString());
            } else {
                policy.setStatus(StatusEnum.DEPLOYED.toString());
            }
            for (GovernedObject governedObject : governedObjects) {
                governedObject.setPersistType(PersistType.ADD);
                if (StatusEnum.NOT_PROCESSED.toString().equals(governedObject.getStatus())) {
                    governedObject.setStatus(policy.getStatus());
                }
            }
            return processorArtifacts;
        } else {
            /*
             * At this point, at least one configuration must have been defined.
             * The policy is considered to not be processed.
             */
            policy.setStatus(StatusEnum.FAILED.toString());
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_ATLEAST_ONE_CONFIGURATION_IN_POLICY_RULE, 
                    new Object[]{policySetId, policyId});
            addMessageToPolicy(policy, msg.toString());
            if (_logger.isErrorEnabled()) {
                _logger.error(msg.toString());
            }
            PolicySetException e = new PolicySetException(msg.toString());
            throw e;
        }

    }

    /**
     * @see PolicyProcessor#prepareDelete(Policy, ProcessorContext)
     */
    public synchronized PolicySetArtifacts prepareDelete(Policy policy, ProcessorContext processorContext) 
            throws PolicySetException {
        
        policy.setPersistType(PersistType.DELETE);
        String policySetId = processorContext.getPolicySetId();
        String policyId = policy.getPolicyId();
        
        // Delete failures are collected as text and only logged at WARN. prepareDelete never
        // throws for a processor problem, so removing a policy cannot be blocked by one
        // configuration.
        List<String> messages = new LinkedList<String>();

        /*
         * Holds a reference to all of the artifacts to be persisted for this policy.
         */
        PolicySetArtifactsImpl policyArtifacts = new PolicySetArtifactsImpl(policySetId);

        /*
         * The configurations list contains at least one object. Collect information about all of
         * the configurations and invoke the Configuration Processor's prepareDelete() method.
         */
        List<Configuration> configurations = policy.getConfigurations();
        if (configurations != null && !configurations.isEmpty()) {

            /*
             * During the transaction the list of configuration processors that have been notified
             * must be kept track of so the processor can be told to commit or rollback their changes.
             */
            PendingTransactionArtifacts pendingTransactionArtifacts = _pendingTransactions.get(policySetId);
            if (pendingTransactionArtifacts == null) {
                pendingTransactionArtifacts = new PendingTransactionArtifacts(policySetId);
                _pendingTransactions.put(policySetId, pendingTransactionArtifacts);
            }

            for (Configuration configuration : configurations) {
                
                configuration.setPersistType(PersistType.DELETE);
                
                String configurationId = configuration.getConfigurationId();

                /*
                 * Get the Namespace and Local name of the Configuration Processor for this configuration,
                 * and try to find the Configuration Processor registered with that Name.
                 */
                String configurationProcessorNameNs = configuration.getConfigurationProcessorNamespace();
                String configProcessorLocalName = configuration.getConfigurationProcessorName();
                QName configurationProcessorName = new QName(configurationProcessorNameNs, configProcessorLocalName);
                ConfigurationProcessor configurationProcessor = getConfigurationProcessor(configurationProcessorName);
                if (configurationProcessor == null) {
                    String msg = new StringBuilder("Ignoring a Configuration Processor '").append(
                            configurationProcessorName).append("' that is not registered with the Policy Processor '").append(
                            getName()).append("'. Configuration Id: ").append(configurationId).append(" Policy Id: ").append(
                            policyId).append(", Policy Set Id: ").append(policySetId).toString();
                    messages.add(msg);
                    continue;
                }

                /*
                 * Invoke the Configuration Processor's prepareDelete method to start potentially making
                 * changes to delete data. This is the heart of the call between the Policy Processor and
                 * the Configuration Processor.
                 */
                PolicySetArtifacts configurationArtifacts = null;
                try {
                    configurationArtifacts = configurationProcessor.prepareDelete(configuration, processorContext);
                } catch (PolicySetException e) {
                    configurationArtifacts = e.getPolicySetArtifacts();
                    policyArtifacts.add(configurationArtifacts);
                    messages.add(new StringBuilder(String.valueOf(e.getMessage()))
                            .append(", Configuration Id: ")
                            .append(configurationId).toString());
                } catch (Throwable t) {
                    messages.add(new StringBuilder(String.valueOf(t.getMessage()))
                            .append(", Configuration Id: ")
                            .append(configurationId).toString());
                }

                /*
                 * Save the Configuration Processor's artifacts that need to be persisted and keep
                 * track of the Configuration Processor in order to notify it if the policy set was
                 * successfully deleted or not.
                 */
                policyArtifacts.add(configurationArtifacts);
                // The processor is recorded even when its prepareDelete threw, so it still
                // receives the commit or rollback for this policy set.
                pendingTransactionArtifacts.addNotifiedProcessor(configurationProcessor);
            }

            /*
             * The policy can be deleted from the list of policies in the repository.
             */
            pendingTransactionArtifacts.addRemovedPolicyId(policyId);
        } else {
            // A policy without configurations is still deleted from the caller's view. Only a
            // warning is logged, and the policy id is not queued for cache removal.
            String msg = "There are no configurations in the policy.";
            messages.add(msg);
        }

        if (!messages.isEmpty()) {
            String errorMessage = "";
            // Messages are joined with no separator. Only the final result is trimmed, with the
            // policy id appended.
            for (String message : messages) {
                errorMessage = new StringBuilder(errorMessage).append(message).toString();
            }
            errorMessage = new StringBuilder(errorMessage.trim()).append(" Policy Id: ")
                    .append(policyId).toString();
            if (_logger.isWarnEnabled()) {
                _logger.warn(errorMessage);
            }
            return policyArtifacts;
        }
        
        return policyArtifacts;
    }
    
    /**
     * @see PolicyProcessor#prepareUpdate(Policy, Policy, ProcessorContext)
     */
    public synchronized PolicySetArtifacts prepareUpdate(Policy existingPolicy, Policy newPolicy,
            ProcessorContext processorContext) throws PolicySetException {
        
        if (_logger.isTraceEnabled()) {
            LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] { new StringBuilder(
                    "prepareUpdate(").append(existingPolicy).append(newPolicy).append(processorContext).append(")").toString() });
            _logger.trace(msg.getLocalizedMessage());
        }
        
        String policySetId = processorContext.getPolicySetId();
        String policyId = existingPolicy.getPolicyId();
        PolicyRuntimeStore prs = GovernanceAgentImpl.getInstance().getPolicyRuntimeStore();
        
        boolean policyActivated = existingPolicy.isActivated();
        boolean newPolicyActivated = newPolicy.isActivated();
        boolean activatedStateUpdated = false;
        if (policyActivated != newPolicyActivated) {
            activatedStateUpdated = true;
        }

        // The status is captured before it is reset to NOT_PROCESSED below. sortConfigurations
        // needs the pre-update value to decide whether to keep earlier pending deletes.
        String originalPolicyStatus = existingPolicy.getStatus();
        
        /*
         * Copy the update information for the new policy to the old policy.
         * Any errors that occur after this point will be added to the Policy's message.
         */
        long revisionNumber = newPolicy.getRevisionNumber();
        existingPolicy.setActivated(newPolicyActivated);
        existingPolicy.setLastUpdateTime(newPolicy.getLastUpdateTime());
        existingPolicy.setName(newPolicy.getName());
        existingPolicy.setPolicyProcessorNamespace(newPolicy.getPolicyProcessorNamespace());
        existingPolicy.setPolicyProcessorName(newPolicy.getPolicyProcessorName());
        existingPolicy.setRevisionNumber(revisionNumber);
        existingPolicy.setStatus(StatusEnum.NOT_PROCESSED.toString());
        existingPolicy.setMessage("");

        existingPolicy.setPersistType(PersistType.UPDATE);
        
        // The cache gets the new revision before any configuration processor runs. A later failure
        // triggers a rollback but does not restore the old revision here.
        GovernanceAgentCache.getInstance().updatePolicyRevisionNumberMap(policyId, revisionNumber); 
        
        /*
         * Log an info message that the policy processor instructions that are not support are 
         * ignored. Do not throw an exception here so that if another processor can handle them,
         * we don't prevent it from working.
         */
        List<NameValuePair> instructions = newPolicy.getPolicyProcessorInstructions();
        if (instructions != null && !instructions.isEmpty()) {
            String msg = "This Policy Processor does not support instructions, so they are ignored.";
            addMessageToPolicy(existingPolicy, msg);
            if (_logger.isInfoEnabled()) {
                _logger.info(
                        new StringBuilder(msg).append(" Policy Processor: ").append(getName()).append(
                                ", Policy Id: ").append(policyId).append(", Policy Set Id: ").append(policySetId).toString());
            }
        }

        /*
         * Compare the list of configurations between the existing and updated 
         * policies and sort them into the following categories:
         * - if it only appeared in the existing policy, it needs to be deleted (store identifiers to delete)
         * - if it only appeared in the newly supplied policy, it needs to be added.
         * - if it appeared in the existing policy and in the newly supplied policy, invoke the Configuration
         *   Processor's update method if;
         *     o it contains newer information (it has a higher version number) or
         *     o the list of governed objects in the policy have changed or 
         *     o the policy state (activated) has changed.
         */

        List<Configuration> existingConfigurations = existingPolicy.getConfigurations();
        List<Configuration> newConfigurations = newPolicy.getConfigurations();

        if (newConfigurations != null && !newConfigurations.isEmpty()) {
            /* 
             * If there are no enforced configurations, there shouldn't be a call to update a 
             * policy, but a delete of the old policy set and a add of the new one.
             */
            List<EnforcedConfiguration> enforcedConfigurations = null;
            try {
                // All filter arguments except policy set and policy are null, so this returns
                // every enforced configuration of this policy. A store failure becomes a
                // PolicySetException before any processor is touched.
                enforcedConfigurations = prs.getEnforcedConfigurations(policySetId, policyId,
                        null, null, null, null, null, null, null);
            } catch (GovernanceAgentException e) {
                throw new PolicySetException(e);
            }
            // An empty result is only traced and processing continues. With no enforced ids, every
            // matching configuration is then treated as a re-add, not as an update.
            if (enforcedConfigurations == null || enforcedConfigurations.isEmpty()) { 
                if (_logger.isTraceEnabled()) {
                _logger.trace("There are no enforced configurations for the policy. "
                        + "Update Policy was called, but delete followed by add was expected. " 
                        + "Policy Id: " + policyId + ", Policy Set Id: " + policySetId);
                }
            }

            /*
             * Retrieve the policy set's governed objects that must be processed.
             */
            List<GovernedObject> addedPolicySetGovernedObjects = processorContext.getAddedGovernedObjects();
            List<GovernedObject> removedPolicySetGovernedObjects = processorContext.getRemovedGovernedObjects();
            List<GovernedObject> unchangedPolicySetGovernedObjects = processorContext.getUnchangedGovernedObjects();

            /*
             * Sort the policy set's and policy's governed objects into logical categories.
             */
            List<GovernedObject> addedGovernedObjects = new LinkedList<GovernedObject>();
            List<GovernedObject> removedGovernedObjects = new LinkedList<GovernedObject>();
            List<GovernedObject> unchangedGovernedObjects = new LinkedList<GovernedObject>();
            // sortGovernedObjects throws if governed objects appear on both the set and the new
            // policy. In that case the method exits before any processor is notified.
            sortGovernedObjects(existingPolicy, newPolicy,
                    addedPolicySetGovernedObjects, removedPolicySetGovernedObjects, unchangedPolicySetGovernedObjects,
                    addedGovernedObjects, removedGovernedObjects, unchangedGovernedObjects);
            
            boolean haveGovernedObjectsChanged = false;
            if (!addedGovernedObjects.isEmpty() || !removedGovernedObjects.isEmpty()) {
                haveGovernedObjectsChanged = true;
            }

            /*
             * Sort the configurations from the existing and the updated policies into logical categories.
             */
            List<Configuration> addedConfigurations = new LinkedList<Configuration>();
            List<Configuration> deletedConfigurations = existingPolicy.getDeletedConfigurations();
            if (deletedConfigurations == null) {
                deletedConfigurations = new LinkedList<Configuration>();
            }
            List<Configuration> unchangedConfigurations = new LinkedList<Configuration>();
            List<Configuration[]> updatedConfigurations = new LinkedList<Configuration[]>();
            List<String> errorMessages = sortConfigurations(existingConfigurations,
                    newConfigurations, enforcedConfigurations, 
                    addedConfigurations, deletedConfigurations, updatedConfigurations,
                    unchangedConfigurations, haveGovernedObjectsChanged, activatedStateUpdated,
                    originalPolicyStatus);
            // Errors from sorting mark the policy FAILED but do not stop processing. Processors
            // are still invoked and then rolled back by the FAILED check further down.
            if (errorMessages != null && !errorMessages.isEmpty()) {
                existingPolicy.setStatus(StatusEnum.FAILED.toString());
                for (String errorMessage : errorMessages) {
                    addMessageToPolicy(existingPolicy, errorMessage);
                }
            }

            /*
             * Create a new temporary set of policy set artifacts so that all of the policy set artifacts
             * for this transaction may be kept track of.
             */
            PolicySetArtifactsImpl policyArtifacts = new PolicySetArtifactsImpl(policySetId);

            /*
             * During the transaction, the list of configuration processors that have been notified
             * must be kept track of so the processor can be told to commit or rollback their changes.
             * Create a new temporary set of pending transaction artifacts so that all of the pending transaction 
             * artifacts for this transaction may be kept track of.
             */
            PendingTransactionArtifacts pendingTransactionArtifacts = _pendingTransactions.get(policySetId);
            if (pendingTransactionArtifacts == null) {
                pendingTransactionArtifacts = new PendingTransactionArtifacts(policySetId);
                _pendingTransactions.put(policySetId, pendingTransactionArtifacts);
            }
            
            /*
             * Invoke any Configuration Processors for the deleted configurations.
             */
            ProcessorContextImpl configurationProcessorContextForDelete = new ProcessorContextImpl();
            configurationProcessorContextForDelete.setDistributorId(processorContext.getDistributorId());
            configurationProcessorContextForDelete.setPolicySetId(policySetId);
            List<String> messages = new LinkedList<String>();
            // Deletes run first, then adds, then updates. A missing processor or a failed delete
            // is only recorded in the local messages and never marks the policy FAILED.
            for (Configuration configuration : deletedConfigurations) {
                String configurationId = configuration.getConfigurationId();

                /*
                 * Get the Namespace and Local name of the Configuration Processor for this configuration,
                 * and try to find the Configuration Processor registered with that QName.
                 */
                String configurationProcessorNameNs = configuration.getConfigurationProcessorNamespace();
                String configurationProcessorName = configuration.getConfigurationProcessorName();
                QName configurationProcessorQName = new QName(configurationProcessorNameNs,
                        configurationProcessorName);
                ConfigurationProcessor configurationProcessor = getConfigurationProcessor(configurationProcessorQName);
                if (configurationProcessor == null) {
                    String msg = new StringBuilder("Ignoring a Configuration Processor '").append(
                            configurationProcessorName).append("' that is not registered with the Policy Processor '").append(
                            getName()).append("'. Configuration Id: ").append(configurationId).append(" Policy Id: ").append(
                            policyId).append(", Policy Set Id: ").append(policySetId).toString();
                    messages.add(msg);
                    if (_logger.isDebugEnabled()) {
                        _logger.debug(msg);
                    }
                    continue;
                }

                /*
                 * Invoke the Configuration Processor's prepareDelete method to start potentially making
                 * changes to delete data. This is the heart of the call between the Policy Processor and
                 * the Configuration Processor.
                 */
                PolicySetArtifacts configurationArtifacts = null;
                try {
                    configurationArtifacts = configurationProcessor.prepareDelete(configuration, configurationProcessorContextForDelete);
                } catch (PolicySetException e) {
                    configurationArtifacts = e.getPolicySetArtifacts();
                    policyArtifacts.add(configurationArtifacts);
                    messages.add(new StringBuilder(String.valueOf(e.getMessage()))
                            .append(", Configuration Id: ")
                            .append(configurationId).toString());
                    continue;
                } catch (Throwable t) {
                    messages.add(new StringBuilder(String.valueOf(t.getMessage()))
                            .append(", Configuration Id: ")
                            .append(configurationId).toString());
                    continue;
                }

                /*
                 * Save the Configuration Processor's artifacts that need to be persisted and keep
                 * track of the Configuration Processor in order to notify it if the policy set was
                 * successfully updated or not.
                 */
                policyArtifacts.add(configurationArtifacts);
                pendingTransactionArtifacts.addNotifiedProcessor(configurationProcessor);
            }

            /*
             * Create a list of all of the governed objects that apply to the newly added configurations.
             */
            List<GovernedObject> governedObjectsForAdd = new ArrayList<GovernedObject>(
                    addedGovernedObjects.size() + unchangedGovernedObjects.size());
            governedObjectsForAdd.addAll(addedGovernedObjects);
            governedObjectsForAdd.addAll(unchangedGovernedObjects);

            /*
             * Invoke any Configuration Processors for the added configurations.
             */
            ProcessorContextImpl configurationProcessorContextForAdd = new ProcessorContextImpl();
            configurationProcessorContextForAdd.setDistributorId(processorContext.getDistributorId());
            configurationProcessorContextForAdd.setPolicySetId(policySetId);
            configurationProcessorContextForAdd.setAddedGovernedObjects(governedObjectsForAdd);
            for (Configuration configuration : addedConfigurations) {
                String configurationProcessorNameNs = configuration.getConfigurationProcessorNamespace();
                String configurationProcessorLocalName = configuration.getConfigurationProcessorName();
                QName configurationProcessorName = new QName(configurationProcessorNameNs, configurationProcessorLocalName);
                ConfigurationProcessor configurationProcessor = getConfigurationProcessor(configurationProcessorName);
                if (configurationProcessor == null) {
                    existingPolicy.setStatus(StatusEnum.FAILED.toString());
                    String msg = new StringBuilder("Configuration Processor '").append(configurationProcessorName)
                            .append("' is not registered with the Policy Processor '")
                            .append(getName()).append("'.").toString();
                    addMessageToPolicy(existingPolicy, msg);
                    if (_logger.isErrorEnabled()) {
                        _logger.error(new StringBuilder(msg)
                                .append(" Policy Id: ").append(policyId)
                                .append(", Policy Set Id: ").append(policySetId).toString());
                    }
                    continue;
                }

                /*
                 * Invoke the Configuration Processor's prepareAdd method to start potentially making
                 * changes to data.
                 */
                PolicySetArtifacts configurationArtifacts = null;
                try {
                    configurationArtifacts = configurationProcessor.prepareAdd(configuration, newPolicyActivated, 
                            configurationProcessorContextForAdd);
                } catch (PolicySetException e) {
                    configurationArtifacts = e.getPolicySetArtifacts();
                    policyArtifacts.add(configurationArtifacts);
                    existingPolicy.setStatus(StatusEnum.FAILED.toString());
                    String msg = e.getMessage();
                    addMessageToPolicy(existingPolicy, msg);
                    if (_logger.isErrorEnabled()) {
                        _logger.error(new StringBuilder(String.valueOf(msg)).append(", Policy Id: ")
                                .append(policyId).append(", Policy Set Id: ").append(policySetId).toString());
                    }
                    continue;
                } catch (Throwable t) {
                    existingPolicy.setStatus(StatusEnum.FAILED.toString());
                    String msg = t.getMessage();
                    addMessageToPolicy(existingPolicy, msg);
                    if (_logger.isErrorEnabled()) {
                        _logger.error(new StringBuilder(String.valueOf(msg)).append(", Policy Id: ")
                                .append(policyId).append(", Policy Set Id: ").append(policySetId).toString());
                    }
                    continue;
                }
                policyArtifacts.add(configurationArtifacts);
                pendingTransactionArtifacts.addNotifiedProcessor(configurationProcessor);
            }

            /*
             * Invoke any Configuration Processors for the updated configurations.
             */
            ProcessorContextImpl configurationProcessorContextForUpdate = new ProcessorContextImpl();
            configurationProcessorContextForUpdate.setDistributorId(processorContext.getDistributorId());
            configurationProcessorContextForUpdate.setPolicySetId(policySetId);
            // Update processors get all three object lists separately, so each can apply the
            // difference rather than the whole set.
            configurationProcessorContextForUpdate.setAddedGovernedObjects(addedGovernedObjects);
            configurationProcessorContextForUpdate.setRemovedGovernedObjects(removedGovernedObjects);
            configurationProcessorContextForUpdate.setUnchangedGovernedObjects(unchangedGovernedObjects);
            for (Configuration[] configurationPair : updatedConfigurations) {
                Configuration originalConfiguration = configurationPair[0];
                Configuration updatedConfiguration = configurationPair[1];

                /*
                 * Identify the Configuration Processor that must be called.
                 */
                String configurationProcessorNameNs = originalConfiguration.getConfigurationProcessorNamespace();
                // The processor is resolved from the original configuration, so a configuration
                // cannot change processors through an update.
                String configurationProcessorName = originalConfiguration.getConfigurationProcessorName();
                QName configurationProcessorQName = new QName(configurationProcessorNameNs,
                        configurationProcessorName);
                ConfigurationProcessor configurationProcessor = getConfigurationProcessor(configurationProcessorQName);
                if (configurationProcessor == null) {
                    existingPolicy.setStatus(StatusEnum.FAILED.toString());
                    String msg = new StringBuilder("Configuration Processor '").append(configurationProcessorName)
                            .append("' is not registered with the Policy Processor '")
                            .append(getName()).append("'.").toString();
                    addMessageToPolicy(existingPolicy, msg);
                    msg = new StringBuilder(msg)
                            .append(" Policy Id: ").append(policyId).toString();
                    // This message goes to the sorting error list only for the log below. That
                    // list is not read again afterwards.
                    errorMessages.add(msg);
                    if (_logger.isErrorEnabled()) {
                        _logger.error(new StringBuilder(msg)
                                .append(", Policy Set Id: ").append(policySetId).toString());
                    }
                    continue;
                }

                /*
                 * Invoke the Configuration Processor's update method to start potentially making 
                 * changes to data.
                 */
                PolicySetArtifacts configurationArtifacts = null;
                try {
                    configurationArtifacts = configurationProcessor.prepareUpdate(
                            originalConfiguration, updatedConfiguration, newPolicyActivated, activatedStateUpdated, 
                            configurationProcessorContextForUpdate);
                } catch (PolicySetException e) {
                    configurationArtifacts = e.getPolicySetArtifacts();
                    policyArtifacts.add(configurationArtifacts);
                    existingPolicy.setStatus(StatusEnum.FAILED.toString());
                    addMessageToPolicy(existingPolicy, e.getMessage());
                    continue;
                } catch (Throwable t) {
                    existingPolicy.setStatus(StatusEnum.FAILED.toString());
                    addMessageToPolicy(existingPolicy, t.getMessage());
                    continue;
                }
                policyArtifacts.add(configurationArtifacts);
                pendingTransactionArtifacts.addNotifiedProcessor(configurationProcessor);
            }

            /*
             * If any Configuration Processor called by this policy processor was unable to process
             * its configuration, then the policy is considered to not be processed, so it can not be 
             * updated in the repository.
             */
            if (StatusEnum.FAILED.toString().equals(existingPolicy.getStatus())) {
                rollback(policySetId);
                PolicySetException e = new PolicySetException(existingPolicy.getMessage());
                e.setPolicySetArtifacts(policyArtifacts);
                throw e;
            }

            /*
             * All configurations have been successfully processed, so update the status of 
             * the incoming governed objects that have not been processed yet.
             */
            if (newPolicyActivated) {
                existingPolicy.setStatus(StatusEnum.ENFORCED.toString());
            } else {
                existingPolicy.setStatus(StatusEnum.DEPLOYED.toString());
            }
            // After a successful update, objects still NOT_PROCESSED become DEPLOYED even when the
            // policy is ENFORCED. This differs from prepareAdd, which copies the policy status.
            List<GovernedObject> newGovernedObects = new ArrayList<GovernedObject>();
            newGovernedObects.addAll(addedGovernedObjects);
            newGovernedObects.addAll(unchangedGovernedObjects);
            for (GovernedObject newGovernedObect : newGovernedObects) {
                if (StatusEnum.NOT_PROCESSED.toString().equals(newGovernedObect.getStatus())) {
                    newGovernedObect.setStatus(StatusEnum.DEPLOYED.toString());
                }
            }
            return policyArtifacts;
        } else {
            /*
             * At this point, at least one configuration must have been defined.
             * The policy is considered to not be processed.
             */
            existingPolicy.setStatus(StatusEnum.FAILED.toString());
            String msg = "There must be at least one configuration in this policy.";
            addMessageToPolicy(existingPolicy, msg);
            msg = new StringBuilder(msg).append(" Policy Id: ").append(policyId).toString();
            if (_logger.isErrorEnabled()) {
                _logger.error(new StringBuilder(msg)
                        .append(", PolicySet Id: ").append(policySetId).toString());
            }
            PolicySetException e = new PolicySetException(msg);
            throw e;
        }
    }

    /**
     * @see PolicyProcessor#commit(String)
     */
    public synchronized void commit(String policySetId) {
        /*
         * Retrieve the artifacts. There may be no pending changes for this policy set,
         * so this method needs to be fault tolerant.
         */
        PendingTransactionArtifacts pendingTransactionArtifacts = _pendingTransactions.get(policySetId);
        if (pendingTransactionArtifacts == null) {
            if (_logger.isTraceEnabled()) {
                _logger.trace(new StringBuilder("Policy Processor '")
                        .append(getName())
                        .append("' received instructions to commit the transaction for Policy Set Id: ")
                        .append(policySetId)
                        .append(" but did not find any pending changes.").toString());
            }
            return;
        }

        /*
         * Retrieve the set of Configuration Processors that were notified and gracefully
         * handle the situation if the set is empty.
         */
        Set<ConfigurationProcessor> notifiedProcessors = pendingTransactionArtifacts.getNotifiedProcessors();
        if (notifiedProcessors == null || notifiedProcessors.isEmpty()) {
            if (_logger.isTraceEnabled()) {
                _logger.trace(new StringBuilder("Policy Processor '")
                        .append(getName())
                        .append("' received instructions to commit the transaction for Policy Set Id: ")
                        .append(policySetId)
                        .append(" but did not find any Configuration Processors to notify.").toString());
            }
        } else {
            invokeNotifiedProcessors(notifiedProcessors, policySetId, true);
        }

        /*
         * Update the policy Ids and revision numbers, if any are removed.
         */
        Set<String> removedPolicyIds = pendingTransactionArtifacts.getRemovedPolicyIds();
        // Revision entries are removed only on commit. This keeps a rolled-back delete consistent
        // with the cache.
        if (removedPolicyIds != null && !removedPolicyIds.isEmpty()) {
            for (String policyId : removedPolicyIds) {
                GovernanceAgentCache.getInstance().removeFromPolicyRevisionNumberMap(policyId);
            }   
            if (_logger.isDebugEnabled()) {
                _logger.debug(new StringBuilder("Policy Processor '")
                        .append(getName())
                        .append("' received instructions to commit the transaction for Policy Set Id: ")
                        .append(policySetId)
                        .append(". Number of Policy Ids and Revisions removed from the cache: ")
                        .append(removedPolicyIds.size()).toString());
            }
        }

        // The entry is removed only after every processor has been called. If a processor throws,
        // the entry stays and a later commit or rollback for the same id sees it again.
        _pendingTransactions.remove(policySetId);
    }

    /**
     * @see PolicyProcessor#rollback(String)
     */
    public synchronized void rollback(String policySetId) {
        /*
         * Retrieve the artifacts. There may be no pending changes for this policy set,
         * so this method needs to be fault tolerant.
         */
        PendingTransactionArtifacts pendingTransactionArtifacts = _pendingTransactions.get(policySetId);
        if (pendingTransactionArtifacts == null) {
            if (_logger.isTraceEnabled()) {
                _logger.trace(new StringBuilder("Policy Processor '")
                        .append(getName())
                        .append("' received instructions to rollback the transaction for Policy Set Id: ")
                        .append(policySetId)
                        .append(" but did not find any pending changes.").toString());
            }
            return;
        }

        /*
         * Retrieve the set of Configuration Processors that were notified and gracefully
         * handle the situation if the set is empty.
         */
        Set<ConfigurationProcessor> notifiedProcessors = pendingTransactionArtifacts.getNotifiedProcessors();
        if (notifiedProcessors == null || notifiedProcessors.isEmpty()) {
            if (_logger.isTraceEnabled()) {
                _logger.trace(new StringBuilder("Policy Processor '")
                        .append(getName())
                        .append("' received instructions to rollback the transaction for Policy Set Id: ")
                        .append(policySetId)
                        .append(" but did not find any Configuration Processors to notify.").toString());
            }
        } else {
            invokeNotifiedProcessors(notifiedProcessors, policySetId, false);
        }

        // Rollback discards the queued policy-id removals without applying them.
        _pendingTransactions.remove(policySetId);
    }

    /**
     * Notifies all of the Configuration Processors that interacted with the Policy Processor
     * that the action should either be committed or rolled back. 
     * @param notifiedProcessors The Set of Configuration Processors to notify.
     * @param policySetId The Id of the Policy Set.
     * @param success If true, invokes the commit on the configuration processors, otherwise
     * invokes the rollback.
     */
    private void invokeNotifiedProcessors(Set<ConfigurationProcessor> notifiedProcessors,
            String policySetId, boolean success) {

        String action = "commit";
        if (!success) {
            action = "rollback";
        }
        
        if (notifiedProcessors != null && !notifiedProcessors.isEmpty()) {
            if (_logger.isTraceEnabled()) {
                _logger.trace(new StringBuilder("Policy Processor '")
                        .append(getName())
                        .append("' is notifying ")
                        .append(notifiedProcessors.size())
                        .append(" Configuration Processor(s) to ")
                        .append(action)
                        .append(" the transaction for Policy Set Id: ")
                        .append(policySetId).toString());
            }

            /*
             * Call either the commit or rollback method on all of the Configuration 
             * Processors that were involved in the prior transaction.
             */
            for (ConfigurationProcessor notifiedProcessor : notifiedProcessors) {
                if (success) {
                    notifiedProcessor.commit(policySetId);
                } else {
                    notifiedProcessor.rollback(policySetId);
                }
            }
        }
    }

    /**
     * Adds a string to the Policy's message.
     * @param policy The Policy to update with the string.
     * @param message The string to add to the Policy's message.
     */
    private void addMessageToPolicy(Policy policy, String message) {

        // Null or blank messages are ignored, so a Throwable with no message adds nothing to the
        // policy message.
        if (message != null && message.trim().length() != 0) {
            String existingMessage = policy.getMessage();

            if (existingMessage == null) {
                existingMessage = "";
            }

            // A CRLF separator is inserted only when text already exists, so the first message
            // never starts with a line break.
            if (existingMessage.trim().length() > 0) {
                existingMessage = new StringBuilder(existingMessage).append("\r\n").toString();
            }

            policy.setMessage(new StringBuilder(existingMessage).append(message).toString());
        }
    }

    /**
     * Sorts the policy set's governed objects into the appropriate lists.
     * @param policy The policy before the update occurs.
     * @param updatedPolicy The updated policy.
     * @param addedPolicySetGovernedObjects The list of governed objects included in the policy set that 
     * must be added to the artifacts.
     * @param removedPolicySetGovernedObjects The list of governed objects that must be deleted from the artifacts.
     * @param unchangedPolicySetGovernedObjects The list of governed objects not required to be processed.
     * @param addedGovernedObjects The list in which to insert all governed objects to add.
     * @param removedGovernedObjects The list in which to insert all governed objects to remove.
     * @param unchangedGovernedObjects The list in which to insert all governed objects for which nothing needs to be done.
     * @throws PolicySetException If governed objects are defined on both the policy set and the updated policy.
     */
    private void sortGovernedObjects(Policy policy, Policy updatedPolicy,
            List<GovernedObject> addedPolicySetGovernedObjects,
            List<GovernedObject> removedPolicySetGovernedObjects,
            List<GovernedObject> unchangedPolicySetGovernedObjects,
            List<GovernedObject> addedGovernedObjects,
            List<GovernedObject> removedGovernedObjects,
            List<GovernedObject> unchangedGovernedObjects) 
            throws PolicySetException {

        /*
         * Retrieve the lists of governed objects from the updated and existing policies.
         */

        List<GovernedObject> updatedPolicyGovernedObjects = updatedPolicy.getGovernedObjects();
        // Null policy-set lists in the processor context count as empty.
        if (addedPolicySetGovernedObjects == null) {
            addedPolicySetGovernedObjects = Collections.emptyList();
        }
        if (removedPolicySetGovernedObjects == null) {
            removedPolicySetGovernedObjects = Collections.emptyList();
        }
        if (unchangedPolicySetGovernedObjects == null) {
            unchangedPolicySetGovernedObjects = Collections.emptyList();
        }
        int numUpdatedPolicyGovernedObjects = 0;
        if (updatedPolicyGovernedObjects != null) {
            numUpdatedPolicyGovernedObjects = updatedPolicyGovernedObjects.size();
        }

        int numAddedPolicySetGovernedObjects = 0;
        if (addedPolicySetGovernedObjects != null) {
            numAddedPolicySetGovernedObjects = addedPolicySetGovernedObjects.size();
        }

        int numUnchangedPolicySetGovernedObjects = 0;
        if (unchangedPolicySetGovernedObjects != null) {
            numUnchangedPolicySetGovernedObjects = unchangedPolicySetGovernedObjects.size();
        }

        /*
         * If any governed objects have been set across both the policy set and the updated policy,
         * the update should be rejected.
         */
        if ((numAddedPolicySetGovernedObjects + numUnchangedPolicySetGovernedObjects) > 0
                && numUpdatedPolicyGovernedObjects > 0) {
            policy.setStatus(StatusEnum.FAILED.toString());
            String msg = "Governed Objects are defined on the Policy Set and must " 
                    + "not appear in the Policy.";
            addMessageToPolicy(policy, msg);
            msg = new StringBuilder(msg).append(" Policy Id: ")
                    .append(policy.getPolicyId()).toString();
            if (_logger.isErrorEnabled()) {
                _logger.error(new StringBuilder(msg)
                        .append(" Policy Set Id: ").append(policy.getPolicySetId()).toString());
            }
            PolicySetException e = new PolicySetException(msg);
            throw e;
        } 
        
        List<GovernedObject> existingPolicyGovernedObjects = policy.getGovernedObjects();

        // Per-policy sorting runs when either the existing or the updated policy names governed
        // objects. Otherwise the policy set's three lists are passed through unchanged in the else
        // branch. Example: the existing policy has no objects and the updated policy has two, so
        // this branch runs and both become additions.
        if (!(existingPolicyGovernedObjects == null || existingPolicyGovernedObjects.isEmpty()) 
                || numUpdatedPolicyGovernedObjects != 0) {
            /*
             * Simplify processing by converting the list of existing policy's and new policy's 
             * names to sets. Set up maps for retrieval of an existing governed object by the name.
             */
            Set<String> existingPolicyGovernedObjectNames = new HashSet<String>();
            Map<String, GovernedObject> existingPolicyGovernedObjectsMap = new HashMap<String, GovernedObject>();
            if (existingPolicyGovernedObjects != null) {
                for (GovernedObject governedObject : existingPolicyGovernedObjects) {
                    String governedObjectName = governedObject.getGovernedObjectName();
                    existingPolicyGovernedObjectNames.add(governedObjectName);
                    existingPolicyGovernedObjectsMap.put(governedObjectName, governedObject);
                }
            }
            Set<String> updatedPolicyGovernedObjectNames = new HashSet<String>();
            Map<String, GovernedObject> updatedPolicyGovernedObjectsMap = new HashMap<String, GovernedObject>();
            if (updatedPolicyGovernedObjects != null) {
                for (GovernedObject governedObject : updatedPolicyGovernedObjects) {
                    String governedObjectName = governedObject.getGovernedObjectName();
                    updatedPolicyGovernedObjectNames.add(governedObjectName);
                    updatedPolicyGovernedObjectsMap.put(governedObjectName, governedObject);
                }
            }
    
            /*
             * Sort the governed objects from the both policies into different categories.
             */
            List<GovernedObject> addedPolicyGovernedObjects = new LinkedList<GovernedObject>();
            /*
             * Governed objects not specified in the new policy need to be deleted from the artifacts.
             */
            List<GovernedObject> removedPolicyGovernedObjects = new LinkedList<GovernedObject>();
            List<GovernedObject> unchangedPolicyGovernedObjects = new LinkedList<GovernedObject>();
            
            // Objects are matched by governed object name, not by identity. When a name appears in
            // both policies, the existing instance goes into the unchanged list, so its stored
            // status and persist state are kept. The name is also removed from the updated set, so
            // that set ends up holding only brand-new names.
            for (String existingGovernedObjectName : existingPolicyGovernedObjectNames) {
                GovernedObject existingGovernedObject = 
                    existingPolicyGovernedObjectsMap.get(existingGovernedObjectName);
    
                GovernedObject newGovernedObject = updatedPolicyGovernedObjectsMap.
                        get(existingGovernedObjectName);
                    
                if (null != newGovernedObject) {
                    unchangedPolicyGovernedObjects.add(existingGovernedObject);
                    updatedPolicyGovernedObjectNames.remove(existingGovernedObjectName);
                    continue;
                }
                // The existing object is marked DELETE here, before the add/remove cancellation
                // below. If the cancellation later drops it from the removed list, this persist
                // type is not reset.
                existingGovernedObject.setPersistType(PersistType.DELETE);
                removedPolicyGovernedObjects.add(existingGovernedObject);
            }
    
            /*
             * Any remaining values in the list of the new or added objects is a new name that 
             * needs to be added.
             */
            if (existingPolicyGovernedObjects == null) {
                existingPolicyGovernedObjects = new LinkedList<GovernedObject>();
                policy.setGovernedObjects(existingPolicyGovernedObjects);
            }
            for (String governedObjectName : updatedPolicyGovernedObjectNames) {
                GovernedObject addedGovernedObject = updatedPolicyGovernedObjectsMap.get(governedObjectName);
                addedPolicyGovernedObjects.add(addedGovernedObject);
                addedGovernedObject.setPersistType(PersistType.ADD);
                // Added objects are appended to the existing policy's own list, so the updated
                // existingPolicy carries its full new set of governed objects once the update is
                // persisted.
                existingPolicyGovernedObjects.add(addedGovernedObject);
            }
            
            /*
             * Combine all of the ones to be added from the policy and the policy set together.
             * Combine all of the ones to be removed from the policy and the policy set together.
             */
            addedGovernedObjects.addAll(addedPolicySetGovernedObjects);
            addedGovernedObjects.addAll(addedPolicyGovernedObjects);
            removedGovernedObjects.addAll(removedPolicySetGovernedObjects);
            removedGovernedObjects.addAll(removedPolicyGovernedObjects);
            unchangedGovernedObjects.addAll(unchangedPolicySetGovernedObjects);
            unchangedGovernedObjects.addAll(unchangedPolicyGovernedObjects);
    
            /*
             * Ensure that an object is not both added and removed. If that happens, it is
             * dropped from both lists.
             */
            Set<String> addedGovernedObjectNames = new HashSet<String>();
            Map<String, GovernedObject> addedGovernedObjectsMap = new HashMap<String, GovernedObject>();
            for (GovernedObject governedObject : addedGovernedObjects) {
                String governedObjectName = governedObject.getGovernedObjectName();
                addedGovernedObjectNames.add(governedObjectName);
                addedGovernedObjectsMap.put(governedObjectName, governedObject);
            }
            Set<String> removedGovernedObjectNames = new HashSet<String>();
            Map<String, GovernedObject> removedGovernedObjectsMap = new HashMap<String, GovernedObject>();
            for (GovernedObject governedObject : removedGovernedObjects) {
                String governedObjectName = governedObject.getGovernedObjectName();
                removedGovernedObjectNames.add(governedObjectName);
                removedGovernedObjectsMap.put(governedObjectName, governedObject);
            }
            
            for (String addedGovernedObjectName : addedGovernedObjectNames) {
                GovernedObject removedGovernedObject = removedGovernedObjectsMap.get(addedGovernedObjectName);
                if (removedGovernedObject != null) {
                    GovernedObject addedGovernedObject = addedGovernedObjectsMap.get(addedGovernedObjectName);
                    addedGovernedObjects.remove(addedGovernedObject);
                    removedGovernedObjects.remove(removedGovernedObject);
                }
            }
        } else {
            /*
             * No governed objects were updated or added in the policy, so use the lists
             * from the policy set.
             */
            addedGovernedObjects.addAll(addedPolicySetGovernedObjects);
            removedGovernedObjects.addAll(removedPolicySetGovernedObjects);
            unchangedGovernedObjects.addAll(unchangedPolicySetGovernedObjects);
        }
    }

    /**
     * Sorts the policy set's configurations into the appropriate lists.
     * @param existingConfigurations The list of configurations for the existing policy.
     * @param newConfigurations The list of configurations for the updated policy.
     * @param enforcedConfigurations The list of enforced configurations.
     * @param addedConfigurations The list of configurations that must be added.
     * @param deletedConfigurations The list of configurations that must be deleted.
     * @param updatedConfigurations The list of configurations that must be updated.
     * @param unchangedConfigurations The list of configurations for which nothing needs to be done.
     * @param haveGovernedObjectsChanged Indicates whether the list of governed objects have changed.
     * @param activatedStateUpdated Indicates if the activated state has changed.
     * @param originalPolicyStatus The status of the policy before this update occurred.
     * @return Returns a list of error messages that occurred or an empty list.
     */
    private List<String> sortConfigurations(List<Configuration> existingConfigurations,
            List<Configuration> newConfigurations, List<EnforcedConfiguration> enforcedConfigurations,
            List<Configuration> addedConfigurations, List<Configuration> deletedConfigurations,
            List<Configuration[]> updatedConfigurations, List<Configuration> unchangedConfigurations,
            boolean haveGovernedObjectsChanged, boolean activatedStateUpdated,
            String originalPolicyStatus) {
        
        /*
         * Deleted configurations left over from a previous failed update are kept so they are
         * processed again; otherwise the list starts empty.
         */
        if (!StatusEnum.FAILED.toString().equals(originalPolicyStatus)) {
            deletedConfigurations.clear();
        }

        /*
         * Simplify processing by converting the list of existing policy's and new policy's 
         * names to sets. Set up maps for retrieval of an existing configuration by the name.
         */
        Set<String> existingConfigurationIds = new HashSet<String>();
        Map<String, Configuration> existingConfigurationsMap = new HashMap<String, Configuration>();
        if (existingConfigurations != null) {
            for (Configuration configuration : existingConfigurations) {
                String configurationId = configuration.getConfigurationId();
                existingConfigurationIds.add(configurationId);
                existingConfigurationsMap.put(configurationId, configuration);
            }
        }
        Set<String> newConfigurationIds = new HashSet<String>();
        Map<String, Configuration> newConfigurationsMap = new HashMap<String, Configuration>();
        if (newConfigurations != null) {
            for (Configuration configuration : newConfigurations) {
                String configurationId = configuration.getConfigurationId();
                newConfigurationIds.add(configurationId);
                newConfigurationsMap.put(configurationId, configuration);
            }
        }

        /*
         * Search the enforced configurations for the ones defined in the existing policy.
         */
        Set<String> configurationsWithEnforcedConfigurations = new HashSet<String>();
        // The enforced ids are gathered into a set so the per-configuration test below is a
        // constant-time lookup by configuration id.
        if (enforcedConfigurations != null) {
            for (EnforcedConfiguration enforcedConfiguration : enforcedConfigurations) {
                configurationsWithEnforcedConfigurations.add(enforcedConfiguration.getConfigurationId());
            }
        }

        /*
         * Sort the configurations from the both policies into different categories.
         */
        List<String> errorMessages = new LinkedList<String>();
        for (String existingConfigurationId : existingConfigurationIds) {
            Configuration existingConfiguration = existingConfigurationsMap.get(existingConfigurationId);
            Configuration newConfiguration = newConfigurationsMap.get(existingConfigurationId);

            if (null == newConfiguration) {
                existingConfiguration.setPersistType(PersistType.DELETE);
                deletedConfigurations.add(existingConfiguration);
            } else {
                long existingRevision = existingConfiguration.getRevisionNumber();
                long newRevision = newConfiguration.getRevisionNumber();
                // A lower incoming revision is reported as an error but is not put in any
                // category. The caller then marks the whole policy FAILED. Equal revisions fall
                // through to the enforced check.
                if (newRevision < existingRevision) {
                    String msg = new StringBuilder("Configuration is stale. Existing Revision: ")
                            .append(existingRevision)
                            .append(", Updated Revision: ").append(newRevision)
                            .append(", Configuration Id: ").append(existingConfigurationId).toString();
                    errorMessages.add(msg);
                    if (_logger.isErrorEnabled()) {
                        _logger.error(new StringBuilder(msg)
                                .append(", Policy Id ").append(existingConfiguration.getPolicyId()).toString());
                    }
                } else if (configurationsWithEnforcedConfigurations.contains(existingConfiguration.getConfigurationId())) 
                {
                    // An in-place update is needed when the earlier attempt failed, the revision
                    // rose, governed objects changed, or activation flipped. Example: revisions 3
                    // → 3 with nothing else changed leaves the configuration unchanged, while 3 →
                    // 4 makes it an update pair.
                    if (StatusEnum.FAILED.toString().equals(existingConfiguration.getStatus())
                            || (newRevision > existingRevision) || haveGovernedObjectsChanged || activatedStateUpdated) 
                    {
                        /*
                         * The configuration data must be updated, so save values from 
                         * both configurations for future reference.
                         */
                        existingConfiguration.setPersistType(PersistType.UPDATE);
                        newConfiguration.setPersistType(PersistType.UPDATE);
                        // Pair order is fixed as [original, updated]. prepareUpdate reads index 0
                        // for the processor name and passes both elements on in this order.
                        Configuration[] configurationPair = {existingConfiguration, newConfiguration};
                        updatedConfigurations.add(configurationPair);
                    } else {
                        unchangedConfigurations.add(existingConfiguration);
                    }
                } else {
                    addedConfigurations.add(newConfiguration);
                    existingConfiguration.setPersistType(PersistType.DELETE);
                    newConfiguration.setPersistType(PersistType.ADD);
                    // Both re-added and brand-new configurations are appended to the existing
                    // policy's list. That list therefore doubles as the persisted result, and
                    // iterating it while sorting would also see these additions.
                    existingConfigurations.add(newConfiguration);
                }
                // Removing matched ids leaves only ids that exist solely in the new policy, and
                // the next loop adds those.
                newConfigurationIds.remove(existingConfigurationId);
            }
        }

        /*
         * Any remaining values in the list of the new or added objects is a new name that 
         * needs to be added.
         */
        for (String configurationId : newConfigurationIds) {
            Configuration addedConfiguration = newConfigurationsMap.get(configurationId);
            addedConfigurations.add(addedConfiguration);
            addedConfiguration.setPersistType(PersistType.ADD);
            existingConfigurations.add(addedConfiguration);
        }

        return errorMessages;
    }

    /**
     * Private nested class used by the Policy Processor to keep track of information during the
     * processing of a Policy Set.
     */
    private class PendingTransactionArtifacts {

        /**
         * Keeps track of the PolicySet Id.
         */
        private String _policySetId;

        /**
         * Keeps track of the notified processors.
         * <code>Set<ConfigurationProcessor></code>
         */
        private Set<ConfigurationProcessor> _notifiedProcessors = new HashSet<ConfigurationProcessor>();

        /**
         * Keeps track of which policy Ids were removed.
         * <code>Set<String></code>
         */
        private Set<String> _removedPolicyIds = new HashSet<String>();

        public PendingTransactionArtifacts(String policySetId) {
            super();
            // Every pending entry needs a non-blank policy set id. A prepare call with a null or
            // blank id fails here with IllegalArgumentException once it has configurations.
            if (policySetId == null || policySetId.trim().length() == 0) {
                throw new IllegalArgumentException(
                        "Policy Set Id must not be null or empty in the PendingTransactionArtifacts.");
            }

            _policySetId = policySetId;
        }

        public String getPolicySetId() {
            return _policySetId;
        }

        /**
         * Adds a configuration processor that should be notified when the transaction completes.
         * @param configurationProcessor The Configuration Processor to notify.
         */
        public void addNotifiedProcessor(ConfigurationProcessor configurationProcessor) {
            _notifiedProcessors.add(configurationProcessor);
        }

        /**
         * Gets the set of notified processors.
         * @return The set of notified processors.
         */
        public Set<ConfigurationProcessor> getNotifiedProcessors() {
            return _notifiedProcessors;
        }

        /**
         * Adds a policy Id whose revision is to be removed.
         * @param policyId The Policy Id to be removed
         */
        public void addRemovedPolicyId(String policyId) {
            _removedPolicyIds.add(policyId);
        }

        /**
         * Gets the set of Policy Ids whose revisions are to be removed.
         * @return The set of removed Policy Ids.
         */
        public Set<String> getRemovedPolicyIds() {
            return _removedPolicyIds;
        }
        
        /**
         * Clears the notified processors and the removed policy Ids.
         */
        public void clear() {
            _notifiedProcessors.clear();
            _removedPolicyIds.clear();
        }
    }
}
