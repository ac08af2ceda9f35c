/*
 * Base activity that wraps each screen's layout in a shared frame with a toolbar and a content
 * container, optionally inside a SwipeRefreshLayout. It implements BaseView by passing loading
 * dialogs to LoadingHelper and content, error and empty states to StateViewHelper. onCreate sets
 * the order of steps: injector, ActivityManager registration, frame inflation, helpers, toolbar,
 * initViews, content display, then the subclass hooks initView and initData. findViewById is
 * overridden to search only the content view, so subclass lookups never reach the frame.
 */
package com.selnotor.cavalier.commonui.base.activity;

import android.annotation.TargetApi;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selnotor.cavalier.commonui.base.ActivityManager;
import com.selnotor.cavalier.commonui.base.LoadingHelper;
import com.selnotor.cavalier.commonui.base.StateViewHelper;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.common.network.exception.ExceptionHandle;

import app.contract.BaseView;

import com.selnotor.cavalier.R;

public abstract class ActivityBase extends AppCompatActivity
        implements BaseView {

    private SwipeRefreshLayout refreshLayout;
    private Toolbar toolbar;
    private View backButton;
    private TextView titleView;
    private FrameLayout contentContainer;
    private View contentView;
    private TextView rightTextView;

    protected LoadingHelper loadingHelper;

    protected StateViewHelper stateHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before any view exists, so injected fields are ready for
        // every later step.
        this.initInjector();
        super.onCreate(savedInstanceState);
        ActivityManager.addActivity(this);
        // getBaseLayoutId reads isRefreshEnabled, so an override of that flag cannot depend on
        // state that is set later in onCreate.
        setContentView(getBaseLayoutId());
        loadingHelper = new LoadingHelper(this);
        // Must come before the StateViewHelper constructor, which takes the contentContainer and
        // contentView created here.
        initContentContainer();
        stateHelper = new StateViewHelper(contentContainer, this, contentView);
        initToolbar();
        // Runs before showContent and initView. BaseBindPresenterActivity creates and attaches its
        // presenter here.
        initViews();
        // Puts contentView into the container before initView, so the view passed to initView is
        // already attached.
        showContent();
        initView(contentView);
        initData(savedInstanceState);
    }

    protected int getBaseLayoutId() {
        // The refresh layout must contain R.id.refresh, because initContentContainer casts it and
        // hideRefreshing uses it whenever isRefreshEnabled is true.
        return isRefreshEnabled() ? R.layout.activity_base_refresh_layout : R.layout.activity_base_layout;
    }

    protected void hideRefreshing() {
        // refreshLayout is assigned only when refresh is enabled, so this guard keeps it from
        // being dereferenced while null.
        if (isRefreshEnabled()) {
            refreshLayout.setRefreshing(false);
        }
    }


    protected abstract int getLayoutId();

    /**
     * use this method for init logic, don't use {@link #findViewById}
     */
    protected void initInjector() {
    }

    /**
     * the content view inflated from getLayoutId()
     * to init subViews and others here
     *
     * @param view content view
     */

    protected abstract void initView(View view);

    /**
     * implements this method to init data
     *
     * @param savedInstanceState save data
     */
    protected void initData(Bundle savedInstanceState) {

    }

    protected void initViews() {

    }

    private void initContentContainer() {
        // Uses super.findViewById because this class's own override searches only contentView,
        // which has not been inflated yet.
        contentContainer = (FrameLayout) super.findViewById(R.id.content_container);
        // The container is passed as parent only for layout params and the view is not attached
        // here; StateViewHelper.showContent adds it.
        contentView = getLayoutInflater().inflate(getLayoutId(), contentContainer, false);
        if (isRefreshEnabled()) {
            refreshLayout = (SwipeRefreshLayout) super.findViewById(R.id.refresh);
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Pull-to-refresh gestures and the error view's retry button both end up in
                    // the same onRefresh.
                    ActivityBase.this.onRefresh();
                }
            });
        }
    }

    /**
     * Empty by default. Subclasses override it to reload, and it is reached from swipe gestures
     * and from the error layout's retry button.
     */
    public void onRefresh() {

    }

    /**
     * Should return the same value for the activity's whole life, since it picks the layout once
     * and later guards every use of refreshLayout.
     */
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public View findViewById(int id) {
        // Searches only the inflated content layout. Calling it before initContentContainer sets
        // contentView throws a NullPointerException.
        return contentView.findViewById(id);
    }

    private void initToolbar() {
        toolbar = (Toolbar) super.findViewById(R.id.toolbar);
        initTitleBar();
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * 初始化toolBar
     */
    public void initTitleBar() {
        // Inflated with a null parent; setCustomTitleBar supplies MATCH_PARENT params when adding
        // it.
        View customView = getLayoutInflater().inflate(R.layout.view_simple_title_bar, null);
        backButton = customView.findViewById(R.id.titlebar_back);
        titleView = (TextView) customView.findViewById(R.id.titlebar_title);
        rightTextView = (TextView) customView.findViewById(R.id.titlebar_right_text);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityBase.this.onBackPressed();
            }
        });
        setCustomTitleBar(customView);
    }

    /**
     * @param customView 自定义的标题 会被设置到toolbar
     */
    public void setCustomTitleBar(View customView) {
        // Removing all children first means each call replaces the previous title bar instead of
        // stacking on top of it.
        toolbar.removeAllViews();
        Toolbar.LayoutParams lp =
                new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        toolbar.addView(customView, lp);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forces portrait again on every resume, so any other orientation requested earlier is
        // replaced when the screen comes back.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes into the custom bar's title view. Before initToolbar has run, the text is
        // dropped.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        if (titleView != null) {
            titleView.setText(titleId);
        }
    }

    public void setRightText(CharSequence text) {
        // Null or empty text leaves the right view untouched, so this cannot hide or clear it.
        if (!TextUtils.isEmpty(text)) {
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(text);
        }
    }

    public void setRightClickListener(View.OnClickListener clickListener) {
        if (rightTextView != null) {
            rightTextView.setOnClickListener(clickListener);
        }
    }

    public void setRightTextEnabled(boolean enabled) {
        if (rightTextView != null) {
            rightTextView.setEnabled(enabled);
        }
    }

    @Override
    public void showToast(int messageResId) {
        this.showToast(messageResId, 0);
    }

    @Override
    public void showToast(int messageResId, int duration) {
        // duration is ignored here; showToast2 is the variant that passes it on.
        UiUtil.showToast(this, messageResId);
    }

    @Override
    public void showToast(CharSequence message) {
        if (!TextUtils.isEmpty(message))
            UiUtil.showToast(this, message.toString());
    }

    @Override
    public void showToast2(int messageResId, int duration) {
        UiUtil.showToast(this, messageResId, duration);
    }

    @Override
    public void showLoading() {
        // Passing isFinishing() makes LoadingHelper skip the dialog for a closing activity. A null
        // message is handed on to LoadingDialog.
        loadingHelper.show(null, isFinishing());
    }

    @Override
    public void showLoading(int messageResId) {
        String message = getString(messageResId);
        loadingHelper.show(message, isFinishing());
    }

    public void showLoading(int messageResId, boolean canBack) {
        String message = getString(messageResId);
        loadingHelper.show(message, canBack, isFinishing());
    }

    @Override
    public void hideLoading() {
        loadingHelper.dismiss();
    }

    public void showContent() {
        // Also stops the refresh spinner, as every state change in this class does.
        stateHelper.showContent();
        hideRefreshing();
    }

    /**
     * 设置标题栏是否显示
     *
     * @param isVisible 是否显示
     */
    public void setToolbarVisible(boolean isVisible) {
        if (toolbar != null) {
            if (isVisible) {
                toolbar.setVisibility(View.VISIBLE);
            } else {
                toolbar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置后退按钮是否显示
     *
     * @param isVisible 是否显示
     */
    public void setBackVisible(boolean isVisible) {
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        backButton.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    // 修改bar的颜色
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setToolbarColor(int color) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(color);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.removeActivity(this);
        // dismiss also clears show tasks still queued on the helper's handler, so none of them
        // opens a dialog after the activity is destroyed.
        loadingHelper.dismiss();
    }

    /**
     * Does nothing here; TbbBaseBindPresentActivity overrides it to pass the error code to
     * PermissionHelper.
     */
    @Override
    public void handleError(ExceptionHandle.ResponseThrowable e) {
    }

    @Override
    public void showError(ExceptionHandle.ResponseThrowable throwable) {
        // Ends any pull-to-refresh spinner before switching to the error layout.
        hideRefreshing();
        stateHelper.showError(throwable);
    }

    public void showErrorView(View view) {
        hideRefreshing();
        stateHelper.showView(view);
    }

    @Override
    public void showEmpty(int imageDrawable, int tipRes) {
        hideRefreshing();
        stateHelper.showEmpty(imageDrawable, tipRes);
    }

}
