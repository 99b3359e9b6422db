/*
 * Turns a suggestion id into an Event.Impression and posts it in an EmitTask for the held emitter
 * through MainThread. A null id throws at getClass.
 */
package ir.tapsell.mediation.billboard.ad.event;

import unnamed.BillboardEmitter;
import unnamed.EmitTask;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.MainThread;
import kotlin.Unit;

public final class ImpressionEmitter extends Lambda implements Function1 {
    public final BillboardEmitter emitter;

    public ImpressionEmitter(BillboardEmitter emitter) {
        super(1);
        this.emitter = emitter;
    }

    @Override
    public final Object invoke(Object o) {
        String suggestionId = (String) o;
        suggestionId.getClass();
        // Mask 6 leaves time and id to their constructor defaults.
        Event.Impression impression = new Event.Impression(suggestionId, null, null, 6,
                null);
        MainThread.post(new EmitTask(emitter, 4, impression));
        return Unit.INSTANCE;
    }
}
