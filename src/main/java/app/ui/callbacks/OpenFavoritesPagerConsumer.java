/*
 * Opens the favorites and notes pager for a chosen event holder. It always passes the fragment's
 * app id, and it passes null instead of an event id for the app's own entry.
 */
package app.ui.callbacks;

import androidx.core.util.Consumer;

import app.util.CommonHelpers;

import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;

public final class OpenFavoritesPagerConsumer implements Consumer {
    public final FavoritesNotesByEventFragment fragment;

    public OpenFavoritesPagerConsumer(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        FavoritesNotesByEventFragment fragment = this.fragment;
        FavoritesNotesByEventFragment.EventHolder holder = (FavoritesNotesByEventFragment.EventHolder) o;
        String eventId = holder.getId();
        // the app's own id, plain or prefixed, opens the pager without an event
        if (
                fragment.mAppId.equals(eventId)
                        || CommonHelpers.newBuilderFromString("s_").append(fragment.mAppId).toString().equals(eventId)
                ) {
            // For example, with mAppId "abc", the holder ids "abc" and "s_abc" both open the pager
            // with no event, while "xyz" opens it for event "xyz". This reverses the "s_" prefix
            // that BookmarkEventIdMapper adds.
            eventId = null;
        }
        fragment.getBaseActivity().switchContent(FavoritesNotesPagerFragment.newInstance(fragment.mAppId, eventId));
    }
}
