/*
 * Declares a stage entry for an enforcement host: the host QName, section and point, then a stage
 * and an interval. Each of the stage and the interval has its own int sequence number, where
 * ActionToExecute carries only one.
 */
package com.tibco.governance.pa.prsmodel;

public interface PEHStages {
	
	  QName getPolicyEnforcementHost();


	  void setPolicyEnforcementHost( QName policyEnforcementHost) ;


	  String getPolicyEnforcementHostSection();


	  void setPolicyEnforcementHostSection( String policyEnforcementHostSection) ;


	  String getPolicyEnforcementPoint() ;


	  void setPolicyEnforcementPoint( String policyEnforcementPoint);



	  String getActionExecutionStage() ;


	  void setActionExecutionStage( String actionExecutionStage);



	  int getStageSequenceNumber(); 


	  void setStageSequenceNumber( int stageSequenceNumber);


	  String getActionExecutionInterval() ;


	  void setActionExecutionInterval( String actionExecutionInterval);



	  int getIntervalSequenceNumber() ;


	  void setIntervalSequenceNumber( int intervalSequenceNumber);
} // PEHStages
