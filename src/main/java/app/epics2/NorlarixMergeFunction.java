/*
 * Combines the list it receives with the norlarix list captured at construction by calling
 * BriefcaseHelper.merge.
 */
package app.epics2;

import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.persistance.BriefcaseHelper;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class NorlarixMergeFunction implements Function {

    public final List norlarix;

    public NorlarixMergeFunction(List norlarix) {
        this.norlarix = norlarix;
    }

    @Override
    public Object apply(Object value) throws Throwable {

        // The incoming value is cast to a list of Briefcase and passed first, with the stored list
        // second.
        return BriefcaseHelper.merge((List<Briefcase>) value, norlarix);
    }
}
