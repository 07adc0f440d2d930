/*
 * Keeps the data of one rule as an EMF model object. It holds plain attributes (name, description,
 * who created or changed it and when, applies-to, product scope, uuid, agent and distribution
 * type, a promotion flag), two value lists (string tags and QName intents), and three contained
 * child features: target object group selectors, one BaseECA and deployment fragments. The typed
 * getters and setters read and write the fields directly, and each setter sends a SET notification
 * to any listening adapters. The reflective eGet, eSet, eUnset and eIsSet map GovcontrolPackage
 * feature IDs onto those same accessors, so code that works by feature ID sees the same state as
 * typed callers. Lists are created only on first access. Containment is kept consistent in both
 * directions through setEca, the containment lists and eInverseRemove.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseECA;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.DeploymentFragment;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.Rule;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.TargetObjectGroupSelector;

import java.util.Collection;
import java.util.Date;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Rule</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.RuleImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.RuleImpl#getTags <em>Tags</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.RuleImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.RuleImpl#getCreatedBy <em>Created By</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.RuleImpl#getCreatedOn <em>Created On</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.RuleImpl#getModifiedBy <em>Modified By</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.RuleImpl#getModifiedOn <em>Modified On</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.RuleImpl#getProvidedIntents <em>Provided Intents</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.RuleImpl#getAppliesTo <em>Applies To</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.RuleImpl#getTogSelectors <em>Tog Selectors</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.RuleImpl#getProductScope <em>Product Scope</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.RuleImpl#getEca <em>Eca</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.RuleImpl#getUuid <em>Uuid</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.RuleImpl#getDeploymentFragments <em>Deployment Fragments</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.RuleImpl#getAgentType <em>Agent Type</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.RuleImpl#getDistributionType <em>Distribution Type</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.RuleImpl#isPromotionAllowed <em>Promotion Allowed</em>}</li>
 * </ul>
 * </p>
 */
public class RuleImpl extends EObjectImpl implements Rule {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTags() <em>Tags</em>}' attribute list.
	 * @see #getTags()
	 */
	protected EList<String> tags;

	/**
	 * The default value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDescription() <em>Description</em>}' attribute.
	 * @see #getDescription()
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getCreatedBy() <em>Created By</em>}' attribute.
	 * @see #getCreatedBy()
	 */
	protected static final String CREATED_BY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCreatedBy() <em>Created By</em>}' attribute.
	 * @see #getCreatedBy()
	 */
	protected String createdBy = CREATED_BY_EDEFAULT;

	/**
	 * The default value of the '{@link #getCreatedOn() <em>Created On</em>}' attribute.
	 * @see #getCreatedOn()
	 */
	protected static final Date CREATED_ON_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCreatedOn() <em>Created On</em>}' attribute.
	 * @see #getCreatedOn()
	 */
	protected Date createdOn = CREATED_ON_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedBy() <em>Modified By</em>}' attribute.
	 * @see #getModifiedBy()
	 */
	protected static final String MODIFIED_BY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getModifiedBy() <em>Modified By</em>}' attribute.
	 * @see #getModifiedBy()
	 */
	protected String modifiedBy = MODIFIED_BY_EDEFAULT;

	/**
	 * The default value of the '{@link #getModifiedOn() <em>Modified On</em>}' attribute.
	 * @see #getModifiedOn()
	 */
	protected static final Date MODIFIED_ON_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getModifiedOn() <em>Modified On</em>}' attribute.
	 * @see #getModifiedOn()
	 */
	protected Date modifiedOn = MODIFIED_ON_EDEFAULT;

	/**
	 * The cached value of the '{@link #getProvidedIntents() <em>Provided Intents</em>}' attribute list.
	 * @see #getProvidedIntents()
	 */
	protected EList<QName> providedIntents;

	/**
	 * The default value of the '{@link #getAppliesTo() <em>Applies To</em>}' attribute.
	 * @see #getAppliesTo()
	 */
	protected static final String APPLIES_TO_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAppliesTo() <em>Applies To</em>}' attribute.
	 * @see #getAppliesTo()
	 */
	protected String appliesTo = APPLIES_TO_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTogSelectors() <em>Tog Selectors</em>}' containment reference list.
	 * @see #getTogSelectors()
	 */
	protected EList<TargetObjectGroupSelector> togSelectors;

	/**
	 * The default value of the '{@link #getProductScope() <em>Product Scope</em>}' attribute.
	 * @see #getProductScope()
	 */
	protected static final String PRODUCT_SCOPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProductScope() <em>Product Scope</em>}' attribute.
	 * @see #getProductScope()
	 */
	protected String productScope = PRODUCT_SCOPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getEca() <em>Eca</em>}' containment reference.
	 * @see #getEca()
	 */
	protected BaseECA eca;

	/**
	 * The default value of the '{@link #getUuid() <em>Uuid</em>}' attribute.
	 * @see #getUuid()
	 */
	protected static final String UUID_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getUuid() <em>Uuid</em>}' attribute.
	 * @see #getUuid()
	 */
	protected String uuid = UUID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDeploymentFragments() <em>Deployment Fragments</em>}' containment reference list.
	 * @see #getDeploymentFragments()
	 */
	protected EList<DeploymentFragment> deploymentFragments;

	/**
	 * The default value of the '{@link #getAgentType() <em>Agent Type</em>}' attribute.
	 * @see #getAgentType()
	 */
	protected static final String AGENT_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAgentType() <em>Agent Type</em>}' attribute.
	 * @see #getAgentType()
	 */
	protected String agentType = AGENT_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDistributionType() <em>Distribution Type</em>}' attribute.
	 * @see #getDistributionType()
	 */
	protected static final String DISTRIBUTION_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDistributionType() <em>Distribution Type</em>}' attribute.
	 * @see #getDistributionType()
	 */
	protected String distributionType = DISTRIBUTION_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #isPromotionAllowed() <em>Promotion Allowed</em>}' attribute.
	 * @see #isPromotionAllowed()
	 */
	protected static final boolean PROMOTION_ALLOWED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPromotionAllowed() <em>Promotion Allowed</em>}' attribute.
	 * @see #isPromotionAllowed()
	 */
	protected boolean promotionAllowed = PROMOTION_ALLOWED_EDEFAULT;

	/**
	 * Protected, so only subclasses and code in this package can call new on it; the superclass
	 * constructor sets up the basic EObject state.
	 */
	protected RuleImpl() {
		super();
	}

	/**
	 * Returns the metaclass whose feature IDs (the RULE__* constants) drive every reflective
	 * switch below, so these IDs must stay in line with GovcontrolPackage.
	 */
	@Override
	protected EClass eStaticClass() {
		return GovcontrolPackage.Literals.RULE;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * Every scalar setter follows this pattern: keep the old value, assign the new one, then
	 * notify only if an adapter is listening. There is no equality check, so setting the same
	 * value again still sends a SET whose old and new values are equal.
	 */
	public void setName(String newName) {
		String oldName = this.name;
		this.name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					GovcontrolPackage.RULE__NAME, oldName, this.name));
	}

	/**
	 * Created lazily on the first get, so a rule that never touches its tags holds null here.
	 * eIsSet and toString read the field directly so they do not force creation. The list is bound
	 * to RULE__TAGS, so adds and removes send their own notifications.
	 */
	public EList<String> getTags() {
		if (this.tags == null) {
			this.tags = new EDataTypeEList<String>(String.class, this,
					GovcontrolPackage.RULE__TAGS);
		}
		return this.tags;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String newDescription) {
		String oldDescription = this.description;
		this.description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					GovcontrolPackage.RULE__DESCRIPTION, oldDescription,
					this.description));
	}

	public String getCreatedBy() {
		return this.createdBy;
	}

	public void setCreatedBy(String newCreatedBy) {
		String oldCreatedBy = this.createdBy;
		this.createdBy = newCreatedBy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					GovcontrolPackage.RULE__CREATED_BY, oldCreatedBy,
					this.createdBy));
	}

	public Date getCreatedOn() {
		return this.createdOn;
	}

	/**
	 * The Date is stored as given and is not copied. Changing the caller's Date object later
	 * therefore changes this rule's value without any notification.
	 */
	public void setCreatedOn(Date newCreatedOn) {
		Date oldCreatedOn = this.createdOn;
		this.createdOn = newCreatedOn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					GovcontrolPackage.RULE__CREATED_ON, oldCreatedOn,
					this.createdOn));
	}

	public String getModifiedBy() {
		return this.modifiedBy;
	}

	public void setModifiedBy(String newModifiedBy) {
		String oldModifiedBy = this.modifiedBy;
		this.modifiedBy = newModifiedBy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					GovcontrolPackage.RULE__MODIFIED_BY, oldModifiedBy,
					this.modifiedBy));
	}

	public Date getModifiedOn() {
		return this.modifiedOn;
	}

	public void setModifiedOn(Date newModifiedOn) {
		Date oldModifiedOn = this.modifiedOn;
		this.modifiedOn = newModifiedOn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					GovcontrolPackage.RULE__MODIFIED_ON, oldModifiedOn,
					this.modifiedOn));
	}

	/**
	 * Lazily creates a value list of QName bound to RULE__PROVIDED_INTENTS; like tags, it stays
	 * null until first requested.
	 */
	public EList<QName> getProvidedIntents() {
		if (this.providedIntents == null) {
			this.providedIntents = new EDataTypeEList<QName>(QName.class, this,
					GovcontrolPackage.RULE__PROVIDED_INTENTS);
		}
		return this.providedIntents;
	}

	public String getAppliesTo() {
		return this.appliesTo;
	}

	public void setAppliesTo(String newAppliesTo) {
		String oldAppliesTo = this.appliesTo;
		this.appliesTo = newAppliesTo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					GovcontrolPackage.RULE__APPLIES_TO, oldAppliesTo,
					this.appliesTo));
	}

	/**
	 * A containment list: adding a selector makes this rule its container, and removing it clears
	 * that link. Like the other lists, it is created on first access.
	 */
	public EList<TargetObjectGroupSelector> getTogSelectors() {
		if (this.togSelectors == null) {
			this.togSelectors = new EObjectContainmentEList<TargetObjectGroupSelector>(
					TargetObjectGroupSelector.class, this,
					GovcontrolPackage.RULE__TOG_SELECTORS);
		}
		return this.togSelectors;
	}

	public String getProductScope() {
		return this.productScope;
	}

	public void setProductScope(String newProductScope) {
		String oldProductScope = this.productScope;
		this.productScope = newProductScope;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					GovcontrolPackage.RULE__PRODUCT_SCOPE, oldProductScope,
					this.productScope));
	}

	/**
	 * Returns the contained child without proxy resolution; containment children are held
	 * directly.
	 */
	public BaseECA getEca() {
		return this.eca;
	}

	/**
	 * Sets the field and only queues a notification. It does not touch the child's container link,
	 * so it is meant for callers that handle the inverse side themselves: setEca and
	 * eInverseRemove. The caller must dispatch the returned chain.
	 */
	public NotificationChain basicSetEca(BaseECA newEca, NotificationChain msgs) {
		BaseECA oldEca = this.eca;
		this.eca = newEca;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET, GovcontrolPackage.RULE__ECA, oldEca,
					newEca);
			// The first notification starts the chain; later ones are appended so that one
			// dispatch sends them all in order.
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Changes the contained BaseECA and keeps both sides in step. For example, with eca = b and a
	 * call of setEca(a): b is told it is no longer contained under RULE__ECA, a is told this rule
	 * now contains it, the field becomes a, and all the queued notifications go out at once.
	 */
	public void setEca(BaseECA newEca) {
		if (newEca != this.eca) {
			NotificationChain msgs = null;
			// The negative ID EOPPOSITE_FEATURE_BASE - RULE__ECA tells the child which container
			// feature it is leaving, since the child has no named feature pointing back.
			if (this.eca != null)
				msgs = ((InternalEObject) this.eca).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - GovcontrolPackage.RULE__ECA,
						null, msgs);
			// Attaching through eInverseAdd makes this rule the new child's container before the
			// field is updated below.
			if (newEca != null)
				msgs = ((InternalEObject) newEca).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - GovcontrolPackage.RULE__ECA,
						null, msgs);
			// The field is set only after both inverse updates, so the chain holds the container
			// changes followed by this rule's own SET.
			msgs = basicSetEca(newEca, msgs);
			// Nothing is dispatched when no listener and no inverse produced a notification.
			if (msgs != null)
				msgs.dispatch();
		} else {
			// Setting the current value again, including null to null, changes nothing but still
			// sends a SET whose old and new values are the same object.
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET,
						GovcontrolPackage.RULE__ECA, newEca, newEca));
		}
	}

	public String getUuid() {
		return this.uuid;
	}

	/**
	 * Unlike the other string features, eUnset resets uuid to UUID_EDEFAULT, the only non-null
	 * string default in this class, and not to null.
	 */
	public void setUuid(String newUuid) {
		String oldUuid = this.uuid;
		this.uuid = newUuid;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					GovcontrolPackage.RULE__UUID, oldUuid, this.uuid));
	}

	/**
	 * Containment list for deployment fragments, created on first access and bound to
	 * RULE__DEPLOYMENT_FRAGMENTS for notifications and inverse removal.
	 */
	public EList<DeploymentFragment> getDeploymentFragments() {
		if (this.deploymentFragments == null) {
			this.deploymentFragments = new EObjectContainmentEList<DeploymentFragment>(
					DeploymentFragment.class, this,
					GovcontrolPackage.RULE__DEPLOYMENT_FRAGMENTS);
		}
		return this.deploymentFragments;
	}

	public String getAgentType() {
		return this.agentType;
	}

	public void setAgentType(String newAgentType) {
		String oldAgentType = this.agentType;
		this.agentType = newAgentType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					GovcontrolPackage.RULE__AGENT_TYPE, oldAgentType,
					this.agentType));
	}

	public String getDistributionType() {
		return this.distributionType;
	}

	public void setDistributionType(String newDistributionType) {
		String oldDistributionType = this.distributionType;
		this.distributionType = newDistributionType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					GovcontrolPackage.RULE__DISTRIBUTION_TYPE,
					oldDistributionType, this.distributionType));
	}

	public boolean isPromotionAllowed() {
		return this.promotionAllowed;
	}

	/**
	 * A primitive flag, so it can never be null. Unsetting it restores false.
	 */
	public void setPromotionAllowed(boolean newPromotionAllowed) {
		boolean oldPromotionAllowed = this.promotionAllowed;
		this.promotionAllowed = newPromotionAllowed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					GovcontrolPackage.RULE__PROMOTION_ALLOWED,
					oldPromotionAllowed, this.promotionAllowed));
	}

	/**
	 * Called from a contained child's side when it leaves this rule, for example when it is moved
	 * to another container. Each branch drops the child without calling back into the child, which
	 * would otherwise loop.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case GovcontrolPackage.RULE__TOG_SELECTORS:
			// basicRemove removes the element without the inverse step that a normal remove would
			// perform.
			return ((InternalEList<?>) getTogSelectors()).basicRemove(otherEnd,
					msgs);
		case GovcontrolPackage.RULE__ECA:
			// Clears the field through basicSetEca rather than setEca, because the child has
			// already handled its own side.
			return basicSetEca(null, msgs);
		case GovcontrolPackage.RULE__DEPLOYMENT_FRAGMENTS:
			return ((InternalEList<?>) getDeploymentFragments()).basicRemove(
					otherEnd, msgs);
		}
		// IDs this class does not handle, such as the tags or name features, fall through to the
		// superclass.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Reflective read by feature ID. resolve and coreType are not used for any feature handled
	 * here. List features return the live list, so reading one creates it if it is still null.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case GovcontrolPackage.RULE__NAME:
			return getName();
		case GovcontrolPackage.RULE__TAGS:
			return getTags();
		case GovcontrolPackage.RULE__DESCRIPTION:
			return getDescription();
		case GovcontrolPackage.RULE__CREATED_BY:
			return getCreatedBy();
		case GovcontrolPackage.RULE__CREATED_ON:
			return getCreatedOn();
		case GovcontrolPackage.RULE__MODIFIED_BY:
			return getModifiedBy();
		case GovcontrolPackage.RULE__MODIFIED_ON:
			return getModifiedOn();
		case GovcontrolPackage.RULE__PROVIDED_INTENTS:
			return getProvidedIntents();
		case GovcontrolPackage.RULE__APPLIES_TO:
			return getAppliesTo();
		case GovcontrolPackage.RULE__TOG_SELECTORS:
			return getTogSelectors();
		case GovcontrolPackage.RULE__PRODUCT_SCOPE:
			return getProductScope();
		case GovcontrolPackage.RULE__ECA:
			return getEca();
		case GovcontrolPackage.RULE__UUID:
			return getUuid();
		case GovcontrolPackage.RULE__DEPLOYMENT_FRAGMENTS:
			return getDeploymentFragments();
		case GovcontrolPackage.RULE__AGENT_TYPE:
			return getAgentType();
		case GovcontrolPackage.RULE__DISTRIBUTION_TYPE:
			return getDistributionType();
		case GovcontrolPackage.RULE__PROMOTION_ALLOWED:
			// Boxes the primitive flag, because the method must return an Object.
			return isPromotionAllowed() ? Boolean.TRUE : Boolean.FALSE;
		}
		// Any ID that is not a Rule feature is left to the superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write by feature ID. Each value is cast to the feature's type, so a value of the
	 * wrong type throws ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case GovcontrolPackage.RULE__NAME:
			setName((String)newValue);
			return;
		case GovcontrolPackage.RULE__TAGS:
			// Lists are replaced rather than reassigned: the existing list is cleared, then
			// refilled from the given collection. The same list object and its notifications are
			// kept. For containment lists, clearing also detaches the previous children.
			getTags().clear();
			getTags().addAll((Collection<? extends String>)newValue);
			return;
		case GovcontrolPackage.RULE__DESCRIPTION:
			setDescription((String)newValue);
			return;
		case GovcontrolPackage.RULE__CREATED_BY:
			setCreatedBy((String)newValue);
			return;
		case GovcontrolPackage.RULE__CREATED_ON:
			setCreatedOn((Date)newValue);
			return;
		case GovcontrolPackage.RULE__MODIFIED_BY:
			setModifiedBy((String)newValue);
			return;
		case GovcontrolPackage.RULE__MODIFIED_ON:
			setModifiedOn((Date)newValue);
			return;
		case GovcontrolPackage.RULE__PROVIDED_INTENTS:
			getProvidedIntents().clear();
			getProvidedIntents().addAll((Collection<? extends QName>)newValue);
			return;
		case GovcontrolPackage.RULE__APPLIES_TO:
			setAppliesTo((String)newValue);
			return;
		case GovcontrolPackage.RULE__TOG_SELECTORS:
			getTogSelectors().clear();
			getTogSelectors().addAll((Collection<? extends TargetObjectGroupSelector>)newValue);
			return;
		case GovcontrolPackage.RULE__PRODUCT_SCOPE:
			setProductScope((String)newValue);
			return;
		case GovcontrolPackage.RULE__ECA:
			// Goes through setEca so that the child's container links are updated, just as they
			// are for a typed call.
			setEca((BaseECA)newValue);
			return;
		case GovcontrolPackage.RULE__UUID:
			setUuid((String)newValue);
			return;
		case GovcontrolPackage.RULE__DEPLOYMENT_FRAGMENTS:
			getDeploymentFragments().clear();
			getDeploymentFragments().addAll((Collection<? extends DeploymentFragment>)newValue);
			return;
		case GovcontrolPackage.RULE__AGENT_TYPE:
			setAgentType((String)newValue);
			return;
		case GovcontrolPackage.RULE__DISTRIBUTION_TYPE:
			setDistributionType((String)newValue);
			return;
		case GovcontrolPackage.RULE__PROMOTION_ALLOWED:
			// Unboxes the Boolean, so a null value throws NullPointerException.
			setPromotionAllowed((Boolean)newValue);
			return;
		}
		// Unknown IDs are passed to the superclass.
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores each feature to its default through the public setters, so listeners are notified
	 * just as they would be for a direct set.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case GovcontrolPackage.RULE__NAME:
			setName(NAME_EDEFAULT);
			return;
		case GovcontrolPackage.RULE__TAGS:
			// Lists are emptied, not set back to null. eIsSet then reports them unset because it
			// treats an empty list the same as a missing one.
			getTags().clear();
			return;
		case GovcontrolPackage.RULE__DESCRIPTION:
			setDescription(DESCRIPTION_EDEFAULT);
			return;
		case GovcontrolPackage.RULE__CREATED_BY:
			setCreatedBy(CREATED_BY_EDEFAULT);
			return;
		case GovcontrolPackage.RULE__CREATED_ON:
			setCreatedOn(CREATED_ON_EDEFAULT);
			return;
		case GovcontrolPackage.RULE__MODIFIED_BY:
			setModifiedBy(MODIFIED_BY_EDEFAULT);
			return;
		case GovcontrolPackage.RULE__MODIFIED_ON:
			setModifiedOn(MODIFIED_ON_EDEFAULT);
			return;
		case GovcontrolPackage.RULE__PROVIDED_INTENTS:
			getProvidedIntents().clear();
			return;
		case GovcontrolPackage.RULE__APPLIES_TO:
			setAppliesTo(APPLIES_TO_EDEFAULT);
			return;
		case GovcontrolPackage.RULE__TOG_SELECTORS:
			getTogSelectors().clear();
			return;
		case GovcontrolPackage.RULE__PRODUCT_SCOPE:
			setProductScope(PRODUCT_SCOPE_EDEFAULT);
			return;
		case GovcontrolPackage.RULE__ECA:
			// Removing the ECA through setEca(null) also clears the old child's container link.
			setEca((BaseECA)null);
			return;
		case GovcontrolPackage.RULE__UUID:
			setUuid(UUID_EDEFAULT);
			return;
		case GovcontrolPackage.RULE__DEPLOYMENT_FRAGMENTS:
			getDeploymentFragments().clear();
			return;
		case GovcontrolPackage.RULE__AGENT_TYPE:
			setAgentType(AGENT_TYPE_EDEFAULT);
			return;
		case GovcontrolPackage.RULE__DISTRIBUTION_TYPE:
			setDistributionType(DISTRIBUTION_TYPE_EDEFAULT);
			return;
		case GovcontrolPackage.RULE__PROMOTION_ALLOWED:
			setPromotionAllowed(PROMOTION_ALLOWED_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reports whether a feature differs from its default. It reads the fields directly so that
	 * checking never creates a lazy list.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case GovcontrolPackage.RULE__NAME:
			// All the null-default strings follow this pattern: name = null gives false and name =
			// "x" gives true. The equals branch runs only for a non-null default.
			return NAME_EDEFAULT == null ? this.name != null : !NAME_EDEFAULT
					.equals(this.name);
		case GovcontrolPackage.RULE__TAGS:
			// A list counts as set only if it exists and has at least one element. Both a list
			// never created and an emptied one give false.
			return this.tags != null && !this.tags.isEmpty();
		case GovcontrolPackage.RULE__DESCRIPTION:
			return DESCRIPTION_EDEFAULT == null ? this.description != null
					: !DESCRIPTION_EDEFAULT.equals(this.description);
		case GovcontrolPackage.RULE__CREATED_BY:
			return CREATED_BY_EDEFAULT == null ? this.createdBy != null
					: !CREATED_BY_EDEFAULT.equals(this.createdBy);
		case GovcontrolPackage.RULE__CREATED_ON:
			return CREATED_ON_EDEFAULT == null ? this.createdOn != null
					: !CREATED_ON_EDEFAULT.equals(this.createdOn);
		case GovcontrolPackage.RULE__MODIFIED_BY:
			return MODIFIED_BY_EDEFAULT == null ? this.modifiedBy != null
					: !MODIFIED_BY_EDEFAULT.equals(this.modifiedBy);
		case GovcontrolPackage.RULE__MODIFIED_ON:
			return MODIFIED_ON_EDEFAULT == null ? this.modifiedOn != null
					: !MODIFIED_ON_EDEFAULT.equals(this.modifiedOn);
		case GovcontrolPackage.RULE__PROVIDED_INTENTS:
			return this.providedIntents != null
					&& !this.providedIntents.isEmpty();
		case GovcontrolPackage.RULE__APPLIES_TO:
			return APPLIES_TO_EDEFAULT == null ? this.appliesTo != null
					: !APPLIES_TO_EDEFAULT.equals(this.appliesTo);
		case GovcontrolPackage.RULE__TOG_SELECTORS:
			return this.togSelectors != null && !this.togSelectors.isEmpty();
		case GovcontrolPackage.RULE__PRODUCT_SCOPE:
			return PRODUCT_SCOPE_EDEFAULT == null ? this.productScope != null
					: !PRODUCT_SCOPE_EDEFAULT.equals(this.productScope);
		case GovcontrolPackage.RULE__ECA:
			// The single containment reference is set whenever a child is present.
			return this.eca != null;
		case GovcontrolPackage.RULE__UUID:
			return "" == null ? this.uuid != null : !"".equals(this.uuid);
		case GovcontrolPackage.RULE__DEPLOYMENT_FRAGMENTS:
			return this.deploymentFragments != null
					&& !this.deploymentFragments.isEmpty();
		case GovcontrolPackage.RULE__AGENT_TYPE:
			return AGENT_TYPE_EDEFAULT == null ? this.agentType != null
					: !AGENT_TYPE_EDEFAULT.equals(this.agentType);
		case GovcontrolPackage.RULE__DISTRIBUTION_TYPE:
			return DISTRIBUTION_TYPE_EDEFAULT == null ? this.distributionType != null
					: !DISTRIBUTION_TYPE_EDEFAULT.equals(this.distributionType);
		case GovcontrolPackage.RULE__PROMOTION_ALLOWED:
			// The flag counts as set only when it is true, because its default is false.
			return this.promotionAllowed != PROMOTION_ALLOWED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Prints the attribute values after the superclass text. The three containment features are
	 * left out, so child objects are not printed.
	 */
	@Override
	public String toString() {
		// A proxy has not been loaded, so only the superclass text (which includes its URI) is
		// shown.
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(this.name);
		result.append(", tags: ");
		// Appends the field rather than calling getTags, so it prints "null" until the list has
		// been accessed once.
		result.append(this.tags);
		result.append(", description: ");
		result.append(this.description);
		result.append(", createdBy: ");
		result.append(this.createdBy);
		result.append(", createdOn: ");
		result.append(this.createdOn);
		result.append(", modifiedBy: ");
		result.append(this.modifiedBy);
		result.append(", modifiedOn: ");
		result.append(this.modifiedOn);
		result.append(", providedIntents: ");
		result.append(this.providedIntents);
		result.append(", appliesTo: ");
		result.append(this.appliesTo);
		result.append(", productScope: ");
		result.append(this.productScope);
		result.append(", uuid: ");
		result.append(this.uuid);
		result.append(", agentType: ");
		result.append(this.agentType);
		result.append(", distributionType: ");
		result.append(this.distributionType);
		result.append(", promotionAllowed: ");
		result.append(this.promotionAllowed);
		result.append(')');
		return result.toString();
	}

} //RuleImpl
