/*
 * Only stores the configuration and the adapter loader, both final and set once here.
 */
package unnamed;

import ir.tapsell.mediation.core.moshi.AnnotationAdapterLoader;

/** Holds the ad configuration and the JSON adapters its expressions are read with. */
public final class ExpressionEvaluator {
    public final AdConfig config;
    public final AnnotationAdapterLoader moshi;

    public ExpressionEvaluator(AdConfig config, AnnotationAdapterLoader moshi) {
        this.config = config;
        this.moshi = moshi;
    }
}
