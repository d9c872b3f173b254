/*
 * Declares a Binder interface whose Stub unpacks incoming transactions and hands them to three
 * abstract methods that an implementing service supplies. Transaction 1 passes a FlagCallback
 * binder to registerFlagCallback. Transaction 2 passes a SyncResultCallback, a string and an
 * optional Account and Bundle to requestSync. Transaction 3 passes a SyncResultCallback to
 * registerSyncCallback. Each callback binder becomes the local object when the caller shares this
 * process, and otherwise becomes a Proxy that sends calls back across Binder.
 */
package app.account.callback;

import android.accounts.Account;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.e0_2;

public interface AccountAuthenticatorCallback extends IInterface {
    abstract class Stub extends Binder implements AccountAuthenticatorCallback {
        public static final String DESCRIPTOR = e0_2.a(strings.StringDecoder.decode(new byte[]{}, new byte[]{}));

        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface on this binder
            // returns it directly to callers in the same process.
            attachInterface(this, e0_2.a(strings.StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // 1598968902 is the interface transaction, answered with the descriptor
            if (code != 1598968902) {
                // Stays null when the caller sent a null binder, and registerFlagCallback then
                // receives null.
                FlagCallback flagCallback = null;
                if (code == 1) {
                    data.enforceInterface(descriptor);
                    IBinder binder = data.readStrongBinder();
                    if (binder != null) {
                        IInterface queryLocalInterface = binder.queryLocalInterface(FlagCallback.Stub.DESCRIPTOR);
                        // A caller in the same process gets its own object back; a remote binder
                        // is wrapped so that setEnabled is sent to it as transaction 1.
                        flagCallback = queryLocalInterface != null && queryLocalInterface instanceof FlagCallback ? (FlagCallback) queryLocalInterface : new FlagCallback.Stub.Proxy(binder);
                    }
                    registerFlagCallback(flagCallback);
                } else if (code == 2) {
                    data.enforceInterface(descriptor);
                    // Arguments are read in the order the caller wrote them: the callback binder,
                    // the string, and then for Account and for Bundle a presence int followed by
                    // the object only when that int is nonzero. Reading out of order would misread
                    // every later field.
                    requestSync(SyncResultCallback.Stub.asInterface(data.readStrongBinder()), data.readString(),
                            data.readInt() != 0 ? Account.CREATOR.createFromParcel(data) : null,
                            data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null);
                } else {
                    if (code != 3) {
                        // Codes other than 1 to 3 fall back to Binder's own handling.
                        return super.onTransact(code, data, reply, flags);
                    }
                    data.enforceInterface(descriptor);
                    registerSyncCallback(SyncResultCallback.Stub.asInterface(data.readStrongBinder()));
                }
                // Marks the reply as successful, which is what the caller's readException expects
                // to find first.
                reply.writeNoException();
                return true;
            }
            reply.writeString(descriptor);
            return true;
        }
    }

    void registerFlagCallback(FlagCallback flagCallback);

    void registerSyncCallback(SyncResultCallback syncResultCallback);

    void requestSync(SyncResultCallback syncResultCallback, String str, Account account, Bundle bundle);
}
