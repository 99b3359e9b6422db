/*
 * Holds one shared scheduler, built once at class load from the default source with setting 81.
 */
package unnamed;

public final class SchedulerHolder {
    public static final Scheduler scheduler;

    static {
        SchedulerSource source = Schedulers.defaultSource;
        scheduler = new Scheduler(source, 81);
    }
}
