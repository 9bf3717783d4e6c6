package com.brivivel.android.app.adapters.navigation;

import com.brivivel.android.app.adapters.sections.action.ItemClickListenerImpl;

/**
 * Reports taps on the event rows of the navigation menu; other rows are left alone.
 */
public class EventClickListener extends ItemClickListenerImpl<AbstractNavigationViewHolder, NavigationItem> {

    @Override
    public void addAction(AbstractNavigationViewHolder holder, NavigationItem item) {
        if (item.getType() == NavigationItem.Type.EVENT) {
            super.addAction(holder, item);
        }
    }
}
