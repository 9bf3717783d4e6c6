/*
 * Declares device registration, login and logout RPCs. register and login attach a
 * LoginSessionUpdater, and logout and logoutFromAll attach a LogoutSessionUpdater. Each such class
 * is instantiated once per proxy, and the annotation's value decides whether the call goes as a
 * registered or an unregistered request. deviceDescribe, deviceSubscribe and logoutFrom use the
 * default registered policy.
 */
package com.brivivel.android.app.providers.retroapi.api;

import com.brivivel.android.app.model.DeviceInfo;
import com.brivivel.android.app.model.profile.LoginResponse;
import com.brivivel.android.app.model.profile.ProfileSessionListResponse;
import com.brivivel.android.app.providers.retroapi.RPC;
import com.brivivel.android.app.providers.retroapi.RPCSession;
import com.brivivel.android.app.providers.retroapi.management.session.LoginSessionUpdater;
import com.brivivel.android.app.providers.retroapi.management.session.LogoutSessionUpdater;

import io.reactivex.rxjava3.core.Single;

public interface DeviceApi {

    @RPC("device.describe")
    Single<String> deviceDescribe(DeviceInfo info);

    @RPC("device.subscribe")
    Single<String> deviceSubscribe(String deviceId, String token);

    @RPC(value = "device.createOrAcceptProfile")
    @RPCSession(sessionUpdater = LoginSessionUpdater.class)
    Single<LoginResponse> register(String email, String password, String invite);

    @RPC(value = "device.loginIntoProfile")
    @RPCSession(sessionUpdater = LoginSessionUpdater.class)
    Single<LoginResponse> login(String code, String pass, String eventId);

    @RPC(value = "device.logout")
    @RPCSession(sessionUpdater = LogoutSessionUpdater.class)
    Single<String> logout();

    @RPC(value = "device.logoutByToken")
    Single<ProfileSessionListResponse> logoutFrom(String deviceId);

    @RPC(value = "device.logoutAll")
    @RPCSession(sessionUpdater = LogoutSessionUpdater.class)
    Single<String> logoutFromAll();
}
