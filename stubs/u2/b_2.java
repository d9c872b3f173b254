// Stand-in for a Lottie delegate type (a type only).
package u2;

public class b_2 {
}
