/*
 * Fans one addAction call out to several listeners in the order they were passed, so one adapter
 * listener can attach several kinds of action to each holder.
 */
package com.brivivel.android.app.adapters.sections.action;

import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;
import com.brivivel.android.app.adapters.sections.Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CompositeActionListenerImpl<H extends AbstractItemViewHolder, T extends Item> implements ItemActionListener<H, T> {

    private final List<ItemActionListener<H, T>> actionHelpers = new ArrayList<>();

    @SafeVarargs
    public CompositeActionListenerImpl(ItemActionListener<H, T>... listeners) {
        // The listeners are copied into the internal list, so later changes to the passed array do
        // not affect it.
        Collections.addAll(actionHelpers, listeners);
    }

    @Override
    public void addAction(H holder, T item) {
        for (ItemActionListener<H, T> actionListener : actionHelpers) {
            actionListener.addAction(holder, item);
        }
    }

}
