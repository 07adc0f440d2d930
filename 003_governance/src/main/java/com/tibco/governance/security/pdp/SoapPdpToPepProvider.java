/*
 * A PdpProcessor set up with the PEP pipeline constant and the name "default", whose activate and
 * deactivate only log a debug line with the runtime simple class name.
 */
package com.tibco.governance.security.pdp;

import com.tibco.governance.agent.action.ActionConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides policies to the PEP pipeline
 * 
 *
 */
public class SoapPdpToPepProvider extends PdpProcessor {
	
	private final Logger logger = LoggerFactory.getLogger(SoapPdpToPepProvider.class);

	public SoapPdpToPepProvider() {
		super ( ActionConstants.PEP_PIPELINE, "default");
	}

	public void activate() {
		logger.debug(this.getClass().getSimpleName() + " activated");
		
	}

	public void deactivate() {
		logger.debug(this.getClass().getSimpleName() + " deactivated");
	}
}
