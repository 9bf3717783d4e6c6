/*
 * A spinner drawable that reads its arc, arrow head and fade from a RingState on every draw. The
 * drawable itself holds only the canvas rotation, intrinsic size and animation. setSize turns one
 * of two dp presets into pixels by screen density. start runs a repeating SpinnerAnimation on the
 * host view at a 666 ms or 1333 ms duration, and stop clears the view's animation and resets the
 * ring. Ring invalidation goes through a callback to this drawable, so ring changes redraw it.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.IntDef;

import app.widget.internal.SpinnerAnimation;
import app.widget.internal.SpinnerAnimationListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * A progress indicator drawn as an arc on the edge of a circle, with an optional arrow head.
 * The spin animation runs on the view given to the constructor.
 */
public class MaterialProgressDrawable extends Drawable implements Animatable
{

  @IntDef({DEFAULT, LARGE})
  @Retention(RetentionPolicy.CLASS)
  public @interface ProgressDrawableSize{}

  /**
   * setSize treats any value other than LARGE as DEFAULT.
   */
  public static final int LARGE = 0;
  public static final int DEFAULT = 1;

  private static final int FAST_RATE_MILLIS = 666;
  private static final int SLOW_RATE_MILLIS = 1333;
  public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
  public static final Interpolator SECOND_HALF_INTERPOLATOR = new SecondHalfInterpolator();
  public static final Interpolator FIRST_HALF_INTERPOLATOR = new FirstHalfInterpolator();
  private static final Interpolator EASING_INTERPOLATOR = new AccelerateDecelerateInterpolator();
  public final RingState ringState;
  public Resources resources;
  public float rotation;
  public float spinOffset;
  public double intrinsicWidth;
  public double intrinsicHeight;
  public View view;
  public Animation spinAnimation;
  public boolean restartPending;
  /**
   * Shared with the ring as its colour list. colorIndex must stay within its single entry.
   */
  public final int[] colors = new int[]{Color.BLACK};
  public final ArrayList<Animation> animations= new ArrayList<>();
  /**
   * Forwards the ring's invalidate and scheduling requests to this drawable's own methods. The
   * drawable argument is ignored.
   */
  public final Drawable.Callback callback =
      new Drawable.Callback() {
          @Override
          public void invalidateDrawable(Drawable d) { invalidateSelf(); }

          @Override
          public void scheduleDrawable(Drawable d, Runnable what, long when) {
              scheduleSelf(what, when);
          }

          @Override
          public void unscheduleDrawable(Drawable d, Runnable what) {
              unscheduleSelf(what);
          }
      };

/**
   * Creates a new progress drawable.
   *
   * @param c the context
   * @param parent the view that runs the spin animation
   */
  public MaterialProgressDrawable(Context c, View parent)
  {
    view = parent;
    resources = c.getResources();
    // The ring must exist before setSize, because setSizeParameters writes into it and invalidates
    // it.
    ringState = new RingState(callback);
    ringState.colors = colors;
    ringState.colorIndex = 0;
    setSize(DEFAULT);
    setupAnimations();
  }

  public final void setSizeParameters(double progressCircleWidth, double progressCircleHeight,
      double centerRadius, double strokeWidth, float arrowWidth, float arrowHeight)
  {
    RingState ring = ringState;
    // All inputs are dp and are multiplied by density. For example, DEFAULT at density 2 gives 80
    // px bounds, radius 17.5 and stroke 5.
    final float screenDensity = resources.getDisplayMetrics().density;

    this.intrinsicWidth = progressCircleWidth * screenDensity;
    this.intrinsicHeight = progressCircleHeight * screenDensity;
    ring.strokeWidth = (float) strokeWidth * screenDensity;
    ring.ringPaint.setStrokeWidth(ring.strokeWidth);
    ring.invalidate();
    ring.ringRadius = centerRadius * screenDensity;
    ring.colorIndex = 0;
    ring.arrowWidth = (int) (arrowWidth * screenDensity);
    ring.arrowHeight = (int) (arrowHeight * screenDensity);
    // Truncated to whole pixels before taking the smaller side.
    float minSize = Math.min((int) intrinsicWidth, (int) intrinsicHeight);
    if (ring.ringRadius <= 0 || minSize < 0) {
      // With no radius, the arc is inset by half the stroke, rounded up, so the stroke stays
      // inside the bounds.
      ring.strokeInset = (float) Math.ceil(ring.strokeWidth / 2.0f);
    } else {
      // Places the arc at ringRadius from the centre. For example, 80 px bounds and radius 17.5
      // give an inset of 40 - 17.5 = 22.5.
      ring.strokeInset = (float) (minSize / 2.0f - ring.ringRadius);
    }
  }

  /**
   * Sets the overall size for the progress spinner. This updates the radius
   * and stroke width of the ring.
   *
   * @param size one of {@link #LARGE} or {@link #DEFAULT}
   */
  public void setSize(@ProgressDrawableSize int size) {
    if (size == LARGE) {
      setSizeParameters(56, 56, 12.5, 3f, 12f, 6f);
    } else {
      setSizeParameters(40, 40, 8.75, 2.5, 10f, 5f);
    }
  }

  @Override
  public void draw(Canvas c) {
    final Rect bounds = getBounds();
    final int saveCount = c.save();
    // The whole canvas turns about the centre before the arc, arrow and cover are drawn.
    c.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
    final RingState ring = ringState;
    final RectF arcBounds = ring.bounds;
    // Reuses the ring's RectF, shrunk by the inset on every side.
    arcBounds.set(bounds);
    arcBounds.inset(ring.strokeInset, ring.strokeInset);

    // Trims and rotation are fractions of a turn. For example, startTrim 0.1, endTrim 0.35 and
    // rotation 0.25 give start 126°, end 216° and a sweep of 90°.
    final float startAngle = (ring.startTrim + ring.rotation) * 360;
    final float endAngle = (ring.endTrim + ring.rotation) * 360;
    final float sweepAngle = endAngle - startAngle;
    ring.ringPaint.setColor(ring.colors[ring.colorIndex]);
    c.drawArc(arcBounds, startAngle, sweepAngle, false, ring.ringPaint);

    if (ring.showArrow) {
      // Created on first use, then reset and reused on later draws.
      if (ring.arrowPath == null) {
        ring.arrowPath = new Path();
        ring.arrowPath.setFillType(Path.FillType.EVEN_ODD);
      } else {
        ring.arrowPath.reset();
      }

      // Build the arrow head on the ring, shifted back by half the scaled stroke inset.
      final float inset = (int) ring.strokeInset / 2 * ring.arrowScale;
      // At angle 0 the point sits ringRadius to the right of centre. The later rotation moves it
      // to the arc's end.
      final float x = (float) (ring.ringRadius * Math.cos(0) + bounds.exactCenterX());
      final float y = (float) (ring.ringRadius * Math.sin(0) + bounds.exactCenterY());

      ring.arrowPath.moveTo(0, 0);
      ring.arrowPath.lineTo(ring.arrowWidth * ring.arrowScale,
          0);
      ring.arrowPath.lineTo((ring.arrowWidth * ring.arrowScale / 2),
          (ring.arrowHeight * ring.arrowScale));
      ring.arrowPath.offset(x - inset, y);
      ring.arrowPath.close();

      ring.arrowPaint.setColor(ring.colors[ring.colorIndex]);
      // Turns the triangle to 5° short of the arc's end angle.
      c.rotate(startAngle + sweepAngle - 5, bounds.exactCenterX(), bounds.exactCenterY());
      c.drawPath(ring.arrowPath, ring.arrowPaint);
    }

    // Cover the ring with a circle whose opacity grows as alpha drops
    if (ring.alpha < 255) {
      ring.circlePaint.setColor(ring.circleColor);
      // Example: alpha 255 skips the cover, and alpha 55 paints it at 200.
      ring.circlePaint.setAlpha(255 - ring.alpha);
      c.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), bounds.width() / 2,
          ring.circlePaint);
    }

    c.restoreToCount(saveCount);
  }

  @Override
  public int getAlpha() {
    return ringState.alpha;
  }

  @Override
  public int getIntrinsicHeight() {
    return (int) intrinsicHeight;
  }

  @Override
  public int getIntrinsicWidth() {
    return (int) intrinsicWidth;
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public boolean isRunning() {
    final ArrayList<Animation> animations = this.animations;
    final int N = animations.size();
    // True if any listed animation has started and not ended. Here the list holds only the spin
    // animation.
    for (int i = 0; i < N; i++) {
      final Animation animator = animations.get(i);
      if (animator.hasStarted() && !animator.hasEnded()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setAlpha(int alpha) {
    ringState.alpha = alpha;
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    final RingState ring = ringState;
    ring.ringPaint.setColorFilter(colorFilter);
    ring.invalidate();
  }

  @Override
  public void start() {
    // The current trims and rotation become the starting values the animation works from.
    spinAnimation.reset();
    final RingState ring = ringState;
    ring.startTrimStart = ring.startTrim;
    ring.endTrimStart = ring.endTrim;
    ring.rotationStart = ring.rotation;
    if (ring.endTrimStart != ring.startTrimStart) {
      // The arc is partly drawn: mark a pending restart and use the short duration
      restartPending = true;
      spinAnimation.setDuration(FAST_RATE_MILLIS);
      view.startAnimation(spinAnimation);
    } else {
      // With an empty arc, the colour and every trim are reset and the slower duration is used.
      ring.colorIndex = 0;
      ring.resetValues();
      spinAnimation.setDuration(SLOW_RATE_MILLIS);
      view.startAnimation(spinAnimation);
    }
  }

  @Override
  public void stop() {
    // Clears whatever animation the host view has, not only the spinner's.
    view.clearAnimation();
    rotation = 0f;
    invalidateSelf();
    ringState.setShowArrow(false);
    ringState.colorIndex = 0;
    ringState.resetValues();
  }

  private void setupAnimations() {
    final Animation animation = new SpinnerAnimation(this, ringState);
    // Repeats without end, restarting each cycle, with linear time so the SpinnerAnimation sets
    // its own curve.
    animation.setRepeatCount(Animation.INFINITE);
    animation.setRepeatMode(Animation.RESTART);
    animation.setInterpolator(LINEAR_INTERPOLATOR);
    animation.setAnimationListener(new SpinnerAnimationListener(this, ringState));
    spinAnimation = animation;
    animations.add(animation);
  }

  /**
   * Drawing state of the ring and its arrow head.
   */
  public static class RingState {

    /**
     * Arc bounds reused by draw on each frame.
     */
    public final RectF bounds = new RectF();
    public final Paint ringPaint = new Paint();
    public final Paint arrowPaint = new Paint();
    public final Drawable.Callback callback;

    public Path arrowPath;

    public boolean showArrow;
    public int[] colors;
    public int colorIndex;
    public int arrowWidth;
    public int arrowHeight;
    public int circleColor;
    public int alpha;
    public final Paint circlePaint = new Paint();

    public float endTrim = 0.0f;
    public float startTrim = 0.0f;
    public float rotation = 0.0f;
    public float strokeWidth = 5.0f;
    /**
     * Starting values only. setSizeParameters replaces both.
     */
    public float strokeInset = 2.5f;
    public float arrowScale;
    public double ringRadius;

    // values captured when the animation starts
    public float endTrimStart;
    public float startTrimStart;
    public float rotationStart;

    public RingState(Drawable.Callback callback) {
      this.callback = callback;
      // Square caps with a stroke style draw the arc as an open band. The arrow is filled instead.
      ringPaint.setStrokeCap(Paint.Cap.SQUARE);
      ringPaint.setAntiAlias(true);
      ringPaint.setStyle(Paint.Style.STROKE);
      arrowPaint.setStyle(Paint.Style.FILL);
      arrowPaint.setAntiAlias(true);
    }

    public final void invalidate() { callback.invalidateDrawable(null); }

    /**
     * Set the drawing state of the arrow
     *
     * @param show if true, the arrow will be drawn on each progress
     * cycle
     */
    public void setShowArrow(boolean show) {
      // Setting the same value again skips the redraw.
      if (showArrow != show) {
        showArrow = show;
        invalidate();
      }
    }

    /**
     * Reset the progress spinner to default rotation, start and end angles.
     */
    public void resetValues() {
      // Clears both the captured start values and the live trims and rotation.
      startTrimStart = 0f;
      endTrimStart = 0f;
      rotationStart = 0f;

      startTrim = 0f;
      invalidate();
      endTrim = 0f;
      invalidate();
      rotation = 0f;
      invalidate();
    }

  }

  /**
   * Runs the accelerate-decelerate curve over the first half of the input and stays at 1
   * for the second half.
   */
  public static class FirstHalfInterpolator extends AccelerateDecelerateInterpolator
  {

    public FirstHalfInterpolator() {
      super();
    }

    @Override
    public float getInterpolation(float input) {
      // Example: input 0.25 → 0.5 → 0.5 on the curve, and any input of 0.5 or more gives 1.
      return super.getInterpolation((float) Math.min(1.0, input * 2));
    }
  }

  /**
   * Stays at 0 for the first half of the input and runs the accelerate-decelerate curve
   * over the second half.
   */
  public static class SecondHalfInterpolator extends AccelerateDecelerateInterpolator
  {

    public SecondHalfInterpolator() {
      super();
    }

    @Override
    public float getInterpolation(float input) {
      // Example: input 0.3 clamps to 0 → 0, and input 0.75 → 0.5 → 0.5.
      return super.getInterpolation((float) Math.max(0, (input - 0.5) * 2));
    }
  }

}
