/*
 * Pairs one fixed FeatureBriefcaseGroup with each list of note briefcases it receives.
 */
package app.notes.handlers;

import android.util.Pair;

import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class FeatureBriefcaseGroupPairer implements Function<List<NoteBriefcase>, Pair<FeatureBriefcaseGroup, List<NoteBriefcase>>> {

    public final FeatureBriefcaseGroup group;

    public FeatureBriefcaseGroupPairer(FeatureBriefcaseGroup group) {
        this.group = group;
    }

    @Override
    public Pair<FeatureBriefcaseGroup, List<NoteBriefcase>> apply(List<NoteBriefcase> noteNorlarix) {
        // The same group object is reused for every call, and the list goes into the Pair exactly
        // as passed in.
        return Pair.create(group, noteNorlarix);
    }
}
