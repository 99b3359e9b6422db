/*
 * Throws Kotlin's UninitializedPropertyAccessException naming the given property.
 */
package unnamed;

public final class PropertyErrors {
    public static void throwUninitialized(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
