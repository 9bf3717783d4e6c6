/*
 * RxJava mapper that turns a bookmark briefcase into the id of the event it belongs to. In
 * single-event mode it rewrites the app's own id, and it passes every other id through.
 */
package app.ui.callbacks;

import app.util.CommonHelpers;

import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment;
import com.brivivel.android.app.model.briefcase.bookmarks.BookmarkBriefcase;

import io.reactivex.rxjava3.functions.Function;

public final class BookmarkEventIdMapper implements Function {
    public final FavoritesNotesByEventFragment fragment;

    public BookmarkEventIdMapper(FavoritesNotesByEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object apply(Object o) {
        FavoritesNotesByEventFragment fragment = this.fragment;
        BookmarkBriefcase briefcase = (BookmarkBriefcase) o;
        String eventId = briefcase.getEventId();
        // in a single-event app the app's own bookmarks get a prefixed id
        if (fragment.isSingle && fragment.mAppId.equals(eventId)) {
            // For example, with mAppId "abc" and isSingle true, a briefcase id "abc" becomes
            // "s_abc". Id "xyz", or any id when isSingle is false, is returned unchanged. A null
            // event id fails equals() and is also returned as is.
            eventId = CommonHelpers.newBuilderFromString("s_").append(fragment.mAppId).toString();
        }
        return eventId;
    }
}
