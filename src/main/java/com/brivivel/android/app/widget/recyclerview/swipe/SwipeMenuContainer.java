package com.brivivel.android.app.widget.recyclerview.swipe;

/**
 * A list row with a menu under it that a swipe reveals: the row slides by the swipe's offset, at
 * most by the menu's width.
 */
public interface SwipeMenuContainer {
    float getMenuWidth();

    void onDrawMenu(float dX);
}
