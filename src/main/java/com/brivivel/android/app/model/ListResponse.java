package com.brivivel.android.app.model;

import java.util.List;

/**
 * A reply of the form {"items": [...]}.
 */
public class ListResponse<T> {
    public List<T> items;
}
