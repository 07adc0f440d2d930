/*
 * Acts as the single policy decision point: it maps fully qualified PEP names to registered PEP
 * objects, keeps action configuration processors keyed by QName, and answers enforcement requests
 * by looking up the actions merged for a PEP and governed object and running them in list order
 * through their processors. Action configurations whose processor is not registered yet wait in a
 * pending map until registerActionManager replays them. Policy set changes arrive through
 * prepareAdd, prepareDelete and prepareUpdate, which create actions and edit the merge cache at
 * once but record every change in a per-policy-set PendingTransactionArtifacts entry. commit later
 * installs the actions and pushes fresh action lists to PEPs, while rollback reverses the cache
 * edits and destroys the created actions. initialize must run before anything else, and
 * agentInitializationCompleted builds the merge cache and activates the PEPs that already have
 * actions.
 */
package com.tibco.governance.agent.pdp;

import com.tibco.governance.agent.ConfigurationProcessor;
import com.tibco.governance.agent.GovernanceAgentConstants;
import com.tibco.governance.agent.GovernanceAgentException;
import com.tibco.governance.agent.LogHelper;
import com.tibco.governance.agent.PDPToPEPInterface;
import com.tibco.governance.agent.PolicyDecisionPoint;
import com.tibco.governance.agent.PolicyRuntimeStore;
import com.tibco.governance.agent.PolicySetArtifacts;
import com.tibco.governance.agent.PolicySetException;
import com.tibco.governance.agent.ProcessorContext;
import com.tibco.governance.agent.action.Action;
import com.tibco.governance.agent.action.ActionConfiguration;
import com.tibco.governance.agent.action.ActionConfigurationProcessor;
import com.tibco.governance.agent.action.ActionConfigurationStatus;
import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.ActionInformation;
import com.tibco.governance.agent.action.api.ActionConfigurationImpl;
import com.tibco.governance.agent.core.FullyQualifiedPEP;
import com.tibco.governance.agent.core.GovernanceAgentCache;
import com.tibco.governance.agent.core.GovernanceAgentHelper;
import com.tibco.governance.agent.core.GovernanceAgentImpl;
import com.tibco.governance.agent.core.PolicySetArtifactsImpl;
import com.tibco.governance.agent.event.Event;
import com.tibco.governance.agent.event.EventManager;
import com.tibco.governance.agent.message.PAMessageBundle;
import com.tibco.governance.agent.model.prs.ActionToExecute;
import com.tibco.governance.agent.model.prs.Configuration;
import com.tibco.governance.agent.model.prs.ConfigurationStatus;
import com.tibco.governance.agent.model.prs.EnforcedConfiguration;
import com.tibco.governance.agent.model.prs.ExecutionLocation;
import com.tibco.governance.agent.model.prs.GovernedObject;
import com.tibco.governance.agent.model.prs.NameValuePair;
import com.tibco.governance.agent.model.prs.Persistable;
import com.tibco.governance.agent.model.prs.PrsFactory;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.tns.xsd.governance.x2011.StatusEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import org.slf4j.Logger;

/**
 * Core Policy Decision Point Service Implementation.
 */
public class PolicyDecisionPointImpl implements PolicyDecisionPoint {

	private Logger _logger;
	/**
	 * Created eagerly during class initialization and the constructor is private, so getInstance
	 * hands every caller this same object; its maps stay null until initialize runs.
	 */
	private static PolicyDecisionPointImpl _singleton = new PolicyDecisionPointImpl();
	private static final QName NAME = GovernanceAgentConstants.POLICY_DECISION_POINT_ID;
	/**
	 * Keyed by the string that FullyQualifiedPEP.getFullyQualifiedPEPName builds from PEH
	 * namespace, PEH local name, section and PEP name. A PEP object that reports several PEP names
	 * is stored once under each of those keys.
	 */
	private Map<String, Set<PDPToPEPInterface>> _registeredPEPs;
	/**
	 * Registered processors keyed by the QName their getName returns. A lookup miss means "not
	 * registered", and each caller reacts differently: queueing, failing the configuration,
	 * throwing, or dropping pending entries.
	 */
	private Map<QName, ActionConfigurationProcessor> _configurationProcessorMap;
	/**
	 * Action configurations that named a processor not registered at the time, grouped by that
	 * processor's QName, so registerActionManager can create their actions once it arrives.
	 */
	private Map<QName, List<ActionConfigurationImpl>> _pendingActionConfigMap;
	/**
	 * Built only in agentInitializationCompleted; enforcement lookups, commit and the prepare
	 * methods all read it, so they rely on that call having happened first.
	 */
	private MergeDataCache _mergeDataCache;
	/**
	 * One entry per policy set that has uncommitted changes; an entry is created lazily by the
	 * prepare methods or addToMergeCache and removed by commit or rollback.
	 */
	private Map<String, PendingTransactionArtifacts> _pendingTransactions = null;
	// whether the PDP initialization has been completed
	private boolean _pdpInitializationCompleted = false;

	/**
	 * Private constructor.
	 */
	private PolicyDecisionPointImpl() {
		_logger = LogHelper.getLogger("com.tibco.amx.governance.pa.pdp.PolicyDecisionPointImpl");
	}

	/**
	 * Returns the eagerly created instance, so no lazy creation or locking is needed here.
	 */
	public static PolicyDecisionPointImpl getInstance() {
		return _singleton;
	}

	/**
	 * {@inheritDoc}
	 */
	public synchronized void initialize() {
		// Replaces every map with a new empty one, discarding whatever an earlier lifecycle left
		// behind; the merge cache is not touched here and is rebuilt by
		// agentInitializationCompleted.
		_registeredPEPs = Collections.synchronizedMap((new HashMap<String, Set<PDPToPEPInterface>>()));
		_configurationProcessorMap = new HashMap<QName, ActionConfigurationProcessor>();
		_pendingActionConfigMap = Collections.synchronizedMap(new HashMap<QName, List<ActionConfigurationImpl>>());
		// Wrapped as synchronized maps because enforcement and registration calls may touch them
		// from different threads.
		_pendingTransactions = Collections.synchronizedMap(new HashMap<String, PendingTransactionArtifacts>());
		// Reset so that registerPEP queues PEPs without activating them until
		// agentInitializationCompleted has loaded the actions.
		_pdpInitializationCompleted = false;
	}

	/**
	 * {@inheritDoc}
	 */
	public synchronized void destroy() {
		if (_logger.isInfoEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(
					PAMessageBundle.OGS_GA_INFO_PDP_SHUTDOWN_INITIATED);
			_logger.info(msg.getLocalizedMessage());
		}

		if (_logger.isInfoEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(
					PAMessageBundle.OGS_GA_INFO_CLEANUP_PDP_DATA);
			_logger.info(msg.getLocalizedMessage());
			msg = new LocalizedMessage(
					PAMessageBundle.OGS_GA_INFO_CLEAR_REGISTERED_ACTION_MANAGERS);
			_logger.info(msg.getLocalizedMessage());
		}

		// The pending action and transaction maps are cleared and then set to null, so initialize
		// must run again before any method that reads them; the processor and PEP maps below are
		// only emptied.
		clearPendingActionsCacheMap();
		clearPendingTransactions();
		// Emptied in place, so later lookups simply miss rather than fail on a null map.
		_configurationProcessorMap.clear();
		_registeredPEPs.clear();

		if (_logger.isInfoEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(
					PAMessageBundle.OGS_GA_INFO_PDP_SHUTDOWN_COMPLETE);
			_logger.info(msg.getLocalizedMessage());
		}
	}
	
	private void clearPendingTransactions() {
		// Each artifacts entry is emptied first so that references it holds to actions and
		// configurations are released along with the map entry.
		if (_pendingTransactions != null && _pendingTransactions.size() > 0) {
			Set<String> policySetIds = _pendingTransactions.keySet();
			for (String policySetId : policySetIds) {
				PendingTransactionArtifacts artifacts = _pendingTransactions.get(policySetId);
				artifacts.clear();
			}
			_pendingTransactions.clear();
		}
		// Set to null even when the map was already empty, which is why initialize has to precede
		// any new transaction.
		_pendingTransactions = null;
	}
	
	private void clearPendingActionsCacheMap() {
		if (_logger.isDebugEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(
					PAMessageBundle.OGS_GA_INFO_CLEAR_PENDING_ACTIONS_MAP);
			_logger.debug(msg.getLocalizedMessage());
		}
		// Each queued list is emptied before the map itself is cleared and then dropped.
		if (_pendingActionConfigMap != null && _pendingActionConfigMap.size() > 0) {
			Set<QName> implIdSet = _pendingActionConfigMap.keySet();
			for (QName implId : implIdSet) {
				_pendingActionConfigMap.get(implId).clear();
			}
			_pendingActionConfigMap.clear();
		}
		_pendingActionConfigMap = null;
	}

	/**
	 * {@inheritDoc}
	 */
	public synchronized void registerActionManager(ActionConfigurationProcessor actionManager) throws GovernanceAgentException {
		// Registering a processor whose name is already present replaces the earlier one, because
		// the map put overwrites the entry.
		QName actionQName = actionManager.getName();
		
		if (_logger.isInfoEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(
					PAMessageBundle.OGS_GA_INFO_ACTION_MANAGER_REGISTERED_WITH_PDP, 
					new Object[]{actionQName});
			_logger.info(msg.getLocalizedMessage());
		}
		
		// Stored before the replay so that any call made during or after it finds the processor
		// under its name.
		this._configurationProcessorMap.put(actionQName, actionManager);
		//check if there are any pending action to be added for this
		//implementation
		List<ActionConfigurationImpl> actionConfigs = _pendingActionConfigMap.get(actionQName);
		if (actionConfigs != null) {
			for(ActionConfigurationImpl actionConfigImpl : actionConfigs) {
				ActionConfigurationStatus status =
					this.addActionConfiguration(actionConfigImpl, actionManager);
				if (_logger.isDebugEnabled()) {
					LocalizedMessage msg = new LocalizedMessage(
							PAMessageBundle.OGS_GA_DEBUG_ADD_ACTION_CONFIGURATION_RESULT, 
							new Object[]{actionConfigImpl.getActionId(), actionQName, status.toString()});
					_logger.debug(msg.getLocalizedMessage());
				}
			}
		}
		
		//announce the registration of the action manager
		Event event = new Event(
				"ComponentLifecycle",
				"ComponentRegistered",
				actionQName);
		EventManager.getInstance().registerEvent(event);
	}

	/**
	 * {@inheritDoc}
	 */
	public synchronized void unregisterActionManager(ActionConfigurationProcessor actionManager) throws GovernanceAgentException {
		// Only the map entry is removed: actions the processor already holds, queued
		// configurations and merge cache entries stay, and enforcePolicies then throws for any
		// action that names this processor.
		QName actionQName = actionManager.getName();
		String actionManagerId = actionQName.toString();
		
		if (_logger.isInfoEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(
					PAMessageBundle.OGS_GA_INFO_ACTION_MANAGER_UNREGISTERED_WITH_PDP, 
					new Object[]{actionManagerId});
			_logger.info(msg.getLocalizedMessage());
		}
		
		_configurationProcessorMap.remove(actionQName);
	}

	/**
	 * Add Action Configuration to the PDP cache.
	 * @param actionId
	 * @param configProcessorName
	 * @param policyXML
	 * @return status of addition of the action implementation
	 * @throws GovernanceAgentException
	 */
	private ActionConfigurationStatus addActionConfiguration(
			String actionId, 
			String policyId, 
			String policySetId, 
			String distributorId, 
			String policyXML, 
			QName configProcessorName,
			ActionConfiguration.StartMode startMode) throws GovernanceAgentException {
		// Used when actions are restored from the runtime store: it builds an
		// ActionConfigurationImpl from the stored fields and returns AwaitingActionDeployment when
		// the processor is missing; otherwise it creates and adds the action at once.
		if (_logger.isDebugEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(
					PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, 
					new Object[]{"addActionConfiguration(actionId, implementationId, policyXML)"});
			_logger.debug(msg.getLocalizedMessage());
			_logger.debug("PolicyDecisionPointImpl.addActionConfiguration: Action Id: " + 
					actionId + ", Implementation Id: " + configProcessorName +
					", Policy XML: \n" + policyXML);
		}
		
		ActionConfigurationImpl actionConfigImpl = new ActionConfigurationImpl(actionId);
		actionConfigImpl.setPolicyId(policyId);
		actionConfigImpl.setPolicySetId(policySetId);
		actionConfigImpl.setDistributorId(distributorId);
		actionConfigImpl.setStartMode(startMode);
		actionConfigImpl.setPolicyXML(policyXML);
		
		ActionConfigurationProcessor actionManager = 
				this._configurationProcessorMap.get(configProcessorName);
		
		// With no processor registered the configuration is queued rather than failed, so startup
		// order between the agent and processors does not lose persisted actions.
		if (actionManager == null) {
			this.addToPendingActionConfigurationMap(actionConfigImpl, configProcessorName);
			if (_logger.isInfoEnabled()) {
				LocalizedMessage msg = new LocalizedMessage(
						PAMessageBundle.OGS_GA_INFO_PDP_AWAITING_ACTION_MANAGER_DEPLOYMENT, 
						new Object[]{configProcessorName});
				_logger.info(msg.getLocalizedMessage());
			}
			return ActionConfigurationStatus.AwaitingActionDeployment;
		}
		
		// The status returned here is either ActionInitializationSuccess or an exception from the
		// helper, since the helper has no other outcome.
		ActionConfigurationStatus status = addActionConfiguration(actionConfigImpl, actionManager);
		if (_logger.isDebugEnabled()) {
			_logger.debug("PolicyDecisionPointImpl.addActionConfiguration: Action Id: " + 
					actionId + ", returning Status: " + status);
		}
		return status;
	}

	/**
	 * Helper Method to add action configuration into the PDP cache.
	 * @param actionConfigImpl
	 * @param actionManager
	 * @return Action Configuration status
	 * @throws GovernanceAgentException
	 */
	private ActionConfigurationStatus addActionConfiguration(
			ActionConfigurationImpl actionConfigImpl,
			ActionConfigurationProcessor actionManager)
			throws GovernanceAgentException {
		// Creates the action and registers it with the processor under its action id in one step,
		// unlike the prepare methods, which create now and add only at commit.
		if (_logger.isDebugEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(
					PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, 
					new Object[]{"addActionConfiguration(actionId, implementationId, policyXML, actionManager)"});
			_logger.debug(msg.getLocalizedMessage());
		}
		
		try {
			// A failure in either createAction or addAction is wrapped as a
			// GovernanceAgentException carrying the add-action error code, so callers see one
			// exception type.
			Action action = actionManager.createAction(actionConfigImpl);
			actionManager.addAction(actionConfigImpl.getActionId(), action);
		}
		catch (ActionException ae) {
			if (_logger.isErrorEnabled()) {
				LocalizedMessage msg = new LocalizedMessage(
						PAMessageBundle.OGS_GA_ERROR_ADD_ACTION_IN_ACTION_MANAGER_FAILED, 
						new Object[]{actionConfigImpl.getActionId(), 
						             actionManager.getName(), 
						             actionConfigImpl.getPolicyXML(),
						             ae.getLocalizedMessage()});
				_logger.error(msg.getLocalizedMessage());
			}
			GovernanceAgentException pdpe = 
				new GovernanceAgentException(ae.getLocalizedMessage(), ae);
			pdpe.setMessageCode(Integer.toString(PAMessageBundle.OGS_GA_ERROR_ADD_ACTION_IN_ACTION_MANAGER_FAILED.getErrorCode()));
			throw pdpe;
		}
		return ActionConfigurationStatus.ActionInitializationSuccess;
	}
	
	/**
	 * Add Action Configuration to Map of Pending Action Configuration implementations.
	 * Action Configurations that exist on an Action Manager that has not been
	 * registered with this processor are maintained in memory
	 * until the Action Manager registers.
	 * @param actionConfigImpl
	 * @param configProcessorName
	 */
	private void addToPendingActionConfigurationMap(
			ActionConfigurationImpl actionConfigImpl,
			QName configProcessorName) {
		// Queues a configuration for a processor that has not registered yet;
		// registerActionManager reads this list back.
		if (_logger.isDebugEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(
					PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, 
					new Object[]{"addToPendingActionConfigurationMap()"});
			_logger.debug(msg.getLocalizedMessage());

			_logger.debug("PolicyDecisionPointImpl.addToPendingActionConfigurationMap(): ActionId: " + 
					actionConfigImpl.getActionId() + ", Action Configuration Processor: " + configProcessorName);
		}
		
		// The list is created on first use for each processor name as a synchronized LinkedList,
		// and nothing checks for an existing entry with the same action id, so queueing one id
		// twice replays it twice.
		List<ActionConfigurationImpl> actionConfigs = _pendingActionConfigMap.get(configProcessorName);
		
		if (actionConfigs == null) {
			actionConfigs = Collections.synchronizedList(new LinkedList<ActionConfigurationImpl>());
			_pendingActionConfigMap.put(configProcessorName, actionConfigs);
		}
		
		actionConfigs.add(actionConfigImpl);
	}

	/**
	 * Remove Action implementation from PDP cache.
	 * @param actionId
	 * @throws GovernanceAgentException
	 */
	private void removeActionConfiguration(
			String actionId, 
			QName configProcessorName) throws GovernanceAgentException {
		if (_logger.isDebugEnabled()) {
			_logger.debug("Removing Action Configuration.  ActionId: " + 
					actionId + ", Configuration Processor Name: " + configProcessorName);
		}

		// A null processor name means there is nothing to look up, so the call ends quietly rather
		// than failing.
		if (configProcessorName == null) {
			if (_logger.isDebugEnabled()) {
				_logger.debug("removeActionConfiguration() has nothing to do since the Configuration Processor Name is null.");
			}
			return;
		}
		
		ActionConfigurationProcessor actionMgr = 
				_configurationProcessorMap.get(configProcessorName);
		// An unregistered processor holds no created actions, so only a queued pending entry for
		// this id is dropped. The call returns without error.
		if (actionMgr == null) {
			// The explicit synchronized block is needed because iterating a
			// Collections.synchronizedList is not covered by its internal lock; every queued entry
			// with a matching action id is removed, not just the first.
			List<ActionConfigurationImpl> pendingConfigs = _pendingActionConfigMap.get(configProcessorName);
			if (pendingConfigs != null) {
				synchronized (pendingConfigs) {
					for (Iterator<ActionConfigurationImpl> i = pendingConfigs.iterator(); i.hasNext(); ) {
						if (actionId.equals(i.next().getActionId())) {
							i.remove();
						}
					}
				}
			}
			if (_logger.isDebugEnabled()) {
				_logger.debug("The Action Configuration Processor is not registered yet, " +
						"so the action configuration will not be removed from the cache. " +
						"This will not affect policy enforcement. " +
						"The cache will be cleared on the next restart of the agent. Configuration Processor Name: " + 
						configProcessorName);
			}
			return;
		}
		
		try {
			// A registered processor removes its own action; a failure is logged only at debug
			// level and rethrown with the remove-action error code, and commit catches it.
			actionMgr.removeAction(actionId);
		}
		catch(ActionException e) {
			if (_logger.isDebugEnabled()) {
				LocalizedMessage msg = new LocalizedMessage(
						PAMessageBundle.OGS_GA_ERROR_REMOVE_ACTION_FROM_ACTION_MANAGER_FAILED, 
						new Object[]{actionId, 
						             configProcessorName, 
						             e.getLocalizedMessage()});
				_logger.debug(msg.getLocalizedMessage());
			}
			GovernanceAgentException pdpe = 
				new GovernanceAgentException(e.getLocalizedMessage(), e);
			pdpe.setMessageCode(Integer.toString(PAMessageBundle.OGS_GA_ERROR_REMOVE_ACTION_FROM_ACTION_MANAGER_FAILED.getErrorCode()));
			throw pdpe;
		}
	}

	/**
	 * Set Actions to execute for a PEP of a governed object.
	 * @param peh - Policy enforcement host name
	 * @param pehSection - Section in the PEH
	 * @param pep - Policy enforcement point
	 * @param governedObject - Governed object name
	 * @param actionsList - List of Action Information
	 */
	private void setActionsToExecute(QName peh, String pehSection, String pep,
			String governedObject, List<ActionInformation> actionsList) {
		// Builds the key that _registeredPEPs and the merge cache share. A null pepSet means no
		// PEP object is registered for that key; the cache is still updated and only the notices
		// are skipped.
		String fqPEPName = FullyQualifiedPEP.getFullyQualifiedPEPName(
				peh.getNamespaceURI(),
				peh.getLocalPart(), pehSection, pep);
		if (_logger.isDebugEnabled()) {
			_logger.debug("PolicyDecisionPointImpl.setActionsToExecute(): Fully Qualified PEP Name: " + fqPEPName + 
					", Governed Object Name: " + governedObject + 
					", Number of Actions: " + (actionsList == null ? "null" : actionsList.size()));
		}
		Set<PDPToPEPInterface> pepSet = this._registeredPEPs.get(fqPEPName);
		// A null or empty list removes every action for this PEP and governed object. The boolean
		// from removeActionsToExecute decides whether the registered PEP objects get a
		// deactivation notice.
		if ((actionsList == null) || (actionsList.size() == 0)) {
			if (_logger.isDebugEnabled()) {
				_logger.debug("PolicyDecisionPointImpl.setActionsToExecute(): Actions List is empty, " +
						"so all actions are being removed for the Governed Object.");
			}
			boolean deactivatePEP = this._mergeDataCache.removeActionsToExecute(fqPEPName, governedObject);
			if (deactivatePEP && (pepSet != null)) {
				// send deactivation notices to registered PEPs.
				if (_logger.isDebugEnabled()) {
					_logger.debug("PolicyDecisionPointImpl.setActionsToExecute(): Sending Deactivation notice to " + 
							pepSet.size() + " PEP Objects associated with PEP Name " + pep);
				}
				for (PDPToPEPInterface pepObject : pepSet) {
					if (_logger.isDebugEnabled()) {
						_logger.debug("PolicyDecisionPointImpl.setActionsToExecute(): Deactivating PEP with " +
								"PEH Name: " + pepObject.getPEHName() + ", PEH Section Name: " + 
								pepObject.getPEHSectionName());
					}
					// Each PEP object receives the short PEP name, not the fully qualified key;
					// for example, two objects registered under one key both get
					// deactivatePEP(pep).
					pepObject.deactivatePEP(pep);
				}
			}
		} else {
			if (_logger.isDebugEnabled()) {
				_logger.debug("PolicyDecisionPointImpl.setActionsToExecute(): " + 
						actionsList.size() + " Actions being set for PEP: " + fqPEPName 
						+ ", Governed Object: " + governedObject);
				_logger.debug("PolicyDecisionPointImpl.setActionsToExecute(): New Actions List contents:");
				for (ActionInformation ai : actionsList) {
					_logger.debug("PolicyDecisionPointImpl.setActionsToExecute(): Action Id: " + 
							ai.getActionId() + ", Implementation Id: " + 
							ai.getConfigurationProcessorName());
				}
			}
			// Otherwise the new list replaces the cached one, and when setActionsToExecute returns
			// true every PEP object registered under the key receives activatePEP with the short
			// PEP name.
			boolean activatePEP = this._mergeDataCache.setActionsToExecute(
					fqPEPName, governedObject, actionsList);
			if (activatePEP && (pepSet != null)) {
				//send activation notices to registered PEPs
				if (_logger.isDebugEnabled()) {
					_logger.debug("PolicyDecisionPointImpl.setActionsToExecute(): Sending Activation notice to " + 
							pepSet.size() + " registered PEP Objects associated with PEP Name " + pep);
				}
				for (PDPToPEPInterface pepObject : pepSet) {
					if (_logger.isDebugEnabled()) {
						_logger.debug("PolicyDecisionPointImpl.setActionsToExecute(): Activating PEP with " +
								"PEH Name: " + pepObject.getPEHName() + ", PEH Section Name: " + 
								pepObject.getPEHSectionName());
					}
					pepObject.activatePEP(pep);
				}
			}
		}
	}


	/**
	 * {@inheritDoc}
	 */
	public List<ActionInformation> enforcePolicies(ActionContext actionContext) throws GovernanceAgentException {
		// These timestamps are filled only when debug logging is on and serve only the timing log
		// lines; otherwise they stay -1.
		long t1 = -1;
		long t2 = -1;
		long t3 = -1;
		long t4 = -1;
		QName peh = actionContext.getPolicyEnforcementHost();
		String pehSection = actionContext.getPolicyEnforcementHostSection();
		String pep = actionContext.getPolicyEnforcementPoint();
		Map<QName, String> properties = actionContext.getProperties();
		if (_logger.isDebugEnabled()) {
			//time the enforce policies method
			t1 = System.currentTimeMillis();
			_logger.debug("Enforce Policies. PEH: " + peh + 
					", PEH Section: " + pehSection + 
					", PEP: " + pep + 
					", Properties: " + properties);
		}
		//list of the actions that were executed
		List<ActionInformation> executedActionsList = new LinkedList<ActionInformation>();
		// Validation happens inside this lookup, so a context missing the PEH, section, PEP, key
		// list or properties throws before any action runs.
		List<ActionInformation> actionList = 
			this.getActionsToExecute(peh, pehSection, pep, properties);
		
		// A null list (unknown governed object) and an empty list take the same branch, and the
		// method then returns an empty list rather than null.
		if ((actionList != null) && (!actionList.isEmpty())) {
			if (_logger.isDebugEnabled()) {
				_logger.debug("Number of Actions To Execute: " + actionList.size());
			}

			ActionConfigurationProcessor actionMgr = null;
			// Actions run strictly in list order. If a processor is not registered the method
			// throws at that point, so actions earlier in the list have already run, and the
			// exception carries only the message code.
			for(ActionInformation action : actionList) {
				QName actionMgrId = action.getConfigurationProcessorName(); 
				actionMgr = _configurationProcessorMap.get(actionMgrId);
				if (actionMgr == null) {
					LocalizedMessage msg = new LocalizedMessage(
							PAMessageBundle.OGS_GA_ERROR_ACTION_MANAGER_NOT_REGISTERED, 
							new Object[]{actionMgrId});
					if (_logger.isErrorEnabled()) {
						_logger.error(msg.getLocalizedMessage());
					}
					GovernanceAgentException pdpe = 
						new GovernanceAgentException();
					pdpe.setMessageCode(Integer.toString(PAMessageBundle.OGS_GA_ERROR_ACTION_MANAGER_NOT_REGISTERED.getErrorCode()));
					if (_logger.isDebugEnabled()) {
						t2 = System.currentTimeMillis();
						_logger.debug("Action Manager not found. Time spent by PDP enforcing policies (ms): " +
								(t2 - t1)); 
					}
					throw pdpe;
				}
				else {
					if (_logger.isDebugEnabled()) {
						LocalizedMessage msg = new LocalizedMessage(
								PAMessageBundle.OGS_GA_DEBUG_INVOKE_ACTION_TO_EXECUTE, 
								new Object[]{action.getActionId(), 
								             action.getConfigurationProcessorName()});
						_logger.debug(msg.getLocalizedMessage());
					}
				}
				try {
					if (_logger.isDebugEnabled()) {
						t3 = System.currentTimeMillis();
					}
					//invoke the action
					actionMgr.executeAction(action.getActionId(), actionContext);
					// Added only after executeAction returns normally, so the returned list holds
					// exactly the actions that completed.
					executedActionsList.add(action);
					if (_logger.isDebugEnabled()) {
						t4 = System.currentTimeMillis();
						_logger.debug("Time spent in Action '" + actionMgr.getName() + "' (ms): " + (t4 - t3));
					}
					
					// After each successful action the context flags are checked. For a list A, B,
					// C where B records a security exception, the loop stops and the method
					// returns [A, B] without running C.
					if(hasException(actionContext)) {
						break;	
					}
					
				}
				catch(ActionException e) {
					//Did the action throw an interruption exception?
					if (actionContext.getObject(ActionConstants.ACTION_INTERRUPTED) == null) {
						//the action failed without an interruption
						//being requested.
						if (_logger.isErrorEnabled()) {
							LocalizedMessage msg = new LocalizedMessage(
									PAMessageBundle.OGS_GA_ERROR_ACTION_ENFORCEMENT_FAILED, 
									new Object[]{action.getActionId(), 
									             e.getLocalizedMessage()});
							_logger.error(msg.getLocalizedMessage());
						}
						GovernanceAgentException pdpe = 
							new GovernanceAgentException(e.getLocalizedMessage(), e);
						pdpe.setMessageCode(Integer.toString(PAMessageBundle.OGS_GA_ERROR_ACTION_ENFORCEMENT_FAILED.getErrorCode()));
						if (_logger.isDebugEnabled()) {
							t2 = System.currentTimeMillis();
							_logger.debug("Action Exception. Time spent in Action '" + actionMgr.getName() + "' (ms): " + (t2 - t3) + 
									"\r\nAction Exception. Time spent by PDP enforcing policies (ms): " + (t2 - t1));
						}
						throw pdpe;
					}
					else {
						if (_logger.isDebugEnabled()) {
							t4 = System.currentTimeMillis();
							_logger.debug("Action Interrupted. Time spent in Action '" + actionMgr.getName() + "' (ms): " + (t4 - t3));
						}
						//end action executions without throwing
						//an exception.
						break;
					}
				}
			}
			
			if (_logger.isDebugEnabled()) {
				t2 = System.currentTimeMillis();
				_logger.debug("Time spent by PDP enforcing policies (ms): " + (t2 - t1));
			}
			
			
		} else {
			if (_logger.isDebugEnabled()) {
				_logger.debug("Enforce Policies has no actions to execute.");
				t2 = System.currentTimeMillis();
				_logger.debug("Time spent by PDP enforcing policies (ms): " + (t2 - t1));
			}
		}

		//return a list that includes only the actions
		//that were successfully executed.
		return executedActionsList;
	}
	
	/**
	 * Checks if there has been some exception during enforcement
	 * @param actionContext
	 * @return true if there has been an exception, false otherwise
	 */
	private boolean hasException(ActionContext actionContext) {
		// Checks four context keys in a fixed order: interruption, security, action and server
		// exception. The first one set decides the result, and only the three exception kinds are
		// logged at info level.
		if (actionContext.getObject(ActionConstants.ACTION_INTERRUPTED) != null) {
			return true;
		} else if (actionContext.getObject(ActionConstants.SECURITY_EXCEPTION) != null) {
			if (_logger.isInfoEnabled()) {
				LocalizedMessage msg =
						new LocalizedMessage(
								PAMessageBundle.OGS_GA_INFO_PDP_ENFORCE_POLICY_SECURITY_EXCEPTION_ENCOUNTERED,
								new Object[] {
									actionContext.getObject(ActionConstants.SECURITY_EXCEPTION)});
				_logger.info(msg.getLocalizedMessage());
			}
			return true;
		} else if (actionContext.getObject(ActionConstants.ACTION_EXCEPTION) != null) {
			if (_logger.isInfoEnabled()) {
				LocalizedMessage msg =
						new LocalizedMessage(
								PAMessageBundle.OGS_GA_INFO_PDP_ENFORCE_POLICY_ACTION_EXCEPTION_ENCOUNTERED,
								new Object[] {
									actionContext.getObject(ActionConstants.ACTION_EXCEPTION)});
				_logger.info(msg.getLocalizedMessage());
			}
			return true;	
		} else if (actionContext.getObject(ActionConstants.SERVER_EXCEPTION) != null) {
			if (_logger.isInfoEnabled()) {
				LocalizedMessage msg =
						new LocalizedMessage(
								PAMessageBundle.OGS_GA_INFO_PDP_ENFORCE_POLICY_SERVER_EXCEPTION_ENCOUNTERED,
								new Object[] {
									actionContext.getObject(ActionConstants.SERVER_EXCEPTION)});
				_logger.info(msg.getLocalizedMessage());
			}
			return true;	
		}
		return false;
	}

	/*
	 * Helper method to build the governed object name from the governed
	 * object keys found in the properties.
	 */
	private String getGovernedObjectName(
			List<String> goKeysList, 
			QName policyEnforcementHost,
			Map<QName, String> properties,
			String pepKey)
			throws GovernanceAgentException {

		// Joins "key==value" pairs with commas in the order of the PEH key list. For keys [host,
		// port] and properties {host=a, port=80} the result is "host==a,port==80"; an empty key
		// list gives an empty name.
		String governedObjectName = "";
		for (String govObjKey : goKeysList) {

			// Each key is looked up as a QName with no namespace, so callers must put the governed
			// object keys into the properties without a namespace URI.
			QName govObjKeyQName = new QName(null, govObjKey);
			String value = properties.get(govObjKeyQName);
			// A key with no value in the properties fails the whole request, since a partial name
			// would match a different governed object.
			if (value == null) {
				LocalizedMessage msg = new LocalizedMessage(
						PAMessageBundle.OGS_GA_ERROR_INVALID_GOVERNED_OBJECT_KEY_PASSED_IN_CONTEXT, 
						new Object[]{govObjKey, policyEnforcementHost.toString()});
				if (_logger.isErrorEnabled()) {
					_logger.error(msg.getLocalizedMessage());
				}
				GovernanceAgentException pdpe = 
					new GovernanceAgentException(msg.getLocalizedMessage()); 
				pdpe.setMessageCode(Integer.toString(PAMessageBundle.OGS_GA_ERROR_INVALID_GOVERNED_OBJECT_KEY_PASSED_IN_CONTEXT.getErrorCode()));
				throw pdpe;
			}

			//construct the governed object name
			if (governedObjectName.length() > 0) {
				governedObjectName += ",";
			}
			governedObjectName += (govObjKey + "==" + value);
		}
		if (_logger.isTraceEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(
					PAMessageBundle.OGS_GA_DEBUG_CONSTRUCTED_GO_NAME_FROM_GO_KEYS, 
					new Object[]{governedObjectName.toString()});
			_logger.trace(msg.getLocalizedMessage());
		}

		return governedObjectName;
	}

	/**
	 * {@inheritDoc}
	 */
	public List<ActionInformation> getActionsToExecute(QName policyEnforcementHost,
			String policyEnforcementHostSection, String policyEnforcementPoint, 
			Map<QName, String> properties) throws GovernanceAgentException {
		// Fetches the governed object key list for the PEH, validates the context, then looks up
		// the merged actions. It returns null when the merge cache knows no entry for the governed
		// object.
		if (_logger.isDebugEnabled()) {
			_logger.debug("Get Actions to execute. PEH: " + policyEnforcementHost + 
					", PEH Section: " + policyEnforcementHostSection + 
					", PEP: " + policyEnforcementPoint + 
					", Properties: " + properties);
		}
		//get the hierarchical key list
		//goKeysList contains the list of governed object keys for the PEH. 
		List<String> goKeysList = GovernanceAgentCache.getInstance().getGovernedObjKeyList(policyEnforcementHost);
		
		//validate that the data required to enforce policies is present
		this.validatePolicyEnforcementData(
				policyEnforcementHost, 
				policyEnforcementHostSection, 
				policyEnforcementPoint, 
				properties, 
				goKeysList);
		
		//get the actions that need to be executed
		List<ActionInformation> actionInfoList = 
				this.getActionInformationList(
						policyEnforcementHost, 
						policyEnforcementHostSection, 
						policyEnforcementPoint, 
						properties, 
						goKeysList);
	
		return actionInfoList;
	}
	
	/*
	 * Validate that there is enough information in the policy enforcement
	 * Context to make a policy enforcement check.  If any element is
	 * missing then an exception is thrown.
	 */
	private void validatePolicyEnforcementData(
			QName policyEnforcementHost, 
			String pehSection,
			String pep,
			Map<QName, String> properties,
			List<String> goKeysList) throws GovernanceAgentException {
		// Checks run in a fixed order (PEH, section, PEP, key list, properties), and the first
		// null found is logged and thrown with its own message code.
		if (policyEnforcementHost == null) {
			LocalizedMessage msg = new LocalizedMessage(
					PAMessageBundle.OGS_GA_ERROR_NULL_PEH_IN_CONTEXT);
			if (_logger.isErrorEnabled()) {
				_logger.error(msg.getLocalizedMessage());
			}
			GovernanceAgentException pdpe = 
				new GovernanceAgentException(msg.getLocalizedMessage()); 
			pdpe.setMessageCode(Integer.toString(PAMessageBundle.OGS_GA_ERROR_NULL_PEH_IN_CONTEXT.getErrorCode()));
			throw pdpe;
		}
		if (pehSection == null) {
			LocalizedMessage msg = new LocalizedMessage(
					PAMessageBundle.OGS_GA_ERROR_NULL_PEH_SECTION_IN_CONTEXT);
			if (_logger.isErrorEnabled()) {
				_logger.error(msg.getLocalizedMessage());
			}
			GovernanceAgentException pdpe = 
				new GovernanceAgentException(msg.getLocalizedMessage()); 
			pdpe.setMessageCode(Integer.toString(PAMessageBundle.OGS_GA_ERROR_NULL_PEH_SECTION_IN_CONTEXT.getErrorCode()));
			throw pdpe;
		}
		if (pep == null) {
			LocalizedMessage msg = new LocalizedMessage(
					PAMessageBundle.OGS_GA_ERROR_NULL_PEP_IN_CONTEXT);
			if (_logger.isErrorEnabled()) {
				_logger.error(msg.getLocalizedMessage());
			}
			GovernanceAgentException pdpe = 
				new GovernanceAgentException(msg.getLocalizedMessage()); 
			pdpe.setMessageCode(Integer.toString(PAMessageBundle.OGS_GA_ERROR_NULL_PEP_IN_CONTEXT.getErrorCode()));
			throw pdpe;
		}
		// A null key list means no governed object keys are known for this PEH, so no governed
		// object name could be built.
		if (goKeysList == null) {
			LocalizedMessage msg = new LocalizedMessage(
					PAMessageBundle.OGS_GA_ERROR_NULL_GOVERNED_OBJECT_KEYS_LIST_FOR_PEH, 
					new Object[]{policyEnforcementHost.toString()});
			if (_logger.isErrorEnabled()) {
				_logger.error(msg.getLocalizedMessage());
			}
			GovernanceAgentException pdpe = 
				new GovernanceAgentException(msg.getLocalizedMessage()); 
			pdpe.setMessageCode(Integer.toString(PAMessageBundle.OGS_GA_ERROR_NULL_GOVERNED_OBJECT_KEYS_LIST_FOR_PEH.getErrorCode()));
			throw pdpe;
		}
		if (properties == null) {
			LocalizedMessage msg = new LocalizedMessage(
					PAMessageBundle.OGS_GA_ERROR_NULL_GOVERNED_OBJECT_KEYS_IN_CONTEXT);
			if (_logger.isErrorEnabled()) {
				_logger.error(msg.getLocalizedMessage());
			}
			GovernanceAgentException pdpe = 
				new GovernanceAgentException(msg.getLocalizedMessage()); 
			pdpe.setMessageCode(Integer.toString(PAMessageBundle.OGS_GA_ERROR_NULL_GOVERNED_OBJECT_KEYS_IN_CONTEXT.getErrorCode()));
			throw pdpe;
		}
		
	}
	
	/*
	 * Helper method to get the list information about actions to 
	 * execute.
	 */
	private List<ActionInformation> getActionInformationList(
			QName policyEnforcementHost, 
			String pehSection, 
			String pep, 
			Map<QName, String> properties,
			List<String> goKeysList) throws GovernanceAgentException {
		
		// The same PEH, section and PEP fields that setActionsToExecute uses build the fully
		// qualified key here, so enforcement lookups and cache updates hit the same entries.
		String namespaceURI = policyEnforcementHost.getNamespaceURI();
		String localPart = policyEnforcementHost.getLocalPart();
		//construct fully qualified pep key
		String fqPepKey = FullyQualifiedPEP.getFullyQualifiedPEPName(
				namespaceURI, 
				localPart, 
				pehSection, 
				pep);
		//construct governed object name
		String governedObjectName = 
			getGovernedObjectName(
					goKeysList, 
					policyEnforcementHost, 
					properties,
					fqPepKey);
		
		if (_logger.isDebugEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(
					PAMessageBundle.OGS_GA_DEBUG_ENFORCEMENT_CONTEXT_DATA, 
					new Object[]{policyEnforcementHost.toString(),
							     pehSection.toString(),
					             pep, 
					             fqPepKey, 
					             governedObjectName.toString()});
			_logger.debug(msg.getLocalizedMessage());
		}
			
		//find the list of actions based on the Agent Context
		List<ActionInformation> actionsList = 
				_mergeDataCache.getActionsToExecute(fqPepKey, governedObjectName);
		
		if (_logger.isDebugEnabled()) {
			if (actionsList == null) {
				LocalizedMessage msg = new LocalizedMessage(
						PAMessageBundle.OGS_GA_DEBUG_UNKNOWN_GOVERNED_OBJECT, 
						new Object[]{governedObjectName.toString()});
				_logger.debug(msg.getLocalizedMessage());
			} else {
				_logger.debug("Governed Object: " + governedObjectName +
						", Fully-qualified PEP: " + fqPepKey +
						", Actions to Execute: " + actionsList.size());

				for(ActionInformation action : actionsList) {
					_logger.debug("Action to execute. Configuration Processor: " + action.getConfigurationProcessorName() +
							", Id: " + action.getActionId());							
				}
			}
		}
		
		return actionsList;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public synchronized void registerPEP(PDPToPEPInterface pep)  throws GovernanceAgentException  {
		// Registers one PEP object under every PEP name it reports, each combined with its PEH
		// namespace, PEH local name and section into a fully qualified key.
		if (_logger.isDebugEnabled()) {
			_logger.debug("Registering PEP Object. PEH: " + pep.getPEHName() + 
					", PEH Section: " + pep.getPEHSectionName() + 
					", PEPs: " + pep.getPEPNames());
		}
		//registers a PEP with the PDP
		QName qname = pep.getPEHName();
		String pehNamespace = qname.getNamespaceURI();
		String pehName = qname.getLocalPart();
		String pehSectionName = pep.getPEHSectionName();
		
		String fqPEPName = null;
		Set<PDPToPEPInterface> pepSet = null;
		Set<String> pepNames = pep.getPEPNames();
		for (String pepName : pepNames) {
			fqPEPName = FullyQualifiedPEP.getFullyQualifiedPEPName(
					pehNamespace,
					pehName, pehSectionName, pepName);
			if (_logger.isDebugEnabled()) {
				_logger.debug("PolicyDecisionPointImpl.registerPEP(): Adding the PEP Object to the registered PEPs Map for Fully Qualified PEP Name: " + fqPEPName);
			}
			pepSet = this._registeredPEPs.get(fqPEPName);
			if (pepSet == null) {
				// A plain HashSet is used because all writes happen inside synchronized methods;
				// registering the same object twice leaves one entry, by the object's equals.
				pepSet = new HashSet<PDPToPEPInterface>();
				this._registeredPEPs.put(fqPEPName, pepSet);
			}
			pepSet.add(pep);
			
			//once the PDP is initialized, activate the PEP if it has actions to execute.
			if (this._pdpInitializationCompleted) {
				if (_logger.isDebugEnabled()) {
					_logger.debug("PolicyDecisionPointImpl.registerPEP(): Checking if the PEP should be activated: " + fqPEPName);
				}
				boolean actionsRegisteredForPEP = this._mergeDataCache.areActionsRegisteredForPEP(fqPEPName); 
				if (actionsRegisteredForPEP) {
					if (_logger.isDebugEnabled()) {
						_logger.debug("PolicyDecisionPointImpl.registerPEP(): There are Actions to execute for the PEP. Sending activation notice.");
					}
					pep.activatePEP(pepName);
				}
				else {
					if (_logger.isDebugEnabled()) {
						_logger.debug("PolicyDecisionPointImpl.registerPEP(): There are no Actions to execute for the PEP. It will remain deactivated until actions are added for it.");
					}
				}
			}
		}
		
		// Done after all names are recorded, giving the PEP a reference back to this decision
		// point for its enforcement calls.
		pep.setPEPToPDPInterface(this);
	}

	/**
	 * {@inheritDoc}
	 */
	public synchronized void unregisterPEP(PDPToPEPInterface pep) throws GovernanceAgentException {
		if (_logger.isDebugEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(
					PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, 
					new Object[]{"unregisterPEP()"});
			_logger.debug(msg.getLocalizedMessage());
			_logger.debug("PolicyDecisionPointImpl.unregisterPEP(): Unregistering PEP Object. PEH: " + pep.getPEHName() + 
					", PEH Section: " + pep.getPEHSectionName() + 
					", PEP Set: " + pep.getPEPNames());
		}
		// Removes the object from each of its PEP name keys and drops keys whose set becomes
		// empty; no deactivation notice is sent and the PEP's back reference is left as it is.
		QName qname = pep.getPEHName();
		String pehNamespace = qname.getNamespaceURI();
		String pehName = qname.getLocalPart();
		String pehSectionName = pep.getPEHSectionName();
		
		String fqPEPName = null;
		Set<PDPToPEPInterface> pepSet = null;
		Set<String> pepNames = pep.getPEPNames();
		for (String pepName : pepNames) {
			fqPEPName = FullyQualifiedPEP.getFullyQualifiedPEPName(
					pehNamespace,
					pehName, pehSectionName, pepName);
			if (_logger.isDebugEnabled()) {
				_logger.debug("PolicyDecisionPointImpl.unregisterPEP(): Removing the PEP Object from the registered PEPs Map for Fully Qualified PEP Name: " + fqPEPName);
			}
			pepSet = this._registeredPEPs.get(fqPEPName);
			if (pepSet != null) {
				pepSet.remove(pep);
				if (pepSet.isEmpty()) {
					// no more PEPs left associated with this PEP name.
					// remove the name from registered PEPs mapping.
					this._registeredPEPs.remove(fqPEPName);
				}
			}
		}
	}
	
	/**
	 * Restores persisted "Action" enforced configurations, builds the merge cache, activates PEPs
	 * that have actions and finally marks initialization complete. If the store read fails, the
	 * error is logged and startup continues with no restored actions.
	 */
	public synchronized void agentInitializationCompleted() {
		//intializes the PolicyDecisionPointImpl.  Sends activation notices to PEPs.
		//get the list of persisted enforced configurations.
		List<EnforcedConfiguration> enforcedConfigurations = null;
		try {
			enforcedConfigurations = GovernanceAgentImpl
					.getInstance()
					.getPolicyRuntimeStore()
					.getEnforcedConfigurations(
							null, 
							null, 
							null, 
							null, 
							"Action", null, null, null, null);
		} catch (GovernanceAgentException e) {
			if (_logger.isErrorEnabled()) {
				_logger.error("Encountered error in getting the list of Enforced Configurations.");
			}
		}
		
		if ((enforcedConfigurations != null) && (enforcedConfigurations.size() > 0)) {
			if (_logger.isDebugEnabled()) {
				_logger.debug("agentInitializationCompleted(): Initializing " + enforcedConfigurations.size() + 
						" Enforced Configurations.");
			}
			
			String configurationId = null;
			String policyId = null;
			String policySetId = null;
			String distributorId = null;
			String configProcessorNameNs = null;
			String configProcessorLocalName = null;
			QName configProcessorName = null;
			String policyXML = null;
			
			for(EnforcedConfiguration enforcedConfig : enforcedConfigurations) {
				try {
					configurationId = enforcedConfig.getConfigurationId();
					policyId = enforcedConfig.getPolicyId();
					policySetId = enforcedConfig.getPolicySetId();
					distributorId = enforcedConfig.getDistributorId();
					configProcessorNameNs = enforcedConfig.getConfigurationProcessorNamespace();
					configProcessorLocalName = enforcedConfig.getConfigurationProcessorName();
					// The processor QName is rebuilt from the namespace and local name stored
					// separately in the enforced configuration.
					configProcessorName =
							new QName(configProcessorNameNs, configProcessorLocalName);
					policyXML = enforcedConfig.getConfigurationXML();
					//the enforced configuration list contains the name, XML definition and Configuration processor name.
					addActionConfiguration(
							configurationId, 
							policyId, 
							policySetId, 
							distributorId, 
							policyXML, 
							configProcessorName,
							ActionConfiguration.StartMode.Restart);
				} catch (Throwable t) {
					if (_logger.isErrorEnabled()) {
						_logger.error("Policy Agent encountered an error initializing action policies to execute.", 
								t);
					}
				}
			}
		}
		else {
			if (_logger.isDebugEnabled()) {
				_logger.debug("PolicyProcessorImpl.initializePDP: There are no Action Policies To Execute.");
			}
		}
		
		//initialize cache of merged actions
		_mergeDataCache = new MergeDataCache();
		_mergeDataCache.initialize();
		
		//check to see which PEPs have actions to execute, so we can activate them
		if (_logger.isDebugEnabled()) {
			_logger.debug("Checking to see which PEPs have actions, so they can be activated.");
		}

		// Only keys that have actions are visited, and each PEP object registered under such a key
		// receives activatePEP with the short PEP name taken from the key.
		Set<String> fqPEPNameKeys = this._mergeDataCache.getPEPsWithActionsRegistered();
		if ((fqPEPNameKeys != null) && (fqPEPNameKeys.size() > 0)) {
			//loop to get the list of PEP that have actions registered, so we
			//can activate those PEPs
			Set<PDPToPEPInterface> pepSet = null;
			String pepName = null;
			for (String fqPEPName : fqPEPNameKeys) {
				// The short PEP name is what PEP objects expect, since registerPEP and
				// setActionsToExecute also pass the bare name.
				pepName = this.extractPepFromFullyQualifiedName(fqPEPName);
				if (_logger.isDebugEnabled()) {
					_logger.debug("PolicyDecisionPointImpl.initializationByAgentComplete(): Actions Cache has entry for the fully qualified PEP Name: " + fqPEPName);
					_logger.debug("PolicyDecisionPointImpl.initializationByAgentComplete(): Extracted the PEP Name from the fully qualified name: " + pepName);
				}
				pepSet = this._registeredPEPs.get(fqPEPName);
				if ((pepSet == null) || (pepSet.size() <= 0)) {
					//no PEP objects to activate for this PEP
					if (_logger.isDebugEnabled()) {
						_logger.debug("PolicyDecisionPointImpl.initializationByAgentComplete(): There are no PEP Objects registered for the fully qualified Name: " + fqPEPName);
					}
				}
				else {
					for (PDPToPEPInterface pepObject : pepSet) {
						if (_logger.isDebugEnabled()) {
							_logger.debug("PolicyDecisionPointImpl.initializationByAgentComplete(): Activating the PEP Object with PEH: " +
									pepObject.getPEHName() + ", PEH Section: " + pepObject.getPEHSectionName());
						}
						pepObject.activatePEP(pepName);
					}
				}
			}
		}
		else {
			if (_logger.isDebugEnabled()) {
				_logger.debug("PolicyDecisionPointImpl.initializationByAgentComplete(): The Actions Cache has no entries for any PEP. No PEPs will be activated.");
			}
		}
		// Set last so that any registerPEP after this point activates PEPs directly instead of
		// waiting.
		_pdpInitializationCompleted = true;
		if (_logger.isDebugEnabled()) {
			_logger.debug("PolicyDecisionPointImpl.initializationByAgentComplete(): The PDP initialization routine is complete.");
		}
	}
	
	/*
	 * Get the PEP name from the fully qualified PEP name.
	 */
	private String extractPepFromFullyQualifiedName(String fqPEPName) {
		// Takes the text after the last slash; with no slash, lastIndexOf gives -1, the index
		// becomes 0 and the whole string comes back. For "a/b/c" the result is "c".
		int index = fqPEPName.lastIndexOf("/") + 1;
		return fqPEPName.substring(index);
	}

	/**
	 * {@inheritDoc}
	 */
	public QName getName() {
		return NAME;
	}

    /**
     * {@inheritDoc}
     */
	public synchronized PolicySetArtifacts prepareAdd(
			Configuration configuration, 
			boolean activated, 
			ProcessorContext processorContext) throws PolicySetException {
		// Adds a PDP configuration whose nested action configurations each create an action.
		// Governed objects come from the policy set or the configuration, never both, and failures
		// roll back through the pending transaction and throw a PolicySetException.
		configuration.setPersistType(Persistable.PersistType.ADD);
		String distributorId = processorContext.getDistributorId();
		String policySetId = processorContext.getPolicySetId();
		String policyId = configuration.getPolicyId();
		String configurationId = configuration.getConfigurationId();
		long configurationRevision = configuration.getRevisionNumber();
		
		// A non-null revision means the configuration id is already known, so the add fails before
		// any revision or pending state is recorded.
		if (GovernanceAgentCache.getInstance().getConfigurationRevisionNumber(configurationId) != null) {
			configuration.setStatus(StatusEnum.FAILED.toString());
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_DUPLICATE_CONFIGURTION,
					new Object[]{policySetId, policyId, configurationId, getName()});
			addMessageToConfiguration(configuration, msg.toString());
			if (_logger.isErrorEnabled()) {
				_logger.error(msg.toString());
			}
			throw new PolicySetException(msg.toString());
		}
		// The revision is recorded before the governed-object checks below; those checks remove it
		// again when they throw, and a rollback removes it through the pending transaction.
		GovernanceAgentCache.getInstance().updateConfigurationRevisionNumberMap(configurationId, configurationRevision);
		
		List<GovernedObject> policyGovernedObjects = processorContext.getAddedGovernedObjects();
		List<GovernedObject> configurationGovernedObjects = configuration.getGovernedObjects();

		// The configuration's own governed objects are marked ADD up front so they persist with
		// the configuration whichever branch follows.
		if ((configurationGovernedObjects != null) && (!configurationGovernedObjects.isEmpty())) {
			for (GovernedObject configurationGovernedObject : configurationGovernedObjects) {
				configurationGovernedObject.setPersistType(Persistable.PersistType.ADD);
			}
		}
		
		//check if there are governed objects defined on both the
		//Policy Set and the Configuration.
		if (((policyGovernedObjects != null) && (!policyGovernedObjects.isEmpty())) &&
				((configurationGovernedObjects != null) && (!configurationGovernedObjects.isEmpty())) ) {
			//user has defined governed objects on the Policy and the Configuration.
			//the Action Configuration processor does not support that
			configuration.setStatus(StatusEnum.FAILED.toString());
			// Reached when both the policy set and the configuration supply governed objects; the
			// configuration is marked FAILED and its just-recorded revision entry is removed
			// before throwing, since no pending transaction holds it yet.
			LocalizedMessage msg = new LocalizedMessage(
					PAMessageBundle.OGS_GA_ERROR_DUPLICATE_GOV_OBJS_IN_ADD_POLICY_SET_REQUEST,
					new Object[]{policySetId, policyId, configurationId});
			addMessageToConfiguration(configuration, msg.toString());
			if (_logger.isErrorEnabled()) {
				_logger.error(msg.toString());
			}
			GovernanceAgentCache.getInstance().removeFromConfigurationRevisionNumberMap(configurationId);
			throw new PolicySetException(msg.toString());
		}
		// Exactly one side has governed objects at this point, and the policy set's list is chosen
		// when it is non-empty.
		if (((policyGovernedObjects != null) && (!policyGovernedObjects.isEmpty())) ||
				((configurationGovernedObjects != null) && (!configurationGovernedObjects.isEmpty()))) {
			List<GovernedObject> governedObjects;
			if ((policyGovernedObjects != null) && (!policyGovernedObjects.isEmpty())) {
				governedObjects = policyGovernedObjects;
			} else {
				governedObjects = configurationGovernedObjects;
			}
			
			// Processor instructions and configuration XML are not rejected; a note is appended to
			// the configuration message and processing continues.
			List<NameValuePair> instructions = configuration.getConfigurationProcessorInstructions();
			if ((instructions != null) && (!instructions.isEmpty())) {
				LocalizedMessage msg = new LocalizedMessage(
						PAMessageBundle.OGS_GA_INFO_CONFIGURATION_PROCESSOR_INSTRUCTIONS_NOT_SUPPORTED,
						new Object[]{policySetId, policyId, configurationId, getName()});
				addMessageToConfiguration(configuration, msg.toString());
				if (_logger.isInfoEnabled()) {
					_logger.info(msg.toString());
				}
			}
			
			String configurationXML = configuration.getConfigurationXML();
			// XML that is only whitespace is trimmed away and does not trigger the note.
			if ((configurationXML != null) && (configurationXML.trim().length() > 0)) {
				LocalizedMessage msg = new LocalizedMessage(
						PAMessageBundle.OGS_GA_INFO_CONFIGURATION_XML_NOT_SUPPORTED,
						new Object[]{policySetId, policyId, configurationId, getName()});
				addMessageToConfiguration(configuration, msg.toString());
				if (_logger.isInfoEnabled()) {
					_logger.info(msg.toString());
				}
			}
			
			// Without nested configurations the code drops to the "at least one action" error
			// further down, which removes the revision entry itself.
			List<Configuration> nestedConfigurations = configuration.getConfigurations();
			if ((nestedConfigurations != null) && (!nestedConfigurations.isEmpty())) {
				// These artifacts carry what the caller must persist; the pending transaction
				// keeps what commit and rollback need, starting with the parent id for revision
				// cleanup.
				PolicySetArtifactsImpl pdpArtifacts = new PolicySetArtifactsImpl(policySetId);
				PendingTransactionArtifacts pendingTransactionArtifacts = _pendingTransactions.get(policySetId);
				if (pendingTransactionArtifacts == null) {
					pendingTransactionArtifacts = new PendingTransactionArtifacts(policySetId);
					_pendingTransactions.put(policySetId, pendingTransactionArtifacts);
				}
				pendingTransactionArtifacts.addAddedConfigurationId(configurationId);

				String nestedConfigurationId;
				long nestedConfigurationRevision;
				for (Configuration nestedConfiguration : nestedConfigurations) {
					nestedConfiguration.setPersistType(Persistable.PersistType.ADD);
					nestedConfigurationId = nestedConfiguration.getConfigurationId();
					nestedConfigurationRevision = nestedConfiguration.getRevisionNumber();

					// A nested configuration that is not an ActionConfiguration fails both itself
					// and the parent, but the loop continues so every nested configuration is
					// checked and its messages are collected before the final rollback.
					if (! (nestedConfiguration instanceof  com.tibco.governance.agent.model.prs.ActionConfiguration)) {
						nestedConfiguration.setStatus(StatusEnum.FAILED.toString());
						configuration.setStatus(StatusEnum.FAILED.toString());
						LocalizedMessage msg = new LocalizedMessage(
								PAMessageBundle.OGS_GA_ERROR_UNSUPPPORTED_CONFIGURATION_TYPE,
								new Object[]{policySetId, policyId, configurationId, getName()});
						addMessageToConfiguration(nestedConfiguration, msg.toString());
						addMessageToConfiguration(configuration, msg.toString());
						if (_logger.isErrorEnabled()) {
							_logger.error(msg.toString());
						}
						continue;
					}

					com.tibco.governance.agent.model.prs.ActionConfiguration actionConfiguration =
							(com.tibco.governance.agent.model.prs.ActionConfiguration) nestedConfiguration;
					String actionProcessorNs = actionConfiguration.getConfigurationProcessorNamespace();
					String actionProcessorLocalName = actionConfiguration.getConfigurationProcessorName();
					QName actionProcessorName = new QName(actionProcessorNs, actionProcessorLocalName);

					// A duplicate nested id is skipped before its revision is recorded, so
					// rollback does not remove the revision entry that belongs to the existing
					// owner of that id.
					if (GovernanceAgentCache.getInstance().getConfigurationRevisionNumber(nestedConfigurationId) != null) {
						nestedConfiguration.setStatus(StatusEnum.FAILED.toString());
						configuration.setStatus(StatusEnum.FAILED.toString());
						LocalizedMessage msg = new LocalizedMessage(
								PAMessageBundle.OGS_GA_ERROR_DUPLICATE_CONFIGURTION,
								new Object[]{policySetId, policyId, configurationId, actionProcessorName});
						addMessageToConfiguration(configuration, msg.toString());
						if (_logger.isErrorEnabled()) {
							_logger.error(msg.toString());
						}
						continue;
					}
					// The nested revision is recorded before the processor lookup; a rollback
					// removes it again, also when the processor turns out to be missing.
					GovernanceAgentCache.getInstance().updateConfigurationRevisionNumberMap(nestedConfigurationId, nestedConfigurationRevision);
					// Recorded right after the revision so rollback removes this revision entry on
					// failure.
					pendingTransactionArtifacts.addAddedConfigurationId(nestedConfigurationId);
					String actionConfigurationXML = actionConfiguration.getConfigurationXML();

					ActionConfigurationProcessor actionProcessor = _configurationProcessorMap.get(actionProcessorName);

					// With no processor the nested configuration and the parent both fail;
					// rollback later removes the revision recorded just above.
					if (actionProcessor == null) {
						actionConfiguration.setStatus(StatusEnum.FAILED.toString());
						configuration.setStatus(StatusEnum.FAILED.toString());
						LocalizedMessage msg = new LocalizedMessage(
								PAMessageBundle.OGS_GA_ERROR_CONFIGURATION_PROCESSOR_NOT_REGISTERED,
								new Object[]{actionProcessorName, policyId, policySetId, nestedConfigurationId});
						addMessageToConfiguration(actionConfiguration, msg.toString());
						addMessageToConfiguration(configuration, msg.toString());
						if (_logger.isErrorEnabled()) {
							_logger.error(msg.toString());
						}
						continue;
					}

					// The action is built with FirstStart and created now but not added to the
					// processor; commit adds it, and rollback destroys it instead.
					ActionConfigurationImpl actionConfig = new ActionConfigurationImpl(nestedConfigurationId);
					actionConfig.setDistributorId(distributorId);
					actionConfig.setPolicyId(policyId);
					actionConfig.setPolicySetId(policySetId);
					actionConfig.setStartMode(ActionConfiguration.StartMode.FirstStart);
					actionConfig.setPolicyXML(actionConfigurationXML);
					try {
						Action action = actionProcessor.createAction(actionConfig);

						actionConfiguration.setStatus(StatusEnum.DEPLOYED.toString());

						pendingTransactionArtifacts.addAddedActionData(action, actionConfiguration);

					} catch (ActionException ae) {
						for (GovernedObject governedObject : governedObjects) {
							if (StatusEnum.NOT_PROCESSED.toString().equals(governedObject.getStatus())) {
								governedObject.setStatus(StatusEnum.DEPLOYED.toString());
							}
						}

						actionConfiguration.setStatus(StatusEnum.CONFIGURATION_INITIALIZATION_FAILED.toString());
						configuration.setStatus(StatusEnum.FAILED.toString());
						String msg = ae.getLocalizedMessage();
						addMessageToConfiguration(actionConfiguration, msg);
						msg += (" Action Configuration Id: " + nestedConfigurationId);
						addMessageToConfiguration(configuration, msg);

						if (_logger.isErrorEnabled()) {
							LocalizedMessage logMsg = new LocalizedMessage(
									PAMessageBundle.OGS_GA_ERROR_ADD_ACTION_IN_ACTION_MANAGER_FAILED,
									new Object[]{nestedConfigurationId,
											actionProcessorName,
											actionConfigurationXML,
											ae.getLocalizedMessage()});
							_logger.error(logMsg.getLocalizedMessage());
						}
						continue;
					}
//					distribute enforcement "data" (Actions) to the PDP if the configuration has been enforced by the client.
					if (activated) {
//						distribute the enforcement data to the cache
						addToMergeCache(actionConfiguration, governedObjects, policyId, policySetId, distributorId, pdpArtifacts);
						// addToMergeCache leaves the action configuration either MERGE_FAILED,
						// which fails the parent and copies its message, or ENFORCED, which adds
						// an enforced configuration record for persistence.
						if (StatusEnum.MERGE_FAILED.toString().equals(actionConfiguration.getStatus())) {
							configuration.setStatus(StatusEnum.FAILED.toString());
							addMessageToConfiguration(configuration, actionConfiguration.getMessage());
//						If it has been enforced, create an enforced configuration
						} else if (StatusEnum.ENFORCED.toString().equals(actionConfiguration.getStatus())) {
							EnforcedConfiguration enforcedConfiguration =
									createEnforcedConfiguration(actionConfiguration, policySetId, policyId, distributorId);
							pdpArtifacts.addAddedEnforcedConfiguration(enforcedConfiguration);
						}
					}
				}
				// Any failure marks the remaining NOT_PROCESSED governed objects FAILED, then
				// rollback destroys the created actions, removes the merged entries and drops the
				// recorded revisions before the exception carries the artifacts out.
				if (StatusEnum.FAILED.toString().equals(configuration.getStatus())) {
					for (GovernedObject governedObject : governedObjects) {
						if (StatusEnum.NOT_PROCESSED.toString().equals(governedObject.getStatus())) {
							governedObject.setStatus(configuration.getStatus());
						}
					}

					rollback(policySetId);

					PolicySetException e = new PolicySetException(configuration.getMessage()
							+ " Configuration Id: " + configurationId);
					e.setPolicySetArtifacts(pdpArtifacts);

					throw e;
//				Create an enforced configuration for the next update, if the configuration has been enforced by the client
				} else if (activated) {
					// When activated and successful the parent is ENFORCED and gets its own
					// enforced configuration record; the second setConfigurationType call replaces
					// "PolicyDecisionPoint" with the configuration's own type.
					configuration.setStatus(StatusEnum.ENFORCED.toString());
					
//					Record an enforced configuration for the parent configuration as well.
					EnforcedConfiguration enforcedConfiguration =
							PrsFactory.eINSTANCE.createEnforcedConfiguration();
					enforcedConfiguration.setPersistType(Persistable.PersistType.ADD);
					enforcedConfiguration.setConfigurationId(configuration.getConfigurationId());
					enforcedConfiguration.setConfigurationProcessorNamespace(configuration.getConfigurationProcessorNamespace());
					enforcedConfiguration.setConfigurationProcessorName(configuration.getConfigurationProcessorName());
					enforcedConfiguration.setConfigurationType("PolicyDecisionPoint");
					enforcedConfiguration.setPolicyId(policyId);
					enforcedConfiguration.setPolicySetId(policySetId);
					enforcedConfiguration.setDistributorId(distributorId);
					enforcedConfiguration.setConfigurationType(configuration.getConfigurationType());
					enforcedConfiguration.setConfigurationXML("");
					pdpArtifacts.addAddedEnforcedConfiguration(enforcedConfiguration);
				} else {
					// Not activated: the actions are created but nothing is merged, so no PEP gets
					// actions until an update activates the configuration.
					configuration.setStatus(StatusEnum.DEPLOYED.toString());
				}

				// Governed objects not set by a merge take the parent's final status, ENFORCED or
				// DEPLOYED.
				for (GovernedObject governedObject : governedObjects) {
					if (StatusEnum.NOT_PROCESSED.toString().equals(governedObject.getStatus())) {
						governedObject.setStatus(configuration.getStatus());
					}
				}

				// The pending transaction is left in place for the caller's later commit or
				// rollback of this policy set.
				return pdpArtifacts;
			}
			//the configuration does not have at least one action configuration
			//return an error.
			configuration.setStatus(StatusEnum.FAILED.toString());
			LocalizedMessage msg = new LocalizedMessage(
					PAMessageBundle.OGS_GA_ERROR_ATLEAST_ONE_ACTION_IN_CONFIGURATION_RULE, 
					new Object[]{getName(),
		             policySetId, 
		             policyId,
		             configurationId});
			addMessageToConfiguration(configuration, msg.toString());
			if (_logger.isErrorEnabled()) {
				_logger.error(msg.toString());
			}
			GovernanceAgentCache.getInstance().removeFromConfigurationRevisionNumberMap(configurationId);
			throw new PolicySetException(msg.toString());
		} else {
			//there is no governed object on the policy or the configuration
			//return an error.
			configuration.setStatus(StatusEnum.FAILED.toString());
			LocalizedMessage msg = new LocalizedMessage(
					PAMessageBundle.OGS_GA_ERROR_ATLEAST_ONE_GOVERNED_OBJECT_PER_POLICY_RULE,
					new Object[]{policySetId, policyId, configurationId});
			addMessageToConfiguration(configuration, msg.toString());
			if (_logger.isErrorEnabled()) {
				_logger.error(msg.toString());
			}
			GovernanceAgentCache.getInstance().removeFromConfigurationRevisionNumberMap(configurationId);
			throw new PolicySetException(msg.toString());
		}
	 }

    /**
     * {@inheritDoc}
     */
    public PolicySetArtifacts prepareDelete(
    		Configuration configuration, 
    		ProcessorContext processorContext) throws PolicySetException {
		// Deletes a PDP configuration: stored artifacts of its nested action configurations are
		// queued for removal, their merged actions leave the cache at once, and each removal is
		// recorded so rollback can re-merge it. Problems become warning messages rather than
		// exceptions.
		configuration.setPersistType(Persistable.PersistType.DELETE);
		String policySetId = processorContext.getPolicySetId();
		String policyId = configuration.getPolicyId();
		String configurationId = configuration.getConfigurationId();

		List<String> messages = new LinkedList<String>();
		// Reuses the policy set's pending transaction when another configuration in the same set
		// has already opened one.
		PendingTransactionArtifacts pendingTransactionArtifacts = _pendingTransactions.get(policySetId);
		if (pendingTransactionArtifacts == null) {
			pendingTransactionArtifacts = new PendingTransactionArtifacts(policySetId);
			_pendingTransactions.put(policySetId, pendingTransactionArtifacts);
		}

		PolicySetArtifactsImpl configurationArtifacts = new PolicySetArtifactsImpl(policySetId);

		List<Configuration> nestedConfigurations = configuration.getConfigurations();
		if ((nestedConfigurations != null) && (!nestedConfigurations.isEmpty())) {
			
			PolicyRuntimeStore prs = GovernanceAgentImpl.getInstance().getPolicyRuntimeStore();

			// The parent's enforced configurations are listed for removal; a store failure is
			// turned into a message so the nested removals still run.
			List<EnforcedConfiguration> enforcedConfigurations = null;
			try {
				enforcedConfigurations =
						prs.getEnforcedConfigurations(policySetId, policyId, null, configurationId, null, null, null, null, null);
				for (EnforcedConfiguration enforcedConfiguration : enforcedConfigurations) {
					configurationArtifacts.addRemovedEnforcedConfiguration(enforcedConfiguration);
				}
			} catch (GovernanceAgentException e) {
				String msg = e.getMessage() + ". Configuration Id: " + configurationId;
				messages.add(msg);
			}

			for (Configuration nestedConfiguration : nestedConfigurations) {
				nestedConfiguration.setPersistType(Persistable.PersistType.DELETE);
				String nestedConfigurationId = nestedConfiguration.getConfigurationId();

				// Configurations of another type are noted and skipped, so nothing of theirs is
				// removed or recorded.
				if (! (nestedConfiguration instanceof  com.tibco.governance.agent.model.prs.ActionConfiguration)) {
					String msg = "Ignored a Configuration that is not of type xsi:ActionConfigurationType. Nested Configuration Id: " +
							nestedConfigurationId +
							", Parent Configuration Id: " +
							configurationId +
							", Policy Id: " +
							policyId +
							", Policy Set Id: " +
							policySetId;
					messages.add(msg);
					continue;

				}

				com.tibco.governance.agent.model.prs.ActionConfiguration actionConfiguration =
							(com.tibco.governance.agent.model.prs.ActionConfiguration) nestedConfiguration;

				String actionProcessorNs = actionConfiguration.getConfigurationProcessorNamespace();
				String actionProcessorLocalName = actionConfiguration.getConfigurationProcessorName();
				QName actionProcessorName = new QName(actionProcessorNs, actionProcessorLocalName);

				ActionConfigurationProcessor actionProcessor = _configurationProcessorMap.get(actionProcessorName);

				// A missing processor is only noted and removal proceeds; at commit
				// removeActionConfiguration then drops any queued entry instead of asking a
				// processor.
				if (actionProcessor == null) {
					String msg = "The Configuration Processor: " + actionProcessorName +
							" is not registered with the Configuration Processor: " + getName() +
							"." + " Action Configuration Id: " + nestedConfigurationId +
							", Parent Configuration Id: " + configurationId +
							", Policy Id: " +
							policyId +
							", Policy Set Id: " +
							policySetId;
					messages.add(msg);
				}

				// Loads this nested configuration's stored actions, statuses and enforced
				// configurations into the artifacts; a store failure escapes as a
				// PolicySetException.
				setRemovedPolicySetArtifacts(policySetId, policyId, nestedConfigurationId, configurationArtifacts);
				pendingTransactionArtifacts.addRemovedActionConfiguration(actionConfiguration);
				// The stored ActionToExecute rows drive the cache removal, and each is recorded
				// with its configuration so rollback can re-merge it with the same cardinality and
				// placement.
				List<ActionToExecute> actionsToExecute =
						configurationArtifacts.getRemovedActionsToExecute(nestedConfigurationId);
				if ((actionsToExecute != null) && (!actionsToExecute.isEmpty())) {
					for (ActionToExecute actionToExecute : actionsToExecute) {
						actionToExecute.setPersistType(Persistable.PersistType.DELETE);
						QName peh = new QName(
								actionToExecute.getPolicyEnforcementHostNamespace(),
								actionToExecute.getPolicyEnforcementHostLocalName());
						String pehSection = actionToExecute.getPolicyEnforcementHostSection();
						String pep = actionToExecute.getPolicyEnforcementPoint();
						FullyQualifiedPEP fqPep = new FullyQualifiedPEP(peh, pehSection, pep);
						String governedObjectName = actionToExecute.getGovernedObjectName();
						String fqPepString = fqPep.getFullyQualifiedPEPName();
						String actionId = actionToExecute.getConfigurationId();
						int sequenceNumber = actionToExecute.getSequenceNumber();
						String actionExecutionStage = actionToExecute.getActionExecutionStage();
						String actionExecutionInterval = actionToExecute.getActionExecutionInterval();
						_mergeDataCache.removeAction(fqPepString, governedObjectName, actionId, sequenceNumber, actionExecutionStage, actionExecutionInterval);
						pendingTransactionArtifacts.addRemovedActionToExecute(actionToExecute);
						// The affected PEP is recorded per governed object so commit pushes the
						// shortened action list to the registered PEPs.
						pendingTransactionArtifacts.addAffectedPEPByGO(governedObjectName, fqPep);
					}
				}

				// The nested id is queued so commit removes its revision entry.
				pendingTransactionArtifacts.addRemovedConfigurationId(nestedConfigurationId);
			}
		} else {
			String msg = "There are no Action configurations to process.";
			messages.add(msg);
		}

		// The parent id is queued too, even when no nested configuration was processed.
		pendingTransactionArtifacts.addRemovedConfigurationId(configurationId);
		if (! messages.isEmpty()) {
			// Messages are joined with no separator and trimmed; for messages "A." and "B." the
			// log line reads "A.B. Configuration Id: X".
			String errorMessage = "";
			for (String message : messages) {
				errorMessage += message;
			}
			errorMessage = errorMessage.trim() + " Configuration Id: " + configurationId;

			if (_logger.isWarnEnabled()) {
				_logger.warn(errorMessage);
			}
		}

		return configurationArtifacts;
	}


    /**
     * {@inheritDoc}
     */
	public PolicySetArtifacts prepareUpdate(
			Configuration existingConfiguration,
			Configuration newConfiguration,
			boolean activated,
			boolean activatedStateUpdated,
			ProcessorContext processorContext) throws PolicySetException {
		// Updates a PDP configuration by copying the new values onto the existing one, sorting
		// governed objects and nested configurations into groups, then handling deletions,
		// additions, updates and retries, and re-merging when governed objects or activation
		// changed. Any failure rolls back the policy set's pending transaction and throws.
		if (_logger.isTraceEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
					new Object[]{"com.tibco.governance.agent.core.PolicyDecisionPointImpl.prepareUpdate"});
			_logger.trace(msg.getLocalizedMessage());
		}

		String distributorId = processorContext.getDistributorId();
		String policySetId = processorContext.getPolicySetId();
		String policyId = existingConfiguration.getPolicyId();
		String configurationId = existingConfiguration.getConfigurationId();
		// Captured before the status is reset below, because sortConfigurations uses it to decide
		// whether the earlier deleted configurations are kept.
		String originalConfigurationStatus = existingConfiguration.getStatus();

		PolicyRuntimeStore prs = GovernanceAgentImpl.getInstance().getPolicyRuntimeStore();

		//set the updated values on the existing configuration
		existingConfiguration.setPersistType(Persistable.PersistType.UPDATE);
		existingConfiguration.setConfigurationProcessorNamespace(
				newConfiguration.getConfigurationProcessorNamespace());
		existingConfiguration.setConfigurationProcessorName(
				newConfiguration.getConfigurationProcessorName());
		existingConfiguration.setName(newConfiguration.getName());
		existingConfiguration.setConfigurationType(
				newConfiguration.getConfigurationType());
		existingConfiguration.setConfigurationXML(newConfiguration.getConfigurationXML());
		existingConfiguration.setLastUpdateTime(newConfiguration.getLastUpdateTime()); 
		existingConfiguration.setRevisionNumber(newConfiguration.getRevisionNumber());
		// The parent's status restarts at NOT_PROCESSED and its message is emptied, so only
		// problems found in this update are reported.
		existingConfiguration.setStatus(StatusEnum.NOT_PROCESSED.toString());
		existingConfiguration.setMessage("");

		//update the map entry for the configuration revision number
		GovernanceAgentCache.getInstance().updateConfigurationRevisionNumberMap(
				configurationId, newConfiguration.getRevisionNumber());

		String msg;
		//Action Configuration Processor does not support instructions
		List<NameValuePair> instructions = newConfiguration.getConfigurationProcessorInstructions();

		// Instructions are not rejected; a note is appended and processing continues.
		if ((instructions != null) && (!instructions.isEmpty())) {
			msg = "This Configuration Processor does not support instructions, so they are ignored.";
			addMessageToConfiguration(existingConfiguration, msg);
			if (_logger.isInfoEnabled()) {
				_logger.info(msg + ", Configuration Processor: " + getName() +
						", Configuration Id: " + configurationId +
						", Policy Id: " + policyId +
						", Policy Set Id: " + policySetId);
			}
		}

		//Action Configuration Processor does not support Configuration XML
		String configurationXML = newConfiguration.getConfigurationXML();
		// Unlike prepareAdd this check does not trim, so whitespace-only XML also produces the
		// note.
		if ((configurationXML != null) && (configurationXML.length() > 0)) {
			msg = "This Configuration Processor does not support Configuration XML, so it is ignored.";
			addMessageToConfiguration(existingConfiguration, msg);
			if (_logger.isInfoEnabled()) {
				_logger.info(msg + ", Configuration Processor: " + getName() +
						", Configuration Id: " + configurationId +
						", Policy Id: " + policyId +
						", Policy Set Id: " + policySetId);
			}
		}

		//retrieve the existing nested configurations
		List<Configuration> existingNestedConfigurations = existingConfiguration.getConfigurations();
		//retrieve the new nested configurations
		List<Configuration> newNestedConfigurations = newConfiguration.getConfigurations();

		// With no new nested configurations the update fails at the end without opening a pending
		// transaction.
		if ((newNestedConfigurations != null) && (!newNestedConfigurations.isEmpty())) {
			//get a list of all of the enforced configurations for reference
			List<EnforcedConfiguration> enforcedConfigurations;

			// Loads every enforced configuration of the policy, whatever its configuration id, to
			// tell which nested configurations were enforced before.
			try {
				enforcedConfigurations =
						prs.getEnforcedConfigurations(policySetId, policyId, null, null, null, null, null, null, null);
			} catch (GovernanceAgentException e) {
				throw new PolicySetException(e);
			}

			if (((enforcedConfigurations == null) || (enforcedConfigurations.isEmpty()))
					&& (_logger.isTraceEnabled())) {
				_logger.trace("There are no enforced configurations for the PDP Configuration." +
						" Update Configuration was called, but delete followed by add was expected." +
						" Configuration Id: " + configurationId +
						", Policy Id: " + policyId +
						", Policy Set Id: " + policySetId);
			}

			List<GovernedObject> addedPolicyGovernedObjects = processorContext.getAddedGovernedObjects();
			List<GovernedObject> removedPolicyGovernedObjects = processorContext.getRemovedGovernedObjects();
			List<GovernedObject> unchangedPolicyGovernedObjects = processorContext.getUnchangedGovernedObjects();
			//sort out governed objects for the purpose of processing the configurations
			List<GovernedObject> addedGovernedObjects = new LinkedList<GovernedObject>();
			List<GovernedObject> removedGovernedObjects = new LinkedList<GovernedObject>();
			List<GovernedObject> unchangedGovernedObjects = new LinkedList<GovernedObject>();

			// Throws when governed objects appear both at policy level and in the configuration,
			// before any cache or pending state changes.
			sortGovernedObjects(
					existingConfiguration, newConfiguration,
					addedPolicyGovernedObjects, removedPolicyGovernedObjects, unchangedPolicyGovernedObjects,
					addedGovernedObjects, removedGovernedObjects, unchangedGovernedObjects);

			// An added or removed governed object means stored actions must be removed or merged
			// even for unchanged nested configurations.
			boolean haveGovernedObjectsChanged = false;
			if ((!addedGovernedObjects.isEmpty()) || (!removedGovernedObjects.isEmpty())) {
				haveGovernedObjectsChanged = true;
			}

			//sort out the configurations for the purpose of processing the configurations.
			List<Configuration> addedNestedConfigurations = new LinkedList<Configuration>();
			// Starts from the deletions already recorded on the existing configuration;
			// sortConfigurations empties this list unless the configuration previously failed.
			List<Configuration> deletedNestedConfigurations = existingConfiguration.getDeletedConfigurations();
			if (deletedNestedConfigurations == null) {
				deletedNestedConfigurations = new LinkedList<Configuration>();
			}
			List<Configuration> unchangedNestedConfigurations = new LinkedList<Configuration>();
			List<Configuration> updatedNestedConfigurations = new LinkedList<Configuration>();
			List<Configuration> retryNestedConfigurations = new LinkedList<Configuration>();

			// Stale revisions come back as messages; they mark the parent FAILED but processing
			// continues so the final check rolls everything back.
			List<String> errorMessages = sortConfigurations(
					existingNestedConfigurations, newNestedConfigurations, enforcedConfigurations,
					addedNestedConfigurations, deletedNestedConfigurations, updatedNestedConfigurations, retryNestedConfigurations,
					unchangedNestedConfigurations, originalConfigurationStatus);

			if ((errorMessages != null) && (!errorMessages.isEmpty())) {
				existingConfiguration.setStatus(StatusEnum.FAILED.toString());
				for (String errorMessage : errorMessages) {
					addMessageToConfiguration(existingConfiguration, errorMessage);
				}
			}

			PolicySetArtifactsImpl pdpArtifacts = new PolicySetArtifactsImpl(policySetId);

			PendingTransactionArtifacts pendingTransactionArtifacts = _pendingTransactions.get(policySetId);
			if (pendingTransactionArtifacts == null) {
				pendingTransactionArtifacts = new PendingTransactionArtifacts(policySetId);
				_pendingTransactions.put(policySetId, pendingTransactionArtifacts);
			}

			
			List<String> messages = new LinkedList<String>();
			//process the deleted configurations
			for (Configuration nestedConfiguration : deletedNestedConfigurations) {
				String nestedConfigurationId = nestedConfiguration.getConfigurationId();
				if (! (nestedConfiguration instanceof  com.tibco.governance.agent.model.prs.ActionConfiguration)) {
					msg = "Ignored a Configuration that is not of type xsi:ActionConfigurationType. Nested Configuration Id: " +
							nestedConfigurationId +
							", Parent Configuration Id: " +
							configurationId +
							", Policy Id: " +
							policyId +
							", Policy Set Id: " +
							policySetId;
					messages.add(msg);
					if (_logger.isDebugEnabled()) {
						_logger.debug(msg);
					}
					continue;

				}

				com.tibco.governance.agent.model.prs.ActionConfiguration actionConfiguration =
							(com.tibco.governance.agent.model.prs.ActionConfiguration) nestedConfiguration;

				String actionProcessorNs = actionConfiguration.getConfigurationProcessorNamespace();
				String actionProcessorLocalName = actionConfiguration.getConfigurationProcessorName();
				QName actionProcessorName = new QName(actionProcessorNs, actionProcessorLocalName);

				ActionConfigurationProcessor actionProcessor = _configurationProcessorMap.get(actionProcessorName);

				if (actionProcessor == null) {
					msg = "The Configuration Processor: " + actionProcessorName +
							" is not registered with the Configuration Processor: " + getName() +
							"." + " Action Configuration Id: " + nestedConfigurationId +
							", Parent Configuration Id: " + configurationId +
							", Policy Id: " +
							policyId +
							", Policy Set Id: " +
							policySetId;
					messages.add(msg);
					if (_logger.isDebugEnabled()) {
						_logger.debug(msg);
					}
				}

				setRemovedPolicySetArtifacts(policySetId, policyId, nestedConfigurationId, pdpArtifacts);
				pendingTransactionArtifacts.addRemovedActionConfiguration(actionConfiguration);
				List<ActionToExecute> actionsToExecute = pdpArtifacts.getRemovedActionsToExecute(nestedConfigurationId);
				if ((actionsToExecute != null) && (!actionsToExecute.isEmpty())) {
					for (ActionToExecute actionToExecute : actionsToExecute) {
						QName peh = new QName(
								actionToExecute.getPolicyEnforcementHostNamespace(),
								actionToExecute.getPolicyEnforcementHostLocalName());
						String pehSection = actionToExecute.getPolicyEnforcementHostSection();
						String pep = actionToExecute.getPolicyEnforcementPoint();
						FullyQualifiedPEP fqPep = new FullyQualifiedPEP(peh, pehSection, pep);
						String governedObjectName = actionToExecute.getGovernedObjectName();
						String fqPepString = fqPep.getFullyQualifiedPEPName();
						String actionId = actionToExecute.getConfigurationId();
						int sequenceNumber = actionToExecute.getSequenceNumber();
						String actionExecutionStage = actionToExecute.getActionExecutionStage();
						String actionExecutionInterval = actionToExecute.getActionExecutionInterval();
						_mergeDataCache.removeAction(fqPepString, governedObjectName, actionId, sequenceNumber, actionExecutionStage, actionExecutionInterval);
						pendingTransactionArtifacts.addRemovedActionToExecute(actionToExecute);
						pendingTransactionArtifacts.addAffectedPEPByGO(governedObjectName, fqPep);
					}
				}
				
				pendingTransactionArtifacts.addRemovedConfigurationId(nestedConfigurationId);
			}

			//process added configurations
			for (Configuration nestedConfiguration : addedNestedConfigurations) {
				String nestedConfigurationId = nestedConfiguration.getConfigurationId();
				long nestedConfigurationRevision = nestedConfiguration.getRevisionNumber();

				if (! (nestedConfiguration instanceof  com.tibco.governance.agent.model.prs.ActionConfiguration)) {
					nestedConfiguration.setStatus(StatusEnum.FAILED.toString());
					existingConfiguration.setStatus(StatusEnum.FAILED.toString());
					msg = "Configuration Processor: " + getName()
							+ " only supports Configurations of type xsi:ActionConfigurationType.";
					addMessageToConfiguration(nestedConfiguration, msg);
					msg += (" Nested Configuration Id: " + nestedConfigurationId);
					addMessageToConfiguration(existingConfiguration, msg);
					msg += (", Parent Configuration Id: " + configurationId);
					errorMessages.add(msg);
					if (_logger.isErrorEnabled()) {
						_logger.error(msg
								+ ", Policy Id: " + policyId
								+ ", Policy Set Id: " + policySetId);
					}
					continue;
				}

				if (GovernanceAgentCache.getInstance().getConfigurationRevisionNumber(nestedConfigurationId) != null) {
					nestedConfiguration.setStatus(StatusEnum.FAILED.toString());
					existingConfiguration.setStatus(StatusEnum.FAILED.toString());
					msg = "Action Configuration Id already exists.";
					addMessageToConfiguration(nestedConfiguration, msg);
					msg += (" Action Configuration Id: " + nestedConfigurationId);
					addMessageToConfiguration(existingConfiguration, msg);
					msg += (", Parent Configuration Id: " + configurationId);
					errorMessages.add(msg);
					if (_logger.isErrorEnabled()) {
						_logger.error(msg
								+ ", Configuration Processor: " + getName()
								+ ", Policy Id: " + policyId
								+ ", Policy Set Id: " + policySetId);
					}
					continue;
				}

				// Recorded before the processor lookup, so a configuration that fails there still
				// has a revision entry.
				GovernanceAgentCache.getInstance().updateConfigurationRevisionNumberMap(nestedConfigurationId, nestedConfigurationRevision);

				com.tibco.governance.agent.model.prs.ActionConfiguration actionConfiguration =
						(com.tibco.governance.agent.model.prs.ActionConfiguration) nestedConfiguration;

				String actionProcessorNs = actionConfiguration.getConfigurationProcessorNamespace();
				String actionProcessorLocalName = actionConfiguration.getConfigurationProcessorName();
				QName actionProcessorName = new QName(actionProcessorNs, actionProcessorLocalName);
				String actionConfigurationXML = actionConfiguration.getConfigurationXML();

				ActionConfigurationProcessor actionProcessor = _configurationProcessorMap.get(actionProcessorName);

				if (actionProcessor == null) {
					actionConfiguration.setStatus(StatusEnum.FAILED.toString());
					existingConfiguration.setStatus(StatusEnum.FAILED.toString());
					msg = "The Configuration Processor: " + actionProcessorName +
							" is not registered with the Configuration Processor: " + getName() + ".";
					addMessageToConfiguration(actionConfiguration, msg);
					msg += (" Action Configuration Id: " + nestedConfigurationId);
					addMessageToConfiguration(existingConfiguration, msg);
					msg += (", Parent Configuration Id: " + configurationId);
					errorMessages.add(msg);
					if (_logger.isErrorEnabled()) {
						_logger.error(msg
								+ ", Policy Id: " + policyId
								+ ", Policy Set Id: " + policySetId);
					}
					continue;
				}

				// Created with FirstStart and kept pending; commit adds the action to its
				// processor.
				ActionConfigurationImpl actionConfig = new ActionConfigurationImpl(nestedConfigurationId);
				actionConfig.setDistributorId(distributorId);
				actionConfig.setPolicyId(policyId);
				actionConfig.setPolicySetId(policySetId);
				actionConfig.setStartMode(ActionConfiguration.StartMode.FirstStart);
				actionConfig.setPolicyXML(actionConfigurationXML);
				try {
					Action action = actionProcessor.createAction(actionConfig);

					actionConfiguration.setStatus(StatusEnum.DEPLOYED.toString());

					pendingTransactionArtifacts.addAddedActionData(action, actionConfiguration);

				} catch (ActionException ae) {
					actionConfiguration.setStatus(StatusEnum.CONFIGURATION_INITIALIZATION_FAILED.toString());
					existingConfiguration.setStatus(StatusEnum.FAILED.toString());
					msg = ae.getLocalizedMessage();
					addMessageToConfiguration(actionConfiguration, msg);
					msg += (" Action Configuration Id: " + nestedConfigurationId);
					addMessageToConfiguration(existingConfiguration, msg);
					msg += (", Parent Configuration Id: " + configurationId);
					errorMessages.add(msg);

					if (_logger.isErrorEnabled()) {
						LocalizedMessage logMsg = new LocalizedMessage(
								PAMessageBundle.OGS_GA_ERROR_ADD_ACTION_IN_ACTION_MANAGER_FAILED,
								new Object[]{nestedConfigurationId,
										actionProcessorName,
										actionConfigurationXML,
										ae.getLocalizedMessage()});
						_logger.error(logMsg.getLocalizedMessage());
					}
					continue;
				}
				// An activated configuration merges the new action for the added and unchanged
				// governed objects; removed governed objects are left out.
				if (activated) {
					List<GovernedObject> governedObjects =
							new ArrayList<GovernedObject>(addedGovernedObjects.size() + unchangedGovernedObjects.size());
					governedObjects.addAll(addedGovernedObjects);
					governedObjects.addAll(unchangedGovernedObjects);
					addToMergeCache(actionConfiguration, governedObjects, policyId, policySetId, distributorId, pdpArtifacts);

					if (StatusEnum.MERGE_FAILED.toString().equals(actionConfiguration.getStatus())) {
						existingConfiguration.setStatus(StatusEnum.FAILED.toString());
						addMessageToConfiguration(existingConfiguration, actionConfiguration.getMessage());
					}
					else if (StatusEnum.ENFORCED.toString().equals(actionConfiguration.getStatus())) {
						EnforcedConfiguration enforcedConfiguration =
								createEnforcedConfiguration(actionConfiguration, policySetId, policyId, distributorId);
						pdpArtifacts.addAddedEnforcedConfiguration(enforcedConfiguration);
					}
				}
			}
			// Updated and retried configurations are handled together here and reused as the list
			// for the second pass below.
			List<Configuration> nestedConfigurations = new LinkedList<Configuration>();
			nestedConfigurations.addAll(updatedNestedConfigurations);
			nestedConfigurations.addAll(retryNestedConfigurations);

			for (Configuration nestedConfiguration : nestedConfigurations) {
				String nestedConfigurationId = nestedConfiguration.getConfigurationId();
				long nestedConfigurationRevision = nestedConfiguration.getRevisionNumber();
				// The revision entry is updated before the type check, so it reflects the new
				// revision even for a configuration that then fails.
				GovernanceAgentCache.getInstance().updateConfigurationRevisionNumberMap(nestedConfigurationId, nestedConfigurationRevision);

				if (! (nestedConfiguration instanceof  com.tibco.governance.agent.model.prs.ActionConfiguration)) {
					nestedConfiguration.setStatus(StatusEnum.FAILED.toString());
					existingConfiguration.setStatus(StatusEnum.FAILED.toString());
					msg = "Configuration Processor: " + getName()
							+ " only supports Configurations of type xsi:ActionConfigurationType.";
					addMessageToConfiguration(nestedConfiguration, msg);
					msg += (" Nested Configuration Id: " + nestedConfigurationId);
					addMessageToConfiguration(existingConfiguration, msg);
					msg += (", Parent Configuration Id: " + configurationId);
					errorMessages.add(msg);
					if (_logger.isErrorEnabled()) {
						_logger.error(msg
								+ ", Policy Id: " + policyId
								+ ", Policy Set Id: " + policySetId);
					}
					continue;
				}

				com.tibco.governance.agent.model.prs.ActionConfiguration actionConfiguration =
						(com.tibco.governance.agent.model.prs.ActionConfiguration) nestedConfiguration;


				String actionProcessorNs = actionConfiguration.getConfigurationProcessorNamespace();
				String actionProcessorLocalName = actionConfiguration.getConfigurationProcessorName();
				QName actionProcessorName = new QName(actionProcessorNs, actionProcessorLocalName);
				String actionConfigurationXML = actionConfiguration.getConfigurationXML();

				ActionConfigurationProcessor actionProcessor = _configurationProcessorMap.get(actionProcessorName);

				if (actionProcessor == null) {
					actionConfiguration.setStatus(StatusEnum.FAILED.toString());
					existingConfiguration.setStatus(StatusEnum.FAILED.toString());
					msg = "The Configuration Processor: " + actionProcessorName +
							" is not registered with the Configuration Processor: " + getName() + ".";
					addMessageToConfiguration(actionConfiguration, msg);
					msg += (" Action Configuration Id: " + nestedConfigurationId);
					addMessageToConfiguration(existingConfiguration, msg);
					msg += (", Parent Configuration Id: " + configurationId);
					errorMessages.add(msg);
					if (_logger.isErrorEnabled()) {
						_logger.error(msg
								+ ", Policy Id: " + policyId
								+ ", Policy Set Id: " + policySetId);
					}
					continue;
				}

				ActionConfigurationImpl actionConfig = new ActionConfigurationImpl(nestedConfigurationId);
				actionConfig.setDistributorId(distributorId);
				actionConfig.setPolicyId(policyId);
				actionConfig.setPolicySetId(policySetId);
				// Created with StartMode.Update; commit removes the old action and adds this one
				// under the same id, and rollback destroys it.
				actionConfig.setStartMode(ActionConfiguration.StartMode.Update);
				actionConfig.setPolicyXML(actionConfigurationXML);
				try {
					Action action = actionProcessor.createAction(actionConfig);

					// An activated action keeps its merged places (the governed-object and
					// activation branches below re-merge or remove them), so it stays enforced.
					actionConfiguration.setStatus(activated ? StatusEnum.ENFORCED.toString() : StatusEnum.DEPLOYED.toString());

					pendingTransactionArtifacts.addUpdatedActionData(action, actionConfiguration);

				} catch (ActionException ae) {
					actionConfiguration.setStatus(StatusEnum.CONFIGURATION_INITIALIZATION_FAILED.toString());
					existingConfiguration.setStatus(StatusEnum.FAILED.toString());
					msg = ae.getLocalizedMessage();
					addMessageToConfiguration(actionConfiguration, msg);
					msg += (" Action Configuration Id: " + nestedConfigurationId);
					addMessageToConfiguration(existingConfiguration, msg);
					msg += (", Parent Configuration Id: " + configurationId);
					errorMessages.add(msg);

					if (_logger.isErrorEnabled()) {
						LocalizedMessage logMsg = new LocalizedMessage(
								PAMessageBundle.OGS_GA_ERROR_ADD_ACTION_IN_ACTION_MANAGER_FAILED,
								new Object[]{nestedConfigurationId,
										actionProcessorName,
										actionConfigurationXML,
										ae.getLocalizedMessage()});
						_logger.error(logMsg.getLocalizedMessage());
					}
				}
			}

			// Unchanged configurations join the second pass only when governed objects or the
			// activation state changed; updated and retried ones always go through it.
			if (haveGovernedObjectsChanged || activatedStateUpdated) {
				nestedConfigurations.addAll(unchangedNestedConfigurations);
			}
			for (Configuration nestedConfiguration : nestedConfigurations) {
				String nestedConfigurationId = nestedConfiguration.getConfigurationId();
				long nestedConfigurationRevision = nestedConfiguration.getRevisionNumber();
				GovernanceAgentCache.getInstance().updateConfigurationRevisionNumberMap(nestedConfigurationId, nestedConfigurationRevision);

				if (! (nestedConfiguration instanceof  com.tibco.governance.agent.model.prs.ActionConfiguration)) {
					nestedConfiguration.setStatus(StatusEnum.CONFIGURATION_INITIALIZATION_FAILED.toString());
					existingConfiguration.setStatus(StatusEnum.FAILED.toString());
					msg = "Configuration Processor: " + getName()
							+ " only supports Configurations of type xsi:ActionConfigurationType.";
					addMessageToConfiguration(nestedConfiguration, msg);
					msg += (" Nested Configuration Id: " + nestedConfigurationId);
					addMessageToConfiguration(existingConfiguration, msg);
					msg += (", Parent Configuration Id: " + configurationId);
					errorMessages.add(msg);
					if (_logger.isErrorEnabled()) {
						_logger.error(msg
								+ ", Policy Id: " + policyId
								+ ", Policy Set Id: " + policySetId);
					}
					continue;
				}

				com.tibco.governance.agent.model.prs.ActionConfiguration actionConfiguration =
						(com.tibco.governance.agent.model.prs.ActionConfiguration) nestedConfiguration;

				// An activation change re-merges into all current governed objects when now
				// activated. When now deactivated, every stored action of the configuration leaves
				// the cache, is recorded for rollback and leaves the configuration DEPLOYED.
				if (activatedStateUpdated) {
					if (activated) {
						List<GovernedObject> governedObjects =
								new ArrayList<GovernedObject>(addedGovernedObjects.size() + unchangedGovernedObjects.size());
						governedObjects.addAll(addedGovernedObjects);
						governedObjects.addAll(unchangedGovernedObjects);
						addToMergeCache(actionConfiguration, governedObjects, policyId, policySetId, distributorId, pdpArtifacts);

						if (StatusEnum.MERGE_FAILED.toString().equals(actionConfiguration.getStatus())) {
							existingConfiguration.setStatus(StatusEnum.FAILED.toString());
							addMessageToConfiguration(existingConfiguration, actionConfiguration.getMessage());
						}
						else if (StatusEnum.ENFORCED.toString().equals(actionConfiguration.getStatus())) {
							EnforcedConfiguration enforcedConfiguration =
									createEnforcedConfiguration(actionConfiguration, policySetId, policyId, distributorId);
							pdpArtifacts.addAddedEnforcedConfiguration(enforcedConfiguration);
						}
					} else {
						setRemovedPolicySetArtifacts(policySetId, policyId, nestedConfigurationId, pdpArtifacts);
						// Recorded as retained rather than removed, so rollback can still find its
						// merge settings while commit does not remove its action from the
						// processor.
						pendingTransactionArtifacts.addRetainedActionConfiguration(actionConfiguration);
						actionConfiguration.setStatus(StatusEnum.DEPLOYED.toString());
						List<ActionToExecute> actionsToExecute = pdpArtifacts.getRemovedActionsToExecute(nestedConfigurationId);
						if ((actionsToExecute != null) && (!actionsToExecute.isEmpty())) {
							for (ActionToExecute actionToExecute : actionsToExecute) {
								QName peh = new QName(
										actionToExecute.getPolicyEnforcementHostNamespace(),
										actionToExecute.getPolicyEnforcementHostLocalName());
								String pehSection = actionToExecute.getPolicyEnforcementHostSection();
								String pep = actionToExecute.getPolicyEnforcementPoint();
								FullyQualifiedPEP fqPep = new FullyQualifiedPEP(peh, pehSection, pep);
								String governedObjectName = actionToExecute.getGovernedObjectName();
								String fqPepString = fqPep.getFullyQualifiedPEPName();
								String actionId = actionToExecute.getConfigurationId();
								int sequenceNumber = actionToExecute.getSequenceNumber();
								String actionExecutionStage = actionToExecute.getActionExecutionStage();
								String actionExecutionInterval = actionToExecute.getActionExecutionInterval();
								_mergeDataCache.removeAction(fqPepString, governedObjectName, actionId, sequenceNumber, actionExecutionStage, actionExecutionInterval);
								pendingTransactionArtifacts.addRemovedActionToExecute(actionToExecute);
								pendingTransactionArtifacts.addAffectedPEPByGO(governedObjectName, fqPep);
							}
						}
					}
					continue;
				}
				else if (haveGovernedObjectsChanged && activated) {
					pendingTransactionArtifacts.addRetainedActionConfiguration(actionConfiguration);
					for (GovernedObject governedObject : removedGovernedObjects) {
						String governedObjectName = governedObject.getGovernedObjectName();
						List<ActionToExecute> actionsToExecute;
						// A store failure marks the parent FAILED and skips only this governed
						// object, so the remaining ones are still processed.
						try {
							actionsToExecute =
									prs.getActionsToExecute(policySetId, policyId, nestedConfigurationId, governedObjectName, null, null, null);
						} catch (GovernanceAgentException e) {
							existingConfiguration.setStatus(StatusEnum.FAILED.toString());
							addMessageToConfiguration(existingConfiguration, e.getMessage());
							continue;
						}
						if ((actionsToExecute != null) && (! actionsToExecute.isEmpty())) {
							for (ActionToExecute actionToExecute : actionsToExecute) {
								QName peh = new QName(
										actionToExecute.getPolicyEnforcementHostNamespace(),
										actionToExecute.getPolicyEnforcementHostLocalName());
								String pehSection = actionToExecute.getPolicyEnforcementHostSection();
								String pep = actionToExecute.getPolicyEnforcementPoint();
								FullyQualifiedPEP fqPep = new FullyQualifiedPEP(peh, pehSection, pep);
								String fqPepString = fqPep.getFullyQualifiedPEPName();
								String actionId = actionToExecute.getConfigurationId();
								int sequenceNumber = actionToExecute.getSequenceNumber();
								String actionExecutionStage = actionToExecute.getActionExecutionStage();
								String actionExecutionInterval = actionToExecute.getActionExecutionInterval();
								_mergeDataCache.removeAction(fqPepString, governedObjectName, actionId, sequenceNumber, actionExecutionStage, actionExecutionInterval);
								pendingTransactionArtifacts.addRemovedActionToExecute(actionToExecute);
								pendingTransactionArtifacts.addAffectedPEPByGO(governedObjectName, fqPep);
							}
						}
					}
					if (! addedGovernedObjects.isEmpty()) {
						addToMergeCache(actionConfiguration, addedGovernedObjects, policyId, policySetId, distributorId, pdpArtifacts);

						if (StatusEnum.MERGE_FAILED.toString().equals(actionConfiguration.getStatus())) {
							existingConfiguration.setStatus(StatusEnum.FAILED.toString());
							addMessageToConfiguration(existingConfiguration, actionConfiguration.getMessage());
						}
					}
				}
				// Only updated or retried configurations that ended ENFORCED get an updated
				// enforced configuration record; unchanged ones keep what is stored.
				if (StatusEnum.ENFORCED.toString().equals(actionConfiguration.getStatus())
						&& (updatedNestedConfigurations.contains(actionConfiguration)
								|| (retryNestedConfigurations.contains(actionConfiguration)))) {
					EnforcedConfiguration enforcedConfiguration =
							createEnforcedConfiguration(actionConfiguration, policySetId, policyId, distributorId);
					pdpArtifacts.addUpdatedEnforcedConfiguration(enforcedConfiguration);
				}
			}

			// Any failure collected above rolls back every pending change of the policy set and
			// throws with the artifacts gathered so far.
			if (StatusEnum.FAILED.toString().equals(existingConfiguration.getStatus())) {
				rollback(policySetId);

				PolicySetException e = new PolicySetException(existingConfiguration.getMessage()
						+ " Configuration Id: " + configurationId);
				e.setPolicySetArtifacts(pdpArtifacts);
				throw e;
			}
			else {
				if (activated) {
					existingConfiguration.setStatus(StatusEnum.ENFORCED.toString());
				}
				else {
					existingConfiguration.setStatus(StatusEnum.DEPLOYED.toString());
//					If it has been recently inactivated, clean up the enforced configurations
					if (activatedStateUpdated) {
						
						// A configuration that was just deactivated has its parent-level enforced
						// configurations queued for removal; a store failure here also rolls back
						// and throws.
						try {
							enforcedConfigurations =
									prs.getEnforcedConfigurations(policySetId, policyId, null, configurationId, null, null, null, null, null);
							
						} catch (GovernanceAgentException e) {
							String errorMessage = 
									"Could not clean up the enforced configurations for the inactivated configuration. Detailed Message: " +
											e.getMessage();
							existingConfiguration.setStatus(StatusEnum.FAILED.toString());
							addMessageToConfiguration(existingConfiguration, errorMessage);
							if (_logger.isErrorEnabled()) {
								errorMessage += (" Policy Set Id: " + policySetId +
										", Policy Id: " + policyId +
										", Configuration Id: " + configurationId);
								_logger.error(errorMessage);
							}
							rollback(policySetId);
							PolicySetException pse = new PolicySetException(errorMessage);
							pse.setPolicySetArtifacts(pdpArtifacts);
							throw pse;
						}
						
						for (EnforcedConfiguration enforcedConfiguration : enforcedConfigurations) {
							pdpArtifacts.addRemovedEnforcedConfiguration(enforcedConfiguration);
						}
					}
				}
				// Governed objects no merge step updated become DEPLOYED, whether or not the
				// configuration is active.
				List<GovernedObject> newGovernedObects = new ArrayList<GovernedObject>();
				newGovernedObects.addAll(addedGovernedObjects);
				newGovernedObects.addAll(unchangedGovernedObjects);
				for (GovernedObject newGovernedObect : newGovernedObects) {
					if (StatusEnum.NOT_PROCESSED.toString().equals(newGovernedObect.getStatus())) {
						newGovernedObect.setStatus(StatusEnum.DEPLOYED.toString());
					}
				}
				return pdpArtifacts;
			}
		}
		else {
			// An update must keep at least one nested configuration, so the parent is failed and
			// the call throws.
			existingConfiguration.setStatus(StatusEnum.FAILED.toString());
			msg = "There must be at least one Action Configuration in this Configuration.";
			addMessageToConfiguration(existingConfiguration, msg);
			msg += " Configuration Id: " + configurationId;
			if (_logger.isErrorEnabled()) {
				_logger.error(msg + ", Configuration Processor: " + getName()
						+ ", Policy Id: " + policyId
						+ ", Policy Set Id: " + policySetId);
			}
			throw new PolicySetException(msg);
		}

	}
	
	/**
	 * Merges one action configuration into the cache for each governed object and each execution
	 * location. For two governed objects and three locations it makes six merge calls and adds two
	 * configuration statuses, recording every success for rollback and for the PEP refresh at
	 * commit.
	 */
	private void addToMergeCache(
			com.tibco.governance.agent.model.prs.ActionConfiguration configuration,
			List<GovernedObject> governedObjects,
			String policyId,
			String policySetId,
			String distributorId,
			PolicySetArtifactsImpl policySetArtifacts) {
		String actionProcessorNs = configuration.getConfigurationProcessorNamespace();
		String actionProcessorLocalName = configuration.getConfigurationProcessorName();
		QName actionProcessorName = new QName(actionProcessorNs, actionProcessorLocalName);
		String configurationId = configuration.getConfigurationId();
		String configurationType = configuration.getConfigurationType();
		String mergeCardinality = configuration.getMergeCardinality();
		String mergePlacement = configuration.getMergePlacement();
		String mergeKeyNs = configuration.getMergeKeyNamespace();
		String mergeKeyLocalName = configuration.getMergeKeyName();
		QName mergeKey = null;
		// The merge key defaults to the processor name when the configuration has none, so actions
		// of one processor then share a key.
		if (mergeKeyLocalName != null) {
			mergeKey = new QName(mergeKeyNs, mergeKeyLocalName);
		} else {
			mergeKey = actionProcessorName;
		}
		List<ExecutionLocation> execLocList = configuration.getExecutionLocations();
		
		// Usually present already because the prepare methods open the transaction first, but it
		// is created here if missing.
		PendingTransactionArtifacts pendingTransactionArtifacts = _pendingTransactions.get(policySetId);
		if (pendingTransactionArtifacts == null) {
			pendingTransactionArtifacts = new PendingTransactionArtifacts(policySetId);
			_pendingTransactions.put(policySetId, pendingTransactionArtifacts);
		}
		
		ConfigurationStatus configurationStatus;
		for (GovernedObject governedObject : governedObjects) {
			String governedObjectName = governedObject.getGovernedObjectName();

			configurationStatus =
					GovernanceAgentHelper.getInstance().createConfigurationStatus(policySetId, policyId, governedObjectName, configurationId,
							new Date(), configurationType);

			for (ExecutionLocation execLoc : execLocList) {
				QName peh = new QName(
						execLoc.getPolicyEnforcementHostNamespace(),
						execLoc.getPolicyEnforcementHostLocalName());
				String pehSection = execLoc.getPolicyEnforcementHostSection();
				String pep = execLoc.getPolicyEnforcementPoint();
				String stage = execLoc.getActionExecutionStage();
				String interval = execLoc.getActionExecutionInterval();

				FullyQualifiedPEP fqPep = new FullyQualifiedPEP(peh, pehSection, pep);
				String fqPepString = fqPep.getFullyQualifiedPEPName();
				try {
					//create an action to execute from the information
					ActionToExecute actionToExecute =
							GovernanceAgentHelper.getInstance().createActionToExecute(governedObjectName,
									configurationId, actionProcessorName,
									mergeKey, configurationType,
									peh, pehSection, pep, stage, interval, -1);

					this._mergeDataCache.mergeAction(actionToExecute, fqPepString,
							mergeCardinality, mergePlacement, true);
					policySetArtifacts.addAddedActionToExecute(actionToExecute);
					pendingTransactionArtifacts.addAddedActionToExecute(actionToExecute);
					pendingTransactionArtifacts.addAffectedPEPByGO(governedObjectName, fqPep);
				} catch (Throwable t) {
					LocalizedMessage localizedMsg = new LocalizedMessage(
							PAMessageBundle.OGS_GA_ERROR_MERGE_ACTION_INTO_MERGE_STORE_FAILED,
							new Object[] {configurationId,
									peh.toString(),
									pehSection,
									pep,
									governedObjectName,
									stage,
									interval,
									t.getLocalizedMessage()});
					String msg = localizedMsg.getLocalizedMessage();
					if (_logger.isErrorEnabled()) {
						_logger.error(msg);
					}
					configurationStatus.setStatus(StatusEnum.MERGE_FAILED.toString());
					addMessageToConfigurationStatus(configurationStatus, msg);
					configuration.setStatus(StatusEnum.MERGE_FAILED.toString());
					governedObject.setStatus(StatusEnum.FAILED.toString());
					addMessageToGovernedObject(governedObject, msg);
					LocalizedMessage mergeFailMsg =
							new LocalizedMessage(
									PAMessageBundle.OGS_GA_ERROR_MERGE_FAILED_FOR_GOV_OBJ,
									new Object[] {governedObjectName});
					addMessageToConfiguration(configuration, mergeFailMsg.toString());
				}
				// The check reads the configuration's status, which stays MERGE_FAILED once set,
				// so after one failure no later configuration status, even for another governed
				// object, is set to ENFORCED.
				if (! StatusEnum.MERGE_FAILED.toString().equals(configuration.getStatus())) {
					//merge into the persistent store was successful
					configurationStatus.setStatus(StatusEnum.ENFORCED.toString());
				}
			}
			// A governed object becomes ENFORCED unless one of its merges failed.
			if (! StatusEnum.FAILED.toString().equals(governedObject.getStatus())) {
				governedObject.setStatus(StatusEnum.ENFORCED.toString());
			}

			policySetArtifacts.addAddedConfigurationStatus(configurationStatus);
		}
		// The configuration ends ENFORCED only when every merge for every governed object
		// succeeded.
		if (! StatusEnum.MERGE_FAILED.toString().equals(configuration.getStatus())) {
			configuration.setStatus(StatusEnum.ENFORCED.toString());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public synchronized void commit(String policySetId) {
		// Applies a policy set's pending changes in order: remove deleted actions, add new
		// actions, swap updated actions, push fresh action lists to affected PEPs, then drop
		// revision entries of removed configurations. A policy set with no pending entry is a
		// quiet no-op.
		PendingTransactionArtifacts pendingTransactionArtifacts = _pendingTransactions.get(policySetId);
		if (pendingTransactionArtifacts == null) {
			if (_logger.isTraceEnabled()) {
				_logger.trace("Configuration Processor '" + getName() + "' " +
						"received instructions to commit the transaction for Policy Set Id: " + policySetId +
						" but did not find any pending changes.");
			}
			return;
		}
		
		Map<String, com.tibco.governance.agent.model.prs.ActionConfiguration> removedActionConfigurationsById = 
				pendingTransactionArtifacts.getRemovedActionConfigurations();
		// Each removed action configuration's action is taken off its processor, or its queued
		// entry is dropped; failures are already logged inside the helper and do not stop the
		// commit.
		if (removedActionConfigurationsById != null && (!removedActionConfigurationsById.isEmpty())) {
			QName actionProcessorQName;
			String removedActionConfigurationId;
			Collection<com.tibco.governance.agent.model.prs.ActionConfiguration> removedActionConfigurations = 
					removedActionConfigurationsById.values();
			for (com.tibco.governance.agent.model.prs.ActionConfiguration removedActionConfiguration : removedActionConfigurations) {
				removedActionConfigurationId = removedActionConfiguration.getConfigurationId();
				actionProcessorQName = new QName(removedActionConfiguration.getConfigurationProcessorNamespace(),
						removedActionConfiguration.getConfigurationProcessorName());
				try {
					removeActionConfiguration(removedActionConfigurationId, actionProcessorQName);
				} catch (GovernanceAgentException e) {
					// just ignore it. The error is logged inside the removeActionConfiguration
				}
			}
			if (_logger.isDebugEnabled()) {
				_logger.debug("Committed Action Configurations removal. Affected configurations: " 
						+ removedActionConfigurations.size() + ". Policy Set Id: "
						+ policySetId + ". Configuration Processor "
						+ getName());
			}
		}
		
		Map<String, Action> addedActions = pendingTransactionArtifacts.getAddedActions();
		Map<String, com.tibco.governance.agent.model.prs.ActionConfiguration> addedActionConfigurations = 
				pendingTransactionArtifacts.getAddedActionConfigurations();
		// Added actions go to their processor under the configuration id used when the transaction
		// recorded them, so the action and configuration maps share keys.
		if (addedActions != null && (!addedActions.isEmpty())) {
			Set<String> actionIds = addedActions.keySet();
			String actionId;
			Action action;
			com.tibco.governance.agent.model.prs.ActionConfiguration actionConfiguration;
			QName actionProcessorQName;
			ActionConfigurationProcessor actionProcessor;
			for (Iterator<String> i = actionIds.iterator(); i.hasNext(); ) {
				actionId = i.next();
				actionConfiguration = addedActionConfigurations.get(actionId);
				action = addedActions.get(actionId);
				
				actionProcessorQName = new QName(actionConfiguration.getConfigurationProcessorNamespace(),
						actionConfiguration.getConfigurationProcessorName());
				actionProcessor = _configurationProcessorMap.get(actionProcessorQName);
				try {
					actionProcessor.addAction(actionId, action);
				} catch (ActionException e) {
					if (_logger.isErrorEnabled()) {
						String msg = "Caught an exception while adding an action. Action Id: " + actionId +
								", Action Configuration Processor: " + actionProcessorQName;
						_logger.error(msg);
					}
				}
			}
			
		}
		Map<String, Action> updatedActions = pendingTransactionArtifacts.getUpdatedActions();
		Map<String, com.tibco.governance.agent.model.prs.ActionConfiguration> updatedActionConfigurations = 
				pendingTransactionArtifacts.getUpdatedActionConfigurations();
		if (updatedActions != null && (!updatedActions.isEmpty())) {
			// An updated action replaces the old one by removing it first and then adding the new
			// one; if the removal throws, the new action is not added.
			Set<String> actionIds = updatedActions.keySet();
			String actionId;
			Action action;
			com.tibco.governance.agent.model.prs.ActionConfiguration actionConfiguration;
			QName actionProcessorQName;
			ActionConfigurationProcessor actionProcessor;
			for (Iterator<String> i = actionIds.iterator(); i.hasNext(); ) {
				actionId = i.next();
				actionConfiguration = updatedActionConfigurations.get(actionId);
				action = updatedActions.get(actionId);
				
				actionProcessorQName = new QName(actionConfiguration.getConfigurationProcessorNamespace(),
						actionConfiguration.getConfigurationProcessorName());
				actionProcessor = _configurationProcessorMap.get(actionProcessorQName);
				try {
					removeActionConfiguration(actionId, actionProcessorQName);
					actionProcessor.addAction(actionId, action);
				} catch (GovernanceAgentException e) {
					// just ignore it. The error is logged inside the removeActionConfiguration
				} catch (ActionException e) {
					if (_logger.isErrorEnabled()) {
						String msg = "Caught an exception while updating an action. Action Id: " + actionId +
								", Action Configuration Processor: " + actionProcessorQName;
						_logger.error(msg);
					}
				}
			}
		}
		// For each affected governed object and PEP the current cache list is pushed through
		// setActionsToExecute, which activates or deactivates the registered PEP objects as
		// needed.
		Map<String, Set<FullyQualifiedPEP>> pepsByGO = pendingTransactionArtifacts.getAffectedPepsByGO();
		if (pepsByGO != null && (!pepsByGO.isEmpty())) {
			Set<String> gos = pepsByGO.keySet();
			for (String go : gos) {
				Set<FullyQualifiedPEP> peps = pepsByGO.get(go);
				for (FullyQualifiedPEP pep : peps) {
					List<ActionInformation> actions = _mergeDataCache.getActionsFromMergeCache(go, pep.toString());
					setActionsToExecute(pep.getPehQName(), pep.getPehSection(), pep.getPepName(), go, actions);
					if (_logger.isTraceEnabled()) {
						_logger.trace("Committed update of the PDP cache for PEP: " + pep + 
								", Governed Object: " + go + ", Policy Set Id: "
								+ policySetId
								+ ". Configuration Processor "
								+ getName());
					}
				}
			}
			
			if (_logger.isDebugEnabled()) {
				_logger.debug("Committed update of the PDP cache for Policy Set Id: "
						+ policySetId
						+ ". Affected Governed Objects: "
						+ gos.size()
						+ ". Configuration Processor "
						+ getName());
			}
		}
		// Revision entries are removed only now, so a rollback before commit leaves the revisions
		// of removed configurations in place.
		Set<String> removedConfigurationIds = pendingTransactionArtifacts.getRemovedConfigurationIds();
		if (removedConfigurationIds != null && (!removedConfigurationIds.isEmpty())) {
			for (String configurationId : removedConfigurationIds) {
				GovernanceAgentCache.getInstance().removeFromConfigurationRevisionNumberMap(configurationId);
			}
			if (_logger.isDebugEnabled()) {
				_logger.debug("Committed changes to the Agent's Configuration Revision cache for Policy Set Id: "
						+ policySetId
						+ ". Removed Configurations: "
						+ removedConfigurationIds.size()
						+ ". Configuration Processor "
						+ getName());
			}
		}

		// The artifacts are emptied and the entry dropped, so a second commit or rollback for the
		// same policy set finds nothing to do.
		pendingTransactionArtifacts.clear();
		_pendingTransactions.remove(policySetId);
	}
	
	
    /**
     * {@inheritDoc}
     */
	public synchronized void rollback(String policySetId) {
		// Reverses a policy set's pending changes: destroys the created actions, removes the
		// merged entries it added, re-merges the entries it removed, destroys the updated actions
		// and removes the revision entries of added configurations.
		PendingTransactionArtifacts pendingTransactionArtifacts = _pendingTransactions.get(policySetId);
		if (pendingTransactionArtifacts == null) {
			if (_logger.isTraceEnabled()) {
				_logger.trace("Configuration Processor '" + getName() + "' " +
						"received instructions to rollback the transaction for Policy Set Id: " + policySetId +
						" but did not find any pending changes.");
			}
			return;
		}
		
		Map<String, Action> addedActions = pendingTransactionArtifacts.getAddedActions();
		if (addedActions != null && (!addedActions.isEmpty())) {
			Collection<Action> actions = addedActions.values();
			for (Action action : actions) {
				// These actions were never added to a processor, so destroying them is enough.
				action.destroy();
			}
			if (_logger.isTraceEnabled()) {
				_logger.trace("Rollback of created Actions completed for Policy Set Id: "
						+ policySetId
						+ ". Configuration Processor: "
						+ getName());
			}
		}
		
		Set<ActionToExecute> addedActionsToExecute = pendingTransactionArtifacts.getAddedActionsToExecute();
		if (addedActionsToExecute != null && (!addedActionsToExecute.isEmpty())) {
			String fqPepKey;
			for (ActionToExecute ate : addedActionsToExecute) {
				fqPepKey = FullyQualifiedPEP.getFullyQualifiedPEPName(
						ate.getPolicyEnforcementHostNamespace(),
						ate.getPolicyEnforcementHostLocalName(), 
						ate.getPolicyEnforcementHostSection(), 
						ate.getPolicyEnforcementPoint());

				if (_logger.isTraceEnabled()) {
					LocalizedMessage msg = new LocalizedMessage(
							PAMessageBundle.OGS_GA_DEBUG_ROLLBACK_MERGE_STORE_CHANGE, 
							new Object[]{fqPepKey, 
							             ate.getGovernedObjectName(), 
							             ate.getConfigurationId(),
							             ate.getActionExecutionStage(),
							             ate.getActionExecutionInterval(),
							             ate.getSequenceNumber()});
					_logger.trace(msg.getLocalizedMessage());
				}		

				// Removes each added entry by the same key fields it was merged with: fully
				// qualified PEP, governed object, configuration id, sequence number, stage and
				// interval.
				_mergeDataCache.removeAction(
						fqPepKey, 
						ate.getGovernedObjectName(), 
						ate.getConfigurationId(),
						ate.getSequenceNumber(),
						ate.getActionExecutionStage(),
						ate.getActionExecutionInterval());
			}
			if (_logger.isDebugEnabled()) {
				_logger.debug("Rollback of Added Actions to Execute completed for Policy Set Id: "
						+ policySetId
						+ " Affected Added Actions to Execute: "
						+ addedActionsToExecute.size()
						+ ". Configuration Processor "
						+ getName());
			}
		}
		
		int numErrors = 0;
		Map<String, com.tibco.governance.agent.model.prs.ActionConfiguration> removedActionConfigurationsById = 
				pendingTransactionArtifacts.getRemovedActionConfigurations();
		Set<ActionToExecute> removedActionsToExecute = pendingTransactionArtifacts.getRemovedActionsToExecute();
		if (removedActionsToExecute != null && (!removedActionsToExecute.isEmpty())) {
			QName peh;
			String pehSection;
			String pep;
			FullyQualifiedPEP fqPep;
			String fqPepString;
			String actionId;
			com.tibco.governance.agent.model.prs.ActionConfiguration actionConfiguration;
			String mergeCardinality;
			String mergePlacement;
			for (ActionToExecute actionToExecute : removedActionsToExecute) {
				peh = new QName(
						actionToExecute.getPolicyEnforcementHostNamespace(),
						actionToExecute.getPolicyEnforcementHostLocalName());
				pehSection = actionToExecute.getPolicyEnforcementHostSection();
				pep = actionToExecute.getPolicyEnforcementPoint();
				fqPep = new FullyQualifiedPEP(peh, pehSection, pep);
				fqPepString = fqPep.getFullyQualifiedPEPName();
				actionId = actionToExecute.getConfigurationId();
				
				// Every removed action-to-execute is expected to have its action configuration
				// recorded under the same id, as a removed configuration in the delete paths or
				// as a retained configuration in the update paths.
				actionConfiguration = removedActionConfigurationsById.get(actionId);
				if (actionConfiguration == null) {
					actionConfiguration = pendingTransactionArtifacts.getRetainedActionConfigurations().get(actionId);
				}
				// The re-merge uses the configuration's own cardinality and placement so the entry
				// returns to a place matching those rules.
				mergeCardinality = actionConfiguration.getMergeCardinality();
				mergePlacement = actionConfiguration.getMergePlacement();
				
				// Failures are counted and logged, and the remaining entries are still restored.
				try {
					_mergeDataCache.mergeAction(actionToExecute, fqPepString, 
							mergeCardinality, mergePlacement, false);
				} catch (GovernanceAgentException e) {
					numErrors++;
					if (_logger.isErrorEnabled()) {
						_logger.error("Encountered a problem rolling back removed Actions To Execute. " +
								e.getMessage());
					}
				}
			}
			if (numErrors > 0) {
				if (_logger.isErrorEnabled()) {
					_logger.error("Could not rollback all removed Actions to execute. Number of errors"
							+ numErrors);
				}
			}
			else {
				if (_logger.isDebugEnabled()) {
					_logger.debug("Rollback of removed Actions To Execute completed. Affected Actions to Execute: "
							+ removedActionsToExecute.size()
							+ ". Policy Set Id: "
							+ policySetId
							+ ". Configuration Processor "
							+ getName());
				}
			}
		}
		
		Map<String, Action> updatedActions = pendingTransactionArtifacts.getUpdatedActions();
		if (updatedActions != null && (!updatedActions.isEmpty())) {
			Set<String> actionIds = updatedActions.keySet();
			String actionId;
			Action action;
			for (Iterator<String> i = actionIds.iterator(); i.hasNext(); ) {
				actionId = i.next();
				action = updatedActions.get(actionId);
				// The old actions stay in their processors because commit never swapped them, so
				// only the new ones are destroyed.
				action.destroy();
			}
		}

		// Only added configuration ids lose their revision entries; revisions changed by an update
		// are not restored here.
		for (String configurationId : pendingTransactionArtifacts.getAddedConfigurationIds()) {
			GovernanceAgentCache.getInstance().removeFromConfigurationRevisionNumberMap(configurationId);
		}
		
		// Emptied and removed just as after a commit.
		pendingTransactionArtifacts.clear();
		_pendingTransactions.remove(policySetId);
	}

    /**
     * {@inheritDoc}
     */
    public ConfigurationProcessor getConfigurationProcessor(QName configurationProcessorName) {
    	// The decision point holds action processors only, so the generic configuration processor
    	// registry calls are rejected.
    	throw new UnsupportedOperationException("The Policy Decision Point does not support this method: getConfigurationProcessor(QName configurationProcessorName)");
	}

    /**
     * {@inheritDoc}
     */
	public synchronized void registerConfigurationProcessor(ConfigurationProcessor configurationProcessor) {
    	throw new UnsupportedOperationException("The Policy Decision Point does not support this method: registerConfigurationProcessor(ConfigurationProcessor configurationProcessor)");
	}

    /**
     * {@inheritDoc}
     */
	public synchronized void unregisterConfigurationProcessor(QName configurationProcessorName) {
    	throw new UnsupportedOperationException("The Policy Decision Point does not support this method: unregisterConfigurationProcessor(QName configurationProcessorName)");
	}
	
	/**
	 * Appends a message to a configuration's existing message through appendMessage.
	 */
	private void addMessageToConfiguration(Configuration configuration, String message) {
		String existingMessage = configuration.getMessage();
		String appendedMessage = appendMessage(existingMessage, message);
		configuration.setMessage(appendedMessage);
	}
	private void addMessageToGovernedObject(GovernedObject governedObject, String message) {
		String existingMessage = governedObject.getMessage();
		String appendedMessage = appendMessage(existingMessage, message);
		governedObject.setMessage(appendedMessage);
	}
	private void addMessageToConfigurationStatus(ConfigurationStatus configurationStatus, String message) {
		String existingMessage = configurationStatus.getMessage();
		String appendedMessage = appendMessage(existingMessage, message);
		configurationStatus.setMessage(appendedMessage);
	}
	/**
	 * A null or blank new message returns the original unchanged, which may be null. Otherwise the
	 * parts are joined with a CRLF when the original is not blank: "A" plus "B" gives "A\r\nB",
	 * and null plus "B" gives "B".
	 */
	private String appendMessage(String originalMessage, String newMessage) {
		if ((newMessage == null) || (newMessage.trim().length() == 0)) {
			return originalMessage;
		}
		else {
			if (originalMessage == null) {
				originalMessage = "";
			}
			if (originalMessage.trim().length() > 0) {
				originalMessage += "\r\n";
			}
			originalMessage += newMessage;
			return originalMessage;
		}
	}
	
	/**
	 * Splits governed objects into added, removed and unchanged by name, combining policy-level
	 * changes from the context with configuration-level differences. It throws when both levels
	 * define governed objects.
	 */
	private void sortGovernedObjects(Configuration configuration, Configuration updatedConfiguration,
			List<GovernedObject> addedPolicyGovernedObjects, List<GovernedObject> removedPolicyGovernedObjects,
			List<GovernedObject> unchangedPolicyGovernedObjects,
			List<GovernedObject> addedGovernedObjects, List<GovernedObject> removedGovernedObjects,
			List<GovernedObject> unchangedGovernedObjects) throws PolicySetException {
		String configurationId = configuration.getConfigurationId();

		List<GovernedObject> updatedConfigurationGovernedObjects = updatedConfiguration.getGovernedObjects();
		int numUpdatedConfigurationGovernedObjects = 0;
		if (updatedConfigurationGovernedObjects != null) {
			numUpdatedConfigurationGovernedObjects = updatedConfigurationGovernedObjects.size();
		}

		int numAddedPolicySetGovernedObjects = 0;

		if (addedPolicyGovernedObjects != null) {
			numAddedPolicySetGovernedObjects = addedPolicyGovernedObjects.size();
		}
		int numUnchangedPolicySetGovernedObjects = 0;
		if (unchangedPolicyGovernedObjects != null) {
			numUnchangedPolicySetGovernedObjects = unchangedPolicyGovernedObjects.size();
		}

		// Added plus unchanged policy-level objects count as policy-level definitions; together
		// with any in the updated configuration they are rejected before anything is sorted.
		if ((numAddedPolicySetGovernedObjects + numUnchangedPolicySetGovernedObjects > 0)
				&& (numUpdatedConfigurationGovernedObjects > 0)) {
			configuration.setStatus(StatusEnum.FAILED.toString());
			String msg = "Governed Objects are defined on the Policy Set or Policy and must not appear in the Configuration.";
			addMessageToConfiguration(configuration, msg);
			msg += (" Configuration Id: " + configurationId +
					", Policy Id: " + configuration.getPolicyId());
			if (_logger.isErrorEnabled()) {
				_logger.error(msg + " Policy Set Id: " + configuration.getPolicySetId());
			}
			PolicySetException e = new PolicySetException(msg);
			throw e;
		}

//		Sort the Configuration level governed objects only if either configuration has any
		List<GovernedObject> existingConfigurationGovernedObjects = configuration.getGovernedObjects();

		// The name diff runs only when either configuration version has its own governed objects;
		// otherwise only the policy-level lists are copied.
		if (((existingConfigurationGovernedObjects != null) && (! existingConfigurationGovernedObjects.isEmpty()))
				|| (numUpdatedConfigurationGovernedObjects != 0)) {
			Set<String> existingConfigurationGovernedObjectNames = new HashSet<String>();
			Map<String, GovernedObject> existingConfigurationGovernedObjectsMap = new HashMap<String, GovernedObject>();
			if (existingConfigurationGovernedObjects != null) {
				for (GovernedObject governedObject : existingConfigurationGovernedObjects) {
					String governedObjectName = governedObject.getGovernedObjectName();
					existingConfigurationGovernedObjectNames.add(governedObjectName);
					existingConfigurationGovernedObjectsMap.put(governedObjectName, governedObject);
				}
			}
			Set<String> updatedConfigurationGovernedObjectNames = new HashSet<String>();
			Map<String, GovernedObject> updatedConfigurationGovernedObjectsMap = new HashMap<String, GovernedObject>();
			if (updatedConfigurationGovernedObjects != null) {
				for (GovernedObject governedObject : updatedConfigurationGovernedObjects) {
					String governedObjectName = governedObject.getGovernedObjectName();
					updatedConfigurationGovernedObjectNames.add(governedObjectName);
					updatedConfigurationGovernedObjectsMap.put(governedObjectName, governedObject);
				}
			}

			List<GovernedObject> addedConfigurationGovernedObjects = new LinkedList<GovernedObject>();
			List<GovernedObject> removedConfigurationGovernedObjects = new LinkedList<GovernedObject>();
			List<GovernedObject> unchangedConfigurationGovernedObjects = new LinkedList<GovernedObject>();

			GovernedObject existingGovernedObject;
			GovernedObject newGovernedObject;
			// Existing {a, b} against new {b, c} gives unchanged [b], removed [a] and, from the
			// names left over, added [c]; the existing object is kept for a name present in both.
			for (String existingGovernedObjectName : existingConfigurationGovernedObjectNames) {
				existingGovernedObject = existingConfigurationGovernedObjectsMap.get(existingGovernedObjectName);
				newGovernedObject = updatedConfigurationGovernedObjectsMap.get(existingGovernedObjectName);
				if (newGovernedObject != null) {
					unchangedConfigurationGovernedObjects.add(existingGovernedObject);
					updatedConfigurationGovernedObjectNames.remove(existingGovernedObjectName);
					continue;
				}

				existingGovernedObject.setPersistType(Persistable.PersistType.DELETE);
				removedConfigurationGovernedObjects.add(existingGovernedObject);
			}

			GovernedObject addedGovernedObject;
			for (String governedObjectName : updatedConfigurationGovernedObjectNames) {
				addedGovernedObject = updatedConfigurationGovernedObjectsMap.get(governedObjectName);
				addedConfigurationGovernedObjects.add(addedGovernedObject);

				addedGovernedObject.setPersistType(Persistable.PersistType.ADD);
				// An added object is also appended to the existing configuration's list so it
				// persists with that configuration.
				existingConfigurationGovernedObjects.add(addedGovernedObject);
			}

			addedGovernedObjects.addAll(addedPolicyGovernedObjects);
			addedGovernedObjects.addAll(addedConfigurationGovernedObjects);

			removedGovernedObjects.addAll(removedPolicyGovernedObjects);
			removedGovernedObjects.addAll(removedConfigurationGovernedObjects);

			unchangedGovernedObjects.addAll(unchangedPolicyGovernedObjects);
			unchangedGovernedObjects.addAll(unchangedConfigurationGovernedObjects);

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

			GovernedObject removedGovernedObject;

			// A name that is both added and removed, such as one moved between policy level and
			// configuration level, is dropped from both lists and is not placed in the unchanged
			// list.
			for (String addedGovernedObjectName : addedGovernedObjectNames) {
				removedGovernedObject = removedGovernedObjectsMap.get(addedGovernedObjectName);
				if (removedGovernedObject != null) {
					addedGovernedObject = addedGovernedObjectsMap.get(addedGovernedObjectName);

					addedGovernedObjects.remove(addedGovernedObject);
					removedGovernedObjects.remove(removedGovernedObject);
				}
			}
		} else {
			// Without configuration-level governed objects the policy-level sorting from the
			// context is used as it is.
			addedGovernedObjects.addAll(addedPolicyGovernedObjects);
			removedGovernedObjects.addAll(removedPolicyGovernedObjects);
			unchangedGovernedObjects.addAll(unchangedPolicyGovernedObjects);
		}
	}

	/**
	 * Splits nested configurations by id and revision. Missing from the new set means deleted; a
	 * lower new revision is stale; previously enforced ones are retried, updated or unchanged;
	 * never-enforced ones are deleted and added again; new ids are added.
	 */
	private List<String> sortConfigurations(
			List<Configuration> existingConfigurations,
			List<Configuration> newConfigurations,
			List<EnforcedConfiguration> enforcedConfigurations,
			List<Configuration> addedConfigurations,
			List<Configuration> deletedConfigurations,
			List<Configuration> updatedConfigurations,
			List<Configuration> retryConfigurations,
			List<Configuration> unchangedConfigurations,
			String originalConfigurationStatus) {
		// Earlier deletions are kept only when the configuration's last outcome was FAILED, so a
		// retry handles them again.
		if (! StatusEnum.FAILED.toString().equals(originalConfigurationStatus)) {
			deletedConfigurations.clear();
		}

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

		Set<String> configurationsWithEnforcedConfigurations = new HashSet<String>();
		for (EnforcedConfiguration enforcedConfiguration : enforcedConfigurations) {
			configurationsWithEnforcedConfigurations.add(enforcedConfiguration.getConfigurationId());
		}

		List<String> errorMessages = new LinkedList<String>();

		Configuration existingConfiguration;
		Configuration newConfiguration;
		Configuration addedConfiguration;
		long existingRevision;
		long newRevision;

		for (String existingConfigurationId : existingConfigurationIds) {
			existingConfiguration = existingConfigurationsMap.get(existingConfigurationId);
			newConfiguration = newConfigurationsMap.get(existingConfigurationId);
			if (newConfiguration == null) {
				existingConfiguration.setPersistType(Persistable.PersistType.DELETE);
				deletedConfigurations.add(existingConfiguration);
			}
			else {
				existingRevision = existingConfiguration.getRevisionNumber();
				newRevision = newConfiguration.getRevisionNumber();
				// Example: existing revision 3 and new revision 2 give a stale message and nothing
				// else for that id.
				if (newRevision < existingRevision) {
					String msg =
							"Configuration is stale. Existing Revision: " + existingRevision +
									", Updated Revision: " + newRevision +
									", Configuration Id: " +
									existingConfigurationId;
					errorMessages.add(msg);
					if (_logger.isErrorEnabled()) {
						_logger.error(msg + ", Policy Id " + existingConfiguration.getPolicyId());
					}
				} else if (configurationsWithEnforcedConfigurations.contains(existingConfiguration.getConfigurationId())) {
					// Same revision but not ENFORCED means the last attempt did not finish, so the
					// existing object is reset and retried; with existing 3 and new 5 the fields
					// and revision 5 are copied and it goes to updated.
					if ((newRevision == existingRevision)
							&& (! StatusEnum.ENFORCED.toString().equals(existingConfiguration.getStatus()))) {
						existingConfiguration.setPersistType(Persistable.PersistType.UPDATE);
						existingConfiguration.setStatus(StatusEnum.NOT_PROCESSED.toString());
						existingConfiguration.setMessage("");
						retryConfigurations.add(existingConfiguration);
					} else if (newRevision > existingRevision) {
						existingConfiguration.setPersistType(Persistable.PersistType.UPDATE);
						existingConfiguration.setConfigurationProcessorNamespace(
								newConfiguration.getConfigurationProcessorNamespace());
						existingConfiguration.setConfigurationProcessorName(
								newConfiguration.getConfigurationProcessorName());
						existingConfiguration.setConfigurationType(
								newConfiguration.getConfigurationType());
						existingConfiguration.setConfigurationXML(newConfiguration.getConfigurationXML());
						existingConfiguration.setLastUpdateTime(newConfiguration.getLastUpdateTime());
						existingConfiguration.setStatus(StatusEnum.NOT_PROCESSED.toString());
						existingConfiguration.setMessage("");
						existingConfiguration.setName(newConfiguration.getName());
						existingConfiguration.setRevisionNumber(newConfiguration.getRevisionNumber());
						updatedConfigurations.add(existingConfiguration);
					} else {
						unchangedConfigurations.add(existingConfiguration);
					}
				} else {
//					Not enforced before: delete the configuration and add it again.
					deletedConfigurations.add(newConfiguration);
					addedConfigurations.add(newConfiguration);

					// The existing object is marked DELETE and the new one ADD, and the new one is
					// appended to the existing list so it persists alongside.
					existingConfiguration.setPersistType(Persistable.PersistType.DELETE);
					newConfiguration.setPersistType(Persistable.PersistType.ADD);

					existingConfigurations.add(newConfiguration);
				}
			}
			// Removing matched ids leaves only ids that exist just in the new set, which the next
			// loop adds.
			newConfigurationIds.remove(existingConfigurationId);
		}

		for (String configurationId : newConfigurationIds) {
			addedConfiguration = newConfigurationsMap.get(configurationId);
			addedConfigurations.add(addedConfiguration);

			addedConfiguration.setPersistType(Persistable.PersistType.ADD);
			existingConfigurations.add(addedConfiguration);
		}
		return errorMessages;
	}

	/**
	 * Loads the stored actions to execute, configuration statuses and enforced configurations of
	 * one configuration and records each for removal; callers then read the removed actions back
	 * by configuration id. Store errors become a PolicySetException.
	 */
	private void setRemovedPolicySetArtifacts(String policySetId, String policyId, String configurationId,
			PolicySetArtifactsImpl policySetArtifacts) throws PolicySetException {
		PolicyRuntimeStore prs = GovernanceAgentImpl.getInstance().getPolicyRuntimeStore();
		try {
			List<ActionToExecute> actionsToExecute =
					prs.getActionsToExecute(policySetId, policyId, configurationId, null, null, null, null);

			for (ActionToExecute actionToExecute : actionsToExecute) {
				policySetArtifacts.addRemovedActionToExecute(actionToExecute);
			}

			List<ConfigurationStatus> configurationStatuses =
					prs.getConfigurationStatus(null, policySetId, policyId, configurationId, null, null, null);

			for (ConfigurationStatus configurationStatus : configurationStatuses) {
				policySetArtifacts.addRemovedConfigurationStatus(configurationStatus);
			}

			List<EnforcedConfiguration> enforcedConfigurations =
					prs.getEnforcedConfigurations(policySetId, policyId, null, configurationId, null, null, null, null, null);

			for (EnforcedConfiguration enforcedConfiguration : enforcedConfigurations) {
				policySetArtifacts.addRemovedEnforcedConfiguration(enforcedConfiguration);
			}
		} catch (GovernanceAgentException e) {
			throw new PolicySetException(e);
		}
	}
	
	/**
	 * Copies identity, processor, type and XML into a new enforced configuration record; the
	 * persist type is left for the caller.
	 */
	private EnforcedConfiguration createEnforcedConfiguration(Configuration configuration,
			String policySetId, String policyId, String distributorId) {

		EnforcedConfiguration enforcedConfiguration =
				PrsFactory.eINSTANCE.createEnforcedConfiguration();
		enforcedConfiguration.setConfigurationId(configuration.getConfigurationId());
		enforcedConfiguration.setConfigurationProcessorNamespace(configuration.getConfigurationProcessorNamespace());
		enforcedConfiguration.setConfigurationProcessorName(configuration.getConfigurationProcessorName());
		enforcedConfiguration.setConfigurationType(configuration.getConfigurationType());
		enforcedConfiguration.setPolicyId(policyId);
		enforcedConfiguration.setPolicySetId(policySetId);
		enforcedConfiguration.setDistributorId(distributorId);
		enforcedConfiguration.setConfigurationXML(configuration.getConfigurationXML());
		
		return enforcedConfiguration;
	}
	
	/**
	 * Tracks one policy set's uncommitted changes for commit and rollback. Maps are keyed by
	 * configuration id, so recording the same id again replaces the earlier entry.
	 */
	private class PendingTransactionArtifacts {
		private String _policySetId;
		private Map<String, Action> _addedActionsById = new HashMap<String, Action>();
		private Map<String, com.tibco.governance.agent.model.prs.ActionConfiguration> _addedActionConfigurationsById =
				new HashMap<String, com.tibco.governance.agent.model.prs.ActionConfiguration>();
		private Set<ActionToExecute> _addedActionsToExecute = new HashSet<ActionToExecute>();
		private Map<String, com.tibco.governance.agent.model.prs.ActionConfiguration> _removedActionConfigurationsById =
				new HashMap<String, com.tibco.governance.agent.model.prs.ActionConfiguration>();
		private Set<ActionToExecute> _removedActionsToExecute = new HashSet<ActionToExecute>();
		private Set<String> _removedConfigurationIds = new HashSet<String>();
		private Set<String> _addedConfigurationIds = new HashSet<String>();
		private Map<String, Set<FullyQualifiedPEP>> _affectedPepsByGO = new HashMap<String, Set<FullyQualifiedPEP>>();
		private Map<String, Action> _updatedActionsById = new HashMap<String, Action>();
		private Map<String, com.tibco.governance.agent.model.prs.ActionConfiguration> _updatedActionConfigurationsById =
				new HashMap<String, com.tibco.governance.agent.model.prs.ActionConfiguration>();
		private Map<String, com.tibco.governance.agent.model.prs.ActionConfiguration> _retainedActionConfigurationsById =
				new HashMap<String, com.tibco.governance.agent.model.prs.ActionConfiguration>();

		public PendingTransactionArtifacts(String policySetId) {
			// A blank id is rejected because the entry is stored and looked up by policy set id.
			if ((policySetId == null) || (policySetId.trim().length() == 0)) {
				throw new IllegalArgumentException("Policy Set Id must not be null or empty in the PendingTransactionArtifacts.");
			}
			this._policySetId = policySetId;
		}

		public String getPolicySetId() {
			return this._policySetId;
		}
		/**
		 * The action and its configuration share one key so commit can find the processor for each
		 * action.
		 */
		public void addAddedActionData(Action action, com.tibco.governance.agent.model.prs.ActionConfiguration actionConfiguration) {
			String actionId = actionConfiguration.getConfigurationId();
			_addedActionsById.put(actionId, action);
			_addedActionConfigurationsById.put(actionId, actionConfiguration);
		}
		public Map<String, Action> getAddedActions() {
			return this._addedActionsById;
		}
		public Map<String, com.tibco.governance.agent.model.prs.ActionConfiguration> getAddedActionConfigurations() {
			return this._addedActionConfigurationsById;
		}
		public void addAddedActionToExecute(ActionToExecute actionToExecute) {
			_addedActionsToExecute.add(actionToExecute);
		}
		public Set<ActionToExecute> getAddedActionsToExecute() {
			return this._addedActionsToExecute;
		}

		/**
		 * Groups affected PEPs per governed object; the set keeps one entry per PEP by its equals.
		 */
		public void addAffectedPEPByGO(String governedObjectName, FullyQualifiedPEP pep) {
			Set<FullyQualifiedPEP> peps = _affectedPepsByGO.get(governedObjectName);
			if (peps == null) {
				peps = new HashSet<FullyQualifiedPEP>();
				_affectedPepsByGO.put(governedObjectName, peps);
			}
			peps.add(pep);
		}
		public Map<String, Set<FullyQualifiedPEP>> getAffectedPepsByGO() {
			return this._affectedPepsByGO;
		}
		public void addRemovedActionConfiguration(com.tibco.governance.agent.model.prs.ActionConfiguration
				actionConfiguration) {
			String actionId = actionConfiguration.getConfigurationId();
			_removedActionConfigurationsById.put(actionId, actionConfiguration);
		}
		public Map<String, com.tibco.governance.agent.model.prs.ActionConfiguration> getRemovedActionConfigurations() {
			return this._removedActionConfigurationsById;
		}
		public void addRemovedActionToExecute(ActionToExecute actionToExecute) {
			_removedActionsToExecute.add(actionToExecute);
		}
		public Set<ActionToExecute> getRemovedActionsToExecute() {
			return this._removedActionsToExecute;
		}
		public void addRemovedConfigurationId(String configurationId) {
			_removedConfigurationIds.add(configurationId);
		}
		public Set<String> getRemovedConfigurationIds() {
			return this._removedConfigurationIds;
		}
		public void addAddedConfigurationId(String configurationId) {
			_addedConfigurationIds.add(configurationId);
		}
		public Set<String> getAddedConfigurationIds() {
			return this._addedConfigurationIds;
		}
		
		public void addUpdatedActionData(Action action, com.tibco.governance.agent.model.prs.ActionConfiguration actionConfiguration) {
			String actionId = actionConfiguration.getConfigurationId();
			_updatedActionsById.put(actionId, action);
			_updatedActionConfigurationsById.put(actionId, actionConfiguration);
		}
		public Map<String, Action> getUpdatedActions() {
			return this._updatedActionsById;
		}
		public Map<String, com.tibco.governance.agent.model.prs.ActionConfiguration> getUpdatedActionConfigurations() {
			return this._updatedActionConfigurationsById;
		}
		/**
		 * Holds configurations whose merged entries were removed while the configuration itself
		 * stays; rollback looks here for merge settings when a removed entry has no removed
		 * configuration.
		 */
		public void addRetainedActionConfiguration(com.tibco.governance.agent.model.prs.ActionConfiguration
				actionConfiguration) {
			_retainedActionConfigurationsById.put(actionConfiguration.getConfigurationId(), actionConfiguration);
		}
		public Map<String, com.tibco.governance.agent.model.prs.ActionConfiguration> getRetainedActionConfigurations() {
			return this._retainedActionConfigurationsById;
		}
		
		
		/**
		 * Empties every collection but keeps the policy set id.
		 */
		public void clear() {
			_addedActionsById.clear();
			_addedActionConfigurationsById.clear();
			_addedActionsToExecute.clear();
			_affectedPepsByGO.clear();
			_removedActionConfigurationsById.clear();
			_removedActionsToExecute.clear();
			_removedConfigurationIds.clear();
			_addedConfigurationIds.clear();
			_updatedActionsById.clear();
			_updatedActionConfigurationsById.clear();
			_retainedActionConfigurationsById.clear();
		}
	}
}
