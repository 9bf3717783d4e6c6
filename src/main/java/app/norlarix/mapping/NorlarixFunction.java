/*
 * Maps a Norlarix state to its briefcase list, routing the value through Utils.emptyIfNull before
 * returning it.
 */
package app.norlarix.mapping;

import com.brivivel.android.app.data.reductor.meta.Norlarix;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class NorlarixFunction implements Function<Norlarix.State, List<Briefcase>> {
    /**
     * Shared instance; the function holds no state.
     */
    public static final NorlarixFunction INSTANCE = new NorlarixFunction();
    @Override
    public final List<Briefcase> apply(Norlarix.State state) {
        return Utils.emptyIfNull(state.norlarix());
    }
}
