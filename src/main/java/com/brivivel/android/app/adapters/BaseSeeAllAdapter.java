package com.brivivel.android.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.base.ListRecyclerViewAdapter;
import com.brivivel.android.app.utils.actions.Action0;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base adapter for feature items that should provide ability to perform "see all" action.
 */

public abstract class BaseSeeAllAdapter<T, ItemVH extends RecyclerView.ViewHolder> extends ListRecyclerViewAdapter<T, RecyclerView.ViewHolder> {

    /**
     * The "see all" row reports type 1 and every data row reports 0; subclasses get a single item
     * type only.
     */
    private static final int TYPE_SEE_ALL = 1;
    private static final int TYPE_ITEM = 0;

    public final Context context;
    public final LayoutInflater inflater;

    private boolean showAll;
    private Action0 showAllAction;

    public BaseSeeAllAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * When showAll is set, one extra row follows the data, e.g. 5 items give a count of 6.
     */
    @Override
    public int getItemCount() {
        if (showAll){
            return super.getItemCount() + 1;
        } else {
            return super.getItemCount();
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The holder is only cast after checking the view type, so a SeeAllViewHolder never
        // reaches the item binder.
        if (getItemViewType(position) == TYPE_SEE_ALL) {
            SeeAllViewHolder vh = (SeeAllViewHolder) holder;
            // The listener is cleared when no action is set, so a recycled button does not run an
            // earlier action.
            if (showAllAction == null) {
                vh.fabShowAll.setOnClickListener(null);
            } else {
                vh.fabShowAll.setOnClickListener((v) -> showAllAction.call());
            }
        } else if (getItemViewType(position) == TYPE_ITEM) {
            onBindItemViewHolder((ItemVH) holder, position);
        }
    }

    /**
     * Method that acts as second {@link RecyclerView.Adapter#onBindViewHolder(RecyclerView.ViewHolder, int)}
     * and should implement item logic.
     *
     * @param holder   {@link RecyclerView.ViewHolder} created by  {@link BaseSeeAllAdapter#onCreateItemViewHolder(ViewGroup)}
     * @param position position of the item in data set.
     */
    public abstract void onBindItemViewHolder(final ItemVH holder, final int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == TYPE_SEE_ALL) {
            return createSeeAllViewHolder(parent);
        } else {
            return onCreateItemViewHolder(parent);
        }
    }

    /**
     * Method that acts as second {@link RecyclerView.Adapter#onCreateViewHolder(ViewGroup, int)}
     *
     * @param viewGroup see {@link RecyclerView.Adapter#onCreateViewHolder(ViewGroup, int)}
     * @return {@link RecyclerView.ViewHolder} instance
     */
    public abstract ItemVH onCreateItemViewHolder(final ViewGroup viewGroup);

    private SeeAllViewHolder createSeeAllViewHolder(final ViewGroup parent) {
        return new SeeAllViewHolder(inflater.inflate(R.layout.adapter_item_arrow_all, parent, false));
    }

    @Override
    public int getItemViewType(final int position) {
        // Only the very last position is the "see all" row; it is compared to getItemCount, so the
        // extra row is already counted.
        if (showAll && position == getItemCount() - 1) {
            return TYPE_SEE_ALL;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Sets the action to be called when "see all" button is clicked.
     */
    public void setShowAllAction(Action0 showAllAction) {
        this.showAllAction = showAllAction;
    }

    /**
     * Sets whether the "see all" button should be shown. Notifies data set changed.
     *
     * @param show if false, the button will not be shown
     */
    public void showAll(boolean show) {
        this.showAll = show;
        // A full refresh is needed because the item count and the type of the last row both
        // change.
        notifyDataSetChanged();
    }

    public static class SeeAllViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fab_show_all)
        public FloatingActionButton fabShowAll;

        public SeeAllViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
