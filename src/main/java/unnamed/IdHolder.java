package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class IdHolder {
    public final CacheStore store;
    /** Told when a new id is stored. */
    public final ChangeFeed changes = new ChangeFeed();
    /**
     * Property metadata for the id, which is backed by the delegate store.
     */
    public static final KProperty[] PROPERTIES = {new MutablePropertyReference1Impl(IdHolder.class, "id", "getId()Ljava/lang/String;", 0)};


    /** The same store, as the user-id watchers read it. */
    public final CacheStore userId;

    public IdHolder(PrefsEditor prefsEditor) {
        this.store = new CacheStore(prefsEditor, "tapsell_user_id", "");
        this.userId = this.store;

    }

    public String getUserId() {
        return store.get();
    }

    public void setUserId(String userId) {
        store.set(userId);
    }
}
