/*
 * Swipe handling for conversation rows that reveals a menu behind the row instead of dismissing
 * it. onChildDraw clamps the horizontal offset to the menu width and hands it to the row's
 * SwipeMenuContainer. onChildDrawOver then draws an EdgeEffect glow for any drag beyond the menu
 * width. The glow and its flag are created lazily in getMovementFlags, so drawEdgeEffect relies on
 * ItemTouchHelper querying movement flags before it draws. onSwiped does nothing.
 */
package com.brivivel.android.app.adapters.chat;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.EdgeEffect;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.recyclerview.swipe.AdvancedItemTouchHelper;
import com.brivivel.android.app.widget.recyclerview.swipe.SwipeMenuContainer;

import java.util.concurrent.atomic.AtomicBoolean;

public class ConversationMenuCallback extends AdvancedItemTouchHelper.Callback {
    /**
     * Shared by all rows; created once, on the first getMovementFlags call.
     */
    private EdgeEffect edgeEffect;
    /**
     * True from the first pull past the menu until the next release; compareAndSet makes onRelease
     * fire once per release.
     */
    private AtomicBoolean edgeEffectActive;

    private void drawEdgeEffect(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, boolean isActive) {
        // When the finger lifts, release the glow only once so it animates back instead of being
        // re-released on every frame.
        if (!isActive && edgeEffectActive.compareAndSet(true, false)) {
            if (!edgeEffect.isFinished()) {
                edgeEffect.onRelease();
            }
        }

        if (viewHolder instanceof SwipeMenuContainer) {
            final SwipeMenuContainer viewHolderMenu = (SwipeMenuContainer) viewHolder;
            final float menuWidth = viewHolderMenu.getMenuWidth();
            // A row with no menu has no boundary to overscroll past, so nothing is drawn.
            if (menuWidth == 0) {
                return;
            }

            final float absDx = Math.abs(dX);

            if (isActive) {
                // Example: menu width 200, dX -260 gives an overscroll of 60; on a 1000-wide row
                // the pull is 60 / (1000 - 200) = 0.075.
                final float overScrollDistance = absDx - menuWidth;
                if (overScrollDistance > 0) {
                    // Width and height are passed as row height and overscroll because the canvas
                    // is rotated below, so the glow's edge runs along the row's height.
                    edgeEffect.setSize(viewHolder.itemView.getHeight(), (int) overScrollDistance);
                    edgeEffect.onPull(overScrollDistance / (viewHolder.itemView.getWidth() - menuWidth));
                    edgeEffectActive.set(true);
                } else {
                    // While the drag stays within the menu width, finish clears any glow left from
                    // an earlier overscroll.
                    edgeEffect.finish();
                }
            }

            if (!edgeEffect.isFinished()) {
                final int restoreCount = c.save();

                // Rotate so the glow stands vertical, then translate it to the clamped menu edge:
                // measured from the row's right side for leftward drags and from its left side
                // otherwise.
                if (dX < 0) {
                    c.rotate(90);
                    c.translate(viewHolder.itemView.getTop(), Math.min(absDx, menuWidth) - viewHolder.itemView.getWidth() - 1);
                } else {
                    c.rotate(270);
                    c.translate(-viewHolder.itemView.getBottom(), Math.min(absDx, menuWidth) - 1);
                }

                // After release, keep requesting frames while the glow is still fading.
                if (edgeEffect.draw(c) && !isActive) {
                    recyclerView.postInvalidateOnAnimation();
                }

                c.restoreToCount(restoreCount);
            }
        }
    }

    private void initializeEdgeEffect(Context context) {
        if (edgeEffect == null) {
            edgeEffect = new EdgeEffect(context);
            edgeEffect.setColor(ContextCompat.getColor(context, R.color.steel));
            edgeEffectActive = new AtomicBoolean();
        }
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView,
                                RecyclerView.ViewHolder viewHolder) {
        // Lazy creation needs a Context, which is first available here.
        initializeEdgeEffect(recyclerView.getContext());
        // swipe towards the start edge
        return makeMovementFlags(0, ItemTouchHelper.START);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        // Drag flags are 0, so rows are never reordered.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // A purely vertical offset is drawn by the default implementation. Any horizontal offset
        // instead goes to the row's own menu drawing and does not translate the view by default.
        if (dY != 0 && dX == 0) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        } else {
            if (viewHolder instanceof SwipeMenuContainer) {
                final SwipeMenuContainer viewHolderMenu = (SwipeMenuContainer) viewHolder;
                if (dX < 0) {
                    // Example: menu width 200 and dX -300 gives -200, so the row never opens wider
                    // than its menu.
                    final float limitedDx = Math.max(dX, -viewHolderMenu.getMenuWidth());
                    viewHolderMenu.onDrawMenu(limitedDx);
                } else {
                    final float limitDx = Math.min(dX, viewHolderMenu.getMenuWidth());
                    viewHolderMenu.onDrawMenu(limitDx);
                }
            }
        }
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Runs after the base overlay so the glow is drawn on top of the row.
        drawEdgeEffect(c, recyclerView, viewHolder, dX, isCurrentlyActive);
    }
}
