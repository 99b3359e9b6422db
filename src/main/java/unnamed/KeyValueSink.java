/*
 * A single callback that takes a value and the key name it belongs under.
 */
package unnamed;

/** Receives a value under a key name. */
public interface KeyValueSink {
    void write(Object value, String key);
}
