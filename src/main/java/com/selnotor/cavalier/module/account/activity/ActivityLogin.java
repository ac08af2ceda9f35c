/*
 * Shows the login screen and reacts to the presenter's callbacks. ActivityLoginMembersInjector
 * fills the presenter field, and that one instance is both what createPresenter returns and what
 * initView hands to the embedded login view. When started with the robbed action, the screen first
 * shows a dismissible notice. A layout listener shrinks the logo and lifts the login box while the
 * keyboard is open, then restores both. On a successful login it stores the token, session and
 * profile values, then opens the main screen and finishes.
 */
package com.selnotor.cavalier.module.account.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.AppConfig;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.commonui.utils.HelperSharedPreferences;
import com.selnotor.cavalier.module.mission.activity.ActivityMain;
import com.selnotor.cavalier.net.Response.PersonalResponse;
import com.selnotor.cavalier.view.ViewCommonLogin;
import com.selnotor.longlink.LongLinkManager;

import app.component.ActivityInjector;
import contract.LoginView;
import app.base.BasePresenter;
import app.account.presenter.LoginPresenter;
import server.ServerSelector;
import app.session.SessionManager;
import app.util.DialogHelper;
import app.util.DutySettings;

import ly.count.android.sdk.Analytics;

public class ActivityLogin extends TbbBaseBindPresentActivity implements LoginView {
    ViewCommonLogin commonLoginView;
    ScrollView rootView;
    LoginPresenter presenter;

    /**
     * Static so that the dismiss listener, created before the dialog exists, can still reach it;
     * each robbed launch replaces it.
     */
    private static AlertDialog robbedDialog;
    Button serverSelectButton;

    /**
     * Returns the field that ActivityLoginMembersInjector assigns, so it is null until injection
     * has run.
     */
    @Override
    public BasePresenter createPresenter() {
        return getLoginPresenter();
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, ActivityLogin.class));
    }

    @Override
    protected void initView(View view) {
        setToolbarVisible(false);// 隐藏标题栏

        // ActivityMain.robbedLogin starts this screen with exactly this action after clearing the
        // session; only then is the notice shown.
        if ("com.selnora.intent.action.robbed".equals(getIntent().getAction())) {
            robbedDialog = DialogHelper.createDialog(this, getString(R.string.robbed_login_title), getString(R.string.robbed_login_content), CavalierApplication.getInstance().getString(R.string.i_know), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (robbedDialog != null && robbedDialog.isShowing()) {
                        robbedDialog.dismiss();
                    }
                }
            });
            if (!robbedDialog.isShowing()) {
                robbedDialog.show();
            }
        }

        commonLoginView = (ViewCommonLogin) view.findViewById(R.id.common_login);
        serverSelectButton = (Button) view.findViewById(R.id.bt_server_select);
        logoView = (ImageView) view.findViewById(R.id.iv_logo);
        // The login view gets the same presenter instance that createPresenter returns.
        commonLoginView.setPresenter(presenter);

        rootView = (ScrollView) findViewById(R.id.root);
        // Returning true consumes every touch on the scroll view, so dragging does not scroll it;
        // the keyboard case is handled by the layout listener instead.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Full display height in pixels; a third of it is the threshold that separates a keyboard
        // change from smaller resizes.
        screenHeight = getResources().getDisplayMetrics().heightPixels;

        // The server picker is configured but hidden; its label puts the current server and
        // environment on a second line.
        serverSelectButton.setVisibility(View.GONE);
        serverSelectButton.setText(String.format("服务器选择\n%1$s(%2$s)",
                ServerSelector.getCurrentServer(), AppConfig.getEnvironment()));
        serverSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServerSelector.showSelector(ActivityLogin.this, CavalierApplication.getRemoteServicePid());
            }
        });

        // Cached here because onLoginSuccess writes the duty and voice flags into it.
        dutySettings = CavalierApplication.getInstance().getDutySettings();

        addLayoutListener(view);
    }

    ImageView logoView;
    int screenHeight;

    /**
     * Compares the old and new bottom edge of the root: a drop of more than a third of the screen
     * counts as the keyboard opening, and a rise of that size as it closing. Example: with a 1920
     * px screen the threshold is 640, so bottom going from 1920 to 1100 (820) collapses the logo,
     * while a 300 px change does nothing. A bottom of 0, as on a first layout, is ignored.
     */
    private void addLayoutListener(View main) {
        main.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                // 软键盘弹起：缩小 logo 并上移登录框
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > (screenHeight / 3))) {
                    int logoHeight = logoView.getHeight();
                    final int logoViewMarginTop = ((ViewGroup.MarginLayoutParams) logoView.getLayoutParams()).topMargin;
                    // The box moves up by the space the logo took, e.g. a 200 px logo with a 40 px
                    // top margin gives 240 px.
                    final int offset = logoHeight + logoViewMarginTop;

                    // The box starts moving when the logo's shrink starts, after the 100 ms delay,
                    // so both animate together.
                    logoView.animate().scaleX(0).scaleY(0).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            commonLoginView.animate().translationY(-offset).start();
                        }
                    }).setStartDelay(100).start();
                // 软键盘收起：恢复 logo 和登录框位置
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > (screenHeight / 3))) {
                    // Reverses the collapse: scale back to 1 and the box back to translation 0,
                    // again starting together.
                    logoView.animate().scaleX(1).scaleY(1).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            commonLoginView.animate().translationY(0).start();
                        }
                    }).setStartDelay(100).start();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_layout;
    }

    public LoginPresenter getLoginPresenter() {
        return presenter;
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.injectLogin(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Mode 2 opens the screen in forgot-password mode; any other value opens registration.
     */
    @Override
    public void openRegisterScreen(byte mode) {
        // The flag reaches ActivityRegister as the register_or_find_user extra.
        ActivityRegister.launch(this, mode == 2);
    }

    private DutySettings dutySettings;

    /**
     * ActivityMain reads the token for its update request, so the token is stored before the main
     * screen is started.
     */
    @Override
    public void onLoginSuccess(String token, String username, String password, PersonalResponse response) {
        CavalierApplication.setToken(token);
        SessionManager.getInstance().saveLastLogin(token, username, password);
        LongLinkManager.getInstance().setIsRider(true);
        HelperSharedPreferences.getInstance(this).putString("common_login_account", username);
        HelperSharedPreferences.getInstance(this).putString("useId", response.userId);

        // Analytics gets the id read back from the 'useId' key written just above.
        Analytics.setUserId(HelperSharedPreferences.getInstance(this).getString("useId"));

        // 缓存开工状态
        dutySettings.setOnDuty(response.isOnDuty);
        dutySettings.setPushVoiceOn(response.isPushVoiceOn);

        CavalierApplication.getInstance().bindAccount(response.userId);
        HelperSharedPreferences.getInstance(this).putString("real_name", response.realName);
        // true keeps the order hall tab visible and selected; finish removes login from the back
        // stack.
        ActivityMain.start(this, true);// 进入主页
        finish();
    }
}
