package com.brivivel.android.app.data;

import java.util.List;

/**
 * One page of a cursor-driven stream; a cursor of "0" ends the stream.
 */
public interface Streamable<T> {
    String getCursor();

    List<T> getItems();
}
