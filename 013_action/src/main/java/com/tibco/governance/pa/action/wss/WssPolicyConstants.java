package com.tibco.governance.pa.action.wss;

import javax.xml.namespace.QName;

/**
 * Constants used by the WSS policy actions.
 */
public class WssPolicyConstants {
    
    /**
     * WSP Namespace string
     */
    public static final String WSP_NS = "http://schemas.xmlsoap.org/ws/2004/09/policy";
    
    /**
     * WSP Namespace prefix
     */
    public static final String WSP_PREFIX = "wsp";

    /**
     * WS-Addressing namespace string
     */
    public static final String WS_ADDR_NS = "http://www.w3.org/2005/08/addressing";
    
    /**
     * WS-Addressing namespace prefix
     */
    public static final String WS_ADDR_PREFIX = "wsa";

    /**
     * WSP Policy element
     */
    public static final QName POLICY = new QName(WSP_NS, "Policy",
        WSP_PREFIX);

    /**
     * TIBCO Policy Namespace 
     */
    public static final String TIBPLC_NS = "http://xsd.tns.tibco.com/governance/policy/action/2009"; 

    /**
     * TIBCO Policy Namespace prefix
     */
    public static final String TIBPLC_PREFIX = "tpa";
    
    /**
     * WS Security extensions Namespace
     */
    public static final String WSSE_NS = "http://docs.oasis-open.org/ws-sx/ws-securitypolicy/200702";
    /**
     * WS Security extensions Namespace prefix
     */
    public static final String WSSE_PREFIX = "wssp";
    
    // WSS Assertions 
    public static final QName  WSS_PROCESSOR_QNAME = new QName(TIBPLC_NS,"WssProcessor", TIBPLC_PREFIX);
    /**
     * These QNames share the tpa namespace. QName equality compares namespace URI and local part
     * only, so the prefix has no effect when assertions are matched against them.
     */
    public static final QName  VERIFY_AUTHENTICATION_QNAME = new QName(TIBPLC_NS,"VerifyAuthentication", TIBPLC_PREFIX);
    public static final QName  VERIFY_DECRYPTION_QNAME = new QName(TIBPLC_NS,"VerifyDecryption", TIBPLC_PREFIX);
    public static final QName  VERIFY_TIMESTAMP_QNAME = new QName(TIBPLC_NS,"VerifyTimestamp", TIBPLC_PREFIX);
    public static final QName  VERIFY_SIGNATURE_QNAME = new QName(TIBPLC_NS,"VerifySignature", TIBPLC_PREFIX);
    

}
