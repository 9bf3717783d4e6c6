/*
 * Binds a card's expandable description panel so that a click on it is handed to a
 * ShowMoreClickListener; the delegate keeps no state, so unbind does nothing.
 */
package com.brivivel.android.app.adapters.events.card.listeners;

import android.view.View;

import app.events.card.listeners.ShowMoreClickListener;

import com.brivivel.android.app.adapters.delegates.AbstractCardDelegate;
import com.brivivel.android.app.adapters.events.card.delegates.BaseDescriptionViewHolder;

public abstract class BaseDescriptionClickDelegate<VH extends BaseDescriptionViewHolder<Data>, Data> implements AbstractCardDelegate.ClickDelegate<VH, Data> {

    @Override
    public void bind(VH viewHolder, Data data) {
        View showMoreLayout = viewHolder.vShowMoreLayout;
        // The listener goes on the expandable panel, not on the show-more layout; that layout is
        // only passed into the listener.
        viewHolder.vExpandablePanel.setOnClickListener(new ShowMoreClickListener(viewHolder, showMoreLayout));
    }

    @Override
    public void unbind() {

    }
}
