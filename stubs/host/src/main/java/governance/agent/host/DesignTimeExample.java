// Example of the design-time tool that uses the governance control library: lists the shipped rule templates
// and validates standalone rules read from .policy files, each alone and together on one governed object.
package governance.agent.host;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolPackage;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleTemplate;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.TargetObjectGroupSelector;
import com.tibco.governance.common.govcontrol.exportimport.util.per.GovControlCache;
import com.tibco.governance.common.govcontrol.util.GovControlCacheUtil;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * Loads the shipped BW6 action and rule templates and prints each rule template with its category and the
 * governed object types it applies to. Then reads each .policy file named on the command line (XMI of a
 * StandaloneRule), prints what validatePolicy says of it and, when two or more are named, what merge
 * validation says of them together on one governed object. Exits 1 when any error was reported.
 */
public class DesignTimeExample {

    static final String RULE_TEMPLATE_NS = "http://xsd.tns.tibco.com/governance/rule/template/2010";

    public static void main(String[] args) throws Exception {
        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "warn");
        GovControlCache.init(GovControlCache.CACHE_MODE_STUDIO, null,
                GovControlCacheUtil.RESOURCES_BW6_RULE_ACTION_LIST_FILE,
                GovControlCacheUtil.RESOURCES_BW6_RULE_TEMPLATES_LIST_FILE);
        for (RuleTemplate template : GovControlCache.getAllRuleTemplates()) {
            List<String> types = new ArrayList<>();
            for (TargetObjectGroupSelector selector : template.getTogSelectors()) {
                types.add(selector.getLeafObjectType().getLocalPart());
            }
            System.out.println("Rule template " + template.getQName().getLocalPart() + " " + template.getVersion()
                    + " (" + template.getName() + "): " + template.getCategory() + " / " + template.getSubcategory()
                    + ", applies to " + String.join(", ", types));
        }

        ResourceSet resources = new ResourceSetImpl();
        resources.getResourceFactoryRegistry().getExtensionToFactoryMap().put("policy", new XMIResourceFactoryImpl());
        resources.getPackageRegistry().put(GovcontrolPackage.eNS_URI, GovcontrolPackage.eINSTANCE);
        List<StandaloneRule> rules = new ArrayList<>();
        List<String> names = new ArrayList<>();
        int errors = 0;
        for (String file : args) {
            URI uri = URI.createFileURI(Path.of(file).toAbsolutePath().toString());
            StandaloneRule rule = (StandaloneRule) resources.getResource(uri, true).getContents().get(0);
            // XMI keeps a QName's local part only: put the rule template namespace back, as the agent does.
            rule.setTemplate(new QName(RULE_TEMPLATE_NS, rule.getTemplate().getLocalPart()));
            rules.add(rule);
            names.add(rule.getName());
            errors += print("Policy " + rule.getName() + " (" + file + ", template "
                    + rule.getTemplate().getLocalPart() + ")", GovControlCacheUtil.validatePolicy(rule));
        }
        if (rules.size() > 1) {
            errors += print("Policies " + String.join(" + ", names) + " on one governed object",
                    GovControlCacheUtil.validatePoliciesOnGovernedObjectByStandaloneRules(rules, null));
        }
        System.exit(errors == 0 ? 0 : 1);
    }

    private static int print(String what, List<Map<String, String>> errors) {
        System.out.println(what + ": " + (errors.isEmpty() ? "valid" : errors.size() + " error(s)"));
        for (Map<String, String> error : errors) {
            System.out.println("  " + error.get(GovControlCacheUtil.SEVERITY) + " "
                    + error.get(GovControlCacheUtil.ERROR_CODE) + ": " + error.get(GovControlCacheUtil.MESSAGE));
        }
        return errors.size();
    }
}
