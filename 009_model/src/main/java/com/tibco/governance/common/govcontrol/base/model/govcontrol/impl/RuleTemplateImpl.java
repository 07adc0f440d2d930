/*
 * Stores a rule template as an EMF model object that extends RuleImpl with feature IDs 17 to 34,
 * while lower IDs go to the superclass. IDs 17 to 29 are also the features of the Template
 * interface. eBaseStructuralFeatureID and eDerivedStructuralFeatureID translate between this
 * class's numbering and Template's 0 to 12, so code written against Template reaches the right
 * field. Scalar features are plain fields with setters that notify after assignment.
 * parameterGroups and nsPrefixMaps are containment lists that are created lazily and owned by this
 * object, and eInverseRemove, eSet, eUnset and eIsSet route list operations to them.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroup;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.PrefixMap;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleTemplate;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.Template;

import java.sql.Blob;
import java.util.Collection;
import javax.xml.namespace.QName;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Rule Template</b></em>'.
 */
public class RuleTemplateImpl extends RuleImpl implements RuleTemplate {
	/**
	 * Every reference-typed default in this class is null and every boolean default is false.
	 * eIsSet therefore treats a reference as set when it is non-null, and a boolean as set when it
	 * is true.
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

	protected static final boolean HIDDEN_EDEFAULT = false;

	protected boolean hidden = HIDDEN_EDEFAULT;

	protected static final boolean ABSTRACT_EDEFAULT = false;

	/**
	 * The trailing underscore is needed because abstract is a Java keyword and cannot be a field
	 * name.
	 */
	protected boolean abstract_ = ABSTRACT_EDEFAULT;

	protected static final QName BASE_TEMPLATE_Q_NAME_EDEFAULT = null;

	protected QName baseTemplateQName = BASE_TEMPLATE_Q_NAME_EDEFAULT;

	protected static final String BASE_TEMPLATE_VERSION_EDEFAULT = null;

	protected String baseTemplateVersion = BASE_TEMPLATE_VERSION_EDEFAULT;

	protected static final boolean FACTORY_EDEFAULT = false;

	protected boolean factory = FACTORY_EDEFAULT;

	/**
	 * The field is null until first read through getParameterGroups. eIsSet checks the field
	 * directly, so reading it there does not create the list.
	 */
	protected EList<ParameterGroup> parameterGroups;

	/**
	 * Like parameterGroups, this list is created lazily on first access, under feature ID 31.
	 */
	protected EList<PrefixMap> nsPrefixMaps;

	/**
	 * The field holds a java.sql.Blob reference as given. Its equality in eIsSet reduces to a null
	 * check because the default is null.
	 */
	protected static final Blob CONFIG_TEMPLATE_EDEFAULT = null;

	protected Blob configTemplate = CONFIG_TEMPLATE_EDEFAULT;

	protected static final String XFORM_PROCESSOR_EDEFAULT = null;

	protected String xformProcessor = XFORM_PROCESSOR_EDEFAULT;

	protected static final boolean BUNDLED_ENFORCEMENT_DISALLOWED_EDEFAULT = false;

	protected boolean bundledEnforcementDisallowed = BUNDLED_ENFORCEMENT_DISALLOWED_EDEFAULT;

	protected RuleTemplateImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GovcontrolPackage.Literals.RULE_TEMPLATE;
	}

	public QName getQName() {
		return qName;
	}

	public void setQName(QName newQName) {
		QName oldQName = qName;
		qName = newQName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldQName, qName));
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldVersion, version));
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String newCategory) {
		String oldCategory = category;
		category = newCategory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldCategory, category));
	}

	public String getSubcategory() {
		return subcategory;
	}

	public void setSubcategory(String newSubcategory) {
		String oldSubcategory = subcategory;
		subcategory = newSubcategory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldSubcategory, subcategory));
	}

	public String getIconFileName() {
		return iconFileName;
	}

	public void setIconFileName(String newIconFileName) {
		String oldIconFileName = iconFileName;
		iconFileName = newIconFileName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldIconFileName, iconFileName));
	}

	public String getUiResourcePath() {
		return uiResourcePath;
	}

	public void setUiResourcePath(String newUiResourcePath) {
		String oldUiResourcePath = uiResourcePath;
		uiResourcePath = newUiResourcePath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldUiResourcePath, uiResourcePath));
	}

	public String getUiHandlerType() {
		return uiHandlerType;
	}

	public void setUiHandlerType(String newUiHandlerType) {
		String oldUiHandlerType = uiHandlerType;
		uiHandlerType = newUiHandlerType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldUiHandlerType, uiHandlerType));
	}

	public String getValidationExtension() {
		return validationExtension;
	}

	public void setValidationExtension(String newValidationExtension) {
		String oldValidationExtension = validationExtension;
		validationExtension = newValidationExtension;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldValidationExtension, validationExtension));
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean newHidden) {
		boolean oldHidden = hidden;
		hidden = newHidden;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldHidden, hidden));
	}

	public boolean isAbstract() {
		return abstract_;
	}

	public void setAbstract(boolean newAbstract) {
		boolean oldAbstract = abstract_;
		abstract_ = newAbstract;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldAbstract, abstract_));
	}

	public QName getBaseTemplateQName() {
		return baseTemplateQName;
	}

	public void setBaseTemplateQName(QName newBaseTemplateQName) {
		QName oldBaseTemplateQName = baseTemplateQName;
		baseTemplateQName = newBaseTemplateQName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldBaseTemplateQName, baseTemplateQName));
	}

	public String getBaseTemplateVersion() {
		return baseTemplateVersion;
	}

	public void setBaseTemplateVersion(String newBaseTemplateVersion) {
		String oldBaseTemplateVersion = baseTemplateVersion;
		baseTemplateVersion = newBaseTemplateVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldBaseTemplateVersion, baseTemplateVersion));
	}

	public boolean isFactory() {
		return factory;
	}

	public void setFactory(boolean newFactory) {
		boolean oldFactory = factory;
		factory = newFactory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, oldFactory, factory));
	}

	public EList<ParameterGroup> getParameterGroups() {
		if (parameterGroups == null) {
			// An EObjectContainmentEList with feature ID 30 sets this object as the container of
			// every ParameterGroup added to it. Removing a group clears that link, and adding a
			// group held elsewhere moves it here.
			parameterGroups = new EObjectContainmentEList<ParameterGroup>(ParameterGroup.class, this, 30);
		}
		return parameterGroups;
	}

	public EList<PrefixMap> getNsPrefixMaps() {
		if (nsPrefixMaps == null) {
			// The list uses feature ID 31, so each added PrefixMap is contained by this template.
			// An element can belong to only one container at a time.
			nsPrefixMaps = new EObjectContainmentEList<PrefixMap>(PrefixMap.class, this, 31);
		}
		return nsPrefixMaps;
	}

	public Blob getConfigTemplate() {
		return configTemplate;
	}

	public void setConfigTemplate(Blob newConfigTemplate) {
		Blob oldConfigTemplate = configTemplate;
		configTemplate = newConfigTemplate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32, oldConfigTemplate, configTemplate));
	}

	public String getXformProcessor() {
		return xformProcessor;
	}

	public void setXformProcessor(String newXformProcessor) {
		String oldXformProcessor = xformProcessor;
		xformProcessor = newXformProcessor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 33, oldXformProcessor, xformProcessor));
	}

	public boolean isBundledEnforcementDisallowed() {
		return bundledEnforcementDisallowed;
	}

	public void setBundledEnforcementDisallowed(boolean newBundledEnforcementDisallowed) {
		boolean oldBundledEnforcementDisallowed = bundledEnforcementDisallowed;
		bundledEnforcementDisallowed = newBundledEnforcementDisallowed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 34, oldBundledEnforcementDisallowed, bundledEnforcementDisallowed));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 30:
				// Called when a contained group is moved away from its other side. basicRemove
				// drops it from the list without sending inverse calls back, and returns the chain
				// for the caller to dispatch.
				return ((InternalEList<?>)getParameterGroups()).basicRemove(otherEnd, msgs);
			case 31:
				return ((InternalEList<?>)getNsPrefixMaps()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 17:
				return getQName();
			case 18:
				return getVersion();
			case 19:
				return getCategory();
			case 20:
				return getSubcategory();
			case 21:
				return getIconFileName();
			case 22:
				return getUiResourcePath();
			case 23:
				return getUiHandlerType();
			case 24:
				return getValidationExtension();
			case 25:
				// Booleans are boxed to the shared Boolean constants because eGet returns Object.
				return isHidden() ? Boolean.TRUE : Boolean.FALSE;
			case 26:
				return isAbstract() ? Boolean.TRUE : Boolean.FALSE;
			case 27:
				return getBaseTemplateQName();
			case 28:
				return getBaseTemplateVersion();
			case 29:
				return isFactory() ? Boolean.TRUE : Boolean.FALSE;
			case 30:
				// Reading a list feature reflectively creates the list if needed, and returns the
				// live list, not a copy.
				return getParameterGroups();
			case 31:
				return getNsPrefixMaps();
			case 32:
				return getConfigTemplate();
			case 33:
				return getXformProcessor();
			case 34:
				return isBundledEnforcementDisallowed() ? Boolean.TRUE : Boolean.FALSE;
		}
		// IDs below 17, and any other ID not handled here, are resolved by RuleImpl.
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 17:
				setQName((QName)newValue);
				return;
			case 18:
				setVersion((String)newValue);
				return;
			case 19:
				setCategory((String)newValue);
				return;
			case 20:
				setSubcategory((String)newValue);
				return;
			case 21:
				setIconFileName((String)newValue);
				return;
			case 22:
				setUiResourcePath((String)newValue);
				return;
			case 23:
				setUiHandlerType((String)newValue);
				return;
			case 24:
				setValidationExtension((String)newValue);
				return;
			case 25:
				// Unboxing a null Boolean throws NullPointerException, so a boolean feature cannot
				// be given null through eSet; eUnset is the way to reset it.
				setHidden((Boolean)newValue);
				return;
			case 26:
				setAbstract((Boolean)newValue);
				return;
			case 27:
				setBaseTemplateQName((QName)newValue);
				return;
			case 28:
				setBaseTemplateVersion((String)newValue);
				return;
			case 29:
				setFactory((Boolean)newValue);
				return;
			case 30:
				// Replacing a list clears it first, which releases the current children from
				// containment, then adds every element of the given collection in order. For
				// example, with groups [A, B] and a new value [C], the list ends as [C].
				getParameterGroups().clear();
				// The unchecked cast is why the method carries @SuppressWarnings. A collection
				// holding other element types fails only when the list checks each element as it
				// is added.
				getParameterGroups().addAll((Collection<? extends ParameterGroup>)newValue);
				return;
			case 31:
				getNsPrefixMaps().clear();
				getNsPrefixMaps().addAll((Collection<? extends PrefixMap>)newValue);
				return;
			case 32:
				setConfigTemplate((Blob)newValue);
				return;
			case 33:
				setXformProcessor((String)newValue);
				return;
			case 34:
				setBundledEnforcementDisallowed((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 17:
				setQName(Q_NAME_EDEFAULT);
				return;
			case 18:
				setVersion(VERSION_EDEFAULT);
				return;
			case 19:
				setCategory(CATEGORY_EDEFAULT);
				return;
			case 20:
				setSubcategory(SUBCATEGORY_EDEFAULT);
				return;
			case 21:
				setIconFileName(ICON_FILE_NAME_EDEFAULT);
				return;
			case 22:
				setUiResourcePath(UI_RESOURCE_PATH_EDEFAULT);
				return;
			case 23:
				setUiHandlerType(UI_HANDLER_TYPE_EDEFAULT);
				return;
			case 24:
				setValidationExtension(VALIDATION_EXTENSION_EDEFAULT);
				return;
			case 25:
				setHidden(HIDDEN_EDEFAULT);
				return;
			case 26:
				setAbstract(ABSTRACT_EDEFAULT);
				return;
			case 27:
				setBaseTemplateQName(BASE_TEMPLATE_Q_NAME_EDEFAULT);
				return;
			case 28:
				setBaseTemplateVersion(BASE_TEMPLATE_VERSION_EDEFAULT);
				return;
			case 29:
				setFactory(FACTORY_EDEFAULT);
				return;
			case 30:
				// Unsetting a list empties it but keeps the list object, so eIsSet then returns
				// false because the list is empty.
				getParameterGroups().clear();
				return;
			case 31:
				getNsPrefixMaps().clear();
				return;
			case 32:
				setConfigTemplate(CONFIG_TEMPLATE_EDEFAULT);
				return;
			case 33:
				setXformProcessor(XFORM_PROCESSOR_EDEFAULT);
				return;
			case 34:
				setBundledEnforcementDisallowed(BUNDLED_ENFORCEMENT_DISALLOWED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 17:
				return Q_NAME_EDEFAULT == null ? qName != null : !Q_NAME_EDEFAULT.equals(qName);
			case 18:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case 19:
				return CATEGORY_EDEFAULT == null ? category != null : !CATEGORY_EDEFAULT.equals(category);
			case 20:
				return SUBCATEGORY_EDEFAULT == null ? subcategory != null : !SUBCATEGORY_EDEFAULT.equals(subcategory);
			case 21:
				return ICON_FILE_NAME_EDEFAULT == null ? iconFileName != null : !ICON_FILE_NAME_EDEFAULT.equals(iconFileName);
			case 22:
				return UI_RESOURCE_PATH_EDEFAULT == null ? uiResourcePath != null : !UI_RESOURCE_PATH_EDEFAULT.equals(uiResourcePath);
			case 23:
				return UI_HANDLER_TYPE_EDEFAULT == null ? uiHandlerType != null : !UI_HANDLER_TYPE_EDEFAULT.equals(uiHandlerType);
			case 24:
				return VALIDATION_EXTENSION_EDEFAULT == null ? validationExtension != null : !VALIDATION_EXTENSION_EDEFAULT.equals(validationExtension);
			case 25:
				// For a boolean with default false, set means true. Calling setHidden(false)
				// explicitly still reports the feature as unset.
				return hidden != HIDDEN_EDEFAULT;
			case 26:
				return abstract_ != ABSTRACT_EDEFAULT;
			case 27:
				return BASE_TEMPLATE_Q_NAME_EDEFAULT == null ? baseTemplateQName != null : !BASE_TEMPLATE_Q_NAME_EDEFAULT.equals(baseTemplateQName);
			case 28:
				return BASE_TEMPLATE_VERSION_EDEFAULT == null ? baseTemplateVersion != null : !BASE_TEMPLATE_VERSION_EDEFAULT.equals(baseTemplateVersion);
			case 29:
				return factory != FACTORY_EDEFAULT;
			case 30:
				// A list that was never created, or one that is empty, both count as unset.
				return parameterGroups != null && !parameterGroups.isEmpty();
			case 31:
				return nsPrefixMaps != null && !nsPrefixMaps.isEmpty();
			case 32:
				return CONFIG_TEMPLATE_EDEFAULT == null ? configTemplate != null : !CONFIG_TEMPLATE_EDEFAULT.equals(configTemplate);
			case 33:
				return XFORM_PROCESSOR_EDEFAULT == null ? xformProcessor != null : !XFORM_PROCESSOR_EDEFAULT.equals(xformProcessor);
			case 34:
				return bundledEnforcementDisallowed != BUNDLED_ENFORCEMENT_DISALLOWED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Maps this class's IDs to the positions of the same features in Template. For example,
		// version is 18 here and 18 - 17 = 1 in Template. IDs 30 to 34 are not Template features
		// and return -1.
		if (baseClass == Template.class) {
			switch (derivedFeatureID) {
				case 17: return 0;
				case 18: return 1;
				case 19: return 2;
				case 20: return 3;
				case 21: return 4;
				case 22: return 5;
				case 23: return 6;
				case 24: return 7;
				case 25: return 8;
				case 26: return 9;
				case 27: return 10;
				case 28: return 11;
				case 29: return 12;
				default: return -1;
			}
		}
		// Any other base class, including those RuleImpl knows about, is handled by the
		// superclass.
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// This is the inverse of eBaseStructuralFeatureID: Template's 0 to 12 become 17 to 29, so
		// Template's 12, factory, maps to 29. Both switches must change together if either
		// numbering changes.
		if (baseClass == Template.class) {
			switch (baseFeatureID) {
				case 0: return 17;
				case 1: return 18;
				case 2: return 19;
				case 3: return 20;
				case 4: return 21;
				case 5: return 22;
				case 6: return 23;
				case 7: return 24;
				case 8: return 25;
				case 9: return 26;
				case 10: return 27;
				case 11: return 28;
				case 12: return 29;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy shows only the superclass text. Otherwise every scalar feature from qName to
		// bundledEnforcementDisallowed is appended after RuleImpl's own text. The two contained
		// lists are not printed, and configTemplate is printed through the Blob's own toString.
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
		result.append(", configTemplate: ");
		result.append(configTemplate);
		result.append(", xformProcessor: ");
		result.append(xformProcessor);
		result.append(", bundledEnforcementDisallowed: ");
		result.append(bundledEnforcementDisallowed);
		result.append(')');
		return result.toString();
	}

} //RuleTemplateImpl
