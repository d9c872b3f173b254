// Stand-in for ExoPlayer's MediaItem local configuration: the uri, stream keys and subtitles.
package core;

import android.net.Uri;

import java.util.List;

public class MediaLocation {
    public final Uri uri;
    public final List streamKeys;
    public final List subtitles;

    public MediaLocation(Uri uri, List streamKeys, List subtitles) {
        this.uri = uri;
        this.streamKeys = streamKeys;
        this.subtitles = subtitles;
    }
}
