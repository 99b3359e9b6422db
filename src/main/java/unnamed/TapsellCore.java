/*
 * Loads each listed initializer by reflection, builds it with its no-argument constructor and runs
 * it with the app context. A ComponentNotAvailableException is logged and parks the initializer in
 * the shared pending list, and every later success retries everything parked.
 */
package unnamed;

import android.content.Context;

import ir.tapsell.mediation.core.internal.init.ComponentNotAvailableException;

import java.util.ArrayList;

/**
 * Starts the SDK's components at process start. Their initializers are found by name, so a
 * component left out of the app is skipped; they run in dependency order, and one whose required
 * component is missing waits in pending and is tried again after each later start.
 */
public final class TapsellCore {
    public static final Object lock = new Object();
    public static boolean initialized;
    public static final ArrayList<Initializer> pending = new ArrayList<>();
    private static final String[] INITIALIZERS = {
            "ir.tapsell.mediation.core.CoreInitializer",
            "ir.tapsell.mediation.sentry.SentryInitializer",
            "ir.tapsell.mediation.clock.ClockInitializer",
            "ir.tapsell.mediation.session.SessionInitializer",
            "ir.tapsell.mediation.MediatorInitializer"};

    public static void initialize(Context context) throws ReflectiveOperationException {
        for (String name : INITIALIZERS) {
            Class<?> type;
            try {
                type = Class.forName(name);
            } catch (ClassNotFoundException absent) {
                // An absent class is skipped silently. Any other reflection failure, such as a
                // missing no-argument constructor, escapes as ReflectiveOperationException.
                continue;
            }
            if (start((Initializer) type.getDeclaredConstructor().newInstance(), context)) {
                // Iterates a copy because start adds an initializer that fails again back to
                // pending during the loop. A pending one that succeeds here does not start another
                // pass.
                for (Initializer waiting : new ArrayList<>(pending)) {
                    pending.remove(waiting);
                    start(waiting, context);
                }
            }
        }
    }

    /**
     * Returns true on success. Only ComponentNotAvailableException is caught, so any other
     * exception from an initializer leaves initialize.
     */
    private static boolean start(Initializer initializer, Context context) {
        try {
            initializer.initialize(context);
            return true;
        } catch (ComponentNotAvailableException e) {
            Logger.INSTANCE.warn("Initialization", e.getMessage(), new kotlin.Pair("Initializer", initializer.getClass().getSimpleName()));
            pending.add(initializer);
            return false;
        }
    }
}
