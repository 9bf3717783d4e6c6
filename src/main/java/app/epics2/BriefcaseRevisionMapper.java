/*
 * Turns the id-and-revision pair returned by a briefcase save into a Norlarix
 * updateBriefcaseRevision action. It is stateless, so one INSTANCE is shared.
 */
package app.epics2;

import com.brivivel.android.app.data.reductor.meta.Norlarix;
import com.brivivel.android.app.model.IdAndRevArray;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.functions.Function;

public final class BriefcaseRevisionMapper implements Function<IdAndRevArray, Action> {

    public static final BriefcaseRevisionMapper INSTANCE = new BriefcaseRevisionMapper();

    @Override
    public Action apply(IdAndRevArray resultSavedIdAndRev) {
        // The id and the revision are passed in that order.
        return Norlarix.actionCreator.updateBriefcaseRevision(resultSavedIdAndRev.id, resultSavedIdAndRev.rev);
    }
}
