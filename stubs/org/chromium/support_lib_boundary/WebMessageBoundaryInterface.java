// Stands in for androidx.webkit's boundary interface WebMessageBoundaryInterface (androidx.webkit is not served): the
// WebView provider implements it, and the support library reaches it through a reflection proxy.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebMessageBoundaryInterface {
    String getData();

    InvocationHandler[] getPorts();
}
