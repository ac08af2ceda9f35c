/*
 * Shows one fragment at a time in the fl_container view, hiding the previous one instead of
 * removing it so each fragment keeps its state. The fragment's class name serves as both its tag
 * and the class to instantiate, and currentTag remembers which one is shown.
 */
package app.util;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.app.CavalierApplication;

public class FragmentSwitcher {
    private FragmentManager fragmentManager;
    private String currentTag;

    public FragmentSwitcher(FragmentActivity activity) {
        fragmentManager = activity.getSupportFragmentManager();
    }

    public void switchTo(String fragmentName, Bundle args) {
        // Switching to the fragment already shown does nothing.
        if (currentTag == null || (!TextUtils.equals(currentTag, fragmentName))) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (currentTag != null) {
                fragmentManager.findFragmentByTag(currentTag).setUserVisibleHint(false);
                fragmentTransaction.hide(fragmentManager.findFragmentByTag(currentTag));
            }
            Fragment targetFragment = fragmentManager.findFragmentByTag(fragmentName);
            // args apply only when the fragment is first created; later switches to an existing
            // fragment ignore them.
            if (targetFragment == null) {
                targetFragment = Fragment.instantiate(CavalierApplication.getAppContext(),
                        fragmentName, args);
                fragmentTransaction.add(R.id.fl_container, targetFragment, fragmentName);
                targetFragment.setUserVisibleHint(true);
            } else {
                fragmentTransaction.show(targetFragment);
                targetFragment.setUserVisibleHint(true);
            }
            currentTag = fragmentName;
            fragmentTransaction.commit();
            // Running the transaction right away means the next findFragmentByTag sees the added
            // fragment; commit() throws if the activity has already saved its state.
            fragmentManager.executePendingTransactions();
        }
    }
}
