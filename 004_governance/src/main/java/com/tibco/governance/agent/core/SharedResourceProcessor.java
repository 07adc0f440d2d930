package com.tibco.governance.agent.core;

import com.tibco.governance.agent.ConfigurationProcessor;
import com.tibco.governance.agent.GovernanceAgentConstants;
import com.tibco.governance.agent.GovernanceAgentException;
import com.tibco.governance.agent.PolicyRuntimeStore;
import com.tibco.governance.agent.PolicySetArtifacts;
import com.tibco.governance.agent.PolicySetException;
import com.tibco.governance.agent.ProcessorContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.sharedresource.SharedResourceManager;
import com.tibco.governance.agent.core.utils.SecurityServerUtils;
import com.tibco.governance.agent.message.PAMessageBundle;
import com.tibco.governance.agent.model.prs.Configuration;
import com.tibco.governance.agent.model.prs.EnforcedConfiguration;
import com.tibco.governance.agent.model.prs.GovernedObject;
import com.tibco.governance.agent.model.prs.NameValuePair;
import com.tibco.governance.agent.model.prs.Persistable;
import com.tibco.governance.agent.model.prs.PrsFactory;
import com.tibco.governance.agent.sharedresource.SharedResourceProvider;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.tns.xsd.governance.x2011.StatusEnum;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.xml.namespace.QName;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is the ConfigurationProcessor for others to acces Shared Resources.
 */
public class SharedResourceProcessor
    implements ConfigurationProcessor
{
    //==========================================================================
    // Constants
    //==========================================================================

    /**
     * The name of this Configuration Processor.
     */
    private static final QName NAME =
        GovernanceAgentConstants.SHARED_RESOURCE_PROCESSOR_ID;

    /**
     * The CONFIGURATION_PROCESSOR_TYPE_SR.
     */
    @SuppressWarnings("nls")
    public static final String CONFIGURATION_PROCESSOR_TYPE_SR = "SharedResource";

    /** 
     * Property name where the Security Server JSON configuration can be found.
     */
    @SuppressWarnings("nls")
    public static final String SHARED_RESOURCE_PROPERTY_JSON = "com.tibco.governance.sharedresource.json";

    /**
     * Property name where the Security Server Object ID can be found.
     */
    @SuppressWarnings("nls")
    public static final String SHARED_RESOURCE_PROPERTY_OBJECTID = "com.tibco.governance.sharedresource.objectid";

    //==========================================================================
    // Private fields
    //==========================================================================

    /**
     * The log instance for the {@code SharedResourceProcessor} class.
     */
    private Logger _logger = LoggerFactory.getLogger(SharedResourceProcessor.class);

    /**
     * The instance of {@code SharedResourceProcessor}.
     * This class is implemented as a singleton, so the constructor is private.
     * There is always and only one SharedResourceProcessor instance in each JVM.
     * The user of this class must invoke the static method {@code getInstance} to get the object instance.
     */
    private static SharedResourceProcessor _singleton = new SharedResourceProcessor();

    /**
     * The provider that turns a bag of properties into a shared resource object.
     */
    private SharedResourceProvider _sharedResourceProvider = null;

    /**
     * The transactions that are currently in process, waiting to be committed or rolled back.
     */
    private Map<String, PendingTransactionArtifacts> _pendingTransactions = null;

    /**
     * The indicator whether the instance has been properly initialized.
     */
    private boolean _srpInitializationCompleted = false;

    //==========================================================================
    // Methods
    //==========================================================================

    /**
     * Constructor.
     */
    private SharedResourceProcessor()
    {
    }

    /**
     * This method gets the single instance of the SharedResourceProcessor to be used for all calls.
     * 
     * @return The SharedResourceProcessor instance.
     */
    public static SharedResourceProcessor getInstance()
    {
        return _singleton;
    }

    /**
     * Initialize this class.
     */
    public synchronized void initialize()
    {
        // The flag is reset so that it reads false until agentInitializationCompleted() runs
        // again.
        _srpInitializationCompleted = false;
        // The pending map is created only here. Any prepare, commit or rollback call before
        // initialize(), or after destroy() has set the map to null, throws NullPointerException.
        _pendingTransactions = Collections.synchronizedMap(new HashMap<String, PendingTransactionArtifacts>());
    }

    /**
     * Provide the reference to SharedResourceProvider.
     * 
     * @param sharedResourceProvider The reference to shared resource provider.
     */
    public void setSharedResourceProvider(SharedResourceProvider sharedResourceProvider) {
        _sharedResourceProvider = sharedResourceProvider;
    }

    /**
     * Method to allow this SharedResourceProcessor to determine that it is time to clean up its data
     * structures and other resources.
     */
    public synchronized void destroy()
    {
        clearPendingTransactions();
        if (_logger.isInfoEnabled())
        {
            String message = "Shared Resource Processor destroy()."; //$NON-NLS-1$
            _logger.info(message);
        }
    }

    /**
     * Get the name of {@code SharedResourceProcessor}.
     * 
     * @return The name of {@code SharedResourceProcessor}.
     */
    public QName getName()
    {
        return NAME;
    }

    /**
     * This private method clears all the PendingTransactionArtifacts contained in the _pendingTransactions map.
     */
    // @formatter:off
    private void clearPendingTransactions()
    {
        if ((_pendingTransactions != null) &&
            (_pendingTransactions.size() > 0))
        {
            // Iterating the keySet of a synchronized map is not itself synchronized. This relies
            // on destroy() being synchronized, and on all writers also being synchronized methods.
            Set<String> policySetIds = _pendingTransactions.keySet();

            for (String policySetId : policySetIds)
            {
                PendingTransactionArtifacts artifacts =
                    _pendingTransactions.get(policySetId);
                
                artifacts.clear();
            }

            _pendingTransactions.clear();
        }

        // The map is set to null even when it was already empty, so initialize() must run again
        // before any further use.
        _pendingTransactions = null;
    }
    // @formatter:on

    /**
     * Notification that the Agent Initialization is complete. When this method is invoked, the Shared Resource
     * Processor is fully initialized {@code (agentInitializationCompleted()=true)} and can get the Enforced
     * Configurations and process them.
     * 
     * In this method the Enforced Configurations are retrieved and processed into Shared Resources, which then become
     * available for other processors that may need them.
     */
    @SuppressWarnings("nls")
    public synchronized void agentInitializationCompleted()
    {
        if (_logger.isDebugEnabled())
        {
            String message = "The Shared Resource Processor has been notified that Agent Initialization has been completed."; //$NON-NLS-1$
            _logger.debug(message);
        }

        // Without a Shared Resource Provider there is nothing to initialize.
        if (_sharedResourceProvider == null)
        {
            if (_logger.isDebugEnabled())
            {
                String message =
                    "The Shared Resource Processor has not been provided a SharedResourceProvider to process configurations. agentInitializationCompleted() nothing to do."; //$NON-NLS-1$
                _logger.debug(message);
            }

            return;
        }

        List<EnforcedConfiguration> enforcedConfigurations = null;

        try
        {
            // A null filter appears to mean no restriction, so this call selects all enforced
            // configurations of the shared-resource type across every policy set.
            enforcedConfigurations =
                GovernanceAgentImpl.getInstance().getPolicyRuntimeStore().getEnforcedConfigurations(null,
                                                                                                    null,
                                                                                                    null,
                                                                                                    null,
                                                                                                    CONFIGURATION_PROCESSOR_TYPE_SR,
                                                                                                    null,
                                                                                                    null,
                                                                                                    null,
                                                                                                    null);
        }
        catch (GovernanceAgentException e)
        {
            if (_logger.isErrorEnabled())
            {
                _logger.error("Encountered error in getting the list of Enforced Shared Resource Configurations.", e); //$NON-NLS-1$
            }
        }

        if ((enforcedConfigurations != null) &&
            (enforcedConfigurations.size() > 0))
        {
            if (_logger.isDebugEnabled())
            {
                _logger.debug(new StringBuilder().append("agentInitializationCompleted(): Initializing ").append(enforcedConfigurations.size()).append(" Enforced Configurations.").toString()); //$NON-NLS-1$ //$NON-NLS-2$
            }

            String configurationId = null;
            String policyId = null;
            String policySetId = null;
            String distributorId = null;
            String configurationXML = null;

            // Each configuration is committed separately, so one failure is logged without
            // affecting the others. A failed configuration's staged resource is not rolled back
            // here.
            for (EnforcedConfiguration enforcedConfig : enforcedConfigurations)
            {
                try
                {
                    configurationId = enforcedConfig.getConfigurationId();
                    policyId = enforcedConfig.getPolicyId();
                    policySetId = enforcedConfig.getPolicySetId();
                    distributorId = enforcedConfig.getDistributorId();
                    configurationXML = enforcedConfig.getConfigurationXML();

                    processSharedResourceConfiguration(configurationId,
                                                       policyId,
                                                       policySetId,
                                                       distributorId,
                                                       configurationXML);

                    // Commit is called directly on SharedResourceManager, bypassing the
                    // pending-transaction map, because this replay of stored configurations is not
                    // part of a policy-set transaction.
                    SharedResourceManager.getInstance().commitSharedResources(policySetId);
                }
                catch (Throwable t)
                {
                    if (_logger.isErrorEnabled())
                    {
                        _logger.error("The Shared Resource Processor encountered an error initializing shared resources.", //$NON-NLS-1$
                                      t);
                    }
                }
            }
        }
        else
        {
            if (_logger.isDebugEnabled())
            {
                _logger.debug("agentInitializationCompleted(): There are no Shared Resources to initialize."); //$NON-NLS-1$
            }
        }

        // The flag is set even when loading failed or there was nothing to load. It is not set
        // when the method returns early because no provider is set.
        _srpInitializationCompleted = true;

        if (_logger.isDebugEnabled())
        {
            _logger.debug("agentInitializationCompleted(): The Shared Resource initialization routine is complete."); //$NON-NLS-1$
        }
    }

    /**
     * This method is called by the {@code PolicyManager} when a new configuration needs to be processed. The handling
     * of the configuration by a Configuration Processor can involve adding, updating or deleting artifacts in the
     * underlying agent platform. This method returns a PolicySetArtifacts object containing the prepared changes.
     * Then, the stateful {@code commit()} or {@code rollback()} methods will be called to determine
     * whether to commit or roll back the changes.
     * 
     * @param configuration The configuration to be processed.
     * @param activated Indicates whether this configuration applies to a specified distributor.
     * @param processorContext The {@code ProcessorContext} describing the Policy Set and other context necessary to
     *            the Procressor for the preparation operation to be completed.
     * 
     * @return The {@code PolicySetArtifacts} created from the preparation of this
     *         configuration.
     * @throws PolicySetException If we encounter an error.
     */
    @SuppressWarnings("nls")
    public synchronized PolicySetArtifacts prepareAdd(Configuration configuration,
                                                      boolean activated,
                                                      ProcessorContext processorContext)
        throws PolicySetException
    {
        configuration.setPersistType(Persistable.PersistType.ADD);

        String distributorId = processorContext.getDistributorId();
        String policySetId = processorContext.getPolicySetId();
        String policyId = configuration.getPolicyId();
        String configurationId = configuration.getConfigurationId();
        long configurationRevision = configuration.getRevisionNumber();

        // For debugging add extra information about the caller to the log
        if (_logger.isDebugEnabled())
        {
            _logger.debug(new StringBuilder().append("The Shared Resource Processor received a call to add a configuration. Policy Set Id: ").append(policySetId).append(", Policy Id: ").append(policyId).append(", Configuration Id: ").append(configurationId).append(", Configuration Revision: ").append(configurationRevision).append(", Distributor Id: ").append(distributorId).toString()); //$NON-NLS-1$ //$NON-NLS-2$
        }

        // Check the revision number to see whether we have already processed the configuration
        if (GovernanceAgentCache.getInstance().getConfigurationRevisionNumber(configurationId) != null)
        {
            configuration.setStatus(StatusEnum.FAILED.toString());

            LocalizedMessage msg =
                new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_DUPLICATE_CONFIGURTION,
                                     new Object[] { policySetId, policyId, configurationId, getName() });

            addMessageToConfiguration(configuration, msg.toString());

            if (_logger.isErrorEnabled())
            {
                _logger.error(msg.toString());
            }

            throw new PolicySetException(msg.toString());
        }

        // Save the configuration and its revision number to the cache.
        GovernanceAgentCache.getInstance().updateConfigurationRevisionNumberMap(configurationId, configurationRevision);

        List<GovernedObject> configurationGovernedObjects = configuration.getGovernedObjects();

        if ((configurationGovernedObjects != null) &&
            (!configurationGovernedObjects.isEmpty()))
        {
            String msg =
                "The Shared Resource Configuration Processor does not support Governed Objects. They will be ignored."; //$NON-NLS-1$

            addMessageToConfiguration(configuration, msg);

            if (_logger.isInfoEnabled())
            {
                _logger.info(msg);
            }
        }

        List<NameValuePair> instructions = configuration.getConfigurationProcessorInstructions();

        if ((instructions != null) &&
            (instructions.isEmpty() == false))
        {
            LocalizedMessage msg =
                new LocalizedMessage(PAMessageBundle.OGS_GA_INFO_CONFIGURATION_PROCESSOR_INSTRUCTIONS_NOT_SUPPORTED,
                                     new Object[] { policySetId, policyId, configurationId, getName() });

            addMessageToConfiguration(configuration, msg.toString());

            if (_logger.isInfoEnabled())
            {
                _logger.info(msg.toString());
            }
        }

        List<Configuration> nestedConfigurations = configuration.getConfigurations();

        if ((nestedConfigurations != null) &&
            (!nestedConfigurations.isEmpty()))
        {
            String msg =
                "The Shared Resource Processor does not support nested configurations. They will be ignored."; //$NON-NLS-1$

            addMessageToConfiguration(configuration, msg);

            if (_logger.isInfoEnabled())
            {
                _logger.info(msg.toString());
            }
        }

        PolicySetArtifactsImpl srpArtifacts = new PolicySetArtifactsImpl(policySetId);

        // If the Shared Resource Provider is not set properly in the Governance Agent, do nothing.
        if (_sharedResourceProvider == null)
        {
            if (_logger.isDebugEnabled())
            {
                String message =
                    "The Shared Resource Processor has not been provided a SharedResourceProvider to process configurations. prepareAdd() has nothing to do."; //$NON-NLS-1$
                _logger.debug(message);
            }

            configuration.setStatus(StatusEnum.ENFORCED.toString());

            return srpArtifacts;
        }

        // In order to process a Shared Resource configuration, there must be a correct XML configuration
        String configurationXML = configuration.getConfigurationXML();

        if ((configurationXML != null) &&
            (configurationXML.trim().length() != 0))
        {
            // A pending entry must exist for the policy set so that a later commit or rollback
            // passes its early return and reaches SharedResourceManager.
            PendingTransactionArtifacts pendingTransactionArtifacts = _pendingTransactions.get(policySetId);

            if (pendingTransactionArtifacts == null)
            {
                // The PendingTransactionArtifacts constructor throws IllegalArgumentException for
                // a null or blank policy set id, so such ids fail here.
                pendingTransactionArtifacts = new PendingTransactionArtifacts(policySetId);
                _pendingTransactions.put(policySetId, pendingTransactionArtifacts);
            }

            pendingTransactionArtifacts.addAddedConfigurationId(configurationId);

            try
            {
                processSharedResourceConfiguration(configurationId,
                                                   policyId,
                                                   policySetId,
                                                   distributorId,
                                                   configurationXML);

                EnforcedConfiguration enforcedConfiguration = PrsFactory.eINSTANCE.createEnforcedConfiguration();

                enforcedConfiguration.setPersistType(Persistable.PersistType.ADD);
                enforcedConfiguration.setConfigurationId(configuration.getConfigurationId());
                enforcedConfiguration.setConfigurationProcessorNamespace(configuration.getConfigurationProcessorNamespace());
                enforcedConfiguration.setConfigurationProcessorName(configuration.getConfigurationProcessorName());
                enforcedConfiguration.setConfigurationType(CONFIGURATION_PROCESSOR_TYPE_SR);
                enforcedConfiguration.setPolicyId(policyId);
                enforcedConfiguration.setPolicySetId(policySetId);
                enforcedConfiguration.setDistributorId(distributorId);
                enforcedConfiguration.setConfigurationType(configuration.getConfigurationType());
                enforcedConfiguration.setConfigurationXML(configurationXML);

                srpArtifacts.addAddedEnforcedConfiguration(enforcedConfiguration);

                configuration.setStatus(StatusEnum.ENFORCED.toString());

                return srpArtifacts;
            }
            catch (GovernanceAgentException gae)
            {
                // Set the configuration status to failed.
                // Set the description to the exception message.
                String message = gae.getMessage();

                configuration.setMessage(message);
                configuration.setStatus(StatusEnum.FAILED.toString());

                // The whole policy set's pending work is rolled back, including changes staged by
                // earlier prepare calls in the same transaction, not just this configuration.
                rollback(policySetId);

                PolicySetException pse =
                    new PolicySetException(new StringBuilder().append(message).append(". Configuration Id: ").append(configurationId).toString()); //$NON-NLS-1$

                // The artifacts attached to the exception are empty, because nothing was added to
                // them before the failure.
                pse.setPolicySetArtifacts(srpArtifacts);

                throw pse;
            }
        }
        else
        {
            // The configuration XML is empty, not usable, so throw an exception
            configuration.setStatus(StatusEnum.FAILED.toString());

            GovernanceAgentCache.getInstance().removeFromConfigurationRevisionNumberMap(configurationId);

            String msg = "The Shared Resource Processor did not receive a configuration XML."; //$NON-NLS-1$

            addMessageToConfiguration(configuration, msg.toString());

            if (_logger.isErrorEnabled())
            {
                _logger.error(msg.toString());
            }

            throw new PolicySetException(msg);
        }
    }

    /**
     * This method is called by the {@code PolicyManager} when a configuration needs to be deleted based on the
     * removal of the configuration from the Policy Set or the entire Policy Set being removed.
     * 
     * @param configurationContext The Configuration to be removed. This Configuration's persistType will be set to
     *            DELETE.
     * @param processorContext The {@code ProcessorContext} describing the Policy Set and other context necessary to
     *            the Processor for the preparation operation to be completed.
     * @return The {@code PolicySetArtifacts} containing the removed Enforced Configurations.
     * @throws PolicySetException If we encounter an error.
     */
    @SuppressWarnings("nls")
    public PolicySetArtifacts prepareDelete(Configuration configurationContext,
                                            ProcessorContext processorContext)
        throws PolicySetException
    {
        configurationContext.setPersistType(Persistable.PersistType.DELETE);

        String policySetId = processorContext.getPolicySetId();
        String policyId = configurationContext.getPolicyId();
        String configurationId = configurationContext.getConfigurationId();
        String distributorId = processorContext.getDistributorId();

        List<String> messages = new LinkedList<String>();

        // For debugging add extra information about the caller to the log
        if (_logger.isDebugEnabled())
        {
            _logger.debug(new StringBuilder().append("The Shared Resource Processor received a call to delete a configuration. Policy Set Id: ").append(policySetId).append(", Policy Id: ").append(policyId).append(", Configuration Id: ").append(configurationId).append(", Distributor Id: ").append(distributorId).toString()); //$NON-NLS-1$ //$NON-NLS-2$
        }

        List<Configuration> nestedConfigurations = configurationContext.getConfigurations();

        if ((nestedConfigurations != null) &&
            (!nestedConfigurations.isEmpty()))
        {
            String msg =
                "The Shared Resource Processor does not support nested configurations. They will be ignored."; //$NON-NLS-1$

            messages.add(msg);

        }

        PolicySetArtifactsImpl configurationArtifacts = new PolicySetArtifactsImpl(policySetId);

        PendingTransactionArtifacts pendingTransactionArtifacts = _pendingTransactions.get(policySetId);

        if (pendingTransactionArtifacts == null)
        {
            pendingTransactionArtifacts = new PendingTransactionArtifacts(policySetId);
            _pendingTransactions.put(policySetId, pendingTransactionArtifacts);
        }

        // The id is recorded before checking for a provider. This means commit still removes it
        // from the revision cache, and a later re-add of the same id is not rejected as a
        // duplicate.
        pendingTransactionArtifacts.addRemovedConfigurationId(configurationId);

        // If the Shared Resource Provider is not set properly in the Governance Agent, do nothing.
        if (_sharedResourceProvider == null)
        {
            if (_logger.isDebugEnabled())
            {
                String message =
                    "The Shared Resource Processor has not been provided a SharedResourceProvider to process configurations. prepareDelete() has nothing to do."; //$NON-NLS-1$
                _logger.debug(message);
            }

            return configurationArtifacts;
        }

        // The configuration XML will be used to get the Resource Name of the Shared Resource.
        // The Resource Name of the Shared Resource is required for deleting it.
        // Because of this requirement, there must be a correct and well-formed XML configuration.
        String configurationXML = configurationContext.getConfigurationXML();

        // Errors in this block are collected rather than thrown, so the enforced configurations
        // below are still gathered and attached to the exception.
        try
        {
            Map<String, String> properties = extractProperties(configurationXML);

            String resourceName = properties.get("com.tibco.governance.sharedresource.name");
            
            // The missing-name error is collected but not thrown, and execution continues to
            // prepareDeleteSharedResource with a null name.
            if (resourceName == null)
            {
                String message =
                    new StringBuilder().append("Shared Resource Processor is unable to delete a Shared Resource because the configuration XML does not specify the Resource Name property com.tibco.governance.sharedresource.name. Configuration Id: ").append(configurationId).toString(); //$NON-NLS-1$

                messages.add(message);
            }

            SharedResourceManager.getInstance().prepareDeleteSharedResource(policySetId, resourceName);
        }
        catch (GovernanceAgentException e)
        {
            // Collect the exception message for the error reported below.
            String msg = e.getMessage();

            messages.add(msg);
        }

        PolicyRuntimeStore prs = GovernanceAgentImpl.getInstance().getPolicyRuntimeStore();

        List<EnforcedConfiguration> enforcedConfigurations = null;

        try
        {
            enforcedConfigurations =
                prs.getEnforcedConfigurations(policySetId,
                                              policyId,
                                              null,
                                              configurationId,
                                              null,
                                              null,
                                              null,
                                              null,
                                              null);

            // A null list from the store would throw NullPointerException here, and it is not
            // caught by the GovernanceAgentException handler.
            for (EnforcedConfiguration enforcedConfiguration : enforcedConfigurations)
            {
                configurationArtifacts.addRemovedEnforcedConfiguration(enforcedConfiguration);
            }
        }
        catch (GovernanceAgentException e)
        {
            // Collect the exception message for the error reported below.
            String msg = e.getMessage();

            messages.add(msg);
        }
        
        // Collected messages are joined with no separator between them. The exception carries the
        // artifacts, so the caller still receives the enforced configurations to remove.
        if(!messages.isEmpty()) {
            String errorMessage = "";
            for (String message : messages) {
                errorMessage = errorMessage + message;
            }
            
            errorMessage =
                    new StringBuilder().append(errorMessage.trim()).append(" Configuration Id: ")
                                       .append(configurationId).toString(); //$NON-NLS-1$ //$NON-NLS-2$
            
            PolicySetException e = new PolicySetException(errorMessage);
            
            e.setPolicySetArtifacts(configurationArtifacts);
            
            throw e;
        }

        return configurationArtifacts;
    }

    /**
     * When a Configuration is updated and the {@code PersistType} of the Configuration is {@code UPDATE}, this method
     * is called by the {@code PolicyManager} with the existing Configuration and the new Configuration.
     * 
     * @param existingConfiguration The existing Configuration.
     * @param newConfiguration The new Configuration to be processed.
     * @param activated Indicates whether this configuration is activated. This can change if a Policy has been
     *            activated/deactived or if an entire Policy Set has been activated/deactivated.
     * @param activatedStateUpdated Indicates whether the activated state has been changed by the update.
     * @param processorContext The {@code ProcessorContext} describing the Policy Set and other context necessary to
     *            the Processor for the preparation operation to be completed.
     * @return The {@code PolicySetArtifacts} containing the updated Enforced Configuration.
     * @throws PolicySetException If we encounter an error.
     */
    @SuppressWarnings("nls")
    public PolicySetArtifacts prepareUpdate(Configuration existingConfiguration,
                                            Configuration newConfiguration,
                                            boolean activated,
                                            boolean activatedStateUpdated,
                                            ProcessorContext processorContext)
        throws PolicySetException
    {
        String distributorId = processorContext.getDistributorId();
        String policySetId = processorContext.getPolicySetId();
        String policyId = existingConfiguration.getPolicyId();
        String configurationId = existingConfiguration.getConfigurationId();
        long existingConfigurationRevision = existingConfiguration.getRevisionNumber();
        long newConfigurationRevision = newConfiguration.getRevisionNumber();

        // For debugging add extra information about the caller to the log
        if (_logger.isDebugEnabled())
        {
            _logger.debug(new StringBuilder().append("The Shared Resource Processor received a call to update a configuration. Policy Set Id: ").append(policySetId).append(", Policy Id: ").append(policyId).append(", Configuration Id: ").append(configurationId).append(", Existing Configuration Revision: ").append(existingConfigurationRevision).append(", New Configuration Revision: ").append(newConfigurationRevision).append(", Distributor Id: ").append(distributorId).toString()); //$NON-NLS-1$ //$NON-NLS-2$
        }

        PolicyRuntimeStore prs = GovernanceAgentImpl.getInstance().getPolicyRuntimeStore();

        // The existing configuration is changed in place to take the new values, and its status is
        // reset to NOT_PROCESSED. Later steps set it to ENFORCED or FAILED, but an early return
        // without a provider leaves it as NOT_PROCESSED.
        existingConfiguration.setPersistType(Persistable.PersistType.UPDATE);
        existingConfiguration.setConfigurationProcessorNamespace(newConfiguration.getConfigurationProcessorNamespace());
        existingConfiguration.setConfigurationProcessorName(newConfiguration.getConfigurationProcessorName());
        existingConfiguration.setName(newConfiguration.getName());
        existingConfiguration.setConfigurationType(newConfiguration.getConfigurationType());
        existingConfiguration.setConfigurationXML(newConfiguration.getConfigurationXML());
        existingConfiguration.setLastUpdateTime(newConfiguration.getLastUpdateTime());
        existingConfiguration.setRevisionNumber(newConfiguration.getRevisionNumber());
        existingConfiguration.setStatus(StatusEnum.NOT_PROCESSED.toString());
        existingConfiguration.setMessage(""); //$NON-NLS-1$

        // The cache revision is updated before any validation. If the XML is missing or processing
        // fails, the cache still holds the new revision.
        GovernanceAgentCache.getInstance().updateConfigurationRevisionNumberMap(configurationId,
                                                                                newConfiguration.getRevisionNumber());

        List<NameValuePair> instructions = newConfiguration.getConfigurationProcessorInstructions();

        if ((instructions != null) &&
            (instructions.isEmpty() == false))
        {
            String msg =
                "This Configuration Processor does not support instructions, so they are ignored."; //$NON-NLS-1$

            addMessageToConfiguration(existingConfiguration, msg);

            if (_logger.isInfoEnabled())
            {
                StringBuilder buffer = new StringBuilder();

                buffer.append(msg);
                buffer.append(", Configuration Processor: "); //$NON-NLS-1$
                buffer.append(getName());
                buffer.append(", Configuration Id: "); //$NON-NLS-1$
                buffer.append(configurationId);
                buffer.append(", Policy Id: "); //$NON-NLS-1$
                buffer.append(policyId);
                buffer.append(", Policy Set Id: "); //$NON-NLS-1$
                buffer.append(policySetId);

                // Log the message in an informational message
                _logger.info(buffer.toString());
            }
        }

        List<GovernedObject> configurationGovernedObjects = newConfiguration.getGovernedObjects();

        if ((configurationGovernedObjects != null) &&
            (!configurationGovernedObjects.isEmpty()))
        {
            String msg =
                "The Shared Resource Configuration Processor does not support Governed Objects. They will be ignored."; //$NON-NLS-1$

            addMessageToConfiguration(existingConfiguration, msg);

            if (_logger.isInfoEnabled())
            {
                _logger.info(msg);
            }
        }

        List<Configuration> nestedConfigurations = newConfiguration.getConfigurations();

        if ((nestedConfigurations != null) &&
            (!nestedConfigurations.isEmpty()))
        {
            String msg =
                "The Shared Resource Processor does not support nested configurations. They will be ignored."; //$NON-NLS-1$

            addMessageToConfiguration(existingConfiguration, msg);

            if (_logger.isInfoEnabled())
            {
                _logger.info(msg.toString());
            }
        }

        PolicySetArtifactsImpl srpArtifacts = new PolicySetArtifactsImpl(policySetId);

        // If the Shared Resource Provider is not set properly in the Governance Agent, do nothing.
        if (_sharedResourceProvider == null)
        {
            if (_logger.isDebugEnabled())
            {
                String message =
                    "The Shared Resource Processor has not been provided a SharedResourceProvider to process configurations. prepareUpdate() has nothing to do."; //$NON-NLS-1$
                _logger.debug(message);
            }

            return srpArtifacts;
        }

        String newConfigurationXML = newConfiguration.getConfigurationXML();

        if ((newConfigurationXML != null) &&
            (newConfigurationXML.trim().length() != 0))
        {
            prs = GovernanceAgentImpl.getInstance().getPolicyRuntimeStore();

            List<EnforcedConfiguration> enforcedConfigurations = null;

            try
            {
                enforcedConfigurations =
                    prs.getEnforcedConfigurations(policySetId,
                                                  policyId,
                                                  null,
                                                  configurationId,
                                                  null,
                                                  null,
                                                  null,
                                                  null,
                                                  null);
            }
            catch (GovernanceAgentException e)
            {
                throw new PolicySetException(e);
            }

            if (((enforcedConfigurations == null) || (enforcedConfigurations.isEmpty())) &&
                (_logger.isTraceEnabled()))
            {
                _logger.trace(new StringBuilder().append("There are no enforced configurations for the Shared Resource Processor Configuration. Update Configuration was called, but delete followed by add was expected. Configuration Id: ").append(configurationId).append(", Policy Id: ").append(policyId).append(", Policy Set Id: ").append(policySetId).toString()); //$NON-NLS-1$ //$NON-NLS-2$
            }

            // A pending entry is created even though an update records no removed ids. This lets
            // commit reach commitSharedResources for the policy set, because commit returns early
            // when no entry exists.
            PendingTransactionArtifacts pendingTransactionArtifacts = _pendingTransactions.get(policySetId);

            if (pendingTransactionArtifacts == null)
            {
                pendingTransactionArtifacts = new PendingTransactionArtifacts(policySetId);
                _pendingTransactions.put(policySetId, pendingTransactionArtifacts);
            }
            // The staged shared resource is created before the enforced configuration is looked
            // up. When processing fails, rollback discards both the staged resource and this
            // policy set's pending removals.
            try
            {
                processSharedResourceConfiguration(configurationId,
                                                   policyId,
                                                   policySetId,
                                                   distributorId,
                                                   newConfigurationXML);

                // When the store returns null or an empty list, as the trace above reports, the
                // update fails through the handler below so that the shared resource staged just
                // above is rolled back.
                if ((enforcedConfigurations == null) || enforcedConfigurations.isEmpty())
                {
                    throw new GovernanceAgentException("The Shared Resource Processor found no enforced configuration to update"); //$NON-NLS-1$
                }

                EnforcedConfiguration enforcedConfiguration = enforcedConfigurations.get(0);

                enforcedConfiguration.setConfigurationId(newConfiguration.getConfigurationId());
                enforcedConfiguration.setConfigurationProcessorNamespace(newConfiguration.getConfigurationProcessorNamespace());
                enforcedConfiguration.setConfigurationProcessorName(newConfiguration.getConfigurationProcessorName());
                enforcedConfiguration.setConfigurationType(CONFIGURATION_PROCESSOR_TYPE_SR);
                enforcedConfiguration.setPolicyId(policyId);
                enforcedConfiguration.setPolicySetId(policySetId);
                enforcedConfiguration.setDistributorId(distributorId);
                enforcedConfiguration.setConfigurationType(newConfiguration.getConfigurationType());
                enforcedConfiguration.setConfigurationXML(newConfigurationXML);

                srpArtifacts.addUpdatedEnforcedConfiguration(enforcedConfiguration);

                existingConfiguration.setStatus(StatusEnum.ENFORCED.toString());

                return srpArtifacts;
            }
            catch (GovernanceAgentException gae)
            {
                // Set the configuration status to failed.
                // Set the description to the exception message.
                String message = gae.getMessage();

                existingConfiguration.setMessage(message);
                existingConfiguration.setStatus(StatusEnum.FAILED.toString());

                rollback(policySetId);

                PolicySetException pse =
                    new PolicySetException(new StringBuilder().append(message).append(". Configuration Id: ").append(configurationId).toString()); //$NON-NLS-1$

                pse.setPolicySetArtifacts(srpArtifacts);

                throw pse;
            }
        }
        else
        {
            // The configuration XML is empty, not usable, so throw an exception
            existingConfiguration.setStatus(StatusEnum.FAILED.toString());

            String msg = "The Shared Resource Processor did not receive a configuration XML."; //$NON-NLS-1$

            addMessageToConfiguration(existingConfiguration, msg.toString());

            if (_logger.isErrorEnabled())
            {
                _logger.error(msg.toString());
            }

            throw new PolicySetException(msg);
        }
    }

    /**
     * This method is called when the changes prepared using one of the {@code prepareAdd()}, {@code prepareUpdate()}
     * or {@code prepareDelete()} methods is to be committed because all changes have been successfully prepared for all
     * Processors for the Policy Set being manipulated.
     * 
     * @param policySetId The Id of the Policy Set whose changes will be committed.
     */
    @SuppressWarnings("nls")
    public synchronized void commit(String policySetId)
    {
        PendingTransactionArtifacts pendingTransactionArtifacts = _pendingTransactions.get(policySetId);

        if (pendingTransactionArtifacts == null)
        {
            if (_logger.isTraceEnabled())
            {
                _logger.trace(new StringBuilder().append("Configuration Processor '").append(getName()).append("' received instructions to commit the transaction for Policy Set Id: ").append(policySetId).append(" but did not find any pending changes.").toString()); //$NON-NLS-1$ //$NON-NLS-2$
            }

            return;
        }

        // Commit the removals from the GovernanceAgentCache
        Set<String> removedConfigurationIds = pendingTransactionArtifacts.getRemovedConfigurationIds();

        // Removals are applied to the revision cache only on commit. A rollback keeps the ids
        // cached, so a rolled-back delete still blocks a re-add.
        if ((removedConfigurationIds != null) &&
            (!removedConfigurationIds.isEmpty()))
        {
            for (String configurationName : removedConfigurationIds)
            {
                GovernanceAgentCache.getInstance().removeFromConfigurationRevisionNumberMap(configurationName);
            }

            if (_logger.isDebugEnabled())
            {
                _logger.debug(new StringBuilder().append("Committed changes to the Agent's Configuration Revision cache for Policy Set Id: ").append(policySetId).append(". Removed Configurations: ").append(removedConfigurationIds.size()).append(". Configuration Processor ").append(getName()).toString()); //$NON-NLS-1$
            }
        }

        SharedResourceManager.getInstance().commitSharedResources(policySetId);

        // The entry is removed after committing, so a second commit for the same id finds nothing
        // and only logs a trace message.
        pendingTransactionArtifacts.clear();
        _pendingTransactions.remove(policySetId);
    }

    /**
     * This method is called when the changes prepared using one of the {@code prepareAdd()}, {@code prepareUpdate()}
     * or {@code prepareDelete()} methods is to be rolled back by the {@code PolicyManager} because one or more changes
     * to a Configuration Processor have not been successfully prepared.
     * 
     * @param policySetId The Id of the Policy Set whose changes will be rolled back.
     */
    @SuppressWarnings("nls")
    public synchronized void rollback(String policySetId)
    {
        PendingTransactionArtifacts pendingTransactionArtifacts = _pendingTransactions.get(policySetId);

        if (pendingTransactionArtifacts == null)
        {
            if (_logger.isTraceEnabled())
            {
                _logger.trace(new StringBuilder().append("Configuration Processor '").append(getName()).append("' received instructions to rollback the transaction for Policy Set Id: ").append(policySetId).append(" but did not find any pending changes.").toString()); //$NON-NLS-1$ //$NON-NLS-2$
            }

            return;
        }

        // The staged shared resources are discarded here. Revision numbers cached by prepareAdd
        // are removed; those cached by prepareUpdate are not restored.
        SharedResourceManager.getInstance().rollbackSharedResources(policySetId);

        for (String configurationId : pendingTransactionArtifacts.getAddedConfigurationIds())
        {
            GovernanceAgentCache.getInstance().removeFromConfigurationRevisionNumberMap(configurationId);
        }

        pendingTransactionArtifacts.clear();
        _pendingTransactions.remove(policySetId);
    }

    public ConfigurationProcessor getConfigurationProcessor(QName configurationProcessorName)
    {
        throw new UnsupportedOperationException("The Shared Resource Processor does not support this method: getConfigurationProcessor(QName configurationProcessorName)"); //$NON-NLS-1$
    }

    public synchronized void registerConfigurationProcessor(ConfigurationProcessor configurationProcessor)
    {
        throw new UnsupportedOperationException("The Shared Resource Processor does not support this method: registerConfigurationProcessor(ConfigurationProcessor configurationProcessor)"); //$NON-NLS-1$
    }

    public synchronized void unregisterConfigurationProcessor(QName configurationProcessorName)
    {
        throw new UnsupportedOperationException("The Shared Resource Processor does not support this method: unregisterConfigurationProcessor(QName configurationProcessorName)"); //$NON-NLS-1$
    }

    /**
     * This method represents the work done by the Shared Resource Processor when its configuration XML is processed.
     * 
     * @param configurationId The unique identifier of the configuration whose XML will be processed.
     * @param policyId The unique identifier of the policy to which this configuration belongs.
     * @param policySetId The unique identifier of the policy set to which the policy containing this configuration
     *            belongs.
     * @param distributorId The Id of the distributor for which this configuration applies.
     * @param configurationXML The opaque XML provided by the configuration designer that is to be processed by the
     *            selected Configuration Processor.
     * @throws GovernanceAgentException This exception is thrown if an error occurs while processing the configuration.
     */
    private void  processSharedResourceConfiguration(String configurationId,
                                                     String policyId,
                                                     String policySetId,
                                                     String distributorId,
                                                     String configurationXML)
        throws GovernanceAgentException
    {
        if (_logger.isDebugEnabled())
        {
            _logger.debug(new StringBuilder().append("The Shared Resource Processor has received this configuration XML to process: ").append(configurationXML).append(". Policy Set Id: ").append(policySetId).append(", Policy Id: ").append(policyId).append(", Configuration Id: ").append(configurationId).append(", Distributor Id: ").append(distributorId).toString()); //$NON-NLS-1$ //$NON-NLS-2$
        }

        // If the Shared Resource Provider is not set properly in the Governance Agent, do nothing.
        if (_sharedResourceProvider == null)
        {
            if (_logger.isDebugEnabled())
            {
                String message =
                    "The Shared Resource Processor has not been provided a SharedResourceProvider to process configurations. There is nothing to do."; //$NON-NLS-1$
                _logger.debug(message);
            }

            return;
        }

        Map<String, String> properties = extractProperties(configurationXML);

        // The name is required, and it is also the key later used by prepareDeleteSharedResource.
        // Without it the resource could not be found again for deletion.
        String resourceName = properties.get("com.tibco.governance.sharedresource.name"); //$NON-NLS-1$

        if (resourceName == null)
        {
            String message =
                "Shared Resource Processor is unable to create a Shared Resource because the configuration XML does not specify the Resource Name property com.tibco.governance.sharedresource.name"; //$NON-NLS-1$

            throw new GovernanceAgentException(message);
        }

        String resourceType = properties.get("com.tibco.governance.sharedresource.type"); //$NON-NLS-1$

        if (resourceType == null)
        {
            String message =
                "Shared Resource Processor is unable to create a Shared Resource because the configuration XML does not specify the Resource Type property com.tibco.governance.sharedresource.type"; //$NON-NLS-1$

            throw new GovernanceAgentException(message);
        }

        // Convert the Type property from a String to a QName
        QName resourceTypeQName = QName.valueOf(resourceType);
        String resourceTypeName = resourceTypeQName.getLocalPart();

        // Pass all the properties on to the SharedResourceManager to create the resource
        Map<String, String> sharedResourceProperties = properties;

        // When the configuration carries a Security Server object id, the JSON configuration found in the
        // properties is turned into the set of properties passed on to the SharedResourceProvider.
        String objectId = properties.get(SHARED_RESOURCE_PROPERTY_OBJECTID);

        // If the SRP found a SS Object Id, then get the JSON configuration and process it into the set of properties.
        if (objectId != null)
        {
            String configurationJson = properties.get(SHARED_RESOURCE_PROPERTY_JSON);

            if (_logger.isDebugEnabled())
            {
                _logger.debug(new StringBuilder().append("Shared Resource Processor has received a JSON configuration. Object Id: ").append(objectId).append(", JSON configuration: ").append(configurationJson).toString()); //$NON-NLS-1$ //$NON-NLS-2$
            }

            try
            {
                // The JSON-derived map replaces the original properties entirely, so keys present
                // only in the configuration text are not passed to the provider. The resource name
                // is copied back because later lookups depend on it and the JSON map may not carry
                // it.
                sharedResourceProperties = SecurityServerUtils.processObjectClosure(objectId, null, configurationJson);
                
                sharedResourceProperties.put("com.tibco.governance.sharedresource.name", resourceName); //$NON-NLS-1$
                
                if (_logger.isDebugEnabled())
                {
                    _logger.debug(new StringBuilder().append("Shared Resource Processor has processed properties from the JSON configuration: ").append(sharedResourceProperties).toString()); //$NON-NLS-1$
                }
            }
            catch (Exception e)
            {
                throw new GovernanceAgentException("Shared Resource Processor caught an exception converting JSON configuration to a bag of properties. ", e); //$NON-NLS-1$
            }
        }

        // Need to make sure that the derived Resource Type Name is available in the properties bag.
        sharedResourceProperties.put("com.tibco.governance.sharedresource.type", resourceTypeName); //$NON-NLS-1$

        try
        {
            Object resourceObject = _sharedResourceProvider.getSharedResource(sharedResourceProperties);

            // The resource is only staged under the policy set id here. It becomes visible after
            // commitSharedResources or is dropped by rollbackSharedResources.
            SharedResourceManager.getInstance().prepareSetSharedResource(policySetId, resourceName, resourceObject);
        }
        catch (ActionException e)
        {
            throw new GovernanceAgentException(new StringBuilder().append("Shared Resource Processor caught an exception from Shared Resource Manager. ").append(e.getMessage()).toString(), e); //$NON-NLS-1$
        }
    }

    /**
     * Extract all the name-value pairs from the configuration XML and return the resulting Map of property names to
     * property values.
     * 
     * @return The Map of property names to their associated values.
     * @throws GovernanceAgentException
     */
    @SuppressWarnings({ "nls" })
    private Map<String, String> extractProperties(String configurationXML)
        throws GovernanceAgentException
    {
        Map<String, String> returnProperties = new HashMap<String, String>();

        if ((configurationXML != null) &&
            (configurationXML.trim().length() != 0))
        {
            // The XML is parsed as java.util.Properties text (key=value lines, # comments,
            // backslash escapes), not as XML markup. getBytes() uses the platform default charset
            // while Properties.load(InputStream) reads ISO-8859-1, so characters outside Latin-1
            // can change between the two steps.
            InputStream is = new ByteArrayInputStream(configurationXML.getBytes());

            Properties properties = new Properties();
            
            try
            {
                properties.load(is);
            }
            catch (IOException e)
            {
                String message = new StringBuilder().append("The Shared Resource Processor encountered a problem loading the configuration properties. Message: ").append(e.getMessage()).toString(); //$NON-NLS-1$
                
                if(_logger.isErrorEnabled()) {
                    _logger.error(new StringBuilder().append(message).append(", Configuration: \r\n").append(configurationXML).toString(), e);
                }

                throw new GovernanceAgentException(message, e);
            }

            Set<Object> keys = properties.keySet();

            for (Object key : keys)
            {
                Object value = properties.get(key);
                // The casts hold because Properties.load always stores String keys and values. A
                // duplicate key in the text keeps its last value.
                returnProperties.put((String) key, (String)value);
            }

            return returnProperties;
        }
        else
        {
            if (_logger.isInfoEnabled())
            {
                _logger.info("The Shared Resource Processor did not receive a configuration XML. Nothing to do."); //$NON-NLS-1$
            }

            // Empty or null input yields an empty map, never null. Callers then report the missing
            // name property rather than failing on a null map.
            return returnProperties;
        }
    }

    /**
     * Add the given message to the configuration's string of accumulated messages.
     * 
     * @param configuration The configuration to receive the message.
     * @param message They message to be added to the end of the configuration's messages.
     */
    private void addMessageToConfiguration(Configuration configuration,
                                           String message)
    {
        String existingMessage = configuration.getMessage();
        String appendedMessage = appendMessage(existingMessage, message);
        configuration.setMessage(appendedMessage);
    }

    /**
     * Add the given message to an existing string and return the appended message.
     * 
     * @param originalMessage The existing message to which the other message will be appended.
     * @param newMessage The message to be appended to a new line of the original message.
     * @return The original message with the new message appended on a new line.
     */
    @SuppressWarnings("nls")
    private String appendMessage(String originalMessage,
                                 String newMessage)
    {
        // A null or blank new message leaves the original unchanged, which may itself be null.
        if ((newMessage == null) || (newMessage.trim().length() == 0))
        {
            return originalMessage;
        }
        
        if (originalMessage == null)
        {
            originalMessage = "";
        }

        // The CRLF separator is added only when some text already exists, so the first message has
        // no leading line break.
        if (originalMessage.trim().length() > 0)
        {
            originalMessage += "\r\n";
        }

        return originalMessage + newMessage;
    }

    //==========================================================================
    // Private inner classes
    //==========================================================================

    /**
     * This class represents a set of artifacts associated with a particular Policy Set and representing the removed
     * configurations to eventually be committed or eventually be rolled back based on whether the policy set
     * transaction was committed or rolled back.
     */
    private class PendingTransactionArtifacts
    {
        /**
         * The unique identifier of the Policy Set whose Configuration changes are contained in these artifacts.
         */
        private String _policySetId;

        /**
         * The set of identifiers of Configurations that were removed for the policy set indicated by
         * {@code policySetId}.
         */
        private Set<String> _removedConfigurationIds = new HashSet<String>();

        /**
         * The set of identifiers of Configurations that were added for the policy set indicated by
         * {@code policySetId}.
         */
        private Set<String> _addedConfigurationIds = new HashSet<String>();

        /**
         * Constructor.
         */
        @SuppressWarnings("nls")
        public PendingTransactionArtifacts(String policySetId)
        {
            // A null or blank policy set id is rejected here. This is how prepare calls with such
            // ids fail.
            if ((policySetId != null) &&
                (policySetId.trim().length() != 0))
            {
                _policySetId = policySetId;
            }
            else
            {
                throw new IllegalArgumentException("Policy Set Id must not be null or empty in the PendingTransactionArtifacts."); //$NON-NLS-1$
            }
        }

        /**
         * Get the Policy Set Id associated with these pending transaction artifacts.
         * 
         * @return The Policy Set Id.
         */
        public String getPolicySetId()
        {
            return _policySetId;
        }

        /**
         * This method adds the Id of a removed Configuration to the set of Configurations that are pending for removal.
         * 
         * @param configurationId The Id of the removed Configuration to be added.
         */
        public void addRemovedConfigurationId(String configurationId)
        {
            _removedConfigurationIds.add(configurationId);
        }

        /**
         * This method adds the Id of an added Configuration to the set of Configurations that are pending for addition.
         * 
         * @param configurationId The Id of the added Configuration.
         */
        public void addAddedConfigurationId(String configurationId)
        {
            _addedConfigurationIds.add(configurationId);
        }

        /**
         * This method gets the set of Configuration Ids that are pending for addition.
         * 
         * @return The set of Configuration Ids that are pending for addition.
         */
        public Set<String> getAddedConfigurationIds()
        {
            return _addedConfigurationIds;
        }

        /**
         * This method gets the set of Configuration Ids that are to be removed.
         * 
         * @return The set of Configuration Ids that are to be removed.
         */
        public Set<String> getRemovedConfigurationIds()
        {
            // The live set is returned, not a copy. clear() empties it for anyone still holding a
            // reference.
            return _removedConfigurationIds;
        }

        /**
         * Clear the content of this {@code PendingTransactionArtifacts}
         */
        public void clear()
        {
            _removedConfigurationIds.clear();
            _addedConfigurationIds.clear();
        }
    }
}
