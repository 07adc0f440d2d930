/*
 * Declares an agent with a name, a last startup time and a getter-only list of name/value
 * properties.
 */
package com.tibco.governance.pa.prsmodel;

import java.util.Date;
import java.util.List;

public interface PolicyAgent {
	
	  String getAgentName() ;
	  void setAgentName( String agentName) ;


	  Date getLastStartupTime() ;
	  void setLastStartupTime( Date lastStartupTime);


	  List<NameValuePair> getProperty();
} // PolicyAgent
