package com.brivivel.android.app.model.features;

import java.util.List;

/**
 * A feature or a part of one that holds a list of items (sessions of a day, speakers of a list).
 */
public interface HasItems<T> {
    List<T> getItems();
}
