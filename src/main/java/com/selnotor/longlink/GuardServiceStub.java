/*
 * Binder stub returned by GuardService; register accepts a callback but stores nothing.
 */
package com.selnotor.longlink;

import android.os.RemoteException;

import guard.service.GuardServiceCallBack;

public class GuardServiceStub extends guard.service.GuardService.GuardServiceStub {
    @Override
    public void register(GuardServiceCallBack back) throws RemoteException {

    }

}
