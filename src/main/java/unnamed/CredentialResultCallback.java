/*
 * Gives ResultCallbackBinder the callbacks interface descriptor, Bundle.CREATOR for reading Bundle
 * answers, and the task's completion source; it adds only the kind, which is fixed at
 * construction.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

/** The answer binder of an identity-credentials call (kind 1 get a credential, 0 its state): a status and a Bundle. */
public final class CredentialResultCallback extends ResultCallbackBinder {
    public final int kind;

    public CredentialResultCallback(int kind, TaskCompletionSource completionSource) {
        super("com.google.android.gms.identitycredentials.internal.IIdentityCredentialCallbacks", Bundle.CREATOR, completionSource);
        this.kind = kind;
    }
}
