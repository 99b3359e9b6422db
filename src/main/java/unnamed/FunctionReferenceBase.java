/*
 * Reorders its constructor arguments into Kotlin's FunctionReference constructor, moving flags
 * last and the receiver ahead of the owner.
 */
package unnamed;

/** A bound function reference, built with the arguments in the order the SDK's classes pass them. */
public abstract class FunctionReferenceBase extends kotlin.jvm.internal.FunctionReference {
    public FunctionReferenceBase(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
