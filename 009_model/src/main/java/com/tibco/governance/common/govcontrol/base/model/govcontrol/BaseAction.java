/*
 * EMF model interface for what actions have in common: name and description, who created and
 * changed them and when, implementation id and versions, provided intents and instance name. Its
 * feature ids 0 to 13 keep the same numbers in XML configured actions and in governance rule
 * actions, whose own features start at 14.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import java.util.Date;
import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Base Action</b></em>'.
 *
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getBaseAction()
 * @model
 */
public interface BaseAction extends EObject {
	String getName();

	void setName(String value);

	String getUuid();

	void setUuid(String value);

	String getDescription();

	void setDescription(String value);

	String getCreatedBy();

	void setCreatedBy(String value);

	Date getCreatedOn();

	void setCreatedOn(Date value);

	String getModifiedBy();

	void setModifiedBy(String value);

	Date getModifiedOn();

	void setModifiedOn(Date value);

	QName getImplementationId();

	void setImplementationId(QName value);

	String getAppTemplate();

	void setAppTemplate(String value);

	/**
	 * This attribute is multi-valued, so it has no setter; callers change the list this getter
	 * returns.
	 */
	EList<QName> getProvidedIntents();

	String getSpecVersion();

	void setSpecVersion(String value);

	String getImplVersion();

	void setImplVersion(String value);

	boolean isBuiltIn();

	void setBuiltIn(boolean value);

	String getInstanceName();

	void setInstanceName(String value);

} // BaseAction
