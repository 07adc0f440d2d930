/*
 * Contract for a policy signing module: setAssertion supplies the configuring assertion, and
 * signDocument returns a signed Document produced from an action context.
 */
package com.tibco.governance.pa.action.confidentiality.module;

import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.SecurityException;

import org.apache.neethi.Assertion;
import org.w3c.dom.Document;

public interface SignatureModule {

	public void setAssertion(Assertion assertion);

	public Document signDocument(ActionContext actionContext) throws SecurityException,
	                                                                 ActionException;

}
