/*
 * DiffUtil callback comparing two lists of recommended sessions: identity is decided by session
 * id, contents by whether bookmark state differs between the adapter's snapshot and the live
 * reminder controller.
 */
package app.schedule.actions;

import androidx.recyclerview.widget.DiffUtil;

import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.fragments.schedule.SessionRecommendationsAdapter;
import com.brivivel.android.app.model.features.items.Session;

import java.util.List;

public class SessionDiffCallback extends DiffUtil.Callback {
    public final SessionRecommendationsAdapter adapter;
    public final List oldItems;
    public final List newItems;

    public SessionDiffCallback(SessionRecommendationsAdapter sessionRecommendationsAdapter, List oldItems, List newItems) {
        this.adapter = sessionRecommendationsAdapter;
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return this.oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return this.newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Items match when their ids are equal, so a session that changed position is seen as a
        // move rather than a removal plus an insertion.
        return ((Session) this.oldItems.get(oldItemPosition)).id().equals(((Session) this.newItems.get(newItemPosition)).id());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // When the list shrinks from two sessions to one, the remaining row is always reported
        // changed so it is rebound; for old [A, B] and new [B], B at new position 0 returns false
        // even with unchanged bookmark state.
        if (getOldListSize() == 2 && getNewListSize() == 1 && newItemPosition == 0) {
            return false;
        }
        // Old state comes from the adapter's bookmarkedIds snapshot, new state from the live
        // reminder controller; a row redraws only when the two differ.
        return this.adapter.bookmarkedIds.contains(((Session) this.oldItems.get(oldItemPosition)).id()) == this.adapter.reminderController.isBookmarked((Session) this.newItems.get(newItemPosition));
    }
}
