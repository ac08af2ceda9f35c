package com.selnotor.cavalier.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * 订单详情page底部按钮
 */

@SuppressLint("DefaultLocale")
public class OrderInfoBottomBar extends FrameLayout {

    /**
     * Holds the timer started by startCountdown so it can be stopped when the view leaves the
     * window.
     */
    private CompositeDisposable compositeDisposable;
    private TextView textIncome;
    private TextView textDeliveryFee;
    private TextView textTipFee;
    private TextView textOverFee;
    private View divider;
    private View btnBackground;
    private TextView btnText;

    /**
     * This constructor inflates no layout, so every text and button field stays null and any
     * setter will throw here; only the XML constructor is usable.
     */
    public OrderInfoBottomBar(Context context) {
        super(context);
        compositeDisposable = new CompositeDisposable();
    }

    public OrderInfoBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.order_info_bottom_bar, this);
        textIncome = (TextView) findViewById(R.id.text_income);
        textDeliveryFee = (TextView) findViewById(R.id.text_delivery_fee);
        textTipFee = (TextView) findViewById(R.id.text_tip_fee);
        textOverFee = (TextView) findViewById(R.id.text_over_fee);
        divider = findViewById(R.id.divider);
        btnBackground = findViewById(R.id.btn_background);
        btnText = (TextView) findViewById(R.id.btn_text);
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Disposing here stops a pending countdown from touching the button after the view is
     * detached.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    public void setIncome(String income) {
        setIncomeWithColor(income, Color.parseColor("#fb4e23"));
    }

    /**
     * The prefix "共收入" is three characters, so index 3 is the currency sign and index 4 onward is
     * the amount. Example: income "12.5" gives "共收入￥12.5"; the sign gets the current text size
     * minus one pixel, the amount 22dp, and both get color.
     */
    public void setIncomeWithColor(String income, int color) {
        String incomeStr = String.format("共收入￥%s", income);
        SpannableString incomeSpan = new SpannableString(incomeStr);
        // An empty income still works, because span 4 to length is then an empty range at the end.
        incomeSpan.setSpan(new AbsoluteSizeSpan((int) textIncome.getTextSize() - 1, false), 3, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        incomeSpan.setSpan(new AbsoluteSizeSpan(22, true), 4, incomeStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        incomeSpan.setSpan(new ForegroundColorSpan(color), 3, incomeStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textIncome.setText(incomeSpan);
    }

    public void setDeliveryFee(String deliveryFee) {
        String delieryFee = String.format("配送费 ￥%s", deliveryFee);
        textDeliveryFee.setText(delieryFee);
    }

    /**
     * A value that is not a number counts as zero and hides the tip line. Hiding uses INVISIBLE so
     * the line keeps its space, and a non-zero tip makes it visible again.
     */
    public void setTipFee(String tipFee) {
        double tipValue;
        try {
            tipValue = Double.parseDouble(tipFee);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            tipValue = 0.0;
        }
        if (tipValue == 0.0) {
            textTipFee.setVisibility(View.INVISIBLE);
        } else {
            // The raw string is shown rather than the parsed number, so "5.00" stays "5.00".
            String tipFeeStr = getContext().getString(R.string.tip_fee, tipFee);
            textTipFee.setText(tipFeeStr);
            textTipFee.setVisibility(View.VISIBLE);
        }
    }

    public void setOverFeeVisible(boolean isVisible) {
        if (isVisible) {
            textOverFee.setVisibility(VISIBLE);
        } else {
            textOverFee.setVisibility(INVISIBLE);
        }
    }

    /**
     * Except for UNGRAB (always white), text color is set only while the button is enabled, so a
     * running countdown keeps its grey color until setDisableButton(false) restores it. FINISHED and CANCEL make the button
     * unclickable and white; nothing here sets these back for a later status.
     */
    public void setOrderStatus(OrderInfo.OrderStatus orderStatus) {
        switch (orderStatus) {
            case UNGRAB:
                btnText.setText(R.string.grab_order);
                btnText.setTextColor(Color.WHITE);
                btnBackground.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.selector_fb4e23_f44418));
                break;
            case PICKING:
                btnText.setText(R.string.confirm_picked);
                if (btnText.isEnabled()) btnText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnBackground.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.selector_ffd800_ffcc00));
                break;
            case DELIVERING:
                btnText.setText(R.string.confirm_finished);
                if (btnText.isEnabled()) btnText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnBackground.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.selector_ffd800_ffcc00));
                break;
            case FINISHED:
                divider.setVisibility(View.VISIBLE);
                btnText.setText(R.string.order_finished);
                if (btnText.isEnabled()) btnText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnBackground.setClickable(false);
                btnBackground.setBackgroundColor(Color.WHITE);
                Drawable drawable = ContextCompat.getDrawable(getContext(),R.drawable.icon_finished_solid);
                // setCompoundDrawables draws nothing without bounds, so the intrinsic size is
                // applied first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                btnText.setCompoundDrawables(drawable, null, null, null);
                btnText.setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, getResources().getDisplayMetrics()));
                break;
            case CANCEL:
                divider.setVisibility(View.VISIBLE);
                btnText.setText(R.string.order_finished_cancel);
                if (btnText.isEnabled()) btnText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color));
                btnBackground.setClickable(false);
                btnBackground.setBackgroundColor(Color.WHITE);
                break;
        }
    }

    /**
     * Clicks go to the button area, not to this layout.
     */
    public void setOnClickListener(DebouncedClickListener listener) {
        btnBackground.setOnClickListener(listener);
    }

    private void setDisableButton(boolean isDisabled) {
        btnText.setTextColor(ContextCompat.getColor(getContext(),
                isDisabled ? R.color.color_b3b4b8 : R.color.text_color));
        btnText.setEnabled(!isDisabled);
        btnBackground.setEnabled(!isDisabled);
    }

    /**
     * Disables the button right away and turns it back on after countdownMs on the scheduler
     * AndroidSchedulers.mainThread(). Each call adds another timer, and all of them end when the view is detached.
     */
    public void startCountdown(int countdownMs) {
        setDisableButton(true);
        compositeDisposable.add(Flowable.timer(countdownMs, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        setDisableButton(false);
                    }
                }));
    }
}
