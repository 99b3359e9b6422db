/*
 * Registers a store's saved-state provider under a tag and watches a lifecycle so the attachment
 * ends on destroy. While attached, a second attachTo fails. On ON_DESTROY the flag is cleared and
 * the observer removes itself, which allows a later attachTo.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

public final class LifecycleAttacher implements LifecycleEventObserver, AutoCloseable {

    public final String tag;
    public final DataStoreHolder store;
    public boolean attached;

    public LifecycleAttacher(String tag, DataStoreHolder store) {
        this.tag = tag;
        this.store = store;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.attached = false;
            // All events other than ON_DESTROY are ignored.
            source.getLifecycle().removeObserver(this);
        }
    }

    @Override
    public final void close() {
    }

    public final void attachTo(Lifecycle lifecycle, SavedStateRegistry observerRegistry) {
        observerRegistry.getClass();
        lifecycle.getClass();
        if (!this.attached) {
            this.attached = true;
            lifecycle.addObserver(this);
            // The tag is the registry key. SavedStateRegistry rejects a second provider registered
            // under the same key.
            observerRegistry.registerSavedStateProvider(this.tag, (SavedStateRegistry.SavedStateProvider) this.store.handle.provider);
            return;
        }
        Asserts.fail("Already attached to lifecycleOwner");
    }
}
