/*
 * Each holder gets its own InfoSourceChain at construction; the one-argument constructor leaves
 * owner null.
 */
package unnamed;

/** Where SchemaRegistry finds a message class's schema info. */
public final class SchemaFactoryHolder {
    public final Object infoSource = new InfoSourceChain();

    /** For the adapter helper (kind 25): the helper whose update ops it reorders. */
    public final Object owner;

    public SchemaFactoryHolder(int kind) {
        this(null, kind);
    }

    public SchemaFactoryHolder(Object owner, int kind) {
        this.owner = owner;
    }
}
