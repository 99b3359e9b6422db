// Stands in for androidx.webkit's boundary interface WebMessageCallbackBoundaryInterface (androidx.webkit is not served): the
// WebView provider implements it, and the support library reaches it through a reflection proxy.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessageCallbackBoundaryInterface extends FeatureFlagHolderBoundaryInterface {
    void onMessage(InvocationHandler port, InvocationHandler message);
}
