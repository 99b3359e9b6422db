/*
 * throwUninitialized hands the property name to Kotlin's Intrinsics, which throws
 * UninitializedPropertyAccessException; checkNotNull and checkProvided share one path, so a null
 * from either throws the same NullPointerException message.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** The SDK's name for Kotlin's check of a late-initialized property read before it was set. */
public final class NullChecks {
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** A provider that must not give null. */
    public static void checkNotNull(Object value) {
        checkProvided(value);
    }

    /** A provider's product must not be null. */
    public static void checkProvided(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
