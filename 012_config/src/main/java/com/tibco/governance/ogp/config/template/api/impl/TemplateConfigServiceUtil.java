/*
 * Converts rule templates between the governance model objects and the desc objects that the
 * template configuration API sends and receives. getDescFromModel walks a RuleTemplate down
 * through parameter groups, parameters, complex properties, default values, value choices and
 * resource template associations, filling a TemplateResultDesc. createModelFromDesc walks a
 * TemplateInputDesc the same way, building each model object through GovcontrolFactory.eINSTANCE
 * and adding it to the live lists of its parent. The category methods do the same for template
 * categories. The class holds no shared mutable state; the only outside inputs are the current
 * UserContext, the clock and a random UUID used when a template is created.
 */
package com.tibco.governance.ogp.config.template.api.impl;

import com.tibco.governance.common.core.exception.AdminException;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.Choice;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ComplexVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolFactory;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.Parameter;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterGroup;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ParameterProperty;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.PropertyVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ResourceTemplateAssociation;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleTemplate;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.SingleVal;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.TargetObjectGroupSelector;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.Template;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.TemplateCategory;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.UnboundedVal;
import com.tibco.governance.common.govobj.api.desc.QNameDesc;
import com.tibco.governance.ogp.config.template.api.desc.ChoiceDesc;
import com.tibco.governance.ogp.config.template.api.desc.TemplateCategoryDesc;
import com.tibco.governance.ogp.config.template.api.desc.TemplateCategoryResultDesc;
import com.tibco.governance.ogp.config.template.api.desc.TemplateInputDesc;
import com.tibco.governance.ogp.config.template.api.desc.TemplateParamDesc;
import com.tibco.governance.ogp.config.template.api.desc.TemplateParamGroupDesc;
import com.tibco.governance.ogp.config.template.api.desc.TemplateParamPropDesc;
import com.tibco.governance.ogp.config.template.api.desc.TemplateResultDesc;
import com.tibco.neo.util.UserContext;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import javax.xml.namespace.QName;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Stateless helper; every converter is static, and each call builds a new desc or model graph from
 * its argument.
 */
public class TemplateConfigServiceUtil {


    private final Logger _logger = LoggerFactory.getLogger(TemplateConfigServiceUtil.class); 

    /**
     * Prefix for the UI resource path of non-factory templates; getDescFromModel places it in
     * front of the stored path.
     */
    private static final String CUSTOM_UI_RESOURCE_PATH_PREFIX = "ogp.httpbasic/customFile?file=rules/";


    /**
     * Copies a stored RuleTemplate into a result desc. Scalar fields are copied directly,
     * parameter groups are converted recursively through handleParamGroupRetrieval, and provided
     * intents are added only when there are some. The created and modified dates are sent as epoch
     * milliseconds.
     */
    public static TemplateResultDesc getDescFromModel(RuleTemplate template) throws AdminException{
        TemplateResultDesc templateDesc = new TemplateResultDesc();
        QNameDesc templateQNameDesc = initQNameDesc(template.getQName());
        templateDesc.setqName(templateQNameDesc);
        templateDesc.setUiHandlerType(template.getUiHandlerType());
        //setting the Custom Ui Resource Path with "customFile?file=rules/" prefix for a custom template , for factory templates the ui resource path will provide the factory function 
        //full name so prefix is not required. 
        if(template.isFactory())
        {
            // A factory template's stored path is used as it is.
            templateDesc.setUiResourcePath(template.getUiResourcePath());
        }
        else
        {
            // For example, a stored path of "myRule/ui.js" becomes
            // "ogp.httpbasic/customFile?file=rules/myRule/ui.js".
            String uiResourcePath = new StringBuilder(CUSTOM_UI_RESOURCE_PATH_PREFIX).append(template.getUiResourcePath()).toString();
            templateDesc.setUiResourcePath(uiResourcePath);
        }
        templateDesc.setProductScope(template.getProductScope());
        templateDesc.setIconUrl(template.getIconFileName());
        // Fills the desc's param groups in place; the template itself is only read.
        handleParamGroupRetrieval(template, templateDesc);
        templateDesc.setCreatedByName(template.getCreatedBy());
        // Date.getTime gives milliseconds since the epoch, so the desc carries a plain long
        // instead of a Date.
        templateDesc.setCreatedDateInMillis(template.getCreatedOn().getTime());
        templateDesc.setLastModifiedByName(template.getModifiedBy());
        templateDesc.setLastModifiedDateInMillis(template.getModifiedOn().getTime());
        templateDesc.setDescription(template.getDescription());
        templateDesc.setVersion(template.getVersion());
        templateDesc.setCategory(template.getCategory());
        templateDesc.setSubcategory(template.getSubcategory());
        templateDesc.setDisplayName(template.getName());
        templateDesc.setEcaAppliesTo(template.getAppliesTo());
        // A null result means the template has no intents or an empty list. In that case the
        // setter is skipped and the desc keeps its own default.
        QNameDesc[] providedIntentDescs = convertQNameListToDescArray(template.getProvidedIntents());
        if(providedIntentDescs != null)
        {
            templateDesc.setProvidedIntents(providedIntentDescs);
        }
        
        return templateDesc;
    }





    /**
     * utility to convert a list of qnames to a desc array 
     * @param qNames
     * @return
     */
    private static QNameDesc[] convertQNameListToDescArray(List<QName> qNames)
    {
        // Stays null for a null or empty list, so callers can test for null instead of checking
        // for a zero-length array.
        QNameDesc[] retVal = null;
        if(qNames != null && qNames.size() > 0)
        {
            int counter = 0;
            // The array is sized to the list and filled in iteration order, so index i holds the
            // converted i-th QName.
            retVal = new QNameDesc[qNames.size()];
            for(QName qName: qNames)
            {
                QNameDesc qNameDesc = initQNameDesc(qName);
                retVal[counter] = qNameDesc;
                counter++;
            }
        }
        return retVal;
    }


    /**
     * Converts each ParameterGroup of the template into a TemplateParamGroupDesc, keeping list
     * order. The groups are set on the desc only when at least one was produced.
     */
    @SuppressWarnings("rawtypes")
    private static void handleParamGroupRetrieval(RuleTemplate template, TemplateResultDesc templateDesc) {
        List<ParameterGroup> paramGroups = template.getParameterGroups();
        if (paramGroups != null) {
            List<TemplateParamGroupDesc> paramGroupDescs = new ArrayList<TemplateParamGroupDesc>();
            boolean retrieveHidden = true;
            for (ParameterGroup paramGroup : paramGroups) 
            {
                //filter out hidden parameters if specifed 
                if(retrieveHidden == false && paramGroup.isHidden())continue;
                TemplateParamGroupDesc paramGroupDesc = new TemplateParamGroupDesc();
                paramGroupDesc.setName(paramGroup.getName());
                paramGroupDesc.setDisplayName(paramGroup.getDisplayName());
                paramGroupDesc.setDescription(paramGroup.getDescription());
                paramGroupDesc.setRequired(paramGroup.isRequired());
                paramGroupDesc.setDefaultSelected(paramGroup.isDefaultSelected());
                // Hidden groups are returned along with their hidden flag, so the client can
                // decide how to show them.
                paramGroupDesc.setHidden(paramGroup.isHidden());
                handleParamRetrieval(paramGroup, paramGroupDesc);
                paramGroupDescs.add(paramGroupDesc);
            }
            // If the template has an empty group list, no array is set. A null group list is
            // skipped the same way by the check above.
            if(paramGroupDescs.size() != 0)
            {
                templateDesc.setParamGroups(paramGroupDescs.toArray(new TemplateParamGroupDesc[0]));
            }
        }
    }


    /**
     * Builds one TemplateParamDesc for each Parameter in the group, including its default value,
     * value choices, resource template association and, for COMPLEX parameters, its properties.
     */
    @SuppressWarnings("rawtypes")
    private static void handleParamRetrieval(ParameterGroup paramGroup, TemplateParamGroupDesc paramGroupDesc) {
        List<Parameter> params = paramGroup.getParameters();
        if (params != null) {
            TemplateParamDesc[] paramDescs = new TemplateParamDesc[params.size()];
            int counter = 0;
            for (Parameter param : params) {
                TemplateParamDesc paramDesc = new TemplateParamDesc();
                paramDesc.setName(param.getName());
                paramDesc.setDisplayName(param.getDisplayName());
                paramDesc.setDescription(param.getDescription());
                paramDesc.setType(param.getType());
                paramDesc.setHidden(param.isHidden());
                paramDesc.setUnbounded(param.isUnbounded());
                paramDesc.setOptional(param.isOptional());
                paramDesc.setOpenChoice(param.isOpenChoice());
                paramDesc.setForAgentInterface(param.isForAgentInterface());
                BaseVal defaultVal = param.getDefaultValue();
                // Flattens the model's SingleVal, UnboundedVal or ComplexVal default into strings;
                // null means no default, and the desc field is then left untouched.
                String[] vals = retrieveDefaultValue(defaultVal);
                if(vals != null)
                {
                    paramDesc.setDefaultValue(vals);
                }
                // handle value choices
                ChoiceDesc[] valChoiceDescs = handleValueChoiceRetrieval(param.getValueChoices());
                if(valChoiceDescs != null)
                {
                    paramDesc.setValueChoice(valChoiceDescs);
                }
                paramDesc.setInternalSubVarsAllowed(param.isInternalSubVarAllowed());
                paramDesc.setExternalSubVarsAllowed(param.isExternalSubVarAllowed());
                // The association is optional. Referenced property names and allowed types are
                // each copied only when present.
                ResourceTemplateAssociation resTemplateAssoc = param.getResourceTemplateAssociation();
                if(resTemplateAssoc != null)
                {
                    List<String> refPropNames = resTemplateAssoc.getRefPropertyNames();
                    if(refPropNames != null)
                    {
                        //retrieve the referenced property names 
                        paramDesc.setResTemplateRefPropNames(refPropNames.toArray(new String[0]));
                    }
                    QNameDesc[] allowedTemplateTypes = initAllowedResTemplates( resTemplateAssoc);
                    if(allowedTemplateTypes != null)
                    {
                        //retrieve the allowed resource template types 
                        paramDesc.setAllowedResTemplateTypes(allowedTemplateTypes);
                    }
                }

                //handle props retrieval
                handlePropsRetrieval( paramDesc, param);
                // Each slot is written once per loop pass, so the finished array has no gaps.
                paramDescs[counter] = paramDesc;
                counter++;
            }

            // Set even when the parameter list was empty. This differs from the group level, where
            // an empty result is not set.
            paramGroupDesc.setParams(paramDescs);
        }
    }


    /**
     * @param defaultVal
     * @return
     */
    private static String[] retrieveDefaultValue(BaseVal defaultVal) {
        // Returns null when there is no default or the value is of another BaseVal kind. Otherwise
        // it returns one string per value.
        String[] vals = null;
        if(defaultVal != null ){
            if( defaultVal instanceof SingleVal )
            {
                // A single value becomes a one-element array, for example {"10"}.
                vals =  new String[]{ ((SingleVal)defaultVal).getValue()};
            }
            else if( defaultVal instanceof UnboundedVal)
            {
                // Unbounded values keep their list order, so {"a","b"} stays {"a","b"}.
                vals = ((UnboundedVal)defaultVal).getValues().toArray(new String[0]);
            }
            else if( defaultVal instanceof ComplexVal)
            {
                // The array has one slot for each complex property. Only properties whose own
                // value is a SingleVal are written, and they fill the slots from the front.
                vals = new String[((ComplexVal)defaultVal).getProperties().size()];
                //complexval present
                int i = 0;
                for(PropertyVal proptertyVal: ((ComplexVal)defaultVal).getProperties())
                {
                    BaseVal bv = proptertyVal.getValue();
                    // handle multiplicity of default val in sub properties 
                    if(bv instanceof SingleVal)
                    {
                        // Each entry is written as name colon value, for example property "host"
                        // with value "srv1" gives "host:srv1". String.valueOf turns a null name
                        // into the text "null".
                        vals[i++] = new StringBuilder(String.valueOf(proptertyVal.getPropertyName())).append(":").append(((SingleVal)bv).getValue()).toString();
                    }
                }
            }
        }
        return vals;
    }


    /**
     * Fills the nested property descs of a parameter. Only parameters typed "COMPLEX" have any;
     * for other types the desc is left as it was.
     */
    @SuppressWarnings("rawtypes")
    private static void handlePropsRetrieval( TemplateParamDesc paramDesc, Parameter param) {
        if(param.getType().equals("COMPLEX"))
        {
            List<ParameterProperty> props = param.getProperties();
            if(props != null && props.size() > 0)
            {
                int counter = 0;
                // The array is sized to the property list and filled in order by the counter; the
                // setter is reached only when at least one property exists.
                TemplateParamPropDesc[] propDescs = new TemplateParamPropDesc[props.size()];
                for(ParameterProperty prop: props)
                {
                    TemplateParamPropDesc propDesc = new TemplateParamPropDesc();
                    propDesc.setName(prop.getName());
                    propDesc.setDisplayName(prop.getDisplayName());
                    propDesc.setDescription(prop.getDescription());
                    propDesc.setType(prop.getType());
                    propDesc.setUnbounded(prop.isUnbounded());
                    propDesc.setHidden(prop.isHidden());
                    propDesc.setOpenChoice(prop.isOpenChoice());
                    BaseVal defaultVal = prop.getDefaultValue();
                    // Property defaults use the same flattening as parameter defaults, so a
                    // property's ComplexVal also comes out as "name:value" strings.
                    String[] vals = retrieveDefaultValue(defaultVal);
                    if(vals != null)
                    {
                        propDesc.setDefaultValue(vals);
                    }
                    // handle value choices
                    ChoiceDesc[] valChoiceDescs = handleValueChoiceRetrieval(prop.getValueChoices());
                    if(valChoiceDescs != null)
                    {
                        propDesc.setValueChoice(valChoiceDescs);
                    }
                    // The property's resource template association is copied with the same rules
                    // as at the parameter level.
                    ResourceTemplateAssociation resTemplateAssoc = prop.getResourceTemplateAssociation();
                    if(resTemplateAssoc != null)
                    {
                        List<String> refPropNames = resTemplateAssoc.getRefPropertyNames();
                        if(refPropNames != null)
                        {
                            //retrieve the referenced property names 
                            propDesc.setResTemplateRefPropNames(refPropNames.toArray(new String[0]));
                        }
                        QNameDesc[] allowedTemplateTypes = initAllowedResTemplates( resTemplateAssoc);
                        if(allowedTemplateTypes != null)
                        {
                            //retrieve the allowed resource template types 
                            propDesc.setAllowedResTemplateTypes(allowedTemplateTypes);
                        }
                    }
                    propDesc.setInternalSubVarsAllowed(prop.isInternalSubVarAllowed());
                    propDesc.setExternalSubVarsAllowed(prop.isExternalSubVarAllowed());
                    propDescs[counter] = propDesc;
                    counter++;

                }
                paramDesc.setProps(propDescs);
            }
        }
    }




    /**
     * Converts the association's allowed type QNames to descs, returning null when there are none
     * so the caller skips the setter.
     */
    private static QNameDesc[] initAllowedResTemplates(ResourceTemplateAssociation resTemplateAssoc) 
    {
        QNameDesc[] allowedTypeDescs = null;
        List<QName> allowedTypes = resTemplateAssoc.getAllowedTypes();
        if(allowedTypes != null && allowedTypes.size() != 0)
        {
            int counter = 0;
            allowedTypeDescs = new QNameDesc[allowedTypes.size()];
            for(QName allowedType: allowedTypes)
            {
                // The QNameDesc constructor takes the local part first and the namespace second,
                // the reverse of the javax QName constructor.
                allowedTypeDescs[counter] = new QNameDesc(allowedType.getLocalPart(), allowedType.getNamespaceURI());
                counter++;
            }
        }


        return allowedTypeDescs;
    }


    /**
     * Copies label and value pairs in order. It returns null for a null or empty list, and callers
     * treat that as nothing to set.
     */
    private static ChoiceDesc[] handleValueChoiceRetrieval(List<Choice> valChoices) {
        ChoiceDesc[] valChoiceDescs = null;
        if(valChoices!= null && valChoices.size()>0)
        {
            valChoiceDescs = new ChoiceDesc[valChoices.size()];
            int choiceCounter =0;
            for(Choice valChoice: valChoices)
            {
                ChoiceDesc valChoiceDesc = new ChoiceDesc();
                valChoiceDesc.setLabel(valChoice.getLabel());
                valChoiceDesc.setValue(valChoice.getValue());
                valChoiceDescs[choiceCounter] = valChoiceDesc;
                choiceCounter++;
            }
        }
        return valChoiceDescs;
    }


    /**
     * Builds a new RuleTemplate model from an input desc. It sets identity, descriptive fields,
     * intents, target object selectors, UI settings, parameter groups and audit fields. The desc's
     * qName must be non-null, because its parts are read without a check.
     */
    @SuppressWarnings("rawtypes")
    protected static Template createModelFromDesc(TemplateInputDesc templateDesc) throws AdminException {
        QNameDesc templateQNameDesc = templateDesc.getqName();
        // The template comes from the EMF-style factory singleton, so its list getters return live
        // lists that the code below adds to directly.
        RuleTemplate template = GovcontrolFactory.eINSTANCE.createRuleTemplate();
        // javax QName takes the namespace first and the local part second.
        template.setQName(new QName(templateQNameDesc.getNamespace(), templateQNameDesc.getLocalPart()));
        template.setDescription(templateDesc.getDescription());
        template.setVersion(templateDesc.getVersion());
        template.setCategory(templateDesc.getCategory());
        // A subcategory made only of whitespace is treated as absent and not set on the model.
        if(templateDesc.getSubcategory() != null && templateDesc.getSubcategory().trim().length() != 0)
        {
            template.setSubcategory(templateDesc.getSubcategory());
        }
        String displayName = templateDesc.getDisplayName();
        // A blank display name falls back to the local part; for example, displayName "  " with
        // local part "checkWsdl" is stored as "checkWsdl".
        if(displayName == null || displayName.trim().length() == 0)
        {
            displayName = templateQNameDesc.getLocalPart();
        }
        template.setName(displayName);
        template.setAppliesTo(templateDesc.getEcaAppliesTo());
        template.setHidden(templateDesc.isHidden());
        template.setFactory(templateDesc.isFactory());
        // The intents are appended into the template's own list, which is why the list is fetched
        // first and then passed to the helper.
        List<QName> providedIntents = template.getProvidedIntents();
        initQNameDescPropList(templateDesc.getProvidedIntents(), providedIntents);
        // Each call gives the template a fresh random UUID, so converting the same desc twice
        // gives two different ids.
        template.setUuid(UUID.randomUUID().toString());
        template.setProductScope(templateDesc.getProductScope());
        QNameDesc[] allowedObjectTypeDescs = templateDesc.getAllowedObjectTypes();
        // Every allowed object type becomes a TargetObjectGroupSelector whose leaf type is that
        // QName. A null or empty array adds none.
        if(allowedObjectTypeDescs != null && allowedObjectTypeDescs.length != 0)
        {
            List<TargetObjectGroupSelector> togSelectors = template.getTogSelectors();
            for(QNameDesc allowedObjectTypeDesc: allowedObjectTypeDescs)
            {

                String localPart = allowedObjectTypeDesc.getLocalPart();
                String namespace = allowedObjectTypeDesc.getNamespace();
                // Entries with a null or blank local part or namespace are skipped rather than
                // stored as partial QNames.
                if(localPart == null || localPart.trim().length() == 0 || namespace == null || namespace.trim().length() == 0) continue;
                TargetObjectGroupSelector togSelector = GovcontrolFactory.eINSTANCE.createTargetObjectGroupSelector();
                togSelector.setLeafObjectType(new QName(namespace, localPart));
                togSelectors.add(togSelector);
            }
        }

        template.setUiResourcePath(templateDesc.getUiResourcePath());
        template.setUiHandlerType(templateDesc.getUiHandlerType());
        template.setIconFileName(templateDesc.getIconUrl());
        // Parameter groups are built after the top-level fields and added into the template's own
        // group list.
        createParamGroupModelsFromDesc(templateDesc, template);
        String user = getCurrentUser();
        // Created and modified use one user and one Date, so a new template starts with identical
        // creation and modification stamps. The user is null when there is no user context.
        Date currentDate = new GregorianCalendar().getTime();
        template.setCreatedBy(user);
        template.setCreatedOn(currentDate);
        template.setModifiedBy(user);
        template.setModifiedOn(currentDate);
        return template;
    }





    /**
     * @param qNameDescs
     * @param qNames
     */
    private static void initQNameDescPropList(QNameDesc[] qNameDescs, List<QName> qNames) 
    {
        if(qNameDescs != null && qNameDescs.length > 0)
        {
            for(QNameDesc qNameDesc: qNameDescs) 
            {
                QName qName = new QName(qNameDesc.getNamespace(), qNameDesc.getLocalPart());
                qNames.add(qName);
            }
        }
    }


    /**
     * Builds a ParameterGroup for each group desc, in array order, and appends it to the
     * template's live group list.
     */
    @SuppressWarnings("rawtypes")
    private static void createParamGroupModelsFromDesc(TemplateInputDesc templateDesc, RuleTemplate template) throws AdminException {
        if (templateDesc.getParamGroups() != null) {
            List<ParameterGroup> paramGroups = template.getParameterGroups();
            TemplateParamGroupDesc[] paramGroupDescs = templateDesc.getParamGroups();
            for (TemplateParamGroupDesc paramGroupDesc : paramGroupDescs) 
            {
                ParameterGroup paramGroup = GovcontrolFactory.eINSTANCE.createParameterGroup();
                paramGroup.setName(paramGroupDesc.getName());
                String displayName = paramGroupDesc.getDisplayName();
                // A display name that is null or empty falls back to the group name. This test
                // does not trim, so a name made only of spaces is kept.
                if(displayName == null || displayName.length() == 0)
                {
                    displayName = paramGroupDesc.getName();
                }
                paramGroup.setDisplayName(displayName);
                paramGroup.setDescription(paramGroupDesc.getDescription());
                paramGroup.setRequired(paramGroupDesc.isRequired());
                paramGroup.setDefaultSelected(paramGroupDesc.isDefaultSelected());
                paramGroup.setHidden(paramGroupDesc.isHidden());
                // The group is filled with its parameters before it is added to the template.
                createParamModelsFromDesc(paramGroupDesc, paramGroup);
                paramGroups.add(paramGroup);
            }
        }
    }


    /**
     * Builds a Parameter for each param desc, with its default value, choices, and either a
     * resource template association or COMPLEX properties depending on its type. It then appends
     * the parameter to the group's live list. A null or empty array adds nothing.
     */
    @SuppressWarnings("rawtypes")
    private static void createParamModelsFromDesc(TemplateParamGroupDesc paramGroupDesc, ParameterGroup paramGroup) throws AdminException {
        if (paramGroupDesc.getParams() != null && paramGroupDesc.getParams().length > 0) {
            List<Parameter> params = paramGroup.getParameters();
            TemplateParamDesc[] paramDescs = paramGroupDesc.getParams();
            for (TemplateParamDesc paramDesc : paramDescs) 
            {
                Parameter param = GovcontrolFactory.eINSTANCE.createParameter();
                param.setName(paramDesc.getName());
                String displayName = paramDesc.getDisplayName();
                // A blank display name falls back to the parameter name, as at the template level.
                if(displayName == null || displayName.trim().length() == 0 )
                {
                    displayName = paramDesc.getName();
                }
                param.setDisplayName(displayName);
                // The description is copied only when non-null, so the model's default description
                // is kept otherwise.
                if(paramDesc.getDescription() != null)
                    param.setDescription(paramDesc.getDescription());
                param.setHidden(paramDesc.isHidden());
                param.setType(paramDesc.getType());
                param.setUnbounded(paramDesc.isUnbounded());
                param.setOptional(paramDesc.isOptional());
                param.setOpenChoice(paramDesc.isOpenChoice());
                param.setForAgentInterface(paramDesc.isForAgentInterface());
                //default value processing if present
                String[] defaultVals = paramDesc.getDefaultValue();
                // Turns the string array into a SingleVal or UnboundedVal; see initDefaultValue
                // for how the kind is chosen.
                BaseVal val = initDefaultValue( defaultVals);
                if(val != null)
                {
                    param.setDefaultValue(val);
                }
                //value choice values if any are present
                if(paramDesc.getValueChoice() != null && paramDesc.getValueChoice().length > 0)
                {
                    // The choices are appended to the parameter's live list.
                    initValueChoices(param.getValueChoices(), paramDesc.getValueChoice());
                }
                param.setInternalSubVarAllowed(paramDesc.isInternalSubVarsAllowed());
                param.setExternalSubVarAllowed(paramDesc.isExternalSubVarsAllowed());
                // The type string picks the branch. RESOURCE_INSTANCE builds an association that
                // holds only referenced property names, COMPLEX builds nested properties, and any
                // other type gets neither.
                if(paramDesc.getType().equals("RESOURCE_INSTANCE"))
                {
                    if(paramDesc.getType().equals("RESOURCE_INSTANCE"))
                    {
                        String[] refPropNames = paramDesc.getResTemplateRefPropNames();
                        if(refPropNames != null)
                        {
                            //retrieve the referenced property names 
                            ResourceTemplateAssociation resTemplateAssoc = GovcontrolFactory.eINSTANCE.createResourceTemplateAssociation();
                            List<String> refPropNameList = resTemplateAssoc.getRefPropertyNames();
                            for(String refPropName: refPropNames)
                            {
                                refPropNameList.add(refPropName);
                            }
                            param.setResourceTemplateAssociation(resTemplateAssoc);
                        }
                    }
                }
                else if(paramDesc.getType().equals("COMPLEX") && paramDesc.getProps() != null)
                {
                    // Each property desc becomes a ParameterProperty appended to the parameter's
                    // live property list. Unlike parameters, the property display name is copied
                    // with no fallback.
                    List<ParameterProperty> props = param.getProperties();
                    for(TemplateParamPropDesc propDesc: paramDesc.getProps())
                    {
                        ParameterProperty prop = GovcontrolFactory.eINSTANCE.createParameterProperty();
                        prop.setName(propDesc.getName());
                        prop.setDisplayName(propDesc.getDisplayName());
                        prop.setDescription(propDesc.getDescription());
                        prop.setType(propDesc.getType());
                        prop.setUnbounded(propDesc.isUnbounded());
                        prop.setOpenChoice(propDesc.isOpenChoice());
                        prop.setHidden(propDesc.isHidden());
                        //set the default values 
                        String[] propDefaultVals = propDesc.getDefaultValue();
                        // Property defaults go through the same single-or-unbounded choice as
                        // parameter defaults.
                        BaseVal propVal = initDefaultValue( propDefaultVals);
                        if(propVal != null)
                        {
                            prop.setDefaultValue(propVal);
                        }
                        //set the value choices
                        if(propDesc.getValueChoice() != null && propDesc.getValueChoice().length > 0)
                        {
                            initValueChoices(prop.getValueChoices(), propDesc.getValueChoice());
                        }
                        //set the referenced properties for the resource template association
                        if(propDesc.getType().equals("RESOURCE_INSTANCE"))
                        {
                            // An association is created only when referenced names are given, and
                            // it holds the names in array order.
                            String[] refPropNames = propDesc.getResTemplateRefPropNames();
                            if(refPropNames != null)
                            {
                                //retrieve the referenced property names 
                                ResourceTemplateAssociation resTemplateAssoc = GovcontrolFactory.eINSTANCE.createResourceTemplateAssociation();
                                List<String> refPropNameList = resTemplateAssoc.getRefPropertyNames();
                                for(String refPropName: refPropNames)
                                {
                                    refPropNameList.add(refPropName);
                                }
                                prop.setResourceTemplateAssociation(resTemplateAssoc);
                            }
                        }
                        prop.setInternalSubVarAllowed(propDesc.isInternalSubVarsAllowed());
                        prop.setExternalSubVarAllowed(propDesc.isExternalSubVarsAllowed());
                        props.add(prop);
                    }
                }
                // The parameter is added only after all of its parts are set, so the group's list
                // never holds a half-built entry.
                params.add(param);
            }
        }
    }


    /**
     * @param defaultVals
     */
    private static BaseVal initDefaultValue(String[] defaultVals) {
        // Null input gives null, and callers then leave the model's default value unset.
        BaseVal result = null;
        if(defaultVals != null)
        {
            // Exactly one string gives a SingleVal. Any other length, including zero, gives an
            // UnboundedVal: {"a","b"} becomes an unbounded value with two entries, and {} becomes
            // one with none.
            if(defaultVals.length != 1 )
            {
                result = GovcontrolFactory.eINSTANCE.createUnboundedVal();
                List<String> unboundedStrs = ((UnboundedVal)result).getValues(); 
                for(String defaultVal: defaultVals)
                {
                    unboundedStrs.add(defaultVal);
                }
            }
            else
            {
                // The single string is stored as it is, even if it looks like a "name:value" pair
                // produced from a ComplexVal.
                result = GovcontrolFactory.eINSTANCE.createSingleVal();
                ((SingleVal)result).setValue(defaultVals[0]);
            }
        }
        return result;
    }


    /**
     * @param valueChoices
     * @param choiceDescs
     */
    private static void initValueChoices(List<Choice> valueChoices, ChoiceDesc[] choiceDescs) {
        // Appends one Choice per desc, in array order, to the given live list. Callers check first
        // that the array is non-null and non-empty.
        for(ChoiceDesc choiceDesc: choiceDescs)
        {
            Choice val = GovcontrolFactory.eINSTANCE.createChoice();
            val.setLabel(choiceDesc.getLabel());
            val.setValue(choiceDesc.getValue());
            valueChoices.add(val);
        }
    }




    /**
     * Returns the user name from the current UserContext, or null when no context is set for the
     * calling thread. The value is used for both created-by and modified-by.
     */
    protected static String getCurrentUser() {
        UserContext ctx = UserContext.getCurrentUserContext();
        if (ctx != null) {
            return ctx.getUserName();
        }
        return null;
    }


    /**
     * Builds a TemplateCategory from its desc, trimming the name and each subcategory. The name
     * must be non-null, since it is trimmed without a check.
     */
    protected static TemplateCategory createTemplateCategoryFromDesc(TemplateCategoryDesc templateCategoryDesc) {
        TemplateCategory category = GovcontrolFactory.eINSTANCE.createTemplateCategory();
        category.setCategory(templateCategoryDesc.getName().trim());
        category.setProductScope(templateCategoryDesc.getProductScope());
        if(templateCategoryDesc.getSubcategories() != null && templateCategoryDesc.getSubcategories().length > 0)
        {

            List<String> subCats = category.getSubcategories();
            for(String subCatStr: templateCategoryDesc.getSubcategories())
            {
                // Subcategories are appended to the category's live list in array order;
                // duplicates are kept.
                subCats.add(subCatStr.trim());
            }

        }
        return category;
    }


    /**
     * @param category
     * @param categoriesFound
     */
    public static TemplateCategoryResultDesc getTemplateCategoryDescFromModel(TemplateCategory category, HashSet<String> categoriesFound) {
        // Fills a category result desc and also records the category name in the caller's set. The
        // HashSet keeps one entry per name, so a caller looping over several categories ends with
        // the distinct names seen.
        TemplateCategoryResultDesc catDesc = new TemplateCategoryResultDesc();
        catDesc.setName(category.getCategory());
        categoriesFound.add(category.getCategory());
        catDesc.setProductScope(category.getProductScope());
        if(category.getSubcategories() != null && category.getSubcategories().size() > 0)
        {
            // The subcategories are set only when present; otherwise the desc keeps its own
            // default.
            String[] subCats = category.getSubcategories().toArray(new String[0]); 
            catDesc.setSubcategories(subCats);
        }
        return catDesc;
    }


    /**
     * Create a QNameDesc out of a QName. 
     * @param qName
     * @return
     */
    private static QNameDesc initQNameDesc(QName qName)
    {
        // Splits a javax QName into the desc's local part and namespace; the QName must be
        // non-null.
        QNameDesc qNameDesc = new QNameDesc();
        qNameDesc.setLocalPart(qName.getLocalPart());
        qNameDesc.setNamespace(qName.getNamespaceURI());
        return qNameDesc;
    }


    /**
     * Builds a category result desc from a template's own category and product scope.
     * Subcategories are not filled, and no set of found names is updated.
     */
    public static TemplateCategoryResultDesc getTemplateCategoryDescFromTemplate(RuleTemplate template){
        TemplateCategoryResultDesc catDesc = new TemplateCategoryResultDesc();
        catDesc.setName(template.getCategory());
        catDesc.setProductScope(template.getProductScope());
        return catDesc;
    }
}
