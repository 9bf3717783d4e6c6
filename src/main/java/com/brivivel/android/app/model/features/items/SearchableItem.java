package com.brivivel.android.app.model.features.items;

import java.util.List;

/**
 * An item the local search can find: the texts it is matched by.
 */
public interface SearchableItem {
    List<String> searchBy();
}
