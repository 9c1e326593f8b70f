/*
 * Holds one mutable static int, CONFIG_ID, and has no instances.
 */
package widget;

public final class TaskConfig {
    public static int CONFIG_ID;

    private TaskConfig() {}
}
