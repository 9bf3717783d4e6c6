/*
 * Runnable that removes the scroll listener from the captured horizontal cards group, using the
 * method declared on BaseHorizontalItemsGroup. It does this each time it runs, so it can be posted
 * to run later.
 */
package app.ui.callbacks;

import com.brivivel.android.app.widget.BaseHorizontalItemsGroup;
import com.brivivel.android.app.widget.HorizontalCardsGroup;

public final class RemoveScrollListenerTask implements Runnable {
    public final HorizontalCardsGroup cardsGroup;

    public RemoveScrollListenerTask(HorizontalCardsGroup cardsGroup) {
        this.cardsGroup = cardsGroup;
    }

    @Override
    public final void run() {
        BaseHorizontalItemsGroup group = cardsGroup;
        group.removeOnScrollListener();
    }
}
