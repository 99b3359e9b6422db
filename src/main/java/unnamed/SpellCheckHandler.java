/*
 * Forwarding handler that reads channel.target on every call, so attaching or clearing a provider
 * takes effect on the next call.
 */
package unnamed;

/**
 * Handler of flutter/spellcheck: calls go to the spell-check provider held as the channel's target
 * (a MethodCallReceiver); while none is attached they are answered as not implemented.
 */
public final class SpellCheckHandler implements MethodCallReceiver {
    public final PluginDispatcher channel;

    public SpellCheckHandler(PluginDispatcher channel) {
        this.channel = channel;
    }

    @Override
    public void onMethodCall(MethodCallData call, MethodResult result) {
        // A non-null target that is not a MethodCallReceiver fails the cast with
        // ClassCastException.
        if (channel.target == null) {
            result.notImplemented();
        } else {
            ((MethodCallReceiver) channel.target).onMethodCall(call, result);
        }
    }
}
