/*
 * Draws a circular progress indicator by handing all painting to a CircularProgressDrawable that
 * is sized to the padded content area and shifted by the padding at draw time. Settings are read
 * from XML attributes when the view is built and kept in fields. updateProgress turns them into a
 * sweep angle whenever the max, value, mode or restored state changes. Becoming VISIBLE outside
 * edit mode starts the drawable's animation in the current mode, and any other change stops it.
 * show and hide either set visibility directly or, with delayed appearance, pass the view to a
 * DelayedProgressHelper whose pending work is cleared when attachment changes.
 */
package com.brivivel.android.app.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.brivivel.android.app.R;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Custom View which based on CircularProgressDrawable.
 * Offers delayed appearance functionality and indeterminate mode of circular view.
 */
public class MaterialProgressView extends View {

    private static final float START_SPIN_OFFSET = 90;
    private static final int DEFAULT_PROGRESS_STROKE_WIDTH = 3;
    private static final int DEFAULT_PROGRESS_MAX = 100;

    private final CircularProgressDrawable progressDrawable;

    /**
     * Tracks attachment so the helper's removeCallbacks runs only on a real change of state;
     * repeated attach or detach calls do nothing.
     */
    private final AtomicBoolean isAttached;

    private final DelayedProgressHelper delayedProgressHelper;

    /**
     * When true the sweep is left to the drawable's own animation and updateProgress changes
     * nothing.
     */
    private boolean indeterminate;

    private boolean delayedAppearance;

    /**
     * Upper bound of the determinate range; setProgressMax keeps it at zero or above.
     */
    private int progressMax;

    /**
     * Current determinate value; with progressMax it gives the sweep as value/max of a full
     * circle.
     */
    private int progressValue;

    public MaterialProgressView(Context context) {
        this(context, null);
    }

    public MaterialProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Track color used when the layout sets no mpvProgressColor; the front color falls back to
        // the theme accent instead.
        int defaultProgressColor = Color.parseColor("#28464d5c");
        int defaultProgressFrontColor = getAccentColor();
        // Converts the 3dp default into pixels for the current screen, e.g. 6px at a density of
        // 2.0.
        int defaultProgressStrokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                DEFAULT_PROGRESS_STROKE_WIDTH, context.getResources().getDisplayMetrics());
        int progressFrontColor;
        int progressColor;
        int progressStrokeWidth;

        // The array is recycled in the finally block, so it is released even when an attribute
        // read throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.MaterialProgressView, 0, 0);
        try {
            progressColor = typedArray.getColor(
                    R.styleable.MaterialProgressView_mpvProgressColor, defaultProgressColor);
            progressFrontColor = typedArray.getColor(
                    R.styleable.MaterialProgressView_mpvProgressFrontColor, defaultProgressFrontColor);
            progressStrokeWidth = (int) typedArray.getDimension(
                    R.styleable.MaterialProgressView_mpvStrokeWidth, defaultProgressStrokeWidth);
            progressMax = typedArray.getInt(
                    R.styleable.MaterialProgressView_mpvMax, DEFAULT_PROGRESS_MAX);
            progressValue = typedArray.getInt(
                    R.styleable.MaterialProgressView_mpvValue, 0);
            indeterminate = typedArray.getBoolean(
                    R.styleable.MaterialProgressView_mpvIndeterminate, false);
            delayedAppearance = typedArray.getBoolean(
                    R.styleable.MaterialProgressView_mpvDelayedAppearance, false);
            // The helper is created inside the try because it needs both delay attributes before
            // the array is recycled; each delay is 500 when not set.
            int onShowDelay = typedArray.getInt(
                    R.styleable.MaterialProgressView_mpvShowDelay, 500);
            int onHideDelay = typedArray.getInt(
                    R.styleable.MaterialProgressView_mpvHideDelay, 500);
            delayedProgressHelper = new DelayedProgressHelper(onShowDelay, onHideDelay);
        } finally {
            typedArray.recycle();
        }

        progressDrawable = new CircularProgressDrawable(progressColor, progressFrontColor, progressStrokeWidth);
        progressDrawable.setCurrentGlobalAngleOffset(START_SPIN_OFFSET);
        // Sets the first sweep from the XML value and max, e.g. value 25 with max 100 gives 90
        // degrees.
        updateProgress();
        // Animation starts only for a visible view outside the layout editor preview, the same
        // rule onVisibilityChanged applies later.
        if (getVisibility() == VISIBLE && !isInEditMode()) {
            progressDrawable.start(indeterminate);
        }
        isAttached = new AtomicBoolean(true);
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Guards against calls that arrive before this constructor has assigned the drawable, such
        // as any made while the View superclass is still being built.
        if (progressDrawable != null) {
            // The visibility argument belongs to changedView, which may be this view or one of its
            // ancestors.
            if (visibility == VISIBLE && !isInEditMode()) {
                progressDrawable.start(indeterminate);
            } else {
                progressDrawable.stop();
            }
        }
    }

    public void setProgressMax(int max) {
        // A negative max is raised to zero.
        progressMax = Math.max(0, max);
        updateProgress();
    }

    public void setProgressValue(int progress) {
        // Values above the current max are capped, e.g. 150 becomes 100 when max is 100.
        progressValue = Math.min(progress, progressMax);
        updateProgress();
    }

    public void setIndeterminate(boolean indeterminate) {
        this.indeterminate = indeterminate;
        // Stopping first lets the drawable restart in the new mode instead of keeping the old
        // animation.
        progressDrawable.stop();
        if (getVisibility() == VISIBLE && !isInEditMode()) {
            progressDrawable.start(indeterminate);
        }
        // Switching back to determinate redraws the sweep from the stored value.
        updateProgress();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering this view as the callback sends the drawable's redraw requests here, and
        // verifyDrawable must accept the drawable for them to take effect.
        progressDrawable.setCallback(this);
        attachToWindow();
    }

    private void attachToWindow() {
        // Only the detached-to-attached transition clears the helper's pending work, so an already
        // attached view keeps it.
        if (isAttached.compareAndSet(false, true)) {
            delayedProgressHelper.removeCallbacks(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the callback keeps the drawable from invalidating a view that is no longer in a
        // window.
        progressDrawable.setCallback(null);
        if (isAttached.compareAndSet(true, false)) {
            delayedProgressHelper.removeCallbacks(this);
        }
    }

    /**
     * Reads colorAccent through the context's styled attributes and uses Color.GRAY when no color
     * is found; the constructor uses it as the default front color.
     */
    private int getAccentColor() {
        TypedValue typed_value = new TypedValue();
        int[] attribute = new int[]{R.attr.colorAccent};
        TypedArray array = getContext().obtainStyledAttributes(typed_value.data, attribute);
        int accentColor = array.getColor(0, Color.GRAY);
        array.recycle();
        return accentColor;
    }

    /**
     * Shows the progress view.
     */
    public final void show() {
        show(false);
    }

    /**
     * Shows the progress view, after a delay when delayed appearance is enabled.
     * When synchronously is set, pending delayed callbacks are dropped first if the view was detached.
     */
    public final void show(boolean synchronously) {
        if (synchronously) {
            attachToWindow();
        }
        // Without delayed appearance, setVisibility triggers onVisibilityChanged, which starts or
        // stops the drawable.
        if (delayedAppearance) {
            delayedProgressHelper.show(this);
        } else {
            setVisibility(VISIBLE);
        }
    }

    /**
     * Hides the progress view, after a delay when delayed appearance is enabled.
     */
    public final void hide() {
        if (delayedAppearance) {
            delayedProgressHelper.hide(this);
        } else {
            setVisibility(GONE);
        }
    }

    private void updateProgress() {
        if (!indeterminate) {
            // Maps the value linearly onto a full circle, e.g. 30 of 120 gives 90 degrees.
            float angle = (360f * progressValue) / progressMax;
            progressDrawable.setCurrentSweepAngle(angle);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Save and restore keep the padding translation from affecting anything drawn after this
        // view.
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        progressDrawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean verifyDrawable(Drawable who) {
        // Accepting the internal drawable lets its invalidations redraw this view.
        return who == progressDrawable || super.verifyDrawable(who);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bounds start at 0,0 and cover only the content area; draw supplies the padding offset,
        // e.g. width 100 with 8px padding on each side gives a drawable 84 wide.
        progressDrawable.setBounds(0, 0,
                w - getPaddingLeft() - getPaddingRight(),
                h - getPaddingTop() - getPaddingBottom());
    }

    public boolean isIndeterminate() {
        return indeterminate;
    }

    public int getProgressMax() {
        return progressMax;
    }

    public int getProgressValue() {
        return progressValue;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the ProgressViewSavedState built by onSaveInstanceState; the base state is
        // handed to the superclass before the fields are restored.
        ProgressViewSavedState savedState = (ProgressViewSavedState) state;
        super.onRestoreInstanceState(savedState.getBaseState());
        progressMax = savedState.getMax();
        //restore value
        progressValue = savedState.getValue();
        indeterminate = savedState.getIndeterminate();
        // Recomputes the sweep from the restored max, value and mode.
        updateProgress();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Max, value and mode are stored alongside the superclass state so a recreated view shows
        // the same progress.
        return new ProgressViewSavedState(superState, progressMax, progressValue, indeterminate);
    }
}
