/*
 * Swaps what a FrameLayout container displays: the original content view, an error layout with a
 * retry button, an empty-state layout, or any given view. Each show call that changes the display
 * clears the container first, so only one state is visible at a time. Retry goes to the ViewHost's
 * onRefresh when the helper was built with a host, otherwise to ActivityBase.onRefresh if the
 * activity is one. ActivityBase creates one helper per screen from its content container and
 * content view.
 */
package com.selnotor.cavalier.commonui.base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnotor.cavalier.commonui.base.activity.ActivityBase;
import com.selnotor.common.network.exception.ExceptionHandle;

import com.selnotor.cavalier.R;

import app.base.fragment.ViewHost;

/**
 * 状态Layout帮助类
 */

public class StateViewHelper {

    private final Activity activity;
    private FrameLayout container;
    private LayoutInflater inflater;
    /**
     * Null when built with the Activity constructor; retry() checks it to choose the refresh
     * target.
     */
    private ViewHost host;
    private View contentView;

    public StateViewHelper(FrameLayout container, ViewHost host, View contentView) {
        this.host = host;
        // host.getActivity() must return a non-null activity here, because its layout inflater is
        // read right away.
        this.activity = host.getActivity();
        this.container = container;
        inflater = activity.getLayoutInflater();
        this.contentView = contentView;
    }

    public StateViewHelper(FrameLayout container, Activity activity, View contentView) {
        this.activity = activity;
        this.container = container;
        inflater = activity.getLayoutInflater();
        this.contentView = contentView;
    }

    public void showError(ExceptionHandle.ResponseThrowable throwable) {
        // A null throwable leaves whatever is currently shown in place, without clearing the
        // container.
        if (throwable != null) {
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            container.addView(createErrorView(throwable));
        }
    }

    private void retry() {
        if (host != null) {
            host.onRefresh();
        } else if (activity instanceof ActivityBase) {
            ((ActivityBase) activity).onRefresh();
        }
    }

    private View createErrorView(ExceptionHandle.ResponseThrowable throwable) {
        View view = null;
        if (throwable == null) {
            view = createGenericErrorView(throwable);
        } else {
            // NETWORK_ERROR uses the network layout with the raw message. Every other code uses the
            // same layout with "" + message, so a null message shows as "null".
            switch (throwable.code) {
                case ExceptionHandle.NETWORK_ERROR:
                    view = createNetworkErrorView(throwable);
                    break;
                default:
                    view = createGenericErrorView(throwable);
                    break;
            }
        }
        return view;
    }

    private View createNetworkErrorView(ExceptionHandle.ResponseThrowable throwable) {
        // Inflated without attaching, so showError can add the view after the container has been
        // cleared.
        View noNetworkLayout = inflater.inflate(R.layout.error_network, container, false);
        ((TextView) noNetworkLayout.findViewById(R.id.tv_common_network_error))
                .setText(throwable.message);
        noNetworkLayout.findViewById(R.id.btn_refresh_network_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });
        return noNetworkLayout;
    }

    private View createGenericErrorView(ExceptionHandle.ResponseThrowable throwable) {
        View errorLayout = inflater.inflate(R.layout.error_network, container, false);
        if (throwable != null) {
            ((TextView) errorLayout.findViewById(R.id.tv_common_network_error))
                    .setText("" + throwable.message);
        }
        errorLayout.findViewById(R.id.btn_refresh_network_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });
        return errorLayout;
    }

    /**
     * A null view leaves the container unchanged.
     */
    public void showView(View children) {
        if (children != null) {
            if (container.getChildCount() > 0) {
                container.removeAllViews();
            }
            container.addView(children);
        }
    }

    public void showEmpty(int imageDrawable, int tipRes) {
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        // Inflating with the container as root attaches the layout directly, which is why the
        // lookups below search the container itself.
        inflater.inflate(R.layout.empty_finished_list, container);
        ((ImageView) container.findViewById(R.id.iv_common_empty)).setImageResource(imageDrawable);
        CharSequence tip = activity.getString(tipRes);
        // getString is used only to test for empty text, and setText then takes the resource id.
        // tipRes must therefore be a valid string resource.
        if (!TextUtils.isEmpty(tip)) {
            ((TextView) container.findViewById(R.id.tv_common_empty_tip)).setText(tipRes);
        }
    }

    public void showContent() {
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        // The same contentView instance is added back each time. Clearing the container first
        // matters, since Android throws if a child that already has a parent is added again.
        container.addView(contentView);
    }

}
