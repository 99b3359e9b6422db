package unnamed;

public final class IdHolder {
    public final CacheStore store;
    /**
     * Property metadata for the id, which is backed by the delegate store.
     */
    public static final PropertyRef[] PROPERTIES = {new PropertyRefImpl(IdHolder.class, "id", "getId()Ljava/lang/String;")};


    public IdHolder(PrefsEditor prefsEditor) {
        this.store = new CacheStore(prefsEditor);

    }
}
