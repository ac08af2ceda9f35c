/*
 * Inflates a fixed layout into this RelativeLayout and fills its two title text views from XML
 * attributes read at construction. Both setters ignore null or empty text, so the layout's own
 * text stays in that case. They can also be called later to change the titles.
 */
package com.selnotor.cavalier.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnotor.cavalier.R;

/**
 * 功能：身份验证页表格组件
 */

public class SimpleIdentifyTable extends RelativeLayout {

    private TextView leftTitleView;
    private TextView leftToRightTitleView;

    public SimpleIdentifyTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.simple_identify_table_layout, this);
        initViews();

        // Attributes are read by index: 0 feeds the left title and 1 the left-to-right title, so
        // their meaning follows the attribute order in the styleable; recycle returns the array
        // once both are read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SimpleIdentifyTable);
        String leftTitle = ta.getString(0);
        setLeftTitle(leftTitle);
        String leftToRightTitle = ta.getString(1);
        setLeftToRightTitle(leftToRightTitle);
        ta.recycle();
    }

    public void setLeftToRightTitle(String rightTitle) {
        // The views are looked up in initViews before the attributes are read, so they are set
        // here unless the layout lacks the id.
        if (leftToRightTitleView != null && !TextUtils.isEmpty(rightTitle)) {
            leftToRightTitleView.setText(rightTitle);
        }
    }

    public void setLeftTitle(String leftTitle) {
        if (leftTitleView != null && !TextUtils.isEmpty(leftTitle)) {
            leftTitleView.setText(leftTitle);
        }
    }

    private void initViews() {
        leftTitleView = (TextView) this.findViewById(R.id.tv_left_title);
        leftToRightTitleView = (TextView) this.findViewById(R.id.tv_left_to_right_title);
    }
}
