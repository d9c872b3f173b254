// Stand-in for Lottie's float keyframe animation: its current value.
package r2;

public class d_2 {
    public float value;

    public float k() {
        return value;
    }
}
