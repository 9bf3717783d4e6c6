/*
 * Binds SearchFragment's five view fields to views found by id under a given root view, and clears
 * them again on unbind.
 */
package com.brivivel.android.app.fragments.slidingmenu;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;


import butterknife.Unbinder;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

public class SearchFragment_ViewBinding implements Unbinder {
    private SearchFragment target;

    public SearchFragment_ViewBinding(SearchFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent and castView throws if the view has the
        // wrong type; the field name only labels those errors.
        target.toolbar = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.mEmptyTextView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.empty_text, "field 'mEmptyTextView'"), R.id.empty_text, "field 'mEmptyTextView'", TextView.class);
        target.progressView = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.progress_wheel, "field 'progressView'"), R.id.progress_wheel, "field 'progressView'", MaterialProgressView.class);
        target.mStickyHeaderLayout = butterknife.internal.Utils.castView(butterknife.internal.Utils.findRequiredView(source, R.id.sticky_header_layout, "field 'mStickyHeaderLayout'"), R.id.sticky_header_layout, "field 'mStickyHeaderLayout'", StickyHeaderLayout.class);
    }

    @Override
    public void unbind() {
        SearchFragment target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the destroyed view hierarchy be released while the fragment
        // lives on.
        target.toolbar = null;
        target.recyclerView = null;
        target.mEmptyTextView = null;
        target.progressView = null;
        target.mStickyHeaderLayout = null;
    }
}
