package com.tibco.governance.common.govcontrol.exportimport.util.per;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.ActionsOnlyECA;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseECA;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovcontrolFactory;
import com.tibco.governance.common.govcontrol.exportimport.types.ECA;
import com.tibco.governance.common.govcontrol.exportimport.types.GovernanceRuleAction;
import com.tibco.governance.common.govcontrol.exportimport.types.RuleActions;
import com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate;
import com.tibco.governance.common.govcontrol.exportimport.typesPer.impl.ActionsOnlyECAImpl;
import com.tibco.governance.common.govcontrol.exportimport.util.ECAHandler;
import com.tibco.governance.common.govcontrol.exportimport.util.GCBaseException;

/*
 *  Eca Handler for importing PER-generated ActionsOnlyECA.
 */
public class ActionsOnlyECAHandler implements ECAHandler {
    
    /**
     * Set by each importECA call and used by importActionsOnlyECA for the per-action import.
     */
    private com.tibco.governance.common.govcontrol.exportimport.util.XMLImport _xmlImport = null;

	/**
	 * Constructor
	 */
     public ActionsOnlyECAHandler() {
     }
    
    
    
     /** 
     * Import an ECA JXB generated type in PER RuleTemplate, into an EMF in-memory object 
     * @param rt a JXB RuleTemplate
     * @param persistToDB indicates whether the resources will be persisted to DB or not
     * @param _xmlImport the importer used for the rule actions
     * @return an EMF ActionsOnlyECA
     * @see com.tibco.governance.common.govcontrol.exportimport.util.ECAHandler
     */
    public BaseECA importECA(RuleTemplate rt, boolean persistToDB,
            com.tibco.governance.common.govcontrol.exportimport.util.XMLImport _xmlImport) throws GCBaseException {
        // Stays null unless the template's ECA is a PER ActionsOnlyECAImpl, so any other ECA kind,
        // or a template with no ECA, imports as null.
        ActionsOnlyECA emfAoe = null;
        // Kept on the instance because importActionsOnlyECA reads this field; calling that method
        // before importECA has set it fails on a null importer.
        this._xmlImport = _xmlImport;
        
        ECA eca = rt.getEca();
        if (eca instanceof ActionsOnlyECAImpl) {
            ActionsOnlyECAImpl perAoe = (ActionsOnlyECAImpl)eca;
            // Always true after the instanceof test above, since instanceof is false for null.
            if (perAoe != null) {
                // Whether the RuleTemplate has a config template set is handed down to each rule
                // action import.
                emfAoe = importActionsOnlyECA(perAoe, persistToDB, rt.isSetConfigTemplate());
            }
        }
        
        return emfAoe;
    }
    
    /**
     * Import an xml PER ActionsOnlyECA into an EMF in-memory object.
     */
     public ActionsOnlyECA importActionsOnlyECA(com.tibco.governance.common.govcontrol.exportimport.typesPer.ActionsOnlyECA xmlEntity, boolean persistToDB, boolean isSetConfigTemplate) throws GCBaseException {
         ActionsOnlyECA emfEntity = null;
        
         emfEntity = GovcontrolFactory.eINSTANCE.createActionsOnlyECA();            
        
         // With no actions set, the result is still a new empty ActionsOnlyECA, never null.
         if (xmlEntity.isSetActions()) {
             RuleActions ras = xmlEntity.getActions();
             GovernanceRuleAction[] praList = ras.getGovernanceRuleActionArray();
            
             // Actions are appended in the order of the XML array, so the EMF list keeps the
             // source order.
             for (GovernanceRuleAction xmlPra : praList) {
                 com.tibco.governance.common.govcontrol.base.model.govcontrol.GovernanceRuleAction emfPra = _xmlImport.importGovernanceRuleAction(xmlPra, persistToDB, isSetConfigTemplate);
                 emfEntity.getActions().add(emfPra);
             }
            
             return emfEntity;
         }            
         else {
             return emfEntity;
         }   
     }        
}
