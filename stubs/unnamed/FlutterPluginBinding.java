package unnamed;

import android.content.Context;

/** Stand-in for the Flutter host's plugin binding: the application context and the messenger. */
public class FlutterPluginBinding {
    public final Context applicationContext;
    public final BinaryMessengerHolder binaryMessenger;

    public FlutterPluginBinding(Context applicationContext, BinaryMessengerHolder binaryMessenger) {
        this.applicationContext = applicationContext;
        this.binaryMessenger = binaryMessenger;
    }
}
