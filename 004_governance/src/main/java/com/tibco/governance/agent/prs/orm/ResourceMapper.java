/*
 * Converts resource rows to Resource objects and Resource objects to SQL text for insert, update
 * and delete. getResources(String) runs one query per policy set and passes the rows to
 * getResource, which checks each row's width and copies the columns by position. The statement
 * builders only produce strings; PolicySetMapper.getSave decides which of them is called and
 * collects the results.
 */
package com.tibco.governance.agent.prs.orm;

import com.tibco.governance.agent.LogHelper;
import com.tibco.governance.agent.model.prs.PrsFactory;
import com.tibco.governance.agent.model.prs.Resource;
import com.tibco.governance.agent.prs.GovernanceAgentStoreManager;
import com.tibco.governance.agent.prs.HSQLStatements;
import com.tibco.governance.agent.prs.PolicyRuntimeStoreException;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;

/**
 * OR mapper
 *
 */
public class ResourceMapper {

	private static Logger _logger;

	static {

		_logger = LogHelper.getLogger("com.tibco.governance.agent.prs.converter.ResourceMapper");

	}

	/**
	 * One query per call, filtered only by policy set id, with every other filter passed as null.
	 */
	public static List<Resource> getResources(String policySetId) throws PolicyRuntimeStoreException {

		String sql = HSQLStatements.getResources(null, null, policySetId, null, null, null, null, null);

		List<String[]> sqlResults = GovernanceAgentStoreManager.getInstance().executeQuery(sql);

		List<Resource> resources = getResources(sqlResults);

		return resources;
	}

	/**
	 * A null result list gives an empty list, and a single malformed row stops the whole
	 * conversion.
	 */
	public static List<Resource> getResources(List<String[]> sqlResults) throws PolicyRuntimeStoreException {

		List<Resource> resources = new LinkedList<Resource>();

		if (sqlResults == null) {
			return resources;
		}

		for (String[] sqlResult : sqlResults) {

			Resource resource = getResource(sqlResult);

			resources.add(resource);

		}

		return resources;
	}

	public static Resource getResource(String[] sqlResult) throws PolicyRuntimeStoreException {

		// Exactly ten columns are required; for example, a nine-element row is logged and thrown
		// as PolicyRuntimeStoreException.
		if (sqlResult.length != 10) {
			if (_logger.isErrorEnabled()) {
				_logger.error(
						"Select results are not in the expected structure. Expected: [ID, resourceid, policysetid, name, value, typenamespace, typename, revisionnumber, status, message]. Received: "
								+ Arrays.toString(sqlResult));
			}

			throw new PolicyRuntimeStoreException(
					"Select results are not in the expected structure. Expected: [ID, resourceid, policysetid, name, value, typenamespace, typename, revisionnumber, status, message]. Received: "
							+ Arrays.toString(sqlResult));
		}

		Resource resource = PrsFactory.eINSTANCE.createResource();

		resource.setId(sqlResult[0]);

		resource.setResourceId(sqlResult[1]);

		resource.setPolicySetId(sqlResult[2]);

		resource.setName(sqlResult[3]);

		resource.setValue(sqlResult[4]);

		resource.setTypeNamespace(sqlResult[5]);

		resource.setTypeName(sqlResult[6]);

		// Unlike the policy-set revision, a null revision here is not skipped: Long.parseLong
		// throws NumberFormatException for null or non-numeric text.
		resource.setRevisionNumber(Long.parseLong(sqlResult[7]));

		resource.setStatus(sqlResult[8]);

		resource.setMessage(sqlResult[9]);

		return resource;
	}

	/**
	 * No id (row column 0) is passed to the insert, while update and delete use that id. A
	 * Resource that will later be updated or deleted therefore needs the id it got when it was
	 * read back.
	 */
	public static String getInsert(Resource resource) {

		String resourceId = resource.getResourceId();

		String policySetId = resource.getPolicySetId();

		String name = resource.getName();

		String value = resource.getValue();

		String typeNamespace = resource.getTypeNamespace();

		String typeName = resource.getTypeName();

		// For example, revision 7 becomes the text "7".
		String revisionNumber = (resource.getRevisionNumber()) + "";

		String status = resource.getStatus();

		String message = resource.getMessage();

		String insert = HSQLStatements.insertResource(resourceId, policySetId, name, value, typeNamespace, typeName,
				revisionNumber, status, message);

		return insert;

	}

	public static String getUpdate(Resource resource) {

		String id = resource.getId();

		String resourceId = resource.getResourceId();

		String policySetId = resource.getPolicySetId();

		String name = resource.getName();

		String value = resource.getValue();

		String typeNamespace = resource.getTypeNamespace();

		String typeName = resource.getTypeName();

		String revisionNumber = (resource.getRevisionNumber()) + "";

		String status = resource.getStatus();

		String message = resource.getMessage();

		String update = HSQLStatements.updateResource(id, resourceId, policySetId, name, value, typeNamespace, typeName,
				revisionNumber, status, message);

		return update;

	}

	/**
	 * Only the id is used. getSave pushes this statement onto the caller's delete stack rather
	 * than adding it to a list.
	 */
	public static String getDelete(Resource resource) {

		String id = resource.getId();

		String delete = HSQLStatements.deleteResource(id);

		return delete;

	}

}
