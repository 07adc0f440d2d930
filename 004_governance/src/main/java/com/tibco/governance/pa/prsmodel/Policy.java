/*
 * Declares a policy with an id, a long revision number, an enabled flag, a status and a
 * last-update time. Its governed objects and action configurations are lists reached only through
 * getters.
 */
package com.tibco.governance.pa.prsmodel;

import java.util.Date;
import java.util.List;

public interface Policy {
	
	  String getPolicyId();
	  void setPolicyId( String policyId) ;


	  long getRevisionNumber() ;
	  void setRevisionNumber( long revisionNumber) ;


	  boolean isEnabled();


	  void setEnabled( boolean enabled);


	  List<GovernedObject> getGovernedObjects() ;


	  List<PolicyActionConfiguration> getAction() ;

	  Date getLastUpdateTime();

	  void setLastUpdateTime( Date lastUpdateTime) ;


	  String getStatus() ;


	  void setStatus( String status) ;
} // Policy
