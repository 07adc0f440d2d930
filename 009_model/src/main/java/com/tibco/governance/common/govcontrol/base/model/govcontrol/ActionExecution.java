/*
 * EMF model interface for one place where an action runs: host and enforcement point as QNames,
 * and section, stage and interval as strings. Governance rule actions keep a list of these under
 * their action executions feature.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import javax.xml.namespace.QName;

import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Action Execution</b></em>'.
 *
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getActionExecution()
 * @model
 */
public interface ActionExecution extends EObject {
	QName getHost();

	void setHost(QName value);

	String getSection();

	void setSection(String value);

	QName getEnforcementPoint();

	void setEnforcementPoint(QName value);

	String getStage();

	void setStage(String value);

	String getInterval();

	void setInterval(String value);

} // ActionExecution
