/*
 * Binder interface for a single remote call, register, which passes a GuardServiceCallBack across
 * processes. GuardServiceStub is the receiving side: it attaches itself under the descriptor, and
 * onTransact checks the token, turns the incoming binder back into a callback and calls register.
 * On the calling side, asInterface returns the local stub when the binder lives in this process.
 * Otherwise it returns a GuardServiceProxy that parcels the token and the callback binder and
 * sends transaction code 1.
 */
package guard.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface GuardService extends IInterface {
    void register(GuardServiceCallBack callBack) throws RemoteException;

    abstract class GuardServiceStub extends Binder implements GuardService {
        /**
         * Both sides use this token: the proxy writes it and the stub's enforceInterface rejects
         * any call that carries a different one.
         */
        private static final String DESCRIPTOR = "com.selnotor.GuardService";
        static final int TRANSACTION_register = 1;

        public GuardServiceStub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static GuardService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            // In the same process the stub object itself is returned, so register runs directly on
            // the caller's thread without parceling.
            return (iInterface != null && (iInterface instanceof GuardService)) ? (GuardService) iInterface : new GuardServiceProxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_register: {
                    data.enforceInterface(DESCRIPTOR);
                    // A null binder from the caller becomes a null callback, because asInterface
                    // returns null for null.
                    register(GuardServiceCallBack.GuardServiceCallBackStub.asInterface(data.readStrongBinder()));
                    // Marks success so the proxy's readException returns normally.
                    reply.writeNoException();
                    return true;
                }
                case IBinder.INTERFACE_TRANSACTION: {
                    // Answers the framework's descriptor query with the same token.
                    reply.writeString(GuardServiceStub.DESCRIPTOR);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }


        private static class GuardServiceProxy implements GuardService {
            private IBinder remote;

            GuardServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }


            @Override
            public void register(GuardServiceCallBack callBack) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(GuardServiceStub.DESCRIPTOR);
                    IBinder iBinder = null;
                    // A null callback is sent as a null binder, which the stub turns back into
                    // null.
                    if (callBack != null) iBinder = callBack.asBinder();
                    _data.writeStrongBinder(iBinder);
                    // Flags of 0 make this a two-way call, so the calling thread blocks until the
                    // remote side replies.
                    this.remote.transact(TRANSACTION_register, _data, _reply, 0);
                    // Rethrows on this side any exception the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

}
