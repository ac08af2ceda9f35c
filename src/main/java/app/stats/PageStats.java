/*
 * Static pass-through to the analytics agent, so screens do not call it directly. Each activity
 * calls onResume and onPause from its own lifecycle methods; pageStart and pageEnd must receive
 * the same name for one page.
 */
package app.stats;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

/**
 * Page statistics, forwarded to the analytics agent. onResume/onPause record the session of an
 * activity; pageStart/pageEnd record a named page (a fragment or an activity) and must be paired.
 */
public final class PageStats {

    private PageStats() {
    }

    public static void onResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public static void onPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }

    public static void pageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public static void pageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }
}
