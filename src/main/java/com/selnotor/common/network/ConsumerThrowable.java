/*
 * Adapts RxJava error callbacks so subscribers implement only errorMsg: every throwable is first
 * normalised by ExceptionHandle, and only its display text is passed on, without the numeric code.
 */
package com.selnotor.common.network;

import com.selnotor.common.network.exception.ExceptionHandle;

import io.reactivex.functions.Consumer;

/**
 * Error consumer for {@code subscribe(onNext, onError)}: maps the failure through
 * {@link ExceptionHandle} and hands its message to {@link #errorMsg(String)}.
 */
public abstract class ConsumerThrowable implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) throws Exception {
        ExceptionHandle.ResponseThrowable error = ExceptionHandle.handleException(throwable);
        errorMsg(error.message);
    }

    public abstract void errorMsg(String message);
}
