/*
 * Binder interface the registering side uses to receive onStart (code 1) and onStop (code 2),
 * neither of which carries arguments. GuardServiceCallBackStub dispatches incoming codes after
 * checking the descriptor. asInterface returns a local object when one is found, otherwise a
 * proxy. The proxy sends the matching code and waits for the reply, so each call blocks until the
 * callback has run on the other side.
 */
package guard.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface GuardServiceCallBack extends IInterface {

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    /**
     * The stub is abstract and does not define asBinder, so a concrete subclass must supply
     * asBinder as well as onStart and onStop.
     */
    abstract class GuardServiceCallBackStub extends Binder implements GuardServiceCallBack {
        public static GuardServiceCallBack asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // The descriptor string is written out literally in several places here; the proxy's
            // token and the stub's check must stay identical, or every call fails
            // enforceInterface.
            IInterface iInterface = obj.queryLocalInterface("com.selnotor.GuardServiceCallBack");
            return (iInterface != null && (iInterface instanceof GuardServiceCallBack)) ? (GuardServiceCallBack) iInterface : new GuardServiceCallBackProxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Codes 1 and 2 must match the numbers the proxy's onStart and onStop send;
                // changing only one side routes calls to the wrong method or to the default
                // branch.
                case 1:
                    data.enforceInterface("com.selnotor.GuardServiceCallBack");
                    onStart();
                    reply.writeNoException();
                    return true;
                case 2:
                    data.enforceInterface("com.selnotor.GuardServiceCallBack");
                    onStop();
                    reply.writeNoException();
                    return true;
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.selnotor.GuardServiceCallBack");
                    return true;
                default:
                    // Unknown codes fall through to Binder's standard handling.
                    return super.onTransact(code, data, reply, flags);
            }
        }


        private static class GuardServiceCallBackProxy implements GuardServiceCallBack {
            private IBinder remote;

            GuardServiceCallBackProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }


            @Override
            public void onStart() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.selnotor.GuardServiceCallBack");
                    // Two-way call with no payload beyond the token; it blocks until the remote
                    // onStart returns.
                    this.remote.transact(1, data, reply, 0);
                    // Rethrows any exception the remote stub wrote back.
                    reply.readException();
                } finally {
                    // Freed in finally so both parcels are recycled even when the call throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onStop() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.selnotor.GuardServiceCallBack");
                    // Same pattern as onStart but with code 2, which the stub maps to onStop.
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

}
