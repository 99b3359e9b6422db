/*
 * Wraps a WebView for one web element: the constructor builds and wires it, load fills it with a
 * page, the command methods run script in that page, and the inner bridge carries the page's calls
 * back. Load and error notices go to the config's onLoaded and onFinish, and page calls to its
 * handlers. After release the view is gone and every method quietly does nothing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

/**
 * A web element's player: a WebView that loads the element's page, runs the page's commands
 * ("name()" or "name(arg)") and events, and hands the page's own events (window.TapsellBillboard
 * .onViewEvent(name) and .close()) to the config's handlers. Its views are made on the main thread.
 */
public final class ViewPlayer {
    public final PlayerConfig config;
    /** The WebView; null once released. */
    public PlayerSurfaceView playerView;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public ViewPlayer(PlayerConfig config) {
        this.config = config;
        PlayerSurfaceView webView = new PlayerSurfaceView(config.context);
        // Scripts must run for both the bridge and the commands sent through evaluate.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new Bridge(), "TapsellBillboard");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onLoaded is called only when it is a one-argument function, and it receives the
                // WebView.
                if (config.onLoaded instanceof kotlin.jvm.functions.Function1) {
                    ((kotlin.jvm.functions.Function1) config.onLoaded).invoke(view);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Subresource errors are ignored; only a failed main page reaches onFinish, as an
                // IOException carrying the error's description.
                if (request.isForMainFrame() && config.onFinish instanceof kotlin.jvm.functions.Function1) {
                    ((kotlin.jvm.functions.Function1) config.onFinish).invoke(new java.io.IOException(String.valueOf(error.getDescription())));
                }
            }
        });
        this.playerView = webView;
    }

    /** A page address, or the page's HTML. */
    public void load(String source) {
        if (playerView == null) {
            return;
        }
        if (source.startsWith("http://") || source.startsWith("https://") || source.startsWith("file:")) {
            playerView.loadUrl(source);
        } else {
            // Anything else is shown as HTML with no base URL, so relative links in it have
            // nothing to resolve against.
            playerView.loadDataWithBaseURL(null, source, "text/html", "utf-8", null);
        }
    }

    public void sendCommand(String command) {
        evaluate(command + "()");
    }

    public void sendCommandWith(String command, String argument) {
        // quote turns the argument into a JavaScript string literal: the argument a"b gives
        // cmd("a\"b").
        evaluate(command + "(" + JSONObject.quote(argument) + ")");
    }

    /** Tells the page of an event of its element (pause, resume, mute). */
    public void dispatch(String event) {
        evaluate("window.dispatchEvent(new Event(" + JSONObject.quote(event) + "))");
    }

    public void release() {
        if (playerView != null) {
            // destroy comes before nulling, and the null check makes a second release do nothing.
            playerView.destroy();
            playerView = null;
        }
    }

    private void evaluate(String script) {
        if (playerView != null) {
            // The script's result is never read, and scripts sent after release are dropped.
            playerView.evaluateJavascript(script, null);
        }
    }

    /** What the page calls; the calls come on a background thread and are handed to the main one. */
    final class Bridge {
        @JavascriptInterface
        public void onViewEvent(String name) {
            if (config.handlers instanceof CallbackPair) {
                // When handlers is not a CallbackPair, the page's calls do nothing.
                MainThread.post(() -> ((CallbackPair) config.handlers).onViewEvent.invoke(new ViewEvent(name)));
            }
        }

        @JavascriptInterface
        public void close() {
            if (config.handlers instanceof CallbackPair) {
                MainThread.post(() -> ((CallbackPair) config.handlers).onClose.invoke());
            }
        }
    }
}
