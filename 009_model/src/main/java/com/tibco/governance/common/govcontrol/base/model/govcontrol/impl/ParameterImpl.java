/*
 * Represents one parameter definition as an EMF model object with eighteen features. These are
 * five string attributes such as name and type, seven boolean flags such as hidden and optional,
 * four containment lists (value choices, validation params, target object group selectors and
 * properties) and two single containment references (resource template association and default
 * value). Typed accessors keep the state in fields and emit SET notifications tagged with feature
 * IDs 0 to 17. The reflective eGet, eSet, eUnset and eIsSet methods dispatch on the same IDs to
 * those accessors. The containment lists, the basicSet/set pairs and eInverseRemove together keep
 * each child's container pointing back at this parameter.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol.impl;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.Choice;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.Parameter;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterProperty;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ResourceTemplateAssociation;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.TargetObjectGroupSelector;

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
 * An implementation of the model object '<em><b>Parameter</b></em>'.
 * <p>
 * The following features are implemented (feature IDs are their positions in this list, starting at 0):
 * </p>
 * <ul>
 *   <li>{@link ParameterImpl#getName <em>Name</em>}</li>
 *   <li>{@link ParameterImpl#getDisplayName <em>Display Name</em>}</li>
 *   <li>{@link ParameterImpl#getDescription <em>Description</em>}</li>
 *   <li>{@link ParameterImpl#isHidden <em>Hidden</em>}</li>
 *   <li>{@link ParameterImpl#getType <em>Type</em>}</li>
 *   <li>{@link ParameterImpl#isUnbounded <em>Unbounded</em>}</li>
 *   <li>{@link ParameterImpl#isOptional <em>Optional</em>}</li>
 *   <li>{@link ParameterImpl#getValueChoices <em>Value Choices</em>}</li>
 *   <li>{@link ParameterImpl#isOpenChoice <em>Open Choice</em>}</li>
 *   <li>{@link ParameterImpl#getValidationExtension <em>Validation Extension</em>}</li>
 *   <li>{@link ParameterImpl#getValidationParams <em>Validation Params</em>}</li>
 *   <li>{@link ParameterImpl#getResourceTemplateAssociation <em>Resource Template Association</em>}</li>
 *   <li>{@link ParameterImpl#getTogSelectors <em>Tog Selectors</em>}</li>
 *   <li>{@link ParameterImpl#isInternalSubVarAllowed <em>Internal Sub Var Allowed</em>}</li>
 *   <li>{@link ParameterImpl#isExternalSubVarAllowed <em>External Sub Var Allowed</em>}</li>
 *   <li>{@link ParameterImpl#getProperties <em>Properties</em>}</li>
 *   <li>{@link ParameterImpl#getDefaultValue <em>Default Value</em>}</li>
 *   <li>{@link ParameterImpl#isForAgentInterface <em>For Agent Interface</em>}</li>
 * </ul>
 */
public class ParameterImpl extends EObjectImpl implements Parameter {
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
     * The default value of the '{@link #isOptional() <em>Optional</em>}' attribute.
     * @see #isOptional()
     */
    protected static final boolean OPTIONAL_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isOptional() <em>Optional</em>}' attribute.
     * @see #isOptional()
     */
    protected boolean optional = OPTIONAL_EDEFAULT;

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
     * The cached value of the '{@link #getTogSelectors() <em>Tog Selectors</em>}' containment reference list.
     * @see #getTogSelectors()
     */
    protected EList<TargetObjectGroupSelector> togSelectors;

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
     * The cached value of the '{@link #getProperties() <em>Properties</em>}' containment reference list.
     * @see #getProperties()
     */
    protected EList<ParameterProperty> properties;

    /**
     * The cached value of the '{@link #getDefaultValue() <em>Default Value</em>}' containment reference.
     * @see #getDefaultValue()
     */
    protected BaseVal defaultValue;

    /**
     * The default value of the '{@link #isForAgentInterface() <em>For Agent Interface</em>}' attribute.
     * @see #isForAgentInterface()
     */
    protected static final boolean FOR_AGENT_INTERFACE_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isForAgentInterface() <em>For Agent Interface</em>}' attribute.
     * @see #isForAgentInterface()
     */
    protected boolean forAgentInterface = FOR_AGENT_INTERFACE_EDEFAULT;

    /**
     * Protected constructor. On creation every attribute holds its EDEFAULT (null strings, false
     * flags), both single references are null, and none of the four lists is allocated yet.
     */
    protected ParameterImpl() {
        super();
    }

    /**
     * The EClass's feature order must agree with the IDs 0 to 17 hard-coded throughout this class.
     * Renumbering one side without the other would route reflective calls and notifications to the
     * wrong field.
     */
    @Override
    protected EClass eStaticClass() {
        return GovcontrolPackage.Literals.PARAMETER;
    }

    public String getName() {
        return name;
    }

    /**
     * Every attribute setter here follows this pattern: store the value first, then notify only
     * when listeners need it, here with feature ID 0. A notification goes out even if the new
     * value equals the old one.
     */
    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
        }
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String newDisplayName) {
        String oldDisplayName = displayName;
        displayName = newDisplayName;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDisplayName, displayName));
        }
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String newDescription) {
        String oldDescription = description;
        description = newDescription;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDescription, description));
        }
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * Uses the boolean overload of ENotificationImpl, so listeners receive the old and new values
     * as booleans under feature ID 3.
     */
    public void setHidden(boolean newHidden) {
        boolean oldHidden = hidden;
        hidden = newHidden;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldHidden, hidden));
        }
    }

    public String getType() {
        return type;
    }

    /**
     * The type is stored as a free string under feature ID 4. Nothing in this class checks it
     * against the value choices or the default value.
     */
    public void setType(String newType) {
        String oldType = type;
        type = newType;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 4, oldType, type));
        }
    }

    public boolean isUnbounded() {
        return unbounded;
    }

    /**
     * Feature ID 5. It is stored independently of optional (ID 6), and no combination of the two
     * flags is rejected here.
     */
    public void setUnbounded(boolean newUnbounded) {
        boolean oldUnbounded = unbounded;
        unbounded = newUnbounded;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldUnbounded, unbounded));
        }
    }

    public boolean isOptional() {
        return optional;
    }

    public void setOptional(boolean newOptional) {
        boolean oldOptional = optional;
        optional = newOptional;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldOptional, optional));
        }
    }

    /**
     * Allocated lazily under feature ID 7, so valueChoices stays null until first read. Each
     * Choice added becomes contained by this parameter, and removing it clears that container
     * link.
     */
    public EList<Choice> getValueChoices() {
        if (valueChoices == null) {
            valueChoices = new EObjectContainmentEList<Choice>(Choice.class, this, 7);
        }
        return valueChoices;
    }

    public boolean isOpenChoice() {
        return openChoice;
    }

    /**
     * Feature ID 8. The flag is stored separately from valueChoices, and nothing here ties the two
     * together.
     */
    public void setOpenChoice(boolean newOpenChoice) {
        boolean oldOpenChoice = openChoice;
        openChoice = newOpenChoice;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldOpenChoice, openChoice));
        }
    }

    public String getValidationExtension() {
        return validationExtension;
    }

    /**
     * Feature ID 9. The string is only stored and reported; the validationParams list under ID 10
     * is maintained separately.
     */
    public void setValidationExtension(String newValidationExtension) {
        String oldValidationExtension = validationExtension;
        validationExtension = newValidationExtension;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 9, oldValidationExtension, validationExtension));
        }
    }

    /**
     * Lazy list under feature ID 10 holding BaseParamSetting children. These have the same element
     * type as a parameter group's settings but are contained here under a different feature.
     */
    public EList<BaseParamSetting> getValidationParams() {
        if (validationParams == null) {
            validationParams = new EObjectContainmentEList<BaseParamSetting>(BaseParamSetting.class, this, 10);
        }
        return validationParams;
    }

    public ResourceTemplateAssociation getResourceTemplateAssociation() {
        return resourceTemplateAssociation;
    }

    /**
     * Low-level half of the reference update. It swaps the field and, if listeners need it, adds a
     * SET notification for ID 11 to the chain instead of sending it, starting the chain when msgs
     * is null. It does not touch the child's container link, so callers such as
     * setResourceTemplateAssociation and eInverseRemove handle that side themselves.
     */
    public NotificationChain basicSetResourceTemplateAssociation(ResourceTemplateAssociation newResourceTemplateAssociation, NotificationChain msgs) {
        ResourceTemplateAssociation oldResourceTemplateAssociation = resourceTemplateAssociation;
        resourceTemplateAssociation = newResourceTemplateAssociation;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 11, oldResourceTemplateAssociation, newResourceTemplateAssociation);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Full update for a containment reference when the value changes. First the old child gets
     * eInverseRemove with EOPPOSITE_FEATURE_BASE - 11, so it drops this container. Next the new
     * child gets eInverseAdd with the same code, so it leaves any previous container and adopts
     * this one. Then basicSet records the field, and every collected notification is dispatched
     * once at the end. Passing the current value only fires a touch notification whose old and new
     * values are equal.
     */
    public void setResourceTemplateAssociation(ResourceTemplateAssociation newResourceTemplateAssociation) {
        if (newResourceTemplateAssociation != resourceTemplateAssociation) {
            NotificationChain msgs = null;
            if (resourceTemplateAssociation != null)
                msgs = ((InternalEObject)resourceTemplateAssociation).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
            if (newResourceTemplateAssociation != null)
                msgs = ((InternalEObject)newResourceTemplateAssociation).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
            msgs = basicSetResourceTemplateAssociation(newResourceTemplateAssociation, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 11, newResourceTemplateAssociation, newResourceTemplateAssociation));
    }

    /**
     * Lazy list under feature ID 12 for TargetObjectGroupSelector children, with the same
     * container bookkeeping as the other lists.
     */
    public EList<TargetObjectGroupSelector> getTogSelectors() {
        if (togSelectors == null) {
            togSelectors = new EObjectContainmentEList<TargetObjectGroupSelector>(TargetObjectGroupSelector.class, this, 12);
        }
        return togSelectors;
    }

    public boolean isInternalSubVarAllowed() {
        return internalSubVarAllowed;
    }

    /**
     * Feature ID 13. The internal and external flags (IDs 13 and 14) are independent fields, and
     * setting one never changes the other.
     */
    public void setInternalSubVarAllowed(boolean newInternalSubVarAllowed) {
        boolean oldInternalSubVarAllowed = internalSubVarAllowed;
        internalSubVarAllowed = newInternalSubVarAllowed;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 13, oldInternalSubVarAllowed, internalSubVarAllowed));
        }
    }

    public boolean isExternalSubVarAllowed() {
        return externalSubVarAllowed;
    }

    public void setExternalSubVarAllowed(boolean newExternalSubVarAllowed) {
        boolean oldExternalSubVarAllowed = externalSubVarAllowed;
        externalSubVarAllowed = newExternalSubVarAllowed;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 14, oldExternalSubVarAllowed, externalSubVarAllowed));
        }
    }

    /**
     * Lazy list under feature ID 15. Despite its name, this is a containment list of
     * ParameterProperty objects, not a java.util.Properties map.
     */
    public EList<ParameterProperty> getProperties() {
        if (properties == null) {
            properties = new EObjectContainmentEList<ParameterProperty>(ParameterProperty.class, this, 15);
        }
        return properties;
    }

    public BaseVal getDefaultValue() {
        return defaultValue;
    }

    /**
     * Plays the same chain-building role as basicSetResourceTemplateAssociation, for the default
     * value under feature ID 16. The notification's new value is the same object that was just
     * assigned to the field.
     */
    public NotificationChain basicSetDefaultValue(BaseVal newDefaultValue, NotificationChain msgs) {
        BaseVal oldDefaultValue = defaultValue;
        defaultValue = newDefaultValue;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 16, oldDefaultValue, newDefaultValue);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Mirrors setResourceTemplateAssociation for ID 16. A BaseVal taken from another parameter is
     * first detached from that container by eInverseAdd, which calls that parameter's
     * eInverseRemove and clears its default, so the value ends up contained by this parameter
     * alone.
     */
    public void setDefaultValue(BaseVal newDefaultValue) {
        if (newDefaultValue != defaultValue) {
            NotificationChain msgs = null;
            if (defaultValue != null)
                msgs = ((InternalEObject)defaultValue).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 16, null, msgs);
            if (newDefaultValue != null)
                msgs = ((InternalEObject)newDefaultValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 16, null, msgs);
            msgs = basicSetDefaultValue(newDefaultValue, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 16, newDefaultValue, newDefaultValue));
    }

    public boolean isForAgentInterface() {
        return forAgentInterface;
    }

    /**
     * Feature ID 17 is the last ID; a new feature would need the next ID and a case in each
     * reflective switch below.
     */
    public void setForAgentInterface(boolean newForAgentInterface) {
        boolean oldForAgentInterface = forAgentInterface;
        forAgentInterface = newForAgentInterface;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 17, oldForAgentInterface, forAgentInterface));
        }
    }

    /**
     * Called when a child contained here is being detached, for example because it was added to
     * another container. List features remove the child with basicRemove, which starts no further
     * inverse round. The single references 11 and 16 are cleared through their basicSet methods,
     * because the child is already updating its own side. Other IDs go to the superclass.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 7:
                return ((InternalEList<?>)getValueChoices()).basicRemove(otherEnd, msgs);
            case 10:
                return ((InternalEList<?>)getValidationParams()).basicRemove(otherEnd, msgs);
            case 11:
                return basicSetResourceTemplateAssociation(null, msgs);
            case 12:
                return ((InternalEList<?>)getTogSelectors()).basicRemove(otherEnd, msgs);
            case 15:
                return ((InternalEList<?>)getProperties()).basicRemove(otherEnd, msgs);
            case 16:
                return basicSetDefaultValue(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * Boolean features come back autoboxed; for example, ID 3 gives Boolean.FALSE for a new
     * parameter. List IDs return the live list and create it if needed, so a reflective read of ID
     * 7 allocates valueChoices.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getName();
            case 1:
                return getDisplayName();
            case 2:
                return getDescription();
            case 3:
                return isHidden();
            case 4:
                return getType();
            case 5:
                return isUnbounded();
            case 6:
                return isOptional();
            case 7:
                return getValueChoices();
            case 8:
                return isOpenChoice();
            case 9:
                return getValidationExtension();
            case 10:
                return getValidationParams();
            case 11:
                return getResourceTemplateAssociation();
            case 12:
                return getTogSelectors();
            case 13:
                return isInternalSubVarAllowed();
            case 14:
                return isExternalSubVarAllowed();
            case 15:
                return getProperties();
            case 16:
                return getDefaultValue();
            case 17:
                return isForAgentInterface();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Boolean features unbox newValue, so it must be a non-null Boolean. List features expect a
     * Collection whose elements replace the current contents after a clear, and the clear first
     * detaches every old child. Single references go through the full setters so container links
     * stay consistent.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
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
                setOptional((Boolean)newValue);
                return;
            case 7:
                getValueChoices().clear();
                getValueChoices().addAll((Collection<? extends Choice>)newValue);
                return;
            case 8:
                setOpenChoice((Boolean)newValue);
                return;
            case 9:
                setValidationExtension((String)newValue);
                return;
            case 10:
                getValidationParams().clear();
                getValidationParams().addAll((Collection<? extends BaseParamSetting>)newValue);
                return;
            case 11:
                setResourceTemplateAssociation((ResourceTemplateAssociation)newValue);
                return;
            case 12:
                getTogSelectors().clear();
                getTogSelectors().addAll((Collection<? extends TargetObjectGroupSelector>)newValue);
                return;
            case 13:
                setInternalSubVarAllowed((Boolean)newValue);
                return;
            case 14:
                setExternalSubVarAllowed((Boolean)newValue);
                return;
            case 15:
                getProperties().clear();
                getProperties().addAll((Collection<? extends ParameterProperty>)newValue);
                return;
            case 16:
                setDefaultValue((BaseVal)newValue);
                return;
            case 17:
                setForAgentInterface((Boolean)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Returns each feature to its default through the normal setters, so listeners are notified.
     * Strings go to null and flags to false, lists are emptied but kept allocated, and both
     * containment references are set to null, which also detaches the previous child.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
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
                setOptional(OPTIONAL_EDEFAULT);
                return;
            case 7:
                getValueChoices().clear();
                return;
            case 8:
                setOpenChoice(OPEN_CHOICE_EDEFAULT);
                return;
            case 9:
                setValidationExtension(VALIDATION_EXTENSION_EDEFAULT);
                return;
            case 10:
                getValidationParams().clear();
                return;
            case 11:
                setResourceTemplateAssociation((ResourceTemplateAssociation)null);
                return;
            case 12:
                getTogSelectors().clear();
                return;
            case 13:
                setInternalSubVarAllowed(INTERNAL_SUB_VAR_ALLOWED_EDEFAULT);
                return;
            case 14:
                setExternalSubVarAllowed(EXTERNAL_SUB_VAR_ALLOWED_EDEFAULT);
                return;
            case 15:
                getProperties().clear();
                return;
            case 16:
                setDefaultValue((BaseVal)null);
                return;
            case 17:
                setForAgentInterface(FOR_AGENT_INTERFACE_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * Compares against the defaults instead of tracking explicit sets. Setting hidden to true and
     * back to false reads as unset, and setName("p") reads as set while setName(null) does not.
     * Lists count only when allocated and non-empty, and single references only when non-null.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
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
                return optional != OPTIONAL_EDEFAULT;
            case 7:
                return valueChoices != null && !valueChoices.isEmpty();
            case 8:
                return openChoice != OPEN_CHOICE_EDEFAULT;
            case 9:
                return VALIDATION_EXTENSION_EDEFAULT == null ? validationExtension != null : !VALIDATION_EXTENSION_EDEFAULT.equals(validationExtension);
            case 10:
                return validationParams != null && !validationParams.isEmpty();
            case 11:
                return resourceTemplateAssociation != null;
            case 12:
                return togSelectors != null && !togSelectors.isEmpty();
            case 13:
                return internalSubVarAllowed != INTERNAL_SUB_VAR_ALLOWED_EDEFAULT;
            case 14:
                return externalSubVarAllowed != EXTERNAL_SUB_VAR_ALLOWED_EDEFAULT;
            case 15:
                return properties != null && !properties.isEmpty();
            case 16:
                return defaultValue != null;
            case 17:
                return forAgentInterface != FOR_AGENT_INTERFACE_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    /**
     * Proxies print only the superclass form. Otherwise the five strings and seven flags are
     * appended in declaration order, e.g. "(name: p, displayName: null, ... forAgentInterface:
     * false)". The lists and the two contained objects are not printed.
     */
    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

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
        result.append(", optional: ");
        result.append(optional);
        result.append(", openChoice: ");
        result.append(openChoice);
        result.append(", validationExtension: ");
        result.append(validationExtension);
        result.append(", internalSubVarAllowed: ");
        result.append(internalSubVarAllowed);
        result.append(", externalSubVarAllowed: ");
        result.append(externalSubVarAllowed);
        result.append(", forAgentInterface: ");
        result.append(forAgentInterface);
        result.append(')');
        return result.toString();
    }

} //ParameterImpl
