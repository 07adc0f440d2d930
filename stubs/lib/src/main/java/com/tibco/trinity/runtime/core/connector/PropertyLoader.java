// Stand-in for the security framework (not served by any registry): reads a provider's properties file, from
// the file system (relative names against the CONFIG_HOME system property) or from the class path.
package com.tibco.trinity.runtime.core.connector;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class PropertyLoader {

    private final String fileName;

    public PropertyLoader(String fileName) {
        this.fileName = fileName;
    }

    /** The properties of the file named at start-up (absolute, or relative to CONFIG_HOME). */
    public Map<String, String> loadFromStartup() throws IOException {
        File file = new File(fileName);
        String configHome = System.getProperty("CONFIG_HOME");
        if (!file.isAbsolute() && configHome != null) {
            file = new File(configHome, fileName);
        }
        return load(new FileInputStream(file));
    }

    /** The properties of the file as a class-path resource of the context class loader. */
    public Map<String, String> loadFromClasspath() throws IOException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = PropertyLoader.class.getClassLoader();
        }
        InputStream in = loader.getResourceAsStream(fileName.startsWith("/") ? fileName.substring(1) : fileName);
        if (in == null) {
            throw new FileNotFoundException(fileName);
        }
        return load(in);
    }

    private static Map<String, String> load(InputStream in) throws IOException {
        Properties properties = new Properties();
        try {
            properties.load(in);
        } finally {
            in.close();
        }
        Map<String, String> map = new HashMap<String, String>();
        for (String name : properties.stringPropertyNames()) {
            map.put(name, properties.getProperty(name));
        }
        return map;
    }
}
