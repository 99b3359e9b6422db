/*
 * Wraps the saved-state provider in a Handle made once at construction, so every reader of handle
 * sees the same provider.
 */
package unnamed;

import androidx.savedstate.SavedStateRegistry;

/** A store of saved values with the provider that saves them. */
public final class DataStoreHolder {
    public final Handle handle;

    public DataStoreHolder(SavedStateRegistry.SavedStateProvider provider) {
        this.handle = new Handle(provider);
    }

    /**
     * Static nested, so it holds no reference to its holder.
     */
    public static final class Handle {
        public final SavedStateRegistry.SavedStateProvider provider;

        public Handle(SavedStateRegistry.SavedStateProvider provider) {
            this.provider = provider;
        }
    }
}
