/*
 * Default factory that maps each kind of item animation to a default executor:
 * DefaultAddExecutorImpl fades added views in, DefaultChangeExecutorImpl cross-fades changes, and
 * the move and remove executors are built from the given MoveInfo or holder.
 */
package com.brivivel.android.app.widget.recyclerview.animation;

import androidx.recyclerview.widget.RecyclerView;

public class DefaultItemAnimationExecutorFactory extends AbstractItemAnimationExecutorFactory {
    @Override
    public ItemAnimationExecutor createAddExecutor(RecyclerView.ViewHolder holder) {
        return new DefaultAddExecutorImpl(holder);
    }

    @Override
    public ItemAnimationExecutor createChangeExecutor(ChangeInfo info) {
        return new DefaultChangeExecutorImpl(info);
    }

    @Override
    public ItemAnimationExecutor createMoveExecutor(MoveInfo info) {
        return new DefaultMoveExecutorImpl(info);
    }

    @Override
    public ItemAnimationExecutor createRemoveExecutor(RecyclerView.ViewHolder holder) {
        return new DefaultRemoveExecutorImpl(holder);
    }
}
