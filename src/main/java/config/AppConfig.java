/*
 * Process-wide settings held in static fields; they start as false and null until code assigns
 * them, and the private constructor prevents instances.
 */
package config;

public final class AppConfig {
    public static boolean exitOnBack;
    public static String updateInfo;
    public static String groupKey;

    private AppConfig() {}
}
