/*
 * Keeps callbacks by ad id; each action is a Kotlin Function0.
 */
package unnamed;

/** Runs the actions registered for an ad when the ad's mute is toggled. */
public interface AdMutationNotifier {
    void register(String adId, kotlin.jvm.functions.Function0<Object> action);
}
