/*
 * String constants for the AMX and BW governance domains. Each domain has a namespace URI, a
 * domain name, a DOMAIN_TYPE_FOR_DE_ value and a qualified-name string built from its name and
 * namespace through QNameDesc.
 */
package com.tibco.governance.ogp.config.rule.api.util;

import com.tibco.governance.common.govobj.api.desc.QNameDesc;

public class RuleServiceConstants
{
	public static final String AMX_NAMESPACE = "http://tns.tibco.com/governance/common/govdomain/tibco/amx3";

	public static final String BASE_NAMESPACE = "http://tns.tibco.com/governance/common/govdomain/govbase";

	public static final String BW_NAMESPACE = "http://tns.tibco.com/governance/common/govdomain/tibco/bw5";
	
	public static final String AMX_DOMAIN_NAME = "tibco.amx3";
	
	public static final String BW_DOMAIN_NAME = "tibco.bw5";
	
	public static final String DOMAIN_TYPE_FOR_DE_AMX = "amx";
	
	public static final String DOMAIN_TYPE_FOR_DE_BW = "bw";

	/**
	 * Computed once at class load from QNameDesc.toString, so its text follows that class's
	 * formatting. Being protected, it is visible only within this package and to subclasses.
	 */
	protected static final String AMX_QNAME_STR = new QNameDesc(AMX_DOMAIN_NAME, AMX_NAMESPACE).toString();

	protected static final String BW_QNAME_STR = new QNameDesc(BW_DOMAIN_NAME, BW_NAMESPACE).toString();

	protected static final String SVC_TYPE_NODE = "Node";
	
	protected static final String SVC_CONTAINER_TYPE = "ServiceContainer";
	
	protected static final String BASE_ENVIRONMENT_TYPE = "BaseEnvironment";
	
	public static final String TYPE_DEPLOY_ANCTIONONLYECA = "ActionOnlyECA";
	
	public static final String RULE_NOTIFIER = "PD_EventNotifier";
}
