/*
 * Declares a Binder interface with one call, sendBundle, which passes a Bundle and returns an int.
 * Stub.asInterface returns the in-process implementation when the binder has one registered under
 * the descriptor string. Otherwise it wraps the binder in a Proxy. The Proxy writes the
 * descriptor, the code and the bundle into a pooled Parcel, sends it with transact, and then reads
 * a possible remote exception and the int reply.
 */
package app.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IReceiverService extends IInterface
{
    int sendBundle(Bundle bundle) throws RemoteException;

    abstract class Stub extends Binder implements IReceiverService
    {
        private static final int _bundle = 1;

        public static final int DEFAULT_CODE;

        static
        {
            DEFAULT_CODE = 0;
        }

        public static IReceiverService asInterface(IBinder o)
        {
            // queryLocalInterface returns an object only when the binder lives in this process
            // under this descriptor; the instanceof test also rejects null.
            IInterface iInterface = o.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            if(iInterface != null && iInterface instanceof IReceiverService)
                return (IReceiverService) iInterface;
            else
                return new Proxy(o);
        }

        // Client-side proxy that marshals calls over the remote binder.
        public static class Proxy implements IReceiverService
        {
            public IBinder remote;

            public Proxy(IBinder remote)
            {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return this.remote;
            }

            @Override
            public int sendBundle(Bundle bundle) throws RemoteException
            {
                // Both parcels come from the pool; the finally block recycles them even if
                // transact or readException throws.
                Parcel parcel = Parcel.obtain();
                Parcel parcelReply = Parcel.obtain();

                try
                {
                    // Writes the descriptor, then the int 1, then the bundle contents, so the
                    // receiving side must read them in this order.
                    parcel.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    parcel.writeInt(_bundle);
                    bundle.writeToParcel(parcel, 0);

                    // Flags of 0 make this a synchronous call that blocks until the reply parcel
                    // is filled.
                    if(!this.remote.transact(_bundle, parcel, parcelReply, DEFAULT_CODE))
                    {
                        int code = Stub.DEFAULT_CODE;
                    }

                    // Rethrows any exception the remote side wrote into the reply before the int
                    // result is read.
                    parcelReply.readException();
                    return parcelReply.readInt();

                }finally {
                    parcelReply.recycle();
                    parcel.recycle();
                }
            }
        }
    }
}
