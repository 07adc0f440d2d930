/*
 * Declares boolean checks for a rule: validate() for the whole object plus one check per feature.
 * These cover identity and audit fields, intents, selectors, its ECA, deployment fragments, and
 * agent and distribution settings.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.validation;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseECA;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.DeploymentFragment;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.TargetObjectGroupSelector;

import java.util.Date;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EList;

/**
 * A sample validator interface for {@link com.tibco.governance.common.govcontrol.base.model.govcontrol.Rule}.
 */
public interface RuleValidator {
	boolean validate();

	boolean validateName(String value);
	boolean validateTags(EList<String> value);
	boolean validateDescription(String value);
	boolean validateCreatedBy(String value);
	/**
	 * The audit timestamps arrive as java.util.Date references that may be null, while
	 * promotionAllowed below is a primitive that cannot be.
	 */
	boolean validateCreatedOn(Date value);
	boolean validateModifiedBy(String value);
	boolean validateModifiedOn(Date value);
	boolean validateProvidedIntents(EList<QName> value);
	boolean validateAppliesTo(String value);
	boolean validateTogSelectors(EList<TargetObjectGroupSelector> value);
	boolean validateProductScope(String value);
	boolean validateEca(BaseECA value);
	boolean validateUuid(String value);
	/**
	 * The deployment fragments come as an EMF list, and the fragment type has its own validator
	 * covering revision and content.
	 */
	boolean validateDeploymentFragments(EList<DeploymentFragment> value);
	boolean validateAgentType(String value);
	boolean validateDistributionType(String value);
	boolean validatePromotionAllowed(boolean value);
}
