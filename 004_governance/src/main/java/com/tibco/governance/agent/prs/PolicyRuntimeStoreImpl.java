/*
 * Persists the governance agent's runtime state in a SQL store reached through
 * GovernanceAgentStoreManager: the agent row and its name/value properties, PEH stages, PEH
 * governed object keys, and policy sets with their actions, configuration statuses and enforced
 * configurations. Write methods build statement lists from HSQLStatements and the orm mappers and
 * hand each list to executeUpdate. Read methods run a query and let a mapper turn the String[]
 * rows into model objects. initialize must run first: it sets the shared context whose agent id
 * keys the agent data, moves an older database folder into the work area and creates the schema on
 * first start.
 */
package com.tibco.governance.agent.prs;

import com.tibco.governance.agent.AgentComponentContext;
import com.tibco.governance.agent.GovernanceAgentConstants;
import com.tibco.governance.agent.GovernanceAgentException;
import com.tibco.governance.agent.LogHelper;
import com.tibco.governance.agent.PolicyRuntimeStore;
import com.tibco.governance.agent.PolicySetArtifacts;
import com.tibco.governance.agent.message.PAMessageBundle;
import com.tibco.governance.agent.model.prs.ActionConfiguration;
import com.tibco.governance.agent.model.prs.ActionToExecute;
import com.tibco.governance.agent.model.prs.Configuration;
import com.tibco.governance.agent.model.prs.ConfigurationStatus;
import com.tibco.governance.agent.model.prs.EnforcedConfiguration;
import com.tibco.governance.agent.model.prs.ExecutionLocation;
import com.tibco.governance.agent.model.prs.GovernedObject;
import com.tibco.governance.agent.model.prs.NameValuePair;
import com.tibco.governance.agent.model.prs.PEHGovernedObjectKey;
import com.tibco.governance.agent.model.prs.PEHStage;
import com.tibco.governance.agent.model.prs.Policy;
import com.tibco.governance.agent.model.prs.PolicyAgent;
import com.tibco.governance.agent.model.prs.PolicySet;
import com.tibco.governance.agent.model.prs.Resource;
import com.tibco.governance.agent.prs.orm.ActionToExecuteMapper;
import com.tibco.governance.agent.prs.orm.ConfigurationMapper;
import com.tibco.governance.agent.prs.orm.ConfigurationStatusMapper;
import com.tibco.governance.agent.prs.orm.EnforcedConfigurationMapper;
import com.tibco.governance.agent.prs.orm.NameValuePairMapper;
import com.tibco.governance.agent.prs.orm.PEHGovernedObjectKeyMapper;
import com.tibco.governance.agent.prs.orm.PEHStageMapper;
import com.tibco.governance.agent.prs.orm.PolicyAgentMapper;
import com.tibco.governance.agent.prs.orm.PolicyMapper;
import com.tibco.governance.agent.prs.orm.PolicySetMapper;
import com.tibco.governance.agent.prs.orm.ResourceMapper;
import com.tibco.neo.localized.LocalizedMessage;
import com.tibco.tns.xsd.governance.agent.x2011.GetPolicySetStatusOutDocument;
import com.tibco.tns.xsd.governance.agent.x2011.PolicySetsInDocument;
import com.tibco.tns.xsd.governance.x2011.ConfigurationStatusType;
import com.tibco.tns.xsd.governance.x2011.ConfigurationsStatusType;
import com.tibco.tns.xsd.governance.x2011.GovernedObjectStatusType;
import com.tibco.tns.xsd.governance.x2011.GovernedObjectsStatusType;
import com.tibco.tns.xsd.governance.x2011.PolicySetStatusType;
import com.tibco.tns.xsd.governance.x2011.PolicyStatusType;
import com.tibco.tns.xsd.governance.x2011.ResourceStatusType;
import com.tibco.tns.xsd.governance.x2011.ResourcesStatusType;
import com.tibco.tns.xsd.governance.x2011.StatusEnum;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Stack;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.namespace.QName;

import org.slf4j.Logger;

/**
 * The one instance lives in _singleton, and its mutable state (_context, _isFirstStart) is written
 * by initialize and read by later calls. Methods that reach _context (destroy,
 * addOrUpdateAgentProperties, getAgentStatus, getAgentProperties, removeAgentProperties,
 * getPolicySetStatus) therefore depend on initialize having run on this instance first.
 */
public class PolicyRuntimeStoreImpl implements PolicyRuntimeStore {
	
	/**
	 * Assigned only in initialize and null before it. It supplies the agent id used as the key for
	 * the agent row and its name/value pairs, plus the migration folder and work area read during
	 * initialize.
	 */
	private AgentComponentContext _context = null;
	
	/**
	 * Set to true only in initialize, when isDatabaseCreated reports no schema; nothing in this
	 * class sets it back to false. It therefore tells callers whether this process found an empty
	 * store and ran the setup SQL.
	 */
	private boolean _isFirstStart = false;

	private Logger _logger = LogHelper.getLogger("com.tibco.amx.governance.pa.prs.impl.PolicyRuntimeStoreImpl");

	/**
	 * Identity returned by getName, taken from the shared agent constants so callers can match
	 * this component by QName.
	 */
	private static final QName NAME = GovernanceAgentConstants.POLICY_RUNTIME_STORE_ID;

	/**
	 * Created eagerly when the class loads, so getInstance needs no locking and always returns
	 * this same object; the private constructor keeps other code from making a second one.
	 */
	private static PolicyRuntimeStoreImpl _singleton = new PolicyRuntimeStoreImpl();

	/**
	 * Provides access to a singleton instance of PRS.
	 */
	public static PolicyRuntimeStoreImpl getInstance() {
		return _singleton;
	}

	// Constructor is private to prevent unauthorized instantiations.
	private PolicyRuntimeStoreImpl() {

	}

	@Override
	public QName getName() {
		return NAME;
	}

	/**
	 * Runs three stages in order. First a best-effort migration of an older database folder. Then
	 * the store manager is started, and the setup SQL plus the agent row insert run on first
	 * start, or only the startup time is updated on later starts. Finally the registration is
	 * logged. It is synchronized, so concurrent calls run one after another, and a second call
	 * repeats all three stages with the new context.
	 */
	public synchronized void initialize(AgentComponentContext context) {
		_context = context;
		
		if (_logger.isDebugEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] {
					"com.tibco.governance.agent.prs.PolicyRuntimeStoreImple.initialize()" });
			_logger.debug(msg.getLocalizedMessage());
		}
		
		// Migrate from old DB folder.
		try {
			// The migration looks only for <migration folder>/governanceAgent/migrated31DB. Each
			// existence and isDirectory check quietly skips the step when it fails, and the catch
			// below swallows anything thrown here, so a failed migration never stops the store
			// setup that follows.
			File migrationFolder = context.getMigratedDBFolder();
			if (migrationFolder.exists() && migrationFolder.isDirectory()) {
				File governanceAgentFolder = new File(migrationFolder, "governanceAgent");
				if (governanceAgentFolder.exists() && governanceAgentFolder.isDirectory()) {
					File migratedDbFolder = new File(governanceAgentFolder, "migrated31DB");
					if (migratedDbFolder.exists() && migratedDbFolder.isDirectory()) {
						if (_logger.isInfoEnabled()) {
							_logger.info("Governance Agent has found an older database to migrate at: "
									+ migratedDbFolder.getAbsolutePath());
						}
						
						File workArea = context.getWorkArea();
						// The copy lands in a folder of the same name under the work area. mkdir
						// creates only that last level, so the work area itself has to exist
						// already.
						File destinationFolder = new File(workArea, "migrated31DB");
						if (!destinationFolder.exists()) {
							destinationFolder.mkdir();
						}
						
						// copyFile recurses into subfolders. A file that already exists under the
						// destination is overwritten, because FileOutputStream truncates it.
						for (File fileToCopy : migratedDbFolder.listFiles()) {
							copyFile(fileToCopy, destinationFolder);
						}
					} 

					// This runs whenever the governanceAgent folder exists, even when it has no
					// migrated31DB inside. The whole folder is archived into a sibling zip and
					// then deleted, so a later start finds nothing to migrate and the copy happens
					// once.
					zipAndDeleteFolder(governanceAgentFolder);
				}
			}
		} catch (Throwable t) {
			// Can't do much here.  
		}
		
		try {
			// The store manager must be initialized before the first query, because
			// isDatabaseCreated on the next line already runs SQL through it.
			GovernanceAgentStoreManager.getInstance().initialize();

			boolean isDatabaseCreated = isDatabaseCreated();
			if (isDatabaseCreated == false) {
				// The flag stays true even if setupRuntimeStore or the insert then throws; the
				// catch below only logs and returns.
				_isFirstStart = true; // Set this to true before running the DDL and pre-population
										// SQLs.
				if (_logger.isInfoEnabled()) {
					LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_INFO_AGENT_PRE_POPULATING_PRS); 
					_logger.info(msg.getLocalizedMessage());
				}
				// setupRuntimeStore runs the scripted DDL, and the insert that follows creates the
				// agent row keyed by the context's agent id. The insert must come after the DDL,
				// which creates the tables it writes to.
				setupRuntimeStore();
				
				String agentName = _context.getGovernanceAgentId();
				String sql = HSQLStatements.insertPolicyAgent(agentName);

				GovernanceAgentStoreManager.getInstance().executeUpdate(new String[] {sql});

			} else {
				// On a later start the agent row already exists, so only its startup time is
				// stamped.
				String agentName = _context.getGovernanceAgentId();
				String sql = HSQLStatements.updatePolicyAgentStartupTime(agentName);
	
				GovernanceAgentStoreManager.getInstance().executeUpdate(new String[] {sql});
			}
		} catch (Throwable t) {
			// Any failure in the store setup is logged here and initialize returns normally, so
			// the caller receives no exception and the registration message below is not logged.
			if (_logger.isErrorEnabled()) {
				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_PRS_COMPONENT_REGISTRATION_WITH_AGENT_FAILED,
						new Object[] { t.getLocalizedMessage() });
				_logger.error(msg.getLocalizedMessage(), t);
			}
			return;
		}
		
		if (_logger.isInfoEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_INFO_PRS_COMPONENT_REGISTERED_WITH_AGENT);
			_logger.info(msg.getLocalizedMessage());
		}
	}
	
	/**
	 * Returns true only when the first column of the first result row is exactly the string "1". A
	 * null result, an empty result or any other value, for example a row {"0"}, returns false, and
	 * initialize then treats the start as the first one.
	 */
	private boolean isDatabaseCreated() throws PolicyRuntimeStoreException {
		String sql = HSQLStatements.getDatabaseCreatedCheck();
		
		List<String[]> sqlResults = GovernanceAgentStoreManager.getInstance().executeQuery(sql);
		if (sqlResults != null && sqlResults.size() > 0) {
			String[] result = sqlResults.get(0);
			if ("1".equals(result[0])) {
				return true;
			}
		}
		
		return false;
	}

	@Override
	public boolean isFirstStart() {
		return _isFirstStart;
	}
	
	/**
	 * Mirrors one file or folder tree into destinationFolder: a folder is recreated by name and
	 * its children are copied recursively, while a file is streamed into a new file of the same
	 * name. Any failure is logged and rethrown as a plain Exception naming the file. It passes up
	 * through the recursion to the migration catch in initialize, which ends the migration before
	 * zipAndDeleteFolder runs.
	 */
	private void copyFile(File fileToCopy, File destinationFolder) throws Exception {
		FileInputStream fis = null;
		FileOutputStream fos = null;
		
		try {
			if (fileToCopy.isDirectory()) {
				File newDir = new File(destinationFolder, fileToCopy.getName());
				if (!newDir.exists()) {
					newDir.mkdir();
				}
				
				for (File tempFile : fileToCopy.listFiles()) {
					copyFile(tempFile, newDir);
				}
			} else {
				File newFile = new File(destinationFolder, fileToCopy.getName());
				fis = new FileInputStream(fileToCopy);
				fos = new FileOutputStream(newFile);

	            // read returns how many bytes it filled and -1 at end of file, and each write
	            // copies exactly that count. A 10000-byte file is written as chunks of 4096, 4096
	            // and 1808 bytes.
	            byte[] buffer = new byte[4096];
	            int bytesRead;

	            while ((bytesRead = fis.read(buffer)) != -1) {
	                fos.write(buffer, 0, bytesRead);
	            }
			}
		} catch (Throwable th) { 
			LocalizedMessage msg = new LocalizedMessage(
					PAMessageBundle.OGS_GA_ERROR_MIGRATION_FAILED, new Object[] {fileToCopy});
			if (_logger.isErrorEnabled()) {
				_logger.error(msg.getLocalizedMessage());
			}
			
			Exception e = new Exception(msg.getLocalizedMessage(), th);
			throw e;
		} finally {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output be closed. Close failures are only logged and do not replace an exception
            // already being thrown.
            if (fis != null) {
            	try {
            		fis.close();
            	} catch (IOException e) {
            		if (_logger.isErrorEnabled()) {
        				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_FAILED_TO_CLOSE_INPUT_STREAM); 
        				_logger.error(msg.getLocalizedMessage());
        			}
            	}
            }
            
            if (fos != null) {
            	try {
            		fos.close();
            	} catch (IOException e) {
            		if (_logger.isErrorEnabled()) {
        				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_FAILED_TO_CLOSE_INPUT_STREAM); 
        				_logger.error(msg.getLocalizedMessage());
        			}
            	}
            }
        }
	}

	
	@Override
	public void addOrUpdateAgentProperties(List<NameValuePair> nameValuePairsToAdd) throws GovernanceAgentException {
		if (_logger.isDebugEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] {
					"com.tibco.governance.agent.prs.PolicyRuntimeStoreImpl.addUpdateAgentProperties(java.util.List)" });
			_logger.debug(msg.getLocalizedMessage());
		}
		
		if (nameValuePairsToAdd == null || nameValuePairsToAdd.size() == 0) {
			return;
		}
		
		boolean savePolicyAgent = false;
		boolean saveNVPairs = false;
		
		try {
			PolicyAgent policyAgent = getAgentStatus();
			List<NameValuePair> nameValuePairs = getNameValuePairs();
			
			for (NameValuePair nvToAdd : nameValuePairsToAdd) {
				
				// Names are compared exactly and with case, so "AgentName" is stored as an
				// ordinary name/value pair rather than setting the agent name.
				if (nvToAdd.getName().equals("agentName")) {
					policyAgent.setAgentName(nvToAdd.getValue());
					savePolicyAgent = true;
				} else if (nvToAdd.getName().equals("agentVersion")) {
					savePolicyAgent = true;
					policyAgent.setAgentVersion(nvToAdd.getValue());
				} else if (nvToAdd.getName().equals("dbCreatedTime")) {
					// The value is read as epoch milliseconds: "1500" becomes a Date 1.5 seconds
					// after the epoch. A non-numeric value throws NumberFormatException, which the
					// catch below wraps, and nothing is saved because both saves happen after the
					// loop.
					Date dbCreatedTime = new Date();
					Long dbCreatedTimeLong = Long.parseLong(nvToAdd.getValue());
					dbCreatedTime.setTime(dbCreatedTimeLong);
					policyAgent.setDatabaseCreatedTime(dbCreatedTime);
					savePolicyAgent = true;
				} else if (nvToAdd.getName().equals("lastStartupTime")) {
					Date lastStartupTime = new Date();
					Long startupTime = Long.parseLong(nvToAdd.getValue());
					lastStartupTime.setTime(startupTime);
					policyAgent.setLastStartupTime(lastStartupTime);
					savePolicyAgent = true;
				} else if (nvToAdd.getName().equals("lastShutdownTime")) {
					Date lastShutdownTime = new Date();
					Long shutdownTime = Long.parseLong(nvToAdd.getValue());
					lastShutdownTime.setTime(shutdownTime);
					policyAgent.setLastShutdownTime(lastShutdownTime);
					savePolicyAgent = true;
				} else {
					// Just add to the name value pair list.
					nameValuePairs.add(nvToAdd);
					saveNVPairs = true;
				}
				
				if (_logger.isDebugEnabled()) {
					LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_UPDATE_AGENT_PROPERTIES_IN_PROCESS,
							new Object[] {nvToAdd.getName(), nvToAdd.getValue()});
					_logger.debug(msg.getLocalizedMessage());
				}
			}
			
			// The agent row and the pairs go to the store in two separate executeUpdate calls,
			// agent row first.
			if (savePolicyAgent) {
				savePolicyAgent(policyAgent);
			}
			if (saveNVPairs) {
				saveNameValuePairs(nameValuePairs);
			}
		} catch (Throwable e) {
			// Every failure, including a parse or lookup error, is logged and rethrown as
			// GovernanceAgentException. Its message code is the bundle error code as a decimal
			// string.
			LocalizedMessage msg = new LocalizedMessage(
					PAMessageBundle.OGS_GA_ERROR_ADD_UPDATE_AGENT_PROPERTIES_COMMIT_FAILED, new Object[] { e.getLocalizedMessage() });
			if (_logger.isErrorEnabled()) {
				_logger.error(msg.getLocalizedMessage(), e);
			}
			GovernanceAgentException prsException = new GovernanceAgentException(msg.getLocalizedMessage(), e);
			prsException.setMessageCode(
					Integer.toString(PAMessageBundle.OGS_GA_ERROR_ADD_UPDATE_AGENT_PROPERTIES_COMMIT_FAILED.getErrorCode()));
			throw prsException;
		} 
	}

	@Override
	public void addOrUpdatePEHStages(List<PEHStage> pehStageSet) throws GovernanceAgentException {
		
		if (_logger.isDebugEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] {
					"com.tibco.governance.agent.prs.impl.PolicyRuntimeStoreImpl.addUpdatePEHStage(java.util.List)" });
			_logger.debug(msg.getLocalizedMessage());
		}
		
		if (pehStageSet == null || pehStageSet.size() == 0) {
			return;
		}
		
		
		for (PEHStage pehStageToAdd : pehStageSet) { 
			try {
				
				if (_logger.isDebugEnabled()) {
					LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_ADD_PEH_STAGES_IN_PROCESS, new Object[]{getClarkNotation(pehStageToAdd.getPolicyEnforcementHostNamespace(), pehStageToAdd.getPolicyEnforcementHostLocalName()),
							pehStageToAdd.getPolicyEnforcementHostSection(), pehStageToAdd.getPolicyEnforcementPoint(),
							pehStageToAdd.getActionExecutionStage(), pehStageToAdd.getStageSequenceNumber(),
							pehStageToAdd.getIntervalSequenceNumber()});
					_logger.debug(msg.getLocalizedMessage());
				} 
				
				// A stage record is identified by its host, section, point, stage and interval: an
				// existing one is replaced, so its sequence numbers are updated.
				Object[] location = new Object[] {pehStageToAdd.getPolicyEnforcementHostNamespace(),
						pehStageToAdd.getPolicyEnforcementHostLocalName(), pehStageToAdd.getPolicyEnforcementHostSection(),
						pehStageToAdd.getPolicyEnforcementPoint(), pehStageToAdd.getActionExecutionStage(),
						pehStageToAdd.getActionExecutionInterval()};
				// values reuses the location entries but puts the stage sequence number after the
				// stage and the interval sequence number last. This order has to follow the
				// parameter order INSERT_PEHSTAGE binds; the delete binds location as it stands.
				Object[] values = new Object[] {location[0], location[1], location[2], location[3], location[4],
						Integer.valueOf(pehStageToAdd.getStageSequenceNumber()), location[5],
						Integer.valueOf(pehStageToAdd.getIntervalSequenceNumber())};
				// The two statements take their parameter arrays by index, location for the delete
				// and values for the insert. The delete runs first, so a stage already stored at
				// the same location is replaced rather than duplicated.
				GovernanceAgentStoreManager.getInstance().executeUpdate(
						new String[] {HSQLStatements.DELETE_PEHSTAGE_BY_LOCATION, HSQLStatements.INSERT_PEHSTAGE},
						new Object[][] {location, values});
				
				if (_logger.isDebugEnabled()) {
					LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_ADDED_PEH_STAGES_FROM_DATABASE, new Object[]{getClarkNotation(pehStageToAdd.getPolicyEnforcementHostNamespace(), pehStageToAdd.getPolicyEnforcementHostLocalName()),
							pehStageToAdd.getPolicyEnforcementHostSection(), pehStageToAdd.getPolicyEnforcementPoint(),
							pehStageToAdd.getActionExecutionStage(), pehStageToAdd.getStageSequenceNumber(),
							pehStageToAdd.getIntervalSequenceNumber()});
					_logger.debug(msg.getLocalizedMessage());
				} 
				
				
			} catch (Throwable e) {
				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_ADD_UPDATE_PEH_STAGES_COMMIT_FAILED, new Object[]
						{getClarkNotation(pehStageToAdd.getPolicyEnforcementHostNamespace(), pehStageToAdd.getPolicyEnforcementHostLocalName()), 
						pehStageToAdd.getPolicyEnforcementHostSection(), 
						pehStageToAdd.getPolicyEnforcementPoint(), pehStageToAdd.getActionExecutionStage(),
						pehStageToAdd.getStageSequenceNumber(), pehStageToAdd.getIntervalSequenceNumber(), e.getLocalizedMessage()});
				if (_logger.isErrorEnabled()) {
					_logger.error(msg.getLocalizedMessage(), e);
				}
				GovernanceAgentException prsException = new GovernanceAgentException(msg.getLocalizedMessage(), e);
				prsException.setMessageCode(Integer.toString(PAMessageBundle.OGS_GA_ERROR_ADD_UPDATE_PEH_STAGES_COMMIT_FAILED.getErrorCode()));
				throw prsException;
			}
		}
	}

	@Override
	public void addPEHGovernedObjectKeys(List<PEHGovernedObjectKey> pehGOKeySet) throws GovernanceAgentException {
		
		if (_logger.isDebugEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] {
					"com.tibco.governance.agent.prs.impl.PolicyRuntimeStoreImpl.getPEHGovernedObjectKeys( com.tibco.governance.agent.model.prs.QName)" });
			_logger.debug(msg.getLocalizedMessage());
		}
		
		if (pehGOKeySet == null)
		{
			return;
		}
		
		for (PEHGovernedObjectKey pehGOKey : pehGOKeySet) {
			try {
				
				if (_logger.isDebugEnabled()) {
					List<String> pehGovernedObjectKeys = pehGOKey.getKeys();
					// The debug text is built by prepending each key, so keys [a, b] become
					// "b,a,". With exactly one key, the replace drops the trailing comma: "a,"
					// becomes "a".
					String pehGovernedObjectKeysString = "";
					for (String pehGovObjKey : pehGovernedObjectKeys) {
						pehGovernedObjectKeysString =  pehGovObjKey + ","+ pehGovernedObjectKeysString;
					}
					
					if (pehGovernedObjectKeys.size() == 1) {
						pehGovernedObjectKeysString = pehGovernedObjectKeysString.replace(",","");
					}
					
					LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_ADD_PEH_GOVERNEDOBJECT_KEYS_IN_PROCESS, new Object[]{
							getClarkNotation(pehGOKey.getPolicyEnforcementHostNamespace(), pehGOKey.getPolicyEnforcementHostLocalName()) ,
							pehGovernedObjectKeysString
					});
					_logger.debug(msg.getLocalizedMessage());
				} 
				
				List<String> sqls = new LinkedList<String>();
				List<Object[]> parameters = new LinkedList<Object[]>();
				// Each key adds a delete and an insert bound to the same row, kept next to each
				// other, so adding a key that is already stored replaces it instead of duplicating
				// it. An object with no keys sends empty statement and parameter arrays.
				for (String key : pehGOKey.getKeys()) {
					Object[] row = new Object[] {pehGOKey.getPolicyEnforcementHostNamespace(),
							pehGOKey.getPolicyEnforcementHostLocalName(), key};
					sqls.add(HSQLStatements.DELETE_PEHGOVERNEDOBJECTKEY);
					parameters.add(row);
					sqls.add(HSQLStatements.INSERT_PEHGOVERNEDOBJECTKEY);
					parameters.add(row);
				}
				// toArray(new Object[0][]) yields an Object[][] whose entry i holds the parameters
				// for sqls entry i; the two lists were filled in step to keep that alignment.
				GovernanceAgentStoreManager.getInstance().executeUpdate(sqls.toArray(new String[0]),
						parameters.toArray(new Object[0][]));
				
				if (_logger.isDebugEnabled()) {
					List<String> pehGovernedObjectKeys = pehGOKey.getKeys();
					String pehGovernedObjectKeysString = "";
					for (String pehGovObjKey : pehGovernedObjectKeys) {
						pehGovernedObjectKeysString =  pehGovObjKey + ","+ pehGovernedObjectKeysString;
					}
					
					if (pehGovernedObjectKeys.size() == 1) {
						pehGovernedObjectKeysString = pehGovernedObjectKeysString.replace(",","");
					}
					
					LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_ADDED_PEH_GOVERNEDOBJECT_KEYS_TO_DATABASE, new Object[]
							{getClarkNotation(pehGOKey.getPolicyEnforcementHostNamespace(), pehGOKey.getPolicyEnforcementHostLocalName()),
							pehGovernedObjectKeysString});
					_logger.debug(msg.getLocalizedMessage());
				} 
				
				
				
			} catch (Throwable e) {
				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_ADD_PEH_GOVERNEDOBJECT_KEYS_COMMIT_FAILED, new Object[]
						{getClarkNotation(pehGOKey.getPolicyEnforcementHostNamespace(), pehGOKey.getPolicyEnforcementHostLocalName()),
						e.getLocalizedMessage()});
				if (_logger.isErrorEnabled()) {
					_logger.error(msg.getLocalizedMessage(), e);
				}
				GovernanceAgentException prsException = new GovernanceAgentException(msg.getLocalizedMessage(), e);
				prsException.setMessageCode(Integer.toString(PAMessageBundle.OGS_GA_ERROR_ADD_PEH_GOVERNEDOBJECT_KEYS_COMMIT_FAILED.getErrorCode()));
				throw prsException;
			}
		}
		
	}

	@Override
	public void savePolicySet(PolicySet policySet, PolicySetArtifacts policySetArtifacts) throws GovernanceAgentException {
		if (_logger.isDebugEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] {
					"persistAddPolicySets(java.util.List,java.util.List,java.util.List,java.util.List)" });
			_logger.debug(msg.getLocalizedMessage());
		}

		try {
			List<String> sqls = new LinkedList<String>();
			String sql = null;
			
			List<ActionToExecute> removedActionsToExecute = policySetArtifacts.getRemovedActionsToExecute();
			for (ActionToExecute actionToExecute : removedActionsToExecute) {
				sql = ActionToExecuteMapper.getDelete(actionToExecute);
				sqls.add(sql);
			}
			
			List<ConfigurationStatus> removedConfigurationStatuses = policySetArtifacts.getRemovedConfigurationStatuses();
			for (ConfigurationStatus configurationStatus : removedConfigurationStatuses) {
				sql = ConfigurationStatusMapper.getDelete(configurationStatus);
				sqls.add(sql);
			}
			
			List<EnforcedConfiguration> removedEnforcedConfigurations = policySetArtifacts.getRemovedEnforcedConfigurations();
			for (EnforcedConfiguration enforcedConfiguration : removedEnforcedConfigurations) {
				sql = EnforcedConfigurationMapper.getDelete(enforcedConfiguration);
				sqls.add(sql);
			}
			
			List<String> addSqls = new LinkedList<String>();
			// PolicySetMapper.getSave fills all three collections. Popping the stack emits the
			// deletes in reverse of the order they were pushed: pushed A, B, C run as C, B, A.
			Stack<String> deleteSqls = new Stack<String>();
			List<String> updateSqls = new LinkedList<String>();
			PolicySetMapper.getSave(policySet, addSqls, deleteSqls, updateSqls);
			while(!deleteSqls.empty()) {
				sql = deleteSqls.pop();
				sqls.add(sql);
			}
			sqls.addAll(updateSqls);
			// The statuses and enforced configurations that prepareUpdate changed in place.
			for (ConfigurationStatus configurationStatus : policySetArtifacts.getUpdatedConfigurationStatuses()) {
				sqls.add(ConfigurationStatusMapper.getUpdate(configurationStatus));
			}
			for (EnforcedConfiguration enforcedConfiguration : policySetArtifacts.getUpdatedEnforcedConfigurations()) {
				sqls.add(EnforcedConfigurationMapper.getUpdate(enforcedConfiguration));
			}
			// The policy set's own inserts are queued after all deletes and updates, and the added
			// artifacts below are queued after those inserts.
			sqls.addAll(addSqls);
			
			List<ActionToExecute> addedActionsToExecute = policySetArtifacts.getAddedActionsToExecute();
			for (ActionToExecute actionToExecute : addedActionsToExecute) {
				sql = ActionToExecuteMapper.getInsert(actionToExecute);
				sqls.add(sql);
			}
			
			List<ConfigurationStatus> addedConfigurationStatuses = policySetArtifacts.getAddedConfigurationStatuses();
			for (ConfigurationStatus configurationStatus : addedConfigurationStatuses) {
				sql = ConfigurationStatusMapper.getInsert(configurationStatus);
				sqls.add(sql);
			}
			
			List<EnforcedConfiguration> addedEnforcedConfigurations = policySetArtifacts.getAddedEnforcedConfigurations();
			for (EnforcedConfiguration enforcedConfiguration : addedEnforcedConfigurations) {
				sql = EnforcedConfigurationMapper.getInsert(enforcedConfiguration);
				sqls.add(sql);
			}
			
			String[] sqlArray = sqls.toArray(new String[]{});
			// All statements go in one call, in the list order built above.
			GovernanceAgentStoreManager.getInstance().executeUpdate(sqlArray);
		} catch (Throwable t) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_ADD_POLICYSET_COMMIT_FAILED,
					new Object[] { t.getLocalizedMessage() });
			if (_logger.isErrorEnabled()) {
				_logger.error(msg.getLocalizedMessage(), t);
			}
			GovernanceAgentException prsException = new GovernanceAgentException(msg.getLocalizedMessage(), t);
			prsException
					.setMessageCode(Integer.toString(PAMessageBundle.OGS_GA_ERROR_ADD_POLICYSET_COMMIT_FAILED.getErrorCode()));
			throw prsException;
		}
	}

	@Override
	public boolean deletePolicySet(String policySetId) throws GovernanceAgentException {
		if (_logger.isDebugEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
					new Object[] { "deletePolicySets(java.util.List)" });
			_logger.debug(msg.getLocalizedMessage());
		}

		try {
			String[] sqls = HSQLStatements.cascadeDeletePolicySet(policySetId);
			GovernanceAgentStoreManager.getInstance().executeUpdate(sqls) ;
			
			return true;
		} catch (Throwable e) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_DELETE_POLICYSET_COMMIT_FAILED,
					new Object[] { e.getLocalizedMessage() });
			if (_logger.isErrorEnabled()) {
				_logger.error(msg.getLocalizedMessage(), e);
			}
			GovernanceAgentException prsException = new GovernanceAgentException(msg.getLocalizedMessage(), e);
			prsException
					.setMessageCode(Integer.toString(PAMessageBundle.OGS_GA_ERROR_DELETE_POLICYSET_COMMIT_FAILED.getErrorCode()));
			throw prsException;
		}
	}

	/**
	 * Stamps the agent's shutdown time and then shuts down the store manager, both in one try. If
	 * the stamp fails, for example because initialize never set _context, shutdown() is skipped
	 * and the error is only logged.
	 */
	public synchronized void destroy() {
		try {
			String agentName = _context.getGovernanceAgentId();
			String sql = HSQLStatements.updatePolicyAgentShutdownTime(agentName);

			GovernanceAgentStoreManager.getInstance().executeUpdate(new String[] {sql});
			
			GovernanceAgentStoreManager.getInstance().shutdown();
		} catch (Throwable e) {
			if (_logger.isErrorEnabled()) {
				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_DATABASE_SHUTDOWN_FAILED,
						new Object[] { e.getLocalizedMessage() });
				_logger.error(msg.getLocalizedMessage(), e);
			}
		}

	}

	@Override
	public List<ActionToExecute> getActionsToExecute(String policySetId, String policyId)
			throws GovernanceAgentException {
		
		// Shorthand that narrows by policy set and policy only and passes null for every other
		// filter.
		return getActionsToExecute(policySetId, policyId, null, null, null, null, null);
	}

	@Override
	public List<ActionToExecute> getActionsToExecute(String policySetId, String policyId, String configurationId,
			String governedObjectName, QName peh, String pehSection, String pep) throws GovernanceAgentException {
		if (_logger.isDebugEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
					new Object[] { "getActionToExecuteForPolicySets(java.util.List)" });
			_logger.debug(msg.getLocalizedMessage());
		}

		// The PEH QName is split into its namespace and local part, which the SQL builder takes
		// separately; a null peh leaves both null.
		String pehNs = null;
		String pehName = null;
		if (peh != null) {
			pehNs = peh.getNamespaceURI();
			pehName = peh.getLocalPart();
		}
		
	
		// HSQLStatements.getActionsToExecute takes fourteen arguments. The first one and the last
		// five are passed as null here, and the order differs from this method's signature, so
		// keep it in step with the builder when changing either.
		String sql = HSQLStatements.getActionsToExecute(null, governedObjectName,
				pehNs, pehName, pehSection, pep, policySetId, policyId, configurationId,
				null, null, null, null, null);
		List<String[]> sqlResults = GovernanceAgentStoreManager.getInstance().executeQuery(sql);
		List<ActionToExecute> actionToExecuteList = ActionToExecuteMapper.getActionsToExecute(sqlResults);

		return actionToExecuteList;
	}

	@Override
	public List<NameValuePair> getAgentProperties(String[] nameArray) throws GovernanceAgentException {
		
		if (_logger.isDebugEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] {
					"com.tibco.governance.agent.prs.impl.PolicyRuntimeStoreImpl.getAgentProperties(java.lang.String[])" });
			_logger.debug(msg.getLocalizedMessage());
		} 
		
		List<String> nameArrayList = new ArrayList<String>();
	
		if (nameArray != null) {
			for (int i = 0; i < nameArray.length; i++)
			{
				nameArrayList.add(nameArray[i]);
			}
		}
		
		List<NameValuePair> nameValuePairList = new ArrayList<NameValuePair>();
		PolicyAgent policyAgent = getAgentStatus();
		List<NameValuePair> nameValuePairRetvdList = policyAgent.getProperties();
		
		// Filter the name value pair set from the PolicyAgent depending on the name argument passed to this method.
		for (NameValuePair nameValuePairToFetch: nameValuePairRetvdList) {
			if (nameArrayList.size() > 0) {
				if (nameArrayList.contains(nameValuePairToFetch.getName()) ) {
					// Adding name value pairs if their name matches one of the names in the specified name list.
					nameValuePairList.add(nameValuePairToFetch);
				}
			} else {
				// If no field names are specified, return the entire set.
				nameValuePairList.add(nameValuePairToFetch);
			}
			
			if (_logger.isDebugEnabled()) {
				LocalizedMessage msg1 = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_RETRIEVED_AGENT_PROPERTIES_FROM_DATABASE,
						new Object[] { nameValuePairToFetch.getName(), nameValuePairToFetch.getValue() });
				_logger.debug(msg1.getLocalizedMessage());
			}

		}
		
		return nameValuePairList;
	}

	@Override
	public PolicyAgent getAgentStatus() throws GovernanceAgentException {
		PolicyAgent policyAgent = null;
		
		String sql = HSQLStatements.getPolicyAgent();
		List<String[]> sqlResults = GovernanceAgentStoreManager.getInstance().executeQuery(sql);
		if (!sqlResults.isEmpty()) {
			policyAgent = PolicyAgentMapper.getPolicyAgent(sqlResults.get(0));
			policyAgent.getProperties().addAll(getNameValuePairs());
		}
		
		return policyAgent;
	}

	@Override
	public List<PEHStage> getAllPEHStages() throws GovernanceAgentException {
		return getPEHStages(null, null, null, null, null, null, null);
	}

	@Override
	public List<PEHStage> getPEHStages(QName peh, String pehSection, String pep, String stage, Integer stageNum,
			String interval, Integer intervalNumber) throws GovernanceAgentException {
		if (_logger.isDebugEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
					new Object[] { "com.tibco.governance.agent.prs.impl.PolicyRuntimeStoreImpl.getPEHStages( com.tibco.governance.agent.model.prs.QName, java.lang.String, int, java.lang.String, java.lang.String)" });
			_logger.debug(msg.getLocalizedMessage());
		}

		// The builder takes its arguments in a different order from this method: peh, section,
		// stage number, interval number, interval, stage, pep. removePEHStages calls it in the
		// same order.
		String sql = HSQLStatements.getPEHStages( peh,  pehSection, stageNum, intervalNumber, interval, stage, pep);
		
		List<String[]> sqlResults = GovernanceAgentStoreManager.getInstance().executeQuery(sql);
		List<PEHStage> pehStages = PEHStageMapper.getPEHStages(sqlResults);
		return pehStages;
	}

	@Override
	public Map<String, Long> getConfigurationRevisionNumbers() throws GovernanceAgentException {
		Map<String, Long> configRevNumMap = new HashMap<String, Long>();
		
		String sql = HSQLStatements.getConfigurations(null, null, null,
				null, null, null, null, null, null, null, null, null);
		List<String[]> sqlResults = GovernanceAgentStoreManager.getInstance().executeQuery(sql);
		
		List<Configuration> configurationList = ConfigurationMapper.getConfigurations(sqlResults);

		for (Configuration configuration : configurationList) {
			configRevNumMap.put(configuration.getConfigurationId(), configuration.getRevisionNumber());
			
			if (_logger.isDebugEnabled()) {
				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_RETRIEVED_CONFIGURATION_REVISION_NUMBER_FROM_DATABASE,
						new Object[] { configuration.getConfigurationId(), configuration.getRevisionNumber() });
				_logger.debug(msg.getLocalizedMessage());
			}
		}
		
		return configRevNumMap;
	}

	@Override
	public List<ConfigurationStatus> getConfigurationStatus(String distributorId,
			String policySetId, String policyId, String configurationId, String configurationType,
			String governedObjectName, Date updatedSinceTime) throws GovernanceAgentException {
		if (_logger.isDebugEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
					new Object[] { "getPolicyStatus(java.util.Date, java.lang.String, java.lang.String, java.lang.String)" });
			_logger.debug(msg.getLocalizedMessage());
		}

		String sql = null;
		Timestamp timeStamp = null;
		String timeStampString = null;
		
		// Timestamp.toString renders the instant as yyyy-mm-dd hh:mm:ss.fffffffff in the JVM's
		// time zone, and that text is what the SQL builder receives as the cutoff.
		if (updatedSinceTime != null) {
			timeStamp = new Timestamp(updatedSinceTime.getTime());
			timeStampString = timeStamp.toString();
		}
		
		sql = HSQLStatements.getConfigurationStatuses(null, configurationId, null, policyId,
				policySetId, configurationType, governedObjectName, null, timeStampString);
	

		List<String[]> sqlResults = GovernanceAgentStoreManager.getInstance().executeQuery(sql);
		List<ConfigurationStatus> retvdConfigurationStatusList = ConfigurationStatusMapper.getConfigurationStatuses(sqlResults);
		
		if (_logger.isDebugEnabled()) {
			for (ConfigurationStatus configurationStatus : retvdConfigurationStatusList) {
				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_RETRIEVED_ACTIONSTATUS_FROM_DATABASE,
						new Object[] { configurationStatus.getGovernedObjectName(), configurationStatus.getPolicySetId(), configurationStatus.getPolicyId(),
								configurationStatus.getStatus(), configurationStatus.getConfigurationId() });
				_logger.debug(msg.getLocalizedMessage());
			}
		}

		return retvdConfigurationStatusList;
	}
	
	
	/**
	 * Looks up the distributor id stored with a policy set. A null or empty id is rejected with an
	 * exception. A policy set with no row yields the empty string, and otherwise the first column
	 * of the first row is returned.
	 */
	public String getDistributorIdForPolicySet(String policySetId) throws GovernanceAgentException {
		if (_logger.isDebugEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
					new Object[] { "com.tibco.governance.agent.prs.impl.PolicyRuntimeStoreImpl.getActionPolicyToExecute(java.lang.List)" });
			_logger.debug(msg.getLocalizedMessage());
		}

		if (policySetId == null || policySetId.isEmpty()) {
			throw new GovernanceAgentException("PolicySetId cannot be null or empty.");
		}
		
		String distributorId = "";

		String sql = HSQLStatements.getDistributorId(policySetId);
		List<String[]> sqlResults = GovernanceAgentStoreManager.getInstance().executeQuery(sql);

		if (sqlResults != null && !sqlResults.isEmpty()) {
			distributorId = sqlResults.get(0)[0];
			
			if (_logger.isDebugEnabled()) {
				_logger.debug("Retrieved Policy Set Distributor Id: " + distributorId +
						". Policy Set Id: " + policySetId);
			}
		}

		return distributorId;
	}

	/**
	 * Shorthand that filters by governed object name only and passes null for every other filter.
	 */
	public List<EnforcedConfiguration> getEnforcedConfigurations (String governedObjectName) throws GovernanceAgentException {
		
		return getEnforcedConfigurations(null, null, null, null, null, 
				governedObjectName, null, null, null);
	}

	@Override
	public List<EnforcedConfiguration> getEnforcedConfigurations(String policySetId, String policyId,
			String parentConfigurationId, String configurationId, String configurationType, String governedObjectName,
			QName peh, String pehSection, String pep) throws GovernanceAgentException {
		if (_logger.isDebugEnabled()) {
			_logger.debug("Get Enforced Configurations. Policy Set Id " + policySetId + 
					", Policy Id: " + policyId + ", Configuration Id: " + configurationId +
					", Configuration Type " + configurationType + ", Governed Object Name: " + governedObjectName +
					", PEH: " + peh + ", Section: " + pehSection + ", PEP: " + pep 
					);
		}

		String pehNs = null;
		String pehName = null;
		if (peh != null) {
			pehNs = peh.getNamespaceURI();
			pehName = peh.getLocalPart();
		}
	
		// The argument order differs from this method's signature, and three positions are passed
		// as null, so match it to HSQLStatements.getEnforcedConfigurations when editing either.
		String sql = HSQLStatements.getEnforcedConfigurations(configurationId, parentConfigurationId,
				policyId, policySetId, null, null, null, configurationType,
				governedObjectName, pehNs, pehName, pehSection, pep);
		List<String[]> sqlResults = GovernanceAgentStoreManager.getInstance().executeQuery(sql);
		List<EnforcedConfiguration> enforcedConfigurations = EnforcedConfigurationMapper.getEnforcedConfigurations(sqlResults);
		
		return enforcedConfigurations;
	}

	@Override
	public List<PEHGovernedObjectKey> getPEHGovernedObjectKeys(QName inPEHName) throws GovernanceAgentException {
		
		if (_logger.isDebugEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] {
					"com.tibco.governance.agent.prs.impl.PolicyRuntimeStoreImpl.getPEHGovernedObjectKeys( com.tibco.governance.agent.model.prs.QName)" });
			_logger.debug(msg.getLocalizedMessage());
		}
		
		try {
			String sql = HSQLStatements.getPEHGovernedObjectKeys(inPEHName);

			List<String[]> sqlResults = GovernanceAgentStoreManager.getInstance().executeQuery(sql);
			List<PEHGovernedObjectKey> pehGovernedObjectKeyList = PEHGovernedObjectKeyMapper.getPEHGovernedObjectKeys(sqlResults);
			return pehGovernedObjectKeyList;
			
		} catch (Throwable e) {
			throw new GovernanceAgentException();
		}
	}
	
	/**
	 * Shorthand that passes null for distributor, governed object name and update time.
	 */
	public List<Policy> getPolicies (String policyId, String policySetId) throws GovernanceAgentException {
		return getPolicies(policyId, policySetId, null, null, null);
	}

	@Override
	public List<Policy> getPolicies(String policyId, String policySetId, String distributorId, 
			String governedObjectName, Date updatedSince) throws GovernanceAgentException {
		
		if (_logger.isDebugEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
					new Object[] { "getPolicies(java.lang.String, java.lang.String, java.lang.String, java.util.Date)" });
			_logger.debug(msg.getLocalizedMessage());
		}

		// The Date becomes a java.sql.Timestamp with the same millisecond value; a null date
		// leaves the time filter null.
		Timestamp lastUpdateTime = null;
		if (updatedSince != null) {
			lastUpdateTime = new Timestamp(updatedSince.getTime());
		}
		
		// Unlike most readers here, PolicyMapper.getPolicies takes the filters itself instead of
		// rows from executeQuery.
		List<Policy> policies = PolicyMapper.getPolicies(policyId, policySetId, distributorId, governedObjectName, lastUpdateTime);
		return policies;
	}

	@Override
	public Map<String, Long> getPolicyRevisionNumbers() throws GovernanceAgentException {
		Map<String, Long> policyRevNumMap = new HashMap<String, Long>();
		
		String sql = HSQLStatements.getPolicies(null, null, null,
				null, null);
		List<String[]> sqlResults = GovernanceAgentStoreManager.getInstance().executeQuery(sql);
		List<Policy> policies = PolicyMapper.getPolicies(sqlResults) ;

		for (Policy policy : policies) {
			policyRevNumMap.put(policy.getPolicyId(), policy.getRevisionNumber());
			
			if (_logger.isDebugEnabled()) {
				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_RETRIEVED_POLICY_REVISION_NUMBER_FROM_DATABASE,
						new Object[] { policy.getPolicyId(), policy.getRevisionNumber() });
				_logger.debug(msg.getLocalizedMessage());
			}
		}
		
		return policyRevNumMap;
	}

	@Override
	public List<PolicySet> getPolicySets(String policySetId, String distributorId, Date updatedSinceTime)
			throws GovernanceAgentException {
		if (_logger.isDebugEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
					new Object[] { "getPolicySets(java.util.List)" });
			_logger.debug(msg.getLocalizedMessage());
		}
		
		Timestamp lastUpdateTime = null;
		if (updatedSinceTime != null) {
			lastUpdateTime = new Timestamp(updatedSinceTime.getTime());
		}

		// PolicySetMapper takes the filters directly here rather than rows from executeQuery.
		List<PolicySet> policySets = PolicySetMapper.getPolicySets(policySetId, distributorId, lastUpdateTime);
	
		if (_logger.isDebugEnabled()) {
			for (PolicySet policySet : policySets) {
				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_RETRIEVED_POLICYSET_FROM_DATABASE,
						new Object[] { policySet.getPolicySetId(), policySet.getStatus() });
				_logger.debug(msg.getLocalizedMessage());
			}
		}

		return policySets;
	}

	/**
	 * Returns the policy sets that PolicySetMapper finds for the prefix. A null prefix is rejected
	 * with IllegalArgumentException, which is unchecked and so is not a GovernanceAgentException.
	 */
	public List<PolicySet> getPolicySets(String policySetIdPrefix) throws GovernanceAgentException {
		
		if (_logger.isDebugEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
					new Object[] { "getPolicySets(PolicySetIdPrefix)" });
			_logger.debug(msg.getLocalizedMessage());
		}

		if (policySetIdPrefix == null) {
			throw new IllegalArgumentException("policySetIdPrefix must not be null for getPolicySets(String policySetIdPrefix).");
		}
		
		List<PolicySet> policySets = PolicySetMapper.getPolicySets(policySetIdPrefix);
		if (_logger.isDebugEnabled()) {
			for (PolicySet policySet : policySets) {
				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_RETRIEVED_POLICYSET_FROM_DATABASE,
						new Object[] { policySet.getPolicySetId(), policySet.getStatus() });
				_logger.debug(msg.getLocalizedMessage());
			}
		}
		return policySets;
	}
	
	@Override
	public Map<String, Long> getPolicySetsRevisionNumbers() throws GovernanceAgentException {
		Map<String, Long> policySetRevNumMap = new HashMap<String, Long>();
		
		String sql = HSQLStatements.getPolicySets(null, null, null);
		List<String[]> sqlResults = GovernanceAgentStoreManager.getInstance().executeQuery(sql);
		List<PolicySet> policySets = PolicySetMapper.getPolicySets(sqlResults);

		for (PolicySet policySet : policySets) {
			policySetRevNumMap.put(policySet.getPolicySetId(), policySet.getRevisionNumber());
			
			if (_logger.isDebugEnabled()) {
				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_RETRIEVED_POLICYSET_REVISION_NUMBER_FROM_DATABASE,
						new Object[] { policySet.getPolicySetId(), policySet.getRevisionNumber() });
				_logger.debug(msg.getLocalizedMessage());
			}
		}
		return policySetRevNumMap;
	}

	@Override
	public GetPolicySetStatusOutDocument getPolicySetStatus(String distributorId,
			String policySetId, Date updatedSinceTime) throws GovernanceAgentException {
		if (_logger.isDebugEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME,
					new Object[] { "getPolicySetStatus(java.lang.String, java.lang.String, " +
							"java.util.Date)" });
			_logger.debug(msg.getLocalizedMessage());
		}

		Timestamp lastUpdateTime = null;
		if (updatedSinceTime != null) {
			lastUpdateTime = new Timestamp(updatedSinceTime.getTime());
		}
		
		List<PolicySet> policySets = PolicySetMapper.getPolicySets(policySetId, distributorId, lastUpdateTime);
		
		GetPolicySetStatusOutDocument getPolicySetStatusOutDoc = 
				GetPolicySetStatusOutDocument.Factory.newInstance();
		PolicySetStatusType policySetStatus = buildPolicySetStatusObject(policySets);
		
		getPolicySetStatusOutDoc.setGetPolicySetStatusOut(policySetStatus);
		

		if (_logger.isDebugEnabled()) {
			for (PolicySet policySet : policySets) {
				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_RETRIEVED_POLICYSET_FROM_DATABASE,
						new Object[] { policySet.getPolicySetId(), policySet.getStatus() });
				_logger.debug(msg.getLocalizedMessage());
			}
		}

		return getPolicySetStatusOutDoc;
	}
	
	/**
	 * The mapper returns one Object[] per action, and element 0 of each is an ActionToExecute, as
	 * the debug loop's cast relies on. The order of the list is the one the query returns.
	 */
	@Override
	public List<Object[]> getOrderedActionsToExecute()
			throws GovernanceAgentException {
		String sql = HSQLStatements.getOrderedActionToExecuteList();
		List<String[]> sqlResults = GovernanceAgentStoreManager.getInstance().executeQuery(sql);
		List<Object[]> resultList = ActionToExecuteMapper.getOrderedActionsToExecute(sqlResults);
		
		if (_logger.isDebugEnabled()) {
			for (Object[] row : resultList) {
				ActionToExecute actionToExecute = (ActionToExecute) row[0];
				LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_RETRIEVED_ACTION_TO_EXECUTE_FROM_DATABASE,
						new Object[] { actionToExecute.getGovernedObjectName(),
								getClarkNotation(actionToExecute.getPolicyEnforcementHostNamespace(),
										actionToExecute.getPolicyEnforcementHostLocalName()),
								actionToExecute.getPolicyEnforcementHostSection(),
								actionToExecute.getPolicyEnforcementPoint(),
								actionToExecute.getSequenceNumber(),
								actionToExecute.getActionExecutionStage(),
								actionToExecute.getActionExecutionInterval() });
				_logger.debug(msg.getLocalizedMessage());
			}
		}

		return resultList;
	}
	
	@Override
	public List<Resource> getPolicySetResources(String policySetId,
			String resourceId, String propertyName, String resourceName,
			QName resourceType, String status) throws GovernanceAgentException {

		// Splits the resource type QName into namespace and local part for the builder; a null
		// type leaves both filters null.
		String resourceTypeNs = null;
		String resourceTypeName = null;
		if (resourceType != null) {
			resourceTypeNs = resourceType.getNamespaceURI();
			resourceTypeName = resourceType.getLocalPart();
		}

		String sql = HSQLStatements.getResources(null, resourceId, policySetId, propertyName, resourceName, resourceTypeNs, resourceTypeName, status);
		List<String[]> sqlResults = GovernanceAgentStoreManager.getInstance().executeQuery(sql);
		List<Resource> resultList = ResourceMapper.getResources(sqlResults);
		
		return resultList;
	}
	
	@Override
	public PolicySetsInDocument getDataToMigrate() throws GovernanceAgentException {
		return null;
	}

	@Override
	public Set<QName> getActionsRequiredToMigrate() throws GovernanceAgentException {
		return null;
	}

	/**
	 * Returns the context set by initialize, or null before it has run.
	 */
	public AgentComponentContext getPolicyRuntimeStoreContext() {
		return _context;
	}
	
	@Override
	public boolean archiveOldRuntimeStore() throws GovernanceAgentException {
		return false;
	}
	
	@Override
	public void removeAgentProperties(String[] nameArray) throws GovernanceAgentException {
		if (_logger.isDebugEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] {
					"com.tibco.governance.agent.prs.impl.PolicyRuntimeStoreImpl.removeAgentProperties(java.lang.String[])" });
			_logger.debug(msg.getLocalizedMessage());
		}
		
		if (nameArray == null || nameArray.length == 0) {
			return;
		}

		ClassLoader m_classLoader = Thread.currentThread().getContextClassLoader();
		
		List<String> nameArrayList = new ArrayList<String>();
	
		if (nameArray != null) {
			for (int i = 0; i < nameArray.length; i++)
			{
				nameArrayList.add(nameArray[i]);
			}
		}
		
		String[] sqls = new String[nameArrayList.size()];
		Object[][] parameters = new Object[nameArrayList.size()][];
		for (int i = 0; i < sqls.length; i++) {
			sqls[i] = HSQLStatements.DELETE_AGENT_NAMEVALUEPAIR;
			parameters[i] = new Object[] {_context.getGovernanceAgentId(), nameArrayList.get(i)};
		}
		GovernanceAgentStoreManager.getInstance().executeUpdate(sqls, parameters);
	}

	@Override
	public void removePEHGovernedObjectKeys(List<PEHGovernedObjectKey> pehGovernedObjectKeyList)
			throws GovernanceAgentException {
		
		if (_logger.isDebugEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] {
					"com.tibco.governance.agent.prs.impl.PolicyRuntimeStoreImpl.removePEHGovernedObjectKeys(java.util.List)" });
			_logger.debug(msg.getLocalizedMessage());
		}
		
		if (pehGovernedObjectKeyList == null) {
			return;
		}

		ClassLoader m_classLoader = Thread.currentThread().getContextClassLoader();
		
		try {
			
			List<String> sqls = new LinkedList<String>();
			List<Object[]> parameters = new LinkedList<Object[]>();
			for (PEHGovernedObjectKey key : pehGovernedObjectKeyList) { 
				for (String keyName : key.getKeys()) {
					sqls.add(HSQLStatements.DELETE_PEHGOVERNEDOBJECTKEY);
					parameters.add(new Object[] {key.getPolicyEnforcementHostNamespace(),
							key.getPolicyEnforcementHostLocalName(), keyName});
				}
			}
			GovernanceAgentStoreManager.getInstance().executeUpdate(sqls.toArray(new String[0]),
					parameters.toArray(new Object[0][]));
			
			
			if (_logger.isDebugEnabled()) {
				for (PEHGovernedObjectKey pehGovernedObjectKey : pehGovernedObjectKeyList) {
					
					List<String> pehGovernedObjectKeys = pehGovernedObjectKey.getKeys();
					String pehGovernedObjectKeysString = null;
					for (String pehGovObjKey : pehGovernedObjectKeys) {
						pehGovernedObjectKeysString =  pehGovernedObjectKeysString + ","+ pehGovObjKey;
					}
					LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_REMOVED_PEH_GOVERNEDOBJECT_KEYS_FROM_DATABASE, new Object[]
							{getClarkNotation(pehGovernedObjectKey.getPolicyEnforcementHostNamespace(), pehGovernedObjectKey.getPolicyEnforcementHostLocalName()), pehGovernedObjectKeysString });
					_logger.debug(msg.getLocalizedMessage());
				}
			}

		} catch (Throwable e) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_REMOVE_PEH_GOVERNEDOBJECT_KEYS_COMMIT_FAILED,
					new Object[] { e.getLocalizedMessage() });
			if (_logger.isErrorEnabled()) {
				_logger.error(msg.getLocalizedMessage(), e);
			}
			GovernanceAgentException prsException = new GovernanceAgentException(msg.getLocalizedMessage(), e);
			prsException.setMessageCode(Integer.toString(PAMessageBundle.OGS_GA_ERROR_REMOVE_PEH_GOVERNEDOBJECT_KEYS_COMMIT_FAILED.getErrorCode()));
			throw prsException;
		} 
	}
	
	
	
	@Override
	public void removePEHStages(QName peh, String pehSection, String pep, String stage, int stageSeqNumber, String interval,
			int intervalSeqNumber) throws GovernanceAgentException {
		
		if (_logger.isDebugEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_TRACE_METHOD_NAME, new Object[] {
					"com.tibco.governance.agent.prs.impl.PolicyRuntimeStoreImpl.removePEHStages(java.util.List)" });
			_logger.debug(msg.getLocalizedMessage());
		}
		
		if (peh == null || pehSection == null || pep == null) {
			return;
		}

		ClassLoader m_classLoader = Thread.currentThread().getContextClassLoader();
		
		try {
			
			String sql = HSQLStatements.getPEHStages(peh, pehSection, stageSeqNumber,
					intervalSeqNumber, interval, stage, pep);
			
			List<String[]> sqlResults = GovernanceAgentStoreManager.getInstance().executeQuery(sql);
			List<PEHStage> tableList = PEHStageMapper.getPEHStages(sqlResults);
			String[] sqls = new String[tableList.size()];
			Object[][] parameters = new Object[tableList.size()][];
			for (int i = 0; i < sqls.length; i++) {
				sqls[i] = HSQLStatements.DELETE_PEHSTAGE_BY_ID;
				// Deleting by the id read back from the store removes exactly the rows the query
				// found.
				parameters[i] = new Object[] {Integer.valueOf(tableList.get(i).getId())};
			}
			GovernanceAgentStoreManager.getInstance().executeUpdate(sqls, parameters);

			if (_logger.isDebugEnabled()) {
				for (PEHStage pehStagetoDelete : tableList) {
					LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_DEBUG_REMOVED_PEHSTAGES_FROM_DATABASE, new Object[]
							{getClarkNotation(pehStagetoDelete.getPolicyEnforcementHostNamespace(), pehStagetoDelete.getPolicyEnforcementHostLocalName()),
								pehStagetoDelete.getPolicyEnforcementHostSection(),
								pehStagetoDelete.getPolicyEnforcementPoint(), pehStagetoDelete.getActionExecutionStage(),
								pehStagetoDelete.getStageSequenceNumber(), pehStagetoDelete.getIntervalSequenceNumber()});
					_logger.debug(msg.getLocalizedMessage());
				}
			}

		} catch (Throwable e) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_REMOVE_PEH_STAGES_COMMIT_FAILED,
					new Object[] { e.getLocalizedMessage() });
			if (_logger.isErrorEnabled()) {
				_logger.error(msg.getLocalizedMessage(), e);
			}
			GovernanceAgentException prsException = new GovernanceAgentException(msg.getLocalizedMessage(), e);
			prsException.setMessageCode(Integer.toString(PAMessageBundle.OGS_GA_ERROR_REMOVE_PEH_STAGES_COMMIT_FAILED.getErrorCode()));
			throw prsException;
		} 
	}
	
	/*
	 * Prepares the PRS runtime store for use by the Policy Agent by executing
	 * the DDL and any required pre-population SQLs.
	 */
	private synchronized void setupRuntimeStore() throws GovernanceAgentException {
		runDBSQLs();
	}

	/*
	 * Reads the DDLs and pre-population SQLs from a file and runs them on
	 * the HSQLDB database.
	 */
	private void runDBSQLs() throws GovernanceAgentException {
		Properties dbSqls = DataUtil.loadProperties("com.tibco.governance.agent.prs.dbscripts",
				"/com/tibco/governance/agent/prs/dbscripts.config",
				DataUtil.class);

		int numSqls = 0;
		if (dbSqls != null) {
			numSqls = dbSqls.size();
		}

		if (numSqls == 0) {
			if (_logger.isTraceEnabled()) {
				_logger.trace("There are no PRS DB SQLs to run.");
			}
			return;
		}

		if (_logger.isTraceEnabled()) {
			_logger.trace("Preparing to run PRS DB SQLs. Count: " + numSqls);
		}
		
		ClassLoader cl = Thread.currentThread().getContextClassLoader();

		try {
			String sql = null;
			String[] sqls = new String[numSqls];
			for (int i=0; i < numSqls; i++) {

				// Keys are read as the decimal strings "0" to size-1. With keys 0, 1 and 5, size
				// is 3, so keys 0, 1 and 2 are read and key 5 is never run.
				sql = dbSqls.getProperty(i + "");
				if (sql != null) {
					sql = sql.trim();
				}

				// A blank or missing entry is only traced, so its slot in sqls stays null. Keys 0,
				// 1 and 2 with 1 blank give [sql0, null, sql2].
				if (sql == null || sql.length() == 0) {
					if (_logger.isTraceEnabled()) {
						_logger.trace("SQL at position: " + i
								+ " is empty or null. Ignoring this entry.");
					}
				} else {
					sqls[i] = sql;
				}
			}

			GovernanceAgentStoreManager.getInstance().executeUpdate(sqls);
			
			if (_logger.isDebugEnabled()) {
				_logger.debug("Finished executing PRS DB DDL and pre-polulation SQLs.");
			}

		} catch (Throwable t) {
			throw new GovernanceAgentException("Encountered a problem while executing PRS DB DDL " +
					"and pre-population SQLs.", t);
		}
	}
	
	
	/**
	 * Builds the "{namespace}local" form used in log messages: ns "urn:a" and name "svc" give
	 * "{urn:a}svc". A null part is appended as the text "null".
	 */
	private String getClarkNotation(String ns, String name) {
		return new StringBuilder("{").append(ns).append("}").append(name).toString();
	}
	
	/**
	 * Turns each stored policy set into a status element with id, name, revision, status, optional
	 * message, update time, policies, governed objects and resources. The builders below are
	 * called recursively for nested parts. Every policy set, policy and configuration needs a
	 * non-null lastUpdateTime, because Calendar.setTime throws on null.
	 */
	private PolicySetStatusType buildPolicySetStatusObject(List<PolicySet> policySets) {
		
		PolicySetStatusType policySetStatus = PolicySetStatusType.Factory.newInstance();
		String governanceAgentId = _context.getGovernanceAgentId();
		policySetStatus.setGovernanceAgentId(governanceAgentId);

		for (PolicySet policySet : policySets) {
			PolicySetStatusType.PolicySet wsdlPolicySet = policySetStatus.addNewPolicySet();
			wsdlPolicySet.setPolicySetId(policySet.getPolicySetId());
			wsdlPolicySet.setName(policySet.getName());
			wsdlPolicySet.setRevisionNumber(policySet.getRevisionNumber());
			// getStatusEnum throws for any status string it does not list, which aborts the whole
			// document.
			wsdlPolicySet.setStatus(getStatusEnum(policySet.getStatus()));

			String message = policySet.getMessage();
			if (message != null && message.trim().length() > 0) {
				wsdlPolicySet.setMessage(message);
			}

			Calendar calendar = Calendar.getInstance();
			calendar.setTime(policySet.getLastUpdateTime());
			wsdlPolicySet.setLastUpdateTime(calendar);
			
			int policyCounter = 0;
			List<Policy> policyList = policySet.getPolicies();
			for (Policy policy : policyList) {
				// addNewPolicy appends an empty element, and setPolicyArray then replaces the
				// content at that element's index with the built policy. policyCounter tracks that
				// index, so the n-th policy fills slot n-1.
				PolicyStatusType policyStatusType = wsdlPolicySet.addNewPolicy();
				policyStatusType = buildPolicyStatusObject(policy);
				wsdlPolicySet.setPolicyArray(policyCounter++, policyStatusType);
			}
			
			// The governed objects element is always set, empty when the list is, and
			// buildGovernedObjectStatusObject iterates the list, so getGovernedObjects must not
			// return null.
			GovernedObjectsStatusType governedObjectStatusType = wsdlPolicySet.addNewGovernedObjects();
			governedObjectStatusType = buildGovernedObjectStatusObject(policySet.getGovernedObjects());
			wsdlPolicySet.setGovernedObjects(governedObjectStatusType);
			
			int resourceCounter = 0;
			List<Resource> sharedResources = policySet.getResources();
			// The resources element is created before the loop and set after it, so a policy set
			// with no resources still carries an empty resources element.
			ResourcesStatusType resourcesStatusType = 
				wsdlPolicySet.addNewResourcesStatus();
			for (Resource sharedResource : sharedResources) {
				ResourceStatusType resourceStatusType = resourcesStatusType.addNewResource();
				resourceStatusType = buildResourceStatusObject(sharedResource);
				resourcesStatusType.setResourceArray(resourceCounter++, resourceStatusType);
			}
			
			wsdlPolicySet.setResourcesStatus(resourcesStatusType);
		}
		return policySetStatus;
	}
	
	/**
	 * Builds one policy's status element: its own fields, all configurations through
	 * buildConfigurationStatusObject, and its governed objects. The message is set only when it
	 * has non-blank text.
	 */
	private PolicyStatusType buildPolicyStatusObject(Policy policy) {
		PolicyStatusType policyStatusType = PolicyStatusType.Factory.newInstance();
		policyStatusType.setPolicyId(policy.getPolicyId());
		policyStatusType.setName(policy.getName());
		policyStatusType.setRevisionNumber(policy.getRevisionNumber());
		policyStatusType.setStatus(getStatusEnum(policy.getStatus()));
		policyStatusType.setActivated(policy.isActivated());
		
		String message = policy.getMessage();
		if (message != null && message.trim().length() > 0) {
			policyStatusType.setMessage(message);
		}

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(policy.getLastUpdateTime());
		policyStatusType.setLastUpdateTime(calendar);
		
		List<Configuration> configList = policy.getConfigurations();
		ConfigurationsStatusType configsStatusType = buildConfigurationStatusObject(configList);
		policyStatusType.setConfigurations(configsStatusType);
		
		GovernedObjectsStatusType governedObjectStatusType = policyStatusType.addNewGovernedObjects();
		governedObjectStatusType = buildGovernedObjectStatusObject(policy.getGovernedObjects());
		policyStatusType.setGovernedObjects(governedObjectStatusType);
		
		return policyStatusType;
	}
	
	/**
	 * Builds one configuration element per entry and recurses into nested configurations, so the
	 * output mirrors the configuration tree at any depth. Governed objects and the nested
	 * configurations element are added only when their lists are non-null and non-empty, unlike
	 * the policy level, which always sets governed objects.
	 */
	private ConfigurationsStatusType buildConfigurationStatusObject(List<Configuration> configurationList) {
		ConfigurationsStatusType configsStatusType = ConfigurationsStatusType.Factory.newInstance();
		
		for (Configuration configuration : configurationList) {
			ConfigurationStatusType configurationStatusType = configsStatusType.addNewConfiguration();
			configurationStatusType.setConfigurationId(configuration.getConfigurationId());
			configurationStatusType.setConfigurationType(configuration.getConfigurationType());
			configurationStatusType.setRevisionNumber(configuration.getRevisionNumber());
			configurationStatusType.setStatus(getStatusEnum(configuration.getStatus()));
			
			String message = configuration.getMessage();
			if (message != null && message.trim().length() > 0) {
				configurationStatusType.setMessage(message);
			}

			Calendar calendar = Calendar.getInstance();
			calendar.setTime(configuration.getLastUpdateTime());
			configurationStatusType.setLastUpdateTime(calendar);
			
			List<GovernedObject> govObjList = configuration.getGovernedObjects();
			
			if (govObjList != null && govObjList.size() > 0) {
				GovernedObjectsStatusType governedObjectStatusType = configurationStatusType.addNewGovernedObjects();
				governedObjectStatusType = buildGovernedObjectStatusObject(govObjList);
				configurationStatusType.setGovernedObjects(governedObjectStatusType);
			}
			
			List<Configuration> configList = configuration.getConfigurations();
			if (configList != null && configList.size() > 0) {
				ConfigurationsStatusType actionConfigsStatusType = configurationStatusType.addNewConfigurationsStatus();
				actionConfigsStatusType = buildConfigurationStatusObject(configList);
				// addNewConfigurationsStatus appended this configuration's first and only nested
				// element, so index 0 is the slot it just created.
				configurationStatusType.setConfigurationsStatusArray(0, 
						actionConfigsStatusType);
				
			}
		}
		return configsStatusType;
	}
	
	/**
	 * Adds one governed object element per list entry with name, status and, only when non-blank,
	 * the message; the list must not be null.
	 */
	private GovernedObjectsStatusType buildGovernedObjectStatusObject(List<GovernedObject> governedObjects) {
		GovernedObjectsStatusType governedObjectsStatusType = GovernedObjectsStatusType.Factory.newInstance();
		
		for (GovernedObject governedObject : governedObjects) {
			GovernedObjectStatusType governedObjectStatusType = governedObjectsStatusType.addNewGovernedObject();
			String message = governedObject.getMessage();
			if (message != null && message.trim().length() > 0) {
				governedObjectStatusType.setMessage(message);
			}

			governedObjectStatusType.setName(governedObject.getGovernedObjectName());
			governedObjectStatusType.setStatus(getStatusEnum(governedObject.getStatus()));
		}
		return governedObjectsStatusType;
	}
	
	/**
	 * Copies a resource's fields into its status element. Its status string is set as it stands,
	 * without going through getStatusEnum, so a resource status is not checked here.
	 */
	private ResourceStatusType buildResourceStatusObject(Resource sharedResource) {
		ResourceStatusType resourceStatusType = ResourceStatusType.Factory.newInstance();
		String message = sharedResource.getMessage();
		if (message != null && message.trim().length() > 0) {
			resourceStatusType.setMessage(message);
		}

		resourceStatusType.setName(sharedResource.getName());
		resourceStatusType.setResourceId(sharedResource.getResourceId());
		resourceStatusType.setRevisionNumber(sharedResource.getRevisionNumber());
		resourceStatusType.setStatus(sharedResource.getStatus());
		resourceStatusType.setType(new QName(sharedResource.getTypeNamespace(), sharedResource.getTypeName()));
		resourceStatusType.setValue(sharedResource.getValue());
		
		return resourceStatusType;
	}
	
	/**
	 * Matches the stored status text against each StatusEnum value's string form, exactly and with
	 * case. Anything else, including null, throws IllegalArgumentException; a null value gives the
	 * message "'null' is not a valid value for Status."
	 */
	private StatusEnum.Enum getStatusEnum(String value) {
		if (StatusEnum.ENFORCED.toString().equals(value)) {
			return StatusEnum.ENFORCED;
		} else if (StatusEnum.DEPLOYED.toString().equals(value)) {
			return StatusEnum.DEPLOYED;
		} else if (StatusEnum.FAILED.toString().equals(value)) {
			return StatusEnum.FAILED;
		} else if (StatusEnum.MERGE_FAILED.toString().equals(value)) {
			return StatusEnum.MERGE_FAILED;
		} else if (StatusEnum.CONFIGURATION_INITIALIZATION_FAILED.toString().equals(value)) {
			return StatusEnum.CONFIGURATION_INITIALIZATION_FAILED;
		} else if (StatusEnum.RESOURCE_INITIALIZATION_FAILED.toString().equals(value)) {
			return StatusEnum.RESOURCE_INITIALIZATION_FAILED;
		} else if (StatusEnum.NOT_PROCESSED.toString().equals(value)) {
			return StatusEnum.NOT_PROCESSED;
		} else if (StatusEnum.DELETED.toString().equals(value)) {
			return StatusEnum.DELETED;
		} else {
			throw new IllegalArgumentException("'" + value + "' is not a valid value for Status.");
		}
	}
	
	/**
	 * Archives a folder into a zip beside it named after its canonical path plus a yyyyMMddHHmmss
	 * stamp of the current time, then deletes the folder and logs it. For a folder
	 * /x/governanceAgent, the archive is /x/governanceAgent-<stamp>.zip. If zipping throws, the
	 * exception leaves before deleteFile runs, so the folder is kept.
	 */
	private void zipAndDeleteFolder(File folder) throws Exception {
		Date today = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		String destZipFile = folder.getCanonicalPath() + "-"+ dateFormat.format(today) + ".zip";
		
		ZipOutputStream zip = null;
		FileOutputStream fileWriter = null;
		
		try {
			fileWriter = new FileOutputStream(destZipFile);
			zip = new ZipOutputStream(fileWriter);
			addToZip(folder, "", zip);
		} finally {
			// Closing the ZipOutputStream writes the zip's central directory and closes the
			// FileOutputStream beneath it. A close failure is logged, and the folder is still
			// deleted.
			if (zip != null) {
				try {
					zip.flush();
					zip.close();
				} catch (IOException e) {
					if (_logger.isErrorEnabled()) {
						LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_ERROR_FAILED_TO_CLOSE_INPUT_STREAM); 
						_logger.error(msg.getLocalizedMessage());
					}
				}
			}
		}
		
		// delete the governance agent folder
		deleteFile(folder);
		
		if (_logger.isInfoEnabled()) {
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_INFO_POLICY_AGENT_STORE_DELETE, 
					new Object[] {folder.getCanonicalPath()});
			_logger.info(msg.getLocalizedMessage());
		}
	}
	
	/**
	 * Adds files under entry names that start with the top folder's own name, because each
	 * directory appends its name before recursing. For governanceAgent/migrated31DB/a.db, the
	 * entry is "governanceAgent/migrated31DB/a.db". Empty directories produce no entry.
	 */
	private void addToZip(File file, String relativePath, ZipOutputStream zip) throws Exception {
		if (file.isDirectory()) {
			for (File childFile : file.listFiles() ) { 
				addToZip(childFile, relativePath + file.getName() + "/", zip);
			}
		} else {
			byte[] buf = new byte[1024];
			int len;
			FileInputStream in = new FileInputStream(file);
			zip.putNextEntry(new ZipEntry(relativePath + file.getName()));
			while ((len = in.read(buf)) > 0) {
				zip.write(buf, 0, len);
			}
			in.close();
		}
	}
	
	/**
	 * Deletes children before their parent, because File.delete cannot remove a directory that
	 * still has entries; a path that does not exist is skipped.
	 */
	private void deleteFile(File file) {
		if (file.exists()) {
			if (file.isDirectory()) {
				for (File childFile : file.listFiles()) {
					deleteFile(childFile);
				}
			}
			file.delete();
		}
	}
	
	private void traversePolicySet(List<PolicySet> retvdPolicySetList) {
		if (retvdPolicySetList != null) {
			for (PolicySet policySet : retvdPolicySetList) {
				List<Policy> policyList = policySet.getPolicies();
				traversePolicy(policyList);
				
				List<Policy> deletedPolicyList = policySet.getDeletedPolicies();
				traversePolicy(deletedPolicyList);
				
				
				List<GovernedObject> govObjList = policySet.getGovernedObjects();
				traverseGovernedObjects(govObjList);
				
				List<Resource> resourceList = policySet.getResources();
				traverseResources(resourceList);
			}
		}
	}
	
	
	private void traversePolicy(List<Policy> policyList) {
		if (policyList != null) {
			
			for (Policy policy : policyList) {
				
				List<GovernedObject> govObjList = policy.getGovernedObjects();
				traverseGovernedObjects(govObjList);
				
				List<Configuration> configurationsList = policy.getConfigurations();
				traverseConfigurations(configurationsList);
				
				List<Configuration> deletedConfigurationsList = policy.getDeletedConfigurations();
				traverseConfigurations(deletedConfigurationsList);
				
				List<NameValuePair> nameValuePairsList = policy.getPolicyProcessorInstructions();
				traverseNameValuePairs(nameValuePairsList);
				
			}
		}
	}
	
	private void traverseConfigurations(List<Configuration> configurationList) {
		if (configurationList != null) {
			for (Configuration configuration : configurationList) {
				
				List<Configuration> actionConfigurationsList = configuration.getConfigurations();
				traverseConfigurations(actionConfigurationsList);
				
				List<NameValuePair> nameValuePairsList = configuration.getConfigurationProcessorInstructions();
				traverseNameValuePairs(nameValuePairsList);
				
				List<GovernedObject> govObjList = configuration.getGovernedObjects();
				traverseGovernedObjects(govObjList);
				
				List<Configuration> deletedConfigurationsList = configuration.getDeletedConfigurations();
				traverseConfigurations(deletedConfigurationsList);
				
				if (configuration instanceof ActionConfiguration)	{
					ActionConfiguration actionConfig = (ActionConfiguration) configuration;
					List<ExecutionLocation> execLocList = actionConfig.getExecutionLocations();
					traverseExecLoc(execLocList);
				} 
			}
		}
	}
	
	private void traverseExecLoc(List<ExecutionLocation> execLocList) {
		if (execLocList != null) {
			for (ExecutionLocation execLoc : execLocList) {
				String actionExecutionInterval = execLoc.getActionExecutionInterval();
			}
		}
	}
	
	private void traverseNameValuePairs(List<NameValuePair> nameValuePairs) {
		if (nameValuePairs != null) {
			for (NameValuePair nvPair : nameValuePairs) {
				String name = nvPair.getName();
			}
		}
	}
	
	private void traverseGovernedObjects(List<GovernedObject> govObjList) {
		if (govObjList != null) {
			for (GovernedObject govObj : govObjList) {
				String configurationId = govObj.getConfigurationId();
			}
		}
	}
	
	private void traverseResources(List<Resource> resourceList) {
		if (resourceList != null) {
			for (Resource resource : resourceList) {
				String resourceName = resource.getName();
			}
		}
	}
	
	private void traversePolicyAgent(PolicyAgent policyAgent) {
		if (policyAgent != null) {
			List<NameValuePair> nameValuePairs = policyAgent.getProperties();
			traverseNameValuePairs(nameValuePairs);
		}
	}
	
	private void traversePehGovernedObjectKey(List<PEHGovernedObjectKey> pehGovernedObjectKeyList) {
		
		if (pehGovernedObjectKeyList != null) {
			for (PEHGovernedObjectKey pehGoKey : pehGovernedObjectKeyList) {
				List<String> pehKeys = pehGoKey.getKeys();
				traversePehGoKeys(pehKeys);
			}
		}
	}
	
	private void traversePehGoKeys(List<String> pehKeys) {
		
		if (pehKeys != null) {
			for (String key : pehKeys) {
				key.toString();
			}
		}
	}
	
	/**
	 * values must follow the parameter order UPDATE_POLICYAGENT_ROW binds: name, version, then the
	 * created, startup and shutdown times. A missing date is bound as null.
	 */
	private void savePolicyAgent(PolicyAgent policyAgent) throws PolicyRuntimeStoreException {
		// The store holds one agent row.
		Object[] values = new Object[] {policyAgent.getAgentName(), policyAgent.getAgentVersion(),
				getTimestamp(policyAgent.getDatabaseCreatedTime()), getTimestamp(policyAgent.getLastStartupTime()),
				getTimestamp(policyAgent.getLastShutdownTime())};
		GovernanceAgentStoreManager.getInstance().executeUpdate(
				new String[] {HSQLStatements.UPDATE_POLICYAGENT_ROW}, new Object[][] {values});
	}
	
	/**
	 * Converts to a java.sql.Timestamp for binding, keeping the milliseconds; null stays null.
	 */
	private Timestamp getTimestamp(Date date) {
		return date == null ? null : new Timestamp(date.getTime());
	}
	
	/**
	 * The agent's own properties (name/value pairs other than the policyagent columns).
	 */
	private List<NameValuePair> getNameValuePairs() throws PolicyRuntimeStoreException {
		// Filters on the agent id alone, taken from _context, so initialize must have run before
		// this is called.
		String sql = HSQLStatements.getNameValuePairs(null, null, null, _context.getGovernanceAgentId(), null, null);
		return NameValuePairMapper.getNameValuePairs(GovernanceAgentStoreManager.getInstance().executeQuery(sql));
	}
	
	/**
	 * Stores the pairs not yet stored (no id), each replacing a stored pair of the same name.
	 */
	private void saveNameValuePairs(List<NameValuePair> nameValuePairs) throws PolicyRuntimeStoreException {
		List<String> sqls = new LinkedList<String>();
		List<Object[]> parameters = new LinkedList<Object[]>();
		String agentName = _context.getGovernanceAgentId();
		// A pair with a non-null id is skipped. When every pair already has one, executeUpdate
		// receives empty arrays.
		for (NameValuePair nameValuePair : nameValuePairs) {
			if (nameValuePair.getId() == null) {
				// The delete by agent and name precedes the insert, so a name stored before keeps
				// only the new value.
				sqls.add(HSQLStatements.DELETE_AGENT_NAMEVALUEPAIR);
				parameters.add(new Object[] {agentName, nameValuePair.getName()});
				sqls.add(HSQLStatements.INSERT_AGENT_NAMEVALUEPAIR);
				parameters.add(new Object[] {nameValuePair.getName(), nameValuePair.getValue(), agentName});
			}
		}
		GovernanceAgentStoreManager.getInstance().executeUpdate(sqls.toArray(new String[0]),
				parameters.toArray(new Object[0][]));
	}
	
	
	/**
	 * Empties all thirteen tables listed, in the order listed, and RESTART IDENTITY resets each
	 * table's identity counter, so new rows are numbered from the start again. The policyagent row
	 * is removed as well, so getAgentStatus returns null until a new agent row is inserted.
	 */
	public void truncateDatabase() throws GovernanceAgentException {
		
		String[] truncateSqls = new String[]{ 
			"TRUNCATE TABLE \"namevaluepair\" RESTART IDENTITY",
			"TRUNCATE TABLE \"actiontoexecute\" RESTART IDENTITY",
			"TRUNCATE TABLE \"enforcedconfiguration\" RESTART IDENTITY",
			"TRUNCATE TABLE \"governedobject\" RESTART IDENTITY",
			"TRUNCATE TABLE \"resource\" RESTART IDENTITY",
			"TRUNCATE TABLE \"configurationstatus\" RESTART IDENTITY",
			"TRUNCATE TABLE \"executionlocation\" RESTART IDENTITY",
			"TRUNCATE TABLE \"configuration\" RESTART IDENTITY",
			"TRUNCATE TABLE \"policy\" RESTART IDENTITY",
			"TRUNCATE TABLE \"policyset\" RESTART IDENTITY",
			"TRUNCATE TABLE \"pehgovernedobjectkey\" RESTART IDENTITY",
			"TRUNCATE TABLE \"pehstage\" RESTART IDENTITY",
			"TRUNCATE TABLE \"policyagent\" RESTART IDENTITY"
		};
		
		GovernanceAgentStoreManager.getInstance().executeUpdate(truncateSqls);
		
	}
}
