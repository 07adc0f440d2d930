/*
 * Checks that rule template XML whose eca element is retyped by xsi:type to per:ActionsOnlyECA is
 * parsed by the generated XMLBeans types into the ActionsOnlyECAImpl class and passes schema
 * validation. Each test builds its document from HEAD and TAIL, which split exactly where the
 * template's name element goes. One test splices a name in and walks the parsed action down to its
 * template, stage and parameter value. The other joins the two parts with nothing between them and
 * expects validation to fail.
 */
package com.tibco.governance.common.govcontrol.exportimport.typesPer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.XmlOptions;
import org.junit.Test;

import com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleAction;
import com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplateDocument;
import com.tibco.governance.common.govcontrol.exportimport.typesBase.ParamSetting;
import com.tibco.governance.common.govcontrol.exportimport.typesPer.impl.ActionsOnlyECAImpl;

public class RuleTemplateSchemaTest {

    /**
     * Declares every prefix that the QName-valued text below relies on, such as
     * rt:BasicAuthentication here and the at: and peh: values in TAIL; without these declarations
     * those values could not be resolved. The string stops right after parameterGroups, so a name
     * element added by a test lands in that position.
     */
    private static final String HEAD =
        "<t:RuleTemplate xmlns:t='http://tibco.com/governance/common/govcontrol/exportimport/types'"
        + " xmlns:b='http://tibco.com/governance/common/govcontrol/exportimport/types_base'"
        + " xmlns:per='http://tibco.com/governance/common/govcontrol/exportimport/types_per'"
        + " xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'"
        + " xmlns:rt='http://xsd.tns.tibco.com/governance/rule/template/2010'"
        + " xmlns:at='http://xsd.tns.tibco.com/governance/action/template/2010'"
        + " xmlns:peh='http://tns.tibco.com/governance/policy/host'>"
        + "<b:qName>rt:BasicAuthentication</b:qName><b:version>1.0</b:version><b:category>Security</b:category>"
        + "<b:parameterGroups/>";

    /**
     * Closes the document that HEAD opens. The xsi:type on eca is what makes parsing pick the
     * ActionsOnlyECA subtype instead of the base type of eca.
     */
    private static final String TAIL =
        "<t:productScope>BW</t:productScope>"
        + "<t:eca xsi:type='per:ActionsOnlyECA'><per:actions><t:governanceRuleAction>"
        + "<t:template>at:Authentication</t:template><t:templateVersion>1.0</t:templateVersion>"
        + "<t:paramGroupSettings><b:parameterGroupSetting><b:paramGroupName>auth</b:paramGroupName>"
        + "<b:paramSettings><b:paramSetting><b:singleParamSetting><b:paramName>realm</b:paramName>"
        + "<b:value>users</b:value></b:singleParamSetting></b:paramSetting></b:paramSettings>"
        + "</b:parameterGroupSetting></t:paramGroupSettings>"
        + "<t:actionExecutions><t:actionExecution><t:host>peh:Endpoint</t:host><t:section>inbound</t:section>"
        + "<t:enforcementPoint>http</t:enforcementPoint><t:stage>authentication</t:stage></t:actionExecution>"
        + "</t:actionExecutions></t:governanceRuleAction></per:actions></t:eca></t:RuleTemplate>";

    @Test
    public void actionsOnlyEcaParsesValidatesAsCheckedInImpl() throws Exception {
        RuleTemplateDocument doc = RuleTemplateDocument.Factory.parse(HEAD + "<t:name>Basic Authentication</t:name>" + TAIL);
        List<XmlError> errors = new ArrayList<XmlError>();
        // The listener collects each schema error into the list, and the list's text is the
        // assertion message, so a failure shows why validation rejected the document.
        assertTrue(errors.toString(), doc.validate(new XmlOptions().setErrorListener(errors)));

        // Compares the exact class rather than using instanceof, so the xsi:type must map to the
        // ActionsOnlyECA implementation itself.
        assertEquals(ActionsOnlyECAImpl.class, doc.getRuleTemplate().getEca().getClass());
        GovernanceRuleAction action = ((ActionsOnlyECA) doc.getRuleTemplate().getEca()).getActions()
            .getGovernanceRuleActionArray(0);
        // The local part comes from at:Authentication, resolved through the at prefix that HEAD
        // declares.
        assertEquals("Authentication", action.getTemplate().getLocalPart());
        assertEquals("authentication", action.getActionExecutions().getActionExecutionArray(0).getStage());
        ParamSetting setting = action.getParamGroupSettings().getParameterGroupSettingArray(0)
            .getParamSettings().getParamSettingArray(0);
        assertEquals("users", setting.getSingleParamSetting().getValue());
    }

    @Test
    public void templateMissingRequiredNameFailsValidation() throws Exception {
        // This is the same document without the name element; plain validate() is enough because
        // only the boolean result is checked.
        RuleTemplateDocument doc = RuleTemplateDocument.Factory.parse(HEAD + TAIL);
        assertFalse(doc.validate());
    }
}
