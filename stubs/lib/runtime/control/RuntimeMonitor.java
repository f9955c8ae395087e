/*
 * Stand-in for a runtime-monitor library that the app stops at start-up and that no registry
 * serves. No monitor runs here, so there is nothing to stop.
 */
package lib.runtime.control;

public class RuntimeMonitor {

    public static void stop() {
    }
}
