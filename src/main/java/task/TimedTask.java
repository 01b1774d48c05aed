/*
 * Abstract task base with a lastRun value and a fixed interval of 500.
 */
package task;

public abstract class TimedTask {
    public long lastRun;

    public final long interval = 500L;

    public TimedTask() {
    }

    public abstract void run();
}
