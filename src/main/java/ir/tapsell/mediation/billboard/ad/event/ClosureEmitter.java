/*
 * Builds an Event.Closure for a suggestion id and posts it through MainThread. It looks up the ad
 * among the emitter's ads and lists each page's completed flag in page order. An id with no
 * matching ad emits nothing.
 */
package ir.tapsell.mediation.billboard.ad.event;

import java.util.ArrayList;

import unnamed.AdPage;
import unnamed.BillboardAd;
import unnamed.BillboardEmitter;
import kotlin.collections.CollectionsKt;
import unnamed.EmitTask;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.MainThread;
import kotlin.Unit;

public final class ClosureEmitter extends Lambda implements Function1 {
    public final BillboardEmitter emitter;

    public ClosureEmitter(BillboardEmitter emitter) {
        super(1);
        this.emitter = emitter;
    }

    @Override
    public final Object invoke(Object o) {
        ArrayList completionState;
        ArrayList pages;
        Object item;
        String suggestionId = (String) o;
        suggestionId.getClass();
        BillboardAd billboardAd = emitter.ads.find(suggestionId);
        if (billboardAd != null) {
            pages = billboardAd.info.pages;
            // The initial capacity equals the page count, because the pages list is a Collection.
            // For pages completed and not completed, the state is [true, false].
            completionState = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pages, 10));
            int size = pages.size();
            int index = 0;
            while (index < size) {
                item = pages.get(index);
                index++;
                completionState.add(Boolean.valueOf(((AdPage) item).completed));
            }
            // Mask 6 leaves time and id defaulted.
            Event.Closure closure = new Event.Closure(suggestionId, null, null,
                    completionState, 6, null);
            MainThread.post(new EmitTask(emitter, 4, closure));
        }
        return Unit.INSTANCE;
    }
}
