/*
 * Builder that starts from the given default instance through the superclass.
 */
package unnamed;

/** Builder of a VersionedKeyValue. */
public final class VersionedKeyValueBuilder extends MessageBuilder {
    public VersionedKeyValueBuilder(VersionedKeyValue defaultInstance) {
        super(defaultInstance);
    }
}
