// Stands in for androidx.webkit's boundary interface WebMessageListenerBoundaryInterface (androidx.webkit is not served): the
// WebView provider implements it, and the support library reaches it through a reflection proxy.
package org.chromium.support_lib_boundary;

import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;

public interface WebMessageListenerBoundaryInterface extends FeatureFlagHolderBoundaryInterface {
    void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy);
}
