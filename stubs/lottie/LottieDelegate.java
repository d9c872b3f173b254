// Stand-in for a Lottie delegate type (a type only): no Lottie class could be matched to it, as
// AdapterHolder only stores it.
package lottie;

public class LottieDelegate {
}
