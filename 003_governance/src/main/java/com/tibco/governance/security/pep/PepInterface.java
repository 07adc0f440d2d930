package com.tibco.governance.security.pep;

import com.tibco.governance.agent.PDPToPEPInterface;
import com.tibco.governance.agent.PEPToPDPInterface;

import java.util.HashSet;
import java.util.Set;

import javax.xml.namespace.QName;

/**
 * Base for a policy enforcement handler. It keeps the handler's name and section, a set of
 * supported enforcement point names and a separate set of active ones. Activation does not check
 * the name against the supported set.
 */
public abstract class PepInterface implements PDPToPEPInterface{
	
	private QName pehName;
	
	private String pehSectionName;
	
	/**
	 * The set is returned live by getPEPNames, so callers that add to or remove from that result
	 * change this set.
	 */
	private HashSet<String> supportedPepSet = new HashSet();
	private HashSet<String> activePepSet = new HashSet();
	
	// Service flow phases
	protected String[] serviceFlowPhases = {"serviceInFlow", "serviceOutFlow", "serviceFaultFlow", "serviceFinishFlow"};
	
	// Reference flow phases
	protected String[] referenceFlowPhases = {"referenceInFlow", "referenceOutFlow", "referenceFaultFlow", "referenceFinishFlow"};
	
	private PEPToPDPInterface pdp = null;
	
		
	public PepInterface(QName pehName, String pehSectionName)
	{
		this.pehName = pehName;
		this.pehSectionName = pehSectionName;
	}
	
	/**
	 * Returns this same instance, so the handler serves as its own PDP-to-PEP view.
	 */
	public PDPToPEPInterface getPolicyEnforcementPoint(){
		
		return this;
	}
	
    /**
     * This gets the name of the Policy Enforcement Point (PEH)
     * @return  The name of the Policy Enforcement Point (PEH)
     */
	@Override
	public QName getPEHName(){
		
		return this.pehName;
	}
	
    /**
     * This gets the name of the section including the enforcement points
     * @return  the name of the section including the enforcement points
     */	
	@Override
	public String getPEHSectionName() {
		
		return this.pehSectionName;
	}
	
	@Override
	public Set<String> getPEPNames() {
		return supportedPepSet;
	}
	
	/**
	 * Duplicates collapse because the backing store is a set. A null array throws before anything
	 * is added.
	 */
	public void addSupportPEP(String[] peps) {
		for(String pep : peps)
		{
			supportedPepSet.add(pep);
		}
	}
	
    /**
     * This adds the PEP to the active-PEP list
     * @param pepName - the name of the EP 
     */		
	public void activatePEP(String pepName)
	{
		// Activating a name twice leaves one entry, so a single deactivatePEP call makes it
		// inactive again.
		activePepSet.add(pepName);
	}
	
    /**
     * This removes the PEP from the active-PEP list
     * @param pepName - the name of the EP 
     */	
	
	public void deactivatePEP(String pepName)
	{
		activePepSet.remove(pepName);
	}
	
    /**
     * This returns true if any of the EPs is active
     * @return return true if any of the EPs is active
     */	
	public boolean isEnforcementPointActive()
	{
		if(activePepSet.isEmpty())
		{
			return false;
		}
		else
		{
			return true;
		}
	}

    /**
     * This returns true if the given EP is active
     * @param bindingPhase  the name of EP 
     * @return  true if the given EP is active
     */		
	public boolean isPepActive(String bindingPhase)
	{
		// An empty set gives false without a lookup. The result is the same as contains alone.
		if(activePepSet.isEmpty())
		{
			return false;
		}
		else
		{
			return activePepSet.contains(bindingPhase);
		}
	}
	
	 /**
     * This sets the PEPToPDPInterface
     * @param pepToPdpInterface  The PEPToPDPInterface associated with the PEH
     */
	public void setPEPToPDPInterface(PEPToPDPInterface pepToPdpInterface)
	{
		// This may stay null; getPDP then returns null until a caller sets it.
		pdp = pepToPdpInterface;
	}
	
	/**
     * This gets the PEPToPDPInterface
     * @return the PEPToPDPInterface which is associated with PEH
     */
	public PEPToPDPInterface getPDP(){
		
		return pdp;
	}

}
