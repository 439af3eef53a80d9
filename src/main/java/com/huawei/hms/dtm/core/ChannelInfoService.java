/*
 * Defines a Binder interface with one call returning a string. Stub.asInterface returns a
 * same-process implementation when the binder has one under the interface descriptor, and
 * otherwise wraps it in a Proxy that marshals the call through Parcels. A static default
 * implementation, shared by all proxies, can answer when the remote side does not handle the
 * transaction.
 */
package com.huawei.hms.dtm.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ChannelInfoService extends IInterface {
    String getChannelInfo() throws RemoteException;

    public static abstract class Stub extends Binder implements ChannelInfoService {
        public static ChannelInfoService asInterface(IBinder iBinder) {
            IInterface queryLocalInterface;
            // A null binder yields null, so callers must check before use.
            if (iBinder == null) {
                return null;
            }
            if (iBinder != null && (queryLocalInterface = iBinder.queryLocalInterface("com.huawei.android.hms.ppskit.IPPSChannelInfoService")) != null && (queryLocalInterface instanceof ChannelInfoService)) {
                return (ChannelInfoService) queryLocalInterface;
            }
            return new Proxy(iBinder);
        }

        public static ChannelInfoService getDefaultImpl() {
            return Proxy.defaultImpl;
        }

        public static class Proxy implements ChannelInfoService {
            private IBinder remote;
            public static ChannelInfoService defaultImpl = null;

            public Proxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public String getChannelInfo() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.huawei.android.hms.ppskit.IPPSChannelInfoService");
                    // transact returning false means the remote did not handle code 1; only then,
                    // and only if a default is set, is the call delegated.
                    if (!this.remote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getChannelInfo();
                    }
                    // readException rethrows any exception the remote wrote, before the result
                    // string is read; both parcels are recycled on every path.
                    reply.readException();
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
