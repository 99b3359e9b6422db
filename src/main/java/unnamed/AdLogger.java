/*
 * An alias field for the shared Logger singleton.
 */
package unnamed;

/** The SDK's one logger, under the name the video element reaches it by. */
public final class AdLogger {
    public static final Logger INSTANCE = Logger.INSTANCE;
}
