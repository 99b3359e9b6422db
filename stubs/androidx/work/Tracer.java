package androidx.work;

/**
 * Stand-in for WorkManager's tracing hook, which comes with work-runtime 2.10; the build keeps
 * work-runtime 2.9.1, the version work-testing is served at.
 */
public interface Tracer {
    boolean isEnabled();

    void beginSection(String label);

    void endSection();
}
