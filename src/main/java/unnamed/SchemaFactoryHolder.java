package unnamed;

/** Where SchemaRegistry finds a message class's schema info. */
public final class SchemaFactoryHolder {
    public final Object infoSource = new InfoSourceChain();

    public SchemaFactoryHolder(int kind) {
    }
}
