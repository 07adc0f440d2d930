/*
 * A PdpProcessor that DecisionServiceProvider stores under the "http" key when bound; it passes
 * ActionConstants.PEP_HTTP and "default" to the parent constructor, and its activate and
 * deactivate only log.
 */
package com.tibco.governance.security.pdp;

import com.tibco.governance.agent.action.ActionConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * PDP processor for HTTP enforcement points
 */
public class HttpPdpToPepProvider extends PdpProcessor
{
	
	private final Logger logger = LoggerFactory.getLogger(HttpPdpToPepProvider.class); 
	public HttpPdpToPepProvider() 
	{
		super(ActionConstants.PEP_HTTP, "default");
	}
	
	public void activate() 
	{
		logger.debug(getClass().getSimpleName() + " activated");
		
	}
	
	public void deactivate() 
	{
		logger.debug(getClass().getSimpleName() + " deactivated");
	}
	
}
