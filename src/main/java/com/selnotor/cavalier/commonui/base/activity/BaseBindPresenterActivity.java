/*
 * Adds a presenter to ActivityBase. The presenter is created and attached in initViews during
 * onCreate, before initView and initData run, and detached in onDestroy. A null result from
 * createPresenter is tolerated at both points.
 */
package com.selnotor.cavalier.commonui.base.activity;

import app.base.BasePresenter;

public abstract class BaseBindPresenterActivity<P extends BasePresenter> extends ActivityBase {

    public P presenter;

    @Override
    protected void initViews() {
        super.initViews();
        presenter = createPresenter();
        if (null != presenter) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.detachView();
        }
    }

    public abstract P createPresenter();
}
