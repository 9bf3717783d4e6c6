/*
 * A filter screen that lists place groups, with one extra group prepended at index 0, and lets the
 * user toggle which group ids are kept in filterData.filteredGroups. The groups, places and
 * filterData fields are assigned from outside before use, and bindFilter and countFiltered both
 * read them. bindFilter hands the adapter the filter set and the augmented group list.
 * onGroupClick changes the set, keeps the "id_all" entry in step with the other groups, refreshes
 * the affected rows and then signals the change. countFiltered reports how many places pass the
 * current filter.
 */
package com.brivivel.android.app.fragments.guide;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.MapGroupsAdapter;
import com.brivivel.android.app.fragments.guide.filter.BaseFilterFragment;
import com.brivivel.android.app.model.features.items.Group;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.decorators.BottomItemSpaceDecoration;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MapFiltersFragment extends BaseFilterFragment<PlacesFilterData> {

    private MapGroupsAdapter mGroupsAdapter;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    public ArrayList<Group> groups;

    public ArrayList<Place> places;

    public PlacesFilterData filterData;

    @Override
    public void bindFilter() {
        // The adapter gets the same filteredGroups set that onGroupClick later changes, so it must
        // run after filterData is assigned.
        mGroupsAdapter = new MapGroupsAdapter(getActivity(), filterData.filteredGroups);
        mRecyclerView.setAdapter(mGroupsAdapter);

        Group allGroup = Group.all(getActivity());
        // Copying into a new LinkedList means prepending does not touch the groups field. For
        // example, [A, B] becomes [all, A, B] here while groups stays [A, B].
        final List<Group> withAllGroups = new LinkedList<>(groups);
        withAllGroups.add(0, allGroup);

        mGroupsAdapter.setOnItemClickListener(this::onGroupClick);
        mGroupsAdapter.swap(withAllGroups);
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.recyclerview;
    }

    @Override
    public PlacesFilterData getFilterData() {
        return filterData;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each time the view is created, a 50dp spacing decoration is added to the new
        // RecyclerView.
        mRecyclerView.addItemDecoration(new BottomItemSpaceDecoration(Utils.dipToPixels(getActivity(), 50.0f)));
    }

    @Override
    public int countFiltered() {
        // Counts the places for which filterData.check returns true, so an empty places list gives
        // 0.
        int count = 0;
        for (Place place : places) {
            if (filterData.check(place)) {
                count++;
            }
        }
        return count;
    }

    public void onGroupClick(Group group) {
        // A group counts as checked after the click only if its id was absent before, so each
        // click toggles membership.
        boolean checked = !filterData.filteredGroups.contains(group.id());
        if (checked) {
            filterData.filteredGroups.add(group.id());
        } else {
            filterData.filteredGroups.remove(group.id());
        }

        // The adapter's list, which after bindFilter starts with the prepended group, so its size
        // is one more than the real groups.
        final List<Group> groups = mGroupsAdapter.getItems();

        if ("id_all".equals(group.id())) {
            if (checked) {
                // Checking "all" adds the id of every listed group, including the "all" entry's
                // own id, so the set ends up equal to the full list.
                for (Group groupItem : groups) {
                    filterData.filteredGroups.add(groupItem.id());
                }
            } else {
                filterData.filteredGroups.clear();
            }
            // Rows from position 1 to the end are redrawn to show the bulk change, leaving row 0
            // out of this call.
            mGroupsAdapter.notifyItemRangeChanged(1, mGroupsAdapter.getItemCount() - 1);
        } else {
            /* When once of the items is clicked we have to ensure that "id_all" is only present
             * if all other items are ticked */
            if (filterData.filteredGroups.size() == groups.size() - 1
                    && !filterData.filteredGroups.contains("id_all")) {
                // For example, with a list of [all, A, B], checking B while A is checked gives a
                // set of size 2, which equals 3 - 1, so "id_all" is added. Unchecking either group
                // takes the else branch and removes it.
                filterData.filteredGroups.add("id_all");
            } else {
                filterData.filteredGroups.remove("id_all");
            }
            // Only row 0 can change its tick here, so only that row is redrawn.
            mGroupsAdapter.notifyItemChanged(0);
        }

        // This runs last, so listeners see the set after both the toggle and the "id_all"
        // adjustment.
        notifyFilterChanged();
    }
}
