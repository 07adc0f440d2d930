/*
 * Loads a pipe-delimited binding file, named by the runtime properties, into a map from
 * enforcement-point URI to an ordered list of actions. It also records which binding-component and
 * phase pairs received at least one action. The constructor calls reset, which rebuilds the map
 * while holding the map's lock. Each usable line looks up the policy's actions in the policy store
 * and expands them into four flow entries (InFlow, OutFlow, FaultFlow, FinishFlow), each filtered
 * and ordered by that flow's order list. Callers then query by URI through hasActionsToExecute and
 * getActionsToExecute, and by name through the active-PEP methods.
 */
package com.tibco.governance.security.pdp;

import com.tibco.governance.agent.action.Action;
import com.tibco.governance.agent.action.ActionException;
import com.tibco.governance.pa.action.runtime.PolicyLogger;
import com.tibco.governance.pa.action.runtime.PolicyProperties;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class PdpActionsManager {

	private PolicyLogger logger = PolicyLogger.getLogger(PdpActionsManager.class);
	private PolicyStoreManager policyStoreManager; 
	
	private PolicyProperties securityRuntimeProperties;
	
	// Maps the PEP uris to Actions to execute.  
	private HashMap<String, List<Action>> pepActionsMap = new HashMap<String, List<Action>>();
	
	/**
	 * Holds names formed as binding component plus phase, e.g. "service" + "InFlow" =
	 * "serviceInFlow". refreshBindings clears only the action map, so entries added here stay
	 * across reset.
	 */
	private HashSet<String> activePepSet = new HashSet<String>(); 
	

	public PdpActionsManager(PolicyStoreManager policyStoreManager, PolicyProperties securityRuntimeProperties) {
		this.policyStoreManager = policyStoreManager;
		this.securityRuntimeProperties = securityRuntimeProperties;

		// Populates the map at construction so the manager can be queried at once; a missing
		// binding file leaves it empty.
		reset();
    }
	
	public void reset() {
		refreshBindings();
	}
	
	/**
	 * Returns the live map rather than a copy, so changes made by a caller change later lookups.
	 */
	public HashMap<String, List<Action>> getPolicyMap() {
		return pepActionsMap;
	}
	
	public HashSet<String> getActivePeps() {
		return activePepSet;
	}
	
	public boolean hasActionsToExecute(String pep) {
		
		// Gives false both for an unknown URI and for a URI mapped to an empty list.
		if (pepActionsMap == null || pepActionsMap.size() == 0) {
			return false;
		}

		List<Action> actions = pepActionsMap.get(pep);
		
		if (actions != null && actions.size() > 0) {
			return true;
		}
		
		return false;
	}
	
	public List<Action> getActionsToExecute(String pep) {
	
		// Returns null when the URI has no entry; PdpProcessor turns that into an empty list or no
		// work.
		return pepActionsMap.get(pep);
	}
	
	/**
	 * Refresh the bindings and policy 
	 */
	private void refreshBindings() {		
		// Clears and reloads under the map's monitor so two concurrent refreshes cannot interleave
		// their puts.
		synchronized(pepActionsMap) {
		
			pepActionsMap.clear();

			String policyBindingMappingFilename = securityRuntimeProperties.getPolicyBindingMapping();

			// Verify that the policyBindingMapping file name is valid.
			File checkFile = new File(policyBindingMappingFilename);
			if (!checkFile.exists()) {
				logger.warn("Policy binding ["
						+ policyBindingMappingFilename + "] is not found.");
				// The map was already cleared above, so a missing file leaves no bindings and
				// raises no error.
				return;
			}
        
			InputStream in = null;	
			try {
				logger.debug("Refresh binding with mapping file: ["
						+ policyBindingMappingFilename + "]");
          
				// Open and read through the mapping file to obtain the mapping information
				in = new FileInputStream(policyBindingMappingFilename);
           
				BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(in));             

				String policyEntry = null;    		    	    	
				while ((policyEntry = bufferedReader.readLine()) != null) {
					policyEntry = policyEntry.trim();
					if (policyEntry.isEmpty()) {
						continue;
					}

					// A line beginning with ## ends the binding entries.
					if (policyEntry.startsWith("##")) {
						break;
					}

					// Skip all the remaining entries that begin with #.
					if (policyEntry.startsWith("#")) {
						continue;
					}
	    			   
					// Field layout used below: 0 policy, 1 uri, 2 transport, 3 operation, 4
					// binding component, 7 application; fields 5 and 6 are not read. For example
					// "P|u|http|op|service|a|b|App" gives policy P and application App, and lines
					// with fewer than eight fields are skipped silently.
					String[] actionToken = policyEntry.split("\\|");
					if (actionToken.length < 8) {
						continue;
					}
					
					logger.debug(" Processing binding entry: ["
								+ policyEntry + "]");				
	    				    			
					// A failure on one entry is logged and the loop moves on to the next line.
					try {
						 mapPolicyBinding(actionToken[0],   // PolicyName
								 		  actionToken[1],
								 		  actionToken[2],
								 		  actionToken[7],
								 		  actionToken[3],
								 		  actionToken[4]);
					} catch (Exception e) {
						logger.error("Failed to register: policy:["
								+ actionToken[0] + "]   actionManager"
								+ actionToken[1] + "]", e);
					}
				}
				// Closes the reader on the normal path; the finally block closes the underlying
				// stream when an exception cut the loop short.
				bufferedReader.close();

				logger.debug("Registered actions count: " + pepActionsMap.size());
			} catch (Exception ex) {
				logger.error(
						"Failed to load policy mapping from "
								+ policyBindingMappingFilename, ex);
			} finally {
				try {
					if (in != null) {
						in.close();
					}
				} catch (IOException ex) {
					// Ignore.
				}
			}
		}
	}
	

	private void mapPolicyBinding(String policy, String uri, String transport, String application, String operation, String bindingComponent) throws ActionException {

		try {

			// Throwable is caught here, so a failing policy lookup is logged and never reaches the
			// caller's per-entry catch.
			List<Action> actions = policyStoreManager.getPolicyActions( policy );
						
			addPepActions( actions, uri, transport, application, operation, bindingComponent );
			
		} catch ( Throwable t ) {
			logger.error( "Failed map policy '" + policy + "' to service " + operation, t);
		}
	}


	private void addPepActions(List<Action> actions, String uri, String transport, String application, String operation, String bindingComponent) {

		// Each binding line yields four PEP keys, one per flow, and each flow uses its own action
		// order from the properties.
		addPepActions( actions, new ActionPep( uri, transport, application, operation, bindingComponent, "InFlow" ), securityRuntimeProperties.getInFlowActionOrder() );
		addPepActions( actions, new ActionPep( uri, transport, application, operation, bindingComponent, "OutFlow" ), securityRuntimeProperties.getOutFlowActionOrder() );
		addPepActions( actions, new ActionPep( uri, transport, application, operation, bindingComponent, "FaultFlow" ), securityRuntimeProperties.getFaultFlowActionOrder() );
		addPepActions( actions, new ActionPep( uri, transport, application, operation, bindingComponent, "FinishFlow" ), securityRuntimeProperties.getFinishFlowActionOrder() );
	}


	private void addPepActions(List<Action> actionsToApply, ActionPep pep, String[] actionsToOrder) {

		// A policy with null or no actions adds nothing and activates nothing.
		if (actionsToApply == null || actionsToApply.isEmpty()) {
			return;
		}
		
		// An existing list for the same URI is appended to, so several binding lines for one URI
		// merge their actions before reordering.
		ArrayList<Action> actionToExecute = (ArrayList<Action>) pepActionsMap.get( pep.getActionUri() );
		if ( actionToExecute == null ) {
			actionToExecute = new ArrayList<Action>();
		}
		for (Action toApply: actionsToApply) {
			actionToExecute.add( toApply );
		}
		
		// Ordering the actions.  All action types should be ordered here... If an action Type is not present
		// then it will not be added... 
		List<Action> actionOrdered = new ArrayList<Action>();
		// For each name prefix in the order, picks the first action whose simple class name starts
		// with it and passes includeActionInPep. At most one action per prefix is kept, and
		// actions that match no prefix are dropped. For example, order
		// ["Authentication","Authorization"] over [AuthorizationAction, AuthenticationAction]
		// gives [AuthenticationAction, AuthorizationAction].
		for (String toOrder : actionsToOrder) {
			for (Action toApply : actionToExecute) {
				
				String actionName = getActionName( toApply.getClass().getName() ); 
				if (actionName.startsWith( toOrder ) && includeActionInPep( pep, actionName) ) {
					actionOrdered.add(toApply);
					break;
				}				
			}
		}
		
		// If there are no avaliable action then the PEP is not active.
		if (actionOrdered.size() != 0) {
			// Since there are actions to execute then this uri is "active".
			activatePEP( pep.getActionPep() );
			// The ordered list replaces the merged one; when nothing survived ordering, the entry
			// is left as it was and the PEP is not activated.
			pepActionsMap.put( pep.getActionUri(), actionOrdered );
		}
	}
	

	// Allows for the removal of an action type based on the binding component and flow.  Currently the only 
	// exception is for authentication for the inbound reference flow.
	private boolean includeActionInPep(ActionPep pep, String actionName) {

		String binding = pep.getActionBindingComponent();
		String phase = pep.getActionBindingPhase();

		// Remove any authentication actions for inbound reference flow
		if ("reference".equals(binding) && "InFlow".equals(phase) && actionName.contains("Authentication") ) {
			return false;
		}
		
		return true;
	}
	
	
	public boolean hasActivePep() {
	
		if (activePepSet == null || activePepSet.isEmpty() ) {
			return false;
		}
		
		return true;
	}
	
	public boolean isPepActive(String pepName) {
		
		if (activePepSet == null || activePepSet.isEmpty() ) {
			return false;
		}
		
		return activePepSet.contains(pepName);
	}

	/**
	 * Public so callers outside this class can mark a PEP active. HashSet.add already ignores
	 * duplicates, so the contains check only skips a redundant add.
	 */
	public void activatePEP(String pepName) {

		if (activePepSet == null) {
			activePepSet = new HashSet<String>();
		}

		if( !activePepSet.contains(pepName) ) {
			activePepSet.add(pepName);
		}
	}
	
	public void deactivatePEP(String pepName) {
	
		if (activePepSet == null || activePepSet.isEmpty() ) {
			return;
		}
		
		activePepSet.remove(pepName);
	}
	
	private String getActionName(String name) {
		
		// Strips the package, e.g. "com.x.AuthAction" becomes "AuthAction"; a name with no dot, or
		// with its only dot at index 0, is returned unchanged.
		int i = name.lastIndexOf(".");
        if (i > 0) {
            name = name.substring(i+1);
        }
        
        return name;
	}

	
	/**
	 * Internal class to make the actionMap easier to manage.
	 *
	 */
	private class ActionPep {

		/**
		 * The class is inner rather than static because its constructor reads the enclosing
		 * manager's securityRuntimeProperties to build the key.
		 */
		private String actionUri;
		private String actionBindingComponent;
		private String actionBindingPhase;
		

		public ActionPep( String uri, String transport, String application, String operation, String bindingComponent, String phase ) {
			// Transport is lower-cased before the key is built, matching the lower-casing done by
			// PdpProcessor's EnforcementContext lookup.
			this.actionUri = securityRuntimeProperties.getPEP( uri, transport.toLowerCase(), application, operation, bindingComponent, phase );
			this.actionBindingComponent = bindingComponent;
			this.actionBindingPhase = phase;
		}

		public String getActionPep() {
			// Joins the parts without a separator, e.g. "reference" + "OutFlow" =
			// "referenceOutFlow", the same form PdpProcessor.isActive(binding, flow) builds.
			return actionBindingComponent + actionBindingPhase;
		}

		public String getActionUri() {
			return actionUri;
		}
		
		public String getActionBindingComponent() {
			return actionBindingComponent;
		}
		
		public String getActionBindingPhase() {
			return actionBindingPhase;
		}

	}

}
