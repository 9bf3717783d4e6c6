/*
 * Two-argument move-completion callback: of the executor and view holder it receives, only the
 * holder is handed to the animator stored at construction.
 */
package app.recyclerview.animation;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.utils.actions.BiConsumer;
import com.brivivel.android.app.widget.recyclerview.animation.CustomItemAnimator;
import com.brivivel.android.app.widget.recyclerview.animation.ItemAnimationExecutor;

public final class DispatchMoveFinishedBiConsumerAlt
implements BiConsumer<ItemAnimationExecutor,
        RecyclerView.ViewHolder> {

    public final CustomItemAnimator animator;

    public DispatchMoveFinishedBiConsumerAlt(CustomItemAnimator animator) {
        this.animator = animator;
    }

    @Override
    public final void accept(ItemAnimationExecutor executor,
                             RecyclerView.ViewHolder viewHolder) {
        // Because the holder is a call argument rather than a field, a single instance serves
        // every holder passed to it.
        this.animator.dispatchMoveFinished(viewHolder);
    }
}
