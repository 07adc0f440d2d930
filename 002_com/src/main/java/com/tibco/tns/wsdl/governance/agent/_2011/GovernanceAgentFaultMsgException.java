package com.tibco.tns.wsdl.governance.agent._2011;

import com.tibco.tns.xsd.governance.x2011.PolicyFaultDocument;

/**
 * The fault of the governance agent's service operations. It carries the policyFault document
 * (fault code and reason) that answers the failed request.
 */
public class GovernanceAgentFaultMsgException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Stored as given, without a null check. It is the policyFault document answering the failed
     * request.
     */
    private final PolicyFaultDocument faultInfo;

    public GovernanceAgentFaultMsgException(String message, PolicyFaultDocument faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    public PolicyFaultDocument getFaultInfo() {
        return faultInfo;
    }
}
