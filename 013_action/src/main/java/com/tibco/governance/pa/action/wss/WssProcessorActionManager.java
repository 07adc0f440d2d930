package com.tibco.governance.pa.action.wss;

import com.tibco.governance.agent.action.Action;
import com.tibco.governance.agent.action.api.ActionPolicyConstants;
import com.tibco.governance.pa.action.api.AbstractActionManager;
import com.tibco.governance.pa.action.wss.assertion.WssProcessorBuilder;

import javax.xml.namespace.QName;

import org.apache.neethi.builders.AssertionBuilder;

/**
 * <p>
 * WssProcessorActionManager class provides the action QName, the AssertionBuilder and new action instances for the WSS processor action.
 * 
 */
public class WssProcessorActionManager extends AbstractActionManager   {
   
    /**
     * The single instance is created eagerly when the class loads.
     */
    private static WssProcessorActionManager instance = new WssProcessorActionManager();

    /*
     * Constructor
     */
    protected WssProcessorActionManager() {
        super();

    }

    /**
     * This method provides an instance of this class
     */
    public static WssProcessorActionManager getInstance() {
        return instance;
    }

    @Override
    public QName getActionQName() {

        return ActionPolicyConstants.WSS_PROCESSOR;
    }

    @Override
    public AssertionBuilder getAssertionBuilder() {

        // A new builder is created on every call.
        return new WssProcessorBuilder();
    }


    @Override
    public Action newActionInstance() {
        // Every call returns a fresh, unconfigured action that still needs initialize.
        return new WssProcessorAction();
    }

}
