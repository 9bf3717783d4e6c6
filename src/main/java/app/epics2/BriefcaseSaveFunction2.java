/*
 * Sends one briefcase to the server save call and emits a single revision-update action built from
 * the reply.
 */
package app.epics2;

import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.providers.retroapi.RpcApi;

import io.reactivex.rxjava3.functions.Function;

public final class BriefcaseSaveFunction2 implements Function {

    public final RpcApi rpcApi;

    public BriefcaseSaveFunction2(RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    @Override
    public Object apply(Object value) throws Throwable {

        // No error handling is added here, so a failed save reaches the subscriber as an error.
        return rpcApi.briefcaseSave((Briefcase) value)
            .map(BriefcaseRevisionMapper2.instance)
            .toObservable();
    }
}
