/*
 * Supplies the VerifyTimestamp action to the policy framework. It reports the action's QName,
 * hands out a fresh VerifyTimestampBuilder to parse the assertion, and creates a new
 * VerifyTimestampAction on each request, while the manager itself is a single shared instance
 * created eagerly.
 */
package com.tibco.governance.pa.action.wss;

import com.tibco.governance.agent.action.Action;
import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.api.AbstractActionManager;
import com.tibco.governance.pa.action.wss.assertion.VerifyTimestampBuilder;

import javax.xml.namespace.QName;

import org.apache.neethi.builders.AssertionBuilder;

public class VerifyTimestampActionManager extends AbstractActionManager {

    /**
     * Created when the class loads; the protected constructor leaves further instances to
     * subclasses and same-package code.
     */
    private static VerifyTimestampActionManager _singleton = new VerifyTimestampActionManager();

    /**
     * constructor specified to prevent auto generation.
     */
    protected VerifyTimestampActionManager() {
        return;
    }

    /**
     * @return singleton instance of VerifyTimestampActionManager
     */
    public static VerifyTimestampActionManager getInstance() {
        return _singleton;
    }

    /**
     * @see com.tibco.governance.pa.action.api.AbstractActionManager#getActionQName()
     */
    public QName getActionQName() {
        return ActionPolicyConstants.VERIFY_TIMESTAMP;
    }

    /**
     * @see com.tibco.governance.pa.action.api.AbstractActionManager#getAssertionBuilder()
     */
    public AssertionBuilder getAssertionBuilder() {
        return new VerifyTimestampBuilder();
    }

    /**
     * @see com.tibco.governance.pa.action.api.AbstractActionManager#newActionInstance()
     */
    public Action newActionInstance() {
        // Each call returns a separate action, so every instance holds its own configuration and
        // assertion.
        return new VerifyTimestampAction();
    }

}
