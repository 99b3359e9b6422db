/*
 * Has one method that takes no arguments, so any chunk context goes in when an implementation is
 * built.
 */
package unnamed;

/** Run once a chunk of reports has reached the server. */
public interface ReportsSentCallback {
    void invoke();
}
