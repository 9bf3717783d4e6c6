/*
 * Renders a "see all" button row for any list entry that is a SeeAllItem, and routes clicks on the
 * button to an action set on the delegate. A click runs whichever action the delegate holds at
 * that moment. Whether a listener exists at all is decided when the row is bound.
 */
package com.brivivel.android.app.adapters.delegates;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelpers;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.utils.actions.Action0;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class SeeAllDelegate extends AdapterDelegate<List<?>> {
    //holder
    public static class SeeAllHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fab_show_all) public FloatingActionButton fabShowAll;

        public SeeAllHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Marker type with no state: an instance placed in the list is what makes isForViewType select
     * this delegate.
     */
    public static class SeeAllItem {

    }

    //region Fields
    private Action0 seeAllAction;
    //endregion

    //region Delegate callbacks
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SeeAllHolder(
                CommonHelpers.inflateLayout(parent, R.layout.adapter_item_arrow_all, parent, false)
        );
    }

    /**
     * Rows bound while the action was null have no listener, so they stay unclickable until they
     * are bound again.
     */
    public void setSeeAllAction(Action0 seeAllAction) {
        this.seeAllAction = seeAllAction;
    }

    @Override
    public boolean isForViewType(List<?> items, int position) {
        return items.get(position) instanceof SeeAllItem;
    }


    /**
     * Payloads are ignored, so every bind, full or partial, sets up the listener again.
     */
    @Override public void onBindViewHolder(
            List<?> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads
    ) {
        SeeAllHolder seeAllHolder = (SeeAllHolder) holder;

        // The listener is cleared explicitly because recycled holders may still carry one from an
        // earlier bind.
        if(seeAllAction == null){
            seeAllHolder.fabShowAll.setOnClickListener(null);
        } else {
            seeAllHolder.fabShowAll.setOnClickListener(v -> {
                // The field is read at click time, not at bind time, so setting the action to null
                // later turns clicks on existing rows into no-ops.
                Action0 action = seeAllAction;
                if (action != null) {
                    action.call();
                }
            });
        }


    }
    //endregion
}
