/*
 * Gathers process-wide constants in one file: an unknown-field handler and an extension handler,
 * each made once when its class loads, and fixed mode numbers. The holders other than
 * SchemaSupport are package-private, so only this package reads them.
 */
package unnamed;

/** The runtime's shared schema parts, as SchemaRegistry reads them. */
public final class SchemaSupport {
    public static final UnknownFieldHandler UNKNOWN_FIELDS = new UnknownFieldHandler();
}

/** The lite runtime's version. */
final class ProtoRuntime {
    static final int version = 1;
}

/** How new message instances are made: 0, from the default instance. */
final class InstantiationSupport {
    static final int mode = 0;
}

/** How repeated fields are made: 0, as protobuf lists. */
final class ListFieldSupport {
    static final int mode = 0;
}

/** How map fields are made: 0, as protobuf maps. */
final class MapFieldSupport {
    static final int mode = 0;
}

/** The lite extension handler. */
final class ExtensionSupport {
    static final ExtensionHandler LITE = new ExtensionHandler();
}
