/*
 * Abstract RxJava Observer with empty onSubscribe, onError and onComplete, so a subclass writes
 * only onNext; the Disposable is not kept, so the subscription cannot be ended through this class.
 */
package reactive;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * A plain Observer adapter for calls whose caller only cares about the result: override
 * {@link #onNext} and, if wanted, {@link #onError}. Errors are otherwise ignored.
 */
public abstract class SimpleSubscriber<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
