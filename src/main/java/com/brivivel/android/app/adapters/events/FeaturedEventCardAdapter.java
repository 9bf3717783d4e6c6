/*
 * Shows featured events as cards with a header view, sizing each card from the width given at
 * construction. bindCardContent runs after the base class has set name, date and click. It sets
 * the card's width, then fills the header from the event card and the stored colors. setColors
 * ignores null; otherwise it stores the colors and refreshes every card so the headers are rebuilt
 * with them.
 */
package com.brivivel.android.app.adapters.events;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.widget.header.EventCardHeaderContentImpl;
import com.brivivel.android.app.widget.header.HeaderView;

public class FeaturedEventCardAdapter extends BaseEventCardAdapter {

    public static class FeaturedEventViewHolder extends EventCardViewHolder {
        @BindView(R.id.event_card_header)
        public HeaderView eventCardHeader;

        public FeaturedEventViewHolder(final View itemView) {
            super(itemView);
        }
    }

    /**
     * Stays null until setColors receives a non-null value, and is passed as it stands to each
     * header's content.
     */
    private AppearanceSettings.Colors appColors;
    private int width;


    public FeaturedEventCardAdapter(Context context, int width) {
        super(context);
        this.width = width;
    }

    @Override
    public void bindCardContent(EventCardViewHolder holder, int position) {
        // With width 1000 and two or more items, each card is (int) (1000 * 0.83f) = 830 wide; a
        // single item fills its parent instead.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                // with several cards each one takes 0.83 of the width
                getItemCount() > 1 ? (int) (width * 0.83f) : ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        holder.itemView.setLayoutParams(layoutParams);
        // New layout params are set on recycled views too, so a layout pass is requested to apply
        // the width chosen for the current item count.
        holder.itemView.requestLayout();

        // The check guards the cast; holders made by onCreateItemViewHolder below are always of
        // this type.
        if (holder instanceof FeaturedEventViewHolder) {
            final FeaturedEventViewHolder viewHolder = (FeaturedEventViewHolder) holder;
            final EventCard eventCard = getItem(position).card();
            viewHolder.eventCardHeader.setContent(
                    new EventCardHeaderContentImpl(viewHolder.itemView.getContext(),
                            eventCard, appColors));
        }
    }

    public void setColors(AppearanceSettings.Colors colors) {
        if (null == colors) return;

        appColors = colors;
        notifyDataSetChanged();
    }

    @Override
    public EventCardViewHolder onCreateItemViewHolder(ViewGroup parent) {
        // The featured layout must contain the header, name and date ids, or the generated binding
        // throws when the holder is built.
        return new FeaturedEventViewHolder(inflater.inflate(R.layout.adapter_item_event_card_featured, parent, false));
    }
}
