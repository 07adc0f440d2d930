/*
 * Turns a resource name, a resource type and a property map into a connection factory for the
 * governance agent. The map-based getSharedResource takes the name and type out of the map and
 * delegates to the three-argument form. That form maps the type to a lookup string through the
 * agent environment's lookup properties and wraps it, with the remaining properties, in a factory.
 * The factory defers the real lookup to its first getConnection call and reuses the result
 * afterwards.
 */
package com.tibco.governance.agent.bw6.sharedresource;

import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.bw6.GovernanceAgentEnvironment;
import com.tibco.governance.agent.sharedresource.SharedResourceProvider;
import com.tibco.trinity.runtime.core.connector.ConnectorUtils;
import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorConnectionFactory;
import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorConnectionReqInfo;

import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.resource.ResourceException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SharedResourceProviderImpl implements SharedResourceProvider {

	/**
	 * Created eagerly; the constructor is private, so getInstance is the only way to reach the
	 * instance.
	 */
	private static SharedResourceProviderImpl _singleton = new SharedResourceProviderImpl();
	
	private Logger _logger = LoggerFactory.getLogger(SharedResourceProviderImpl.class);
	
	private SharedResourceProviderImpl() {
	}
	
	public static SharedResourceProviderImpl getInstance() {
		return _singleton;
	}
	
	@Override
	public Object getSharedResource(Map<String,String> cfProperties) 
		throws ActionException {
		
		// The keys are removed, not just read, so the caller's map must be mutable, and only the
		// connection properties are left in it for the factory.
		String resourceName = cfProperties.remove("com.tibco.governance.sharedresource.name");
		if (resourceName == null) {
			throw new ActionException("Resource Name property com.tibco.governance.sharedresource.name is not specified in the map");
		}
		
		String resourceType = cfProperties.remove("com.tibco.governance.sharedresource.type");
		if (resourceType == null) {
			throw new ActionException("Resource Type property com.tibco.governance.sharedresource.type is not specified in ActionException"
					+ "the map");
		}
		
		return getSharedResource(resourceName, resourceType, cfProperties);
	}
	
	@Override
	public Object getSharedResource(String resourceName,
			String resourceType, Map<String,String> cfProperties) 
		throws ActionException {
		
		// The resource type is a key into these properties. A type T whose value is C gives the
		// lookup string "class:C"; a type with no entry is rejected below.
		Properties properties = GovernanceAgentEnvironment.getInstance().getSharedResourceLookupProperties()	;
		
		String cfLookup = properties.getProperty(resourceType);
		if (cfLookup == null) {
			throw new ActionException("The Connection Factory Lookup string could not be "
				+ "found for the Resource Type: " + resourceType);

		}
		else {
			
			// No lookup happens here, so a bad lookup string only shows up on the first
			// getConnection. The map is kept by reference, so any change to cfProperties before
			// that call is still seen.
			ConnectorConnectionFactory factory =
				new PropertiesConnectionFactory("class:" + cfLookup, cfProperties);
			

			if (_logger.isInfoEnabled()) {
				String msg = "NULL";
				if (factory != null) {
					msg = factory.getClass().getName();
				}
				_logger.info("Loaded Resource. Name: " + resourceName
						+ ", Type: " + resourceType
						+ ", Class: " + msg);
			}
			
			return factory;				
		}
	}
	
	/**
	 * Connection factory that looks up the real factory on first use,
	 * merging the given properties into the connection options.
	 */
	private static class PropertiesConnectionFactory extends ConnectorConnectionFactory {

		private static final long serialVersionUID = 5053427017283732107L;

		private Map<String,String> map;
		
		private String lookup;
		
		/**
		 * Null until the first lookup returns; after that, every call goes straight to this
		 * factory.
		 */
		ConnectorConnectionFactory connectionFactory = null;
		
		public PropertiesConnectionFactory(String lookup, Map<String,String> map) {
			// The parent is built with null arguments, so connections come only through the
			// overridden getConnection.
			super(null, null);
			this.lookup = lookup;
			this.map = map;

		}
		
		@Override
		public Object getConnection(ConnectorConnectionReqInfo options) throws ResourceException {
			
			// Only the first call merges properties; cached calls pass the options on unchanged.
			if (connectionFactory != null) {
				return connectionFactory.getConnection(options);
			}
			
			ClassLoader originalClassLoader = Thread.currentThread().getContextClassLoader();
			// The lookup runs with this class's loader as the context class loader; the finally
			// block restores the caller's loader even if the lookup or the connection fails.
			Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
			try {
				Map<String, String> mapOption = options.getOptions();
	
				Set<String> keys = map.keySet();
				// Provider properties overwrite options that have the same key; for example,
				// option user=a with property user=b leaves user=b.
				for (String key : keys) {
					mapOption.put(key, map.get(key));
				}
				connectionFactory =
					(ConnectorConnectionFactory)ConnectorUtils.lookupFactory(lookup, mapOption);
				Object connector = connectionFactory.getConnection(options);
				return connector;
			}
			finally
			{
				Thread.currentThread().setContextClassLoader(originalClassLoader);
			}
		}
	}	
}
