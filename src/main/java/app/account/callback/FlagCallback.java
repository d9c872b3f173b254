/*
 * Declares a Binder callback that carries one boolean, with a Proxy that sends it to a remote
 * binder as transaction 1. The Stub here only holds the descriptor and leaves incoming calls to
 * Binder's default handling. AccountAuthenticatorCallback.Stub uses this Proxy to wrap remote
 * FlagCallback binders it receives.
 */
package app.account.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.e0_2;

public interface FlagCallback extends IInterface {
    abstract class Stub extends Binder implements FlagCallback {
        public static final String DESCRIPTOR = e0_2.a(strings.StringDecoder.decode(new byte[]{}, new byte[]{}));

        public static class Proxy implements FlagCallback {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void setEnabled(boolean enabled) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must match the descriptor that the receiving side enforces, or the
                    // call is rejected there.
                    data.writeInterfaceToken(e0_2.a(strings.StringDecoder.decode(new byte[]{}, new byte[]{})));
                    // The boolean travels as an int, 1 for true and 0 for false.
                    data.writeInt(enabled ? 1 : 0);
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows on this side any exception the remote side reported in its reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void setEnabled(boolean enabled) throws RemoteException;
}
