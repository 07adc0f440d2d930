package com.tibco.governance.pa.action.authorization.assertion;

import com.tibco.governance.pa.action.authorization.module.ConditionObject;

/**
 * Settings for one rule: the condition that must hold and the rule's effect flag. One instance may
 * serve several operation names.
 */
public class OperationAuthorizationInfo {
	
	private ConditionObject _conditionObject;

	/**
	 * Rule Effect
	 */
	private boolean _ruleEffect;
	

	/**
	 * set the instance of ConditionObject
	 * 
	 * @param conditionObject
	 */
	public void setConditionObject(ConditionObject conditionObject) {
		this._conditionObject = conditionObject;

	}

	/**
	 * gets the instance of ConditionObject
	 * 
	 * @return the ConditionObject
	 */
	public ConditionObject getConditionObject() {
		return this._conditionObject;
	}
	
	/**
	 * set rule effect
	 * @param ruleEffect
	 */
	public void setRuleEffect(boolean ruleEffect){
		this._ruleEffect = ruleEffect;
	}
	
	/**
	 * gets the rule effect
	 * @return
	 */
	public boolean getRuleEffect(){
		return this._ruleEffect;
	}

}
