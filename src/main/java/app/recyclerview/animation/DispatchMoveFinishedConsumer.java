/*
 * Single-argument callback for move completion: the holder is fixed when the object is built, and
 * accepting any executor reports that holder's move as finished on the stored animator.
 */
package app.recyclerview.animation;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.widget.recyclerview.animation.CustomItemAnimator;
import com.brivivel.android.app.widget.recyclerview.animation.ItemAnimationExecutor;

public final class DispatchMoveFinishedConsumer
implements Consumer<ItemAnimationExecutor> {

    public final CustomItemAnimator animator;
    public final RecyclerView.ViewHolder viewHolder;

    public DispatchMoveFinishedConsumer(CustomItemAnimator animator,
                                        RecyclerView.ViewHolder viewHolder) {
        this.animator = animator;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void accept(ItemAnimationExecutor executor) {
        // The executor passed in has no effect on the result; the same stored holder is reported
        // on every call, so accepting twice dispatches twice.
        this.animator.dispatchMoveFinished(this.viewHolder);
    }
}
