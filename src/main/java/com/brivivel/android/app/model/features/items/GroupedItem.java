package com.brivivel.android.app.model.features.items;

/**
 * An item listed under the group whose id it holds.
 */
public interface GroupedItem {
    String getGroupId();
}
