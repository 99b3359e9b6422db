/*
 * Both handlers are final fields, set once in the constructor, so a page's handlers can't be
 * swapped later.
 */
package unnamed;

/** A web page's event handlers: the view event (given the event) and the close (no argument). */
public class CallbackPair {
    public final kotlin.jvm.functions.Function1 onViewEvent;
    public final kotlin.jvm.functions.Function0 onClose;

    public CallbackPair(kotlin.jvm.functions.Function1 onViewEvent, kotlin.jvm.functions.Function0 onClose) {
        this.onViewEvent = onViewEvent;
        this.onClose = onClose;
    }
}
