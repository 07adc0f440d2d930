/*
 * Holds the fourteen features of a base action: thirteen single values and one list of QNames.
 * Typed getters and setters and EMF's reflective eGet, eSet, eUnset and eIsSet reach the same
 * fields through integer feature IDs 0 to 13. Each setter stores the new value, then sends a SET
 * notification under the same ID that the switch cases use, so the two must stay equal.
 * providedIntents is created on first access and only changed in place. Any other ID is passed on
 * to EObjectImpl.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseAction;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;

import java.util.Collection;
import java.util.Date;
import javax.xml.namespace.QName;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * An implementation of the model object '<em><b>Base Action</b></em>'.
 */
public class BaseActionImpl extends EObjectImpl implements BaseAction {
	/**
	 * Every single-valued default here is null except builtIn. A fresh instance therefore reports
	 * those features as unset until a non-null value is stored, and eUnset writes these constants
	 * back.
	 */
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String UUID_EDEFAULT = null;

	protected String uuid = UUID_EDEFAULT;

	protected static final String DESCRIPTION_EDEFAULT = null;

	protected String description = DESCRIPTION_EDEFAULT;

	protected static final String CREATED_BY_EDEFAULT = null;

	protected String createdBy = CREATED_BY_EDEFAULT;

	protected static final Date CREATED_ON_EDEFAULT = null;

	/**
	 * Holds the caller's Date object itself, since the setter only assigns it. Changing that Date
	 * later alters this value without any notification.
	 */
	protected Date createdOn = CREATED_ON_EDEFAULT;

	protected static final String MODIFIED_BY_EDEFAULT = null;

	protected String modifiedBy = MODIFIED_BY_EDEFAULT;

	protected static final Date MODIFIED_ON_EDEFAULT = null;

	protected Date modifiedOn = MODIFIED_ON_EDEFAULT;

	protected static final QName IMPLEMENTATION_ID_EDEFAULT = null;

	protected QName implementationId = IMPLEMENTATION_ID_EDEFAULT;

	protected static final String APP_TEMPLATE_EDEFAULT = null;

	protected String appTemplate = APP_TEMPLATE_EDEFAULT;

	/**
	 * Null until getProvidedIntents first runs. eIsSet and toString read the field directly, so
	 * they see null rather than creating the list.
	 */
	protected EList<QName> providedIntents;

	protected static final String SPEC_VERSION_EDEFAULT = null;

	protected String specVersion = SPEC_VERSION_EDEFAULT;

	protected static final String IMPL_VERSION_EDEFAULT = null;

	protected String implVersion = IMPL_VERSION_EDEFAULT;

	/**
	 * Because the default is false, eIsSet reports builtIn as set only while it is true.
	 */
	protected static final boolean BUILT_IN_EDEFAULT = false;

	protected boolean builtIn = BUILT_IN_EDEFAULT;

	protected static final String INSTANCE_NAME_EDEFAULT = null;

	protected String instanceName = INSTANCE_NAME_EDEFAULT;

	/**
	 * Protected, so instances can only be made by code in this package or by subclasses.
	 */
	protected BaseActionImpl() {
		super();
	}

	/**
	 * Supplies the EClass constant that EObjectImpl uses as this object's class when none has been
	 * set on the instance.
	 */
	@Override
	protected EClass eStaticClass() {
		return GovcontrolPackage.Literals.BASE_ACTION;
	}

	public String getName() {
		return name;
	}

	/**
	 * Swaps the value first and then notifies, so a listener that calls getName during the
	 * notification already sees the new value. No equality check is made, so setting the same
	 * value again still sends a SET notification.
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		// EMF's check is true only when delivery is on and at least one adapter is attached. This
		// skips building the notification object when nobody is listening.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String newUuid) {
		String oldUuid = uuid;
		uuid = newUuid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldUuid, uuid));
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDescription, description));
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String newCreatedBy) {
		String oldCreatedBy = createdBy;
		createdBy = newCreatedBy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldCreatedBy, createdBy));
	}

	public Date getCreatedOn() {
		return createdOn;
	}

	public void setCreatedOn(Date newCreatedOn) {
		Date oldCreatedOn = createdOn;
		createdOn = newCreatedOn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldCreatedOn, createdOn));
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public void setModifiedBy(String newModifiedBy) {
		String oldModifiedBy = modifiedBy;
		modifiedBy = newModifiedBy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldModifiedBy, modifiedBy));
	}

	public Date getModifiedOn() {
		return modifiedOn;
	}

	public void setModifiedOn(Date newModifiedOn) {
		Date oldModifiedOn = modifiedOn;
		modifiedOn = newModifiedOn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldModifiedOn, modifiedOn));
	}

	public QName getImplementationId() {
		return implementationId;
	}

	public void setImplementationId(QName newImplementationId) {
		QName oldImplementationId = implementationId;
		implementationId = newImplementationId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldImplementationId, implementationId));
	}

	public String getAppTemplate() {
		return appTemplate;
	}

	public void setAppTemplate(String newAppTemplate) {
		String oldAppTemplate = appTemplate;
		appTemplate = newAppTemplate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldAppTemplate, appTemplate));
	}

	/**
	 * Creates the list on the first call and returns the same instance afterwards, so callers
	 * change the feature by editing that list. Each change is reported under feature ID 9 with
	 * this object as the notifier.
	 */
	public EList<QName> getProvidedIntents() {
		if (providedIntents == null) {
			providedIntents = new EDataTypeEList<QName>(QName.class, this, 9);
		}
		return providedIntents;
	}

	public String getSpecVersion() {
		return specVersion;
	}

	public void setSpecVersion(String newSpecVersion) {
		String oldSpecVersion = specVersion;
		specVersion = newSpecVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldSpecVersion, specVersion));
	}

	public String getImplVersion() {
		return implVersion;
	}

	public void setImplVersion(String newImplVersion) {
		String oldImplVersion = implVersion;
		implVersion = newImplVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldImplVersion, implVersion));
	}

	public boolean isBuiltIn() {
		return builtIn;
	}

	/**
	 * Follows the same store-then-notify order as the other setters. With builtIn false,
	 * setBuiltIn(false) still sends a SET notification whose old and new values are both false.
	 */
	public void setBuiltIn(boolean newBuiltIn) {
		boolean oldBuiltIn = builtIn;
		builtIn = newBuiltIn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldBuiltIn, builtIn));
	}

	public String getInstanceName() {
		return instanceName;
	}

	public void setInstanceName(String newInstanceName) {
		String oldInstanceName = instanceName;
		instanceName = newInstanceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldInstanceName, instanceName));
	}

	/**
	 * Maps each feature ID to its typed getter. For ID 9 it returns the live list, creating it if
	 * needed.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getName();
			case 1:
				return getUuid();
			case 2:
				return getDescription();
			case 3:
				return getCreatedBy();
			case 4:
				return getCreatedOn();
			case 5:
				return getModifiedBy();
			case 6:
				return getModifiedOn();
			case 7:
				return getImplementationId();
			case 8:
				return getAppTemplate();
			case 9:
				return getProvidedIntents();
			case 10:
				return getSpecVersion();
			case 11:
				return getImplVersion();
			case 12:
				// Returns one of the two shared Boolean constants instead of boxing a new object.
				return isBuiltIn() ? Boolean.TRUE : Boolean.FALSE;
			case 13:
				return getInstanceName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Casts newValue to the feature's type, so a value of the wrong type throws ClassCastException
	 * before the field changes.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setName((String)newValue);
				return;
			case 1:
				setUuid((String)newValue);
				return;
			case 2:
				setDescription((String)newValue);
				return;
			case 3:
				setCreatedBy((String)newValue);
				return;
			case 4:
				setCreatedOn((Date)newValue);
				return;
			case 5:
				setModifiedBy((String)newValue);
				return;
			case 6:
				setModifiedOn((Date)newValue);
				return;
			case 7:
				setImplementationId((QName)newValue);
				return;
			case 8:
				setAppTemplate((String)newValue);
				return;
			case 9:
				// Refills the existing list instead of replacing it, so the instance already
				// handed out stays valid. The clear runs first, so if newValue is null or not a
				// collection, the list is already empty when addAll or the cast fails.
				getProvidedIntents().clear();
				getProvidedIntents().addAll((Collection<? extends QName>)newValue);
				return;
			case 10:
				setSpecVersion((String)newValue);
				return;
			case 11:
				setImplVersion((String)newValue);
				return;
			case 12:
				// Unboxes the argument, so newValue must be a non-null Boolean; null throws
				// NullPointerException.
				setBuiltIn((Boolean)newValue);
				return;
			case 13:
				setInstanceName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores each feature through its public setter, so listeners receive a SET notification as
	 * for any ordinary change.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setName(NAME_EDEFAULT);
				return;
			case 1:
				setUuid(UUID_EDEFAULT);
				return;
			case 2:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 3:
				setCreatedBy(CREATED_BY_EDEFAULT);
				return;
			case 4:
				setCreatedOn(CREATED_ON_EDEFAULT);
				return;
			case 5:
				setModifiedBy(MODIFIED_BY_EDEFAULT);
				return;
			case 6:
				setModifiedOn(MODIFIED_ON_EDEFAULT);
				return;
			case 7:
				setImplementationId(IMPLEMENTATION_ID_EDEFAULT);
				return;
			case 8:
				setAppTemplate(APP_TEMPLATE_EDEFAULT);
				return;
			case 9:
				// Creates the list if it was never accessed, then empties it. eIsSet still reports
				// the feature unset afterwards, because an empty list counts as unset.
				getProvidedIntents().clear();
				return;
			case 10:
				setSpecVersion(SPEC_VERSION_EDEFAULT);
				return;
			case 11:
				setImplVersion(IMPL_VERSION_EDEFAULT);
				return;
			case 12:
				setBuiltIn(BUILT_IN_EDEFAULT);
				return;
			case 13:
				setInstanceName(INSTANCE_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * With every String, Date and QName default null, "set" here means non-null. After setName("")
	 * the name counts as set; after setName(null) it does not.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 1:
				return UUID_EDEFAULT == null ? uuid != null : !UUID_EDEFAULT.equals(uuid);
			case 2:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 3:
				return CREATED_BY_EDEFAULT == null ? createdBy != null : !CREATED_BY_EDEFAULT.equals(createdBy);
			case 4:
				return CREATED_ON_EDEFAULT == null ? createdOn != null : !CREATED_ON_EDEFAULT.equals(createdOn);
			case 5:
				return MODIFIED_BY_EDEFAULT == null ? modifiedBy != null : !MODIFIED_BY_EDEFAULT.equals(modifiedBy);
			case 6:
				return MODIFIED_ON_EDEFAULT == null ? modifiedOn != null : !MODIFIED_ON_EDEFAULT.equals(modifiedOn);
			case 7:
				return IMPLEMENTATION_ID_EDEFAULT == null ? implementationId != null : !IMPLEMENTATION_ID_EDEFAULT.equals(implementationId);
			case 8:
				return APP_TEMPLATE_EDEFAULT == null ? appTemplate != null : !APP_TEMPLATE_EDEFAULT.equals(appTemplate);
			case 9:
				// Reads the field instead of calling the getter, so asking never creates the list.
				return providedIntents != null && !providedIntents.isEmpty();
			case 10:
				return SPEC_VERSION_EDEFAULT == null ? specVersion != null : !SPEC_VERSION_EDEFAULT.equals(specVersion);
			case 11:
				return IMPL_VERSION_EDEFAULT == null ? implVersion != null : !IMPL_VERSION_EDEFAULT.equals(implVersion);
			case 12:
				return builtIn != BUILT_IN_EDEFAULT;
			case 13:
				return INSTANCE_NAME_EDEFAULT == null ? instanceName != null : !INSTANCE_NAME_EDEFAULT.equals(instanceName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For a proxy, only EObjectImpl's text is returned, which names the proxy URI; the
		// attribute values are skipped.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", uuid: ");
		result.append(uuid);
		result.append(", description: ");
		result.append(description);
		result.append(", createdBy: ");
		result.append(createdBy);
		result.append(", createdOn: ");
		result.append(createdOn);
		result.append(", modifiedBy: ");
		result.append(modifiedBy);
		result.append(", modifiedOn: ");
		result.append(modifiedOn);
		result.append(", implementationId: ");
		result.append(implementationId);
		result.append(", appTemplate: ");
		result.append(appTemplate);
		result.append(", providedIntents: ");
		// Appends the field directly. A list never accessed prints as null, while an accessed
		// empty list prints as [].
		result.append(providedIntents);
		result.append(", specVersion: ");
		result.append(specVersion);
		result.append(", implVersion: ");
		result.append(implVersion);
		result.append(", builtIn: ");
		result.append(builtIn);
		result.append(", instanceName: ");
		result.append(instanceName);
		result.append(')');
		return result.toString();
	}

} //BaseActionImpl
