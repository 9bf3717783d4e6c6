/*
 * Base for change animations. It holds a ChangeInfo with an old and a new holder and drops each
 * holder from it when that holder's animation is canceled. Subclasses supply the per-holder cancel
 * work, and this class reports which holders are still animated and whether the whole change has
 * ended.
 */
package com.brivivel.android.app.widget.recyclerview.animation;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.widget.recyclerview.animation.AbstractItemAnimationExecutorFactory.ChangeInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class AbstractChangeExecutor implements ItemAnimationExecutor {

    /**
     * Not final because cancellation swaps in a ChangeInfo with one holder removed.
     */
    private ChangeInfo info;

    public AbstractChangeExecutor(ChangeInfo info) {
        this.info = info;
    }

    public ChangeInfo changeInfo() {
        return info;
    }

    @Override
    public boolean onAnimationCanceled(RecyclerView.ViewHolder viewHolder) {
        // E.g. with both holders set, cancelling the old one returns false and cancelling the new
        // one next returns true; a holder that matches neither leaves info unchanged.
        if (isOldHolder(viewHolder)) {
            onOldHolderAnimationCanceled(viewHolder);
            info = info.withOldHolder(null);
        } else if (isNewHolder(viewHolder)) {
            onNewHolderAnimationCanceled(viewHolder);
            info = info.withNewHolder(null);
        }
        return info.oldHolder() == null && info.newHolder() == null;
    }

    public abstract void onOldHolderAnimationCanceled(RecyclerView.ViewHolder viewHolder);
    public abstract void onNewHolderAnimationCanceled(RecyclerView.ViewHolder viewHolder);

    @Override
    public List<RecyclerView.ViewHolder> animatedHolders() {
        // Lists only the holders still present, old before new.
        if(info.oldHolder() == null) {
            return Collections.singletonList(info.newHolder());
        } else if(info.newHolder() == null) {
            return Collections.singletonList(info.oldHolder());
        } else {
            return Arrays.asList(info.oldHolder(), info.newHolder());
        }
    }

    @Override
    public boolean isOldHolder(RecyclerView.ViewHolder viewHolder) {
        // The null check keeps a null argument from matching a slot already cleared by
        // cancellation.
        return info.oldHolder() != null && info.oldHolder() == viewHolder;
    }

    @Override
    public boolean isForHolder(RecyclerView.ViewHolder viewHolder) {
        return isOldHolder(viewHolder) || isNewHolder(viewHolder);
    }

    private boolean isNewHolder(RecyclerView.ViewHolder viewHolder) {
        return info.newHolder() != null && info.newHolder() == viewHolder;
    }
}
