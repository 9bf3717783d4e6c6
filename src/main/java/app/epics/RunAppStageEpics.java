/*
 * Splits META_ACTION_RUN_APP_STAGE_EPICS actions into groups keyed by AppEventKeyExtractor. Each
 * group goes to GroupedActionMapper together with the raw input stream and the store, and the
 * per-group outputs are merged into one stream.
 */
package app.epics;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;

public final class RunAppStageEpics implements GlobalAppEpic {

    public static final RunAppStageEpics instance = new RunAppStageEpics();

    @Override
    public Observable run(Observable in, Store appStateStore) {
        Observable tagged = CommonHelpers.applyTagToObservable("META_ACTION_RUN_APP_STAGE_EPICS", in);
        // ObservableGroupBy is built directly with the values that groupBy(keySelector) would use:
        // identity values, the default buffer size, and errors not delayed. flatMap with
        // Integer.MAX_VALUE lets every group's stream run at once.
        Function identity = Functions.identity();
        int bufferSize = Flowable.bufferSize();
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        // Group the tagged actions by key, then run the epics for each group
        return new io.reactivex.rxjava3.internal.operators.observable.ObservableGroupBy<>(tagged, AppEventKeyExtractor.INSTANCE,
                identity, bufferSize, false)
                .flatMap(new GroupedActionMapper(in, appStateStore), false, Integer.MAX_VALUE);
    }
}
