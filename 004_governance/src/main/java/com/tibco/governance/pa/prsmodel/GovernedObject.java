/*
 * Declares a named governed object whose name/value properties come through a getter-only list.
 */
package com.tibco.governance.pa.prsmodel;

import java.util.List;

public interface GovernedObject {
	
	  String getGovernedObjectName();
	  void setGovernedObjectName( String governedObjectName) ;


	  List<NameValuePair> getProperty() ;
} // GovernedObject
