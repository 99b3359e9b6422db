/*
 * The builder is held as Object, so code that uses it casts it.
 */
package unnamed;

/** Holds the platform notification builder a style is applied to. */
public final class NotificationBuilderHolder {
    public final Object platformBuilder;

    public NotificationBuilderHolder(Object platformBuilder) {
        this.platformBuilder = platformBuilder;
    }
}
