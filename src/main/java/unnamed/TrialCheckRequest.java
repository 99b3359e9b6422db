/*
 * Both reply functions are mutable and stay null until a caller assigns them.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The replies to a trial check: onSuccess takes the TrialStatus, onError the failure. */
public final class TrialCheckRequest {
    public Function1 onSuccess;
    public Function1 onError;
}
