/*
 * Declares a policy set with an id, a long revision number, a policy manager id, a status and a
 * last-update time. It also holds its Policy objects in a getter-only list.
 */
package com.tibco.governance.pa.prsmodel;

import java.util.Date;
import java.util.List;

public interface PolicySet {
	
	  String getPolicySetId() ;
	  void setPolicySetId( String policySetId) ;


	  long getRevisionNumber() ;

	  void setRevisionNumber( long revisionNumber) ;
	  String getPolicyManagerId() ;

	  void setPolicyManagerId( String policyManagerId);

	  String getStatus();
	  void setStatus( String status) ;


	  List<Policy> getPolicy() ;


	  Date getLastUpdateTime() ;


	  void setLastUpdateTime( Date lastUpdateTime) ;
} // PolicySet
