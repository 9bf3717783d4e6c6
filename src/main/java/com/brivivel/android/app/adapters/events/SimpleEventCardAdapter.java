/*
 * Shows events as compact cards with an icon and a marker for suggested events. After the base
 * class binds name, date and click, bindCardContent shows the marker only when the event is
 * suggested. It then loads the card's logo with Picasso into the icon. The event placeholder is
 * shown while loading and again on error, and fit() scales the image to the icon's size.
 */
package com.brivivel.android.app.adapters.events;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.events.EventCardLogoSupplier;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.squareup.picasso.RequestCreator;

public class SimpleEventCardAdapter extends BaseEventCardAdapter {

    public static class SimpleEventViewHolder extends EventCardViewHolder {
        @BindView(R.id.event_card_icon)
        public ImageView eventCardIcon;
        @BindView(R.id.suggested_circle_pit)
        public View circlePitView;

        public SimpleEventViewHolder(final View itemView) {
            super(itemView);
        }
    }

    public SimpleEventCardAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindCardContent(EventCardViewHolder holder, int position) {
        // Holders created by onCreateItemViewHolder below are always of this type; the check
        // guards the cast.
        if (holder instanceof SimpleEventViewHolder) {
            final Event event = getItem(position);
            final EventCard eventCard = event.card();
            final SimpleEventViewHolder viewHolder = (SimpleEventViewHolder) holder;

            // GONE rather than INVISIBLE, so cards for events that are not suggested take no space
            // for the marker; both branches are set because holders are recycled.
            viewHolder.circlePitView.setVisibility(event.suggested() ? View.VISIBLE : View.GONE);

            // The load target comes from Utils.nullSafe applied to a supplier that reads the
            // card's logo.
            final RequestCreator requestCreator = PicassoProvider.get()
                    .load(Utils.<String>nullSafe(new EventCardLogoSupplier(eventCard)));

            requestCreator.placeholder(R.drawable.placeholder_event);
            requestCreator.error(R.drawable.placeholder_event);
            requestCreator.fit();

            // Loading into the view replaces any earlier request on that recycled icon, and the
            // null callback means the result is not observed.
            requestCreator.into(viewHolder.eventCardIcon, null);
        }
    }

    @Override
    public EventCardViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // The simple layout must contain the icon, marker, name and date ids, or the generated
        // binding throws when the holder is built.
        return new SimpleEventViewHolder(inflater.inflate(R.layout.adapter_item_event_card_simple, parent, false));
    }
}
