/*
 * Singleton manager that supplies the timestamp action's policy QName, a fresh TimestampBuilder
 * for parsing its assertion, and a new TimestampAction on each call.
 */
package com.tibco.governance.pa.action.timestamp;

import com.tibco.governance.agent.action.Action;
import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.api.AbstractActionManager;
import com.tibco.governance.pa.action.timestamp.assertion.TimestampBuilder;

import javax.xml.namespace.QName;

import org.apache.axiom.om.OMElement;
import org.apache.neethi.builders.AssertionBuilder;

public class TimestampActionManager extends AbstractActionManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null; the protected
     * constructor still lets subclasses make further instances.
     */
    private static TimestampActionManager instance = new TimestampActionManager();

    protected TimestampActionManager(){

    }

    public static TimestampActionManager getInstance()
    {
        return instance;
    }

    
    public QName getActionQName() {
        return ActionPolicyConstants.TIMESTAMP;
    }

    
    public AssertionBuilder<OMElement> getAssertionBuilder() {
        return new TimestampBuilder();
    }

    
    public Action newActionInstance() {
        return new TimestampAction();
    }

}
