/*
 * Converts a ClickInfo into an Event.Click and posts it to MainThread, wrapped in an EmitTask for
 * the held emitter. A null argument throws at getClass.
 */
package ir.tapsell.mediation.billboard.ad.event;

import unnamed.BillboardEmitter;
import unnamed.ClickInfo;
import unnamed.EmitTask;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.MainThread;
import kotlin.Unit;

public final class ClickEmitter extends Lambda implements Function1 {
    public final BillboardEmitter emitter;

    public ClickEmitter(BillboardEmitter emitter) {
        super(1);
        this.emitter = emitter;
    }

    @Override
    public final Object invoke(Object o) {
        ClickInfo clickInfo = (ClickInfo) o;
        clickInfo.getClass();
        // Mask 6 leaves time and id to their constructor defaults.
        Event.Click click = new Event.Click(clickInfo.suggestionId, null, null,
                clickInfo.data, 6, null);
        MainThread.post(new EmitTask(emitter, 4, click));
        return Unit.INSTANCE;
    }
}
