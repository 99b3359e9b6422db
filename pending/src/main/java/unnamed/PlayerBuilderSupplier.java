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
        switch (type) {
            case 0:
                return DefaultPreloadManager.Builder.b(meter);

            case 1:
                return ExoPlayer.Builder.t(meter);

            default:
                return ExoPlayer.Builder.i(meter);
        }
    }

}
