/*
 * Describes a template category by a product scope string, a category string and a lazily built
 * list of subcategory names, with feature IDs 0, 1 and 2. Setters write the field and then fire a
 * SET notification when listeners require one. The eGet, eSet, eUnset and eIsSet methods translate
 * those IDs into the typed accessors and pass any other ID up to EObjectImpl.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.TemplateCategory;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * An implementation of the model object '<em><b>Template Category</b></em>'.
 */
public class TemplateCategoryImpl extends EObjectImpl implements TemplateCategory {
	protected static final String PRODUCT_SCOPE_EDEFAULT = null;

	protected String productScope = PRODUCT_SCOPE_EDEFAULT;

	protected static final String CATEGORY_EDEFAULT = null;

	protected String category = CATEGORY_EDEFAULT;

	/**
	 * Stays null until getSubcategories is called; eIsSet and toString check the field itself, so
	 * inspecting the object does not allocate the list.
	 */
	protected EList<String> subcategories;

	protected TemplateCategoryImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GovcontrolPackage.Literals.TEMPLATE_CATEGORY;
	}

	public String getProductScope() {
		return productScope;
	}

	public void setProductScope(String newProductScope) {
		String oldProductScope = productScope;
		productScope = newProductScope;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldProductScope, productScope));
	}

	public String getCategory() {
		return category;
	}

	/**
	 * ID 1 identifies the category feature in the notification and must keep matching case 1 in
	 * the reflective methods.
	 */
	public void setCategory(String newCategory) {
		String oldCategory = category;
		category = newCategory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldCategory, category));
	}

	public EList<String> getSubcategories() {
		if (subcategories == null) {
			// The list records this object as owner and 2 as its feature ID, so changes to it are
			// reported against the subcategories feature.
			subcategories = new EDataTypeEList<String>(String.class, this, 2);
		}
		return subcategories;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getProductScope();
			case 1:
				return getCategory();
			case 2:
				return getSubcategories();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setProductScope((String)newValue);
				return;
			case 1:
				setCategory((String)newValue);
				return;
			case 2:
				// Clearing before addAll makes eSet replace the subcategories, so setting
				// ["a","b"] over ["c"] leaves exactly ["a","b"].
				getSubcategories().clear();
				getSubcategories().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setProductScope(PRODUCT_SCOPE_EDEFAULT);
				return;
			case 1:
				setCategory(CATEGORY_EDEFAULT);
				return;
			case 2:
				// Empties the list but keeps the object, so eIsSet(2) turns false while later
				// getSubcategories calls return the same list.
				getSubcategories().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return PRODUCT_SCOPE_EDEFAULT == null ? productScope != null : !PRODUCT_SCOPE_EDEFAULT.equals(productScope);
			case 1:
				return CATEGORY_EDEFAULT == null ? category != null : !CATEGORY_EDEFAULT.equals(category);
			case 2:
				return subcategories != null && !subcategories.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (productScope: ");
		result.append(productScope);
		result.append(", category: ");
		result.append(category);
		result.append(", subcategories: ");
		// Prints null if the list was never created and [] if it exists but is empty.
		result.append(subcategories);
		result.append(')');
		return result.toString();
	}

} //TemplateCategoryImpl
