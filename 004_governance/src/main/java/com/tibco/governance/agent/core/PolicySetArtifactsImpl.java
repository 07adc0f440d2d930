/*
 * Collects, for one policy set id, configuration statuses and enforced configurations in added,
 * removed and updated groups, and actions to execute in added and removed groups. Each group keeps
 * an insertion-ordered list plus a lookup map, and the add methods keep the two in step. Statuses
 * and enforced configurations are keyed one per configuration id, while actions are grouped into a
 * list per configuration id. add merges another PolicySetArtifacts with the same id through those
 * add methods, and each clear method empties lists and their maps together.
 */
package com.tibco.governance.agent.core;

import com.tibco.governance.agent.LogHelper;
import com.tibco.governance.agent.PolicySetArtifacts;
import com.tibco.governance.agent.model.prs.ActionToExecute;
import com.tibco.governance.agent.model.prs.ConfigurationStatus;
import com.tibco.governance.agent.model.prs.EnforcedConfiguration;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

public class PolicySetArtifactsImpl implements PolicySetArtifacts {

	private String _policySetId = null;
	private List<ConfigurationStatus> _addedConfigurationStatuses = new LinkedList<ConfigurationStatus>();
	/**
	 * Holds the last status added for each configuration id, while the list keeps every one.
	 * Example: adding two statuses with id c1 gives a list of size 2, and the map returns the
	 * second.
	 */
	private Map<String,ConfigurationStatus> _addedConfigurationStatusesById = new HashMap<String,ConfigurationStatus>();
	private List<EnforcedConfiguration> _addedEnforcedConfigurations = new LinkedList<EnforcedConfiguration>();
	private Map<String,EnforcedConfiguration> _addedEnforcedConfigurationsById = new HashMap<String,EnforcedConfiguration>();
	private List<ActionToExecute> _addedActionsToExecute = new LinkedList<ActionToExecute>();
	/**
	 * One list per action configuration id, created when the first action for that id arrives.
	 */
	private Map<String,List<ActionToExecute>> _addedActionsToExecuteByActionConfigurationId = new HashMap<String,List<ActionToExecute>>();
	private List<ConfigurationStatus> _removedConfigurationStatuses = new LinkedList<ConfigurationStatus>();
	private Map<String,ConfigurationStatus> _removedConfigurationStatusesById = new HashMap<String,ConfigurationStatus>();
	private List<EnforcedConfiguration> _removedEnforcedConfigurations = new LinkedList<EnforcedConfiguration>();
	private Map<String,EnforcedConfiguration> _removedEnforcedConfigurationsById = new HashMap<String,EnforcedConfiguration>();
	private List<ActionToExecute> _removedActionsToExecute = new LinkedList<ActionToExecute>();	
	private Map<String,List<ActionToExecute>> _removedActionsToExecuteByActionConfigurationId = new HashMap<String,List<ActionToExecute>>();
	private List<ConfigurationStatus> _updatedConfigurationStatuses = new LinkedList<ConfigurationStatus>();
	private Map<String,ConfigurationStatus> _updatedConfigurationStatusesById = new HashMap<String,ConfigurationStatus>();
	private List<EnforcedConfiguration> _updatedEnforcedConfigurations = new LinkedList<EnforcedConfiguration>();
	private Map<String,EnforcedConfiguration> _updatedEnforcedConfigurationsById = new HashMap<String,EnforcedConfiguration>();
	private Logger _logger = LogHelper.getLogger("com.tibco.amx.governance.agent.core.PolicySetArtifactsImpl");
	
	public PolicySetArtifactsImpl(String policySetId) {
		_policySetId = policySetId;
	}
	
	@Override
	public String getPolicySetId() {
		return _policySetId;
	}
	
	public void addAddedConfigurationStatus(ConfigurationStatus configurationStatus) {
		// put replaces any earlier entry with the same id, while the list below still keeps both.
		_addedConfigurationStatusesById.put(configurationStatus.getConfigurationId(), configurationStatus);
		_addedConfigurationStatuses.add(configurationStatus);
	}
	
	public ConfigurationStatus getAddedConfigurationStatus(String configurationId) {
		// Returns null when no added status has this configuration id.
		return _addedConfigurationStatusesById.get(configurationId);
	}

	@Override
	public List<ConfigurationStatus> getAddedConfigurationStatuses() {
		// Returns the internal list itself, so a caller's changes to it skip the id map.
		return _addedConfigurationStatuses;
	}

	public void addAddedEnforcedConfiguration(EnforcedConfiguration enforcedConfiguration) {
		// Same pairing as for statuses: the latest one wins in the map, and every one stays in the
		// list.
		_addedEnforcedConfigurationsById.put(enforcedConfiguration.getConfigurationId(), enforcedConfiguration);
		_addedEnforcedConfigurations.add(enforcedConfiguration);
	}
	
	public EnforcedConfiguration getAddedEnforcedConfiguration(String configurationId) {
		return _addedEnforcedConfigurationsById.get(configurationId);
	}

	@Override
	public List<EnforcedConfiguration> getAddedEnforcedConfigurations() {
		return _addedEnforcedConfigurations;
	}
	
	public void addAddedActionToExecute(ActionToExecute actionToExecute) {
		_addedActionsToExecute.add(actionToExecute);
		// Actions are grouped by the id of their action configuration, and several actions may
		// share one id.
		String actionConfigurationId = actionToExecute.getConfigurationId(); 
		List<ActionToExecute> actionsToExecute = _addedActionsToExecuteByActionConfigurationId.get(actionConfigurationId);
		// The first action for an id creates its list, and later ones append to it.
		if (actionsToExecute == null) {
			actionsToExecute = new LinkedList<ActionToExecute>();
			_addedActionsToExecuteByActionConfigurationId.put(actionConfigurationId, actionsToExecute);
		}
		actionsToExecute.add(actionToExecute);
	}

	public List<ActionToExecute> getAddedActionsToExecute(String actionConfigurationId) {
		// Returns null, not an empty list, when no added action has this configuration id.
		return _addedActionsToExecuteByActionConfigurationId.get(actionConfigurationId);
	}

	@Override
	public List<ActionToExecute> getAddedActionsToExecute() {
		return _addedActionsToExecute;
	}

	public void addRemovedConfigurationStatus(ConfigurationStatus configurationStatus) {
		// A status may sit in both the added and removed groups; the groups are not checked
		// against each other.
		_removedConfigurationStatusesById.put(configurationStatus.getConfigurationId(), configurationStatus);
		_removedConfigurationStatuses.add(configurationStatus);
	}
	
	public ConfigurationStatus getRemovedConfigurationStatus(String configurationId) {
		return _removedConfigurationStatusesById.get(configurationId);
	}

	@Override
	public List<ConfigurationStatus> getRemovedConfigurationStatuses() {
		return _removedConfigurationStatuses;
	}

	public void addRemovedEnforcedConfiguration(EnforcedConfiguration enforcedConfiguration) {
		_removedEnforcedConfigurationsById.put(enforcedConfiguration.getConfigurationId(), enforcedConfiguration);
		_removedEnforcedConfigurations.add(enforcedConfiguration);
	}
	
	public EnforcedConfiguration getRemovedEnforcedConfiguration(String configurationId) {
		return _removedEnforcedConfigurationsById.get(configurationId);
	}

	@Override
	public List<EnforcedConfiguration> getRemovedEnforcedConfigurations() {
		return _removedEnforcedConfigurations;
	}

	public void addRemovedActionToExecute(ActionToExecute actionToExecute) {
		// The flat list and the per-configuration list receive the same action, so both views stay
		// in step.
		_removedActionsToExecute.add(actionToExecute);
		String actionConfigurationId = actionToExecute.getConfigurationId(); 
		List<ActionToExecute> actionsToExecute = _removedActionsToExecuteByActionConfigurationId.get(actionConfigurationId);
		if (actionsToExecute == null) {
			actionsToExecute = new LinkedList<ActionToExecute>();
			_removedActionsToExecuteByActionConfigurationId.put(actionConfigurationId, actionsToExecute);
		}
		actionsToExecute.add(actionToExecute);
	}

	public List<ActionToExecute> getRemovedActionsToExecute(String actionConfigurationId) {
		// Returns null when no removed action has this configuration id.
		return _removedActionsToExecuteByActionConfigurationId.get(actionConfigurationId);
	}

	@Override
	public List<ActionToExecute> getRemovedActionsToExecute() {
		return _removedActionsToExecute;
	}
	
	public void addUpdatedConfigurationStatus(ConfigurationStatus configurationStatus) {
		// Updated statuses follow the same rule: the map keeps the latest per id, and the list
		// keeps all.
		_updatedConfigurationStatusesById.put(configurationStatus.getConfigurationId(), configurationStatus);
		_updatedConfigurationStatuses.add(configurationStatus);
	}
	
	public ConfigurationStatus getUpdatedConfigurationStatus(String configurationId) {
		return _updatedConfigurationStatusesById.get(configurationId);
	}

	@Override
	public List<ConfigurationStatus> getUpdatedConfigurationStatuses() {
		return _updatedConfigurationStatuses;
	}

	public void addUpdatedEnforcedConfiguration(EnforcedConfiguration enforcedConfiguration) {
		_updatedEnforcedConfigurationsById.put(enforcedConfiguration.getConfigurationId(), enforcedConfiguration);
		_updatedEnforcedConfigurations.add(enforcedConfiguration);
	}
	
	public EnforcedConfiguration getUpdatedEnforcedConfiguration(String configurationId) {
		return _updatedEnforcedConfigurationsById.get(configurationId);
	}

	@Override
	public List<EnforcedConfiguration> getUpdatedEnforcedConfigurations() {
		return _updatedEnforcedConfigurations;
	}

	/**
	 * A null argument does nothing. This object's policy set id is dereferenced, so it must have
	 * been built with a non-null id.
	 */
	public void add(PolicySetArtifacts policySetArtifacts) {
		if (policySetArtifacts == null) {
			return;
		}
		String newPolicySetId = policySetArtifacts.getPolicySetId();
		// Artifacts for a different policy set are ignored, and this is logged only at debug
		// level.
		if (!_policySetId.equals(newPolicySetId)) {
			if (_logger.isDebugEnabled()) {
				String msg = "PolicySetArtifactsImpl.add(PolicySetArtifacts) is a No-Op because the Policy Set Ids are different. This Policy Set Id: " + _policySetId + ", Passed In Policy Set Id: " + newPolicySetId;
				_logger.debug(msg);
			}
			return;
		}
		
		// Each list from the other object goes entry by entry through the add methods, so the maps
		// and per-configuration groups are filled too. A null list is skipped, and merging the
		// same artifacts twice doubles the list entries.
		List<ActionToExecute> addedActionsToExecute = policySetArtifacts.getAddedActionsToExecute();
		if (addedActionsToExecute != null) {
			for (ActionToExecute actionToExecute : addedActionsToExecute) {
				addAddedActionToExecute(actionToExecute);
			}
		}
		
		List<ConfigurationStatus> addedConfigurationStatuses = policySetArtifacts.getAddedConfigurationStatuses();
		if (addedConfigurationStatuses != null) {
			for (ConfigurationStatus configurationStatus : addedConfigurationStatuses) {
				addAddedConfigurationStatus(configurationStatus);
			}
		}
		
		List<EnforcedConfiguration> addedEnforcedConfigurations = policySetArtifacts.getAddedEnforcedConfigurations();
		if (addedEnforcedConfigurations != null) {
			for (EnforcedConfiguration enforcedConfiguration : addedEnforcedConfigurations) {
				addAddedEnforcedConfiguration(enforcedConfiguration);
			}
		}
		
		List<ActionToExecute> removedActionsToExecute = policySetArtifacts.getRemovedActionsToExecute();
		if (removedActionsToExecute != null) {
			for (ActionToExecute actionToExecute : removedActionsToExecute) {
				addRemovedActionToExecute(actionToExecute);
			}
		}
		
		List<ConfigurationStatus> removedConfigurationStatuses = policySetArtifacts.getRemovedConfigurationStatuses();
		if (removedConfigurationStatuses != null) {
			for (ConfigurationStatus configurationStatus : removedConfigurationStatuses) {
				addRemovedConfigurationStatus(configurationStatus);
			}
		}
		
		List<EnforcedConfiguration> removedEnforcedConfigurations = policySetArtifacts.getRemovedEnforcedConfigurations();
		if (removedEnforcedConfigurations != null) {
			for (EnforcedConfiguration enforcedConfiguration : removedEnforcedConfigurations) {
				addRemovedEnforcedConfiguration(enforcedConfiguration);
			}
		}
		
		// Only statuses and enforced configurations have an updated group; there is no updated
		// list for actions.
		List<ConfigurationStatus> updatedConfigurationStatuses = policySetArtifacts.getUpdatedConfigurationStatuses();
		if (updatedConfigurationStatuses != null) {
			for (ConfigurationStatus configurationStatus : updatedConfigurationStatuses) {
				addUpdatedConfigurationStatus(configurationStatus);
			}
		}
		
		List<EnforcedConfiguration> updatedEnforcedConfigurations = policySetArtifacts.getUpdatedEnforcedConfigurations();
		if (updatedEnforcedConfigurations != null) {
			for (EnforcedConfiguration enforcedConfiguration : updatedEnforcedConfigurations) {
				addUpdatedEnforcedConfiguration(enforcedConfiguration);
			}
		}
	}
	
	/**
	 * Each list is cleared with its map, so a lookup never returns an item that is no longer in
	 * the list.
	 */
	public void clearActionsToExecute() {
		_addedActionsToExecute.clear();
		_addedActionsToExecuteByActionConfigurationId.clear();
		_removedActionsToExecute.clear();
		_removedActionsToExecuteByActionConfigurationId.clear();
	}

	public void clearEnforcedConfigurations() {
		_addedEnforcedConfigurations.clear();
		_addedEnforcedConfigurationsById.clear();
		_removedEnforcedConfigurations.clear();
		_removedEnforcedConfigurationsById.clear();
		_updatedEnforcedConfigurations.clear();
		_updatedEnforcedConfigurationsById.clear();
	}

	public void clearConfigurationStatuses() {
		_addedConfigurationStatuses.clear();
		_addedConfigurationStatusesById.clear();
		_removedConfigurationStatuses.clear();
		_removedConfigurationStatusesById.clear();
		_updatedConfigurationStatuses.clear();
		_updatedConfigurationStatusesById.clear();
	}
	
	/**
	 * Empties every group but keeps the policy set id, so the object can be filled again for the
	 * same set.
	 */
	public void clear() {
		clearActionsToExecute();
		clearEnforcedConfigurations();
		clearConfigurationStatuses();
	}
}
