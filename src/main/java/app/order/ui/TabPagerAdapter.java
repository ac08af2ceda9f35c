/*
 * Feeds a tabbed pager with fragments given by the caller and titles each page from a string array
 * in the application's resources.
 */
package app.order.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.CavalierApplication;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private String titles[];
    private Fragment fragments[];

    public TabPagerAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
        titles = CavalierApplication.getInstance().getResources().
                getStringArray(R.array.title_tab);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        // The page count comes from the title array, so the fragments array needs at least that
        // many entries, matched by index.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
