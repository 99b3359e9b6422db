// Stands in for androidx.webkit's boundary interface WebViewProviderBoundaryInterface (androidx.webkit is not served): the
// WebView provider implements it, and the support library reaches it through a reflection proxy.
package org.chromium.support_lib_boundary;

public interface WebViewProviderBoundaryInterface {
}
