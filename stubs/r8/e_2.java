// Stand-in for Play services' AIDL proxy base: the remote binder and its interface descriptor.
package r8;

import android.os.IBinder;

public class e_2 {
    public final IBinder q;
    public final String r;

    public e_2(IBinder q, String r) {
        this.q = q;
        this.r = r;
    }
}
