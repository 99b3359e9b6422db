/*
 * Passes the arity to Kotlin's Lambda base, so a subclass reports the parameter count it was
 * given.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

/** The base of the SDK's multi-kind Kotlin lambdas: a kotlin.jvm.internal.Lambda of the given arity. */
public abstract class LambdaBase<R> extends Lambda<R> {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
