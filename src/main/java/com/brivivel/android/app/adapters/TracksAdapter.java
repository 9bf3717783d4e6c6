/*
 * Shows tracks as checkable filter rows, each with its title and a coloured circle, using the
 * checkable base adapter seeded with the pre-checked filter set. Each track's id is its filter
 * value. The "id_all" entry counts as the header row and, like "id_none", is shown without a
 * colour circle.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.base.CheckableFilterAdapter;
import com.brivivel.android.app.adapters.base.FilterViewHolder;
import com.brivivel.android.app.model.features.items.Track;
import com.brivivel.android.app.widget.TracksStrokesView;

import java.util.Set;

public class TracksAdapter extends CheckableFilterAdapter<Track, TracksAdapter.TrackViewHolder> {

    public TracksAdapter(Context context, Set<String> preCheckedFilters) {
        super(context, preCheckedFilters);
    }

    @Override
    public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.adapter_item_track, parent, false);

        return new TrackViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TrackViewHolder holder, int position) {
        // The base bind runs first, and the track-specific text and circle are then set on top of
        // it.
        super.onBindViewHolder(holder, position);
        Track track = getItem(position);
        holder.setText(track.title());

        // Both branches set the visibility because holders are recycled, so a row reused from an
        // "id_all" or "id_none" entry would otherwise keep its circle hidden.
        if("id_all".equals(track.id()) || "id_none".equals(track.id())) {
            holder.tracksView.setVisibility(View.GONE);
        } else {
            holder.tracksView.setVisibility(View.VISIBLE);
            // A track supplies one colour, so the circle gets a one-element colour array.
            holder.tracksView.setTrackColors(new int[]{track.parseColor()});
        }
    }

    @Override
    public String getFilter(Track item) {
        // Filters are keyed by the track id, not by its title.
        return item.id();
    }

    @Override
    public boolean isHeader(Track item) {
        return "id_all".equals(item.id());
    }

    public static class TrackViewHolder extends FilterViewHolder {
        @BindView(R.id.track_circle)
        public TracksStrokesView tracksView;

        public TrackViewHolder(View itemView) {
            super(itemView);
        }
    }
}
