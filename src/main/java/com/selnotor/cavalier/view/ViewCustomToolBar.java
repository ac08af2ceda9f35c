/*
 * Header bar that inflates its own layout into itself and offers a back button, a title and a
 * back-icon visibility switch. Every constructor leads into the three-argument one, so the child
 * views are looked up once, right after inflation. The public setters rely on that lookup having
 * happened.
 */
package com.selnotor.cavalier.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnotor.cavalier.R;

public class ViewCustomToolBar extends RelativeLayout {

    private ImageView backIcon;
    private TextView titleText;
    private TextView rightText;
    private ImageView rightIcon;
    private View splitView;

    public ViewCustomToolBar(Context context) {
        this(context, null);
    }

    public ViewCustomToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewCustomToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_custom_tool_bar_layout, this, true);
        initViews();
    }

    public void setBackClick(OnClickListener onClickListener) {
        // A null listener is ignored, so any listener set earlier stays attached.
        if(onClickListener != null) {
            backIcon.setOnClickListener(onClickListener);
        }
    }

    public void setTitle(int title) {
        titleText.setText(title);
        // The title is made visible on every set, whatever visibility the layout gave it.
        titleText.setVisibility(VISIBLE);
    }

    public void setTitle(String title) {
        titleText.setText(title);
        titleText.setVisibility(VISIBLE);
    }

    private void initViews() {
        backIcon = (ImageView) findViewById(R.id.toolbar_back);
        titleText = (TextView) findViewById(R.id.toolbar_title);
        rightText = (TextView) findViewById(R.id.toolbar_right_text);
        rightIcon = (ImageView) findViewById(R.id.toolbar_right_icon);
        splitView = findViewById(R.id.view_split);
    }

    public void setBackIconVisible(boolean visible) {
        // INVISIBLE rather than GONE, so the icon keeps its space in the layout.
        backIcon.setVisibility(visible ? VISIBLE : INVISIBLE);
    }
}
