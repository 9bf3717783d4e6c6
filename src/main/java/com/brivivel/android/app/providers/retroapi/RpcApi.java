/*
 * Gathers the service interfaces into one type, so a single Rpcfit.create call returns a proxy
 * that serves the RPC methods of all of them.
 */
package com.brivivel.android.app.providers.retroapi;

import com.brivivel.android.app.providers.retroapi.api.AttendeeApi;
import com.brivivel.android.app.providers.retroapi.api.CallApi;
import com.brivivel.android.app.providers.retroapi.api.ChatApi;
import com.brivivel.android.app.providers.retroapi.api.ContentApi;
import com.brivivel.android.app.providers.retroapi.api.ContentApi2;
import com.brivivel.android.app.providers.retroapi.api.DeviceApi;
import com.brivivel.android.app.providers.retroapi.api.EventsApi;
import com.brivivel.android.app.providers.retroapi.api.HubApi;
import com.brivivel.android.app.providers.retroapi.api.NotificationsApi;
import com.brivivel.android.app.providers.retroapi.api.ProfileApi;
import com.brivivel.android.app.providers.retroapi.api.ScheduleApi;
import com.brivivel.android.app.providers.retroapi.api.StreamApi;

public interface RpcApi extends ChatApi, DeviceApi, ProfileApi, AttendeeApi, HubApi,
        NotificationsApi, ContentApi, ContentApi2, EventsApi, ScheduleApi, StreamApi, CallApi {
}
