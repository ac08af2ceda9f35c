// Stand-in for the NumberPickerView widget library, which no registry serves: a scrolling picker
// of display strings built on android.widget.NumberPicker.
package cn.carbswang.android.numberpickerview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * This stub extends the platform NumberPicker and leaves drawing and scrolling to it, unlike the
 * library's NumberPickerView, which is a plain View that draws and scrolls itself.
 */
public class NumberPickerView extends NumberPicker {

    public interface OnValueChangeListenerInScrolling {
        void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal);
    }

    private OnValueChangeListenerInScrolling scrollingListener;

    public NumberPickerView(Context context) {
        super(context);
        init();
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        super.setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (scrollingListener != null) {
                    scrollingListener.onValueChangeInScrolling(NumberPickerView.this, oldVal, newVal);
                }
            }
        });
    }

    public void setOnValueChangeListenerInScrolling(OnValueChangeListenerInScrolling listener) {
        this.scrollingListener = listener;
    }

    /**
     * Replaces the choices; with resetToFirst the selection moves to the first one, otherwise it
     * stays where it was if still in range. An empty or null array leaves no choice.
     */
    public void setDisplayedValues(String[] values, boolean resetToFirst) {
        int old = getValue() - getMinValue();
        // NumberPicker checks the array against the range, so clear it before changing the range.
        super.setDisplayedValues(null);
        setMinValue(0);
        if (values == null || values.length == 0) {
            setMaxValue(0);
            return;
        }
        setMaxValue(values.length - 1);
        super.setDisplayedValues(values);
        setValue(resetToFirst || old >= values.length || old < 0 ? 0 : old);
    }

    /** The display string of the current choice, or null when there is none. */
    public String getContentByCurrValue() {
        String[] values = getDisplayedValues();
        int index = getValue() - getMinValue();
        if (values == null || index < 0 || index >= values.length) {
            return null;
        }
        return values[index];
    }
}
