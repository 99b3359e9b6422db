package ir.tapsell.mediation.billboard.ad.event;

import java.util.ArrayList;

import unnamed.AdPage;
import unnamed.BillboardAd;
import unnamed.BillboardEmitter;
import unnamed.CollectionUtil;
import unnamed.EmitTask;
import unnamed.Function1;
import unnamed.LambdaBase;
import unnamed.MainThread;
import unnamed.Unit;

public final class ClosureEmitter extends LambdaBase implements Function1 {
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
        // If no ad matches the suggestionId, nothing is emitted.
        BillboardAd billboardAd = emitter.ads.find(suggestionId);
        if (billboardAd != null) {
            pages = billboardAd.content.pages;
            // Holds one Boolean per page, in page order. Three pages with only the first completed
            // give [true, false, false].
            completionState = new ArrayList<>(CollectionUtil.collectionSizeOrDefault(pages));
            int size = pages.size();
            int index = 0;
            while (index < size) {
                item = pages.get(index);
                index++;
                completionState.add(Boolean.valueOf(((AdPage) item).completed));
            }
            // Mask 6 defaults time and id, as in the other emitters.
            Event.Closure closure = new Event.Closure(suggestionId, null, null,
                    completionState, 6, null);
            MainThread.post(new EmitTask(emitter, 4, closure));
        }
        return Unit.INSTANCE;
    }
}
