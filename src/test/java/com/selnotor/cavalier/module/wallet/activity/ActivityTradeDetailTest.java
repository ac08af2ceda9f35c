/*
 * Checks that trade detail pages income and withdraw records from the server twenty at a time. The
 * records sit in two ViewPager tabs, each a fragment with a swipe-to-load RecyclerView. The test
 * seeds 21 deposit withdraws of 100 cents on top of the rider's existing records, so each tab
 * fills one page and needs a second. loadMore asks for the next page through the swipe layout, and
 * rowText reads any row by binding it directly.
 */
package com.selnotor.cavalier.module.wallet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selnotor.cavalier.Backend;
import com.selnotor.cavalier.BackendTest;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.module.mission.Rider;
import com.selnotor.cavalier.module.wallet.fragment.FragmentIncomeDetail;
import com.selnotor.cavalier.module.wallet.fragment.FragmentWithdrawDetail;
import com.selnotor.common.swipe_pull_load.swipetoloadlayout.SwipeToLoadLayout;

import app.util.PasswordCipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Trade detail pages the income and withdraw records from the server, 20 at a time. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTradeDetailTest extends BackendTest {

    private static RecyclerView list(View page) {
        return (RecyclerView) page.findViewById(R.id.swipe_recycler);
    }

    private static void loadMore(View page) {
        ((SwipeToLoadLayout) page.findViewById(R.id.swipe_toload_layout)).setLoadingMore(true);
    }

    /** The text the list shows in that row. */
    @SuppressWarnings("unchecked")
    private static String rowText(View page, int row, int id) {
        RecyclerView list = list(page);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Binding a fresh holder reads rows that are not laid out on screen, such as rows 21 and
        // 22, which a view lookup on the list could not reach.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(row));
        adapter.bindViewHolder(holder, row);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void incomeAndWithdrawRecordsPageFromServer() throws Exception {
        String userId = Rider.logIn(backend, true);
        // 21 is one more than a page, so the last withdraw falls onto page two.
        for (int i = 0; i < 21; i++) {
            backend.state.withdraw(userId, 100, PasswordCipher.encrypt("123456"), "DEPOSIT");
        }
        ActivityTradeDetail detail = Robolectric.buildActivity(ActivityTradeDetail.class).setup().get();
        final View incomes = detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentIncomeDetail).findFirst().get().getView();
        Backend.waitUntil(() -> list(incomes).getAdapter().getItemCount() == 20);
        // Row 0 is one of the seeded deposit withdraws: 100 cents shown as -1.00, with the account
        // name and card tail as its type.
        assertEquals("-1.00", rowText(incomes, 0, R.id.tv_price));
        assertEquals("支付宝 0000", rowText(incomes, 0, R.id.tv_trade_type));
        loadMore(incomes);
        // Page 2: the last deposit withdraw and the seeded recharge, delivery income and
        // balance withdraw; the income tab leaves the balance withdraw out.
        Backend.waitUntil(() -> list(incomes).getAdapter().getItemCount() == 23);
        // Rows 21 and 22 are the seeded recharge and delivery income, shown as positive amounts.
        assertEquals("+100.00", rowText(incomes, 21, R.id.tv_price));
        assertEquals("+13.50", rowText(incomes, 22, R.id.tv_price));

        // The network comes back while the withdraw tab has loaded nothing yet: its list says so.
        detail.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络已连接", ShadowToast.getTextOfLatestToast());
        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(1);
        final View withdraws = detail.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentWithdrawDetail).findFirst().get().getView();
        Backend.waitUntil(() -> list(withdraws).getAdapter().getItemCount() == 20);
        assertEquals("押金提现", rowText(withdraws, 0, R.id.tv_title));
        assertEquals("¥1.00", rowText(withdraws, 0, R.id.tv_price));
        loadMore(withdraws);
        // Page two holds the last deposit withdraw and the seeded balance withdraw, so 20 + 2 =
        // 22.
        Backend.waitUntil(() -> list(withdraws).getAdapter().getItemCount() == 22);
        assertEquals("余额提现", rowText(withdraws, 21, R.id.tv_title));
        // A short second page leaves nothing more to load, so load-more is switched off.
        assertFalse(((SwipeToLoadLayout) withdraws.findViewById(R.id.swipe_toload_layout)).isLoadMoreEnabled());
    }
}
