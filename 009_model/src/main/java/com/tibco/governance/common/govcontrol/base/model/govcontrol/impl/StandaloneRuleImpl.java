/*
 * Implements a standalone rule model object that adds deployment state, template identity, a
 * contained list of parameter group settings and a link to another standalone rule on top of what
 * RuleImpl holds. Each attribute is a plain field paired with a default constant, and each setter
 * reports its change as an EMF SET notification under feature IDs 17 to 31. The reflective eGet,
 * eSet, eUnset and eIsSet methods route those IDs to the typed accessors and send every other ID
 * to the superclass. The feature IDs 17 to 25 double as the nine Deployable features, and two
 * mapping methods translate between the two numbering schemes.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.Deployable;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroupSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule;

import java.util.Collection;
import java.util.Date;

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
 * An implementation of the model object '<em><b>Standalone Rule</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.StandaloneRuleImpl#isDeployed <em>Deployed</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.StandaloneRuleImpl#getDeployedBy <em>Deployed By</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.StandaloneRuleImpl#getDeployedOn <em>Deployed On</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.StandaloneRuleImpl#getOutOfSyncMask <em>Out Of Sync Mask</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.StandaloneRuleImpl#isActivated <em>Activated</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.StandaloneRuleImpl#getStatus <em>Status</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.StandaloneRuleImpl#getStatusDetail <em>Status Detail</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.StandaloneRuleImpl#getLastStatusTime <em>Last Status Time</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.StandaloneRuleImpl#getHealth <em>Health</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.StandaloneRuleImpl#getTemplate <em>Template</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.StandaloneRuleImpl#getTemplateVersion <em>Template Version</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.StandaloneRuleImpl#getGroups <em>Groups</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.StandaloneRuleImpl#getTemplateCategory <em>Template Category</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.StandaloneRuleImpl#getTemplateSubcategory <em>Template Subcategory</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.StandaloneRuleImpl#getDeployedOrDraftRef <em>Deployed Or Draft Ref</em>}</li>
 * </ul>
 * </p>
 */
public class StandaloneRuleImpl extends RuleImpl implements StandaloneRule {
    /**
     * The default value of the '{@link #isDeployed() <em>Deployed</em>}' attribute.
     * @see #isDeployed()
     */
    protected static final boolean DEPLOYED_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isDeployed() <em>Deployed</em>}' attribute.
     * @see #isDeployed()
     */
    protected boolean deployed = DEPLOYED_EDEFAULT;

    /**
     * The default value of the '{@link #getDeployedBy() <em>Deployed By</em>}' attribute.
     * @see #getDeployedBy()
     */
    protected static final String DEPLOYED_BY_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDeployedBy() <em>Deployed By</em>}' attribute.
     * @see #getDeployedBy()
     */
    protected String deployedBy = DEPLOYED_BY_EDEFAULT;

    /**
     * The default value of the '{@link #getDeployedOn() <em>Deployed On</em>}' attribute.
     * @see #getDeployedOn()
     */
    protected static final Date DEPLOYED_ON_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDeployedOn() <em>Deployed On</em>}' attribute.
     * @see #getDeployedOn()
     */
    protected Date deployedOn = DEPLOYED_ON_EDEFAULT;

    /**
     * The default value of the '{@link #getOutOfSyncMask() <em>Out Of Sync Mask</em>}' attribute.
     * @see #getOutOfSyncMask()
     */
    protected static final int OUT_OF_SYNC_MASK_EDEFAULT = 0;

    /**
     * The cached value of the '{@link #getOutOfSyncMask() <em>Out Of Sync Mask</em>}' attribute.
     * @see #getOutOfSyncMask()
     */
    protected int outOfSyncMask = OUT_OF_SYNC_MASK_EDEFAULT;

    /**
     * The default value of the '{@link #isActivated() <em>Activated</em>}' attribute.
     * @see #isActivated()
     */
    protected static final boolean ACTIVATED_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isActivated() <em>Activated</em>}' attribute.
     * @see #isActivated()
     */
    protected boolean activated = ACTIVATED_EDEFAULT;

    /**
     * The default value of the '{@link #getStatus() <em>Status</em>}' attribute.
     * @see #getStatus()
     */
    protected static final String STATUS_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getStatus() <em>Status</em>}' attribute.
     * @see #getStatus()
     */
    protected String status = STATUS_EDEFAULT;

    /**
     * The default value of the '{@link #getStatusDetail() <em>Status Detail</em>}' attribute.
     * @see #getStatusDetail()
     */
    protected static final String STATUS_DETAIL_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getStatusDetail() <em>Status Detail</em>}' attribute.
     * @see #getStatusDetail()
     */
    protected String statusDetail = STATUS_DETAIL_EDEFAULT;

    /**
     * The default value of the '{@link #getLastStatusTime() <em>Last Status Time</em>}' attribute.
     * @see #getLastStatusTime()
     */
    protected static final Date LAST_STATUS_TIME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getLastStatusTime() <em>Last Status Time</em>}' attribute.
     * @see #getLastStatusTime()
     */
    protected Date lastStatusTime = LAST_STATUS_TIME_EDEFAULT;

    /**
     * The default value of the '{@link #getHealth() <em>Health</em>}' attribute.
     * @see #getHealth()
     */
    protected static final String HEALTH_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getHealth() <em>Health</em>}' attribute.
     * @see #getHealth()
     */
    protected String health = HEALTH_EDEFAULT;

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

    /**
     * The default value of the '{@link #getTemplateCategory() <em>Template Category</em>}' attribute.
     * @see #getTemplateCategory()
     */
    protected static final String TEMPLATE_CATEGORY_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getTemplateCategory() <em>Template Category</em>}' attribute.
     * @see #getTemplateCategory()
     */
    protected String templateCategory = TEMPLATE_CATEGORY_EDEFAULT;

    /**
     * The default value of the '{@link #getTemplateSubcategory() <em>Template Subcategory</em>}' attribute.
     * @see #getTemplateSubcategory()
     */
    protected static final String TEMPLATE_SUBCATEGORY_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getTemplateSubcategory() <em>Template Subcategory</em>}' attribute.
     * @see #getTemplateSubcategory()
     */
    protected String templateSubcategory = TEMPLATE_SUBCATEGORY_EDEFAULT;

    /**
     * The cached value of the '{@link #getDeployedOrDraftRef() <em>Deployed Or Draft Ref</em>}' reference.
     * @see #getDeployedOrDraftRef()
     */
    protected StandaloneRule deployedOrDraftRef;

    /**
     * The constructor is protected, so only subclasses and classes in this package can create
     * instances. Every field starts at its default constant and the groups list starts as null.
     */
    protected StandaloneRuleImpl()
    {
        super();
    }

    /**
     * Gives the metaclass literal that EMF's reflective machinery uses to find this object's
     * features and their IDs.
     */
    @Override
    protected EClass eStaticClass()
    {
        return GovcontrolPackage.Literals.STANDALONE_RULE;
    }

    public boolean isDeployed() {
        return deployed;
    }

    /**
     * Each setter follows the same order. It saves the old value, assigns the new one, then sends
     * a SET notification carrying both values, and only when eNotificationRequired reports
     * listeners. There is no equality check, so setting the same value again still notifies.
     */
    public void setDeployed(boolean newDeployed) {
        boolean oldDeployed = deployed;
        deployed = newDeployed;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 17, oldDeployed, deployed));
    }

    public String getDeployedBy() {
        return deployedBy;
    }

    public void setDeployedBy(String newDeployedBy) {
        String oldDeployedBy = deployedBy;
        deployedBy = newDeployedBy;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 18, oldDeployedBy, deployedBy));
    }

    public Date getDeployedOn() {
        return deployedOn;
    }

    /**
     * The field keeps the very Date object the caller passed, because the assignment makes no
     * copy.
     */
    public void setDeployedOn(Date newDeployedOn) {
        Date oldDeployedOn = deployedOn;
        deployedOn = newDeployedOn;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 19, oldDeployedOn, deployedOn));
    }

    public int getOutOfSyncMask() {
        return outOfSyncMask;
    }

    /**
     * Any int is accepted. The value is stored and reported as is, with no range or bit validation
     * here.
     */
    public void setOutOfSyncMask(int newOutOfSyncMask) {
        int oldOutOfSyncMask = outOfSyncMask;
        outOfSyncMask = newOutOfSyncMask;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 20, oldOutOfSyncMask, outOfSyncMask));
    }

    public boolean isActivated() {
        return activated;
    }

    public void setActivated(boolean newActivated) {
        boolean oldActivated = activated;
        activated = newActivated;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 21, oldActivated, activated));
    }

    public String getStatus() {
        return status;
    }

    /**
     * Status, status detail and health are free strings. Nothing here checks their content, and
     * null is a valid value that eIsSet treats as unset.
     */
    public void setStatus(String newStatus) {
        String oldStatus = status;
        status = newStatus;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 22, oldStatus, status));
    }

    public String getStatusDetail() {
        return statusDetail;
    }

    public void setStatusDetail(String newStatusDetail) {
        String oldStatusDetail = statusDetail;
        statusDetail = newStatusDetail;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 23, oldStatusDetail, statusDetail));
    }

    public Date getLastStatusTime() {
        return lastStatusTime;
    }

    public void setLastStatusTime(Date newLastStatusTime) {
        Date oldLastStatusTime = lastStatusTime;
        lastStatusTime = newLastStatusTime;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 24, oldLastStatusTime, lastStatusTime));
    }

    public String getHealth() {
        return health;
    }

    public void setHealth(String newHealth) {
        String oldHealth = health;
        health = newHealth;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 25, oldHealth, health));
    }

    public QName getTemplate() {
        return template;
    }

    public void setTemplate(QName newTemplate) {
        QName oldTemplate = template;
        template = newTemplate;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 26, oldTemplate, template));
    }

    public String getTemplateVersion() {
        return templateVersion;
    }

    public void setTemplateVersion(String newTemplateVersion) {
        String oldTemplateVersion = templateVersion;
        templateVersion = newTemplateVersion;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 27, oldTemplateVersion, templateVersion));
    }

    /**
     * The containment list is created lazily on first access, so the groups field stays null until
     * someone reads it. eIsSet checks the field directly rather than calling this method, which
     * keeps a read from allocating the list.
     */
    public EList<ParameterGroupSetting> getGroups() {
        if (groups == null) {
            // The list is bound to this object as container under feature ID 28. Adding a
            // ParameterGroupSetting therefore makes this rule its container, and removing it
            // detaches it.
            groups = new EObjectContainmentEList<ParameterGroupSetting>(ParameterGroupSetting.class, this, 28);
        }
        return groups;
    }

    public String getTemplateCategory() {
        return templateCategory;
    }

    public void setTemplateCategory(String newTemplateCategory) {
        String oldTemplateCategory = templateCategory;
        templateCategory = newTemplateCategory;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 29, oldTemplateCategory, templateCategory));
    }

    public String getTemplateSubcategory() {
        return templateSubcategory;
    }

    public void setTemplateSubcategory(String newTemplateSubcategory) {
        String oldTemplateSubcategory = templateSubcategory;
        templateSubcategory = newTemplateSubcategory;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 30, oldTemplateSubcategory, templateSubcategory));
    }

    /**
     * Resolves a proxy lazily. If the stored reference is a proxy, eResolveProxy tries to load the
     * real object and the field is overwritten with the result, so later calls return it directly.
     */
    public StandaloneRule getDeployedOrDraftRef() {
        if (deployedOrDraftRef != null && deployedOrDraftRef.eIsProxy()) {
            InternalEObject oldDeployedOrDraftRef = (InternalEObject)deployedOrDraftRef;
            deployedOrDraftRef = (StandaloneRule)eResolveProxy(oldDeployedOrDraftRef);
            // A RESOLVE notification is sent only when resolution produced a different object. If
            // the proxy could not be resolved, the same proxy comes back and nothing is sent.
            if (deployedOrDraftRef != oldDeployedOrDraftRef) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 31, oldDeployedOrDraftRef, deployedOrDraftRef));
            }
        }
        return deployedOrDraftRef;
    }

    /**
     * Returns the stored reference without resolving it, so a proxy may be returned. eGet uses
     * this when its caller asks for no resolution.
     */
    public StandaloneRule basicGetDeployedOrDraftRef() {
        return deployedOrDraftRef;
    }

    /**
     * Unlike the containment list, this is a plain reference. Setting it does not change the
     * referenced rule's container, and it notifies under ID 31, the same ID used for RESOLVE.
     */
    public void setDeployedOrDraftRef(StandaloneRule newDeployedOrDraftRef) {
        StandaloneRule oldDeployedOrDraftRef = deployedOrDraftRef;
        deployedOrDraftRef = newDeployedOrDraftRef;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 31, oldDeployedOrDraftRef, deployedOrDraftRef));
    }

    /**
     * EMF calls this when a contained object must be detached from this container. Only the groups
     * list (ID 28) is a containment feature at this level, so every other ID goes to the
     * superclass.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 28:
                // basicRemove drops the child from the list and adds the resulting notification to
                // msgs without triggering another inverse update, which avoids an endless
                // back-and-forth between container and child.
                return ((InternalEList<?>)getGroups()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Reflective read by feature ID. Primitive attributes are boxed, list features return the live
     * list, and IDs outside 17 to 31 fall through to the superclass.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 17:
                return isDeployed() ? Boolean.TRUE : Boolean.FALSE;
            case 18:
                return getDeployedBy();
            case 19:
                return getDeployedOn();
            case 20:
                // The int is boxed into a new Integer on each call, so two reads give equal but
                // not necessarily identical objects.
                return new Integer(getOutOfSyncMask());
            case 21:
                return isActivated() ? Boolean.TRUE : Boolean.FALSE;
            case 22:
                return getStatus();
            case 23:
                return getStatusDetail();
            case 24:
                return getLastStatusTime();
            case 25:
                return getHealth();
            case 26:
                return getTemplate();
            case 27:
                return getTemplateVersion();
            case 28:
                return getGroups();
            case 29:
                return getTemplateCategory();
            case 30:
                return getTemplateSubcategory();
            case 31:
                // The resolve flag decides whether a proxy is loaded. For example, eGet(31, false,
                // false) can return an unresolved proxy, while eGet(31, true, false) gives the
                // loaded rule or the proxy if loading fails.
                if (resolve) return getDeployedOrDraftRef();
                return basicGetDeployedOrDraftRef();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Reflective write by feature ID. newValue must match the feature's type, because each case
     * casts without checking and a wrong type throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 17:
                // The cast unboxes to boolean, so a null value here throws NullPointerException
                // instead of resetting the flag. eUnset is the way to reset it.
                setDeployed((Boolean)newValue);
                return;
            case 18:
                setDeployedBy((String)newValue);
                return;
            case 19:
                setDeployedOn((Date)newValue);
                return;
            case 20:
                // As with the booleans, a null Integer fails on unboxing, so newValue must be a
                // non-null Integer.
                setOutOfSyncMask((Integer)newValue);
                return;
            case 21:
                setActivated((Boolean)newValue);
                return;
            case 22:
                setStatus((String)newValue);
                return;
            case 23:
                setStatusDetail((String)newValue);
                return;
            case 24:
                setLastStatusTime((Date)newValue);
                return;
            case 25:
                setHealth((String)newValue);
                return;
            case 26:
                setTemplate((QName)newValue);
                return;
            case 27:
                setTemplateVersion((String)newValue);
                return;
            case 28:
                // Replacing the list takes two steps. Clearing first detaches every current child,
                // then addAll attaches the new ones, which EMF's containment list takes out of any
                // previous container.
                getGroups().clear();
                // newValue must be a Collection of ParameterGroupSetting. The unchecked cast means
                // a wrong element type is not caught at this line.
                getGroups().addAll((Collection<? extends ParameterGroupSetting>)newValue);
                return;
            case 29:
                setTemplateCategory((String)newValue);
                return;
            case 30:
                setTemplateSubcategory((String)newValue);
                return;
            case 31:
                setDeployedOrDraftRef((StandaloneRule)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Reset by feature ID. Every attribute goes back to its default constant through its setter,
     * so listeners see the reset as an ordinary SET.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 17:
                setDeployed(DEPLOYED_EDEFAULT);
                return;
            case 18:
                setDeployedBy(DEPLOYED_BY_EDEFAULT);
                return;
            case 19:
                setDeployedOn(DEPLOYED_ON_EDEFAULT);
                return;
            case 20:
                setOutOfSyncMask(OUT_OF_SYNC_MASK_EDEFAULT);
                return;
            case 21:
                setActivated(ACTIVATED_EDEFAULT);
                return;
            case 22:
                setStatus(STATUS_EDEFAULT);
                return;
            case 23:
                setStatusDetail(STATUS_DETAIL_EDEFAULT);
                return;
            case 24:
                setLastStatusTime(LAST_STATUS_TIME_EDEFAULT);
                return;
            case 25:
                setHealth(HEALTH_EDEFAULT);
                return;
            case 26:
                setTemplate(TEMPLATE_EDEFAULT);
                return;
            case 27:
                setTemplateVersion(TEMPLATE_VERSION_EDEFAULT);
                return;
            // The groups list has no default constant. Unsetting it means emptying it, which
            // detaches every child but keeps the list object.
            case 28:
                getGroups().clear();
                return;
            case 29:
                setTemplateCategory(TEMPLATE_CATEGORY_EDEFAULT);
                return;
            case 30:
                setTemplateSubcategory(TEMPLATE_SUBCATEGORY_EDEFAULT);
                return;
            // The reference is cleared to null through the setter, which sends a SET with the old
            // reference as the old value.
            case 31:
                setDeployedOrDraftRef((StandaloneRule)null);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * Reports whether a feature differs from its default. For EMF this decides, among other
     * things, which features are written out on save.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 17:
                // For primitives, "set" means not equal to the default. For example, after
                // setDeployed(false) the flag still counts as unset, because false is the default.
                return deployed != DEPLOYED_EDEFAULT;
            case 18:
                // The default is null, so this reduces to deployedBy != null. The equals branch
                // would only matter if the default constant were non-null. The same pattern holds
                // for every String, Date and QName attribute below.
                return DEPLOYED_BY_EDEFAULT == null ? deployedBy != null : !DEPLOYED_BY_EDEFAULT.equals(deployedBy);
            case 19:
                return DEPLOYED_ON_EDEFAULT == null ? deployedOn != null : !DEPLOYED_ON_EDEFAULT.equals(deployedOn);
            case 20:
                return outOfSyncMask != OUT_OF_SYNC_MASK_EDEFAULT;
            case 21:
                return activated != ACTIVATED_EDEFAULT;
            case 22:
                return STATUS_EDEFAULT == null ? status != null : !STATUS_EDEFAULT.equals(status);
            case 23:
                return STATUS_DETAIL_EDEFAULT == null ? statusDetail != null : !STATUS_DETAIL_EDEFAULT.equals(statusDetail);
            case 24:
                return LAST_STATUS_TIME_EDEFAULT == null ? lastStatusTime != null : !LAST_STATUS_TIME_EDEFAULT.equals(lastStatusTime);
            case 25:
                return HEALTH_EDEFAULT == null ? health != null : !HEALTH_EDEFAULT.equals(health);
            case 26:
                return TEMPLATE_EDEFAULT == null ? template != null : !TEMPLATE_EDEFAULT.equals(template);
            case 27:
                return TEMPLATE_VERSION_EDEFAULT == null ? templateVersion != null : !TEMPLATE_VERSION_EDEFAULT.equals(templateVersion);
            case 28:
                // A list that was never created and a list that is empty both count as unset. This
                // reads the field directly, so checking does not create the list.
                return groups != null && !groups.isEmpty();
            case 29:
                return TEMPLATE_CATEGORY_EDEFAULT == null ? templateCategory != null : !TEMPLATE_CATEGORY_EDEFAULT.equals(templateCategory);
            case 30:
                return TEMPLATE_SUBCATEGORY_EDEFAULT == null ? templateSubcategory != null : !TEMPLATE_SUBCATEGORY_EDEFAULT.equals(templateSubcategory);
            case 31:
                // This checks the stored field without resolving it, so an unresolved proxy still
                // counts as set.
                return deployedOrDraftRef != null;
        }
        // IDs not declared in this class, such as those below 17, are answered by the superclass.
        return super.eIsSet(featureID);
    }

    // Maps this class's feature IDs 17..25 onto the Deployable feature IDs 0..8.
    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        // Translation applies only when the asked-for base is Deployable. For example, derived ID
        // 20 (out-of-sync mask) gives Deployable ID 3, while 26 (template) gives -1 because it is
        // not a Deployable feature.
        if (baseClass == Deployable.class) {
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
                // -1 signals that the derived ID has no counterpart in Deployable. Any other base
                // class is delegated to the superclass.
                default: return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    // Maps the Deployable feature IDs 0..8 onto this class's feature IDs 17..25.
    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        // This is the inverse of eBaseStructuralFeatureID. For example, Deployable ID 5 maps back
        // to 22 (status). Both tables must stay in step with the IDs used by the setters, eGet and
        // eSet.
        if (baseClass == Deployable.class) {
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
                // A Deployable ID above 8 has no local feature, so it maps to -1.
                default: return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    /**
     * Adds this class's attribute values to the superclass text in declaration order. The groups
     * list and the deployedOrDraftRef reference are not included.
     */
    @Override
    public String toString() {
        // A proxy prints only the superclass text, because its attribute fields are not loaded.
        if (eIsProxy()) return super.toString();

        // Starting from the superclass string keeps the parent's details first. Null fields print
        // as "null".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (deployed: ");
        result.append(deployed);
        result.append(", deployedBy: ");
        result.append(deployedBy);
        result.append(", deployedOn: ");
        result.append(deployedOn);
        result.append(", outOfSyncMask: ");
        result.append(outOfSyncMask);
        result.append(", activated: ");
        result.append(activated);
        result.append(", status: ");
        result.append(status);
        result.append(", statusDetail: ");
        result.append(statusDetail);
        result.append(", lastStatusTime: ");
        result.append(lastStatusTime);
        result.append(", health: ");
        result.append(health);
        result.append(", template: ");
        result.append(template);
        result.append(", templateVersion: ");
        result.append(templateVersion);
        result.append(", templateCategory: ");
        result.append(templateCategory);
        result.append(", templateSubcategory: ");
        result.append(templateSubcategory);
        result.append(')');
        return result.toString();
    }

} //StandaloneRuleImpl
