/*
 * The constructors pick the binder interface descriptor and the Parcelable creator for an identity
 * call's answer. They pass both, with the completion source, to ResultCallbackBinder, and keep the
 * handler.
 */
package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.auth.api.identity.AuthorizationResult;
import com.google.android.gms.auth.api.identity.SaveAccountLinkingTokenResult;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The answer binder of an identity call. Without a kind it takes an AuthorizationResult; kind 0
 * takes a SaveAccountLinkingTokenResult and kind 4 the phone-number hint PendingIntent.
 */
public final class AuthCallback extends ResultCallbackBinder {
    public final Object handler;

    public AuthCallback(RevokeAccessHandler handler, TaskCompletionSource completionSource) {
        // The authorization descriptor and the AuthorizationResult creator are fixed here,
        // whatever the handler.
        super("com.google.android.gms.auth.api.identity.internal.IAuthorizationCallback", AuthorizationResult.CREATOR, completionSource);
        this.handler = handler;
    }

    public AuthCallback(Object handler, TaskCompletionSource completionSource, int kind) {
        // Kind 4 selects the phone-number hint descriptor and the PendingIntent creator; every
        // other kind, not only 0, selects the account-linking token pair.
        super(kind == 4 ? "com.google.android.gms.auth.api.identity.internal.IGetPhoneNumberHintIntentCallback"
                        : "com.google.android.gms.auth.api.identity.internal.ISaveAccountLinkingTokenCallback",
                kind == 4 ? PendingIntent.CREATOR : SaveAccountLinkingTokenResult.CREATOR, completionSource);
        this.handler = handler;
    }
}
