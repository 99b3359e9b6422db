/*
 * Subclasses apply their style to the builder in a holder.
 */
package unnamed;

/** A notification style applied to a builder holder. */
public abstract class NotificationStyleBase {
    public abstract void applyStyle(NotificationBuilderHolder builder);
}
