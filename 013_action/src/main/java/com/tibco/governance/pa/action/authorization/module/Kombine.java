/*
 * Decides whether the operation named in an action context is permitted by a map of per-operation
 * authorization entries. isOperationAllowed picks the entry for the exact operation name, else the
 * "*" entry, and lets processCondition evaluate that entry's condition. The helper methods pull
 * the security context, its Subject and the Subject's group memberships out of the context for the
 * role and authentication checks. All methods are static and keep no state apart from the logger.
 */
package com.tibco.governance.pa.action.authorization.module;

import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.pa.action.authorization.assertion.OperationAuthorizationInfo;
import com.tibco.governance.pa.action.security.SecurityContext;
import com.tibco.governance.pa.action.util.AssertionUtils;
import com.tibco.governance.pa.action.util.LogHelper;

import java.util.HashMap;
import java.util.List;

import javax.security.auth.Subject;

import org.slf4j.Logger;

public class Kombine {

	private static Logger log = LogHelper
			.getLogger("com.tibco.amx.governance.pa.action.authorization.module.Kombine");

	/**
	 * Returns false when the operation property is null, or when neither the name nor "*" is in
	 * the map. Exceptions from condition evaluation propagate, so a missing security token fails
	 * the call rather than denying it.
	 */
	public static boolean isOperationAllowed(ActionContext actionContext,
			HashMap<String, OperationAuthorizationInfo> permissionMap)
			throws ActionException {
		boolean isOperationAllowed = false;
		String operationRequested = actionContext
				.getProperty(ActionConstants.ACTION_OPERATION);
		if (log.isDebugEnabled()) {
			log
					.debug("[Authorization.Role]: Requested operation: "
							+ operationRequested);
		}
		OperationAuthorizationInfo operationAuthorizationInfo = null;
		if (operationRequested != null) {
			// An exact match wins over the "*" default even when both are present.
			if (permissionMap.containsKey(operationRequested)) {
				if (log.isDebugEnabled()) {
					log.debug("[Authorization.Role]: Requested operation: "
							+ operationRequested + " has configured condition");
				}
				operationAuthorizationInfo = permissionMap
						.get(operationRequested);
				ConditionObject conditionObject = operationAuthorizationInfo
						.getConditionObject();
				// A met condition yields the rule effect and an unmet one its opposite. With
				// effect true and a failed role check the result is false; with effect false and a
				// failed role check the result is true.
				if (processCondition(conditionObject, actionContext)) {
					isOperationAllowed = operationAuthorizationInfo
							.getRuleEffect();
				} else {
					isOperationAllowed = !(operationAuthorizationInfo
							.getRuleEffect());
				}
			} else if (permissionMap.containsKey("*")) {
				if (log.isDebugEnabled()) {
					log.debug("[Authorization.Role]: Requested operation: "
							+ operationRequested
							+ " not present, applying Default configuration");
				}
				operationAuthorizationInfo = permissionMap
						.get("*");
				ConditionObject conditionObject = operationAuthorizationInfo
						.getConditionObject();
				if (processCondition(conditionObject, actionContext)) {
					isOperationAllowed = operationAuthorizationInfo
							.getRuleEffect();
				} else {
					isOperationAllowed = !(operationAuthorizationInfo
							.getRuleEffect());
				}
			}
		}
		return isOperationAllowed;
	}

	private static boolean processCondition(ConditionObject condition,
			ActionContext actionContext) throws ActionException {
		// A rule without a condition counts as satisfied, so its effect applies directly.
		if (condition == null)
			return true;

		int functionId = condition.getFunctionId();
		boolean isOkay = false;
		// Id 0 always passes, 1 checks the condition's roles against the caller's group
		// memberships, and 2 checks the Subject's authentication. Any other id fails the condition
		// and so reverses the rule effect in isOperationAllowed.
		switch (functionId) {
		case 0:
			if (log.isDebugEnabled()) {
				log
						.debug("[Authorization.Role]: Received Function Id: Always-true");
			}
			isOkay = true;
			break;
		case 1:
			if (log.isDebugEnabled()) {
				log.debug("[Authorization.Role]: Received Function Id: is-in");
			}
			try {
				List<String> rolesInContext = getRolesInActionContext(actionContext);
				if (log.isDebugEnabled()) {
					log.debug("[Authorization.Role]: Roles in context - "
							+ rolesInContext);
				}
				isOkay = FunctionLibrary.isin(condition.getRolesForCondition(),
						rolesInContext, condition.getRequestedXPaths());
			} catch (ActionException e1) {
				log.error("[Authorization.Role]: Action Exception", e1);
				throw (e1);
			}
			break;
		case 2:
			if (log.isDebugEnabled()) {
				log
						.debug("[Authorization.Role]: Received Function Id: is-authenticated");
			}
			try {
				isOkay = FunctionLibrary
						.isAuthenticated(getSubjectFromSecurityContext(getSecurityContext(actionContext)));
			} catch (ActionException e) {
				log.error("[Authorization.Role]: Action Exception", e);
				throw (e);
			}
			break;
		default:
			log
					.error("[Authorization.Role]: No Function Id received, check function ID");
			isOkay = false;
		}
		return isOkay;
	}

	private static List<String> getRolesInActionContext(
			ActionContext actionContext) throws ActionException {
		SecurityContext securityContext = getSecurityContext(actionContext);
		Subject subject = getSubjectFromSecurityContext(securityContext);
		List<String> roles = AssertionUtils
				.getGroupMembershipsFromSubject(subject);
		if (log.isDebugEnabled()) {
			log.debug("[Authorization.Role]: Roles in Subject: " + roles);
		}
		// An empty membership list raises an exception instead of returning, so an is-in condition
		// never runs against zero roles.
		if (roles.size() == 0) {
			throw new ActionException(
					"[Authorization.Role] : No Roles in Context");
		}
		return roles;
	}

	private static SecurityContext getSecurityContext(
			ActionContext actionContext) throws ActionException {
		SecurityContext securityContext = null;
		// A null context and a context without the security token both end in the same exception.
		if (actionContext != null) {
			securityContext = (SecurityContext) actionContext
					.getObject(ActionConstants.SECURITY_TOKEN);
		}
		if (securityContext == null) {
			if (log.isDebugEnabled()) {
				log
						.debug("[Authorization.Role]: Security token not present in the action Context");
			}
			throw new ActionException("Security Context is null");
		}
		return securityContext;
	}

	private static Subject getSubjectFromSecurityContext(
			SecurityContext securityContext) {
		Subject subject = null;
		// Returns null when given null, though getSecurityContext already rejects that case for
		// every caller in this class.
		if (securityContext != null) {
			subject = securityContext.getSubject();
		}
		return subject;
	}
}
