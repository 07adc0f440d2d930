package com.tibco.governance.common.govcontrol.tpcl;

import com.tibco.governance.common.govcontrol.exportimport.util.GCBaseException;

import java.io.Reader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;

/**
 * The Class VelocityWrapper.
 */
public class VelocityWrapper {
	
	/** The static instance for velocity engine.  */
	static VelocityEngine ve = null;
	
	/**
	 * Inits the wrapper.
	 *
	 * @param properties the engine properties
	 * @throws Exception the exception
	 */
	public static void init(Map<String, Object> properties) throws Exception {
		// Every call to init replaces the previously held engine instance.
		ve = new VelocityEngine();
		// A null property map is allowed; no properties are set in that case.
		if(properties != null)
		{
			for(String key: properties.keySet())
			{
				ve.setProperty(key, properties.get(key));
			}
		}
		ve.init();			
	}
	
	/**
	 * Terminate the wrapper.
	 *
	 * @throws Exception the exception
	 */
	public static void terminate() throws Exception {
		// Nothing to release; the engine instance is kept.
	}

	/**
	 * Evaluate template with map.
	 *
	 * @param inputMap the input map used as attributes for velocity templates
	 * @param logTag the log tag - to be used for reporting syntactical errors inside velocity template
	 * @param template the template 
	 * @return the string output returned after merging a velocity template with a set of attributes
	 * @throws Exception the exception
	 */
	public static String evaluateTemplateWithMap(Map<String, Object> inputMap, String logTag, String template) throws Exception
	{
		// Calls made before init fail here with a GCBaseException instead of rendering.
		if(ve == null) {
			throw new GCBaseException("Velocity Engine is not initialized!");
		}
		if(template == null) {
			throw new IllegalArgumentException("No template specified!");
		}
		// A null or empty map is replaced by an empty one, so a template without variables still
		// renders; the reader overload rejects this case instead.
		if(inputMap == null || inputMap.size() == 0) {
			// Just initialize some empty map
			inputMap = new HashMap<String, Object>();
		}
		
		StringWriter writer = new StringWriter();
		// A new context is built on every call, so variables from one evaluation never carry into
		// another.
		VelocityContext context = new VelocityContext();		
		for(String key: inputMap.keySet())
		{
			Object v = inputMap.get(key);
			context.put(key, v);
		}				

		// The log tag only names the template in error reports; it does not affect the output.
		ve.evaluate(context, writer, logTag, template);
		
		return writer.toString();
	}

	/**
	 * Evaluate template with map.
	 *
	 * @param inputMap the input map used as attributes for velocity templates
	 * @param logTag the log tag - to be used for reporting syntactical errors inside velocity template
	 * @param reader the reader for template 
	 * @return the string output returned after merging a velocity template with a set of attributes
	 * @throws Exception the exception
	 */
	public static String evaluateTemplateWithMap(Map<String, Object> inputMap, String logTag, Reader reader) throws Exception
	{
		if(ve == null) {
			throw new GCBaseException("Velocity Engine is not initialized!");
		}
		if(reader == null) {
			throw new IllegalArgumentException("No reader specified!");
		}
		// Unlike the string overload, a null or empty input map is an error here and raises
		// IllegalArgumentException.
		if(inputMap == null || inputMap.size() == 0) {
			throw new IllegalArgumentException("No input map specified!");
		}
		
		StringWriter writer = new StringWriter();
		VelocityContext context = new VelocityContext();		
		for(String key: inputMap.keySet())
		{
			Object v = inputMap.get(key);
			context.put(key, v);
		}				

		ve.evaluate(context, writer, logTag, reader);
		
		return writer.toString();
	}
	
}
