/*
 * Sends one fixed controller command, picked by kind, to the layer's page, acting as a Kotlin
 * no-argument callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A web layer's command to its page once loaded and attached: kind 1 tells the page it is
 * displayed, any other kind that its impression is counted. Without a renderer nothing is sent.
 */
public final class WebLayerAction implements Function0<Unit> {
    private final BillboardViewLayer layer;
    private final int kind;

    public WebLayerAction(BillboardViewLayer layer, int kind) {
        this.layer = layer;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // Read once into a local, so the null check and the call use the same renderer even if the
        // field changes.
        ViewPlayer renderer = layer.renderer;
        if (renderer != null) {
            renderer.sendCommand(kind == 1 ? "Controller.isDisplayed" : "Controller.impression");
        }
        return Unit.INSTANCE;
    }
}
