package com.tibco.governance.agent.prs;

import com.tibco.governance.agent.GovernanceAgentException;
import com.tibco.governance.agent.LogHelper;
import com.tibco.governance.agent.message.PAMessageBundle;
import com.tibco.neo.localized.LocalizedMessage;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;

/**
 * The main driver of Governance Agent persistence.
 * 
 * 
 */
public class GovernanceAgentStoreManager {

	private Logger _logger = null;
	
	/**
	 * Eagerly created, so getInstance never returns null; the connection stays null until
	 * initialize runs.
	 */
	private static GovernanceAgentStoreManager _singleton = new GovernanceAgentStoreManager();
	
	/**
	 * Appended to the work area path, or used alone as an absolute path when no store context
	 * exists.
	 */
	private final String PRS_DB_DEFAULT_LOC = "/GovernanceAgentRuntimeDB/PRS_DB";

	/**
	 * 	This driver will handle persistence for all Policy Runtime Store tables
	 * in the context of a block.
	 */
	private static final String HSQLDB_DRIVER = "org.hsqldb.jdbc.JDBCDriver";
	private static final String HSQLDB_URL_PREFIX = "jdbc:hsqldb:file:";
	/**
	 * Asks HSQLDB to shut the database down when the last connection closes.
	 */
	private static final String HSQLDB_URL_SUFFIX = ";shutdown=true";
	
	private static final String HSQLDB_USER = "sa";
	private static final String HSQLDB_PASSWORD = "";
	
   /**
    * The database connection handle to be used for all GovernanceAgentStoreManager
    * operations.
    */
   private Connection _connection;

   /**
    * The location of the database directory.
    */
   private String _dbPath;
   
   /**
    * The URL to the database.
    */
   private String _dbURL;
	
	private GovernanceAgentStoreManager() {
		_logger = LogHelper.getLogger("com.tibco.amx.governance.pa.prs.GovernanceAgentStoreManager");
	}
	
	/**
	 * Gets a singleton instance of this class.
	 * 
	 * @return A GovernanceAgentStoreManager singleton instance.
	 */
	public static GovernanceAgentStoreManager getInstance() {
		return _singleton;
	}
	
	/**
	 * Initializes the connection to the Governance Agent Database.
	 * 
	 * @throws PolicyRuntimeStoreException Thrown if there was a problem establishing a
	 * 									   database connection.
	 */
	public synchronized void initialize() throws GovernanceAgentException {
		if (_logger.isDebugEnabled()) {
			_logger.debug("Initializing the Governance Agent Store Manager.");
		}
		
		try {
			// We need to determine the DB path where a DB should live:
			if (PolicyRuntimeStoreImpl.getInstance().getPolicyRuntimeStoreContext() != null) {
				// Backslashes become forward slashes so that a Windows path still forms a valid
				// HSQLDB file URL.
				_dbPath = new StringBuilder(PolicyRuntimeStoreImpl.getInstance()
						.getPolicyRuntimeStoreContext()
						.getWorkArea()
						.getCanonicalPath()
						.replace('\\', '/'))
					.append(PRS_DB_DEFAULT_LOC)
					.toString();
			} else {
				_dbPath = PRS_DB_DEFAULT_LOC;
			}
			
			// Determine the URL to the database:
			_dbURL = new StringBuilder(HSQLDB_URL_PREFIX).append(_dbPath).append(HSQLDB_URL_SUFFIX).toString();
			
			// Now, connect to the DB:
			Class.forName(HSQLDB_DRIVER);
			_connection = DriverManager.getConnection(_dbURL, HSQLDB_USER, HSQLDB_PASSWORD);
			// Auto-commit is off so that each executeQuery or executeUpdate call commits or rolls
			// back as a single unit.
			_connection.setAutoCommit(false);
		} catch (Throwable t) {
			final String message = "Could not connect to the Governance Agent Database.";
			if (_logger.isErrorEnabled()) {
				_logger.error(message, t);
			}
			
			throw new PolicyRuntimeStoreException(message, t);
		}
		
		if (_logger.isInfoEnabled()) {
			// Build localized information message:
			LocalizedMessage msg = new LocalizedMessage(PAMessageBundle.OGS_GA_INFO_DATABASE_LOCATION,
					new Object[] {_dbURL});
			
			// Now that we have the message built, log it:
			_logger.info(msg.getLocalizedMessage());
		}
	}
	
	/**
	 * Executes a statement against the database and returns the data for the statement as a list
	 * of arrays where each element in the array is column data.
	 * 
	 * @param query The SQL query to be executed. If null, null is returned.
	 * 
	 * @return The list of rows returned.
	 * 
	 * @throws PolicyRuntimeStoreException Thrown if there was an error getting the data.
	 */
	public synchronized List<String []> executeQuery(String query) throws PolicyRuntimeStoreException {
		// Returns null, not an empty list, for a null query; callers must handle both.
		if (query == null) {
			return null;
		}
		
		if (_logger.isTraceEnabled()) {
			_logger.trace(new StringBuilder("Executing SQL: ").append(query).toString());
		}
		
		List<String []> rows = new LinkedList<String []>();
		
		// Must be called after initialize, or the null connection throws NullPointerException
		// here.
		Statement statement = getStatement();
		try {
			// Get the data:
			ResultSet resultSet = statement.executeQuery(query);
			ResultSetMetaData metadata = resultSet.getMetaData();
			
			int numColumns = metadata.getColumnCount();
			
			while (resultSet.next()) {
				// Set the values for this row:
				String [] row = new String[numColumns];
				for (int i = 0; i < numColumns; i++) {
					// JDBC columns are 1-based; every value is read as a string, and SQL NULL
					// becomes a null element.
					row[i] = resultSet.getString(i + 1);
				}
				
				// Now, add the values:
				rows.add(row);
			}
		} catch (SQLException e) {
			final String message = new StringBuilder("Encountered an error while executing the query:")
				.append(query).toString();
			
			if (_logger.isErrorEnabled()) {
				_logger.error(message, e);
			}
			
			rollback(statement);
			
			throw new PolicyRuntimeStoreException(message, e);
		}
		
		// Even a read is committed so the statement gets closed and the transaction ends.
		commit(statement);
		
		return rows;
	}
	
	/**
	 * Executes update queries against the Policy Runtime Store within the context of a single
	 * SQL connection. If anything fails, then the entire thing is rolled back.
	 * 
	 * @param queries the SQL queries to be executed. Can be null.
	 * 
	 * @return How many rows were affected by each statement or empty array if null is supplied.
	 * 
	 * @throws PolicyRuntimeStoreException Thrown if an error occurred while executing the set
	 * of queries or committing all of the statements.
	 */
	public synchronized int [] executeUpdate(String [] queries) throws PolicyRuntimeStoreException {
		// Pre-processing:
		if (queries == null) {
			return new int[0];
		}
		
		// Attempt to execute the statement:
		int [] numRowsAffected = new int[queries.length];
		Statement statement = getStatement();
		
		// All updates share one transaction; the first failure rolls back the earlier ones in this
		// batch.
		for (int i = 0; i < queries.length; i++) {
			if (_logger.isTraceEnabled()) {
				_logger.trace(new StringBuilder("Executing SQL: ").append(queries[i]).toString());
			}
			
			try {
				numRowsAffected[i] = statement.executeUpdate(queries[i]);
			} catch (SQLException e) {
				final String message = new StringBuilder("Encountered an error while executing the query:")
					.append(queries[i]).toString();
				
				if (_logger.isErrorEnabled()) {
					_logger.error(message, e);
				}
				
				// Later queries are not run after a failure, and numRowsAffected is not returned.
				rollback(statement);
				
				throw new PolicyRuntimeStoreException(message, e);
			}
		}
		
		commit(statement);
		
		return numRowsAffected;
	}
	
	/**
	 * Executes parameterised update statements in one transaction, like executeUpdate(String[]):
	 * parameters[i] holds the values bound to the '?' markers of queries[i], in order.
	 */
	public synchronized int [] executeUpdate(String [] queries, Object [][] parameters) throws PolicyRuntimeStoreException {
		int [] numRowsAffected = new int[queries.length];
		for (int i = 0; i < queries.length; i++) {
			if (_logger.isTraceEnabled()) {
				_logger.trace(new StringBuilder("Executing SQL: ").append(queries[i]).toString());
			}
			PreparedStatement statement = null;
			try {
				statement = _connection.prepareStatement(queries[i]);
				for (int j = 0; j < parameters[i].length; j++) {
					statement.setObject(j + 1, parameters[i][j]);
				}
				numRowsAffected[i] = statement.executeUpdate();
				statement.close();
			} catch (SQLException e) {
				final String message = new StringBuilder("Encountered an error while executing the query:")
					.append(queries[i]).toString();
				if (_logger.isErrorEnabled()) {
					_logger.error(message, e);
				}
				rollback(statement);
				throw new PolicyRuntimeStoreException(message, e);
			}
		}
		try {
			_connection.commit();
		} catch (SQLException e) {
			throw new PolicyRuntimeStoreException("Encountered an error while committing the executed queries.", e);
		}
		return numRowsAffected;
	}
	
	/**
	 * Shuts down the connection to the database used by this class.
	 * 
	 * @throws PolicyRuntimeStoreException Thrown if the shutdown process failed.
	 */
	public synchronized void shutdown() throws PolicyRuntimeStoreException {
		try {
			// SHUTDOWN closes the database files before the connection itself is closed.
			Statement shutdownStatement = _connection.createStatement();
			shutdownStatement.execute("SHUTDOWN");
			_connection.close();
		} catch (Throwable t) {
			final String message = "Could not shut down the Governance Agent Database.";
			if (_logger.isErrorEnabled()) {
				_logger.error(message, t);
			}
			
			throw new PolicyRuntimeStoreException(message, t);
		}
	}
	
   /**
    * Convenience method to create a statement for one unit of work with the Policy Runtime Store.
    * The caller is responsible for closing this statement.
    * 
    * @return A statement on the connection to the Policy Runtime Store.
    * 
    * @throws PolicyRuntimeStoreException If the method failed to create a statement.
    */
   private Statement getStatement() throws PolicyRuntimeStoreException {
      Statement statement;
      try {
         statement = _connection.createStatement();
      } 
      catch (SQLException e) {
         final String message = "Could not create a Statement for executing queries.";
         if (_logger.isErrorEnabled()) {
            _logger.error(message, e);
         }
         
         // There is no statement to close yet, so only the connection's pending work is rolled
         // back.
         rollback(null);
         
         throw new PolicyRuntimeStoreException(message, e);
      }
      
      return statement;
   }
   
   /**
    * Convenience method to commit changes as part of one persistence unit.
    * 
    * @param statement The statement to close after the commit.
    * 
    * @throws PolicyRuntimeStoreException Thrown if the commit failed.
    */
   private void commit(Statement statement) throws PolicyRuntimeStoreException {
	   try {
		   // The statement is closed only if the commit succeeds.
		   _connection.commit();
		   
		   if (!statement.isClosed()) {
			   statement.close();
		   }
	   } catch (SQLException e) {
		   final String message = "Encountered an error while committing the executed queries.";
		   if (_logger.isErrorEnabled()) {
			   _logger.error(message, e);
		   }
		   
		   throw new PolicyRuntimeStoreException(message, e);
	   }
   }
   
   /**
    * Convenience method to roll back failed executions in the context of the Governance Agent Database.
    * 
    * @param statement The SQL statement to close after the rollback. Can be null.
    */
   private void rollback(Statement statement) {
	   try {
          // Skips the rollback when the connection is already closed, such as after shutdown.
          if(!_connection.isClosed()) {
		       _connection.rollback();
          }

		   if (statement != null && !statement.isClosed()) {
			   statement.close();
		   }
	   } catch (SQLException e) {
		   if (_logger.isErrorEnabled()) {
			   _logger.error(
					   new StringBuilder("Encountered an error while rolling back and closing a statement. Message: ").append(e.getMessage()).toString(), 
					   e);
		   }
	   }
   }
}
