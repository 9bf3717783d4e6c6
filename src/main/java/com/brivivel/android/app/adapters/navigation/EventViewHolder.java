/*
 * Fills an event row in the navigation menu: the event card's name, plus its icon loaded through
 * Picasso. The same placeholder drawable is shown while the icon loads and when loading fails.
 */
package com.brivivel.android.app.adapters.navigation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.events.EventIconSupplier;

import butterknife.BindColor;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.squareup.picasso.RequestCreator;

public class EventViewHolder extends AbstractNavigationViewHolder<Event> {

    public static final int VIEW_TYPE = 0;

    /**
     * The view fields are public because EventViewHolder_ViewBinding assigns them directly.
     */
    @BindView(R.id.icon) public ImageView icon;
    @BindView(R.id.name) public TextView name;
    @BindView(R.id.checkout) public ImageView checkoutView;

    @BindColor(R.color.steel) public int colorCheckout;

    public EventViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onBindData(Event item) {
        final EventCard card = item.card();
        name.setText(card.name());

        // The icon address comes from EventIconSupplier for this card, and is passed to Picasso as
        // a String.
        final RequestCreator load = PicassoProvider.get().load((String) Utils.nullSafe(new EventIconSupplier(card)));
        load.placeholder(R.drawable.placeholder_event);
        load.error(R.drawable.placeholder_event);
        // noFade makes the loaded icon replace the placeholder immediately instead of fading in.
        load.noFade();
        // A null callback means nothing is told when the load succeeds or fails.
        load.into(icon, null);
    }
}
