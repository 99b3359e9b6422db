/*
 * Passes the view-event and close functions unchanged to CallbackPair and adds no behaviour of its
 * own.
 */
package unnamed;

/** The event handlers of an interactive web page: the close ends the page itself. */
public final class HandlerPair extends CallbackPair {
    public HandlerPair(kotlin.jvm.functions.Function1 onViewEvent, kotlin.jvm.functions.Function0 onClose) {
        super(onViewEvent, onClose);
    }
}
