/*
 * Declares boolean checks for a base action: validate() for the object as a whole, plus one check
 * per feature that takes the proposed value in that feature's Java type.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import java.util.Date;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseAction}.
 */
public interface BaseActionValidator {
	boolean validate();

	boolean validateName(String value);
	boolean validateUuid(String value);
	boolean validateDescription(String value);
	boolean validateCreatedBy(String value);
	boolean validateCreatedOn(Date value);
	boolean validateModifiedBy(String value);
	boolean validateModifiedOn(Date value);
	boolean validateImplementationId(QName value);
	boolean validateAppTemplate(String value);
	/**
	 * The intents arrive as an EMF list of XML qualified names, so one check sees every entry at
	 * once.
	 */
	boolean validateProvidedIntents(EList<QName> value);
	boolean validateSpecVersion(String value);
	boolean validateImplVersion(String value);
	/**
	 * This check takes a primitive boolean, so unlike the String and Date checks it never receives
	 * null.
	 */
	boolean validateBuiltIn(boolean value);
	boolean validateInstanceName(String value);
}
