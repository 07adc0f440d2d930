/*
 * Maps between policy-set rows in the store and an in-memory PolicySet graph, in both directions.
 * Loading builds a query with HSQLStatements, runs it on the GovernanceAgentStoreManager
 * singleton, turns each String[] row into a PolicySet, and then fills each set with its resources,
 * governed objects and policies through the sibling mappers, keyed by the set's id. Saving goes
 * the other way: getSave walks a set and its children by persist type and appends SQL text to
 * lists the caller owns, without running anything. Every method is static, and the only shared
 * state is the logger.
 */
package com.tibco.governance.agent.prs.orm;

import com.tibco.governance.agent.LogHelper;
import com.tibco.governance.agent.model.prs.GovernedObject;
import com.tibco.governance.agent.model.prs.Persistable.PersistType;
import com.tibco.governance.agent.model.prs.Policy;
import com.tibco.governance.agent.model.prs.PolicySet;
import com.tibco.governance.agent.model.prs.PrsFactory;
import com.tibco.governance.agent.model.prs.Resource;
import com.tibco.governance.agent.prs.GovernanceAgentStoreManager;
import com.tibco.governance.agent.prs.HSQLStatements;
import com.tibco.governance.agent.prs.PolicyRuntimeStoreException;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

import org.slf4j.Logger;

/**
 * OR mapper
 *
 */
public class PolicySetMapper {

	/**
	 * Shared by all the static methods and used only for error and debug messages, each written
	 * behind a level check.
	 */
	private static Logger _logger;

	static {

		_logger = LogHelper.getLogger("com.tibco.governance.agent.prs.converter.PolicySetMapper");

	}

	/**
	 * Each returned set costs three more queries (resources, governed objects, policies), so N
	 * matching sets mean 1 + 3N round trips to the store.
	 */
	public static List<PolicySet> getPolicySets(String policySetId, String distributorId,Timestamp lastUpdateTime)
			throws PolicyRuntimeStoreException {


		String sql = HSQLStatements.getPolicySets(policySetId, distributorId, lastUpdateTime);

		List<String[]> sqlResults = GovernanceAgentStoreManager.getInstance().executeQuery(sql);

		List<PolicySet> policySets = getPolicySets(sqlResults);

		for (PolicySet policySet : policySets) {

			String id = policySet.getPolicySetId();

			List<Resource> resources = ResourceMapper.getResources(id);

			policySet.setResources(resources);
			
			// Governed objects are selected by this set's id alone; the last two arguments are the
			// literal text "null", passed on as they stand.
			List<GovernedObject> governedObjects = GovernedObjectMapper.getGovernedObjects(null,null,null,id,"null","null");
			
			policySet.setGovernedObjects(governedObjects);
			
			List<Policy> policies = PolicyMapper.getPolicies(null,id,null,null,null);

			policySet.setPolicies(policies);
		}

		return policySets;
	}
	
		
/**
 * A null prefix is rejected with IllegalArgumentException before any SQL is built. After that, it
 * loads and fills the sets the same way as the three-argument overload.
 */
public static List<PolicySet> getPolicySets(String policySetIdPrefix) throws PolicyRuntimeStoreException {

	if (policySetIdPrefix == null) {
		throw new IllegalArgumentException(
				"policySetIdPrefix must not be null for getPolicySets(String policySetIdPrefix).");
	}

		String sql = HSQLStatements.getPolicySets(policySetIdPrefix);

		List<String[]> sqlResults = GovernanceAgentStoreManager.getInstance().executeQuery(sql);

		List<PolicySet> policySets = getPolicySets(sqlResults);

		for (PolicySet policySet : policySets) {

			String id = policySet.getPolicySetId();

			List<Resource> resources = ResourceMapper.getResources(id);

			policySet.setResources(resources);

			List<GovernedObject> governedObjects = GovernedObjectMapper.getGovernedObjects(null, null, null, id,
					"null", "null");

			policySet.setGovernedObjects(governedObjects);

			List<Policy> policies = PolicyMapper.getPolicies(null, id, null, null, null);

			policySet.setPolicies(policies);
		}

		return policySets;
	}


	/**
	 * A null result list gives an empty, modifiable list rather than null, and row order is kept.
	 * A single malformed row aborts the whole conversion with its exception.
	 */
	public static List<PolicySet> getPolicySets(List<String[]> sqlResults) throws PolicyRuntimeStoreException {

		List<PolicySet> policySets = new LinkedList<PolicySet>();

		if (sqlResults == null) {
			return policySets;
		}

		for (String[] sqlResult : sqlResults) {

			PolicySet policySet = getPolicySet(sqlResult);

			policySets.add(policySet);

		}

		return policySets;
	}

	public static PolicySet getPolicySet(String[] sqlResult) throws PolicyRuntimeStoreException {
		
		// The row must have exactly seven columns in the order given in the message. For example,
		// a six-element row is logged and then thrown as PolicyRuntimeStoreException.
		if (sqlResult.length != 7) {

			if (_logger.isErrorEnabled()) {
				_logger.error(
						"Select results are not in the expected structure. Expected: [policysetid, name, revisionnumber, distributorid, lastupdatetime, status, message]. Received: "
								+ Arrays.toString(sqlResult));
			}
			throw new PolicyRuntimeStoreException(
					"Select results are not in the expected structure. Expected: [policysetid, name, revisionnumber, distributorid, lastupdatetime, status, message]. Received: "
							+ Arrays.toString(sqlResult));
		}

		PolicySet policySet = PrsFactory.eINSTANCE.createPolicySet();

		policySet.setPolicySetId(sqlResult[0]);

		policySet.setName(sqlResult[1]);

		// A null revision column leaves the model's default revision in place. Non-numeric text
		// makes Long.parseLong throw NumberFormatException, which is not wrapped in
		// PolicyRuntimeStoreException.
		if (sqlResult[2] != null) {

			long revisionNumber = Long.parseLong(sqlResult[2]);

			policySet.setRevisionNumber(revisionNumber);

		}

		policySet.setDistributorId(sqlResult[3]);

		Date lastUpdateTime = ORMUtils.getDate(sqlResult[4]);

		policySet.setLastUpdateTime(lastUpdateTime);

		policySet.setStatus(sqlResult[5]);

		policySet.setMessage(sqlResult[6]);

		return policySet;
	}

	/**
	 * Collects SQL for the set and its subtree into the caller's collections: inserts go to
	 * addSqls, updates to updateSqls and deletes to deleteSqls. The set's own statement is added
	 * before any child's, so its insert comes ahead of the inserts for its children in addSqls.
	 */
	public static void getSave(PolicySet policySet, List<String> addSqls, Stack<String> deleteSqls, List<String> updateSqls) {

		String sql = null;

		PersistType persistType = policySet.getPersistType();

		if (PersistType.ADD.equals(persistType)) {

			sql = getInsert(policySet);

			addSqls.add(sql);

		} else if (PersistType.UPDATE.equals(persistType)) {

			sql = getUpdate(policySet);

			updateSqls.add(sql);

		} else {

			if (_logger.isDebugEnabled()) {
				_logger.debug("PolicySetMapper.getSave() has nothing to return since PersistType = " + persistType);
			}

			// Returning here also skips every child, so changes to resources, governed objects or
			// policies under a set that is not ADD or UPDATE are never collected. A set marked
			// DELETE produces no statement here either.
			return;
		}

		List<Resource> resources = policySet.getResources();

		if (resources != null) {

			for (Resource resource : resources) {

				persistType = resource.getPersistType();

				if (PersistType.ADD.equals(persistType)) {

					sql = ResourceMapper.getInsert(resource);

					addSqls.add(sql);

				}
				else if (PersistType.UPDATE.equals(persistType)) {

					sql = ResourceMapper.getUpdate(resource);

					updateSqls.add(sql);

				}
				else if(PersistType.DELETE.equals(persistType)) {

					sql = ResourceMapper.getDelete(resource);
					// Deletes are pushed onto a stack, so a caller that pops them gets them in the
					// reverse of the order they were collected.
					deleteSqls.push(sql);

				}

			}

		}
		
		List<GovernedObject> governedObjects = policySet.getGovernedObjects();

		if (governedObjects != null) {

			for (GovernedObject governedObject : governedObjects) {

				persistType = governedObject.getPersistType();

				if (PersistType.ADD.equals(persistType)) {

					sql = GovernedObjectMapper.getInsert(governedObject);

					addSqls.add(sql);

				} else if (PersistType.UPDATE.equals(persistType)) {

					sql = GovernedObjectMapper.getUpdate(governedObject);

					updateSqls.add(sql);

				}
				else if (PersistType.DELETE.equals(persistType)) {

					sql = GovernedObjectMapper.getDelete(governedObject);

					deleteSqls.push(sql);

				}

			}

		}

		List<Policy> policies = policySet.getPolicies();

		if (policies != null) {

			for (Policy policy : policies) {

				// Each policy receives the same three collections, so its statements are added
				// after those of this set's resources and governed objects.
				PolicyMapper.getSave(policy, addSqls, deleteSqls, updateSqls);

			}

		}

	}

	public static String getInsert(PolicySet policySet) {

		String policySetId = policySet.getPolicySetId();

		String name = policySet.getName();

		long revisionNumber = policySet.getRevisionNumber();

		String distributorId = policySet.getDistributorId();

		Date lastUpdateTime = policySet.getLastUpdateTime();

		String lastUpdateTimeString = ORMUtils.getDateString(lastUpdateTime);

		String status = policySet.getStatus();

		String message = policySet.getMessage();

		// The revision is turned into decimal text before it is passed on; for example, 3 becomes
		// "3".
		String insert = HSQLStatements.insertPolicySet(policySetId, name, revisionNumber + "", distributorId,
				lastUpdateTimeString, status, message);

		return insert;
	}

	public static String getUpdate(PolicySet policySet) {
		String policySetId = policySet.getPolicySetId();

		String name = policySet.getName();

		long revisionNumber = policySet.getRevisionNumber();

		String distributorId = policySet.getDistributorId();

		Date lastUpdateTime = policySet.getLastUpdateTime();

		String lastUpdateTimeString = ORMUtils.getDateString(lastUpdateTime);

		String status = policySet.getStatus();

		String message = policySet.getMessage();

		String update = HSQLStatements.updatePolicySet(policySetId, name, revisionNumber + "", distributorId,
				lastUpdateTimeString, status, message);

		return update;
	}

	/**
	 * Needs only the set id. getSave never calls this method, so deleting a set has to be
	 * requested separately.
	 */
	public static String getDelete(PolicySet policySet) {

		String policySetId = policySet.getPolicySetId();

		String delete = HSQLStatements.deletePolicySet(policySetId);

		return delete;
	}

}
