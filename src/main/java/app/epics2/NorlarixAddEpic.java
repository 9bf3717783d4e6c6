package app.epics2;

import app.util.CommonHelpers;

import com.brivivel.android.app.data.reductor.meta.GlobalAppEpic;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.core.Observable;

public final class NorlarixAddEpic implements GlobalAppEpic {

    public final RpcApi rpcApi;

    public NorlarixAddEpic(RpcApi rpcApi) {
        this.rpcApi = rpcApi;
    }

    @Override
    public Observable run(Observable actions, Store getState) {
        // All NORLARIX_ADD actions are saved concurrently, with no limit on parallel requests
        // and no cancelling of earlier ones.
        return CommonHelpers.applyTagToObservable(
            "NORLARIX_ADD",
            actions
        ).flatMap(new BriefcaseSaveFunction(rpcApi), false, Integer.MAX_VALUE);
    }
}
