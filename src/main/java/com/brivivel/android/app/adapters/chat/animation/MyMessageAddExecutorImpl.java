/*
 * Animates a newly sent message bubble out of the message input field and into its place in the
 * chat list. onPrepareForAnimation records both views' on-screen bounds and styles in a Properties
 * snapshot, then makes the bubble look like the edit text. animate runs two animators together,
 * followed by a short slide-in of the time label. The first animator moves size, padding and
 * horizontal position over the first FAST_PHASE_FRACTION of the duration. The second moves
 * vertical position, text style, background cross-fade and a scale dip over the full duration.
 * onAnimationFinished applies the message's final values on end or cancel; onPrepareForAnimation
 * must run before animate, which reads properties.
 */
package com.brivivel.android.app.adapters.chat.animation;

import static android.util.TypedValue.COMPLEX_UNIT_PX;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.animation.ArgbEvaluatorCompat;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.chat.MyMessageViewHolder;
import com.brivivel.android.app.utils.AnimationUtils;
import com.brivivel.android.app.widget.StatefulEditText;
import com.brivivel.android.app.widget.recyclerview.animation.ItemAnimationExecutor;

import java.util.Collections;
import java.util.List;

public class MyMessageAddExecutorImpl implements ItemAnimationExecutor {

    /**
     * The one message holder being animated; all other bound views come from the screen root
     * passed to the constructor.
     */
    private final MyMessageViewHolder holder;
    @BindView(R.id.chat_container) public LinearLayout chatContainer;
    @BindView(R.id.recycler_view) public RecyclerView recyclerView;
    @BindView(R.id.message_edit_text) public StatefulEditText editText;
    @BindView(R.id.footer) public View footer;
    /**
     * Elevation that enableViewClipping(true) gives back to the footer.
     */
    @BindDimen(R.dimen.design_appbar_elevation) public int footerElevation;

    /**
     * Null until onPrepareForAnimation runs; onAnimationFinished checks this so a cancel before
     * preparation only restores clipping.
     */
    private Properties properties;
    /**
     * Kept so onAnimationCanceled can stop the running sequence.
     */
    private Animator propertiesAnimator;

    /**
     * Snapshot of start values taken from the edit text and end values taken from the message
     * bubble, captured once per animation.
     */
    public static class Properties {

        public final int textColor;
        public final int messageTextColor;
        public final int textPaddingLeft;
        public final int messagePaddingLeft;
        public final int textPaddingRight;
        public final int messagePaddingRight;
        public final int textPaddingTop;
        public final int messagePaddingTop;
        public final int textPaddingBottom;
        public final int messagePaddingBottom;
        public final float textSize;
        public final float messageTextSize;

        public final int height;
        public final int targetHeight;
        public final float translationY;
        public final float translationX;

        public final int width;
        public final int targetWidth;

        public final int alpha;
        public final Drawable background;
        public final LayerDrawable layeredBackground;

        /**
         * Zero when the time view is not visible, which switches off every time-label step in the
         * executor.
         */
        public final float timeHeight;

        public Properties(EditText editText, Rect editTextBounds, MyMessageViewHolder holder, Rect messageBounds) {
            width = editTextBounds.width();
            targetWidth = messageBounds.width();
            height = editTextBounds.height();
            targetHeight = messageBounds.height();
            // Offset that lines up the right edges: with the edit text's right edge at 1000 and
            // the message's at 900, the bubble starts 100 px to the right and animates to 0.
            translationX = editTextBounds.right - messageBounds.right;
            translationY = editTextBounds.bottom - messageBounds.bottom;

            // A visible time view contributes its height, so the label can start pushed down by
            // exactly that amount.
            timeHeight = holder.getTimeView().getVisibility() == View.VISIBLE ? (float) holder.getTimeView().getHeight() : 0f;

            textPaddingLeft = editText.getPaddingLeft();
            messagePaddingLeft = holder.getMessageLayout().getPaddingLeft();
            textPaddingRight = editText.getPaddingRight();
            messagePaddingRight = holder.getMessageLayout().getPaddingRight();
            textPaddingTop = editText.getPaddingTop();
            messagePaddingTop = holder.getMessageLayout().getPaddingTop();
            textPaddingBottom = editText.getPaddingBottom();
            messagePaddingBottom = holder.getMessageLayout().getPaddingBottom();

            // Only the default colour is read, so colours for other states are not carried into
            // the animation.
            textColor = editText.getTextColors().getDefaultColor();
            messageTextColor = holder.getMessageView().getTextColors().getDefaultColor();

            // getTextSize returns pixels, which is why sizes are applied back with
            // COMPLEX_UNIT_PX.
            textSize = editText.getTextSize();
            messageTextSize = holder.getMessageView().getTextSize();

            alpha = 255;
            background = holder.getMessageLayout().getBackground();
            // Stacks a new drawable from the edit text background's constant state under the
            // message background, so animate can cross-fade layer 0 out and layer 1 in; stays null
            // when the message has no background.
            layeredBackground = background == null ? null : new LayerDrawable(new Drawable[] {
                    editText.getBackground().getConstantState().newDrawable(),
                    background
            });
        }

        /**
         * Builds a start-to-end value holder for a named property; names must match those read
         * with getAnimatedValue in animate, and an unknown name throws IllegalArgumentException.
         */
        public PropertyValuesHolder createHolder(String property) {
            switch (property) {
                case "width":
                    return PropertyValuesHolder.ofInt(property, width, targetWidth);
                case "translationX":
                    return PropertyValuesHolder.ofFloat(property, translationX, 0);
                case "translationY":
                    return PropertyValuesHolder.ofFloat(property, translationY, 0);
                case "scale":
                    // Scale starts at 1, dips to 0.9 at the point where the size phase ends, and
                    // returns to 1 at the end.
                    return PropertyValuesHolder.ofKeyframe("scale", Keyframe.ofFloat(0f, 1f),
                            Keyframe.ofFloat(FAST_PHASE_FRACTION, .9f),
                            Keyframe.ofFloat(1f, 1f));
                case "height":
                    return PropertyValuesHolder.ofInt(property, height, targetHeight);
                case "textColor":
                    return PropertyValuesHolder.ofObject(property, ArgbEvaluatorCompat.getInstance(), textColor, messageTextColor);
                case "paddingLeft":
                    return PropertyValuesHolder.ofInt(property, textPaddingLeft, messagePaddingLeft);
                case "paddingRight":
                    return PropertyValuesHolder.ofInt(property, textPaddingRight, messagePaddingRight);
                case "paddingTop":
                    return PropertyValuesHolder.ofInt(property, textPaddingTop, messagePaddingTop);
                case "paddingBottom":
                    return PropertyValuesHolder.ofInt(property, textPaddingBottom, messagePaddingBottom);
                case "textSize":
                    return PropertyValuesHolder.ofFloat(property, textSize, messageTextSize);
                case "backgroundAlpha":
                    // Runs from 0 to 255 and drives the layer cross-fade in animate.
                    return PropertyValuesHolder.ofInt(property, 0, alpha);
                case "timeTranslation":
                    // Slides the time label from one label-height below its place up to 0.
                    return PropertyValuesHolder.ofFloat(property, timeHeight, 0);
                default:
                    throw new IllegalArgumentException("Unknown property: " + property);
            }
        }
    }

    /**
     * Share of the total duration spent on the size phase, and where the scale dip bottoms out;
     * with a 500 ms duration the size phase takes 300 ms.
     */
    public static final float FAST_PHASE_FRACTION = .6f;

    public MyMessageAddExecutorImpl(MyMessageViewHolder holder, View root) {
        this.holder = holder;
        ButterKnife.bind(this, root);
    }

    /**
     * Disabling clipping lets the bubble draw outside its item, the list and the container while
     * it still sits over the input field; while it is disabled, the footer elevation is set to -1.
     */
    private void enableViewClipping(boolean enable) {
        footer.setElevation(enable ? footerElevation : -1);
        chatContainer.setClipChildren(enable);
        recyclerView.setClipChildren(enable);
        ((ViewGroup) holder.itemView).setClipChildren(enable);
        ((ViewGroup) holder.itemView).setClipToPadding(enable);
    }

    /**
     * Builds a screen-coordinate rectangle from location and size, so views with different parents
     * can be compared.
     */
    private Rect getViewBounds(View v) {
        int[] position = new int[2];
        v.getLocationOnScreen(position);

        Rect bounds = new Rect();
        bounds.left = position[0];
        bounds.top = position[1];
        bounds.right = position[0] + v.getWidth();
        bounds.bottom = position[1] + v.getHeight();

        return bounds;
    }

    @Override public boolean onPrepareForAnimation() {
        // Bounds are taken before any translation is applied, because getLocationOnScreen includes
        // translation and would skew the offsets.
        properties = new Properties(editText, getViewBounds(editText), holder, getViewBounds(holder.getMessageLayout()));

        holder.getMessageLayout().setTranslationX(properties.translationX);
        holder.getMessageLayout().setTranslationY(properties.translationY);

        holder.getMessageLayout().setPadding(properties.textPaddingLeft,
                properties.textPaddingTop,
                properties.textPaddingRight,
                properties.textPaddingBottom);
        holder.getMessageView().setTextColor(properties.textColor);
        holder.getMessageView().setTextSize(COMPLEX_UNIT_PX, properties.textSize);

        holder.getMessageLayout().setBackground(properties.layeredBackground);

        // The cast assumes the bubble sits in a LinearLayout; fixed pixel sizes replace its normal
        // layout until the animation ends.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.getMessageLayout().getLayoutParams();
        params.width = properties.width;
        params.height = properties.height;
        holder.getMessageLayout().requestLayout();

        // The label is hidden and shifted down so the final timeFade can reveal it.
        if (properties.timeHeight != 0) {
            holder.getTimeView().setTranslationY(properties.timeHeight);
            holder.getTimeView().setVisibility(View.INVISIBLE);
        }

        return true;
    }

    /**
     * The parameter is not used; restoration works on this executor's own holder. Cancelling fires
     * the listener's cancel callback, and onAnimationFinished is then called again here; because
     * it writes fixed final values, the result is the same. With no animator yet, only this direct
     * call runs.
     */
    @Override public boolean onAnimationCanceled(RecyclerView.ViewHolder holder) {
        if (propertiesAnimator != null) {
            propertiesAnimator.cancel();
        }

        onAnimationFinished();

        return true;
    }

    /**
     * Clipping is restored in every case; the rest needs a captured snapshot.
     */
    private void onAnimationFinished() {
        enableViewClipping(true);

        if (properties != null) {
            holder.getMessageLayout().setScaleX(1f);
            holder.getMessageLayout().setScaleY(1f);
            holder.getMessageLayout().setTranslationX(0);
            holder.getMessageLayout().setTranslationY(0);
            holder.getMessageLayout().setPadding(properties.messagePaddingLeft,
                    properties.messagePaddingTop,
                    properties.messagePaddingRight,
                    properties.messagePaddingBottom);
            holder.getMessageView().setTextColor(properties.messageTextColor);
            holder.getMessageView().setTextSize(COMPLEX_UNIT_PX, properties.messageTextSize);
            // The message background served as layer 1 of the cross-fade, so its alpha is put back
            // to full before it becomes the bubble's own background again.
            if (properties.background != null) {
                properties.background.setAlpha(properties.alpha);
            }
            holder.getMessageLayout().setBackground(properties.background);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.getMessageLayout().getLayoutParams();
            // Fixed sizes from the animation go back to WRAP_CONTENT so the bubble lays out
            // normally.
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.getMessageLayout().requestLayout();

            if (properties.timeHeight != 0) {
                holder.getTimeView().setTranslationY(0);
                holder.getTimeView().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override public List<RecyclerView.ViewHolder> animatedHolders() {
        return Collections.<RecyclerView.ViewHolder>singletonList(holder);
    }

    @Override public boolean isOldHolder(RecyclerView.ViewHolder viewHolder) {
        return ItemAnimationExecutor.super.isOldHolder(viewHolder);
    }

    @Override public boolean isForHolder(RecyclerView.ViewHolder viewHolder) {
        // Matches by identity only.
        return holder == viewHolder;
    }

    /**
     * Needs properties from onPrepareForAnimation, otherwise createHolder is called on null.
     */
    @Override public void animate(long duration, Consumer<RecyclerView.ViewHolder> onBegin, Consumer<RecyclerView.ViewHolder> onEnd) {
        enableViewClipping(false);

        // Layout-affecting values use the shorter size phase: a 400 ms duration gives 240 ms here.
        ValueAnimator scale = ValueAnimator
                .ofPropertyValuesHolder(
                        properties.createHolder("width"),
                        properties.createHolder("height"),
                        properties.createHolder("translationX"),
                        properties.createHolder("paddingLeft"),
                        properties.createHolder("paddingRight"),
                        properties.createHolder("paddingTop"),
                        properties.createHolder("paddingBottom"))
                .setDuration((long) (duration * FAST_PHASE_FRACTION));
        scale.setInterpolator(AnimationUtils.EASE_IN_OUT_CUBIC_INTERPOLATOR);
        scale.addUpdateListener(animation -> {
            holder.getMessageLayout().setPadding((
                            Integer) animation.getAnimatedValue("paddingLeft"),
                    (Integer) animation.getAnimatedValue("paddingTop"),
                    (Integer) animation.getAnimatedValue("paddingRight"),
                    (Integer) animation.getAnimatedValue("paddingBottom"));
            holder.getMessageLayout().setTranslationX((Float) animation.getAnimatedValue("translationX"));

            // Changing the layout params alone has no effect until requestLayout is called each
            // frame.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.getMessageLayout().getLayoutParams();
            params.width = ((Integer) animation.getAnimatedValue("width"));
            params.height = ((Integer) animation.getAnimatedValue("height"));
            holder.getMessageLayout().requestLayout();
        });

        // Style values run for the whole duration.
        ValueAnimator style = ValueAnimator
                .ofPropertyValuesHolder(
                        properties.createHolder("translationY"),
                        properties.createHolder("textColor"),
                        properties.createHolder("textSize"),
                        properties.createHolder("backgroundAlpha"),
                        properties.createHolder("scale"))
                .setDuration(duration);
        style.setInterpolator(AnimationUtils.EASE_IN_OUT_CUBIC_INTERPOLATOR);
        style.addUpdateListener(animation -> {
            holder.getMessageLayout().setTranslationY((Float) animation.getAnimatedValue("translationY"));
            holder.getMessageLayout().setScaleX((Float) animation.getAnimatedValue("scale"));
            holder.getMessageLayout().setScaleY((Float) animation.getAnimatedValue("scale"));
            holder.getMessageView().setTextColor((Integer) animation.getAnimatedValue("textColor"));
            holder.getMessageView().setTextSize(COMPLEX_UNIT_PX, (Float) animation.getAnimatedValue("textSize"));
            // Layers are cross-faded so their alphas always sum to 255: at 100 the edit text layer
            // is at 155 and the message layer at 100.
            int alpha = (int) animation.getAnimatedValue("backgroundAlpha");
            if (properties.layeredBackground != null) {
                properties.layeredBackground.getDrawable(0).setAlpha(255 - alpha);
                properties.layeredBackground.getDrawable(1).setAlpha(alpha);
            }
        });

        // Fixed at 150 ms whatever the given duration.
        ValueAnimator timeFade = ValueAnimator.ofPropertyValuesHolder(
                properties.createHolder("timeTranslation"))
                .setDuration(150L);
        timeFade.setInterpolator(AnimationUtils.DECELERATE_INTERPOLATOR);
        timeFade.addUpdateListener(animation -> {
            // The label is made visible only once this step runs, so it stays hidden during the
            // first two animators.
            if (properties.timeHeight != 0) {
                holder.getTimeView().setVisibility(View.VISIBLE);
                holder.getTimeView().setTranslationY((Float) animation.getAnimatedValue("timeTranslation"));
            }
        });

        // Size and style run together, then the time slide follows, so the whole sequence lasts
        // duration plus 150 ms.
        propertiesAnimator = AnimationUtils.together(scale, style);
        propertiesAnimator = AnimationUtils.sequence(propertiesAnimator, timeFade);
        // Cancel only restores the final state; a normal end restores it and then reports onEnd.
        propertiesAnimator.addListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationCancel(Animator animation) {
                onAnimationFinished();
            }

            @Override public void onAnimationStart(Animator animation) {
                onBegin.accept(holder);
            }

            @Override public void onAnimationEnd(Animator animation) {
                onAnimationFinished();
                onEnd.accept(holder);
            }

        });

        propertiesAnimator.start();
    }
}
