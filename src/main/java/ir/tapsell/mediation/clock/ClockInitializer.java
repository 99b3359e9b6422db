/*
 * initialize fails before creating anything if Core is absent. Otherwise it builds the service and
 * stores it for getClock. It registers a holder whose supplier returns that same service, then
 * posts a task bound to this initializer to the main thread. getClock throws until initialize has
 * got past the Core check.
 */
package ir.tapsell.mediation.clock;

import android.content.Context;

import ir.tapsell.mediation.core.internal.init.ComponentNotAvailableException;

import kotlin.UninitializedPropertyAccessException;

import unnamed.ClockHolder;
import unnamed.ComponentRegistry;
import unnamed.CoreComponent;
import unnamed.Initializer;
import unnamed.MainThread;
import unnamed.TaskLambda;

/**
 * Starts the clock component (it needs Core), registered as "Clock"; its first sync starts on the
 * main thread (TaskLambda kind 5).
 */
public final class ClockInitializer extends Initializer {
    private ClockService clock;

    public ClockService getClock() {
        if (clock == null) {
            throw new UninitializedPropertyAccessException("lateinit property clock has not been initialized");
        }
        return clock;
    }

    @Override
    public void initialize(Context context) throws ComponentNotAvailableException {
        if (ComponentRegistry.getComponent(CoreComponent.class) == null) {
            throw new ComponentNotAvailableException("Could not obtain Tapsell component Core");
        }
        ClockService service = ClockService.of(context);
        // Set before posting, so the posted task, which holds this initializer, finds getClock
        // ready.
        clock = service;
        ComponentRegistry.register("Clock", ClockHolder.class, new ClockHolder(() -> service));
        MainThread.post(new TaskLambda(this, 5));
    }
}
