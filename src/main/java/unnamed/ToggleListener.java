/*
 * Declares the one callback that reports the file picker's busy state.
 */
package unnamed;

/** Hears the file picker go busy (true) and idle (false). */
public interface ToggleListener {
    void onToggle(boolean busy);
}
