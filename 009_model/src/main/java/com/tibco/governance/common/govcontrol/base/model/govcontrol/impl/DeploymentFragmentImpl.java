package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.DeploymentFragment;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;

import java.sql.Blob;
import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * An implementation of the model object '<em><b>Deployment Fragment</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.DeploymentFragmentImpl#getFragmentId <em>Fragment Id</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.DeploymentFragmentImpl#getRevision <em>Revision</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.DeploymentFragmentImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.DeploymentFragmentImpl#getFragment <em>Fragment</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.DeploymentFragmentImpl#getApplicationTemplates <em>Application Templates</em>}</li>
 * </ul>
 */
public class DeploymentFragmentImpl extends EObjectImpl implements DeploymentFragment {
	/**
	 * The default value of the '{@link #getFragmentId() <em>Fragment Id</em>}' attribute.
	 * @see #getFragmentId()
	 */
	protected static final String FRAGMENT_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFragmentId() <em>Fragment Id</em>}' attribute.
	 * @see #getFragmentId()
	 */
	protected String fragmentId = FRAGMENT_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getRevision() <em>Revision</em>}' attribute.
	 * @see #getRevision()
	 */
	protected static final long REVISION_EDEFAULT = 0L;

	/**
	 * The cached value of the '{@link #getRevision() <em>Revision</em>}' attribute.
	 * @see #getRevision()
	 */
	protected long revision = REVISION_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getFragment() <em>Fragment</em>}' attribute.
	 * @see #getFragment()
	 */
	protected static final Blob FRAGMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getFragment() <em>Fragment</em>}' attribute.
	 * @see #getFragment()
	 */
	protected Blob fragment = FRAGMENT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getApplicationTemplates() <em>Application Templates</em>}' attribute list.
	 * @see #getApplicationTemplates()
	 */
	protected EList<String> applicationTemplates;

	protected DeploymentFragmentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GovcontrolPackage.Literals.DEPLOYMENT_FRAGMENT;
	}

	public String getFragmentId() {
		return fragmentId;
	}

	/**
	 * Feature IDs 0 to 4 correspond to fragmentId, revision, type, fragment and
	 * applicationTemplates. These IDs are shared by the notifications and by every reflective
	 * switch below.
	 */
	public void setFragmentId(String newFragmentId) {
		String oldFragmentId = fragmentId;
		fragmentId = newFragmentId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldFragmentId, fragmentId));
	}

	public long getRevision() {
		return revision;
	}

	public void setRevision(long newRevision) {
		long oldRevision = revision;
		revision = newRevision;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldRevision, revision));
	}

	public String getType() {
		return type;
	}

	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldType, type));
	}

	public Blob getFragment() {
		return fragment;
	}

	public void setFragment(Blob newFragment) {
		Blob oldFragment = fragment;
		fragment = newFragment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldFragment, fragment));
	}

	public EList<String> getApplicationTemplates() {
		if (applicationTemplates == null) {
			// Created lazily as a unique list, so adding a duplicate template string is ignored
			// rather than stored twice. List events carry feature ID 4.
			applicationTemplates = new EDataTypeUniqueEList<String>(String.class, this, 4);
		}
		return applicationTemplates;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getFragmentId();
			case 1:
				// Boxes the long for the reflective API.
				return new Long(getRevision());
			case 2:
				return getType();
			case 3:
				return getFragment();
			case 4:
				return getApplicationTemplates();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setFragmentId((String)newValue);
				return;
			case 1:
				// The value must be a Long; an Integer or null fails at the cast or during
				// unboxing.
				setRevision((Long)newValue);
				return;
			case 2:
				setType((String)newValue);
				return;
			case 3:
				setFragment((Blob)newValue);
				return;
			case 4:
				getApplicationTemplates().clear();
				// The list is cleared before adding, so eSet replaces the contents. Duplicates
				// within newValue are collapsed by the unique list.
				getApplicationTemplates().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setFragmentId(FRAGMENT_ID_EDEFAULT);
				return;
			case 1:
				setRevision(REVISION_EDEFAULT);
				return;
			case 2:
				setType(TYPE_EDEFAULT);
				return;
			case 3:
				setFragment(FRAGMENT_EDEFAULT);
				return;
			case 4:
				getApplicationTemplates().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return FRAGMENT_ID_EDEFAULT == null ? fragmentId != null : !FRAGMENT_ID_EDEFAULT.equals(fragmentId);
			case 1:
				// A revision of 0 is indistinguishable from unset.
				return revision != REVISION_EDEFAULT;
			case 2:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case 3:
				return FRAGMENT_EDEFAULT == null ? fragment != null : !FRAGMENT_EDEFAULT.equals(fragment);
			case 4:
				// The field is read directly so the check never forces the lazy list into
				// existence. Null and empty both count as unset.
				return applicationTemplates != null && !applicationTemplates.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (fragmentId: ");
		result.append(fragmentId);
		result.append(", revision: ");
		result.append(revision);
		result.append(", type: ");
		result.append(type);
		result.append(", fragment: ");
		// Appends the Blob object itself, not its content.
		result.append(fragment);
		result.append(", applicationTemplates: ");
		// Prints "null" when the list was never accessed.
		result.append(applicationTemplates);
		result.append(')');
		return result.toString();
	}

} //DeploymentFragmentImpl
