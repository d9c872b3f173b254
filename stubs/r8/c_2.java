// Stand-in for Play services' client of one service (a BaseGmsClient).
package r8;

public abstract class c_2 extends com.google.android.gms.common.internal.a_2 {
}
