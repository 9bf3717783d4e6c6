/*
 * Holds the application-wide app id and builds the objects tied to it: the RPC API, a private
 * SharedPreferences file named after the id, and the single-app flag read from AppMetadataHelper.
 * The constructor's app id is the value every @AppId dependency receives, including
 * AppStageModule's ids. Bindings maps Persister to AppPersisterImpl at application scope.
 */
package com.brivivel.android.app.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.annotations.ForApplication;
import com.brivivel.android.app.dagger.annotations.IsSingle;
import com.brivivel.android.app.persistance.AppPersisterImpl;
import com.brivivel.android.app.persistance.Persister;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.providers.retroapi.Rpcfit;
import com.brivivel.android.app.providers.retroapi.management.RequestManager;
import com.brivivel.android.app.utils.AppMetadataHelper;

public class AppModule {

    private final String appId;

    public AppModule(String appId) {
        this.appId = appId;
    }

    @AppId
    public String getAppId() {
        return appId;
    }

    @AppScope
    @ForApplication
    public RpcApi provideAppRpcApi(RequestManager manager) {
        return new Rpcfit(null, manager).create(RpcApi.class);
    }

    @AppScope
    @ForApplication
    public SharedPreferences provideAppSharedPrefs(Context context, @AppId String appId) {
        // The file name is "storate_" plus the app id, e.g. app id "abc" gives "storate_abc".
        // AppStageModule appends the event id to the same pattern, so the two files stay separate.
        return context.getSharedPreferences(String.format("storate_%s", appId), Context.MODE_PRIVATE);
    }

    @IsSingle
    public boolean provideIsSingle(AppMetadataHelper appMetadataHelper) {
        return appMetadataHelper.isSingle();
    }

    public abstract static class Bindings {
        @AppScope
        @ForApplication
        public abstract Persister appPersister(AppPersisterImpl persisterImpl);
    }
}
