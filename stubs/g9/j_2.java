// Stand-in for Play services' TaskCompletionSource (a type only).
package g9;

public class j_2 {
}
