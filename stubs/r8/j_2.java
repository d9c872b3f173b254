// Stand-in for Play services' remote call (a type only).
package r8;

public class j_2 {
}
