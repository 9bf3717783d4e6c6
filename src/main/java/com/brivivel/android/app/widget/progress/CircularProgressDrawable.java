/*
 * Draws a progress ring: a full background ring with an arc on top. Two ObjectAnimators drive it
 * through the public setters. One rotates the global angle toward 360 over 2 s, repeating forever.
 * In indeterminate mode the other grows the sweep toward 300 over 600 ms, and each of its repeats
 * flips between an appearing phase, where the arc grows, and a disappearing phase, where it
 * shrinks. In determinate mode only rotation runs and the arc keeps whatever sweep was set, with a
 * 5-degree minimum. Visibility changes start or stop the animation.
 */
package com.brivivel.android.app.widget.progress;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;

import com.brivivel.android.app.utils.AnimationUtils;

public class CircularProgressDrawable extends Drawable implements Animatable {

    public static final float MAX_SWEEP_ANGLE = 360f;
    private static final int ANGLE_ANIMATOR_DURATION = 2000;
    private static final int SWEEP_ANIMATOR_DURATION = 600;
    private static final int MIN_SWEEP_ANGLE = 30;
    private static final int MIN_SWEEP_PROGRESS = 5;

    private final Paint backPaint;
    private final Paint progressPaint;
    private final RectF bounds = new RectF();

    private final Interpolator angelInterpolator = AnimationUtils.LINEAR_INTERPOLATOR;
    private final Interpolator sweepInterpolator = AnimationUtils.DECELERATE_INTERPOLATOR;

    private boolean indeterminate;
    /**
     * Besides the stroke width, this insets the arc rectangle in onBoundsChange so the stroke is
     * not clipped.
     */
    private float borderWidth;
    private boolean modeAppearing;
    private boolean running;

    private float currentGlobalAngle;
    /**
     * Grows by 60 each time an appearing phase begins, wrapped modulo 360, so each new arc starts
     * where the last one ended.
     */
    private float currentGlobalAngleOffset;
    private float currentSweepAngle;
    private ObjectAnimator objectAnimatorAngle;
    private ObjectAnimator objectAnimatorSweep;


    public CircularProgressDrawable(int backgroundColor, int progressColor, float borderWidth) {
        this.borderWidth = borderWidth;
        indeterminate = true;

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(borderWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(progressColor);

        // Copies every stroke setting of progressPaint, so the background circle is drawn as a
        // ring of the same width; only the color differs.
        backPaint = new Paint(progressPaint);
        backPaint.setColor(backgroundColor);

        setupAnimations();
    }

    public static void toggleAppearingModeOf(CircularProgressDrawable object) {
        object.toggleAppearingMode();
    }

    /**
     * The arc starts at the rotating angle and is at least 5 degrees long, so zero progress still
     * shows a dot.
     */
    private void animateDeterminate(final Canvas canvas) {
        float startAngle = currentGlobalAngle - currentGlobalAngleOffset;
        float sweepAngle = Math.max(currentSweepAngle, MIN_SWEEP_PROGRESS);
        canvas.drawArc(bounds, startAngle, sweepAngle, false, progressPaint);
    }

    /**
     * In the appearing phase the arc is sweep plus 30 and grows from 30 to 330 from a fixed start.
     * In the disappearing phase the start moves forward by sweep and the length is 330 minus
     * sweep, shrinking to 30 as the tail catches up. Example: sweep 150 while disappearing gives
     * start +150 and length 180.
     */
    private void animateIndeterminate(final Canvas canvas) {
        float startAngle = currentGlobalAngle - currentGlobalAngleOffset;
        float sweepAngle = currentSweepAngle;
        if (!modeAppearing) {
            startAngle += currentSweepAngle;
            sweepAngle = MAX_SWEEP_ANGLE - currentSweepAngle - MIN_SWEEP_ANGLE;
        } else {
            sweepAngle += MIN_SWEEP_ANGLE;
        }
        canvas.drawArc(bounds, startAngle, sweepAngle, false, progressPaint);
    }

    private void setupAnimations() {
        // The property names must match the public getter and setter pairs, since ObjectAnimator
        // finds them by name; renaming those methods stops the animation. With only an end value
        // given, each run starts from the getter's current value.
        objectAnimatorAngle = ObjectAnimator.ofFloat(this, "currentGlobalAngle", MAX_SWEEP_ANGLE);
        objectAnimatorAngle.setInterpolator(angelInterpolator);
        objectAnimatorAngle.setDuration(ANGLE_ANIMATOR_DURATION);
        objectAnimatorAngle.setRepeatMode(ValueAnimator.RESTART);
        objectAnimatorAngle.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimatorSweep = ObjectAnimator.ofFloat(this, "currentSweepAngle", 300f);
        objectAnimatorSweep.setInterpolator(sweepInterpolator);
        objectAnimatorSweep.setDuration(SWEEP_ANIMATOR_DURATION);
        objectAnimatorSweep.setRepeatMode(ValueAnimator.RESTART);
        objectAnimatorSweep.setRepeatCount(ValueAnimator.INFINITE);
        // Each repeat of the sweep animator flips the phase, once every 600 ms.
        objectAnimatorSweep.addListener(new AnimationUtils.CommonAnimatorListener() {

            @Override
            public void onAnimationRepeat(Animator animation) {
                toggleAppearingModeOf(CircularProgressDrawable.this);
            }
        });
    }

    private void toggleAppearingMode() {
        modeAppearing = !modeAppearing;
        if (modeAppearing) {
            // The 60 here equals 360 minus the 300-degree sweep range. The disappearing arc ended
            // at start + 300, which is start − 60 modulo 360, so moving the start back 60 makes
            // the new 30-degree arc continue seamlessly.
            currentGlobalAngleOffset += MIN_SWEEP_ANGLE * 2;
            currentGlobalAngleOffset = currentGlobalAngleOffset % MAX_SWEEP_ANGLE;
        }
    }

    private void updateAnimationState(boolean visible, boolean restart) {
        if (visible) {
            // A visible call without restart leaves the animators as they are.
            if (restart)
                start();
        } else {
            stop();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (!isVisible()) {
            return;
        }
        canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width() / 2f, backPaint);
        if (indeterminate) {
            animateIndeterminate(canvas);
        } else {
            animateDeterminate(canvas);
        }
    }

    public float getCurrentGlobalAngle() {
        return currentGlobalAngle;
    }

    public float getCurrentSweepAngle() {
        return currentSweepAngle;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        final int width = bounds.width();
        final int height = bounds.height();
        // These offsets center a square inside non-square bounds: leftOffset trims wide bounds and
        // topOffset trims tall ones. Each side is then inset by half the stroke plus half a pixel.
        // Example: 100x60 bounds with border 4 give leftOffset 20 and left 22.5, right 77.5, top
        // 2.5 and bottom 57.5, a 55x55 square.
        int leftOffset = (width - height) / 2;
        leftOffset = leftOffset > 0 ? leftOffset : 0;
        int topOffset = (width - height) / 2;
        topOffset = topOffset < 0 ? -topOffset : 0;
        this.bounds.left = bounds.left + borderWidth / 2f + 0.5f + leftOffset;
        this.bounds.right = bounds.right - borderWidth / 2f - 0.5f - leftOffset;
        this.bounds.top = bounds.top + borderWidth / 2f + 0.5f + topOffset;
        this.bounds.bottom = bounds.bottom - borderWidth / 2f - 0.5f - topOffset;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the color filter affect only the progress arc, not the background ring.
        progressPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        progressPaint.setColorFilter(colorFilter);
    }

    public void setCurrentGlobalAngle(float currentGlobalAngle) {
        // Invalidating here makes every animation frame redraw.
        this.currentGlobalAngle = currentGlobalAngle;
        invalidateSelf();
    }

    public void setCurrentGlobalAngleOffset(float currentGlobalAngleOffset) {
        this.currentGlobalAngleOffset = currentGlobalAngleOffset;
    }

    public void setCurrentSweepAngle(float currentSweepAngle) {
        this.currentSweepAngle = currentSweepAngle;
        invalidateSelf();
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean change = super.setVisible(visible, restart);
        updateAnimationState(visible, restart);
        return change;
    }

    @Override
    public void start() {
        // Repeated starts do nothing. A start(boolean) while running changes only the drawing mode
        // and does not restart the animators.
        if (isRunning()) {
            return;
        }
        running = true;
        objectAnimatorAngle.start();
        if (indeterminate) {
            objectAnimatorSweep.start();
        }
        invalidateSelf();
    }

    /**
     * @param indeterminate mode to start, such as simple progress spinner.
     */
    public void start(boolean indeterminate) {
        this.indeterminate = indeterminate;
        start();
    }

    @Override
    public void stop() {
        if (!isRunning()) {
            return;
        }
        running = false;
        objectAnimatorAngle.cancel();
        objectAnimatorSweep.cancel();
        invalidateSelf();
    }
}
