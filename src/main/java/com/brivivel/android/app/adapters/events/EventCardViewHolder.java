/*
 * Holds the name and date text views that every event card layout shares. ButterKnife.bind in the
 * constructor fills the @BindView fields, so any layout used with this holder or its subclasses
 * must contain both ids.
 */
package com.brivivel.android.app.adapters.events;

import com.brivivel.android.app.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class EventCardViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.event_card_name)
    public TextView eventCardName;
    @BindView(R.id.event_card_date)
    public TextView eventCardDate;

    public EventCardViewHolder(final View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
