package unnamed;

import java.util.WeakHashMap;

/** Stand-in for androidx.core's per-view map in ViewCompat (private there); the text-input handler reads it and uses nothing. */
public class ViewStates {
    public static final WeakHashMap<Object, Object> cache = new WeakHashMap<>();
}
