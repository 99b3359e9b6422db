/*
 * Takes the flags from the info string's first char, so an empty string gives flags 0.
 */
package unnamed;

/** What a schema is built from: the message's flags and its default instance. */
public class SchemaInfo {
    public final int flags;
    public final MessagePrototype defaultInstance;

    public SchemaInfo(MessagePrototype defaultInstance, String info) {
        this.defaultInstance = defaultInstance;
        this.flags = info.isEmpty() ? 0 : info.charAt(0);
    }

    /** 1 for proto2 (flag bit 1 set), 2 for proto3. */
    public int syntaxOrdinal() {
        // Only the lowest bit is tested: flags 3 gives 1, while flags 0 or 2 gives 2.
        return (flags & 1) == 1 ? 1 : 2;
    }
}
