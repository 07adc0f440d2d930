package com.tibco.governance.agent.prs.orm;

import com.tibco.governance.agent.LogHelper;
import com.tibco.governance.agent.model.prs.PEHGovernedObjectKey;
import com.tibco.governance.agent.model.prs.PrsFactory;
import com.tibco.governance.agent.prs.PolicyRuntimeStoreException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.slf4j.Logger;

/**
 * A mapper class to convert between Policy Enforcement Host governed object keys in the Java Object model and
 * the data set returned by database queries. 
 * 
 *
 */
public class PEHGovernedObjectKeyMapper {
	private static Logger _logger = LogHelper.getLogger("com.tibco.governance.agent.prs.converter.PEHGovernedObjectKeyMapper");
	
	/**
	 * Parse a list of query results into a list of Policy Enforcement Host GovernedObjectKeys
	 * 
	 * @param sqlResults SQL query results
	 * @return List of Policy Enforcement Host GovernedObjectKeys
	 * @throws PolicyRuntimeStoreException Failure parsing SQL query results
	 */
	public static List<PEHGovernedObjectKey> getPEHGovernedObjectKeys(List<String[]> sqlResults) throws PolicyRuntimeStoreException {
		// Rows are merged per host, keyed by namespace plus local name. The list keeps hosts in
		// the order first seen, and the map finds an existing host in any later row, so rows for
		// one host need not be next to each other. Example: [1,ns,a,k1], [2,ns,a,k2], [3,ns,b,k3]
		// give two objects: (1, ns:a, [k1,k2]) and (3, ns:b, [k3]).
		List<PEHGovernedObjectKey> pehGovernedObjectKeys = new LinkedList<PEHGovernedObjectKey>();
		Map<QName, PEHGovernedObjectKey> pehGovernedObjectKeysByPEH = new HashMap<QName, PEHGovernedObjectKey>();
		if (null != sqlResults) {
			for (String[] sqlResult : sqlResults) {
				// Columns 1 and 2 are read here, before any length check, so a row shorter than
				// three columns fails with an index error rather than a
				// PolicyRuntimeStoreException.
				String pehNs = sqlResult[1];
				String pehName = sqlResult[2];
				QName peh = new QName(pehNs, pehName);
				PEHGovernedObjectKey pehGovernedObjectKey = pehGovernedObjectKeysByPEH.get(peh);
				// Only the first row for a host goes through getPEHGovernedObjectKey and its
				// four-column check, and its ID is the one kept.
				if(null == pehGovernedObjectKey) {
					pehGovernedObjectKey = getPEHGovernedObjectKey(sqlResult);
					pehGovernedObjectKeys.add(pehGovernedObjectKey);
					pehGovernedObjectKeysByPEH.put(peh, pehGovernedObjectKey);
				}
				else {
					// Later rows for a known host add only their key column; their ID is dropped.
					List<String> keys = pehGovernedObjectKey.getKeys();
					keys.add(sqlResult[3]);
				}
			}
		}
		return pehGovernedObjectKeys;
	}
	
	/**
	 * Parse a single row of SQL results into a Policy Enforcement Host GovernedObjectKey object
	 * 
	 * @param sqlResult
	 * @return Policy Enforcement Host GovernedObjectKey
	 * @throws PolicyRuntimeStoreException Failure parsing SQL query results
	 */
	public static PEHGovernedObjectKey getPEHGovernedObjectKey(String[] sqlResult) throws PolicyRuntimeStoreException {
		// Exactly four columns are accepted, in the order named in the message; anything else is
		// logged and rejected.
		if (sqlResult.length != 4) {
			if (_logger.isErrorEnabled()) {
				_logger.error("Select results are not in the expected structure. Expected: [ID, policyenforcementhostnamespace, policyenforcementhostlocalname, governedobjectkey]. Received: " + Arrays.toString(sqlResult));
			}
			throw new PolicyRuntimeStoreException("Select results are not in the expected structure. Expected: [ID, policyenforcementhostnamespace, policyenforcementhostlocalname, governedobjectkey]. Received: " + Arrays.toString(sqlResult));
		}
		PEHGovernedObjectKey pehGovernedObjectKey = PrsFactory.eINSTANCE.createPEHGovernedObjectKey();
		pehGovernedObjectKey.setId(sqlResult[0]);
		pehGovernedObjectKey.setPolicyEnforcementHostNamespace(sqlResult[1]);
		pehGovernedObjectKey.setPolicyEnforcementHostLocalName(sqlResult[2]);
		// A LinkedList is used so getPEHGovernedObjectKeys can append keys from later rows for the
		// same host.
		List<String> keys = new LinkedList<String>();
		keys.add(sqlResult[3]);
		pehGovernedObjectKey.setKeys(keys);
		return pehGovernedObjectKey;
	}
}
