/*
 * Case-insensitive equality through equalsIgnoreCase: a null other gives false, while a null name
 * throws.
 */
package unnamed;

/** Names compared as the server and the SDK spell them: case does not matter. */
public final class StringMatcher {
    public static boolean namesMatch(String name, String other) {
        return name.equalsIgnoreCase(other);
    }
}
