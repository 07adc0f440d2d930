/*
 * Holds the policy runtime configuration as a process-wide singleton: directory paths derived from
 * a configuration home, a property map and the ordered action names for each message flow. setup
 * merges the caller's map and resolves the configuration home. It then derives the security/
 * paths, loads SecurityRuntime.cfg through PropertyLoader, and reapplies the caller's map so its
 * entries win in the map. Getters that call checkHome throw until setup has set the runtime home.
 * convertRuntimeContext separately turns a string context map into QName-keyed action properties,
 * pulling OAuth code and token values out of a query-style parameter string.
 */
package com.tibco.governance.pa.action.runtime;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.pa.action.util.PropertyLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

public class PolicyProperties {
    private static PolicyLogger logger = PolicyLogger.getLogger(PolicyProperties.class);
    
    public static final String A_NS = "http://xsd.tns.tibco.com/governance/policy/2013/action";
    public static final String A_PREFIX = "tpa";
    
    public static final QName ACCESS_TOKEN = new QName(A_NS, "AccessToken");  
    public static final QName AUTHORIZATION_CODE = new QName(A_NS, "AuthorizationCode");  
    
    /**
     * Defaults, replaced wholesale by loadFlowOrder when the matching action order key is present.
     * Getters return these arrays themselves, so a caller's change to an element is seen by every
     * later caller.
     */
    private String tracePackages[] = new String[] {"com.tibco.amx.governance", "com.tibco.bw.security", "com.tibco.amx.ra.wss", "org.opensaml.xml",  "org.opensaml.ws"};
    private String errorOnlyPackages[] = new String[] {"com.tibco.amx.governance.pa.action.message"};    
    private String inFlowActionOrder[] = new String[] {"Authentication", "WssProcessor", "XACML", "Authorization", "VerifyAuthentication", "VerifyDecryption", "VerifySignature", "VerifyTimestamp" };
    private String outFlowActionOrder[] = new String[] {"WssProcessor", "Encryption", "Signature", "Timestamp", "CredentialMapping" };
    /**
     * Fault and finish flow orders are empty unless the configuration lists names.
     */
    private String faultFlowActionOrder[] = new String[0];
    private String finishFlowActionOrder[] = new String[0];
    private String pepProcessorClass = PolicyConstants.DEFAULT_RUNTIME_PEP_PROCESSOR;
    private String pdpProcessorClass = PolicyConstants.DEFAULT_RUNTIME_PDP_PROCESSOR;

    
    /**
     * Merged configuration: the setup map, then the loaded file, then the setup map again. Values
     * are cast to String when read, so a non-String value throws ClassCastException at that point.
     */
    private Map<String, Object> properties;
    private String bwHome = null; 
    private String bwConfigurationHome = null;
    private String policyRuntimeHome = null;
	private String policyStorePath;
	private String policyResourcePath;
	private String policyBindingPath;	
	private String policyKeystorePath;	   
	private String policyStoreMap;
    private String policyBindingMapping;
    private String policyRuntimeClassPath;
    private boolean isTraceEnable = false;
    private boolean isApiAuthenticationEnable = true;
    private boolean loadPdpMBean = true;
    /**
     * Shared instance; getInstance creates it lazily under the class lock, and every constructor
     * call also replaces it.
     */
    private static PolicyProperties instance ;    
    
    public static synchronized PolicyProperties getInstance() {
    	if (instance == null) {
    		instance = new PolicyProperties();
    	}
    	return instance;
	}
    
    /**
     * Registers itself as the shared instance, so after a second construction getInstance returns
     * the new object while earlier holders keep the old one.
     */
    public PolicyProperties() {
        super();
        instance = this;
        properties = new HashMap<String, Object>();
    }
    
    /**
     * policyRuntimeHome marks a finished setup; it is set only by setPolicyRuntimeHome or by a
     * policy.runtime.home entry.
     */
    private void checkHome() {
        if (policyRuntimeHome == null) {
            throw new RuntimeException("Policy runtime home is not initialized.");
        }        
    }
    
    /**
     * Same as setup: a runtime home already set is kept, everything else is recomputed, and map
     * entries are merged over old ones, never removed.
     */
    public void reset(Map<String, Object> configurationContext) {
        setup(configurationContext);
    }

    public void setup(Map<String, Object> configurationMap) {
        if (configurationMap != null) {
            // Caller entries go in first so that runtime keys the file omits, such as
            // policy.runtime.class.main, still take effect when loadRuntimeProperties parses the
            // merged map.
            properties.putAll(configurationMap);
        }
        String configurationHome = configurationMap != null ? (String)configurationMap.get(PolicyConstants.CONFIG_HOME) : null;
        if (configurationHome == null) {
            // Falls back to the CONFIG_HOME system property, then to the working directory "./",
            // which fixPath makes absolute.
            configurationHome = System.getProperty(PolicyConstants.CONFIG_HOME, "./");
        }
        bwConfigurationHome = fixPath(configurationHome);
        setPolicyRuntimeHome(bwConfigurationHome);
        // policyStorePath was just derived, so this reads <runtime
        // home>security/SecurityRuntime.cfg. A missing or unreadable file only logs at debug and
        // keeps the defaults.
        loadRuntimeProperties(policyStorePath + PolicyConstants.POLICY_CONFIG_FILE);
        if (configurationMap != null) {
            Set<String> keys = configurationMap.keySet();
            // Reapplied after the file so the caller's values override file values in the map. The
            // runtime fields parsed inside loadRuntimeProperties have already taken the file's
            // value for keys present in both.
            for (String key : keys) {
                properties.put(key, (String)configurationMap.get(key));
            }
        }
        
        // INSTALL_HOME comes only from the system property; without it bwHome keeps its earlier
        // value, null on first setup.
        String installHome = System.getProperty(PolicyConstants.INSTALL_HOME);
        if (installHome != null) {
            bwHome = installHome;
            properties.put(PolicyConstants.INSTALL_HOME, installHome);
        }
        String bwAuthentocation = System.getProperty(PolicyConstants.SECURITY_BASIC_AUTHENTICATION_FILE);
        if (bwAuthentocation != null) {
        	properties.put(PolicyConstants.SECURITY_BASIC_AUTHENTICATION_FILE, bwAuthentocation);
        }
    }

    
    public String getBwHome() {
        checkHome();
        return bwHome;
    }

    
    public String getBwConfigurationHome() {
        checkHome();
        return bwConfigurationHome;
    }

    
    public String getPolicyRuntimeHome() {
        checkHome();
        return policyRuntimeHome;
    }
    
    /**
     * The argument becomes the runtime home only on the first call; afterwards the existing home
     * is kept and the derived paths follow it. Example: home /opt/cfg/ gives store
     * /opt/cfg/security/, resources /opt/cfg/security/resource/ and mapping file
     * /opt/cfg/security/SecurityMapping.cfg.
     */
    public void setPolicyRuntimeHome(String bwConfigurationHome) {
        if (this.policyRuntimeHome == null) {
            this.policyRuntimeHome = bwConfigurationHome;
        }
        
    	// A policy.runtime.home value loaded from the file changes the runtime home after this
    	// point, so these paths reflect it only at the next setup.
    	this.policyStorePath = policyRuntimeHome + "security/";
    	this.policyResourcePath = this.policyStorePath  + "resource/";
    	this.policyBindingPath = this.policyStorePath  + "binding/";
    	this.policyKeystorePath = this.policyStorePath + "keystore/";
        
    	this.policyStoreMap = this.policyStorePath + PolicyConstants.POLICY_MAPPING_FILE;
        this.policyBindingMapping = this.policyStorePath + PolicyConstants.POLICY_BINDING_FILE;
        
        // Publishes the configuration home as a system property only when none is set, so a value
        // given on the command line is not overwritten here.
        if (System.getProperty(PolicyConstants.CONFIG_HOME) == null) {
            System.setProperty(PolicyConstants.CONFIG_HOME, bwConfigurationHome);
            properties.put(PolicyConstants.CONFIG_HOME, bwConfigurationHome);
        }

        // bwHome is still null on the first setup, since setup reads INSTALL_HOME after this call.
        logger.info("Install Home: " + this.bwHome);
        logger.info("Configuration Home: " + this.bwConfigurationHome);        
        logger.info("Policy Runtime Home: " + this.policyRuntimeHome);      
        
        logger.info("Policy Resource Home: " + this.policyResourcePath);      
        logger.info("Policy Keystore Home: " + this.policyKeystorePath);      
        logger.info("Policy Store Home: " + this.policyStorePath);      
        logger.info("Policy Binding Home: " + this.policyBindingPath);     
    }
    
    
    /**
     * Unlike the resource and binding path getters, this getter, the keystore getter and the
     * mapping getters skip checkHome and return null before setup.
     */
    public String getPolicyStorePath() {
		return policyStorePath;
	}
    
    /**
     * Each setter changes one derived path only; a later setup recomputes them all from the
     * runtime home.
     */
    public void setPolicyStorePath(String policyStorePath) {
		this.policyStorePath = policyStorePath;
	}
    
    public String getPolicyResourcePath() {
    	checkHome();
		return policyResourcePath;
	}
    
    public void setPolicyResourcePath(String policyResourcePath) {
		this.policyResourcePath = policyResourcePath;
	}
    
	public String getPolicyBindingPath() {
		checkHome();
		return policyBindingPath;
	}
	
	public void setPolicyBindingPath(String policyBindingPath) {
		this.policyBindingPath = policyBindingPath;
	}
	
	public String getPolicyKeystorePath() {
		return policyKeystorePath;
	}
	
    public void setPolicyKeystorePath(String policyKeystorePath) {
		this.policyKeystorePath = policyKeystorePath;
	}
    
    public void setPolicyStoreMap(String policyStoreMap) {
        this.policyStoreMap = policyStoreMap;
    }

    public String getPolicyStoreMap() {
        return this.policyStoreMap;
    }
    
    public String getPolicyBindingMapping() {
        return this.policyBindingMapping;
    }
    
    /**
     * Builds a new String-valued copy of the whole property map; each value is cast, so a
     * non-String entry throws ClassCastException.
     */
    public Map<String, String> getProperties() {
        return toStringValueMap(this.properties);
    }
    
    private Map<String, String> toStringValueMap(Map<String, Object> propertyMap) {
        Map<String, String> result = new HashMap<String, String>();
        for (String key : properties.keySet()) {
            result.put(key, (String) properties.get(key));
        }
        return result;
    }
    
    public String getPEP(String uri, String bindingComponentAndphase) {
		StringBuilder pep = new StringBuilder().append(uri).append("@").append(bindingComponentAndphase);
		return pep.toString();		
    }
    
    /**
     * Example: application "app", transport "http", bindingComponent "service" and phase "InFlow"
     * give "urn:bw:app/http@serviceInFlow", with the phase appended with no separator.
     */
    public String getPEP(String uri, String transport, String application, String operation, String bindingComponent, String phase) {
		StringBuilder pep = new StringBuilder().append("urn:").append("bw").append(":").append(application).append("/").append(transport).append("@").append(bindingComponent).append(phase);
		return pep.toString();		
    }
    
    public boolean isApiAuthenticationEnable() {
        return isApiAuthenticationEnable;
    }

    public void setApiAuthenticationEnable(boolean isApiAuthenticationEnable) {
        this.isApiAuthenticationEnable = isApiAuthenticationEnable;
    }
    
    public boolean isTraceEnable() {
        return isTraceEnable;
    }
        
    public String[] getTracePackages() {
        return tracePackages;
    }

    //Packages logged only at error level
    public String[] getErrorOnlyPackages() {
        return errorOnlyPackages;
    }
    
    public String[] getInFlowActionOrder() {
        return inFlowActionOrder;
    }
    
    public String[] getOutFlowActionOrder() {
        return outFlowActionOrder;
    }

    public String[] getFaultFlowActionOrder() {
        return faultFlowActionOrder;
    }

    public String[] getFinishFlowActionOrder() {
        return finishFlowActionOrder;
    }

    /**
     * Copies uri, operation, username and password into their action QNames, null when absent,
     * then scans the parameters string. Example: "a=1&code=X&access_token=T" puts X under
     * AUTHORIZATION_CODE and T under ACCESS_TOKEN. A later duplicate overwrites an earlier one,
     * values are stored without URL decoding, and a null runtimeContextMap throws
     * NullPointerException.
     */
    public Map<QName, String> convertRuntimeContext(Map<String, String> runtimeContextMap) {
        // This local map shadows the properties field; the shared configuration is not touched.
        Map<QName, String> properties = new HashMap<QName, String>();
        properties.put(ActionConstants.ACTION_ENDPOINT_URI, runtimeContextMap.get(PolicyConstants.PEP_URI));
        properties.put(ActionConstants.ACTION_OPERATION, runtimeContextMap.get("operation"));
        properties.put(ActionConstants.SECURITY_USERNAME, runtimeContextMap.get("username"));
        properties.put(ActionConstants.SECURITY_PASSWORD, runtimeContextMap.get("password"));
        logger.debug("runtimeContextMap.get(uri): " + runtimeContextMap.get(PolicyConstants.PEP_URI));
        
        String allHeaders = runtimeContextMap.get("headers");
        String allParameters = runtimeContextMap.get("parameters");
        if (allParameters != null) {
            String[] parameterArray = allParameters.split("&");
	        for(int i = 0; i < parameterArray.length; i++) {
	            // Empty pieces from "&&" or from a leading or trailing "&" are skipped.
	            if (!parameterArray[i].isEmpty()) {
                    int nameEnd = parameterArray[i].indexOf('=');
                    // Logs only the parameter name, the text before "=", so code and token values
                    // do not reach the debug output.
                    logger.debug("parameter[" + i + "]: " + (nameEnd >= 0 ? parameterArray[i].substring(0, nameEnd) : parameterArray[i]));    
	                if (parameterArray[i].startsWith("code=")) {
	                    String code = parameterArray[i].substring("code=".length());
	                    properties.put(AUTHORIZATION_CODE, code);
	                } else if (parameterArray[i].startsWith("access_token=")) {
                        String token = parameterArray[i].substring("access_token=".length());
                        properties.put(ACCESS_TOKEN, token);
	                }
	            }
	        }
            logger.debug("ACCESS_TOKEN present: " + (properties.get(ACCESS_TOKEN) != null));
	        return properties;
        }
        return properties;
    }
    
    /**
     * Loads the file into the shared map, then derives runtime fields and flow orders from the
     * whole merged map, not only from the file's entries.
     */
    private void loadRuntimeProperties(String propertiesFile) {    
        logger.info("Loading policy runtime properties - " + propertiesFile); 
        PropertyLoader propertyLoader = new PropertyLoader(propertiesFile);
        try {
    	    Map<String, ?> propertiesFromLoader = propertyLoader.loadProperties();
            properties.putAll(propertiesFromLoader);
    	    loadRuntimeProperties(properties);
    	    loadFlowOrder(properties);
        } catch (IOException e) {
	        // The IOException is logged only at debug level; fields parsed by earlier loads stay
	        // unchanged.
	        logger.debug("Unable to load policy runtime properties - " + e.getLocalizedMessage());
        }
    }
    
    private void loadRuntimeProperties(Map<String, Object> properties) {
    
        String clazz = (String)properties.get(PolicyConstants.POLICY_PROCESSOR_CLASS_MAIN);
    	if (clazz != null) {
    		setPepProcessorClass(clazz);
    	}
        
    	// Reassigned on every load, so a missing key clears an earlier class path; an empty value
    	// counts as missing.
    	this.policyRuntimeClassPath = (String)properties.get(PolicyConstants.POLICY_PROCESSOR_CLASS_PATH);
        if (this.policyRuntimeClassPath != null && this.policyRuntimeClassPath.isEmpty()) {
            this.policyRuntimeClassPath = null;
        }
        
        // Overrides the runtime home after the paths were derived; the paths pick it up on the
        // next setup.
        String prh = (String)properties.get(PolicyConstants.POLICY_PROCESSOR_HOME);
        if (prh != null && !prh.isEmpty()) {
        	this.policyRuntimeHome = prh;
        }
        
        String pdpMBean = (String)properties.get(PolicyConstants.POLICY_PROCESSOR_MBEAN_PDP);
        // Only the exact string "false" disables it, and nothing in this class sets it back to
        // true.
        if ("false".equals(pdpMBean)) {
        	this.loadPdpMBean = false;
        }
    }
    
    private void loadFlowOrder(Map<String, Object> properties) {
    
        String order = (String)properties.get(PolicyConstants.POLICY_PROCESSOR_INFLOW_ACTION_ORDER);
    	if (order != null) {
    	    // Splits on runs of commas and spaces: "A, B ,C" gives [A, B, C]. A leading separator
    	    // yields an empty first name, and an empty value gives a single empty name.
    	    this.inFlowActionOrder = order.split("[, ]+");
    	}
    
        order = (String)properties.get(PolicyConstants.POLICY_PROCESSOR_OUTFLOW_ACTION_ORDER);
    	if (order != null) {
    	    this.outFlowActionOrder = order.split("[, ]+");
    	}
    
        order = (String)properties.get(PolicyConstants.POLICY_PROCESSOR_FAULTFLOW_ACTION_ORDER);
    	if (order != null) {
    	    this.faultFlowActionOrder = order.split("[, ]+");
    	}        
    
        order = (String)properties.get(PolicyConstants.POLICY_PROCESSOR_FINISHFLOW_ACTION_ORDER);
    	if (order != null) {
    	    this.finishFlowActionOrder = order.split("[, ]+");
    	}        
    }
    
    /**
     * Only paths starting with "." are made canonical, or absolute if canonicalisation fails, and
     * every non-null result gets a trailing "/". Example: "./" with working directory /opt/app
     * gives "/opt/app/", while "conf" stays relative as "conf/".
     */
    private static String fixPath(String path) {
        if (path == null) {
            return path;
        }
        if (path.startsWith(".")) {
            File absulute = new File(path);
            try {
                path = absulute.getCanonicalPath();
            } catch (IOException e) {
                path = absulute.getAbsolutePath();
            }        
            if (path.endsWith("\\.")) {
                path += "/";
            }
        }
        if (!path.endsWith("/")) {
            path = path.concat("/");
        }
        return path;        
    }
    
    /**
     * Reads the file relative to the configuration home into a buffer sized by available() and
     * decodes it with the platform default charset. Returns null after logging on IOException,
     * while getBwConfigurationHome throws RuntimeException before setup.
     */
    public static String loadFileContent(String filename) {
        InputStream readFileStream = null;            
        try {
            readFileStream = new FileInputStream(getInstance().getBwConfigurationHome() + filename);                            
            int byteCount = readFileStream.available();                
            byte[] byteArray = new byte[byteCount];               
            readFileStream.read(byteArray);                 
            readFileStream.close();  
            // Nulling the stream stops the finally block from closing it a second time.
            readFileStream = null;
            return new String(byteArray);        
        } catch (IOException e) {
            logger.error("Error loading file content from " + filename, e);
            return null;
        } finally {
            try {
                if (readFileStream != null) {
                    readFileStream.close();
                } 
            } catch (IOException e1) {
                //Ignore
            }
        }
    }
    
    public String getPepProcessorClass() {
        return pepProcessorClass;
    }
    
    public void setPepProcessorClass(String policyProcessorClass) {
        this.pepProcessorClass = policyProcessorClass;
    }

    public String getPdpProcessorClass() {
        return pdpProcessorClass;
    }
    
    public void setPdpProcessorClass(String pdpProcessorClass) {
        this.pdpProcessorClass = pdpProcessorClass;
    }
    
    public String getProcessorClasspath() {
        return this.policyRuntimeClassPath;
    }
    
    public boolean isLoadPdpMBean() {
        return this.loadPdpMBean;
    }

    /**
     * OAuth token settings come straight from the merged map and are null when their key is
     * absent.
     */
    public String getTokenSignerResourceInstance() {
    	return (String)properties.get("oauth.access.token.resource.instance");
    }
    
    public String getTokenIssuer() {
    	return (String)properties.get("oauth.access.token.saml.issuer");
    }    
        
    public String getTokenEncoding() {
    	return (String)properties.get("oauth.access.token.xml.encoding");
    }
    
    
    public String getAccessTokenType() {
        return (String)properties.get("oauth.access.token.type");        
    }

    /**
     * Defaults to "HmacSHA1", a standard JCA Mac algorithm name, when oauth.hmac.algorithm is
     * unset.
     */
    public String getHmacAlgotithm() {
        String algorithm = (String)properties.get("oauth.hmac.algorithm");        
        if (algorithm == null) {
            return "HmacSHA1";
        }
        return algorithm;
    }
}
