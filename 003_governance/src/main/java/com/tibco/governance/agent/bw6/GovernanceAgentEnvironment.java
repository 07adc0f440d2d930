/*
 * Collects the runtime environment of one app node at start-up and holds it in a process-wide
 * singleton for the rest of the agent. initialize runs the steps in a fixed order: engine version
 * and host names, then domain, app space and app node, then the home and work-area folders, then
 * the JMS and shared-resource lookup tables, and last the optional custom-actions file under the
 * home folder. Later steps read fields that earlier steps set, so the order cannot be changed
 * freely. Every setting is read through getProperty, which uses the OSGi framework when the class
 * runs inside a bundle and plain system properties otherwise. destroy returns every field to its
 * starting value.
 */
package com.tibco.governance.agent.bw6;

import com.tibco.governance.agent.GovernanceAgentException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Properties;
import java.util.Set;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GovernanceAgentEnvironment {

	private File _bwHomeFolder = null;
	private File _workareaFolder = null;
	private File _governanceAgentHomeFolder = null;
	
	private String _networkName = null;
	private String _machineName = null;

	private String _domainName = null;
	private String _appSpaceName = null;
	private String _appNodeName = null;
	private String _applicationName = null;

	private String _governanceAgentId = null;
	
	// Default to 6.0.0 in case we are not able to detect the BW Engine version.
	private int _bwMajorVersion = 6;
	private int _bwMinorVersion = 0;
	private int _bwServicePackVersion = 0;

	/**
	 * Holds the system properties that start with bw.governance.jms. with only the bw.governance.
	 * part removed. It is null before initialize and after destroy.
	 */
	private Properties _jmsConfigProperties = null;
	/**
	 * Maps shared-resource type names to provider package names. It starts with built-in entries,
	 * and bw.governance.sr. system properties can add to them or replace them.
	 */
	private Properties _sharedResourceLookupProperties = null;
	/**
	 * Holds the contents of the optional custom-actions file. It is empty, not null, when that
	 * file does not exist.
	 */
	private Properties _customActionProperties = null;

	private static final String SYSTEM_PROPERTY_PRODUCT_LAYOUT = "product.layout";
	private static final String SYSTEM_PROPERTY_PRODUCT_NAME = "product.name";
	private static final String SYSTEM_PROPERTY_PRODUCT_VERSION = "product.version";
	private static final String SYSTEM_PROPERTY_PRODUCT_BUILD = "product.build";
	private static final String SYSTEM_PROPERTY_TIBCO_HOME = "TIBCO_HOME";
	private static final String SYSTEM_PROPERTY_BW_HOME = "BW_HOME";
	private static final String SYSTEM_PROPERTY_BW_DOMAIN = "bw.domain";
	private static final String SYSTEM_PROPERTY_BW_APPSPACE = "bw.appspace";
	private static final String SYSTEM_PROPERTY_RUNSPACES = "runspaces";
	private static final String SYSTEM_PROPERTY_BW_APPNODE = "bw.appnode";
	private static final String SYSTEM_PROPERTY_BW_APPLICATION = "APPLICATION";
	private static final String SYSTEM_PROPERTY_CONFIG_FOLDER = "osgi.configuration.area";
	private static final String SYSTEM_PROPERTY_WRAPPER_TRA_FILE = "wrapper.tra.file";
	private static final String SYSTEM_PROPERTY_PVM_GENXDM = "com.tibco.pvm.genxdm";
	private static final String SYSTEM_PROPERTY_PVM_GENXDM_DEFAULT_BRIDGE = "com.tibco.pvm.genxdm.defaultBridge";

	private static final String BW_AGENT_INI_FILE = "config/bwagent.ini";
	private static final String BW_AGENT_INI_NETWORK = "bw.agent.networkName";
	private static final String BW_AGENT_INI_MEMBER = "bw.agent.memberName";
	private static final String GOVERNANCE_AGENT_HOME_PROPERTY_NAME = "bw.governance.agent.home";
	
	private static final String SYSTEM_PROPERTY_GOVERNANCE = "bw.governance.";
	/**
	 * This is the length of the general prefix, not the JMS prefix, so JMS keys are cut to keep
	 * their leading "jms." part.
	 */
	private static final int SYSTEM_PROPERTY_PREFIX_LENGTH = SYSTEM_PROPERTY_GOVERNANCE.length();
	private static final String SYSTEM_PROPERTY_PREFIX_JMS = "bw.governance.jms.";
	private static final String SYSTEM_PROPERTY_PREFIX_SHAREDRESOURCE = "bw.governance.sr.";
	private static final int SYSTEM_PROPERTY_PREFIX_SHAREDRESOURCE_LENGTH = SYSTEM_PROPERTY_PREFIX_SHAREDRESOURCE.length();
	private static final String WORKAREA_FOLDER_NAME_PREFIX = "workarea";
	private static final String CUSTOM_ACTIONS_FILE_NAME = "config/customactions/customactions.properties";
	
	private Logger _logger = LoggerFactory.getLogger(GovernanceAgentEnvironment.class);
	
	/**
	 * Stays null when the class is not loaded by a bundle, and getProperty then reads
	 * System.getProperty instead.
	 */
	private BundleContext _bundleContext = null;
	
	private GovernanceAgentEnvironment() {
		super();
	}

	/**
	 * Created eagerly when the class loads. initialize must still be called before the getters
	 * return filled values.
	 */
	private static GovernanceAgentEnvironment _singleton = new GovernanceAgentEnvironment();
	public static GovernanceAgentEnvironment getInstance() {
		return _singleton;
	}

	/**
	 * Fills every field from framework or system properties and prepares the work-area folder on
	 * disk. A missing file, or an IOException from folder or file handling, is wrapped in a
	 * GovernanceAgentException. A GovernanceAgentException thrown by a step passes through
	 * unchanged.
	 */
	public void initialize() throws GovernanceAgentException {
		// FrameworkUtil.getBundle returns null when this class was not loaded by a bundle, so the
		// context stays null.
		Bundle bundle = FrameworkUtil.getBundle(this.getClass());
		if (bundle != null) {
			_bundleContext = bundle.getBundleContext();
		}
		
		try {
			setBWEnvironmentInfo();	
			// Must come after setBWEnvironmentInfo, because the fallback work-area path uses the
			// domain, app-space and app-node names and the BW home folder set there.
			prepareWorkArea();
			loadGovernanceAgentProperties();
			// Needs the home folder chosen by prepareWorkArea. If the home is null, java.io.File
			// resolves the name against the working directory. The file is optional, so a missing
			// file gives empty Properties.
			_customActionProperties = loadPropertiesFile(_governanceAgentHomeFolder, CUSTOM_ACTIONS_FILE_NAME, false);
		}
		catch (IOException e) {
			throw new GovernanceAgentException("Governance Agent had a problem setting up its environment or work area.", e);
		}
	}
	
	/**
	 * Sets the version and host names first, then reads the three location names that make up the
	 * agent id.
	 */
	private void setBWEnvironmentInfo() throws GovernanceAgentException, IOException {
		setBWEngineVersion();
		setNetworkAndMachineNames();

		_domainName = getProperty(SYSTEM_PROPERTY_BW_DOMAIN);
		_appSpaceName = getProperty(SYSTEM_PROPERTY_BW_APPSPACE);
		_appNodeName = getProperty(SYSTEM_PROPERTY_BW_APPNODE);
		_applicationName = getProperty(SYSTEM_PROPERTY_BW_APPLICATION);
		
		// Example: domain d1, app space as1 and app node n1 give
		// "Domain=d1,AppSpace=as1,AppNode=n1". A missing name is appended as the text "null".
		_governanceAgentId = new StringBuilder()
			.append("Domain=")
			.append(_domainName)
			.append(",AppSpace=")
			.append(_appSpaceName)
			.append(",AppNode=")
			.append(_appNodeName)
			.toString();
	}

	/**
	 * Splits product.version on dots into up to three numbers. Parts that are missing keep the
	 * 6.0.0 defaults.
	 */
	private void setBWEngineVersion() {
		
		String productVersion = getProperty(SYSTEM_PROPERTY_PRODUCT_VERSION);
		if (_logger.isInfoEnabled()) {
			_logger.info(new StringBuilder()
				.append("BW Version is being computed using the System Property ")
				.append(SYSTEM_PROPERTY_PRODUCT_VERSION)
				.append("=")
				.append(productVersion)
				.toString());
		}
		
		if (productVersion != null) {
			productVersion = productVersion.trim();
			if (productVersion.length() > 0) {
				// Example: "6.3.1" gives 6, 3 and 1. "6" gives 6, 0 and 0. A null or blank value
				// leaves all three defaults unchanged.
				String[] versionSubstrings = productVersion.split("\\.");
				if (versionSubstrings.length >= 1) {
					// Each part must be a plain integer. A part such as "1-beta" makes parseInt
					// throw NumberFormatException, which is not an IOException, so initialize does
					// not wrap it.
					_bwMajorVersion = Integer.parseInt(versionSubstrings[0]);
				}
				if (versionSubstrings.length >= 2) {
					_bwMinorVersion = Integer.parseInt(versionSubstrings[1]);
				}
				if (versionSubstrings.length >= 3) {
					_bwServicePackVersion = Integer.parseInt(versionSubstrings[2]);
				}
			}
		}

		if (_logger.isInfoEnabled()) {
			_logger.info(new StringBuilder()
				.append("BW Version has been computed. Major: ")
				.append(_bwMajorVersion)
				.append(", Minor: ")
				.append(_bwMinorVersion)
				.append(", Service Pack: ")
				.append(_bwServicePackVersion)
				.toString());
		}
	}

	/**
	 * Reads the member and network names from bwagent.ini under BW_HOME, if that folder exists.
	 * Only the machine name has a fallback: the local host name.
	 */
	private void setNetworkAndMachineNames() throws GovernanceAgentException, IOException {
		
		String bwHome = getProperty(SYSTEM_PROPERTY_BW_HOME);
		if (bwHome != null && bwHome.trim().length() > 0) {
			bwHome = bwHome.trim();
			
			_bwHomeFolder = new File(bwHome);
			if (_bwHomeFolder.exists()) {
				
				// The file is optional here, so a missing bwagent.ini gives empty Properties and
				// both names stay unset.
				Properties bwAgentIniProperties = loadPropertiesFile(_bwHomeFolder, BW_AGENT_INI_FILE, false);

				String machineName = bwAgentIniProperties.getProperty(BW_AGENT_INI_MEMBER);
				if (machineName != null && machineName.trim().length() > 0) {
					_machineName = machineName.trim();
				}
				
				String networkName = bwAgentIniProperties.getProperty(BW_AGENT_INI_NETWORK);
				if (networkName != null && networkName.trim().length() > 0) {
					_networkName = networkName.trim();
				}
				
				if (_logger.isDebugEnabled()) {
					_logger.debug(new StringBuilder()
						.append("Network Name: ")
						.append(_networkName)
						.append(", Machine Name: ")
						.append(_machineName)
						.append(". Source file: ")
						.append(_bwHomeFolder.getAbsolutePath())
						.append("/")
						.append(BW_AGENT_INI_FILE)
						.toString());
				}
			}
		}

		// A blank or absent member name ends up here. No fallback exists for the network name, so
		// it can stay null.
		if (_machineName == null) {
			try {
				_machineName = InetAddress.getLocalHost().getHostName();				

				if (_logger.isDebugEnabled()) {
					_logger.debug(new StringBuilder()
						.append("Machine Name: ")
						.append(_machineName)
						.append(". Source: java.net.InetAddress.getLocalHost().getHostName()")
						.toString());
				}
			} 
			catch (UnknownHostException e) {
				// The agent keeps running with the literal name "Unknown" and only logs the lookup
				// failure.
				_machineName = "Unknown";
				
				_logger.error(e.getLocalizedMessage());
			}
		}
	}

	/**
	 * Chooses the home folder and the work-area folder, then creates the work area on disk. A work
	 * area under the OSGi configuration area takes priority over one built from domain, app space
	 * and app node.
	 */
	private void prepareWorkArea() throws GovernanceAgentException, IOException {

		String configFolderString = getProperty(SYSTEM_PROPERTY_CONFIG_FOLDER);
		if(_logger.isDebugEnabled()) {
			_logger.debug(new StringBuilder()
				.append("The BW App Node's OSGI configuration area '")
				.append(SYSTEM_PROPERTY_CONFIG_FOLDER)
				.append("' = ")
				.append(configFolderString)
				.toString());
		}
		
		File configFolder = null;
		if (configFolderString != null && configFolderString.trim().length() > 0) {
			
			// The configuration area can be given as a URL. Example: "file:/opt/node/config"
			// becomes "/opt/node/config". Only this five-character prefix is removed.
			if (configFolderString.startsWith("file:")) {
				configFolderString = configFolderString.substring(5);
			}
			
			configFolder = new File(configFolderString);
			// Gives a fixed path <config>/governanceagent/workarea that has no per-node parts.
			_workareaFolder = new File(configFolder, "governanceagent/" + WORKAREA_FOLDER_NAME_PREFIX);
			
			if (_logger.isInfoEnabled()) {
				_logger.info(new StringBuilder()
					.append("Governance Agent work area created using the BW App Node's OSGI configuration property '")
					.append(SYSTEM_PROPERTY_CONFIG_FOLDER)
					.append("'. Work area location: ")
					.append(_workareaFolder.getAbsolutePath())
					.toString());
			}
		}
		
		// An explicit bw.governance.agent.home wins. Otherwise the home is
		// <config>/governanceagent. With neither, the home stays null.
		String governanceAgentHomeString = getProperty(GOVERNANCE_AGENT_HOME_PROPERTY_NAME);
		if (governanceAgentHomeString != null && governanceAgentHomeString.trim().length() > 0) {
			governanceAgentHomeString = governanceAgentHomeString.trim();
			_governanceAgentHomeFolder = new File(governanceAgentHomeString);
			
			if (_logger.isInfoEnabled()) {
				_logger.info(new StringBuilder()
					.append("Governance Agent home: ")
					.append(_governanceAgentHomeFolder.getAbsolutePath())
					.toString());
			}
		}
		else if (configFolder != null) {
			_governanceAgentHomeFolder = new File(configFolder, "governanceagent");
			
			if (_logger.isInfoEnabled()) {
				_logger.info(new StringBuilder()
					.append("Governance Agent home: ")
					.append(_governanceAgentHomeFolder.getAbsolutePath())
					.toString());
			}
		}
		else if (_logger.isInfoEnabled()) {
			_logger.info("Governance Agent home could not be determined because BW Configuration folder is null. "
				+ "Configuration Folder property: " + SYSTEM_PROPERTY_CONFIG_FOLDER);
		}

		// Reached only when no configuration area was given.
		if (_workareaFolder == null) {
			// Example: domain d1, app space as1 and app node n1 give "workarea/d1/as1/n1".
			String workAreaFolderPath = new StringBuilder()
				.append(WORKAREA_FOLDER_NAME_PREFIX)
				.append("/")
				.append(_domainName)
				.append("/")
				.append(_appSpaceName)
				.append("/")
				.append(_appNodeName)
				.toString();

			if (_governanceAgentHomeFolder != null) {
				_workareaFolder = new File(_governanceAgentHomeFolder, workAreaFolderPath);
				
				if (_logger.isInfoEnabled()) {
					_logger.info(new StringBuilder()
						.append("Governance Agent work area created under Governance Agent home using Domain, AppSpace and AppNode information. Work area location: ")
						.append(_workareaFolder.getAbsolutePath())
						.toString());
				}
			}
			else {
				// Used when no home folder could be set. This relies on the BW home chosen in
				// setNetworkAndMachineNames.
				_workareaFolder = new File(_bwHomeFolder, workAreaFolderPath);

				if (_logger.isInfoEnabled()) {
					_logger.info(new StringBuilder()
						.append("Governance Agent work area created under BW home using Domain, AppSpace and AppNode information. Work area location: ")
						.append(_workareaFolder.getAbsolutePath())
						.toString());
				}
			}
		}
		
		// mkdirs also creates any missing parent folders. Its boolean result is not checked.
		if (!_workareaFolder.exists()) {
			_workareaFolder.mkdirs();
		}
	}
	
	/**
	 * Rebuilds both tables from scratch on each call. Built-in entries go in first, so matching
	 * system properties replace them.
	 */
	private void loadGovernanceAgentProperties() {
		
		_jmsConfigProperties = new Properties();
		_sharedResourceLookupProperties = new Properties();
	
		_sharedResourceLookupProperties.put("KerberosAuthNResource", "com.tibco.trinity.runtime.core.provider.authn.kerberos");
		_sharedResourceLookupProperties.put("KeystoreCredResource", "com.tibco.trinity.runtime.core.provider.credential.keystore");
		_sharedResourceLookupProperties.put("LdapAuthNResource", "com.tibco.trinity.runtime.core.provider.authn.ldap");
		_sharedResourceLookupProperties.put("PwdCredResource", "com.tibco.trinity.runtime.core.provider.credential.password");
		_sharedResourceLookupProperties.put("SiteMinderAuthNResource", "com.tibco.trinity.runtime.core.provider.authn.siteminder");
		_sharedResourceLookupProperties.put("SubjectIdentityResource", "com.tibco.trinity.runtime.core.provider.identity.subject");
		_sharedResourceLookupProperties.put("TrinityCredResource", "com.tibco.trinity.runtime.core.provider.credential.trinity");
		_sharedResourceLookupProperties.put("TrustIdentityResource", "com.tibco.trinity.runtime.core.provider.identity.trust");
		_sharedResourceLookupProperties.put("WssAuthNResource", "com.tibco.trinity.runtime.core.provider.authn.wss");
		_sharedResourceLookupProperties.put("JdbcAuthNResource", "com.tibco.trinity.realm.core.provider.authn.jdbc");
		_sharedResourceLookupProperties.put("DatabaseAuthNResource", "com.tibco.trinity.realm.core.provider.authn.db");
		_sharedResourceLookupProperties.put("SamlAuthNResource", "com.tibco.trinity.runtime.core.provider.authn.saml");
		_sharedResourceLookupProperties.put("SelfAuthNResource", "com.tibco.trinity.runtime.core.provider.authn.self");
		_sharedResourceLookupProperties.put("X509AuthNResource", "com.tibco.trinity.runtime.core.provider.authn.x509");
		_sharedResourceLookupProperties.put("XmlAuthNResource", "com.tibco.trinity.runtime.core.provider.authn.xml");

		Properties properties = System.getProperties();
		Set<String> keys = properties.stringPropertyNames();
		
		// Example: "bw.governance.jms.url" is stored as "jms.url", and
		// "bw.governance.sr.PwdCredResource" is stored as "PwdCredResource", replacing the
		// built-in value. Keys with only the bw.governance. prefix are ignored.
		for (String key : keys) {
			if (key.startsWith(SYSTEM_PROPERTY_PREFIX_JMS)) {
				String jmsKey = key.substring(SYSTEM_PROPERTY_PREFIX_LENGTH);
				String value = properties.getProperty(key);
				_jmsConfigProperties.put(jmsKey, value);
			}
			else if (key.startsWith(SYSTEM_PROPERTY_PREFIX_SHAREDRESOURCE)) {
				String srlKey = key.substring(SYSTEM_PROPERTY_PREFIX_SHAREDRESOURCE_LENGTH);
				String value = properties.getProperty(key);
				_sharedResourceLookupProperties.put(srlKey, value);
			}
		}
	}
	
	/**
	 * Loads folder/fileName into new Properties. It never returns null. A missing optional file
	 * gives empty Properties, and a missing required file throws GovernanceAgentException.
	 */
	private Properties loadPropertiesFile(File folder, String fileName, boolean isRequired)
		throws GovernanceAgentException, IOException {

		File propertiesFile = new File(folder, fileName);
		Properties properties = new Properties();
		
		if(!propertiesFile.exists()) {
			if (!isRequired) {
				if (_logger.isDebugEnabled()) {
					_logger.debug(new StringBuilder()
						.append("Governance Agent did not find an optional properties file: ")
						.append(propertiesFile.getAbsolutePath())
						.toString());
				}
				
				return properties;
			}
			else {
				// This is thrown outside the try block below, so it is not wrapped a second time.
				throw new GovernanceAgentException(new StringBuilder()
					.append("Governance Agent cannot find a required properties file: ")
					.append(propertiesFile.getAbsolutePath())
					.toString());
			}
		}
		
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(propertiesFile);
			properties.load(fis);
			
			if (_logger.isDebugEnabled()) {
				_logger.debug(new StringBuilder()
					.append("Governance Agent loaded the properties file: ")
					.append(propertiesFile.getAbsolutePath())
					.toString());
			}
		}
		catch (Exception e) {
			// Any failure while opening or parsing, including IllegalArgumentException from a
			// malformed escape, is wrapped with the file's absolute path.
			throw new GovernanceAgentException(new StringBuilder()
				.append("Governance Agent had a problem loading a properties file: ")
				.append(propertiesFile.getAbsolutePath())
				.toString(), 
				e);
		}
		finally {
			// Runs on both success and failure. An IOException from close propagates to the caller
			// as is.
			if (fis != null) {
				fis.close();
			}
		}
		
		return properties;
	}
	
	/**
	 * Returns null when the property is not set.
	 */
	private String getProperty(String propertyName) {
		String propertyValue = null;
		
		if (_bundleContext != null) {
			// By the OSGi framework rules, BundleContext.getProperty also searches system
			// properties when the framework has no such key.
			propertyValue = _bundleContext.getProperty(propertyName);
		}
		else {
			propertyValue = System.getProperty(propertyName);
		}
		
		return propertyValue;
	}
	
	public String getNetworkName() {
		return _networkName;
	}
	
	public String getMachineName() {
		return _machineName;
	}
	
	public String getDomainName() {
		return _domainName;
	}
	
	public String getAppSpaceName() {
		return _appSpaceName;
	}
	
	public String getAppNodeName() {
		return _appNodeName;
	}
	
	public String getApplicationName() {
		return _applicationName;
	}
	
	public String getGovernanceAgentId() {
		return _governanceAgentId;
	}
	
	public int getBWMajorVersion() {
		return _bwMajorVersion;
	}
	
	public int getBWMinorVersion() {
		return _bwMinorVersion;
	}
	
	public int getBWServicePackVersion() {
		return _bwServicePackVersion;
	}
	
	public File getBWHomeFolder() {
		return _bwHomeFolder;
	}
	
	public File getGovernanceAgentHomeFolder() {
		return _governanceAgentHomeFolder;
	}
	
	public File getWorkareaFolder() {
		return _workareaFolder;
	}
	
	public Properties getJmsConfigProperties() {
		return _jmsConfigProperties;
	}
	
	public Properties getSharedResourceLookupProperties() {
		return _sharedResourceLookupProperties;
	}
	
	public Properties getCustomActionProperties() {
		return _customActionProperties;
	}
	
	public void destroy() {
		// Call this method to release Properties and File references.
		
		_bwHomeFolder = null;
		_governanceAgentHomeFolder = null;
		_workareaFolder = null;
		_networkName = null;
		_machineName = null;
		_domainName = null;
		_appSpaceName = null;
		_appNodeName = null;
		_applicationName = null;
		_governanceAgentId = null;
		// The version fields go back to the 6.0.0 default, the same values as their initializers,
		// not to zero.
		_bwMajorVersion = 6;
		_bwMinorVersion = 0;
		_bwServicePackVersion = 0;
		_jmsConfigProperties = null;
		_sharedResourceLookupProperties = null;
		_customActionProperties = null;
	}
}
