/*
 * Chooses and configures the authorization module for an assertion. An Authorization element with
 * a ByOAuth child is handled by AuthorizationByOAuthModule. Otherwise the first child element of
 * Authorization names a class in this package, which is loaded by reflection, created through its
 * public no-argument constructor and given the assertion through setAssertion. Configuration
 * failures surface as unchecked java.lang.SecurityException, and the method returns null when
 * Authorization has no child element.
 */
package com.tibco.governance.pa.action.authorization.module;

import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.pa.action.authorization.assertion.AuthorizationAssertion;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.tns.xsd.governance.policy.action.x2009.Authorization;
import com.tibco.tns.xsd.governance.policy.action.x2009.AuthorizationDocument;

import java.lang.reflect.Constructor;

import org.slf4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This is a factory class for the Various Authorization Modules.
 * 
 */

public class AuthorizationModuleFactory {

    /**
     * Prefix and suffix of the class names resolved by reflection: this package's name and the
     * simple name AuthorizationModule.
     */
    private static String packageName =  AuthorizationModuleFactory.class.getPackage().getName();
    private static String authorizationModuleName = AuthorizationModule.class.getSimpleName();
    private static Logger log = LogHelper.getLogger("com.tibco.amx.governance.pa.action.authorization.module.AuthorizationModuleFactory");


    public static AuthorizationModule getAuthorizationModule(AuthorizationAssertion AuthorizationAssertion) {

    	AuthorizationModule authorizationModule = null;
    	
    	AuthorizationDocument authorizationDocument = AuthorizationAssertion.getAuthorizationDocument();
    	Authorization authorization = authorizationDocument.getAuthorization();
    	
    	// ByOAuth is checked before any reflective lookup, so it takes precedence over other child
    	// elements.
    	if(authorization.getByOAuth() != null){
            AuthorizationByOAuthModule aom = new AuthorizationByOAuthModule();
            try {
            		aom.setAssertion(AuthorizationAssertion);
            		return aom;
			} catch (ActionException e) {
				log.error(new StringBuilder("[Authorization.Role]: ").append(e.getMessage()).toString(), e);
				// Unqualified SecurityException here is java.lang.SecurityException, which is
				// unchecked, so this method declares no throws clause.
				throw new SecurityException(new StringBuilder("[Authorization.Role]: ").append(e.getMessage()).toString(), e);
			}
    	}else{
            Authorization authorizationElement = authorizationDocument.getAuthorization();
            if (authorizationElement != null) {
                Element authorizationNode = (Element) authorizationElement.getDomNode();

                // Uses the first element child, skipping text such as whitespace and comments;
                // when there is none, the method returns null.
                Element decisionElement = getFirstChildElement(authorizationNode);
                if (decisionElement != null) {
                    if(log.isDebugEnabled()) {
                    log.debug("[Authorization]: AuthorizationModuleFactory");

                    }
                    // module class name: <package>.<decision element name>AuthorizationModule
                    StringBuilder classNameBuilder = new StringBuilder(packageName);
                    classNameBuilder.append(".");
                    // Example: a decision element with local name ByRole gives
                    // com.tibco.governance.pa.action.authorization.module.ByRoleAuthorizationModule.
                    classNameBuilder.append(decisionElement.getLocalName() + authorizationModuleName);
                    Class authorizationModuleClass = null;
                    Constructor authorizationModuleConstructor = null;
                    try {
                        if(log.isDebugEnabled()) {
                        log.debug("[Authorization]: AuthorizationModuleFactory: Invoking Module " + classNameBuilder.toString());
                        }

                        authorizationModuleClass = Class.forName(classNameBuilder.toString());
                        // The class needs a public no-argument constructor and must implement
                        // AuthorizationModule; otherwise getConstructor or the cast throws, and
                        // the catch below wraps the error.
                        authorizationModuleConstructor = authorizationModuleClass.getConstructor();
                        authorizationModule = (AuthorizationModule) authorizationModuleConstructor.newInstance();
                        authorizationModule.setAssertion(AuthorizationAssertion);
                    } catch (Exception e) {
                    	
                    	// Only a SecurityException cause is logged here; others, such as
                    	// ClassNotFoundException for an unmatched element name, are wrapped
                    	// without a log entry from this method.
                    	if(e instanceof SecurityException){
                    		log.error(new StringBuilder("[Authorization.Role]: ").append(e.getMessage()).toString(), e);
                    	}
                    	
                        throw new SecurityException(new StringBuilder("[Authorization.Role]: ").append(e.getMessage()).toString(), e);
                    }
                }
            }
    	}
        return authorizationModule;
    }

    private static Element getFirstChildElement(Element parentNode) {

        Element firstChildElement = null;
        NodeList nodeList = parentNode.getChildNodes();

        for (int childIndex = 0; childIndex < nodeList.getLength(); childIndex++) {
            Node node = nodeList.item(childIndex);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                firstChildElement = (Element) node;
                break;
            }
        }
        return firstChildElement;
    }

}
