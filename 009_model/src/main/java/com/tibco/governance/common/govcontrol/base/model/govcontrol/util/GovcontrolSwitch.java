package com.tibco.governance.common.govcontrol.base.model.govcontrol.util;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.ActionExecution;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ActionsOnlyECA;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseAction;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseECA;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.Choice;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.Deployable;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.DeploymentFragment;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementPlacement;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementPointPlacement;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementSectionPlacement;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.EnforcementStagePlacement;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovernanceRuleAction;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovernanceRuleActionTemplate;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.Parameter;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroup;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroupSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterProperty;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.PrefixMap;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyFilter;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ResourceTemplateAssociation;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.Rule;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleAction;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleTemplate;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleTemplateRef;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.SubstitutionVariableRef;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.TargetObjectGroupSelector;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.Template;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.TemplateCategory;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedComplexParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedParamSetting;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.XMLConfiguredAction;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance
 * hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the inheritance
 * hierarchy until a non-null result is returned, which is the result of the
 * switch. <!-- end-user-doc -->
 * 
 * @see com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage
 */
public class GovcontrolSwitch<T>
{
   /**
    * The cached model package
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    */
   protected static GovcontrolPackage modelPackage;

   /**
    * Creates an instance of the switch.
    * <!-- begin-user-doc --> <!-- end-user-doc -->
    */
   public GovcontrolSwitch()
   {
      // The package reference is cached in a static field, so every switch instance shares it. The
      // null check means only the first constructed instance does the lookup. Every instance would
      // write the same singleton anyway, so a repeated assignment changes nothing.
      if (modelPackage == null)
      {
         // Dispatch below compares classes against this exact package object by identity. Classes
         // from any other package instance will not match and will fall into the supertype walk
         // instead.
         modelPackage = GovcontrolPackage.eINSTANCE;
      }
   }

   /**
    * Calls <code>caseXXX</code> for each class of the model until one returns a
    * non null result; it yields that result. <!-- begin-user-doc --> <!--
    * end-user-doc -->
    * 
    * @return the first non-null result returned by a <code>caseXXX</code> call.
    */
   public T doSwitch(EObject theEObject)
   {
      // The argument must not be null, because its class is read straight away and a null object
      // throws here. The object's own runtime class is the starting point of the walk.
      return doSwitch(theEObject.eClass(), theEObject);
   }

   /**
    * Calls <code>caseXXX</code> for each class of the model until one returns a
    * non null result; it yields that result. <!-- begin-user-doc --> <!--
    * end-user-doc -->
    * 
    * @return the first non-null result returned by a <code>caseXXX</code> call.
    */
   protected T doSwitch(EClass theEClass, EObject theEObject)
   {
      // This is an identity test on the containing package, not a name or namespace comparison.
      // Only classes declared directly in this model's package are dispatched by classifier ID. A
      // class from another package, such as an extension that subclasses a model class, skips this
      // branch.
      if (theEClass.eContainer() == modelPackage)
      {
         // The numeric ID chosen here must match the case labels below. If the model is
         // regenerated and classes are renumbered, the labels and this call must change together,
         // or objects will be cast to the wrong type.
         return doSwitch(theEClass.getClassifierID(), theEObject);
      }
      else
      {
         // The walk continues with the class's declared supertypes. This path is taken only when
         // the class itself belongs to a foreign package.
         List<EClass> eSuperTypes = theEClass.getESuperTypes();
         // Only the first supertype is followed, so any further supertypes of a foreign class are
         // never tried on this path. A foreign class with no supertypes goes straight to the
         // default case. Example: a foreign class whose supertypes are [Rule, X] dispatches as a
         // Rule. It climbs again only if Rule itself were foreign.
         return eSuperTypes.isEmpty() ? defaultCase(theEObject) : doSwitch(eSuperTypes.get(0), theEObject);
      }
   }

   /**
    * Calls <code>caseXXX</code> for each class of the model until one returns a
    * non null result; it yields that result. <!-- begin-user-doc --> <!--
    * end-user-doc -->
    * 
    * @return the first non-null result returned by a <code>caseXXX</code> call.
    */
   protected T doSwitch(int classifierID, EObject theEObject)
   {
      // classifier IDs of the model's classes
      switch (classifierID)
      {
         // Each case casts the object to the type for its ID. The cast is only valid while the ID
         // truly belongs to that class; a mismatched ID throws ClassCastException. Classes with no
         // model supertype try their own case and then the default case.
         case 0 :
         {
            BaseVal baseVal = (BaseVal) theEObject;
            T result = caseBaseVal(baseVal);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         // The more specific case is tried first, and the supertype case is reached only when it
         // returns null. Overriding just caseBaseVal therefore also handles SingleVal objects,
         // unless caseSingleVal answers first.
         case 1 :
         {
            SingleVal singleVal = (SingleVal) theEObject;
            T result = caseSingleVal(singleVal);
            if (result == null)
               result = caseBaseVal(singleVal);
            // The default case runs only when every typed case for this object has returned null.
            // A null result from here means no handler applied.
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         // UnboundedVal falls back to caseBaseVal in the same way as SingleVal does.
         case 2 :
         {
            UnboundedVal unboundedVal = (UnboundedVal) theEObject;
            T result = caseUnboundedVal(unboundedVal);
            if (result == null)
               result = caseBaseVal(unboundedVal);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         case 3 :
         {
            PropertyVal propertyVal = (PropertyVal) theEObject;
            T result = casePropertyVal(propertyVal);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         case 4 :
         {
            // ComplexVal is also handled by a BaseVal override when caseComplexVal returns null.
            ComplexVal complexVal = (ComplexVal) theEObject;
            T result = caseComplexVal(complexVal);
            if (result == null)
               result = caseBaseVal(complexVal);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         case 5 :
         {
            Choice choice = (Choice) theEObject;
            T result = caseChoice(choice);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         case 6 :
         {
            BaseParamSetting baseParamSetting = (BaseParamSetting) theEObject;
            T result = caseBaseParamSetting(baseParamSetting);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         // The four param-setting kinds below all share caseBaseParamSetting as their single
         // fallback before the default case.
         case 7 :
         {
            SingleParamSetting singleParamSetting = (SingleParamSetting) theEObject;
            T result = caseSingleParamSetting(singleParamSetting);
            if (result == null)
               result = caseBaseParamSetting(singleParamSetting);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         case 8 :
         {
            UnboundedParamSetting unboundedParamSetting = (UnboundedParamSetting) theEObject;
            T result = caseUnboundedParamSetting(unboundedParamSetting);
            if (result == null)
               result = caseBaseParamSetting(unboundedParamSetting);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         case 9 :
         {
            ComplexParamSetting complexParamSetting = (ComplexParamSetting) theEObject;
            T result = caseComplexParamSetting(complexParamSetting);
            if (result == null)
               result = caseBaseParamSetting(complexParamSetting);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         // Even the unbounded complex setting falls back straight to caseBaseParamSetting. It
         // never passes through the complex or unbounded setting cases, so an override of
         // caseComplexParamSetting will not see these objects.
         case 10 :
         {
            UnboundedComplexParamSetting unboundedComplexParamSetting = (UnboundedComplexParamSetting) theEObject;
            T result = caseUnboundedComplexParamSetting(unboundedComplexParamSetting);
            if (result == null)
               result = caseBaseParamSetting(unboundedComplexParamSetting);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         case 11 :
         {
            ParameterGroupSetting parameterGroupSetting = (ParameterGroupSetting) theEObject;
            T result = caseParameterGroupSetting(parameterGroupSetting);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         case 12 :
         {
            SubstitutionVariableRef substitutionVariableRef = (SubstitutionVariableRef) theEObject;
            T result = caseSubstitutionVariableRef(substitutionVariableRef);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         case 13 :
         {
            Parameter parameter = (Parameter) theEObject;
            T result = caseParameter(parameter);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         case 14 :
         {
            ParameterProperty parameterProperty = (ParameterProperty) theEObject;
            T result = caseParameterProperty(parameterProperty);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         case 15 :
         {
            ParameterGroup parameterGroup = (ParameterGroup) theEObject;
            T result = caseParameterGroup(parameterGroup);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         case 16 :
         {
            ResourceTemplateAssociation resourceTemplateAssociation = (ResourceTemplateAssociation) theEObject;
            T result = caseResourceTemplateAssociation(resourceTemplateAssociation);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         case 17 :
         {
            Template template = (Template) theEObject;
            T result = caseTemplate(template);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         case 18 :
         {
            TemplateCategory templateCategory = (TemplateCategory) theEObject;
            T result = caseTemplateCategory(templateCategory);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         case 19 :
         {
            Deployable deployable = (Deployable) theEObject;
            T result = caseDeployable(deployable);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         case 20 :
         {
            DeploymentFragment deploymentFragment = (DeploymentFragment) theEObject;
            T result = caseDeploymentFragment(deploymentFragment);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         case 21 :
         {
            BaseECA baseECA = (BaseECA) theEObject;
            T result = caseBaseECA(baseECA);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         case 22 :
         {
            Rule rule = (Rule) theEObject;
            T result = caseRule(rule);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         // RuleTemplate has two model supertypes, and Rule is tried before Template. If a subclass
         // overrides both caseRule and caseTemplate, the Rule answer wins for rule templates.
         // Swapping these two steps would change which answer callers get.
         case 23 :
         {
            RuleTemplate ruleTemplate = (RuleTemplate) theEObject;
            T result = caseRuleTemplate(ruleTemplate);
            if (result == null)
               result = caseRule(ruleTemplate);
            if (result == null)
               result = caseTemplate(ruleTemplate);
            // The default case is reached only after all three typed cases for a rule template
            // have returned null.
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         // StandaloneRule tries Rule before Deployable. A non-null Rule answer hides any
         // Deployable handling for these objects.
         case 24 :
         {
            StandaloneRule standaloneRule = (StandaloneRule) theEObject;
            T result = caseStandaloneRule(standaloneRule);
            if (result == null)
               result = caseRule(standaloneRule);
            if (result == null)
               result = caseDeployable(standaloneRule);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         case 25 :
         {
            RuleTemplateRef ruleTemplateRef = (RuleTemplateRef) theEObject;
            T result = caseRuleTemplateRef(ruleTemplateRef);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         case 26 :
         {
            RuleAction ruleAction = (RuleAction) theEObject;
            T result = caseRuleAction(ruleAction);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         // ActionsOnlyECA falls back to caseBaseECA, so a BaseECA override also covers it.
         case 27 :
         {
            ActionsOnlyECA actionsOnlyECA = (ActionsOnlyECA) theEObject;
            T result = caseActionsOnlyECA(actionsOnlyECA);
            if (result == null)
               result = caseBaseECA(actionsOnlyECA);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         case 28 :
         {
            BaseAction baseAction = (BaseAction) theEObject;
            T result = caseBaseAction(baseAction);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         // XMLConfiguredAction falls back to caseBaseAction.
         case 29 :
         {
            XMLConfiguredAction xmlConfiguredAction = (XMLConfiguredAction) theEObject;
            T result = caseXMLConfiguredAction(xmlConfiguredAction);
            if (result == null)
               result = caseBaseAction(xmlConfiguredAction);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         case 30 :
         {
            PrefixMap prefixMap = (PrefixMap) theEObject;
            T result = casePrefixMap(prefixMap);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         case 31 :
         {
            EnforcementStagePlacement enforcementStagePlacement = (EnforcementStagePlacement) theEObject;
            T result = caseEnforcementStagePlacement(enforcementStagePlacement);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         case 32 :
         {
            EnforcementPointPlacement enforcementPointPlacement = (EnforcementPointPlacement) theEObject;
            T result = caseEnforcementPointPlacement(enforcementPointPlacement);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         case 33 :
         {
            EnforcementSectionPlacement enforcementSectionPlacement = (EnforcementSectionPlacement) theEObject;
            T result = caseEnforcementSectionPlacement(enforcementSectionPlacement);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         case 34 :
         {
            EnforcementPlacement enforcementPlacement = (EnforcementPlacement) theEObject;
            T result = caseEnforcementPlacement(enforcementPlacement);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         // The fallback order for GovernanceRuleActionTemplate is its own case, then Template,
         // then XMLConfiguredAction, then BaseAction. Template comes before the action chain, so a
         // Template override takes precedence over any action handling for these objects.
         case 35 :
         {
            GovernanceRuleActionTemplate governanceRuleActionTemplate = (GovernanceRuleActionTemplate) theEObject;
            T result = caseGovernanceRuleActionTemplate(governanceRuleActionTemplate);
            if (result == null)
               result = caseTemplate(governanceRuleActionTemplate);
            // This is reached only when caseTemplate returned null. XMLConfiguredAction is tried
            // before its own supertype BaseAction.
            if (result == null)
               result = caseXMLConfiguredAction(governanceRuleActionTemplate);
            if (result == null)
               result = caseBaseAction(governanceRuleActionTemplate);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         // The order for GovernanceRuleAction is its own case, then RuleAction, then
         // XMLConfiguredAction, then BaseAction. RuleAction is tried first, so a RuleAction
         // override shadows the XML-configured action cases for these objects.
         case 36 :
         {
            GovernanceRuleAction governanceRuleAction = (GovernanceRuleAction) theEObject;
            T result = caseGovernanceRuleAction(governanceRuleAction);
            if (result == null)
               result = caseRuleAction(governanceRuleAction);
            if (result == null)
               result = caseXMLConfiguredAction(governanceRuleAction);
            if (result == null)
               result = caseBaseAction(governanceRuleAction);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         case 37 :
         {
            ActionExecution actionExecution = (ActionExecution) theEObject;
            T result = caseActionExecution(actionExecution);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         case 38 :
         {
            TargetObjectGroupSelector targetObjectGroupSelector = (TargetObjectGroupSelector) theEObject;
            T result = caseTargetObjectGroupSelector(targetObjectGroupSelector);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         case 39 :
         {
            PropertyFilter propertyFilter = (PropertyFilter) theEObject;
            T result = casePropertyFilter(propertyFilter);
            if (result == null)
               result = defaultCase(theEObject);
            return result;
         }
         // Any ID not listed here goes to the default case without a cast. This covers IDs of
         // classes added to the model but not to this switch.
         default :
            // An unknown classifier ID is not an error here; it yields whatever defaultCase
            // returns, which is null in this class.
            return defaultCase(theEObject);
      }
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Base Val</em>
    * '. <!-- begin-user-doc --> This implementation returns null; returning a non-null
    * result will terminate the switch. <!-- end-user-doc -->
    * 
    * @param object
    *            the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Base Val</em>
    *         '.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseBaseVal(BaseVal object)
   {
      // A null return means "not handled" and lets dispatch move on to the next supertype case.
      // Because of that, an override cannot return null as a real result. Null is always read as
      // "keep going".
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Single
    * Val</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
    * non-null result will terminate the switch. <!-- end-user-doc -->
    * 
    * @param object
    *            the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Single
    *         Val</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseSingleVal(SingleVal object)
   {
      // Returning null lets a SingleVal be handled by caseBaseVal next.
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Unbounded
    * Val</em>'. <!-- begin-user-doc --> This implementation returns null;
    * returning a non-null result will terminate the switch. <!-- end-user-doc
    * -->
    * 
    * @param object
    *            the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Unbounded
    *         Val</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseUnboundedVal(UnboundedVal object)
   {
      // Returning null lets an UnboundedVal be handled by caseBaseVal next.
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Property
    * Val</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
    * non-null result will terminate the switch. <!-- end-user-doc -->
    * 
    * @param object
    *            the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Property
    *         Val</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T casePropertyVal(PropertyVal object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Complex
    * Val</em>'. <!-- begin-user-doc --> This implementation returns null;
    * returning a non-null result will terminate the switch. <!-- end-user-doc
    * -->
    * 
    * @param object
    *            the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Complex
    *         Val</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseComplexVal(ComplexVal object)
   {
      // Returning null lets a ComplexVal be handled by caseBaseVal next.
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Choice</em>'.
    * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Choice</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseChoice(Choice object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Base
    * Param Setting</em>'. <!-- begin-user-doc --> This implementation returns null;
    * returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * 
    * @param object
    *            the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Base
    *         Param Setting</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseBaseParamSetting(BaseParamSetting object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Single
    * Param Setting</em>'. <!-- begin-user-doc --> This implementation returns
    * null; returning a non-null result will terminate the switch. <!--
    * end-user-doc -->
    * 
    * @param object
    *            the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Single
    *         Param Setting</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseSingleParamSetting(SingleParamSetting object)
   {
      // Returning null passes a SingleParamSetting on to caseBaseParamSetting.
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Unbounded
    * Param Setting</em>'. <!-- begin-user-doc --> This implementation returns
    * null; returning a non-null result will terminate the switch. <!--
    * end-user-doc -->
    * 
    * @param object
    *            the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Unbounded
    *         Param Setting</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseUnboundedParamSetting(UnboundedParamSetting object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Complex
    * Param Setting</em>'. <!-- begin-user-doc --> This implementation returns
    * null; returning a non-null result will terminate the switch. <!--
    * end-user-doc -->
    * 
    * @param object
    *            the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Complex
    *         Param Setting</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseComplexParamSetting(ComplexParamSetting object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Unbounded
    * Complex Param Setting</em>'. <!-- begin-user-doc --> This implementation
    * returns null; returning a non-null result will terminate the switch. <!--
    * end-user-doc -->
    * 
    * @param object
    *            the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Unbounded
    *         Complex Param Setting</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseUnboundedComplexParamSetting(UnboundedComplexParamSetting object)
   {
      // Returning null passes an unbounded complex setting straight on to caseBaseParamSetting.
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Parameter Group
    * Setting</em>'. <!-- begin-user-doc --> This implementation returns null;
    * returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * 
    * @param object
    *            the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Parameter
    *         Group Setting</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseParameterGroupSetting(ParameterGroupSetting object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Substitution
    * Variable Ref</em>'. <!-- begin-user-doc --> This implementation returns
    * null; returning a non-null result will terminate the switch. <!--
    * end-user-doc -->
    * 
    * @param object
    *            the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Substitution
    *         Variable Ref</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseSubstitutionVariableRef(SubstitutionVariableRef object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Parameter</em>'.
    * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Parameter</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseParameter(Parameter object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Parameter
    * Property</em>'. <!-- begin-user-doc --> This implementation returns null;
    * returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * 
    * @param object
    *            the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Parameter
    *         Property</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseParameterProperty(ParameterProperty object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Parameter
    * Group</em>'. <!-- begin-user-doc --> This implementation returns null;
    * returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * 
    * @param object
    *            the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Parameter
    *         Group</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseParameterGroup(ParameterGroup object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Template Association</em>'.
    * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Template Association</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseResourceTemplateAssociation(ResourceTemplateAssociation object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Template</em>'.
    * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Template</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseTemplate(Template object)
   {
      // This case is reached for plain Template objects, and also as a fallback for RuleTemplate
      // and GovernanceRuleActionTemplate. For a rule template it runs only after caseRuleTemplate
      // and caseRule both return null.
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Template Category</em>'.
    * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Template Category</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseTemplateCategory(TemplateCategory object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Deployable</em>'.
    * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Deployable</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseDeployable(Deployable object)
   {
      // This case is reached for Deployable objects, and for StandaloneRule after both
      // caseStandaloneRule and caseRule return null.
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Deployment Fragment</em>'.
    * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Deployment Fragment</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseDeploymentFragment(DeploymentFragment object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Base ECA</em>'.
    * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Base ECA</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseBaseECA(BaseECA object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Rule</em>'.
    * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Rule</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseRule(Rule object)
   {
      // This case is a fallback for both RuleTemplate and StandaloneRule, and it is tried before
      // Template and Deployable for those types.
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Rule Template</em>'.
    * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Rule Template</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseRuleTemplate(RuleTemplate object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Standalone Rule</em>'.
    * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Standalone Rule</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseStandaloneRule(StandaloneRule object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Rule Template Ref</em>'.
    * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Rule Template Ref</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseRuleTemplateRef(RuleTemplateRef object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Rule Action</em>'.
    * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Rule Action</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseRuleAction(RuleAction object)
   {
      // GovernanceRuleAction reaches this case before its XML-configured action fallbacks.
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Actions Only ECA</em>'.
    * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Actions Only ECA</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseActionsOnlyECA(ActionsOnlyECA object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Base Action</em>'.
    * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Base Action</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseBaseAction(BaseAction object)
   {
      // This is the last typed fallback for XMLConfiguredAction, GovernanceRuleActionTemplate and
      // GovernanceRuleAction. A non-null answer here covers all of them unless a more specific
      // case answers first.
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>XML Configured Action</em>'.
    * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>XML Configured Action</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseXMLConfiguredAction(XMLConfiguredAction object)
   {
      // This case is tried for both governance action types, always before caseBaseAction.
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Prefix Map</em>'.
    * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Prefix Map</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T casePrefixMap(PrefixMap object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Enforcement Stage Placement</em>'.
    * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Enforcement Stage Placement</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseEnforcementStagePlacement(EnforcementStagePlacement object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Enforcement Point Placement</em>'.
    * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Enforcement Point Placement</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseEnforcementPointPlacement(EnforcementPointPlacement object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Enforcement Section Placement</em>'.
    * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Enforcement Section Placement</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseEnforcementSectionPlacement(EnforcementSectionPlacement object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Enforcement Placement</em>'.
    * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Enforcement Placement</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseEnforcementPlacement(EnforcementPlacement object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Governance Rule Action Template</em>'.
    * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Governance Rule Action Template</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseGovernanceRuleActionTemplate(GovernanceRuleActionTemplate object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Governance Rule Action</em>'.
    * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Governance Rule Action</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseGovernanceRuleAction(GovernanceRuleAction object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Action Execution</em>'.
    * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Action Execution</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseActionExecution(ActionExecution object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Target Object Group Selector</em>'.
    * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Target Object Group Selector</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T caseTargetObjectGroupSelector(TargetObjectGroupSelector object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>Property Filter</em>'.
    * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>Property Filter</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
    */
   public T casePropertyFilter(PropertyFilter object)
   {
      return null;
   }

   /**
    * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
    * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will terminate the switch, but this is the last case anyway. <!-- end-user-doc -->
    * @param object the target of the switch.
    * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
    * @see #doSwitch(org.eclipse.emf.ecore.EObject)
    */
   public T defaultCase(EObject object)
   {
      // This is the final step of every dispatch path, including unknown classifier IDs and
      // foreign classes with no supertypes. Whatever it returns is the switch's result, so null
      // here means doSwitch returns null.
      return null;
   }

} // GovcontrolSwitch
