/*
 * Shares Moshi's empty annotation set so adapter lookups can pass no qualifiers.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Set;

/** The annotation sets the Moshi adapters ask for. */
public final class Annotations {
    public static final Set<Annotation> NONE = com.squareup.moshi.internal.Util.NO_ANNOTATIONS;
}
