package com.tibco.governance.agent.prs;

import com.tibco.governance.agent.GovernanceAgentException;
import com.tibco.governance.agent.LogHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.Properties;

import org.slf4j.Logger;

/**
 * 
 * This class provides a set of utility methods for loading properties and
 * shutting down the Governance Agent Database. For further details on the
 * methods, see the comments for a specific method.
 * 
 * 
 */
public class DataUtil {

	/**
	 * Shared by all static methods; the static block sets it before any of them can run.
	 */
	private static Logger _logger = null;
	
	static {
		// Logs under the pa.prs category rather than this class's own package name.
		_logger = LogHelper.getLogger("com.tibco.amx.governance.pa.prs.DataUtil");
	} // end static
	
	/**
	 * Shuts down the DataUtil instance (e.g., terminates any existing
	 * database connections).
     * 
     * @throws GovernanceAgentException If a database error occurred or no
     *                                  database has been initialized.
	 */
	public static void destroy() throws GovernanceAgentException {
	    // Shutting down the shared store affects every user of the singleton, not just this
	    // caller.
	    GovernanceAgentStoreManager.getInstance().shutdown();
	} // end destroy()
	
	/**
     * Gets a java.util.Properties object based on what the specified system 
     * property name specifies or a default bundled with the JAR file. If the
     * system property name is not specified or if no such system property
     * exists, then a default file should be loaded.
     * 
     * @param propertyName          The system property name that will be used
     *                              to obtain a file that the properties should
     *                              be loaded from. Can be null or empty.
     * @param fileName              The default file name that should be used
     * 								to load the properties where the properties
     * 								are located on the classpath.
     * @param klass					A Class object from which a class loader
     * 								will be obtained to get a property file from. 
     * 								This should be used if the file is a resource
     * 								of the specified class. If this is null, then 
     * 								the class of this DataUtil will be used.
     * @return 						Returns an instance of the Properties object
     * 								either from the configuration file obtained
     * 								by the system property name or the default 
     * 								property file.
     * @throws GovernanceAgentException    Thrown if an error occurred while trying
	 * 								to load the default or specified property file.
	 * 
	 */
	public static Properties loadXMLProperties(
	        String propertyName, 
	        String fileName,
	        Class klass) 
	    throws GovernanceAgentException {
	    
	    // An empty Properties is returned, not null, when neither the system property nor the
	    // default file gives a stream.
	    Properties properties = new Properties();
	    
	    InputStream is = null;
	    
	    try {
	        is = getInputStream(propertyName, fileName, klass);
	        // A null stream means nothing was found, which counts as an empty result rather than
	        // an error.
	        if(is != null) {
	            // Expects the java.util.Properties XML format, so a plain key=value file fails
	            // here and is wrapped below.
	            properties.loadFromXML(is);
	        } // end if
	    } // end try
	    catch(Throwable t) {
	        if(_logger.isErrorEnabled()) {
	            _logger.error(new StringBuilder("Exception occurred trying to load "
	            		+ "properties. Inputs: System Property Name = ")
	                .append(propertyName).append(", File Name = ")
                    .append(fileName).toString(), t);
	        } // end if
	        
            throw new GovernanceAgentException(t);
	    } // end catch
	    finally {
	        // The stream is closed on every path; a close failure also throws and would replace an
	        // exception already in flight.
	        if(is != null) {
	            try {
	                is.close();
	            } // end try
	            catch(IOException e) {
	                if(_logger.isErrorEnabled()) {
	                    _logger.error("Exception occurred trying to close the input "
	                        + "stream for a properties file",
	                        e);
	                } // end if
	                
	                throw new GovernanceAgentException(e);
	            } // end catch
	        } // end if
	    } // end finally
	    
	    return properties;
	} // end loadXMLProperties()
	
    /**
     * Gets a java.util.Properties object based on what the specified system 
     * property name specifies or a default bundled with the JAR file. If the
     * system property name is not specified or if no such system property
     * exists, then a default file should be loaded.
     * 
     * @param propertyName          The system property name that will be used
     *                              to obtain a file that the properties should
     *                              be loaded from. Can be null or empty.
     * @param fileName              The default file name that should be used
     *                              to load the properties where the properties
     *                              are located on the classpath.
     * @param klass                 A Class object from which a class loader
     *                              will be obtained to get a property file from. 
     *                              This should be used if the file is a resource
     *                              of the specified class. If this is null, then 
     *                              the class of this DataUtil will be used.
     * @return                      Returns an instance of the Properties object
     *                              either from the configuration file obtained
     *                              by the system property name or the default 
     *                              property file.
     * @throws GovernanceAgentException    Thrown if an error occurred while trying
     *                              to load the default or specified property file.
     * 
     */
    public static Properties loadProperties(
            String propertyName, 
            String fileName,
            Class klass) 
        throws GovernanceAgentException {
        
        Properties properties = new Properties();
        
        InputStream is = null;
        
        try {
            is = getInputStream(propertyName, fileName, klass);
            if(is != null) {
                // Reads the plain key=value format; this is the only difference from
                // loadXMLProperties.
                properties.load(is);
            } // end if
        } // end try
        catch(Throwable t) {
            if(_logger.isErrorEnabled()) {
                _logger.error(new StringBuilder("Exception occurred trying to load "
                        + "properties. Inputs: System Property Name = ")
                    .append(propertyName).append(", File Name = ")
                    .append(fileName).toString(), t);
            } // end if
            
            throw new GovernanceAgentException(t);
        } // end catch
        finally {
            if(is != null) {
                try {
                    is.close();
                } // end try
                catch(IOException e) {
                    if(_logger.isErrorEnabled()) {
                        _logger.error("Exception occurred trying to close the input "
                            + "stream for a properties file",
                            e);
                    } // end if
                    
                    throw new GovernanceAgentException(e);
                } // end catch
            } // end if
        } // end finally
        
        return properties;
    } // end loadProperties()
    
    /**
     * This is a convenience method to get the input stream based on the inputs
     * for the loadProperties() method.
     * 
     * @param propertyName          A system property name. Can be null or empty.
     * @param fileName              The default file name. Can be null or empty.
     * @param klass                 The class to find the default file from.
     *                              Can be null.
     * @return                      Returns an input stream for the specified
     *                              property name or file name or system
     *                              default.
     * @throws GovernanceAgentException    Thrown if an error occurred trying to
     *                              build the input stream.
     */
    private static InputStream getInputStream(
        String propertyName,
        String fileName,
        Class klass) 
    throws GovernanceAgentException {
        
        InputStream is = null;        
        
        try {
            // The system property takes precedence; the classpath default is only tried when it
            // gives no stream.
            if(propertyName != null) {
                propertyName = propertyName.trim();
                
                if(propertyName.length() > 0) {
                    String property = System.getProperty(propertyName);
                    if(property != null) {
                        property = property.trim();
                        
                        URI uri = null;
                        File file = null;
                        
                        // An empty or blank property value is treated as unset, so the default
                        // file is used.
                        if(property.length() > 0) {
                            // The value must be an absolute file: URI such as
                            // file:/opt/ga/conf.properties; a plain path makes new File(URI)
                            // throw.
                            uri = new URI(property);
                            file = new File(uri);
    
                            is = new FileInputStream(file);
                        } // end if
                    } // end if
                } // end if
            } // end if
    
            if(is == null && fileName != null) {
                fileName = fileName.trim();
                
                if(fileName.length() > 0) {
                    // Without a class, lookup is relative to DataUtil, so a name without a leading
                    // slash resolves inside this package.
                    if(klass == null) {
                        klass = DataUtil.class;
                    } // end if
                    
                    is = klass.getResourceAsStream(fileName);
                } // end if
            } // end if
        } // end try
        catch(Throwable t) {
            if(_logger.isErrorEnabled()) {
                _logger.error(new StringBuilder("Exception occurred trying to load "
                                + "properties. Inputs: System Property Name = ")
                    .append(propertyName).append(", File Name = ")
                    .append(fileName).toString(), t);
            } // end if
            
            throw new GovernanceAgentException(t);
        } // end catch
        
        return is;
    } // end getInputStream()
	
} // end class
