/*
 * onReady builds a vertical layout with the banner's title and then its description, puts it in
 * place of whatever the container held, reports the open, and returns the view for the caller to
 * keep.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tapsell.sdk.nativeads.TapsellNativeBanner;

/** Shows a legacy native ad into the container as its title and text; a tap on it is its click. */
public final class NativeBannerCallback {
    public final ViewGroup container;
    public final AdShowListener listener;

    public NativeBannerCallback(ViewGroup container, AdShowListener listener) {
        this.container = container;
        this.listener = listener;
    }

    public View onReady(NativeAdLoader loader, NativeBannerRef ref, TapsellNativeBanner banner) {
        LinearLayout view = new LinearLayout(container.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        for (String text : new String[]{banner.title, banner.description}) {
            TextView line = new TextView(container.getContext());
            line.setText(text);
            view.addView(line);
        }
        // A tap first runs the Banner action with a Click of the ad's zone and id, then tells the
        // listener.
        view.setOnClickListener(v -> {
            new SwitchLambda(new Banner(loader.context), 16, new Click(ref.zoneId, ref.adId)).invoke();
            listener.onClicked();
        });
        // Clearing first leaves this ad as the container's only child.
        container.removeAllViews();
        container.addView(view);
        listener.onOpened();
        return view;
    }

    public void onFailed() {
        // Same message as NativeAdapter.showAd gives for an id it has no ad for.
        listener.onFailed("No ad was found with the provided id.");
    }
}
