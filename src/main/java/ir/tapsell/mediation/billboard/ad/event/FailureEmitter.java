/*
 * Converts a ShowFailureEvent into an Event.Failure carrying its suggestion id and reason. It
 * posts the event in an EmitTask for the held emitter through MainThread. A null argument throws
 * at getClass.
 */
package ir.tapsell.mediation.billboard.ad.event;

import unnamed.BillboardEmitter;
import unnamed.EmitTask;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.MainThread;
import unnamed.ShowFailureEvent;
import kotlin.Unit;

public final class FailureEmitter extends Lambda implements Function1 {
    public final BillboardEmitter emitter;

    public FailureEmitter(BillboardEmitter emitter) {
        super(1);
        this.emitter = emitter;
    }

    @Override
    public final Object invoke(Object o) {
        ShowFailureEvent showFailureEvent = (ShowFailureEvent) o;
        showFailureEvent.getClass();
        // Mask 6 leaves time and id to their defaults.
        Event.Failure failure = new Event.Failure(showFailureEvent.suggestionId, null,
                null, showFailureEvent.reason, 6, null);
        MainThread.post(new EmitTask(emitter, 4, failure));
        return Unit.INSTANCE;
    }
}
