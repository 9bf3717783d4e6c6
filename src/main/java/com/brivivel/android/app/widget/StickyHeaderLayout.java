/*
 * Keeps a section header pinned above a scrolling list and pushes it upward as the next section
 * arrives. doTheStickyThing finds the section of the top visible item and lets the
 * StickyHeaderSectionIndexer bind that section into this layout. It then looks for the next view
 * of a later section and shifts this layout up by as much as that view overlaps it.
 * attachToRecyclerView runs this on every scroll of a RecyclerView; for any other parent the
 * caller runs it. The resulting offset is reapplied after each layout, kept in the saved state,
 * and used to decide which touches the header takes and passes to its first child.
 */
package com.brivivel.android.app.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.utils.StickyHeaderSectionIndexer;

public class StickyHeaderLayout extends LinearLayout {
    /**
     * Vertical translation applied to this layout, zero or negative; also read by touch
     * interception and saved with the instance state.
     */
    private float mHeaderTopOffset;
    /**
     * Set on ACTION_DOWN when the touch falls on the header, so onTouchEvent sends the rest of the
     * gesture to the first child.
     */
    private boolean isTopViewTouchIntercepted;
    /**
     * Listener and list from the last attachToRecyclerView call, kept so the listener can be
     * removed when a new list is attached.
     */
    private RecyclerView.OnScrollListener scrollListener;
    private RecyclerView attachedRecyclerView;

    public StickyHeaderLayout(Context context) {
        this(context, null);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.title);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Walks the visible items in order and returns the first one that either begins its own
     * section with its top at 0 or belongs to a section after topVisibleSection; null if none.
     * With a LinearLayoutManager it walks adapter positions from the first to the last visible
     * one; with any other parent it walks child indices from 0 and maps each view back to its
     * position. Example: top section 2, visible positions 10 to 15, position 12 is the first in
     * section 3, so the view at 12 is returned.
     */
    private View findApproachingHeaderView(ViewGroup parent, final SectionIndexer sectionIndexer, int topVisibleSection) {
        int firstVisibleItem = 0;
        final boolean isRecyclerView = parent instanceof RecyclerView;
        final boolean isLinearLayoutManager = isRecyclerView &&
                ((RecyclerView) parent).getLayoutManager() instanceof LinearLayoutManager;
        final int mFirstVisibleItem =
                (isLinearLayoutManager
                        ? ((LinearLayoutManager) ((RecyclerView) parent)
                        .getLayoutManager())
                        .findFirstVisibleItemPosition() : firstVisibleItem);
        firstVisibleItem = mFirstVisibleItem;
        // Non-linear RecyclerView layout managers and plain ViewGroups use the last child index
        // instead of a last adapter position.
        final int lastVisibleItem =
                (isRecyclerView && ((RecyclerView) parent).getLayoutManager() instanceof LinearLayoutManager
                        ? (((LinearLayoutManager) ((RecyclerView) parent).getLayoutManager()).findLastVisibleItemPosition())
                        : (isRecyclerView
                        ? ((RecyclerView) parent).getLayoutManager().getChildCount() - 1
                        : (parent.getChildCount() - 1)));

        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            final View headerView =
                    (isLinearLayoutManager
                            ? ((RecyclerView) parent).getLayoutManager().findViewByPosition(i)
                            : getChildAt(parent, i));
            final int headerViewSectionPosition =
                    (isLinearLayoutManager
                            ? sectionIndexer.getSectionForPosition(i)
                            : getSectionByView(parent, sectionIndexer, headerView));
            final int positionForSection =
                    sectionIndexer.getPositionForSection(headerViewSectionPosition);
            // For a position-based walk i is already the adapter position; otherwise the view is
            // mapped back to its position.
            final int itemPosition = isLinearLayoutManager ? i : getPositionByView(parent, headerView);
            // Section title view is already at the top
            if (itemPosition == positionForSection && headerView.getTop() == 0) return headerView;
                // Header view is above top visible header it won't help in
                // scrolling it away
            else if (headerViewSectionPosition <= topVisibleSection) continue;

            return headerView;
        }
        return null;
    }

    /**
     * Section of the first visible item, or null when there is no indexer, no child to inspect, or
     * the indexer returns a negative section; null makes doTheStickyThing hide the header.
     */
    private Integer findTopVisibleSection(ViewGroup listView, SectionIndexer sectionIndexer) {
        if (sectionIndexer == null) return null;
        final int topVisibleSection;
        if (listView instanceof RecyclerView
                && ((RecyclerView) listView).getLayoutManager() instanceof LinearLayoutManager) {
            topVisibleSection = sectionIndexer.getSectionForPosition((
                    (LinearLayoutManager) ((RecyclerView) listView)
                            .getLayoutManager())
                    .findFirstVisibleItemPosition());
        } else {
            View topView = getChildAt(listView, 0);
            if (topView == null) return null;
            topVisibleSection = getSectionByView(listView, sectionIndexer, topView);
        }
        if (topVisibleSection < 0) return null;
        return topVisibleSection;
    }

    /**
     * Child by index: through the layout manager for a RecyclerView, directly on other parents.
     */
    private View getChildAt(ViewGroup listView, int position) {
        return listView instanceof RecyclerView ? ((RecyclerView) listView).getLayoutManager().getChildAt(position) : listView.getChildAt(position);
    }

    /**
     * Maps a child view to its list position and then to the indexer's section.
     */
    private int getSectionByView(ViewGroup listView, SectionIndexer sectionIndexer, View topView) {
        return sectionIndexer.getSectionForPosition(getPositionByView(listView, topView));
    }

    /** The view's item position in the list; -1 for parents other than RecyclerView and ListView. */
    private int getPositionByView(ViewGroup listView, View view) {
        return listView instanceof RecyclerView
                ? ((RecyclerView) listView).getChildLayoutPosition(view)
                : (listView instanceof ListView
                ? ((ListView) listView).getPositionForView(view)
                : -1);
    }

    /**
     * Only one listener is kept. The previous one is removed from the previously attached list
     * first, so repeated calls don't stack updates.
     */
    public void attachToRecyclerView(final RecyclerView listView, final StickyHeaderSectionIndexer sectionIndexer) {
        if (this.scrollListener != null && this.attachedRecyclerView != null) {
            this.attachedRecyclerView.removeOnScrollListener(this.scrollListener);
        }
        this.attachedRecyclerView = listView;
        // Each scroll callback re-runs the sticky update with the indexer given to this call.
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                doTheStickyThing(view, sectionIndexer);
            }
        };
        listView.addOnScrollListener(this.scrollListener);
    }

    /**
     * Hides this layout when no top section is found. Otherwise it binds the section and, once the
     * layout has a measured height, moves it up by its overlap with the approaching view. Example:
     * header height 48, no top padding, approaching view at y 30 gives an offset of min(0, 30 -
     * 48) = -18; at y 100 the offset stays 0.
     */
    public void doTheStickyThing(final ViewGroup listView, final StickyHeaderSectionIndexer sectionIndexer) {
        final Integer topVisibleSection = findTopVisibleSection(listView, sectionIndexer);
        if (topVisibleSection == null) {
            this.setVisibility(GONE);
            return;
        }

        sectionIndexer.updateHeaderView(this, topVisibleSection);
        // Before the first measure the height is 0 and the offset step is skipped; the layout is
        // still made visible below, so a later call can place it.
        if (this.getHeight() > 0) {
            View approachingHeaderView =
                    findApproachingHeaderView(listView, sectionIndexer,
                            topVisibleSection);
            // Reset first so the header drops back into place when no approaching view is found.
            mHeaderTopOffset = 0;
            if (approachingHeaderView != null) {
                float approachingHeaderViewY = approachingHeaderView.getY() + this.getPaddingTop();
                mHeaderTopOffset = Math.min(0, approachingHeaderViewY - this.getHeight());
            }
            this.setTranslationY(mHeaderTopOffset);
        }

        this.setVisibility(VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Cleared on every intercept call so a flag from an earlier gesture never routes a new one
        // to the header.
        isTopViewTouchIntercepted = false;
        if (event.getActionMasked()
                == MotionEvent.ACTION_DOWN && getVisibility() == VISIBLE) {
            // The touch counts as on the header when its y, shifted by the offset, is within the
            // header height.
            isTopViewTouchIntercepted =
                    event.getY() + mHeaderTopOffset <= getHeight();
            if (isTopViewTouchIntercepted) return true;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Reapplies the stored offset after each layout, which also applies the value restored by
        // onRestoreInstanceState.
        setTranslationY(mHeaderTopOffset);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // state must be the SavedState built by onSaveInstanceState; any other type fails this
        // cast.
        final SavedState ss = (SavedState) state;
        mHeaderTopOffset = ss.headerTopOffset;
        super.onRestoreInstanceState(ss.superState);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState ss = new SavedState(superState);
        ss.headerTopOffset = mHeaderTopOffset;
        return ss;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Once the down event was taken, the whole gesture goes to the first child, if any, and is
        // always reported as consumed.
        if (isTopViewTouchIntercepted) {
            if (getChildCount() > 0) getChildAt(0).dispatchTouchEvent(event);
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Parcelable holding the parent's state and the header offset.
     */
    public static class SavedState implements Parcelable {
        /**
         * Sentinel for a missing parent state: the parcel constructor stores it in place of null,
         * and the public constructor turns it back into null.
         */
        public static final SavedState EMPTY_STATE = new SavedState() {
        };
        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        public Parcelable superState;
        public float headerTopOffset;

        private SavedState() {
            superState = null;
        }

        private SavedState(Parcel in) {
            // Parent state is read with the class loader of LinearLayout.
            Parcelable superState = in.readParcelable(LinearLayout.class.getClassLoader());
            this.superState = superState != null ? superState : EMPTY_STATE;
            headerTopOffset = in.readFloat();
        }

        public SavedState(Parcelable superState) {
            this.superState = superState != EMPTY_STATE ? superState : null;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            out.writeParcelable(superState, flags);
            out.writeFloat(headerTopOffset);
        }
    }
}
