/*
 * Contract for a module that is first given a policy assertion and then checks the security header
 * of a message.
 */
package com.tibco.governance.pa.action.wss.module;

import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;

import org.apache.neethi.Assertion;

public interface WssProcessorModule {
    public void setAssertion(Assertion assertion);
    public boolean processSecurityHeader(ActionContext actionContext) throws ActionException;
}
