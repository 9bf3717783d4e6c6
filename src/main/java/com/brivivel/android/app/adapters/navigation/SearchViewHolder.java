/*
 * Holder for the search row: its content comes entirely from its layout, so both binding and
 * selection leave the view unchanged.
 */
package com.brivivel.android.app.adapters.navigation;

import android.view.View;

import com.brivivel.android.app.model.features.base.Feature;

public class SearchViewHolder extends AbstractNavigationViewHolder<Feature> {

    public SearchViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setSelected(boolean isSelected) {
    }

    @Override
    public void onBindData(Feature item) {
    }
}
