/*
 * Shared string and QName constants for the policy runtime: configuration keys, file names,
 * default processor class names, status and flow labels, and the keys of the runtime context map.
 * PolicyProperties reads several of them. It resolves CONFIG_HOME and INSTALL_HOME as system
 * properties, loads POLICY_CONFIG_FILE from the security store directory, and looks up the
 * policy.runtime.* keys in the loaded properties.
 */
package com.tibco.governance.pa.action.runtime;

import javax.xml.namespace.QName;

public class PolicyConstants {
    
    public static final String PEP_NAME = "TIBCO BW PEP";

    /**
     * INSTALL_HOME and CONFIG_HOME name both JVM system properties and keys of the
     * PolicyProperties map. CONFIG_HOME is taken from the setup map first, then from the system
     * property, then "./".
     */
    public static final String INSTALL_HOME = "INSTALL_HOME";
    public static final String WEBAPP_HOME = "WEBAPP_HOME";
    public static final String CONFIG_HOME = "CONFIG_HOME";
    /**
     * File names resolved under the security/ directory of the runtime home. POLICY_CONFIG_FILE is
     * loaded at setup, while the mapping and binding names only form stored paths.
     */
    public static String POLICY_CONFIG_FILE = "SecurityRuntime.cfg";
    public static String POLICY_MAPPING_FILE = "SecurityMapping.cfg";
    public static String POLICY_BINDING_FILE = "SecurityBinding.cfg";      
    /**
     * Read as a system property; when it is set, setup copies its value into the properties map
     * under the same name.
     */
    public static String SECURITY_BASIC_AUTHENTICATION_FILE = "BW_PASSWORD";

    /**
     * Property keys of the runtime configuration; PolicyProperties reads the home, main class,
     * class path, PDP MBean and action order keys, and the order values list action names
     * separated by commas or spaces.
     */
    public final static String POLICY_PROCESSOR_HOME = "policy.runtime.home";	
    public final static String POLICY_PROCESSOR_CLASS_MAIN = "policy.runtime.class.main";
    public final static String POLICY_PROCESSOR_CLASS_PATH = "policy.runtime.class.path";
    public final static String POLICY_PROCESSOR_MBEAN_PDP  = "policy.runtime.mbean.pdp";
    public final static String POLICY_PROCESSOR_LOG_LEVEL  = "policy.runtime.log.level";
    public final static String POLICY_PROCESSOR_LOG_PACKAGES  = "policy.runtime.log.packages";
    public final static String POLICY_PROCESSOR_LOG_PACKAGES_ERROR_ONLY  = "policy.runtime.log.packages.error.only";
    public final static String POLICY_PROCESSOR_INFLOW_ACTION_ORDER = "policy.runtime.inFlow.action.order";
    public final static String POLICY_PROCESSOR_OUTFLOW_ACTION_ORDER = "policy.runtime.outFlow.action.order";
    public final static String POLICY_PROCESSOR_FAULTFLOW_ACTION_ORDER = "policy.runtime.faultFlow.action.order";
    public final static String POLICY_PROCESSOR_FINISHFLOW_ACTION_ORDER = "policy.runtime.finishFlow.action.order";

    public static String LOGGER_PREFIX = "com.tibco.governance.policy.security";

    /**
     * Defaults for the processor classes; only the PEP class is replaced from the configuration,
     * by a policy.runtime.class.main value.
     */
    public static String DEFAULT_RUNTIME_PEP_PROCESSOR = "com.tibco.governance.security.pep.PepProcessor";
    public static String DEFAULT_RUNTIME_PDP_PROCESSOR = "com.tibco.governance.security.pdp.PdpProcessor";

    public static final String STATUS_UNINITIALIZE = "uninitialize";
    public static final String STATUS_RESETTING = "resetting";
    public static final String STATUS_READY = "ready";
    public static final String STATUS_SUSPENDED = "suspended";
    public static final String STATUS_UNKNOWN = "unknown";
    
    /**
     * getPEP appends the phase directly to the binding component, so BINDING_SERVICE plus FLOW_IN
     * forms "serviceInFlow", matching PEP_SVC_IN_FLOW.
     */
    public static final String FLOW_IN = "InFlow";
    public static final String FLOW_OUT = "OutFlow";
    public static final String FLOW_FAULT = "FaultFlow";
    public static final String FLOW_FINISH = "FinishFlow";
    
    public final static String BINDING_SERVICE = "service";
    public final static String BINDING_REFERENCE = "reference";
    
    //The runtime context 
    public final static String PEP_FLOW_TYPE = "flowType";
    public final static String PEP_REF_FLT_FLOW = "referenceFaultFlow";  
    public final static String PEP_REF_IN_FLOW = "referenceInFlow";
    public final static String PEP_SVC_IN_FLOW = "serviceInFlow";
    public final static String PEP_CONTEXT_ID = "contextID";
    public final static String PEP_CORRELATION_ID = "correlationID";
    public final static String PEP_SERVICE_NAME = "serviceName";
    public final static String PEP_REFERENCE_NAME = "referenceName";
    /**
     * convertRuntimeContext maps the value under this key to the action endpoint URI.
     */
    public final static String PEP_URI = "uri";
    public final static String PEP_URL = "url";    
    public final static String PEP_CONTEXT_ROOT = "contextRoot";
    public final static String PEP_CONTEXT_PATH = "contextPath";
    
    /**
     * A QName with no namespace URI, unlike the namespaced QNames in PolicyProperties.
     */
    public final static QName PEP_HAS_REFERENCE_OUT_FLOW = new QName("hasReferenceOutFlow");    
    //The runtime constant used for WssProcessor action
    public final static String ACTION_CLASS_WSS_PROCESSOR = "com.tibco.governance.pa.action.wss.WssProcessorAction";
    
    public static final String CONNECTION_FACTORY_LOOKUP    = "com.tibco.trinity.runtime.core.provider.lookup";
    
    public static final String TRINITY_PROPERTIES_FILE_EXTENTION = ".properties"; 
}
