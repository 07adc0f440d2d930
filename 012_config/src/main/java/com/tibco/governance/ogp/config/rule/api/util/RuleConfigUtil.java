/*
 * Static entry points that set up GovControlCache in studio mode on first use, then delegate to
 * RuleConfigUtilImpl. They either list the shared resource names a StandaloneRule refers to, or
 * compile the rule into a runtime policy set string for one URI. Each public method calls init
 * itself while the shared initDone flag is false, so callers need no setup step.
 */
package com.tibco.governance.ogp.config.rule.api.util;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.StandaloneRule;
import com.tibco.governance.common.govcontrol.exportimport.util.per.GovControlCache;
import com.tibco.governance.ogp.config.rule.api.desc.RuleCompileResultDesc;

import java.util.Collection;

public class RuleConfigUtil
{
	/**
	 * Set only after GovControlCache.init returns, so a failing init leaves it false and the next
	 * call tries again.
	 */
	private static boolean initDone=false;
	
	private static final String DISTRIBUTOR_ID_BW6STUDIO = "BW6BusinessStudio";
	public static final String ID_PREFIX_SEPARATOR = "__";

	public static void init()
		throws GovernanceConfigException
	{
		if (!initDone)
		{
			try
			{
			GovControlCache.init(GovControlCache.CACHE_MODE_STUDIO, null,
					"resources/templates/actions/bw6Actionlist.txt",
					"resources/templates/rules/bw6Templatelist.txt");
			
			initDone=true;
			
			GovControlCache.clearCache();
			}
			catch(Exception exception)
			{
				throw new GovernanceConfigException(exception.getMessage(), exception.getCause());
			}
		}
	}
	
	public static Collection<String> getReferencedSharedResourceNames(StandaloneRule inputRule, 
			SubstitutionVariableResolver subVarResolver)
		throws GovernanceConfigException
	{
		try
		{
			if (!initDone)
				init();
			
			return RuleConfigUtilImpl.getReferencedSharedResourceNames(inputRule, subVarResolver);
		}
		catch (Exception exception)
		{
			// Keeps the original message but makes the cause the underlying exception when there
			// is one. For example, a RuntimeException wrapping an IOException becomes a
			// GovernanceConfigException whose cause is the IOException, while an exception with no
			// cause becomes the cause itself.
			throw new GovernanceConfigException(exception.getMessage(),
					exception.getCause() == null ? exception : exception.getCause());
		}
	}
	
	public static String generateRuntimePolicySet(StandaloneRule inputRule, 
			String uri, String idPrefix, SubstitutionVariableResolver subVarResolver)
		throws GovernanceConfigException
	{
		try
		{
			if (!initDone)
				init();
			
			RuleCompileResultDesc[] result = RuleConfigUtilImpl.compileStandaloneRule(inputRule, 
					new String[]{uri}, idPrefix, DISTRIBUTOR_ID_BW6STUDIO, subVarResolver);
			
			// One URI goes in, so only the first result is read; a null or empty result array
			// gives null.
			return result != null && result.length > 0 ? result[0].getRuleExportBlob() : null;
		}
		catch (Exception exception)
		{
			throw new GovernanceConfigException(exception.getMessage(),
					exception.getCause() == null ? exception : exception.getCause());
		}
	}
	
	public static String generateRuntimePolicySet(StandaloneRule inputRule, String uri, 
			SubstitutionVariableResolver subVarResolver)
		throws GovernanceConfigException
	{
		try
		{
			if (!initDone)
				init();
			
			// Same as the overload above with a null idPrefix.
			RuleCompileResultDesc[] result = RuleConfigUtilImpl.compileStandaloneRule(inputRule, 
					new String[]{uri}, null,  DISTRIBUTOR_ID_BW6STUDIO, subVarResolver);
			
			return result != null && result.length > 0 ? result[0].getRuleExportBlob() : null;
		}
		catch (Exception exception)
		{
			throw new GovernanceConfigException(exception.getMessage(),
					exception.getCause() == null ? exception : exception.getCause());
		}
	}
}
