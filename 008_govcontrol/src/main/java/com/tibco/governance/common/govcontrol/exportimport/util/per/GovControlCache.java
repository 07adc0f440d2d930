/*
 * Keeps process-wide in-memory caches of governance rule action templates and rule templates,
 * keyed by qualified name plus version. Alongside them it holds a per-rule applicability summary
 * and the file or classpath path each template was last loaded from. init fills the caches: in
 * admin mode it creates the working-directory folders, copies the classpath-listed factory
 * templates into them, loads each regular file in the custom folders and writes the factory action
 * schemas; other modes only parse the listed factory templates. The public load methods write
 * submitted content to disk through version-aware create-or-replace helpers before parsing and
 * caching it. Lookups that miss reparse from the recorded path without caching the result.
 */
package com.tibco.governance.common.govcontrol.exportimport.util.per;

import com.tibco.governance.common.govcontrol.base.model.govcontrol.ActionExecution;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.ActionsOnlyECA;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovernanceRuleAction;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.GovernanceRuleActionTemplate;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleAction;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.RuleTemplate;
import com.tibco.governance.common.govcontrol.base.model.govcontrol.TargetObjectGroupSelector;
import com.tibco.governance.common.govcontrol.exportimport.util.GCBaseException;
import com.tibco.governance.common.govcontrol.exportimport.util.GCBaseMessageBundle;
import com.tibco.governance.common.govcontrol.exportimport.util.TemplateId;
import com.tibco.governance.common.govcontrol.util.GovControlLogger;
import com.tibco.neo.localized.LocalizedMessage;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EList;

/**
 * All state is static; the private constructor and instance() supply the one object that init uses
 * to call the instance-level loaders.
 */
public class GovControlCache {

	// Constants
	public static final int CACHE_MODE_ADMIN = 0;
	/**
	 * Cache modes passed to init. Only the admin value is tested there, so studio, runtime or any
	 * other number takes the classpath-only path, with no folder creation, no custom templates and
	 * no action schemas.
	 */
	public static final int CACHE_MODE_STUDIO = 1;
	public static final int CACHE_MODE_RUNTIME = 2;

	/**
	 * Classpath list resources holding one template resource path per line; init(workingDir)
	 * passes these two, and each listed path is read with loadContent.
	 */
	public static final String RESOURCES_RULE_ACTION_LIST_FILE = "resources/templates/actions/actionlist.txt";
	public static final String RESOURCES_RULE_TEMPLATES_LIST_FILE = "resources/templates/rules/templatelist.txt";
	/**
	 * Listed the same way for action schemas; each line loses its first path segment before the
	 * file is written under the factory schema folder.
	 */
	final static String RESOURCES_ACTION_SCHEMA_LIST_FILE = "resources/actionschemalist.txt";
	/**
	 * Maximum number of dot-separated version parts accepted by verifyVersionFormat; shorter
	 * versions are padded with zero parts up to this count.
	 */
	final static int TEMPLATE_VERSION_LENGTH = 4;

	/**
	 * Held only for callers through the getter and setter; nothing in this class reads it.
	 */
	private static String adminServerBaseURL = null;

	public static String getAdminServerBaseURL() {
		return adminServerBaseURL;
	}

	public static void setAdminServerBaseURL(String serverBaseURL) {
		GovControlCache.adminServerBaseURL = serverBaseURL;
	}

	/**
	 * Public mutable map from template id (qualified name plus version) to parsed action template.
	 * clearCache swaps in a new map object, so any code holding the old reference no longer sees
	 * later loads.
	 */
	public static ConcurrentHashMap<TemplateId, GovernanceRuleActionTemplate> governanceRuleActionTemplateMap = new ConcurrentHashMap<TemplateId, GovernanceRuleActionTemplate>();

	// Cached Rule Templates, keyed by template id
	private static ConcurrentHashMap<TemplateId, RuleTemplate> ruleTemplateMap = new ConcurrentHashMap<TemplateId, RuleTemplate>();
	/**
	 * Applicability summary per rule template qualified name, computed at load when
	 * calculateApplicability is true. Because the key has no version, loading another version of
	 * the same name overwrites the earlier summary.
	 */
	private static ConcurrentHashMap<QName, ApplicabilityInfo> applicabilityInfoMap = new ConcurrentHashMap<QName, ApplicabilityInfo>();
	/**
	 * Last path each rule template was loaded from, keyed by qualified name only; getRuleTemplate
	 * reparses from it, reading the file when the path is absolute and the classpath otherwise.
	 */
	private static ConcurrentHashMap<QName, String> ruleFileTemplateIdMap = new ConcurrentHashMap<QName, String>();
	/**
	 * Same role as the rule path map but for action templates, used by
	 * getGovernanceRuleActionTemplate.
	 */
	private static ConcurrentHashMap<QName, String> actionFileTemplateIdMap = new ConcurrentHashMap<QName, String>();

	/**
	 * Host, section and enforcement-point names that gatherApplicabilityInfo matches to set the
	 * proxy and endpoint flags; these fields are public and not final, so reassigning one changes
	 * what later loads detect.
	 */
	public static QName CF_Host = new QName("http://tns.tibco.com/governance/policy/host", "cf");
	public static String LIFECYCLE_Section = "lifecycle";
	public static String CF_ENDPOINT_PROXY_PEP = "endpointProxy";
	public static String CF_IMPL_PROXY_PEP = "implementationProxy";
	public static String CF_ENDPOINT_PEP = "endpoint";
	public static String CF_COMPONENT_PEP = "component";
	/**
	 * Local parts of object types that set the service-instance and reference-instance selector
	 * flags in gatherApplicabilityInfo.
	 */
	public static String SERVICE_INSTANCE_GO_TYPE = "ServiceInstance";
	public static String REFERENCE_INSTANCE_GO_TYPE = "ReferenceInstance";
	/**
	 * Namespace given to the exec reference template name built for rule templates whose local
	 * name is in the list below.
	 */
	private static String ptpNamespace = "http://xsd.tns.tibco.com/governance/policy/template/2009";
	/**
	 * Thirteen rule template local names; a rule template with one of these local names gets an
	 * exec reference template of the same local name in ptpNamespace.
	 */
	private static List<String> embededPoliciesInAmx31And32 = Arrays.asList("AtLeastOnce", "AtMostOnce", "ImmediateOneWay",
			"JMSTransactedOneWay", "ManagedTransaction", "PersistMessageExchange",
			"RMAssertion", "SecureVirtualization", "ThreadingPolicy",
			"TransactedOneWay", "Virtualize", "WsAddressingForReference",
			"WsAddressingForService");

	/**
	 * Working-directory folders; all stay null until initActionRuleTemplateDirectories runs, which
	 * init calls only in admin mode. While the factory folders are null, factory templates are
	 * cached straight from their classpath paths instead of being copied to disk.
	 */
	private static File factoryActionTemplateDir = null;
	private static File customActionTemplateDir = null;
	private static File customActionTemplateArchiveDir = null;
	private static File factoryRuleTemplateDir = null;
	private static File customRuleTemplateDir = null;
	private static File customRuleTemplateArchiveDir = null;
	private static File factoryActionSchemaDir = null;
	private static File customActionSchemaDir = null;

	/**
	 * Appended to the normalized working directory; for example working directory C:/work gives
	 * C:/work/governance/templates/actions/factory.
	 */
	private static String factoryActionTemplateRelativeDirPath = "/governance/templates/actions/factory";
	private static String customActionTemplateRelativeDirPath = "/governance/templates/actions/custom";
	private static String customActionTemplateArchiveRelativeDirPath = "/governance/templates/actions/custom/archive";
	private static String factoryRuleTemplateRelativeDirPath = "/governance/templates/rules/factory";
	private static String customRuleTemplateRelativeDirPath = "/governance/templates/rules/custom";
	private static String customRuleTemplateArchiveRelativeDirPath = "/governance/templates/rules/custom/archive";
	private static String factoryActionSchemaRelativeDirPath = "/governance/actionschema/factory";
	private static String customActionSchemaRelativeDirPath = "/governance/actionschema/custom";

	private static GovControlCache govControlCache;

	private static final GovControlLogger _logger = new GovControlLogger(GovControlCache.class);

	/**
	 * Creates the single instance on the first call and returns the same object afterwards; init
	 * calls this before invoking the instance loaders.
	 */
	public static GovControlCache instance() {
		if (govControlCache == null) {
			govControlCache = new GovControlCache();
		}
		return govControlCache;
	}

	private GovControlCache() {

	}

	/**
	 * Copies one factory action template into the factory folder under its last path segment, then
	 * parses and caches it; for example resource path templates/actions/x.xml becomes x.xml inside
	 * the factory folder. Writing uses forceReplace, so a file of equal version is overwritten,
	 * while a higher version already on disk is kept and its text is parsed instead. Without a
	 * factory folder the template is cached under its classpath path, which the lookup fallback
	 * later reads through loadContent.
	 */
	public static synchronized void loadFactoryActionTemplate(String governanceRuleActionTemplatePath, String content)
			throws GCBaseException {
		if (GovControlCache.factoryActionTemplateDir != null) {
			String governanceRuleActionTemplateFileName = null;
			String[] pathSegments = governanceRuleActionTemplatePath.split("/");
			// String.split never returns null and yields no segments only for a path made solely
			// of slashes; such a path is traced and skipped without raising an error.
			if (pathSegments == null || pathSegments.length <= 0) {
				if (_logger.isTraceEnabled()) {
					_logger.trace("Invalid file path: '" + governanceRuleActionTemplatePath + "'");
				}
				return;
			}
			governanceRuleActionTemplateFileName = pathSegments[pathSegments.length - 1];
			File factoryActionTemplateFile = new File(GovControlCache.factoryActionTemplateDir,
					governanceRuleActionTemplateFileName);
			String path = factoryActionTemplateFile.getAbsolutePath();
			// The helper may return the disk text instead of the argument when the disk copy has
			// the higher version, so the parsed template matches what is on disk.
			content = createOrReplaceResourceFile(path, content, true);

			GovControlCache.loadActionTemplateToCache(path, content, true);
		} else {
			GovControlCache.loadActionTemplateToCache(governanceRuleActionTemplatePath, content, true);
		}

	}

	/**
	 * Rule counterpart of loadFactoryActionTemplate with the same folder copy, version handling
	 * and classpath fallback; loading also recomputes the applicability summary for the template's
	 * qualified name.
	 */
	public static synchronized void loadFactoryRuleTemplate(String ruleTemplatePath, String content)
			throws GCBaseException {
		if (GovControlCache.factoryRuleTemplateDir != null) {
			String ruleTemplateFileName = null;

			String[] pathSegments = ruleTemplatePath.split("/");
			if (pathSegments == null || pathSegments.length <= 0) {
				if (_logger.isTraceEnabled()) {
					_logger.trace("Invalid file path: '" + ruleTemplatePath + "'");
				}
				return;
			}
			ruleTemplateFileName = pathSegments[pathSegments.length - 1];

			File factoryRuleTemplateFile = new File(GovControlCache.factoryRuleTemplateDir, ruleTemplateFileName);
			String path = factoryRuleTemplateFile.getAbsolutePath();
			content = createOrReplaceResourceFile(path, content, true);

			GovControlCache.loadRuleTemplateToCache(path, content, true, true);
		} else {
			GovControlCache.loadRuleTemplateToCache(ruleTemplatePath, content, true, true);
		}
	}

	/**
	 * Normalizes the supplied relative name, resolves it inside the custom action folder and
	 * rejects any result that canonicalizes outside that folder before writing. forceReplace is
	 * false, so resubmitting an equal version with different text throws, a higher version
	 * overwrites the file, and a lower one leaves the file and caches its disk text.
	 */
	public static synchronized void loadCustomActionTemplate(String filename, String content) throws GCBaseException {
		filename = convertBackSlash(filename);

		File customActionTemplateFile = new File(GovControlCache.customActionTemplateDir, filename);
		checkWithinDir(GovControlCache.customActionTemplateDir, customActionTemplateFile);
		content = createOrReplaceResourceFile(customActionTemplateFile.getAbsolutePath(), content, false);

		GovControlCache.loadActionTemplateToCache(customActionTemplateFile.getAbsolutePath(), content, true);
	}

	/**
	 * Rule counterpart of loadCustomActionTemplate, with the same containment check and version
	 * rules, and it also recomputes the applicability summary. If the folder is still null, the
	 * name resolves against the current directory, which isWithinDir then uses as the base.
	 */
	public static synchronized void loadCustomRuleTemplate(String filename, String content) throws GCBaseException {
		filename = convertBackSlash(filename);
		File customRuleTemplateFile = new File(GovControlCache.customRuleTemplateDir, filename);
		checkWithinDir(GovControlCache.customRuleTemplateDir, customRuleTemplateFile);
		content = createOrReplaceResourceFile(customRuleTemplateFile.getAbsolutePath(), content, false);
		GovControlCache.loadRuleTemplateToCache(customRuleTemplateFile.getAbsolutePath(), content, true, true);
	}

	/**
	 * Writes a factory action schema under the factory schema folder without parsing or caching
	 * it; forceReplace lets new text overwrite an existing file.
	 */
	public static synchronized void loadFactoryActionSchemaFile(String filename, String content) throws GCBaseException {
		filename = convertBackSlash(filename);
		File factoryActionSchemaFile = new File(GovControlCache.factoryActionSchemaDir, filename);
		checkWithinDir(GovControlCache.factoryActionSchemaDir, factoryActionSchemaFile);
		createOrReplaceResourceSchemaFile(factoryActionSchemaFile.getAbsolutePath(), content, true);
	}

	/**
	 * Writes a custom action schema; an existing file with different text makes the helper throw
	 * rather than overwrite it.
	 */
	public static synchronized void loadCustomActionSchemaFile(String filename, String content) throws GCBaseException {
		filename = convertBackSlash(filename);
		File customActionSchemaFile = new File(GovControlCache.customActionSchemaDir, filename);
		checkWithinDir(GovControlCache.customActionSchemaDir, customActionSchemaFile);
		createOrReplaceResourceSchemaFile(customActionSchemaFile.getAbsolutePath(), content, false);
	}

	/**
	 * Deletes a custom action schema after the same containment check; an outside path is logged
	 * and ignored instead of thrown, and a missing file is ignored silently.
	 */
	public static synchronized void removeCustomActionSchemaFile(String filename) {
		filename = convertBackSlash(filename);
		File customRuleTemplateFile = new File(GovControlCache.customActionSchemaDir, filename);
		if (!isWithinDir(GovControlCache.customActionSchemaDir, customRuleTemplateFile)) {
			_logger.error("Invalid file path: '" + filename + "'");
			return;
		}
		removeFile(customRuleTemplateFile.getAbsolutePath());
	}

	/**
	 * Canonicalizes both paths, which resolves dot-dot segments, then walks up from the file's
	 * parent looking for the base folder. For example custom/../x.xsd canonicalizes to a sibling
	 * of custom and is rejected. The folder itself does not count as inside, a null folder means
	 * the current directory, and a canonicalization failure is logged and treated as outside.
	 */
	private static boolean isWithinDir(File dir, File file) {
		try {
			File base = (dir != null ? dir : new File("")).getCanonicalFile();
			for (File f = file.getCanonicalFile().getParentFile(); f != null; f = f.getParentFile()) {
				if (f.equals(base)) {
					return true;
				}
			}
		} catch (IOException e) {
			_logger.error(e.getMessage(), e);
		}
		return false;
	}

	/**
	 * Throwing form of isWithinDir, used by the load methods so a bad path aborts before any file
	 * is created.
	 */
	private static void checkWithinDir(File dir, File file) throws GCBaseException {
		if (!isWithinDir(dir, file)) {
			String msg = "Invalid file path: '" + file.getPath() + "'";
			_logger.error(msg);
			throw new GCBaseException(msg);
		}
	}

	/**
	 * Deletes only when the file exists; the boolean result of delete is discarded.
	 */
	private static void removeFile(String fullpath) {
		File file = new File(fullpath);
		if (file.exists()) {
			file.delete();
		}
	}

	/**
	 * Creates the file together with any missing parent folders and writes the text. For an
	 * existing file, identical text leaves it untouched, different text is rewritten only with
	 * forceReplace and throws otherwise. Unlike the template helper, no version comparison is
	 * made.
	 */
	private static void createOrReplaceResourceSchemaFile(String fullpath, String content, boolean forceReplace)
			throws GCBaseException {
		File templateFile = new File(fullpath);

		if (!templateFile.exists()) {
			try {
				File parentDir = new File(templateFile.getParent());
				if (!parentDir.exists()) {
					parentDir.mkdirs();
				}

				templateFile.createNewFile();
			} catch (IOException e) {
				LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_CREATE_NEW_FILE, new Object[] {
						templateFile.getAbsolutePath(), e.getMessage() });
				_logger.error(msg.getLocalizedMessage(), e);
				throw new GCBaseException(msg.getLocalizedMessage(), e);
			}

			try {
				str2file(templateFile.getAbsolutePath(), content);
			} catch (IOException e) {
				LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_STRING_TO_FILE, new Object[] {
						templateFile.getAbsolutePath(), e.getMessage() });
				_logger.error(msg.getLocalizedMessage(), e);
				throw new GCBaseException(msg.getLocalizedMessage(), e);
			}
		} else {
			String origContent = "";
			try {
				origContent = file2str(templateFile.getAbsolutePath());
			} catch (IOException e) {
				LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_FILE_TO_STRING, new Object[] {
						templateFile.getAbsolutePath(), e.getMessage() });
				_logger.error(msg.getLocalizedMessage(), e);
				throw new GCBaseException(msg.getLocalizedMessage(), e);
			}

			if (!origContent.equals(content)) {
				if (!forceReplace) {
					LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_FILE_EXIST, new Object[] {
							fullpath });
					_logger.error(msg.getLocalizedMessage());
					throw new GCBaseException(msg.getLocalizedMessage());
				}

				try {
					str2file(templateFile.getAbsolutePath(), content);
				} catch (IOException e) {
					LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_STRING_TO_FILE, new Object[] {
							templateFile.getAbsolutePath(), e.getMessage() });
					_logger.error(msg.getLocalizedMessage(), e);
					throw new GCBaseException(msg.getLocalizedMessage(), e);
				}
			}
		}
	}

	/**
	 * Returns the text the caller should parse. A new file receives the submitted text. For an
	 * existing file the version inside each text decides: a higher submitted version overwrites
	 * and is returned, a higher disk version keeps the file and returns its text, and equal
	 * versions with different text throw unless forceReplace is set. Example: submitted 1.1
	 * against disk 1.0.3 gives a positive difference, so the file is rewritten.
	 */
	private static String createOrReplaceResourceFile(String fullpath, String content, boolean forceReplace)
			throws GCBaseException {
		String retContent = content;
		File templateFile = new File(fullpath);

		if (!templateFile.exists()) {
			try {
				File parentDir = new File(templateFile.getParent());
				if (!parentDir.exists()) {
					parentDir.mkdirs();
				}

				templateFile.createNewFile();
			} catch (IOException e) {
				LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_CREATE_NEW_FILE, new Object[] {
						templateFile.getAbsolutePath(), e.getMessage() });
				_logger.error(msg.getLocalizedMessage(), e);
				throw new GCBaseException(msg.getLocalizedMessage(), e);
			}

			try {
				str2file(templateFile.getAbsolutePath(), content);
			} catch (IOException e) {
				LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_STRING_TO_FILE, new Object[] {
						templateFile.getAbsolutePath(), e.getMessage() });
				_logger.error(msg.getLocalizedMessage(), e);
				throw new GCBaseException(msg.getLocalizedMessage(), e);
			}
		} else {
			// versionCompare runs both versions through verifyVersionFormat, so an unparsable
			// version in either the submitted or the stored text raises GCBaseException before
			// anything is written.
			String pluginTemplateVer = getTemplateVersion(content);

			String origContent = "";
			try {
				origContent = file2str(templateFile.getAbsolutePath());
			} catch (IOException e) {
				LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_FILE_TO_STRING, new Object[] {
						templateFile.getAbsolutePath(), e.getMessage() });
				_logger.error(msg.getLocalizedMessage(), e);
				throw new GCBaseException(msg.getLocalizedMessage(), e);
			}

			String fileTemplateVer = getTemplateVersion(origContent);
			long verDiff = versionCompare(pluginTemplateVer, fileTemplateVer);

			if (verDiff > 0) {
				try {
					str2file(templateFile.getAbsolutePath(), content);
				} catch (IOException e) {
					LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_STRING_TO_FILE, new Object[] {
							templateFile.getAbsolutePath(), e.getMessage() });
					_logger.error(msg.getLocalizedMessage(), e);
					throw new GCBaseException(msg.getLocalizedMessage(), e);
				}
			} else if (verDiff < 0) {
				retContent = origContent;
			} else if (verDiff == 0) {
				if (!origContent.equals(content)) {
					if (!forceReplace) {
						LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_FILE_EXIST, new Object[] {
								fullpath });
						_logger.error(msg.getLocalizedMessage());
						throw new GCBaseException(msg.getLocalizedMessage());
					}

					try {
						str2file(templateFile.getAbsolutePath(), content);
					} catch (IOException e) {
						LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_STRING_TO_FILE,
								new Object[] { templateFile.getAbsolutePath(), e.getMessage() });
						_logger.error(msg.getLocalizedMessage(), e);
						throw new GCBaseException(msg.getLocalizedMessage(), e);
					}
				}
			}
		}

		return retContent;
	}

	/*
	 * A template version has up to four dot-separated parts, each below 2^15
	 * and packed into 15 bits of a long.
	 * 
	 * returns positive value if ver1 > ver2 negative value if ver1 < ver2 zero
	 * if ver1 = ver2
	 */
	private static long versionCompare(String ver1, String ver2) throws GCBaseException {
		// Each part is below 2^15 and the highest part is shifted by 45 bits, so packed values
		// stay below 2^60 and this subtraction cannot overflow.
		long ver1Val = verifyVersionFormat(ver1);
		long ver2Val = verifyVersionFormat(ver2);

		return ver1Val - ver2Val;
	}

	private static long verifyVersionFormat(String version) throws GCBaseException {
		long verVal = 0;
		String[] versionParts = version.split("\\.");
		int len = versionParts.length;

		if (len > TEMPLATE_VERSION_LENGTH) {
			LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_INVALID_VERSION_FORMAT,
					new Object[] { version });
			_logger.error(msg.getLocalizedMessage());
			throw new GCBaseException(msg.getLocalizedMessage());
		}

		String[] versionStrings = new String[TEMPLATE_VERSION_LENGTH];
		for (int i = 0; i < len; i++) {
			versionStrings[i] = versionParts[i];
		}
		for (int i = len; i < TEMPLATE_VERSION_LENGTH; i++) {
			versionStrings[i] = "0";
		}

		Long[] versionValues = new Long[TEMPLATE_VERSION_LENGTH];
		for (int i = 0; i < versionStrings.length; i++) {
			try {
				int elemVal = Integer.parseInt(versionStrings[i]);
				if (elemVal < 0 || elemVal >= Math.pow(2, 15)) {
					LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_INVALID_VERSION_FORMAT,
							new Object[] { version });
					_logger.error(msg.getLocalizedMessage());
					throw new GCBaseException(msg.getLocalizedMessage());
				}
				versionValues[i] = (long) elemVal;
			} catch (NumberFormatException e) {
				// Only the last of the four positions may be non-numeric; the same failure in any
				// earlier position rejects the whole version.
				if (i != TEMPLATE_VERSION_LENGTH - 1) {
					LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_INVALID_VERSION_FORMAT,
							new Object[] { version });
					_logger.error(msg.getLocalizedMessage());
					throw new GCBaseException(msg.getLocalizedMessage());
				}
				versionValues[i] = (long) 0;
			}
		}

		verVal = (versionValues[0] << 45) + (versionValues[1] << 30) + (versionValues[2] << 15) + (versionValues[3]);

		return verVal;
	}

	/**
	 * Parses the XML text, checks its version and, when shouldCache is set, stores it by qualified
	 * name and version and records fullpath as that name's source. A bad version throws before any
	 * map is touched. With shouldCache false it only parses, which lets the lookup fallback avoid
	 * changing the cache. A null parse result is returned as is.
	 */
	private static GovernanceRuleActionTemplate loadActionTemplateToCache(String fullpath, String content,
			boolean shouldCache) throws GCBaseException {
		GovernanceRuleActionTemplate grat = (new XMLImport()).importGovernanceRuleActionTemplateXML(content, false,
				true);
		if (grat != null) {
			verifyVersionFormat(grat.getVersion());

			TemplateId templateId = new TemplateId(grat.getQName(), grat.getVersion());

			if (shouldCache) {
				governanceRuleActionTemplateMap.put(templateId, grat);
				actionFileTemplateIdMap.put(grat.getQName(), fullpath);

				if (_logger.isInfoEnabled()) {
					LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.INFO_LOAD_GOVERNANCERULEACTIONTEMPLATE,
							new Object[] { grat.getName(), grat.getVersion() });
					_logger.info(msg.getLocalizedMessage());
				}
			}
		}

		return grat;
	}

	/**
	 * Rule counterpart of loadActionTemplateToCache. The applicability summary is stored even when
	 * shouldCache is false if calculateApplicability is set; the lookup fallback passes false for
	 * both, leaving every map unchanged.
	 */
	private static RuleTemplate loadRuleTemplateToCache(String fullpath, String content, boolean shouldCache, boolean calculateApplicability)
			throws GCBaseException {
		RuleTemplate ruleTemp = (new XMLImport()).importRuleTemplateXML(content, false, true, false);
		if (ruleTemp != null) {
			verifyVersionFormat(ruleTemp.getVersion());
			TemplateId templateId = new TemplateId(ruleTemp.getQName(), ruleTemp.getVersion());
			if (calculateApplicability)
				applicabilityInfoMap.put(ruleTemp.getQName(), gatherApplicabilityInfo(ruleTemp));

			if (shouldCache) {
				ruleTemplateMap.put(templateId, ruleTemp);
				ruleFileTemplateIdMap.put(ruleTemp.getQName(), fullpath);

				if (_logger.isTraceEnabled()) {
					LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.INFO_LOAD_RULETEMPLATE,
							new Object[] { ruleTemp.getName(), ruleTemp.getVersion() });
					_logger.info(msg.getLocalizedMessage());
				}
			}
		}

		return ruleTemp;
	}

	/**
	 * Reads each list resource line by line, fetches the named resource from the classpath and
	 * passes it to the factory loader. A GCBaseException from one template is logged as a warning
	 * and the loop continues, but a listed resource that cannot be found, or any other failure,
	 * aborts the list and is rethrown naming the path reached. Action templates load before rule
	 * templates.
	 */
	private void loadFactoryTemplates(String actionTemplateListFile, String ruleTemplateListFile)
			throws GCBaseException {
		ClassLoader classloader = this.getClass().getClassLoader();

		InputStream in = null;
		BufferedReader bufferedReader = null;

		// Load Governance Rule Action Templates from resources
		String governanceRuleActionTemplatePath = "";
		try {
			in = classloader.getResourceAsStream(actionTemplateListFile);
			bufferedReader = new BufferedReader(new InputStreamReader(in));
			while ((governanceRuleActionTemplatePath = bufferedReader.readLine()) != null) {
				String actionTemplateContent = loadContent(governanceRuleActionTemplatePath);
				try {
					loadFactoryActionTemplate(governanceRuleActionTemplatePath, actionTemplateContent);
				} catch (GCBaseException gcbe) {
					LocalizedMessage msg = new LocalizedMessage(
							GCBaseMessageBundle.WARN_FAIL_TO_LOAD_GOVERNANCERULEACTION_TEMPLATE,
							new Object[] { governanceRuleActionTemplatePath, gcbe.getLocalizedMessage() });
					_logger.warn(msg.getLocalizedMessage());
				}
			}
		} catch (Exception e) {
			LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_LOAD_GOVERNANCERULEACTIONTEMPLATE_EXCEPTION,
					new Object[] { governanceRuleActionTemplatePath, e.getMessage() });
			_logger.error(msg.getLocalizedMessage(), e);
			throw new GCBaseException(msg.getLocalizedMessage(), e);
		}

		// Load Rule Templates from resources
		String ruleTemplatePath = "";
		try {
			in = classloader.getResourceAsStream(ruleTemplateListFile);
			bufferedReader = new BufferedReader(new InputStreamReader(in));
			while ((ruleTemplatePath = bufferedReader.readLine()) != null) {
				String ruleTemplateContent = loadContent(ruleTemplatePath);
				try {
					loadFactoryRuleTemplate(ruleTemplatePath, ruleTemplateContent);
				} catch (GCBaseException gcbe) {
					LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.WARN_FAIL_TO_LOAD_RULE_TEMPLATE,
							new Object[] { ruleTemplatePath, gcbe.getLocalizedMessage() });
					_logger.warn(msg.getLocalizedMessage());
				}
			}
		} catch (Exception e) {
			LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_LOAD_RULETEMPLATE_EXCEPTION,
					new Object[] { ruleTemplatePath, e.getMessage() });
			_logger.error(msg.getLocalizedMessage(), e);
			throw new GCBaseException(msg.getLocalizedMessage(), e);
		}

	}

	/**
	 * Loads each regular file directly inside the custom action and rule folders, skipping
	 * subfolders such as archive; one file's failure is logged and the rest continue. In init this
	 * runs after the factory load, so a custom template with the same name and version replaces
	 * the factory entry and becomes the recorded source path for that name.
	 */
	private void loadCustomTemplates() throws GCBaseException {
		File[] templateFiles = (File[]) null;

		if (customActionTemplateDir != null && customActionTemplateDir.isDirectory()) {
			templateFiles = customActionTemplateDir.listFiles();

			for (File actionTemplateFile : templateFiles) {
				if (actionTemplateFile.isFile()) {
					try {
						loadActionTemplateToCache(actionTemplateFile.getAbsolutePath(),
								loadContentsFromCustomTemplate(actionTemplateFile), true);
					} catch (GCBaseException gcbe) {
						_logger.error(gcbe.getLocalizedMessage(), gcbe);
					}
				}
			}
		}

		if (customRuleTemplateDir != null && customRuleTemplateDir.isDirectory()) {
			templateFiles = customRuleTemplateDir.listFiles();

			for (File ruleTemplateFile : templateFiles) {
				if (ruleTemplateFile.isFile()) {
					try {
						loadRuleTemplateToCache(ruleTemplateFile.getAbsolutePath(),
								loadContentsFromCustomTemplate(ruleTemplateFile), true, true);
					} catch (GCBaseException gcbe) {
						_logger.error(gcbe.getLocalizedMessage(), gcbe);
					}
				}
			}
		}
	}

	/**
	 * Writes every listed factory action schema into the factory schema folder; a failure on one
	 * file is logged and the rest continue, while a missing list or resource aborts with
	 * GCBaseException. It relies on the schema folder set by initActionRuleTemplateDirectories.
	 */
	private void loadFactoryActionSchemas() throws GCBaseException {
		ClassLoader classloader = this.getClass().getClassLoader();

		InputStream in = null;
		BufferedReader bufferedReader = null;

		// Load Governance Action Schemas from resources
		String actionSchemaPath = "";
		try {
			in = classloader.getResourceAsStream(RESOURCES_ACTION_SCHEMA_LIST_FILE);
			bufferedReader = new BufferedReader(new InputStreamReader(in));
			while ((actionSchemaPath = bufferedReader.readLine()) != null) {
				String actionSchemaContent = loadContent(actionSchemaPath);
				// drop the first path segment
				int index = actionSchemaPath.indexOf("/");
				// Only lines whose first slash comes after position 0 are used; for example
				// schemas/a/b.xsd becomes /a/b.xsd, which new File resolves under the schema
				// folder as a/b.xsd. Lines with no slash or starting with one are skipped without
				// a message.
				if (index > 0) {
					String actionSchemaFileName = actionSchemaPath.substring(index);

					try {
						loadFactoryActionSchemaFile(actionSchemaFileName, actionSchemaContent);
					} catch (GCBaseException gcbe) {
						_logger.error(gcbe.getLocalizedMessage(), gcbe);
					}
				}
			}
		} catch (Exception e) {
			LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_LOAD_GOVERNANCEACTIONSCHEMA_EXCEPTION,
					new Object[] { actionSchemaPath, e.getMessage() });
			_logger.error(msg.getLocalizedMessage(), e);
			throw new GCBaseException(e.getMessage(), e);
		}
	}

	/**
	 * load a file's content from resource path
	 */
	public static String loadContent(String xmlFileAbsoluteResourcePath) throws Exception {
		// Paths are resolved by this class's class loader, so they are relative to the classpath
		// root; a missing resource is logged and thrown as GCBaseException.
		ClassLoader classloader = GovControlCache.class.getClassLoader();

		InputStream readFileStream = classloader.getResourceAsStream(xmlFileAbsoluteResourcePath);
		if (readFileStream == null) {
			LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_COULD_NOT_GET_RESOURCE_AS_STREAM,
					new Object[] { xmlFileAbsoluteResourcePath });
			_logger.error(msg.getLocalizedMessage());
			throw new GCBaseException(msg.getLocalizedMessage());
		}

		// Read until end of stream: available() need not be the whole resource.
		ByteArrayOutputStream outByteBuf = new ByteArrayOutputStream();
		byte[] buf = new byte[10 * 1024];
		int len;
		while ((len = readFileStream.read(buf)) >= 0) {
			outByteBuf.write(buf, 0, len);
		}
		readFileStream.close();

		// The collected bytes are decoded with the platform default charset.
		return outByteBuf.toString();
	}

	/**
	 * Wraps any read failure in GCBaseException carrying the file name, so loadCustomTemplates can
	 * log it and move on to the next file.
	 */
	private String loadContentsFromCustomTemplate(File inputFile) throws GCBaseException {
		try {
			return file2str(inputFile);
		} catch (Exception ex) {
			throw new GCBaseException(GCBaseMessageBundle.ERROR_COULD_NOT_GET_RESOURCE_AS_STREAM,
					new Object[] { inputFile.getName() }, ex);
		}
	}

	public static final String file2str(String filename) throws FileNotFoundException, IOException {
		return file2str(new File(filename));
	}

	/**
	 * Reads the whole file into memory until end of stream and decodes it with the platform
	 * default charset.
	 */
	public static final String file2str(File file) throws FileNotFoundException, IOException {
		FileInputStream in = new FileInputStream(file);

		ByteArrayOutputStream outByteBuf = new ByteArrayOutputStream();
		byte[] buf = new byte[10 * 1024];
		int len;

		while ((len = in.read(buf)) >= 0) {
			outByteBuf.write(buf, 0, len);
		}
		in.close();

		return outByteBuf.toString();
	}

	/**
	 * Creates or truncates the file and encodes with the platform default charset; PrintWriter
	 * suppresses write errors, so only opening the file can raise IOException here.
	 */
	public static final void str2file(String filename, String content) throws IOException {
		FileOutputStream outStream = new FileOutputStream(filename);

		PrintWriter out = new PrintWriter(outStream);
		out.print(content);
		out.close();
	}

	/**
	 * Returns the trimmed text after the first version start tag up to the next angle bracket; for
	 * example a version element holding " 1.2.0 " yields 1.2.0.
	 */
	public static final String getTemplateVersion(String content) {
		String templateVer = "";
		String filterStr = "<ogsei_base:version>";

		int versionIndex = content.indexOf(filterStr);
		String versionSubString = content.substring(versionIndex + filterStr.length());

		String[] elems = versionSubString.split("<");
		if (elems.length > 0) {
			templateVer = elems[0].trim();
		}

		return templateVer;
	}

	/**
	 * Initializes the cache in admin mode using the default template list
	 * files.
	 */
	public static void init(String workingDir) throws Exception {
		init(CACHE_MODE_ADMIN, workingDir, RESOURCES_RULE_ACTION_LIST_FILE, RESOURCES_RULE_TEMPLATES_LIST_FILE);

	}

	/**
	 * In admin mode the order matters: folders first so the factory loads copy to disk, then
	 * factory templates, then custom templates, which can replace factory entries, then action
	 * schemas, which need the schema folder. Other modes parse only the listed factory templates,
	 * although folders set by an earlier admin init remain in use by the factory loaders.
	 */
	public static void init(int cache_mode, String workingDir, String actionTemplateListFile,
			String ruleTemplateListFile) throws Exception {
		LocalizedMessage msg = null;
		if (_logger.isTraceEnabled()) {
			msg = new LocalizedMessage(GCBaseMessageBundle.INFO_INIT_GOV_CONTROL);
			_logger.info(msg.getLocalizedMessage());
		}

		govControlCache = GovControlCache.instance();

		// create cached template folders
		if (cache_mode == CACHE_MODE_ADMIN) {
			initActionRuleTemplateDirectories(workingDir);
			govControlCache.loadFactoryTemplates(actionTemplateListFile, ruleTemplateListFile);
			govControlCache.loadCustomTemplates();

			govControlCache.loadFactoryActionSchemas();
		} else {
			govControlCache.loadFactoryTemplates(actionTemplateListFile, ruleTemplateListFile);
		}

		if (_logger.isTraceEnabled()) {
			msg = new LocalizedMessage(GCBaseMessageBundle.INFO_INIT_GOV_CONTROL_COMPLETED);
			_logger.info(msg.getLocalizedMessage());
		}

	}

	/**
	 * Replaces the template and applicability maps with empty ones but keeps the two path maps and
	 * the folders, so a lookup of a known name can still reparse from its last path, without
	 * caching it.
	 */
	public static void clearCache() {
		governanceRuleActionTemplateMap = new ConcurrentHashMap<TemplateId, GovernanceRuleActionTemplate>();
		ruleTemplateMap = new ConcurrentHashMap<TemplateId, RuleTemplate>();
		applicabilityInfoMap = new ConcurrentHashMap<QName, ApplicabilityInfo>();
	}

	/**
	 * Trims, turns backslashes into forward slashes and removes one trailing slash; for example
	 * C:\work\ becomes C:/work.
	 */
	private static String convertBackSlash(String s) {
		String str = s.trim().replace("\\", "/");
		if (str.endsWith("/")) {
			str = str.substring(0, str.length() - 1);
		}

		return str;
	}

	/**
	 * Assigns the eight folder fields in turn, creating any that are missing. A path that exists
	 * but is not a folder throws, leaving fields assigned earlier in this call set and the rest at
	 * their previous values.
	 */
	public static void initActionRuleTemplateDirectories(String workingDir) throws GCBaseException {
		workingDir = convertBackSlash(workingDir);

		factoryActionTemplateDir = new File(workingDir + factoryActionTemplateRelativeDirPath);
		if (!factoryActionTemplateDir.exists()) {
			factoryActionTemplateDir.mkdirs();
		} else if (!factoryActionTemplateDir.isDirectory()) {
			LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_FILE_IS_NOT_A_DIRECTORY,
					new Object[] { factoryActionTemplateDir });
			_logger.error(msg.getLocalizedMessage());
			throw new GCBaseException(msg.getLocalizedMessage());
		}

		factoryRuleTemplateDir = new File(workingDir + factoryRuleTemplateRelativeDirPath);
		if (!factoryRuleTemplateDir.exists()) {
			factoryRuleTemplateDir.mkdirs();
		} else if (!factoryRuleTemplateDir.isDirectory()) {
			LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_FILE_IS_NOT_A_DIRECTORY,
					new Object[] { factoryRuleTemplateDir });
			_logger.error(msg.getLocalizedMessage());
			throw new GCBaseException(msg.getLocalizedMessage());
		}

		customActionTemplateDir = new File(workingDir + customActionTemplateRelativeDirPath);
		if (!customActionTemplateDir.exists()) {
			customActionTemplateDir.mkdirs();
		} else if (!customActionTemplateDir.isDirectory()) {
			LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_FILE_IS_NOT_A_DIRECTORY,
					new Object[] { customActionTemplateDir });
			_logger.error(msg.getLocalizedMessage());
			throw new GCBaseException(msg.getLocalizedMessage());
		}

		customActionTemplateArchiveDir = new File(workingDir + customActionTemplateArchiveRelativeDirPath);
		if (!customActionTemplateArchiveDir.exists()) {
			customActionTemplateArchiveDir.mkdirs();
		} else if (!customActionTemplateArchiveDir.isDirectory()) {
			LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_FILE_IS_NOT_A_DIRECTORY,
					new Object[] { customActionTemplateArchiveDir });
			_logger.error(msg.getLocalizedMessage());
			throw new GCBaseException(msg.getLocalizedMessage());
		}

		customRuleTemplateDir = new File(workingDir + customRuleTemplateRelativeDirPath);
		if (!customRuleTemplateDir.exists()) {
			customRuleTemplateDir.mkdirs();
		} else if (!customRuleTemplateDir.isDirectory()) {
			LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_FILE_IS_NOT_A_DIRECTORY,
					new Object[] { customRuleTemplateDir });
			_logger.error(msg.getLocalizedMessage());
			throw new GCBaseException(msg.getLocalizedMessage());
		}

		customRuleTemplateArchiveDir = new File(workingDir + customRuleTemplateArchiveRelativeDirPath);
		if (!customRuleTemplateArchiveDir.exists()) {
			customRuleTemplateArchiveDir.mkdirs();
		} else if (!customRuleTemplateArchiveDir.isDirectory()) {
			LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_FILE_IS_NOT_A_DIRECTORY,
					new Object[] { customRuleTemplateArchiveDir });
			_logger.error(msg.getLocalizedMessage());
			throw new GCBaseException(msg.getLocalizedMessage());
		}

		factoryActionSchemaDir = new File(workingDir + factoryActionSchemaRelativeDirPath);
		if (!factoryActionSchemaDir.exists()) {
			factoryActionSchemaDir.mkdirs();
		} else if (!factoryActionSchemaDir.isDirectory()) {
			LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_FILE_IS_NOT_A_DIRECTORY,
					new Object[] { factoryActionSchemaDir });
			_logger.error(msg.getLocalizedMessage());
			throw new GCBaseException(msg.getLocalizedMessage());
		}

		customActionSchemaDir = new File(workingDir + customActionSchemaRelativeDirPath);
		if (!customActionSchemaDir.exists()) {
			customActionSchemaDir.mkdirs();
		} else if (!customActionSchemaDir.isDirectory()) {
			LocalizedMessage msg = new LocalizedMessage(GCBaseMessageBundle.ERROR_FILE_IS_NOT_A_DIRECTORY,
					new Object[] { customActionSchemaDir });
			_logger.error(msg.getLocalizedMessage());
			throw new GCBaseException(msg.getLocalizedMessage());
		}

	}

	/**
	 * Returns cached directory for custom Action Schema XSDs.
	 */
	public static File getGovernanceCustomActionSchemaDir() {
		return customActionSchemaDir;
	}

	/**
	 * Returns cached directory for factory Action Schema XSDs.
	 */
	public static File getGovernanceFactoryActionSchemaDir() {
		return factoryActionSchemaDir;
	}

	/**
	 * With a version, an exact id lookup is made. With a null version, the first cached entry of
	 * that name is returned; iteration order of the map is unspecified, so with several cached
	 * versions any one of them may come back.
	 */
	public static GovernanceRuleActionTemplate getGovernanceRuleActionTemplate(QName qname, String version) {
		GovernanceRuleActionTemplate grat = null;

		if (qname != null) {
			TemplateId templateId = new TemplateId(qname, version);

			if (version == null) {
				for (Map.Entry<TemplateId, GovernanceRuleActionTemplate> entry : governanceRuleActionTemplateMap
						.entrySet()) {
					TemplateId id = entry.getKey();
					if (id.getQName().equals(templateId.getQName())) {
						grat = governanceRuleActionTemplateMap.get(id);
						break;
					}
				}
			} else {
				grat = governanceRuleActionTemplateMap.get(templateId);
			}
		}

		// On a miss, reparses from the last recorded path without caching. Any failure, including
		// a null name or a name with no recorded path, which ConcurrentHashMap and File reject
		// with exceptions, is swallowed and null is returned.
		if (grat == null) {
			try {
				String templatePath = actionFileTemplateIdMap.get(qname);
				String content = new File(templatePath).isAbsolute() ? file2str(templatePath) : loadContent(templatePath);
				grat = loadActionTemplateToCache(templatePath, content, false);
			} catch (Exception e) {
			}
		}

		return grat;
	}

	/**
	 * Stores the template without writing a file, recording a source path or checking its version;
	 * a null template or null name is ignored, and an equal id replaces the existing entry.
	 */
	public static void addRuleActionTemplate(GovernanceRuleActionTemplate ruleActionTemplate) {
		if (ruleActionTemplate == null) {
			return;
		}

		QName qname = ruleActionTemplate.getQName();
		String version = ruleActionTemplate.getVersion();

		if (qname != null) {
			TemplateId templateId = new TemplateId(qname, version);
			governanceRuleActionTemplateMap.put(templateId, ruleActionTemplate);
		}
	}

	public static GovernanceRuleActionTemplate getGovernanceRuleActionTemplate(QName qname) {
		return getGovernanceRuleActionTemplate(qname, null);
	}

	/**
	 * Same lookup rules as the action template method, including an arbitrary version on a null
	 * version and the non-caching fallback; the fallback also leaves the applicability map
	 * unchanged.
	 */
	public static RuleTemplate getRuleTemplate(QName qname, String version) {
		RuleTemplate ruleTemplate = null;

		if (qname != null) {
			TemplateId templateId = new TemplateId(qname, version);

			if (version == null) {
				for (Map.Entry<TemplateId, RuleTemplate> entry : ruleTemplateMap.entrySet()) {
					TemplateId id = entry.getKey();
					if (id.getQName().equals(templateId.getQName())) {
						ruleTemplate = ruleTemplateMap.get(id);
						break;
					}
				}
			} else {
				ruleTemplate = ruleTemplateMap.get(templateId);
			}
		}

		if (ruleTemplate == null) {
			try {
				String templatePath = ruleFileTemplateIdMap.get(qname);
				String content = new File(templatePath).isAbsolute() ? file2str(templatePath) : loadContent(templatePath);
				ruleTemplate = loadRuleTemplateToCache(templatePath, content, false, false);
			} catch (Exception e) {
			}
		}

		return ruleTemplate;
	}

	/**
	 * Stores a rule template without writing a file, recording a path or computing applicability;
	 * a null template or null name is ignored.
	 */
	public static void addRuleTemplate(RuleTemplate ruleTemplate) {
		if (ruleTemplate == null) {
			return;
		}

		QName qname = ruleTemplate.getQName();
		String version = ruleTemplate.getVersion();

		if (qname != null) {
			TemplateId templateId = new TemplateId(qname, version);
			ruleTemplateMap.put(templateId, ruleTemplate);
		}
	}

	public static RuleTemplate getRuleTemplate(QName qname) {
		return getRuleTemplate(qname, null);
	}

	/**
	 * Returns a fresh list of the cached templates of all versions, in the map's unspecified
	 * iteration order.
	 */
	public static List<RuleTemplate> getAllRuleTemplates() {
		List<RuleTemplate> ruleTemplates = new ArrayList<RuleTemplate>();

		for (Map.Entry<TemplateId, RuleTemplate> entry : ruleTemplateMap.entrySet()) {
			ruleTemplates.add(entry.getValue());
		}

		return ruleTemplates;
	}

	/**
	 * Returns templates in the same order as the ids; a null array gives null, and the first id
	 * not found by getRuleTemplate throws, naming its local part.
	 */
	public static RuleTemplate[] getRuleTemplates(TemplateId[] identifiers) throws GCBaseException {
		if (identifiers == null) {
			return null;
		}

		RuleTemplate[] ruleTemplates = new RuleTemplate[identifiers.length];
		int i = 0;
		for (TemplateId id : identifiers) {
			RuleTemplate ruleTemplate = GovControlCache.getRuleTemplate(id.getQName(), id.getVersion());
			if (ruleTemplate == null) {
				LocalizedMessage msg = new LocalizedMessage(
						GCBaseMessageBundle.ERROR_RULE_TEMPLATE_NOT_EXIST_IN_CACHE, new Object[] { id.getQName()
								.getLocalPart() });
				_logger.error(msg.getLocalizedMessage());
				throw new GCBaseException(msg.getLocalizedMessage());
			}

			ruleTemplates[i++] = ruleTemplate;
		}

		return ruleTemplates;
	}

	/**
	 * Returns the live map, not a copy; clearCache replaces it, so a held reference stops seeing
	 * later loads.
	 */
	public static ConcurrentHashMap<QName, ApplicabilityInfo> getApplicabilityInfoMap() {
		return applicabilityInfoMap;
	}

	public static ApplicabilityInfo getApplicabilityInfo(QName qname) {
		return (qname == null) ? null : applicabilityInfoMap.get(qname);
	}

	/**
	 * Builds the summary from the template's version, selector types, provided intents and the
	 * action executions of an actions-only condition block. If the template disallows bundled
	 * enforcement, no allowed types are recorded and both selector flags stay false.
	 */
	private static ApplicabilityInfo gatherApplicabilityInfo(RuleTemplate ruleTemp) {
		ApplicabilityInfo ai = new ApplicabilityInfo();
		ai.setTemplateVersion(ruleTemp.getVersion());

		// allowed TOG Selectors
		if (!ruleTemp.isBundledEnforcementDisallowed()) {
			EList<TargetObjectGroupSelector> togSelectors = ruleTemp.getTogSelectors();
			for (TargetObjectGroupSelector togs : togSelectors) {
				QName primeObjectType = togs.getPrimeObjectType();
				// A prime object type with a non-empty namespace is used; the leaf type is
				// consulted only when the prime type is absent or has an empty namespace.
				if (primeObjectType != null && !primeObjectType.getNamespaceURI().equals("")) {
					ai.getAllowedTypes().add(primeObjectType);

					if (SERVICE_INSTANCE_GO_TYPE.equals(primeObjectType.getLocalPart())) {
						ai.setHasServiceInstanceOGSelector(true);
					}
					
					if (REFERENCE_INSTANCE_GO_TYPE.equals(primeObjectType.getLocalPart())) {
						ai.setHasReferenceInstanceOGSelector(true);
					}
				} else {
					QName leafObjectType = togs.getLeafObjectType();
					if (leafObjectType != null && !leafObjectType.getNamespaceURI().equals("")) {
						ai.getAllowedTypes().add(leafObjectType);
						if (SERVICE_INSTANCE_GO_TYPE.equals(leafObjectType.getLocalPart())) {
							ai.setHasServiceInstanceOGSelector(true);
						}
						
						if (REFERENCE_INSTANCE_GO_TYPE.equals(leafObjectType.getLocalPart())) {
							ai.setHasReferenceInstanceOGSelector(true);
						}
					}
				}
			}
		}

		ai.setProvidedIntents(ruleTemp.getProvidedIntents());
		
		
		// Embedded policies of AMX 3.1 and 3.2 refer to the template of the
		// same name in the ptp namespace
		if (embededPoliciesInAmx31And32.contains(ruleTemp.getQName().getLocalPart())) {
			QName ptpTemplateQname = new QName(ptpNamespace, ruleTemp.getQName().getLocalPart());
			ai.setExecRefTemplateName(ptpTemplateQname);
		}

		// has all xxx proxy PEP or not
		boolean hasEndPointProxyPEP = false;
		boolean hasImplProxyPEP = false;
		boolean hasCfEndpointPEP = false;
		boolean hasCfPEH = false;

		// Only an actions-only condition block is examined; any other kind leaves the action list
		// empty and all four enforcement flags false.
		if (ruleTemp.getEca() instanceof ActionsOnlyECA) {
			EList<RuleAction> ruleActions = ((ActionsOnlyECA) ruleTemp.getEca()).getActions();
			if (ruleActions != null) {
				for (RuleAction ra : ruleActions) {
					// Every rule action is cast to GovernanceRuleAction, so another action type
					// would raise ClassCastException and stop the template from loading.
					ai.getGovRuleActions().add((GovernanceRuleAction) ra);

					EList<ActionExecution> actionExections = ((GovernanceRuleAction) ra).getActionExecutions();
					for (ActionExecution ae : actionExections) {

						// Matches the host local part cf in any namespace, unlike the three checks
						// below, which need the full host name, the lifecycle section and a named
						// enforcement point.
						if (!hasCfPEH && ae.getHost().getLocalPart().equals("cf")) {
							hasCfPEH = true;
						}

						if (!hasEndPointProxyPEP && ae.getHost().equals(govControlCache.CF_Host)
								&& ae.getSection().equals(govControlCache.LIFECYCLE_Section)
								&& ae.getEnforcementPoint().getLocalPart().equals(govControlCache.CF_ENDPOINT_PROXY_PEP)) {
							hasEndPointProxyPEP = true;
						}
						if (!hasImplProxyPEP && ae.getHost().equals(govControlCache.CF_Host)
								&& ae.getSection().equals(govControlCache.LIFECYCLE_Section)
								&& ae.getEnforcementPoint().getLocalPart().equals(govControlCache.CF_IMPL_PROXY_PEP)) {
							hasImplProxyPEP = true;
						}
						if (!hasCfEndpointPEP && ae.getHost().equals(govControlCache.CF_Host)
								&& ae.getSection().equals(govControlCache.LIFECYCLE_Section)
								&& ae.getEnforcementPoint().getLocalPart().equals(govControlCache.CF_ENDPOINT_PEP)) {
							hasCfEndpointPEP = true;
						}
					}
				}
			}
		}

		ai.setHasEndPointProxyPEP(hasEndPointProxyPEP);
		ai.setHasImplementationProxyPEP(hasImplProxyPEP);
		ai.setHasCfEndpointPEP(hasCfEndpointPEP);
		ai.setHasCfPEH(hasCfPEH);

		return ai;
	}

	/**
	 * Per-rule-template summary filled by gatherApplicabilityInfo; the list getters return the
	 * live lists, and gatherApplicabilityInfo appends to those directly.
	 */
	public static class ApplicabilityInfo {
		List<QName> _allowedTypes = new ArrayList<QName>();
		List<QName> _providedIntents = new ArrayList<QName>();
		List<GovernanceRuleAction> _govRuleActions = new ArrayList<GovernanceRuleAction>();
		
		boolean _hasEndPointProxyPEP;
		boolean _hasImplementationProxyPEP;
		boolean _hasCfEndpointPEP;
		boolean _hasCfPEH;
		boolean _hasServiceInstanceOGSelector;
		boolean _hasReferenceInstanceOGSelector;
		QName _execRefTemplateName = null;
		String _templateVersion;

		public ApplicabilityInfo() {

		}

		/**
		 * Stores the given lists by reference rather than copying them.
		 */
		ApplicabilityInfo(String templateVersion, List<QName> allowedTypes, List<QName> providedIntents,
				List<GovernanceRuleAction> govRuleActions, boolean hasEndPointProxyPEP, boolean hasImplProxyPEP,
				boolean hasCfEndpointPEP, boolean hasCfPEHP, boolean hasReferenceInstanceOGSelector,
				QName execRefTemplateName) {
			_templateVersion = templateVersion;
			_allowedTypes = allowedTypes;
			_providedIntents = providedIntents;
			_govRuleActions = govRuleActions;
			_hasEndPointProxyPEP = hasEndPointProxyPEP;
			_hasImplementationProxyPEP = hasImplProxyPEP;
			_hasCfEndpointPEP = hasCfEndpointPEP;
			_hasCfPEH = hasCfPEHP;
			_hasServiceInstanceOGSelector = hasReferenceInstanceOGSelector;
			_hasReferenceInstanceOGSelector = hasReferenceInstanceOGSelector;
			_execRefTemplateName = execRefTemplateName;
		}

		public void setAllowedTypes(List<QName> allowedTypes) {
			_allowedTypes = allowedTypes;
		}

		public void setProvidedIntents(List<QName> intents) {
			_providedIntents = intents;
		}

		public void setGovRuleActions(List<GovernanceRuleAction> govRuleActions) {
			_govRuleActions = govRuleActions;
		}

		public void setHasCfPEH(boolean hasCfPEHP) {
			_hasCfPEH = hasCfPEHP;
		}

		public void setExecRefTemplateName(QName execRefTemplateName) {
			_execRefTemplateName = execRefTemplateName;
		}

		public List<QName> getAllowedTypes() {
			return _allowedTypes;
		}

		public List<QName> getProvidedIntents() {
			return _providedIntents;
		}

		public List<GovernanceRuleAction> getGovRuleActions() {
			return _govRuleActions;
		}

		public boolean getHasCfPEH() {
			return _hasCfPEH;
		}

		public QName getExecRefTemplateName() {
			return _execRefTemplateName;
		}

		public boolean hasEndPointProxyPEP() {
			return _hasEndPointProxyPEP;
		}

		public void setHasEndPointProxyPEP(boolean endPointProxyPEP) {
			_hasEndPointProxyPEP = endPointProxyPEP;
		}

		public boolean hasImplementationProxyPEP() {
			return _hasImplementationProxyPEP;
		}

		public void setHasImplementationProxyPEP(boolean implementationProxyPEP) {
			_hasImplementationProxyPEP = implementationProxyPEP;
		}

		public boolean hasCfEndpointPEP() {
			return _hasCfEndpointPEP;
		}

		public void setHasCfEndpointPEP(boolean cfEndpointPEP) {
			_hasCfEndpointPEP = cfEndpointPEP;
		}

		public boolean hasServiceInstanceOGSelector() {
			return _hasServiceInstanceOGSelector;
		}

		public void setHasServiceInstanceOGSelector(boolean serviceInstanceOGSelector) {
			_hasServiceInstanceOGSelector = serviceInstanceOGSelector;
		}
		
		public boolean hasReferenceInstanceOGSelector() {
			return _hasReferenceInstanceOGSelector;
		}

		public void setHasReferenceInstanceOGSelector(boolean referenceInstanceOGSelector) {
			_hasReferenceInstanceOGSelector = referenceInstanceOGSelector;
		}

		public String getTemplateVersion() {
			return _templateVersion;
		}

		public void setTemplateVersion(String templateVersion) {
			_templateVersion = templateVersion;
		}
	}
}
