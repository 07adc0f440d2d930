/*
 * Marker subtype of PDPToPEPInterface that adds no methods of its own.
 */
package com.tibco.governance.policy.spi;

import com.tibco.governance.agent.PDPToPEPInterface;

public interface SoapPdpToPepInterface extends PDPToPEPInterface 
{

}
