/*
 * Round-trips a policySetsIn document of the governance agent schema through the generated
 * XMLBeans types. One test parses a literal document whose configuration is retyped by xsi:type to
 * ActionConfigurationType, then validates it. It saves and re-parses the document and reads the
 * action's id, merge cardinality and execution location from the copy. The other test builds a
 * configuration that carries only its id and checks the exact text it is saved as.
 */
package com.tibco.tns.xsd.governance.agent.x2011;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.XmlOptions;
import org.junit.Test;

public class PolicySetsInSchemaTest {

    /**
     * Target namespace of the agent schema, bound to the ns prefix in DOC; QName values such as
     * ns:PolicyProcessor use the same prefix.
     */
    private static final String NS = "http://xsd.tns.tibco.com/governance/agent/2011";

    /**
     * The QName-valued elements (policyProcessorName, configurationProcessorName,
     * policyEnforcementHost) resolve through the ns and peh prefixes declared on the root, and the
     * xsi:type on configuration selects ActionConfigurationType.
     */
    private static final String DOC =
        "<ns:policySetsIn xmlns:ns='" + NS + "' xmlns:g='http://xsd.tns.tibco.com/governance/2011'"
        + " xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance' xmlns:peh='http://tns.tibco.com/governance/policy/host'>"
        + "<ns:requestId>r1</ns:requestId>"
        + "<ns:policySet><ns:policySetId>ps1</ns:policySetId><ns:revisionNumber>1</ns:revisionNumber>"
        + "<ns:distributorId>PolicyDirector</ns:distributorId>"
        + "<ns:policy><ns:policyId>p1</ns:policyId><ns:revisionNumber>1</ns:revisionNumber>"
        + "<ns:policyProcessorName>ns:PolicyProcessor</ns:policyProcessorName><ns:activated>true</ns:activated>"
        + "<ns:governedObjects><g:governedObject><g:name>uri==svc</g:name></g:governedObject></ns:governedObjects>"
        + "<ns:configurations><ns:configuration configurationId='c1' xsi:type='ns:ActionConfigurationType'>"
        + "<ns:configurationType>Action</ns:configurationType>"
        + "<ns:configurationProcessorName>ns:Authentication</ns:configurationProcessorName>"
        + "<ns:revisionNumber>1</ns:revisionNumber>"
        + "<ns:mergeCardinality>SingletonInPEP</ns:mergeCardinality><ns:mergePlacement>FirstInInterval</ns:mergePlacement>"
        + "<ns:executionLocations><ns:executionLocation>"
        + "<ns:policyEnforcementHost>peh:Endpoint</ns:policyEnforcementHost>"
        + "<ns:policyEnforcementHostSection>inbound</ns:policyEnforcementHostSection>"
        + "<ns:policyEnforcementPoint>http</ns:policyEnforcementPoint>"
        + "<ns:actionExecutionStage>authentication</ns:actionExecutionStage>"
        + "<ns:actionExecutionInterval>begin</ns:actionExecutionInterval>"
        + "</ns:executionLocation></ns:executionLocations>"
        + "</ns:configuration></ns:configurations></ns:policy></ns:policySet></ns:policySetsIn>";

    @Test
    public void actionConfigurationParsesValidatesAndRoundTrips() throws Exception {
        PolicySetsInDocument doc = PolicySetsInDocument.Factory.parse(DOC);
        List<XmlError> errors = new ArrayList<XmlError>();
        // The collected errors become the assertion message, so a failure lists what the schema
        // rejected.
        assertTrue(errors.toString(), doc.validate(new XmlOptions().setErrorListener(errors)));

        // The later checks read the re-parsed copy, so they also cover that saving with xmlText
        // keeps the xsi:type and the namespaces of the QName values.
        PolicySetsInDocument again = PolicySetsInDocument.Factory.parse(doc.xmlText());
        ConfigurationType configuration = again.getPolicySetsIn().getPolicySetArray(0).getPolicyArray(0)
            .getConfigurations().getConfigurationArray(0);
        // Uses instanceof rather than an exact class, because only the subtype's interface is
        // needed here.
        assertTrue(configuration instanceof ActionConfigurationType);
        ActionConfigurationType action = (ActionConfigurationType) configuration;
        assertEquals("c1", action.getConfigurationId());
        // The document text SingletonInPEP maps to this enum constant.
        assertEquals(MergeCardinalityEnum.SINGLETON_IN_PEP, action.getMergeCardinality());
        ExecutionLocationType location = action.getExecutionLocations().getExecutionLocationArray(0);
        // QName equality compares namespace URI and local part and ignores the prefix, so the
        // expected value is built from the peh namespace and not from the peh: text.
        assertEquals(new QName("http://tns.tibco.com/governance/policy/host", "Endpoint"), location.getPolicyEnforcementHost());
        assertEquals("begin", location.getActionExecutionInterval());
    }

    /** The rule compiler replaces this exact text of a configuration by its fragment. */
    @Test
    public void configurationWithOnlyItsIdSavesAsTheRuleCompilersPlaceholder() {
        PolicySetsInDocument doc = PolicySetsInDocument.Factory.newInstance();
        // Each addNew call creates the next level of the path, and every element stays empty
        // except for the configuration's id attribute; this document is never validated.
        doc.addNewPolicySetsIn().addNewPolicySet().addNewPolicy().addNewConfigurations()
            .addNewConfiguration().setConfigurationId("c1");
        // The expected text fixes the ns prefix, the double quotes and the empty-element form, so
        // any change in how XMLBeans saves this element breaks the match; the full saved text is
        // the failure message.
        assertTrue(doc.xmlText(), doc.xmlText().contains("<ns:configuration configurationId=\"c1\"/>"));
    }
}
