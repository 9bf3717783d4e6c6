/*
 * Schedules and cancels one wake-up broadcast alarm that fires after a virtual session ends, in
 * response to live-stream actions passing through reductor epics. Both epics rebuild the same
 * PendingIntent, so a cancel from either one removes the alarm the other set. Each action first
 * cancels any pending alarm. An update for a virtual session whose stream is time-limited and
 * finite then sets a new exact alarm.
 */
package com.brivivel.android.app.data.reductor.meta

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.brivivel.android.app.R
import com.brivivel.android.app.data.reductor.AppStageEpic
import com.brivivel.android.app.data.reductor.AppStageState
import com.brivivel.android.app.data.reductor.meta.KotlinAction.Companion.createAppStageEpic
import com.brivivel.android.app.model.features.items.minutesAfterSession
import com.brivivel.android.app.model.features.items.getStream
import com.brivivel.android.app.model.features.items.endTimeRelativeTo
import com.brivivel.android.app.model.features.items.isFinite
import com.brivivel.android.app.model.features.items.isLimitedInTime
import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.Cursor
import io.reactivex.rxjava3.core.Observable
import org.threeten.bp.DateTimeUtils
import org.threeten.bp.ZoneId

class LiveStreamStateEpics {

    private fun Context.getAlarmManager() = getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Request code 0 and the same action string give every call a matching PendingIntent, which is
     * what lets cancel find the alarm set earlier; FLAG_UPDATE_CURRENT keeps a single intent
     * instead of creating new ones.
     */
    private fun Context.getSessionEndIntent(): PendingIntent {
        return PendingIntent.getBroadcast(
                this,
                0,
                Intent(getString(R.string.stream_end_action)),
                PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun onSessionClear(context: Context): AppStageEpic {
        return createAppStageEpic<LiveStreamAction.Clear> { actions, _ ->
            actions
                    .switchMap {
                        // The cancel runs synchronously inside switchMap, so every Clear action
                        // cancels the alarm, even one that arrives right after another.
                        val alarmManager = context.getAlarmManager()
                        val endSessionIntent = context.getSessionEndIntent()

                        alarmManager.cancel(endSessionIntent)
                        Observable.empty<Action>()
                    }
        }
    }

    fun onSessionLive(context: Context): AppStageEpic {
        return createAppStageEpic<LiveStreamAction.UpdateInfo> { actions: Observable<LiveStreamAction.UpdateInfo>, _: Cursor<AppStageState> ->
            actions
                    .switchMap { (streamInfoObj: LiveStreamInfo) ->
                        if (streamInfoObj is LiveStreamInfo.VirtualSession) {
                            val alarmManager = context.getAlarmManager()
                            val endSessionIntent = context.getSessionEndIntent()

                            //clear previous alarm about some session end
                            alarmManager.cancel(endSessionIntent)

                            // Streams that are not both time-limited and finite get no new alarm,
                            // so the one just cancelled stays off.
                            streamInfoObj.session.getStream()?.takeIf { it.isLimitedInTime && it.isFinite }?.run {
                                val zoneId = ZoneId.systemDefault()

                                // Example: a session ending at 18:00 local with
                                // minutesAfterSession of 5 gives an RTC_WAKEUP alarm at the epoch
                                // millis for 18:05 in the system zone.
                                streamInfoObj.session
                                        .endTimeRelativeTo(zoneId)
                                        .plusMinutes(minutesAfterSession)
                                        .atZone(zoneId)
                                        .toInstant()
                                        .let { DateTimeUtils.toDate(it).time }
                                        .let { sessionEndTime ->
                                            alarmManager.setExact(AlarmManager.RTC_WAKEUP, sessionEndTime, endSessionIntent)
                                        }
                            }
                        } else {
                            //clear previous alarm about some session end
                            context.getAlarmManager().cancel(context.getSessionEndIntent())
                        }
                        // Emits no actions; the alarm work is the epic's only effect.
                        Observable.empty<Action>()
                    }
        }
    }
}
