/*
 * Base for action managers that turn WS-Policy assertions into runnable actions. initialize
 * registers the subclass's assertion builder with the Neethi PolicyBuilder, and createAction
 * builds an Action and binds it back to this manager. addAction, executeAction and removeAction
 * keep and run instances in a map keyed by action id. On failure, execution logs the most relevant
 * exception found in the context, then throws if the context was marked interrupted.
 * Shared-resource calls go to an injected ISharedResourceManager, falling back lazily to the
 * SharedResourceManager singleton.
 */
package com.tibco.governance.pa.action.api;

import com.tibco.governance.agent.action.Action;
import com.tibco.governance.agent.action.ActionConfiguration;
import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.ActionManager;
import com.tibco.governance.agent.action.api.ActionConfigurationImpl;
import com.tibco.governance.agent.action.security.SecurityActionConfiguration;
import com.tibco.governance.agent.action.sharedresource.SharedResourceManager;
import com.tibco.governance.agent.sharedresource.ISharedResourceManager;
import com.tibco.governance.pa.action.util.ExceptionUtil;
import com.tibco.governance.pa.action.util.PolicyReader;
import com.tibco.governance.pa.action.util.PolicyWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import org.apache.axiom.om.OMElement;
import org.apache.neethi.AssertionBuilderFactory;
import org.apache.neethi.Policy;
import org.apache.neethi.PolicyBuilder;
import org.apache.neethi.builders.AssertionBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractActionManager implements ActionManager, ISharedResourceManager {
	private static Logger log = LoggerFactory.getLogger(AbstractActionManager.class.getName());

	private ISharedResourceManager sharedResourceManager;
	/**
	 * Each single get, put or remove is synchronized on the map, since actions may be added, run
	 * and removed from different threads.
	 */
	private Map<String, Action> _actionsByActionId = Collections.synchronizedMap(new HashMap<String, Action>());

	private PolicyBuilder policyBuilder;
	private PolicyReader policyReader;
	private PolicyWriter policyWriter;

	protected AbstractActionManager() {
	}

	/**
	 * Does nothing when the subclass returns null for the QName or the builder; otherwise
	 * policyBuilder must already be set.
	 */
	public void initialize() {
		QName qname = getActionQName();
		AssertionBuilder<OMElement> builder = getAssertionBuilder();
		if (qname != null && builder != null) {
			registerBuilder(qname, builder);
		}
	}

	/**
	 * Destroys every registered action before clearing, so a later addAction with a previously
	 * used id is accepted again.
	 */
	public void destroy() {
		for (Action action : _actionsByActionId.values()) {
			action.destroy();
		}
		_actionsByActionId.clear();
	}

	public QName getName() {
		return getActionQName();
	}

	/**
	 * After this, policies parsed by the PolicyBuilder turn elements named actionQName into this
	 * manager's assertion type. Any exception from the generic-type lookup is logged, not thrown,
	 * and the registration stays in place.
	 */
	public void registerBuilder(QName actionQName, AssertionBuilder assertionBuilder) {
		AssertionBuilderFactory assertionBuilderFactory = policyBuilder.getAssertionBuilderFactory();
		assertionBuilderFactory.registerBuilder(actionQName, assertionBuilder);

		try {
			findAssertionBuilderTarget(assertionBuilder.getClass());
		}
		catch (Exception e) {
			log.error("Unabled to register assertion builder", e);
		}
	}

	/**
	 * Walks c and then its superclasses, looking for a class that implements AssertionBuilder
	 * directly, and returns the first type argument. Example: for B implements
	 * AssertionBuilder<OMElement> it returns OMElement. It relies on getInterfaces and
	 * getGenericInterfaces using the same declaration order, and returns null when no class in the
	 * chain implements it directly.
	 */
	private Class<?> findAssertionBuilderTarget(Class<?> c) throws Exception {
		Class[] interfaces = c.getInterfaces();
		for (int x = 0; x < interfaces.length; x++) {
			if (interfaces[x] == AssertionBuilder.class) {
				ParameterizedType pt = (ParameterizedType) c.getGenericInterfaces()[x];
				return (Class<?>) pt.getActualTypeArguments()[0];
			}
		}
		if (c.getSuperclass() != null) {
			return findAssertionBuilderTarget(c.getSuperclass());
		}
		return null;
	}

	/**
	 * Creates a new instance on each call but does not register it; the caller passes it to
	 * addAction. setActionManager runs before initialize so the action can reach this manager, for
	 * example its PolicyBuilder, while initializing.
	 */
	public Action createAction(ActionConfiguration actionConfiguration) throws ActionException {
		if (log.isDebugEnabled()) {
			log.debug("AbstractActionManager.createAction()");
		}
		Action action = newActionInstance();
		if(actionConfiguration instanceof ActionConfigurationImpl) {
			final ActionConfigurationImpl aci = (ActionConfigurationImpl)actionConfiguration;
			aci.setSharedResourceManager(this);
		}
		action.setActionManager(this);
		action.initialize(actionConfiguration);
		return action;
	}

	public void addAction(String actionId, Action action) throws ActionException {
		if (log.isDebugEnabled()) {
			log.debug(new StringBuilder("AbstractActionManager.addAction(").append(actionId).append(") : ")
					.append(action).toString());
		}
		// The first registration for an id wins; a duplicate is logged and dropped without
		// destroying either action.
		if (_actionsByActionId.containsKey(actionId)) {
			log.warn(new StringBuilder("Ignore adding duplicate action : ").append(actionId).toString());
			return;
		}
		_actionsByActionId.put(actionId, action);
	}

	public void removeAction(String actionId) throws ActionException {
		if (log.isDebugEnabled()) {
			log.debug(new StringBuilder("AbstractActionManager.removeAction(").append(actionId).append(")").toString());
		}
		// An unknown id does nothing; a removed action is destroyed here.
		Action action = _actionsByActionId.remove(actionId);
		if (action != null) {
			action.destroy();
			action = null;
		}
	}

	public void executeAction(String actionId, ActionContext actionContext) throws ActionException {
		if (log.isDebugEnabled()) {
			log.debug(new StringBuilder("Executing action: ").append(getActionQName()).append(" at EnforcementPhase=")
					.append(actionContext.getProperty(ActionConstants.ENFORCEMENT_PHASE)).toString());
		}

		// look up the registered Action instance
		Action action = _actionsByActionId.get(actionId);
		if (action == null) {
			throw new ActionException(new StringBuilder("Could not find an Action Instance for Id: ").append(actionId)
					.append(".").toString());
		}

		try {
			// Drops a security exception left by an earlier action on the same context, so
			// handleException does not choose a stale one.
			actionContext.removeObject(ActionConstants.SECURITY_EXCEPTION);
			action.execute(actionContext);
		}
		catch (Exception e) {
			// handleException logs and records the failure but does not throw it; the caller sees
			// it through the context or the interrupt check.
			handleException(actionContext, e);
		}
		finally {
			// Runs after success and failure alike: if the context holds an ACTION_INTERRUPTED
			// entry, its text is thrown as a new ActionException.
			handleSkipOrInterrupt(actionContext);
		}
		return;
	}

	private void handleSkipOrInterrupt(ActionContext actionContext) throws ActionException {
		Object interupted = getActionInterupted(actionContext);
		if (interupted != null) {
			throw new ActionException(interupted.toString());
		}
	}

	/**
	 * Chooses what to log in this priority order: server exception, then security exception, then
	 * an action exception already in the context. Only when none is present is the root-cause
	 * message wrapped and stored under ACTION_EXCEPTION. Example: an action that stored a
	 * SECURITY_EXCEPTION and then threw gets that exception logged, and nothing new is stored.
	 */
	private void handleException(ActionContext actionContext, Exception e) throws ActionException {
		ActionException actionException = null;
		ActionException serverException = getServerException(actionContext);
		if (serverException != null) {
			actionException = serverException;
		}
		ActionException securityException = getSecurityException(actionContext);
		if (actionException == null && securityException != null) {
			actionException = securityException;
		}
		ActionException enforcementException = getActionException(actionContext);
		if (actionException == null && enforcementException != null) {
			actionException = enforcementException;
		}

		if (actionException == null) {
			actionException = new ActionException(ExceptionUtil.getCause(e).getLocalizedMessage(), e);
			actionContext.addObject(ActionConstants.ACTION_EXCEPTION, actionException);
			log.error("Failed to execute action.", e);
		}
		else {
			log.error("Failed to execute action.", actionException);
		}
	}

	/**
	 * These getters cast whatever is under their key, so any other type stored there raises
	 * ClassCastException.
	 */
	public ActionException getSecurityException(ActionContext actionContext) {
		return (ActionException) actionContext.getObject(ActionConstants.SECURITY_EXCEPTION);
	}

	public ActionException getServerException(ActionContext actionContext) {
		return (ActionException) actionContext.getObject(ActionConstants.SERVER_EXCEPTION);
	}

	public ActionException getActionException(ActionContext actionContext) {
		return (ActionException) actionContext.getObject(ActionConstants.ACTION_EXCEPTION);
	}

	public ActionException getActionInterupted(ActionContext actionContext) {
		return (ActionException) actionContext.getObject(ActionConstants.ACTION_INTERRUPTED);
	}

	/**
	 * Subclass hooks: the QName and builder feed initialize, and newActionInstance feeds
	 * createAction.
	 */
	public abstract QName getActionQName();

	public abstract AssertionBuilder<OMElement> getAssertionBuilder();

	public abstract Action newActionInstance();

	public ISharedResourceManager getSharedResourceManager() {
		return sharedResourceManager;
	}

	public void setSharedResourceManager(ISharedResourceManager srm) {
		this.sharedResourceManager = srm;
	}

	@Override
	public Object getSharedResource(String name) {
		// Falls back to the process-wide singleton when nothing was injected; once set, the field
		// keeps that instance for later calls.
		if(sharedResourceManager == null) {
			sharedResourceManager = SharedResourceManager.getInstance();
		}
		return sharedResourceManager.getSharedResource(name);
	}

	@Override
	public Object getSharedResource(String policySetId, String propertyName) {
		if(sharedResourceManager == null) {
			sharedResourceManager = SharedResourceManager.getInstance();
		}
		return sharedResourceManager.getSharedResource(policySetId, propertyName);
	}

	/**
	 * The type is ignored; the lookup uses the name alone.
	 */
	public Object getSharedResource(Class<?> type, String name) {
		return getSharedResource(name);
	}

	@Override
	public void setSharedResource(String resourceName, Object resource) {
		if(sharedResourceManager == null) {
			sharedResourceManager = SharedResourceManager.getInstance();
		}
		sharedResourceManager.setSharedResource(resourceName, resource);
	}

	@Override
	public void setSharedResourceDependency(String policySetId, String propertyName, String resourceName) {
		if(sharedResourceManager == null) {
			sharedResourceManager = SharedResourceManager.getInstance();
		}
		sharedResourceManager.setSharedResourceDependency(policySetId, propertyName, resourceName);
	}

	public ActionManager getActionConfigurationProcessor() {
		return this;
	}

	/**
	 * Requires a PolicyReader to be set; the parsed policy is then converted by the overload
	 * below.
	 */
	public ActionConfiguration buildSecurityActionConfiguration(String policyFile)
			throws RuntimeException, IOException, ActionException {
		PolicyReader policyReader = getPolicyReader();
		Policy policy = policyReader.readPolicy(policyFile);
		return buildSecurityActionConfiguration(policy);
	}

	protected ActionConfiguration buildSecurityActionConfiguration(Policy policy) throws ActionException {
		String actionId = policy.getId();
		// A policy without an id is given the current time in milliseconds as its id, so two such
		// policies built in the same millisecond share an id.
		if (actionId == null) {
			actionId = new StringBuilder().append(System.currentTimeMillis()).toString();
		}

		SecurityActionConfiguration actionConfiguration = new SecurityActionConfiguration(actionId);
		try {
			actionConfiguration.setPolicy(policy);
			// A serialization failure is printed and swallowed, which leaves the policy XML unset
			// while the configuration is still returned.
			try {
				actionConfiguration.setPolicyXML(policyWriter.toString(policy));
			}
			catch (Exception e) {
				e.printStackTrace();
			}

			if (log.isDebugEnabled()) {
				log.debug(new StringBuilder("Policy: ").append(actionConfiguration.getPolicyXML()).toString());
			}
			return actionConfiguration;
		}
		catch (Exception e) {
			throw new ActionException("Failed to build action configuration", e);
		}
	}

	public PolicyReader getPolicyReader() {
		return policyReader;
	}

	public void setPolicyReader(PolicyReader policyReader) {
		this.policyReader = policyReader;
	}

	public PolicyWriter getPolicyWriter() {
		return policyWriter;
	}

	public void setPolicyWriter(PolicyWriter policyWriter) {
		this.policyWriter = policyWriter;
	}

	public PolicyBuilder getPolicyBuilder() {
		return policyBuilder;
	}

	public void setPolicyBuilder(PolicyBuilder policyBuilder) {
		this.policyBuilder = policyBuilder;
	}
}
