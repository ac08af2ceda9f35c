/*
 * Labeled single-line text input with a clear icon, set up from XML attributes and read back with
 * getText. The constructor inflates the layout, wires the text watcher and focus listener, then
 * applies each attribute through a setter that ignores -1, null or empty values. The watcher
 * strips spaces as they are typed and, once enableDigitsCheck has been called, trims text that
 * fails a digits-and-X pattern. The clear icon is shown only while the field has both text and
 * focus.
 */
package com.selnotor.cavalier.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selnotor.cavalier.R;
import com.selnotor.cavalier.commonui.utils.LimitInputTextWatcher;

/**
 * Single-line input row; attributes are read by index into
 * R.styleable.ViewSimpleInputTable.
 */
public class ViewSimpleInputTable extends RelativeLayout {

    private TextView leftTitleView;
    private EditText inputView;
    private ImageView deleteIcon;
    /**
     * Matches digits and upper or lower x, repeated zero or more times, so the empty string also
     * matches.
     */
    private String digitsRegex = "^[0-9xX]*$";
    /**
     * False until enableDigitsCheck is called; nothing here sets it back to false.
     */
    private boolean digitsCheckEnabled;
    private Context context;

    public ViewSimpleInputTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_simple_input_table_layout, this);
        // initViews attaches the text watcher before the attributes are applied, so a title
        // attribute already goes through space stripping.
        initViews();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewSimpleInputTable);
        setLeftTitle(typedArray.getString(0));
        setTitleHint(typedArray.getString(1));
        setTitleHintColor(typedArray.getColor(4, -1));
        setTitle(typedArray.getString(2));
        setTitleColor(typedArray.getColor(3, -1));
        setTitleSize(typedArray.getDimensionPixelSize(5, -1));
        setDigits(typedArray.getString(6));
        // A missing max length gives -1, which leaves the layout's filters in place.
        setMaxLength(typedArray.getInt(7, -1));
        setTitleIme(typedArray.getString(8));
        typedArray.recycle();
    }

    public void setMaxLength(int length) {
        if(inputView != null && length != -1) {
            // setFilters replaces every existing filter on the field with this single length
            // filter.
            InputFilter[] filters = {new InputFilter.LengthFilter(length)};
            inputView.setFilters(filters);
        }
    }

    public void setTitleSize(int size) {
        if(inputView != null && size != -1) {
            inputView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    public void setTitleColor(int color) {
        if(inputView != null && color != -1) {
            inputView.setTextColor(color);
        }
    }
    public void setTitle(String title) {
        // Empty titles are ignored, so this cannot clear the field; the delete icon does that.
        if(inputView != null && !TextUtils.isEmpty(title)) {
            inputView.setText(title);
        }
    }
    public void setTitleHintColor(int color) {
        if(inputView != null && color != -1) {
            inputView.setHintTextColor(color);
        }
    }
    public void setTitleHint(String hint) {
        if(inputView != null && !TextUtils.isEmpty(hint)) {
            inputView.setHint(hint);
        }
    }

    public void setLeftTitle(String text) {
        if(leftTitleView != null && !TextUtils.isEmpty(text)) {
            leftTitleView.setText(text);
        }
    }

    public void setDigits(String digits) {
        if(inputView != null && !TextUtils.isEmpty(digits)) {
            // Only characters in the given string are accepted from the keyboard; for example,
            // "0123456789" limits input to digits.
            inputView.setKeyListener(DigitsKeyListener.getInstance(digits));
        }
    }

    public void addLimitWatcher() {
        if(inputView != null) {
            // Each call adds another watcher, so two calls attach two of them.
            inputView.addTextChangedListener(new LimitInputTextWatcher(inputView));
        }
    }

    public String getText() {
        // Unlike the setters, there is no null check here; it relies on initViews having found
        // et_title.
        return inputView.getText().toString();
    }

    public void enableDigitsCheck() {
        // The watcher reads this on each later change; text already in the field is not rechecked.
        this.digitsCheckEnabled = true;
    }

    public void setTitleIme(String ime) {
        if(inputView != null && !TextUtils.isEmpty(ime)) {
            inputView.setImeOptions(imeOptionOf(ime));
        }
    }
    /**
     * EditorInfo可用Ime对应的int值
     */
    private int imeOptionOf(String imeStr) {
        int ime;
        // Unknown names fall back to IME_ACTION_DONE, the same as "done". A null string would
        // throw in this switch, but setTitleIme screens out null and empty values.
        switch (imeStr) {
            case "action":
                ime = EditorInfo.IME_MASK_ACTION;
                break;
            case "unspecified":
                ime = EditorInfo.IME_ACTION_UNSPECIFIED;
                break;
            case "none":
                ime = EditorInfo.IME_ACTION_NONE;
                break;
            case "go":
                ime = EditorInfo.IME_ACTION_GO;
                break;
            case "search":
                ime = EditorInfo.IME_ACTION_SEARCH;
                break;
            case "next":
                ime = EditorInfo.IME_ACTION_NEXT;
                break;
            case "done":
                ime = EditorInfo.IME_ACTION_DONE;
                break;
            default:
                ime = EditorInfo.IME_ACTION_DONE;
                break;
        }
        return ime;
    }

    private void initViews() {
        leftTitleView = (TextView) findViewById(R.id.tv_left_title);
        inputView = (EditText) findViewById(R.id.et_title);
        deleteIcon = (ImageView) findViewById(R.id.iv_delete);
        // The watcher and the focus listener together control the delete icon: the field needs
        // both text and focus for it to show.
        inputView.addTextChangedListener(textWatcher);
        inputView.setOnFocusChangeListener(focusListener);
        deleteIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                inputView.setText("");
                deleteIcon.setVisibility(INVISIBLE);
            }
        });
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String text = s.toString();
            // Space removal example: "12 34" splits into "12" and "34" and is set back as "1234".
            // That setText re-enters this watcher, which finds no space and runs the digits check,
            // so the outer call returns here instead of checking twice.
            if(text.contains(" ")) {
                String[] tempArr = text.split(" ");
                StringBuilder stringBuilder = new StringBuilder();
                for(int i = 0; i < tempArr.length;i ++){
                    stringBuilder.append(tempArr[i]);
                }
                inputView.setText(stringBuilder.toString());
                inputView.setSelection(start);
                return;
            }
            if(digitsCheckEnabled
                    && !TextUtils.isEmpty(digitsRegex)
                    && !text.matches(digitsRegex)) {
                String newText = text.substring(0, text.length() - 1);
                inputView.setText(newText);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit switches the hint to this fixed color resource, overriding the hint color
            // from the attribute.
            inputView.setHintTextColor(ContextCompat.getColor(context, R.color.color_cccccc));
            if(TextUtils.isEmpty(inputView.getText())) {
                deleteIcon.setVisibility(INVISIBLE);
            } else {
                if(inputView.hasFocus()) {
                    deleteIcon.setVisibility(VISIBLE);
                    // Keeps the cursor at the end after each edit, including the rewrites made in
                    // onTextChanged.
                    inputView.setSelection(inputView.getText().toString().length());
                }
            }
        }
    };

    private OnFocusChangeListener focusListener = new OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus shows the icon only when there is text, and moves the cursor to the
            // end. Losing focus always hides the icon, so only the focused row shows one.
            if(hasFocus) {
                if(!TextUtils.isEmpty(inputView.getText().toString())) {
                    deleteIcon.setVisibility(VISIBLE);
                    inputView.setSelection(inputView.getText().toString().length());
                }
            } else {
                deleteIcon.setVisibility(INVISIBLE);
            }
        }
    };
}
