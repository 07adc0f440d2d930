/*
 * Narrows the authentication manager base so that its assertion builder is typed to Axiom
 * OMElement.
 */
package com.tibco.governance.pa.action.authentication;

import com.tibco.governance.pa.action.api.AbstractActionManager;

import org.apache.axiom.om.OMElement;
import org.apache.neethi.builders.AssertionBuilder;

public abstract class AuthenticationAbstractActionManager extends AbstractActionManager {
	public abstract AssertionBuilder<OMElement> getAssertionBuilder();
}
