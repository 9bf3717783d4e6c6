package com.brivivel.android.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivivel.android.app.R;

/**
 * The app's button: a frame holding its label, laid out from {@link #getLayoutResource()} so that
 * subclasses can add to it (a progress wheel in {@link ProgressBrivivelButton}). It takes
 * android:text and android:enabled from its layout attributes.
 */
public class BrivivelButton extends FrameLayout {

    protected TextView mTextView;

    public BrivivelButton(Context context) {
        this(context, null);
    }

    public BrivivelButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrivivelButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(getLayoutResource(), this, true);
        mTextView = findViewById(R.id.brivivel_button_text);
        setClickable(true);
        setFocusable(true);
        final TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.enabled, android.R.attr.text});
        try {
            mTextView.setText(a.getText(1));
            setEnabled(a.getBoolean(0, true));
        } finally {
            a.recycle();
        }
    }

    public int getLayoutResource() {
        return R.layout.widget_brivivel_button;
    }

    public void setText(CharSequence text) {
        mTextView.setText(text);
    }

    public void setText(int textRes) {
        mTextView.setText(textRes);
    }

    public CharSequence getText() {
        return mTextView.getText();
    }

    /** A disabled button is dimmed and takes no clicks. */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mTextView.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
