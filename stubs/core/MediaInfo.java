// Stand-in for ExoPlayer's MediaMetadata; only the empty one is used.
package core;

public class MediaInfo {
    public static final MediaInfo EMPTY = new MediaInfo();
}
