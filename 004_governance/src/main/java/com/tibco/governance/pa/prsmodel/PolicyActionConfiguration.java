/*
 * Declares how one action is set up inside a policy: action and implementation ids, merge
 * placement and cardinality strings, policy XML and status. Execution locations and messages have
 * no setters and are changed through the returned lists.
 */
package com.tibco.governance.pa.prsmodel;

import java.util.List;

public interface PolicyActionConfiguration {
	
	  String getActionId();
	  void setActionId( String actionId) ;


	  String getImplementationId() ;
	  void setImplementationId( String implementationId) ;


	  String getMergePlacement();


	  void setMergePlacement( String mergePlacement) ;


	  String getMergeCardinality();


	  void setMergeCardinality( String mergeCardinality) ;


	  List<ExecutionLocation> getExecutionLocation();


	  String getPolicyXML();


	  void setPolicyXML( String policyXML);


	  String getStatus() ;
	  void setStatus( String status);


	  List<String> getMessage() ;
} // PolicyActionConfiguration
