/*
 * RecyclerView calls animateRemove, animateAdd, animateMove and animateChange to queue work; each
 * first ends any animation on the holder and sets its view in the start pose. runPendingAnimations
 * then starts all queued work, moving each holder into a public running list that the listener
 * classes, handed this animator, can reach. dispatchFinishedWhenDone reports the end once
 * isRunning finds all eight lists empty. endAnimation and endAnimations jump queued work to its
 * end state and report it finished.
 */
package com.brivivel.android.app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

import app.widget.internal.AddAnimatorListener;
import app.widget.internal.MoveAnimatorListener;
import app.widget.internal.NewChangeAnimatorListener;
import app.widget.internal.OldChangeAnimatorListener;

/**
 * The list's item animator: removed items fade out, added ones fade in, moved ones slide to their
 * place and changed ones cross-fade, in that order. Animations requested between two frames wait
 * until runPendingAnimations; each running one is tracked until its listener reports its end.
 */
public class DefaultItemAnimator extends SimpleItemAnimator {

    /** What a change animates: the old and new holder of an item and where each view moves. */
    public static class ChangeInfo {
        /**
         * The fields are public, so code in other packages, such as the change listeners given
         * this object, can read them; toX minus fromX and toY minus fromY give the distance the
         * old view slides.
         */
        public RecyclerView.ViewHolder oldHolder;
        public RecyclerView.ViewHolder newHolder;
        public int fromX;
        public int fromY;
        public int toX;
        public int toY;

        ChangeInfo(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                   int fromX, int fromY, int toX, int toY) {
            this.oldHolder = oldHolder;
            this.newHolder = newHolder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    /**
     * A queued move: the holder with its start and end positions, the start already including any
     * translation the view had.
     */
    private static final class MoveInfo {
        final RecyclerView.ViewHolder holder;
        final int fromX;
        final int fromY;
        final int toX;
        final int toY;

        MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    /**
     * Filled by the animate* calls and emptied by runPendingAnimations or endAnimation.
     */
    private final List<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    private final List<MoveInfo> pendingMoves = new ArrayList<>();
    private final List<ChangeInfo> pendingChanges = new ArrayList<>();

    /**
     * Holders whose animation has started; isRunning counts these as well as the queues, so the
     * end is only reported once both are empty.
     */
    public final ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> moveAnimations = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> changeAnimations = new ArrayList<>();

    @Override
    public void runPendingAnimations() {
        // Starts the queued work in this order: removals, moves, changes, additions, all in this
        // one call with no start delay between the groups.
        for (RecyclerView.ViewHolder holder : pendingRemovals) {
            animateRemoveImpl(holder);
        }
        pendingRemovals.clear();
        for (MoveInfo move : pendingMoves) {
            animateMoveImpl(move.holder, move.fromX, move.fromY, move.toX, move.toY);
        }
        pendingMoves.clear();
        for (ChangeInfo change : pendingChanges) {
            animateChangeImpl(change);
        }
        pendingChanges.clear();
        for (RecyclerView.ViewHolder holder : pendingAdditions) {
            animateAddImpl(holder);
        }
        pendingAdditions.clear();
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Ending first settles any earlier animation on this holder; returning true tells
        // RecyclerView that work is queued and runPendingAnimations is needed.
        endAnimation(holder);
        pendingRemovals.add(holder);
        return true;
    }

    private void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        // The animator is kept so the end callback can drop its listener; a view hands back the
        // same ViewPropertyAnimator each time, so a listener left on it would fire for later
        // animations.
        final ViewPropertyAnimator animation = view.animate();
        removeAnimations.add(holder);
        animation.setDuration(getRemoveDuration()).alpha(0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                dispatchRemoveStarting(holder);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animation.setListener(null);
                // Alpha goes back to 1 because the view may be recycled and shown again.
                view.setAlpha(1);
                dispatchRemoveFinished(holder);
                // The holder leaves the running list before the check, so the last animation to
                // end triggers dispatchAnimationsFinished when nothing else is queued or running.
                removeAnimations.remove(holder);
                dispatchFinishedWhenDone();
            }
        }).start();
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        // Starts invisible so animateAddImpl can fade it in from 0.
        holder.itemView.setAlpha(0);
        pendingAdditions.add(holder);
        return true;
    }

    private void animateAddImpl(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        ViewPropertyAnimator animation = view.animate();
        addAnimations.add(holder);
        animation.alpha(1).setDuration(getAddDuration())
                .setListener(new AddAnimatorListener(this, holder, view, animation)).start();
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // Adds any translation still on the view, so a view caught mid-move starts from where it
        // is drawn; e.g. fromY 100 with translationY -20 becomes 80.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        // Read before ending, because endAnimation resets the translation of a queued move to 0.
        endAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // With no distance the move is reported finished at once, and false tells RecyclerView
        // nothing was queued.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        // The view is drawn at its old place until the move runs.
        if (deltaX != 0) {
            // Example: from y 80 to 200 gives deltaY 120, so translationY -120 keeps the view at
            // 80 once layout puts it at 200; animateMoveImpl then brings the translation back to
            // 0.
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    private void animateMoveImpl(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // Only the axes that moved get a target, so a translation on the other axis is left as it
        // is.
        if (deltaX != 0) {
            view.animate().translationX(0);
        }
        if (deltaY != 0) {
            view.animate().translationY(0);
        }
        // The same animator carries both axis targets, so the duration and listener set here apply
        // to both.
        ViewPropertyAnimator animation = view.animate();
        moveAnimations.add(holder);
        animation.setDuration(getMoveDuration())
                .setListener(new MoveAnimatorListener(this, holder, deltaX, view, deltaY, animation)).start();
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromX, int fromY, int toX, int toY) {
        if (oldHolder == newHolder) {
            // A holder changed in place only moves.
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        // The old view's pose is read before endAnimation, which can reset it, and put back after,
        // so the change starts from where the view is drawn.
        float translationX = oldHolder.itemView.getTranslationX();
        float translationY = oldHolder.itemView.getTranslationY();
        float alpha = oldHolder.itemView.getAlpha();
        endAnimation(oldHolder);
        oldHolder.itemView.setTranslationX(translationX);
        oldHolder.itemView.setTranslationY(translationY);
        oldHolder.itemView.setAlpha(alpha);
        if (newHolder != null) {
            endAnimation(newHolder);
            // The new view is offset back to the old place: e.g. fromX 0, toX 50 and old
            // translationX 10 give -(50 - 0 - 10) = -40. It starts at alpha 0 to fade in.
            newHolder.itemView.setTranslationX(-(int) (toX - fromX - translationX));
            newHolder.itemView.setTranslationY(-(int) (toY - fromY - translationY));
            newHolder.itemView.setAlpha(0);
        }
        pendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY));
        return true;
    }

    private void animateChangeImpl(ChangeInfo changeInfo) {
        RecyclerView.ViewHolder oldHolder = changeInfo.oldHolder;
        // Either holder may be null. The old view slides by the change distance while fading out
        // and the new one slides from its offset to 0 while fading in, each with the change
        // duration and its own listener.
        View view = oldHolder == null ? null : oldHolder.itemView;
        RecyclerView.ViewHolder newHolder = changeInfo.newHolder;
        View newView = newHolder != null ? newHolder.itemView : null;
        if (view != null) {
            ViewPropertyAnimator oldViewAnim = view.animate().setDuration(getChangeDuration());
            changeAnimations.add(oldHolder);
            oldViewAnim.translationX(changeInfo.toX - changeInfo.fromX);
            oldViewAnim.translationY(changeInfo.toY - changeInfo.fromY);
            oldViewAnim.alpha(0).setListener(new OldChangeAnimatorListener(this, changeInfo, oldViewAnim, view)).start();
        }
        if (newView != null) {
            ViewPropertyAnimator newViewAnimation = newView.animate();
            changeAnimations.add(newHolder);
            newViewAnimation.translationX(0).translationY(0).setDuration(getChangeDuration())
                    .alpha(1).setListener(new NewChangeAnimatorListener(this, changeInfo, newViewAnimation, newView)).start();
        }
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder item) {
        View view = item.itemView;
        // The view's running animation is cancelled first; the queued entries below are then set
        // to their end state and reported finished.
        view.animate().cancel();
        if (pendingRemovals.remove(item)) {
            view.setAlpha(1);
            dispatchRemoveFinished(item);
        }
        if (pendingAdditions.remove(item)) {
            view.setAlpha(1);
            dispatchAddFinished(item);
        }
        // Walks backwards so removing by index does not skip the next entry.
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            if (pendingMoves.get(i).holder == item) {
                view.setTranslationX(0);
                view.setTranslationY(0);
                dispatchMoveFinished(item);
                pendingMoves.remove(i);
            }
        }
        for (int i = pendingChanges.size() - 1; i >= 0; i--) {
            ChangeInfo change = pendingChanges.get(i);
            if (change.oldHolder == item || change.newHolder == item) {
                // Both holders of the change are reset and reported, whichever one was passed; the
                // boolean tells RecyclerView which is the old item.
                for (RecyclerView.ViewHolder holder : new RecyclerView.ViewHolder[] {change.oldHolder, change.newHolder}) {
                    if (holder != null) {
                        holder.itemView.setAlpha(1);
                        holder.itemView.setTranslationX(0);
                        holder.itemView.setTranslationY(0);
                        dispatchChangeFinished(holder, holder == change.oldHolder);
                    }
                }
                pendingChanges.remove(i);
            }
        }
        // Reports the overall end if this emptied the last list.
        dispatchFinishedWhenDone();
    }

    @Override
    public boolean isRunning() {
        // True while any queued or running list still holds a holder.
        return !pendingAdditions.isEmpty() || !pendingChanges.isEmpty() || !pendingMoves.isEmpty()
                || !pendingRemovals.isEmpty() || !moveAnimations.isEmpty() || !removeAnimations.isEmpty()
                || !addAnimations.isEmpty() || !changeAnimations.isEmpty();
    }

    /** Tells the list that all animations are done, once none is pending or running. */
    public void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimations() {
        // Iterates copies because endAnimation removes from the lists being walked. For a change,
        // the first endAnimation call already drops it, so the second one only cancels and checks.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingRemovals)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(pendingAdditions)) {
            endAnimation(holder);
        }
        for (MoveInfo move : new ArrayList<>(pendingMoves)) {
            endAnimation(move.holder);
        }
        for (ChangeInfo change : new ArrayList<>(pendingChanges)) {
            if (change.oldHolder != null) {
                endAnimation(change.oldHolder);
            }
            if (change.newHolder != null) {
                endAnimation(change.newHolder);
            }
        }
        for (List<RecyclerView.ViewHolder> running : java.util.Arrays.asList(removeAnimations, moveAnimations,
                addAnimations, changeAnimations)) {
            for (RecyclerView.ViewHolder holder : new ArrayList<>(running)) {
                // Running animations are only cancelled here; this loop does not remove their
                // holders from the running lists.
                holder.itemView.animate().cancel();
            }
        }
        dispatchAnimationsFinished();
    }
}
