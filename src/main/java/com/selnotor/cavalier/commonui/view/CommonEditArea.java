/*
 * Pairs an inflated EditText with a counter label, limits input with a length filter and shows the
 * count as current/max. A text watcher keeps the latest text in onTextChanged and writes its
 * length to the label in afterTextChanged, so the counter follows every edit.
 */
package com.selnotor.cavalier.commonui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnotor.cavalier.R;

/**
 * 说明	携带字数统计功能的通用输入框
 */
public class CommonEditArea extends RelativeLayout {

    private EditText editText;
    private TextView maxLengthText;
    /**
     * The cap stays at 400 characters unless setMaxLength is called.
     */
    private int defaultMaxLength = 400;
    private int maxLength = defaultMaxLength;

    public CommonEditArea(Context context, AttributeSet attr) {
        super(context, attr);
        LayoutInflater.from(context).inflate(R.layout.edit_area_layout, this);
        editText = (EditText) findViewById(R.id.edit);
        maxLengthText = (TextView) findViewById(R.id.text_max_length);
        setupListeners();
    }

    private void setupListeners() {
        editText.addTextChangedListener(new TextWatcher() {

            private CharSequence currentText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                currentText = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // onTextChanged always runs before afterTextChanged for the same edit, so
                // currentText is set by the time it is read here.
                int currentNum = currentText.length();
                maxLengthText.setText(formatLengthText(currentNum));
            }
        });

        // This filter is built from maxLength as it stands during construction, which is 400 at
        // that point.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        maxLengthText.setText(formatLengthText(0));
    }

    public void setHint(String hint) {

        if (TextUtils.isEmpty(hint) || editText == null)
            return;
        editText.setHint(hint);
    }

    /**
     * For example, 12 characters with a maximum of 400 give "12/400".
     */
    private String formatLengthText(int currentLen) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(currentLen)
                .append("/")
                .append(maxLength);
        return stringBuilder.toString();
    }

    /**
     * The filter array is replaced as a whole, and the counter label shows the new maximum only
     * after the next text change.
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        if (editText != null)
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
    }

    public int getMaxLength() {
        return maxLength;
    }
}
