/*
 * Holds the string values for rule deploy and enable states and for health, plus the Integer
 * out-of-sync reason codes, operation source names and int object group status codes. There are no
 * methods, so callers compare against these exact values.
 */
package com.tibco.governance.ogp.config.rule.api;

/**
 * <P>
 * The class stores all the constants for RuleConfigService
 */
public class RuleConfigServiceConstants  {

	/**
	 * These are eight deploy lifecycle values. DeployedWithError and DeployError are separate
	 * strings, so a check for one never matches the other.
	 */
	public static final String STATUS_DEPLOYING = "Deploying";
	public static final String STATUS_DEPLOYED = "Deployed";
	public static final String STATUS_DEPLOYED_WITH_ERROR = "DeployedWithError";
	public static final String STATUS_DEPLOY_ERROR = "DeployError";
	public static final String STATUS_DEPLOYABLE = "Deployable";
	public static final String STATUS_UNDEPLOYING = "Undeploying";
	public static final String STATUS_UNDEPLOY_ERROR = "UndeployError";
	public static final String STATUS_UNDEPLOYED = "Undeployed";
	
	public static final String ENABLED_STATUS_ACTIVE = "Active";
	public static final String ENABLED_STATUS_INACTIVE = "Inactive";
	public static final String ENABLED_STATUS_ACTIVATING = "Activating";
	public static final String ENABLED_STATUS_DEACTIVATING = "Deactivating";
	
	public static final String HEALTH_UNKNOWN = "Unknown";
	public static final String HEALTH_ERROR = "Error";
	
	//Out-of-sync reasons
	public static final Integer OUT_OF_SYNC_GOV_OBJ_ASSOC = 1;
	/**
	 * These are declared as boxed Integer, unlike the int group codes below. The values 1 and 2
	 * fall in the range that Integer.valueOf caches.
	 */
	public static final Integer OUT_OF_SYNC_RESOURCE_INSTANCE_ASSOC = 2;
	
	//Operation source
	public static final String SOURCE_RULE = "rule";
	public static final String SOURCE_AGENT = "agent";
	/**
	 * The governed-object source is the full word "governedObject".
	 */
	public static final String SOURCE_GO = "governedObject";
	
	//Object Group Status
	public static final int OBJECT_GROUP_STATUS_SUCCESS = 0;
	/**
	 * These are plain int values: success is 0 and error is 1.
	 */
	public static final int OBJECT_GROUP_STATUS_ERROR = 1;

	
	
}
