/*
 * A TextWatcher that, after every edit, removes all matches of its pattern. When anything was
 * removed it writes the cleaned text back and moves the cursor to the end.
 */
package com.selnotor.cavalier.commonui.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Keeps an input to Chinese characters, letters and digits (names): anything else typed or pasted
 * (symbols, spaces, emoji) is removed as it arrives.
 */
public class LimitInputTextWatcher implements TextWatcher {

    private static final String DEFAULT_REGEX = "[^a-zA-Z0-9\u4E00-\u9FA5]";

    private final EditText editText;
    private final Pattern pattern;

    public LimitInputTextWatcher(EditText editText) {
        this(editText, DEFAULT_REGEX);
    }

    /** @param regex what to remove */
    public LimitInputTextWatcher(EditText editText, String regex) {
        this.editText = editText;
        this.pattern = Pattern.compile(regex);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // Example: "ab c!" becomes "abc", because the space and "!" match the pattern.
        String cleaned = pattern.matcher(text).replaceAll("");
        // setText calls afterTextChanged again; that second pass finds nothing to remove, so the
        // equality check ends the recursion. The cursor moves to the end even when the edit was
        // mid-text.
        if (!text.equals(cleaned)) {
            editText.setText(cleaned);
            editText.setSelection(cleaned.length());
        }
    }
}
