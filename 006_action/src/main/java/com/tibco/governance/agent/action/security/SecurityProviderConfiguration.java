/*
 * Holds the settings of one security provider. These are the shared resource it names, a lookup
 * string, an option map or a properties file, the provider name and type, and the owning action
 * configuration. Action, policy and policy set ids are read through that action configuration and
 * are null while none is attached. setResourceConfiguration copies another instance field by
 * field, and the option map is created lazily when neither options nor a properties file are set.
 */
package com.tibco.governance.agent.action.security;

import com.tibco.governance.agent.action.ActionConfiguration;

import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Define a set of resource configurations that can be used by the system.
 * 
 */
public class SecurityProviderConfiguration {

  /**
   * Provider name constants; this class declares them but does not read them itself.
   */
  public static final String LDAP_ASP = "LdapAuthenticationProvider";
  public static final String CELM_ASP = "ComponentExtensionLoginModule";
  public static final String OAUTH_ASP = "OAuthProvider";

  public static final String AUTHORIZATION_ASP = "AuthorizationProvider";
  public static final String CREDENTIAL_ISP = "CredentialIndentiryProvider";

  public static final String SUBJECT_ISP = "SubjectIdentityProvider";
  public static final String TRUST_ISP = "TrustIdentityProvider";

  public static final String SSO_SIGNER_ISP = "SsoSubjectIdentityProvider";
  public static final String SSO_VERIFIER_ISP = "SsoTrustIdentityProvider";

  public static final String MUTUAL_ASP = "MutualIdentityProvider";
  public static final String WSS_ASP = "WssIdentityProvider";

  public static final String KERBEROS_ASP = "KerberosIdentityProvider";
  public static final String PASSWORD_ASP = "PasswordIdentityProvider";
  public static final String SITEMINDER_ASP = "SiteminderIdentityProvider";

  private ActionConfiguration actionConfiguration;

  // Local shared resource identity within the system
  private String resourceInstance;
  private String resourceProperty;
  private String lookupString;
  // LDAP properties
  private Map<String, String> options;
  private String propertiesFile;
  
  private String providerName;
  private QName providerType;

  public SecurityProviderConfiguration() {
    super();
  }

  /**
   * Used to populate this resource configuration with another configuration.
   * 
   * @param configuration configuration to copy from
   */
  public void setResourceConfiguration(SecurityProviderConfiguration configuration) {
    // Copies references, not values, so afterwards both objects share the same option map and
    // action configuration.
    this.setResourceInstance(configuration.getResourceInstance());
    this.setResourceProperty(configuration.getResourceProperty());
    this.setLookupString(configuration.getLookupString());
    // Must be copied before the options. setOptions checks getPropertiesFile, so when the source
    // has a file and null options, the target also keeps null instead of getting an empty map.
    this.setPropertiesFile(configuration.getPropertiesFile());

    this.setOptions(configuration.getOptions());

    this.setProviderName(configuration.getProviderName());
    this.setProviderType(configuration.getProviderType());
    this.setActionConfiguration(configuration.getActionConfiguration());
  }

  /**
   * Returns this configuration.
   * 
   * @return this configuration
   */
  public SecurityProviderConfiguration getResourceConfiguration() {
    return this;
  }

  public ActionConfiguration getActionConfiguration() {
    return actionConfiguration;
  }

  public String getResourceInstance() {
    return resourceInstance;
  }

  public void setResourceInstance(String resourceInstanceName) {
    this.resourceInstance = resourceInstanceName;
  }

  public String getResourceProperty() {
    return resourceProperty;
  }

  public void setResourceProperty(String resourceProperty) {
    this.resourceProperty = resourceProperty;
  }

  /**
   * Returns null when no action configuration is attached and otherwise delegates; getPolicyId and
   * getPolicySetId follow the same rule.
   */
  public String getActionId() {
    if (actionConfiguration == null) {
      return null;
    }
    return actionConfiguration.getActionId();
  }

  public String getPolicyId() {
    if (actionConfiguration == null) {
      return null;
    }
    return actionConfiguration.getPolicyId();
  }

  public String getPolicySetId() {
    if (actionConfiguration == null) {
      return null;
    }
    return actionConfiguration.getPolicySetId();
  }

  public void setActionConfiguration(ActionConfiguration actionConfiguration) {
    this.actionConfiguration = actionConfiguration;
  }

  public String getProviderName() {
    return providerName;
  }

  public void setProviderName(String providerName) {
    this.providerName = providerName;
  }

  public QName getProviderType() {
    return providerType;
  }

  public void setProviderType(QName providerType) {
    this.providerType = providerType;
  }

  public void setPropertiesFile(String ldapProperties) {
    this.propertiesFile = ldapProperties;
  }

  public String getPropertiesFile() {
    return propertiesFile;
  }

  public String getLookupString() {
    return this.lookupString;
  }

  public void setLookupString(String lookupString) {
    this.lookupString = lookupString;
  }

  public void setOptions(Map<String, String> optionMap) {
    // A null map is replaced by a new empty HashMap only when no properties file is set. For
    // example, setOptions(null) stores {} when there is no file and stores null when a file is
    // set.
    if (optionMap == null && this.getPropertiesFile() == null) {
      optionMap = new HashMap<String, String>();
    }
    options = optionMap;
  }

  /**
   * Behaves exactly like getProperties, including its lazy creation of an empty map.
   */
  public Map<String, String> getOptions() {
    return this.getProperties();
  }

  public Map<String, String> getProperties() {
    // Lazily creates and stores an empty map when options are null and no properties file is set,
    // so later calls return that same map. With a file set and no options, it returns null.
    if (options == null && this.getPropertiesFile() == null) {
      options = new HashMap<String, String>();
    }
    return options;
  }

}
