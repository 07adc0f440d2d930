package com.tibco.governance.common.govcontrol.exportimport.util.per;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovernanceRuleActionTemplate;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleTemplate;
import com.tibco.governance.common.govcontrol.exportimport.util.ECAHandler;
import com.tibco.governance.common.govcontrol.exportimport.util.GCBaseException;

/**
 * Import PER-generated ARs, ATs, RTs and SAs into EMF Objects
 * 
 */
public class XMLImport {

	/*
	 * Query strings for accessing model via HQL
	 */
    public static final String POLICYTEMPLATE_BY_NAME = "from PolicyTemplate where name = :name";
    /**
     * HQL with a named parameter; callers bind the value under the name "name".
     */
    public static final String POLICYACTIONDEFINITION_BY_NAME = "from PolicyActionDefinition where name = :name";
    
    	
	
	/**
	 * Constructor
	 */
	public XMLImport() {
	}
	

     
	/**
	 * Import a PER-generated RuleTemplate from XML into an EMF Model Object.
	 * @param ruleTemplateXML the XML describing the RT
	 * @param persistToDB Whether or not to persist the data to DB.
	 * @returns an EMF RuleTemplate
	 */
     public RuleTemplate importRuleTemplateXML(String ruleTemplateXML, boolean persistToDB) 
															throws GCBaseException {
    	 
    	 // Defaults both isFactory and ignoreDuplicate to false.
    	 return importRuleTemplateXML(ruleTemplateXML, persistToDB, false, false);
     }

     
     /**
	 * Import a PER-generated RuleTemplate from XML into an EMF Model Object.
	 * @param ruleTemplateXML the XML describing the RT
	 * @param persistToDB Whether or not to persist the data to DB.
	 * @param isFactory passed on to the underlying importer.
	 * @param ignoreDuplicate passed on to the underlying importer.
	 * @returns an EMF RuleTemplate
	 */
     public RuleTemplate importRuleTemplateXML(String ruleTemplateXML, boolean persistToDB, boolean isFactory, boolean ignoreDuplicate) 
    		 												throws GCBaseException {
         	 
    	 	// A fresh underlying importer per call, so no state is shared between imports made
    	 	// through this class.
    	 	com.tibco.governance.common.govcontrol.exportimport.util.XMLImport xmlImport = new com.tibco.governance.common.govcontrol.exportimport.util.XMLImport();
    	 	// The handler that makes this the PER variant: ECAs of the template are read as
    	 	// ActionsOnlyECA and their actions go through the same importer.
    	 	ECAHandler ecaHandler = new ActionsOnlyECAHandler();
    	 	
            return xmlImport.importRuleTemplateXML(ruleTemplateXML, persistToDB, ecaHandler, isFactory, ignoreDuplicate);
                    
     }
     
     
     /**
	 * Import a PER-generated Action Template from XML into an EMF Model Object.
	 * @param governanceRuleActionTemplateXML the XML describing the AR
	 * @param persistToDB Whether or not to persist the data to DB.
	 * @returns an EMF governance rule action template
	 */
     public GovernanceRuleActionTemplate importGovernanceRuleActionTemplateXML(String governanceRuleActionTemplateXML, boolean persistToDB) 
    		 											throws GCBaseException {
    	 // Defaults isFactory to false.
    	 return importGovernanceRuleActionTemplateXML(governanceRuleActionTemplateXML, persistToDB, false);
     }
     
     
     /**
	 * Import a PER-generated Action Template from XML into an EMF Model Object.
	 * @param governanceRuleActionTemplateXML the XML describing the AR
	 * @param persistToDB Whether or not to persist the data to DB.
	 * @param isFactory passed on to the underlying importer.
	 * @returns an EMF governance rule action template
	 */
     public GovernanceRuleActionTemplate importGovernanceRuleActionTemplateXML(String governanceRuleActionTemplateXML, 
    		 								boolean persistToDB, boolean isFactory) throws GCBaseException {
         
        com.tibco.governance.common.govcontrol.exportimport.util.XMLImport xmlImport = null;
         
        // Unlike the rule template path, no ECA handler is needed for an action template, so the
        // call is passed straight through.
        xmlImport = new com.tibco.governance.common.govcontrol.exportimport.util.XMLImport();
         
        return xmlImport.importGovernanceRuleActionTemplateXML(governanceRuleActionTemplateXML, persistToDB, isFactory);
     }
     
}
