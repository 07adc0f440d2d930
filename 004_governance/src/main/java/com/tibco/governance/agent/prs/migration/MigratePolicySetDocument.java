package com.tibco.governance.agent.prs.migration;

import com.tibco.governance.agent.LogHelper;

import org.slf4j.Logger;

class MigratePolicySetDocument {
	
	/**
	 * Holds the loader that loaded this class, for later lookups.
	 */
	private ClassLoader		_classLoader	= null;
	private Logger 			_logger 		= null;

	/**
	 * Created eagerly when the class loads, so getInstance always returns the same instance.
	 */
	private static MigratePolicySetDocument _singleton = new MigratePolicySetDocument();
	
	/**
	 * Gets the singleton instance of the MigratePolicySetDocument.
	 * 
	 * @return Returns a singleton instance of the MigratePolicySetDocument.
	 */
	public static MigratePolicySetDocument getInstance() {
		return _singleton;
	} // end getInstance()

	/**
	 * Creates the instance of the MigratePolicySetDocument and keeps the
	 * class loader of this class.
	 */
	private MigratePolicySetDocument() {
		_logger = LogHelper.getLogger("com.tibco.amx.governance.pa.prs.migration.MigratePolicySetDocument");
		
		this._classLoader = getClass().getClassLoader();
 
	} // end constructor()
}
