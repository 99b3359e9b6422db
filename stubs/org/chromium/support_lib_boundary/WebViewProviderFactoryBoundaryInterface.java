// Stands in for androidx.webkit's boundary interface WebViewProviderFactoryBoundaryInterface (androidx.webkit is not served): the
// WebView provider implements it, and the support library reaches it through a reflection proxy.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

import android.webkit.WebView;

public interface WebViewProviderFactoryBoundaryInterface {
    InvocationHandler createWebView(WebView webview);

    InvocationHandler getWebkitToCompatConverter();

    InvocationHandler getStatics();

    String[] getSupportedFeatures();

    InvocationHandler getTracingController();

    InvocationHandler getProxyController();
}
