/*
 * Declares where and when an action runs: the enforcement host QName, host section, enforcement
 * point, execution stage and interval. These are the location fields of ActionToExecute, without
 * its ids or sequence number.
 */
package com.tibco.governance.pa.prsmodel;

public interface ExecutionLocation {
	
	  QName getPolicyEnforcementHost() ;


	  void setPolicyEnforcementHost( QName policyEnforcementHost) ;


	  String getPolicyEnforcementHostSection();


	  void setPolicyEnforcementHostSection( String policyEnforcementHostSection) ;

	  String getPolicyEnforcementPoint();


	  void setPolicyEnforcementPoint( String policyEnforcementPoint) ;
	  String getActionExecutionStage();

	  void setActionExecutionStage( String actionExecutionStage) ;


	  String getActionExecutionInterval() ;
	  void setActionExecutionInterval( String actionExecutionInterval) ;
} // ExecutionLocation
