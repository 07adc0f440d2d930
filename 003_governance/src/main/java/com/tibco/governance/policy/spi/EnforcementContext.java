package com.tibco.governance.policy.spi;

import java.util.List;

/**
 * Describes one enforcement point. The constants are the values its getters are compared against,
 * such as getTransport() against "http" for processor lookup.
 */
public interface EnforcementContext 
{
	/**
	 * The value indicating the transport is http.
	 */
	public static final String ENDPOINT_TRANSPORT_HTTP = "http";
	
	/**
	 * The value indicating the transport is jms.
	 */
	public static final String ENDPOINT_TRANSPORT_JMS = "jms";
	
	/**
	 * The value indicating the protocol is SOAP.
	 */
	public static final String ENDPOINT_PROTOCOL_SOAP = "soap";
	
	/**
	 * The value indicating the protocol is pipeline.
	 */
	public static final String ENDPOINT_PROTOCOL_PIPELINE = "pipeline";
	
	/**
	 * The value indicating the protocol is REST.
	 */
	public static final String ENDPOINT_PROTOCAL_REST = "rest";
	
	/**
	 * The value of binding type when binding is a service endpoint.
	 */
	public static final String ENDPOINT_BINDING_SERVICE = "service";
	
	/**
	 * The value of binding type when binding is a reference endpoint.
	 */
	public static final String ENDPOINT_BINDING_REFERENCE = "reference";
	
	/**
	 * The constant value indicating the endpoint flow is in flow.
	 */
	public static final String ENDPOINT_FLOW_IN ="inFlow";
	
	/**
	 * The constant value indicating the endpoint flow is out flow.
	 */
	public static final String ENDPOINT_FLOW_OUT ="outFlow";
	
	/**
	 * The constant value indicating the endpoint flow is in flow with fault.
	 */
	public static final String ENDPOINT_FLOW_FAULT_IN ="faultInFlow";
	
	/**
	 * The constant value indicating the endpoint flow is out flow with fault.
	 */
	public static final String ENDPOINT_FLOW_FAULT_OUT ="faultOutFlow";
	
	/**
	 * The constant value indicating the endpoint flow is in the flow with finish.
	 */
	public static final String ENDPOINT_FLOW_FINISH ="finishFlow";
	
	/**
	 * The constant value indicating the platform is BW.
	 */
	public static final String ENDPOINT_PLATFORM_BW = "BW";
	
	/**
	 * The constant value indicating the platform is AMX.
	 */
	public static final String ENDPOINT_PLATFORM_AMX = "AMX";
	
	/**
	 * The constant value indicating the platform is ASG.
	 */
	public static final String ENDPOINT_PLATFORM_ASG = "ASG";
	
	/**
	 * Return the platform name.
	 * @return
	 */
	public String getPlatform();
	
	/**
	 * Return the domain name.
	 * @return
	 */
	public String getDomainName();
	
	
	
	/**
	 * Return the node name.
	 * @return
	 */
	public String getNodeName();
	
	
	/**
	 * Return the application name.
	 * @return
	 */
	public String getApplicationName();
	
	/**
	 * Return the application version.
	 * @return
	 */
	public String getApplicationVersion();
	
	/**
	 * Return the binding name. 
	 * @return
	 */
	public String getBindingName();
	
	/**
	 * Return the binding type.
	 * @return
	 */
	public String getBindingType();
	
	/**
	 * Return the process name.
	 * @return
	 */
	public String getProcessName();
	
	/**
	 * Return the operation name.
	 * @return
	 */
	public String getOperationName();
	
	/**
	 * Return the transport name.
	 * @return
	 */
	public String getTransport();
	
	/**
	 * Return the flow. 
	 * @return
	 */
	public String getFlow();
	
	/**
	 * Return the protocol. 
	 * @return
	 */
	public String getProtocol();
	
	/**
	 * Return the URI.
	 * @return
	 */
	public String getURI();
	
	/**
	 * Return the message Id. 
	 * @return
	 */
	public String getMessageID();
	
	/**
	 * Return the actions.
	 * @return
	 */
	public List<?> getActions();
	
}
