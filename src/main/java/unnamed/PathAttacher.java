/*
 * Attaches with a context, config and listener, and later detaches by listener.
 */
package unnamed;

import android.content.Context;

public interface PathAttacher {

    void attach(Context context, AttachConfig config, AttachListener listener);

    void detach(AttachListener listener);

}
