package com.brivivel.android.app.adapters.sections;

/**
 * The kind of a list row; its id is the adapter's view type.
 */
public interface ItemType {
    int getId();
}
