/*
 * Adapts content made elsewhere into a billboard element. The constructor copies the layer
 * parameters into the base element and keeps the request id and tag, and Services wraps the
 * component's mutation-notifier provider. attach only unhides a view that already exists.
 * reportError sends the content's failure into the element's show-failure handling.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import ir.tapsell.mediation.core.internal.TapsellException;

/**
 * A billboard element whose content is a view made outside it (the web player's WebView): the
 * content is attached into the element's view once loaded, and shown when the page asks.
 */
public abstract class BaseView extends BillboardElement {
    public final String requestId;
    public final String elementTag;
    public final Services services;
    /** The content to attach into the element's view; set once the player exists. */
    public View contentView;

    public BaseView(ViewLayerParams params) {
        super(params.type, params.tag, params.placementId, params.size, params.position, params.visibility,
                params.appearAnimation, params.disappearAnimation, params.mandatory, params.clickAction);
        this.requestId = params.requestId;
        this.elementTag = params.tag;
        // Passes the component's mutation-notifier provider itself, not its value, so the notifier
        // is looked up only when it is read.
        this.services = new Services(component.mutationNotifierProvider);
    }

    /** The page's view event: the element's view becomes visible. */
    public void attach(Context context) {
        // Before the view has been created there is nothing to show, so the call does nothing.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /** The content failed: reported as this element's show failure. */
    public final void reportError(TapsellException error) {
        // Content errors share the base element's show-failure handling; nothing else is done
        // here.
        handleShowFailure(error);
    }

    /** The billboard services the element reads. */
    public static final class Services {
        public final ValueSupplier adMutationNotifier;

        public Services(ValueSupplier adMutationNotifier) {
            this.adMutationNotifier = adMutationNotifier;
        }
    }
}
