/*
 * Process-wide mutable switch; off unless some code sets it true.
 */
package app.map;

/**
 * Whether the web map's bridge and callback write their debug output.
 */
public final class DebugConfig {

    public static boolean enabled = false;

    private DebugConfig() {
    }
}
