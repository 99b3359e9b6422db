/*
 * Takes a key and a command; what the key selects is left to the implementation.
 */
package unnamed;

/** Runs the commands an executor-backed helper (kind 9) is given, by key. */
public interface CommandHandler {
    void handle(String key, Runnable command);
}
