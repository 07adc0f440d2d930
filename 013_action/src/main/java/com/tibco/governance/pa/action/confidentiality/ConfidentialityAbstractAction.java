/*
 * Turns an action configuration into a WS-Policy (Neethi) policy and gives the first assertion a
 * subclass accepts to that subclass. Both initialize and update go through setConfiguration. It
 * stores the configuration, then uses the configuration's Policy object, or parses its policy XML
 * with readPolicy when there is none. It then scans the first alternative of the policy for an
 * assertion that isActionAssertion accepts and passes it to setAssertion. Subclasses choose the
 * assertion type, build their module in setAssertion and implement execute.
 */
package com.tibco.governance.pa.action.confidentiality;

import com.tibco.governance.agent.action.ActionConfiguration;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.security.SecurityException;
import com.tibco.governance.pa.action.authentication.AbstractAction;
import com.tibco.governance.pa.action.util.LogHelper;

import java.io.ByteArrayInputStream;
import java.util.Iterator;
import java.util.List;

import org.apache.neethi.Assertion;
import org.apache.neethi.Policy;
import org.slf4j.Logger;

public abstract class ConfidentialityAbstractAction extends AbstractAction
{
    private static Logger log = LogHelper.getLogger(ConfidentialityAbstractAction.class.getName());
    /**
     * Holds the configuration from the latest initialize or update call; each call replaces it
     * before the policy is resolved.
     */
    private ActionConfiguration configuration;

    /*
     * (non-Javadoc)
     * @see com.tibco.governance.agent.action.Action#initialize(com.tibco.governance.agent.action.ActionConfiguration)
     */
    public void initialize(ActionConfiguration configuration) throws ActionException
    {
        if (log.isDebugEnabled())
            log.debug("initialize(" + configuration + ")");

        try
        {
            // Only SecurityException is caught and wrapped here; an ActionException from
            // setConfiguration, such as a missing policy, passes through unchanged.
            setConfiguration(configuration);
        } catch (SecurityException e)
        {
            if (log.isErrorEnabled())
                log.error(" Failed to initialize(ActionConfiguration configuration)). ", e);
            throw new ActionException(e);
        }
    }

    /**
     * Subclass predicate that picks, from the first policy alternative, the assertion this action
     * applies.
     */
    abstract protected boolean isActionAssertion(Assertion a);

    /**
     * Called at most once per setConfiguration call, with the first accepted assertion. When
     * nothing matches it is not called, so the subclass keeps whatever it set before.
     */
    abstract protected void setAssertion(ActionConfiguration config, Assertion a);

    /**
     * Set the action configuration.
     * 
     * @param configuration The action configuration
     * 
     * @throws SecurityException
     */
    private void setConfiguration(ActionConfiguration configuration) throws SecurityException, ActionException
    {
        if (log.isDebugEnabled())
            log.debug("setConfiguration(" + configuration + ")");

        // Stash the configuration
        this.configuration = configuration;

        // A Policy object already in the configuration takes precedence, and its XML is then
        // ignored.
        Policy thePolicy = this.configuration.getPolicy();
        if (thePolicy == null)
        {

            // Neither a Policy object nor policy XML means the configuration is rejected.
            if (null == this.configuration.getPolicyXML())
                throw new ActionException("Policy is not set.");
            // parseFromXMLString
            try
            {
                if (log.isDebugEnabled())
                    log.debug("Building policy from: \n" + this.configuration.getPolicyXML());

                // String.getBytes() encodes the XML with the platform default charset.
                ByteArrayInputStream bios = new ByteArrayInputStream(this.configuration.getPolicyXML().getBytes());
                thePolicy = readPolicy(bios);
                bios.close();
            } catch (Throwable t)
            {
                // Any parse failure, including Errors, is wrapped with its cause.
                throw new ActionException("Cannot create policy from XML.", t);
            }

            // readPolicy can return null without throwing, and that case is rejected separately.
            if (thePolicy == null)
                throw new ActionException("No policy found in action configuration.");
        }

        // A policy with no alternatives leaves the subclass state untouched.
        Iterator i = thePolicy.getAlternatives();
        if (i.hasNext())
        {
            // Only the first alternative is examined; the first matching
            // assertion in it is applied
            List assertions = (List) i.next();

            for (Iterator it = assertions.iterator(); it.hasNext();)
            {
                Assertion a = (Assertion) it.next();

                if (isActionAssertion(a))
                {
                    setAssertion(configuration, a);
                    // Later matching assertions in the same alternative are ignored.
                    break;
                }

            }
        }
    }

    /*
     * (non-Javadoc)
     * @see com.tibco.governance.agent.action.Action#update(com.tibco.governance.agent.action.ActionConfiguration)
     */
    public void update(ActionConfiguration configuration) throws ActionException
    {
        if (log.isDebugEnabled())
            log.debug("update(" + configuration + ")");

        // Unlike initialize, update has no catch and no error log around setConfiguration.
        setConfiguration(configuration);
    }

    /*
     * (non-Javadoc)
     * @see com.tibco.governance.agent.action.Action#execute(com.tibco.governance.agent.action.ActionContext)
     */
    public abstract void execute(ActionContext actionContext) throws ActionException;
}
