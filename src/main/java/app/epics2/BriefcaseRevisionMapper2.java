/*
 * Turns a server id-and-rev reply into an update-briefcase-revision action, so the store records
 * the revision that a save returned.
 */
package app.epics2;

import com.brivivel.android.app.data.reductor.meta.Norlarix;
import com.brivivel.android.app.model.IdAndRevArray;

import io.reactivex.rxjava3.functions.Function;

public final class BriefcaseRevisionMapper2 implements Function {

    public static final BriefcaseRevisionMapper2 instance = new BriefcaseRevisionMapper2();

    @Override
    public Object apply(Object value) throws Throwable {
        // Only the id and rev fields are read, and a value that is not an IdAndRevArray fails the
        // cast.
        final IdAndRevArray idAndRev = (IdAndRevArray) value;

        return Norlarix.actionCreator.updateBriefcaseRevision(
            idAndRev.id,
            idAndRev.rev
        );
    }
}
