/*
 * Removes a JVM system property, ignoring failures, and always returns an empty string.
 */
package unnamed;

/**
 * 清除property
 */
public final class SystemPropertyUtils {

    public static String clearSystemProperty(String key) {
        try {
            // A null or empty key, or a security check, makes this throw; every Throwable is
            // swallowed.
            System.clearProperty(key);
        } catch (Throwable t) {
        }
        return "";
    }
}
