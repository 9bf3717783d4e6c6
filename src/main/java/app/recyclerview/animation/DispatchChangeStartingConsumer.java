/*
 * Turns each accepted view holder into a change-start notice: the holder goes to the animator's
 * dispatchChangeStarting together with a flag the executor computes for that same holder.
 */
package app.recyclerview.animation;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.widget.recyclerview.animation.CustomItemAnimator;
import com.brivivel.android.app.widget.recyclerview.animation.ItemAnimationExecutor;

public final class DispatchChangeStartingConsumer
implements Consumer<RecyclerView.ViewHolder> {

    public final CustomItemAnimator animator;
    public final ItemAnimationExecutor executor;

    public DispatchChangeStartingConsumer(CustomItemAnimator animator,
                                          ItemAnimationExecutor executor) {
        this.animator = animator;
        this.executor = executor;
    }

    @Override
    public final void accept(RecyclerView.ViewHolder holder) {
        // The executor is asked about the holder on every call and the answer is not stored, so
        // the flag reflects the executor's state when this holder arrives.
        this.animator.dispatchChangeStarting(holder, this.executor.isOldHolder(holder));
    }
}
