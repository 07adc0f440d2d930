package com.tibco.governance.pa.action.cm.usercreds;

import com.tibco.governance.agent.action.ActionConfiguration;
import com.tibco.governance.pa.action.util.LogHelper;
import com.tibco.security.AXSecurityException;
import com.tibco.security.ObfuscationEngine;

import org.oasisOpen.docs.wsSx.wsSecuritypolicy.x200702.UsernameTokenDocument;
import org.slf4j.Logger;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UsernameTokenCredentialsProvider implements IUserCredentialsProvider {

    private String cmUsername;
    private String cmPassword;
    private ActionConfiguration actionConfiguration;

    private static String USERNAME_TOKEN_NS = "http://docs.oasis-open.org/ws-sx/ws-securitypolicy/200702";
    private static String WSSE_NS = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
    private static String USERNAME = "Username";
    private static String PASSWORD = "Password";

    /**
     * Set when the class loads, from the UsernameToken.AddNonce system property. Only the exact
     * value "false" turns it off; "False" or any other value leaves it true, and later changes to
     * the property have no effect.
     */
    private static boolean addNonceByDefault = true;

    private static Logger logger;

    static {
        String nonceByDefault = System.getProperty("UsernameToken.AddNonce");
        if (nonceByDefault != null && nonceByDefault.equals("false")) {
            addNonceByDefault = false;
        }
        // initialize logger
        logger = LogHelper.getLogger("com.tibco.amx.governance.pa.action.cm.usercreds.UsernameTokenCredentialsProvider");
    }

    /**
     * Precedence is a NoNonce child, then a Nonce child, then a HashPassword setting, then the
     * default. For example, a token with both NoNonce and Nonce children returns false, and a
     * plain token returns addNonceByDefault. A null token returns false.
     */
    public static boolean getAddNonce(UsernameTokenDocument.UsernameToken usernameToken) {
        if (usernameToken == null) {
            return false;
        }

        Object[] nodes = usernameToken.selectChildren("http://xsd.tns.tibco.com/governance/policy/action/2009", "NoNonce");
        if (nodes.length > 0) {
            return false;
        }
        nodes = usernameToken.selectChildren("http://xsd.tns.tibco.com/governance/policy/action/2009", "Nonce");
        if (nodes.length > 0) {
            return true;
        }
        if (usernameToken.isSetHashPassword()) {
            return true;
        }
        return addNonceByDefault;
    }

    /**
     * Initializes the provider
     */
    @Override
    public void setConfiguration(Element cmTypeConfig) {
        processUsernameToken(cmTypeConfig);
    }

    private Element getFirstChildElement(Element parent, String namespaceURI, String name) {

        if (parent != null) {
            // getElementsByTagNameNS searches all descendants in document order, not only direct
            // children, so a Username nested deeper is still found. With no namespace, the plain
            // tag-name lookup is used instead.
            NodeList childNodes = (namespaceURI == null || "".equals(namespaceURI)) ? parent.getElementsByTagName(name)
                    : parent.getElementsByTagNameNS(namespaceURI, name);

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

    /**
     * Returns only the first child node's value, so text split across several nodes yields just
     * its first piece. A missing element, or an element with no children, gives "".
     */
    private String getElementValue(Element elem) {
        if (elem != null && elem.getFirstChild() != null) {
            return elem.getFirstChild().getNodeValue();
        }
        return "";
    }

    private void processUsernameToken(Element usernameTokenElem) {
        Element usernameToken = getFirstChildElement(usernameTokenElem, UsernameTokenCredentialsProvider.USERNAME_TOKEN_NS,
                UsernameTokenCredentialsProvider.USERNAME);
        if (usernameToken == null) {
            // try with different namespace
            usernameToken = getFirstChildElement(usernameTokenElem, UsernameTokenCredentialsProvider.WSSE_NS,
                    UsernameTokenCredentialsProvider.USERNAME);
        }
        // The username is stored before the password is processed, so that the decryption error
        // log in setPassword can name the user.
        setUsername(usernameToken);
        Element password = getFirstChildElement(usernameTokenElem, UsernameTokenCredentialsProvider.USERNAME_TOKEN_NS,
                UsernameTokenCredentialsProvider.PASSWORD);
        if (password == null) {
            // try with different namespace
            password = getFirstChildElement(usernameTokenElem, UsernameTokenCredentialsProvider.WSSE_NS,
                    UsernameTokenCredentialsProvider.PASSWORD);
        }
        setPassword(password);
    }

    private void setUsername(Element usrNmElem) {
        cmUsername = getElementValue(usrNmElem);
    }

    private void setPassword(Element pwdElem) {
        String decryptedPassword = getElementValue(pwdElem);
        // A decryption failure is logged, and the raw prefixed value is kept as the password
        // rather than failing configuration.
        try {
            if (ObfuscationEngine.hasEncryptionPrefix(decryptedPassword)) {
                decryptedPassword = new String(ObfuscationEngine.decrypt(decryptedPassword));
            }
        } catch (AXSecurityException axsx) {
            logger.error("Exception occurred while trying to decrypt password for user " + getUsername(), axsx);
        }
        cmPassword = decryptedPassword;

    }

    @Override
    public String getUsername() {
        return this.cmUsername;
    }

    @Override
    public String getPassword() {
        return this.cmPassword;
    }

    @Override
    public void setActionConfiguration(ActionConfiguration actionConfig) {
        this.actionConfiguration = actionConfig;
    }

}
