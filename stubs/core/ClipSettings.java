// Stand-in for ExoPlayer's MediaItem clipping configuration; only the default one is built.
package core;

public class ClipSettings {
}
