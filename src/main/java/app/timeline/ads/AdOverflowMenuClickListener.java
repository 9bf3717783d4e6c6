/*
 * Opens a popup menu anchored at the clicked view and aligned to its end edge. It holds a single
 * hide item whose click reaches the holder's onHideAdSelected through AdHideMenuItemListener.
 */
package app.timeline.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.brivivel.android.app.adapters.timeline.ads.AdsViewHolder;
import com.karumi.dexter.R;

import androidx.appcompat.widget.PopupMenu;

/**
 * Shows a popup menu with a "hide" entry anchored to the clicked view.
 */
public final class AdOverflowMenuClickListener implements View.OnClickListener {

    public final AdsViewHolder viewHolder;
    public final Context context;

    public AdOverflowMenuClickListener(AdsViewHolder viewHolder, Context context) {
        this.viewHolder = viewHolder;
        this.context = context;
    }

    @Override
    public final void onClick(final View view) {
        // The popup is built from the clicked view's context, with the overflow menu style
        // attribute and the app's popup menu style.
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view, Gravity.END, R.attr.actionOverflowMenuStyle,
                com.brivivel.confa5qt0s.R.style.Brivivel_Widget_PopupMenu);
        // The stored context only resolves the hide label. The menu is rebuilt on every click.
        popupMenu.getMenu().add(context.getString(com.brivivel.confa5qt0s.R.string.hide)).setOnMenuItemClickListener(new AdHideMenuItemListener(viewHolder));
        popupMenu.show();
    }
}
