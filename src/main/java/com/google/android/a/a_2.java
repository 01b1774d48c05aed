package com.google.android.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Proxy for a remote binder under the descriptor held in b. Callers build a request with a() and
 * send it with b().
 */
public class a_2 implements IInterface {
    private final IBinder a;
    private final String b;

    public a_2(IBinder remote) {
        a = remote;
        b = "com.google.android.finsky.externalreferrer.IGetInstallReferrerService";
    }

    // Starts a request parcel that carries the interface token.
    public final Parcel a() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(b);
        return data;
    }

    @Override
    public final IBinder asBinder() {
        return a;
    }

    // Sends the request as transaction 1 and returns the reply; the request parcel is always recycled.
    public final Parcel b(Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            a.transact(1, data, reply, 0);
            // Rethrows any exception the remote side wrote into the reply, before the caller reads
            // any results.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            // The caller never receives the reply on this path, so it is recycled here. On success
            // the caller owns the reply.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
