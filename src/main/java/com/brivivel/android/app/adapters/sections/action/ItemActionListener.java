package com.brivivel.android.app.adapters.sections.action;

import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;
import com.brivivel.android.app.adapters.sections.Item;

/**
 * Attaches the actions of a row (clicks and the like) to its holder each time the row is bound.
 */
public interface ItemActionListener<H extends AbstractItemViewHolder, T extends Item> {
    void addAction(H holder, T item);
}
