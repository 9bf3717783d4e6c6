/*
 * Draws rectangular booth overlays on a zoomable image and turns taps on them into selections.
 * Booth geometry is held as fractions of the source image, turned into source pixels by
 * getLeft/getTop/getRight/getBottom and into screen positions by the image view's coordinate
 * mapping. A gesture detector fed from onTouchEvent selects or clears booths. A transition value
 * from 0 to 1, driven by animators, fades all booths in while a finger is down and out after
 * release; at 0 only the selected booth is drawn. A fixed booth freezes selection and animation,
 * and keepFocusOnBooth blocks cancelSelection.
 */
package com.brivivel.android.app.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Property;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.GestureDetectorCompat;

import com.brivivel.android.app.model.features.items.Booth;
import com.brivivel.android.app.utils.Utils;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.Collections;
import java.util.List;

public class InteractiveMapView extends SubsamplingScaleImageView {

    /**
     * Lets ObjectAnimator read and write transition; writes go through setTransition, so each
     * animation frame also schedules a redraw.
     */
    private static final Property<InteractiveMapView, Float> transitionProperty =
            new Property<InteractiveMapView, Float>(Float.class, "transition") {

                @Override
                public Float get(InteractiveMapView object) {
                    return object.transition;
                }

                @Override
                public void set(InteractiveMapView object, Float value) {
                    object.setTransition(value);
                }
            };

    private List<Booth> mBooths = Collections.emptyList();
    private BoothSelectionListener mBoothSelectionListener;

    private Paint mBoothPaint = new Paint();
    private Paint mBoothBorderPaint = new Paint();

    /**
     * Scratch point reused by taps, drawing and centering so no point is allocated per event; it
     * holds whichever coordinate was converted last.
     */
    private PointF coordPoint = new PointF();
    private RectF mBounds = new RectF();
    private String selectedBoothId;

    private Animator mHighlightAnimator;
    /**
     * While true, taps, scrolls and highlight animations leave the selection alone; it is saved
     * and restored together with selectedBoothId.
     */
    private boolean fixedBooth;

    /**
     * At 0 every booth except the selected one is hidden, and at 1 all are shown at their full
     * colour alpha; values in between scale the alpha of unselected booths.
     */
    private float transition;
    private boolean keepFocusOnBooth;
    private final GestureDetectorCompat mGestureDetector;

    public InteractiveMapView(Context context) {
        this(context, null);
    }

    public InteractiveMapView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // forcing image centering
        super.setPanLimit(SubsamplingScaleImageView.PAN_LIMIT_CENTER);

        mBoothPaint.setStyle(Paint.Style.FILL);

        mBoothBorderPaint.setStyle(Paint.Style.STROKE);
        mBoothBorderPaint.setColor(Color.WHITE);
        mBoothBorderPaint.setStrokeWidth(Utils.dipToPixels(context, 2f));

        GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                // Each touch down starts fading all booths in and cancels a fade-out that is still
                // running. Returning false leaves the gesture to the rest of the detector.
                playHighlightAnimator(getShowAllAnimator());
                return false;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                if (isReady() && !fixedBooth) {
                    int sWidth = getSWidth();
                    int sHeight = getSHeight();

                    float x = event.getX();
                    float y = event.getY();

                    // The tap is mapped into source-image pixels so it can be compared with booth
                    // bounds; edges count as inside.
                    viewToSourceCoord(x, y, coordPoint);

                    // selects the first booth that contains the touch point
                    for (Booth booth : mBooths) {
                        if (coordPoint.x >= getLeft(booth, sWidth) && coordPoint.x <= getRight(booth, sWidth)
                            && coordPoint.y >= getTop(booth, sHeight) && coordPoint.y <= getBottom(booth, sHeight)) {

                            selectedBoothId = booth.getId();
                            invalidate();

                            if (mBoothSelectionListener != null) {
                                mBoothSelectionListener.onBoothClick(booth);
                            }

                            return true;
                        }
                    }

                    // A tap that hits no booth clears the selection.
                    cancelSelection();
                }

                // SimpleOnGestureListener's default onSingleTapConfirmed returns false, so a tap
                // that selects nothing is not consumed here.
                return onSingleTapConfirmed(event);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!fixedBooth) {
                    // Panning drops the selection unless a booth is fixed; returning false lets
                    // the image view go on panning.
                    cancelSelection();
                }

                return false;
            }
        };
        mGestureDetector = new GestureDetectorCompat(context, gestureListener);
        // Long press is switched off, so a held finger raises no long-press callback.
        mGestureDetector.setIsLongpressEnabled(false);
    }

    private ObjectAnimator getHideAllAnimator() {
        float t = transition;
        ObjectAnimator animator;

        // When fully shown, the fade from 1 to 0 waits 2000 ms and uses the animator's default
        // duration. When only partly shown, for example a quick tap that reached 0.3, it climbs to
        // 1 and falls to 0 within 600 ms in total, so the booths still flash before hiding.
        if (t == 1f) {
            animator = ObjectAnimator.ofFloat(this, transitionProperty, 1f, 0f);
            animator.setStartDelay(2000);
        } else {
            animator = ObjectAnimator.ofFloat(this, transitionProperty, t, 1f, 0f);
            animator.setDuration(600);
        }

        return animator;
    }

    private ObjectAnimator getShowAllAnimator() {
        return ObjectAnimator.ofFloat(this, transitionProperty, 0f, 1f);
    }

    private void setTransition(float transition) {
        this.transition = transition;

        this.postInvalidateOnAnimation();
    }

    private void playHighlightAnimator(Animator animator) {
        // Cancelling the previous animator before storing the new one stops two animators from
        // writing transition at once.
        if (fixedBooth) {
            return;
        }

        if (mHighlightAnimator != null) {
            mHighlightAnimator.cancel();
        }

        mHighlightAnimator = animator;
        animator.start();
    }

    public void cancelSelection() {
        if (keepFocusOnBooth) {
            return;
        }

        // Clearing the selection switches from the centered pan limit, which the constructor and
        // centerOnBooth set, to keeping the image inside the view.
        setPanLimit(SubsamplingScaleImageView.PAN_LIMIT_INSIDE);

        // The listener is notified even when nothing was selected, but a redraw is requested only
        // when a selection is actually cleared.
        if (mBoothSelectionListener != null) {
            mBoothSelectionListener.onCancelSelection();
        }

        if (selectedBoothId != null) {
            selectedBoothId = null;
            invalidate();
        }
    }

    public int getBottom(Booth booth, int sHeight) {
        // Booth fields are fractions of the source image: top 0.2 and height 0.1 on a
        // 1000-pixel-high image give a top of 200 and a bottom of 300. The int cast truncates
        // toward zero.
        return (int) ((booth.getTop() + booth.getHeight()) * sHeight);
    }

    public int getLeft(Booth booth, int sWidth) {
        return (int) (booth.getLeft() * sWidth);
    }

    public int getRight(Booth booth, int sWidth) {
        return (int) ((booth.getLeft() + booth.getWidth()) * sWidth);
    }

    public int getTop(Booth booth, int sHeight) {
        return (int) (booth.getTop() * sHeight);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Until the image is ready, the source size and the coordinate mapping cannot be used, so
        // no overlay is drawn.
        if (!isReady()) {
            return;
        }

        int sWidth = getSWidth();
        int sHeight = getSHeight();
        int size = mBooths.size();

        for (int i = 0; i < size; i++) {
            Booth booth = mBooths.get(i);
            if (transition != 0f || booth.getId().equals(selectedBoothId)) {
                drawBooth(canvas, sWidth, sHeight, booth);
            }
        }
    }

    private void drawBooth(Canvas canvas, int sWidth, int sHeight, Booth booth) {
        // Both corners are mapped from source pixels to view pixels using the current scale and
        // pan. The second call overwrites coordPoint, so the first corner is copied out
        // beforehand.
        sourceToViewCoord(getLeft(booth, sWidth), getTop(booth, sHeight), coordPoint);
        float minX = coordPoint.x;
        float minY = coordPoint.y;

        sourceToViewCoord(getRight(booth, sWidth), getBottom(booth, sHeight), coordPoint);
        float maxX = coordPoint.x;
        float maxY = coordPoint.y;

        // is not in visible area
        if (maxX < 0 || minX > getWidth() || minY > getHeight() || maxY < 0) {
            return;
        }

        mBounds.set(minX, minY, maxX, maxY);

        canvas.save();
        // Clipping to the rectangle cuts off the outer half of the border stroke, which is
        // centered on the edges.
        canvas.clipRect(mBounds);

        int color = booth.getColor();
        if (color == Color.TRANSPARENT) {
            // Booths with no colour get opaque grey so they remain visible.
            color = 0xFF808080;
        }

        // Only unselected booths fade: an opaque colour at transition 0.5 gets alpha 127, while
        // the selected booth keeps 255.
        if (transition != 0f && !booth.getId().equals(selectedBoothId)) {
            int alpha = (int) (Color.alpha(color) * transition);
            color = ColorUtils.setAlphaComponent(color, alpha);
        }

        mBoothPaint.setColor(color);
        // setColor has just reset the paint's alpha, so the 0.4 factor is applied once per draw
        // and does not compound. The fill of the 127-alpha booth above ends at 50, while its
        // border keeps 127.
        mBoothPaint.setAlpha((int) (mBoothPaint.getAlpha() * 0.4));
        mBoothBorderPaint.setColor(color);

        canvas.drawRect(mBounds, mBoothPaint);
        canvas.drawRect(mBounds, mBoothBorderPaint);
        canvas.restore();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the state built by onSaveInstanceState below. The base state goes to the image
        // view before the booth fields are restored.
        InteractiveMapSavedState savedState = ((InteractiveMapSavedState) state);
        super.onRestoreInstanceState(savedState.getBaseState());
        fixedBooth = savedState.getFixedBooth();
        selectedBoothId = savedState.getSelectedBoothId();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // transition, keepFocusOnBooth and the booth list are not saved.
        return new InteractiveMapSavedState(superState, selectedBoothId, fixedBooth);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first. The image view's own handling runs only when the
        // detector did not consume the event, so it is skipped, for example, for a tap that
        // selected a booth.
        boolean result = mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);

        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Each release or cancel starts the fade-out unless a booth is fixed.
            playHighlightAnimator(getHideAllAnimator());
        }

        return result;
    }

    public void setBoothSelectionListener(BoothSelectionListener boothSelectionListener) {
        mBoothSelectionListener = boothSelectionListener;
    }

    public void setBooths(List<Booth> booths) {
        mBooths = booths;
        invalidate();
    }

    /**
     * Marks a booth as selected and freezes it: taps, scrolls and highlight animations stop
     * changing the selection until clearFixedBooth is called.
     */
    public void setFixedBooth(String boothId) {
        fixedBooth = true;
        selectedBoothId = boothId;
        invalidate();
    }

    public void clearFixedBooth() {
        fixedBooth = false;
        selectedBoothId = null;
        invalidate();
    }

    public void centerOnBooth(Booth booth, float height) {
        if (booth == null || !isReady()) {
            return;
        }

        setPanLimit(SubsamplingScaleImageView.PAN_LIMIT_CENTER);

        float width = getWidth();

        int sWidth = getSWidth();
        int sHeight = getSHeight();

        // The booth is centered, and the zoom stays 1 unless the booth is larger than half the
        // given height or half the view width; in that case the scale shrinks to 95% of the
        // tighter ratio. For example, with a 2000x1000 source, a booth 0.5 wide and 0.1 high, a
        // view 800 wide and a height of 600, the booth is 1000x100 pixels against limits of
        // 400x300, so scale = 0.95 * min(300/100, 400/1000) = 0.38.
        height = height * 0.5f;
        width = width * 0.5f;


        coordPoint.x = getLeft(booth, sWidth) + sWidth * booth.getWidth() / 2f;
        coordPoint.y = getTop(booth, sHeight) + sHeight * booth.getHeight() / 2f;

        float scale = 1f;
        if (sHeight * booth.getHeight() > height || sWidth * booth.getWidth() > width) {
            scale = 0.95f * Math.min(height / (sHeight * booth.getHeight()),
                    width / (sWidth * booth.getWidth()));
        }

        if (!booth.getId().equals(selectedBoothId)) {
            selectedBoothId = booth.getId();
        }

        // Being interruptible, the animation can be stopped by a touch.
        animateScaleAndCenter(scale, coordPoint)
                .withInterruptible(true)
                .start();
    }

    public void showAllAndHideAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator show = ObjectAnimator.ofFloat(this, transitionProperty, 0f, 1f);
        ObjectAnimator hide = ObjectAnimator.ofFloat(this, transitionProperty, 1f, 0f);

        animatorSet.play(show).before(hide);
        // show runs before hide, and hide is scheduled with a 2000 ms delay so the booths stay
        // fully shown for a while; playHighlightAnimator ignores the whole set when a booth is
        // fixed.
        animatorSet.play(hide).after(2000);

        playHighlightAnimator(animatorSet);
    }

    /**
     * While set, cancelSelection returns at once, so taps on empty space and panning keep the
     * current selection and pan limit.
     */
    public void setKeepFocusOnBooth() {
        keepFocusOnBooth = true;
    }

    public void clearKeepFocusOnBooth() {
        keepFocusOnBooth = false;
    }

    public interface BoothSelectionListener {

        void onBoothClick(Booth booth);

        void onCancelSelection();

    }
}
