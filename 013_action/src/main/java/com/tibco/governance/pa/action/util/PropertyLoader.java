/*
 * Reads a properties file into a map of trimmed String values, first from a path resolved on disk
 * and, if that fails for any reason, from the context class loader. Both routes parse with
 * MultilineProperties, which gathers repeated keys into a "<key>Array" entry. convert then drops
 * blank values. On the disk route, values of keys ending in "Location" are resolved against the
 * file's directory through getCanonicalPath. The shared configuration home comes from the
 * CONFIG_HOME system property, with "." as the default.
 */
package com.tibco.governance.pa.action.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PropertyLoader
{
	
	private static Logger logger = LoggerFactory.getLogger(PropertyLoader.class);
	
    private final String filename;
    /**
     * Static and shared by every instance, so setBwConfigHome affects all later lookups.
     */
    private static String bwConfigurationHome;

    static
    {
        setBwConfigHome( System.getProperty( "CONFIG_HOME", "." ) );
    }

    public PropertyLoader(String filename)
    {
        this.filename = filename;
    }

    public static String getBwConfigurationHome() {
		return bwConfigurationHome;
	}

    public static void setBwConfigHome(String bwConfigurationHome) {
        // Example: "/opt/conf" becomes "/opt/conf/", so concatenations like home + "wss/" form a
        // proper path.
        if (bwConfigurationHome != null && !bwConfigurationHome.endsWith("/")) {
            bwConfigurationHome = bwConfigurationHome.concat("/");
        }
        
        PropertyLoader.bwConfigurationHome = bwConfigurationHome;
    }

	/**
	 * Any exception from the disk read, including a missing file or a parse error, falls back to
	 * the classpath, and only the classpath attempt's exception reaches the caller.
	 */
	public Map<String, ?> loadProperties() throws IOException
    {
    	try
    	{
    		return loadFromFile();
    	}
    	catch (Exception e)
    	{
    		return loadFromClasspath();
    	}
    }
    
    private Map<String, ?> loadFromClasspath() throws IOException
    {
        // fall back on the classpath
        final URL url = Thread.currentThread().getContextClassLoader().getResource(filename);
        if (url == null)
        {
            throw new IOException("Error while loading " + filename + ". File not found.");
        }
        // No parent directory is passed, so "Location" values read from a classpath resource are
        // left unresolved.
        Properties props = new MultilineProperties();
        props.load(url.openStream());
        return convert(props, null);
    }
    
    private Map<String, ?> loadFromFile() throws FileNotFoundException, IOException
    {
        // Determine properties location
        File filePath = new File(getCanonicalPath(null, filename));

        // getCanonicalPath returns the name unchanged when nothing matches, so this open can throw
        // FileNotFoundException and send loadProperties to the classpath.
        FileInputStream fis = new FileInputStream(filePath);

        try
        {
            Properties props = new MultilineProperties();
            props.load(fis);
            // The file's directory becomes the base for relative "Location" values.
            return convert(props, filePath.getParentFile());
        }
        finally
        {
            fis.close();
        }
    }
    
    /**
     * A relative name is looked up in parentFile, then the configuration home, then its "wss/"
     * subdirectory, and the first existing file wins. Example: with home "/opt/conf/" and "ks.jks"
     * present only in /opt/conf/wss, the result is the canonical form of "/opt/conf/wss/ks.jks".
     */
    public static String getCanonicalPath(File parentFile, String value) {
        File valueFile;
        try {
            valueFile = new File(value);
            if (valueFile.isAbsolute())
                return valueFile.getCanonicalPath();

            if (parentFile != null) {
                valueFile = new File(parentFile, value);
                if (valueFile.exists())
                    return valueFile.getCanonicalPath();
            }

            valueFile = new File(bwConfigurationHome, value);
            if (valueFile.exists())
                return valueFile.getCanonicalPath();

            valueFile = new File(bwConfigurationHome + "wss/", value);
            if (valueFile.exists())
                return valueFile.getCanonicalPath();

            // Make sure config files can be located in the classpath
            URL url = Thread.currentThread().getContextClassLoader().getResource(value);
            // Not on the classpath either, so the value is returned untouched.
            if (url == null)
            {
                return value;
            }

            valueFile = new File(value);
            return valueFile.getCanonicalPath();
        }
        catch (IOException e) {
            return value;
        }
    }   

    private static Map<String, Object> convert(Properties props, File parentFile)
    {
        if (props == null)
        {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();

        // Repeated keys arrive as String[] values under "<key>Array" rather than under the key
        // itself.
        for (Map.Entry<Object, Object> entry : props.entrySet())
        {
            String key = entry.getKey().toString();
            Object o = entry.getValue();
            if (o == null)
            {
                continue;
            }
            // Repeated values are kept, comma-joined, as the callers read every value as a String.
            String value = (o instanceof String[] ? String.join(",", (String[]) o) : o.toString()).trim();
            if (value.isEmpty())
            {
                map.remove(key);
            }
            else
            {
                // value is always a String here, so only the parent directory and the key suffix
                // decide. A key such as "fooLocationArray" does not end in "Location" and is not
                // resolved.
                if (parentFile != null && value instanceof String && key.endsWith("Location")) {
                    if (logger.isDebugEnabled())
                    	logger.debug("Converting keystore location: " + value);
                    value = getCanonicalPath(parentFile, (String)value);
                    if (logger.isDebugEnabled())
                    	logger.debug("Converted keystore location: " + value);
                }

                map.put(key, value);
            }
        }
        return map;
    }

    /**
     * Properties.load calls put for every entry, so this override sees each duplicate key in file
     * order.
     */
    static class MultilineProperties extends Properties
    {
        private static final long serialVersionUID = 1L;

        public synchronized Object put (Object key, Object value)
        {
            // Example: the lines "k=1", "k=2", "k=3" first store k=1, then store kArray={"1","2"}
            // and remove k, then store kArray={"1","2","3"}.
            String arrayKey = key + "Array";
            Object existing = get(key);
            Object existingArray = get(arrayKey);
            if (existing == null && existingArray == null)
            {
                // simple put
                return super.put(key, value);
            }

            // if we're here we have 2 or more values for the same key. update
            // the array.
            if (existingArray != null)
            {
                String[] values = (String[]) existingArray;
                String[] newValues = new String[values.length + 1];
                System.arraycopy(values, 0, newValues, 0, values.length);
                newValues[values.length] = value.toString();
                return super.put(arrayKey, newValues);
            }

            // on the second value for a key, the existing and new values are
            // stored together in a 2 element string array. subsequent values are
            // appended by the if statement above.
            assert existing != null;
            super.put(arrayKey, new String[] { (String) existing, value.toString() });

            // remove the original entry
            return remove(key);
        }

    }

}
