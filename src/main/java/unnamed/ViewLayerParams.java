/*
 * Bundles, as final fields set once, the settings of one web element together with the request it
 * is shown for; it has no behaviour and is read by whatever builds the element.
 */
package unnamed;

import ir.tapsell.mediation.billboard.ad.draw.position.Position;
import ir.tapsell.mediation.billboard.ad.draw.size.Size;
import ir.tapsell.mediation.billboard.ad.draw.timing.TriggerTime;
import ir.tapsell.mediation.billboard.ad.draw.visibility.Visibility;

/** What a web element is built from: the element's own values and the request it shows for. */
public final class ViewLayerParams {
    public final BillboardElementType type;
    public final String tag;
    public final String placementId;
    public final Size size;
    public final Position position;
    public final Visibility visibility;
    public final TriggerTime appearAnimation;
    public final TriggerTime disappearAnimation;
    public final boolean mandatory;
    public final OnClickAction clickAction;
    public final String requestId;

    /**
     * Each argument goes to the field of the same name with no checks, so nulls pass straight
     * through; since every field is final, a changed element needs a new params object.
     */
    public ViewLayerParams(BillboardElementType type, String tag, String placementId, Size size, Position position, Visibility visibility,
            TriggerTime appearAnimation, TriggerTime disappearAnimation, boolean mandatory, OnClickAction clickAction, String requestId) {
        this.type = type;
        this.tag = tag;
        this.placementId = placementId;
        this.size = size;
        this.position = position;
        this.visibility = visibility;
        this.appearAnimation = appearAnimation;
        this.disappearAnimation = disappearAnimation;
        this.mandatory = mandatory;
        this.clickAction = clickAction;
        this.requestId = requestId;
    }
}
