/*
 * Connects the fragment's layout to its fields and releases them. The constructor finds the
 * toolbar, empty view, empty text, recycler view and swipe layout by id in the root view, casting
 * each to its field type. It then loads the two empty-state drawables from the root view's
 * context, and unbind clears the five view fields once.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.brivivel.android.app.R;

import butterknife.internal.Utils;

public class FavoritesNotesByEventFragment_ViewBinding implements Unbinder {
    private FavoritesNotesByEventFragment target;

    public FavoritesNotesByEventFragment_ViewBinding(FavoritesNotesByEventFragment target, View source) {
        this.target = target;

        // findRequiredView fails with the given field description if the id is not found in the
        // layout.
        target.toolbar = (Toolbar) Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // The empty container is used as a plain View, so it is only looked up, not cast.
        target.mEmptyView = Utils.findRequiredView(source, R.id.empty, "field 'mEmptyView'");
        target.emptyTextView = (TextView) Utils.castView(Utils.findRequiredView(source, R.id.empty_text, "field 'emptyTextView'"), R.id.empty_text, "field 'emptyTextView'", TextView.class);
        target.mRecyclerView = (RecyclerView) Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) Utils.castView(Utils.findRequiredView(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'"), R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);

        Context context = source.getContext();
        target.emptySearch = context.getDrawable(R.drawable.ic_search_empty);
        target.emptyFavorites = context.getDrawable(R.drawable.ic_no_bookmarks);
    }

    @Override
    public void unbind() {
        FavoritesNotesByEventFragment target = this.target;
        // Calling unbind a second time fails here, since the first call already cleared the
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mEmptyView = null;
        target.emptyTextView = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
    }
}
