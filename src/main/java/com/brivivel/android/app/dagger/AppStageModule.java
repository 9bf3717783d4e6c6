/*
 * Provides ids, networking and storage for one stage, keyed by the event id given to the
 * constructor. In single mode, both the event id and the briefcase event id become "s_" plus the
 * app id, and the constructor value is ignored. Otherwise the event id is used as given, and the
 * stage id falls back to the app id when it is null. Bindings maps Persister to
 * AppStagePersisterImpl for this scope.
 */
package com.brivivel.android.app.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.AppStageId;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.dagger.annotations.EventId;
import com.brivivel.android.app.dagger.annotations.IsSingle;
import com.brivivel.android.app.persistance.AppStagePersisterImpl;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.providers.retroapi.Rpcfit;
import com.brivivel.android.app.providers.retroapi.management.AccessManager;
import com.brivivel.android.app.providers.retroapi.management.RequestManager;
import com.brivivel.android.app.rpc.RpcApiClient;
import com.brivivel.android.app.rpc.RpcHeaders;

public class AppStageModule {

    private final String eventId;

    public AppStageModule(String eventId) {
        this.eventId = eventId;
    }

    @EventId
    public String provideEventId(@IsSingle boolean isSingle, @AppId String appId) {
        // Example: isSingle true with app id "abc" gives "s_abc". isSingle false returns the
        // constructor value, which may be null.
        return isSingle ? "s_" + appId : eventId;
    }

    @AppStageScope
    @AppStageId
    public String provideAppStageId(@AppId String appId) {
        // Unlike provideEventId, this ignores the single flag. A null event id yields the app id.
        return eventId != null ? eventId : appId;
    }

    @AppStageScope
    @BriefcaseEventId
    public String provideBriefcaseEventId(@AppStageId String appStageId,
                                   @AppId String appId,
                                   @IsSingle boolean isSingle) {
        // Uses the same "s_" rule as provideEventId in single mode. Otherwise it passes the stage
        // id through, which already falls back to the app id when no event id was given.
        return isSingle ? "s_" + appId : appStageId;
    }

    @AppStageScope
    public RequestManager provideRequestManager(AccessManager m, RpcHeaders h, RpcApiClient c) {
        return new RequestManager(m, h, c);
    }

    @AppStageScope
    public RpcApi provideRpcApi(Rpcfit adapter) {
        return adapter.create(RpcApi.class);
    }

    @AppStageScope
    public SharedPreferences providePreferences(Context context, @AppId String appId) {
        // With app id "abc" and event id "e1" the file is "storate_abc_e1", and a null event id
        // gives "storate_abc_null" via String.format. It uses the raw eventId field, so single
        // mode does not change the name.
        return context.getSharedPreferences(String.format("storate_%s_%s", appId, eventId), Context.MODE_PRIVATE);
    }

    public abstract static class Bindings {
        @AppStageScope
        public abstract Persister persister(AppStagePersisterImpl persisterImpl);
    }
}
