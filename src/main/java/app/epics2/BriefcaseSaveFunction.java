/*
 * Saves the briefcase held in the action's first value through the RPC API and, on success, emits
 * the revision update built by BriefcaseRevisionMapper.
 */
package app.epics2;

import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Action;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

public final class BriefcaseSaveFunction implements Function<Action, Observable<Action>> {
    public final RpcApi rpcApi;

    public BriefcaseSaveFunction(RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    @Override
    public Observable apply(Action action) {
        final Briefcase briefcase = (Briefcase) action.values[0];

        // Each attempt has its own 10-second timeout, and retry(2) allows up to three attempts. A
        // final failure yields an empty stream, so no revision update is dispatched.
        return rpcApi
                .briefcaseSave(briefcase)
                .timeout(10L, TimeUnit.SECONDS)
                .retry(2L)
                .toObservable()
                .map(BriefcaseRevisionMapper.INSTANCE)
                .onErrorResumeWith(Observable.empty());
    }
}
