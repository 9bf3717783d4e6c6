/*
 * A BrivivelButton variant whose layout also holds a progress wheel. showLoader swaps the text for
 * the wheel and turns off clicks while loading, then restores both.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

public class ProgressBrivivelButton extends BrivivelButton {

    private MaterialProgressView vProgress;

    public ProgressBrivivelButton(Context context) {
        super(context);
        init();
    }

    public ProgressBrivivelButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressBrivivelButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Relies on the progress_wheel view already being in this view's hierarchy when the
        // superclass constructor returns.
        vProgress = findViewById(R.id.progress_wheel);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.widget_progress_brivivel_button;
    }

    public void showLoader(boolean show) {
        if (show) {
            mTextView.setVisibility(INVISIBLE);
            vProgress.show();
            // Turning off clicks while the loader shows keeps repeated taps from reaching the
            // click handler.
            setClickable(false);
        } else {
            mTextView.setVisibility(VISIBLE);
            vProgress.hide();
            setClickable(true);
        }
    }
}
