/*
 * Declares one callback that turns an imported rule template into a BaseECA, given a replace flag
 * and the importer running the import.
 */
package com.tibco.governance.common.govcontrol.exportimport.util;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.BaseECA;
import com.tibco.governance.common.govcontrol.exportimport.types.RuleTemplate;

public interface ECAHandler {
	public BaseECA importECA(RuleTemplate ecaxml, boolean replace, XMLImport importer) throws GCBaseException;
}
