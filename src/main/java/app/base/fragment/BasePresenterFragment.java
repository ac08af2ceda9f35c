/*
 * Creates the subclass presenter during view setup and attaches this fragment to it when it is not
 * null, then detaches it in onDestroy. Because onInitView runs on each onCreateView, a recreated
 * view gets a fresh presenter.
 */
package app.base.fragment;

import app.base.BasePresenter;

public abstract class BasePresenterFragment<P extends BasePresenter> extends ViewHost {

    public P presenter;

    @Override
    protected void onInitView() {
        super.onInitView();
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    /**
     * 初始化 presenter。子类去实现，只需创建 presenter 即可。
     */
    public abstract P createPresenter();


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
