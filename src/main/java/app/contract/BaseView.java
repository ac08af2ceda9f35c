/*
 * Defines the feedback calls a presenter can make on any screen: short messages, a loading
 * indicator, error reporting and an empty state.
 */
package app.contract;

import com.selnotor.common.network.exception.ExceptionHandle;

/**
 * What every screen offers its presenter: toasts, a loading dialog, error and empty states.
 * Implemented by the activity base (ActivityBase) and the fragment base (ViewHost).
 */
public interface BaseView {

    /**
     * The int message and text arguments are resource ids; only showToast(CharSequence) takes
     * literal text.
     */
    void showToast(int messageResId);

    void showToast(int messageResId, int duration);

    void showToast(CharSequence message);

    void showToast2(int messageResId, int duration);

    void showLoading();

    void showLoading(int messageResId);

    void hideLoading();

    void handleError(ExceptionHandle.ResponseThrowable e);

    void showError(ExceptionHandle.ResponseThrowable e);

    void showEmpty(int drawableRes, int textRes);
}
