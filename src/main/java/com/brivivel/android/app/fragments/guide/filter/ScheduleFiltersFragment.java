/*
 * Shows the schedule's tracks as a toggle list whose selections build a schedule filter, with a
 * leading entry that selects or clears every track at once. The public fields filterData,
 * allSessions and allTracks are filled by ScheduleFiltersFragmentBuilder.injectArguments.
 * bindFilter builds the adapter over filterData's filtered-track ids. onTrackClick edits those ids
 * and keeps the select-all id "id_all" in step with the others. countFiltered reports how many
 * sessions pass filterData.check against allTracks.
 */
package com.brivivel.android.app.fragments.guide.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.TracksAdapter;
import com.brivivel.android.app.model.features.items.Track;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.decorators.BottomItemSpaceDecoration;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ScheduleFiltersFragment extends BaseFilterFragment<ScheduleFilterData> {

    public ScheduleFilterData filterData;
    public ArrayList<StrippedSession> allSessions;
    public ArrayList<Track> allTracks;

    @BindView(R.id.recycler_view) public RecyclerView mRecyclerView;
    private TracksAdapter mTracksAdapter;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Context context = getActivity();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Adds 50dp of space below the last item, converted to pixels for this device.
        mRecyclerView.addItemDecoration(new BottomItemSpaceDecoration(
                Utils.dipToPixels(context, 50.0F)));
    }

    @Override
    public ScheduleFilterData getFilterData() {
        return filterData;
    }

    @Override
    public void bindFilter() {
        mRecyclerView.setVisibility(View.VISIBLE);
        final Context context = getActivity();

        // The adapter gets the same filtered-track collection that onTrackClick edits, so both
        // work on one shared selection.
        mTracksAdapter = new TracksAdapter(context, filterData.getFilteredTracks());
        mRecyclerView.setAdapter(mTracksAdapter);

        // With no tracks, the user sees an alert. The adapter stays attached but gets neither
        // items nor a click listener.
        if (allTracks == null || allTracks.isEmpty()) {
            Utils.showAlert(getActivity(), getString(R.string.empty));

            return;
        }

        final Track allTrack = Track.all(context);

        // Copying into a new list lets the Track.all entry go in at position 0 without changing
        // allTracks. This is why onTrackClick treats row 0 as the select-all row.
        List<Track> allTracksList = new LinkedList<>(ScheduleFiltersFragment.this.allTracks);
        allTracksList.add(0, allTrack);

        mTracksAdapter.setOnItemClickListener(this::onTrackClick);
        mTracksAdapter.swap(allTracksList);
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.recyclerview;
    }

    public void onTrackClick(Track track) {
        // True when the clicked id was not yet filtered, meaning this click turns it on. The next
        // branch adds or removes the id to match.
        final boolean isSelected = !filterData.getFilteredTracks().contains(track.id());

        if (isSelected) {
            filterData.getFilteredTracks().add(track.id());
        } else {
            filterData.getFilteredTracks().remove(track.id());
        }

        final List<Track> tracksList = mTracksAdapter.getItems();

        // When the select-all entry is turned on, every listed id is added; when it is turned off,
        // filterData is cleared. Rows from 1 to the end are then refreshed.
        if (track.id().equals("id_all")) {
            if (isSelected) {
                for (Track t : tracksList) {
                    filterData.getFilteredTracks().add(t.id());
                }
            } else {
                filterData.clear();
            }

            mTracksAdapter.notifyItemRangeChanged(1, mTracksAdapter.getItemCount() - 1);
        } else {
            // Example: 4 rows (select-all plus 3 tracks) and 2 tracks already on. Turning on the
            // third makes the size 3 == 4 - 1, so "id_all" is added. Any other state removes
            // "id_all", and row 0 is refreshed.
            if (filterData.getFilteredTracks().size() == tracksList.size() - 1
                    && !filterData.getFilteredTracks().contains("id_all")) {
                filterData.getFilteredTracks().add("id_all");
            } else {
                filterData.getFilteredTracks().remove("id_all");
            }
            
            mTracksAdapter.notifyItemChanged(0);
        }

        notifyFilterChanged();
    }

    @Override
    public int countFiltered() {
        // Example: 10 sessions of which 4 pass check gives 4; an empty allSessions gives 0.
        int count = 0;

        for (StrippedSession session : allSessions) {
            if (filterData.check(session, allTracks)) {
                ++count;
            }
        }

        return count;
    }

}
