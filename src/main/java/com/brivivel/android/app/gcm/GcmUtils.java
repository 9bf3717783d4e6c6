/*
 * Prepares push messaging. checkPlayServices turns the Play Services availability result into a
 * GcmError that carries a message, a button label and an optional resolution PendingIntent;
 * attemptToRegisterGCM starts registration only when that check returns null. fetchAndRegisterFCM
 * fetches the device token on the io scheduler and sends it through DeviceTokenRegistrar. On
 * success it saves the token with the current version code in the default SharedPreferences. A
 * static SerialDisposable holds the live registration, so a new call replaces the previous one,
 * and the register...Channel methods create notification channels under the public id constants.
 */
package com.brivivel.android.app.gcm;

import app.gcm.register.DeviceTokenRegistrar;
import app.gcm.register.TokenFetcher;
import app.gcm.register.TokenRegisterErrorLogger;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.google.android.gms.common.GoogleApiAvailability;

import com.brivivel.android.app.R;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;
public class GcmUtils {

    /**
     * Sender ID used for Firebase Cloud Messaging.
     */
    public static final String SENDER_ID = "YOUR_SENDER_ID";

    public static final String ANNOUNCEMENT_CHANNEL = "channel_announcement";
    public static final String CHAT_CHANNEL = "channel_chat";
    public static final String SOCIAL_STORY_CHANNEL = "channel_social_story";

    /**
     * Shared across all calls; set() disposes whatever subscription it held before, so only the
     * latest registration stays active.
     */
    private static final SerialDisposable fcmDeviceRegistrationDisposable = new SerialDisposable();

    /**
     * Google Play Services request code.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Property for app version.
     */
    private static final String PROPERTY_APP_VERSION = "appVersion";

    /**
     * Property for registration id.
     */
    private static final String PROPERTY_REG_ID = "registration_id";

    public static void attemptToRegisterGCM(Activity activity, RpcApi api) {
        // Check device for Play Services APK. If check succeeds, proceed with
        // GCM registration.
        final GcmError gcmError = checkPlayServices(activity);
        if (gcmError == null) {
            // The application context is passed on because the success lambda captures it. Keeping
            // the Activity there would hold it after it is destroyed.
            fetchAndRegisterFCM(activity.getApplicationContext(), api);
        } else {
            Timber.i("No valid Google Play Services APK found.");
        }
    }

    /**
     * Check the device to make sure it has the Google Play Services APK.
     * @return returns an error or null if Play Services are up to date.
     */
    public static GcmError checkPlayServices(Activity activity) {
        final Object googleAPI = GoogleApiAvailability.getInstance();
        final GoogleApiAvailability availability = GoogleApiAvailability.getInstance();

        // Any nonzero result is treated as a problem, and zero falls through to return null. Codes
        // 2, 1 and 3 each swap in a specific message and action label. Any other resolvable code
        // keeps the generic message with the platform OK label. For example, code 2 yields
        // play_services_needs_to_be_updated with the update label.
        final int resultCode = availability.isGooglePlayServicesAvailable(activity);
        if (resultCode != 0) {
            if (availability.isUserResolvableError(resultCode)) {
                String errorMessage = activity.getString(R.string.problems_with_play_services);
                String recoverActionString = activity.getString(android.R.string.ok);
                if (resultCode == 2) {
                    errorMessage = activity.getString(R.string.play_services_needs_to_be_updated);
                    recoverActionString = activity.getString(R.string.update);
                } else if (resultCode == 1) {
                    errorMessage = activity.getString(R.string.google_play_services_missing);
                    recoverActionString = activity.getString(R.string.install);
                } else if (resultCode == 3) {
                    errorMessage = activity.getString(R.string.play_services_disabled);
                    recoverActionString = activity.getString(R.string.enable);
                }

                final Context applicationContext = activity.getApplicationContext();
                // The resolution intent can be null; in that case the error carries no
                // PendingIntent and the caller has no action to launch.
                final Intent intent = availability.getErrorResolutionIntent(
                        applicationContext,
                        resultCode,
                        null
                );

                PendingIntent pIntent = null;
                if (intent != null) {
                    // FLAG_UPDATE_CURRENT makes a repeat check reuse the PendingIntent with the
                    // same request code and replace its extras with those of the new intent.
                    pIntent = PendingIntent.getActivity(
                            applicationContext,
                            PLAY_SERVICES_RESOLUTION_REQUEST,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
                }

                return new GcmError(errorMessage, recoverActionString, pIntent);
            } else {
                Timber.d("This device is not supported.");
                // Non-resolvable errors return only a message; both the action label and the
                // PendingIntent are null.
                return new GcmError(activity.getString(R.string.play_services_error_message), null, null);
            }
        }
        return null;
    }

    public static void fetchAndRegisterFCM(Context context, RpcApi api) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The chain fetches the token, registers it with the server, and on error resubscribes up
        // to three times, for four attempts in all. The ten-minute timeout covers the whole
        // retried sequence, not each attempt.
        final Disposable disposable = retrieveFCMDeviceToken()
                .flatMap(new DeviceTokenRegistrar(api))
                .retry(3)
                .timeout(10, TimeUnit.MINUTES)
                .subscribe(s -> prefs.edit()
                        .putInt(PROPERTY_APP_VERSION, getAppVersion(context))
                        .putString(PROPERTY_REG_ID, (String) s)
                        .apply(), TokenRegisterErrorLogger.instance);

        // Replacing the previous registration here cancels it if it is still running, so rapid
        // repeated calls leave one request in flight.
        fcmDeviceRegistrationDisposable.set(disposable);
    }

    /**
     * @return Application's version code from the {@code PackageManager}.
     */
    private static int getAppVersion(Context context) {
        // Looks up this package's own info, so NameNotFoundException is not expected; if it
        // occurs, it is rethrown unchecked with the exception text.
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // should never happen
            throw new RuntimeException("Could not get package name: " + e);
        }
    }

    public static void registerAnnouncementChannel(Context context) {
        // NotificationChannel exists only from Android O, so on older versions these methods do
        // nothing.
        if (Utils.isAtLeastO()) {
            final String channelTitle = context.getString(R.string.notification_channel_announcement);
            // Creating a channel whose id already exists does not add a second channel, so these
            // methods can run on every start.
            final NotificationChannel channel = new NotificationChannel(ANNOUNCEMENT_CHANNEL,
                    channelTitle,
                    NotificationManager.IMPORTANCE_DEFAULT);

            channel.enableLights(true);
            channel.enableVibration(true);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static void registerChatChannel(Context context) {
        if (Utils.isAtLeastO()) {
            final String channelTitle = context.getString(R.string.notification_channel_chat);
            // Chat uses IMPORTANCE_HIGH, unlike the announcement and social channels, and it also
            // sets a light colour from resources.
            final NotificationChannel channel = new NotificationChannel(CHAT_CHANNEL,
                    channelTitle,
                    NotificationManager.IMPORTANCE_HIGH);

            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setLightColor(context.getColor(R.color.ocean_blue));

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public static void registerSocialChannel(Context context) {
        if (Utils.isAtLeastO()) {
            final String channelTitle = context.getString(R.string.notification_channel_social_story);
            final NotificationChannel channel = new NotificationChannel(SOCIAL_STORY_CHANNEL,
                    channelTitle,
                    NotificationManager.IMPORTANCE_DEFAULT);

            channel.enableLights(true);
            channel.enableVibration(true);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private static Single<String> retrieveFCMDeviceToken() {
        // fromCallable invokes TokenFetcher.instance on each subscription, so every retry above
        // fetches the token again. subscribeOn moves that call off the caller's thread onto the io
        // pool.
        return Single.fromCallable((Callable<String>) TokenFetcher.instance)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Contains info about an error with Google APIs.
     */
    public static class GcmError {

        /**
         * errorMessage is always set, while recoverActionString and recoverPendingIntent may be
         * null, as checkPlayServices shows.
         */
        public String errorMessage;
        public String recoverActionString;
        public PendingIntent recoverPendingIntent;

        public GcmError(String errorMessage,
                        String recoverActionString,
                        PendingIntent recoverPendingIntent) {
            this.errorMessage = errorMessage;
            this.recoverActionString = recoverActionString;
            this.recoverPendingIntent = recoverPendingIntent;
        }
    }
}
