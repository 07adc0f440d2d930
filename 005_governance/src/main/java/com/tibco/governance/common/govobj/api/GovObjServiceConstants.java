/*
 * Holds string constants used as property keys for governed objects, as sync-mode names, and as a
 * base property namespace URI. The class has no methods or state, so callers read the fields
 * directly and must match these exact spellings.
 */
package com.tibco.governance.common.govobj.api;

/**
 * <P>
 * The class stores all the constants for GovObjService
 */
public class GovObjServiceConstants  {

	/* Common Properties */
	public static final String PROPERTY_FQN = "fqn";
	public static final String PROPERTY_ID = "id";
	/**
	 * APPLICATION_ID and RESOURCE_TEMPLATE_ID are upper-case while the neighbouring keys are
	 * camelCase, so use each value exactly as written.
	 */
	public static final String PROPERTY_APPLICATION_ID = "APPLICATION_ID";
	public static final String PROPERTY_APPLICATION_KEY = "applicationKey";
	public static final String PROPERTY_RESOURCE_TEMPLATE_ID = "RESOURCE_TEMPLATE_ID";
	public static final String PROPERTY_COMPONENT_URI = "componentUri";
	public static final String PROPERTY_COMPONENT_TYPE = "componentType";
	public static final String PROPERTY_BINDING_URI = "scaBindingUri";
	public static final String PROPERTY_ENDPOINT_DIRECTION = "endpointDirection";
	/**
	 * This constant is marked deprecated, and PROPERTY_URI below holds the same value "uri", so
	 * the two constants name one key.
	 */
	@Deprecated
	public static final String PROPERTY_OPERATION_URI = "uri";
	
	/*
	 * Environment governed object properties
	 */	

	public static final String PROPERTY_ENV_ID = "envId";
	public static final String PROPERTY_RESOURCE_TEMPLATE_NAME =
												"resourceTemplateName";
	public static final String PROPERTY_RESOURCE_TYPE = "resourceType";
	public static final String PROPERTY_SERVICE_NAME = "serviceName";
	public static final String PROPERTY_REFERENCE_NAME = "referenceName";
	public static final String PROPERTY_PROMOTED_SERVICE_NAME = "promotedServiceName";
	public static final String PROPERTY_PROMOTED_REFERENCE_NAME = "promotedReferenceName";	
	/**
	 * This has the same value, "version", as PROPERTY_VERSION, so the two constants cannot be told
	 * apart by their value.
	 */
	public static final String PROPERTY_COMPONENT_VERSION = "version";
	public static final String PROPERTY_NODE_NAME = "nodeName";
	public static final String PROPERTY_HOST_NAME = "hostName";
	public static final String PROPERTY_HOST_ID = "hostId";
	public static final String PROPERTY_ENV_NAME = "envName";
	public static final String PROPERTY_TYPE = "type";
	public static final String PROPERTY_AGENT_TYPE = "agentType";
	public static final String PROPERTY_VERSION = "version";

	/**
	 * These are the five sync mode names. Only "checkHosts" is camelCase; the other four are
	 * single lower-case words.
	 */
	public static final String SYNC_MODE_ADD = "add";
	public static final String SYNC_MODE_EDIT = "edit";
	public static final String SYNC_MODE_DELETE = "delete";
	public static final String SYNC_MODE_MOVE = "move";
	public static final String SYNC_MODE_CHECK_HOSTS = "checkHosts";
	public static final String BASE_PROPERTY_NAMESPACE ="http://tns.tibco.com/governance/common/govdomain/intrinsic";
	public static final String PROPERTY_URI ="uri";
	public static final String PROPERTY_ENDPOINT_URI="endpointUri";	
	
}
