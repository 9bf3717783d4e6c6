/*
 * Wires an app card's row views into its view holder and later releases them. The constructor
 * looks up the name, date and icon views by id in the inflated row and casts each to its widget
 * type; unbind drops those references and may run only once per binding.
 */
package com.brivivel.android.app.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brivivel.android.app.R;

import butterknife.internal.Utils;

public class FavoritesNotesByEventFragment$AppCardDelegate$AppViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose three view fields are filled here; set to null by unbind, which marks this
     * binding as cleared.
     */
    private FavoritesNotesByEventFragment.AppCardDelegate.AppViewHolder target;

    public FavoritesNotesByEventFragment$AppCardDelegate$AppViewHolder_ViewBinding(FavoritesNotesByEventFragment.AppCardDelegate.AppViewHolder target, View source) {
        this.target = target;

        target.eventCardName = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.event_card_name, "field 'eventCardName'"), R.id.event_card_name, "field 'eventCardName'", TextView.class);
        target.eventCardDate = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.event_card_date, "field 'eventCardDate'"), R.id.event_card_date, "field 'eventCardDate'", TextView.class);
        target.eventCardIcon = (ImageView) Utils.castView(Utils.findRequiredView(source, R.id.event_card_icon, "field 'eventCardIcon'"), R.id.event_card_icon, "field 'eventCardIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        FavoritesNotesByEventFragment.AppCardDelegate.AppViewHolder target = this.target;
        // A second unbind call fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.eventCardName = null;
        target.eventCardDate = null;
        target.eventCardIcon = null;
    }
}
