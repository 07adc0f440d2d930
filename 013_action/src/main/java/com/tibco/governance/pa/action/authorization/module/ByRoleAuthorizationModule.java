/*
 * Authorizes requests by role from an authorization assertion. setAssertion turns the ByRole
 * configuration into permissionMap, with one entry per operation plus a default under "*", each
 * holding its rule's effect and condition. isAuthorized hands the request context and that map to
 * Kombine.isOperationAllowed and converts any denial into a security exception, which it stores in
 * the context and then throws. setAssertion must run first; until then the map is empty.
 */
package com.tibco.governance.pa.action.authorization.module;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.pa.action.authorization.assertion.AuthorizationAssertion;
import com.tibco.governance.pa.action.authorization.assertion.OperationAuthorizationInfo;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.tns.xsd.governance.policy.action.x2009.Authorization;
import com.tibco.tns.xsd.governance.policy.action.x2009.AuthorizationByRoleConfig;
import com.tibco.tns.xsd.governance.policy.action.x2009.AuthorizationComponentDefinition;
import com.tibco.tns.xsd.governance.policy.action.x2009.AuthorizationDocument;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.xmlbeans.XmlException;
import org.slf4j.Logger;
import org.w3c.dom.DOMException;

import x0PolicySchemaOs.oasisNamesTcXacml2.RuleType;

/**
 * The Class ByRoleAuthorizationModule.
 * 
 * 
 */
public class ByRoleAuthorizationModule implements AuthorizationModule {

	/**
	 * Keyed by operation name, or by "*" for the default rule; all entries from one rule share a
	 * single OperationAuthorizationInfo object.
	 */
	HashMap<String, OperationAuthorizationInfo> permissionMap = new HashMap<String, OperationAuthorizationInfo>();
	private static Logger log = LogHelper.getLogger("com.tibco.amx.governance.pa.action.authorization.module.ByRoleAuthorizationModule");

	/**
	 * Checks if is authorized.
	 * 
	 * @param aContext
	 *            the a context
	 * @return true, if is authorized
	 * @throws ActionException
	 *             the action exception
	 */
	@Override
	public boolean isAuthorized(ActionContext aContext) throws ActionException {

		boolean isOperationAllowed = false;
		try {
			isOperationAllowed = Kombine.isOperationAllowed(aContext,
					permissionMap);
			
			// A false result is turned into an ActionException so that denials and errors take the
			// same path below; the method therefore returns only true or throws.
			if (!isOperationAllowed) {
				ActionException ae = new ActionException("[Authorization.Role]: Authorization Failed");
				throw ae;
			}

			return isOperationAllowed;
		} catch (ActionException e) {

			com.tibco.governance.agent.action.security.SecurityException se = new com.tibco.governance.agent.action.security.SecurityException("[Authorization.Role]: Authorization Failed", e);

            // The wrapping security exception is stored in the action context under
            // SECURITY_EXCEPTION before it is thrown, so later readers of the context can retrieve
            // it.
            aContext.addObject(ActionConstants.SECURITY_EXCEPTION, se);
            
            log.error("[Authorization.Role]:", se);

			if (log.isDebugEnabled()) {
				log.debug("[Authorization.Role]: isAuthorized="
						+ isOperationAllowed);
				log.error("[Authorization.Role]: Inner Action Exception", e);
			}

			throw se;
		}
	}

	/**
	 * Sets the assertion.
	 * 
	 * @param authorizationAssertion
	 *            the new assertion
	 * @throws ActionException
	 *             the action exception
	 */
	@Override
	public void setAssertion(AuthorizationAssertion authorizationAssertion)
			throws ActionException {

		try {

			// Any exception from processing, including a NullPointerException when the ByRole or
			// Default element is absent, is logged and rethrown as an ActionException.
			processAssertion(authorizationAssertion);

		} catch (Exception e) {
			log.error("[Authorization.Role]: setAssertion Failed", e);
			throw new ActionException("[Authorization.Role]: setAssertion Failed", e);
		}
	}

	/**
	 * Process assertion.
	 * 
	 * @param authorizationAssertion
	 *            the assertion
	 * @throws XmlException
	 */
	private void processAssertion(AuthorizationAssertion authorizationAssertion)
			throws XmlException {

		
			if (log.isDebugEnabled()) {
				log.debug("[Authorization.Role]: processing Authorization by Role Assertion");
			}
			
			AuthorizationDocument authorizationDocument = authorizationAssertion.getAuthorizationDocument();
			Authorization authorization = authorizationDocument.getAuthorization();
			AuthorizationByRoleConfig authorizationByRoleConfig = authorization.getByRole();
			
			AuthorizationComponentDefinition defaultAuthorizationComponentDefinition = authorizationByRoleConfig.getDefault();
			RuleType ruleForDefaultConfig = defaultAuthorizationComponentDefinition.getRule();

			// The default rule is processed before the operation rules, so its "*" entry is
			// written first; an operation literally named "*" would replace it.
			processRuleNode(ruleForDefaultConfig, true);
			
			AuthorizationComponentDefinition[] operationsAuthorizationComponentDefArray = authorizationByRoleConfig.getOperationArray();
			// iterate over each operation
			for(int i=0; i<operationsAuthorizationComponentDefArray.length; i++){
				AuthorizationComponentDefinition operationConfig = operationsAuthorizationComponentDefArray[i];
				RuleType ruleForOperationConfig = operationConfig.getRule();

				// Rules are applied in document order; if two rules list the same operation, the
				// later rule's entry replaces the earlier one.
				processRuleNode(ruleForOperationConfig, false);

			}

	}

	/**
	 * Process the Rule.
	 * 
	 * @param operationRuleNode
	 *            the operation rule node
	 * @param isDefault
	 *            whether the rule is the default configuration
	 * @throws XmlException
	 *             the xml exception
	 */
	private void processRuleNode(RuleType operationRuleNode, boolean isDefault) throws XmlException {
		RuleObject ruleInstance = new RuleObject();

		try {
			
			// The rule's effect, target and condition are read from ruleInstance only after
			// getInstance has been called with the rule.
			ruleInstance.getInstance(operationRuleNode);
			
			if (ruleInstance != null) {
				boolean effect = ruleInstance.getEffect();
				TargetObject target = ruleInstance.getTarget();
				ConditionObject conditionObject = ruleInstance.getCondition();

				OperationAuthorizationInfo operationAuthorizationInfo = new OperationAuthorizationInfo();
				operationAuthorizationInfo
						.setConditionObject(conditionObject);
				operationAuthorizationInfo.setRuleEffect(effect);

				if (!isDefault) {
					// Only the target's operation list is used for operation rules; the default
					// rule's target is ignored.
					ArrayList<String> operationList = target.getOperationList();
					for (String operation : operationList) {

						if(log.isDebugEnabled()) {
							log.debug("[Authorization.Role]: Adding Operation configuration for Operation " + operation);
						}
						
						permissionMap.put(operation, operationAuthorizationInfo);
						
						if(log.isDebugEnabled()) {
							log.debug("[Authorization.Role]: Adding Operation configuration for Operation " + operation + ": Success");
						}

						 
					}
					
				}else{
					if(log.isDebugEnabled()) {
						log.debug("[Authorization.Role]: Adding Default configuration");
					}
					
					permissionMap.put("*", operationAuthorizationInfo);
					
					if(log.isDebugEnabled()) {
						log.debug("[Authorization.Role]: Adding Default configuration : Success");
					}


					
				}
					
					
				}
			
		} catch (DOMException e) {
			log.error(e.getMessage(), e);
			
			throw e;
		} catch (XmlException e) {
			log.error(e.getMessage(), e);
			throw e;
		} catch (ActionException ae){
			log.error(ae.getMessage(), ae);
		}
	}
}
