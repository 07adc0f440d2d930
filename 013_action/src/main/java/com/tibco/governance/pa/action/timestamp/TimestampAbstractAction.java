/*
 * Template for a policy action that adds a timestamp to outgoing messages. initialize or update
 * reads the policy from the ActionConfiguration, keeps the assertion that the subclass recognizes
 * through isActionAssertion, and asks the subclass for a TimestampModule through
 * setupTimestampModule. execute later passes that module to performAction. The assertion and
 * module live in fields, so execute can only succeed after a configuration call has found a
 * matching assertion and built the module.
 */
package com.tibco.governance.pa.action.timestamp;

import com.tibco.governance.agent.action.ActionConfiguration;
import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.pa.action.authentication.AbstractAction;
import com.tibco.governance.pa.action.timestamp.module.TimestampModule;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.governance.pa.action.util.LogUtil;

import java.io.ByteArrayInputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.neethi.Assertion;
import org.apache.neethi.Policy;
import org.slf4j.Logger;

public abstract class TimestampAbstractAction extends AbstractAction {
    private static Logger log=LogHelper.getLogger("com.tibco.amx.governance.pa.action.timestamp.TimestampAbstractAction");
	private ActionConfiguration configuration;
	/**
	 * Protected so that subclasses can read assertion settings while performing the action; it is
	 * set only when a matching assertion is found.
	 */
	protected Assertion assertion;
	/**
	 * Stays null until setupTimestampModule succeeds for a matching assertion; execute rejects a
	 * null module.
	 */
	private TimestampModule TimestampModule;


    /**
     * A SecurityException from configuration is logged and wrapped in ActionException; an
     * ActionException passes through unchanged.
     */
    public void initialize(ActionConfiguration configuration) throws ActionException {
        if(log.isDebugEnabled()){
            log.debug(new StringBuilder().append("initialize(").append(configuration).append(")").toString());
        }
        try {
			setConfiguration(configuration);
		} catch (com.tibco.governance.agent.action.security.SecurityException e) {
			if(log.isErrorEnabled())log.error(" Failed to initialize(ActionConfiguration configuration)). ", e);
			throw new ActionException(e);
		}
    }

    public void execute(ActionContext actionContext) throws ActionException {
        if(log.isDebugEnabled()){
            log.debug(new StringBuilder().append("execute(").append(actionContext).append(")").toString());
        }
        boolean isTimestamped=false;
        try {
            String phase = actionContext.getProperty(ActionConstants.ENFORCEMENT_PHASE);
        	// Only the serviceOutFlow and referenceOutFlow phases add a timestamp. For any other
        	// phase, or a missing one, the action logs a warning and returns without error, before
        	// the module is checked.
        	if(phase == null || (!phase.equals("serviceOutFlow") && !phase.equals("referenceOutFlow"))){ //only does output
        		if(log.isWarnEnabled()) log.warn(new StringBuilder().append("Timestamp Action is bypassed in phase : ").append(phase).toString());
        		return;
        	}
            if(TimestampModule == null){
            	throw new ActionException("Failed to map credential. Credential mapping module is not available.");
            }
            
            isTimestamped=performAction(actionContext, TimestampModule);
           
        }catch (Exception e) {
            Map messageProperties = (Map)actionContext.getObject(ActionConstants.MESSAGE_PROPERTIES);
            LogUtil.logAction(actionContext, false);
            if(log.isErrorEnabled())log.error("Failed to add Timestamp.",e);
            if(e instanceof ActionException){
                throw (ActionException)e;
            }
            throw new ActionException("Failed to add Timestamp.", e);
        }finally{
            // isTimestamped stays false on a bypass or a failure, so the message then reads
            // "Timestamp is not added."
            if(log.isDebugEnabled()) log.debug (new StringBuilder().append("Timestamp is ").append(isTimestamped?"":"not ").append("added.").toString());
        }
    }


    private void setConfiguration(ActionConfiguration configuration) throws com.tibco.governance.agent.action.security.SecurityException, ActionException {
        if(log.isDebugEnabled()){
            log.debug(new StringBuilder().append("setConfiguration(").append(configuration).append(")").toString());
        }
    	this.configuration=configuration;
        // A Policy object in the configuration is preferred. The policy XML is parsed only when no
        // Policy object is present, and missing or unparseable XML fails with ActionException.
        Policy policy = this.configuration.getPolicy();
        if (policy == null) {
            String policyXML = this.configuration.getPolicyXML();
            if (policyXML == null) throw new ActionException("Policy is not set.");

            try{
                if (log.isDebugEnabled()) {
                    log.debug("Building policy from: \n" + policyXML);
                }
                ByteArrayInputStream bios = new ByteArrayInputStream(policyXML.getBytes());
                policy = readPolicy(bios);
                bios.close();
            }catch(Throwable e){
                if(log.isErrorEnabled()) log.error("Cannot create policy from XML.",e);
                throw new ActionException("Cannot create policy from XML.", e);
            }
            if (policy == null) {
                throw new ActionException("No policy found in action configuration.");
            }
        }

        // Only the first policy alternative is scanned, and the first assertion in it that
        // isActionAssertion accepts is kept.
        Iterator alternatives = policy.getAlternatives();
        if (alternatives.hasNext()){
            List alternative = (List)alternatives.next();
            for(Iterator iterator=alternative.iterator();iterator.hasNext();){
                Assertion assertion=(Assertion)iterator.next();
                if(isActionAssertion(assertion)){
                    if (TimestampAbstractAction.log.isDebugEnabled()) {
                        TimestampAbstractAction.log.debug("Timestamp assertion=" + assertion);
                    }
                    this.assertion = assertion;
                    break;
                }
            }
        }
        if(this.assertion != null){
            // A failure to build the module is only logged, so configuration still succeeds and
            // the problem shows up when execute finds no module.
            try {
                TimestampModule = setupTimestampModule(this.assertion);
            } catch (Throwable e) {
                if(log.isErrorEnabled()) log.error(e.getLocalizedMessage(), e);
            }
        }
    }

    protected abstract boolean isActionAssertion(Assertion assertion);

    protected abstract  TimestampModule setupTimestampModule(Assertion assertion) throws com.tibco.governance.agent.action.security.SecurityException;

    protected abstract boolean performAction(ActionContext actionContext,TimestampModule TimestampModule) throws Exception ;


    public void destroy()
    {
    }


    /**
     * On any failure, the previous configuration and assertion are put back before the error is
     * rethrown as ActionException.
     */
    public void update(ActionConfiguration configuration) throws ActionException {
        if(log.isDebugEnabled()){
            log.debug(new StringBuilder().append("update(").append(configuration).append(")").toString());
        }
        Assertion origAssertion = this.assertion;
        ActionConfiguration origConfig = this.configuration;
        try {
            setConfiguration(configuration);
        }
		 catch (Throwable t) {
            this.configuration = origConfig;
            this.assertion = origAssertion;
            if(log.isErrorEnabled())log.error(" Failed to update(ActionConfiguration configuration)). ", t);
            throw new ActionException("Failed to update Timestamp action configuration", t);
        }
    }
}
