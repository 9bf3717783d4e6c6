/*
 * Builds the "other" notes group for a search from a fixed note list, query and fragment; each
 * apply receives an id set, scans the notes once and wraps any survivors into a group titled with
 * a localized string.
 */
package app.notes.handlers;

import com.brivivel.android.app.fragments.note.NotesFragment;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.actions.Optional;
import com.brivivel.confa5qt0s.R;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Collects notes matching the query whose target is not in the given set into the "other" group,
 * or returns {@link Optional#empty()} if there are none.
 */
public final class NoteSearchFilter implements Function<HashSet<String>, Optional<NotesFragment.NoteGroup>> {
    /**
     * Held by reference, not copied, so changes to the caller's list show up in later apply calls.
     */
    public final List<NoteBriefcase> norlarix;
    public final NotesFragment fragment;

    public final String query;

    public NoteSearchFilter(NotesFragment fragment, List<NoteBriefcase> norlarix, String query) {
        this.fragment = fragment;
        this.norlarix = norlarix;
        this.query = query;
    }

    @Override
    public final Optional<NotesFragment.NoteGroup> apply(HashSet<String> noFeatureIds) {
        // Presized to the source size, the most that can match.
        final List<NoteBriefcase> itemsWithoutFilteredFeatures = new ArrayList<>(norlarix.size());
        for (NoteBriefcase briefcase : norlarix) {
            // Notes whose target id is in the set are skipped; the rest are kept only if the query
            // matches the attrs text or the target.
            if (!noFeatureIds.contains(briefcase.getTargetId())) {
                if (Utils.match(query, briefcase.attrs().text()) || Utils.match(query, briefcase.getTarget())) {
                    // The flag is set on the shared note object itself, so it remains after the
                    // search.
                    briefcase.wasFeatureRemoved = true;
                    itemsWithoutFilteredFeatures.add(briefcase);
                }
            }
        }
        // Example: of three notes, two with target ids in the set and the third matching the query
        // give a one-note group.
        return itemsWithoutFilteredFeatures.isEmpty() ? Optional.empty() :
                Optional.of(NotesFragment.NoteGroup.create(fragment.getString(R.string.other), itemsWithoutFilteredFeatures));
    }
}
