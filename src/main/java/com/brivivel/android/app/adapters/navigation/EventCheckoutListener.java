/*
 * Attaches the base click action only to event rows of the navigation menu, and names the checkout
 * image as the view to click.
 */
package com.brivivel.android.app.adapters.navigation;

import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.sections.action.ItemClickListenerImpl;

public class EventCheckoutListener extends ItemClickListenerImpl<AbstractNavigationViewHolder, NavigationItem> {

    public EventCheckoutListener() {
        super();
    }

    @Override
    public void addAction(AbstractNavigationViewHolder holder, NavigationItem item) {
        // Rows of any other type get no action from this listener.
        if (item.getType() == NavigationItem.Type.EVENT) {
            super.addAction(holder, item);
        }
    }

    @Override
    public View getClickableView(AbstractNavigationViewHolder holder) {
        // Rows without a checkout view would yield null here. The type check in addAction keeps
        // this to event rows.
        return holder.itemView.findViewById(R.id.checkout);
    }
}
