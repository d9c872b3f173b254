// Stand-in for Play services' parcel codec holder (read only to load the class).
package r8;

public final class b_2 {
    public static int a;
}
