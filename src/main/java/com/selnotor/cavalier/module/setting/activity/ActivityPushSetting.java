/*
 * Push notification settings screen with three toggle rows on white backgrounds. Only the
 * new-order reminder is read from and saved to CavalierApplication. Its current value is cached in
 * remindEnabled, and each tap flips it, updates the icon and stores it. The other two rows only
 * set their icon on tap and keep no state. Page start and end are reported to PageStats on resume
 * and pause.
 */
package com.selnotor.cavalier.module.setting.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.commonui.base.activity.ActivityBase;
import com.selnotor.cavalier.commonui.view.TableView;

import app.stats.PageStats;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/rider/pushSetting")
public class ActivityPushSetting extends ActivityBase {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_setting_layout;
    }

    @BindView(R.id.new_order_remind)
    TableView mNewOrderRemind;
    @BindView(R.id.grad_order_succ)
    TableView mGradOrderSucc;
    @BindView(R.id.cut_off_order)
    TableView mCutOffOrder;
    /**
     * Mirrors the stored reminder flag; the toggle listener reads it to compute the next value, so
     * it is updated every time the flag is saved.
     */
    private boolean remindEnabled;

    @Override
    protected void initView(View rootView) {
        ButterKnife.bind(this, rootView);
        setTitle(R.string.push_setting);
        // Must come after bind, because it uses the bound rows.
        initContentContainer();
    }

    private void initContentContainer() {
        remindEnabled = CavalierApplication.isAcceptableNote();
        mNewOrderRemind.setTableViewBg(ContextCompat.getColor(this, R.color.color_white));
        mGradOrderSucc.setTableViewBg(ContextCompat.getColor(this, R.color.color_white));
        mCutOffOrder.setTableViewBg(ContextCompat.getColor(this, R.color.color_white));
        mNewOrderRemind.setToggleIcon(remindEnabled);
        mNewOrderRemind.setToggleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next value comes from the cached flag, not the icon: on becomes off, and off
                // becomes on.
                updateNewOrderRemind(!remindEnabled);
            }
        });
        mGradOrderSucc.setToggleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateGradOrderSucc(true);
            }
        });
        mCutOffOrder.setToggleListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateCutOffOrder(true);
            }
        });
    }

    private void updateGradOrderSucc(boolean enabled) {
        mGradOrderSucc.setToggleIcon(enabled);
    }

    private void updateCutOffOrder(boolean enabled) {
        mCutOffOrder.setToggleIcon(enabled);
    }

    private void updateNewOrderRemind(boolean remind) {
        // A toast shows only when the reminder is turned off; turning it on is silent.
        if (!remind) {
            showToast(R.string.close_new_order_remind);
        }

        remindEnabled = remind;
        mNewOrderRemind.setToggleIcon(remindEnabled);
        // Saved so that the next visit reads the same value in initContentContainer.
        CavalierApplication.setAcceptableNote(remindEnabled);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The class name is the page key here and matches the pageEnd call in onPause.
        PageStats.onResume(this);
        PageStats.pageStart(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        PageStats.onPause(this);
        PageStats.pageEnd(getClass().getName());
    }
}
