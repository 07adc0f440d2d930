/*
 * Declares a qualified name as three settable strings: namespace, local name and prefix.
 */
package com.tibco.governance.pa.prsmodel;

public interface QName {
	
	  String getNamespace() ;


	  void setNamespace( String namespace) ;


	  String getLocalName()  ;


	  void setLocalName( String localName) ;

	  String getPrefix();

	  void setPrefix( String prefix);

} // QName
