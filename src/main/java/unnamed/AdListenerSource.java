/*
 * Gives an ad's listeners for its close and its impression.
 */
package unnamed;

/** An ad's listeners, by what they hear of. */
public interface AdListenerSource {
    AdListener getCloseListener();

    AdListener getImpressionListener();
}
