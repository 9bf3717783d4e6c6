/*
 * Shows a list of session tickets in a RecyclerView, inflating one row per ticket and handing the
 * holder the ticket to fill in. The adapter keeps its own list, replaced all at once by setItems.
 * It also keeps two optional callbacks: one fires when the whole row is tapped, the other when the
 * holder's registration status view is tapped. Setting either callback rebinds every row, so rows
 * already on screen gain or lose their click handlers.
 */
package com.brivivel.android.app.adapters.guide.schedule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.mvp.schedule.SessionTicket;

import java.util.ArrayList;
import java.util.List;

public class SessionTicketsAdapter extends RecyclerView.Adapter<SessionTicketViewHolder> {

    /**
     * setItems clears and refills this list, so later changes to the caller's list are not seen
     * until setItems is called again.
     */
    private final List<SessionTicket> items = new ArrayList<>();

    private Consumer<SessionTicket> onTicketModificationListener;
    private Consumer<SessionTicket> onTicketSelectedListener;

    public SessionTicketsAdapter() {
        super();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<SessionTicket> items) {
        this.items.clear();
        // A null argument makes addAll throw after the list has already been cleared.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnTicketModificationListener(Consumer<SessionTicket> onTicketModificationListener) {
        this.onTicketModificationListener = onTicketModificationListener;
        // The full rebind is what attaches the new listener to rows already on screen. Without it,
        // visible rows would keep the previous handler until they were recycled.
        notifyDataSetChanged();
    }

    public void setOnTicketSelectedListener(Consumer<SessionTicket> onTicketSelectedListener) {
        this.onTicketSelectedListener = onTicketSelectedListener;
        notifyDataSetChanged();
    }

    @Override public void onBindViewHolder(final SessionTicketViewHolder holder, int position) {
        final SessionTicket item = items.get(position);

        holder.onBindData(item);

        // Holders are recycled, so the click handler has to be cleared explicitly. Otherwise a row
        // would keep the handler that reports the ticket it showed before.
        if (onTicketSelectedListener == null) {
            holder.itemView.setOnClickListener(null);
        } else {
            // The lambda captures the ticket bound at this position, not the position itself.
            holder.itemView.setOnClickListener(v -> onTicketSelectedListener.accept(item));
        }

        if (onTicketModificationListener == null) {
            // The same clear-or-set rule applies to the status view, which gets its own handler
            // separate from the row click.
            holder.getSessionRegistrationStatusView().setOnClickListener(null);
        } else {
            holder
                .getSessionRegistrationStatusView()
                .setOnClickListener(v -> onTicketModificationListener.accept(item));
        }
    }

    @Override
    public SessionTicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View itemView = inflater.inflate(R.layout.adapter_item_session_ticket, parent, false);
        return new SessionTicketViewHolder(itemView);
    }
}
