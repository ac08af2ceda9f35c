/*
 * Base support-library fragment that wraps a subclass layout in a shared frame with its own title
 * bar, an optional swipe-to-refresh wrapper, and a StateViewHelper that swaps between content,
 * empty and error views. onCreateView fixes the setup order: inflate the frame, configure the
 * title bar, run the onInitView hook, let the subclass bind its views, load data, then show
 * content. It also provides the toast and loading-dialog calls of the BaseView contract. It tracks
 * whether the fragment is both started and marked visible to the user.
 */
package app.base.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnotor.cavalier.commonui.base.LoadingHelper;
import com.selnotor.cavalier.commonui.base.StateViewHelper;
import com.selnotor.cavalier.commonui.base.activity.ActivityBase;
import com.selnotor.cavalier.commonui.utils.ScreenUtil;
import com.selnotor.cavalier.commonui.utils.UiUtil;
import com.selnotor.common.network.exception.ExceptionHandle;

import com.selnotor.cavalier.R;
import app.contract.BaseView;
import com.selnotor.cavalier.commonui.view.LoadingDialog;

public abstract class ViewHost extends Fragment implements BaseView {

    protected FrameLayout contentContainer;
    private ViewGroup titleBar;
    private ImageView titleBack;
    private TextView titleText;
    private ImageView rightIcon;
    private TextView rightText;
    private View stateView;
    /**
     * Swaps the subclass view with the empty and error states inside contentContainer; it is
     * created in inflateView, so the state methods work only after onCreateView.
     */
    private StateViewHelper stateLayout;

    private ProgressBar reloadProgress;
    protected FragmentActivity context;

    private LoadingHelper loadingHelper;
    private LoadingDialog progressDialog;
    /**
     * This is the same object as context; both come from getActivity in onCreate, so both are null
     * if read before onCreate.
     */
    public FragmentActivity activity;
    /**
     * Assigned only when isRefreshEnabled returns true at inflation; otherwise it stays null,
     * which is why the refresh helpers check that flag first.
     */
    private SwipeRefreshLayout refreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before activity is assigned, so overrides such as
        // dependency injection must call getActivity themselves.
        onBeforeCreate();
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        activity = getActivity();
        // Subclasses use context from initContentView on (receivers, toasts, adapters).
        context = activity;
        loadingHelper = new LoadingHelper(getActivity());
        progressDialog = new LoadingDialog(activity);
    }

    protected void onBeforeCreate(){
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run first, because every later step reads the views this call looks up.
        View rootView = inflateView(inflater, container);
        initTitleBar();
        // Runs before initContentView, so anything a subclass sets up here, such as a presenter,
        // is ready when views are bound.
        onInitView();
        initContentView(stateView);
        onInitData(savedInstanceState);
        // Ends in the content state, which also clears any refresh spinner.
        showContent();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets started here as well as in onStart, so isFullyVisible can become true as soon as
        // the view exists.
        started = true;
    }

    /**
     * 子类视图初始化
     */
    protected abstract void initContentView(View contentView);


    /**
     * 隐藏刷新控件
     */
    protected void hideRefreshing() {
        // Guards against a null refreshLayout when refresh is disabled; isRefreshEnabled must
        // return the same value it returned during inflation.
        if (this.isRefreshEnabled()) {
            refreshLayout.setRefreshing(false);
        }
    }

    protected void showRefreshing() {
        if (this.isRefreshEnabled()) {
            refreshLayout.setRefreshing(true);
        }
    }


    /**
     * Builds the root frame, caches the title-bar views, and wraps the subclass layout in a
     * StateViewHelper.
     */
    private View inflateView(LayoutInflater inflater, ViewGroup container) {
        // Picks the layout with the swipe-refresh wrapper only when the subclass enables refresh.
        View rootView = inflater.inflate(isRefreshEnabled() ? R.layout.fragment_base_refresh_layout :
                R.layout.fragment_base_layout, container, false);
        contentContainer = rootView.findViewById(R.id.content_container);
        titleBar = rootView.findViewById(R.id.title_bar);
        titleBack = rootView.findViewById(R.id.titlebar_back);
        titleText = rootView.findViewById(R.id.titlebar_title);
        rightIcon = rootView.findViewById(R.id.titlebar_right_icon);
        rightText = rootView.findViewById(R.id.titlebar_right_text);
        reloadProgress = rootView.findViewById(R.id.pb_reloading);

        //添加状态视图
        stateView = inflater.inflate(getLayoutId(), contentContainer, false);
        stateLayout = new StateViewHelper(contentContainer, ViewHost.this, stateView);

        if (isRefreshEnabled()) {
            //初始化刷新控件
            refreshLayout = rootView.findViewById(R.id.refresh);
            refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    ViewHost.this.onRefresh();
                }
            });
        }
        return rootView;
    }

    /**
     * Makes the reload progress bar visible beside the text, whereas setTitleText makes it
     * invisible.
     */
    public void setTitle(String title) {
        titleText.setText(title);
        reloadProgress.setVisibility(View.VISIBLE);
    }

    /**
     * The default swipe handler only keeps the spinner on; overrides reload, then call
     * showContent, showError or showEmpty to stop it.
     */
    public void onRefresh() {
        this.showRefreshing();
    }

    public boolean isRefreshEnabled() {
        return false;
    }


    protected abstract int getLayoutId();

    protected void onInitData(final Bundle savedInstanceState) {

    }

    protected void onInitView() {
    }


    /**
     * The default of -1 is the sentinel that setTitleRes treats as "hide the title bar".
     */
    public int getTitleRes() {
        return -1;
    }

    private void initTitleBar() {
        // Hides the host activity's toolbar so the fragment's own title bar is the only one shown.
        if (this.getActivity() instanceof ActivityBase) {
            ((ActivityBase) this.getActivity()).getToolbar().setVisibility(View.GONE);
        }
        this.setTitleRes(this.getTitleRes());

        titleBack.setImageResource(R.drawable.icon_left_arrow);
        titleBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The fragment may be detached when the click arrives, in which case getActivity
                // returns null.
                if (ViewHost.this.getActivity() != null) {
                    ViewHost.this.getActivity().onBackPressed();
                }
            }
        });
    }

    /**
     * Takes a color resource id and resolves it against the activity; it does not take a raw color
     * value.
     */
    public void setTitleBarColor(int colorRes) {
        titleBar.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
    }

    public void hideBackButton() {
        this.setBackVisibility(View.GONE);
    }

    /**
     * A null or empty title hides the whole title bar; the reload progress becomes invisible in
     * either case.
     */
    public void setTitleText(CharSequence title) {
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
            titleBar.setVisibility(View.VISIBLE);
        } else {
            titleBar.setVisibility(View.GONE);
        }
        reloadProgress.setVisibility(View.INVISIBLE);
    }

    public void setBackVisibility(int visibility) {
        if (titleBack != null) {
            titleBack.setVisibility(visibility);
        }
    }

    public void setBackIcon(int iconResId) {
        if (titleBack != null) {
            // Assumes the back icon sits in a RelativeLayout, because its params are cast and any
            // other parent type throws ClassCastException.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) titleBack.getLayoutParams();
            // Converts a 15 dp left margin to pixels for the current screen density.
            layoutParams.setMargins(ScreenUtil.dip2px(getContext(), 15), 0, 0, 0);
            titleBack.setLayoutParams(layoutParams);
            titleBack.setImageResource(iconResId);
        }
    }

    public void setBackClickListener(View.OnClickListener listener) {
        if (titleBack != null) {
            titleBack.setOnClickListener(listener);
        }
    }

    public void setRightIcon(int iconResId) {
        titleBar.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(iconResId);
        rightIcon.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.INVISIBLE);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        if (rightIcon != null) {
            rightIcon.setOnClickListener(listener);
        }
    }

    /**
     * A value of -1 hides the bar; any other value is loaded as a string resource and shown.
     */
    public void setTitleRes(int resId) {
        if (resId == -1) {
            titleBar.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
            titleText.setText(resId);
        }
    }


    public boolean isNetworkAvailable() {
        ConnectivityManager connect = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connect.getActiveNetworkInfo();
        // Returns true only when there is an active network and it reports available; with no
        // active network, as in airplane mode, it returns false.
        if (info != null && info.isAvailable()) {
            return true;
        }
        return false;
    }

    @Override
    public void showToast(int msgId) {
        UiUtil.showToast(context, msgId);
    }

    @Override
    public void showToast(int msgId, int i) {
        UiUtil.showToast(context, msgId);
    }

    @Override
    public void showToast(CharSequence msg) {
        if (!TextUtils.isEmpty(msg)) {
            UiUtil.showToast(context, msg.toString());
        }
    }

    @Override
    public void showToast2(int msgId, int duration) {
        UiUtil.showToast(context, msgId, duration);
    }


    @Override
    public void showLoading() {
        loadingHelper.show(null, this.getActivity());
    }


    @Override
    public void showLoading(int msgId) {
        String msg = this.getString(msgId);
        loadingHelper.show(msg, this.getActivity());
    }

    /**
     * Uses the LoadingDialog rather than the LoadingHelper, so the caller decides whether back
     * cancels it.
     */
    public void showLoading(int msgId, boolean cancelable) {
        progressDialog.setMessage((msgId));
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        // Dismisses both loading styles, because the caller may not know which showLoading
        // overload opened one.
        loadingHelper.dismiss();
        progressDialog.dismiss();
    }

    @Override
    public void handleError(ExceptionHandle.ResponseThrowable error) {
    }

    @Override
    public void showError(ExceptionHandle.ResponseThrowable error) {
        // Stops the swipe spinner before swapping in the error view.
        hideRefreshing();
        stateLayout.showError(error);
    }

    @Override
    public void showEmpty(int icon, int text) {
        hideRefreshing();
        stateLayout.showEmpty(icon, text);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            visibleToUser = true;
        } else {
            visibleToUser = false;
        }
        userVisible = isFullyVisible();
    }

    /**
     * Caches the result of isFullyVisible; it is refreshed on hint changes, in onStart and in
     * onStop.
     */
    public boolean userVisible;

    @Override
    public void onStart() {
        super.onStart();
        started = true;
        userVisible = isFullyVisible();
    }

    @Override
    public void onStop() {
        super.onStop();
        started = false;
        userVisible = isFullyVisible();
    }

    private boolean visibleToUser;
    private boolean started;

    /**
     * True only when the user-visible hint is set and the fragment is started; a started page that
     * a pager keeps off screen has the hint false, so this gives false.
     */
    public boolean isFullyVisible() {
        return visibleToUser && started;
    }
    public void showContent() {
        stateLayout.showContent();
        hideRefreshing();
    }

    protected boolean loaded = false;
}
