/*
 * Inflates an account input layout with a hint label, a delete icon and an autocomplete field,
 * then styles the label and field from XML attributes. A text watcher on the field switches
 * between the label and the delete icon: an empty field shows the label and hides the icon, and
 * any input does the reverse.
 */
package com.selnotor.cavalier.commonui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnotor.cavalier.R;

public class InputAccountView extends RelativeLayout {
    private TextView noteView;
    private ImageView deleteView;
    private AutoCompleteTextView phoneView;

    /**
     * initViews must run right after inflation, because the setters below use the views it looks
     * up. -1 is the not-set value for each color and size.
     */
    public InputAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.input_account_view, this);
        initViews();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InputAccountView);
        String textNote = typedArray.getString(R.styleable.InputAccountView_textAccountNote);
        int textNoteColor = typedArray.getColor(R.styleable.InputAccountView_textNoteColor, -1);
        int textNoteSize = typedArray.getDimensionPixelSize(R.styleable.InputAccountView_textNoteSize, -1);
        int textPhoneSize = typedArray.getDimensionPixelSize(R.styleable.InputAccountView_textPhoneSize, -1);
        int textPhoneColor = typedArray.getColor(R.styleable.InputAccountView_textPhoneColor, -1);
        setTextNote(textNote);
        setTextNoteColor(textNoteColor);
        setTextNoteSize(textNoteSize);
        setTextPhoneSize(textPhoneSize);
        setTextPhoneColor(textPhoneColor);
        typedArray.recycle();
    }


    private void setTextPhoneColor(int phoneColor) {
        if (phoneColor != -1) {
            phoneView.setTextColor(phoneColor);
        }
    }


    private void setTextPhoneSize(int textPhoneSize) {
        // The size was read as pixels, so the pixel unit keeps it from being scaled again as sp.
        if (textPhoneSize != -1) {
            // Pixel sizes are passed to setTextSize with the pixel unit.
            phoneView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textPhoneSize);
        }
    }

    private void setTextNoteSize(int noteSize) {
        if (noteSize != -1) {
            noteView.setTextSize(TypedValue.COMPLEX_UNIT_PX, noteSize);
        }
    }

    private void setTextNoteColor(int textNoteColor) {
        if (textNoteColor != -1) {
            noteView.setTextColor(textNoteColor);
        }
    }

    private void setTextNote(String text) {
        // An empty or missing attribute leaves the label text from the layout in place.
        if (!TextUtils.isEmpty(text) && noteView != null) {
            noteView.setText(text);
        }
    }

    private void initViews() {
        noteView = (TextView) findViewById(R.id.phone_note);
        deleteView = (ImageView) findViewById(R.id.phone_num_delete);
        phoneView = (AutoCompleteTextView) findViewById(R.id.phone_num);
        // The watcher field is set by its initializer before the constructor body runs, so it is
        // non-null here.
        phoneView.addTextChangedListener(phoneTextWatcher);
    }

    /**
     * Only afterTextChanged acts. It reads the field's text rather than the Editable passed in.
     */
    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String phoneNum = phoneView.getText().toString();
            if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() == 11) {
                //监听有输入了

            }
            if (TextUtils.isEmpty(phoneNum)) {
                //没有输入内容,清空删除键暗藏
                deleteView.setVisibility(View.GONE);
                noteView.setVisibility(View.VISIBLE);
            } else {
                deleteView.setVisibility(View.VISIBLE);
                noteView.setVisibility(View.GONE);
            }

        }
    };


}
