/*
 * Supplies the VerifySignature action to the policy framework. It reports the action's QName,
 * hands out a fresh VerifySignatureBuilder to parse the assertion, and creates a new
 * VerifySignatureAction on each request, while the manager itself is a single shared instance
 * created eagerly.
 */
package com.tibco.governance.pa.action.wss;

import com.tibco.governance.agent.action.Action;
import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.api.AbstractActionManager;
import com.tibco.governance.pa.action.wss.assertion.VerifySignatureBuilder;

import javax.xml.namespace.QName;

import org.apache.neethi.builders.AssertionBuilder;

public class VerifySignatureActionManager extends AbstractActionManager {

    /**
     * Created when the class loads; the protected constructor leaves further instances to
     * subclasses and same-package code.
     */
    private static VerifySignatureActionManager _singleton = new VerifySignatureActionManager();

    /**
     * constructor specified to prevent auto generation.
     */
    protected VerifySignatureActionManager() {
        return;
    }

    /**
     * @return singleton instance of VerifySignatureActionManager
     */
    public static VerifySignatureActionManager getInstance() {
        return _singleton;
    }

    /**
     * @see com.tibco.governance.pa.action.api.AbstractActionManager#getActionQName()
     */
    public QName getActionQName() {
        return ActionPolicyConstants.VERIFY_SIGNATURE;
    }

    /**
     * @see com.tibco.governance.pa.action.api.AbstractActionManager#getAssertionBuilder()
     */
    public AssertionBuilder getAssertionBuilder() {
        return new VerifySignatureBuilder();
    }

    /**
     * @see com.tibco.governance.pa.action.api.AbstractActionManager#newActionInstance()
     */
    public Action newActionInstance() {
        // Each call returns a separate action, so every instance holds its own parsed signature
        // settings.
        return new VerifySignatureAction();
    }

}
