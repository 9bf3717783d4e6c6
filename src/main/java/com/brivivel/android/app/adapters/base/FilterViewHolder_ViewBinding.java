/*
 * Binds FilterViewHolder's filterName field to the filter_name view of the source and fails when
 * that view is missing or is not a CheckedTextView; unbind clears the field once.
 */
package com.brivivel.android.app.adapters.base;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class FilterViewHolder_ViewBinding implements Unbinder {

    private FilterViewHolder target;

    public FilterViewHolder_ViewBinding(FilterViewHolder target, View source) {
        this.target = target;

        target.filterName = Utils.castView(Utils.findRequiredView(source, R.id.filter_name, "field 'filterName'"), R.id.filter_name, "field 'filterName'", CheckedTextView.class);
    }

    @Override
    public void unbind() {
        FilterViewHolder target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filterName = null;
    }
}
