/*
 * Supplies one fixed BandwidthMeter to player and preload builders that accept a Supplier;
 * builderType records only which builder the instance was made for.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import com.google.common.base.Supplier;

public final class PlayerBuilderSupplier implements Supplier {
    public final BandwidthMeter bandwidthMeter;
    public final int builderType;

    public PlayerBuilderSupplier(BandwidthMeter bandwidthMeter, int builderType) {
        this.builderType = builderType;
        this.bandwidthMeter = bandwidthMeter;
    }

    @Override
    public final Object get() {
        int type = this.builderType;
        BandwidthMeter meter = this.bandwidthMeter;
        // All three branches return the same stored meter, so get gives the same object on every
        // call, including null if null was passed in.
        switch (type) {
            case 0:
                // DefaultPreloadManager.Builder's bandwidth-meter lambda: () -> meter.
                return meter;

            case 1:
                // ExoPlayer.Builder's: () -> meter.
                return meter;

            default:
                return meter;
        }
    }

}
