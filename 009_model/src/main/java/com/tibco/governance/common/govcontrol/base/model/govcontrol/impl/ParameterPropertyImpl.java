/*
 * Holds the settings of one parameter property as an EMF model object. Scalar attributes are plain
 * fields, value choices and validation params are containment lists created on first use, and the
 * resource template association and default value are single contained objects. Each setter stores
 * the new value and, only when an adapter is listening, sends a SET notification with the old and
 * new values under a fixed feature number from 0 to 13. The reflective eGet, eSet, eUnset and
 * eIsSet switches use those same numbers and route to the typed accessors, so a number must match
 * across notifications, list constructors and every switch. Containment changes go through
 * basicSet methods that collect notifications in one chain, which the public setter dispatches
 * once at the end.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.Choice;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterProperty;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ResourceTemplateAssociation;

import java.util.Collection;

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
 * An implementation of the model object '<em><b>Parameter Property</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.ParameterPropertyImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.ParameterPropertyImpl#getDisplayName <em>Display Name</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.ParameterPropertyImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.ParameterPropertyImpl#isHidden <em>Hidden</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.ParameterPropertyImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.ParameterPropertyImpl#isUnbounded <em>Unbounded</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.ParameterPropertyImpl#getValueChoices <em>Value Choices</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.ParameterPropertyImpl#isOpenChoice <em>Open Choice</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.ParameterPropertyImpl#getValidationExtension <em>Validation Extension</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.ParameterPropertyImpl#getValidationParams <em>Validation Params</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.ParameterPropertyImpl#getResourceTemplateAssociation <em>Resource Template Association</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.ParameterPropertyImpl#isInternalSubVarAllowed <em>Internal Sub Var Allowed</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.ParameterPropertyImpl#isExternalSubVarAllowed <em>External Sub Var Allowed</em>}</li>
 *   <li>{@link com.tibco.governance.common.govcontrol.base.model.govcontrol.impl.ParameterPropertyImpl#getDefaultValue <em>Default Value</em>}</li>
 * </ul>
 * </p>
 */
public class ParameterPropertyImpl extends EObjectImpl implements ParameterProperty
{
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
     * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
     * @see #getDisplayName()
     */
    protected static final String DISPLAY_NAME_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
     * @see #getDisplayName()
     */
    protected String displayName = DISPLAY_NAME_EDEFAULT;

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
     * The default value of the '{@link #isHidden() <em>Hidden</em>}' attribute.
     * @see #isHidden()
     */
    protected static final boolean HIDDEN_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isHidden() <em>Hidden</em>}' attribute.
     * @see #isHidden()
     */
    protected boolean hidden = HIDDEN_EDEFAULT;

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
     * The default value of the '{@link #isUnbounded() <em>Unbounded</em>}' attribute.
     * @see #isUnbounded()
     */
    protected static final boolean UNBOUNDED_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isUnbounded() <em>Unbounded</em>}' attribute.
     * @see #isUnbounded()
     */
    protected boolean unbounded = UNBOUNDED_EDEFAULT;

    /**
     * The cached value of the '{@link #getValueChoices() <em>Value Choices</em>}' containment reference list.
     * @see #getValueChoices()
     */
    protected EList<Choice> valueChoices;

    /**
     * The default value of the '{@link #isOpenChoice() <em>Open Choice</em>}' attribute.
     * @see #isOpenChoice()
     */
    protected static final boolean OPEN_CHOICE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isOpenChoice() <em>Open Choice</em>}' attribute.
     * @see #isOpenChoice()
     */
    protected boolean openChoice = OPEN_CHOICE_EDEFAULT;

    /**
     * The default value of the '{@link #getValidationExtension() <em>Validation Extension</em>}' attribute.
     * @see #getValidationExtension()
     */
    protected static final String VALIDATION_EXTENSION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getValidationExtension() <em>Validation Extension</em>}' attribute.
     * @see #getValidationExtension()
     */
    protected String validationExtension = VALIDATION_EXTENSION_EDEFAULT;

    /**
     * The cached value of the '{@link #getValidationParams() <em>Validation Params</em>}' containment reference list.
     * @see #getValidationParams()
     */
    protected EList<BaseParamSetting> validationParams;

    /**
     * The cached value of the '{@link #getResourceTemplateAssociation() <em>Resource Template Association</em>}' containment reference.
     * @see #getResourceTemplateAssociation()
     */
    protected ResourceTemplateAssociation resourceTemplateAssociation;

    /**
     * The default value of the '{@link #isInternalSubVarAllowed() <em>Internal Sub Var Allowed</em>}' attribute.
     * @see #isInternalSubVarAllowed()
     */
    protected static final boolean INTERNAL_SUB_VAR_ALLOWED_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isInternalSubVarAllowed() <em>Internal Sub Var Allowed</em>}' attribute.
     * @see #isInternalSubVarAllowed()
     */
    protected boolean internalSubVarAllowed = INTERNAL_SUB_VAR_ALLOWED_EDEFAULT;

    /**
     * The default value of the '{@link #isExternalSubVarAllowed() <em>External Sub Var Allowed</em>}' attribute.
     * @see #isExternalSubVarAllowed()
     */
    protected static final boolean EXTERNAL_SUB_VAR_ALLOWED_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isExternalSubVarAllowed() <em>External Sub Var Allowed</em>}' attribute.
     * @see #isExternalSubVarAllowed()
     */
    protected boolean externalSubVarAllowed = EXTERNAL_SUB_VAR_ALLOWED_EDEFAULT;

    /**
     * The cached value of the '{@link #getDefaultValue() <em>Default Value</em>}' containment reference.
     * @see #getDefaultValue()
     */
    protected BaseVal defaultValue;

    /**
     * Protected, so only this package and subclasses can call it; on return every attribute holds
     * its EDEFAULT value, both lists are still null and neither contained object is set.
     */
    protected ParameterPropertyImpl()
    {
        super();
    }

    /**
     * EObjectImpl falls back to this metaclass for eClass() when no other is set, and EMF's
     * reflective calls map its features onto the numbers 0 to 13 used throughout this class.
     */
    @Override
    protected EClass eStaticClass()
    {
        return GovcontrolPackage.Literals.PARAMETER_PROPERTY;
    }

    public String getName()
    {
        return name;
    }

    /**
     * Keeps the old value so the notification can report both values. The notification object is
     * built only when eNotificationRequired says an adapter is attached. There is no equality
     * check, so setting the same name again still notifies, with old and new equal. Feature number
     * 0 here must match case 0 in the reflective switches.
     */
    public void setName(String newName)
    {
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 0,
                oldName, name));
    }

    public String getDisplayName()
    {
        return displayName;
    }

    /**
     * Same pattern as setName under feature number 1; passing null is allowed and simply restores
     * the default that eIsSet treats as unset.
     */
    public void setDisplayName(String newDisplayName)
    {
        String oldDisplayName = displayName;
        displayName = newDisplayName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1,
                oldDisplayName, displayName));
    }

    public String getDescription()
    {
        return description;
    }

    /**
     * Same pattern under feature number 2; the description is stored as given, with no trimming or
     * validation.
     */
    public void setDescription(String newDescription)
    {
        String oldDescription = description;
        description = newDescription;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2,
                oldDescription, description));
    }

    public boolean isHidden()
    {
        return hidden;
    }

    /**
     * The boolean setters pass primitive old and new values to ENotificationImpl under feature
     * number 3, so a listener sees false-to-true or true-to-false directly.
     */
    public void setHidden(boolean newHidden)
    {
        boolean oldHidden = hidden;
        hidden = newHidden;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3,
                oldHidden, hidden));
    }

    public String getType()
    {
        return type;
    }

    /**
     * Same pattern under feature number 4; the type is kept as a free string and nothing here
     * checks it against any list of known types.
     */
    public void setType(String newType)
    {
        String oldType = type;
        type = newType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4,
                oldType, type));
    }

    public boolean isUnbounded()
    {
        return unbounded;
    }

    /**
     * Same pattern under feature number 5; eIsSet reports this feature set only while the value is
     * true, because the default is false.
     */
    public void setUnbounded(boolean newUnbounded)
    {
        boolean oldUnbounded = unbounded;
        unbounded = newUnbounded;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5,
                oldUnbounded, unbounded));
    }

    /**
     * Creates the list on first call and binds it to this object under feature 6. Adding a Choice
     * makes this object its container, and in EMF that also removes the Choice from any earlier
     * container; removing it clears the link. eIsSet reads the field directly, so a list that was
     * never requested counts as unset without being created.
     */
    public EList<Choice> getValueChoices()
    {
        if (valueChoices == null)
        {
            valueChoices = new EObjectContainmentEList<Choice>(Choice.class, this,
                6);
        }
        return valueChoices;
    }

    public boolean isOpenChoice()
    {
        return openChoice;
    }

    /**
     * Same setter pattern under feature number 7; it is stored independently of valueChoices, and
     * nothing here ties the two together.
     */
    public void setOpenChoice(boolean newOpenChoice)
    {
        boolean oldOpenChoice = openChoice;
        openChoice = newOpenChoice;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7,
                oldOpenChoice, openChoice));
    }

    public String getValidationExtension()
    {
        return validationExtension;
    }

    /**
     * Same setter pattern under feature number 8; the string is stored as given and is not
     * resolved or checked here.
     */
    public void setValidationExtension(String newValidationExtension)
    {
        String oldValidationExtension = validationExtension;
        validationExtension = newValidationExtension;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8,
                oldValidationExtension, validationExtension));
    }

    /**
     * Works like getValueChoices but for BaseParamSetting children under feature 9, with the same
     * container rules and lazy creation.
     */
    public EList<BaseParamSetting> getValidationParams()
    {
        if (validationParams == null)
        {
            validationParams = new EObjectContainmentEList<BaseParamSetting>(BaseParamSetting.class, this,
                9);
        }
        return validationParams;
    }

    public ResourceTemplateAssociation getResourceTemplateAssociation()
    {
        return resourceTemplateAssociation;
    }

    /**
     * Swaps only the field and queues a notification; it does not update the child's container
     * link. Outside setResourceTemplateAssociation and eInverseRemove, callers must handle that
     * link themselves. Nothing is dispatched here; the updated chain is returned to the caller.
     */
    public NotificationChain basicSetResourceTemplateAssociation(
        ResourceTemplateAssociation newResourceTemplateAssociation, NotificationChain msgs)
    {
        ResourceTemplateAssociation oldResourceTemplateAssociation = resourceTemplateAssociation;
        resourceTemplateAssociation = newResourceTemplateAssociation;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                10, oldResourceTemplateAssociation,
                newResourceTemplateAssociation);
            // If no chain exists yet, this notification becomes its head; otherwise it is
            // appended. For example, when the setter already holds the old child's removal notice,
            // both are then delivered by the same single dispatch.
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * The order matters: the old child is detached, the new child is attached, and only then is
     * the field swapped. All resulting notifications share one chain, so listeners are told only
     * after both ends agree.
     */
    public void setResourceTemplateAssociation(ResourceTemplateAssociation newResourceTemplateAssociation)
    {
        // Identity comparison: passing the object already held does no containment work, and the
        // else branch sends a SET with equal old and new values if adapters are attached.
        if (newResourceTemplateAssociation != resourceTemplateAssociation)
        {
            NotificationChain msgs = null;
            if (resourceTemplateAssociation != null)
                msgs = ((InternalEObject)resourceTemplateAssociation).eInverseRemove(this,
                    EOPPOSITE_FEATURE_BASE - 10, null,
                    msgs);
            // In EMF, attaching a child that already sits in another container first removes it
            // from there, and that removal's notifications join msgs.
            if (newResourceTemplateAssociation != null)
                msgs = ((InternalEObject)newResourceTemplateAssociation).eInverseAdd(this,
                    EOPPOSITE_FEATURE_BASE - 10, null,
                    msgs);
            msgs = basicSetResourceTemplateAssociation(newResourceTemplateAssociation, msgs);
            // msgs stays null when nobody listens on either end, so the dispatch is skipped.
            if (msgs != null)
                msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                10,
                newResourceTemplateAssociation, newResourceTemplateAssociation));
    }

    public boolean isInternalSubVarAllowed()
    {
        return internalSubVarAllowed;
    }

    /**
     * Same boolean setter pattern under feature number 11; it is independent of
     * externalSubVarAllowed, and both may be true at once.
     */
    public void setInternalSubVarAllowed(boolean newInternalSubVarAllowed)
    {
        boolean oldInternalSubVarAllowed = internalSubVarAllowed;
        internalSubVarAllowed = newInternalSubVarAllowed;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                11, oldInternalSubVarAllowed,
                internalSubVarAllowed));
    }

    public boolean isExternalSubVarAllowed()
    {
        return externalSubVarAllowed;
    }

    /**
     * Same boolean setter pattern under feature number 12.
     */
    public void setExternalSubVarAllowed(boolean newExternalSubVarAllowed)
    {
        boolean oldExternalSubVarAllowed = externalSubVarAllowed;
        externalSubVarAllowed = newExternalSubVarAllowed;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                12, oldExternalSubVarAllowed,
                externalSubVarAllowed));
    }

    public BaseVal getDefaultValue()
    {
        return defaultValue;
    }

    /**
     * Same contract as basicSetResourceTemplateAssociation, for feature 13: it changes the field
     * and returns the chain but leaves the child's container link to the caller.
     */
    public NotificationChain basicSetDefaultValue(BaseVal newDefaultValue, NotificationChain msgs)
    {
        BaseVal oldDefaultValue = defaultValue;
        defaultValue = newDefaultValue;
        if (eNotificationRequired())
        {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                13, oldDefaultValue, newDefaultValue);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Example: replacing default A with B while adapters listen. A's container is cleared, B's
     * container becomes this object under feature 13, then the field changes to B, and one
     * dispatch reports everything. Passing null just detaches A.
     */
    public void setDefaultValue(BaseVal newDefaultValue)
    {
        if (newDefaultValue != defaultValue)
        {
            NotificationChain msgs = null;
            if (defaultValue != null)
                msgs = ((InternalEObject)defaultValue).eInverseRemove(this,
                    EOPPOSITE_FEATURE_BASE - 13, null, msgs);
            if (newDefaultValue != null)
                msgs = ((InternalEObject)newDefaultValue).eInverseAdd(this,
                    EOPPOSITE_FEATURE_BASE - 13, null, msgs);
            msgs = basicSetDefaultValue(newDefaultValue, msgs);
            if (msgs != null)
                msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 13,
                newDefaultValue, newDefaultValue));
    }

    /**
     * EMF calls this when a contained child is taken from this object, for example when the child
     * is moved into another container. Each containment feature drops the child with basicRemove
     * or basicSet(null), which do not call back into the child, so the removal is not repeated on
     * the other end. Unknown numbers go to the superclass.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
    {
        switch (featureID)
        {
            case 6:
                return ((InternalEList<?>)getValueChoices()).basicRemove(otherEnd, msgs);
            case 9:
                return ((InternalEList<?>)getValidationParams()).basicRemove(otherEnd, msgs);
            case 10:
                return basicSetResourceTemplateAssociation(null, msgs);
            case 13:
                return basicSetDefaultValue(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Each feature number maps to its typed getter. Booleans come back as the shared Boolean
     * constants, and the list cases return the live list, creating it if needed, so changing the
     * result changes this object. resolve and coreType are not used for these fourteen features.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
        switch (featureID)
        {
            case 0:
                return getName();
            case 1:
                return getDisplayName();
            case 2:
                return getDescription();
            case 3:
                return isHidden() ? Boolean.TRUE : Boolean.FALSE;
            case 4:
                return getType();
            case 5:
                return isUnbounded() ? Boolean.TRUE : Boolean.FALSE;
            case 6:
                return getValueChoices();
            case 7:
                return isOpenChoice() ? Boolean.TRUE : Boolean.FALSE;
            case 8:
                return getValidationExtension();
            case 9:
                return getValidationParams();
            case 10:
                return getResourceTemplateAssociation();
            case 11:
                return isInternalSubVarAllowed() ? Boolean.TRUE : Boolean.FALSE;
            case 12:
                return isExternalSubVarAllowed() ? Boolean.TRUE : Boolean.FALSE;
            case 13:
                return getDefaultValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Lists are replaced by clearing and then adding all of newValue, so the same EList instance
     * is kept and every removed child loses its container. A null for a boolean feature fails on
     * unboxing, and a non-collection for features 6 or 9 fails the cast.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue)
    {
        switch (featureID)
        {
            case 0:
                setName((String)newValue);
                return;
            case 1:
                setDisplayName((String)newValue);
                return;
            case 2:
                setDescription((String)newValue);
                return;
            case 3:
                setHidden((Boolean)newValue);
                return;
            case 4:
                setType((String)newValue);
                return;
            case 5:
                setUnbounded((Boolean)newValue);
                return;
            case 6:
                getValueChoices().clear();
                getValueChoices().addAll((Collection<? extends Choice>)newValue);
                return;
            case 7:
                setOpenChoice((Boolean)newValue);
                return;
            case 8:
                setValidationExtension((String)newValue);
                return;
            case 9:
                getValidationParams().clear();
                getValidationParams().addAll((Collection<? extends BaseParamSetting>)newValue);
                return;
            case 10:
                setResourceTemplateAssociation((ResourceTemplateAssociation)newValue);
                return;
            case 11:
                setInternalSubVarAllowed((Boolean)newValue);
                return;
            case 12:
                setExternalSubVarAllowed((Boolean)newValue);
                return;
            case 13:
                setDefaultValue((BaseVal)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Each attribute is reset through its setter with its EDEFAULT value, so listeners get an
     * ordinary SET notification. Lists are emptied rather than set back to null, and the two
     * containment references go through their setters so the old child is detached.
     */
    @Override
    public void eUnset(int featureID)
    {
        switch (featureID)
        {
            case 0:
                setName(NAME_EDEFAULT);
                return;
            case 1:
                setDisplayName(DISPLAY_NAME_EDEFAULT);
                return;
            case 2:
                setDescription(DESCRIPTION_EDEFAULT);
                return;
            case 3:
                setHidden(HIDDEN_EDEFAULT);
                return;
            case 4:
                setType(TYPE_EDEFAULT);
                return;
            case 5:
                setUnbounded(UNBOUNDED_EDEFAULT);
                return;
            case 6:
                getValueChoices().clear();
                return;
            case 7:
                setOpenChoice(OPEN_CHOICE_EDEFAULT);
                return;
            case 8:
                setValidationExtension(VALIDATION_EXTENSION_EDEFAULT);
                return;
            case 9:
                getValidationParams().clear();
                return;
            case 10:
                setResourceTemplateAssociation((ResourceTemplateAssociation)null);
                return;
            case 11:
                setInternalSubVarAllowed(INTERNAL_SUB_VAR_ALLOWED_EDEFAULT);
                return;
            case 12:
                setExternalSubVarAllowed(EXTERNAL_SUB_VAR_ALLOWED_EDEFAULT);
                return;
            case 13:
                setDefaultValue((BaseVal)null);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * A feature counts as set when it differs from its default. Strings are compared with null,
     * and since every string default here is null, the equals branch is never taken; booleans are
     * compared with false, lists must be non-null and non-empty, and references must be non-null.
     * Example: after setHidden(true) and then setHidden(false), feature 3 reports unset again.
     */
    @Override
    public boolean eIsSet(int featureID)
    {
        switch (featureID)
        {
            case 0:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
            case 1:
                return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
            case 2:
                return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
            case 3:
                return hidden != HIDDEN_EDEFAULT;
            case 4:
                return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
            case 5:
                return unbounded != UNBOUNDED_EDEFAULT;
            case 6:
                return valueChoices != null && !valueChoices.isEmpty();
            case 7:
                return openChoice != OPEN_CHOICE_EDEFAULT;
            case 8:
                return VALIDATION_EXTENSION_EDEFAULT == null ? validationExtension != null
                    : !VALIDATION_EXTENSION_EDEFAULT.equals(validationExtension);
            case 9:
                return validationParams != null && !validationParams.isEmpty();
            case 10:
                return resourceTemplateAssociation != null;
            case 11:
                return internalSubVarAllowed != INTERNAL_SUB_VAR_ALLOWED_EDEFAULT;
            case 12:
                return externalSubVarAllowed != EXTERNAL_SUB_VAR_ALLOWED_EDEFAULT;
            case 13:
                return defaultValue != null;
        }
        return super.eIsSet(featureID);
    }

    /**
     * A proxy prints only the superclass form. Otherwise the scalar attributes are appended in
     * parentheses, and the lists and contained objects are left out. Example: a property named x
     * with every other value at its default ends in " (name: x, displayName: null, ... hidden:
     * false, ...)".
     */
    @Override
    public String toString()
    {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(", displayName: ");
        result.append(displayName);
        result.append(", description: ");
        result.append(description);
        result.append(", hidden: ");
        result.append(hidden);
        result.append(", type: ");
        result.append(type);
        result.append(", unbounded: ");
        result.append(unbounded);
        result.append(", openChoice: ");
        result.append(openChoice);
        result.append(", validationExtension: ");
        result.append(validationExtension);
        result.append(", internalSubVarAllowed: ");
        result.append(internalSubVarAllowed);
        result.append(", externalSubVarAllowed: ");
        result.append(externalSubVarAllowed);
        result.append(')');
        return result.toString();
    }

} // ParameterPropertyImpl
