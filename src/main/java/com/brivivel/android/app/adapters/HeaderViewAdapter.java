/*
 * Wraps a RecyclerView adapter and places a fixed list of header views before its rows. Positions,
 * view types and ids below the header count belong to the headers. Everything above is shifted by
 * that count and delegated to the source. An observer on the source translates its notifications
 * into this adapter's positions.
 */
package com.brivivel.android.app.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class HeaderViewAdapter<SourceVH extends RecyclerView.ViewHolder, Adapter extends RecyclerView.Adapter<SourceVH>> extends RecyclerView.Adapter<HeaderViewAdapter.HeaderAdapterViewHolder<SourceVH>> {

    private List<View> mHeaders;
    public final Adapter source;

    public HeaderViewAdapter(final List<View> headers, Adapter source) {
        mHeaders = headers;
        this.source = source;
        // Range events are shifted by the header count at the time of the event. With 2 headers,
        // inserting 2 items at source position 3 is reported at position 5.
        this.source.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(headers.size() + positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(headers.size() + positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Moves are reported as a full refresh instead of being mapped to shifted
                // positions.
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(headers.size() + positionStart, itemCount);
            }
        });
        setHasStableIds(source.hasStableIds());
    }

    @Override
    public int getItemCount() {
        return source.getItemCount() + mHeaders.size();
    }

    @Override
    public long getItemId(int position) {
        if (position < mHeaders.size()) {
            return position;
        } else {
            // Header ids are their positions, and source ids are offset by the header count: with
            // 2 headers, a source id of 7 becomes 9.
            return mHeaders.size() + (source.getItemId(position - mHeaders.size()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaders.size()) {
            return position;
        } else {
            // The view type doubles as the header index. With 2 headers, positions 0 and 1 get
            // types 0 and 1, and a source row of type 0 gets type 2, which onCreateViewHolder maps
            // back.
            return mHeaders.size() + source.getItemViewType(position - mHeaders.size());
        }
    }

    public Adapter getSourceAdapter() {
        return source;
    }

    @Override
    public void onBindViewHolder(HeaderAdapterViewHolder<SourceVH> holder, int position) {
        if (position < mHeaders.size()) {
            // header
        } else {
            source.onBindViewHolder(holder.sourceHolder, position - mHeaders.size());
        }
    }

    @Override
    public HeaderAdapterViewHolder<SourceVH> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType < mHeaders.size()) {
            View headerView = mHeaders.get(viewType);
            // The header's own View becomes the item view, with full width and wrap-content
            // height.
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HeaderAdapterViewHolder<>(
                    headerView,
                    null
            );
        } else {
            SourceVH sourceVH = source.onCreateViewHolder(parent, viewType - mHeaders.size());
            return new HeaderAdapterViewHolder<>(
                    sourceVH.itemView,
                    sourceVH
            );
        }
    }

    @Override
    public void onViewDetachedFromWindow(HeaderAdapterViewHolder<SourceVH> holder) {
        super.onViewDetachedFromWindow(holder);
        // Header holders carry no source holder, so only source rows are forwarded here and in
        // onViewRecycled.
        if (holder.sourceHolder != null) source.onViewDetachedFromWindow(holder.sourceHolder);
    }

    @Override
    public void onViewRecycled(HeaderAdapterViewHolder<SourceVH> holder) {
        super.onViewRecycled(holder);
        if (holder.sourceHolder != null) source.onViewRecycled(holder.sourceHolder);
    }

    public static class HeaderAdapterViewHolder<SourceVH extends RecyclerView.ViewHolder> extends RecyclerView.ViewHolder {
        public final SourceVH sourceHolder;

        public HeaderAdapterViewHolder(View itemView, SourceVH sourceHolder) {
            super(itemView);
            this.sourceHolder = sourceHolder;
        }
    }
}
