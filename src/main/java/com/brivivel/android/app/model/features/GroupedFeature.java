package com.brivivel.android.app.model.features;

import com.brivivel.android.app.model.features.items.GroupedItem;

/**
 * A feature that can list its items under group headings.
 */
public interface GroupedFeature<T extends GroupedItem> {
    boolean isGrouped();

    String getGroupName(T item);
}
