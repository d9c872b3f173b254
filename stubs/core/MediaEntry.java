// Stand-in for ExoPlayer's MediaItem: its id and configurations.
package core;

public class MediaEntry {
    public final String mediaId;
    public final ClipSettings clipSettings;
    public final MediaLocation location;
    public final LiveSettings liveSettings;
    public final MediaInfo mediaInfo;

    public MediaEntry(String mediaId, ClipSettings clipSettings, MediaLocation location, LiveSettings liveSettings,
                      MediaInfo mediaInfo) {
        this.mediaId = mediaId;
        this.clipSettings = clipSettings;
        this.location = location;
        this.liveSettings = liveSettings;
        this.mediaInfo = mediaInfo;
    }
}
