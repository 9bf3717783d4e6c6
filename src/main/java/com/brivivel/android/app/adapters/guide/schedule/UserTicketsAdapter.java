/*
 * Lists the user's tickets in a RecyclerView. Each row shows the attendee name, the ticket id
 * followed by the ticket name, and a checkmark when the ticket is selected. setItems replaces the
 * adapter's own copy of the list and rebinds every row. An optional callback is attached to each
 * row's click. The nested ViewHolder, whose view fields are assigned by its generated binding
 * class, turns one UserTicket into row content.
 */
package com.brivivel.android.app.adapters.guide.schedule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;
import com.brivivel.android.app.model.registration.RegistrationTicket;
import com.brivivel.android.app.mvp.schedule.UserTicket;

import java.util.ArrayList;
import java.util.List;

public class UserTicketsAdapter extends RecyclerView.Adapter<UserTicketsAdapter.ViewHolder> {

    /**
     * Filled only through setItems, which clears it first, so a second call replaces the list
     * rather than adding to it.
     */
    private final List<UserTicket> items = new ArrayList<>();

    private Consumer<UserTicket> onTicketSelectedListener;

    public UserTicketsAdapter() {
        super();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<UserTicket> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnTicketSelectedListener(Consumer<UserTicket> onTicketSelectedListener) {
        this.onTicketSelectedListener = onTicketSelectedListener;
        // Rebinding every row is what gives rows already on screen the new listener, or removes it
        // when null is passed.
        notifyDataSetChanged();
    }

    @Override public void onBindViewHolder(final ViewHolder holder, int position) {
        final UserTicket item = items.get(position);

        holder.onBindData(item);

        // The listener is cleared on recycled holders so a row never reports a ticket it showed
        // earlier.
        if (onTicketSelectedListener == null) {
            holder.itemView.setOnClickListener(null);
        } else {
            holder.itemView.setOnClickListener(v -> onTicketSelectedListener.accept(item));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View itemView = inflater.inflate(R.layout.adapter_item_ticket, parent, false);
        return new ViewHolder(itemView);
    }

    /**
     * The view fields are public because the generated binding class assigns and nulls them
     * directly.
     */
    public static class ViewHolder extends AbstractItemViewHolder<UserTicket>  {
        @BindView(R.id.attendee_name) public TextView ticketNameView;
        @BindView(R.id.ticket_description) public TextView ticketDescriptionView;
        @BindView(R.id.ticket_status) public ImageView checkmarkView;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindData(UserTicket item) {
            final RegistrationTicket ticket = item.getTicket();

            ticketNameView.setText(ticket.getAttendeeName());
            // The ticket id goes through the ticket_id string resource first. That text is then
            // joined to the ticket's name with ", ".
            ticketDescriptionView.setText(String.format("%s, %s", itemView.getContext().getString(R.string.ticket_id, ticket.getId()), ticket.getTicketName()));
            // INVISIBLE rather than GONE keeps the checkmark's space reserved, so toggling
            // selection does not shift the row's text.
            checkmarkView.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
