// Stand-in for ExoPlayer's MediaItem live configuration; only the default one is built.
package core;

public class LiveSettings {
}
