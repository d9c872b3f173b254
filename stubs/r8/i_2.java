// Stand-in for Play services' callback binder: it completes the given task source.
package r8;

import android.os.Binder;

public class i_2 extends Binder {
    public final g9.j_2 source;

    public i_2(g9.j_2 source) {
        this.source = source;
    }
}
