/*
 * Lists the entry points through which the support library reaches the WebView provider: a
 * per-WebView provider object, plus shared proxy, statics, tracing and converter objects. Only
 * createWebView takes an argument, which ties its result to that one WebView.
 */
package unnamed;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.ProxyControllerBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.TracingControllerBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/** The WebView provider's factory as the support library sees it: each part as a typed proxy. */
public interface WebViewProviderFactoryAdapter {
    WebViewProviderBoundaryInterface createWebView(WebView webview);

    ProxyControllerBoundaryInterface getProxyController();

    StaticsBoundaryInterface getStatics();

    TracingControllerBoundaryInterface getTracingController();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
}
