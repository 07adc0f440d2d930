/*
 * Contract for a pluggable authorization check: setAssertion configures a module from a parsed
 * authorization assertion, then isAuthorized decides, for one request's action context, whether it
 * is allowed.
 */
package com.tibco.governance.pa.action.authorization.module;

import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.pa.action.authorization.assertion.AuthorizationAssertion;

public interface AuthorizationModule {

    public boolean isAuthorized(ActionContext aContext) throws com.tibco.governance.agent.action.security.SecurityException, ActionException;
    
    public void setAssertion(AuthorizationAssertion Assertion) throws ActionException;
}
