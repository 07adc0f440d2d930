/*
 * Collects the operation names that an XACML Target lists under its Actions element. The
 * constructor walks every Action and every ActionMatch inside it, takes the text of the match's
 * attribute value, trims it and appends it. Names therefore keep document order and duplicates are
 * kept, and callers read the result through getOperationList.
 */
package com.tibco.governance.pa.action.authorization.module;

import java.util.ArrayList;

import org.apache.xmlbeans.XmlException;

import x0PolicySchemaOs.oasisNamesTcXacml2.ActionMatchType;
import x0PolicySchemaOs.oasisNamesTcXacml2.ActionType;
import x0PolicySchemaOs.oasisNamesTcXacml2.ActionsType;
import x0PolicySchemaOs.oasisNamesTcXacml2.AttributeSelectorType;
import x0PolicySchemaOs.oasisNamesTcXacml2.AttributeValueType;
import x0PolicySchemaOs.oasisNamesTcXacml2.TargetType;

public class TargetObject {

    private ArrayList<String> _operationList = new ArrayList<String>();

    public TargetObject() {
    }

    /**
     * Expects the target to carry an Actions element and each attribute value to have a text node
     * as its first child.
     */
    public TargetObject(TargetType target) throws XmlException {

        ActionsType actionsTypes = target.getActions();
        ActionType[] actionArray = actionsTypes.getActionArray();
        for (ActionType actionType : actionArray) {
            ActionMatchType[] actionMatchArray = actionType.getActionMatchArray();
            for (int i = 0; i < actionMatchArray.length; i++) {
                ActionMatchType actionMatchType = actionMatchArray[i];
                // The match id and the (optional) selector path are read, but neither result is
                // used.
                actionMatchType.getMatchId();

                AttributeValueType attributeValueType = actionMatchType.getAttributeValue();
                // Only the first child node is read, so a value split across several child nodes
                // contributes just its first part.
                String operationName = attributeValueType.getDomNode().getFirstChild().getNodeValue();
                // Remove surrounding whitespace from the operation name
                operationName = operationName.trim();
                _operationList.add(operationName);

                AttributeSelectorType attributeSelectorType = actionMatchType.getAttributeSelector();
                if (attributeSelectorType != null) {
                    attributeSelectorType.getRequestContextPath();
                }
            }
        }
    }

    /**
     * @param operationList
     *            the operationList to set
     */
    public void setOperationList(ArrayList<String> operationList) {
        // Stores the given list itself, replacing the one built by the constructor.
        this._operationList = operationList;
    }

    /**
     * @return the operationList
     */
    public ArrayList<String> getOperationList() {
        return _operationList;
    }
}
