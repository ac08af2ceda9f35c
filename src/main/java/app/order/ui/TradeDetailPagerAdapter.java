/*
 * Supplies fragment pages and tab titles for a pager. The page count comes from the
 * trade_detail_tab string array, not from the fragments array, so the two must be the same length.
 * Any title without a matching fragment makes getItem throw when that page is built.
 */
package app.order.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.CavalierApplication;

public class TradeDetailPagerAdapter extends FragmentPagerAdapter {
    private Fragment[] fragments;
    private String[] titles;

    public TradeDetailPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
        // Titles are read once, at construction, from the application singleton's resources.
        titles = CavalierApplication.getInstance().getResources().getStringArray(R.array.trade_detail_tab);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
