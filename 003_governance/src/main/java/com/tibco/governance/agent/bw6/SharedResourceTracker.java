/*
 * Mirrors ConnectorConnectionFactory OSGi services into SharedResourceManager under a key built
 * from each service's deployment name, deployment version and name. The constructor opens an OSGi
 * ServiceTracker with this object as its customizer. The framework then calls addingService for
 * each matching service, including those already registered when the tracker opens, and calls
 * removedService when a tracked service goes away. Both callbacks build the key the same way, so a
 * removal clears the entry that the add stored.
 */
package com.tibco.governance.agent.bw6;

import com.tibco.governance.agent.action.sharedresource.SharedResourceManager;
import com.tibco.trinity.runtime.core.connector.j2ee.ConnectorConnectionFactory;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceReference;
import org.osgi.util.tracker.ServiceTracker;
import org.osgi.util.tracker.ServiceTrackerCustomizer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SharedResourceTracker implements ServiceTrackerCustomizer {

	protected final Logger _logger = LoggerFactory.getLogger(getClass());

	private ServiceTracker _serviceTracker;
	/**
	 * Context of the bundle that loaded this class; it opens the tracker and fetches the service
	 * objects in addingService.
	 */
	private BundleContext _bundleContext = null;
	
	
	public SharedResourceTracker() {
		Bundle bundle = FrameworkUtil.getBundle(getClass());
		_bundleContext = bundle.getBundleContext();
	
		_serviceTracker = new ServiceTracker(_bundleContext, 
					ConnectorConnectionFactory.class, this);
		// Tracking starts at once, so addingService can run for existing services before the
		// constructor returns.
		_serviceTracker.open();
	}

	@Override
	public Object addingService(ServiceReference serviceReference) {
		ConnectorConnectionFactory resource = (ConnectorConnectionFactory)_bundleContext.getService(serviceReference);
		
		String deploymentUnitName = (String)serviceReference.getProperty(".deployment.name");
		String deploymentUnitVersion = (String)serviceReference.getProperty(".deployment.version");
		String name =  (String)serviceReference.getProperty("name");
		
		// Example: deployment name "orders", version "1.0.0" and name "pool" give
		// "orders__1.0.0__pool"; an absent property appears as the text "null" in the key.
		String fullResourceName = deploymentUnitName + "__" + deploymentUnitVersion + "__" + name;
		
		if (_logger.isDebugEnabled()) {
			_logger.debug("Shared Resource service tracker received an add event for a "
						  + "ConnectorConnectionFactory resource. "
					+ "DeploymentUnitName: " + deploymentUnitName + ", "
					+ "DeploymentUnitVersion: " + deploymentUnitVersion + ", "				
					+ "Resource Name: " + name + ", "
					+ "Full Resource Name: " + fullResourceName);
		}
		// getService can return null; then nothing is registered, and returning null below leaves
		// the service untracked.
		if (resource != null) {
			SharedResourceManager.getInstance().setSharedResource(fullResourceName, resource);
		}
		// Tracked (null is not), so that removedService is called when the service goes away.
		return resource;
	}


	@Override
	public void modifiedService(ServiceReference serviceReference, Object service) {
	}

	@Override
	public void removedService(ServiceReference serviceReference, Object service) {
		// Builds the same key format as addingService; the two must stay in step or the removal
		// misses the stored entry.
		String resourceName = serviceReference.getProperty(".deployment.name") + "__"
				+ serviceReference.getProperty(".deployment.version") + "__" + serviceReference.getProperty("name");
		if (_logger.isDebugEnabled()) {
			_logger.debug("Shared Resource service tracker received a remove event. "
						+ "Resource: " + resourceName);
		}
		// Removed under the same deployment-qualified name it was added under.
		SharedResourceManager.getInstance().remove(resourceName);	
	}
}
