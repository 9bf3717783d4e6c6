/*
 * A vertical LinearLayout that inflates a subclass layout with a title, a "see all" label and a
 * horizontal RecyclerView. The constructor binds those views, gives the list a horizontal
 * LinearLayoutManager and the subclass's snap helper, and spaces items by the subclass's divider
 * length. The owner then supplies the adapter, title and show-all action, and at most one tracked
 * scroll listener.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.utils.actions.Action0;
import com.brivivel.android.app.widget.behavior.BaseSnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A titled horizontal carousel: a row of items that snaps as it scrolls, with a "see all" action
 * in its header when the row shows only part of the items.
 */
public abstract class BaseHorizontalItemsGroup extends LinearLayout {

    /**
     * These three fields are filled by ButterKnife.bind in the constructor, and are null until
     * then.
     */
    @BindView(R.id.title)
    public TextView titleView;

    @BindView(R.id.show_all)
    public TextView showAllView;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    private RecyclerView.OnScrollListener scrollListener;

    /**
     * getLayoutId, createSnapHelper and getDividerLength are called here, before the subclass
     * constructor runs, so their implementations must not rely on the subclass's instance fields.
     */
    public BaseHorizontalItemsGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        // The layout is inflated into this view before bind, so the ids are found among its
        // children.
        inflate(context, getLayoutId(), this);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        createSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The divider goes between items, not before the first one.
                if (parent.getChildAdapterPosition(view) > 0) {
                    // Only the left offset is set, from the current divider length on each query.
                    // With three items and a length of 8, the offsets are 0, 8 and 8.
                    outRect.left = getDividerLength();
                }
            }
        });
        // The "see all" label starts hidden until showAll(true, n) is called.
        showAll(false, 0);
    }

    public abstract int getLayoutId();

    public abstract BaseSnapHelper createSnapHelper();

    public abstract int getDividerLength();

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setShowAllAction(final Action0 action) {
        // Each call replaces the previous click listener on the label.
        showAllView.setOnClickListener(v -> action.call());
    }

    /** Shows the "see all" action, with the count of all the items, or hides it. */
    public void showAll(boolean visible, int count) {
        showAllView.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            // The count fills the see_all_d format string. It is set only when the label is shown.
            showAllView.setText(getContext().getString(R.string.see_all_d, count));
        }
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        // Only one listener is tracked, so the old one is removed first. Listeners added straight
        // to getRecyclerView() are not touched.
        removeOnScrollListener();
        scrollListener = listener;
        recyclerView.addOnScrollListener(listener);
    }

    /**
     * This does nothing when no listener is tracked, so calling it twice is harmless.
     */
    public void removeOnScrollListener() {
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            scrollListener = null;
        }
    }
}
