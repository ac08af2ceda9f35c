package com.selnotor.longlink;

import android.os.RemoteException;

import guard.service.GuardServiceCallBack;
import guard.IGuardService;

/**
 * Binder stub whose register call does nothing with the callback it is given.
 */
public class GuardServiceStub extends IGuardService.Stub {
    @Override
    public void register(GuardServiceCallBack back) throws RemoteException {

    }

}
