/*
 * Declares one creation method for each model interface. It exposes a shared factory instance
 * through eINSTANCE, which code outside the impl package can use, since the impl constructors are
 * protected.
 */
package com.tibco.governance.pa.prsmodel;

import com.tibco.governance.pa.prsmodel.impl.PrsmodelFactoryImpl;

public interface PrsmodelFactory {
	
	/**
	 * Interface fields are implicitly public, static and final, so this single factory is built
	 * when the interface initializes and is then shared.
	 */
	PrsmodelFactory eINSTANCE = new PrsmodelFactoryImpl();

	PolicySet createPolicySet() ;


	Policy createPolicy() ;

	PolicyActionConfiguration createPolicyActionConfiguration();

	NameValuePair createNameValuePair();

	ActionStatus createActionStatus() ;


	PolicyAgent createPolicyAgent() ;

	QName createQName() ;


	PEHStages createPEHStages() ;


	PEHGovernedObjectKey createPEHGovernedObjectKey() ;

	ActionToExecute createActionToExecute() ;

	ActionPolicyToExecute createActionPolicyToExecute();


	ExecutionLocation createExecutionLocation();

	GovernedObject createGovernedObject() ;
} //PrsmodelFactory
