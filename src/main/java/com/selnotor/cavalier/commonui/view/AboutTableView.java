/*
 * Inflates a row of three text labels into itself and fills them from XML attributes or from the
 * setters. The constructor has to inflate and look up the three TextViews before it reads the
 * styled attributes, because each setter returns early when its view is null. Every setter ignores
 * empty input and only ever makes a label visible, never hides it, so a label that is never set
 * keeps the visibility the layout gives it.
 */
package com.selnotor.cavalier.commonui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnotor.cavalier.R;

public class AboutTableView extends RelativeLayout {

    private TextView newVersionView;    // 最新版本
    private TextView newVersionNumView; // 最新版本号
    private TextView updateNowView;     // 立即升级

    public AboutTableView(Context context, AttributeSet attr) {
        super(context, attr);
        // Inflating with this view as the root attaches the children to it, which is what lets the
        // findViewById calls in initViews find the three labels.
        LayoutInflater.from(context).inflate(R.layout.about_table_view, this);
        initViews();
        TypedArray typedArray = context.obtainStyledAttributes(attr, R.styleable.AboutTableView);
        String leftText = typedArray.getString(R.styleable.AboutTableView_leftAboutTitle);
        String rightText = typedArray.getString(R.styleable.AboutTableView_rightAboutTitle);
        String leftToRightText = typedArray.getString(R.styleable.AboutTableView_leftAboutToRightTitle);
        setLeftTitle(leftText);
        setRightTitle(rightText);
        setLeftToRightTitle(leftToRightText);
        // The TypedArray is recycled only after all three strings are read, and it must not be
        // read after this call.
        typedArray.recycle();
    }

    public void setLeftToRightTitle(String newVersionNumText) {
        if (TextUtils.isEmpty(newVersionNumText) || newVersionNumView == null) {
            return;
        }
        newVersionNumView.setText(newVersionNumText);
        newVersionNumView.setVisibility(View.VISIBLE);
    }

    public void setRightTitle(String updateNowViewText) {
        if (TextUtils.isEmpty(updateNowViewText) || updateNowView == null) {
            return;
        }
        updateNowView.setText(updateNowViewText);
        updateNowView.setVisibility(View.VISIBLE);
    }

    /**
     * An attribute that is missing or empty arrives here as null or "", and this setter then
     * leaves the label as the layout defines it.
     */
    public void setLeftTitle(String newVersionViewText) {
        if (TextUtils.isEmpty(newVersionViewText) || newVersionView == null) {
            return;
        }
        newVersionView.setText(newVersionViewText);
        newVersionView.setVisibility(View.VISIBLE);
    }

    public void setRightTitleColor(int updateNowViewTextColor) {
        // A color of -1 returns with no change; any other int is applied as the text color and
        // also makes the right label visible.
        if ((updateNowViewTextColor == -1) || updateNowView == null) {
            return;
        }
        updateNowView.setTextColor(updateNowViewTextColor);
        updateNowView.setVisibility(View.VISIBLE);
    }

    private void initViews() {
        newVersionView = (TextView) findViewById(R.id.tv_new_version);
        newVersionNumView = (TextView) findViewById(R.id.tv_new_version_num);
        updateNowView = (TextView) findViewById(R.id.tv_update_now);
    }

    /**
     * The listener is attached to the right label, and a null listener returns early, so any
     * listener attached before stays in place.
     */
    public void setOnRightTitleClick(View.OnClickListener onClickListener) {
        if (onClickListener == null || newVersionView == null) {
            return;
        }
        updateNowView.setOnClickListener(onClickListener);
    }

}
