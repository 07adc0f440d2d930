/*
 * Declares an enforcement host QName with a list of string keys that has no setter.
 */
package com.tibco.governance.pa.prsmodel;

import java.util.List;

public interface PEHGovernedObjectKey {
	
	  QName getPolicyEnforcementHost() ;


	  void setPolicyEnforcementHost( QName policyEnforcementHost) ;


	  List<String> getKey() ;

} // PEHGovernedObjectKey
