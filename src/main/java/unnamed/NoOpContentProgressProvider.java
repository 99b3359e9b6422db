package unnamed;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

/**
 * Always reports that content time is not ready, never a real position.
 */
public final class NoOpContentProgressProvider implements ContentProgressProvider {
    @Override
    public final VideoProgressUpdate getContentProgress() {
        return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
    }
}
