/*
 * One method runs a call on a connected client and settles the given completion source.
 */
package unnamed;

/** A call run against a connected Play services client, completing the given task. */
public interface RemoteInvocation {
    void accept(Object client, Object completionSource);
}
