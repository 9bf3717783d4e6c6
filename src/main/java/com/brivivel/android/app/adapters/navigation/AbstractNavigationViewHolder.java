package com.brivivel.android.app.adapters.navigation;

import android.view.View;

import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;

/**
 * A row of the navigation menu, which can be marked as the selected one.
 */
public abstract class AbstractNavigationViewHolder<T> extends AbstractItemViewHolder<T> {

    public AbstractNavigationViewHolder(View itemView) {
        super(itemView);
    }

    public void setSelected(boolean isSelected) {
        itemView.setSelected(isSelected);
    }
}
