/*
 * Axis2 module lifecycle hooks that hold no state and do no policy work: applyPolicy ignores the
 * Neethi policy it receives, canSupportAssertion rejects every assertion, and init, engageNotify
 * and shutdown only write a trace line.
 */
package com.tibco.governance.policy.interceptor;

import org.apache.axis2.AxisFault;
import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.description.AxisDescription;
import org.apache.axis2.description.AxisModule;
import org.apache.axis2.modules.Module;
import org.apache.neethi.Assertion;
import org.apache.neethi.Policy;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SoapInterceptorModule implements Module {

    private static final Logger logger = LoggerFactory.getLogger(SoapInterceptorModule.class);

    @Override
    public void applyPolicy(Policy arg0, AxisDescription arg1) throws AxisFault {
    }

    @Override
    public boolean canSupportAssertion(Assertion arg0) {
        // Reports every policy assertion as unsupported, whatever its type.
        return false;
    }

    @Override
    public void engageNotify(AxisDescription arg0) throws AxisFault {
        logger.trace("Soap interceptor: engageNotify()");
    }

    @Override
    public void init(ConfigurationContext arg0, AxisModule arg1) throws AxisFault {
        logger.trace("Soap interceptor: init()");
    }

    @Override
    public void shutdown(ConfigurationContext arg0) throws AxisFault {
        logger.trace("Soap interceptor: shutodown()");
    }

}
