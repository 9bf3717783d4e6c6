/*
 * Puts an abstract service into the foreground on Android O and later, when it was started with a
 * foreground-start flag. onCreate calls ensureForeground only while foregroundEnabled is true.
 * ensureForeground checks whether a notification with id 4 is already showing. If one is,
 * showConfNotification posts the full conference notification under id 4; if not, a bare
 * placeholder goes up under id 9. Both paths end in startForeground, which a service started with
 * startForegroundService must call.
 */
package app.account.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import com.brivivel.zoom.R;
import com.zipow.videobox.IntegrationActivity;
import com.zipow.videobox.util.NotificationMgr;
import com.zipow.videobox.util.PreferenceUtil;

import us.zoom.androidlib.util.OsUtil;
import us.zoom.androidlib.util.StringUtil;

public abstract class ConfForegroundService extends Service {
    /**
     * Read only in onCreate, so a subclass has to clear it before super.onCreate runs to skip the
     * foreground step.
     */
    public boolean foregroundEnabled = true;

    /**
     * called in {@link #onCreate()} if foregroundEnabled is true
     */
    public void ensureForeground(Intent intent) {
        // Foreground starts with a deadline exist only from Android O, so older versions do
        // nothing here.
        if (!OsUtil.isAtLeastO()) {
            return;
        }

        // Only an intent whose boolean extra is true goes on; a null intent, like the one onCreate
        // passes, returns here.
        final boolean isStartedByStartForegroundService = intent != null && intent.getBooleanExtra("isStartForegroundService",
                false);
        if (!isStartedByStartForegroundService) {
            return;
        }

        boolean hasConfNotification = false;
        // look for an already shown conference notification (id 4)
        if (OsUtil.isAtLeastM()) {
            // getActiveNotifications exists only from API 23, hence the M check; any failure is
            // swallowed and leaves the flag false, so the placeholder path runs.
            try {
                NotificationManager notificationManager = (NotificationManager) getApplicationContext()
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    StatusBarNotification[] sbns = notificationManager.getActiveNotifications();
                    for (StatusBarNotification sbn : sbns) {
                        // Id 4 is the id showConfNotification passes to startForeground, so the
                        // running notification is posted again rather than duplicated.
                        if (sbn.getId() == 4) {
                            hasConfNotification = true;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        if (hasConfNotification) {
            showConfNotification();
        } else {
            NotificationChannel notificationChannel;
            // Low importance with badges off keeps the placeholder quiet; registering a channel
            // that already exists is allowed.
            notificationChannel = new NotificationChannel("zoom_service_notification_channel_id",
                    NotificationMgr.getServiceNotificationChannelName(getApplicationContext()), NotificationManager.IMPORTANCE_LOW);

            if (notificationChannel.canShowBadge()) {
                notificationChannel.setShowBadge(false);
            }

            final NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);

            android.app.Notification.Builder builder = new android.app.Notification.Builder(getApplicationContext(),
                    "zoom_service_notification_channel_id");
            // Id 9 differs from the conference id 4, so this bare notification never replaces the
            // conference one.
            startForeground(9, builder.build());
        }
    }

    /**
     * Builds the in-progress notification that reopens IntegrationActivity with the
     * return-to-conference action, and makes it the foreground notification under id 4. On O and
     * later a channel id stored in preferences is used when one is set; otherwise the fixed
     * service channel is fetched or created first.
     */
    public void showConfNotification() {
        Intent notificationIntent = new Intent(this, IntegrationActivity.class);
        notificationIntent.setAction(IntegrationActivity.ACTION_RETURN_TO_CONF);
        // FLAG_CANCEL_CURRENT drops any earlier pending intent for the same target, so a tap
        // always carries this intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        String contentTitle = getString(R.string.zm_app_name);
        String contentText = getString(R.string.zm_msg_conf_in_progress);
        int xmlNotificationsBackgroundColor = getResources().getColor(R.color.zm_notification_icon_bg);
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.zm_launcher);

        // Below O this channel-less builder is the one used; on O it is replaced below when no
        // stored channel id exists.
        NotificationCompat.Builder mNotificationBuilder = new NotificationCompat.Builder(getApplicationContext(), (String) null);

        if (OsUtil.isAtLeastO()) {
            String notificationChannelId = PreferenceUtil.readStringValue(
                    "sdk_conf_notification_channel_id", "");

            // A stored id is applied as it is, and its channel is not created here, so it must
            // already be registered.
            if (!StringUtil.isEmptyOrNull(notificationChannelId)) {
                mNotificationBuilder.setChannelId(notificationChannelId);
            } else {
                if (StringUtil.isEmptyOrNull(notificationChannelId)) {
                    notificationChannelId = "zoom_service_notification_channel_id";
                }

                if (OsUtil.isAtLeastO()) {
                    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                    // An existing channel is reused; only a missing one is built, with low
                    // importance and no badge.
                    NotificationChannel notificationChannel = notificationManager.getNotificationChannel(notificationChannelId);
                    if (notificationChannel == null) {
                        notificationChannel = new NotificationChannel(notificationChannelId, getResources().getString(R.string.zm_service_notification_channel_name_43235), NotificationManager.IMPORTANCE_LOW);

                        if (notificationChannel.canShowBadge()) {
                            notificationChannel.setShowBadge(false);
                        }
                    }

                    notificationManager.createNotificationChannel(notificationChannel);
                    mNotificationBuilder = new NotificationCompat.Builder(this, notificationChannelId);
                } else {
                    mNotificationBuilder = new NotificationCompat.Builder(this, (String) null);
                }
            }
        }

        mNotificationBuilder.setWhen(0);
        mNotificationBuilder.setSmallIcon(R.drawable.zm_conf_notification_5_0);
        mNotificationBuilder.setColor(xmlNotificationsBackgroundColor);
        mNotificationBuilder.setContentTitle(contentTitle);
        mNotificationBuilder.setContentText(contentText);
        // Only the first post alerts, so later startForeground calls with id 4 update the
        // notification silently.
        mNotificationBuilder.setOnlyAlertOnce(true);
        mNotificationBuilder.setContentIntent(pendingIntent);

        // The bitmap is decoded above in every case, but it is attached only when the boolean
        // resource enables it.
        if (getResources().getBoolean(R.bool.zm_config_show_large_icon_in_notification_on_api21_above)) {
            mNotificationBuilder.setLargeIcon(bmp);
        }

        Notification notification = mNotificationBuilder.build();
        startForeground(4, notification);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // ensureForeground gets a null intent here, so it returns before posting anything; a
        // notification goes up only from a call that passes the start intent with the extra set.
        if (foregroundEnabled) {
            ensureForeground(null);
        }
    }
}
