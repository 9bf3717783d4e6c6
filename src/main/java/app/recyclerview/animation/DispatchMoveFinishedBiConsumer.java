/*
 * Two-argument callback that reports a finished move: it receives an executor and a view holder,
 * and passes only the holder to the animator captured at construction.
 */
package app.recyclerview.animation;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.utils.actions.BiConsumer;
import com.brivivel.android.app.widget.recyclerview.animation.CustomItemAnimator;
import com.brivivel.android.app.widget.recyclerview.animation.ItemAnimationExecutor;

public final class DispatchMoveFinishedBiConsumer
implements BiConsumer<ItemAnimationExecutor,
        RecyclerView.ViewHolder> {

    public final CustomItemAnimator animator;

    public DispatchMoveFinishedBiConsumer(CustomItemAnimator animator) {
        this.animator = animator;
    }

    @Override
    public final void accept(ItemAnimationExecutor executor,
                             RecyclerView.ViewHolder viewHolder) {
        // The holder comes from the call, not from a field, so one instance can report moves for
        // any number of holders.
        this.animator.dispatchMoveFinished(viewHolder);
    }
}
