/*
 * Base for the move animation of a single holder, kept in a MoveInfo that is fixed at
 * construction. It reports that holder as the only animated one and matches holders by identity.
 */
package com.brivivel.android.app.widget.recyclerview.animation;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.widget.recyclerview.animation.AbstractItemAnimationExecutorFactory.MoveInfo;

import java.util.Collections;
import java.util.List;

public abstract class AbstractMoveExecutor implements ItemAnimationExecutor {

    private final MoveInfo info;

    public AbstractMoveExecutor(MoveInfo info) {
        this.info = info;
    }

    public MoveInfo moveInfo() {
        return info;
    }

    @Override
    public List<RecyclerView.ViewHolder> animatedHolders() {
        return Collections.singletonList(info.holder());
    }

    @Override
    public boolean isOldHolder(RecyclerView.ViewHolder viewHolder) {
        // Keeps the interface's default answer, since a move record holds a single holder with no
        // old or new side.
        return ItemAnimationExecutor.super.isOldHolder(viewHolder);
    }

    @Override
    public boolean isForHolder(RecyclerView.ViewHolder viewHolder) {
        return info.holder() == viewHolder;
    }
}
