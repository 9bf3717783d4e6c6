package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's text field, which also tells a listener each move of the selection (the mention
 * helpers follow the cursor with it).
 */
public class BrivivelEditText extends AppCompatEditText {

    /** Hears the selection move. */
    public interface OnSelectionChangedListener {
        void onSelectionChanged(int selStart, int selEnd);
    }

    private OnSelectionChangedListener onSelectionChangedListener;

    public BrivivelEditText(Context context) {
        super(context);
    }

    public BrivivelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrivivelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSelectionChangedListener(OnSelectionChangedListener listener) {
        onSelectionChangedListener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        if (onSelectionChangedListener != null) {
            onSelectionChangedListener.onSelectionChanged(selStart, selEnd);
        }
    }
}
