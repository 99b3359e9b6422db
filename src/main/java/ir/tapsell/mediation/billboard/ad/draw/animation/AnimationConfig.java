/*
 * Immutable settings for a drawn animation: duration, repeat count, repeat mode and interpolator,
 * with value equality over all four. The JsonClass annotation asks Moshi for a generated adapter.
 * That adapter uses the public constructor when every key is present. When keys are missing it
 * uses the mask constructor, which swaps in defaults for the absent ones.
 */
package ir.tapsell.mediation.billboard.ad.draw.animation;

import unnamed.RepeatMode;
import unnamed.Task3;
import com.squareup.moshi.JsonClass;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.InterpolatorType;
import unnamed.Task3Kt;

@JsonClass(generateAdapter = true)
public final class AnimationConfig {
    public final Task3 duration;
    public final int repeatCount;
    public final RepeatMode repeatMode;
    public final InterpolatorType interpolator;

    /**
     * Stores the arguments as given, with no checks. Nulls and negative repeat counts are kept.
     */
    public AnimationConfig(Task3 duration, int repeatCount, RepeatMode repeatMode, InterpolatorType interpolator) {
        this.duration = duration;
        this.repeatCount = repeatCount;
        this.repeatMode = repeatMode;
        this.interpolator = interpolator;
    }

    /** For absent keys (bits set in mask): 300 ms (Android's default), no repeat, RESTART, LINEAR. */
    public AnimationConfig(Task3 duration, int repeatCount, RepeatMode repeatMode, InterpolatorType interpolator, int mask, DefaultConstructorMarker marker) {
        // Each argument is replaced only when its bit is set: 1 duration, 2 repeatCount, 4
        // repeatMode, 8 interpolator. For example, mask -4 keeps duration and repeatCount and
        // takes RESTART and LINEAR. The marker argument is ignored.
        this((mask & 1) != 0 ? Task3Kt.timeOf(300L) : duration, (mask & 2) != 0 ? 0 : repeatCount,
                (mask & 4) != 0 ? RepeatMode.RESTART : repeatMode, (mask & 8) != 0 ? InterpolatorType.LINEAR : interpolator);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AnimationConfig) {
                AnimationConfig animationConfig = (AnimationConfig) obj;
                // duration is compared with equals, repeatCount by value, and repeatMode and
                // interpolator by reference (==).
                if (this.duration.equals(animationConfig.duration) && this.repeatCount == animationConfig.repeatCount && this.repeatMode == animationConfig.repeatMode && this.interpolator == animationConfig.interpolator) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Combines the same four fields as equals in order: ((h(duration)·31 + repeatCount)·31 +
        // h(repeatMode))·31 + h(interpolator). For example, a repeatCount of 2 adds 2·31·31 =
        // 1922.
        return this.interpolator.hashCode() + ((this.repeatMode.hashCode() + ((Integer.hashCode(this.repeatCount) + (this.duration.hashCode() * 31)) * 31)) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "AnimationConfig(duration=" + this.duration + ", repeatCount=" + this.repeatCount + ", repeatMode=" + this.repeatMode + ", interpolator=" + this.interpolator + ')';
    }
}
