/*
 * Declares RPCs for hub settings, snapshots and demo requests, all sent as registered requests
 * with the injected event id. requestDemo returns Completable, so its four strings are sent and
 * the reply is discarded.
 */
package com.brivivel.android.app.providers.retroapi.api;

import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.providers.retroapi.RPC;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface HubApi {
    @RPC("hub.settings")
    Single<HubSettings> hubSettings();

    @RPC("hub.snapshot.fetchPersonalizedIfModified")
    Single<AppStageConfig> hubSnapshot(String ifModifiedRev);

    @RPC("hub.requestDemo")
    Completable requestDemo(String name, String companyName, String email, String phone);
}
