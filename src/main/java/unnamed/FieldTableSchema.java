/*
 * Bundles what a table-driven schema needs: the message's schema info, the unknown-field handler
 * and the extension handler, all fixed once built.
 */
package unnamed;

/** Schema driven by the message's field table; extensions is null where none are allowed. */
public final class FieldTableSchema implements ProtoSchema {
    public final SchemaInfo info;
    public final UnknownFieldHandler unknownFields;
    public final ExtensionHandler extensions;

    private FieldTableSchema(SchemaInfo info, UnknownFieldHandler unknownFields, ExtensionHandler extensions) {
        this.info = info;
        this.unknownFields = unknownFields;
        this.extensions = extensions;
    }

    /**
     * The only way to build one, as the constructor is private; the references are stored as
     * given, so a null extension handler passes straight through.
     */
    public static FieldTableSchema create(SchemaInfo info, UnknownFieldHandler unknownFields, ExtensionHandler extensions) {
        return new FieldTableSchema(info, unknownFields, extensions);
    }
}
