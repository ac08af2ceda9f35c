/*
 * Binds FragmentMyMission's tab layout and view pager from the inflated layout and connects a page
 * listener to onPageChanged. The page listener forwards the position from onPageScrolled, which
 * the pager calls repeatedly during a drag, to onPageChanged, and its other two callbacks do
 * nothing. unbind clears the fields and removes the listener, and a second call throws
 * IllegalStateException.
 */
package com.selnotor.cavalier.module.mission.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotor.cavalier.R;

public class FragmentMyMission_ViewBinding implements Unbinder {
    private FragmentMyMission target;

    private View viewPagerView;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public FragmentMyMission_ViewBinding(final FragmentMyMission target, View source) {
        this.target = target;

        View view;
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
        // One lookup serves both the field and the page-change method, and the cast then checks
        // that the view is a ViewPager.
        view = Utils.findRequiredView(source, R.id.viewPager, "field 'mViewPager' and method 'onPageChanged'");
        target.mViewPager = Utils.castView(view, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        viewPagerView = view;
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                target.onPageChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
            }
        };
        ((ViewPager) view).addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void unbind() {
        FragmentMyMission target = this.target;
        // target is null after the first unbind, so calling it twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTab = null;
        target.mViewPager = null;

        ((ViewPager) viewPagerView).removeOnPageChangeListener(pageChangeListener);
        // The listener was removed from the pager just before this, so dropping the references
        // leaves no link back to the fragment.
        pageChangeListener = null;
        viewPagerView = null;
    }
}
