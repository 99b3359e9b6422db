/*
 * Builds identity-call metadata from the compliance options builder's defaults for the context,
 * with nothing set on the builder.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;

/** The metadata an identity call sends: the default compliance options of the context. */
public final class ApiMetadataFactory {
    public static ApiMetadata create(Context context) {
        return ApiMetadata.fromComplianceOptions(ComplianceOptions.newBuilder(context).build());
    }
}
