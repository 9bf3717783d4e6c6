package com.brivivel.android.app.widget.recyclerview.animation;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes the executor of each item animation the list's animator runs: add, remove, move, change.
 */
public interface ItemAnimationExecutorFactory {

    ItemAnimationExecutor createAddExecutor(RecyclerView.ViewHolder holder);

    ItemAnimationExecutor createRemoveExecutor(RecyclerView.ViewHolder holder);

    ItemAnimationExecutor createMoveExecutor(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY);

    ItemAnimationExecutor createChangeExecutor(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                               int fromX, int fromY, int toX, int toY);
}
