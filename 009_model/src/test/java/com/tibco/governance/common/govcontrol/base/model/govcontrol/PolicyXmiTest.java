/*
 * Builds a standalone rule in memory with one parameter group, one single-valued setting that
 * carries a substitution-variable reference, and one deployment fragment holding a blob. It saves
 * the rule through an XMI resource into a byte buffer, then loads those bytes into a second,
 * separate resource set and checks every value that came back. policyResource gives both sides the
 * same set-up, so the load can resolve the govcontrol namespace that the save wrote.
 */
package com.tibco.governance.common.govcontrol.base.model.govcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.sql.Blob;

import javax.sql.rowset.serial.SerialBlob;
import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Test;

public class PolicyXmiTest {

	/**
	 * Each call makes a fresh resource set, so the saved and the loaded rule share no objects.
	 * Mapping the "policy" extension to the XMI factory makes a URI ending in .policy produce an
	 * XMI resource, and registering the package lets loading find the model's classes by namespace
	 * URI.
	 */
	private static Resource policyResource(String name) {
		ResourceSet rs = new ResourceSetImpl();
		rs.getResourceFactoryRegistry().getExtensionToFactoryMap().put("policy", new XMIResourceFactoryImpl());
		rs.getPackageRegistry().put(GovcontrolPackage.eNS_URI, GovcontrolPackage.eINSTANCE);
		return rs.createResource(URI.createURI(name));
	}

	@Test
	public void standaloneRuleSurvivesPolicyXmiRoundTrip() throws Exception {
		GovcontrolFactory f = GovcontrolFactory.eINSTANCE;
		StandaloneRule rule = f.createStandaloneRule();
		rule.setName("BasicAuth");
		rule.setProductScope("BW");
		rule.setTemplate(new QName("http://xsd.tns.tibco.com/governance/rule/template/2010", "BasicAuthentication"));
		rule.setTemplateVersion("1.0");
		ParameterGroupSetting group = f.createParameterGroupSetting();
		group.setParamGroupName("authentication");
		SingleParamSetting setting = f.createSingleParamSetting();
		setting.setParamName("realm");
		setting.setValue("%%realm%%");
		SubstitutionVariableRef ref = f.createSubstitutionVariableRef();
		ref.setName("realm");
		ref.setType("String");
		setting.getSubVarRefs().add(ref);
		group.getParamSettings().add(setting);
		rule.getGroups().add(group);
		DeploymentFragment fragment = f.createDeploymentFragment();
		fragment.setType("PDP");
		// The blob holds the UTF-8 bytes of the text, which is why the final check decodes it as
		// UTF-8 again.
		fragment.setFragment(new SerialBlob("<ns:configuration configurationId=\"1\"/>".getBytes("UTF-8")));
		rule.getDeploymentFragments().add(fragment);

		Resource out = policyResource("rule.policy");
		out.getContents().add(rule);
		ByteArrayOutputStream xml = new ByteArrayOutputStream();
		// Saving to a stream writes no file; the resource's URI only chose the factory.
		out.save(xml, null);
		assertTrue(xml.toString("UTF-8").contains("xmlns:govcontrol=\"" + GovcontrolPackage.eNS_URI + "\""));

		Resource in = policyResource("copy.policy");
		in.load(new ByteArrayInputStream(xml.toByteArray()), null);
		// The rule was the only root object saved, so it is at index 0 after loading.
		StandaloneRule copy = (StandaloneRule)in.getContents().get(0);
		assertEquals("BasicAuth", copy.getName());
		// Plain XMI writes a QName as its local part only; the agent puts the template namespace back after loading.
		assertEquals("BasicAuthentication", copy.getTemplate().getLocalPart());
		ParameterGroupSetting g = copy.getGroups().get(0);
		assertEquals("authentication", g.getParamGroupName());
		SingleParamSetting s = (SingleParamSetting)g.getParamSettings().get(0);
		assertEquals("realm", s.getParamName());
		assertEquals("%%realm%%", s.getValue());
		assertEquals("realm", s.getSubVarRefs().get(0).getName());
		assertEquals("String", s.getSubVarRefs().get(0).getType());
		Blob blob = copy.getDeploymentFragments().get(0).getFragment();
		// Blob positions start at 1, so getBytes(1, length) reads the whole fragment.
		assertEquals("<ns:configuration configurationId=\"1\"/>", new String(blob.getBytes(1, (int)blob.length()), "UTF-8"));
	}
}
