/*
 * Robolectric tests of the personal tab of ActivityMain, each running as a rider logged in by
 * setUp. Each test changes backend.state before calling openMeTab, so the tab shows that state
 * when it loads. openMeTab clicks the third bottom-bar child and waits until the phone field shows
 * Rider.PHONE, so the profile has arrived before any assertion runs. The tests then check today's
 * figures, which rows are shown for each rider status, the frozen dialog, and the empty state of
 * the task reward screen.
 */
package com.selnotor.cavalier.module.my.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.CavalierApplication;
import com.selnotor.cavalier.module.mission.Rider;
import com.selnotor.cavalier.module.mission.activity.ActivityMain;
import com.selnotor.cavalier.module.my.activity.ActivityTaskReward;
import com.selnotor.cavalier.net.Response.ResponseTaskReward;

import app.util.MoneyFormat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The "me" tab, task reward from it; and how the tab follows riderStatus. */
@RunWith(RobolectricTestRunner.class)
public class FragmentPersonalTest extends BackendTest {
    /**
     * Id returned by Rider.logIn, used to read daily data and change the rider's status in backend
     * state.
     */
    private String userId;

    @Before
    public void setUp() throws Exception {
        userId = Rider.logIn(backend, true);
    }

    private ActivityMain openMeTab() throws Exception {
        final ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(2).performClick();
        // The null check comes first because the tab's views may not exist yet, and text() would
        // then throw.
        Backend.waitUntil(() -> main.findViewById(R.id.tv_phone) != null
                && Rider.PHONE.equals(text(main, R.id.tv_phone)));
        return main;
    }

    /**
     * Reads the current text of a TextView, throwing if no view has that id.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsProfileAndTodaysIncomeAndOrders() throws Exception {
        // Expected figures are read from backend state before the tab asks the server for them.
        final ResponseTaskReward today = backend.state.dailyData(userId, false);
        final ActivityMain main = openMeTab();
        assertEquals("王骑手", text(main, R.id.text_nickname));
        // Today's figures may come after the profile that openMeTab waited for, so the order count
        // is polled separately. Income is checked only once the order count has arrived.
        Backend.waitUntil(() -> today.pickTaskCount.equals(text(main, R.id.tv_today_taking)));
        assertEquals("¥ " + MoneyFormat.formatDoubleYuan(Double.valueOf(today.income)), text(main, R.id.tv_today_income));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tableView_wallet).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tableView_taskReward).getVisibility());
    }

    @Test
    public void taskRewardShowsEmptyStateWhenTheServerTurnedItOff() throws Exception {
        backend.state.setRewardTurnOn(false);
        ActivityMain main = openMeTab();
        main.findViewById(R.id.tableView_taskReward).performClick();
        // The click starts ActivityTaskReward, which Robolectric records instead of launching, so
        // it is built here from that intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityTaskReward.class.getName(), next.getComponent().getClassName());
        final ActivityTaskReward reward = Robolectric.buildActivity(ActivityTaskReward.class, next).setup().get();
        final View window = reward.getWindow().getDecorView();
        // Searches the whole decor view and polls, because the empty tip appears only after the
        // server's reply.
        Backend.waitUntil(() -> window.findViewById(R.id.tv_common_empty_tip) != null);
        assertEquals("暂无活动", ((TextView) window.findViewById(R.id.tv_common_empty_tip)).getText().toString());
    }

    @Test
    public void rowsFollowRiderStatus() throws Exception {
        backend.state.setRiderStatus(userId, "FAIL", "照片模糊");
        ActivityMain main = openMeTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tableView_identification).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tableView_wallet).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tableView_taskReward).getVisibility());
        // With identification failed, this row shows a toast instead of opening a screen. The
        // toast is checked without polling, so it appears during the click.
        main.findViewById(R.id.tableView_bd_invite_code).performClick();
        assertEquals("请先完成身份认证", String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        // Same rider, now frozen; a fresh ActivityMain is opened so the new status is loaded.
        backend.state.setRiderStatus(userId, "FROZEN", "");
        ActivityMain frozen = openMeTab();
        assertEquals(View.GONE, frozen.findViewById(R.id.tableView_identification).getVisibility());
        // Opening the tab as a frozen rider shows a dialog, taken here as the latest one shown.
        Dialog frozenDialog = ShadowAlertDialog.getLatestDialog();
        assertTrue(frozenDialog.isShowing());
        frozenDialog.findViewById(R.id.btn_dialog_left).performClick();
        assertFalse(frozenDialog.isShowing());
        // Closing the dialog with its left button keeps the saved token, so the rider stays logged
        // in.
        assertFalse(CavalierApplication.getToken().isEmpty());
    }
}
