/*
 * Single-argument callback for removal completion: the holder is fixed at construction, and
 * accepting any executor reports that holder's removal as finished on the stored animator.
 */
package app.recyclerview.animation;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.widget.recyclerview.animation.CustomItemAnimator;
import com.brivivel.android.app.widget.recyclerview.animation.ItemAnimationExecutor;

public final class DispatchRemoveFinishedConsumer
implements Consumer<ItemAnimationExecutor> {

    public final CustomItemAnimator animator;
    public final RecyclerView.ViewHolder viewHolder;

    public DispatchRemoveFinishedConsumer(CustomItemAnimator animator,
                                          RecyclerView.ViewHolder viewHolder) {
        this.animator = animator;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void accept(ItemAnimationExecutor executor) {
        // The executor argument does not change what is reported; every call dispatches the same
        // stored holder, so repeated calls dispatch repeatedly.
        this.animator.dispatchRemoveFinished(this.viewHolder);
    }
}
