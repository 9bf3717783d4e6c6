/*
 * Tracks which feature is selected in the navigation menu and sends clicks on feature and search
 * rows to callbacks registered per item type. addAction runs for each bound row: it marks the
 * holder selected when the row's feature id matches the stored id, puts the item in the row's tag,
 * and makes this object the row's click listener. On a click, the callback for the item's type
 * receives the item's content. The selection moves to that feature only if the callback returns
 * true. setSelection sets the selected id directly.
 */
package com.brivivel.android.app.adapters.navigation;

import android.view.View;

import com.brivivel.android.app.adapters.sections.action.ItemActionListener;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.utils.actions.Function;

import java.util.EnumMap;

public class FeatureSelectionListener
        implements ItemActionListener<AbstractNavigationViewHolder, NavigationItem>, View.OnClickListener {

    private String selectedFeatureId;
    /**
     * An EnumMap holds at most one callback per type, so registering again for a type replaces the
     * earlier callback.
     */
    private final EnumMap<NavigationItem.Type, Function<?, Boolean>> clickListeners = new EnumMap<>(NavigationItem.Type.class);

    @Override
    public void addAction(AbstractNavigationViewHolder holder, NavigationItem item) {
        if (item.getType() == NavigationItem.Type.FEATURE || item.getType() == NavigationItem.Type.SEARCH) {
            final boolean selected = isSelected(item);
            holder.setSelected(selected);
            // One listener serves every row, so the tag is how onClick finds which item was
            // tapped.
            holder.itemView.setTag(item);
            holder.itemView.setOnClickListener(this);
        }
    }

    private String getFeatureId(NavigationItem item) {
        // The item's content must be a Feature. For SEARCH rows too, the cast throws on any other
        // content.
        return ((Feature) item.get()).id();
    }

    private boolean isSelected(NavigationItem item) {
        // While no selection is set, selectedFeatureId is null and no item counts as selected.
        return getFeatureId(item).equals(selectedFeatureId);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public void onClick(View view) {
        final NavigationItem item = (NavigationItem) view.getTag();
        final boolean selected = isSelected(item);
        final boolean hasClickListener = clickListeners.containsKey(item.getType());
        // Tapping the feature that is already selected does nothing. So does tapping a row whose
        // type has no callback.
        if (!selected && hasClickListener) {
            final Function<?, Boolean> actionFunction = clickListeners.get(item.getType());
            // The unchecked cast means the callback must accept the actual content type. Otherwise
            // a ClassCastException is thrown at the call.
            final boolean clickEventReceived = ((Function<Object, Boolean>)actionFunction).apply(item.get());
            if (clickEventReceived) {
                // Only the id is recorded here. Holders show the new selection only when addAction
                // runs for them again.
                selectedFeatureId = getFeatureId(item);
            }
        }
    }

    public <T> void registerClickListener(NavigationItem.Type type, Function<T, Boolean> onFeatureSelectedAction) {
        clickListeners.put(type, onFeatureSelectedAction);
    }

    public void setSelection(String featureId) {
        selectedFeatureId = featureId;
    }

    public void unregisterClickListener(NavigationItem.Type type) {
        clickListeners.remove(type);
    }
}
