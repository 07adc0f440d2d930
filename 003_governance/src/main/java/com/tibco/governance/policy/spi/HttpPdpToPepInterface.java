package com.tibco.governance.policy.spi;

import com.tibco.governance.agent.PDPToPEPInterface;

/*
  *  Specializes the PDPToPEPInterface to a dedicated one for HTTP
  */
public interface HttpPdpToPepInterface extends PDPToPEPInterface
{

}
