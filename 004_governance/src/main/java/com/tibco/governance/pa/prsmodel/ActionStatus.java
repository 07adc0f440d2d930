/*
 * Declares the status record of one action. It names the action, policy, policy set and both
 * governed-object names, and holds a status string and a last-update time. Messages come through a
 * getter-only list, so callers change them in place.
 */
package com.tibco.governance.pa.prsmodel;

import java.util.Date;
import java.util.List;

public interface ActionStatus {
	
	  String getActionId() ;
	  void setActionId( String actionId) ;

	  String getPolicyId() ;

	  void setPolicyId( String policyId) ;

	  String getPolicySetId() ;

	  void setPolicySetId( String policySetId) ;

	  String getGovernedObjectName() ;


	  void setGovernedObjectName( String governedObjectName) ;


	  String getPehGovernedObjectName() ;


	  void setPehGovernedObjectName( String pehGovernedObjectName)  ;


	  String getStatus() ;





	  void setStatus( String status) ;


	  List<String> getMessage();



	  Date getLastUpdateTime() ;



	  void setLastUpdateTime( Date lastUpdateTime) ;




} // ActionStatus
