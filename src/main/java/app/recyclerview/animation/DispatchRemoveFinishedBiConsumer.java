/*
 * Two-argument callback that reports a finished removal: it takes an executor and a view holder
 * and passes only the holder to the stored animator.
 */
package app.recyclerview.animation;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.utils.actions.BiConsumer;
import com.brivivel.android.app.widget.recyclerview.animation.CustomItemAnimator;
import com.brivivel.android.app.widget.recyclerview.animation.ItemAnimationExecutor;

public final class DispatchRemoveFinishedBiConsumer
implements BiConsumer<ItemAnimationExecutor,
        RecyclerView.ViewHolder> {

    public final CustomItemAnimator animator;

    public DispatchRemoveFinishedBiConsumer(CustomItemAnimator animator) {
        this.animator = animator;
    }

    @Override
    public final void accept(ItemAnimationExecutor executor,
                             RecyclerView.ViewHolder viewHolder) {
        // The holder is taken from each call, so one instance can report removals for many holders
        // without any per-holder state.
        this.animator.dispatchRemoveFinished(viewHolder);
    }
}
