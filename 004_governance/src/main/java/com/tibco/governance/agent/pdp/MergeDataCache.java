/*
 * Keeps three related caches of policy actions, keyed first by fully qualified PEP name and then
 * by governed object. They are a plain action list per object, a merge store that files each
 * action by stage and interval in placement order, and three cardinality registries recording
 * merge keys already placed per PEP, per stage or per interval. initialize rebuilds all of them
 * from the policy runtime store's ordered actions, passing each through addActionToExecute and
 * then mergeAction without validation. Later validated merges check cardinality first and
 * placement second, and undo the cardinality entry if placement fails. removeAction drops an
 * action and its registry entries, and destroy empties and nulls the maps.
 */
package com.tibco.governance.agent.pdp;

import com.tibco.governance.agent.GovernanceAgentException;
import com.tibco.governance.agent.LogHelper;
import com.tibco.governance.agent.action.ActionInformation;
import com.tibco.governance.agent.core.FullyQualifiedPEP;
import com.tibco.governance.agent.core.GovernanceAgentCache;
import com.tibco.governance.agent.core.GovernanceAgentImpl;
import com.tibco.governance.agent.core.PEHStage;
import com.tibco.governance.agent.core.PEHStageInterval;
import com.tibco.governance.agent.message.PAMessageBundle;
import com.tibco.governance.agent.model.prs.ActionToExecute;
import com.tibco.neo.localized.LocalizedMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.xml.namespace.QName;

import org.slf4j.Logger;

/**
 * initialize, mergeAction, removeAction and getActionsFromMergeCache are synchronized on this
 * instance, as is the clear behind destroy. getActionSequenceNumber and the methods that work on
 * the actions cache are not, so those are guarded only by the synchronized wrappers around each
 * map and list.
 */
public class MergeDataCache
{
	/**
	 * The singletonInPEPMap map contains entries based on the uniqueness of the Implementation (mergeKey) 
	 * with respect to the PEP, Governed Object and merge cardinality set to SingletonInPEP.
	 * 
	 * The first index of the map contains the Fully Qualified PEP Name that uniquely defines the PEP 
	 * within the Policy Enforcement Host. 
	 * The second map's first index corresponds to the Governed Object Name.
	 * The List contains the Implementation Id (mergeKey) of the action being registered.
	 */
	private Map<String, Map<String, List<QName>>> _singletonInPEPMap = null;
	
	/**
	 * The singletonInStageMap map contains entries based on the uniqueness of the Implementation (mergeKey) 
	 * with respect to the PEP, Governed Object, Stage and merge cardinality set to SingletonInStage.
	 * 
	 * The first index of the map contains the Fully Qualified PEP Name that uniquely defines the PEP 
	 * within the Policy Enforcement Host. 
	 * The second map's first index corresponds to the Governed Object Name.
	 * The third map's first index corresponds to the Stage.
	 * The List contains the Implementation Id (mergeKey) of the action being registered.
	 */
	private Map<String, Map<String, Map<PEHStage, List<QName>>>> _singletonInStageMap = null;
	
	/**
	 * The singletonInIntervalMap map contains entries based on the uniqueness of the Implementation (mergeKey) 
	 * with respect to the PEP, Governed Object, Stage and Interval and merge cardinality set to SingletonInInterval.
	 * 
	 * The first index of the map contains the Fully Qualified PEP Name that uniquely defines the PEP 
	 * within the Policy Enforcement Host. 
	 * The second map's first index corresponds to the Governed Object Name.
	 * The third map's first index corresponds to the Stage.
	 * The fourth map's first index corresponds to the Interval.
	 * The List contains the Implementation Id (mergeKey) of the action being registered.
	 */
	private Map<String, Map<String, Map<PEHStage, Map<PEHStageInterval, List<QName>>>>> _singletonInIntervalMap = null;
	
	/**
	 * The map is structured based on the following indexes
	 * The first index in the map contains the Fully Qualified PEP Name that uniquely defines the PEP within the Policy Enforcement Host. 
	 * The second map's first index corresponds to the Governed Object Name.
	 * The third map's first index corresponds to the Stage.
	 * The fourth map's first index corresponds to the interval within the stage.
	 * The fourth map's value is a list of Actions to execute.
	 */
	private Map<String, Map<String, Map<PEHStage, Map<PEHStageInterval, List<ActionInformation>>>>> _mergedStoreMap = null;
	/**
	 * _actionsCacheMap is a Map of PEP (identified by Fully Qualified PEP Name) vs. Governed Object vs. (List of Actions)
	 * The Fully Qualified PEP Name is used as a key to access the first level map (key-value pair) wherein the value is a
	 * a second level map with Governed Objects as keys.
	 * The second level Governed Object map's key is used to access a list of Actions for the PEP. 
	 */
	private Map<String, Map<String, List<ActionInformation>>> _actionsCacheMap = null;
	
	/**
	 * The logger category is a fixed string, so log configuration must name that category and not
	 * this class's package path.
	 */
	private Logger _logger = LogHelper.getLogger("com.tibco.amx.governance.pa.pdp.MergeDataCache");
	
	/**
	 * Leaves every map null. initialize must run before addActionToExecute or getActionsToExecute,
	 * because both dereference _actionsCacheMap directly.
	 */
	public MergeDataCache()
	{
		super();
	}
	
	/**
	 * Initializes the merge collections and fills them from the ordered actions to execute
	 * of the policy runtime store.
	 */
	public synchronized void initialize()
	{		
		// Replaces every field with a new empty map, so a second initialize drops the earlier
		// contents without clearing them, and the loop below fills the fresh maps.
		initializeCollections();
		// Stays null if loading fails, in which case the loop is skipped and all caches stay
		// empty.
		List<Object[]> actionToExecuteList = null;
		try
		{
			// Rows are processed in the order this call returns them, and without validation
			// mergeAction appends, so the list order inside each interval follows this row order.
			actionToExecuteList = GovernanceAgentImpl.getInstance().getPolicyRuntimeStore().getOrderedActionsToExecute();
		}
		catch (GovernanceAgentException e)
		{
			// A load failure is only logged; the method goes on and leaves the caches empty
			// instead of throwing.
			if (_logger.isErrorEnabled())
			{
				_logger.error(new StringBuilder("Merge Data Cache could not be initialized. ").
						append(e.getLocalizedMessage()).toString());
			}
		}
		// This flag is only reported at debug level at the end, so callers of initialize cannot
		// see a partial failure.
		boolean initializationSuccess = true;
		if (actionToExecuteList != null)
		{
			// Each row is an Object[] whose slot 0 is the ActionToExecute, slot 1 the merge
			// cardinality and slot 2 the merge placement, as the casts require. The casts sit
			// outside the per-row try block, so a ClassCastException from a differently shaped row
			// leaves initialize instead of being logged per row.
			for (Object[] item : actionToExecuteList)
			{
				ActionToExecute ate = (ActionToExecute)item[0];
				String governedObjectName =  ate.getGovernedObjectName();
				String configurationId = ate.getConfigurationId();
				String configurationProcessorNamespace = ate.getConfigurationProcessorNamespace();
				String configurationProcessorName = ate.getConfigurationProcessorName();
				QName configurationProcessorQName = new QName(configurationProcessorNamespace, configurationProcessorName);
				// The ActionInformation kept in the actions cache uses the processor QName as its
				// merge key. mergeAction builds its own merge-store entry from the merge-key
				// namespace and name of the ActionToExecute.
				QName mergeKey = configurationProcessorQName;
				String pehNs = ate.getPolicyEnforcementHostNamespace();
				String pehName = ate.getPolicyEnforcementHostLocalName();
				// The Clark-notation host name feeds only the log messages here; fqPepKey below is
				// what keys the maps.
				String peh = FullyQualifiedPEP.getClarkNotation(pehNs, pehName);
				String pehSection = ate.getPolicyEnforcementHostSection();
				String pep = ate.getPolicyEnforcementPoint();
				// fqPepKey combines host namespace, host name, section and point, and it is the
				// first-level key of every map in this class.
				String fqPepKey = FullyQualifiedPEP.getFullyQualifiedPEPName(pehNs, pehName, pehSection, pep);
				String stage = ate.getActionExecutionStage();
				String interval = ate.getActionExecutionInterval();
				String mergeCardinality = (String)item[1];
				String mergePlacement = (String)item[2];
				if (_logger.isDebugEnabled())
				{
					LocalizedMessage msg =  new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_PROCESSING_ACTION_TO_EXECUTE,
							new Object[] { configurationId, configurationProcessorQName,
							peh.toString(),  pehSection, pep, governedObjectName, 
							stage, interval });
					_logger.debug(msg.getLocalizedMessage());
				}
				// This instance goes only into the actions cache; mergeAction creates a separate
				// ActionInformation for the merge store.
				ActionInformation action = new ActionInformation(configurationId,
						configurationProcessorQName, mergeKey, mergeCardinality, mergePlacement);
	            try
	            {
	            	// addActionToExecute runs first, so the action stays in the actions cache even
	            	// when mergeAction then throws. It also relies on _actionsCacheMap having just
	            	// been created by initializeCollections.
	            	addActionToExecute(fqPepKey, governedObjectName, action);
					// With doValidation false, the cardinality registries record the merge key
					// without a duplicate check and no placement rule applies. Each action is
					// therefore appended to its interval list, and its sequence number is written
					// back unchanged.
					mergeAction(ate, fqPepKey, mergeCardinality, mergePlacement, false);					
	            }
	            catch (GovernanceAgentException e)
	            {
	                if (_logger.isErrorEnabled())
	                {
	                	LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_MERGE_ACTION_INTO_MERGE_STORE_FAILED, 
	                			new Object[] { configurationId, peh.toString(), 
	                			pehSection, pep, governedObjectName, stage, interval, e.getLocalizedMessage() });
	                	_logger.error(msg.getLocalizedMessage());
	                }
	                // One failed row marks the run as unsuccessful, but the loop carries on with
	                // the next row.
	                initializationSuccess = false;
	            }
	            catch (Throwable t)
	            {
	                // Catching Throwable as well means a runtime error in one row is logged with
	                // its stack trace and only that row is skipped.
	                if (_logger.isErrorEnabled())
	                {
	                	LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_MERGE_ACTION_INTO_MERGE_STORE_FAILED, 
	                			new Object[] { configurationId, peh.toString(),
	                			pehSection, pep, governedObjectName, stage, interval, t.getLocalizedMessage() });
	                	_logger.error(msg.getLocalizedMessage(), t);
	                }
	                initializationSuccess = false;
	            }
			}
		}
		if (_logger.isDebugEnabled())
		{
			if (_logger.isDebugEnabled())
			{
				// The overall result is logged only here, as a debug message carrying the success
				// flag.
				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_INIT_MERGE_STORE_FROM_ACTION_TO_EXECUTE_LIST_RESULT, 
					new Object[] { Boolean.valueOf(initializationSuccess) });
				_logger.debug(msg.getLocalizedMessage());
			}
		}
	}

	/**
	 * All five maps use Collections.synchronizedMap, and the nested maps and lists created later
	 * get the same wrappers. Single get and put calls are atomic, but iterating over any of them
	 * is not.
	 */
	private void initializeCollections()
	{
		_singletonInPEPMap = Collections.synchronizedMap(new HashMap<String, Map<String, List<QName>>>());
		_singletonInStageMap = Collections.synchronizedMap(new HashMap<String, Map<String, Map<PEHStage, List<QName>>>>());
		_singletonInIntervalMap = Collections.synchronizedMap(new HashMap<String, Map<String, Map<PEHStage, Map<PEHStageInterval, List<QName>>>>>());
		_actionsCacheMap = Collections.synchronizedMap(new HashMap<String, Map<String, List<ActionInformation>>>());
		_mergedStoreMap = Collections.synchronizedMap(new HashMap<String, Map<String, Map<PEHStage, Map<PEHStageInterval, List<ActionInformation>>>>>());				
	}
	
	/**
	 * After teardown the merge store and the three registries are null. The actions cache is null
	 * too, unless it was already empty, in which case it stays as an empty map. mergeAction and
	 * handleCardinality recreate their maps on demand, and setActionsToExecute recreates the
	 * actions cache. addActionToExecute and getActionsToExecute need initialize again because they
	 * read the cache without a null check.
	 */
	public void destroy()
	{
		clear();
	}
	
	/**
	 * Synchronized so teardown cannot interleave with initialize, mergeAction or removeAction. The
	 * three steps touch disjoint fields, so their order does not matter.
	 */
	private synchronized void clear()
	{
		clearSingletonMaps();
		clearActionsCacheMap();
		clearMergeStore();
	}

	/**
	 * Empties every nested list and map from the innermost level outward, then nulls the field so
	 * that the next mergeAction recreates the store lazily.
	 */
	private void clearMergeStore()
	{
		if (_mergedStoreMap != null)
		{
			if (_logger.isTraceEnabled())
			{
				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_AGENT_CLEANUP_MERGE_STORE_MAP);
				_logger.trace(msg.getLocalizedMessage());
			}
			// The loops clear only the values stored under each key and never remove keys from the
			// set being iterated, so the walk itself does not change any key set it is iterating.
			Set<String> fqPepKeySet = _mergedStoreMap.keySet();
			for (String fqPepKey : fqPepKeySet)
			{
				Set<String> goKeySet = _mergedStoreMap.get(fqPepKey).keySet(); 
				for (String goKey : goKeySet)
				{
					Set<PEHStage> stageSet = _mergedStoreMap.get(fqPepKey).get(goKey).keySet();
					for (PEHStage stage : stageSet)
					{
						Set<PEHStageInterval> intervalSet = _mergedStoreMap.get(fqPepKey).get(goKey).get(stage).keySet();
						for (PEHStageInterval interval : intervalSet)
						{
							// The innermost lists hold the merged ActionInformation entries, and
							// they are emptied first.
							_mergedStoreMap.get(fqPepKey).get(goKey).get(stage).get(interval).clear();//List<ActionInformation>
						}
						_mergedStoreMap.get(fqPepKey).get(goKey).get(stage).clear(); // Interval Map
					}
					_mergedStoreMap.get(fqPepKey).get(goKey).clear(); // Stage Map				
				}
				_mergedStoreMap.get(fqPepKey).clear(); // Governed Object Map
			}
			_mergedStoreMap.clear();					
		}
		// Nulled even when it was already null; mergeAction checks for null and builds a new
		// store.
		_mergedStoreMap = null;
	}

	/**
	 * Applies the same innermost-first teardown to the PEP, stage and interval registries in turn,
	 * and each field ends up null. handleCardinality recreates whichever registry the next
	 * action's cardinality needs. The call from clear re-enters the instance lock it already
	 * holds.
	 */
	private synchronized void clearSingletonMaps()
	{
		if (_singletonInPEPMap != null)
		{
			if (_logger.isTraceEnabled())
			{
				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_AGENT_CLEANUP_SINGLETON_IN_PEP_MAP);
				_logger.trace(msg.getLocalizedMessage());
			}
			Set<String> fqPepKeySet = _singletonInPEPMap.keySet();
			for (String fqPepKey : fqPepKeySet)
			{
				Set<String> goKeySet = _singletonInPEPMap.get(fqPepKey).keySet();
				for (String goKey : goKeySet)
				{
					_singletonInPEPMap.get(fqPepKey).get(goKey).clear();
				}
				_singletonInPEPMap.get(fqPepKey).clear();
			}
			_singletonInPEPMap.clear();
		}
		_singletonInPEPMap = null;
		// The stage registry has one more map level, keyed by PEHStage, above each merge-key list.
		if (_singletonInStageMap != null)
		{
			if (_logger.isTraceEnabled())
			{
				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_AGENT_CLEANUP_SINGLETON_IN_STAGE_MAP);
				_logger.trace(msg.getLocalizedMessage());
			}
			Set<String> fqPepKeySet = _singletonInStageMap.keySet();
			for (String fqPepKey : fqPepKeySet)
			{
				Set<String> goKeySet = _singletonInStageMap.get(fqPepKey).keySet();
				for (String goKey : goKeySet)
				{
					Set<PEHStage> stageSet = _singletonInStageMap.get(fqPepKey).get(goKey).keySet();	
					for (PEHStage stage : stageSet)
					{
						_singletonInStageMap.get(fqPepKey).get(goKey).get(stage).clear();
					}
					_singletonInStageMap.get(fqPepKey).get(goKey).clear();					
				}
				_singletonInStageMap.get(fqPepKey).clear();
			}
			_singletonInStageMap.clear();
		}
		_singletonInStageMap = null;
		// The interval registry adds a further level keyed by PEHStageInterval, so it is walked
		// four levels deep.
		if (_singletonInIntervalMap != null)
		{
			if (_logger.isTraceEnabled())
			{
				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_AGENT_CLEANUP_SINGLETON_IN_INTERVAL_MAP);
				_logger.trace(msg.getLocalizedMessage());
			}
			Set<String> fqPepKeySet = _singletonInIntervalMap.keySet();
			for (String fqPepKey : fqPepKeySet)
			{
				Set<String> goKeySet = _singletonInIntervalMap.get(fqPepKey).keySet();
				for (String goKey : goKeySet)
				{
					Set<PEHStage> stageSet = _singletonInIntervalMap.get(fqPepKey).get(goKey).keySet();
					for (PEHStage stage : stageSet)
					{
						Set<PEHStageInterval> intervalSet = _singletonInIntervalMap.get(fqPepKey).get(goKey).get(stage).keySet();
						for (PEHStageInterval interval : intervalSet)
						{
							_singletonInIntervalMap.get(fqPepKey).get(goKey).get(stage).get(interval).clear();//List<QName>
						}
						_singletonInIntervalMap.get(fqPepKey).get(goKey).get(stage).clear();					
					}
					_singletonInIntervalMap.get(fqPepKey).get(goKey).clear();
				}
				_singletonInIntervalMap.get(fqPepKey).clear();				
			}
			_singletonInIntervalMap.clear();
		}
		_singletonInIntervalMap = null;		
	}

	/**
	 * Unlike the other clear methods, a null or empty actions cache returns early here, so an
	 * empty map stays in place instead of being nulled.
	 */
	private void clearActionsCacheMap()
	{
		// The trace message is logged before the emptiness check, so it appears even when there is
		// nothing to clear.
		if (_logger.isTraceEnabled())
		{
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_INFO_CLEAR_ACTION_CACHE_MAP);
			_logger.trace(msg.getLocalizedMessage());
		}
		if (_actionsCacheMap == null || _actionsCacheMap.size() == 0)
		{
			return;
		}
		Set<String> fqPEPNameKeys = _actionsCacheMap.keySet();
		for (String fqPEPName : fqPEPNameKeys)
		{
			Set<String> goKeySet = _actionsCacheMap.get(fqPEPName).keySet();
			for (String goName : goKeySet)
			{
				_actionsCacheMap.get(fqPEPName).get(goName).clear();
			}
			_actionsCacheMap.get(fqPEPName).clear();
		}
		_actionsCacheMap.clear();
		// Nulled after emptying; setActionsToExecute will create a new cache, while
		// addActionToExecute expects one to exist.
		_actionsCacheMap = null;
	}
	
	/**
	 * Merges an action into the merge store, applying the merge cardinality and, when 
	 * validating, the merge placement rules. The resulting position is set as the
	 * sequence number of the action.
	 * 
	 * @param actionToExecute the action to merge
	 * @param fqPepKey the Fully Qualified PEP Name
	 * @param mergeCardinality the merge cardinality of the action
	 * @param mergePlacement the merge placement of the action
	 * @param doValidation whether cardinality and placement rules are validated
	 * @throws GovernanceAgentException
	 */
	public synchronized void mergeAction(ActionToExecute actionToExecute, String fqPepKey, String mergeCardinality, 
			String mergePlacement, boolean doValidation) throws GovernanceAgentException
	{
		// Governed object, stage and interval come from the ActionToExecute itself, and the
		// sequence number it already carries is the default result written back at the end.
		String actionId = actionToExecute.getConfigurationId();
		String governedObjectKey =  actionToExecute.getGovernedObjectName(); 
		String actionExecutionStage = actionToExecute.getActionExecutionStage();
		String actionExecutionInterval = actionToExecute.getActionExecutionInterval();
	    int sequenceNumber = actionToExecute.getSequenceNumber();
		QName actionProcessorName = new QName(actionToExecute.getConfigurationProcessorNamespace(),
				actionToExecute.getConfigurationProcessorName());
		// The merge key comes from the dedicated merge-key fields, not from the processor QName.
		// Both the cardinality registries and the placement logs use this key.
		QName mergeKey = new QName(actionToExecute.getMergeKeyNamespace(), actionToExecute.getMergeKeyName());
		// Both sequence numbers come from GovernanceAgentCache for this PEP, and the interval
		// lookup takes the stage number, so the stage call must come first. A
		// GovernanceAgentException from either call leaves the method before any map is touched.
		int stageSeqNum = GovernanceAgentCache.getInstance().getStageSeqNum(actionExecutionStage, fqPepKey);
		int intervalSeqNum = -1;
		intervalSeqNum = GovernanceAgentCache.getInstance().getIntervalSeqNum(fqPepKey, actionExecutionStage, stageSeqNum, actionExecutionInterval);
		// seqNum keeps the incoming value unless a validated placement computes a list index,
		// which then replaces it.
		int seqNum = sequenceNumber;
		if (_logger.isTraceEnabled())
		{
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_MERGING_ACTION_INTO_MERGE_STORE,
					new Object[] { actionId, fqPepKey, governedObjectKey,
					actionExecutionStage, Integer.valueOf(stageSeqNum), actionExecutionInterval, Integer.valueOf(intervalSeqNum), mergePlacement, 
					mergeCardinality, Boolean.valueOf(doValidation) });
			_logger.trace(msg.getLocalizedMessage());
		}
		// Stage and interval keys pair each name with the sequence number just looked up. Lookups
		// in the inner TreeMaps use PEHStage and PEHStageInterval comparison, so these keys must
		// compare equal to the ones stored when the governed object was first merged.
		PEHStage stage = new PEHStage(actionExecutionStage, stageSeqNum);
		PEHStageInterval interval = new PEHStageInterval(actionExecutionInterval, intervalSeqNum);
		// A new ActionInformation is built here for the merge store, separate from the one
		// initialize put in the actions cache.
		ActionInformation amoToAdd = new ActionInformation(actionId,
				actionProcessorName, mergeKey, mergeCardinality, mergePlacement); 				
		//If there are no data in the PEH map then initialize it before adding an ActionObject instance.
		if (_mergedStoreMap == null)
		{
			// The store is null before initialize or after destroy; creating it here lets a merge
			// work either way.
			_mergedStoreMap = Collections.synchronizedMap(new HashMap<String, Map<String, Map<PEHStage, Map<PEHStageInterval, List<ActionInformation>>>>>());
		}
		// <PEH, <GovernedObject, Set (Ordered Set) <Stage, Map<Interval, List<Action>>>>>
		Map<String, Map<PEHStage, Map<PEHStageInterval, List<ActionInformation>>>> goMap =
			_mergedStoreMap.get(fqPepKey);
		// There are three cases: the PEP and governed object are both known and the action joins
		// an interval list; the PEP is known but the governed object is new; or the PEP is new.
		// The last two build the object's full stage and interval skeleton through
		// copyPehStagesData.
		if (goMap != null)
		{
			Map<PEHStage, Map<PEHStageInterval, List<ActionInformation>>> goPehStageMap = goMap.get(governedObjectKey);
			if (goPehStageMap != null)
			{
				Map<PEHStageInterval, List<ActionInformation>> intervalMap = goPehStageMap.get(stage);
				// When the governed object exists but lacks this stage, no branch below runs. The
				// action is then neither recorded for cardinality nor stored, and the incoming
				// sequence number is written back unchanged.
				if (intervalMap != null)
				{
					List<ActionInformation> actionList = intervalMap.get(interval);
					// If this interval has no list yet, an empty list is registered first, and
					// the action is then handled as for an existing list.
					if (actionList == null)
					{
						actionList = Collections.synchronizedList(new ArrayList<ActionInformation>());
						intervalMap.put(interval, actionList);
					}
					{
						// Cardinality is checked before placement. With validation a duplicate
						// merge key throws here before the list is touched; otherwise the key is
						// recorded, so a placement failure below has an entry to undo.
						handleCardinality(fqPepKey, governedObjectKey, doValidation, stage, interval, mergeKey, mergeCardinality);
						if (doValidation)
						{
							try
							{
								// evaluatePlacement inserts the action and returns its index in
								// the interval list, which becomes the new sequence number. For
								// example, a FirstInInterval action always gets 0.
								seqNum = evaluatePlacement(actionList, actionId, doValidation, amoToAdd, mergePlacement);
							}
							catch (GovernanceAgentException e)
							{
								if (_logger.isDebugEnabled())
								{
									_logger.debug(new StringBuilder("Invoking clean up of cardinality cache because Merge Placement failed for an action. Action Id: ").
										append(actionId).append(", Merge Placement: ").append(mergePlacement).toString());
								}
								// Removes the merge key handleCardinality just recorded, so a
								// rejected action does not block a later one with the same key.
								// The same exception is then rethrown to the caller.
								handleCardinalityCleanup(fqPepKey, governedObjectKey, doValidation, stage, interval, mergeKey, mergeCardinality);
								throw e;
							}
						}
						else
						{
							// Without validation the action is appended whatever its placement
							// value, and the sequence number keeps its incoming value.
							actionList.add(amoToAdd);							
						}
					}
				}
			}
			else
			{
				// The TreeMap keeps stages in PEHStage order, which is the order in which
				// getActionsFromMergeCache later reads them.
				goPehStageMap = Collections.synchronizedMap(new TreeMap<PEHStage, Map<PEHStageInterval, List<ActionInformation>>>());
				// copyPehStagesData creates a list for every stage and interval the cache knows
				// for this PEP and places the action in the matching one. It returns -1 unless a
				// validated placement produced an index.
				int localSeqNum = copyPehStagesData(goPehStageMap, actionId, fqPepKey, governedObjectKey, doValidation, 
						interval, stage, amoToAdd, mergeKey, mergeCardinality, mergePlacement);
				if (localSeqNum != -1)
				{
					seqNum = localSeqNum;
				}
				// The governed object is attached only after copyPehStagesData returns, so a
				// placement exception there leaves goMap without this object.
				goMap.put(governedObjectKey, goPehStageMap);				
			}
		}
		else
		{
			// For a new PEP both map levels are built here, and the PEP enters the store only
			// after copyPehStagesData has returned without throwing.
			goMap = Collections.synchronizedMap(new HashMap<String, Map<PEHStage, Map<PEHStageInterval, List<ActionInformation>>>>());
			Map<PEHStage, Map<PEHStageInterval, List<ActionInformation>>> goPehStageMap = Collections.synchronizedMap(new TreeMap<PEHStage, Map<PEHStageInterval, List<ActionInformation>>>());
			int localSeqNum = copyPehStagesData(goPehStageMap, actionId, fqPepKey, governedObjectKey, doValidation, 
					interval, stage, amoToAdd, mergeKey, mergeCardinality, mergePlacement);
			if (localSeqNum != -1)
			{
				seqNum = localSeqNum;
			}
			goMap.put(governedObjectKey, goPehStageMap);			
			_mergedStoreMap.put(fqPepKey, goMap);
		}
		// The result is written into the caller's ActionToExecute instead of being returned. It is
		// the list index for a validated placement, and the incoming number otherwise.
		actionToExecute.setSequenceNumber(seqNum);
	}
	
	/**
	 * Builds, for one governed object, an interval map with an empty list for every stage and
	 * interval GovernanceAgentCache reports for the PEP, so later actions in other stages find
	 * their lists ready. Only the stage and interval equal to those passed in receive the action,
	 * after handleCardinality has run. The result is the placement index when validated, and -1
	 * otherwise or when no reported pair matches; in that last case the action is stored nowhere.
	 */
	private int copyPehStagesData(
			Map<PEHStage, Map<PEHStageInterval, List<ActionInformation>>> goPehStageMap, 
			String actionId, String fqPepKey, String governedObjectName, boolean doValidation,
			PEHStageInterval interval, PEHStage stage, ActionInformation amoToAdd, QName mergeKey, String mergeCardinality,
			String mergePlacement)
			throws GovernanceAgentException {
		if (_logger.isTraceEnabled())
		{
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, 
					new Object[] { "copyPehStagesData(Map<PEHStage, Map<PEHStageInterval, List<ActionInformation>>>, String, String, String, boolean, PEHStageInterval, PEHStage, ActionInformation, QName, String, String)" });
			_logger.trace(msg.getLocalizedMessage());
		}
		// -1 means no validated placement happened, and mergeAction then keeps the incoming
		// sequence number.
		int seqNum = -1;
		// Stage keys come from this cache map, but since they are put into the TreeMap passed in,
		// the final order follows PEHStage comparison and not this map's iteration order.
		Map<PEHStage, Set<PEHStageInterval>> stageMap = GovernanceAgentCache.getInstance().getStagesAndIntervals(fqPepKey);
		Set<PEHStage> stageKeySet = stageMap.keySet();
		for (PEHStage stageKey : stageKeySet)
		{
			Set<PEHStageInterval> stageIntervalValues = stageMap.get(stageKey);
			// A fresh TreeMap per stage keeps that stage's intervals in PEHStageInterval order.
			Map<PEHStageInterval, List<ActionInformation>> intervalMap 
				= Collections.synchronizedMap(new TreeMap<PEHStageInterval, List<ActionInformation>>());
			for (PEHStageInterval stageInterval : stageIntervalValues)
			{
				List<ActionInformation> actionList
					= Collections.synchronizedList(new ArrayList<ActionInformation>());
				// Both keys are matched with equals. With two stages of two intervals each, four
				// lists are created and exactly one, the matching pair, receives the action.
				if (stageInterval.equals(interval) && stageKey.equals(stage))
				{
					handleCardinality(fqPepKey, governedObjectName, doValidation, stage, interval, mergeKey, mergeCardinality);
					if (doValidation)
					{
						// On this new empty list every valid placement puts the action at index 0,
						// so this returns 0, while an unknown placement value throws.
						seqNum = evaluatePlacement(actionList, actionId, doValidation, amoToAdd, mergePlacement);
					}
					else
					{
						actionList.add(amoToAdd);
					}					
				}
				// Every list is stored whether or not it received the action, so each interval has
				// a list.
				intervalMap.put(stageInterval, actionList);
			}
			goPehStageMap.put(stageKey, intervalMap);
		}
		// Gives -1 when doValidation is false or when no stage and interval pair matched.
		return seqNum;
	}
	
	/**
	 * Inserts amoToAdd into the interval list according to its placement and returns its index
	 * from indexOf. SequentialInInterval appends, or goes just before a trailing LastInInterval;
	 * FirstInInterval goes to index 0; LastInInterval appends. Any other value, including null,
	 * throws without changing the list. Both callers invoke it only when doValidation is true.
	 */
	private int evaluatePlacement(List<ActionInformation> actionList, String actionId, boolean doValidation, ActionInformation amoToAdd, String mergePlacement) throws GovernanceAgentException
	{
		if (_logger.isTraceEnabled())
		{
			LocalizedMessage msg = new LocalizedMessage(
					PAMessageBundle.OGS_GA_INFO_EVALUATING_MERGE_PLACEMENT_RULE,
					new Object[] { actionId, mergePlacement });
			_logger.trace(msg.getLocalizedMessage());
		}		
		// The literal is on the left so that a null placement falls through to the error branch
		// instead of throwing NullPointerException.
		if ("SequentialInInterval".equals(mergePlacement))
		{	// When adding a sequential action and the last action in the list has merge placement
			// set to "LastInInterval" then add this action at (size - 1) position.
			ActionInformation lastActionInfo = null;
			// An empty list has no last action, so a sequential action is simply appended.
			if (actionList.size() > 0)
			{
				lastActionInfo = actionList.get(actionList.size() - 1);				
			}
			// Example: with list [A (SequentialInInterval), B (LastInInterval)], adding C as
			// SequentialInInterval inserts it at index 1. That gives [A, C, B], and 1 is returned.
			if (lastActionInfo != null &&
			"LastInInterval".equals(lastActionInfo.getMergePlacement()))
			{
				//add this action at the second last position so that last action is still last.
				actionList.add(actionList.size() - 1, amoToAdd);					
				if (_logger.isDebugEnabled())
				{
					_logger.debug(
							new StringBuilder("evaluatePlacement: Action Id: ").
							append(actionId).
							append(" (Merge Key: ").
							append(amoToAdd.getMergeKey()).
							append(", Merge Placement: ").
							append(mergePlacement).			               
							append(") has been added at the second-to-last position in the Action List ").
							append("because the last action in the list is Action Id: ").
							append(lastActionInfo.getActionId()).					              
							append(" (Merge Key: ").
							append(lastActionInfo.getMergeKey()).
							append(", Merge Placement: ").
							append(lastActionInfo.getMergePlacement()).
			               toString());
				}					
			}
			else
			{
				// When the tail is not LastInInterval, the sequential action goes after everything
				// already present, so the order of arrival is kept.
				actionList.add(amoToAdd);
				if (_logger.isDebugEnabled())
				{
					_logger.debug(
							new StringBuilder("evaluatePlacement: Action Id: ").
							append(actionId).
							append(" (Merge Key: ").
							append(amoToAdd.getMergeKey()).
							append(", Merge Placement: ").
							append(mergePlacement).			               
							append(") has been added at the end of the Action List ").
			               toString());
				}	
			}
		}
		else if ("FirstInInterval".equals(mergePlacement))
		{
			// Only the current first element is inspected; a FirstInInterval action sitting
			// anywhere else does not block a new one.
			ActionInformation firstActionInfo = null;
			if (actionList.size() > 0)
			{
				firstActionInfo = actionList.get(0);				
			}
			//if another action already has the first merge placement
			// then throw an exception. The caller of this method will invoke cleanup operations.
			 if (doValidation &&
			firstActionInfo != null &&
			"FirstInInterval".equals(firstActionInfo.getMergePlacement()))
			{
				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_FIRST_IN_INTERVAL_MERGE_PLACEMENT_RULE, 
						new Object[] { actionId, actionList.get(0).getActionId() });
				if (_logger.isErrorEnabled())
				{
					_logger.error(msg.getLocalizedMessage());
				}
				GovernanceAgentException gae = new GovernanceAgentException(msg.getLocalizedMessage());
				// The exception carries the bundle's error code as a decimal string alongside the
				// localized text.
				gae.setMessageCode(Integer.toString(PAMessageBundle.OGS_GA_ERROR_FIRST_IN_INTERVAL_MERGE_PLACEMENT_RULE.getErrorCode()));
				throw gae;					
			}
			//Add this action at the beginning of the list.
			actionList.add(0, amoToAdd);
			if (_logger.isDebugEnabled())
			{
				_logger.debug(
						new StringBuilder("evaluatePlacement: Action Id: ").
						append(actionId).
						append(" (Merge Key: ").
						append(amoToAdd.getMergeKey()).
						append(", Merge Placement: ").
						append(mergePlacement).			               
						append(") has been added at the beginning of the Action List ").
		               toString());
			}
		}
		else if ("LastInInterval".equals(mergePlacement))
		{
			// LastInInterval mirrors FirstInInterval at the tail. A second LastInInterval throws;
			// otherwise the action is appended. Example: [A (SequentialInInterval)] plus B
			// (LastInInterval) gives [A, B] and returns 1.
			ActionInformation lastActionInfo = null;
			if (actionList.size() > 0)
			{
				lastActionInfo = actionList.get(actionList.size() - 1);				
			}
			//if another action already has the last merge placement
			// then throw an exception. The caller of this method will invoke cleanup operations.
			if (doValidation &&
			lastActionInfo != null &&
			"LastInInterval".equals(lastActionInfo.getMergePlacement()))
			{
				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_LAST_IN_INTERVAL_MERGE_PLACEMENT_RULE, 
						new Object[] { actionId, actionList.get(actionList.size() - 1).getActionId() });
				if (_logger.isErrorEnabled())
				{
					_logger.error(msg.getLocalizedMessage());
				}
				GovernanceAgentException gae = new GovernanceAgentException(msg.getLocalizedMessage());
				gae.setMessageCode(Integer.toString(PAMessageBundle.OGS_GA_ERROR_LAST_IN_INTERVAL_MERGE_PLACEMENT_RULE.getErrorCode()));
				throw gae;					
			}
			actionList.add(amoToAdd);
			if (_logger.isDebugEnabled())
			{
				_logger.debug(
						new StringBuilder("evaluatePlacement: Action Id: ").
						append(actionId).
						append(" (Merge Key: ").
						append(amoToAdd.getMergeKey()).
						append(", Merge Placement: ").
						append(mergePlacement).			               
						append(") has been added at the end of the Action List ").
						toString());
			}
		}
		else
		{
			// Unknown placement values, including null, are rejected here. The list has not been
			// modified, so the caller only has to undo cardinality before rethrowing.
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_INVALID_MERGE_PLACEMENT_VALUE,
	                new Object[] {mergePlacement});
			if (_logger.isErrorEnabled())
			{
				_logger.error(msg.getLocalizedMessage());
			}
			GovernanceAgentException gae = new GovernanceAgentException(msg.getLocalizedMessage());
			gae.setMessageCode(Integer.toString(PAMessageBundle.OGS_GA_ERROR_INVALID_MERGE_PLACEMENT_VALUE.getErrorCode()));
			throw gae;
		}
		// The index is taken after insertion and counts from 0, for example 1 in the [A, C, B]
		// case above.
		return actionList.indexOf(amoToAdd);
	}
	
	/**
	 * Records mergeKey in the registry chosen by mergeCardinality: per PEP and governed object for
	 * SingletonInPEP, additionally per stage for SingletonInStage, and additionally per stage and
	 * interval for SingletonInInterval. Any other value records nothing. Missing map levels and
	 * lists are created on demand. With validation, an already recorded key throws
	 * GovernanceAgentException before anything is added; without validation the key is added even
	 * if present, so a list can hold it more than once.
	 */
	private void handleCardinality(String fqPepKey, String governedObjectName,
			boolean doValidation, PEHStage stage, PEHStageInterval interval, 
			QName mergeKey, String mergeCardinality) throws GovernanceAgentException
	{	
		if (_logger.isTraceEnabled())
		{
			_logger.trace(
					new StringBuilder("Handling cardinality for Action. PEP: ").append(fqPepKey).toString());
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_INFO_EVALUATING_MERGE_CARDINALITY_RULE,
	                new Object[] { governedObjectName, stage.getStage(), interval.getInterval(), 
					mergeKey, mergeCardinality });
			_logger.trace(msg.getLocalizedMessage());
		}
		List<QName> storedImplIdList = null;
		// Example: a second action with merge key {ns}Log under SingletonInPEP, for the same PEP
		// and governed object, fails validation here whatever its stage or interval.
		if ("SingletonInPEP".equals(mergeCardinality))
		{			
			// The registry is null after destroy, and it is recreated lazily here.
			if (_singletonInPEPMap == null)
			{
				_singletonInPEPMap = Collections.synchronizedMap(new HashMap<String, Map<String, List<QName>>>());
			}
			Map<String, List<QName>> govObjPEPImplIdMap = _singletonInPEPMap.get(fqPepKey);
			// A new PEP gets its governed-object map and this object's list in one step; an
			// existing PEP may still need a list for a new object.
			if (govObjPEPImplIdMap == null)
			{
				//we have not encountered this PEP before.
				govObjPEPImplIdMap = Collections.synchronizedMap(new HashMap<String, List<QName>>());				
				storedImplIdList = Collections.synchronizedList(new ArrayList<QName>());
				govObjPEPImplIdMap.put(governedObjectName, storedImplIdList);
				_singletonInPEPMap.put(fqPepKey, govObjPEPImplIdMap);
			}
			else
			{
				storedImplIdList = govObjPEPImplIdMap.get(governedObjectName);
				if (storedImplIdList == null)
				{
					storedImplIdList = Collections.synchronizedList(new ArrayList<QName>());
					govObjPEPImplIdMap.put(governedObjectName, storedImplIdList);
				}
			}
			if (doValidation)
		    {
				// QName equality compares namespace URI and local part, so keys with the same
				// local name in different namespaces do not collide.
				if (storedImplIdList.contains(mergeKey))
				{
					//This is a singleton in PEP situation.  Hence, throw an error.
					LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_SINGLETON_IN_PEP_MERGE_CARDINALITY_RULE,
			                new Object[] { mergeCardinality, mergeKey, fqPepKey });
					if (_logger.isErrorEnabled())
					{
						_logger.error(msg.getLocalizedMessage());
					}
					GovernanceAgentException gae = new GovernanceAgentException(msg.getLocalizedMessage());
					gae.setMessageCode(Integer.toString(PAMessageBundle.OGS_GA_ERROR_SINGLETON_IN_PEP_MERGE_CARDINALITY_RULE.getErrorCode()));
					throw gae;							
				}
				storedImplIdList.add(mergeKey);
				if (_logger.isDebugEnabled())
				{
					_logger.debug(
							new StringBuilder("handleCardinality(). Added an entry in SingletonInPEP Map after validation succeeded. Fully Qualified PEP: ").
							append(fqPepKey).
							append(", Governed Object: ").
							append(governedObjectName).						
							append(", Merge Key: ").
							append(mergeKey).
		               toString());
				}
		  } 
			else
			{
				// Without validation the key is appended unconditionally, so replayed actions
				// during initialize can leave duplicates that later validated merges will treat as
				// present.
				storedImplIdList.add(mergeKey);
				if (_logger.isDebugEnabled())
				{
					_logger.debug(
							new StringBuilder("handleCardinality(). Added an entry in SingletonInPEP Map without any validation. Fully Qualified PEP: ").
							append(fqPepKey).
							append(", Governed Object: ").
							append(governedObjectName).						
							append(", Merge Key: ").
							append(mergeKey).
		               toString());
				}
			} 
			// This puts back the same map under the same key, which leaves the registry as it was,
			// because a newly created map was already stored above.
			_singletonInPEPMap.put(fqPepKey, govObjPEPImplIdMap);
		}
		else if ("SingletonInStage".equals(mergeCardinality))
		{
			if (_singletonInStageMap == null)
			{
				_singletonInStageMap = Collections.synchronizedMap(new HashMap<String, Map<String, Map<PEHStage, List<QName>>>>());
			}
			Map<String, Map<PEHStage, List<QName>>> govObjStageImplIdMap = _singletonInStageMap.get(fqPepKey);
			Map<PEHStage, List<QName>> stageImplIdMap = null;
			// Under SingletonInStage the same key may appear once per stage. A key K recorded in
			// stage S1 does not block K in stage S2 of the same object, but with validation it
			// does block a second K in S1.
			if (govObjStageImplIdMap == null)
			{
				//we have not encountered this PEP and GO before in the Merge Data Structure. We need to create a Map and List for this.
				govObjStageImplIdMap = Collections.synchronizedMap(new HashMap<String, Map<PEHStage, List<QName>>>());				
				// The per-object stage map is a TreeMap, so finding the stage uses PEHStage
				// comparison rather than equals.
				stageImplIdMap = Collections.synchronizedMap(new TreeMap<PEHStage, List<QName>>());
				storedImplIdList = Collections.synchronizedList(new ArrayList<QName>());
				stageImplIdMap.put(stage, storedImplIdList);
				govObjStageImplIdMap.put(governedObjectName, stageImplIdMap);				
				_singletonInStageMap.put(fqPepKey, govObjStageImplIdMap);
			}
			else
			{
				stageImplIdMap = govObjStageImplIdMap.get(governedObjectName);
				if (stageImplIdMap == null)
				{
					stageImplIdMap = Collections.synchronizedMap(new TreeMap<PEHStage, List<QName>>());
					storedImplIdList = Collections.synchronizedList(new ArrayList<QName>());
					stageImplIdMap.put(stage, storedImplIdList);
					govObjStageImplIdMap.put(governedObjectName, stageImplIdMap);					
				}
				else
				{
					// After this block storedImplIdList is set on every path, because each missing
					// level is created with the list for this stage attached.
					storedImplIdList = stageImplIdMap.get(stage);
					if (storedImplIdList == null)
					{
						storedImplIdList = Collections.synchronizedList(new ArrayList<QName>());
						stageImplIdMap.put(stage, storedImplIdList);						
					}					
				}
			}
			if (doValidation)
		    {
				if (storedImplIdList.contains(mergeKey))
				{
					//Throw an Error if the action is singleton in stage.
					LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_SINGLETON_IN_STAGE_MERGE_CARDINALITY_RULE,
			                new Object[] { mergeCardinality, mergeKey, fqPepKey ,
							stage.getStage(), Integer.valueOf(stage.getStageSequenceNumber())});
					if (_logger.isErrorEnabled())
					{
						_logger.error(msg.getLocalizedMessage());
					}
					GovernanceAgentException gae = new GovernanceAgentException(msg.getLocalizedMessage());
					gae.setMessageCode(Integer.toString(PAMessageBundle.OGS_GA_ERROR_SINGLETON_IN_STAGE_MERGE_CARDINALITY_RULE.getErrorCode()));
					throw gae;					
				}
				// The key is recorded only after the duplicate check passed, so a rejected action
				// leaves this registry unchanged.
				storedImplIdList.add(mergeKey);
				if (_logger.isDebugEnabled())
				{
					_logger.debug(
							new StringBuilder("handleCardinality(). Added an entry in SingletonInStage Map after validation succeeded. Fully Qualified PEP: ").
							append(fqPepKey).
							append(", Stage: ").
							append(stage.getStage()).
							append(", Governed Object: ").
							append(governedObjectName).						
							append(", Merge Key: ").
							append(mergeKey).
		               toString());
				}
		    }
			else
			{
				storedImplIdList.add(mergeKey);
				if (_logger.isDebugEnabled())
				{
					_logger.debug(
							new StringBuilder("handleCardinality(). Added an entry in SingletonInStage Map without any validation. Fully Qualified PEP: ").
							append(fqPepKey).
							append(", Stage: ").
							append(stage.getStage()).
							append(", Governed Object: ").
							append(governedObjectName).						
							append(", Merge Key: ").
							append(mergeKey).
		               toString());
				}	
			}
		}
		else if ("SingletonInInterval".equals(mergeCardinality))
		{			
			if (_singletonInIntervalMap == null)
			{
				_singletonInIntervalMap = Collections.synchronizedMap(new HashMap<String, Map<String, Map<PEHStage, Map<PEHStageInterval, List<QName>>>>>());
			}
			Map<String, Map<PEHStage, Map<PEHStageInterval, List<QName>>>> govObjIntervalImplIdMap =
				_singletonInIntervalMap.get(fqPepKey); 
			Map<PEHStage, Map<PEHStageInterval, List<QName>>> stageIntervalImplIdMap = null;
			Map<PEHStageInterval, List<QName>> intervalImplIdMap = null;
			// Each missing level for SingletonInInterval is created with the list for this
			// interval already attached, so storedImplIdList is set on every path below.
			if (govObjIntervalImplIdMap == null)
			{
				//if we have not encountered this pep, GO, Stage, Interval combination before then create the necessary maps and list.
				govObjIntervalImplIdMap = Collections.synchronizedMap(new HashMap<String, Map<PEHStage, Map<PEHStageInterval, List<QName>>>>());
				stageIntervalImplIdMap = Collections.synchronizedMap(new TreeMap<PEHStage, Map<PEHStageInterval, List<QName>>>());
				intervalImplIdMap = Collections.synchronizedMap(new TreeMap<PEHStageInterval, List<QName>>());
				storedImplIdList = Collections.synchronizedList(new ArrayList<QName>());
				intervalImplIdMap.put(interval, storedImplIdList);
				stageIntervalImplIdMap.put(stage, intervalImplIdMap);
				govObjIntervalImplIdMap.put(governedObjectName, stageIntervalImplIdMap);				
				_singletonInIntervalMap.put(fqPepKey, govObjIntervalImplIdMap);
			}
			else
			{
				stageIntervalImplIdMap = govObjIntervalImplIdMap.get(governedObjectName);
				if (stageIntervalImplIdMap == null)
				{
					stageIntervalImplIdMap = Collections.synchronizedMap(new TreeMap<PEHStage, Map<PEHStageInterval, List<QName>>>());
					intervalImplIdMap = Collections.synchronizedMap(new TreeMap<PEHStageInterval, List<QName>>());
					storedImplIdList = Collections.synchronizedList(new ArrayList<QName>());
					intervalImplIdMap.put(interval, storedImplIdList);
					stageIntervalImplIdMap.put(stage, intervalImplIdMap);
					govObjIntervalImplIdMap.put(governedObjectName, stageIntervalImplIdMap);					
				}
				else
				{
					intervalImplIdMap = stageIntervalImplIdMap.get(stage);
					if (intervalImplIdMap == null)
					{
						intervalImplIdMap = Collections.synchronizedMap(new TreeMap<PEHStageInterval, List<QName>>());
						storedImplIdList = Collections.synchronizedList(new ArrayList<QName>());
						intervalImplIdMap.put(interval, storedImplIdList);
						stageIntervalImplIdMap.put(stage, intervalImplIdMap);						
					}
					else
					{
						storedImplIdList = intervalImplIdMap.get(interval);
						if (storedImplIdList == null)
						{
							storedImplIdList = Collections.synchronizedList(new ArrayList<QName>());
							intervalImplIdMap.put(interval, storedImplIdList);							
						}						
					}
				}
			}
			if (doValidation)
		    {
				// Only the list for this exact stage and interval is checked, so the same key may
				// sit in other intervals of the same stage.
				if (storedImplIdList.contains(mergeKey))
				{
					//This is a singleton in interval configuration. Hence, throw an error.
					LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_SINGLETON_IN_INTERVAL_MERGE_CARDINALITY_RULE,
			                new Object[] { mergeCardinality, mergeKey, fqPepKey ,
					interval.getInterval(), Integer.valueOf(interval.getIntervalSequenceNumber())});
					if (_logger.isErrorEnabled())
					{
						_logger.error(msg.getLocalizedMessage());
					}
					GovernanceAgentException gae = new GovernanceAgentException(msg.getLocalizedMessage());
					gae.setMessageCode(Integer.toString(PAMessageBundle.OGS_GA_ERROR_SINGLETON_IN_INTERVAL_MERGE_CARDINALITY_RULE.getErrorCode()));
					throw gae;					
				}
				storedImplIdList.add(mergeKey);
				if (_logger.isDebugEnabled())
				{
					_logger.debug(
							new StringBuilder("handleCardinality(). Added an entry in SingletonInInterval Map after validation succeeded. Fully Qualified PEP: ").
							append(fqPepKey).
							append(", Stage: ").
							append(stage.getStage()).
							append(", Interval: ").
							append(interval.getInterval()).
							append(", Governed Object: ").
							append(governedObjectName).						
							append(", Merge Key: ").
							append(mergeKey).
		               toString());
				}
		    }
			else
			{
				storedImplIdList.add(mergeKey);	
				if (_logger.isDebugEnabled())
				{
					_logger.debug(
							new StringBuilder("handleCardinality(). Added an entry in SingletonInInterval Map without any validation. Fully Qualified PEP: ").
							append(fqPepKey).
							append(", Stage: ").
							append(stage.getStage()).
							append(", Interval: ").
							append(interval.getInterval()).
							append(", Governed Object: ").
							append(governedObjectName).						
							append(", Merge Key: ").
							append(mergeKey).
		               toString());
				}	
			}
		}
	}

	/**
	 * This method is invoked when a merge placement rule for an action cannot be satisfied.
	 * In such cases the merge key of the action is removed from the Merge Cardinality cache. 
	 * @param fqPepKey
	 * @param governedObjectName
	 * @param doValidation
	 * @param stage
	 * @param interval
	 * @param mergeKey
	 * @param mergeCardinality
	 * @throws GovernanceAgentException
	 */
	private void handleCardinalityCleanup(String fqPepKey,
			String governedObjectName, boolean doValidation, PEHStage stage,
			PEHStageInterval interval, QName mergeKey, String mergeCardinality) throws GovernanceAgentException
	{
		if (_logger.isDebugEnabled())
		{
			_logger.debug(
					new StringBuilder("Cleaning up a cardinality cache for Action. PEP: ").
					append(fqPepKey).
					append(", Governed Object: ").
					append(governedObjectName).
					append(", Merge Key: ").
					append(mergeKey).
					append(", Merge Cardinality: ").
					append(mergeCardinality).
                       toString());
		}
		// Each branch walks the levels handleCardinality created and removes one occurrence of
		// mergeKey from the innermost list. Missing levels mean there is nothing to undo and are
		// skipped quietly, and emptied lists and maps stay in place.
		List<QName> storedImplIdList = null;
		if ("SingletonInPEP".equals(mergeCardinality))
		{
			if (_singletonInPEPMap != null)
			{
				Map<String, List<QName>> govObjPEPImplIdMap = _singletonInPEPMap.get(fqPepKey);
				if (govObjPEPImplIdMap != null)
				{
					storedImplIdList = govObjPEPImplIdMap.get(governedObjectName);
					if (storedImplIdList != null)
					{
						// List.remove(Object) drops only the first equal QName, so a key recorded
						// twice without validation keeps one entry.
						storedImplIdList.remove(mergeKey);
						if (_logger.isDebugEnabled())
						{
							_logger.debug(
									new StringBuilder("Handled Cardinality clean up. Removed entry from cardinality cache for Action. PEP: ").
									append(fqPepKey).
									append(", Governed Object: ").
									append(governedObjectName).
									append(", Merge Key: ").
									append(mergeKey).
									append(", Merge Cardinality: ").
									append(mergeCardinality).
										   toString());
						}
					}
				}
			}
		}
		else if ("SingletonInStage".equals(mergeCardinality))
		{
			if (_singletonInStageMap != null)
			{
				Map<String, Map<PEHStage, List<QName>>> govObjStageImplIdMap = _singletonInStageMap.get(fqPepKey);
				Map<PEHStage, List<QName>> stageImplIdMap = null;
				if (govObjStageImplIdMap != null)
				{
					stageImplIdMap = govObjStageImplIdMap.get(governedObjectName);
					if (stageImplIdMap != null)
					{
						storedImplIdList = stageImplIdMap.get(stage);
						if (storedImplIdList != null)
						{
							storedImplIdList.remove(mergeKey);
							if (_logger.isDebugEnabled())
							{
								_logger.debug(
										new StringBuilder("Handled Cardinality clean up. Removed entry from cardinality cache for Action. PEP: ").
										append(fqPepKey).
										append(", Governed Object: ").
										append(governedObjectName).
										append(", Merge Key: ").
										append(mergeKey).
										append(", Merge Cardinality: ").
										append(mergeCardinality).
											   toString());
							}
						}
					}
				}
			}
		}
		else if ("SingletonInInterval".equals(mergeCardinality))
		{
			// This is reached from mergeAction only after handleCardinality ran with the same
			// cardinality, and that call creates this registry if it was null.
			Map<String, Map<PEHStage, Map<PEHStageInterval, List<QName>>>> govObjIntervalImplIdMap = _singletonInIntervalMap.get(fqPepKey);
			Map<PEHStage, Map<PEHStageInterval, List<QName>>> stageIntervalImplIdMap = null;
			Map<PEHStageInterval, List<QName>> intervalImplIdMap = null;
			if (govObjIntervalImplIdMap != null)
			{
				stageIntervalImplIdMap = govObjIntervalImplIdMap.get(governedObjectName);
				if (stageIntervalImplIdMap != null)
				{
					intervalImplIdMap = stageIntervalImplIdMap.get(stage);
					if (intervalImplIdMap != null)
					{
						storedImplIdList = intervalImplIdMap.get(interval);
						if (storedImplIdList != null)
						{
							storedImplIdList.remove(mergeKey);
							if (_logger.isDebugEnabled())
							{
								_logger.debug(
										new StringBuilder("Handled Cardinality clean up. Removed entry from cardinality cache for Action. PEP: ").
										append(fqPepKey).
										append(", Governed Object: ").
										append(governedObjectName).
										append(", Merge Key: ").
										append(mergeKey).
										append(", Merge Cardinality: ").
										append(mergeCardinality).
											   toString());
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Looks up the position of an action in its interval list, which is the sequence number
	 * mergeAction assigns for validated placements. Stage and interval numbers are resolved from
	 * GovernanceAgentCache first. A lookup failure, a null store, or a missing PEP, governed
	 * object, stage, interval or action all yield -1. Example: interval list [A, B, C] with
	 * actionId B gives 1. It is not synchronized, so it reads only through the synchronized
	 * wrappers.
	 */
	public int getActionSequenceNumber(String fqPepKey, String governedObjectName, String actionId, 
			String actionExecutionStage, String actionExecutionInterval)
	{
		if (_logger.isTraceEnabled())
		{
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_GET_ACTION_SEQUENCE_NUMBER,
	                new Object[] { fqPepKey, governedObjectName, actionId, actionExecutionStage, actionExecutionInterval});
			_logger.trace(msg.getLocalizedMessage());
		}
		// <PEH, <GovernedObject, Set (Ordered Set) <Stage, Map<Interval, List<Action>>>>>
		int stageSeqNum = -1;
		int intervalSeqNum = -1;
		if (_mergedStoreMap != null)
		{
			try
			{
				stageSeqNum = GovernanceAgentCache.getInstance().getStageSeqNum(actionExecutionStage, fqPepKey);
				if (_logger.isTraceEnabled())
				{
					LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_STAGE_SEQUENCE_NUMBER,
			                new Object[] { fqPepKey, governedObjectName, actionId, 
							actionExecutionStage, Integer.valueOf(stageSeqNum)});
					_logger.trace(msg.getLocalizedMessage());
				}
			} 
			catch (GovernanceAgentException e)
			{
                if (_logger.isErrorEnabled())
                {
                	LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_GET_STAGE_SEQ_NUMBER_FAILED,
			                new Object[] { fqPepKey, governedObjectName, actionId, actionExecutionStage, e.getLocalizedMessage()});
                	_logger.error(msg.getLocalizedMessage());
                }
				if (_logger.isDebugEnabled())
				{
					LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_ACTION_SEQUENCE_NUMBER,
			                new Object[] { fqPepKey, governedObjectName, actionId, 
							actionExecutionStage, actionExecutionInterval, Integer.valueOf(-1)});
					_logger.debug(msg.getLocalizedMessage());
				}
				// Errors are logged, not thrown, so callers see only the -1 result.
				return -1;
			}
            catch (Throwable t)
            {
                if (_logger.isErrorEnabled())
                {
                	LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_GET_STAGE_SEQ_NUMBER_FAILED,
			                new Object[] { fqPepKey, governedObjectName, actionId, actionExecutionStage, t.getLocalizedMessage()});
                	_logger.error(msg.getLocalizedMessage(), t);
                }
				if (_logger.isDebugEnabled())
				{
					LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_ACTION_SEQUENCE_NUMBER,
			                new Object[] { fqPepKey, governedObjectName, actionId, 
							actionExecutionStage, actionExecutionInterval, Integer.valueOf(-1)});
					_logger.debug(msg.getLocalizedMessage());
				}
				// Throwable is caught too, so any runtime failure in the stage lookup also gives
				// -1.
				return -1;
            }
			try
			{
				// The interval lookup takes the stage sequence number just resolved, so it can
				// only run after the stage lookup.
				intervalSeqNum = GovernanceAgentCache.getInstance().getIntervalSeqNum(fqPepKey, actionExecutionStage, stageSeqNum, actionExecutionInterval);
				if (_logger.isDebugEnabled())
				{
					LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_INTERVAL_SEQUENCE_NUMBER,
			                new Object[] { fqPepKey, governedObjectName, actionId, 
							actionExecutionStage, actionExecutionInterval, Integer.valueOf(intervalSeqNum)});
					_logger.debug(msg.getLocalizedMessage());
				}				
			} 
			catch (GovernanceAgentException e)
			{
                if (_logger.isErrorEnabled())
                {
                	LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_GET_INTERVAL_SEQ_NUMBER_FAILED,
			                new Object[] { fqPepKey, governedObjectName, actionId, 
							actionExecutionStage, actionExecutionInterval, e.getLocalizedMessage()});
                	_logger.error(msg.getLocalizedMessage());
                }
				if (_logger.isDebugEnabled())
				{
					LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_ACTION_SEQUENCE_NUMBER,
			                new Object[] { fqPepKey, governedObjectName, actionId, 
							actionExecutionStage, actionExecutionInterval, Integer.valueOf(-1)});
					_logger.debug(msg.getLocalizedMessage());
				}
				return -1;
			}
            catch (Throwable t)
            {
                if (_logger.isErrorEnabled())
                {
                	LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_GET_INTERVAL_SEQ_NUMBER_FAILED,
			                new Object[] { fqPepKey, governedObjectName, actionId, 
							actionExecutionStage, actionExecutionInterval, t.getLocalizedMessage()});
                	_logger.error(msg.getLocalizedMessage(), t);
                }
				if (_logger.isDebugEnabled())
				{
					LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_ACTION_SEQUENCE_NUMBER,
			                new Object[] { fqPepKey, governedObjectName, actionId, 
							actionExecutionStage, actionExecutionInterval, Integer.valueOf(-1)});
					_logger.debug(msg.getLocalizedMessage());
				}
				return -1;
            }
			Map<String, Map<PEHStage, Map<PEHStageInterval, List<ActionInformation>>>> goMap =
				_mergedStoreMap.get(fqPepKey);
			if (goMap != null)
			{
				Map<PEHStage, Map<PEHStageInterval, List<ActionInformation>>> goPehStageMap = goMap.get(governedObjectName);
				if (goPehStageMap != null)
				{
					// The stage key is rebuilt from the name and its resolved number, and it must
					// compare equal to the key stored by mergeAction or copyPehStagesData for the
					// lookup to hit.
					PEHStage stage = new PEHStage(actionExecutionStage, stageSeqNum);
					Map<PEHStageInterval, List<ActionInformation>> intervalMap = goPehStageMap.get(stage);
					if (intervalMap != null)
					{
						PEHStageInterval interval = new PEHStageInterval(actionExecutionInterval, intervalSeqNum);
						// The list can be null when the interval has no entry, and -1 is then
						// returned.
						List<ActionInformation> actionList = intervalMap.get(interval);
						// The probe carries only the action id, with nulls for processor, merge
						// key, cardinality and placement. indexOf reports the first element that
						// ActionInformation.equals finds equal to it.
						ActionInformation amoToGet = new ActionInformation(actionId, null, null,
								null, null);
						// A missing list and an action absent from the list both give -1.
						int seqNum = actionList == null ? -1 : actionList.indexOf(amoToGet);
						if (_logger.isTraceEnabled())
						{
							LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_ACTION_SEQUENCE_NUMBER,
					                new Object[] { fqPepKey, governedObjectName, actionId, 
									actionExecutionStage, actionExecutionInterval, Integer.valueOf(seqNum)});
							_logger.trace(msg.getLocalizedMessage());
						}
						return seqNum;
					}
				}
			}
		}
		else
		{
			if (_logger.isErrorEnabled())
			{
				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_MERGE_STORE_NOT_INITIALIZED,
		                new Object[] { fqPepKey, governedObjectName});
				_logger.error(msg.getLocalizedMessage());
			}
		}				
		// This is reached when the store is null or any level of the path is missing; all such
		// cases end with -1.
		if (_logger.isTraceEnabled())
		{
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_ACTION_SEQUENCE_NUMBER,
	                new Object[] { fqPepKey, governedObjectName, actionId, 
					actionExecutionStage, actionExecutionInterval, Integer.valueOf(-1)});
			_logger.trace(msg.getLocalizedMessage());
		}
		return -1;
	}
	
	/**
	 * Remove the action from the merge cache and its merge key from the cardinality cache.
	 * 
	 * @param fqPepKey
	 * @param governedObjectName
	 * @param actionId
	 * @param sequenceNumber
	 * @param actionExecutionStage
	 * @param actionExecutionInterval
	 */
	public synchronized void removeAction(String fqPepKey, String governedObjectName, String actionId, 
			int sequenceNumber, String actionExecutionStage, String actionExecutionInterval)
	{
		// <PEH, <GovernedObject, Set (Ordered Set) <Stage, Map<Interval, List<Action>>>>>
		boolean removed = false;
		// With a null store nothing is removed, so both the not-initialized error and the
		// not-removed error below are logged.
		if (_mergedStoreMap != null)
		{
			int stageSeqNum = -1;
			int intervalSeqNum = -1;
			try
			{
				// A failed stage or interval lookup logs and returns at once, before the store or
				// any registry is touched.
				stageSeqNum = GovernanceAgentCache.getInstance().getStageSeqNum(actionExecutionStage, fqPepKey);
			} 
			catch (GovernanceAgentException e)
            {
                if (_logger.isErrorEnabled())
                {
                	LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_GET_STAGE_SEQ_NUMBER_FAILED,
                            new Object[] { fqPepKey, governedObjectName, actionId, actionExecutionStage, e.getLocalizedMessage()});
                    _logger.error(msg.getLocalizedMessage());
                	LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_REMOVE_ACTION_FROM_MERGE_STORE,
                            new Object[] { actionId, fqPepKey, governedObjectName, actionExecutionStage, actionExecutionInterval });
                	_logger.error(msg1.getLocalizedMessage());
                }
                return;
            }
            catch (Throwable t)
            {
                if (_logger.isErrorEnabled())
                {
                	LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_GET_STAGE_SEQ_NUMBER_FAILED,
                            new Object[] { fqPepKey, governedObjectName, actionId, actionExecutionStage, t.getLocalizedMessage()});
                    _logger.error(msg.getLocalizedMessage(), t);
                	LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_REMOVE_ACTION_FROM_MERGE_STORE,
                            new Object[] { actionId, fqPepKey, governedObjectName, actionExecutionStage, actionExecutionInterval });
                	_logger.error(msg1.getLocalizedMessage());
                }
                return;
            }
			try
			{
				intervalSeqNum = GovernanceAgentCache.getInstance().getIntervalSeqNum(fqPepKey, actionExecutionStage, stageSeqNum, actionExecutionInterval);
				if (_logger.isTraceEnabled())
				{
					LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_INTERVAL_SEQUENCE_NUMBER,
			                new Object[] { fqPepKey, governedObjectName, actionId, 
							actionExecutionStage, actionExecutionInterval, Integer.valueOf(intervalSeqNum)});
					_logger.trace(msg.getLocalizedMessage());
				}
			} 
			catch (GovernanceAgentException e)
            {
                if (_logger.isErrorEnabled())
                {
                	LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_GET_INTERVAL_SEQ_NUMBER_FAILED,
                            new Object[] { fqPepKey, governedObjectName, actionId, 
                			actionExecutionStage, actionExecutionInterval, e.getLocalizedMessage()});
                    _logger.error(msg.getLocalizedMessage());                
                	LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_REMOVE_ACTION_FROM_MERGE_STORE,
                            new Object[] { actionId, fqPepKey, governedObjectName, actionExecutionStage, actionExecutionInterval });
                	_logger.error(msg1.getLocalizedMessage());
                }
				if (_logger.isTraceEnabled())
				{
					LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_ACTION_SEQUENCE_NUMBER,
			                new Object[] { fqPepKey, governedObjectName, actionId, 
							actionExecutionStage, actionExecutionInterval, Integer.valueOf(-1)});
					_logger.trace(msg.getLocalizedMessage());
				}
				return;
            }
            catch (Throwable t)
            {
                if (_logger.isErrorEnabled())
                {
                	LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_GET_INTERVAL_SEQ_NUMBER_FAILED,
                            new Object[] { fqPepKey, governedObjectName, actionId, 
                			actionExecutionStage, actionExecutionInterval, t.getLocalizedMessage()});
                	_logger.error(msg.getLocalizedMessage(), t);                
                	LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_REMOVE_ACTION_FROM_MERGE_STORE,
                            new Object[] { actionId, fqPepKey, governedObjectName, actionExecutionStage, actionExecutionInterval });
                	_logger.error(msg1.getLocalizedMessage());
                }
				if (_logger.isTraceEnabled())
				{
					LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_ACTION_SEQUENCE_NUMBER,
			                new Object[] { fqPepKey, governedObjectName, actionId, 
							actionExecutionStage, actionExecutionInterval, Integer.valueOf(-1)});
					_logger.trace(msg.getLocalizedMessage());
				}
				return;
            }
			Map<String, Map<PEHStage, Map<PEHStageInterval, List<ActionInformation>>>> goMap =
				_mergedStoreMap.get(fqPepKey);
			if (goMap != null)
			{
				Map<PEHStage, Map<PEHStageInterval, List<ActionInformation>>> goPehStageMap = goMap.get(governedObjectName);
				if (goPehStageMap != null)
				{
					// Keys are rebuilt exactly as in getActionsSequenceNumber's lookup; a mismatch
					// with the stored key leads to the not-in-store error branches below.
					PEHStage stage = new PEHStage(actionExecutionStage, stageSeqNum);
					Map<PEHStageInterval, List<ActionInformation>> intervalMap = goPehStageMap.get(stage);
					if (intervalMap != null)
					{
						PEHStageInterval interval = new PEHStageInterval(actionExecutionInterval, 
								intervalSeqNum);
						List<ActionInformation> actionList = intervalMap.get(interval);
						if (actionList != null)
						{
							// The probe holds only the action id and is matched through
							// ActionInformation.equals. The sequenceNumber argument plays no part
							// in finding the entry and appears only in the debug message.
							ActionInformation amoToRemove = new ActionInformation(actionId, null, null, null, null);
							int position = -1;
							// Loops until indexOf returns -1, removing every entry equal to the
							// probe. Example: for list [X, Y, X] and actionId X, two passes remove
							// both X entries, the third finds none, and [Y] remains.
							do
							{
								position = actionList.indexOf(amoToRemove);
								if (position != -1)
								{
									ActionInformation actionInfo = actionList.get(position);
									// remove(Object) drops the first element equal to actionInfo,
									// which is the one at position because indexOf returned the
									// first match.
									actionList.remove(actionInfo);
									removed = true;
									// Registry cleanup uses the stored entry's own cardinality and
									// merge key, not caller values, so it undoes what was recorded
									// for this entry.
									String mergeCardinality = actionInfo.getMergeCardinality();
									List<QName> storedImplIdList = null;
									// Each branch removes one occurrence of the merge key at this
									// PEP and governed object and, as the cardinality requires, at
									// this stage and interval. An entry with any other cardinality
									// leaves the registries untouched.
									if ("SingletonInPEP".equals(mergeCardinality))
									{
										Map<String, List<QName>> govObjPEPImplIdMap = _singletonInPEPMap.get(fqPepKey);
										if (govObjPEPImplIdMap != null)
										{
											storedImplIdList = govObjPEPImplIdMap.get(governedObjectName);
											if (storedImplIdList != null)
											{
												storedImplIdList.remove(actionInfo.getMergeKey());
											}
										}
									}
									else if ("SingletonInStage".equals(mergeCardinality))
									{
										Map<String, Map<PEHStage, List<QName>>> govObjStageImplIdMap
											= _singletonInStageMap.get(fqPepKey);
										Map<PEHStage, List<QName>> stageImplIdMap = null;
										if (govObjStageImplIdMap != null)
										{
											stageImplIdMap = govObjStageImplIdMap.get(governedObjectName);
											if (stageImplIdMap != null)
											{
												// The same stage key used for the merge-store lookup
												// serves as the key in the stage registry.
												storedImplIdList = stageImplIdMap.get(stage);
												if (storedImplIdList != null)
												{
													storedImplIdList.remove(actionInfo.getMergeKey());
												}
											}
										}
									}
									else if ("SingletonInInterval".equals(mergeCardinality))
									{
										Map<String, Map<PEHStage, Map<PEHStageInterval, List<QName>>>> govObjIntervalImplIdMap
											= _singletonInIntervalMap.get(fqPepKey);
										Map<PEHStage, Map<PEHStageInterval, List<QName>>> stageIntervalImplIdMap = null;
										Map<PEHStageInterval, List<QName>> intervalImplIdMap = null;
										if (govObjIntervalImplIdMap != null)
										{
											stageIntervalImplIdMap = govObjIntervalImplIdMap.get(governedObjectName);
											if (stageIntervalImplIdMap != null)
											{
												intervalImplIdMap = stageIntervalImplIdMap.get(stage);
												if (intervalImplIdMap != null)
												{
													// The interval key rebuilt above is reused to find
													// the list in the interval registry.
													storedImplIdList = intervalImplIdMap.get(interval);
													if (storedImplIdList != null)
													{
														storedImplIdList.remove(actionInfo.getMergeKey());
													}
												}
											}
										}
									}
									if (_logger.isDebugEnabled())
									{
										LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_REMOVE_ACTION_FROM_MERGE_STORE,
							                new Object[] { 
							                Boolean.valueOf(removed),
					                		fqPepKey, governedObjectName, actionId, 
							                Integer.valueOf(sequenceNumber), actionExecutionStage, 
							                Integer.valueOf(stageSeqNum), actionExecutionInterval, Integer.valueOf(intervalSeqNum)});
										_logger.debug(msg.getLocalizedMessage());
									}
								}
							}
							while (position != -1);
						}
						else 
						if (_logger.isErrorEnabled())
						{
							// Reached when the interval has no list; nothing is removed, so the
							// not-removed error below is logged as well.
							LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_INTERVAL_NOT_IN_MERGE_STORE, 
					                new Object[] { actionExecutionInterval, Integer.valueOf(intervalSeqNum)});
							_logger.error(msg.getLocalizedMessage());
						}
					}
					else 
					if (_logger.isErrorEnabled())
					{
						LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_STAGE_NOT_IN_MERGE_STORE, 
				                new Object[] { actionExecutionStage, Integer.valueOf(stageSeqNum)});
						_logger.error(msg.getLocalizedMessage());
					}
				}
				else 
				if (_logger.isErrorEnabled())
				{
					LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_GOVERNED_OBJECT_NOT_IN_MERGE_STORE, 
			                new Object[] { governedObjectName});
					_logger.error(msg.getLocalizedMessage());
				}
			}
			else 
			if (_logger.isErrorEnabled())
			{
				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_PEH_KEY_NOT_IN_MERGE_STORE, 
		                new Object[] { fqPepKey});
				_logger.error(msg.getLocalizedMessage());
			}
		}
		else
		{
			if (_logger.isErrorEnabled())
			{
				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_MERGE_STORE_NOT_INITIALIZED,
		                new Object[] { fqPepKey, governedObjectName});
				_logger.error(msg.getLocalizedMessage());
			}
		}
		// removed stays false on every path that reaches here without removing an entry, so this
		// general error accompanies any specific one logged above. The early returns in the lookup
		// catches skip it.
		if (!removed)
		{
			if (_logger.isErrorEnabled())
			{
            	LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_REMOVE_ACTION_FROM_MERGE_STORE,
                        new Object[] { actionId, fqPepKey, governedObjectName, actionExecutionStage, actionExecutionInterval });
            	_logger.error(msg.getLocalizedMessage());
            }
		}
	}

	/**
	 * Flattens the merge store for one PEP and governed object into a new list, with stages in
	 * TreeMap order, intervals in order within each stage, and placement order within each
	 * interval. The result is a fresh synchronized ArrayList holding the same ActionInformation
	 * instances, so adding or removing elements does not touch the store. A null store or a
	 * missing PEP or governed object logs an error and returns an empty list. Unlike the other
	 * methods, the governed object is the first argument.
	 */
	public synchronized List<ActionInformation> getActionsFromMergeCache(String goName, String fqPepKey)
	{
		if (_logger.isDebugEnabled())
		{
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_GET_ACTIONS_FROM_MERGE_STORE,
	                new Object[] { fqPepKey, goName});
			_logger.debug(msg.getLocalizedMessage());
		}
		// A new list is built on every call and stays empty when nothing matches.
		List<ActionInformation> actionObjectList = Collections.synchronizedList(new ArrayList<ActionInformation>());
		if (_mergedStoreMap != null)
		{
			Map<String, Map<PEHStage, Map<PEHStageInterval, List<ActionInformation>>>> goMap = 
				_mergedStoreMap.get(fqPepKey);
			if (goMap != null)
			{
				Map<PEHStage, Map<PEHStageInterval, List<ActionInformation>>> goPehStageMap =
					goMap.get(goName);
				if (goPehStageMap != null)
				{
					Set<PEHStage> stageSet = goPehStageMap.keySet();
					for (PEHStage stage : stageSet)
					{
						Map<PEHStageInterval, List<ActionInformation>> intervalMap =
							goPehStageMap.get(stage);
						// Iterates the synchronized maps and lists without holding their own locks.
						// This method is synchronized on this instance, so mergeAction,
						// removeAction and clear cannot run during the walk.
						Set<PEHStageInterval> intervalSet = intervalMap.keySet();
						for (PEHStageInterval interval : intervalSet)
						{
							List<ActionInformation> aiList = intervalMap.get(interval);
							// Intervals with no actions contribute nothing; copyPehStagesData
							// creates many such empty lists.
							for (ActionInformation amo : aiList)
							{
								actionObjectList.add(amo);
								if (_logger.isTraceEnabled())
								{
									LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_ADDED_ACTION_IN_ACTION_LIST,
							                new Object[] { amo.getActionId(), amo.getMergePlacement(), 
											amo.getConfigurationProcessorName()});
									_logger.trace(msg.getLocalizedMessage());									
								}
							}
						}
					}
				}
				else 
				if (_logger.isErrorEnabled())
				{
					LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_GOVERNED_OBJECT_NOT_IN_MERGE_STORE, 
			                new Object[] { goName});
					_logger.error(msg.getLocalizedMessage());
				}
			}
			else 
			if (_logger.isErrorEnabled())
			{
				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_PEH_KEY_NOT_IN_MERGE_STORE, 
		                new Object[] { fqPepKey});
				_logger.error(msg.getLocalizedMessage());
			}
		}
		else
		{
			if (_logger.isErrorEnabled())
			{
				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_MERGE_STORE_NOT_INITIALIZED,
		                new Object[] { fqPepKey, goName});
				_logger.error(msg.getLocalizedMessage());
			}
		}
		if (_logger.isDebugEnabled())
		{
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_RETURN_ACTION_LIST,
	                new Object[] { Integer.valueOf(actionObjectList.size())});
			_logger.debug(msg.getLocalizedMessage());
		}
		// The caller gets a snapshot. Later merges or removals change the store but not this list.
		return actionObjectList;
	}

	/**
	 * Returns the cached Actions List for a Governed Object of a PEP, or <code>null</code> if there is none.
	 * 
	 * @param fqPepKey
	 * @param governedObjectName
	 * @return
	 */
	public List<ActionInformation> getActionsToExecute(String fqPepKey, String governedObjectName)
	{
		// Reads _actionsCacheMap without a null check, so initialize or setActionsToExecute must
		// have created the cache first.
		Map<String, List<ActionInformation>> govObjToActionsMap = _actionsCacheMap.get(fqPepKey);		
		List<ActionInformation> actionsList = null;
		// An empty per-PEP map is treated like a missing one, and both give null.
		if (govObjToActionsMap != null &&
			!govObjToActionsMap.isEmpty())
		{			
			actionsList = govObjToActionsMap.get(governedObjectName);
		}
		// Returns the cached list itself, not a copy, so changes the caller makes to it change the
		// cache.
		return actionsList;
	}
	
	/**
	 * Returns whether the Actions cache has an entry for the PEP.
	 * 
	 * @param fqPEPName
	 * @return
	 */
	public boolean areActionsRegisteredForPEP(String fqPEPName)
	{
		// The cache is null before initialize, or after destroy when it still held entries.
		if (_actionsCacheMap == null)
		{
			return false;
		}
		return _actionsCacheMap.containsKey(fqPEPName);
	}
	
	/**
	 * This method returns the Fully Qualified PEP Names (Set<String>) of all
	 * PEPs registered for actions, or <code>null</code> if the Actions cache does not exist.
	 * 
	 * @return
	 */
	public Set<String> getPEPsWithActionsRegistered()
	{
		if (_actionsCacheMap == null)
		{
			return null;
		}
		// Returns the live key-set view of the synchronized map, not a copy, so later additions
		// and removals show through it.
		return _actionsCacheMap.keySet();
	}
	
	/**
	 * This method removes the Governed Object entry for the PEP from the _actionsCacheMap and 
	 * removes the PEP entry if there exist no more Governed Object entries for the PEP. 
	 * 
	 * @param fqPEPName The Fully Qualified PEP Name identifying the PEP
	 * @param governedObjectName Governed Object Name
	 * @return <code>true</code> when no entry remains for the PEP. Otherwise
	 * <code>false</code> is returned
	 */
	public boolean removeActionsToExecute(String fqPEPName, String governedObjectName)
	{
		// A missing cache or a missing PEP counts as having no entries left, hence true.
		if (_actionsCacheMap == null)
		{
			return true;
		}
		Map<String, List<ActionInformation>> goMap = 
			_actionsCacheMap.get(fqPEPName);
		if (goMap == null)
		{
			return true;
		}
		// Removing an absent governed object changes nothing, and the size check below still
		// decides the result.
		goMap.remove(governedObjectName);
		// The PEP entry is dropped as soon as its last governed object goes, after which
		// areActionsRegisteredForPEP reports false for it.
		if (goMap.size() == 0)
		{
			_actionsCacheMap.remove(fqPEPName);
			if (_logger.isDebugEnabled())
			{
				_logger.debug(
						new StringBuilder("removeActionsToExecute: Removed the last Governed Object entry for PEP: ").
						append(fqPEPName).
						append("  from the Actions Cache. ").
						toString());
			}
			return true;
		}
		return false;
	}

	/**
	 * This method replaces the contents of the existing Actions List <code>List<ActionInformation></code> for a given
	 * Governed Object of a PEP with the <code>List<ActionInformation></code> provided by the caller. 
	 * If no list exists for the Governed Object, the provided list is stored. This method will
	 * create a new Map for the PEP if one does not exist.
	 * 
	 * @param fqPEPName The Fully Qualified PEP Name identifying the PEP
	 * @param governedObjectName Governed Object Name
	 * @param actionsList the Actions List to store
	 * @return <code>true</code> when this is the first Governed Object entry for the PEP. 
	 * Otherwise <code>false</code> is returned
	 */
	public boolean setActionsToExecute(String fqPEPName, String governedObjectName, 
			List<ActionInformation> actionsList)
	{
		if (_logger.isDebugEnabled())
		{
			_logger.debug(
					new StringBuilder("setActionsToExecute. Fully Qualified PEP: ").
					append(fqPEPName).
					append(", Governed Object: ").
					append(governedObjectName).
					append(", Actions: ").
					append(actionsList).
					toString());
		}
		// Unlike addActionToExecute, this creates the cache when it is null, so it also works
		// after destroy.
		if (_actionsCacheMap == null) 
		{
			_actionsCacheMap = Collections.synchronizedMap(new HashMap<String, Map<String, List<ActionInformation>>>());
		}
		Map<String, List<ActionInformation>> goMap = _actionsCacheMap.get(fqPEPName);
		if (goMap == null) 
		{
			// Governed objects within a PEP are kept in a TreeMap, sorted by name.
			goMap = Collections.synchronizedMap(new TreeMap<String, List<ActionInformation>>());
			// The caller's list object itself is stored, not a copy, so later changes by the
			// caller show in the cache.
			goMap.put(governedObjectName, actionsList);
			_actionsCacheMap.put(fqPEPName, goMap);
			if (_logger.isTraceEnabled())
			{
				_logger.trace("setActionsToExecute(): This is the first Governed Object entry for the PEP.");
			}
			// true only when this call created the PEP's entry; the PEP's previous contents do not
			// matter.
			return true;
		}
		if (_logger.isTraceEnabled())
		{
			_logger.trace("setActionsToExecute(): Found an entry in the Actions cache for the Governed Object.");
		}
		List<ActionInformation> actionList = goMap.get(governedObjectName);
		if (actionList == null)
		{
			// A PEP seen before but without this object also stores the caller's list directly.
			goMap.put(governedObjectName, actionsList);
			if (_logger.isTraceEnabled())
			{
				_logger.trace("setActionsToExecute(): Actions List for the Governed Object is empty or null. Added the current actions list for the Governed Object.");
			}
		}
		else
		{
			if (_logger.isTraceEnabled())
			{
				_logger.trace("setActionsToExecute(): Found an existing Actions List for the Governed Object:");
				for (ActionInformation ai : actionList)
				{
					_logger.trace(
						new StringBuilder("setActionsToExecute(): Existing Action Id: ").
						append(ai.getActionId()).
						append(", Implementation Id: ").
						append(ai.getConfigurationProcessorName()).
						toString());
				}
			}
			// The existing list object is kept and refilled, so anyone who got it from
			// getActionsToExecute sees the new contents.
			actionList.clear();
			actionList.addAll(actionsList);
			if (_logger.isTraceEnabled())
			{
				_logger.trace("setActionsToExecute(): Replaced existing List with the new Actions list for the Governed Object.");
			}
		}
		// false whenever the PEP already had an entry, whether the object's list was added or
		// replaced.
		return false;
	}

	/**
	 * Appends an action to the cached Actions List of a Governed Object of a PEP.
	 * 
	 * @param fqPEPName
	 * @param governedObjectName
	 * @param action
	 */
	public void addActionToExecute(String fqPEPName, String governedObjectName, 
			ActionInformation action)
	{
		if (_logger.isDebugEnabled())
		{
			_logger.debug(
					new StringBuilder("addActionToExecute. Fully Qualified PEP: ").
					append(fqPEPName).
					append(", Governed Object: ").
					append(governedObjectName).
					append(", Action Id: ").
					append(action.getActionId()).
					append(", Merge Key: ").
					append(action.getMergeKey()).
					toString());
		}
		List<ActionInformation> actionList = null;
		// Reads _actionsCacheMap without a null check; initialize creates it before its first call
		// here.
		Map<String, List<ActionInformation>> goMap = _actionsCacheMap.get(fqPEPName);
		if (goMap != null)
		{
			actionList = goMap.get(governedObjectName);
			if (actionList == null)
			{
				actionList = Collections.synchronizedList(new ArrayList<ActionInformation>());
				goMap.put(governedObjectName, actionList);
			}
		}
		else
		{
			// The first action for a PEP creates its sorted governed-object map and the object's
			// list together.
			goMap = Collections.synchronizedMap(new TreeMap<String, List<ActionInformation>>());
			actionList = Collections.synchronizedList(new ArrayList<ActionInformation>());
			goMap.put(governedObjectName, actionList);
			_actionsCacheMap.put(fqPEPName, goMap);
		}
		// Appended without a duplicate check, so the same action added twice appears twice in the
		// list.
		actionList.add(action);
	}
}
