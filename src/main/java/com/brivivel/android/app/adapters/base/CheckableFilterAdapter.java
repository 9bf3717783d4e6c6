/*
 * List adapter for filter rows with check marks. A row is checked when the caller's set of
 * selected keys, held by reference, contains getFilter of its item, and isHeader items get view
 * type 1.
 */
package com.brivivel.android.app.adapters.base;

import android.content.Context;

import androidx.core.util.Consumer;

import java.util.Set;

public abstract class CheckableFilterAdapter<F, FH extends FilterViewHolder>
        extends ListRecyclerViewAdapter<F, FH> {

    private final Set<String> selectedFilters;

    private Consumer<F> listener;

    public final Context ctx;

    public CheckableFilterAdapter(Context ctx, Set<String> selectedFilters) {
        this.ctx = ctx;
        this.selectedFilters = selectedFilters;
    }

    @Override
    public int getItemViewType(int position) {
        final F item = getItem(position);
        return isHeader(item) ? 1 : 0;
    }

    public abstract boolean isHeader(F filter);

    public abstract String getFilter(F filter);

    public void setOnItemClickListener(Consumer<F> listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final FH holder, int position) {
        final F filter = getItem(position);

        holder.setChecked(selectedFilters.contains(getFilter(filter)));
        if (listener != null) holder.itemView.setOnClickListener(view -> {
            // Flips the mark at once and reports the filter. The set is not changed here, so the
            // listener updates it, or the next bind restores the old state.
            holder.toggle();
            listener.accept(filter);
        });
    }
}
