package com.tibco.governance.security.pdp;

import java.util.Optional;

import org.osgi.framework.Bundle;
import org.osgi.framework.connect.FrameworkUtilHelper;

/**
 * Answers FrameworkUtil.getBundle for the plug-in's classes (com.tibco.*, loaded from the class path) with the
 * bundle a test sets: the part the engine's OSGi framework plays (found by ServiceLoader).
 */
public class TestBundles implements FrameworkUtilHelper {

	/**
	 * Volatile because the decision point may be built on a thread other than the test's.
	 */
	public static volatile Bundle plugin;

	@Override
	public Optional<Bundle> getBundle(Class<?> classFromBundle) {
		// Only class names starting with com.tibco. get the bundle. Others, or a null plugin, give
		// an empty Optional.
		return Optional.ofNullable(classFromBundle.getName().startsWith("com.tibco.") ? plugin : null);
	}
}
