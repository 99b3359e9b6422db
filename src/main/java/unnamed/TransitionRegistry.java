/*
 * Keeps process-wide transition state in static collections. runningTransitions returns the single
 * map itself, not a copy, so every caller reads and changes the same lists.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;

import java.util.ArrayList;

/** Scene roots waiting for a transition, and the transitions running on each root. */
public final class TransitionRegistry {
    public static final ArrayList<ViewGroup> pendingRoots = new ArrayList<>();
    private static final ArrayMap<ViewGroup, ArrayList<androidx.transition.b>> RUNNING = new ArrayMap<>();

    public static ArrayMap<ViewGroup, ArrayList<androidx.transition.b>> runningTransitions() {
        return RUNNING;
    }
}
