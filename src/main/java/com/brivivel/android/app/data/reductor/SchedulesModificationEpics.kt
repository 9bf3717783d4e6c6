/*
 * Turns session register, unregister and stats-refresh actions into server calls and the actions
 * that follow them. Register and unregister build the ticket's new optional-session list from
 * store state and send it through modifySessionsForTicket. When that completes, they dispatch a
 * reminder briefcase and then emit a success action, an UpdateSessionsStats request (the type the
 * stats epic listens for) and an alarm update. Errors are logged and become one failure action.
 * The stats epic maps used counts per session into a map and drops errors without emitting
 * anything.
 */
package com.brivivel.android.app.data.reductor

import com.yheriatovych.reductor.Actions
import com.brivivel.android.app.dagger.annotations.AppId
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId
import com.brivivel.android.app.data.reductor.meta.Norlarix
import com.brivivel.android.app.data.reductor.meta.KotlinAction
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.registration.RegistrationTicket
import com.brivivel.android.app.model.registration.UsedSessionStatsResponse
import com.brivivel.android.app.providers.retroapi.RpcApi
import com.brivivel.android.app.utils.Reminder
import com.yheriatovych.reductor.Cursor
import com.yheriatovych.reductor.Dispatcher
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Supplier
import timber.log.Timber
import io.reactivex.rxjava3.functions.Action as RxAction

class SchedulesModificationEpics {

    /**
     * concatMap makes each RegisterSession wait until the previous request's stream ends, so
     * ticket changes reach the server one at a time, in arrival order.
     */
    fun addSessionToTicket(dispatcher: Dispatcher, rpcApi: RpcApi, @AppId appId: String, @BriefcaseEventId eventId: String): AppStageEpic =
        KotlinAction.createAppStageEpic<SchedulesModificationAction.RegisterSession> { actions, store ->
            actions.concatMap(AddSessionToTicketRequest(store, rpcApi, dispatcher, eventId, this, appId))
        }

    fun removeSessionFromTicket(dispatcher: Dispatcher, rpcApi: RpcApi, @AppId appId: String, @BriefcaseEventId eventId: String): AppStageEpic =
        KotlinAction.createAppStageEpic<SchedulesModificationAction.UnregisterSession> { actions, store ->
            actions.concatMap(RemoveSessionFromTicketRequest(store, rpcApi, dispatcher, eventId, this, appId))
        }

    /**
     * switchMap drops an in-flight fetch when a newer UpdateSessionsStats arrives, so only the
     * latest request can emit a result.
     */
    fun fetchUsedSessionStats(rpcApi: RpcApi): AppStageEpic =
        KotlinAction.createAppStageEpic<SchedulesModificationAction.UpdateSessionsStats> { actions, _ ->
            actions.switchMap(FetchUsedSessionStatsRequest(rpcApi))
        }

    /**
     * Both success suppliers reach this proxy through their epics reference to build alarm-update
     * actions. That is why the request classes are handed this instance.
     */
    private val remindersActions = Actions.from(RemindersActions::class.java)

    /**
     * Maps one RegisterSession action to the stream of actions that follow it. The store is read
     * when apply runs, not when the epic is built.
     */
    private class AddSessionToTicketRequest(val store: Cursor<AppStageState>,
                                            val rpcApi: RpcApi,
                                            val dispatch: Dispatcher,
                                            val eventId: String,
                                            val epics: SchedulesModificationEpics,
                                            val appId: String)
        : Function<SchedulesModificationAction.RegisterSession, Observable<Any>> {

        override fun apply(t: SchedulesModificationAction.RegisterSession): Observable<Any> {
            // A ticket with no access token yields an empty stream, so no request is sent and
            // neither success nor failure is reported.
            return t.ticket.accessToken?.let { accessToken ->
                val ticketSessions = store
                    .getTicketOptionalSessions(t.ticket.id)
                    .toMutableList()
                    .apply {
                        // The list sent is the whole replacement set of optional sessions. For
                        // example, with stored [a, b], session c and overlapped [b], the result is
                        // [a, c]. The add runs before removeAll, so the new id is dropped if it
                        // also appears among the overlapped sessions.
                        add(t.session.id)
                        removeAll(t.overlappedSessions.map { it.id })
                    }
                // The schedule's default reminder is looked up once here. It is used both for the
                // briefcase dispatched on completion and for the alarm update.
                val reminder = store.state.schedules().findConfig(t.scheduleID).defaultReminder
                // Order matters: on completion the briefcase is dispatched first, then the
                // deferred success actions are emitted. Any error from the call or the supplier
                // skips the rest, is logged, and is replaced by one failure action.
                rpcApi
                    .modifySessionsForTicket(
                        t.registrationEventID,
                        t.ticket.id,
                        accessToken,
                        ticketSessions)
                    .doOnComplete(AddSessionToTicketReminderAction(dispatch, t.session, eventId, reminder))
                    .andThen(Observable.defer(AddSessionToTicketSuccess(epics, t.session, appId, eventId, reminder, t.scheduleID, t.registrationEventID, t.ticket, t.overlappedSessions)))
                    .doOnError(AddSessionToTicketErrorLogger)
                    .onErrorReturn(AddSessionToTicketFailure(t, t.scheduleID, t.session, t.registrationEventID, t.ticket, t.overlappedSessions))
            } ?: Observable.empty()
        }

    }

    /**
     * Runs as a side effect when the request completes. It dispatches straight to the dispatcher
     * rather than emitting into the epic's output, so it is sent before any success action.
     */
    private class AddSessionToTicketReminderAction(val dispatch: Dispatcher, val session: Session, val eventId: String, val reminder: Reminder) : RxAction {
        override fun run() {
            dispatch.dispatch(Norlarix.actionCreator.add(session.createReminderBriefcase(eventId, reminder)))
        }
    }

    private class AddSessionToTicketSuccess(
        val epics: SchedulesModificationEpics,
        val session: Session,
        val appId: String,
        val eventId: String,
        val reminder: Reminder,
        val scheduleID: String,
        private val registrationEventID: String,
        private val ticket: RegistrationTicket,
        private val overlappedSessions: List<Session>
    ) : Supplier<ObservableSource<Any>> {

        /**
         * Called through Observable.defer, so the reminder info and actions are built only after
         * the request completes. It emits three actions in order: success, stats refresh, then
         * alarm update.
         */
        override fun get(): ObservableSource<Any> {
            val reminderUpdateAction = epics.remindersActions.updateAlarms(listOf(session.createReminderInfo(appId, eventId, reminder)))
            return Observable.just<Any>(
                SchedulesModificationAction.OnRegisterSessionSuccess(scheduleID, session, registrationEventID, ticket, overlappedSessions),
                SchedulesModificationAction.UpdateSessionsStats(registrationEventID),
                reminderUpdateAction
            )
        }
    }

    /**
     * Only logs. The error keeps flowing to onErrorReturn, which supplies the failure action.
     */
    private object AddSessionToTicketErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.e(throwable, "Add sessions to ticket failed")
        }
    }

    private class AddSessionToTicketFailure(val action: SchedulesModificationAction.RegisterSession,
                                            private val scheduleID: String,
                                            private val session: Session,
                                            private val registrationEventID: String,
                                            private val ticket: RegistrationTicket,
                                            private val overlappedSessions: List<Session>)
        : Function<Throwable, Any> {

        /**
         * Copies the original action's id together with its schedule, session, event, ticket and
         * overlap data into the failure action. The throwable itself is not passed on.
         */
        override fun apply(t: Throwable): Any
            = SchedulesModificationAction.OnRegisterSessionFailed(action.id, scheduleID, session, registrationEventID, ticket, overlappedSessions)
    }

    /**
     * Same flow as the add request, but with no overlap handling and a hidden reminder in place of
     * the schedule default.
     */
    private class RemoveSessionFromTicketRequest(
        val store: Cursor<AppStageState>,
        private val rpcApi: RpcApi,
        private val dispatch: Dispatcher,
        private val eventId: String,
        private val epics: SchedulesModificationEpics,
        private val appId: String
    ) : Function<SchedulesModificationAction.UnregisterSession, Observable<Any>> {

        /**
         * As with registering, a missing access token ends in an empty stream without any request
         * or failure action.
         */
        override fun apply(t: SchedulesModificationAction.UnregisterSession): Observable<Any> {
            return t.ticket.accessToken?.let { accessToken ->
                rpcApi.modifySessionsForTicket(
                    t.registrationEventID,
                    t.ticket.id,
                    accessToken,
                    store.getTicketOptionalSessions(t.ticket.id).toMutableList().apply {
                        // Removes only the first matching id. For example, [a, c] minus c sends
                        // [a]. If the id is absent, the unchanged list is still sent.
                        remove(t.session.id)
                    })
                    .doOnComplete(RemoveSessionFromTicketReminderAction(dispatch, t.session, eventId))
                    .andThen(Observable.defer(RemoveSessionFromTicketSuccess(epics, t.session, appId, eventId, t.scheduleID, t.registrationEventID, t.ticket)))
                    .doOnError(RemoveSessionFromTicketErrorLogger)
                    .onErrorReturn(RemoveSessionFromTicketFailure(t, t.scheduleID, t.session, t.registrationEventID, t.ticket))
            } ?: Observable.empty()
        }

    }

    /**
     * Dispatches the briefcase with Reminder.HIDDEN on completion, before the success actions are
     * emitted.
     */
    private class RemoveSessionFromTicketReminderAction(val dispatch: Dispatcher, val session: Session, val eventId: String) : RxAction {
        override fun run() {
            dispatch.dispatch(Norlarix.actionCreator.add(session.createReminderBriefcase(eventId, Reminder.HIDDEN)))
        }
    }

    private class RemoveSessionFromTicketSuccess(
        val epics: SchedulesModificationEpics,
        val session: Session,
        val appId: String,
        val eventId: String,
        val scheduleID: String,
        private val registrationEventID: String,
        private val ticket: RegistrationTicket
    ) : Supplier<ObservableSource<Any>> {

        override fun get(): ObservableSource<Any> {
            // The alarm update also uses Reminder.HIDDEN and is emitted last, after the success
            // and stats-refresh actions.
            val reminderUpdateAction = epics.remindersActions.updateAlarms(listOf(session.createReminderInfo(appId, eventId, Reminder.HIDDEN)))
            return Observable.just<Any>(
                SchedulesModificationAction.OnUnregisterSessionSuccess(scheduleID, session, registrationEventID, ticket),
                SchedulesModificationAction.UpdateSessionsStats(registrationEventID),
                reminderUpdateAction
            )
        }
    }

    private object RemoveSessionFromTicketErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Timber.e(throwable, "Remove sessions from ticket failed")
        }
    }

    private class RemoveSessionFromTicketFailure(val action: SchedulesModificationAction.UnregisterSession,
                                                 private val scheduleID: String,
                                                 private val session: Session,
                                                 private val registrationEventID: String,
                                                 private val ticket: RegistrationTicket
    )
        : Function<Throwable, Any> {

        /**
         * Carries the original action's id and the unregister data, but not the throwable.
         */
        override fun apply(t: Throwable): Any = SchedulesModificationAction.OnUnregisterSessionFailed(action.id, scheduleID, session, registrationEventID, ticket)
    }

    private class FetchUsedSessionStatsRequest(private val rpcApi: RpcApi
    ) : Function<SchedulesModificationAction.UpdateSessionsStats, Observable<SchedulesModificationAction.OnUpdateSessionsStatsSuccess>> {
        /**
         * The fetch result is turned into a success stream. Any error is logged and then replaced
         * by an empty stream, so a failed refresh dispatches nothing.
         */
        override fun apply(t: SchedulesModificationAction.UpdateSessionsStats): Observable<SchedulesModificationAction.OnUpdateSessionsStatsSuccess> =
            rpcApi
                .fetchUsedSessionsStats(t.registrationEventID)
                .flatMapObservable(FetchUsedSessionStatsMapper)
                .doOnError(FetchUsedSessionStatsLogger)
                .onErrorResumeNext(FetchUsedSessionStatsFallback)

    }

    private object FetchUsedSessionStatsMapper : Function<UsedSessionStatsResponse, Observable<SchedulesModificationAction.OnUpdateSessionsStatsSuccess>> {
        override fun apply(t: UsedSessionStatsResponse): Observable<SchedulesModificationAction.OnUpdateSessionsStatsSuccess> {
            // Builds a map from session id to used count. For example, [(s1, 3), (s2, 0)] gives
            // {s1=3, s2=0}. If an id repeats, the later entry wins. An empty list still emits a
            // success action with an empty map.
            val stats = t.sessions.associate { it.sessionId to it.used }
            return Observable.just(SchedulesModificationAction.OnUpdateSessionsStatsSuccess(stats))
        }

    }

    private object FetchUsedSessionStatsLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t, "Fetch used sessions stat failed")
        }

    }

    /**
     * Swallows the error after logging, so the stats stream completes without emitting anything.
     */
    private object FetchUsedSessionStatsFallback : Function<Throwable, Observable<SchedulesModificationAction.OnUpdateSessionsStatsSuccess>> {
        override fun apply(t: Throwable): Observable<SchedulesModificationAction.OnUpdateSessionsStatsSuccess> = Observable.empty()

    }

}
