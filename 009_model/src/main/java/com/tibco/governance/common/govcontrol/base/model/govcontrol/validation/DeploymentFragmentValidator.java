/*
 * Declares validate() for a deployment fragment and one boolean check per feature, including its
 * revision number, type and content.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import java.sql.Blob;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.DeploymentFragment}.
 */
public interface DeploymentFragmentValidator {
	boolean validate();

	boolean validateFragmentId(String value);
	boolean validateRevision(long value);
	boolean validateType(String value);
	/**
	 * The content arrives as a JDBC Blob rather than as a byte array.
	 */
	boolean validateFragment(Blob value);
	boolean validateApplicationTemplates(EList<String> value);
}
