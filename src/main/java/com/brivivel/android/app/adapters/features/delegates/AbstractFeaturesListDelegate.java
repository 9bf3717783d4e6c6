/*
 * Builds and binds a card that shows a feature's title, its items in a nested list and a see-all
 * link. The delegate inflates the shared layout and gets a holder from the abstract View overload.
 * Each bind runs the base card binding and then the holder's onBindData. A holder keeps one items
 * adapter for its whole life, and setSeeAllAction only stores the see-all action until onBindData
 * attaches it.
 */
package com.brivivel.android.app.adapters.features.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.delegates.AbstractCardDelegate;
import com.brivivel.android.app.adapters.features.AbstractFeaturesAdapter;
import com.brivivel.android.app.adapters.sections.AbstractItemViewHolder;
import com.brivivel.android.app.model.features.HasItems;
import com.brivivel.android.app.model.features.base.Feature;

import java.util.List;

public abstract class AbstractFeaturesListDelegate<
        Item,
        F extends Feature & HasItems<Item>>
        extends AbstractCardDelegate<F> {

    public AbstractFeaturesListDelegate(int viewType) {
        super(viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View itemView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.adapter_item_features_list, parent, false);
        return onCreateViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(F item, int position, RecyclerView.ViewHolder vh, List<Object> payload) {
        super.onBindViewHolder(item, position, vh, payload);
        ((FeatureListViewHolder)vh).onBindData(item);
    }

    public abstract FeatureListViewHolder<Item, F> onCreateViewHolder(View itemView);

    public static class FeatureListViewHolder<
            Item,
            F extends Feature & HasItems<Item>>
            extends AbstractItemViewHolder<F> {

        /**
         * Given to the adapter as its collapse size, and also the item count above which the
         * see-all link is shown.
         */
        private static final int COLLAPSE_FACTOR = 3;

        @BindView(R.id.text_title) public TextView titleView;
        @BindView(R.id.text_see_all) public TextView seeAllView;
        @BindView(R.id.recycler_view) public RecyclerView recyclerView;

        private final AbstractFeaturesAdapter<Item, ? extends AbstractItemViewHolder<Item>> adapter;
        private Consumer<Feature> seeAllClickAction;

        public FeatureListViewHolder(View itemView,
                                     AbstractFeaturesAdapter<Item, ? extends AbstractItemViewHolder<Item>> adapter) {
            super(itemView);
            this.adapter = adapter;
            // recyclerView is dereferenced here, so it must already be set when super(itemView)
            // returns.
            applyAdapter(adapter);
        }

        private void applyAdapter(AbstractFeaturesAdapter<Item, ? extends AbstractItemViewHolder<Item>> adapter) {
            adapter.setCollapseSize(COLLAPSE_FACTOR);
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
        }

        public void setItemClickAction(Consumer<Item> action) {
            adapter.setClickAction(action);
        }

        /**
         * The action is only stored and reaches the view on the next onBindData, so setting it
         * after a bind has no effect until the holder is bound again.
         */
        public void setSeeAllAction(Consumer<Feature> action) {
            seeAllClickAction = action;
        }

        @Override
        public void onBindData(F feature) {
            adapter.setItems(feature.getItems());
            titleView.setText(feature.name());

            int itemsCount = feature.getItems().size();
            // With 5 items the link is shown and reads see_all_d formatted with 5. With 3 or fewer
            // it is INVISIBLE, which, unlike GONE, keeps its layout space.
            if (itemsCount > COLLAPSE_FACTOR) {
                seeAllView.setVisibility(View.VISIBLE);
                seeAllView.setText(itemView.getContext()
                        .getString(R.string.see_all_d, itemsCount));
            } else {
                seeAllView.setVisibility(View.INVISIBLE);
            }

            // The listener is cleared when no action is set, because a recycled holder would
            // otherwise keep the listener, and the feature it captured, from an earlier bind.
            if (seeAllClickAction == null) {
                seeAllView.setOnClickListener(null);
            } else {
                seeAllView.setOnClickListener(view -> seeAllClickAction.accept(feature));
            }

        }
    }
}
