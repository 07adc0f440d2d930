/*
 * Builds named connection factories from the .properties files in the policy resource folder and
 * publishes them through a SharedResourceManager held in a static field. The constructor scans the
 * folder. Each file's name without the suffix becomes the resource name, its properties go into
 * m_cfMap, and a PropertiesConnectionFactory is built from them. One test connection is opened: if
 * it is non-null, the factory is published under the resource name, and a ConnectorConnection is
 * closed again. Lookups read the shared manager, using "policySetId:property" keys for
 * per-policy-set values.
 */
package com.tibco.governance.security.pdp;

import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.sharedresource.SharedResourceManager;
import com.tibco.governance.agent.sharedresource.ISharedResourceManager;
import com.tibco.governance.pa.action.runtime.PolicyLogger;
import com.tibco.governance.pa.action.runtime.PolicyProperties;
import com.tibco.governance.pa.action.util.PropertyLoader;
import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorConnection;
import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorConnectionFactory;
import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorConnectionReqInfo;
import com.tibco.trinity.runtime.core.connector.jvm.ConnectorUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.resource.ResourceException;

/**
 * This class provides shared connection to actions
 * 
 *
 */
public class SharedConnectionProvider implements ISharedResourceManager {

	private static PolicyLogger logger = PolicyLogger
			.getLogger(SharedConnectionProvider.class);
	private PolicyProperties securityRuntimeProperties = PolicyProperties
			.getInstance();
	/**
	 * Maps each resource name to its loaded properties. An entry stays here even when no
	 * connection could be made.
	 */
	private Map<String, Map<String, String>> m_cfMap = new HashMap<String, Map<String, String>>();

	/**
	 * This is static, so every provider instance reads and writes the same shared resources.
	 */
	private static SharedResourceManager sharedResourceManager = SharedResourceManager
			.getInstance();

	public SharedConnectionProvider() {
		super();

		loadResources(securityRuntimeProperties.getPolicyResourcePath());
	}

	private void loadResources(String connectionFactoryFolder) {
		try {
			File folder = new File(connectionFactoryFolder);
			// A missing path, or one that is not a directory, only logs a warning and loads
			// nothing.
			if (folder.isDirectory()) {
				FilenameFilter filter = new TrinityFilenameFilter();
				// listFiles returns null if the folder cannot be read; the loop would then throw,
				// and the outer catch only logs. A file that fails to load is logged and skipped.
				File[] files = folder.listFiles(filter);
				for (File file : files) {
					String fileName = file.getName();
					try {
						addPropertyMapFromFile(connectionFactoryFolder,
								file.getName());
					} catch (Exception e) {
						logger.error("Failed load shared resource '" + fileName
								+ "' from " + connectionFactoryFolder, e);
					}
				}
			} else {
				logger.warn("Shared resource folder does not exists - "
						+ connectionFactoryFolder);
			}
		} catch (Exception e) {
			logger.error("Failed load shared resource from "
					+ connectionFactoryFolder, e);
		}
	}

	/**
	 * private class to filter fileName
	 */
	private static class TrinityFilenameFilter implements FilenameFilter {

		/**
		 * Matching is case-sensitive, so a name ending in ".PROPERTIES" is skipped.
		 */
		public boolean accept(File file, String name) {
			// search for only .properties file
			if (name.endsWith(".properties")) {
				return true;
			}

			return false;
		}
	}

	/**
	 * Loads a resource from a properties file in the given folder
	 * 
	 * @param folder
	 * @param fullName
	 * @throws ActionException
	 */
	public void addPropertyMapFromFile(String folder, String fullName)
			throws ActionException {
		// replace removes every occurrence, so "jms.properties" gives the resource name "jms".
		String fileName = fullName.replace(".properties", "");
		// This is plain concatenation, so the folder must end with a separator, as in "res/" plus
		// "jms.properties".
		fullName = folder.concat(fullName);

		File file = new File(fullName);
		// A file that no longer exists is ignored without a log entry.
		if (!file.exists()) {
			return;
		}

		addPropertyMapFromFile(fileName, file);
	}

	/**
	 * Load properties from the resourceFile
	 * 
	 * @param resourceFile
	 * @throws ActionException
	 */

	public void addPropertyMapFromFile(String resourceName, File resourceFile)
			throws ActionException {

		logger.debug("Loading resource[" + resourceName + "] from "
				+ resourceFile.getAbsolutePath());
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(resourceFile);
			PropertyLoader propertyLoader = new PropertyLoader(
					resourceFile.getCanonicalPath());
			Map<String, String> resourcePropertiesMap = (Map<String, String>) propertyLoader
					.loadProperties();

			// The properties are stored before the factory is built, because getConnectionFactory
			// reads them back from m_cfMap.
			addPropertyMap(resourceName, resourcePropertiesMap);

			ConnectorConnectionFactory connectionFactory = getConnectionFactory(resourceName);
			// This is a test connection, and the factory is published only if the result is
			// non-null.
			Object connection = connectionFactory.getConnection();
			logger.debug("Adding connectionFactory - resourceName "
					+ resourceName + " connection:" + connection);
			if (connection != null) {
				setSharedResource(resourceName, connectionFactory);
			}
			// Only a ConnectorConnection is closed here. A connection of any other type is not
			// closed.
			if (connection instanceof ConnectorConnection) {
				((ConnectorConnection) connection).closeConnection();
			}
		} catch (Exception e) {
			logger.error("Error loading resourceName " + resourceName, e);
			// Every failure is wrapped in ActionException. loadResources logs it and moves on to
			// the next file.
			throw new ActionException(e);
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
					logger.error("Failed load shared resource '" + resourceName
							+ "' from " + resourceFile, e);
				}
			}
		}
	}

	/**
	 * Add Resource configuration (externalProperties) for a resourceName
	 * 
	 * @param resourceName
	 * @param cfProperties
	 * @throws ActionException
	 */
	public void addPropertyMap(String resourceName,
			Map<String, String> cfProperties) throws ActionException {
		// A later load with the same name replaces the earlier properties.
		m_cfMap.put(resourceName, cfProperties);
		logger.debug("Loaded Resource: " + resourceName);
	}

	/**
	 * Get Resource configuration map. If not defined returns null
	 * 
	 * @param resourceName
	 * @return
	 */
	public Map<String, String> getPropertyMap(String resourceName) {
		return m_cfMap.get(resourceName);
	}

	/**
	 * Returns the connectionFactory for resourceName
	 * 
	 * @param resourceName
	 * @return
	 * @throws RuntimeException
	 */
	private ConnectorConnectionFactory getConnectionFactory(String resourceName) {
		// A new factory is built on each call.
		return new PropertiesConnectionFactory(m_cfMap.get(resourceName));
	}

	@Override
	public ConnectorConnectionFactory getSharedResource(String resourceName) {

		// The stored value is cast, so anything published under this name must be a
		// ConnectorConnectionFactory, or a ClassCastException is thrown.
		return (ConnectorConnectionFactory) sharedResourceManager
				.getSharedResource(resourceName);
	}

	public Object getSharedResource(String policySetId, String riPropertyName) {
		// Builds a composite key, so policy set "ps1" and property "jms" give "ps1:jms". The same
		// cast applies.
		return getSharedResource(policySetId + ":" + riPropertyName);
	}

	public void setSharedResource(String resourceName, Object resource) {
		sharedResourceManager.setSharedResource(resourceName, resource);
	}

	public void setSharedResource(String policySetId, String riPropertyName,
			Object riInjected) {
		sharedResourceManager.setSharedResource(
				policySetId + ":" + riPropertyName, riInjected);

	}

	public void setSharedResourceDependency(String policySetId,
			String propertyName, String resourceName) {
		// TODO: implement when necessary
	}

	private static class PropertiesConnectionFactory extends
	ConnectorConnectionFactory {
		private static final long serialVersionUID = 5053427017283732107L;

		private Map<String, String> map;
		private String lookup;
		/**
		 * Cached after the first successful lookup and reused for later connections.
		 */
		ConnectorConnectionFactory connectionFactory = null;

		public PropertiesConnectionFactory(Map<String, String> map) {
			super(null, null);
			// The name of the factory to look up, taken from the loaded properties.
			this.lookup = map
					.get("com.tibco.trinity.runtime.core.provider.lookup");
			this.map = map;
		}

		@Override
		public Object getConnection() throws ResourceException {
			return getConnection(ConnectorConnectionReqInfo.getInstance(map));
		}

		public Object getConnection(ConnectorConnectionReqInfo options)
				throws ResourceException {

			ClassLoader originalCL = Thread.currentThread()
					.getContextClassLoader();

			try {
				Map<String, String> mapOption = options.getOptions();

				// Every configured property is copied into the request options, overwriting any
				// option with the same key.
				Set<String> keys = map.keySet();
				for (String key : keys) {
					mapOption.put(key, map.get(key));
				}

				// Once a factory is cached, the lookup and the class-loader switch are skipped.
				if (connectionFactory != null) {
					return connectionFactory.getConnection(options);
				}
				// The lookup runs with this class's loader as the context loader. The finally
				// block restores the caller's loader in every case.
				Thread.currentThread().setContextClassLoader(
						this.getClass().getClassLoader());
				connectionFactory = (ConnectorConnectionFactory) ConnectorUtils
						.lookupFactory(lookup, mapOption);
				return connectionFactory.getConnection(options);
			} catch (RuntimeException e) {
				// Only runtime exceptions are logged and turned into a null result. A
				// ResourceException propagates to the caller.
				logger.error("Failed load shared resource.", e);
			} finally {
				Thread.currentThread().setContextClassLoader(originalCL);
			}

			return null;
		}

	}

	/**
	 * Always returns null.
	 */
	public Object getSharedResource(Class clazz, String name) {
		return null;
	}

}
