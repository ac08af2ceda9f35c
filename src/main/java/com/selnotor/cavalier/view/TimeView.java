/*
 * Shows an order's status title and its grab, pickup and finish clock times, greying, hiding and
 * relabelling parts of the timeline by status. Two flags, isShowExpectFinishTime and
 * isAppointPickup, change which labels and times appear, so callers set them before updateTimes or
 * refreshTimes. updateTimes sends PICKING, DELIVERING and FINISHED to their own display;
 * refreshTimes shows the cancelled state for the given status. Times arrive as varargs with the
 * grab time at index 0; which later index means what depends on the status and flags.
 */
package com.selnotor.cavalier.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnotor.cavalier.OrderInfo;
import com.selnotor.cavalier.R;

import app.util.TimeFormat;

/**
 * 时间view
 */
public class TimeView extends FrameLayout {

    /**
     * Status title colors; COLOR_DISABLED greys out the times of steps already passed.
     */
    private static final int COLOR_APPOINTMENT = Color.parseColor("#486cdc");
    public static final int COLOR_PICKING = Color.parseColor("#55c12a");
    private static final int COLOR_DELIVERING = Color.parseColor("#ffa200");
    private static final int COLOR_FINISHED = Color.parseColor("#41444e");
    private static final int COLOR_DISABLED = Color.parseColor("#cccccc");

    private TextView orderStatusText;
    private TextView grabTimeText;
    private TextView grabDateText;
    private TextView pickupTimeLabel;
    private TextView pickTimeText;
    private TextView pickDateText;
    private TextView finishTimeText;
    private TextView finishDateText;
    private TextView finishTimeLabel;

    private ImageView grabTimeIcon;
    private ImageView pickTimeIcon;
    private ImageView finishTimeIcon;

    /**
     * Starts true, so the finish row shows an expected time until setShowExpectFinishTime(false)
     * is called.
     */
    private boolean isShowExpectFinishTime = true;
    private boolean isAppointPickup;    //是否预约取货

    public TimeView(Context context) {
        this(context, null);
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.time_view, this);
        orderStatusText = (TextView) findViewById(R.id.text_order_status);
        grabTimeText = (TextView) findViewById(R.id.text_grab_time);
        grabDateText = (TextView) findViewById(R.id.text_grab_date);
        pickupTimeLabel = (TextView) findViewById(R.id.text_label_pickup_time);
        pickTimeText = (TextView) findViewById(R.id.text_pick_time);
        pickDateText = (TextView) findViewById(R.id.text_pick_date);
        finishTimeText = (TextView) findViewById(R.id.text_finish_time);
        finishDateText = (TextView) findViewById(R.id.text_finish_date);
        finishTimeLabel = (TextView) findViewById(R.id.text_label_finish_time);

        grabTimeIcon = (ImageView) findViewById(R.id.image_grab_time);
        pickTimeIcon = (ImageView) findViewById(R.id.image_pick_time);
        finishTimeIcon = (ImageView) findViewById(R.id.image_finish_time);
    }

    public void setShowExpectFinishTime(boolean isShowExpectFinishTime) {
        this.isShowExpectFinishTime = isShowExpectFinishTime;
        // Only false changes the label here; passing true later leaves whatever label is already
        // set.
        if (!isShowExpectFinishTime) {
            finishTimeLabel.setText(R.string.time_real_finish_label);
        }
    }

    public void setShowAppointPickupTime(boolean isAppointPickup) {
        this.isAppointPickup = isAppointPickup;
    }

    public void setOrderStatusText(String title, int color) {
        orderStatusText.setText(title);
        orderStatusText.setTextColor(color);
    }

    /**
     * Any other status leaves the view unchanged.
     */
    public void updateTimes(OrderInfo.OrderStatus status, long... times) {
        if (status == OrderInfo.OrderStatus.PICKING) {
            showPickingTimes(times);
        } else if (status == OrderInfo.OrderStatus.DELIVERING) {
            showDeliveringTimes(times);
        } else if (status == OrderInfo.OrderStatus.FINISHED) {
            showFinishedTimes(times);
        }
    }

    /**
     * The status picks which times and icons the cancelled view shows.
     */
    public void refreshTimes(OrderInfo.OrderStatus status, long... times) {
        showCanceledTimes(status, times);
    }

    private void showPickingTimes(long... times) {
        if (times == null) return;
        grabTimeIcon.setVisibility(View.GONE);
        if (isShowExpectFinishTime) {
            finishTimeIcon.setVisibility(View.GONE);
        } else {
            finishTimeLabel.setText(R.string.time_finish_label);
        }

        // In appointment mode the pickup row shows the appointment label and a date, and the grab
        // row is greyed.
        if (isAppointPickup) {
            pickupTimeLabel.setText(R.string.time_appointment_pickup_label);
            grabTimeIcon.setVisibility(View.GONE);
            pickTimeIcon.setVisibility(View.GONE);
            pickDateText.setVisibility(View.VISIBLE);
            grabTimeText.setTextColor(COLOR_DISABLED);
            grabDateText.setTextColor(COLOR_DISABLED);
            setOrderStatusText("预约配送", COLOR_APPOINTMENT);
        } else {
            setOrderStatusText("取货中", COLOR_PICKING);
        }

        // Either flag makes the code read times[1], so two entries are required then; an example:
        // expected finish shown and times {t0} returns after the labels are set, keeping the old
        // time texts.
        if ((isShowExpectFinishTime || isAppointPickup) && times.length < 2) return;
        grabTimeText.setText(TimeFormat.formatClock(times[0]));
        if (isShowExpectFinishTime) {
            finishTimeText.setText(TimeFormat.formatClock(times[1]));
        }
        // Index 1 feeds both the expected finish and the appointment pickup when both flags are
        // set.
        if (isAppointPickup) {
            pickTimeText.setText(TimeFormat.formatClock(times[1]));
            pickDateText.setText(TimeFormat.formatDateLabel(times[1], false));
        }
    }

    private void showDeliveringTimes(long... times) {
        if (times == null) return;
        setOrderStatusText("配送中", COLOR_DELIVERING);
        grabTimeIcon.setVisibility(GONE);
        pickTimeIcon.setVisibility(GONE);
        grabTimeText.setTextColor(COLOR_DISABLED);
        pickTimeText.setTextColor(COLOR_DISABLED);
        pickupTimeLabel.setText(R.string.time_pickup_label);
        if (isShowExpectFinishTime) {
            finishTimeIcon.setVisibility(View.GONE);
        } else {
            finishTimeLabel.setText(R.string.time_finish_label);
        }
        // Showing the expected finish reads times[2], so three entries are needed; otherwise only
        // indexes 0 and 1 are read.
        if (isShowExpectFinishTime && times.length < 3) return;
        grabTimeText.setText(TimeFormat.formatClock(times[0]));
        pickTimeText.setText(TimeFormat.formatClock(times[1]));
        if (isShowExpectFinishTime) {
            finishTimeText.setText(TimeFormat.formatClock(times[2]));
        }
        // In appointment mode the grab row also gets a date label.
        if (isAppointPickup) {
            grabDateText.setText(TimeFormat.formatDateLabel(times[0], false));
        }
    }

    private void showFinishedTimes(long... times) {
        if (times == null) return;
        setOrderStatusText("已送达", COLOR_FINISHED);
        if (isShowExpectFinishTime) {
            finishTimeLabel.setText(R.string.time_real_finish_label);
        } else {
            finishTimeLabel.setText(R.string.time_finish_label);
        }
        grabTimeIcon.setVisibility(GONE);
        pickTimeIcon.setVisibility(GONE);
        finishTimeIcon.setVisibility(GONE);
        grabTimeText.setTextColor(COLOR_DISABLED);
        pickTimeText.setTextColor(COLOR_DISABLED);
        // Labels, icons and colors above are applied even with a short array; only the three clock
        // texts need all three entries.
        if (times.length < 3) return;
        grabTimeText.setText(TimeFormat.formatClock(times[0]));
        pickTimeText.setText(TimeFormat.formatClock(times[1]));
        finishTimeText.setText(TimeFormat.formatClock(times[2]));
    }

    private void showCanceledTimes(OrderInfo.OrderStatus status, long... times) {
        if (times == null) return;
        // Old time texts are blanked first, so a short array leaves empty rows rather than stale
        // times.
        clearTimeTexts();
        setOrderStatusText("已取消", COLOR_FINISHED);
        if (isShowExpectFinishTime) {
            finishTimeLabel.setText(R.string.time_real_finish_label);
        } else {
            finishTimeLabel.setText(R.string.time_finish_label);
        }
        grabTimeIcon.setVisibility(GONE);
        finishTimeIcon.setVisibility(VISIBLE);
        if (OrderInfo.OrderStatus.PICKING.equals(status)) {
            pickTimeIcon.setVisibility(VISIBLE);
        }
        grabTimeText.setTextColor(COLOR_DISABLED);
        pickTimeText.setTextColor(COLOR_DISABLED);
        // With fewer than three times only the title, label, icon and color changes above apply.
        if (times.length < 3) return;
        grabTimeText.setText(TimeFormat.formatClock(times[0]));
        if (OrderInfo.OrderStatus.DELIVERING.equals(status)) {
            pickTimeIcon.setVisibility(GONE);
            pickTimeText.setText(TimeFormat.formatClock(times[1]));
        } else if (OrderInfo.OrderStatus.FINISHED.equals(status)) {
            // A zero pickup time shows the icon and leaves the pickup text blank; any other value
            // hides the icon and shows its clock time.
            if (times[1] == 0L) {
                pickTimeIcon.setVisibility(VISIBLE);
            } else {
                pickTimeIcon.setVisibility(GONE);
                pickTimeText.setText(TimeFormat.formatClock(times[1]));
            }
        }
    }

    private void clearTimeTexts() {
        pickTimeText.setText("");
        grabTimeText.setText("");
        finishTimeText.setText("");
    }
}
