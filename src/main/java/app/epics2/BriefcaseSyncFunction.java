package app.epics2;

import com.brivivel.android.app.providers.retroapi.RpcApi;

import io.reactivex.rxjava3.functions.Function;

public final class BriefcaseSyncFunction implements Function {

    public final RpcApi rpcApi;

    public BriefcaseSyncFunction(RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    @Override
    public Object apply(Object value) throws Throwable {

        // Fetches norlarix since the given value, drops null items and exposes the result as an
        // observable.
        return rpcApi.briefcaseSync((String) value)
            .map(FilterNotNullItemsFunction.instance)
            .toObservable();
    }
}
