/*
 * Drives sign-out from a fragment: logout picks a confirmation dialog from the session and the
 * live-stream state, and the dialog's positive button starts the matching RPC call. For this
 * device, the live stream is stopped, and cookies and the Facebook session are cleared once logout
 * succeeds. The sign-out handler then runs on the main thread. For another device, the profile is
 * reloaded after success and a logger receives the result. Each dialog and subscription is
 * registered with unsubscribeOnDestroyView or unsubscribeOnDestroy.
 */
package com.brivivel.android.app.fragments.base;

import app.fragments.handlers.LogoutErrorHandler;
import app.fragments.handlers.ProfileReloadConsumer;
import app.fragments.handlers.LogoutErrorReporter;
import app.fragments.handlers.LogoutInvoker;
import app.fragments.handlers.LogoutSuccessLogger;
import app.fragments.handlers.SignOutIntentStarter;

import android.app.Dialog;
import android.webkit.CookieManager;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.fragments.quadanex.MeetingDialogsKt;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.ProfileSession;
import com.brivivel.android.app.providers.datasets.LiveStreamProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.social.FacebookHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;

import kotlin.Unit;

public abstract class BaseLogoutFragment extends BaseAppFragment implements AppStageInjectable {

    public static final int LOGOUT_FRAGMENT_DEFAULT_FLAG = 0;

    @AppId
    @Inject public String appId;
    @Inject public RpcApi rpcApi;
    @Inject public UserProfileProvider userProfileProvider;
    @Inject public LiveStreamProvider liveStreamProvider;

    /**
     * One helper per fragment instance, used only when this device logs out.
     */
    private final FacebookHelper facebookHelper = new FacebookHelper();

    /**
     * removeAllCookies with a null callback starts the removal without reporting whether any
     * cookie was removed.
     */
    private void clearSocialNetworksCache() {
        CookieManager.getInstance().removeAllCookies(null);
        facebookHelper.logout();
    }

    /**
     * The stream is stopped before the request is subscribed, so it ends even if the logout call
     * fails. The cache clear runs in doOnSuccess on whatever thread the Single emits on. Only the
     * SignOutIntentStarter and LogoutErrorHandler callbacks are moved to the main thread.
     */
    private void logoutMyDevice(Single<?> obs) {
        liveStreamProvider.stopAndClear();

        unsubscribeOnDestroy(obs
                .doOnSuccess(x -> {
                    clearSocialNetworksCache();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SignOutIntentStarter(this), new LogoutErrorHandler(this)));
    }

    /**
     * There is no observeOn here, unlike logoutMyDevice, so ProfileReloadConsumer and both
     * callbacks run on the thread the Single emits on.
     */
    private void logoutAnotherDevice(Single<?> obs) {
        unsubscribeOnDestroy(obs
                .doOnSuccess(new ProfileReloadConsumer(this))
                .subscribe(LogoutSuccessLogger.INSTANCE, new LogoutErrorReporter(this)));
    }

    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.are_you_sure_you_want_to_log_out_on_this_device);
        Dialog dialog = builder
                .setPositiveButton(R.string.log_out, (dialogInterface, i) -> {
                    logoutMyDevice(rpcApi.logout());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        // Disposing this wrapper dismisses the dialog, so the dialog closes when the registered
        // disposables are released.
        unsubscribeOnDestroyView(Disposable.fromRunnable(() -> dialog.dismiss()));
        dialog.show();
    }

    private void showLogoutDeviceDialog(final String sessionToken) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.are_you_sure_you_want_to_log_out);
        Dialog dialog = builder
                .setPositiveButton(R.string.log_out, (dialogInterface, i) -> {
                    logoutAnotherDevice(rpcApi.logoutFrom(sessionToken));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        unsubscribeOnDestroyView(Disposable.fromRunnable(() -> dialog.dismiss()));
        dialog.show();
    }

    private void showEndOngoingCallDialog(Attendee opponent) {
        MeetingDialogsKt.showEndOngoingCall(new MaterialDialog.Builder(getContext()), opponent,
                new LogoutInvoker(this));
    }

    /**
     * Example: a current session with an opponent from getCurrentMeetingOpponent gets the end-call
     * dialog. A current session with a null opponent goes straight to the logout dialog. Any other
     * session gets the remote-device dialog with session.token().
     */
    public void logout(ProfileSession session) {
        if (session.current()) {
            Attendee ongoingMeetingOpponent = liveStreamProvider.getCurrentMeetingOpponent();
            if (ongoingMeetingOpponent == null) {
                showLogoutDialog();
            } else {
                showEndOngoingCallDialog(ongoingMeetingOpponent);
            }
        } else {
            showLogoutDeviceDialog(session.token());
        }
    }

    /**
     * Returns Unit so that Kotlin callers can treat it as a function. It stops the live stream
     * before the dialog appears, and confirming stops it again in logoutMyDevice.
     */
    public Unit onLogoutRequested() {
        liveStreamProvider.stopAndClear();
        showLogoutDialog();
        return Unit.INSTANCE;
    }
}
