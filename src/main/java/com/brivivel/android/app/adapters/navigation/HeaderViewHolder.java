package com.brivivel.android.app.adapters.navigation;

import android.view.View;

/**
 * The header row of the navigation menu: a view the menu's owner builds and fills itself.
 */
public class HeaderViewHolder extends AbstractNavigationViewHolder<Object> {

    public HeaderViewHolder(View headerView) {
        super(headerView);
    }
}
