/*
 * Holds two growable listener lists, typed Object, that callers add to and walk; nothing here
 * notifies them.
 */
package unnamed;

import java.util.ArrayList;

/** A video's progress listeners (given each PlaybackProgress) and completion listeners. */
public class PlaybackListeners {
    public final ArrayList<Object> progressListeners = new ArrayList<>();
    public final ArrayList<Object> completionListeners = new ArrayList<>();
}
