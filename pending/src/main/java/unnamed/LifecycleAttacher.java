package unnamed;

public final class LifecycleAttacher implements LifecycleEventListener, AutoCloseable {

    public final String tag;
    public final DataStoreHolder store;
    public boolean attached;

    public LifecycleAttacher(String tag, DataStoreHolder store) {
        this.tag = tag;
        this.store = store;
    }

    @Override
    public final void onEvent(LifecycleSource source, LifecycleEvent event) {
        // Detaching on destroy lets attachTo be called again later.
        if (event == LifecycleEvent.ON_DESTROY) {
            this.attached = false;
            source.getLifecycle().removeListener(this);
        }
    }

    @Override
    public final void close() {
    }

    public final void attachTo(LifecycleTracker lifecycle, ObserverRegistry observerRegistry) {
        observerRegistry.getClass();
        lifecycle.getClass();
        // A second attach without a destroy in between goes to Asserts.fail instead of registering
        // twice.
        if (!this.attached) {
            this.attached = true;
            lifecycle.addListener(this);
            // The store's provider is registered under this tag.
            observerRegistry.register(this.tag, (BlockingUnit) this.store.handle.provider);
            return;
        }
        Asserts.fail("Already attached to lifecycleOwner");
    }
}
