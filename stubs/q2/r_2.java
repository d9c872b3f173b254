// Stand-in for Lottie's TrimPathContent: hidden flag and its start, end and offset animations.
package q2;

public class r_2 {
    public boolean a;
    public Object d;
    public Object e;
    public Object f;
}
