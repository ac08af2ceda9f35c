/*
 * Row with a left label, a right-hand value and an arrow, styled from XML attributes and filled
 * from code. The constructor inflates the layout, looks up the children, then pushes each
 * attribute through its setter. Each setter ignores its sentinel (-1, null or empty), so a missing
 * attribute leaves the layout's default. Row clicks go to the inner root layout. Any text change
 * switches the hint to a fixed color resource.
 */
package com.selnotor.cavalier.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnotor.cavalier.R;

/**
 * Read-only selector row; style attributes are read by index into
 * R.styleable.ViewSelectCarType.
 */
public class ViewSelectCarType extends RelativeLayout {

    private TextView leftTitleView;
    private TextView titleView;
    private ImageView arrowIcon;
    private RelativeLayout rootLayout;

    private Context context;

    public ViewSelectCarType(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_select_card_type_layout, this);
        // The views must exist before the setters below run; otherwise the setters' null guards
        // skip all their work.
        initViews();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewSelectCarType);
        setLeftTitle(typedArray.getString(1));
        setTitleHint(typedArray.getString(2));
        setTitleHintColor(typedArray.getColor(4, -1));
        // The title is set after the hint color. A non-null title fires hintColorWatcher, which
        // replaces the hint color applied on the line above.
        setTitle(typedArray.getString(3));
        setTitleColor(typedArray.getColor(0, -1));
        setTitleSize(typedArray.getDimensionPixelSize(5, -1));
        setArrowIcon(typedArray.getResourceId(6, -1));
        typedArray.recycle();
    }

    /**
     * 设置右侧的箭头图标
     */
    public void setArrowIcon(int resID) {
        // -1 is the constructor's default for a missing drawable, and in that case the layout's
        // icon stays.
        if(arrowIcon != null && resID != -1) {
            arrowIcon.setImageResource(resID);
        }
    }

    public void setArrowIconVisible(boolean visible) {
        if(arrowIcon != null) {
            arrowIcon.setVisibility(visible ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * 设置文字大小
     */
    public void setTitleSize(int size) {
        if(titleView != null && size != -1) {
            // The size comes in pixels from getDimensionPixelSize, hence COMPLEX_UNIT_PX. A caller
            // passing an sp value gets a different size.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    /**
     * 设置颜色
     */
    public void setTitleColor(int color) {
        if(titleView != null && color != -1) {
            titleView.setTextColor(color);
        }
    }

    /**
     * 设置提示文字
     */
    public void setTitleHint(String hint) {
        if(titleView != null && !TextUtils.isEmpty(hint)) {
            titleView.setHint(hint);
        }
    }

    /**
     * 设置提示文字的颜色
     */
    public void setTitleHintColor(int color) {
        if(titleView != null && color != -1) {
            titleView.setHintTextColor(color);
        }
    }

    /**
     * 设置标题
     */
    public void setTitle(String title) {
        // Unlike the hint and left title, an empty string is applied, so setTitle("") clears the
        // value.
        if(titleView != null && title != null) {
            titleView.setText(title);
        }
    }

    public void setLeftTitle(String text) {
        if(leftTitleView != null && !TextUtils.isEmpty(text)) {
            leftTitleView.setText(text);
        }
    }

    public String getText() {
        // Returns the text the value view shows now, not its hint.
        return titleView != null ? titleView.getText().toString() : null;
    }

    private void initViews() {
        leftTitleView = (TextView) findViewById(R.id.tv_left_title);
        titleView = (TextView) findViewById(R.id.tv_title);
        arrowIcon = (ImageView) findViewById(R.id.iv_arrow);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        titleView.addTextChangedListener(hintColorWatcher);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Overridden so clicks land on the inner root layout. A null listener is ignored, so this
        // cannot clear a listener.
        if(rootLayout != null && l != null) {
            rootLayout.setOnClickListener(l);
        }
    }

    public void setOnArrowClickListener(OnClickListener l) {
        if(arrowIcon != null && l != null) {
            arrowIcon.setOnClickListener(l);
        }
    }

    private TextWatcher hintColorWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after any text change, clearing included, so from then on the hint uses this
            // color instead of the attribute's.
            titleView.setHintTextColor(ContextCompat.getColor(context, R.color.color_cccccc));
        }
    };
}
