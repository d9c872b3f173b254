// Stand-in for ExoPlayer's MediaCodecInfo (a type only).
package core;

public class CodecInfo {
}
