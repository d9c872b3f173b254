/*
 * Declares a Binder callback that receives a SyncResult, with asInterface choosing between a local
 * object and a Proxy. asInterface returns null for a null binder and the local SyncResultCallback
 * when the binder lives in this process. Otherwise it returns a Proxy that writes the result and
 * sends it as transaction 2. AccountAuthenticatorCallback.Stub uses asInterface for the callbacks
 * passed to requestSync and registerSyncCallback.
 */
package app.account.callback;

import android.content.SyncResult;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.e0_2;

public interface SyncResultCallback extends IInterface {
    abstract class Stub extends Binder implements SyncResultCallback {
        public static final String DESCRIPTOR = e0_2.a(strings.StringDecoder.decode(new byte[]{}, new byte[]{}));

        public static SyncResultCallback asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            // A local interface of some other type under the same descriptor is also wrapped in a
            // Proxy rather than cast.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof SyncResultCallback)) {
                return new Proxy(iBinder);
            }
            return (SyncResultCallback) queryLocalInterface;
        }

        public static class Proxy implements SyncResultCallback {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void reportSyncResult(SyncResult syncResult) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(e0_2.a(strings.StringDecoder.decode(new byte[]{}, new byte[]{})));
                    // A leading 1 or 0 tells the receiver whether a SyncResult follows, so null
                    // can be sent.
                    if (syncResult != null) {
                        data.writeInt(1);
                        syncResult.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags of 0 make the call synchronous, so transact waits for the reply before
                    // readException runs.
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void reportSyncResult(SyncResult syncResult) throws RemoteException;
}
