package unnamed;

import android.os.IInterface;

/** The identity-credentials service interface (get a credential, credential state). */
public interface IdentityCredentialService extends IInterface {
}
