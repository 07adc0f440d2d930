package com.tibco.governance.pa.action.authorization.module;

import com.tibco.governance.agent.action.ActionException;

import org.apache.xmlbeans.XmlException;
import org.w3c.dom.DOMException;

import x0PolicySchemaOs.oasisNamesTcXacml2.RuleType;

/**
 * Holds one XACML rule: its id, its effect, its description, its condition and an optional target.
 */
public class RuleObject {

    /**
     * Member variables
     */
    private String         _ruleId      = null;

    /**
     * True means the rule permits and false means it denies; it defaults to deny until populated.
     */
    private boolean        _effect      = false;

    private String         _description = null;

    private ConditionObject _condition   = null;

    private TargetObject    _target      = null;

    public RuleObject() {

    }

    /**
     * Populate this RuleObject from the given XACML rule
     *
     * @param operationRuleNode
     *            the rule to read
     * @throws ActionException
     * @throws XmlException
     * @throws DOMException
     */
    public RuleObject getInstance(RuleType operationRuleNode) throws DOMException,
    XmlException, ActionException {

        setRuleId(operationRuleNode.getRuleId());
        // The effect is true only when the enum's integer value is 1.
        setEffect(operationRuleNode.getEffect().intValue() == 1);
        setDescription(operationRuleNode.getDescription());

        // Without a Condition the field stays null, which Kombine counts as satisfied.
        if (operationRuleNode.getCondition() != null) {
            setCondition(new ConditionObject(operationRuleNode.getCondition()));
        }

        // The target is optional, and without one the target field stays null.
        if (operationRuleNode.getTarget() != null) {
            setTarget(new TargetObject(operationRuleNode.getTarget()));
        }

        return this;
    }

    /**
     * @param description
     *            the description to set
     */
    public void setDescription(String description) {
        this._description = description;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return _description;
    }

    /**
     * @param ruleId
     *            the ruleId to set
     */
    public void setRuleId(String ruleId) {
        this._ruleId = ruleId;
    }

    /**
     * @return the ruleId
     */
    public String getRuleId() {
        return _ruleId;
    }

    /**
     * @param condition
     *            the condition to set
     */
    public void setCondition(ConditionObject condition) {
        this._condition = condition;
    }

    /**
     * @return the condition
     */
    public ConditionObject getCondition() {
        return _condition;
    }

    /**
     * @param target
     *            the target to set
     */
    public void setTarget(TargetObject target) {
        this._target = target;
    }

    /**
     * @return the target
     */
    public TargetObject getTarget() {
        return _target;
    }

    /**
     * @param effect
     *            the effect to set
     */
    public void setEffect(boolean effect) {
        this._effect = effect;
    }

    /**
     * @return the effect
     */
    public boolean getEffect() {
        return _effect;
    }
}
