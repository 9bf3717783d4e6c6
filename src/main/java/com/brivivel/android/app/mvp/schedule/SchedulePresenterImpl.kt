/*
 * Drives the schedule screen. attachView stores the feature id, and attach then wires Rx streams
 * that turn each schedule update and the chosen time zone type into day tabs, menu state, a
 * notification mode, the registration mode switch and a one-time scroll restore. Notification
 * visibility is decided by combining the notification mode subject with the empty-day subject fed
 * by the view. onCreate arms the restore, which the first schedule emission consumes, and the
 * extension functions at the end pick the day and session to scroll to.
 */
package com.brivivel.android.app.mvp.schedule

import android.content.SharedPreferences
import android.os.Bundle
import com.brivivel.android.app.analytics.Logbook
import com.brivivel.android.app.data.reductor.ScheduleMode
import com.brivivel.android.app.data.reductor.ScheduleTimeZoneType
import com.brivivel.android.app.fragments.schedule.ScrollableSessions
import com.brivivel.android.app.fragments.schedule.timezone.wrappers.LocalDay
import com.brivivel.android.app.model.features.guide.ScheduleFeature
import com.brivivel.android.app.model.features.guide.allSessions
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.features.items.startTimeRelativeTo
import com.brivivel.android.app.model.registration.RegistrationTicket
import com.brivivel.android.app.mvp.BasePresenter
import com.brivivel.android.app.providers.datasets.AppConfigsProvider
import com.brivivel.android.app.providers.datasets.ScheduleConfigsProvider
import com.brivivel.android.app.providers.datasets.ScheduleProvider
import com.brivivel.android.app.providers.extensions.displayTimeZone
import com.brivivel.android.app.providers.extensions.getTimezone
import com.brivivel.android.app.providers.extensions.isModificationDisabled
import com.brivivel.android.app.providers.extensions.isRegistrationEnabled
import com.brivivel.android.app.utils.AppMetadataHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

internal class SchedulePresenterImpl(private val sharedPrefs: SharedPreferences,
                                     private val appConfigsProvider: AppConfigsProvider,
                                     private val scheduleConfigsProvider: ScheduleConfigsProvider,
                                     private val scheduleProvider: ScheduleProvider,
                                     private val appMetadataHelper : AppMetadataHelper
) : BasePresenter<SchedulePresenter.View>(), SchedulePresenter {

    /**
     * Set only in attachView. Any method that reads it before then throws, as with any unset
     * lateinit property.
     */
    private lateinit var scheduleId : String

    /**
     * BehaviorSubjects keep their latest value. The combineLatest in attach emits only once both
     * this subject and notificationUpdates have received a value.
     */
    private var selectedDayIsEmptyUpdates = BehaviorSubject.create<Boolean>()

    private var notificationUpdates = BehaviorSubject.create<NotificationMode>()

    /**
     * Null until onCreate sets it to true. The first schedule emission after that performs one
     * restore or scroll and then resets it to false.
     */
    private var needRestoreViewPosition : Boolean? = null

    override fun attachView(view: SchedulePresenter.View, featureId: String?) {
        scheduleId = featureId ?: ""
        super.attachView(view)
    }

    override fun hideNoModificationNotification() {
        scheduleConfigsProvider.hideNoModificationNotification(scheduleId)
    }

    override fun hideNoTicketNotification() {
        scheduleConfigsProvider.hideNoTicketNotification(scheduleId)
    }

    override fun onCreate(savedState: Bundle?) {
        needRestoreViewPosition = true
    }

    override fun onDaySelected(date: LocalDate) {
        scheduleConfigsProvider.saveSelectedDay(scheduleId, date)
    }

    override fun onSaveSessionListPosition(date: LocalDate, featureId: String, position: Int, offset: Int) {
        scheduleConfigsProvider.saveViewPosition(featureId, date, position, offset)
    }

    override fun onSelectedDayEmpty(empty: Boolean) {
        selectedDayIsEmptyUpdates.onNext(empty)
    }

    override fun onTooltipShown() {
        // Persists the flag with apply, so wasTooltipShown returns true from then on.
        sharedPrefs.edit().putBoolean(NOW_BUTTON_TOOLTIP_SHOWN_KEY, true).apply()
    }

    override fun reload() {
        appConfigsProvider.reload()
        scheduleConfigsProvider.reloadSessionsStats()
    }

    override fun scrollToNow() {

        // Returns quietly when there is no app config or no feature for scheduleId. A feature of
        // another type would fail the cast instead.
        val scheduleFeature = appConfigsProvider.appStageConfig?.data()?.getFeatureById(scheduleId) as ScheduleFeature?
                ?: return

        val timeZoneType = scheduleConfigsProvider.scheduleTimeZoneType(scheduleFeature.id())

        val timeZone = scheduleFeature.displayTimeZone(timeZoneType)

        val currentTime = LocalDateTime.now(timeZone)

        // Groups sessions by start date in the display zone. groupBy keeps the order in which each
        // date first appears and nothing sorts it here, so getNearestDay sees the days in that
        // order.
        val tops = scheduleFeature.allSessions().groupBy {
            it.startTimeRelativeTo(timeZone).toLocalDate()
        }.map {
            LocalDay(it.key, it.value)
        }.toList()

        scrollToNearestDateTime(tops, currentTime, true)

        Logbook.logNowButtonClick()
    }

    override fun updateScheduleRegistrationMode(mode: ScheduleMode) {
        scheduleConfigsProvider.selectMode(scheduleId, mode)
    }

    override fun wasTooltipShown(): Boolean = sharedPrefs.getBoolean(NOW_BUTTON_TOOLTIP_SHOWN_KEY, false)

    override fun attach(view: SchedulePresenter.View, cs: CompositeDisposable) {

        val scheduleUpdates =
                scheduleProvider.getScheduleUpdates(scheduleId)

        cs.add(
                scheduleUpdates
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            if (it == null) {
                                this.view?.openTimeline()
                            }
                        }
        )

        // Re-runs the whole block whenever either the schedule feature or its time zone type
        // changes, pairing the feature with its display zone.
        cs.add(
                Observable.combineLatest(
                        scheduleUpdates,
                        scheduleConfigsProvider.scheduleTimeZoneTypeUpdates(scheduleId), BiFunction { featureOptional: ScheduleFeature, timeZoneType: ScheduleTimeZoneType -> featureOptional to featureOptional.displayTimeZone(timeZoneType) })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {

                            val scheduleFeature = it.first

                            // timeZone is the feature's own zone, used for the today checks and
                            // the current time. timeZoneId is the display zone, used to group
                            // sessions into days and for the filter menu.
                            val timeZone = scheduleFeature.getTimezone()

                            val timeZoneId = it.second

                            val ticket = scheduleProvider.getSelectedTicket(scheduleFeature)

                            // The view gets a ticket only when the feature has several; the rest
                            // of the block uses ticket either way.
                            val selectedTicket = if (with(scheduleProvider) { scheduleFeature.hasMultipleTickets() }) ticket else null

                            this.view?.onShowSchedulePersonalInfo(timeZone, timeZoneId, selectedTicket)

                            // Runs before the early returns below, so the mode switch is updated
                            // even when the schedule itself is not shown.
                            updateMode(scheduleFeature, ticket)

                            val inSrDidNotLaunchedYet = ticket?.let(::isInSRDidNotLaunchedYetState)

                            //if state SR Did not lunched - show specific text
                            if (inSrDidNotLaunchedYet == true) {
                                this.view?.onRegistrationDidNotLaunched()
                                notificationUpdates.onNext(NotificationMode.HIDDEN)
                                return@subscribe
                            }

                            // Session registration is open but this ticket has not registered yet.
                            // The view shows the register prompt instead of the schedule, and no
                            // notification is shown.
                            if (ticket != null && ticket.sessionRegistrationLaunched == true && ticket.isRegisteredForSessions == false) {
                                this.view?.onRegisterForSessionsState(ticket)
                                notificationUpdates.onNext(NotificationMode.HIDDEN)
                                return@subscribe
                            }

                            val containsNowDay = containsToday(scheduleFeature, timeZone)

                            // Sorted ascending by date, so getNearestDay returns the earliest day
                            // that is not before today. For example, with days 1, 2 and 3 and now
                            // on day 2 it gives day 2, and with now after day 3 it gives day 3.
                            val localDays = scheduleFeature
                                    .allSessions()
                                    .groupBy {
                                        it.startTimeRelativeTo(timeZoneId).toLocalDate()
                                    }
                                    .map {
                                        LocalDay(it.key, it.value)
                                    }
                                    .toList()
                                    .sortedBy { dates -> dates.date }

                            val tops = localDays
                                    .map { dates -> dates.date }
                                    .toList()

                            this.view?.onShowSchedule(tops)

                            notificationUpdates.onNext(getNotificationMode(scheduleFeature, ticket))

                            this.view?.onUpdateNowButton(containsNowDay)

                            this.view?.onShowBookmarks(isBookmarksAvailable(scheduleFeature))

                            // The sessions for the chosen ticket drive both the search item, which
                            // is shown only when the list is non-empty, and the filter menu.
                            val sessions = with(scheduleProvider) { scheduleFeature.getAllSessions(ticket) }.toList()

                            this.view?.updateSearchMenuItem(sessions.isNotEmpty())

                            this.view?.updateFilterMenuItem(sessions, scheduleFeature, timeZoneId)

                            if (needRestoreViewPosition == true) {
                                // Cleared before restoring, so later emissions of this stream,
                                // such as time zone type changes, don't scroll again.
                                needRestoreViewPosition = false
                                val savedPosition = restoredPosition(tops)
                                if (savedPosition != null) {
                                    this.view?.restorePosition(savedPosition, containsToday(scheduleFeature, timeZone))
                                } else {
                                    // With no usable saved position, scrolls to the nearest day
                                    // (byUser false) and stores that day as the selected one.
                                    val currentTime = LocalDateTime.now(timeZone)

                                    val scrollToDay = scrollToNearestDateTime(localDays, currentTime, false)

                                    scrollToDay?.let { day ->
                                        scheduleConfigsProvider.saveSelectedDay(scheduleId, day.date)
                                    }
                                }
                            }

                        })

        // distinctUntilChanged compares the whole config, so an unchanged mode still reaches the
        // view when other config fields change.
        cs.add(
                scheduleConfigsProvider.scheduleConfigUpdates(scheduleId).distinctUntilChanged()
                        .map { it.scheduleMode }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { this.view?.onUpdateScheduleRegistrationMode(it) }
        )

        cs.add(
                appConfigsProvider
                        .viewState()
                        .map { it.loading() }
                        .subscribe { this.view?.setLoading(it) }
        )

        // A selected day with no sessions hides the notification whatever the mode. Otherwise
        // NO_TICKET and MODIFICATION_DISABLED each show their own notification, and HIDDEN hides
        // it.
        cs.add(
                Observable.combineLatest(
                        selectedDayIsEmptyUpdates,
                        notificationUpdates,
                        BiFunction { t1, t2 -> t1 to t2 })
                        .subscribe {

                            when {
                                it.first == true -> this.view?.onHideNotification()
                                else -> when (it.second) {
                                    NotificationMode.NO_TICKET -> this.view?.onShowNoTicketNotification()
                                    NotificationMode.MODIFICATION_DISABLED -> this.view?.onShowModificationDisabledNotification()
                                    else -> this.view?.onHideNotification()
                                }
                            }
                        }
        )

        // The interval lasts as long as the CompositeDisposable holds it, triggering a stats
        // reload on the main thread each tick.
        cs.add(
                // reload sessions stats every 10 seconds
                Observable.interval(10, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { scheduleConfigsProvider.reloadSessionsStats() }
        )
    }

    /**
     * True only when both flags compare equal to false. A ticket whose registration has launched,
     * or which is already registered, is not in this state.
     */
    private fun isInSRDidNotLaunchedYetState(ticket: RegistrationTicket) : Boolean {
        return ticket.sessionRegistrationLaunched == false && ticket.isRegisteredForSessions == false
    }

    private fun containsToday(scheduleFeature: ScheduleFeature, scheduleTimeZone: ZoneId): Boolean {
        val today = LocalDate.now(scheduleTimeZone)
        return scheduleFeature.days().any { it.date() == today }
    }

    /**
     * Checks run in order. A missing config, a schedule not for registration or a missing
     * registration record each give HIDDEN. Without a ticket the result is NO_TICKET unless the
     * user hid it. With a ticket it is MODIFICATION_DISABLED only when modification is disabled
     * and that notification was not hidden.
     */
    private fun getNotificationMode(schedule: ScheduleFeature, ticket: RegistrationTicket?) : NotificationMode {

        val scheduleConfig = scheduleConfigsProvider.getConfig(schedule.id()) ?: return NotificationMode.HIDDEN

        if (schedule.forRegistration().not()) return NotificationMode.HIDDEN

        val registration = scheduleProvider.findRegistration(schedule.id()) ?: return NotificationMode.HIDDEN

        if (ticket == null && scheduleConfig.noTicketNotificationHidden) return NotificationMode.HIDDEN

        if (ticket == null) return NotificationMode.NO_TICKET

        return if (registration.isModificationDisabled(ticket, schedule.getTimezone()) && scheduleConfig.noModificationNotificationHidden.not()) {
            NotificationMode.MODIFICATION_DISABLED
        } else {
            NotificationMode.HIDDEN
        }
    }

    /**
     * Bookmarks need all three conditions: the social app flag, a non-personalized feature and
     * registration disabled.
     */
    private fun isBookmarksAvailable(scheduleFeature: ScheduleFeature) : Boolean {
        return appMetadataHelper.isSocial && scheduleFeature.isPersonalized.not() && scheduleFeature.isRegistrationEnabled().not()
    }

    /**
     * A missing registration record hides the switcher. Without a ticket it follows
     * isNotPersonalized, and for the two registration-prompt states it is hidden. Otherwise a
     * non-personalized registration shows it, and a personalized one shows it unless modification
     * is disabled or the ticket allows no sessions.
     */
    private fun isModeSwitcherVisible(scheduleFeature: ScheduleFeature, ticket: RegistrationTicket?): Boolean {
        val scheduleRegistration = scheduleProvider.findRegistration(scheduleFeature.id()) ?: return false
        return when {
            ticket == null -> scheduleRegistration.isNotPersonalized()
            isInSRDidNotLaunchedYetState(ticket) || (ticket.sessionRegistrationLaunched == true && ticket.isRegisteredForSessions == false) -> false

            scheduleRegistration.isNotPersonalized() -> true

            scheduleRegistration.isModificationDisabled(ticket, scheduleFeature.getTimezone()) || ticket.allowedSessions.isEmpty() -> false

            else -> true
        }
    }


    /**
     * A saved position counts only if its timestamp falls on today's date in the system default
     * zone and its selected day is still among days. A day without a stored entry restores to item
     * 0, offset 0. For example, a position saved on an earlier day, or one whose day left the
     * config, yields null.
     */
    private fun restoredPosition(days: List<LocalDate>) : ScheduleViewPosition? {

        val savedPositions = scheduleConfigsProvider.getViewPosition(scheduleId) ?: return null

        val today = LocalDate.now()

        // A null timestamp gives a null date, which never equals today, so the saved data is
        // ignored.
        val scheduleDate = savedPositions.timestamp?.toLocalDate()

        //check if saved data expired
        if (scheduleDate != today) {
            return null
        }

        //last selected date in schedule
        val selectedDayId = savedPositions.selectedDayID?.let { if (days.contains(it)) it else null }

        //check if day exists in new config
        if (selectedDayId != null) {

            val savedPosition = savedPositions.dayPositionMap[selectedDayId]

            val scheduleViewPosition = savedPosition?.let {
                ScheduleViewPosition(selectedDayId, it.item, it.offset)
            } ?: ScheduleViewPosition(selectedDayId, 0, 0)

            return scheduleViewPosition
        } else {
            return null
        }
    }

    /**
     * Asks the view to scroll only when it implements ScrollableSessions, but returns the nearest
     * day either way. An empty list returns null, which also keeps getNearestDay's last() from
     * throwing.
     */
    private fun scrollToNearestDateTime(days: List<LocalDay>, currentTimeAtEventTimezone: LocalDateTime, byUser: Boolean) : LocalDay? {

        if (days.isEmpty()) return null

        val nearestDay = days.getNearestDay(currentTimeAtEventTimezone) ?: return null

        val nearestSession = nearestDay.getNearestSession(currentTimeAtEventTimezone)

        // False when a later day, or the last day once all days have passed, was picked instead of
        // today.
        val areEqual = nearestDay.date == currentTimeAtEventTimezone.toLocalDate()

        (view as? ScrollableSessions)?.setCurrentDaySession(nearestDay, nearestSession, byUser, areEqual)

        return nearestDay
    }

    /**
     * When the switcher is visible, a HIDDEN mode is lifted to SHOW_FULL and any other mode the
     * user chose is kept; with no config, nothing changes. When the switcher is not visible, the
     * mode is forced to HIDDEN.
     */
    private fun updateMode(scheduleFeature: ScheduleFeature, ticket: RegistrationTicket?) {
        if (isModeSwitcherVisible(scheduleFeature, ticket)) {
            val config = scheduleConfigsProvider.getConfig(scheduleId) ?: return
            if (config.scheduleMode == ScheduleMode.HIDDEN) {
                scheduleConfigsProvider.selectMode(scheduleId, ScheduleMode.SHOW_FULL)
            }
        } else {
            scheduleConfigsProvider.selectMode(scheduleId, ScheduleMode.HIDDEN)
        }
    }

    companion object {
        const val NOW_BUTTON_TOOLTIP_SHOWN_KEY = "now_button_tooltip_shown"
    }
}

/**
 * Returns day which is nearest to current
 */
fun List<LocalDay>.getNearestDay(currentTime: LocalDateTime): LocalDay {
    // Falls back to the last day when every day lies before today's date. An empty list makes
    // last() throw, so callers check for emptiness first.
    val days = this
    // Picks the first day whose period from today's date is not negative; the order of
    // days decides which one wins.
    val nearestByDays = days.firstOrNull { day ->
        val dur = currentTime.toLocalDate().until(day.date)
        !dur.isNegative
    }
    if (nearestByDays != null) {
        return nearestByDays
    }

    return days.last()
}

/**
 * Returns session which is nearest by startTime to current date
 */
fun LocalDay.getNearestSession(currentTime: LocalDateTime): Session {
    // Of the sessions already started, the nearest is the one with the latest start, and on ties
    // the earlier one in the list wins. For example, with starts at 09:00, 10:00 and 11:00 and now
    // 10:30, it keeps 09:00 and 10:00 and returns 10:00 (30 versus 90 minutes).
    val day = this
    val sessions = day.sessions

    // Keeps only sessions whose start is before the current time.
    val filtered = sessions.filter {
        it.startTime().isBefore(currentTime)
    }

    // get nearest to currentTime
    val nearest = filtered.reduceOrNull { s1, s2 ->
        val duration1 = Duration.between(s1.startTime(), currentTime).abs()
        val duration2 = Duration.between(s2.startTime(), currentTime).abs()
        if (duration1 <= duration2) {
            s1
        } else {
            s2
        }
    }

    // If nothing has started yet, the first session in the list is returned. An empty sessions
    // list throws here.
    return nearest ?: day.sessions.first()
}
