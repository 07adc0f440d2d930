package com.tibco.governance.agent.action.security;

import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;

import org.apache.neethi.Assertion;

/**
 * <p>
 * Module that processes the WSS security header of SOAP messages.
 * 
 * 
 */
public interface WssProcessorModule {
  /**
   * Returns the module's verdict on the security header; processing failures are raised as
   * ActionException.
   */
  public boolean processSecurityHeader(ActionContext result) throws ActionException;

  /**
   * Set the WS-SecurityPolicy assertion.
   * 
   * @param assertion WS-SecurityPolicy assertion object.
   */
  public void setAssertion(Assertion assertion);
}
