/*
 * Routes policy decisions from enforcement points to a PdpProcessor chosen by key. Bound
 * HttpPdpToPepProvider and SoapPdpToPepProvider services are stored under "http" and "pipeline",
 * and a background PdpResetThread builds a "default" processor from the CONFIG_HOME directory. The
 * bw.governance.enabled value gates every lookup. Both activate and each MBean invoke start a
 * reset thread, which also registers this provider as the "PDP Manager" MBean; deactivate drops
 * the default processor and unregisters the MBean.
 */
package com.tibco.governance.security.pdp;

import com.tibco.governance.agent.PDPToPEPInterface;
import com.tibco.governance.agent.action.Action;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.pa.action.runtime.PolicyProperties;
import com.tibco.governance.pa.action.util.ExceptionUtil;
import com.tibco.governance.policy.spi.DecisionService;
import com.tibco.governance.policy.spi.EnforcementContext;
import com.tibco.governance.security.mbean.PdpMBeanFactory;
import com.tibco.governance.security.mbean.PdpMBeanHandler;
import com.tibco.governance.security.mbean.PdpMBeanWrapper;
import com.tibco.governance.security.pep.PepActionContext;
import com.tibco.governance.security.pep.ResourcesMessageBundle;
import com.tibco.neo.localized.LocalizedMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.management.MBeanException;
import javax.management.ReflectionException;

import org.osgi.framework.BundleContext;
import org.osgi.framework.FrameworkUtil;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DecisionServiceProvider is an OSGI component class which handles communications between PEP and PDP.
 * Requests are dispatched to the PDP processor registered for the transport of the enforcement context.
 *
 */
public class DecisionServiceProvider implements DecisionService, PdpMBeanHandler
{
	private final Logger logger = LoggerFactory.getLogger(DecisionServiceProvider.class); 
	
	/** BW Governance Security Agent enablement setting **/
	private static final String SYSTEM_PROPERTY_GOVERNANCE_AGENT_ENABLED = "bw.governance.enabled";
	/**
	 * Starts from the system property but is replaced by the bundle property in activate; compared
	 * case-insensitively against "false" and "local".
	 */
	private String runtimeState = System.getProperty(SYSTEM_PROPERTY_GOVERNANCE_AGENT_ENABLED, "false");
	/**
	 * Directory handed to PolicyProperties as CONFIG_HOME; while it is null the reset thread
	 * builds nothing.
	 */
	private String runtimeHome = System.getProperty("CONFIG_HOME", null);
	private PolicyProperties policyProperties;
	private PdpMBeanWrapper pdpMBean;
	/**
	 * Keys are "http", "pipeline" and "default"; a transport with no entry gets no processor
	 * unless runtimeState is "local".
	 */
	private HashMap<String,PdpProcessor> pdpProcessors = new HashMap<String,PdpProcessor>();
	/**
	 * One shared list, returned whenever no ready processor matches the context.
	 */
	private List<Action> emptyActionList=new ArrayList<Action>();
	
	/**
	 * Configures the DecisionServiceProvider MBean so that it can be reset at runtime.
	 */
	private void configureMBean() {
		
		try {
			// Skips registration when an MBean is already held, so repeated resets register it
			// only once per activation.
			if (this.pdpMBean != null) {
				return;
			}
			PdpMBeanFactory mbeanFactory = PdpMBeanFactory.getInstance(null);
			this.pdpMBean = new PdpMBeanWrapper("PDP Manager", this);
			mbeanFactory.registerMBean(this.pdpMBean, "PDP Manager");
		} catch (Exception e) {
			// Failures are printed rather than thrown, so the reset thread still stores its new
			// default processor.
			e.printStackTrace();
		}
	}
	
	protected void activate() 
	{
		logger.debug(getClass().getSimpleName() + " activated");
		BundleContext bundleContext = FrameworkUtil.getBundle(getClass()).getBundleContext();
		// The bundle property replaces the system-property value read at construction; an unset or
		// blank value becomes "false".
		runtimeState = bundleContext.getProperty(SYSTEM_PROPERTY_GOVERNANCE_AGENT_ENABLED);
		if((runtimeState == null) || (runtimeState.trim().length()==0)) {
			runtimeState="false";
		}
		runtimeHome=bundleContext.getProperty("CONFIG_HOME");
		logger.debug("DecisionServiceProvider activated: " + runtimeState);
		if (runtimeHome!=null) {
			logger.debug("DecisionServiceProvider configuration home: " + runtimeHome);
		}
		
		// Initialization runs off the activation thread; if CONFIG_HOME is unset the thread
		// returns at once and no default processor exists.
		PdpResetThread resetThread = new PdpResetThread();
		resetThread.start();
	}
	
	protected void deactivate() 
	{
		// Setting "false" makes getPDP return null, so the http and pipeline processors that stay
		// bound are no longer used.
		runtimeState="false";
		runtimeHome=null;
		pdpProcessors.remove("default");
		// The MBean is registered again by the next activation's reset thread.
		if (this.pdpMBean != null) {
			try {
				PdpMBeanFactory mbeanFactory = PdpMBeanFactory.getInstance(null);
				mbeanFactory.unregisterMBean(mbeanFactory.getObjectName("PDP Manager"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			this.pdpMBean = null;
		}
		logger.debug(getClass().getSimpleName() + " deactivated");
	}
	
	public synchronized void bindPdpToPepInterface(PDPToPEPInterface service) 
	{
		if(logger.isDebugEnabled())
		{
			LocalizedMessage message = new LocalizedMessage(ResourcesMessageBundle.DEBUG_BIND_HTTP_CLIENT, new Object[]{ service.getClass().getSimpleName(), "DecisionServiceProvider" });			
			logger.debug("{}", message);			
		}
		// Only these two provider classes are stored; any other service is ignored, and a second
		// binding of the same class replaces the first.
		if (service instanceof HttpPdpToPepProvider) {
			pdpProcessors.put("http", (PdpProcessor)service);
		} else if (service instanceof SoapPdpToPepProvider) {
			pdpProcessors.put("pipeline", (PdpProcessor)service);
		}		
	}

	public synchronized void unbindPdpToPepInterface(PDPToPEPInterface service) 
	{
		if(logger.isDebugEnabled()) 
		{
			LocalizedMessage message = new LocalizedMessage(ResourcesMessageBundle.DEBUG_UNBIND_HTTP_CLIENT, new Object[]{ service.getClass().getSimpleName(),  "DecisionServiceProvider" });
			logger.debug("{}", message);			
		}
		// Removal is by key, so it removes whatever processor currently sits under "http" or
		// "pipeline".
		if (service instanceof HttpPdpToPepProvider) {
			pdpProcessors.remove("http");
		} else if (service instanceof SoapPdpToPepProvider) {
			pdpProcessors.remove("pipeline");
		}
	}
	
	public synchronized void bindHttpPdpToPepInterface(PDPToPEPInterface service) 
	{
		bindPdpToPepInterface(service);
	}

	public synchronized void unbindHttpPdpToPepInterface(PDPToPEPInterface service) 
	{
		unbindPdpToPepInterface(service);
	}

	public synchronized void bindSoapPdpToPepInterface(PDPToPEPInterface service) 
	{
		bindPdpToPepInterface(service);
	}

	public synchronized void unbindSoapPdpToPepInterface(PDPToPEPInterface service) 
	{
		unbindPdpToPepInterface(service);
	}


	@Override
	public boolean isEnforcementPointActive(EnforcementContext enforcementContext)
	{
		// Example: runtimeState "true" with only an http processor bound and a context whose
		// transport is "JMS" finds no "jms" entry, so the result is false; under "local" the
		// default processor would be tried.
		if (("false".equalsIgnoreCase(runtimeState)) || (pdpProcessors.size()==0))
		{
			return false;
		}		
		PdpProcessor pdp=getPDP(enforcementContext);
		if ((pdp==null) || !pdp.isReady())
		{
			return false;			
		}
		else
		{
			return pdp.isEnforcementPointActive(enforcementContext);
		}
	}
	
	@Override
	public List<Action> getActionsToExecute(EnforcementContext enforcementContext) throws ActionException
	{
		
		PdpProcessor pdp=getPDP(enforcementContext);
		if ((pdp==null) || !pdp.isReady())
		{
			// A missing or unready processor raises nothing; callers just get no actions.
			return emptyActionList;			
		}
		else
		{
			return pdp.getActionsToExecute(enforcementContext);
		}	
	}
	
	@Override
	public boolean enforcePolicies(ActionContext actionContext) throws ActionException
	{
		try 
		{
			// Here the key is the local part of the enforcement host name, used as is, without the
			// lower-casing applied to context transports.
			String protocol = actionContext.getPolicyEnforcementHost().getLocalPart();
			PdpProcessor pdp=getPDP(protocol);
			if ((pdp==null) || !pdp.isReady())
			{
				return false;			
			}
			else
			{
				return pdp.enforcePolicies((PepActionContext)actionContext);
			}
		}
		catch(ActionException ex)
		{
			// ActionException passes through unchanged; any other throwable, including a failed
			// cast to PepActionContext, is wrapped with the message of the cause found by
			// ExceptionUtil.getCause.
			throw ex;
		}
		catch(Throwable t)
		{
			throw new ActionException(ExceptionUtil.getCause(t).getLocalizedMessage(), t);
		}
	}
	
	private PdpProcessor getPDP(EnforcementContext enforcementContext) {
		// The processors are kept under lower-case transports.
		String transport = enforcementContext.getTransport();
		return getPDP(transport == null ? null : transport.toLowerCase());		
	}
	
	
	private PdpProcessor getPDP(String protocol) {	
		if ("false".equalsIgnoreCase(runtimeState))
		{
			return null;
		}
		
		PdpProcessor pdpProcessor=pdpProcessors.get(protocol);
		if (pdpProcessor==null) {
			// If security agent is configured for local PDP, fall back to the default processor.
			if("local".equalsIgnoreCase(runtimeState)) {
				pdpProcessor=pdpProcessors.get("default");
			}			
		}
		return pdpProcessor;
	}
	
	/**
	 * Handles MBean invocations by reinitializing the decision service in a background thread.
	 * 
	 */
	@Override
	public Object invoke(String name, Object[] args, String[] sig)
		    throws MBeanException, ReflectionException {
		// The operation name and arguments are ignored: any MBean operation starts a fresh reset
		// and returns null before the reset finishes.
		PdpResetThread resetThread = new PdpResetThread();
		resetThread.start();
		return null;
	}
	 
	class PdpResetThread extends Thread {

		@Override
		public void run() {
			
			if (runtimeHome==null) {
				// The configuration directory has not been set, unable to initialize. 
				return;
			}
			ClassLoader threadClassLoader = Thread.currentThread().getContextClassLoader();
			// Initialization runs with this class's loader as the context loader; the finally
			// block restores the caller's loader even on failure.
			Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
			try {
				PdpProcessor pdpProcessor=new PdpProcessor();
				
				policyProperties=new PolicyProperties();
				Map<String,Object> configurationMap=new HashMap<String,Object>();
				configurationMap.put("CONFIG_HOME", runtimeHome);
				policyProperties.setup(configurationMap);
				pdpProcessor.initialize(policyProperties);				
				configureMBean();
				// The default entry is replaced only after initialize succeeds, so a failed reset
				// leaves the previous default processor in place, though policyProperties already
				// points to the new object.
				pdpProcessors.put("default",pdpProcessor);
			} catch (Throwable t) {
				logger.error("Failed to initialize DecisionServiceProvider.", t);
			} finally {
				Thread.currentThread().setContextClassLoader(threadClassLoader);
			}
		}
		
	}
}
