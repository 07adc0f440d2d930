package com.tibco.governance.common.govcontrol.setting.api;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * This class keeps all the ECA handlers, keyed by their name.
 *
 */
public class EcaSettingHandlerManager {


	/**
	 * The map is static, so every manager instance shares one registry; a handler added through
	 * any instance is visible to all. HashMap is not synchronized.
	 */
	private static Map<String, EcaSettingHandler> ecaHandlerMap = new HashMap<String, EcaSettingHandler>();

	/**
	 * Registers the ECA handler under the given name.
	 * 
	 */
	public void addEcaHandler(String ecaName, EcaSettingHandler ecaHandler, Object bundle) {
		// A second handler under the same name replaces the first; the bundle argument is not
		// kept.
		ecaHandlerMap.put(ecaName, ecaHandler);
	}
	
	/**
	 * @return the ecaHandlerMap
	 */
	public Map<String, EcaSettingHandler> getEcaHandlerMap() {
		// The live shared map is returned, so callers can change the registry through it.
		return ecaHandlerMap;
	}
	
	/**
	 * Return the ECA handler registered under the given name
	 * 
	 * @param ecaHandlerName the name of the ECA handler
	 * @return the ECA handler, or null if none is registered under that name
	 */
	public EcaSettingHandler getEcaHandler(String ecaHandlerName) {
		return ecaHandlerMap.get(ecaHandlerName);
	}
	
	
}
