/*
 * Holds one parsed XACML condition for role-based authorization. The constructor reads the
 * condition's Apply element and maps its function id to one of three constants. For "is-in", it
 * also collects role names from the attribute value and request context paths from an attribute
 * selector. The getters expose the function id, the role list and the path list to the code that
 * evaluates the condition.
 */
package com.tibco.governance.pa.action.authorization.module;

import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.pa.action.util.HelperMethods;
import com.tibco.governance.pa.action.util.LogHelper;

import java.util.ArrayList;

import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.slf4j.Logger;
import org.w3c.dom.Node;

import x0PolicySchemaOs.oasisNamesTcXacml2.ApplyType;
import x0PolicySchemaOs.oasisNamesTcXacml2.AttributeSelectorDocument;
import x0PolicySchemaOs.oasisNamesTcXacml2.AttributeSelectorType;
import x0PolicySchemaOs.oasisNamesTcXacml2.AttributeValueType;
import x0PolicySchemaOs.oasisNamesTcXacml2.ConditionType;

/**
 * This is a Condition Object that stores all the conditions defined in an operation policy.
 * 
 *
 */
public class ConditionObject {
	
	/**
	 * getFunctionKey also returns this value for unknown function ids, which the constructor rejects.
	 */
	public static final int FUNCTIONID_ALWAYS_TRUE = 0;
	public static final int FUNCTIONID_IS_IN = 1;
	public static final int FUNCTIONID_IS_AUTHENTICATED = 2;
	
	/**
	 * Roles configured for the condition
	 */
    private ArrayList<String> rolesForCondition = new ArrayList<String>();
    
    private int _functionId;
    
    private ArrayList<String> requestedXPaths = new ArrayList<String>();

	private static Logger log = LogHelper.getLogger("com.tibco.amx.governance.pa.action.authorization.module.ConditionObject");
    
	/**
	 * Throws ActionException for an unsupported function id, or for an is-in attribute value that
	 * has no content.
	 */
	public ConditionObject(ConditionType conditionType) throws XmlException, ActionException {
		
		ApplyType expression = conditionType.getApply();
		
            // The instanceof test is false only when getApply returns null; the condition then
            // keeps function id 0, FUNCTIONID_ALWAYS_TRUE, with empty role and path lists.
            if( expression instanceof ApplyType ){
            	ApplyType apply = expression;
            	
            	String applyFunctionId = apply.getFunctionId();
            	
                setFunctionId(getFunctionKey(applyFunctionId));
                
                // getFunctionKey maps unknown ids to FUNCTIONID_ALWAYS_TRUE, so this test
                // separates them from a real always-true: an id of "permit" maps to 0, is not
                // always-true, and is rejected.
                if (getFunctionId() == FUNCTIONID_ALWAYS_TRUE && !applyFunctionId.equalsIgnoreCase("always-true")) {
                	log.warn("[Authorization.Role]: Unsupported Function ID: " + applyFunctionId);
                	throw new ActionException("[Authorization.Role]: Unsupported Function ID: " + applyFunctionId);
                }
                
                // This test is case-sensitive while getFunctionKey is not: "IS-IN" maps to
                // FUNCTIONID_IS_IN but collects no roles or paths.
                if (applyFunctionId.equals("is-in")) {

                	  XmlOptions xmlOptions = new XmlOptions();
                      xmlOptions.setLoadStripWhitespace();
                	
                	AttributeValueType attributeValue = apply.getAttributeValue();

                    
                    if(attributeValue != null){
                    	String attriValue = "";
                    	// Only the first child node's value is read; an element with no child,
                    	// such as an empty AttributeValue, is rejected.
                    	Node firstChild = attributeValue.getDomNode().getFirstChild();
                    	
                    	if (firstChild == null) {
                        	log.warn("[Authorization.Role]: No Roles configured for is-in Function ID");
                            throw new ActionException("[Authorization.Role]: No Roles configured for is-in Function ID");
                        }else{
                        	attriValue = firstChild.getNodeValue();	
                        }

                        // Empty text adds no roles. Text with commas is split by
                        // getCommaSeparatedList and each piece is trimmed; text without commas is
                        // added as one trimmed role, so " admin " becomes "admin".
                        if (!attriValue.equals("")) {
                        	if (attriValue.contains(",")) {
                                String[] commaSeparatedValues = HelperMethods.getCommaSeparatedList(attriValue);
                                for (int j = 0; j < commaSeparatedValues.length; j++){
	                                    this.getRolesForCondition().add(commaSeparatedValues[j].trim());
                                }
                            }else{
			                         this.getRolesForCondition().add(attriValue.trim());
			                     }
                        }
                    }
                        
                        // The selector is parsed again from its DOM node as an
                        // AttributeSelectorDocument with whitespace stripped, and its
                        // RequestContextPath is appended to requestedXPaths.
                        AttributeSelectorType attributeSelector = apply.getAttributeSelector();
                        
                        if(attributeSelector != null){
                        	AttributeSelectorDocument attributeSelectorDocument = AttributeSelectorDocument.Factory.parse(attributeSelector.getDomNode(),xmlOptions);
                        	this.getRequestedXPaths().add(attributeSelectorDocument.getAttributeSelector().getRequestContextPath());
                        }
						
                    }
            
            }
	}

    /**
     * A lookup method to determine the Function ID 
     * @param applyFunctionId is the function-id defined in the policy file 
     * @return Integer value for the function ID as static final value
     */
	private int getFunctionKey(String applyFunctionId) {

		// Matching ignores case; anything unrecognized returns FUNCTIONID_ALWAYS_TRUE, which the
		// constructor then rejects.
		if (applyFunctionId.equalsIgnoreCase("always-true"))
			return FUNCTIONID_ALWAYS_TRUE;
		else if (applyFunctionId.equalsIgnoreCase("is-in"))
			return FUNCTIONID_IS_IN;
		else if (applyFunctionId.equalsIgnoreCase("is-authenticated"))
			return FUNCTIONID_IS_AUTHENTICATED;
		else
			return FUNCTIONID_ALWAYS_TRUE;
	}

	/**
	 * Replaces the whole list; the getter returns the stored list itself, so callers that modify
	 * it change this condition.
	 */
	public void setRolesForCondition(ArrayList<String> attributeValues) {
		this.rolesForCondition = attributeValues;
	}
	
	public ArrayList<String> getRolesForCondition() {
		return this.rolesForCondition;
	}
	
	public void setFunctionId(int functionId) {
		this._functionId = functionId;
	}
	
	public int getFunctionId() {
		return this._functionId;
	}
	
	public void setRequestedXPaths(ArrayList<String> requestedXPaths) {
		this.requestedXPaths =requestedXPaths;
	}
	
	public ArrayList<String> getRequestedXPaths() {
		return this.requestedXPaths;
	}

}
