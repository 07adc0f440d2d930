/*
 * Serves as the decision point behind the PEP pipeline. The constructor wires a PepToPdpProxy with
 * pre- and post-enforcement listeners and registers the service and reference flow phases.
 * initialize then builds a PolicyStoreManager and a PdpActionsManager from the runtime properties,
 * and it must run before isActive or any lookup, since those fields are null until then. Lookup
 * and enforcement calls build a URI key and ask the actions manager for the mapped actions.
 * Enforcement runs them in stored order, stops at the first ActionException, and reports each
 * executed action as ActionInformation named "uri:className".
 */
package com.tibco.governance.security.pdp;

import com.tibco.governance.agent.PEPToPDPInterface;
import com.tibco.governance.agent.action.Action;
import com.tibco.governance.agent.action.ActionConstants;
import com.tibco.governance.agent.action.ActionContext;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.agent.action.ActionInformation;
import com.tibco.governance.agent.action.api.ActionContextListener;
import com.tibco.governance.pa.action.runtime.PolicyLogger;
import com.tibco.governance.pa.action.runtime.PolicyProperties;
import com.tibco.governance.policy.spi.EnforcementContext;
import com.tibco.governance.security.pep.PepActionContext;
import com.tibco.governance.security.pep.PepInterface;
import com.tibco.governance.security.pep.PepPostprocessListener;
import com.tibco.governance.security.pep.PepPreprocessListener;
import com.tibco.governance.security.pep.PepToPdpProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

public class PdpProcessor extends PepInterface implements PEPToPDPInterface {

    private PolicyLogger logger = PolicyLogger.getLogger(PdpProcessor.class);
    private PolicyProperties securityRuntimeProperties;
    private PepToPdpProxy bwPdpProxy = null;
    private PolicyStoreManager policyStoreManager = null; 

    /**
     * Set only in initialize; until then it is null.
     */
    private PdpActionsManager pdpActionsManager;
    

    /**
     * Constructor
     */
    public PdpProcessor() {
    	// Uses the default PEP pipeline and the "default" policy section.
    	this( ActionConstants.PEP_PIPELINE, "default" );
    }
    
    public PdpProcessor( QName pepPipeline, String pehSectionPolicy ) {

    	super( pepPipeline, pehSectionPolicy );
    	
        // The proxy gets this instance before the supported PEPs are added, and its listeners are
        // registered at priorities ORDER_FIRST and ORDER_LAST.
        bwPdpProxy = new PepToPdpProxy( this );
    	
        addSupportPEP( serviceFlowPhases );
    	addSupportPEP( referenceFlowPhases );
        
        bwPdpProxy.addPrePolicyEnforcementListener(new PepPreprocessListener(), ActionContextListener.ORDER_FIRST);
        bwPdpProxy.addPostPolicyEnforcementListener(new PepPostprocessListener(), ActionContextListener.ORDER_LAST);
    }


    // Initialize the PDP Processor which includes initializing the Policy Store.   
    public void initialize( PolicyProperties securityRuntimeProperties ) {

        try {
        	// Registers this instance as the PEP-to-PDP interface, then activates every supported
        	// PEP name through the inherited activatePEP, not the actions manager's.
        	setPEPToPDPInterface( this );
        	
        	// activate all of the supported pep locations.
        	for (String pep : getPEPNames()) {
        		activatePEP( pep );
        	}
        	
        	this.securityRuntimeProperties = securityRuntimeProperties;

        	policyStoreManager = new PolicyStoreManager( securityRuntimeProperties );

        	pdpActionsManager = new PdpActionsManager( policyStoreManager, securityRuntimeProperties );

        } catch ( Throwable t ) {
        	logger.error("Failed to initialize PDP.", t);
        }
    }

    public boolean isActive() {
    	
    	// True once any binding line produced a non-empty ordered action list.
    	return pdpActionsManager.hasActivePep();
    }

    public boolean isActive( String binding, String flow ) {
    
    	// Builds the same name as ActionPep.getActionPep, e.g. "service" + "FaultFlow" =
    	// "serviceFaultFlow".
    	return pdpActionsManager.isPepActive( binding+flow );
    }
  
    
    /**
     * Return a list of actions to be executed for the given EnforcementContext. Returns an empty list
     * if there are no actions to execute.
     *
     * @param enforcementContext - EnforcementContext 
     * @return ArrayList - List of Actions to be executed for the given EnforcementContext in specific order.
     */
    public List<Action> getActionsToExecute(EnforcementContext enforcementContext){
    	
        List<Action> actionList;
        if (logger.isDebugEnabled()) {
            logger.debug("getActionsToExecute:  enforcementContext[" + enforcementContext + "]");
        }
        
        String appName = enforcementContext.getApplicationName();
        String transport = enforcementContext.getTransport();
        // Lower-cased to match keys built by ActionPep; a null transport is passed through
        // unchanged.
        if (transport != null) {
            transport = transport.toLowerCase();
        }
        String bindingType = enforcementContext.getBindingType();
        String flow = enforcementContext.getFlow();
        
        // The key PdpActionsManager stores: "urn:bw:app/transport@bindingTypeflow", for example
        // "urn:bw:App/http@serviceInFlow" (lower-cased transport).
        String uri = securityRuntimeProperties.getPEP(null, transport, appName, null, bindingType, flow);

        // Returns null for an unknown key, which is handled just below.
        actionList = pdpActionsManager.getActionsToExecute( uri );

        if (actionList != null) {
            if (logger.isDebugEnabled()) {
                logger.debug("getActionsToExecute:  uri[" + uri + "] actionCount[" + actionList.size() + "]");
            }
        }
        else {
            if (logger.isDebugEnabled()) {
                logger.debug("getActionsToExecute:  uri[" + uri + "] - No action to execute");
            }
            // No actions found: return an empty list instead of null.
            actionList = new ArrayList<Action>();
        }
        
        return actionList;
    }	
    
    
    @Override
    public List<ActionInformation> getActionsToExecute(QName peh, String pehSection, String pep,
                                                           Map<QName, String> properties)
            throws ActionException {

        if (logger.isDebugEnabled()) {
            logger.debug("getActionsToExecute:  pep[" + pep + "] properties[" + properties + "]");
        }
        ArrayList<ActionInformation> actionInformations = new ArrayList<ActionInformation>();
        
        // A null property map or a missing endpoint URI yields an empty list rather than an
        // exception.
        if (properties == null) {
            return actionInformations;
        }

        String uri =  properties.get(ActionConstants.ACTION_ENDPOINT_URI);
        if (uri == null) {
            return actionInformations;
        }
        // Builds the lookup key by concatenation, e.g. uri "urn:x", peh local part "svc" and pep
        // "InFlow" give "urn:x/svc@InFlow".
        String fqUri = uri+"/"+peh.getLocalPart()+"@"+pep;
        List<Action> actionList = pdpActionsManager.getActionsToExecute( fqUri );
        if (actionList != null) {
            for (Action action : actionList) {
                // Only the name is filled in here; this method reports the mapped actions without
                // running them.
                ActionInformation actionInformation = new ActionInformation(uri + ":" + action.getClass().getName(), null,
                                                                            null, null, null);
                actionInformations.add(actionInformation);
            }
        }
        
        if (logger.isDebugEnabled()) {
            logger.debug("Actions to execute at uri[" + uri + "] actionCount[" +
                         actionInformations.size() + "]");
        }
        return actionInformations;
    }  

    public boolean enforcePolicies( PepActionContext pepActionContext ) throws Exception {

        // The proxy runs enforcement along with its listeners, and any exception it stored on the
        // context is rethrown here, so failures reach the caller.
        bwPdpProxy.enforcePolicy( pepActionContext );
        
        Exception policyEnforcementException = PepToPdpProxy.getEnforcementException(pepActionContext);
        if (policyEnforcementException != null) {
            throw policyEnforcementException;
        }

        // Reached only when the proxy stored no exception.
        return true;
    }

    @Override
    public List<ActionInformation> enforcePolicies(ActionContext actionContext) throws ActionException {

        ArrayList<ActionInformation> actionInformations = new ArrayList<ActionInformation>();
        String uri = actionContext.getProperty(ActionConstants.ACTION_ENDPOINT_URI);
        String pep = actionContext.getProperty(ActionConstants.ENFORCEMENT_POINT);
        // The enforcement host object is cast to QName and only its local part enters the key, in
        // the same shape as the lookup-only overload.
        String host = ((QName)actionContext.getObject(ActionConstants.ENFORCEMENT_HOST)).getLocalPart();
        
        // Host was already read above, so this check guards only the key build, not the host cast.
        if (uri == null) {
            return actionInformations;
        }

        uri = uri+"/"+host+"@"+pep;
        List<Action> actionList = pdpActionsManager.getActionsToExecute( uri );
        
        if (logger.isDebugEnabled()) {
            // Logged at trace level, but only inside a debug-level check.
            if (actionList == null) {
                logger.trace("No actions to execute at uri[" + uri + "]");
            } else {
                logger.trace("Actions to execute at uri[" + uri + "] count[" +
                             actionList.size() + "] " + actionList);
            }
        }

        // A null list is passed on; the private overload then returns an empty list.
        return enforcePolicies( actionList, actionContext);
    }


    /**
     * Enforce the actions in the specified list of actions to be executed.
     * 
     * @param actionList - List of Actions to be executed. The order of execution is important.
     * @param actionContext - Action context 
     * @return List<ActionInformation> - list of action information of those actions are executed. 
     * @throws ActionException
     */
    private List<ActionInformation> enforcePolicies(List<Action> actionList, ActionContext actionContext) throws ActionException {

        ArrayList<ActionInformation> actionInformations = new ArrayList<ActionInformation>();
        // Re-reads the bare endpoint URI, without the "/host@pep" suffix, so result names are
        // "endpoint:className".
        String uri = actionContext.getProperty(ActionConstants.ACTION_ENDPOINT_URI);

        if (actionList != null) {
            for (Action action : actionList) {

                long startTime = System.currentTimeMillis();

                try {
                    if (logger.isDebugEnabled()) {
                        logger.debug("Executing action: [" + action.getClass().getName() + "] at " + uri
                                + " [" + actionContext.getPolicyEnforcementPoint() + "]");
                    }
                    
                    action.execute(actionContext);

                }
                catch (ActionException ex) {
                    // Rethrowing stops the loop: later actions do not run, and the partially built
                    // result list is discarded. Other runtime exceptions are not caught and
                    // propagate the same way.
                    throw ex;
                }
                finally {
                    if (logger.isDebugEnabled()) {
                        logger.debug("Excution time for [" + action.getClass().getName() +"]: " + (System.currentTimeMillis() - startTime));
                    }
                }

                // Added only after execute returns normally, and it carries the action's QName
                // from PolicyStoreManager.
                ActionInformation actionInformation = new ActionInformation(uri + ":" + action.getClass().getName(),
                                                                            PolicyStoreManager.getActionQName(action), null,
                                                                            null, null);
                actionInformations.add(actionInformation);
            }
        }
        return actionInformations;
    }


    public boolean isReady() {
        
        // Readiness depends only on getPDP returning non-null.
        if (getPDP() != null) {
            return true;
        }
        return false;
    }


	public boolean isEnforcementPointActive(EnforcementContext enforcementContext) {
		
		// The enforcementContext argument is ignored; the answer comes from the no-argument
		// superclass check.
		return super.isEnforcementPointActive();
	}
    
}
