// Stands in for the IMA SDK's VideoProgressUpdate (the IMA SDK is not served).
package com.google.ads.interactivemedia.v3.api.player;

public final class VideoProgressUpdate {
    public static final VideoProgressUpdate VIDEO_TIME_NOT_READY = new VideoProgressUpdate();
}
