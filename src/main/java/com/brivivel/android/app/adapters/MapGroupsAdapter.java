/*
 * Lists map groups as checkable filters. Each group's id is its filter key, and the group with id
 * "id_all" counts as the header. Rows of view type 1 use the plain filter layout with small
 * padding. All other types use the group layout, whose holder also shows the group's pin icon.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.base.CheckableFilterAdapter;
import com.brivivel.android.app.adapters.base.FilterViewHolder;
import com.brivivel.android.app.model.features.items.Group;

import java.util.Set;

public class MapGroupsAdapter extends CheckableFilterAdapter<Group, FilterViewHolder> {

    public MapGroupsAdapter(final Context ctx,
                            final Set<String> filters) {
        super(ctx, filters);
    }

    @Override
    public String getFilter(final Group item) {
        return item.id();
    }

    @Override
    public boolean isHeader(final Group item) {
        return "id_all".equals(item.id());
    }

    @Override
    public void onBindViewHolder(final FilterViewHolder holder, final int position) {
        // The base class binds first. Then the name text is set and, only for pin holders, the
        // icon drawable from the group's icon id.
        super.onBindViewHolder(holder, position);
        final Group item = getItem(position);
        holder.setText(item.name());
        if (holder instanceof GroupPinViewHolder) {
            final GroupPinViewHolder pinHolder = (GroupPinViewHolder) holder;
            pinHolder.groupPin.setImageDrawable(ctx.getResources().getDrawable(item.iconId()));
        }
    }

    @Override
    public FilterViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == 1) {
            final int padding = ctx.getResources().getDimensionPixelSize(R.dimen.margin_small);
            final View view = LayoutInflater.from(ctx).inflate(R.layout.adapter_item_filter,
                    parent, false);
            // The same small margin is applied as padding on all four sides.
            view.setPadding(padding, padding, padding, padding);
            return new FilterViewHolder(view);
        } else {
            return new GroupPinViewHolder(LayoutInflater.from(ctx).inflate(R.layout.adapter_item_group,
                    parent, false));
        }
    }

    /**
     * Adds the pin image view, which is filled by id through its view binding class.
     */
    public static class GroupPinViewHolder extends FilterViewHolder {
        @BindView(R.id.group_pin)
        public ImageView groupPin;

        public GroupPinViewHolder(final View itemView) {
            super(itemView);
        }
    }
}
