// Stand-in for ExoPlayer's Format (a type only).
package core;

public class TrackFormat {
}
