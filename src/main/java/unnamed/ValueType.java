/*
 * Maps a value to its tag type, testing String first, then Boolean, Long and Double.
 */
package unnamed;

public enum ValueType {
    BOOLEAN,
    STRING,
    LONG,
    DOUBLE;

    public static ValueType typeOf(Object obj) {
        if (obj instanceof String) {
            return STRING;
        }
        if (obj instanceof Boolean) {
            return BOOLEAN;
        }
        if (obj instanceof Long) {
            return LONG;
        }
        if (obj instanceof Double) {
            return DOUBLE;
        }
        // Other types, such as Integer, are reported and yield null; a null obj throws at
        // getClass().
        Asserts.reportError("invalid tag type: " + obj.getClass());
        return null;
    }
}
