/*
 * Delegates to Kotlin's Intrinsics for null-safe equality, and for throwing
 * UninitializedPropertyAccessException when a lateinit property is read before it is set.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's equality and late-init checks. */
public final class KotlinChecks {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
