package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.NonNull;

/**
 * {@link FloatLabelEditText} with an end icon that clears its text.
 */
public class ClearableFloatLabelEditText extends FloatLabelEditText {

    public ClearableFloatLabelEditText(Context context) {
        this(context, null);
    }

    public ClearableFloatLabelEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClearableFloatLabelEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setEndIconMode(END_ICON_CLEAR_TEXT);
    }

    /** The inner edit text, which this view always has. */
    @NonNull
    @Override
    public EditText getEditText() {
        return super.getEditText();
    }
}
