/*
 * Holds reusable ObservableTransformers meant for compose(). applySchedulers only moves threads;
 * defaultTransformer additionally converts any error before it crosses to the main thread. Each
 * call returns a new transformer, so it takes on the caller's T.
 */
package app.net;

import com.selnotor.common.network.exception.ExceptionHandle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers for the service Observables. The envelope itself is unwrapped by XGRest's converter
 * (success → resultData as T; other resultCode → error carrying the server's code and resultDesc),
 * so these only move the work: subscribe on io, deliver on the main thread.
 */
public final class RxTransformers {

    /**
     * Holds static methods only, so no instance is ever needed.
     */
    private RxTransformers() {
    }

    /** subscribeOn(io) + observeOn(main). */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn sets where the upstream call runs, whatever its position in the
                // chain. observeOn switches delivery, so every subscriber callback, onError
                // included, runs on the main thread and may touch views.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * {@link #applySchedulers()} plus error mapping: any failure reaches the subscriber as an
     * {@link ExceptionHandle.ResponseThrowable}.
     */
    public static <T> ObservableTransformer<T, T> defaultTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Placed before the scheduler switch, so the mapping runs on the upstream thread
                // and everything downstream sees only the mapped error.
                return upstream
                        .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends T>>() {
                            @Override
                            public ObservableSource<? extends T> apply(Throwable throwable) {
                                // Observable.error ends the stream with the mapped throwable
                                // instead of resuming with data, so the subscriber still receives
                                // onError, not onComplete.
                                return Observable.error(ExceptionHandle.handleException(throwable));
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
