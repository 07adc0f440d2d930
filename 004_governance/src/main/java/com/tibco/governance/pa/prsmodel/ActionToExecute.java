/*
 * Declares one action scheduled to run. It carries the governed-object names, the enforcement host
 * as a QName, the host section and enforcement point, an execution stage and interval, an int
 * sequence number, and the action and implementation ids. Every property is a plain get/set pair,
 * and none is a list.
 */
package com.tibco.governance.pa.prsmodel;

public interface ActionToExecute {
	
	  String getGovernedObjectName() ;

	  void setGovernedObjectName( String governedObjectName) ;


	  String getPehGovernedObjectName() ;

	  void setPehGovernedObjectName( String pehGovernedObjectName) ;

	  QName getPolicyEnforcementHost();

	  void setPolicyEnforcementHost( QName policyEnforcementHost) ;

	  String getPolicyEnforcementHostSection() ;

	  void setPolicyEnforcementHostSection( String policyEnforcementHostSection) ;


	  String getPolicyEnforcementPoint() ;

	  void setPolicyEnforcementPoint( String policyEnforcementPoint) ;


	  /**
	   * As a primitive int, the sequence number is never absent; an implementation chooses its own
	   * starting value.
	   */
	  int getSequenceNumber() ;


	  void setSequenceNumber( int sequenceNumber) ;

	  String getActionId() ;


	  void setActionId( String actionId) ;


	  String getActionExecutionStage();


	  void setActionExecutionStage( String actionExecutionStage) ;


	  String getActionExecutionInterval() ;


	  void setActionExecutionInterval( String actionExecutionInterval) ;

	  String getImplementationId() ;

	  void setImplementationId( String implementationId) ;
} // ActionToExecute
