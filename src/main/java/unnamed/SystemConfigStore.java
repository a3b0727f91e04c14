/*
 * Reads a setting from the system properties. When that value is empty or reading it fails, it
 * reads the file .SystemConfig/<key> through ConfigFileReader instead.
 */
package unnamed;

import java.io.File;

public final class SystemConfigStore {
    public static String readConfigValue(String propertyKey) {
        String value;
        try {
            // A failing lookup, such as a null key, becomes "" so the file fallback still runs.
            value = System.getProperty(propertyKey);
        } catch (Throwable e) {
            value = "";
        }
        if (TextUtil.isEmpty(value)) {
            return ConfigFileReader.read(".SystemConfig" + File.separator + propertyKey);
        }
        return value;
    }
}
