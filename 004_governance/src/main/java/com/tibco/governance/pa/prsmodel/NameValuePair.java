/*
 * Declares a pair of one string name and one string value.
 */
package com.tibco.governance.pa.prsmodel;

public interface NameValuePair {
	
	  String getName() ;

	  void setName( String name) ;


	  String getValue()  ;


	  void setValue( String value) ;

} // NameValuePair
