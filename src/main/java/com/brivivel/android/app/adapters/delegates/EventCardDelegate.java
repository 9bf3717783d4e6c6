/*
 * Concrete event card delegate that inflates adapter_item_event_card for each new holder. It
 * passes ListFalseBiFunction.INSTANCE as the suggested check when the caller gives none. Its
 * constructors take the type checker before the extractor, the reverse of the base constructor,
 * and reorder them when calling super.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.ui.functions.ListFalseBiFunction;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.utils.actions.BiFunction;

import java.util.List;

public class EventCardDelegate extends BaseEventCardDelegate {

    public EventCardDelegate(
            final Context context,
            boolean showCheckout,
            final BiFunction<List<?>, Integer, Boolean> typeChecker,
            final BiFunction<List<?>, Integer, EventCard> eventCardExtractor
    ) {
        // The caller supplies no suggested check, so ListFalseBiFunction.INSTANCE is passed as the
        // suggestedChecker.
        this(context,
                showCheckout,
                typeChecker,
                eventCardExtractor,
                ListFalseBiFunction.INSTANCE);
    }

    public EventCardDelegate(
            final Context context,
            boolean showCheckout,
            final BiFunction<List<?>, Integer, Boolean> typeChecker,
            final BiFunction<List<?>, Integer, EventCard> eventCardExtractor,
            final BiFunction<List<?>, Integer, Boolean> suggestedChecker
    ) {
        // Reorders the arguments for the base signature, which expects the extractor before the
        // type checker.
        super(context, showCheckout, eventCardExtractor, typeChecker, suggestedChecker);
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent) {
        // The parent gives layout params, but attachToRoot is false because RecyclerView adds the
        // view itself.
        return new EventViewHolder(
                LayoutInflater
                        .from(context)
                        .inflate(R.layout.adapter_item_event_card, parent, false));
    }
}
