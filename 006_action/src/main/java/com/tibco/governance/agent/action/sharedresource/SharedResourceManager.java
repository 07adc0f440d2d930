package com.tibco.governance.agent.action.sharedresource;

import com.tibco.governance.agent.LogHelper;
import com.tibco.governance.agent.event.Event;
import com.tibco.governance.agent.event.EventManager;
import com.tibco.governance.agent.sharedresource.ISharedResourceManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.xml.namespace.QName;

import org.slf4j.Logger;

/**
 * Singleton registry of shared resources and of the dependencies of policy
 * sets on them. Changes can be prepared per policy set and then committed
 * or rolled back.
 */
public class SharedResourceManager
        implements ISharedResourceManager {

    /**
     * The logger name does not match this package name, so logging settings must use the name
     * given here.
     */
    private static org.slf4j.Logger _logger =
            LogHelper.getLogger("com.tibco.amx.governance.agent.action.sharedresource.SharedResourceManager");

    /**
     * Context used by lookupContext to look up resources by name.
     */
    Context resourceContext;

    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static SharedResourceManager _sharedResourceManager = new SharedResourceManager();

    /**
     * Committed shared resources keyed by resource name.
     */
    private Map<String, Object> _sharedResources = Collections.synchronizedMap(new HashMap<String, Object>());

    /**
     * Holds shared resources that have changed, but have not been committed.
     * Map is keyed by policy set id and the map values are maps keyed by the
     * resource name.
     */
    private Map<String, Map<String, Object>> _pendingSharedResources = new HashMap<String, Map<String, Object>>();

    /**
     * Holds shared resources that are pending removal.
     * Map keyed by the policy set id.  The value is a set of resource names to remove.
     */
    private Map<String, Set<String>> _pendingSharedResourceDeletes = new HashMap<String, Set<String>>();

    /**
     * Holds the relationship between a Policy Set (id) and one or more shared resources.
     * The Map<String, String> maps from property name to shared resource name.
     */
    private Map<String, Map<String, String>> _sharedResourceDependencies =
            Collections.synchronizedMap(new HashMap<String, Map<String, String>>());

    /**
     * Holds policy set shared resource dependencies that have changed, but have not been committed.
     * Map is keyed by policy set id and the map values are maps keyed by the
     * property name (and the value is the resource name).
     */
    private Map<String, Map<String, String>> _pendingSharedResourceDependencies = new HashMap<String, Map<String, String>>();

    /**
     * Holds pending deletes of shared resource dependencies by policy set id.
     * The Map keys are policy set ids.  The value is a set of property names.
     */
    private Map<String, Set<String>> _pendingSharedResourceDependencyDeletes =
            new HashMap<String, Set<String>>();

    /**
     * Returns a singleton object.
     *
     * @return singleton object
     */
    public static SharedResourceManager getInstance() {
        return _sharedResourceManager;
    }

    /**
     * Private so that getInstance gives the only instance.
     */
    private SharedResourceManager() {
    }

    /**
     * Returns the shared resource registered under the given name.
     *
     * @param name the shared resource instance name
     *
     * @return a shared resource
     */
    public Object get(String name) {
        // Reads only committed resources; anything prepared but not yet committed is not visible.
        return _sharedResources.get(name);
    }

    /**
     * Registers a shared resource and its instance name.
     *
     * @param name the shared resource instance name
     * @param resource the shared resource
     */
    public void put(String name, Object resource) {
        if (_logger.isInfoEnabled()) {
            String resourceStr = "NULL";
            if (resource != null) {
                resourceStr = resource.getClass().getName() + "(" + resource + ")";
            }
            _logger.info("put(). Resource Name: " + name + ", Resource: " + resourceStr);
        }

        // Goes through setSharedResource, so every put also raises a ComponentRegistered event.
        setSharedResource(name, resource);
    }

    /**
     * Removes a shared resource and instance name.
     *
     * @param name the shared resource instance name
     */
    public void remove(String name) {
        if (_logger.isInfoEnabled()) {
            _logger.info("remove(). Removing a Shared Resource. Resource Name: " + name);
        }
        // Only the resource is removed; dependencies that name it stay and will then resolve to
        // null.
        _sharedResources.remove(name);
    }

    /**
     * Returns the shared resource registered under the given name.
     *
     * @param name the shared resource instance name
     * @return the shared resource, or null if none is registered
     */
    public Object getSharedResource(String name) {
        if (_logger.isTraceEnabled()) {
            _logger.trace("getSharedResource(" + name + ")");
        }
        return _sharedResources.get(name);
    }

    /**
     * Returns the shared resource that the given property of a Policy Set
     * depends on.
     *
     * @param policySetId the policy set id
     * @param propertyName the property name
     * @return the shared resource, or null if there is no such dependency
     */
    public Object getSharedResource(String policySetId, String propertyName) {
        // Both lookups must hit: a missing policy set, property or resource all give null.
        Object resource = null;

        // find the shared resource name
        Map<String, String> propertyToResourceMap = _sharedResourceDependencies.get(policySetId);

        if (propertyToResourceMap != null) {
            // A null resourceName here is passed on to the map lookup, which for a HashMap just
            // finds nothing.
            String resourceName = propertyToResourceMap.get(propertyName);

            // retrieve the shared resource
            resource = _sharedResources.get(resourceName);
        }

        if (_logger.isTraceEnabled()) {
            String resourceStr = "NULL";
            if (resource != null) {
                resourceStr = resource.getClass().getName() + "(" + resource + ")";
            }
            _logger.trace("Get Shared Resource. Policy Set Id: " + policySetId + ", Property Name: " + propertyName + ". Returning Shared Resource: " + resourceStr);
        }

        return resource;
    }

    /**
     * Sets the context used by lookupContext.
     *
     * @param policyResourceContext the resource context
     */
    public void setContext(Context policyResourceContext) {
        resourceContext = policyResourceContext;
    }

    /**
     * Looks up the given name in the resource context.
     *
     * @return the object bound to the name
     */
    public Object lookupContext(String contextName)
            throws NamingException {
        // Throws NullPointerException if setContext has not been called first.
        return resourceContext.lookup(contextName);
    }

    /**
     * Sets a Shared Resource and registers a component event for it.
     *
     * @param resourceName the shared resource name
     * @param resource the shared resource instance
     */
    public void setSharedResource(String resourceName, Object resource) {
        if (_logger.isInfoEnabled()) {
            String resourceStr = "NULL";
            if (resource != null) {
                resourceStr = resource.getClass().getName() + "(" + resource + ")";
            }
            _logger.info("Setting a Shared Resource. Resource Name: " + resourceName + ", Resource: " + resourceStr);
        }
        // A repeated name replaces the earlier resource and still raises another event.
        _sharedResources.put(resourceName, resource);
        // The event name is "SharedResource#" plus the resource name, e.g. "SharedResource#ldap1"
        // for "ldap1".
        QName srQName = new QName("http://tns.tibco.com/governance/agent", "SharedResource#" + resourceName);
        Event event = new Event("ComponentLifecycle", "ComponentRegistered", srQName);
        EventManager.getInstance().registerEvent(event);

    }

    /**
     * Sets the relationship between a Policy Set property, such as "wsa:Address"
     * and a shared resource name.
     *
     * @param policySetId the policy set id
     * @param propertyName the property name
     * @param resourceName the resource name
     */
    public void setSharedResourceDependency(String policySetId, String propertyName, String resourceName) {
        if (_logger.isDebugEnabled()) {
            _logger.debug("Setting a shared resource dependency. Policy Set Id: " + policySetId + ", Property Name: " + propertyName + ", Resource Name " + resourceName);
        }

        Map<String, String> propertyToResourceNameMap = _sharedResourceDependencies.get(policySetId);

        if (propertyToResourceNameMap == null) {
            propertyToResourceNameMap = new HashMap<String, String>();
            // The inner map is a plain HashMap, so only the outer lookup is synchronized.
            _sharedResourceDependencies.put(policySetId, propertyToResourceNameMap);
        }
        propertyToResourceNameMap.put(propertyName, resourceName);
    }

    /**
     * Removes the relationship between a Policy Set property name and a shared resource name.
     *
     * @param policySetId the policy set id
     * @param propertyName the property name, if null, then all shared resource dependencies for the Policy Set are removed.
     */
    public void removeSharedResourceDependency(String policySetId, String propertyName) {
        if (_logger.isDebugEnabled()) {
            _logger.debug("Removing shared resource dependencies. Policy Set Id: " + policySetId + ", Property Name: " + propertyName);
        }

        // A null property name removes every dependency of the policy set at once.
        if (propertyName == null) {
            if (_logger.isDebugEnabled() && (propertyName == null)) {
                _logger.debug("Property Name is null, so all dependencies for the Policy Set will be removed.");
            }

            _sharedResourceDependencies.remove(policySetId);
        } else {

            Map<String, String> propertyToResourceNameMap = _sharedResourceDependencies.get(policySetId);

            if (propertyToResourceNameMap != null) {
                propertyToResourceNameMap.remove(propertyName);
            }
        }
    }

    /**
     * Prepares to set a Shared Resource.
     *
     * @param policySetId the policy set id
     * @param resourceName the shared resource name
     * @param resource the shared resource instance
     */
    public void prepareSetSharedResource(String policySetId, String resourceName, Object resource) {
        if (_logger.isTraceEnabled()) {
            String resourceStr = "NULL";
            if (resource != null) {
                resourceStr = resource.getClass().getName() + "(" + resource + ")";
            }
            _logger.trace("Preparing to set a Shared Resource. Policy Set Id: " + policySetId + ", Resource Name: " + resourceName + ", Resource: " + resourceStr);
        }

        Map<String, Object> resourceMap = _pendingSharedResources.get(policySetId);

        if (resourceMap == null) {
            resourceMap = new HashMap<String, Object>();
            _pendingSharedResources.put(policySetId, resourceMap);
        }
        // A later prepare for the same name in the same policy set replaces the earlier one.
        resourceMap.put(resourceName, resource);
    }

    /**
     * Prepares to delete a Shared Resource.
     *
     * @param policySetId the policy set id
     * @param resourceName the resource name
     */
    public void prepareDeleteSharedResource(String policySetId, String resourceName) {
        if (_logger.isTraceEnabled()) {
            _logger.trace("Preparing to delete a Shared Resource. Policy Set Id: " + policySetId + ", Resource Name: " + resourceName);
        }

        Set<String> resourceNames = _pendingSharedResourceDeletes.get(policySetId);

        if (resourceNames == null) {
            resourceNames = new HashSet<String>();
            _pendingSharedResourceDeletes.put(policySetId, resourceNames);
        }
        // A set, so preparing the same delete twice leaves only one entry.
        resourceNames.add(resourceName);
    }

    /**
     * Prepares to set the relationship between a Policy Set property, such as "wsa:Address"
     * and a shared resource name.
     *
     * @param policySetId the policy set id
     * @param propertyName the property name
     * @param resourceName the resource name
     */
    public void prepareSetSharedResourceDependency(String policySetId, String propertyName, String resourceName) {
        if (_logger.isTraceEnabled()) {
            _logger.trace("Preparing to set a shared resource dependency. Policy Set Id: " + policySetId + ", Property Name: " + propertyName + ", Resource Name: " + resourceName);
        }

        Map<String, String> propertyToResourceNameMap = _pendingSharedResourceDependencies.get(policySetId);

        if (propertyToResourceNameMap == null) {
            propertyToResourceNameMap = new HashMap<String, String>();
            _pendingSharedResourceDependencies.put(policySetId, propertyToResourceNameMap);
        }
        propertyToResourceNameMap.put(propertyName, resourceName);
    }

    /**
     * Prepares to delete the relationship between a Policy Set property name and a shared resource name.
     *
     * @param policySetId the policy set id
     * @param propertyName the property name
     */
    public void prepareDeleteSharedResourceDependency(String policySetId, String propertyName) {
        if (_logger.isTraceEnabled()) {
            _logger.trace("Preparing to delete a Shared Resource Dependency. Policy Set Id: " + policySetId + ", Property Name: " + propertyName);
        }

        Set<String> propertyNames = _pendingSharedResourceDependencyDeletes.get(policySetId);

        if (propertyNames == null) {
            propertyNames = new HashSet<String>();
            _pendingSharedResourceDependencyDeletes.put(policySetId, propertyNames);
        }
        // A null property name may be stored here; at commit it removes all dependencies of the
        // policy set.
        propertyNames.add(propertyName);
    }

    /**
     * Commit all pending Shared Resource transactions for a particular Policy Set.
     *
     * @param policySetId the policy set id
     */
    public void commitSharedResources(String policySetId) {
        if (_logger.isInfoEnabled()) {
            _logger.info("The Shared Resource Manager received instructions to commit the Shared Resource changes for Policy Set Id: " + policySetId);
        }

        // perform all the deletes first
        Set<String> deletedResourceNames = _pendingSharedResourceDeletes.get(policySetId);

        if (deletedResourceNames != null) {

            for (String resourceName : deletedResourceNames) {
                // remove does not raise an event, whereas the sets below each raise
                // ComponentRegistered.
                remove(resourceName);
            }
            // Pending entries are cleared after they are applied, so committing twice does nothing
            // the second time.
            _pendingSharedResourceDeletes.remove(policySetId);
        }

        // perform all the sets second
        Map<String, Object> resourcesMap = _pendingSharedResources.get(policySetId);

        if (resourcesMap != null) {
            // keySet of a HashMap is never null, so the check below always passes.
            Set<String> resourceNames = resourcesMap.keySet();

            if (resourceNames != null) {
                for (String resourceName : resourceNames) {
                    Object resource = resourcesMap.get(resourceName);
                    setSharedResource(resourceName, resource);
                }
            }
            _pendingSharedResources.remove(policySetId);
        }
    }

    /**
     * Rollback all pending Shared Resource transactions for a particular Policy Set.
     *
     * @param policySetId the policy set id
     */
    public void rollbackSharedResources(String policySetId) {
        // Only pending changes are dropped; anything already committed stays as it is.
        if (_logger.isInfoEnabled()) {
            _logger.info("The Shared Resource Manager received instructions to rollback the Shared Resource changes for Policy Set Id: " + policySetId);
        }
        _pendingSharedResourceDeletes.remove(policySetId);
        _pendingSharedResources.remove(policySetId);
    }

    /**
     * Commit all pending Shared Resource dependency transactions for a particular Policy Set.
     *
     * @param policySetId the policy set id
     */
    public void commitSharedResourceDependencies(String policySetId) {
        if (_logger.isInfoEnabled()) {
            _logger.info("The Shared Resource Manager received instructions to commit the Shared Resource Dependency changes for Policy Set Id: " + policySetId);
        }

        // perform all the deletes first
        Set<String> deletedPropertyNames = _pendingSharedResourceDependencyDeletes.get(policySetId);

        if (deletedPropertyNames != null) {
            for (String propertyName : deletedPropertyNames) {
                // A null property name queued by prepareDeleteSharedResourceDependency clears the
                // policy set's whole committed dependency map here.
                removeSharedResourceDependency(policySetId, propertyName);
            }
            _pendingSharedResourceDependencyDeletes.remove(policySetId);
        }

        // perform all the sets second
        Map<String, String> propertyToResourceNameMap =
                _pendingSharedResourceDependencies.get(policySetId);

        if (propertyToResourceNameMap != null) {
            Set<String> propertyNames = propertyToResourceNameMap.keySet();

            if (propertyNames != null) {
                for (String propertyName : propertyNames) {
                    String resourceName =
                            propertyToResourceNameMap.get(propertyName);
                    setSharedResourceDependency(policySetId, propertyName, resourceName);
                }
            }
            _pendingSharedResourceDependencies.remove(policySetId);
        }
    }

    /**
     * Rollback all pending Shared Resource dependency transactions for a particular Policy Set.
     *
     * @param policySetId the policy set id
     */
    public void rollbackSharedResourceDependencies(String policySetId) {
        // Only pending dependency changes are discarded; the pending resource changes stay until
        // their own commit or rollback.
        if (_logger.isInfoEnabled()) {
            _logger.info("The Shared Resource Manager received instructions to rollback the Shared Resource Dependency changes for Policy Set Id: " + policySetId);
        }
        _pendingSharedResourceDependencyDeletes.remove(policySetId);
        _pendingSharedResourceDependencies.remove(policySetId);
    }
}
