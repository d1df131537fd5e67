/*
 * Wraps an IBinder and its interface descriptor so callers can build request parcels and make
 * blocking transactions. A call starts with newRequestParcel, which writes the descriptor token.
 * The caller then writes its arguments and passes the parcel to transactForReply or transactVoid,
 * and both of those recycle the request in a finally block.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxy implements IInterface {
    public final IBinder binder;
    public final String descriptor;

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public BinderProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    public final Parcel newRequestParcel() {
        Parcel request = Parcel.obtain();
        // The descriptor goes first so the receiving side can check the interface token before it
        // reads any arguments.
        request.writeInterfaceToken(descriptor);
        return request;
    }

    /**
     * Returns the reply positioned after its exception header, and the caller must read and
     * recycle it.
     */
    public final Parcel transactForReply(int transactionCode, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes a two-way call, so the reply is filled before readException rethrows
            // any exception the remote side wrote.
            binder.transact(transactionCode, request, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
        return reply;
    }

    public final void transactVoid(int transactionCode, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(transactionCode, request, reply, 0);
            reply.readException();
        } finally {
            request.recycle();
            reply.recycle();
        }
    }
}
