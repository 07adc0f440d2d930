/*
 * EMF model interface for a stored deployment piece: a string id, a long revision, a type, the
 * content and a list of application template names. Rules hold these through their deployment
 * fragments reference.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import java.sql.Blob;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Deployment Fragment</b></em>'.
 *
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getDeploymentFragment()
 * @model
 */
public interface DeploymentFragment extends EObject {
	String getFragmentId();

	void setFragmentId(String value);

	long getRevision();

	void setRevision(long value);

	String getType();

	void setType(String value);

	/**
	 * A java.sql.Blob, which the package declares as its one data type.
	 */
	Blob getFragment();

	void setFragment(Blob value);

	EList<String> getApplicationTemplates();

} // DeploymentFragment
