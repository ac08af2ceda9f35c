/*
 * Shows a bottom dialog with a wheel of car type names and reports the name the user confirms. The
 * constructor inflates the layout and builds the dialog once. setCarTypes fills the wheel.
 * showPicker wires the buttons and opens the dialog. Confirm passes the wheel's current text to
 * the registered listener, then dismisses.
 */
package com.selnotor.cavalier.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.commonui.view.BottomDialog;
import com.selnotor.cavalier.net.Response.CarTypeList;

import java.util.ArrayList;
import java.util.List;

public class CarTypePicker {

    private Context context;
    private BottomDialog dialog;
    private final NumberPickerView picker;
    private final TextView cancelButton;
    private final TextView confirmButton;

    /**
     * Optional. When it is null, confirming still closes the dialog but the chosen name goes
     * nowhere.
     */
    private CarTypeSelectListener listener;

    public CarTypePicker(Context context) {
        this.context = context;
        this.dialog = new BottomDialog(this.context);
        // Inflated with a null parent and then attached by setContentView. The three lookups below
        // expect these ids in this layout.
        View content = LayoutInflater.from(this.context).inflate(R.layout.button_item_selector_layout, null);
        cancelButton = (TextView) content.findViewById(R.id.iv_back);
        confirmButton = (TextView) content.findViewById(R.id.tv_confirm);
        picker = (NumberPickerView) content.findViewById(R.id.picker);
        dialog.setContentView(content);
    }

    public void showPicker() {
        // The listeners are reassigned on every call, so showing the picker again replaces the old
        // click handlers rather than adding more.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialog != null) {
                    // Reads the displayed string at the wheel's current position, so the listener
                    // receives a car type name rather than an index.
                    String selectedValue = picker.getContentByCurrValue();
                    notifySelected(selectedValue);
                    dialog.dismiss();
                }
            }
        });
        picker.setWrapSelectorWheel(false);
        picker.setOnValueChangeListenerInScrolling(new NumberPickerView.OnValueChangeListenerInScrolling() {
            @Override
            public void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal) {

            }
        });
        dialog.show();
    }

    public void setCarTypes(List<CarTypeList> carTypes) {
        try {
            List<String> list = new ArrayList<>();
            // Sized to the list up front so toArray fills this array in place; for three car types
            // it holds their three names in list order.
            String[] displayValues = new String[carTypes.size()];
            for(CarTypeList carType : carTypes) {
                list.add(carType.name);
            }
            list.toArray(displayValues);
            picker.setDisplayedValues(displayValues, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void notifySelected(String value) {
        if(listener != null) {
            listener.onSelected(value);
        }
    }

    public void setOnCarTypeSelectListener(CarTypeSelectListener listener) {
        this.listener = listener;
    }

    public interface CarTypeSelectListener {
        void onSelected(String value);
    }
}
