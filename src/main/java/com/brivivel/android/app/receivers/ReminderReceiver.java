/*
 * Schedules, cancels and shows session reminder notifications. setAlarm stores the session id,
 * title, app id, event id and reminder minutes as extras on a broadcast intent, then sets an exact
 * wake-up alarm. When the alarm fires, onReceive reads the extras back, builds an intent that
 * opens the session in ModalEventActivity, and posts a notification on the session reminders
 * channel. cancel rebuilds an intent with the same action and session category, which lets the
 * alarm manager match the pending alarm and drop it. registerRemindersChannel must run first on
 * Android O and above, because notify posts to that channel.
 */
package com.brivivel.android.app.receivers;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalEventActivity;
import com.brivivel.android.app.data.reductor.ReminderInfo;
import com.brivivel.android.app.fragments.schedule.SessionFragment;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.SessionParams;
import com.brivivel.android.app.utils.Reminder;
import com.brivivel.android.app.utils.Utils;

import timber.log.Timber;
public class ReminderReceiver extends BroadcastReceiver {
    private static final String SESSION_ID = "session_id";
    private static final String SESSION_TITLE = "session_title";

    private static final String REMINDER_MIN = "reminder_in_minutes";
    private static final String APP_ID = "appId";
    private static final String EVENT_ID = "eventId";
    /**
     * Used as the notification id for every reminder; the tag "reminder_" plus the session id is
     * what keeps one session's notification apart from another's.
     */
    private static final int REMINDER_ID = 465;

    private static final String BRIVIVEL_REMINDER_ACTION = "BRIVIVEL.REMINDER_ACTION";

    private static final String SESSION_REMINDERS_CHANNEL_ID = "session_reminders_channel_id";

    @Override
    public void onReceive(Context context, Intent intent) {
        String appId = intent.getStringExtra(APP_ID);
        String eventId = intent.getStringExtra(EVENT_ID);
        String sessionId = intent.getStringExtra(SESSION_ID);
        String title = intent.getStringExtra(SESSION_TITLE);
        // Falls back to the ten-minute reminder value when the alarm intent carries no minutes
        // extra.
        int reminder = intent.getIntExtra(REMINDER_MIN, Reminder.MIN_10.getMinutes());
        if (sessionId == null) {
            Timber.w("Session id is null in Reminder receiver. Just ignoring it, but please investigate, other extras:(%s, %s, %s)",
                    appId, eventId, title);
            return;
        }
        SessionFragment sessionFragment = ContentSwitcherCompat.asFragment(SessionParams.create(sessionId), SessionFragment.class);
        // The event id is dropped when it is absent or equals "s_" plus the app id; with app id
        // "abc", an event id of "s_abc" reaches ModalEventActivity as null.
        Intent modalIntent = ModalEventActivity.intent(context, appId, eventId == null || eventId.equals("s_" + appId) ? null : eventId, sessionFragment);
        // The request code comes from the session id, so each session gets its own PendingIntent;
        // FLAG_UPDATE_CURRENT swaps in new extras when one with the same code already exists.
        int requestCode = sessionId.hashCode();
        PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode, modalIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // The same formatted text serves as the collapsed line and the expanded big-text body.
        String text = context.getString(R.string.s_in_d_minutes, title, reminder);
        notify(context, sessionId, text, text, contentIntent);
    }

    public static void cancel(Context context, ReminderInfo reminderInfo) {
        cancel(context, reminderInfo.getSessionId());
    }

    public static void cancel(Context context, String sessionId) {
        Intent intent = createReminderIntent(context, sessionId);
        // Uses request code 0 plus the same action and category as setAlarm. Intent matching
        // ignores extras, so this PendingIntent matches the scheduled one, and cancelling it
        // removes that alarm.
        PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pending);
    }

    public static void setAlarm(Context context, ReminderInfo reminderInfo) {
        long when = reminderInfo.getAlarmTime();
        // Alarm times at or before the current time are skipped silently, and nothing is scheduled
        // for them.
        if (when > System.currentTimeMillis()) {
            Intent intent = createReminderIntent(context, reminderInfo.getSessionId());
            intent.putExtra(SESSION_ID, reminderInfo.getSessionId());
            intent.putExtra(SESSION_TITLE, reminderInfo.getSessionTitle());
            intent.putExtra(APP_ID, reminderInfo.getAppId());
            intent.putExtra(EVENT_ID, reminderInfo.getEventId());
            intent.putExtra(REMINDER_MIN, reminderInfo.getReminder().getMinutes());
            // Scheduling the same session again matches the earlier PendingIntent, so its extras
            // are replaced and the alarm manager drops the older alarm before setting the new
            // time.
            PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, when, pending);
        }
    }

    private static Intent createReminderIntent(Context context, String sessionId) {
        Intent intent = new Intent(context, ReminderReceiver.class);
        intent.setAction(BRIVIVEL_REMINDER_ACTION);
        // The request code is always 0, so the session id used as a category is what makes intents
        // for different sessions distinct, giving each session its own alarm.
        intent.addCategory(sessionId);
        return intent;
    }

    private static void notify(Context context,
                               String sessionId,
                               String interruptMessage,
                               String message,
                               PendingIntent pendingIntent) {
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, SESSION_REMINDERS_CHANNEL_ID);
        builder.setSound(soundUri);
        builder.setContentTitle(context.getResources().getString(R.string.app_name));
        builder.setContentText(interruptMessage);
        builder.setSmallIcon(R.drawable.ic_reminder_statusbar);
        builder.setContentIntent(pendingIntent);
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(message);
        builder.setStyle(style);
        // The notification is removed once the user taps it.
        builder.setAutoCancel(true);
        builder.setDefaults(NotificationCompat.DEFAULT_ALL);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //noinspection ConstantConditions
        notificationManager.notify("reminder_" + sessionId, REMINDER_ID, builder.build());
    }

    public static void registerRemindersChannel(Context context) {
        // Notification channels exist only from Android O; creating a channel whose id already
        // exists leaves the user's settings for that channel in place.
        if (Utils.isAtLeastO()) {
            String name = context.getString(R.string.notification_channel_session_reminders);
            NotificationChannel channel = new NotificationChannel(SESSION_REMINDERS_CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.enableVibration(true);
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(channel);
        }
    }
}
