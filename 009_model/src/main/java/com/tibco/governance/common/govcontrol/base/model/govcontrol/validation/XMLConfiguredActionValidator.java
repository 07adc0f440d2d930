/*
 * Declares validate() for an XML-configured action, plus checks of its configuration fragment (a
 * JDBC Blob), its xform processor, its schema flag and its resource paths.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import java.sql.Blob;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.XMLConfiguredAction}.
 */
public interface XMLConfiguredActionValidator {
	boolean validate();

	boolean validateConfigFragment(Blob value);
	boolean validateXformProcessor(String value);
	boolean validateUseWSPolicySchema(boolean value);
	boolean validateResourcePath(String value);
	boolean validateSchemaResourcePath(String value);
}
