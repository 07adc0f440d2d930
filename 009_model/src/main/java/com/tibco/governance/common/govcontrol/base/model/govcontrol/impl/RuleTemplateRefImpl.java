/*
 * Holds a reference to a rule template as an EMF model object: the template's QName, a version
 * string and a contained list of ParameterGroupSetting objects. Typed setters store the value and
 * notify any listening adapters. The reflective eGet, eSet, eUnset and eIsSet map
 * GovcontrolPackage feature IDs onto those same accessors, and eInverseRemove lets a contained
 * group detach itself from the list.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroupSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleTemplateRef;

import java.util.Collection;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Rule Template Ref</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.RuleTemplateRefImpl#getTemplate <em>Template</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.RuleTemplateRefImpl#getTemplateVersion <em>Template Version</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.RuleTemplateRefImpl#getGroups <em>Groups</em>}</li>
 * </ul>
 * </p>
 */
public class RuleTemplateRefImpl extends EObjectImpl implements RuleTemplateRef {
	/**
	 * The default value of the '{@link #getTemplate() <em>Template</em>}' attribute.
	 * @see #getTemplate()
	 */
	protected static final QName TEMPLATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTemplate() <em>Template</em>}' attribute.
	 * @see #getTemplate()
	 */
	protected QName template = TEMPLATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTemplateVersion() <em>Template Version</em>}' attribute.
	 * @see #getTemplateVersion()
	 */
	protected static final String TEMPLATE_VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTemplateVersion() <em>Template Version</em>}' attribute.
	 * @see #getTemplateVersion()
	 */
	protected String templateVersion = TEMPLATE_VERSION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getGroups() <em>Groups</em>}' containment reference list.
	 * @see #getGroups()
	 */
	protected EList<ParameterGroupSetting> groups;

	protected RuleTemplateRefImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GovcontrolPackage.Literals.RULE_TEMPLATE_REF;
	}

	public QName getTemplate() {
		return template;
	}

	/**
	 * Both scalar setters send a SET notification even when the new value equals the old one,
	 * because there is no equality check.
	 */
	public void setTemplate(QName newTemplate) {
		QName oldTemplate = template;
		template = newTemplate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, GovcontrolPackage.RULE_TEMPLATE_REF__TEMPLATE, oldTemplate, template));
	}

	public String getTemplateVersion() {
		return templateVersion;
	}

	public void setTemplateVersion(String newTemplateVersion) {
		String oldTemplateVersion = templateVersion;
		templateVersion = newTemplateVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, GovcontrolPackage.RULE_TEMPLATE_REF__TEMPLATE_VERSION, oldTemplateVersion, templateVersion));
	}

	/**
	 * Created on first access. As a containment list, adding a setting makes this object its
	 * container, and removing it clears that link.
	 */
	public EList<ParameterGroupSetting> getGroups() {
		if (groups == null) {
			groups = new EObjectContainmentEList<ParameterGroupSetting>(ParameterGroupSetting.class, this, GovcontrolPackage.RULE_TEMPLATE_REF__GROUPS);
		}
		return groups;
	}

	/**
	 * Only the groups list is a containment here. basicRemove drops the departing child without
	 * calling back into it.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case GovcontrolPackage.RULE_TEMPLATE_REF__GROUPS:
				return ((InternalEList<?>)getGroups()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case GovcontrolPackage.RULE_TEMPLATE_REF__TEMPLATE:
				return getTemplate();
			case GovcontrolPackage.RULE_TEMPLATE_REF__TEMPLATE_VERSION:
				return getTemplateVersion();
			case GovcontrolPackage.RULE_TEMPLATE_REF__GROUPS:
				return getGroups();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Values are cast to the feature type, so a wrong type throws ClassCastException. For groups,
	 * the list is cleared and refilled, which detaches the old children.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case GovcontrolPackage.RULE_TEMPLATE_REF__TEMPLATE:
				setTemplate((QName)newValue);
				return;
			case GovcontrolPackage.RULE_TEMPLATE_REF__TEMPLATE_VERSION:
				setTemplateVersion((String)newValue);
				return;
			case GovcontrolPackage.RULE_TEMPLATE_REF__GROUPS:
				getGroups().clear();
				getGroups().addAll((Collection<? extends ParameterGroupSetting>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case GovcontrolPackage.RULE_TEMPLATE_REF__TEMPLATE:
				setTemplate(TEMPLATE_EDEFAULT);
				return;
			case GovcontrolPackage.RULE_TEMPLATE_REF__TEMPLATE_VERSION:
				setTemplateVersion(TEMPLATE_VERSION_EDEFAULT);
				return;
			// The list is emptied, not nulled, which is enough for eIsSet to report it as unset.
			case GovcontrolPackage.RULE_TEMPLATE_REF__GROUPS:
				getGroups().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * The two null-default attributes count as set when non-null. Groups count as set only when
	 * the list exists and is not empty, and the field is read directly so the check does not
	 * create it.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case GovcontrolPackage.RULE_TEMPLATE_REF__TEMPLATE:
				return TEMPLATE_EDEFAULT == null ? template != null : !TEMPLATE_EDEFAULT.equals(template);
			case GovcontrolPackage.RULE_TEMPLATE_REF__TEMPLATE_VERSION:
				return TEMPLATE_VERSION_EDEFAULT == null ? templateVersion != null : !TEMPLATE_VERSION_EDEFAULT.equals(templateVersion);
			case GovcontrolPackage.RULE_TEMPLATE_REF__GROUPS:
				return groups != null && !groups.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Prints template and version only; the contained groups are left out. A proxy shows only the
	 * superclass text.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (template: ");
		result.append(template);
		result.append(", templateVersion: ");
		result.append(templateVersion);
		result.append(')');
		return result.toString();
	}

} //RuleTemplateRefImpl
