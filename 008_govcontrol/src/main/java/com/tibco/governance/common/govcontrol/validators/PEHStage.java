/*
 * Mutable description of one action execution stage: the policy enforcement host (namespace, local
 * name, section), the enforcement point, the stage with its sequence number, and an interval with
 * its own sequence number. Identity rests on the stage name and stage sequence number alone, and
 * natural ordering rests on the stage sequence number alone. As a result, two stages with
 * different names but the same number compare as 0 while not being equal.
 */
package com.tibco.governance.common.govcontrol.validators;

public class PEHStage implements Comparable<PEHStage> {
    protected String policyEnforcementHostNamespace = null;
    protected String policyEnforcementHostLocalName = null;
    protected String policyEnforcementHostSection = null;
    protected String policyEnforcementPoint = null;
    protected String actionExecutionStage = null;
    protected int stageSequenceNumber = 0;
    /**
     * The interval fields are carried alongside the stage but play no part in equals, hashCode or
     * compareTo.
     */
    protected String actionExecutionInterval = null;
    protected int intervalSequenceNumber = 0;

	/**
	 * The id is not part of equality, hashing or toString.
	 */
	private String _id = null;
    
    /**
     * All fields start null or 0; callers fill them in through the setters.
     */
    public PEHStage() {
    	
    }
    
    /**
     * Sets exactly the two fields that equals and hashCode depend on.
     */
    public PEHStage(String actionExecutionStage, int stageSeqNumber) {
    	setActionExecutionStage(actionExecutionStage);
    	setStageSequenceNumber(stageSeqNumber);
    }
    
    public String getId() {
		return _id;
	}

    public void setId(String _id) {
		this._id = _id;
	}

    public String getPolicyEnforcementHostNamespace() {
        return policyEnforcementHostNamespace;
    }
    
    public void setPolicyEnforcementHostNamespace(String newPolicyEnforcementHostNamespace) {
        policyEnforcementHostNamespace = newPolicyEnforcementHostNamespace;
    }
    
    public String getPolicyEnforcementHostLocalName() {
        return policyEnforcementHostLocalName;
    }
    
    public void setPolicyEnforcementHostLocalName(String newPolicyEnforcementHostLocalName) {
        policyEnforcementHostLocalName = newPolicyEnforcementHostLocalName;
    }
    
    public String getPolicyEnforcementHostSection() {
        return policyEnforcementHostSection;
    }
    
    public void setPolicyEnforcementHostSection(String newPolicyEnforcementHostSection) {
        policyEnforcementHostSection = newPolicyEnforcementHostSection;
    }
    
    public String getPolicyEnforcementPoint() {
        return policyEnforcementPoint;
    }
    
    public void setPolicyEnforcementPoint(String newPolicyEnforcementPoint) {
        policyEnforcementPoint = newPolicyEnforcementPoint;
    }
    
    public String getActionExecutionStage() {
        return actionExecutionStage;
    }
    
    public void setActionExecutionStage(String newActionExecutionStage) {
        actionExecutionStage = newActionExecutionStage;
    }

    public int getStageSequenceNumber() {
  	
  		return stageSequenceNumber;
  	}
      
    public void setStageSequenceNumber(int newStageSequenceNumber) {
    	
    	stageSequenceNumber = newStageSequenceNumber;
    }
    
    public String getActionExecutionInterval() {
        return actionExecutionInterval;
    }
    
    public void setActionExecutionInterval(String newActionExecutionInterval) {
        actionExecutionInterval = newActionExecutionInterval;
    }
    
    public int getIntervalSequenceNumber() {
    
  		return intervalSequenceNumber;
  	}
      
    public void setIntervalSequenceNumber(int newIntervalSequenceNumber) {
      
    	intervalSequenceNumber = newIntervalSequenceNumber;
    }
    
    public String toString() {
        // Output starts with Object.toString (class name and identity hash), so two equal stages
        // still print differently.
        StringBuffer result = new StringBuffer(super.toString());
        
        result.append(" (policyEnforcementHostNamespace: ");
        result.append(policyEnforcementHostNamespace);
        result.append(", policyEnforcementHostLocalName: ");
        result.append(policyEnforcementHostLocalName);
        result.append(", policyEnforcementHostSection: ");
        result.append(policyEnforcementHostSection);
        result.append(", policyEnforcementPoint: ");
        result.append(policyEnforcementPoint);
        result.append(", actionExecutionStage: ");
        result.append(actionExecutionStage);
        result.append(", stageSequenceNumber: ");
        result.append(stageSequenceNumber);
        result.append(", actionExecutionInterval: ");
        result.append(actionExecutionInterval);
        result.append(", intervalSequenceNumber: ");
        result.append(intervalSequenceNumber);
        result.append(')');
        
        return result.toString();        
    }

    /**
     * Hash built from the stage name and stage sequence number, the same fields equals compares.
     */
    public int hashCode() {
 		return 31 * (actionExecutionStage == null ? 0 : actionExecutionStage.hashCode()) + stageSequenceNumber;
 	}

 	public boolean equals(Object obj) {
 		PEHStage pehStage = (PEHStage) obj;
 		// The match is case-sensitive on the stage name and ignores the host, point and interval
 		// fields. For example, ("pre",1) equals ("pre",1) even when the hosts differ.
 		if(this.actionExecutionStage.equals(pehStage.getActionExecutionStage()) &&
 				this.stageSequenceNumber == pehStage.getStageSequenceNumber()) {
 			return true;
 		} else {
 			return false;
 		}
 	}

 	public int compareTo(PEHStage pehStage) {
 		// Orders stages ascending by stage number: stage 2 against stage 5 gives 2-5 = -3, so
 		// stage 2 sorts first.
 		return stageSequenceNumber - pehStage.getStageSequenceNumber();
	}
}
