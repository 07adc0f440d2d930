/*
 * Holds the descriptive attributes shared by every template: its qualified name and version,
 * category and subcategory, icon file, UI resource path and handler type, validation extension,
 * three flags, and the qualified name and version of a base template. The class is abstract, so
 * only subclasses are instantiated. Each attribute has a default constant, a field initialised
 * from it, and a setter that notifies listeners with one of the feature IDs 0 to 12. The eGet,
 * eSet, eUnset and eIsSet methods reach the accessors through the same IDs and defer any other ID
 * to EObjectImpl. Keeping the setter IDs and these four switches aligned makes reflective and
 * typed access agree.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.Template;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Template</b></em>'.
 */
public abstract class TemplateImpl extends EObjectImpl implements Template {
	/**
	 * Every object-valued default here is null, so for each such feature eIsSet reduces to a
	 * non-null test.
	 */
	protected static final QName Q_NAME_EDEFAULT = null;

	protected QName qName = Q_NAME_EDEFAULT;

	protected static final String VERSION_EDEFAULT = null;

	protected String version = VERSION_EDEFAULT;

	protected static final String CATEGORY_EDEFAULT = null;

	protected String category = CATEGORY_EDEFAULT;

	protected static final String SUBCATEGORY_EDEFAULT = null;

	protected String subcategory = SUBCATEGORY_EDEFAULT;

	protected static final String ICON_FILE_NAME_EDEFAULT = null;

	protected String iconFileName = ICON_FILE_NAME_EDEFAULT;

	protected static final String UI_RESOURCE_PATH_EDEFAULT = null;

	protected String uiResourcePath = UI_RESOURCE_PATH_EDEFAULT;

	protected static final String UI_HANDLER_TYPE_EDEFAULT = null;

	protected String uiHandlerType = UI_HANDLER_TYPE_EDEFAULT;

	protected static final String VALIDATION_EXTENSION_EDEFAULT = null;

	protected String validationExtension = VALIDATION_EXTENSION_EDEFAULT;

	/**
	 * The three boolean flags default to false, so a flag reads as set only while it is true.
	 */
	protected static final boolean HIDDEN_EDEFAULT = false;

	protected boolean hidden = HIDDEN_EDEFAULT;

	protected static final boolean ABSTRACT_EDEFAULT = false;

	/**
	 * The trailing underscore is needed because abstract is a Java keyword; the accessor pair is
	 * still isAbstract and setAbstract, and toString labels it abstract.
	 */
	protected boolean abstract_ = ABSTRACT_EDEFAULT;

	protected static final QName BASE_TEMPLATE_Q_NAME_EDEFAULT = null;

	/**
	 * Stores only the base template's qualified name and version, not a reference to a template
	 * object; eIsSet checks each one independently, so either can be set without the other.
	 */
	protected QName baseTemplateQName = BASE_TEMPLATE_Q_NAME_EDEFAULT;

	protected static final String BASE_TEMPLATE_VERSION_EDEFAULT = null;

	protected String baseTemplateVersion = BASE_TEMPLATE_VERSION_EDEFAULT;

	protected static final boolean FACTORY_EDEFAULT = false;

	protected boolean factory = FACTORY_EDEFAULT;

	/**
	 * Protected, and the class is abstract, so instances come from subclasses; every field already
	 * holds its default when this returns.
	 */
	protected TemplateImpl() {
		super();
	}

	/**
	 * Reports the Template entry of the package metadata as this object's class.
	 */
	@Override
	protected EClass eStaticClass() {
		return GovcontrolPackage.Literals.TEMPLATE;
	}

	public QName getQName() {
		return qName;
	}

	/**
	 * Assigns first and then builds the event from the saved old value and the field, so listeners
	 * get the accurate before and after QName under ID 0.
	 */
	public void setQName(QName newQName) {
		QName oldQName = qName;
		qName = newQName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldQName, qName));
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldVersion, version));
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String newCategory) {
		String oldCategory = category;
		category = newCategory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldCategory, category));
	}

	public String getSubcategory() {
		return subcategory;
	}

	/**
	 * Uses ID 3, after category's 2; swapping these two IDs would make notifications for one
	 * feature look like changes to the other.
	 */
	public void setSubcategory(String newSubcategory) {
		String oldSubcategory = subcategory;
		subcategory = newSubcategory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSubcategory, subcategory));
	}

	public String getIconFileName() {
		return iconFileName;
	}

	public void setIconFileName(String newIconFileName) {
		String oldIconFileName = iconFileName;
		iconFileName = newIconFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldIconFileName, iconFileName));
	}

	public String getUiResourcePath() {
		return uiResourcePath;
	}

	public void setUiResourcePath(String newUiResourcePath) {
		String oldUiResourcePath = uiResourcePath;
		uiResourcePath = newUiResourcePath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldUiResourcePath, uiResourcePath));
	}

	public String getUiHandlerType() {
		return uiHandlerType;
	}

	public void setUiHandlerType(String newUiHandlerType) {
		String oldUiHandlerType = uiHandlerType;
		uiHandlerType = newUiHandlerType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldUiHandlerType, uiHandlerType));
	}

	public String getValidationExtension() {
		return validationExtension;
	}

	public void setValidationExtension(String newValidationExtension) {
		String oldValidationExtension = validationExtension;
		validationExtension = newValidationExtension;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldValidationExtension, validationExtension));
	}

	public boolean isHidden() {
		return hidden;
	}

	/**
	 * Boolean setters pass primitive old and new values to ENotificationImpl, which records them
	 * as a boolean change under ID 8.
	 */
	public void setHidden(boolean newHidden) {
		boolean oldHidden = hidden;
		hidden = newHidden;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldHidden, hidden));
	}

	public boolean isAbstract() {
		return abstract_;
	}

	public void setAbstract(boolean newAbstract) {
		boolean oldAbstract = abstract_;
		abstract_ = newAbstract;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldAbstract, abstract_));
	}

	public QName getBaseTemplateQName() {
		return baseTemplateQName;
	}

	public void setBaseTemplateQName(QName newBaseTemplateQName) {
		QName oldBaseTemplateQName = baseTemplateQName;
		baseTemplateQName = newBaseTemplateQName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldBaseTemplateQName, baseTemplateQName));
	}

	public String getBaseTemplateVersion() {
		return baseTemplateVersion;
	}

	public void setBaseTemplateVersion(String newBaseTemplateVersion) {
		String oldBaseTemplateVersion = baseTemplateVersion;
		baseTemplateVersion = newBaseTemplateVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldBaseTemplateVersion, baseTemplateVersion));
	}

	public boolean isFactory() {
		return factory;
	}

	/**
	 * Flags have no null state, so a freshly created template is neither hidden, abstract nor a
	 * factory until a setter runs.
	 */
	public void setFactory(boolean newFactory) {
		boolean oldFactory = factory;
		factory = newFactory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldFactory, factory));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Feature IDs follow declaration order: 0 qName, 1 version, 2 category, 3 subcategory, 4
		// iconFileName, 5 uiResourcePath, 6 uiHandlerType, 7 validationExtension, 8 hidden, 9
		// abstract, 10 baseTemplateQName, 11 baseTemplateVersion, 12 factory.
		switch (featureID) {
			case 0:
				return getQName();
			case 1:
				return getVersion();
			case 2:
				return getCategory();
			case 3:
				return getSubcategory();
			case 4:
				return getIconFileName();
			case 5:
				return getUiResourcePath();
			case 6:
				return getUiHandlerType();
			case 7:
				return getValidationExtension();
			case 8:
				// Primitive flags are returned as the shared Boolean.TRUE or Boolean.FALSE
				// instances, since eGet returns Object.
				return isHidden() ? Boolean.TRUE : Boolean.FALSE;
			case 9:
				return isAbstract() ? Boolean.TRUE : Boolean.FALSE;
			case 10:
				return getBaseTemplateQName();
			case 11:
				return getBaseTemplateVersion();
			case 12:
				return isFactory() ? Boolean.TRUE : Boolean.FALSE;
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setQName((QName)newValue);
				return;
			case 1:
				setVersion((String)newValue);
				return;
			case 2:
				setCategory((String)newValue);
				return;
			case 3:
				setSubcategory((String)newValue);
				return;
			case 4:
				setIconFileName((String)newValue);
				return;
			case 5:
				setUiResourcePath((String)newValue);
				return;
			case 6:
				setUiHandlerType((String)newValue);
				return;
			case 7:
				setValidationExtension((String)newValue);
				return;
			case 8:
				// The cast unboxes the Boolean, so passing null for a flag throws
				// NullPointerException before the field changes.
				setHidden((Boolean)newValue);
				return;
			case 9:
				setAbstract((Boolean)newValue);
				return;
			case 10:
				setBaseTemplateQName((QName)newValue);
				return;
			case 11:
				setBaseTemplateVersion((String)newValue);
				return;
			case 12:
				setFactory((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Each case restores its default through the setter rather than assigning the field, so
		// unsetting still notifies listeners; unsetting version, for example, sends a SET from the
		// old string to null under ID 1.
		switch (featureID) {
			case 0:
				setQName(Q_NAME_EDEFAULT);
				return;
			case 1:
				setVersion(VERSION_EDEFAULT);
				return;
			case 2:
				setCategory(CATEGORY_EDEFAULT);
				return;
			case 3:
				setSubcategory(SUBCATEGORY_EDEFAULT);
				return;
			case 4:
				setIconFileName(ICON_FILE_NAME_EDEFAULT);
				return;
			case 5:
				setUiResourcePath(UI_RESOURCE_PATH_EDEFAULT);
				return;
			case 6:
				setUiHandlerType(UI_HANDLER_TYPE_EDEFAULT);
				return;
			case 7:
				setValidationExtension(VALIDATION_EXTENSION_EDEFAULT);
				return;
			case 8:
				setHidden(HIDDEN_EDEFAULT);
				return;
			case 9:
				setAbstract(ABSTRACT_EDEFAULT);
				return;
			case 10:
				setBaseTemplateQName(BASE_TEMPLATE_Q_NAME_EDEFAULT);
				return;
			case 11:
				setBaseTemplateVersion(BASE_TEMPLATE_VERSION_EDEFAULT);
				return;
			case 12:
				setFactory(FACTORY_EDEFAULT);
				return;
		}
		// IDs not handled above fall through to EObjectImpl, which deals with features this class
		// does not declare.
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// For object features a value is set whenever it differs from the null default, so
				// setVersion("") makes eIsSet(1) true.
				return Q_NAME_EDEFAULT == null ? qName != null : !Q_NAME_EDEFAULT.equals(qName);
			case 1:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case 2:
				return CATEGORY_EDEFAULT == null ? category != null : !CATEGORY_EDEFAULT.equals(category);
			case 3:
				return SUBCATEGORY_EDEFAULT == null ? subcategory != null : !SUBCATEGORY_EDEFAULT.equals(subcategory);
			case 4:
				return ICON_FILE_NAME_EDEFAULT == null ? iconFileName != null : !ICON_FILE_NAME_EDEFAULT.equals(iconFileName);
			case 5:
				return UI_RESOURCE_PATH_EDEFAULT == null ? uiResourcePath != null : !UI_RESOURCE_PATH_EDEFAULT.equals(uiResourcePath);
			case 6:
				return UI_HANDLER_TYPE_EDEFAULT == null ? uiHandlerType != null : !UI_HANDLER_TYPE_EDEFAULT.equals(uiHandlerType);
			case 7:
				return VALIDATION_EXTENSION_EDEFAULT == null ? validationExtension != null : !VALIDATION_EXTENSION_EDEFAULT.equals(validationExtension);
			case 8:
				// Flags compare directly with their defaults: after setHidden(true) this returns
				// true, and after setHidden(false) it returns false even though a setter ran.
				return hidden != HIDDEN_EDEFAULT;
			case 9:
				return abstract_ != ABSTRACT_EDEFAULT;
			case 10:
				return BASE_TEMPLATE_Q_NAME_EDEFAULT == null ? baseTemplateQName != null : !BASE_TEMPLATE_Q_NAME_EDEFAULT.equals(baseTemplateQName);
			case 11:
				return BASE_TEMPLATE_VERSION_EDEFAULT == null ? baseTemplateVersion != null : !BASE_TEMPLATE_VERSION_EDEFAULT.equals(baseTemplateVersion);
			case 12:
				return factory != FACTORY_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy returns only the superclass text; otherwise all thirteen fields are appended in
		// ID order, with unset object fields printed as null and flags as true or false.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (qName: ");
		result.append(qName);
		result.append(", version: ");
		result.append(version);
		result.append(", category: ");
		result.append(category);
		result.append(", subcategory: ");
		result.append(subcategory);
		result.append(", iconFileName: ");
		result.append(iconFileName);
		result.append(", uiResourcePath: ");
		result.append(uiResourcePath);
		result.append(", uiHandlerType: ");
		result.append(uiHandlerType);
		result.append(", validationExtension: ");
		result.append(validationExtension);
		result.append(", hidden: ");
		result.append(hidden);
		result.append(", abstract: ");
		result.append(abstract_);
		result.append(", baseTemplateQName: ");
		result.append(baseTemplateQName);
		result.append(", baseTemplateVersion: ");
		result.append(baseTemplateVersion);
		result.append(", factory: ");
		result.append(factory);
		result.append(')');
		return result.toString();
	}

} //TemplateImpl
