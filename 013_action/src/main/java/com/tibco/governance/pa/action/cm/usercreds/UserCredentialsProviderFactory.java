/*
 * Picks and configures a credentials provider from a credential-mapping configuration element.
 * getProvider takes the first child element of the given node and compares its namespace-qualified
 * name with two known QNames. It builds the matching provider and passes that same child element
 * to its setConfiguration. Any name other than the identity-provider QName gets a username-token
 * provider. A null node, a node with no child elements, or an exception thrown while constructing
 * or configuring the provider all yield null, so callers must check the result.
 */
package com.tibco.governance.pa.action.cm.usercreds;

import com.tibco.governance.pa.action.cm.usercreds.trinity.TrinityUserCredentialProvider;
import com.tibco.governance.pa.action.util.LogHelper;

import javax.xml.namespace.QName;

import org.slf4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UserCredentialsProviderFactory {
    
    private static final String IDENTITY_PROVIDER_NS = "http://xsd.tns.tibco.com/governance/policy/action/2009";
    private static final String IDENTITY_PROVIDER_LN = "IdentityProvider";
	private static final QName IDENTITY_PROVIDER_QNAME = new QName(IDENTITY_PROVIDER_NS, IDENTITY_PROVIDER_LN);
	private static final String USERNAME_TOKEN_NS = "http://docs.oasis-open.org/ws-sx/ws-securitypolicy/200702";
    private static final String USERNAME_TOKEN_LN = "UsernameToken";
	private static final QName USERNAME_TOKEN_QNAME = new QName(USERNAME_TOKEN_NS, USERNAME_TOKEN_LN);
    
    private static Logger logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.cm.usercreds.UserCredentialsProviderFactory");
	
	public static IUserCredentialsProvider getProvider(Element cmConfigNode) {
		Element cmTypeConfig = getFirstChildElement(cmConfigNode);
		if (cmTypeConfig == null) {
			return null;
		}
		IUserCredentialsProvider userCredentialsProvider = null;
		try {
			// QName equality compares only the namespace URI and the local name, so the element's
			// prefix does not matter. An element without a namespace has a null URI, which QName
			// stores as empty, so it never matches either constant.
			QName cmTypeQName = new QName(cmTypeConfig.getNamespaceURI(), cmTypeConfig.getLocalName());
			if (IDENTITY_PROVIDER_QNAME.equals(cmTypeQName)) {
				userCredentialsProvider = new TrinityUserCredentialProvider();
			}
			if (USERNAME_TOKEN_QNAME.equals(cmTypeQName)) {
				userCredentialsProvider = new UsernameTokenCredentialsProvider();
			}
			if( userCredentialsProvider == null ) {
				// unknown configuration types fall back to username token
				userCredentialsProvider = new UsernameTokenCredentialsProvider();
			}
			userCredentialsProvider.setConfiguration(cmTypeConfig);
		} catch (Exception x) {
			logger.error("An exception occurred when trying to instantiate Trinity User Credentials provider.", x);
			userCredentialsProvider = null;
		}
		return userCredentialsProvider;
	}
	
	/**
	 * Skips text, comment and whitespace nodes and returns the first direct child that is an
	 * element. Returns null when the parent is null or has no element children.
	 */
	private static Element getFirstChildElement(Element parent) {
		
		if (parent != null) {
			NodeList childNodes = parent.getChildNodes();
			for (int i = 0; i < childNodes.getLength(); i++) {
				Node childNode = childNodes.item(i);
				if (childNode.getNodeType() == Node.ELEMENT_NODE) {
					return (Element) childNode;
				}
			}
			return null;
		} else {
			return null;
		}
	}

}
