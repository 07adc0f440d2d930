/*
 * Declares an action that carries its action id, implementation id and policy XML, each as a
 * get/set pair.
 */
package com.tibco.governance.pa.prsmodel;

public interface ActionPolicyToExecute {
	
	  String getActionId();
	  void setActionId( String actionId) ;
	  String getImplementationId() ;
	  void setImplementationId( String implementationId) ;
	  String getPolicyXML() ;
	  void setPolicyXML( String policyXML)  ;
} // ActionPolicyToExecute
