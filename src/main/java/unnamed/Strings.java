/*
 * Static Java-facing wrappers: areEqual is null-safe equality, and split calls Kotlin's split
 * case-sensitively.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/** Kotlin's string helpers as the Java files call them. */
public final class Strings {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** Splits at any of the delimiters, keeping empty parts. */
    public static List<String> split(CharSequence text, String[] delimiters) {
        // A limit of 0 means no limit; example: "a,b;c" with delimiters "," and ";" gives a, b, c.
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }
}
