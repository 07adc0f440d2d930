// Stands in for the host engine's API (EMF model of a .policy file: a named Policy holding one configuration).
package com.tibco.bw.core.model.policy.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

import com.tibco.bw.core.model.policy.Policy;
import com.tibco.bw.core.model.policy.PolicyPackage;

public class PolicyImpl extends MinimalEObjectImpl.Container implements Policy {

    protected String name;

    protected EObject configuration;

    protected PolicyImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return PolicyPackage.eINSTANCE.getPolicy();
    }

    public String getName() {
        return name;
    }

    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, PolicyPackage.POLICY__NAME, oldName, name));
    }

    public EObject getConfiguration() {
        return configuration;
    }

    public NotificationChain basicSetConfiguration(EObject newConfiguration, NotificationChain msgs) {
        EObject oldConfiguration = configuration;
        configuration = newConfiguration;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    PolicyPackage.POLICY__CONFIGURATION, oldConfiguration, newConfiguration);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setConfiguration(EObject newConfiguration) {
        if (newConfiguration != configuration) {
            NotificationChain msgs = null;
            if (configuration != null)
                msgs = ((InternalEObject) configuration).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - PolicyPackage.POLICY__CONFIGURATION, null, msgs);
            if (newConfiguration != null)
                msgs = ((InternalEObject) newConfiguration).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - PolicyPackage.POLICY__CONFIGURATION, null, msgs);
            msgs = basicSetConfiguration(newConfiguration, msgs);
            if (msgs != null) msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, PolicyPackage.POLICY__CONFIGURATION,
                    newConfiguration, newConfiguration));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case PolicyPackage.POLICY__CONFIGURATION:
            return basicSetConfiguration(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case PolicyPackage.POLICY__NAME:
            return getName();
        case PolicyPackage.POLICY__CONFIGURATION:
            return getConfiguration();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case PolicyPackage.POLICY__NAME:
            setName((String) newValue);
            return;
        case PolicyPackage.POLICY__CONFIGURATION:
            setConfiguration((EObject) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case PolicyPackage.POLICY__NAME:
            setName(null);
            return;
        case PolicyPackage.POLICY__CONFIGURATION:
            setConfiguration((EObject) null);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case PolicyPackage.POLICY__NAME:
            return name != null;
        case PolicyPackage.POLICY__CONFIGURATION:
            return configuration != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        return super.toString() + " (name: " + name + ")";
    }
}
