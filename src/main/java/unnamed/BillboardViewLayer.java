/*
 * Hosts a billboard ad inside a FrameLayout view layer, with kind choosing between two variants.
 * Both variants create an empty FrameLayout. On appear, each builds a ViewPlayer from a config
 * holding that frame, error handlers, a finish action and a loaded action, makes the player's view
 * the content view, and loads the ad by id. In the constructor, kind 1 skips registering for ad
 * mutation notices, while any other kind registers under the request id. Only kind 0 forwards
 * pause and resume to the player, and releasing drops the player in both variants.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import ir.tapsell.mediation.core.internal.TapsellException;

public final class BillboardViewLayer extends BaseView {
    /**
     * This is null until appearWith finds a FrameLayout view, and releaseResources sets it back to
     * null.
     */
    public ViewPlayer renderer;
    public final int kind;
    public final String adId;
    public final String zoneId;

    public BillboardViewLayer(ViewLayerParams params, String adId, String zoneId, int kind) {
        super(params);
        this.kind = kind;
        switch (kind) {
            case 1:
                this.adId = adId;
                this.zoneId = zoneId;
                return;
            default:
                this.adId = adId;
                this.zoneId = zoneId;
                // The notifier is read from the services holder. A null value fails as an
                // uninitialized adMutationNotifier.
                AdMutationNotifier notifier = (AdMutationNotifier) this.services.adMutationNotifier.get();
                if (notifier != null) {
                    notifier.register(this.requestId, new ViewLayerAction(this, 0));
                    return;
                } else {
                    PropertyErrors.throwUninitialized("adMutationNotifier");
                    throw null;
                }
        }
    }

    @Override
    public final View createView(Context context) {
        switch (this.kind) {
            case 0:
                context.getClass();
                return new FrameLayout(context);
            default:
                context.getClass();
                return new FrameLayout(context);
        }
    }

    @Override
    public final void applyLayout(Context context, androidx.constraintlayout.widget.ConstraintSet constraints) {
        switch (this.kind) {
            case 0:
                context.getClass();
                return;
            default:
                context.getClass();
                return;
        }
    }

    @Override
    public final void appearWith(Context context, kotlin.jvm.functions.Function0 callback) {
        int i = this.kind;
        switch (i) {
            case 0:
                context.getClass();
                View view = this.view;
                // The view is expected to be the FrameLayout from createView; any other view is
                // treated as missing.
                FrameLayout frameLayout = view instanceof FrameLayout ? (FrameLayout) view : null;
                if (frameLayout != null) {
                    PlayerConfig config = new PlayerConfig(context);
                    config.handlers = new CallbackPair(new ContextBoundAction(this, 6, context), new ViewLayerAction(this, 1));
                    config.container = frameLayout;
                    config.onFinish = new ViewLayerAction(this, 2);
                    config.onLoaded = new LayoutBoundAction(this, 3, callback, frameLayout);
                    this.renderer = new ViewPlayer(config);
                    // The player's own view, not the frame, becomes the content view, and it is
                    // set before load is called.
                    this.contentView = this.renderer.playerView;
                    this.renderer.load(this.adId);
                    return;
                }
                reportError(new TapsellException("View not created on `Appear` call."));
                return;
            default:
                context.getClass();
                View view2 = this.view;
                FrameLayout frameLayout2 = view2 instanceof FrameLayout ? (FrameLayout) view2 : null;
                if (frameLayout2 != null) {
                    PlayerConfig config2 = new PlayerConfig(context);
                    // The second variant wires different handler and finish actions but keeps the
                    // same container, content view and load flow.
                    config2.handlers = new HandlerPair(new ContextBoundAction(this, 6, context), new OwnerAction(this, 8));
                    config2.container = frameLayout2;
                    config2.onFinish = new BoundAction(this, 27);
                    config2.onLoaded = new LayoutBoundAction(this, 9, callback, frameLayout2);
                    this.renderer = new ViewPlayer(config2);
                    this.contentView = this.renderer.playerView;
                    this.renderer.load(this.adId);
                    return;
                }
                reportError(new TapsellException("View not created on `Appear` call."));
                return;
        }
    }

    @Override
    public final void hide() {
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void releaseResources() {
        switch (this.kind) {
            case 0:
                ViewPlayer viewPlayer = this.renderer;
                if (viewPlayer != null) {
                    viewPlayer.release();
                }
                this.renderer = null;
                return;
            default:
                ViewPlayer viewPlayer2 = this.renderer;
                if (viewPlayer2 != null) {
                    viewPlayer2.release();
                }
                this.renderer = null;
                return;
        }
    }

    @Override
    public final void pause() {
        switch (this.kind) {
            case 0:
                ViewPlayer viewPlayer = this.renderer;
                if (viewPlayer != null) {
                    viewPlayer.dispatch("pause");
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void resume() {
        switch (this.kind) {
            case 0:
                ViewPlayer viewPlayer = this.renderer;
                if (viewPlayer != null) {
                    viewPlayer.dispatch("resume");
                    return;
                }
                return;
            default:
                return;
        }
    }

    private void onAttach() {
    }

    private void onDetach() {
    }

    private void onRelease() {
    }

    private void onReset() {
    }
}
