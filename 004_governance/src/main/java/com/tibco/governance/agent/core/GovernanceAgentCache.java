/*
 * Keeps one shared, in-memory copy of data read from the policy runtime store. It holds
 * governed-object keys grouped by enforcement host, stage and interval sequence numbers for each
 * fully qualified enforcement point key, and revision numbers for policy sets, policies and
 * configurations. initialize resets the stage and key maps and then runs each refresh method, and
 * every refresh fetches a store from GovernanceAgentImpl and rebuilds or merges its map.
 * Exceptions from the store are logged, never rethrown. The stage lookups read the maps directly,
 * so refreshPEHStages must have run first. destroy empties everything and leaves the two stage
 * maps null until the next refresh.
 */
package com.tibco.governance.agent.core;

import com.tibco.governance.agent.AgentComponentContext;
import com.tibco.governance.agent.GovernanceAgentException;
import com.tibco.governance.agent.LogHelper;
import com.tibco.governance.agent.message.PAMessageBundle;
import com.tibco.governance.agent.model.prs.PEHGovernedObjectKey;
import com.tibco.neo.localized.LocalizedMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.xml.namespace.QName;

import org.slf4j.Logger;

public class GovernanceAgentCache {

	/**
	 * Context handed to initialize; stored here and not read again by the methods of this class.
	 */
	private AgentComponentContext _agentComponentContext;

	private Logger _logger;

	/**
	 * Fully qualified PEP key, then stage name, then that stage's sequence number. Because it is
	 * keyed by stage name alone, it holds one number per name. It is null before refreshPEHStages
	 * and after clearPEHStagesMap, and is rebuilt together with _pehStagesMap in the same pass.
	 */
	Map<String, Map<String, Integer>> _pehStagesSeqNumMap;

	/**
	 * Fully qualified PEP key, then stage (name plus sequence number), then a sorted set of
	 * intervals. The inner maps are TreeMaps, so lookups go through PEHStage's ordering, not
	 * hashCode.
	 */
	private Map<String, Map<PEHStage, Set<PEHStageInterval>>> _pehStagesMap;

	/**
	 * Enforcement host name (namespace plus local name), then the governed-object keys gathered
	 * from every store row for that host.
	 */
	private Map<QName, List<String>> _pehGOKeysMap;

	/**
	 * Last agent status read by refreshAgentProperties; it keeps its previous value when that read
	 * fails.
	 */
	private com.tibco.governance.agent.model.prs.PolicyAgent _policyAgent;

	/**
	 * These three revision maps are created here and only ever cleared or merged into, never
	 * replaced, so callers may use them before initialize.
	 */
	private Map<String, Long> _policySetsRevNoMap = Collections.synchronizedMap(new HashMap<String, Long>());

	private Map<String, Long> _policyRevNoMap = Collections.synchronizedMap(new HashMap<String, Long>());

	private Map<String, Long> _configurationRevNoMap = Collections.synchronizedMap(new HashMap<String, Long>());

	private Date _agentStartupTime = new Date();

	/**
	 * Created eagerly when the class loads, so getInstance never returns null; the maps inside
	 * stay empty or null until initialize runs.
	 */
	private static GovernanceAgentCache _singleton = new GovernanceAgentCache();

	private GovernanceAgentCache() {
		_logger = LogHelper.getLogger("com.tibco.amx.governance.agent.core.GovernanceAgentCache");
	}

	public static GovernanceAgentCache getInstance() {
		return _singleton;
	}

	/**
	 * Safe to call again on a live instance. The key and stage maps are rebuilt from scratch, but
	 * the revision maps are only merged, so ids removed from the store keep their old revisions
	 * unless clearRevisionMaps or destroy ran first.
	 */
	public void initialize(AgentComponentContext acc) {

		if (_logger.isTraceEnabled()) {

			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
					new Object[] { new StringBuilder("initialize(").append(acc).append(")").toString() });

			_logger.trace(msg.getLocalizedMessage());
		}

		this._agentComponentContext = acc;

		// Nulling the governed-object key map makes refreshPEHGovernedObjectKeys allocate a new
		// map instead of clearing one that a caller may still hold.
		_pehStagesSeqNumMap = null;

		_pehStagesMap = null;

		_pehGOKeysMap = null;

		_agentStartupTime = null;

		refreshAgentProperties();

		refreshPEHGovernedObjectKeys();

		refreshPEHStages();

		refreshPolicySetsRevisionNumber();

		refreshPoliciesRevisionNumber();

		refreshConfigurationsRevisionNumber();

	}

	/**
	 * Not synchronized itself, but each cleanup step it calls is. The key map is cleared and kept,
	 * so getGovernedObjKeyList returns null afterwards. The stage maps end up null, so stage
	 * lookups fail until refreshPEHStages runs again.
	 */
	public void destroy() {

		if (_logger.isInfoEnabled()) {

			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_INFO_AGENT_SHUTDOWN_INITIATED);

			_logger.info(msg.getLocalizedMessage());

			LocalizedMessage markNotOpenMsg = new LocalizedMessage(
					PAMessageBundle.OGS_GA_INFO_MARK_AGENT_NOT_OPEN_FOR_BUSINESS);

			_logger.info(markNotOpenMsg.getLocalizedMessage());
		}

		// clean up the cached tables
		if (_logger.isInfoEnabled()) {

			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_INFO_AGENT_DATA_CLEANUP_STARTED);

			_logger.info(msg.getLocalizedMessage());
		}

		if (_pehGOKeysMap != null) {

			if (_logger.isDebugEnabled()) {

				LocalizedMessage msg = new LocalizedMessage(
						PAMessageBundle.OGS_GA_DEBUG_AGENT_CLEANUP_GOVERNED_OBJECT_KEYS_MAP);

				_logger.debug(msg.getLocalizedMessage());
			}

			_pehGOKeysMap.clear();
		}

		clearRevisionMaps();

		clearPEHStagesMap();

		if (_logger.isInfoEnabled()) {

			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_INFO_AGENT_DATA_CLEANUP_COMPLETE);

			_logger.info(msg.getLocalizedMessage());

			LocalizedMessage shutdownCompleteMsg = new LocalizedMessage(
					PAMessageBundle.OGS_GA_INFO_AGENT_SHUTDOWN_COMPLETE);

			_logger.info(shutdownCompleteMsg.getLocalizedMessage());
		}

	}

	/**
	 * Empties every inner interval set and stage map before dropping the outer references. A map
	 * earlier returned by getStagesAndIntervals is therefore emptied in place, not just detached.
	 */
	private synchronized void clearPEHStagesMap() {

		if (_pehStagesMap != null) {

			if (_logger.isDebugEnabled()) {

				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_AGENT_CLEANUP_PEH_STAGES_MAP);

				_logger.debug(msg.getLocalizedMessage());
			}

			Set<String> fqPepKeySet = _pehStagesMap.keySet();

			for (String fqPepKey : fqPepKeySet) {

				Set<PEHStage> stageKeySet = _pehStagesMap.get(fqPepKey).keySet();

				for (PEHStage stageKey : stageKeySet) {

					_pehStagesMap.get(fqPepKey).get(stageKey).clear();
				}
				_pehStagesMap.get(fqPepKey).clear();
			}

			_pehStagesMap.clear();
		}

		// Nulling here is what lets refreshPEHStages always start from freshly allocated maps.
		_pehStagesMap = null;

		if (_pehStagesSeqNumMap != null) {

			if (_logger.isDebugEnabled()) {

				LocalizedMessage msg = new LocalizedMessage(
						PAMessageBundle.OGS_GA_DEBUG_AGENT_CLEANUP_PEH_STAGES_SEQ_NUM_MAP);

				_logger.debug(msg.getLocalizedMessage());
			}

			Set<String> fqPepKeySet = _pehStagesSeqNumMap.keySet();

			for (String fqPepKey : fqPepKeySet) {

				_pehStagesSeqNumMap.get(fqPepKey).clear();
			}
			_pehStagesSeqNumMap.clear();
		}
		_pehStagesSeqNumMap = null;

	}

	/**
	 * Looks up the stage name in the sequence-number map built by refreshPEHStages. For example,
	 * store rows giving key K stage S with stage sequence 2 make this return 2. An unknown key or
	 * stage is logged at error level and raised as GovernanceAgentException.
	 */
	public synchronized int getStageSeqNum(String actionExecutionStage, String fqPepKey) throws GovernanceAgentException {

		if (_logger.isTraceEnabled()) {

			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
					new Object[] { new StringBuilder("getStageSeqNum(").append(actionExecutionStage).append(", ")
							.append(fqPepKey).append(")").toString() });

			_logger.trace(msg.getLocalizedMessage());
		}

		// Throws NullPointerException if called before refreshPEHStages has run or after
		// destroy, because the map is then null.
		Map<String, Integer> pehStageSeqNumMap = _pehStagesSeqNumMap.get(fqPepKey);

		if (pehStageSeqNumMap != null && pehStageSeqNumMap.get(actionExecutionStage) != null)
			return pehStageSeqNumMap.get(actionExecutionStage);
		else {

			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_STAGE_RECORDS_NOT_FOUND,
					new Object[] { fqPepKey, actionExecutionStage });

			if (_logger.isErrorEnabled()) {

				_logger.error(msg.getLocalizedMessage());
			}

			GovernanceAgentException pae = new GovernanceAgentException(msg.getLocalizedMessage());

			// The exception carries the bundle's numeric error code as a string so callers can
			// match on it.
			pae.setMessageCode(Integer.toString(PAMessageBundle.OGS_GA_ERROR_STAGE_RECORDS_NOT_FOUND.getErrorCode()));
			throw pae;
		}

	}

	/**
	 * Builds a PEHStage from the name and the given stage number, so both must match what the
	 * store supplied. Usually the number comes from getStageSeqNum. The stage's interval set is
	 * then scanned in sort order and the first interval whose name matches wins; any miss ends in
	 * GovernanceAgentException.
	 */
	public synchronized int getIntervalSeqNum(String fqPepKey, String actionExecutionStage, int stageSeqNumber,
			String actionExecutionInterval) throws GovernanceAgentException {

		if (_logger.isTraceEnabled()) {

			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
					new Object[] {
							new StringBuilder("getIntervalSeqNum(").append(fqPepKey).append(", ")
									.append(actionExecutionStage).append(", ").append(stageSeqNumber)
									.append(actionExecutionInterval).append(")").toString() });

			_logger.trace(msg.getLocalizedMessage());
		}

		// Requires refreshPEHStages to have run; the map is null before that and after destroy.
		Map<PEHStage, Set<PEHStageInterval>> pehStage = _pehStagesMap.get(fqPepKey);

		if (pehStage != null) {

			Set<PEHStageInterval> intervalSet = pehStage.get(new PEHStage(actionExecutionStage, stageSeqNumber));

			if (intervalSet != null) {

				for (PEHStageInterval interval : intervalSet) {

					if (interval.getInterval().equals(actionExecutionInterval)) {

						return interval.getIntervalSequenceNumber();
					}
				}

			}
		}

		LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_INTERVAL_RECORDS_NOT_FOUND,
				new Object[] { fqPepKey, actionExecutionStage, actionExecutionInterval });

		if (_logger.isErrorEnabled()) {

			_logger.error(msg.getLocalizedMessage());
		}

		GovernanceAgentException pae = new GovernanceAgentException(msg.getLocalizedMessage());

		pae.setMessageCode(
				Integer.toString(PAMessageBundle.OGS_GA_ERROR_INTERVAL_RECORDS_NOT_FOUND.getErrorCode()));
		throw pae;

	}

	/**
	 * Replaces the cached agent status. Any throwable, including a failure to obtain the store, is
	 * logged and swallowed, leaving the old status (null on first use) in place.
	 */
	public void refreshAgentProperties() {

		try {

			com.tibco.governance.agent.PolicyRuntimeStore prsStore = getPolicyRuntimeStore();

			_policyAgent = prsStore.getAgentStatus();

		} catch (Throwable t) {

			if (_logger.isErrorEnabled()) {

				LocalizedMessage msg = new LocalizedMessage(
						PAMessageBundle.OGS_GA_ERROR_GET_POLICY_AGENT_FROM_PRS,
						new Object[] { t.getLocalizedMessage() });

				_logger.error(msg.getLocalizedMessage(), t);
			}
		}

	}

	public synchronized void refreshPEHStages() {

		// Both stage maps are nulled and rebuilt from scratch, so entries that vanished from the
		// store do not survive a refresh; if the store call fails, both maps are left empty or
		// partly filled.
		clearPEHStagesMap();

		// The loop groups rows by comparing each one only with the row before it. Rows must arrive
		// grouped by PEP key and, within a key, by stage. A key that reappears after another key
		// gets a new stage map that replaces its earlier one, and a stage that reappears
		// non-adjacently gets a new interval set that replaces the old one.
		try {

			com.tibco.governance.agent.PolicyRuntimeStore prsStore = getPolicyRuntimeStore();

			List<com.tibco.governance.agent.model.prs.PEHStage> pehStagesList = prsStore.getAllPEHStages();

			// clearPEHStagesMap has just nulled both fields inside this synchronized method, so
			// new maps are always allocated here.
			if (_pehStagesMap == null) {

				_pehStagesMap = Collections.synchronizedMap(new HashMap<String, Map<PEHStage, Set<PEHStageInterval>>>());
			}

			if (_pehStagesSeqNumMap == null) {

				_pehStagesSeqNumMap = Collections.synchronizedMap(new HashMap<String, Map<String, Integer>>());
			}

			if (_logger.isDebugEnabled()) {

				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_REFRESH_PEH_STAGES,
						new Object[] { pehStagesList.size() });

				_logger.debug(msg.getLocalizedMessage());
			}

			String previousPehPehsPepKey = null;

			PEHStage previousStage = null;

			for (com.tibco.governance.agent.model.prs.PEHStage pehStage : pehStagesList) {

				// The key is built from host namespace, host local name, host section and
				// enforcement point; callers' fqPepKey arguments must use the same form.
				String currentFQPepKey = FullyQualifiedPEP.getFullyQualifiedPEPName(
						pehStage.getPolicyEnforcementHostNamespace(), pehStage.getPolicyEnforcementHostLocalName(),
						pehStage.getPolicyEnforcementHostSection(), pehStage.getPolicyEnforcementPoint());

				int stageSeqNum = pehStage.getStageSequenceNumber();

				int intervalSeqNum = pehStage.getIntervalSequenceNumber();

				// Example: rows (K,S1,1,I1,1), (K,S1,1,I2,2), (K,S2,2,I1,1) yield K mapped to S1/1
				// with {I1/1, I2/2} and S2/2 with {I1/1}, and sequence numbers K mapped to {S1→1,
				// S2→2}.
				PEHStage currentStage = new PEHStage(pehStage.getActionExecutionStage(), stageSeqNum);

				PEHStageInterval interval = new PEHStageInterval(pehStage.getActionExecutionInterval(),
						intervalSeqNum);

				Set<PEHStageInterval> intervalList = null;

				// Same key as the previous row: either add to the previous stage's set or start a
				// new stage inside the existing stage map.
				if (previousPehPehsPepKey != null && previousPehPehsPepKey.equals(currentFQPepKey)) {

					Map<PEHStage, Set<PEHStageInterval>> stagesMap = _pehStagesMap.get(currentFQPepKey);

					if (previousStage != null && previousStage.equals(currentStage)) {

						// retrieve already created set of intervals for the current
						// stage
						intervalList = stagesMap.get(currentStage);
					} else {

						// create a new set of intervals for current stage
						intervalList = Collections.synchronizedSortedSet(new TreeSet<PEHStageInterval>());

						stagesMap.put(currentStage, intervalList);
					}
					intervalList.add(interval);
				} else {

					// First row for this key (or a non-adjacent repeat): start a fresh stage map
					// holding just this stage and interval.
					intervalList = Collections.synchronizedSortedSet(new TreeSet<PEHStageInterval>());

					intervalList.add(interval);

					Map<PEHStage, Set<PEHStageInterval>> stagesMap = Collections
							.synchronizedMap(new TreeMap<PEHStage, Set<PEHStageInterval>>());

					stagesMap.put(currentStage, intervalList);

					_pehStagesMap.put(currentFQPepKey, stagesMap);
				}

				Map<String, Integer> pehStageSeqNumMap = _pehStagesSeqNumMap.get(currentFQPepKey);

				if (pehStageSeqNumMap == null) {

					pehStageSeqNumMap = Collections.synchronizedMap(new HashMap<String, Integer>());
					pehStageSeqNumMap.put(currentStage.getStage(), Integer.valueOf(stageSeqNum));
					_pehStagesSeqNumMap.put(currentFQPepKey, pehStageSeqNumMap);
				} else {

					// Here the key was already seen in this loop, so previousStage is set. If the
					// same stage name arrives with a different sequence number, the later number
					// overwrites the earlier one in this map. Both stages still stay in
					// _pehStagesMap.
					if (!previousStage.equals(currentStage))
						pehStageSeqNumMap.put(currentStage.getStage(), Integer.valueOf(stageSeqNum));
				}

				previousStage = currentStage;
				previousPehPehsPepKey = currentFQPepKey;
			}

			if (_logger.isDebugEnabled()) {

				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_DONE_REFRESHING_PEH_STAGES);

				_logger.debug(msg.getLocalizedMessage());
			}

		} catch (Throwable t) {

			// Whatever was built before the failure is kept. Null maps are replaced by empty ones
			// so that later lookups return "not found" instead of throwing NullPointerException.
			if (_pehStagesMap == null) {

				_pehStagesMap = Collections.synchronizedMap(new HashMap<String, Map<PEHStage, Set<PEHStageInterval>>>());
			}

			if (_pehStagesSeqNumMap == null) {

				_pehStagesSeqNumMap = Collections.synchronizedMap(new HashMap<String, Map<String, Integer>>());
			}

			if (_logger.isErrorEnabled()) {

				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_GET_PEH_STAGES_FROM_PRS,
						new Object[] { t.getLocalizedMessage() });

				_logger.error(msg.getLocalizedMessage(), t);
			}
		}

	}

	/**
	 * Rebuilds the per-host key lists from the policy runtime store.
	 */
	public synchronized void refreshPEHGovernedObjectKeys() {

		try {

			com.tibco.governance.agent.PolicyRuntimeStore prsStore = getPolicyRuntimeStore();

			List<PEHGovernedObjectKey> pehGOKeysList = prsStore.getPEHGovernedObjectKeys(null);

			// The old map is cleared only after the store call has returned. If the store call
			// fails, the previous keys stay in place.
			if (_pehGOKeysMap == null) {

				_pehGOKeysMap = Collections.synchronizedMap(new HashMap<QName, List<String>>());
			} else {
				_pehGOKeysMap.clear();
			}

			if (_logger.isDebugEnabled()) {

				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_REFRESH_PEH_GO_KEYS,
						new Object[] { pehGOKeysList.size() });

				_logger.debug(msg.getLocalizedMessage());
			}

			// Several rows for the same host are concatenated into one list; duplicate keys are
			// not removed.
			for (PEHGovernedObjectKey pehGoKey : pehGOKeysList) {

				QName pehHostName = new QName(pehGoKey.getPolicyEnforcementHostNamespace(),
						pehGoKey.getPolicyEnforcementHostLocalName());

				List<String> goKeyList = _pehGOKeysMap.get(pehHostName);

				if (goKeyList == null) {

					// Copying into a new ArrayList means later addAll calls grow the cache's own
					// list, not the list returned by the store.
					_pehGOKeysMap.put(pehHostName, new ArrayList<String>(pehGoKey.getKeys()));
				} else {

					goKeyList.addAll(pehGoKey.getKeys());
				}
			}

			if (_logger.isDebugEnabled()) {

				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_DONE_REFRESHING_PEH_GO_KEYS);

				_logger.debug(msg.getLocalizedMessage());
			}

		} catch (Throwable t) {

			if (_pehGOKeysMap == null) {

				_pehGOKeysMap = Collections.synchronizedMap(new HashMap<QName, List<String>>());
			}

			if (_logger.isErrorEnabled()) {

				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_GET_PEH_GO_KEYS_FROM_PRS,
						new Object[] { t.getLocalizedMessage() });

				_logger.error(msg.getLocalizedMessage(), t);
			}
		}

	}

	/**
	 * Fetched anew for every refresh. Any GovernanceAgentException it raises is caught by the
	 * caller's Throwable handler.
	 */
	private com.tibco.governance.agent.PolicyRuntimeStore getPolicyRuntimeStore()
			throws GovernanceAgentException {

		return GovernanceAgentImpl.getInstance().getPolicyRuntimeStore();
	}

	/**
	 * Returns the cached list itself, not a copy, so changes made by a caller alter the cache.
	 * Returns null for a null name or an unknown host.
	 */
	public List<String> getGovernedObjKeyList(QName pehName) {

		if (_logger.isTraceEnabled()) {

			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
					new Object[] { new StringBuilder("getGovernedObjList(").append(pehName).append(")").toString() });

			_logger.trace(msg.getLocalizedMessage());
		}

		if (pehName != null) {
			return _pehGOKeysMap.get(pehName);
		} else {
			return null;
		}
	}

	public boolean isFQPepKeyPresent(String fqPepKey) {

		if (_logger.isTraceEnabled()) {

			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
					new Object[] { new StringBuilder("isFQPepKeyPresent(").append(fqPepKey).append(")").toString() });

			_logger.trace(msg.getLocalizedMessage());
		}

		// Answers from the stage map, so it needs refreshPEHStages to have run; the map is null
		// before that and after destroy.
		if (_pehStagesMap.get(fqPepKey) != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Answers from the name-keyed sequence map, so it is true if any sequence number was recorded
	 * for that stage name under the key.
	 */
	public boolean isStagePresent(String fqPepKey, String actionExecutionStage) {

		if (_logger.isTraceEnabled()) {

			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
					new Object[] { new StringBuilder("isStagePresent(").append(fqPepKey).append(", ")
							.append(actionExecutionStage).append(")").toString() });

			_logger.trace(msg.getLocalizedMessage());
		}

		Map<String, Integer> stages = _pehStagesSeqNumMap.get(fqPepKey);

		if (stages == null)
			return false;

		if (stages.get(actionExecutionStage) != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Resolves the stage name to its single recorded sequence number, then checks that stage's
	 * interval set by name. When one name had several sequence numbers, only the intervals of the
	 * last one recorded are checked. It relies on both stage maps having been filled in the same
	 * refresh pass.
	 */
	public boolean isIntervalPresent(String fqPepKey, String actionExecutionStage, String actionExecutionInterval) {

		if (_logger.isTraceEnabled()) {

			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
					new Object[] {
							new StringBuilder("isIntervalPresent(").append(fqPepKey).append(", ")
									.append(actionExecutionStage).append(", ").append(actionExecutionInterval)
									.append(")").toString() });

			_logger.trace(msg.getLocalizedMessage());
		}

		Map<String, Integer> stages = _pehStagesSeqNumMap.get(fqPepKey);

		if (stages == null)
			return false;

		Integer stageSeqNum = stages.get(actionExecutionStage);

		if (stageSeqNum != null) {

			Set<PEHStageInterval> intervalSet = (_pehStagesMap.get(fqPepKey))
					.get(new PEHStage(actionExecutionStage, stageSeqNum.intValue()));

			for (PEHStageInterval interval : intervalSet) {

				if (interval.getInterval().equals(actionExecutionInterval)) {
					return true;
				}
			}

		} else {
			return false;
		}
		return false;

	}

	/**
	 * Returns the live inner map, which the next refreshPEHStages or destroy empties in place;
	 * callers needing a stable view must copy it.
	 */
	public synchronized Map<PEHStage, Set<PEHStageInterval>> getStagesAndIntervals(String fqPep) {

		return _pehStagesMap.get(fqPep);
	}

	/**
	 * Overwrites any earlier revision for the id; relies on the synchronized map wrapper rather
	 * than this object's lock.
	 */
	public void updatePolicySetsRevisionNumberMap(String policySetId, long latestRevisionNumber) {

		if (_logger.isDebugEnabled()) {

			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
					new Object[] { "updatePolicySetsRevisionNumberMap(String, Long)" });

			_logger.debug(msg.getLocalizedMessage());
		}

		_policySetsRevNoMap.put(policySetId, Long.valueOf(latestRevisionNumber));

	}

	public void updatePolicyRevisionNumberMap(String policyId, long latestRevisionNumber) {

		if (_logger.isTraceEnabled()) {

			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
					new Object[] {
							new StringBuilder("updatePolicyRevisionNumberMap(").append(policyId).append(", ")
									.append(latestRevisionNumber).append(")").toString() });

			_logger.trace(msg.getLocalizedMessage());
		}

		_policyRevNoMap.put(policyId, Long.valueOf(latestRevisionNumber));

	}

	public void updateConfigurationRevisionNumberMap(String configurationId, long latestRevisionNumber) {

		if (_logger.isTraceEnabled()) {

			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
					new Object[] {
							new StringBuilder("updateConfigurationRevisionNumberMap(").append(configurationId)
									.append(", ").append(latestRevisionNumber).append(")").toString() });

			_logger.trace(msg.getLocalizedMessage());
		}

		_configurationRevNoMap.put(configurationId, Long.valueOf(latestRevisionNumber));

	}

	/**
	 * Removing an id that is not present is a no-op.
	 */
	public void removeFromPolicySetsRevisionNumberMap(String policySetId) {

		if (_logger.isTraceEnabled()) {

			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
					new Object[] {
							new StringBuilder("removeFromPolicySetsRevisionNumberMap(").append(policySetId).append(")")
									.toString() });

			_logger.trace(msg.getLocalizedMessage());

		}

		_policySetsRevNoMap.remove(policySetId);

	}

	public void removeFromPolicyRevisionNumberMap(String policyId) {

		if (_logger.isTraceEnabled()) {

			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
					new Object[] { new StringBuilder("removeFromPolicyRevisionNumberMap(").append(policyId).append(")")
							.toString() });

			_logger.trace(msg.getLocalizedMessage());

		}

		_policyRevNoMap.remove(policyId);

	}

	public void removeFromConfigurationRevisionNumberMap(String configurationId) {

		if (_logger.isTraceEnabled()) {

			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
					new Object[] {
							new StringBuilder("removeFromConfigurationRevisionNumberMap(").append(configurationId)
									.append(")").toString() });

			_logger.trace(msg.getLocalizedMessage());
		}

		_configurationRevNoMap.remove(configurationId);

	}

	/**
	 * Returns null when the id has never been cached or was removed.
	 */
	public synchronized Long getPolicySetRevisionNumber(String policySetId) {

		if (_logger.isTraceEnabled()) {

			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
					new Object[] {
							new StringBuilder("getPolicySetRevisionNumber(").append(policySetId).append(")").toString() });

			_logger.trace(msg.getLocalizedMessage());
		}

		return _policySetsRevNoMap.get(policySetId);
	}

	public synchronized Long getPolicyRevisionNumber(String policyId) {

		if (_logger.isTraceEnabled()) {

			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
					new Object[] {
							new StringBuilder("getPolicyRevisionNumber(").append(policyId).append(")").toString() });

			_logger.trace(msg.getLocalizedMessage());
		}

		return _policyRevNoMap.get(policyId);

	}

	public synchronized Long getConfigurationRevisionNumber(String configurationId) {

		if (_logger.isTraceEnabled()) {

			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
					new Object[] {
							new StringBuilder("getConfigurationRevisionNumber(").append(configurationId).append(")").toString() });

			_logger.trace(msg.getLocalizedMessage());
		}

		return _configurationRevNoMap.get(configurationId);

	}

	/**
	 * True only when a revision is cached for the id and equals the one given. For example, with 5
	 * cached, revision 5 gives true, revision 6 gives false, and an unknown id gives false.
	 */
	public synchronized boolean existsPolicySet(String policySetId, long revision) {

		if (_logger.isTraceEnabled()) {

			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] {
					new StringBuilder("existsPolicySet(").append(policySetId).append(", ").append(revision).append(")")
							.toString() });

			_logger.trace(msg.getLocalizedMessage());
		}

		Long existingRevision = _policySetsRevNoMap.get(policySetId);

		if (existingRevision != null && existingRevision.equals(Long.valueOf(revision))) {

			return true;

		} else {

			return false;
		}

	}

	public synchronized boolean existsPolicy(String policyId, long revision) {

		if (_logger.isTraceEnabled()) {

			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] {
					new StringBuilder("existsPolicy(").append(policyId).append(", ").append(revision).append(")")
							.toString() });

			_logger.trace(msg.getLocalizedMessage());
		}

		Long existingRevision = _policyRevNoMap.get(policyId);

		if (existingRevision != null && existingRevision.equals(Long.valueOf(revision))) {

			return true;

		} else {

			return false;
		}

	}

	public synchronized boolean existsConfiguration(String configurationId, long revision) {

		if (_logger.isTraceEnabled()) {

			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
					new Object[] {
							new StringBuilder("existsConfiguration(").append(configurationId).append(", ")
									.append(revision).append(")").toString() });

			_logger.trace(msg.getLocalizedMessage());
		}

		Long existingRevision = _configurationRevNoMap.get(configurationId);

		if (existingRevision != null && existingRevision.equals(Long.valueOf(revision))) {

			return true;

		} else {

			return false;
		}

	}

	/**
	 * Merges the store's revisions into the cache: store values overwrite cached ones, and ids the
	 * store no longer reports keep their old revisions.
	 */
	public synchronized void refreshPolicySetsRevisionNumber() {

		try {

			com.tibco.governance.agent.PolicyRuntimeStore prsStore = getPolicyRuntimeStore();

			Map<String, Long> psetRevNoMap = prsStore.getPolicySetsRevisionNumbers();

			_policySetsRevNoMap.putAll(psetRevNoMap);

		} catch (Throwable t) {

			if (_logger.isErrorEnabled()) {

				LocalizedMessage msg = new LocalizedMessage(
						PAMessageBundle.OGS_GA_ERROR_GET_POLICY_SETS_REVISION_NUMBER_FROM_PRS,
						new Object[] { t.getLocalizedMessage() });

				_logger.error(msg.getLocalizedMessage(), t);
			}
		}

	}

	/**
	 * Same merge rule as the policy-set refresh, applied to the policy revision map.
	 */
	public synchronized void refreshPoliciesRevisionNumber() {

		try {

			com.tibco.governance.agent.PolicyRuntimeStore prsStore = getPolicyRuntimeStore();

			Map<String, Long> policyRevNoMap = prsStore.getPolicyRevisionNumbers();

			_policyRevNoMap.putAll(policyRevNoMap);

		} catch (Throwable t) {

			if (_logger.isErrorEnabled()) {

				LocalizedMessage msg = new LocalizedMessage(
						PAMessageBundle.OGS_GA_ERROR_GET_POLICY_REVISION_NUMBER_FROM_PRS,
						new Object[] { t.getLocalizedMessage() });

				_logger.error(msg.getLocalizedMessage(), t);
			}
		}

	}

	/**
	 * Same merge rule again, applied to configuration revisions; failures are logged and the cache
	 * keeps whatever it held.
	 */
	public synchronized void refreshConfigurationsRevisionNumber() {

		try {

			com.tibco.governance.agent.PolicyRuntimeStore prsStore = getPolicyRuntimeStore();

			Map<String, Long> configRevNoMap = prsStore.getConfigurationRevisionNumbers();

			_configurationRevNoMap.putAll(configRevNoMap);

		} catch (Throwable t) {

			if (_logger.isErrorEnabled()) {

				LocalizedMessage msg = new LocalizedMessage(
						PAMessageBundle.OGS_GA_ERROR_GET_POLICY_REVISION_NUMBER_FROM_PRS,
						new Object[] { t.getLocalizedMessage() });

				_logger.error(msg.getLocalizedMessage(), t);
			}
		}

	}

	/**
	 * Clears the policy-set, policy and configuration revision maps.
	 */
	public synchronized void clearRevisionMaps() {

		if (_policySetsRevNoMap != null) {

			if (_logger.isDebugEnabled()) {

				LocalizedMessage msg = new LocalizedMessage(
						PAMessageBundle.OGS_GA_DEBUG_AGENT_CLEANUP_POLICY_SET_REV_MAP);

				_logger.debug(msg.getLocalizedMessage());
			}
			_policySetsRevNoMap.clear();
		}

		if (_policyRevNoMap != null) {

			if (_logger.isDebugEnabled()) {

				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_AGENT_CLEANUP_POLICY_REV_MAP);

				_logger.debug(msg.getLocalizedMessage());
			}
			_policyRevNoMap.clear();
		}

		if (_configurationRevNoMap != null) {
			_configurationRevNoMap.clear();
		}

	}

}
