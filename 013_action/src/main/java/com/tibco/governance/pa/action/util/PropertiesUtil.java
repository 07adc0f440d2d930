/*
 * Loads a properties file into a String map. The search runs through this class's resources, the
 * context class loader, the file system and then a config directory, in that order. After loading,
 * three keystore-location entries that begin with "config" are rewritten to a path under the
 * config directory when that path opens. If no file is found, loadFromFile falls back to an
 * external PropertyLoader, first from startup parameters and then from the classpath, and turns
 * the final failure into a SecurityException.
 */
package com.tibco.governance.pa.action.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class PropertiesUtil
{
    private static final Log log = LogFactory.getLog(PropertiesUtil.class.getName());

    private static boolean DEBUG = true;
    /**
     * Resolves relative "config..." names against the configuration path for this class, both when
     * locating the file and when rewriting keystore locations.
     */
    private static FileUtil fileUtil = FileUtil.getConfigPathInstance(PropertiesUtil.class);

    /**
     * Loads a properties from the properties file
     * 
     * @return a map of attributes of type (key, value)
     * @throws SecurityException
     *             If there is an error accessing the properties file.
     */
    public static Map<String, String> loadFromFile(String ldapPropertiesFile) throws SecurityException
    {
        try
        {
            // A null name gives an empty map rather than an error.
            if (ldapPropertiesFile == null)
            {
                return new HashMap<String, String>();
            }
            final Properties properties = getProperties(ldapPropertiesFile);
            if (properties != null)
            {
                final Map<String, String> map = new HashMap<String, String>();
                for (Object o : properties.keySet())
                {
                    // The cast relies on String keys, which is what Properties.load produces.
                    final String key = (String) o;
                    map.put(key, properties.getProperty(key));
                }
                return map;
            }
            else
            {
                return new HashMap<String, String>();
            }
        }
        catch (IOException e1)
        {
            // Only an IOException, such as a file that cannot be found, reaches the fallback
            // below, after it is logged.
            log.error("Unable to load properties file '" + ldapPropertiesFile + "'.", e1);
        }

        Map<String, String> props = null;
        final com.tibco.trinity.runtime.core.connector.PropertyLoader loader = new com.tibco.trinity.runtime.core.connector.PropertyLoader(
                ldapPropertiesFile);

        // first try with any startup parameters
        try
        {
            props = loader.loadFromStartup();
        }
        catch (Exception e)
        {
            // as fallback, look in classpath
            try
            {
                // If this also throws, the SecurityException carries the classpath error and the
                // startup error is dropped.
                props = loader.loadFromClasspath();
            }
            catch (Exception e2)
            {
                throw new SecurityException("Unable to load properties file '" + ldapPropertiesFile
                        + "'.", e2);
            }
        }
        return props;
    }

    public static Properties getProperties(String propertiesFileName) throws IOException
    {
        final InputStream inputStream = getInputStream(propertiesFileName);
        if (inputStream == null)
        {
            return null;
        }
        final Properties p = new Properties();
        p.load(inputStream);
        inputStream.close();
        // Rewriting happens here, so the map built in loadFromFile already holds the adjusted
        // paths.
        updatePropertiesFileLocation(p);
        return p;
    }

    private static InputStream getInputStream(String inputStreamFileName) throws IOException
    {
        if (DEBUG)
        {
            log.debug("getInputStream(" + inputStreamFileName + ")");
        }

        // A name without a leading slash is read relative to this class's package here, while the
        // context class loader next resolves it from the classpath root.
        InputStream is = PropertiesUtil.class.getResourceAsStream(inputStreamFileName);
        if (is == null)
        {
            final URL url = Thread.currentThread().getContextClassLoader()
                    .getResource(inputStreamFileName);
            if (url != null)
            {
                is = url.openStream();
            }
            if (is == null)
            {
                // A path that exists as given wins; only names starting with "config" get a second
                // try under the config directory.
                File file = new File(inputStreamFileName);
                if (file.exists())
                {
                    is = new FileInputStream(inputStreamFileName);
                }
                else if (inputStreamFileName.startsWith("config"))
                {
                    file = new File(fileUtil.getConfigFilePath(inputStreamFileName));
                    if (file.exists())
                    {
                        is = new FileInputStream(file);
                    }
                }
            }
            if (is == null)
            {
                log.error("File not found - " + inputStreamFileName);
                throw new IOException("File not found - " + inputStreamFileName);
            }
        }
        return is;
    }

    private static void updatePropertiesFileLocation(Properties p)
    {
        // Only these three keys are rewritten; all other values stay as read.
        final String keyStoreLocation = "com.tibco.trinity.runtime.core.provider.credential.keystore.keyStoreLocation";
        final String credentialstoreLocation = "com.tibco.trinity.runtime.core.provider.credential.keystore.credentialstore.keyStoreLocation";
        final String truststoreLocation = "com.tibco.trinity.runtime.core.provider.credential.keystore.truststore.keyStoreLocation";

        updatePropertiesFileLocation(p, keyStoreLocation);
        updatePropertiesFileLocation(p, credentialstoreLocation);
        updatePropertiesFileLocation(p, truststoreLocation);
    }

    private static void updatePropertiesFileLocation(Properties p, final String key)
    {
        String filePath = p.getProperty(key);
        // Example: "config/keystore.jks" is replaced by getConfigFilePath's result for it only if
        // FileUtil can open that path; otherwise the original value is kept.
        if (filePath != null && filePath.startsWith("config"))
        {
            final String newfilePath = fileUtil.getConfigFilePath(filePath);
            try
            {
                final InputStream is = FileUtil.getInputStream(newfilePath);
                if (is != null)
                {
                    filePath = newfilePath;
                }
                if (DEBUG)
                {
                    log.debug(key + "=[" + filePath + "]");
                }
            }
            catch (IOException e)
            {
            }
            // Also reached after an IOException, in which case the key is put back with its
            // original value.
            p.put(key, filePath);
        }
    }
}
