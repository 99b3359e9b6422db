/*
 * Copies owner.pool, cast to a Map with String keys, into a fresh Bundle at every save; kind plays
 * no part in it.
 */
package unnamed;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

import java.util.Map;

import java.io.Serializable;

/** Kind 3: saves a state handle's values (its helper's first map) into the saved state. */
public final class StateAccessor implements SavedStateRegistry.SavedStateProvider {
    public final AdapterUpdateHelper owner;
    public final int kind;

    public StateAccessor(AdapterUpdateHelper owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Bundle saveState() {
        Bundle state = new Bundle();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) owner.pool).entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // Parcelable is tested first, so a value that is both Parcelable and Serializable is
            // stored as Parcelable.
            if (value instanceof android.os.Parcelable) {
                state.putParcelable(key, (android.os.Parcelable) value);
            } else if (value == null || value instanceof Serializable) {
                state.putSerializable(key, (Serializable) value);
            } else {
                // Example: a View value is neither type, so saving throws and no Bundle is
                // returned.
                throw new IllegalArgumentException("Can't put value with type " + value.getClass() + " into saved state");
            }
        }
        return state;
    }
}
