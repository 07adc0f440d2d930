/*
 * Builds the SQL text that a governance agent runs against its HSQLDB store of policy sets,
 * policies, configurations, execution locations, configuration statuses, resources, governed
 * objects, enforced configurations, actions to execute, name-value pairs and pehstage rows. Static
 * methods complete fixed select, insert, update and delete prefixes. Get methods add a WHERE
 * clause from each non-null filter through createClause, insert and update methods append one
 * quoted value per column through buildSqlFragment, and delete methods close a one-key predicate.
 * String arguments spliced into the text pass through escapeQuotes, which doubles single quotes.
 * No field changes after class loading, and each call returns a new string, or, for the two
 * cascades, an array to be run in index order.
 */
package com.tibco.governance.agent.prs;

import java.sql.Timestamp;
import java.util.Date;

import javax.xml.namespace.QName;

/**
 * Holds only static members, and every method depends only on its arguments and the final
 * constants, so there is nothing to gain from creating an instance.
 */
public class HSQLStatements {

	// PolicyAgent table statements
	public static final String SELECT_POLICYAGENT = "SELECT "
		+ "\"policyagent\".\"agentname\", "
		+ "\"policyagent\".\"agentversion\", "
		+ "\"policyagent\".\"databasecreatedtime\", "
		+ "\"policyagent\".\"laststartuptime\", "
		+ "\"policyagent\".\"lastshutdowntime\" "
		+ "FROM \"policyagent\" ";
	/**
	 * Left open after "VALUES (" so that insertPolicyAgent can append the five values itself, in
	 * the listed column order. Unlike the other insert prefixes, it is not completed through
	 * buildSqlFragment.
	 */
	public static final String INSERT_POLICYAGENT = "INSERT INTO "
		+ "\"policyagent\" (\"agentname\", \"agentversion\", \"databasecreatedtime\", \"laststartuptime\", \"lastshutdowntime\" ) "
		+ "VALUES (";
	
	
	// PolicySet table statements
	public static final String SELECT_POLICYSET = "SELECT "
		+ "\"policyset\".\"policysetid\", "
		+ "\"policyset\".\"name\", "
		+ "\"policyset\".\"revisionnumber\", "
		+ "\"policyset\".\"distributorid\", "
		+ "\"policyset\".\"lastupdatetime\", "
		+ "\"policyset\".\"status\", "
		+ "\"policyset\".\"message\" "
		+ "FROM \"policyset\" ";
	/**
	 * Prefix ending at "VALUES ("; insertPolicySet appends the seven values in exactly this column
	 * order and closes the parenthesis with its last fragment. The caller supplies the policysetid
	 * key, whereas tables that are read with an "ID" column leave that column out of their insert
	 * lists.
	 */
	public static final String INSERT_POLICYSET = "INSERT INTO "
		+ "\"policyset\" (\"policysetid\", \"name\", \"revisionnumber\", \"distributorid\", \"lastupdatetime\", \"status\", \"message\" ) "
		+ "VALUES (";
	/**
	 * Uses the row-value form SET (columns) = (values). The list holds every column except the
	 * policysetid key, so an update rewrites all six of them and cannot change the key.
	 * updatePolicySet fills in the values and appends the WHERE on policysetid.
	 */
	public static final String UPDATE_POLICYSET = "UPDATE "
		+ "\"policyset\" "
		+ "SET (\"name\", \"revisionnumber\", \"distributorid\", \"lastupdatetime\", \"status\", \"message\" ) = (";
	/**
	 * Each DELETE prefix ends with an opening single quote, and its delete method appends the
	 * escaped key and the closing quote. For example, deletePolicySet("a'b") produces DELETE FROM
	 * "policyset" WHERE "policysetid" = 'a''b'.
	 */
	public static final String DELETE_POLICYSET = "DELETE FROM "
		+ "\"policyset\" "
		+ "WHERE \"policysetid\" = '";
	
	
	// Policy  table statements
	public static final String SELECT_POLICY = "SELECT "
		+ "\"policy\".\"policyid\", "
		+ "\"policy\".\"policysetid\", "
		+ "\"policy\".\"name\", "
		+ "\"policy\".\"revisionnumber\", "
		+ "\"policy\".\"policyprocessornamespace\", "
		+ "\"policy\".\"policyprocessorname\", "
		+ "\"policy\".\"activated\", "
		+ "\"policy\".\"lastupdatetime\", "
		+ "\"policy\".\"status\", "
		+ "\"policy\".\"message\", "
		+ "\"policy\".\"deleted\" "
		+ "FROM \"policy\" ";
	/**
	 * Eleven columns; insertPolicy must call buildSqlFragment in this same order, because values
	 * are matched to columns only by position.
	 */
	public static final String INSERT_POLICY = "INSERT INTO "
		+ "\"policy\" (\"policyid\", \"policysetid\", \"name\", \"revisionnumber\", \"policyprocessornamespace\", \"policyprocessorname\", \"activated\", \"lastupdatetime\", \"status\", \"message\", \"deleted\" ) "
		+ "VALUES (";
	/**
	 * Unlike the policy-set update, policysetid is among the assigned columns, so updatePolicy can
	 * move a policy to another set; only the policyid key is left out.
	 */
	public static final String UPDATE_POLICY = "UPDATE "
		+ "\"policy\" "
		+ "SET (\"policysetid\", \"name\", \"revisionnumber\", \"policyprocessornamespace\", \"policyprocessorname\", \"activated\", \"lastupdatetime\", \"status\", \"message\", \"deleted\" ) = (";
	/**
	 * Completed by deletePolicy, this removes only the policy row itself; its configurations and
	 * other dependants are cleared by cascadeDeletePolicy instead.
	 */
	public static final String DELETE_POLICY = "DELETE FROM "
		+ "\"policy\" "
		+ "WHERE \"policyid\" = '";
	
	
	// Configuration table statements
	public static final String SELECT_CONFIGURATION = "SELECT "
		+ "\"configuration\".\"configurationid\", "
		+ "\"configuration\".\"parentconfigurationid\", "
		+ "\"configuration\".\"policyid\", "
		+ "\"configuration\".\"policysetid\", "
		+ "\"configuration\".\"configurationtype\", "
		+ "\"configuration\".\"name\", "
		+ "\"configuration\".\"revisionnumber\", "
		+ "\"configuration\".\"configurationprocessornamespace\", "
		+ "\"configuration\".\"configurationprocessorname\", "
		+ "\"configuration\".\"configurationxml\", "
		+ "\"configuration\".\"lastupdatetime\", "
		+ "\"configuration\".\"status\", "
		+ "\"configuration\".\"message\", "
		+ "\"configuration\".\"mergekeynamespace\", "
		+ "\"configuration\".\"mergekeyname\", "
		+ "\"configuration\".\"mergecardinality\", "
		+ "\"configuration\".\"mergeplacement\", "
		+ "\"configuration\".\"deleted\" "
		+ "FROM \"configuration\" ";
	/**
	 * Eighteen columns in the order that insertConfiguration appends them. Reordering this list
	 * without reordering those calls would put values into the wrong columns.
	 */
	public static final String INSERT_CONFIGURATION = "INSERT INTO "
		+ "\"configuration\" (\"configurationid\", \"parentconfigurationid\", \"policyid\", \"policysetid\", \"configurationtype\", \"name\", \"revisionnumber\", \"configurationprocessornamespace\", \"configurationprocessorname\", \"configurationxml\", \"lastupdatetime\", \"status\", \"message\", \"mergekeynamespace\", \"mergekeyname\", \"mergecardinality\", \"mergeplacement\", \"deleted\" ) "
		+ "VALUES (";
	/**
	 * Seventeen assigned columns: every column except configurationid, which serves only as the
	 * key in the WHERE that updateConfiguration appends.
	 */
	public static final String UPDATE_CONFIGURATION = "UPDATE "
		+ "\"configuration\" "
		+ "SET (\"parentconfigurationid\", \"policyid\", \"policysetid\", \"configurationtype\", \"name\", \"revisionnumber\", \"configurationprocessornamespace\", \"configurationprocessorname\", \"configurationxml\", \"lastupdatetime\", \"status\", \"message\", \"mergekeynamespace\", \"mergekeyname\", \"mergecardinality\", \"mergeplacement\", \"deleted\" ) = (";
	/**
	 * Removes only the configuration row with the given id; rows in other tables that refer to
	 * that id are not touched by this statement.
	 */
	public static final String DELETE_CONFIGURATION = "DELETE FROM "
		+ "\"configuration\" "
		+ "WHERE \"configurationid\" = '";
	
	
	// ExecutionLocation table statements
	public static final String SELECT_EXECUTIONLOCATION = "SELECT "
		+ "\"executionlocation\".\"ID\", "
		+ "\"executionlocation\".\"actionconfigurationid\", "
		+ "\"executionlocation\".\"policyenforcementhostnamespace\", "
		+ "\"executionlocation\".\"policyenforcementhostlocalname\", "
		+ "\"executionlocation\".\"policyenforcementhostsection\", "
		+ "\"executionlocation\".\"policyenforcementpoint\", "
		+ "\"executionlocation\".\"actionexecutionstage\", "
		+ "\"executionlocation\".\"actionexecutioninterval\" "
		+ "FROM \"executionlocation\" ";
	/**
	 * "ID", which the select reads, is absent from this column list, so its value comes from the
	 * table definition rather than from insertExecutionLocation. Updates and deletes on this table
	 * are keyed on that "ID".
	 */
	public static final String INSERT_EXECUTIONLOCATION = "INSERT INTO "
		+ "\"executionlocation\" (\"actionconfigurationid\", \"policyenforcementhostnamespace\", \"policyenforcementhostlocalname\", \"policyenforcementhostsection\", \"policyenforcementpoint\", \"actionexecutionstage\", \"actionexecutioninterval\" ) "
		+ "VALUES (";
	/**
	 * All seven non-key columns are reassigned on each update. A caller changing one field must
	 * therefore pass the current values of the other six, since a null in any of them throws.
	 */
	public static final String UPDATE_EXECUTIONLOCATION = "UPDATE "
		+ "\"executionlocation\" "
		+ "SET (\"actionconfigurationid\", \"policyenforcementhostnamespace\", \"policyenforcementhostlocalname\", \"policyenforcementhostsection\", \"policyenforcementpoint\", \"actionexecutionstage\", \"actionexecutioninterval\" ) = (";
	/**
	 * Keyed on the "ID" column, which insertExecutionLocation never supplies.
	 */
	public static final String DELETE_EXECUTIONLOCATION = "DELETE FROM "
		+ "\"executionlocation\" "
		+ "WHERE \"ID\" = '";
	
	
	// ConfigurationStatus table statements
	public static final String SELECT_CONFIGURATIONSTATUS = "SELECT "
		+ "\"configurationstatus\".\"ID\", "
		+ "\"configurationstatus\".\"configurationid\", "
		+ "\"configurationstatus\".\"parentconfigurationid\", "
		+ "\"configurationstatus\".\"policyid\", "
		+ "\"configurationstatus\".\"policysetid\", "
		+ "\"configurationstatus\".\"configurationtype\", "
		+ "\"configurationstatus\".\"governedobjectname\", "
		+ "\"configurationstatus\".\"status\", "
		+ "\"configurationstatus\".\"message\", "
		+ "\"configurationstatus\".\"lastupdatetime\" "
		+ "FROM \"configurationstatus\" ";
	/**
	 * As with execution locations, "ID" is left out of the insert list; configurationid is an
	 * ordinary value column here and the update list may reassign it.
	 */
	public static final String INSERT_CONFIGURATIONSTATUS = "INSERT INTO "
		+ "\"configurationstatus\" (\"configurationid\", \"parentconfigurationid\", \"policyid\", \"policysetid\", \"configurationtype\", \"governedobjectname\", \"status\", \"message\", \"lastupdatetime\" ) "
		+ "VALUES (";
	/**
	 * Unlike the configuration update, the list starts with configurationid, because this table's
	 * rows are found by "ID".
	 */
	public static final String UPDATE_CONFIGURATIONSTATUS = "UPDATE "
		+ "\"configurationstatus\" "
		+ "SET (\"configurationid\", \"parentconfigurationid\", \"policyid\", \"policysetid\", \"configurationtype\", \"governedobjectname\", \"status\", \"message\", \"lastupdatetime\" ) = (";
	/**
	 * Deletes one status row by its "ID", leaving the configuration it refers to in place.
	 */
	public static final String DELETE_CONFIGURATIONSTATUS = "DELETE FROM "
		+ "\"configurationstatus\" "
		+ "WHERE \"ID\" = '";
	
	
	// Resource table statements
	public static final String SELECT_RESOURCE = "SELECT "
		+ "\"resource\".\"ID\", "
		+ "\"resource\".\"resourceid\", "
		+ "\"resource\".\"policysetid\", "
		+ "\"resource\".\"name\", "
		+ "\"resource\".\"value\", "
		+ "\"resource\".\"typenamespace\", "
		+ "\"resource\".\"typename\", "
		+ "\"resource\".\"revisionnumber\", "
		+ "\"resource\".\"status\", "
		+ "\"resource\".\"message\" "
		+ "FROM \"resource\" ";
	/**
	 * "ID" is omitted while resourceid is supplied by the caller; because UPDATE_RESOURCE keys on
	 * "ID", resourceid can later be reassigned.
	 */
	public static final String INSERT_RESOURCE = "INSERT INTO "
		+ "\"resource\" (\"resourceid\", \"policysetid\", \"name\", \"value\", \"typenamespace\", \"typename\", \"revisionnumber\", \"status\", \"message\" ) "
		+ "VALUES (";
	/**
	 * resourceid appears in the assigned list since the row itself is located by "ID".
	 */
	public static final String UPDATE_RESOURCE = "UPDATE "
		+ "\"resource\" "
		+ "SET (\"resourceid\", \"policysetid\", \"name\", \"value\", \"typenamespace\", \"typename\", \"revisionnumber\", \"status\", \"message\" ) = (";
	/**
	 * Single-row delete by "ID"; cascadeDeletePolicySet removes resources by policysetid instead.
	 */
	public static final String DELETE_RESOURCE = "DELETE FROM "
		+ "\"resource\" "
		+ "WHERE \"ID\" = '";
	
	
	// GovernedObject table statements
	public static final String SELECT_GOVERNEDOBJECT = "SELECT "
		+ "\"governedobject\".\"ID\", "
		+ "\"governedobject\".\"governedobjectname\", "
		+ "\"governedobject\".\"status\", "
		+ "\"governedobject\".\"message\", "
		+ "\"governedobject\".\"policysetid\", "
		+ "\"governedobject\".\"policyid\", "
		+ "\"governedobject\".\"configurationid\" "
		+ "FROM \"governedobject\" ";
	/**
	 * Six caller-supplied columns; the "ID" column that the select reads keys updateGovernedObject
	 * and deleteGovernedObject.
	 */
	public static final String INSERT_GOVERNEDOBJECT = "INSERT INTO "
		+ "\"governedobject\" (\"governedobjectname\", \"status\", \"message\", \"policysetid\", \"policyid\", \"configurationid\" ) "
		+ "VALUES (";
	/**
	 * Same six columns as the insert, assigned on the row chosen by "ID".
	 */
	public static final String UPDATE_GOVERNEDOBJECT = "UPDATE "
		+ "\"governedobject\" "
		+ "SET (\"governedobjectname\", \"status\", \"message\", \"policysetid\", \"policyid\", \"configurationid\" ) = (";
	/**
	 * Removes one governed object by "ID"; the cascades remove them by policy or policy set.
	 */
	public static final String DELETE_GOVERNEDOBJECT = "DELETE FROM "
		+ "\"governedobject\" "
		+ "WHERE \"ID\" = '";
	
	
	// EnforcedConfiguration table statements
	public static final String SELECT_ENFORCEDCONFIGURATION = "SELECT "
		+ "\"enforcedconfiguration\".\"configurationid\", "
		+ "\"enforcedconfiguration\".\"parentconfigurationid\", "
		+ "\"enforcedconfiguration\".\"policyid\", "
		+ "\"enforcedconfiguration\".\"policysetid\", "
		+ "\"enforcedconfiguration\".\"distributorid\", "
		+ "\"enforcedconfiguration\".\"configurationprocessornamespace\", "
		+ "\"enforcedconfiguration\".\"configurationprocessorname\", "
		+ "\"enforcedconfiguration\".\"configurationtype\", "
		+ "\"enforcedconfiguration\".\"configurationxml\" "
		+ "FROM \"enforcedconfiguration\" ";
	/**
	 * Keyed by the caller-supplied configurationid like the configuration table, but with its own
	 * distributorid column, which getEnforcedConfigurations can filter on directly without a join.
	 */
	public static final String INSERT_ENFORCEDCONFIGURATION = "INSERT INTO "
		+ "\"enforcedconfiguration\" (\"configurationid\", \"parentconfigurationid\", \"policyid\", \"policysetid\", \"distributorid\", \"configurationprocessornamespace\", \"configurationprocessorname\", \"configurationtype\", \"configurationxml\" ) "
		+ "VALUES (";
	/**
	 * The configurationid key is left out of the list and used only in the WHERE that
	 * updateEnforcedConfiguration appends.
	 */
	public static final String UPDATE_ENFORCEDCONFIGURATION = "UPDATE "
		+ "\"enforcedconfiguration\" "
		+ "SET (\"parentconfigurationid\", \"policyid\", \"policysetid\", \"distributorid\", \"configurationprocessornamespace\", \"configurationprocessorname\", \"configurationtype\", \"configurationxml\" ) = (";
	/**
	 * Deletes by configurationid; the cascade methods delete enforced configurations by policyid
	 * or policysetid instead.
	 */
	public static final String DELETE_ENFORCEDCONFIGURATION = "DELETE FROM "
		+ "\"enforcedconfiguration\" "
		+ "WHERE \"configurationid\" = '";
	
	
	// ActionToExecute table statements
	public static final String SELECT_ACTIONTOEXECUTE = "SELECT "
		+ "\"actiontoexecute\".\"ID\", "
		+ "\"actiontoexecute\".\"governedobjectname\", "
		+ "\"actiontoexecute\".\"policyenforcementhostnamespace\", "
		+ "\"actiontoexecute\".\"policyenforcementhostlocalname\", "
		+ "\"actiontoexecute\".\"policyenforcementhostsection\", "
		+ "\"actiontoexecute\".\"policyenforcementpoint\", "
		+ "\"actiontoexecute\".\"sequencenumber\", "
		+ "\"actiontoexecute\".\"configurationid\", "
		+ "\"actiontoexecute\".\"actionexecutionstage\", "
		+ "\"actiontoexecute\".\"actionexecutioninterval\", "
		+ "\"actiontoexecute\".\"configurationtype\", "
		+ "\"actiontoexecute\".\"configurationprocessornamespace\", "
		+ "\"actiontoexecute\".\"configurationprocessorname\", "
		+ "\"actiontoexecute\".\"mergekeynamespace\", "
		+ "\"actiontoexecute\".\"mergekeyname\" "
		+ "FROM \"actiontoexecute\" ";
	/**
	 * A fixed query with no caller input. It comma-joins actiontoexecute, pehstage and
	 * configuration, and keeps only rows whose configurationtype is the literal 'Action'. Each
	 * action is matched to the pehstage row with the same host namespace, local name, section,
	 * point, stage and interval. The mergecardinality and mergeplacement columns come from
	 * configuration. Sorting groups actions by governed object and enforcement location, then
	 * orders them by stage sequence, interval sequence and finally the action's own sequence
	 * number. An action with no matching pehstage or configuration row is dropped from the result.
	 */
	public static final String SELECT_ACTIONTOEXECUTE_PEHSTAGE_CONFIGURATION = "SELECT "
		+ "\"actiontoexecute\".\"ID\", "
		+ "\"actiontoexecute\".\"governedobjectname\", "
		+ "\"actiontoexecute\".\"policyenforcementhostnamespace\", "
		+ "\"actiontoexecute\".\"policyenforcementhostlocalname\", "
		+ "\"actiontoexecute\".\"policyenforcementhostsection\", "
		+ "\"actiontoexecute\".\"policyenforcementpoint\", "
		+ "\"actiontoexecute\".\"sequencenumber\", "
		+ "\"actiontoexecute\".\"configurationid\", "
		+ "\"actiontoexecute\".\"actionexecutionstage\", "
		+ "\"actiontoexecute\".\"actionexecutioninterval\", "
		+ "\"actiontoexecute\".\"configurationtype\", "
		+ "\"actiontoexecute\".\"configurationprocessornamespace\", "
		+ "\"actiontoexecute\".\"configurationprocessorname\", "
		+ "\"actiontoexecute\".\"mergekeynamespace\", "
		+ "\"actiontoexecute\".\"mergekeyname\", "
		+ "\"configuration\".\"mergecardinality\", "
		+ "\"configuration\".\"mergeplacement\" "
		+ "FROM \"actiontoexecute\", \"pehstage\", \"configuration\" "
		+ "WHERE \"actiontoexecute\".\"configurationid\" = \"configuration\".\"configurationid\" "
		+ "AND \"actiontoexecute\".\"configurationtype\" = 'Action' "
		+ "AND \"actiontoexecute\".\"policyenforcementhostnamespace\" = \"pehstage\".\"policyenforcementhostnamespace\" "
		+ "AND \"actiontoexecute\".\"policyenforcementhostlocalname\" = \"pehstage\".\"policyenforcementhostlocalname\" "
		+ "AND \"actiontoexecute\".\"policyenforcementhostsection\" = \"pehstage\".\"policyenforcementhostsection\" "
		+ "AND \"actiontoexecute\".\"policyenforcementpoint\" = \"pehstage\".\"policyenforcementpoint\" "
		+ "AND \"actiontoexecute\".\"actionexecutionstage\" = \"pehstage\".\"actionexecutionstage\" "
		+ "AND \"actiontoexecute\".\"actionexecutioninterval\" = \"pehstage\".\"actionexecutioninterval\" "
		+ "ORDER BY \"actiontoexecute\".\"governedobjectname\", \"actiontoexecute\".\"policyenforcementhostnamespace\", \"actiontoexecute\".\"policyenforcementhostlocalname\", \"actiontoexecute\".\"policyenforcementhostsection\", \"actiontoexecute\".\"policyenforcementpoint\", \"pehstage\".\"stagesequencenumber\", \"pehstage\".\"intervalsequencenumber\", \"actiontoexecute\".\"sequencenumber\"";
	/**
	 * Fourteen columns with "ID" excluded; insertActionToExecute appends values in exactly this
	 * order.
	 */
	public static final String INSERT_ACTIONTOEXECUTE = "INSERT INTO "
		+ "\"actiontoexecute\" (\"governedobjectname\", \"policyenforcementhostnamespace\", \"policyenforcementhostlocalname\", \"policyenforcementhostsection\", \"policyenforcementpoint\", \"sequencenumber\", \"configurationid\", \"actionexecutionstage\", \"actionexecutioninterval\", \"configurationtype\", \"configurationprocessornamespace\", \"configurationprocessorname\", \"mergekeynamespace\", \"mergekeyname\" ) "
		+ "VALUES (";
	/**
	 * Same fourteen columns as the insert, all reassigned for the row chosen by "ID".
	 */
	public static final String UPDATE_ACTIONTOEXECUTE = "UPDATE "
		+ "\"actiontoexecute\" "
		+ "SET (\"governedobjectname\", \"policyenforcementhostnamespace\", \"policyenforcementhostlocalname\", \"policyenforcementhostsection\", \"policyenforcementpoint\", \"sequencenumber\", \"configurationid\", \"actionexecutionstage\", \"actionexecutioninterval\", \"configurationtype\", \"configurationprocessornamespace\", \"configurationprocessorname\", \"mergekeynamespace\", \"mergekeyname\" ) = (";
	/**
	 * Removes a single action by "ID"; the cascades remove actions by configuration ids instead.
	 */
	public static final String DELETE_ACTIONTOEXECUTE = "DELETE FROM "
		+ "\"actiontoexecute\" "
		+ "WHERE \"ID\" = '";
	
	
	// NameValuePair table statements
	public static final String SELECT_NAMEVALUEPAIR = "SELECT "
		+ "\"namevaluepair\".\"ID\", "
		+ "\"namevaluepair\".\"name\", "
		+ "\"namevaluepair\".\"value\", "
		+ "\"namevaluepair\".\"agentname\", "
		+ "\"namevaluepair\".\"policyid\", "
		+ "\"namevaluepair\".\"configurationid\" "
		+ "FROM  \"namevaluepair\" ";
	/**
	 * Five columns. agentname, policyid and configurationid are separate owner columns, and
	 * insertNameValuePair lets any of them be null.
	 */
	public static final String INSERT_NAMEVALUEPAIR = "INSERT INTO "
		+ "\"namevaluepair\" (\"name\", \"value\", \"agentname\", \"policyid\", \"configurationid\" ) "
		+ "VALUES (";
	/**
	 * Same five columns as the insert, reassigned together on the row found by "ID".
	 */
	public static final String UPDATE_NAMEVALUEPAIR = "UPDATE "
		+ "\"namevaluepair\" "
		+ "SET (\"name\", \"value\", \"agentname\", \"policyid\", \"configurationid\" ) = (";
	/**
	 * Deletes one pair by "ID"; DELETE_AGENT_NAMEVALUEPAIR deletes by agent and name instead.
	 */
	public static final String DELETE_NAMEVALUEPAIR = "DELETE FROM "
		+ "\"namevaluepair\" "
		+ "WHERE \"ID\" = '";
	
	
	// PehGovernedObjectKey table statements
	public static final String SELECT_PEHGOVERNEDOBJECTKEY = "SELECT "
		+ "\"pehgovernedobjectkey\".\"ID\", "
		+ "\"pehgovernedobjectkey\".\"policyenforcementhostnamespace\", "
		+ "\"pehgovernedobjectkey\".\"policyenforcementhostlocalname\", "
		+ "\"pehgovernedobjectkey\".\"governedobjectkey\" "
		+ "FROM \"pehgovernedobjectkey\" ";
	
	
	// PehStage table statements
	public static final String SELECT_PEHSTAGE = "SELECT "
		+ "\"pehstage\".\"ID\", "
		+ "\"pehstage\".\"policyenforcementhostnamespace\", "
		+ "\"pehstage\".\"policyenforcementhostlocalname\", "
		+ "\"pehstage\".\"policyenforcementhostsection\", "
		+ "\"pehstage\".\"policyenforcementpoint\", "
		+ "\"pehstage\".\"actionexecutionstage\", "
		+ "\"pehstage\".\"stagesequencenumber\", "
		+ "\"pehstage\".\"actionexecutioninterval\", "
		+ "\"pehstage\".\"intervalsequencenumber\" "
		+ "FROM \"pehstage\" ";
	
	// Parameterised statements of the agent row, agent properties, PEH stages and PEH governed-object
	// keys (GovernanceAgentStoreManager.executeUpdate(String[], Object[][])).
	public static final String UPDATE_POLICYAGENT_ROW = "UPDATE \"policyagent\" SET (\"agentname\", \"agentversion\", \"databasecreatedtime\", \"laststartuptime\", \"lastshutdowntime\") = (?, ?, ?, ?, ?)";
	/**
	 * Binds name, value and agentname in that order; policyid and configurationid are not listed,
	 * so they take the table's column defaults.
	 */
	public static final String INSERT_AGENT_NAMEVALUEPAIR = "INSERT INTO \"namevaluepair\" (\"name\", \"value\", \"agentname\") VALUES (?, ?, ?)";
	/**
	 * Removes an agent property by the pair of agent name and property name, so rows that share
	 * the property name but belong to a different agentname are not matched.
	 */
	public static final String DELETE_AGENT_NAMEVALUEPAIR = "DELETE FROM \"namevaluepair\" WHERE \"agentname\" = ? AND \"name\" = ?";
	/**
	 * Eight placeholders in the listed column order, with stagesequencenumber and
	 * intervalsequencenumber each placed right after the stage or interval it ranks.
	 */
	public static final String INSERT_PEHSTAGE = "INSERT INTO \"pehstage\" (\"policyenforcementhostnamespace\", \"policyenforcementhostlocalname\", \"policyenforcementhostsection\", \"policyenforcementpoint\", \"actionexecutionstage\", \"stagesequencenumber\", \"actionexecutioninterval\", \"intervalsequencenumber\") VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
	/**
	 * Deletes by the full six-part location, the same fields that
	 * SELECT_ACTIONTOEXECUTE_PEHSTAGE_CONFIGURATION matches on; the next statement removes one row
	 * by its "ID" instead.
	 */
	public static final String DELETE_PEHSTAGE_BY_LOCATION = "DELETE FROM \"pehstage\" WHERE \"policyenforcementhostnamespace\" = ? AND \"policyenforcementhostlocalname\" = ? AND \"policyenforcementhostsection\" = ? AND \"policyenforcementpoint\" = ? AND \"actionexecutionstage\" = ? AND \"actionexecutioninterval\" = ?";
	public static final String DELETE_PEHSTAGE_BY_ID = "DELETE FROM \"pehstage\" WHERE \"ID\" = ?";
	/**
	 * Three placeholders bound in order: host namespace, host local name and governed object key.
	 */
	public static final String INSERT_PEHGOVERNEDOBJECTKEY = "INSERT INTO \"pehgovernedobjectkey\" (\"policyenforcementhostnamespace\", \"policyenforcementhostlocalname\", \"governedobjectkey\") VALUES (?, ?, ?)";
	public static final String DELETE_PEHGOVERNEDOBJECTKEY = "DELETE FROM \"pehgovernedobjectkey\" WHERE \"policyenforcementhostnamespace\" = ? AND \"policyenforcementhostlocalname\" = ? AND \"governedobjectkey\" = ?";
	
	/**
	 * Returns one count of the rows in HSQLDB's INFORMATION_SCHEMA.SYSTEM_TABLES whose TABLE_NAME
	 * is exactly the lowercase text policyagent. Quoted identifiers keep their case, so the table
	 * created as "policyagent" is found, and zero means no such table exists yet.
	 */
	public static final String SELECT_DATABASE_CREATED = "SELECT count(*) FROM INFORMATION_SCHEMA.SYSTEM_TABLES WHERE TABLE_NAME = 'policyagent'";
	
	/**
	 * Used only as the operation word in buildSqlFragment's error message; it does not change the
	 * SQL produced.
	 */
	private static final String INSERT = "INSERT";
	private static final String UPDATE = "UPDATE";
	/**
	 * Named flags so that each buildSqlFragment call reads as nullable or not and as last column
	 * or not, instead of bare true and false.
	 */
	private static final boolean NULLABLE = true;
	private static final boolean NOT_NULLABLE = false;
	private static final boolean LAST_COLUMN = true;
	private static final boolean NOT_LAST_COLUMN = false;
	
	/**
	 * Unfiltered and unordered; the caller receives every policyagent row with the five columns in
	 * the listed order.
	 */
	public static String getPolicyAgent() {
		return SELECT_POLICYAGENT; 
	}
	
	/**
	 * Builds a full row from the escaped agent name, the text 3.0 from the concatenated double
	 * literal, one current timestamp for both databasecreatedtime and laststartuptime, and NULL
	 * for lastshutdowntime. Timestamp.toString yields the JDBC escape form yyyy-mm-dd
	 * hh:mm:ss.fffffffff, and the quoted literal depends on that form.
	 */
	public static String insertPolicyAgent(String agentName) {
		// Escaped here because this method appends the name directly instead of going through
		// buildSqlFragment.
		agentName = escapeQuotes(agentName);
		Date date = new Date();
		// One Timestamp is reused for both time columns, so a newly inserted row has equal
		// creation and startup times.
		Timestamp stamp = new Timestamp(date.getTime());
		String sql = INSERT_POLICYAGENT;
		// The trailing NULL is the unquoted SQL keyword, so lastshutdowntime starts empty until
		// updatePolicyAgentShutdownTime stamps it.
		sql = sql + "'" + agentName + "', '" + 3.0 + "', '" + stamp + "', '" + stamp + "', NULL)";
		
		return sql;
	} 
	
	/**
	 * Sets only laststartuptime, on rows whose agentname matches. If insertPolicyAgent has not
	 * created the row, the statement updates nothing and inserts nothing.
	 */
	public static String updatePolicyAgentStartupTime(String agentName) {
		agentName = escapeQuotes(agentName);
		Date date = new Date();
		Timestamp stamp = new Timestamp(date.getTime());
		String sql = "UPDATE \"policyagent\" SET \"laststartuptime\" = '" + stamp + "' WHERE \"agentname\" = '" + agentName + "'";
		
		return sql;
	}
	
	/**
	 * Counterpart of the startup update: it stamps lastshutdowntime with the current time and
	 * leaves every other column, including laststartuptime, unchanged.
	 */
	public static String updatePolicyAgentShutdownTime(String agentName) {
		agentName = escapeQuotes(agentName);
		Date date = new Date();
		Timestamp stamp = new Timestamp(date.getTime());
		String sql = "UPDATE \"policyagent\" SET \"lastshutdowntime\" = '" + stamp + "' WHERE \"agentname\" = '" + agentName + "'";
		
		return sql;
	}
	
	/**
	 * Each non-null filter adds one clause and null filters are skipped, so a call with all three
	 * null returns the whole table. lastUpdateTime is rendered by Timestamp.toString. Example:
	 * ("p1", null, null) yields SELECT ... FROM "policyset"  WHERE "policyset"."policysetid" =
	 * 'p1'.
	 */
	public static String getPolicySets(String policySetId, String distributorId, Timestamp lastUpdateTime) {
		policySetId = escapeQuotes(policySetId);
		distributorId = escapeQuotes(distributorId);
		String whereClauses = "";
		String currentClause = "";
		String otherClauses = "";
		
		String select = SELECT_POLICYSET;
		boolean isFirstClause = true;
		// isFirstClause turns false after the first clause, so createClause starts each later
		// clause with AND instead of a second WHERE.
		if (policySetId != null) {
			currentClause = " \"policyset\".\"policysetid\" = '" + policySetId + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (distributorId != null) {
			currentClause = " \"policyset\".\"distributorid\" = '" + distributorId + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (lastUpdateTime != null) {
			// The bound is inclusive (>=), so a row stamped exactly at lastUpdateTime is returned.
			currentClause = " \"policyset\".\"lastupdatetime\" >= '" + lastUpdateTime + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		
		// otherClauses stays empty here, so, unlike most lookups in this class, the rows come back
		// in no guaranteed order.
		String sql = select + whereClauses + otherClauses;
		
		return sql;
	}
	
	/**
	 * Matches ids that begin with the prefix: the SUBSTRING of the id from position 1, for the
	 * prefix's length, must equal the prefix. Example: "ab" gives
	 * SUBSTRING("policyset"."policysetid", 1, 2) = 'ab', which matches "ab" and "abc" but not
	 * "xab". A null prefix throws IllegalArgumentException rather than falling back to an
	 * unfiltered select.
	 */
	public static String getPolicySets(String policySetIdPrefix) {
		if (policySetIdPrefix != null) {
			String select = SELECT_POLICYSET;
			String policySetIdPrefixLength = (new Integer(policySetIdPrefix.length())).toString();
			String whereClause = " WHERE SUBSTRING(\"policyset\".\"policysetid\", 1, " + policySetIdPrefixLength + ") = '" + escapeQuotes(policySetIdPrefix) + "'";
			String sql = select + whereClause;
			return sql;
		} else {
			throw new IllegalArgumentException("policySetIdPrefix must not be null for getPolicySets(String policySetIdPrefix).");
		}
	}
	
	/**
	 * Appends the seven values in column order through buildSqlFragment, which quotes and escapes
	 * each one. policySetId, revisionNumber, distributorId, lastUpdateTime and status are
	 * required; a null name or message becomes SQL null. Example: ("ps1", null, "2", "d1", "t",
	 * "OK", null) ends with VALUES ('ps1', null, '2', 'd1', 't', 'OK', null). A null status throws
	 * RuntimeException naming "INSERT policySet.status".
	 */
	public static String insertPolicySet(String policySetId, String name, String revisionNumber, String distributorId, String lastUpdateTime, String status, String message) {
		StringBuffer sqlSb = new StringBuffer(INSERT_POLICYSET);
		
		buildSqlFragment(sqlSb, INSERT, "policySet.policySetId", policySetId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "policySet.name", name, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "policySet.revisionNumber", revisionNumber, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "policySet.distributorId", distributorId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "policySet.lastUpdateTime", lastUpdateTime, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "policySet.status", status, NOT_NULLABLE, NOT_LAST_COLUMN);
		// As the last column, message passes LAST_COLUMN so that its fragment closes the VALUES
		// parenthesis; a column added after it must take over that flag.
		buildSqlFragment(sqlSb, INSERT, "policySet.message", message, NULLABLE, LAST_COLUMN);
		
		return sqlSb.toString();
	}
	
	/**
	 * Only the key is escaped here, because it is appended directly. The other values must stay
	 * raw, since buildSqlFragment escapes them, and escaping twice would turn one quote into four.
	 */
	public static String updatePolicySet(String policySetId, String name, String revisionNumber, String distributorId, String lastUpdateTime, String status, String message) {
		policySetId = escapeQuotes(policySetId);
		StringBuffer sqlSb = new StringBuffer(UPDATE_POLICYSET);
		
		buildSqlFragment(sqlSb, UPDATE, "policySet.name", name, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "policySet.revisionNumber", revisionNumber, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "policySet.distributorId", distributorId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "policySet.lastUpdateTime", lastUpdateTime, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "policySet.status", status, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "policySet.message", message, NULLABLE, LAST_COLUMN);
		// Follows the ")" written by the last fragment. Example result: UPDATE "policyset" SET
		// (...) = ('n', '2', 'd1', 't', 'OK', null) WHERE "policysetid" = 'ps1'.
		sqlSb.append(" WHERE \"policysetid\" = '");
		sqlSb.append(policySetId);
		sqlSb.append("'");
		
		return sqlSb.toString();
	}
	
	public static String deletePolicySet(String policySetId) {
		String sql = DELETE_POLICYSET +  escapeQuotes(policySetId) + "'";
		return sql;
	}
	
	/**
	 * Returns nine deletes that remove a policy set and its dependants, to be run in index order.
	 * The first two find configuration ids through a subquery on configuration, so they must run
	 * while those configuration rows still exist. Configuration is cleared seventh, policy eighth
	 * and the set itself last. The array length equals the number of statements, so adding a
	 * statement means enlarging the array.
	 */
	public static String[] cascadeDeletePolicySet(String policySetId) {		
		String[] sqls = new String[9];
		// The inline statements use this escaped copy, while deletePolicySet receives the raw id
		// below because it escapes the id itself.
		String idLiteral = escapeQuotes(policySetId);
		int index = 0;
		sqls[index++] = "DELETE FROM \"executionlocation\" WHERE \"actionconfigurationid\" in (SELECT \"configurationid\" from \"configuration\" WHERE \"policysetid\" = '" + idLiteral + "')";
		sqls[index++] = "DELETE FROM \"actiontoexecute\" WHERE \"configurationid\" in (SELECT \"configurationid\" from \"configuration\" WHERE \"policysetid\" = '" + idLiteral + "')";
		sqls[index++] = "DELETE FROM \"configurationstatus\" WHERE \"policysetid\" = '" + idLiteral + "'";
		sqls[index++] = "DELETE FROM \"enforcedconfiguration\" WHERE \"policysetid\" = '" + idLiteral + "'";
		sqls[index++] = "DELETE FROM \"governedobject\" WHERE \"policysetid\" = '" + idLiteral + "'";
		sqls[index++] = "DELETE FROM \"resource\" WHERE \"policysetid\" = '" + idLiteral + "'";
		sqls[index++] = "DELETE FROM \"configuration\" WHERE \"policysetid\" = '" + idLiteral + "'";
		sqls[index++] = "DELETE FROM \"policy\" WHERE \"policysetid\" = '" + idLiteral + "'";
		// The raw policySetId is passed, not idLiteral, so the id is escaped only once.
		sqls[index++] = deletePolicySet(policySetId);
		
		return sqls;
	}
	
	/**
	 * Policy-level counterpart of cascadeDeletePolicySet, keyed by policyid, with the same
	 * ordering reason: the subquery deletes run before configuration rows are removed, and the
	 * policy row goes last. Positions 0 to 4, 6 and 7 hold the same kinds of delete as in the
	 * policy-set array, and the untouched position is where that array deletes resources.
	 */
	public static String[] cascadeDeletePolicy(String policyId) {		
		String[] sqls = new String[8];
		String idLiteral = escapeQuotes(policyId);
		int index = 0;
		sqls[index++] = "DELETE FROM \"executionlocation\" WHERE \"actionconfigurationid\" in (SELECT \"configurationid\" from \"configuration\" WHERE \"policyid\" = '" + idLiteral + "')";
		sqls[index++] = "DELETE FROM \"actiontoexecute\" WHERE \"configurationid\" in (SELECT \"configurationid\" from \"configuration\" WHERE \"policyid\" = '" + idLiteral + "')";
		sqls[index++] = "DELETE FROM \"configurationstatus\" WHERE \"policyid\" = '" + idLiteral + "'";
		sqls[index++] = "DELETE FROM \"enforcedconfiguration\" WHERE \"policyid\" = '" + idLiteral + "'";
		sqls[index++] = "DELETE FROM \"governedobject\" WHERE \"policyid\" = '" + idLiteral + "'";
		// slot 5 is left unset
		index++;
		sqls[index++] = "DELETE FROM \"configuration\" WHERE \"policyid\" = '" + idLiteral + "'";
		// The raw policyId is passed again, since deletePolicy applies escapeQuotes itself.
		sqls[index++] = deletePolicy(policyId);
		
		return sqls;
	}
	
	/**
	 * Each non-null argument narrows the result. Tables a filter needs are added to FROM after
	 * "policy" as comma joins, with their join conditions placed in the WHERE. A distributor
	 * filter joins policyset on policysetid, and a governed-object filter joins governedobject on
	 * both policysetid and policyid. Example: only distributorId "d1" gives FROM "policy" ,
	 * "policyset"  WHERE "policy"."policysetid" = "policyset"."policysetid"  AND
	 * "policyset"."distributorid" = 'd1'. Only policy columns are selected, so the joined tables
	 * act purely as filters.
	 */
	public static String getPolicies(String policyId, String policySetId, String distributorId, String governedObjectName, Timestamp lastUpdateTime) {
		policyId = escapeQuotes(policyId);
		policySetId = escapeQuotes(policySetId);
		distributorId = escapeQuotes(distributorId);
		governedObjectName = escapeQuotes(governedObjectName);
		String whereClauses = "";
		String currentClause = "";
		String otherClauses = "";
		
		boolean isFirstClause = true;		
		String select = SELECT_POLICY;
		
		// When the join condition comes first it takes the WHERE; isFirstClause is cleared right
		// after it, so the distributor test that follows is joined with AND.
		if (distributorId != null) {
			select += ", \"policyset\" ";
			currentClause = " \"policy\".\"policysetid\" = \"policyset\".\"policysetid\" ";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
			currentClause = " \"policyset\".\"distributorid\" = '" + distributorId + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
		}
		if (policySetId != null) {
			currentClause = " \"policy\".\"policysetid\" = '" + policySetId + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (policyId != null) {
			currentClause = " \"policy\".\"policyid\" = '" + policyId + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (lastUpdateTime != null) {
			currentClause = " \"policy\".\"lastupdatetime\" >= '" + lastUpdateTime + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		// Both policysetid and policyid must match, so a governed-object row selects only the
		// policy it names within the same set.
		if (governedObjectName != null) {
			select = select + ", \"governedobject\" ";
			currentClause = " \"policy\".\"policysetid\"  = \"governedobject\".\"policysetid\"";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
			currentClause = " \"policy\".\"policyid\" = \"governedobject\".\"policyid\"";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			currentClause = " \"governedobject\".\"governedobjectname\" = '" + governedObjectName + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
		}

		
		// No ORDER BY is added, so policies come back unsorted.
		String sql = select + whereClauses + otherClauses;
		
		return sql;
	}
	
	/**
	 * Values follow INSERT_POLICY's column order. policyId, policySetId, revisionNumber, both
	 * processor fields, activated, lastUpdateTime and status are required. name, message and
	 * deleted may be null and are then written as SQL null. Every value, including activated and
	 * deleted, appears in the SQL as a quoted literal.
	 */
	public static String insertPolicy(String policyId, String policySetId, String name, String revisionNumber, String policyProcessorNamespace, String policyProcessorName, String activated, String lastUpdateTime, String status, String message, String deleted) {
		StringBuffer sqlSb = new StringBuffer(INSERT_POLICY);
		
		buildSqlFragment(sqlSb, INSERT, "policy.policyId", policyId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "policy.policySetId", policySetId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "policy.name", name, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "policy.revisionNumber", revisionNumber, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "policy.policyProcessorNamespace", policyProcessorNamespace, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "policy.policyProcessorName", policyProcessorName, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "policy.activated", activated, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "policy.lastUpdateTime", lastUpdateTime, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "policy.status", status, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "policy.message", message, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "policy.deleted", deleted, NULLABLE, LAST_COLUMN);
		
		return sqlSb.toString();
	}
	
	/**
	 * Applies the same value rules as insertPolicy to every column except policyid, which is
	 * escaped here and used only in the WHERE.
	 */
	public static String updatePolicy(String policyId, String policySetId, String name, String revisionNumber, String policyProcessorNamespace, String policyProcessorName, String activated, String lastUpdateTime, String status, String message, String deleted) {
		policyId = escapeQuotes(policyId);
		StringBuffer sqlSb = new StringBuffer(UPDATE_POLICY);
		
		buildSqlFragment(sqlSb, UPDATE, "policy.policySetId", policySetId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "policy.name", name, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "policy.revisionNumber", revisionNumber, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "policy.policyProcessorNamespace", policyProcessorNamespace, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "policy.policyProcessorName", policyProcessorName, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "policy.activated", activated, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "policy.lastUpdateTime", lastUpdateTime, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "policy.status", status, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "policy.message", message, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "policy.deleted", deleted, NULLABLE, LAST_COLUMN);
		sqlSb.append(" WHERE \"policyid\" = '");
		sqlSb.append(policyId);
		sqlSb.append("'");
		
		return sqlSb.toString();
	}
	
	public static String deletePolicy(String policyId) {
		String sql = DELETE_POLICY +  escapeQuotes(policyId) + "'";
		return sql;
	}
	
	/**
	 * Twelve optional filters, each skipped when null. Most are equality tests; lastUpdateTime
	 * keeps rows at or after the given text. For parentConfigurationId, the four-letter string
	 * "null" selects rows whose parent is SQL NULL, while a Java null means no parent filter.
	 * Results are sorted by configurationid. Example: parentConfigurationId "null" with policyId
	 * "p1" gives WHERE "configuration"."parentconfigurationid" is null AND
	 * "configuration"."policyid" = 'p1'.
	 */
	public static String getConfigurations(String configurationId, String parentConfigurationId, String policyId, String policySetId, 
			String configurationType, String name, 					
			String configurationProcessorNamespace, String configurationProcessorName, 
			String lastUpdateTime, String status, 
			String mergeKeyNamespace, String mergeKeyName) {
		configurationId = escapeQuotes(configurationId);
		parentConfigurationId = escapeQuotes(parentConfigurationId);
		policyId = escapeQuotes(policyId);
		policySetId = escapeQuotes(policySetId);
		configurationType = escapeQuotes(configurationType);
		name = escapeQuotes(name);
		configurationProcessorNamespace = escapeQuotes(configurationProcessorNamespace);
		configurationProcessorName = escapeQuotes(configurationProcessorName);
		lastUpdateTime = escapeQuotes(lastUpdateTime);
		status = escapeQuotes(status);
		mergeKeyNamespace = escapeQuotes(mergeKeyNamespace);
		mergeKeyName = escapeQuotes(mergeKeyName);
		String whereClauses = "";
		String currentClause = "";
		String otherClauses = "";
		boolean isFirstClause = true;		
		String select = SELECT_CONFIGURATION;
		
		if (configurationId != null) {
			currentClause = " \"configuration\".\"configurationid\" = '" + configurationId + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}	
		if (parentConfigurationId != null) {
			// The sentinel test runs on the escaped value, which escaping leaves unchanged because
			// "null" contains no quote.
			if ("null".equals(parentConfigurationId)) {
				currentClause = " \"configuration\".\"parentconfigurationid\" is null";
				whereClauses += createClause(currentClause, isFirstClause, " AND");
				isFirstClause = false;				
			} else {
				currentClause = " \"configuration\".\"parentconfigurationid\" = '" + parentConfigurationId + "'";
				whereClauses += createClause(currentClause, isFirstClause, " AND");
				isFirstClause = false;
			}
		}
		if (policyId != null) {
			currentClause = " \"configuration\".\"policyid\" = '" + policyId + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (policySetId != null) {
			currentClause = " \"configuration\".\"policysetid\" = '" + policySetId + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (configurationType != null) {
			currentClause = " \"configuration\".\"configurationtype\" = '" + configurationType + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (name != null) {
			currentClause = " \"configuration\".\"name\" = '" + name + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (configurationProcessorNamespace != null) {
			currentClause = " \"configuration\".\"configurationprocessornamespace\" = '" + configurationProcessorNamespace + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (configurationProcessorName != null) {
			currentClause = " \"configuration\".\"configurationprocessorname\" = '" + configurationProcessorName + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (lastUpdateTime != null) {
			currentClause = " \"configuration\".\"lastupdatetime\" >= '" + lastUpdateTime + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (status != null) {
			currentClause = " \"configuration\".\"status\" = '" + status + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (mergeKeyNamespace != null) {
			currentClause = " \"configuration\".\"mergekeynamespace\" = '" + mergeKeyNamespace + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (mergeKeyName != null) {
			currentClause = " \"configuration\".\"mergekeyname\" = '" + mergeKeyName + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		
		// The ORDER BY is appended even when no filter is set, so a call with every argument null
		// returns the whole table in id order.
		otherClauses = " ORDER BY \"configuration\".\"configurationid\"";

		String sql = select + whereClauses + otherClauses;
		return sql;
	}
	
	/**
	 * Appends eighteen values in INSERT_CONFIGURATION's order. configurationId, policyId,
	 * policySetId, configurationType, revisionNumber, both processor fields, lastUpdateTime and
	 * status are required. The parent id, name, XML, message, the four merge fields and deleted
	 * may be null. A required null throws before any string is returned.
	 */
	public static String insertConfiguration(String configurationId, String parentconfigurationId, String policyId, String policySetId, String configurationType, String name, String revisionNumber, String configurationProcessorNamespace, String configurationProcessorName, String configurationXml, String lastUpdateTime, String status, String message, String mergeKeyNamespace, String mergeKeyName, String mergeCardinality, String mergePlacement, String deleted) {
		StringBuffer sqlSb = new StringBuffer(INSERT_CONFIGURATION);
		
		buildSqlFragment(sqlSb, INSERT, "configuration.configurationId", configurationId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "configuration.parentconfigurationId", parentconfigurationId, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "configuration.policyId", policyId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "configuration.policySetId", policySetId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "configuration.configurationType", configurationType, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "configuration.name", name, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "configuration.revisionNumber", revisionNumber, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "configuration.configurationProcessorNamespace", configurationProcessorNamespace, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "configuration.configurationProcessorName", configurationProcessorName, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "configuration.configurationXml", configurationXml, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "configuration.lastUpdateTime", lastUpdateTime, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "configuration.status", status, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "configuration.message", message, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "configuration.mergeKeyNamespace", mergeKeyNamespace, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "configuration.mergeKeyName", mergeKeyName, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "configuration.mergeCardinality", mergeCardinality, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "configuration.mergePlacement", mergePlacement, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "configuration.deleted", deleted, NULLABLE, LAST_COLUMN);

		return sqlSb.toString();
	}
	
	/**
	 * Rewrites every column except configurationid, with the same null rules as
	 * insertConfiguration. The key is escaped here because it is appended after the value list,
	 * outside buildSqlFragment.
	 */
	public static String updateConfiguration(String configurationId, String parentconfigurationId, String policyId, String policySetId, String configurationType, String name, String revisionNumber, String configurationProcessorNamespace, String configurationProcessorName, String configurationXml, String lastUpdateTime, String status, String message, String mergeKeyNamespace, String mergeKeyName, String mergeCardinality, String mergePlacement, String deleted) {
		configurationId = escapeQuotes(configurationId);
		StringBuffer sqlSb = new StringBuffer(UPDATE_CONFIGURATION);
		
		buildSqlFragment(sqlSb, UPDATE, "configuration.parentconfigurationId", parentconfigurationId, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "configuration.policyId", policyId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "configuration.policySetId", policySetId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "configuration.configurationType", configurationType, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "configuration.name", name, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "configuration.revisionNumber", revisionNumber, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "configuration.configurationProcessorNamespace", configurationProcessorNamespace, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "configuration.configurationProcessorName", configurationProcessorName, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "configuration.configurationXml", configurationXml, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "configuration.lastUpdateTime", lastUpdateTime, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "configuration.status", status, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "configuration.message", message, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "configuration.mergeKeyNamespace", mergeKeyNamespace, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "configuration.mergeKeyName", mergeKeyName, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "configuration.mergeCardinality", mergeCardinality, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "configuration.mergePlacement", mergePlacement, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "configuration.deleted", deleted, NULLABLE, LAST_COLUMN);
		sqlSb.append(" WHERE \"configurationid\" = '");
		sqlSb.append(configurationId);
		sqlSb.append("'");
		
		return sqlSb.toString();
	}
	
	public static String deleteConfiguration(String configurationId) {
		String sql = DELETE_CONFIGURATION +  escapeQuotes(configurationId) + "'";
		return sql;
	}
	
	/**
	 * Up to eight equality filters, with nulls skipped, and the result is always ordered by "ID".
	 * The "ID" filter is compared as a quoted literal, just like the text columns.
	 */
	public static String getExecutionLocations(String id, String actionConfigurationId, String policyEnforcementHostNamespace, String policyEnforcementHostLocalName, String policyenforcementHostSection, String policyEnforcementPoint, String actionExecutionStage, String actionExecutionInterval){
		id = escapeQuotes(id);
		actionConfigurationId = escapeQuotes(actionConfigurationId);
		policyEnforcementHostNamespace = escapeQuotes(policyEnforcementHostNamespace);
		policyEnforcementHostLocalName = escapeQuotes(policyEnforcementHostLocalName);
		policyenforcementHostSection = escapeQuotes(policyenforcementHostSection);
		policyEnforcementPoint = escapeQuotes(policyEnforcementPoint);
		actionExecutionStage = escapeQuotes(actionExecutionStage);
		actionExecutionInterval = escapeQuotes(actionExecutionInterval);
		String whereClauses = "";
		String currentClause = "";
		String otherClauses = "";
		boolean isFirstClause = true;		
		String select = SELECT_EXECUTIONLOCATION;
		
		if (id != null) {
			currentClause = " \"executionlocation\".\"ID\" = '" + id + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (actionConfigurationId != null) {
			currentClause = " \"executionlocation\".\"actionconfigurationid\" = '" + actionConfigurationId + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (policyEnforcementHostNamespace != null) {
			currentClause = " \"executionlocation\".\"policyenforcementhostnamespace\" = '" + policyEnforcementHostNamespace + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (policyEnforcementHostLocalName != null) {
			currentClause = " \"executionlocation\".\"policyenforcementhostlocalname\" = '" + policyEnforcementHostLocalName + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (policyenforcementHostSection != null) {
			currentClause = " \"executionlocation\".\"policyenforcementhostsection\" = '" + policyenforcementHostSection + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (policyEnforcementPoint != null) {
			currentClause = " \"executionlocation\".\"policyenforcementpoint\" = '" + policyEnforcementPoint + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (actionExecutionStage != null) {
			currentClause = " \"executionlocation\".\"actionexecutionstage\" = '" + actionExecutionStage + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (actionExecutionInterval != null) {
			currentClause = " \"executionlocation\".\"actionexecutioninterval\" = '" + actionExecutionInterval + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		
		otherClauses = " ORDER BY \"executionlocation\".\"ID\"";
		
		String sql = select + whereClauses + otherClauses;
		
		return sql;
		
	}
	
	/**
	 * All seven columns are required, and a null in any of them throws. No "ID" is passed, since
	 * INSERT_EXECUTIONLOCATION leaves that column out.
	 */
	public static String insertExecutionLocation(String actionConfigurationId, String policyEnforcementHostNamespace, String policyEnforcementHostLocalName, String policyenforcementHostSection, String policyEnforcementPoint, String actionExecutionStage, String actionExecutionInterval) {
		StringBuffer sqlSb = new StringBuffer(INSERT_EXECUTIONLOCATION);
		
		buildSqlFragment(sqlSb, INSERT, "executionLocation.actionConfigurationId", actionConfigurationId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "executionLocation.policyEnforcementHostNamespace", policyEnforcementHostNamespace, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "executionLocation.policyEnforcementHostLocalName", policyEnforcementHostLocalName, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "executionLocation.policyenforcementHostSection", policyenforcementHostSection, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "executionLocation.policyEnforcementPoint", policyEnforcementPoint, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "executionLocation.actionExecutionStage", actionExecutionStage, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "executionLocation.actionExecutionInterval", actionExecutionInterval, NOT_NULLABLE, LAST_COLUMN);
		
		return sqlSb.toString();
	}

	
	/**
	 * Keyed on "ID"; the seven other columns are all reassigned and none of them may be null.
	 */
	public static String updateExecutionLocation(String id, String actionConfigurationId, String policyEnforcementHostNamespace, String policyEnforcementHostLocalName, String policyenforcementHostSection, String policyEnforcementPoint, String actionExecutionStage, String actionExecutionInterval) {
		id = escapeQuotes(id);
		StringBuffer sqlSb = new StringBuffer(UPDATE_EXECUTIONLOCATION);
		
		buildSqlFragment(sqlSb, UPDATE, "executionLocation.actionConfigurationId", actionConfigurationId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "executionLocation.policyEnforcementHostNamespace", policyEnforcementHostNamespace, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "executionLocation.policyEnforcementHostLocalName", policyEnforcementHostLocalName, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "executionLocation.policyenforcementHostSection", policyenforcementHostSection, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "executionLocation.policyEnforcementPoint", policyEnforcementPoint, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "executionLocation.actionExecutionStage", actionExecutionStage, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "executionLocation.actionExecutionInterval", actionExecutionInterval, NOT_NULLABLE, LAST_COLUMN);
		
		sqlSb.append(" WHERE \"ID\" = '");
		sqlSb.append(id);
		sqlSb.append("'");
		
		return sqlSb.toString();
	}

	/**
	 * Removes one execution location by its "ID", escaped and quoted like the other single-row
	 * deletes.
	 */
	public static String deleteExecutionLocation(String id) {
		String sql = DELETE_EXECUTIONLOCATION +  escapeQuotes(id) + "'";
		
		return sql;
		
	}

	/**
	 * Nine optional filters. parentConfigurationId accepts the "null" sentinel for an IS NULL
	 * test, lastUpdateTime keeps rows at or after the given text, and the rest are equality tests.
	 * Sorting by configurationid keeps the status rows of one configuration next to each other.
	 */
	public static String getConfigurationStatuses(String id, String configurationId, String parentConfigurationId, String policyId, String policySetId, String configurationType, String governedObjectName, String status, String lastUpdateTime) {
		id = escapeQuotes(id);
		configurationId = escapeQuotes(configurationId);
		parentConfigurationId = escapeQuotes(parentConfigurationId);
		policyId = escapeQuotes(policyId);
		policySetId = escapeQuotes(policySetId);
		configurationType = escapeQuotes(configurationType);
		governedObjectName = escapeQuotes(governedObjectName);
		status = escapeQuotes(status);
		lastUpdateTime = escapeQuotes(lastUpdateTime);
		String whereClauses = "";
		String currentClause = "";
		String otherClauses = "";
		boolean isFirstClause = true;		
		String select = SELECT_CONFIGURATIONSTATUS;
		
		if (id != null) {
			currentClause =   " \"configurationstatus\".\"ID\" = '" + id + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}			
		if (configurationId != null) {
			currentClause = " \"configurationstatus\".\"configurationid\" = '" + configurationId + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (parentConfigurationId != null) {
			if ("null".equals(parentConfigurationId)) {
				currentClause = " \"configurationstatus\".\"parentconfigurationid\" is null";
				whereClauses += createClause(currentClause, isFirstClause, " AND");
				isFirstClause = false;				
			} else {
				currentClause = " \"configurationstatus\".\"parentconfigurationid\" = '" + parentConfigurationId + "'";
				whereClauses += createClause(currentClause, isFirstClause, " AND");
				isFirstClause = false;
			}
		}
		if (policyId != null) {
			currentClause = " \"configurationstatus\".\"policyid\" = '" + policyId + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (policySetId != null) {
			currentClause = " \"configurationstatus\".\"policysetid\" = '" + policySetId + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (configurationType != null) {
			currentClause = " \"configurationstatus\".\"configurationtype\" = '" + configurationType + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (governedObjectName != null) {
			currentClause = " \"configurationstatus\".\"governedobjectname\" = '" + governedObjectName + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (status != null) {
			currentClause = " \"configurationstatus\".\"status\" = '" + status + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (lastUpdateTime != null) {
			currentClause = " \"configurationstatus\".\"lastupdatetime\" >= '" + lastUpdateTime + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		
		otherClauses = " ORDER BY \"configurationstatus\".\"configurationid\"";
		String sql = select + whereClauses + otherClauses;
		
		return sql;
	}
	
	/**
	 * Values follow INSERT_CONFIGURATIONSTATUS's order. The parent id, governedObjectName and
	 * message may be null; every other column is required and throws RuntimeException when null.
	 */
	public static String insertConfigurationStatus(String configurationId, String parentConfigurationId, String policyId, String policySetId, String configurationType, String governedObjectName, String status, String message, String lastUpdateTime) {
		StringBuffer sqlSb = new StringBuffer(INSERT_CONFIGURATIONSTATUS);
		
		buildSqlFragment(sqlSb, INSERT, "configurationStatus.configurationId", configurationId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "configurationStatus.parentConfigurationId", parentConfigurationId, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "configurationStatus.policyId", policyId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "configurationStatus.policySetId", policySetId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "configurationStatus.configurationType", configurationType, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "configurationStatus.governedObjectName", governedObjectName, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "configurationStatus.status", status, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "configurationStatus.message", message, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "configurationStatus.lastUpdateTime", lastUpdateTime, NOT_NULLABLE, LAST_COLUMN);	
		
		return sqlSb.toString();
	}
	
	/**
	 * Keyed on "ID"; unlike the configuration update, configurationid is among the assigned
	 * columns, so a status row can be pointed at another configuration.
	 */
	public static String updateConfigurationStatus(String id, String configurationId, String parentConfigurationId, String policyId, String policySetId, String configurationType, String governedObjectName, String status, String message, String lastUpdateTime) {
		id = escapeQuotes(id);
		StringBuffer sqlSb = new StringBuffer(UPDATE_CONFIGURATIONSTATUS);
		
		buildSqlFragment(sqlSb, UPDATE, "configurationStatus.configurationId", configurationId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "configurationStatus.parentConfigurationId", parentConfigurationId, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "configurationStatus.policyId", policyId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "configurationStatus.policySetId", policySetId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "configurationStatus.configurationType", configurationType, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "configurationStatus.governedObjectName", governedObjectName, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "configurationStatus.status", status, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "configurationStatus.message", message, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "configurationStatus.lastUpdateTime", lastUpdateTime, NOT_NULLABLE, LAST_COLUMN);
		sqlSb.append(" WHERE \"ID\" = '");
		sqlSb.append(id);
		sqlSb.append("'");
		
		return sqlSb.toString();
	}

	/**
	 * Single-row delete by "ID"; no other table is touched.
	 */
	public static String deleteConfigurationStatus(String id) {
		String sql = DELETE_CONFIGURATIONSTATUS +  escapeQuotes(id) + "'";
		
		return sql;
	}

	/**
	 * propertyName filters the "name" column and resourceName filters the "value" column, so the
	 * parameter names differ from the column names. Every filter is an equality test, nulls are
	 * skipped, and results are sorted by resourceid.
	 */
	public static String getResources(String id, String resourceId, String policySetId, String propertyName, String resourceName, String typeNamespace, String typeName, String status) {
		id = escapeQuotes(id);
		resourceId = escapeQuotes(resourceId);
		policySetId = escapeQuotes(policySetId);
		propertyName = escapeQuotes(propertyName);
		resourceName = escapeQuotes(resourceName);
		typeNamespace = escapeQuotes(typeNamespace);
		typeName = escapeQuotes(typeName);
		status = escapeQuotes(status);
		String whereClauses = "";
		String currentClause = "";
		String otherClauses = "";
		boolean isFirstClause = true;		
		String select = SELECT_RESOURCE;
		
		if (id != null) {
			currentClause = " \"resource\".\"ID\" = '" + id + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (resourceId != null) {
			currentClause = " \"resource\".\"resourceid\" = '" + resourceId + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (policySetId != null) {
			currentClause = " \"resource\".\"policysetid\" = '" + policySetId + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (propertyName != null) {
			currentClause = " \"resource\".\"name\" = '" + propertyName + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (resourceName != null) {
			// resourceName is compared with the value column, not the name column.
			currentClause = " \"resource\".\"value\" = '" + resourceName + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (typeNamespace != null) {
			currentClause = " \"resource\".\"typenamespace\" = '" + typeNamespace + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (typeName != null) {
			currentClause = " \"resource\".\"typename\" = '" + typeName + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (status != null) {
			currentClause = " \"resource\".\"status\" = '" + status + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
				
		// Sorted by resourceid, the caller-supplied key, rather than by "ID".
		otherClauses = " ORDER BY \"resource\".\"resourceid\"";
		String sql = select + whereClauses + otherClauses;
		
		return sql;
	}

	/**
	 * resourceId, policySetId, typeNamespace, typeName, revisionNumber and status are required;
	 * name, value and message may be null. No "ID" is supplied.
	 */
	public static String insertResource(String resourceId, String policySetId, String name, String value, String typeNamespace, String typeName, String revisionNumber, String status, String message) {
		StringBuffer sqlSb = new StringBuffer(INSERT_RESOURCE);
		
		buildSqlFragment(sqlSb, INSERT, "resource.resourceId", resourceId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "resource.policySetId", policySetId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "resource.name", name, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "resource.value", value, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "resource.typeNamespace", typeNamespace, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "resource.typeName", typeName, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "resource.revisionNumber", revisionNumber, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "resource.status", status, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "resource.message", message, NULLABLE, LAST_COLUMN);
		
		return sqlSb.toString();
	}

	/**
	 * Keyed on "ID", so resourceid itself can be reassigned; the null rules are the same as in
	 * insertResource.
	 */
	public static String updateResource(String id, String resourceId, String policySetId, String name, String value, String typeNamespace, String typeName, String revisionNumber, String status, String message) {
		id = escapeQuotes(id);
		StringBuffer sqlSb = new StringBuffer(UPDATE_RESOURCE);
		
		buildSqlFragment(sqlSb, UPDATE, "resource.resourceId", resourceId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "resource.policySetId", policySetId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "resource.name", name, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "resource.value", value, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "resource.typeNamespace", typeNamespace, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "resource.typeName", typeName, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "resource.revisionNumber", revisionNumber, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "resource.status", status, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "resource.message", message, NULLABLE, LAST_COLUMN);
		sqlSb.append(" WHERE \"ID\" = '");
		sqlSb.append(id);
		sqlSb.append("'");
		
		return sqlSb.toString();
		
	}

	public static String deleteResource(String id) {
		String sql = DELETE_RESOURCE +  escapeQuotes(id) + "'";
		
		return sql;
	}

	/**
	 * Six optional filters, with results sorted by governed object name. policyId and
	 * configurationId accept the "null" sentinel, which tests IS NULL, so a caller can select rows
	 * where those columns hold SQL NULL. The other filters are plain equality tests.
	 */
	public static String getGovernedObjects(String id, String governedObjectName, String status, String policySetId, String policyId, String configurationId) {
		id = escapeQuotes(id);
		governedObjectName = escapeQuotes(governedObjectName);
		status = escapeQuotes(status);
		policySetId = escapeQuotes(policySetId);
		policyId = escapeQuotes(policyId);
		configurationId = escapeQuotes(configurationId);
		String whereClauses = "";
		String currentClause = "";
		String otherClauses = "";
		boolean isFirstClause = true;		
		String select = SELECT_GOVERNEDOBJECT;
		
		if (id != null) {
			currentClause = " \"governedobject\".\"ID\" = '" + id + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (governedObjectName != null) {
			currentClause = " \"governedobject\".\"governedobjectname\" = '" + governedObjectName + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (status != null) {
			currentClause = " \"governedobject\".\"status\" = '" + status + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (policySetId != null) {
			currentClause = " \"governedobject\".\"policysetid\" = '" + policySetId + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (policyId != null) {
			// Same sentinel as for parent configuration ids: the four-letter string "null" asks
			// for SQL NULL instead of equality.
			if ("null".equals(policyId)) {
				currentClause = " \"governedobject\".\"policyid\" is null";
				whereClauses += createClause(currentClause, isFirstClause, " AND");
				isFirstClause = false;				
			} else {
				currentClause = " \"governedobject\".\"policyid\" = '" + policyId + "'";
				whereClauses += createClause(currentClause, isFirstClause, " AND");
				isFirstClause = false;
			}
		}
		if (configurationId != null) {
			if ("null".equals(configurationId)) {
				currentClause = " \"governedobject\".\"configurationid\" is null";
				whereClauses += createClause(currentClause, isFirstClause, " AND");
				isFirstClause = false;				
			} else {
				currentClause = " \"governedobject\".\"configurationid\" = '" + configurationId + "'";
				whereClauses += createClause(currentClause, isFirstClause, " AND");
				isFirstClause = false;
			}
		}
		
		// Ordered by governed object name, so all rows for one object come back together.
		otherClauses = " ORDER BY \"governedobject\".\"governedobjectname\"";
		String sql = select + whereClauses + otherClauses;
		
		return sql;
	}

	/**
	 * Only status and policySetId are required. governedObjectName, message, policyId and
	 * configurationId may be null, so a row can carry a policy set without naming a policy or a
	 * configuration.
	 */
	public static String insertGovernedObject(String governedObjectName, String status, String message, String policySetId, String policyId, String configurationId) {
		StringBuffer sqlSb = new StringBuffer(INSERT_GOVERNEDOBJECT);
		
		buildSqlFragment(sqlSb, INSERT, "governedObject.governedObjectName", governedObjectName, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "governedObject.status", status, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "governedObject.message", message, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "governedObject.policySetId", policySetId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "governedObject.policyId", policyId, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "governedObject.configurationId", configurationId, NULLABLE, LAST_COLUMN);
		
		return sqlSb.toString();
	}

	/**
	 * Keyed on "ID"; reassigns all six columns, with the same null rules as the insert.
	 */
	public static String updateGovernedObject(String id, String governedObjectName, String status, String message, String policySetId, String policyId, String configurationId) {
		id = escapeQuotes(id);
		StringBuffer sqlSb = new StringBuffer(UPDATE_GOVERNEDOBJECT);
		
		buildSqlFragment(sqlSb, UPDATE, "governedObject.governedObjectName", governedObjectName, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "governedObject.status", status, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "governedObject.message", message, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "governedObject.policySetId", policySetId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "governedObject.policyId", policyId, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "governedObject.configurationId", configurationId, NULLABLE, LAST_COLUMN);
		sqlSb.append(" WHERE \"ID\" = '");
		sqlSb.append(id);
		sqlSb.append("'");
		
		return sqlSb.toString();
	}

	public static String deleteGovernedObject(String id) {
		String sql = DELETE_GOVERNEDOBJECT +  escapeQuotes(id) + "'";
		
		return sql;
	}

	/**
	 * Filters on enforcedconfiguration columns directly. The governed-object and four location
	 * filters use actiontoexecute columns, so any of them sets isJoinNeeded, which adds that table
	 * to FROM and links the two tables on configurationid. parentConfigurationId accepts the
	 * "null" sentinel, and results sort by configurationid. Example: only pep "pep1" gives FROM
	 * "enforcedconfiguration" , "actiontoexecute" WHERE "actiontoexecute"."policyenforcementpoint"
	 * = 'pep1' AND "enforcedconfiguration"."configurationid" =
	 * "actiontoexecute"."configurationid".
	 */
	public static String getEnforcedConfigurations(String configurationId, String parentConfigurationId, String policyId, String policySetId, String distributorId, String configurationProcessorNamespace, String configurationProcessorName, String configurationType, String governedObjectName, String pehNamespace, String pehName, String pehSection, String pep) {
		configurationId = escapeQuotes(configurationId);
		parentConfigurationId = escapeQuotes(parentConfigurationId);
		policyId = escapeQuotes(policyId);
		policySetId = escapeQuotes(policySetId);
		distributorId = escapeQuotes(distributorId);
		configurationProcessorNamespace = escapeQuotes(configurationProcessorNamespace);
		configurationProcessorName = escapeQuotes(configurationProcessorName);
		configurationType = escapeQuotes(configurationType);
		governedObjectName = escapeQuotes(governedObjectName);
		pehNamespace = escapeQuotes(pehNamespace);
		pehName = escapeQuotes(pehName);
		pehSection = escapeQuotes(pehSection);
		pep = escapeQuotes(pep);
		String whereClauses = "";
		String currentClause = "";
		String otherClauses = "";
		boolean isFirstClause = true;		
		boolean isJoinNeeded = false;
		String select = SELECT_ENFORCEDCONFIGURATION;
		
		if (configurationId != null) {
			currentClause = " \"enforcedconfiguration\".\"configurationid\" = '" + configurationId + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}	
		if (parentConfigurationId != null) {
			if ("null".equals(parentConfigurationId)) {
				currentClause = " \"enforcedconfiguration\".\"parentconfigurationid\" is null";
				whereClauses += createClause(currentClause, isFirstClause, " AND");
				isFirstClause = false;				
			} else {
				currentClause = " \"enforcedconfiguration\".\"parentconfigurationid\" = '" + parentConfigurationId + "'";
				whereClauses += createClause(currentClause, isFirstClause, " AND");
				isFirstClause = false;
			}
		}
		if (policyId != null) {
			currentClause = " \"enforcedconfiguration\".\"policyid\" = '" + policyId + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (policySetId != null) {
			currentClause = " \"enforcedconfiguration\".\"policysetid\" = '" + policySetId + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (distributorId != null) {
			currentClause = " \"enforcedconfiguration\".\"distributorid\" = '" + distributorId + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		
		if (configurationProcessorNamespace != null) {
			currentClause = " \"enforcedconfiguration\".\"configurationprocessornamespace\" = '" + configurationProcessorNamespace + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (configurationProcessorName != null) {
			currentClause = " \"enforcedconfiguration\".\"configurationprocessorname\" = '" + configurationProcessorName + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (configurationType != null) {
			currentClause = " \"enforcedconfiguration\".\"configurationtype\" = '" + configurationType + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		
		
		// going to do a join with the ActionToExecute table
		if (governedObjectName != null) {
			// These filters name actiontoexecute columns, so the statement only works once the
			// join below adds that table to FROM.
			currentClause = " \"actiontoexecute\".\"governedobjectname\" = '" + governedObjectName + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
			isJoinNeeded = true;
		}
		if (pehNamespace != null) {
			currentClause = " \"actiontoexecute\".\"policyenforcementhostnamespace\" = '" + pehNamespace + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
			isJoinNeeded = true;
		}
		if (pehName != null) {
			currentClause = " \"actiontoexecute\".\"policyenforcementhostlocalname\" = '" + pehName + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
			isJoinNeeded = true;
		}
		if (pehSection != null) {
			currentClause = " \"actiontoexecute\".\"policyenforcementhostsection\" = '" + pehSection + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
			isJoinNeeded = true;
		}
		if (pep != null) {
			currentClause = " \"actiontoexecute\".\"policyenforcementpoint\" = '" + pep + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
			isJoinNeeded = true;
		}
		
		// The join condition is appended after all the filters. isJoinNeeded is only set by a
		// filter that has already opened the WHERE, so this clause is always added with AND.
		if (isJoinNeeded) {
			// do the join
			select += ", \"actiontoexecute\"";
			currentClause = " \"enforcedconfiguration\".\"configurationid\" = \"actiontoexecute\".\"configurationid\" ";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;			
		}
		
		otherClauses = " ORDER BY \"enforcedconfiguration\".\"configurationid\"";

		String sql = select + whereClauses + otherClauses;
		return sql;
	}

	/**
	 * All nine columns are required, including configurationXml, which the configuration table
	 * accepts as null; only the parent id may be null.
	 */
	public static String insertEnforcedConfiguration(String configurationId, String parentConfigurationId, String policyId, String policySetId, String distributorId, String configurationProcessorNamespace, String configurationProcessorName, String configurationType, String configurationXml) {
		StringBuffer sqlSb = new StringBuffer(INSERT_ENFORCEDCONFIGURATION);
		
		buildSqlFragment(sqlSb, INSERT, "enforcedConfiguration.configurationId", configurationId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "enforcedConfiguration.parentConfigurationId", parentConfigurationId, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "enforcedConfiguration.policyId", policyId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "enforcedConfiguration.policySetId", policySetId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "enforcedConfiguration.distributorId", distributorId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "enforcedConfiguration.configurationProcessorNamespace", configurationProcessorNamespace, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "enforcedConfiguration.configurationProcessorName", configurationProcessorName, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "enforcedConfiguration.configurationType", configurationType, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "enforcedConfiguration.configurationXml", configurationXml, NOT_NULLABLE, LAST_COLUMN);
		
		return sqlSb.toString();
	}
	
	/**
	 * Keyed on configurationid, which is escaped here; the eight other columns follow
	 * insertEnforcedConfiguration's null rules.
	 */
	public static String updateEnforcedConfiguration(String configurationId, String parentConfigurationId, String policyId, String policySetId, String distributorId, String configurationProcessorNamespace, String configurationProcessorName, String configurationType, String configurationXml) {
		configurationId = escapeQuotes(configurationId);
		StringBuffer sqlSb = new StringBuffer(UPDATE_ENFORCEDCONFIGURATION);
		
		buildSqlFragment(sqlSb, UPDATE, "enforcedConfiguration.parentConfigurationId", parentConfigurationId, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "enforcedConfiguration.policyId", policyId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "enforcedConfiguration.policySetId", policySetId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "enforcedConfiguration.distributorId", distributorId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "enforcedConfiguration.configurationProcessorNamespace", configurationProcessorNamespace, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "enforcedConfiguration.configurationProcessorName", configurationProcessorName, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "enforcedConfiguration.configurationType", configurationType, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "enforcedConfiguration.configurationXml", configurationXml, NOT_NULLABLE, LAST_COLUMN);
		sqlSb.append(" WHERE \"configurationid\" = '");
		sqlSb.append(configurationId);
		sqlSb.append("'");
		
		return sqlSb.toString();
	}

	public static String deleteEnforcedConfiguration(String configurationId) {
		String sql = DELETE_ENFORCEDCONFIGURATION +  escapeQuotes(configurationId) + "'";
		
		return sql;
	}
	
	
	/**
	 * Fourteen optional filters on actiontoexecute. The exceptions are policySetId and policyId,
	 * which test configuration columns and so set isJoinNeeded; the join then adds configuration
	 * to FROM and matches on configurationid. Sorting groups actions by governed object and
	 * enforcement location, and orders each group by sequencenumber. Unlike
	 * getOrderedActionToExecuteList, this query ignores pehstage, so stage and interval order play
	 * no part.
	 */
	public static String getActionsToExecute(String id, String governedObjectName, String policyEnforcementHostNamespace, String policyEnforcementHostLocalName, String policyEnforcementHostSection, String policyEnforcementPoint, String policySetId, String policyId, String configurationId, String configurationType, String configurationProcessorNamespace, String configurationProcessorName, String mergeKeyNamespace, String mergeKeyName){
		id = escapeQuotes(id);
		governedObjectName = escapeQuotes(governedObjectName);
		policyEnforcementHostNamespace = escapeQuotes(policyEnforcementHostNamespace);
		policyEnforcementHostLocalName = escapeQuotes(policyEnforcementHostLocalName);
		policyEnforcementHostSection = escapeQuotes(policyEnforcementHostSection);
		policyEnforcementPoint = escapeQuotes(policyEnforcementPoint);
		policySetId = escapeQuotes(policySetId);
		policyId = escapeQuotes(policyId);
		configurationId = escapeQuotes(configurationId);
		configurationType = escapeQuotes(configurationType);
		configurationProcessorNamespace = escapeQuotes(configurationProcessorNamespace);
		configurationProcessorName = escapeQuotes(configurationProcessorName);
		mergeKeyNamespace = escapeQuotes(mergeKeyNamespace);
		mergeKeyName = escapeQuotes(mergeKeyName);
		String whereClauses = "";
		String currentClause = "";
		String otherClauses = "";
		String select = SELECT_ACTIONTOEXECUTE;
		boolean isFirstClause = true;
		boolean isJoinNeeded = false;
		if (id != null) {
			currentClause = " \"actiontoexecute\".\"ID\" = '" + id + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (governedObjectName != null) {
			currentClause = " \"actiontoexecute\".\"governedobjectname\" = '" + governedObjectName + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (policyEnforcementHostNamespace != null) {
			currentClause = " \"actiontoexecute\".\"policyenforcementhostnamespace\" = '" + policyEnforcementHostNamespace + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (policyEnforcementHostLocalName != null) {
			currentClause = " \"actiontoexecute\".\"policyenforcementhostlocalname\" = '" + policyEnforcementHostLocalName + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (policyEnforcementHostSection != null) {
			currentClause = " \"actiontoexecute\".\"policyenforcementhostsection\" = '" + policyEnforcementHostSection + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (policyEnforcementPoint != null) {
			currentClause = " \"actiontoexecute\".\"policyenforcementpoint\" = '" + policyEnforcementPoint + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		// policySetId is tested on configuration, not on actiontoexecute, hence the join flag.
		if (policySetId != null) {		
			currentClause = " \"configuration\".\"policysetid\" = '" + policySetId + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
			isJoinNeeded = true;
		}
		if (policyId != null) {
			currentClause = " \"configuration\".\"policyid\" = '" + policyId + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
			isJoinNeeded = true;
		}
		if (configurationId != null) {
			currentClause = " \"actiontoexecute\".\"configurationid\" = '" + configurationId + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (configurationType != null) {
			currentClause = " \"actiontoexecute\".\"configurationtype\" = '" + configurationType + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (configurationProcessorNamespace != null) {
			currentClause = " \"actiontoexecute\".\"configurationprocessornamespace\" = '" + configurationProcessorNamespace + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (configurationProcessorName != null) {
			currentClause = " \"actiontoexecute\".\"configurationprocessorname\" = '" + configurationProcessorName + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (mergeKeyNamespace != null) {
			currentClause = " \"actiontoexecute\".\"mergekeynamespace\" = '" + mergeKeyNamespace + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (mergeKeyName != null) {
			currentClause = " \"actiontoexecute\".\"mergekeyname\" = '" + mergeKeyName + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		// As in getEnforcedConfigurations, this join clause is reached only after a filter has
		// opened the WHERE, so it is always added with AND.
		if (isJoinNeeded) {			
			select += ", \"configuration\"";			
			currentClause =	" \"actiontoexecute\".\"configurationid\"=\"configuration\".\"configurationid\"";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		
		otherClauses = " ORDER BY \"actiontoexecute\".\"governedobjectname\", "
			+ "\"actiontoexecute\".\"policyenforcementhostnamespace\", \"actiontoexecute\".\"policyenforcementhostlocalname\","
			+ "\"actiontoexecute\".\"policyenforcementhostsection\","
			+ "\"actiontoexecute\".\"policyenforcementpoint\","
			+ "\"actiontoexecute\".\"sequencenumber\"";
		
		String sql = select + whereClauses + otherClauses;
		return sql;
	}
	
	/**
	 * Takes no filter. The ordering by stage and interval sequence numbers comes from the joined
	 * pehstage rows, and only actions of type 'Action' are returned.
	 */
	public static String getOrderedActionToExecuteList() {
		return SELECT_ACTIONTOEXECUTE_PEHSTAGE_CONFIGURATION;
	}	
	
	/**
	 * Fourteen values in INSERT_ACTIONTOEXECUTE's order, and only governedObjectName may be null.
	 * Both merge-key fields are required here even though the configuration table accepts them as
	 * null, so passing a null merge key throws.
	 */
	public static String insertActionToExecute(String governedObjectName, String policyEnforcementHostNamespace, String policyEnforcementHostLocalName, String policyEnforcementHostSection, String policyEnforcementPoint, String sequenceNumber, String configurationId, String actionExecutionStage, String actionExecutionInterval, String configurationType, String configurationProcessorNamespace, String configurationProcessorName, String mergeKeyNamespace, String mergeKeyName) {
		StringBuffer sqlSb = new StringBuffer(INSERT_ACTIONTOEXECUTE);
		
		buildSqlFragment(sqlSb, INSERT, "actionToExecute.governedObjectName", governedObjectName, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "actionToExecute.policyEnforcementHostNamespace", policyEnforcementHostNamespace, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "actionToExecute.policyEnforcementHostLocalName", policyEnforcementHostLocalName, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "actionToExecute.policyEnforcementHostSection", policyEnforcementHostSection, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "actionToExecute.policyEnforcementPoint", policyEnforcementPoint, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "actionToExecute.sequenceNumber", sequenceNumber, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "actionToExecute.configurationId", configurationId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "actionToExecute.actionExecutionStage", actionExecutionStage, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "actionToExecute.actionExecutionInterval", actionExecutionInterval, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "actionToExecute.configurationType", configurationType, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "actionToExecute.configurationProcessorNamespace", configurationProcessorNamespace, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "actionToExecute.configurationProcessorName", configurationProcessorName, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "actionToExecute.mergeKeyNamespace", mergeKeyNamespace, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "actionToExecute.mergeKeyName", mergeKeyName, NOT_NULLABLE, LAST_COLUMN);
		
		return sqlSb.toString();
	}
	
	/**
	 * Keyed on "ID"; reassigns all fourteen columns, with the insert's null rules.
	 */
	public static String updateActionToExecute(String id, String governedObjectName, String policyEnforcementHostNamespace, String policyEnforcementHostLocalName, String policyEnforcementHostSection, String policyEnforcementPoint, String sequenceNumber, String configurationId, String actionExecutionStage, String actionExecutionInterval, String configurationType, String configurationProcessorNamespace, String configurationProcessorName, String mergeKeyNamespace, String mergeKeyName) {
		id = escapeQuotes(id);
		StringBuffer sqlSb = new StringBuffer(UPDATE_ACTIONTOEXECUTE);
		
		buildSqlFragment(sqlSb, UPDATE, "actionToExecute.governedObjectName", governedObjectName, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "actionToExecute.policyEnforcementHostNamespace", policyEnforcementHostNamespace, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "actionToExecute.policyEnforcementHostLocalName", policyEnforcementHostLocalName, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "actionToExecute.policyEnforcementHostSection", policyEnforcementHostSection, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "actionToExecute.policyEnforcementPoint", policyEnforcementPoint, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "actionToExecute.sequenceNumber", sequenceNumber, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "actionToExecute.configurationId", configurationId, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "actionToExecute.actionExecutionStage", actionExecutionStage, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "actionToExecute.actionExecutionInterval", actionExecutionInterval, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "actionToExecute.configurationType", configurationType, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "actionToExecute.configurationProcessorNamespace", configurationProcessorNamespace, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "actionToExecute.configurationProcessorName", configurationProcessorName, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "actionToExecute.mergeKeyNamespace", mergeKeyNamespace, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "actionToExecute.mergeKeyName", mergeKeyName, NOT_NULLABLE, LAST_COLUMN);
		sqlSb.append(" WHERE \"ID\" = '");
		sqlSb.append(id);
		sqlSb.append("'");
		
		return sqlSb.toString();
	}
	
	/**
	 * Removes one action by "ID"; related executionlocation and configuration rows are left in
	 * place.
	 */
	public static String deleteActionToExecute(String id) {
		String sql = DELETE_ACTIONTOEXECUTE +  escapeQuotes(id) + "'";
		
		return sql;
	}
	
	/**
	 * Six equality filters with nulls skipped. No ORDER BY is added, so row order is not fixed.
	 * The agentname, policyid and configurationid filters pick out the pairs that belong to one
	 * owner.
	 */
	public static String getNameValuePairs(String id, String name, String value, String agentName, String policyId, String configurationId) {
		id = escapeQuotes(id);
		name = escapeQuotes(name);
		value = escapeQuotes(value);
		agentName = escapeQuotes(agentName);
		policyId = escapeQuotes(policyId);
		configurationId = escapeQuotes(configurationId);
		String whereClauses = "";
		String currentClause = "";
		String otherClauses = "";
		String select = SELECT_NAMEVALUEPAIR;
		
		boolean isFirstClause = true;		
		if (id != null) {
			currentClause = " \"namevaluepair\".\"ID\" = '" + id + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (name != null) {
			currentClause = " \"namevaluepair\".\"name\" = '" + name + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (value != null) {
			currentClause = " \"namevaluepair\".\"value\" = '" + value + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}					
		if (agentName != null) {
			currentClause = " \"namevaluepair\".\"agentname\" = '" + agentName + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (policyId != null) {
			currentClause = " \"namevaluepair\".\"policyid\" = '" + policyId + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (configurationId != null) {
			currentClause = " \"namevaluepair\".\"configurationid\" = '" + configurationId + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		
		String sql = select + whereClauses + otherClauses;
		
		return sql;
	}
	
	/**
	 * Only name is required. value and the three owner columns may be null, so a pair can be tied
	 * to an agent, a policy, a configuration, or any combination of them.
	 */
	public static String insertNameValuePair(String name, String value, String agentName, String policyId, String configurationId) {
		StringBuffer sqlSb = new StringBuffer(INSERT_NAMEVALUEPAIR);
		
		buildSqlFragment(sqlSb, INSERT, "nameValuePair.name", name, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "nameValuePair.value", value, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "nameValuePair.agentName", agentName, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "nameValuePair.policyId", policyId, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, INSERT, "nameValuePair.configurationId", configurationId, NULLABLE, LAST_COLUMN);
		
		return sqlSb.toString();
	}
	
	/**
	 * Keyed on "ID"; every column is reassigned, with the same null rules as the insert.
	 */
	public static String updateNameValuePair(String id, String name, String value, String agentName, String policyId, String configurationId) {
		id = escapeQuotes(id);
		StringBuffer sqlSb = new StringBuffer(UPDATE_NAMEVALUEPAIR);
		
		buildSqlFragment(sqlSb, UPDATE, "nameValuePair.name", name, NOT_NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "nameValuePair.value", value, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "nameValuePair.agentName", agentName, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "nameValuePair.policyId", policyId, NULLABLE, NOT_LAST_COLUMN);
		buildSqlFragment(sqlSb, UPDATE, "nameValuePair.configurationId", configurationId, NULLABLE, LAST_COLUMN);
		sqlSb.append(" WHERE \"ID\" = '");
		sqlSb.append(id);
		sqlSb.append("'");
		
		return sqlSb.toString();
	}
	
	public static String deleteNameValuePair(String id) {
		String sql = DELETE_NAMEVALUEPAIR +  escapeQuotes(id) + "'";
		
		return sql;
	}
	
	/**
	 * The statement returns a single count, which is zero when no table named policyagent exists.
	 */
	public static String getDatabaseCreatedCheck() {
		return SELECT_DATABASE_CREATED; 
	}
	
	/**
	 * Looks up governed-object keys for a host QName. A null QName, or one with an empty
	 * namespace, leaves that part unfiltered. Example: new QName("svc"), whose namespace URI is
	 * "", gives only WHERE "pehgovernedobjectkey"."policyenforcementhostlocalname" = 'svc'.
	 * Results sort by namespace and then local name.
	 */
	public static String getPEHGovernedObjectKeys(QName inPEHName) {
		String whereClauses = "";
		String currentClause = "";
		String otherClauses = "";
		boolean isFirstClause = true;		
		String select = SELECT_PEHGOVERNEDOBJECTKEY;
		String namespace = null;
		String pehLocalName = null;
		
		//Get the values from the QName
		if (inPEHName != null) {
			// The local part is escaped like any other filter value before it is placed in the
			// literal.
			if (inPEHName.getLocalPart() != null) {
				pehLocalName = escapeQuotes(inPEHName.getLocalPart());
			}
			// An empty namespace is treated like no namespace, so keys from every namespace with
			// that local name match; getPEHStages makes no such exception.
			if (inPEHName.getNamespaceURI() != null && !inPEHName.getNamespaceURI().equals("")) {
				namespace = escapeQuotes(inPEHName.getNamespaceURI());
			}
		}
		
		if (namespace != null) {
			currentClause = " \"pehgovernedobjectkey\".\"policyenforcementhostnamespace\" = '" + namespace + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (pehLocalName != null) {
			currentClause = " \"pehgovernedobjectkey\".\"policyenforcementhostlocalname\" = '" + pehLocalName + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		
		// The ORDER BY is present even when the QName is null and no WHERE is built.
		otherClauses = " ORDER BY \"pehgovernedobjectkey\".\"policyenforcementhostnamespace\", \"pehgovernedobjectkey\".\"policyenforcementhostlocalname\"";
		String sql = select + whereClauses + otherClauses;
		
		return sql;
	}
	
	/**
	 * Eight optional filters on pehstage. The QName supplies the namespace and local name, and the
	 * other arguments map to section, point, the two sequence numbers, interval and stage. A QName
	 * without a namespace has the URI "", which passes the null check, so the query then requires
	 * an empty namespace column. Sorting starts with local name, then namespace, section, point,
	 * stage sequence and interval sequence.
	 */
	public static String getPEHStages(QName peh, String pehSection, Integer stageSeqNum, Integer intervalSeqNum, String actionExecIntv, String actionExecStage, String pepName) {
		pehSection = escapeQuotes(pehSection);
		actionExecIntv = escapeQuotes(actionExecIntv);
		actionExecStage = escapeQuotes(actionExecStage);
		pepName = escapeQuotes(pepName);
		String whereClauses = "";
		String currentClause = "";
		String otherClauses = "";
		boolean isFirstClause = true;		
		String pehLocalName = null;
		String pehNamespace = null;
		String select = SELECT_PEHSTAGE;
		
		//Get the values from the QName
		if (peh != null) {

			if (peh.getNamespaceURI() != null) {
				pehNamespace = escapeQuotes(peh.getNamespaceURI());
			}
			
			if (peh.getLocalPart() != null) {
				pehLocalName = escapeQuotes(peh.getLocalPart());
			}

		}
		
		if (pehNamespace != null) {
			currentClause = " \"pehstage\".\"policyenforcementhostnamespace\" = '" + pehNamespace + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (pehLocalName != null) {
			currentClause = " \"pehstage\".\"policyenforcementhostlocalname\" = '" + pehLocalName + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (pehSection != null) {
			currentClause = " \"pehstage\".\"policyenforcementhostsection\" = '" + pehSection + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (pepName != null) {
			currentClause = " \"pehstage\".\"policyenforcementpoint\" = '" + pepName + "'";			
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;					
		}			
		if (stageSeqNum != null) {
			// The Integer is concatenated through its toString inside quotes, so a stageSeqNum of
			// 2 appears as '2'.
			currentClause = " \"pehstage\".\"stagesequencenumber\" = '" + stageSeqNum + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (intervalSeqNum != null ) {
			currentClause = " \"pehstage\".\"intervalsequencenumber\" = '" + intervalSeqNum + "'";			
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;			
		}
		if (actionExecIntv != null) {
			currentClause = " \"pehstage\".\"actionexecutioninterval\" = '" + actionExecIntv + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		if (actionExecStage != null) {
			currentClause = " \"pehstage\".\"actionexecutionstage\" = '" + actionExecStage + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		
		// Local name sorts before namespace here, the reverse of getPEHGovernedObjectKeys.
		otherClauses = " ORDER BY \"pehstage\".\"policyenforcementhostlocalname\", \"pehstage\".\"policyenforcementhostnamespace\",\"pehstage\".\"policyenforcementhostsection\",\"pehstage\".\"policyenforcementpoint\",\"pehstage\".\"stagesequencenumber\",\"pehstage\".\"intervalsequencenumber\"";
		String sql = select + whereClauses + otherClauses;
		
		return sql;
	}
	
	/**
	 * DISTINCT collapses duplicate distributor ids, so a set id yields at most one row per
	 * distributor, and a null id lists every distinct distributor across all policy sets.
	 */
	public static String getDistributorId(String policySetId) {
		policySetId = escapeQuotes(policySetId);
		String whereClauses = "";
		String currentClause = "";
		String otherClauses = "";
		
		boolean isFirstClause = true;		
		// Selects only the distributorid column rather than the full SELECT_POLICYSET column list.
		String select = "SELECT DISTINCT \"policyset\".\"distributorid\" FROM \"policyset\" ";

		if (policySetId != null) {
			currentClause = " \"policyset\".\"policysetid\" = '" + policySetId + "'";
			whereClauses += createClause(currentClause, isFirstClause, " AND");
			isFirstClause = false;
		}
		
		String sql = select + whereClauses + otherClauses;
		
		return sql;
	}
	
	/**
	 * Prefixes the first clause with " WHERE" and every later clause with the given connector.
	 * Example: clauses ' "a" = '1'' and then ' "b" = '2'' produce WHERE "a" = '1' AND "b" = '2'.
	 * Each clause text begins with a space, so the concatenated words stay separated.
	 */
	private static String createClause(String clauseParameter, boolean isFirstClause, String condition) {
		String returnClause = "";
		
		if (isFirstClause) {
			// The first clause gets WHERE regardless of the connector passed in.
			returnClause = " WHERE" + clauseParameter;
		} else {
			returnClause = condition + clauseParameter;
		}
		
		return returnClause;
	}
	
	/**
	 * Double single quotes so that the value reads as one SQL string literal.
	 */
	private static String escapeQuotes(String value) {
		// Null is returned unchanged, so callers can escape first and still test for null
		// afterwards. Example: a'b becomes a''b; a second pass would give a''''b, so each value
		// must be escaped exactly once.
		return value == null ? null : value.replace("'", "''");
	}
	
	/**
	 * Reads distinct implementationid values from the policyactionconfiguration table, which no
	 * other statement in this class touches.
	 */
	public static String getOldActionsForMigration() {
		String sql = "SELECT DISTINCT \"policyactionconfiguration\".\"implementationid\" FROM \"policyactionconfiguration\" ";
		
		return sql;
	}
	
	/**
	 * Append a quoted column value (or null) to a SQL statement, followed by ", " or, for the last column, by ")".
	 * @param sqlSb
	 * @param operation
	 * @param columnName
	 * @param columnValue
	 * @param nullable
	 * @param lastColumn
	 * @throws RuntimeException - if a non-nullable column is passed a null value
	 */
	private static void buildSqlFragment(StringBuffer sqlSb, String operation, String columnName, String columnValue, boolean nullable, boolean lastColumn) {
		// For a nullable column, a Java null is written as the bare keyword null without quotes;
		// any other value is quoted and escaped.
		if (nullable) {
			if (columnValue == null) {
				
				// build fragment containing null value
				if (lastColumn) {
					// the last column has no comma (",") at the end
					sqlSb.append("null)");					
				} else {
					// Not the last column, so a comma follows to separate it from the next value.
					sqlSb.append("null, ");
				}
				
			} else {
				
				// The value is escaped here, so callers must pass raw text. The closing quote is
				// then followed by ", " or, for the last column, by ")" to end the VALUES or SET
				// list.
				sqlSb.append("'");
				sqlSb.append(escapeQuotes(columnValue));
				
				if (lastColumn) {
					// the last column has no comma (",") at the end
					sqlSb.append("')");
				} else {
					sqlSb.append("', ");
				}
			}
		} else if (columnValue == null) {
			// A required column with a null value aborts the whole statement, with a message
			// naming the operation and column, for example "Error building SQL. INSERT
			// policy.status must not be null." Because the exception leaves the calling method,
			// the half-built buffer is never returned.
			throw new RuntimeException("Error building SQL. " + operation + " " + columnName + " must not be null.");
		} else {
			// A required column that has a value is quoted and escaped exactly as in the nullable
			// branch.
			sqlSb.append("'");
			sqlSb.append(escapeQuotes(columnValue));
			if (lastColumn) {
				// the last column has no comma (",") at the end
				sqlSb.append("')");
			} else {
				sqlSb.append("', ");
			}
		}
	}
	
	
}
