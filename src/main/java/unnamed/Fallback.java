/*
 * Holds a kind number and offers a static fail that always throws NoSuchElementException, so it
 * never returns normally.
 */
package unnamed;

import java.util.NoSuchElementException;

/** A Tink serialization step named by its kind number; fail() ends a walk past the last element. */
public final class Fallback {
    public final int kind;

    public Fallback(int kind) {
        this.kind = kind;
    }

    public static void fail() {
        throw new NoSuchElementException();
    }
}
