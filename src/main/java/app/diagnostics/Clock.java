/*
 * Supplies wall-clock, elapsed and uptime readings in milliseconds to callers.
 */
package app.diagnostics;

public interface Clock {

  long getTimeMillis();

  long getElapsedMillis();

  long getUptimeMillis();
}
