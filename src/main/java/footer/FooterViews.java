/*
 * Static helper with no state; the private constructor blocks instances.
 */
package footer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnotor.cavalier.R;

/**
 * Builds the footer views of the pull-to-refresh lists.
 */
public final class FooterViews {
    private FooterViews() {
    }

    /** Inflates the "load more" footer (layout_tbb_footer) for parent without attaching it. */
    public static View createLoadMoreFooter(LayoutInflater inflater, ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout params, so the caller must add the
        // returned view itself.
        return inflater.inflate(R.layout.layout_tbb_footer, parent, false);
    }
}
