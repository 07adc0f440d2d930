/*
 * Declares validate() for a rule template plus one boolean check per feature: parameter groups,
 * namespace prefix maps, the configuration template, the xform processor and the
 * bundled-enforcement flag.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroup;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.PrefixMap;

import java.sql.Blob;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleTemplate}.
 */
public interface RuleTemplateValidator {
	boolean validate();

	boolean validateParameterGroups(EList<ParameterGroup> value);
	boolean validateNsPrefixMaps(EList<PrefixMap> value);
	/**
	 * The configuration template arrives as a JDBC Blob rather than as text.
	 */
	boolean validateConfigTemplate(Blob value);
	boolean validateXformProcessor(String value);
	boolean validateBundledEnforcementDisallowed(boolean value);
}
