/*
 * Callback contract for messages a page posts, giving the WebView, the origin, the frame kind and
 * a reply channel.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

/** Receives the web messages a page's JavaScript posts, with a proxy to reply on. */
public interface WebMessageCallback {
    void onPostMessage(WebView view, ReceivedWebMessage message, Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy);
}
