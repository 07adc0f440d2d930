// Stand-in for the maker's localized-message library (not served by any registry): the base class of
// the parts' message bundles. Each bundle's texts live in <BUNDLE_NAME>.properties beside it.
package com.tibco.neo.localized;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Properties;

/**
 * Fills the public static {@link BundleMessage} fields of a subclass from the properties file named by
 * the subclass's public static String BUNDLE_NAME (a dotted name, resolved on the class path). A value is
 * "errorCode|text" or plain "text"; a field with no key gets a message that names the missing key.
 */
public abstract class MessageBundle {

    protected static void initializeMessages(Class<?> bundleClass) {
        String bundleName;
        try {
            bundleName = (String) bundleClass.getField("BUNDLE_NAME").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(bundleClass.getName() + " has no public static BUNDLE_NAME", e);
        }
        Properties texts = new Properties();
        String resource = bundleName.replace('.', '/') + ".properties";
        try (InputStream in = bundleClass.getClassLoader().getResourceAsStream(resource)) {
            if (in != null) {
                texts.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + resource, e);
        }
        for (Field field : bundleClass.getFields()) {
            if (field.getType() != BundleMessage.class || !Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            String value = texts.getProperty(field.getName());
            int errorCode = 0;
            String text = value;
            if (value == null) {
                text = "Missing message " + field.getName() + " in " + resource + ": {0} {1} {2}";
            } else {
                int bar = value.indexOf('|');
                if (bar > 0 && value.substring(0, bar).trim().matches("\\d+")) {
                    errorCode = Integer.parseInt(value.substring(0, bar).trim());
                    text = value.substring(bar + 1).trim();
                }
            }
            try {
                field.set(null, new BundleMessage(bundleClass.getSimpleName(), field.getName(), errorCode, text));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(field.toString(), e);
            }
        }
    }
}
