/*
 * Renders event cards for a delegate-based RecyclerView adapter and leaves layout inflation to
 * subclasses. Three injected functions each take the adapter list and a position. One decides
 * whether this delegate handles the position, one pulls the EventCard out, and one says whether
 * the card counts as suggested. Binding fills the name, date and image, then sets checkout and pit
 * visibility, taking a Boolean payload into account for partial updates. The click listeners are
 * read only at bind time, so they must be set before rows are bound.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.utils.TimeUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.actions.BiFunction;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.squareup.picasso.RequestCreator;

import app.ui.functions.EventCardIconSupplier;

import java.util.List;

public abstract class BaseEventCardDelegate extends AdapterDelegate<List<?>> {
    public final Context context;
    private final BiFunction<List<?>, Integer, Boolean> typeChecker;
    private final BiFunction<List<?>, Integer, EventCard> eventCardExtractor;
    private final BiFunction<List<?>, Integer, Boolean> suggestedChecker;
    /**
     * Constructor default for checkout visibility; a non-empty payload in onBindViewHolder
     * overrides it.
     */
    private final boolean showCheckout;

    private Consumer<Integer> clickListener;
    private Consumer<Integer> checkoutClickListener;

    public BaseEventCardDelegate(
            final Context context,
            boolean showCheckout,
            final BiFunction<List<?>, Integer, EventCard> eventCardExtractor,
            final BiFunction<List<?>, Integer, Boolean> typeChecker,
            final BiFunction<List<?>, Integer, Boolean> suggestedChecker
    ) {
        this.context = context;
        this.showCheckout = showCheckout;
        this.eventCardExtractor = eventCardExtractor;
        this.typeChecker = typeChecker;
        this.suggestedChecker = suggestedChecker;
    }

    public void setCheckoutClickListener(
            Consumer<Integer> checkoutClickListener
    ) {
        this.checkoutClickListener = checkoutClickListener;
    }

    public void setClickListener(
            Consumer<Integer> clickListener
    ) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean isForViewType(List<?> list, int position) {
        return typeChecker.apply(list, position);
    }

    @Override
    public abstract EventViewHolder onCreateViewHolder(ViewGroup parent);

    @Override
    public void onBindViewHolder(List<?> list, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        EventViewHolder eventHolder = (EventViewHolder) holder;

        // The extractor must return a non-null card for any position typeChecker accepted, since
        // its fields are read right away.
        final EventCard event = eventCardExtractor.apply(list, position);

        eventHolder.eventCardName.setText(event.name());
        eventHolder.eventCardCheckout.setVisibility(showCheckout ? View.VISIBLE : View.GONE);

        // An empty date span hides the date view instead of showing blank text.
        Utils.setValueOrHide(
                TimeUtils.getDateSpan(context, event.startDate(), event.endDate()),
                eventHolder.eventCardDate);

        // The URL comes from EventCardIconSupplier through Utils.nullSafe. The event placeholder
        // shows while loading and on error, and fit plus centerCrop scale the image to fill the
        // icon view.
        RequestCreator creator = PicassoProvider.get().load((String) Utils.nullSafe(new EventCardIconSupplier(event)));
        creator.placeholder(R.drawable.placeholder_event);
        creator.error(R.drawable.placeholder_event);
        creator.fit();
        creator.centerCrop();
        creator.into(eventHolder.eventCardIcon, null);

        if (!payloads.isEmpty()) {
            // Only the first payload is read, and it must be a Boolean. For example, payload
            // [true] shows checkout and hides the pit, while [false] hides checkout and shows the
            // pit only if suggestedChecker accepts the position.
            Boolean hasCheckout = (Boolean) payloads.get(0);

            eventHolder.eventCardCheckout.setVisibility(hasCheckout ? View.VISIBLE : View.GONE);

            eventHolder.circlePitView.setVisibility(!hasCheckout && suggestedChecker.apply(list, position) ? View.VISIBLE : View.GONE);
        } else {
            eventHolder.circlePitView.setVisibility(suggestedChecker.apply(list, position) ? View.VISIBLE : View.GONE);
        }

        /* click listener applied to whole item */
        final View cardItemView = holder.itemView;
        if (clickListener != null) {
            // The lambda reads the holder's current adapter position at click time, so the
            // listener reports the item's index even if the list changed since this bind.
            cardItemView.setOnClickListener(v -> {
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    clickListener.accept(currentPosition);
                }
            });
        } else {
            // Recycled holders may still carry an earlier bind's listener; clearing it and
            // clickability stops the card reacting to taps.
            cardItemView.setOnClickListener(null);
            cardItemView.setClickable(false);
        }

        /* checkout click */
        if (checkoutClickListener != null) {
            // Uses the same click-time position lookup as the card click. With no checkout
            // listener set, nothing here changes the view's listener.
            eventHolder.eventCardCheckout.setOnClickListener(v -> {
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    checkoutClickListener.accept(currentPosition);
                }
            });
        }
    }

    /**
     * Holds the card views; ButterKnife.bind fills the annotated fields through the matching
     * binding class.
     */
    public static class EventViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.event_card_name)
        public TextView eventCardName;
        @BindView(R.id.event_card_date)
        public TextView eventCardDate;
        @BindView(R.id.event_card_icon)
        public ImageView eventCardIcon;
        @BindView(R.id.event_card_checkout)
        public View eventCardCheckout;
        @BindView(R.id.suggested_circle_pit)
        public View circlePitView;

        public EventViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
