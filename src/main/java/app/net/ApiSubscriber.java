/*
 * Bridges one Rx call to a presenter's view. Subscription can raise the loading indicator, while
 * completion, error or dispose lower it. Every error is normalised through ExceptionHandle before
 * a two-level hook decides whether the view also sees it. The view is looked up from the presenter
 * on each use and never cached, so a presenter whose view has gone simply produces no view calls.
 */
package app.net;

import com.selnotor.common.network.exception.ExceptionHandle;

import app.base.BasePresenter;
import app.contract.BaseView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for the REST calls of a presenter. The envelope is already unwrapped (XGRest), so
 * {@link #onNext} gets the payload; any failure reaches {@link #onError(ExceptionHandle.ResponseThrowable)}
 * as a ResponseThrowable (server code and message, or a client code from ExceptionHandle).
 *
 * <p>With {@code showLoading} true, the presenter's view shows its loading indicator from
 * subscription until the call ends (text from the loading hook, if one returns non-zero).
 *
 * <p>The error hook returns whether it consumed the error; when it returns false the view's
 * {@code handleError} gets it too (TbbBaseBindPresentActivity routes auth/token codes to relogin
 * there). {@code onError(ResponseThrowable)} and {@code handleError(ResponseThrowable)} are the same
 * hook under two names; override either.
 */
public abstract class ApiSubscriber<T> implements Observer<T> {

    /**
     * May be null; view() then returns null and every loading and error step that needs a view is
     * skipped.
     */
    private final BasePresenter presenter;
    private final boolean showLoading;
    /**
     * Set in onSubscribe so dispose() can cancel the call. It is null until then, so dispose()
     * before subscription only lowers the indicator.
     */
    private Disposable disposable;

    public ApiSubscriber(BasePresenter presenter, boolean showLoading) {
        this.presenter = presenter;
        this.showLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
        if (showLoading) {
            BaseView view = view();
            if (view != null) {
                // Example: a subclass returning a string id from getLoadingMessage gets
                // showLoading(id); leaving all four loading getters at their defaults yields 0 and
                // the no-argument showLoading().
                int res = getLoadingResId();
                if (res != 0) {
                    view.showLoading(res);
                } else {
                    view.showLoading();
                }
            }
        }
    }

    @Override
    public abstract void onNext(T t);

    @Override
    public final void onError(Throwable e) {
        // Hiding first means the indicator is gone even if a hook or the view's handleError throws
        // afterwards.
        hideLoading();
        // Raw throwables become the ResponseThrowable type that both hooks and the view's
        // handleError expect.
        ExceptionHandle.ResponseThrowable error = ExceptionHandle.handleException(e);
        if (!onError(error)) {
            BaseView view = view();
            if (view != null) {
                view.handleError(error);
            }
        }
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    /**
     * Error hook. Return true when the error is fully handled, false to let the view's
     * handleError see it too. Defaults to {@link #handleError(ExceptionHandle.ResponseThrowable)}.
     */
    public boolean onError(ExceptionHandle.ResponseThrowable error) {
        // With no override, onError returns handleError's false, so every error reaches the view
        // by default.
        return handleError(error);
    }

    /** Same hook as {@link #onError(ExceptionHandle.ResponseThrowable)} under its other name. */
    public boolean handleError(ExceptionHandle.ResponseThrowable error) {
        return false;
    }

    /**
     * String resource shown while loading; 0 means the view's default text. The other three
     * spellings below are the same hook; override any one.
     */
    public int getLoadingResId() {
        // Overriding a getter earlier in the chain cuts off the later ones: for example,
        // overriding getLoadingStringRes means getLoadingMessage is never consulted.
        return getLoadingStringRes();
    }

    public int getLoadingStringRes() {
        return getLoadingMessageRes();
    }

    public int getLoadingMessageRes() {
        return getLoadingMessage();
    }

    public int getLoadingMessage() {
        return 0;
    }

    /** Cancels the call; no callback follows. */
    public void dispose() {
        // The guard avoids disposing twice. hideLoading still runs because after disposal neither
        // onComplete nor onError will lower the indicator.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        hideLoading();
    }

    protected BasePresenter getPresenter() {
        return presenter;
    }

    private void hideLoading() {
        // Lowers only what onSubscribe raised; with showLoading false the view is never touched.
        if (showLoading) {
            BaseView view = view();
            if (view != null) {
                view.hideLoading();
            }
        }
    }

    private BaseView view() {
        if (presenter == null) {
            return null;
        }
        // getView() is an Object here; instanceof rejects both null and views that are not a
        // BaseView, and treats either as no view.
        Object view = presenter.getView();
        return view instanceof BaseView ? (BaseView) view : null;
    }
}
