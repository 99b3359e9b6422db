/*
 * Holds the method channel and the activity that a Flutter bridge needs, and hands event emission
 * to FlutterBridgeSupport, passing itself as the bridge.
 */
package ir.tapsell.mediation.adapter.billboard.flutter;

import android.app.Activity;

import unnamed.FlutterBridge;
import unnamed.FlutterBridgeSupport;
import unnamed.MethodChannelWrapper;

public final class BillboardFlutterBridge implements FlutterBridge {

    public Activity activity;
    public MethodChannelWrapper methodChannel;

    @Override
    public final void emitEvent(String name, Object arguments) {
        FlutterBridgeSupport.emitEvent(this, name, arguments);
    }

    public final Activity getActivity() {
        return activity;
    }

    @Override
    public final MethodChannelWrapper getMethodChannel() {
        return methodChannel;
    }

    /**
     * Call this before relying on getActivity or getMethodChannel, since both fields start null;
     * getClass() on each argument throws NullPointerException on null input before either field is
     * set, so a failed call leaves the bridge unchanged.
     */
    public final void register(MethodChannelWrapper methodChannelWrapper, Activity activity) {
        methodChannelWrapper.getClass();
        activity.getClass();
        setMethodChannel(methodChannelWrapper);
        setActivity(activity);
    }

    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    public final void setMethodChannel(MethodChannelWrapper methodChannelWrapper) {
        this.methodChannel = methodChannelWrapper;
    }
}
