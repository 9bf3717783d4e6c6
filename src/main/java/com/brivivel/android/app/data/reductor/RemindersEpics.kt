/*
 * Builds reductor epics that keep session reminder alarms in step with stored briefcases
 * (norlarix) and the app config. Most epics turn an incoming action into an UPDATE_ALARMS action
 * carrying a list of ReminderInfo, and the updateAlarms epic consumes that list to set or cancel
 * alarms through ReminderReceiver. A session's reminder comes from the ScheduleBriefcase matched
 * by event id and session id. Epics that change reminders dispatch briefcase add actions through
 * the injected Dispatcher before they emit UPDATE_ALARMS. onClear cancels every alarm held in
 * reminders state and then emits the clear action.
 */
package com.brivivel.android.app.data.reductor

import android.content.Context
import com.yheriatovych.reductor.Actions
import com.brivivel.android.app.dagger.annotations.AppId
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId
import com.brivivel.android.app.dagger.annotations.ForApplication
import com.brivivel.android.app.data.reductor.meta.Norlarix
import com.brivivel.android.app.model.briefcase.Briefcase
import com.brivivel.android.app.model.briefcase.bookmarks.ScheduleBriefcase
import com.brivivel.android.app.model.config.AppStageConfig
import com.brivivel.android.app.model.features.guide.ScheduleFeature
import com.brivivel.android.app.model.features.guide.allSessions
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.registration.registeredSessionsIds
import com.brivivel.android.app.persistance.Persister
import com.brivivel.android.app.persistance.StorageKeys
import com.brivivel.android.app.receivers.ReminderReceiver
import com.brivivel.android.app.utils.Reminder
import com.yheriatovych.reductor.Action
import com.yheriatovych.reductor.Dispatcher
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

class RemindersEpics {

    /**
     * Reductor action creator proxy built from the RemindersActions interface; calls such as
     * updateAlarms and clearAlarms return Action objects, which the epics wrap with toObservable.
     */
    private val remindersActions = Actions.from(RemindersActions::class.java)

    /**
     * Produces one ReminderInfo per session that has a briefcase in scheduleNorlarix and skips
     * sessions without one. For example, sessions A, B and C with a hidden briefcase for A and a
     * 15-minute briefcase for C give [A with NONE, C with findByMinutes(15)]. The event id in each
     * ReminderInfo comes from the briefcase, not from a parameter.
     */
    private fun createReminders(
            appId: String,
            sessions: List<Session>,
            scheduleNorlarix: Map<String, ScheduleBriefcase>): List<ReminderInfo> {
        val reminders = ArrayList<ReminderInfo>()
        sessions.forEach { session ->
            val briefcase = scheduleNorlarix[session.id()] ?: return@forEach
            val reminder = when {
                // A hidden briefcase wins over any stored minutes, so its session is cancelled
                // rather than scheduled.
                briefcase.hidden().status() -> Reminder.NONE
                else -> Reminder.findByMinutes(briefcase.attrs().reminder())
            }
            reminders.add(session.createReminderInfo(appId, briefcase.eventId, reminder))
        }
        return reminders
    }

    /**
     * A null registration gives an empty set, so no session of that feature counts as registered.
     */
    private fun findRegisteredSessionsIds(feature: ScheduleFeature): Set<String> =
            feature.registration()
                    ?.registeredSessionsIds
                    ?: emptySet()

    /**
     * Reads the config from state, and a null at any step of the chain yields an empty list rather
     * than an error.
     */
    private fun findSchedules(state: AppConfigs.State,
                              filter: (ScheduleFeature) -> Boolean): List<ScheduleFeature> =
            state.appConfig()
                    ?.data()
                    ?.getFeaturesByClass(ScheduleFeature::class.java)
                    ?.filter(filter)
                    ?: emptyList()

    /**
     * Same lookup as above, but on a config passed in directly, such as the payload of
     * APP_CONFIG_UPDATED, rather than on state.
     */
    private fun AppStageConfig.findSchedules(filter: (ScheduleFeature) -> Boolean): List<ScheduleFeature> =
            data()
                    ?.getFeaturesByClass(ScheduleFeature::class.java)
                    ?.filter(filter)
                    ?: emptyList()

    /**
     * Flattens every session of the schedule before filtering, so callers that want one session
     * still scan the whole schedule.
     */
    private fun findSessions(schedule: ScheduleFeature,
                             filter: (Session) -> Boolean): List<Session> =
            schedule.allSessions().toList().filter(filter)

    /**
     * Keys the result by the session id stored in each briefcase's attrs. If two norlarix for
     * the same event name one session, associateBy keeps the later one.
     */
    private fun <T : Briefcase<*>> getScheduleNorlarix(norlarix: List<T>, eventId: String): Map<String, ScheduleBriefcase> =
            norlarix
                    .filter { it is ScheduleBriefcase && it.eventId == eventId }
                    .map { it as ScheduleBriefcase }
                    .associateBy { it.attrs().session() }

    /**
     * Both NORLARIX_UPDATED and REFRESH_ALARMS are expected to carry the full briefcase list as
     * value 0. Reminders are rebuilt for every session of every schedule feature, and only
     * sessions with a matching briefcase end up in the update.
     */
    fun onNorlarixUpdated(@AppId appId: String, @BriefcaseEventId eventId: String) =
            AppStageEpic { actions, appStage ->
                actions
                        .filter { setOf("NORLARIX_UPDATED", "REFRESH_ALARMS").contains(it.type) }
                        .flatMap {
                            // The payload is taken as the complete current briefcase list, not a
                            // delta, so sessions missing from it produce no ReminderInfo.
                            val norlarix = it.getValue<List<Briefcase<*>>>(0)
                            val scheduleNorlarix = getScheduleNorlarix(norlarix, eventId)

                            val scheduleFeatures = appStage.state.configs().appConfig()
                                    ?.data()?.getFeaturesByClass(ScheduleFeature::class.java) ?: emptyList<ScheduleFeature>()
                            // Unlike onConfigUpdated, schedule features are not filtered by
                            // registration here.
                            val sessions = scheduleFeatures.flatMap { it.allSessions().toList() }

                            val reminders = createReminders(appId, sessions, scheduleNorlarix)
                            // toObservable turns the single UPDATE_ALARMS action into a one-item
                            // stream, which flatMap merges into the epic's output.
                            remindersActions.updateAlarms(reminders).toObservable()
                        }
            }

    /**
     * Alarms are cancelled from the current reminders state before clearAlarms is emitted, while
     * the ReminderInfo values are still there; reversing the order would leave nothing to cancel.
     */
    fun onClear(context: Context) =
            AppStageEpic { actions, appStage ->
                actions
                        .filter { it.type == "META_ACTION_CLEAR" }
                        .flatMap {
                            appStage.state.reminders()
                                    .remindersMap.values
                                    .forEach { ReminderReceiver.cancel(context, it) }
                            remindersActions.clearAlarms().toObservable()
                        }
            }

    /**
     * RxJava's delay runs the rest of the chain five seconds after each APP_CONFIG_UPDATED, on the
     * computation scheduler by default. The work is done on a later thread than the dispatch that
     * triggered it.
     */
    fun onConfigUpdated(dispatcher: Dispatcher,
                        @AppId appId: String,
                        @BriefcaseEventId eventId: String,
                        @ForApplication persister: Persister) =
            AppStageEpic { actions, appStage ->
                actions
                        .filter { it.type == "APP_CONFIG_UPDATED" }
                        .delay(5, TimeUnit.SECONDS)
                        .flatMap {
                            val appConfig = it.getValue<AppStageConfig>(0)
                            // Only schedule features meant for registration that also have a
                            // registration object take part.
                            val scheduleFeatures = appConfig.findSchedules { it.forRegistration() && it.registration() != null }

                            // Norlarix are read from persisted storage, not from state, so this
                            // works from whatever was last saved. A null load is treated as no
                            // norlarix.
                            val norlarix = persister.load<List<Briefcase<*>>>(StorageKeys.NORLARIX)
                            val scheduleNorlarix = norlarix?.let { getScheduleNorlarix(it, eventId) } ?: emptyMap()

                            // Per-schedule settings, read from state, supply each feature's
                            // default reminder.
                            val schedules = appStage.state.schedules()
                            val reminderUpdates = arrayListOf<ReminderInfo>()
                            val briefcaseAddActions = arrayListOf<Action>()

                            // Each call records one briefcase add action and one ReminderInfo for
                            // the same session and reminder. It uses the injected eventId, so the
                            // two lists stay the same length.
                            val addBriefcaseAndReminder = { session: Session, reminder: Reminder ->
                                val briefcase = session.createReminderBriefcase(eventId, reminder)
                                briefcaseAddActions.add(Norlarix.actionCreator.add(briefcase))
                                reminderUpdates.add(session.createReminderInfo(appId, eventId, reminder))
                            }

                            // Registered sessions get the schedule's default reminder, all others are hidden
                            scheduleFeatures.forEach loop@ { feature ->
                                val registeredSessionsIds = findRegisteredSessionsIds(feature)
                                // findConfig is given the feature id, so the default reminder is
                                // looked up per feature.
                                val scheduleConfig = schedules.findConfig(feature.id())
                                val sessions = feature.allSessions().toList()
                                // Reminders from the pre-update norlarix come first, so a session
                                // whose reminder changes below appears again later in the list, and
                                // the value just written is the one scheduled.
                                reminderUpdates.addAll(createReminders(appId, sessions, scheduleNorlarix))

                                sessions.forEach {
                                    if (registeredSessionsIds.contains(it.id())) {
                                        val reminderMinutes = scheduleNorlarix[it.id()]?.attrs()?.reminder()
                                        // A new briefcase is written only when there is none yet
                                        // or the stored minutes are HIDDEN. A registered session
                                        // with any other stored reminder produces no add action, so
                                        // repeated config updates stay idempotent.
                                        if (reminderMinutes == null ||
                                                reminderMinutes == Reminder.HIDDEN.minutes) {
                                            addBriefcaseAndReminder(it, scheduleConfig.defaultReminder)
                                        }
                                    } else {
                                        // For a session that is not registered, a briefcase is
                                        // written when none exists or when the stored minutes are
                                        // anything but HIDDEN. A session already stored as hidden
                                        // is left alone.
                                        val reminderMinutes = scheduleNorlarix[it.id()]?.attrs()?.reminder()
                                        if (reminderMinutes == null ||
                                                reminderMinutes != Reminder.HIDDEN.minutes) {
                                            // For example, an unregistered session stored at 10
                                            // minutes first gets a 10-minute ReminderInfo from
                                            // createReminders above, then a HIDDEN one here, so
                                            // updateAlarms ends by cancelling its alarm.
                                            addBriefcaseAndReminder(it, Reminder.HIDDEN)
                                        }
                                    }
                                }
                            }

                            // Briefcase adds are dispatched synchronously before UPDATE_ALARMS is
                            // emitted, so state holds the new norlarix by the time the alarms
                            // are rescheduled.
                            briefcaseAddActions.forEach(dispatcher::dispatch)
                            // UPDATE_ALARMS can hold more than one ReminderInfo for the same
                            // session; they are applied in list order.
                            remindersActions.updateAlarms(reminderUpdates).toObservable()
                        }
            }

    /**
     * Applies one reminder to every registered session. The payload holds the schedule id as value
     * 0 and the Reminder as value 1.
     */
    fun setRegisteredSessionsReminders(dispatcher: Dispatcher,
                                       @AppId appId: String,
                                       @BriefcaseEventId briefcaseEventId: String) =
            AppStageEpic { actions, appStage ->
                actions
                        .filter { it.type == "SET_REGISTERED_SESSIONS_REMINDER" }
                        .flatMap {
                            val scheduleId = it.getValue<String>(0)
                            val reminder = it.getValue<Reminder>(1)
                            val configs = appStage.state.configs()
                            val schedules = appStage.state.schedules()
                            val scheduleFeatures = findSchedules(configs) { it.forRegistration() && it.registration() != null }
                            val reminderSessions = arrayListOf<Session>()

                            scheduleFeatures.forEach {
                                // The id set comes from the schedule config for the payload's
                                // scheduleId, and the loop uses that same set for every feature.
                                // Each feature contributes those of its sessions whose id is in
                                // the set.
                                val ids = schedules.configs[scheduleId]?.registration
                                        ?.registeredSessionsIds
                                // With a null or empty id set, a feature contributes no sessions,
                                // and UPDATE_ALARMS then carries an empty list.
                                val sessions = if (ids == null || ids.isEmpty()) {
                                    emptyList()
                                } else {
                                    it.allSessions().toList().filter { ids.contains(it.id()) }
                                }
                                reminderSessions.addAll(sessions)
                            }

                            val reminders = ArrayList<ReminderInfo>(reminderSessions.size)
                            reminderSessions.forEach {
                                // Each briefcase add is dispatched at once inside the loop, before
                                // UPDATE_ALARMS is emitted at the end.
                                val briefcase = it.createReminderBriefcase(briefcaseEventId, reminder)
                                dispatcher.dispatch(Norlarix.actionCreator.add(briefcase))
                                reminders.add(it.createReminderInfo(appId, briefcaseEventId, reminder))
                            }

                            remindersActions.updateAlarms(reminders).toObservable()
                        }
            }

    /**
     * Sets the reminder of a single session. The payload holds the schedule id, session id and
     * Reminder as values 0, 1 and 2.
     */
    fun setSessionReminder(dispatcher: Dispatcher,
                           @AppId appId: String,
                           @BriefcaseEventId briefcaseEventId: String) =
            AppStageEpic { actions, appStage ->
                actions
                        .filter { it.type == "SET_SESSION_REMINDER" }
                        .flatMap {
                            val scheduleId = it.getValue<String>(0)
                            val sessionId = it.getValue<String>(1)
                            val reminder = it.getValue<Reminder>(2)
                            val configs = appStage.state.configs()
                            val reminders = arrayListOf<ReminderInfo>()

                            // At most one session per matching schedule is updated, the first with
                            // the given id. If no schedule or session matches, UPDATE_ALARMS is
                            // still emitted with an empty list.
                            findSchedules(configs) { it.id() == scheduleId }
                                    .forEach { schedule ->
                                        findSessions(schedule) { it.id() == sessionId }.firstOrNull()?.let {
                                            val briefcase = it.createReminderBriefcase(briefcaseEventId, reminder)
                                            dispatcher.dispatch(Norlarix.actionCreator.add(briefcase))
                                            reminders.add(it.createReminderInfo(appId, briefcaseEventId, reminder))
                                        }
                                    }

                            remindersActions.updateAlarms(reminders).toObservable()
                        }
            }

    /**
     * Applies each ReminderInfo in order, so a later entry for the same session overrides an
     * earlier one.
     */
    fun updateAlarms(context: Context) =
            AppStageEpic { action, _ ->
                action
                        .filter { it.type == "UPDATE_ALARMS" }
                        .flatMap {
                            // The list comes straight from the UPDATE_ALARMS payload that the
                            // other epics build.
                            val alarms = it.getValue<List<ReminderInfo>>(0)
                            alarms.forEach {
                                // NONE and HIDDEN (a session off the ticket) cancel any pending
                                // alarm. Every other reminder goes to setAlarm.
                                if (it.reminder == Reminder.NONE || it.reminder == Reminder.HIDDEN) {
                                    ReminderReceiver.cancel(context, it)
                                } else {
                                    ReminderReceiver.setAlarm(context, it)
                                }
                            }

                            // Emits no follow-up action, so this is where the reminder chain ends.
                            Observable.empty<Any>()
                        }
            }
}
