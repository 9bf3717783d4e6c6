/*
 * A FrameLayout that paints a count badge over its top-right corner after drawing its children.
 * The badge is a CounterDrawable configured from XML attributes, and each setter copies its config
 * with one field changed. While the badge is shown, onMeasure raises the minimum size to the badge
 * bounds so the layout never measures smaller than it. For that reason, showing the badge,
 * changing its value and resizing it all request a layout.
 */
package com.brivivel.android.app.widget.notification;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CounterFrameLayout extends FrameLayout {

    private final CounterDrawable counterDrawable = new CounterDrawable();

    private boolean showCounter;

    public CounterFrameLayout(Context context) {
        this(context, null);
    }

    private CounterConfig config() {
        return counterDrawable.getConfig();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if (showCounter) {
            int saveCount = canvas.save();
            // Drawing after super puts the badge above the children, and translating by width
            // minus badge width pins it to the right edge at the top.
            canvas.translate(getWidth() - counterDrawable.getBounds().width(), 0f);
            counterDrawable.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the badge is hidden, the minimums are reset to zero, which overwrites any minimum
        // set elsewhere.
        if (showCounter) {
            setMinimumHeight(counterDrawable.getBounds().height());
            setMinimumWidth(counterDrawable.getBounds().width());
        } else {
            setMinimumHeight(0);
            setMinimumWidth(0);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setCounterColor(int color) {
        counterDrawable.updateConfig(config().toBuilder().backgroundColor(color).build());
        invalidate();
    }

    public void setCounterSize(int size) {
        counterDrawable.updateConfig(config().toBuilder().size(size).build());
        requestLayout();
    }

    public void setCounterTextColor(int color) {
        counterDrawable.updateConfig(config().toBuilder().textColor(color).build());
        if (showCounter) {
            invalidate();
        }
    }

    public void setCounterTextSize(float textSize) {
        counterDrawable.updateConfig(config().toBuilder().textSize(textSize).build());
        requestLayout();
    }

    public void setCounterValue(int newValue) {
        counterDrawable.setValue(newValue);
        if (showCounter) {
            // A zero value sets the will-not-draw flag, and showCounter(true) clears it again.
            // While the badge is hidden, neither this nor the layout request happens.
            setWillNotDraw(newValue == 0);
            requestLayout();
        }
    }

    public void showCounter(boolean show) {
        if (showCounter != show) {
            showCounter = show;
            if (show) {
                setWillNotDraw(false);
            }
            requestLayout();
        }
    }

    public CounterFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CounterFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The badge is shown by default once its attributes are read.
        counterDrawable.updateConfig(CounterConfig.create(context, attrs));
        showCounter = true;
    }
}
