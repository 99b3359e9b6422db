/*
 * Implementers expose a method channel, possibly null, and an event sender.
 */
package unnamed;

/** Something that sends events to the Dart side over its method channel. */
public interface FlutterBridge {
    MethodChannelWrapper getMethodChannel();

    void emitEvent(String name, Object arguments);
}
