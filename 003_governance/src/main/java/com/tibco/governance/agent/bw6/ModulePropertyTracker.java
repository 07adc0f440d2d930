/*
 * Keeps a live copy of one module's properties, taken from OSGi ApplicationProperties services,
 * and answers substitution-variable lookups from that copy. The constructor builds a filter that
 * matches services carrying a service property named after the module whose value is the module
 * version, and then opens a ServiceTracker with this object as its customizer. Each added or
 * modified service replaces the copy with the module's current properties, and removal clears it.
 * resolveSubstitutionVariable reads only from the copy, so it returns null until a matching
 * service has been seen.
 */
package com.tibco.governance.agent.bw6;

import com.tibco.bw.thor.frwk.api.ApplicationProperties;
import com.tibco.bw.thor.frwk.api.Property;
import com.tibco.governance.ogp.config.rule.api.util.SubstitutionVariableResolver;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.osgi.framework.BundleContext;
import org.osgi.framework.Filter;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;
import org.osgi.util.tracker.ServiceTracker;
import org.osgi.util.tracker.ServiceTrackerCustomizer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ModulePropertyTracker implements SubstitutionVariableResolver, 
	ServiceTrackerCustomizer<ApplicationProperties, ApplicationProperties> {

	protected final Logger _logger = LoggerFactory.getLogger(this.getClass());

	private ServiceTracker<ApplicationProperties, ApplicationProperties> _propertiesTracker;
	/**
	 * Null before the first matching service and after removal. Otherwise it holds the last full
	 * set of properties received.
	 */
	private Map<String,Property> _moduleProperties;
	
	private String _moduleName;
	private String _moduleVersion;

	private BundleContext _bundleContext = null;

    /**
     * Requires that the class is loaded by a bundle, because the bundle context comes from
     * FrameworkUtil. Opening the tracker here means callbacks can run before the constructor
     * returns.
     */
    public ModulePropertyTracker(String moduleName, String moduleVersion) {

    	_moduleName = moduleName;
    	_moduleVersion = moduleVersion;

		_bundleContext = FrameworkUtil.getBundle(this.getClass()).getBundleContext();
		
		StringBuilder filterSb = new StringBuilder();
		filterSb.append("(&");
		filterSb.append("(objectClass=").append(ApplicationProperties.class.getName()).append(")");
		// Example: module "m.a" and version "1.0.0" give "(&(objectClass=<ApplicationProperties
		// class name>)(m.a=1.0.0))".
		filterSb.append("(").append(moduleName).append("=").append(moduleVersion).append(")");
		filterSb.append(")");
		
		Filter filter = null;
		try {
			filter =_bundleContext.createFilter(filterSb.toString());
		} catch (InvalidSyntaxException e) {
			if (_logger.isWarnEnabled()) {
				_logger.warn(new StringBuilder()
					.append("Filter has invalid syntax: ")
					.append(filterSb)
					.toString(), e);
			}
		}

		_propertiesTracker = new ServiceTracker<ApplicationProperties, ApplicationProperties>(_bundleContext, filter, this);
		
		if (_logger.isDebugEnabled()) {
			_logger.debug(new StringBuilder()
				.append("Tracking properties for Module: ")
				.append(moduleName)
				.append(", Version: ")
				.append(moduleVersion)
				.toString());
		}

		// open makes the tracker call addingService for every service that already matches.
		_propertiesTracker.open();
	}
	
	@Override
	public ApplicationProperties addingService(ServiceReference<ApplicationProperties> sr) {
		// Gets the service object, which the tracker later releases on removal. The properties are
		// read for this module name only.
		ApplicationProperties properties = _bundleContext.getService(sr);

		Map<String,Property> appProperties = properties.getProperties(_moduleName);
		
		configurationUpdated(appProperties);
		
		// The tracker keeps tracking a service only when a non-null object is returned, so the
		// service is returned here.
		return properties;
	}

	@Override
	public void modifiedService(ServiceReference<ApplicationProperties> sr,
			ApplicationProperties properties) {

		// Fires when the service's registration properties change. The whole copy is rebuilt, not
		// merged.
		Map<String,Property> appProperties = properties.getProperties(_moduleName);
		
		configurationUpdated(appProperties);
	}

	@Override
	public void removedService(ServiceReference<ApplicationProperties> sr, ApplicationProperties properties) {
		
		// Drops the copy, so lookups return null until a new matching service appears.
		configurationDeleted();
	}

	public Map<String, Property> getMpConfiguration() {
		return _moduleProperties;
	}

	/**
	 * Replaces the copy with a new map holding every entry of appProperties. Keys missing from the
	 * new set disappear. A null input gives an empty map, which lookups treat the same as no
	 * properties.
	 */
	private void configurationUpdated(Map<String, Property> appProperties) {
	
		if (_logger.isDebugEnabled()) {
			_logger.debug(new StringBuilder()
				.append("Configuration update event received. Module: ")
				.append(_moduleName)
				.append(", Version: ")
				.append(_moduleVersion)
				.toString());
		}

		_moduleProperties = new HashMap<String, Property>();
		
		if (appProperties != null) {
			Set<String> keys = appProperties.keySet();
			for (String key : keys) {
				_moduleProperties.put(key, appProperties.get(key));
			}
		}
	}

	private void configurationDeleted() {
		
		if (_logger.isDebugEnabled()) {
			_logger.debug(new StringBuilder()
				.append("Configuration delete event received. Module: ")
				.append(_moduleName)
				.append(", Version: ")
				.append(_moduleVersion)
				.toString());
		}

		_moduleProperties = null;
	}

	/**
	 * Returns null in three cases: no properties, an unknown name, or a property whose value is
	 * null. Otherwise it returns the value's toString. Example: an Integer 8080 gives "8080".
	 */
	@Override
	public String resolveSubstitutionVariable(String substitutionVariableName) {
		
		// An empty map is handled like a missing one, so it logs the same error and returns null.
		if (_moduleProperties == null || _moduleProperties.isEmpty()) {
			if (_logger.isErrorEnabled()) {
				_logger.error(new StringBuilder()
					.append("Module Properties are not available. Module: ")
					.append(_moduleName)
					.append(", Version: ")
					.append(_moduleVersion)
					.append(", Requested Property Name: ")
					.append(substitutionVariableName)
					.toString());
			}
			
			return null;
		}

		
		Property property = _moduleProperties.get(substitutionVariableName);
		
		// Only an unknown name is logged as an error here. A property that exists but has a null
		// value returns null with a trace message only.
		if (property == null) {
			if (_logger.isErrorEnabled()) {
				_logger.error(new StringBuilder()
					.append("Requested Module Property is not available. Module: ")
					.append(_moduleName)
					.append(", Version: ")
					.append(_moduleVersion)
					.append(", Requested Property Name: ")
					.append(substitutionVariableName)
					.toString());
			}
			
			return null;
		}

		Object value = property.getValue();

		if (_logger.isTraceEnabled()) {
			_logger.trace(new StringBuilder()
				.append("Module Property returned. Name: ")
				.append(substitutionVariableName)
				.append(", Value: ")
				.append(value)
				.toString());
		}
		
		return (value == null) ? null : value.toString();
	}
}
