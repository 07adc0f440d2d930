/*
 * Locates files by trying the classpath, the thread context class loader, the filesystem or a URL,
 * and derives configuration paths from where a chosen class was loaded. The static methods need no
 * setup. The instance methods depend on configBaseClass, which setConfigPathLookupPath sets and
 * getConfigPathInstance sets for you; without it they fall back to "./". configBasePath and
 * configPath cache derived base directories between calls.
 */
package com.tibco.governance.pa.action.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileUtil {

	private static Logger log = LoggerFactory.getLogger(FileUtil.class);

	/**
	 * Read once at class load, so later logger level changes do not switch these debug messages on
	 * or off.
	 */
	private static boolean DEBUG = log.isDebugEnabled();
	
	

	/**
	 * Resource name of the lookup class, e.g. "com/x/Foo.class".
	 */
	private String configBaseClass = null;

	/**
	 * Filled in by getConfigFilePathBasedOnClass and reused by its later calls instead of
	 * recomputing the base.
	 */
	private String configBasePath = null;

	private String configPath = null;

	
	public static FileUtil getConfigPathInstance(Class<?> clazzUsingFileUtil)
	{
		FileUtil fu = new FileUtil();
		fu.setConfigPathLookupPath(clazzUsingFileUtil);
		return fu;
	}

	/**
	 * Plain names are tried on this class's resources, then the context class loader, then the
	 * filesystem. Names starting with "file:" or "jar:" are opened as URLs, with errors swallowed.
	 * If nothing opens, an IOException is thrown. The caller must close the returned stream.
	 */
	public static InputStream getInputStream(String inputStreamFileName)
			throws IOException {
		
		if (DEBUG) log.debug("getInputStream(" + inputStreamFileName + ")");
	
		InputStream is = null;
		URL url;
		if (!inputStreamFileName.startsWith("file:")
				&& !inputStreamFileName.startsWith("jar:")) {
			is = FileUtil.class.getResourceAsStream(inputStreamFileName);

			if (is == null) {
				url = Thread.currentThread().getContextClassLoader().getResource(inputStreamFileName);
				if (url != null)
					is = url.openStream();
				if (is == null) {
					File file = new File(inputStreamFileName);
					if (file.exists())
						is = new FileInputStream(inputStreamFileName);
				}
			}
		} else {
			try {
				url = new URL(inputStreamFileName);
				if (url != null)
					is = url.openStream();
			} catch (Exception e) {
			}
		}
		if (is == null) {
			log.error("File not found - " + inputStreamFileName);
			throw new IOException("File not found - " + inputStreamFileName);
		}
		
		return is;
	}

	public static Properties getProperties(String propertiesFileName) throws IOException {
		InputStream inputStream = getInputStream(propertiesFileName);
		Properties p = new Properties();
		p.load(inputStream);
		inputStream.close();
		return p;
	}

	/**
	 * Resource lookups win. Otherwise a path containing ':' is kept as is, and any other path is
	 * joined to the canonical working directory. For example, "conf/a.xml" with working directory
	 * /opt/app becomes /opt/app/conf/a.xml.
	 */
	public static String getAbsolutePath(String path) throws IOException {
		
		
		// start by attempting to get resource URL using context classloader
		ClassLoader ctxLoader = Thread.currentThread().getContextClassLoader();
		URL resourceUrl = ctxLoader.getResource(path);
		
		// if resource URL is null, attempt to get it using this class loader
		if (resourceUrl == null) {
			resourceUrl = FileUtil.class.getResource(path);
		}
		
		if (resourceUrl == null) {
			File folder = new File(".");
			String currentPath = folder.getCanonicalPath();

			String separator = (path.startsWith("/") || path.startsWith(File.separator)) ? "" : File.separator;
			String filePath = path.contains(":") ? path : currentPath + separator + path;

			folder = new File(filePath);
			return folder.getAbsolutePath();
		}
		
		// else resolve URL to absolute path and return
		return new File (URLDecoder.decode(resourceUrl.getFile())).getAbsolutePath();
	}

	/**
	 * Reads the file as UTF-8. Everything from the first '#' is cut, the rest is trimmed, and
	 * lines left empty are dropped. For example, "  key=1 # note" yields "key=1".
	 */
	public static String[] toLines(String fileName) throws IOException {
		
		InputStream is = getInputStream(fileName);
		Reader r = new InputStreamReader(is, "UTF-8");
		BufferedReader br = new BufferedReader(r);

		String line;
		line = br.readLine();

		ArrayList<String> list = new ArrayList<String>();
		while (line != null) {
			try {
				// strip trailing '#' comment, skip blank lines
				int idx = line.indexOf('#');
				if (idx != -1) {
					line = line.substring(0, idx);
				}
				line = line.trim();
				if (line.length() != 0) {
					list.add(line);
				} else {
					// This branch reads the next line itself, so it must continue to skip the read
					// at the bottom of the loop.
					line = br.readLine();
					continue;
				}
			} catch (Exception e) {

			}
			line = br.readLine();
		}
		br.close();
		is.close();

		String[] result = new String[list.size()];
		list.toArray(result);
		return result;
	}
	
	/**
	 * A leading '/' or a drive form such as "C:x" (second char ':') counts as absolute and is
	 * returned untouched.
	 */
	public String getConfigFilePath(String fileName) {
		if (fileName.length() > 0 && fileName.charAt(0) == '/') {
			return fileName;
		}
		if (fileName.length() > 2 && fileName.charAt(1) == ':') {
			return fileName;
		}
		
		String configFilePath = fileName;
		ClassLoader ctxLoader = Thread.currentThread().getContextClassLoader();
		URL url = ctxLoader.getResource(configFilePath);
		if (url != null) {
			configFilePath = url.getFile();
		} else {
			configFilePath = getConfigFilePathBasedOnClass(fileName);
		}
		if (DEBUG)
			log.debug("getConfigFilePath() - " + fileName + "-->" + configFilePath);
		return configFilePath;
	}

	/**
	 * Tries base+fileName on disk, then a context resource, then a file: URL under the base.
	 * Whichever branch runs, the base used is cached in configBasePath. If deriving the base
	 * throws IOException, the cache becomes "./".
	 */
	public String getConfigFilePathBasedOnClass(String fileName) {
		
		if (DEBUG) log.debug("getConfigFilePathBasedOnClass(" + fileName + ")");
		
		try {

			if (fileName != null && fileName.startsWith("/")) {
				return fileName;
			} else {
				String configBaseClassPath = (configBasePath != null)? configBasePath: getConfigBaseClassPath();
				File file = new File(configBaseClassPath + fileName);
				if (file.exists()) {
					fileName = configBaseClassPath + fileName;
				} else {
					ClassLoader ctxLoader = Thread.currentThread().getContextClassLoader();
					URL url = ctxLoader.getResource("/" + fileName);
					if (url != null) {
						String fileNameFullPath = url.getFile();
						// The base is the URL path before the name: "/opt/app/conf/a.xml" with
						// "conf/a.xml" gives "/opt/app/".
						int i = fileNameFullPath.indexOf(fileName);
						if (i > 0) {
							configBaseClassPath = fileNameFullPath.substring(0, i);
						}
						fileName = fileNameFullPath;
					} else {
						try {
							url = new URL("file:" + configBaseClassPath + fileName);
							Object o = url.getContent();
							if (o != null) {
								fileName = configBaseClassPath + fileName;
							}
						} catch (Exception e) {
						}
					}
				}
				configBasePath = configBaseClassPath;
			}
		} catch (IOException e) {
			configBasePath = "./";
		}
		
		if (DEBUG) log.debug("getConfigFilePathBasedOnClass() - configBasePath: " + configBasePath);
		return fileName;
	}

	/**
	 * Takes the URL path of the lookup class file, cuts it before the class name, and goes up one
	 * directory. For example, /opt/app/classes/com/x/Foo.class becomes /opt/app/classes/../, which
	 * canonicalizes to /opt/app/.
	 */
	public String getConfigBaseClassPath() throws IOException {

		if (configBaseClass != null) {
			ClassLoader ctxLoader = Thread.currentThread().getContextClassLoader();
			URL url = ctxLoader.getResource(configBaseClass);
			if (url != null) {
				String thisClassPath = url.getFile();
				int i = thisClassPath.indexOf(configBaseClass);
				if (i > 0) {
					String configPath = thisClassPath.substring(0, i);
					configPath = configPath + "../";
					File file = new File(configPath);
					String cp = file.getCanonicalPath()+"/";
					return cp;
				}
			}
		}

		return "./";
	}


	/**
	 * The binary name keeps '$' for nested classes, so the lookup targets that class file exactly.
	 */
	public void setConfigPathLookupPath(Class<?> clazz) {
		setConfigPathLookupPath(clazz.getName().replace('.', '/'));
	}
	
	public void setConfigPathLookupPath(String clazzName) {
			
		if (DEBUG) log.debug("setConfigPathLookupPath(" + clazzName + ")");
		
		configBaseClass = clazzName + ".class";
	}
	
	/**
	 * A failure returns "./" without caching it, so the next call tries again.
	 */
	public String getConfigPath() {
		if (configPath == null) {
			try {
				configPath = getConfigBaseClassPath();
			} catch (IOException e) {
				return "./";
			}
		}
		return configPath;
	}
	
	/**
	 * Builds protocol plus the class root, "../" and the file name, without normalizing. For
	 * example, "file:/opt/app/classes/../app.properties".
	 */
	public String getResourceUrl(String fileName) {
		if (configBaseClass != null) {
			ClassLoader ctxLoader = Thread.currentThread().getContextClassLoader();
			URL url = ctxLoader.getResource(configBaseClass);
			if (url != null) {
				String thisClassPath = url.getFile();
				int i = thisClassPath.indexOf(configBaseClass);
				if (i > 0) {
					String configPath = thisClassPath.substring(0, i);
					configPath = configPath + "../" + fileName;
					String cp = url.getProtocol() + ":" + configPath;
					return cp;
				}
			}
		}
		// This fallback leaves out fileName.
		return "./";
	}
}
