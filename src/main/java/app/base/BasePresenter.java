/*
 * Holds one view reference per presenter: attachView stores it, getView hands it back, and
 * detachView clears it before it calls the onDestroy hook.
 */
package app.base;

/**
 * Base of every presenter. The screen attaches itself as the view after creating the presenter
 * and detaches itself when it is destroyed; presenters reach the screen through {@link #getView()},
 * which is null once the screen is gone, so answers arriving late are dropped by the null check.
 *
 * @param <V> the view contract the screen implements
 */
public abstract class BasePresenter<V> {

    /**
     * Null before attachView and after detachView, so subclass code must check getView() for null
     * before each use.
     */
    private V view;

    public BasePresenter() {
    }

    public void attachView(V view) {
        this.view = view;
    }

    /** Forgets the view, then runs {@link #onDestroy()} so subclasses can stop timers and work. */
    public void detachView() {
        this.view = null;
        onDestroy();
    }

    public V getView() {
        return view;
    }

    /** Release hook, run once the view is detached. */
    public void onDestroy() {
    }
}
