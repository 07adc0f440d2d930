/*
 * Models a governance rule: descriptive and audit fields, a UUID, and the intents it provides. It
 * records where it applies through an appliesTo string and target object group selectors. It also
 * holds its BaseECA body, deployment fragments, and agent and distribution types. RuleTemplate
 * extends it with parameters and configuration.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import java.util.Date;
import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>Rule</b></em>'.
 *
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage#getRule()
 * @model
 */
public interface Rule extends EObject {
	String getName();

	void setName(String value);

	EList<String> getTags();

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

	EList<QName> getProvidedIntents();

	String getAppliesTo();

	void setAppliesTo(String value);

	EList<TargetObjectGroupSelector> getTogSelectors();

	String getProductScope();

	void setProductScope(String value);

	BaseECA getEca();

	void setEca(BaseECA value);

	String getUuid();

	void setUuid(String value);

	EList<DeploymentFragment> getDeploymentFragments();

	String getAgentType();

	void setAgentType(String value);

	String getDistributionType();

	void setDistributionType(String value);

	/**
	 * Primitive flag, so every rule reports promotion as either allowed or not, with no unset
	 * state at this level.
	 */
	boolean isPromotionAllowed();

	void setPromotionAllowed(boolean value);

} // Rule
