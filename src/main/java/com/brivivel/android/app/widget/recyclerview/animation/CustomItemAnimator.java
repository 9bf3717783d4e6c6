/*
 * Runs RecyclerView item animations by handing each add, remove, move and change to an
 * ItemAnimationExecutor built by a pluggable factory. Each animate* call from RecyclerView creates
 * an executor, ends any animation still on the holder, lets the executor prepare its views and
 * queues it in a pending list. runPendingAnimations starts removals at once, then copies moves,
 * changes and additions into batches that run immediately or after the remove duration. Started
 * holders are tracked in active lists, and each finish callback removes its holder and reports
 * overall completion once isRunning finds all eleven lists empty.
 */
package com.brivivel.android.app.widget.recyclerview.animation;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.brivivel.android.app.utils.actions.BiConsumer;

import java.util.ArrayList;
import java.util.List;

/**
 * The run*List methods take raw List parameters and cast them to executor lists, which is why
 * unchecked and rawtypes warnings are suppressed.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class CustomItemAnimator extends SimpleItemAnimator {

    private static final boolean DEBUG = false;

    // Filled on first use in resetAnimation from a new ValueAnimator and shared by every instance
    // of this class.
    private static TimeInterpolator sDefaultInterpolator;

    // Supplies one executor per requested animation; the no-argument constructor uses
    // DefaultItemAnimationExecutorFactory.
    private final ItemAnimationExecutorFactory animationExecutorProvider;

    // Executors accepted by the animate* methods but not yet started; runPendingAnimations drains
    // all four lists.
    private final List<ItemAnimationExecutor> mPendingRemovals = new ArrayList<>();
    private final List<ItemAnimationExecutor> mPendingAdditions = new ArrayList<>();
    private final List<ItemAnimationExecutor> mPendingMoves = new ArrayList<>();
    private final List<ItemAnimationExecutor> mPendingChanges = new ArrayList<>();

    // Batches copied out of the pending lists that may still be waiting on a delayed post; a batch
    // leaves its list when it runs or when cancellation empties it.
    private final List<List<ItemAnimationExecutor>> mAdditionsList = new ArrayList<>();
    private final List<List<ItemAnimationExecutor>> mMovesList = new ArrayList<>();
    private final List<List<ItemAnimationExecutor>> mChangesList = new ArrayList<>();

    // Holders whose animation has started and not finished, filled from executor.animatedHolders()
    // and emptied one holder per finish callback.
    private final List<RecyclerView.ViewHolder> mAddAnimations = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mMoveAnimations = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mRemoveAnimations = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mChangeAnimations = new ArrayList<>();

    //region ctor
    public CustomItemAnimator() {
        this(new DefaultItemAnimationExecutorFactory());
    }

    public CustomItemAnimator(ItemAnimationExecutorFactory animationExecutorProvider) {
        this.animationExecutorProvider = animationExecutorProvider;
    }
    //endregion

    //region Add
    private void animateAddImpl(final ItemAnimationExecutor executor) {
        // Every holder is registered as active before the executor starts, so isRunning stays true
        // until each holder's finish callback has removed it.
        mAddAnimations.addAll(executor.animatedHolders());

        executor.animate(getAddDuration(),
                this::dispatchAddStarting,
                holder -> {
                    dispatchAddFinished(holder);
                    mAddAnimations.remove(holder);
                    // The last holder to finish across all lists triggers
                    // dispatchAnimationsFinished.
                    dispatchFinishedWhenDone();
                });
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        ItemAnimationExecutor executor =
                animationExecutorProvider.createAddExecutor(holder);

        // Ends any running or queued animation of this holder, dispatching its finished callback,
        // before the new executor prepares the view.
        resetAnimation(holder);

        // Returning true asks RecyclerView to call runPendingAnimations later; when the executor
        // declines, nothing is queued and false is returned.
        if (executor.onPrepareForAnimation()) {
            mPendingAdditions.add(executor);
            return true;
        } else {
            return false;
        }
    }

    //endregion

    //region Change
    private void animateChangeImpl(final ItemAnimationExecutor executor) {
        mChangeAnimations.addAll(executor.animatedHolders());

        // Callbacks arrive for either holder, so isOldHolder supplies the oldItem flag that
        // SimpleItemAnimator's change dispatch methods expect.
        executor.animate(getChangeDuration(),
                holder -> dispatchChangeStarting(holder, executor.isOldHolder(holder)),
                holder -> {
                    dispatchChangeFinished(holder, executor.isOldHolder(holder));
                    mChangeAnimations.remove(holder);
                    dispatchFinishedWhenDone();
                });
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder,
                                 RecyclerView.ViewHolder newHolder,
                                 int fromLeft,
                                 int fromTop,
                                 int toLeft,
                                 int toTop) {
        // One holder on both sides means the item was rebound in place, so the change is animated
        // as a plain move of that holder.
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromLeft, fromTop, toLeft, toTop);
        }

        ItemAnimationExecutor executor =
                animationExecutorProvider.createChangeExecutor(oldHolder,
                        newHolder,
                        fromLeft,
                        fromTop,
                        toLeft,
                        toTop);

        resetAnimation(oldHolder);
        // Only newHolder may be null here; oldHolder is always reset.
        if (newHolder != null) {
            resetAnimation(newHolder);
        }

        if (executor.onPrepareForAnimation()) {
            mPendingChanges.add(executor);
            return true;
        } else {
            return false;
        }
    }

//endregion

    //region Move
    private void animateMoveImpl(final ItemAnimationExecutor executor) {
        mMoveAnimations.addAll(executor.animatedHolders());

        executor.animate(getMoveDuration(),
                this::dispatchMoveStarting,
                holder -> {
                    dispatchMoveFinished(holder);
                    mMoveAnimations.remove(holder);
                    dispatchFinishedWhenDone();
                });
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromLeft, int fromTop, int toLeft, int toTop) {
        ItemAnimationExecutor executor =
                animationExecutorProvider.createMoveExecutor(holder, fromLeft, fromTop, toLeft, toTop);

        // Same queueing rule as animateAdd: the holder's previous animation is ended first, and
        // only an executor that accepts preparation is queued.
        resetAnimation(holder);

        if (executor.onPrepareForAnimation()) {
            mPendingMoves.add(executor);
            return true;
        } else {
            return false;
        }
    }

//endregion

    //region Remove
    private void animateRemoveImpl(final ItemAnimationExecutor executor) {
        mRemoveAnimations.addAll(executor.animatedHolders());

        executor.animate(getRemoveDuration(),
                this::dispatchRemoveStarting,
                holder -> {
                    dispatchRemoveFinished(holder);
                    mRemoveAnimations.remove(holder);
                    dispatchFinishedWhenDone();
                });
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        ItemAnimationExecutor executor =
                animationExecutorProvider.createRemoveExecutor(holder);

        resetAnimation(holder);

        if (executor.onPrepareForAnimation()) {
            mPendingRemovals.add(executor);
            return true;
        } else {
            return false;
        }
    }
//endregion

    @Override
    public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder,
                                             @NonNull List<Object> payloads) {
        // A non-empty payload list lets RecyclerView reuse the same holder for the update, which
        // animateChange then turns into a move; otherwise SimpleItemAnimator's own rule decides.
        return !payloads.isEmpty() || super.canReuseUpdatedViewHolder(viewHolder, payloads);
    }

    // Restores the default interpolator on the view's ViewPropertyAnimator, which is reused for
    // the view and keeps earlier settings, then ends the holder's queued or running animation.
    private void resetAnimation(RecyclerView.ViewHolder holder) {
        if (sDefaultInterpolator == null) {
            sDefaultInterpolator = new ValueAnimator().getInterpolator();
        }
        holder.itemView.animate().setInterpolator(sDefaultInterpolator);
        endAnimation(holder);
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {

        // Removes from pending lists.
        View view = item.itemView;
        // this will trigger end callback which should set properties to their target values.
        view.animate().cancel();

        endHolderAnimations(mPendingMoves, item, executor -> dispatchMoveFinished(item));
        endHolderAnimations(mPendingChanges, item,
                executor -> dispatchChangeFinished(item, executor.isOldHolder(item)));
        endHolderAnimations(mPendingRemovals, item, executor -> dispatchRemoveFinished(item));
        endHolderAnimations(mPendingAdditions, item, executor -> dispatchAddFinished(item));

        // Removes from active lists

        // Cancel and remove item from active changes list
        for (int i = mChangesList.size() - 1; i >= 0; i--) {
            List<ItemAnimationExecutor> changes = mChangesList.get(i);
            endHolderAnimations(changes, item,
                    executor -> dispatchChangeFinished(item, executor.isOldHolder(item)));
            if (changes.isEmpty()) {
                mChangesList.remove(i);
            }
        }

        // cancel and remove item from the moves list.
        for (int i = mMovesList.size() - 1; i >= 0; i--) {
            List<ItemAnimationExecutor> moves = mMovesList.get(i);
            endHolderAnimations(moves, item, executor -> dispatchMoveFinished(item));
            if (moves.isEmpty()) {
                mMovesList.remove(i);
            }
        }

        // cancel and remove item from the addition list.
        for (int i = mAdditionsList.size() - 1; i >= 0; i--) {
            List<ItemAnimationExecutor> additions = mAdditionsList.get(i);
            endHolderAnimations(additions, item, executor -> dispatchAddFinished(item));
            if (additions.isEmpty()) {
                mAdditionsList.remove(i);
            }
        }

        // These removals cover animations that had already started, which the pending and batch
        // scans do not see.
        mRemoveAnimations.remove(item);
        mAddAnimations.remove(item);
        mChangeAnimations.remove(item);
        mMoveAnimations.remove(item);

        dispatchFinishedWhenDone();
    }

    @Override
    public void endAnimations() {
        endAnimations(mPendingMoves, (executor, holder) -> dispatchMoveFinished(holder));
        endAnimations(mPendingRemovals, (executor, holder) -> dispatchRemoveFinished(holder));
        endAnimations(mPendingAdditions, (executor, holder) -> dispatchAddFinished(holder));
        endAnimations(mPendingChanges,
                (executor, holder) -> dispatchChangeFinished(holder, executor.isOldHolder(holder)));

        // If ending the pending lists leaves nothing tracked, the method returns here without a
        // further dispatchAnimationsFinished call.
        if (!isRunning()) {
            return;
        }

        for (int i = mMovesList.size() - 1; i >= 0; i--) {
            List<ItemAnimationExecutor> moves = mMovesList.get(i);
            endAnimations(moves, (executor, holder) -> dispatchMoveFinished(holder));
            if (moves.isEmpty()) {
                mMovesList.remove(i);
            }
        }

        for (int i = mAdditionsList.size() - 1; i >= 0; i--) {
            List<ItemAnimationExecutor> additions = mAdditionsList.get(i);
            endAnimations(additions, (executor, holder) -> dispatchAddFinished(holder));
            if (additions.isEmpty()) {
                mAdditionsList.remove(i);
            }
        }

        for (int i = mChangesList.size() - 1; i >= 0; i--) {
            List<ItemAnimationExecutor> changes = mChangesList.get(i);
            endAnimations(changes,
                    (executor, holder) -> dispatchChangeFinished(holder, executor.isOldHolder(holder)));
            if (changes.isEmpty()) {
                mChangesList.remove(i);
            }
        }

        // Started animations are stopped through their view animators, leaving the executors' own
        // listeners to reset the views.
        cancelAll(mRemoveAnimations);
        cancelAll(mMoveAnimations);
        cancelAll(mAddAnimations);
        cancelAll(mChangeAnimations);

        dispatchAnimationsFinished();
    }

    // Called from the Runnable built in runPendingAnimations; starts every executor in the batch,
    // empties the batch and drops it from mMovesList.
    public void runMoveList(List list) {
        for (ItemAnimationExecutor moveAnimation : (List<ItemAnimationExecutor>) list) {
            animateMoveImpl(moveAnimation);
        }
        list.clear();
        mMovesList.remove(list);
    }

    // Change counterpart of runMoveList, using mChangesList.
    public void runChangeList(List list) {
        for (ItemAnimationExecutor changeAnimation : (List<ItemAnimationExecutor>) list) {
            animateChangeImpl(changeAnimation);
        }
        list.clear();
        mChangesList.remove(list);
    }

    // Addition counterpart of runMoveList, using mAdditionsList.
    public void runAdditionList(List list) {
        for (ItemAnimationExecutor addAnimation : (List<ItemAnimationExecutor>) list) {
            animateAddImpl(addAnimation);
        }
        list.clear();
        mAdditionsList.remove(list);
    }

    @Override
    public boolean isRunning() {
        // Batches count as running too, so a batch still waiting on its delayed post keeps the
        // animator busy.
        return !mPendingAdditions.isEmpty()
                || !mPendingChanges.isEmpty()
                || !mPendingMoves.isEmpty()
                || !mPendingRemovals.isEmpty()
                || !mMoveAnimations.isEmpty()
                || !mRemoveAnimations.isEmpty()
                || !mAddAnimations.isEmpty()
                || !mChangeAnimations.isEmpty()
                || !mMovesList.isEmpty()
                || !mAdditionsList.isEmpty()
                || !mChangesList.isEmpty();
    }

    /**
     * Start animations on Pending Removals/Additions/Moves/Changes
     */
    @Override
    public void runPendingAnimations() {
        // The flags are captured up front because the lists are cleared below, and the delays for
        // later steps depend on whether removals existed.
        boolean removalsPending = !mPendingRemovals.isEmpty();
        boolean movesPending = !mPendingMoves.isEmpty();
        boolean changesPending = !mPendingChanges.isEmpty();
        boolean additionsPending = !mPendingAdditions.isEmpty();

        if (!removalsPending && !movesPending && !additionsPending && !changesPending) {
            // nothing to animate
            return;
        }

        // Removals always start at once, before any other kind.
        for (ItemAnimationExecutor remove : mPendingRemovals) {
            animateRemoveImpl(remove);
        }
        mPendingRemovals.clear();

        // Next, move stuff
        if (movesPending) {
            // The batch is a copy, so executors queued after this point go into the cleared
            // pending list rather than into this batch.
            final ArrayList<ItemAnimationExecutor> moves = new ArrayList<>(mPendingMoves);
            mMovesList.add(moves);
            mPendingMoves.clear();
            Runnable mover = () -> runMoveList(moves);
            // With removals running, the batch is posted on the first holder's view, delayed by
            // getRemoveDuration(); for example, with 120 ms, moves begin 120 ms after the removals
            // start. Without removals it runs within this call.
            if (removalsPending) {
                View view = moves.get(0).animatedHolders().get(0).itemView;
                ViewCompat.postOnAnimationDelayed(view, mover, getRemoveDuration());
            } else {
                mover.run();
            }
        }
        // Next, change stuff, to run in parallel with move animations
        if (changesPending) {
            final ArrayList<ItemAnimationExecutor> changes = new ArrayList<>(mPendingChanges);
            mChangesList.add(changes);
            mPendingChanges.clear();
            Runnable changer = () -> runChangeList(changes);
            // Changes use the same delay as moves, so both start together.
            if (removalsPending) {
                View view = changes.get(0).animatedHolders().get(0).itemView;
                ViewCompat.postOnAnimationDelayed(view, changer, getRemoveDuration());
            } else {
                changer.run();
            }
        }
        // Next, add stuff
        if (additionsPending) {
            final ArrayList<ItemAnimationExecutor> additions = new ArrayList<>(mPendingAdditions);
            mAdditionsList.add(additions);
            mPendingAdditions.clear();
            Runnable adder = () -> runAdditionList(additions);
            // Additions also wait only the remove duration, so they start alongside moves and
            // changes rather than after them.
            if (removalsPending) {
                View view = additions.get(0).animatedHolders().get(0).itemView;
                ViewCompat.postOnAnimationDelayed(view, adder, getRemoveDuration());
            } else {
                adder.run();
            }
        }


    }

    // Walks executors from the last one, dispatching finished for each holder and removing the
    // executor at index i when onAnimationCanceled returns true; walking backwards keeps the
    // indices still to visit valid.
    private void endAnimations(List<ItemAnimationExecutor> animations,
                               BiConsumer<ItemAnimationExecutor, RecyclerView.ViewHolder> callback) {
        //from last to zero.
        for (int i = animations.size() - 1; i >= 0; i--) {
            ItemAnimationExecutor executor = animations.get(i);
            List<RecyclerView.ViewHolder> holders = executor.animatedHolders();
            for (int j = 0; j < holders.size(); j++) {
                RecyclerView.ViewHolder holder = holders.get(j);
                callback.accept(executor, holder);
                if (executor.onAnimationCanceled(holder)) {
                    animations.remove(i);
                }
            }

        }
    }

    // Only executors whose isForHolder matches are touched, and the callback runs once per
    // matching executor.
    private void endHolderAnimations(List<ItemAnimationExecutor> animations,
                                     RecyclerView.ViewHolder holder,
                                     Consumer<ItemAnimationExecutor> callback) {
        for (int i = animations.size() - 1; i >= 0; i--) {
            ItemAnimationExecutor executor = animations.get(i);
            if (executor.isForHolder(holder)) {
                callback.accept(executor);
                if (executor.onAnimationCanceled(holder)) {
                    animations.remove(i);
                }
            }
        }
    }

    // Called after every finished holder and at the end of endAnimation, so completion is reported
    // once no list holds anything.
    private void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    // Cancelling can let an executor's end listener remove the holder from this same list, so the
    // loop runs from the end.
    private void cancelAll(List<RecyclerView.ViewHolder> viewHolders) {
        for (int i = viewHolders.size() - 1; i >= 0; i--) {
            viewHolders.get(i).itemView.animate().cancel();
        }
    }


}
