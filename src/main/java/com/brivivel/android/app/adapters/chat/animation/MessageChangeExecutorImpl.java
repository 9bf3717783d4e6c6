/*
 * Cross-fades a changed text message. The old view translates by the from-to offset and fades out,
 * while the new view translates back to zero offset and fades in, all with a linear interpolator.
 * animate builds and starts both animators and keeps them so the per-holder cancel hooks can stop
 * them. Every end or cancel path restores the view's alpha and translation to 1, 0, 0, so a
 * recycled view is not left faded or shifted.
 */
package com.brivivel.android.app.adapters.chat.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.adapters.chat.TextMessageViewHolder;
import com.brivivel.android.app.utils.AnimationUtils;
import com.brivivel.android.app.widget.recyclerview.animation.AbstractItemAnimationExecutorFactory;
import com.brivivel.android.app.widget.recyclerview.animation.DefaultChangeExecutorImpl;

public class MessageChangeExecutorImpl extends DefaultChangeExecutorImpl {
    private Animator oldAnimator;
    private Animator newAnimator;

    public MessageChangeExecutorImpl(AbstractItemAnimationExecutorFactory.ChangeInfo changeInfo) {
        super(changeInfo);
    }

    /**
     * Example, duration 300: unchanged text gives 0; changed text that also moved gives 90;
     * changed text in place gives 300.
     */
    private long alphaAnimationDuration(long duration) {
        final TextMessageViewHolder oldHolder = ((TextMessageViewHolder)changeInfo().oldHolder());
        final TextMessageViewHolder newHolder = ((TextMessageViewHolder)changeInfo().newHolder());

        final boolean textChanged = !oldHolder.getMessageView().getText().equals(newHolder.getMessageView().getText());
        final boolean moved = changeInfo().toY() - changeInfo().fromY() != 0;

        // With a zero-length fade delayed by the full duration, the old view stays visible
        // throughout and disappears only at the end.
        if (!textChanged) {
            return 0;
        }


        return moved ? (long) (0.3f * duration) : duration;
    }

    private Animator animateOld(long duration,
                                Consumer<RecyclerView.ViewHolder> onStart,
                                Consumer<RecyclerView.ViewHolder> onEnd) {
        final RecyclerView.ViewHolder oldHolder = changeInfo().oldHolder();
        final View holderView = oldHolder == null ? null : oldHolder.itemView;

        if (holderView != null) {
            final int deltaX = changeInfo().toX() - changeInfo().fromX();
            final int deltaY = changeInfo().toY() - changeInfo().fromY();

            final ObjectAnimator translateX = AnimationUtils.translateX(holderView, deltaX);
            final ObjectAnimator translateY = AnimationUtils.translateY(holderView, deltaY);

            final long alphaAnimationDuration = alphaAnimationDuration(duration);

            Animator fadeOut = AnimationUtils.fadeOut(holderView).setDuration(alphaAnimationDuration);
            // Delays the fade so it ends with the animation. Example: duration 300 and fade length
            // 90 give a start delay of 210.
            fadeOut.setStartDelay(duration - alphaAnimationDuration);

            final Animator animation = AnimationUtils.together(translateX, translateY, fadeOut);

            animation.setDuration(duration);
            animation.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
            animation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    onStart.accept(oldHolder);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The view is reset before onEnd is reported. A cancel only resets the view
                    // and does not report onEnd.
                    onAnimationFinished(holderView);
                    onEnd.accept(oldHolder);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    onAnimationFinished(holderView);
                }
            });

            return animation;
        }

        // Returns null when there is no old holder; animate skips a null animator.
        return null;
    }

    private Animator animateNew(long duration,
                                Consumer<RecyclerView.ViewHolder> onStart,
                                Consumer<RecyclerView.ViewHolder> onEnd) {
        final RecyclerView.ViewHolder newHolder = changeInfo().newHolder();
        final View holderView = newHolder == null ? null : newHolder.itemView;

        if (holderView != null) {
            // The new view animates to zero translation from wherever it was left when the change
            // was set up.
            final ObjectAnimator translateX = AnimationUtils.translateX(holderView, 0);
            final ObjectAnimator translateY = AnimationUtils.translateY(holderView, 0);
            final ObjectAnimator alpha = AnimationUtils.fadeIn(holderView);

            final Animator animation = AnimationUtils.together(translateX, translateY, alpha);

            animation.setDuration(duration);
            animation.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
            animation.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    onStart.accept(newHolder);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    onAnimationFinished(holderView);
                    onEnd.accept(newHolder);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    onAnimationFinished(holderView);
                }
            });

            return animation;
        }

        return null;
    }

    /**
     * Puts the view back to its resting alpha and position.
     */
    private void onAnimationFinished(View holderView) {
        holderView.setAlpha(1.0f);
        holderView.setTranslationX(0.0f);
        holderView.setTranslationY(0.0f);
    }

    @Override
    public void animate(long duration,
                        Consumer<RecyclerView.ViewHolder> onStart,
                        Consumer<RecyclerView.ViewHolder> onEnd) {
        // Stored in fields so onOldHolderAnimationCanceled and onNewHolderAnimationCanceled can
        // stop the matching one.
        this.oldAnimator = animateOld(duration, onStart, onEnd);
        this.newAnimator = animateNew(duration, onStart, onEnd);

        if (oldAnimator != null) oldAnimator.start();
        if (newAnimator != null) newAnimator.start();
    }

    @Override
    public void onNewHolderAnimationCanceled(RecyclerView.ViewHolder viewHolder) {
        // Cancelling triggers the listener's onAnimationCancel, which resets the view before the
        // base handling runs.
        if (newAnimator != null) {
            newAnimator.cancel();
        }
        super.onNewHolderAnimationCanceled(viewHolder);
    }

    @Override
    public void onOldHolderAnimationCanceled(RecyclerView.ViewHolder viewHolder) {
        if (oldAnimator != null) {
            oldAnimator.cancel();
        }
        super.onOldHolderAnimationCanceled(viewHolder);
    }
}
