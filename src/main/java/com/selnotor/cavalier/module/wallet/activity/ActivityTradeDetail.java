/*
 * Shows a screen with a tab strip above a two-page pager, filled by
 * FragmentIncomeDetail.newInstance and FragmentWithdrawDetail.newInstance, and reachable through
 * the router path declared on the class. It overrides the base activity's hooks: inject passes the
 * instance to the injector, getLayoutId names the layout, and initView binds the views and then
 * builds the pager. The generated binding class fills mTab and mViewPager and forwards pager
 * callbacks to onPageChanged, which keeps currentPage up to date. createPresenter hands back the
 * presenter that the injector stored.
 */
package com.selnotor.cavalier.module.wallet.activity;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.selnotor.cavalier.R;
import com.selnotor.cavalier.base.activity.TbbBaseBindPresentActivity;
import com.selnotor.cavalier.module.wallet.fragment.FragmentIncomeDetail;
import com.selnotor.cavalier.module.wallet.fragment.FragmentWithdrawDetail;

import app.order.ui.TradeDetailPagerAdapter;
import app.component.ActivityInjector;
import app.base.BasePresenter;
import app.wallet.WalletPresenter;
import views.TradeDetailView;

@Route(path = "/rider/tradeDetail")
public class ActivityTradeDetail extends TbbBaseBindPresentActivity<WalletPresenter> implements TradeDetailView {
    WalletPresenter presenter;

    @BindView(R.id.tab)
    TabLayout mTab;

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Index 0 holds the income page and index 1 the withdraw page, and this array goes unchanged
     * to the pager adapter, so the order here is the order the adapter receives.
     */
    Fragment[] fragments = new Fragment[2];

    /**
     * The value -1 means no page callback has arrived yet, and onPageChanged overwrites it with a
     * pager position.
     */
    int currentPage = -1;

    public static void start(Context context) {
        ARouter.getInstance().build("/rider/tradeDetail").navigation(context);
    }

    @Override
    protected void inject(ActivityInjector injector) {
        injector.injectTradeDetail(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_detail;
    }

    @Override
    protected void initView(View rootView) {
        setTitle(R.string.trade_detail);
        // Binding must come before initViewPager, because mTab and mViewPager stay null until the
        // generated binding assigns them.
        ButterKnife.bind(this, rootView);
        initViewPager();
    }

    private void initViewPager() {
        // 顶部tab设置
        mTab.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // Two tabs for the two fragments; setupWithViewPager later replaces them with the adapter's.
        mTab.addTab(mTab.newTab());
        mTab.addTab(mTab.newTab());

        // viewPager设置
        fragments[0] = FragmentIncomeDetail.newInstance();
        fragments[1] = FragmentWithdrawDetail.newInstance();
        TradeDetailPagerAdapter orderPagerAdapter = new TradeDetailPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(orderPagerAdapter);
        // This runs after setAdapter so the tab strip is built from an adapter that is already
        // attached to the pager.
        mTab.setupWithViewPager(mViewPager);
        // With only two pages, a limit of 2 keeps the off-screen fragment alive while the user
        // swipes instead of tearing it down.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0);
    }

    // Returns the injected presenter
    public WalletPresenter getPresenter() {
        return presenter;
    }

    /**
     * Returns the field set by the injector rather than building a new instance.
     */
    @Override
    public WalletPresenter createPresenter() {
        return getPresenter();
    }

    /**
     * Records the page the pager reports in currentPage.
     */
    @OnPageChange(R.id.viewPager)
    public void onPageChanged(int position) {
        this.currentPage = position;
    }
}
