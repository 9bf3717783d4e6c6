package com.brivivel.android.app.widget.recyclerview.swipe;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.recyclerview.swipe.SwipeMenuAnimatorListener;

/**
 * An ItemTouchHelper whose swipe reveals a row's menu (SwipeMenuContainer) instead of removing the
 * row; closeOpened slides the last swiped row's menu shut again.
 */
public class AdvancedItemTouchHelper extends ItemTouchHelper {

    private final Callback callback;

    public AdvancedItemTouchHelper(Callback callback) {
        super(callback);
        this.callback = callback;
    }

    public void closeOpened() {
        callback.closeOpened();
    }

    public abstract static class Callback extends ItemTouchHelper.Callback {

        private SwipeMenuContainer opened;

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (actionState == ACTION_STATE_SWIPE && viewHolder instanceof SwipeMenuContainer) {
                opened = (SwipeMenuContainer) viewHolder;
            }
        }

        /** The menu is revealed by a swipe towards the start, so it closes from minus its width to 0. */
        void closeOpened() {
            SwipeMenuContainer menu = opened;
            opened = null;
            if (menu != null && menu.getMenuWidth() > 0) {
                ValueAnimator animator = ValueAnimator.ofFloat(-menu.getMenuWidth(), 0f);
                animator.addUpdateListener(new SwipeMenuAnimatorListener(menu));
                animator.start();
            }
        }
    }
}
