/*
 * Runs the session-picking screen for one ticket's registration. It starts the registration on the
 * presenter with the ticket from the fragment params, then draws whatever the presenter sends
 * back. Each onUpdateSessions call fills a date-tab adapter and a session list adapter; the list
 * adapter is built once, on the first update. Choosing a tab scrolls the list to that date, and
 * scrolling the list selects the matching tab, so the two stay in step. Both presenters are
 * attached between onStart and onStop, and session modification goes through the second presenter.
 */
package com.brivivel.android.app.fragments.schedule

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.navigation.params.FragmentArgs

import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.guide.schedule.ScheduleDateTitleAdapter
import com.brivivel.android.app.adapters.guide.schedule.TicketRegistrationSessionsAdapter
import com.brivivel.android.app.analytics.keen.KeenHelper
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings
import com.brivivel.android.app.fragments.base.BaseAppFragment
import com.brivivel.android.app.fragments.schedule.timezone.ScheduleTimezoneParams
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.mvp.schedule.RegistrationSession
import com.brivivel.android.app.mvp.schedule.TicketRegistrationModificationPresenter
import com.brivivel.android.app.mvp.schedule.TicketRegistrationPresenter
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ContentTypes
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.SwitcherParams
import com.brivivel.android.app.ui.navigation.params.Empty
import com.brivivel.android.app.ui.navigation.params.SessionParams
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.MenuTint
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.widget.SchedulePagerTabStripView
import com.brivivel.android.app.widget.StickyHeaderLayout
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration
import com.yheriatovych.reductor.Cursor

import javax.inject.Inject

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

import app.widget.scrolling.RecyclerViewScroller
import androidx.core.widget.TextViewCompat

class TicketRegistrationFragment : BaseAppFragment(), ParametrizedFragment<ContentParams>,
        AppStageInjectable, TicketRegistrationPresenter.View, TicketRegistrationModificationPresenter.View {

    /**
     * Starts and completes the registration and reports back through onUpdateSessions,
     * onShowTimezone, onShowCompleteConfirmation and the completion and error callbacks.
     */
    @Inject lateinit var presenter: TicketRegistrationPresenter
    @Inject lateinit var ticketModificationPresenter: TicketRegistrationModificationPresenter

    /**
     * Only its current state is read, in onViewCreated and onShowTimezone; colours are not
     * refreshed when the cursor changes.
     */
    @Inject lateinit var appColorsCursor: Cursor<AppearanceSettings.Colors>
    @Inject lateinit var keenHelper: KeenHelper

    private val toolbar by bindView<Toolbar>(R.id.toolbar)
    private val titleView by bindView<TextView>(R.id.title)
    private val subtitleView by bindView<TextView>(R.id.subtitle)
    private val tabs by bindView<SchedulePagerTabStripView>(R.id.tabs)
    private val registerButton by bindView<View>(R.id.register_button)
    private val stickyHeaderLayout by bindView<StickyHeaderLayout>(R.id.sticky_header_layout)
    private val recyclerView by bindView<RecyclerView>(R.id.recycler_view)

    private lateinit var datesAdapter: ScheduleDateTitleAdapter
    /**
     * Assigned on the first onUpdateSessions. Any read before that throws
     * UninitializedPropertyAccessException, and that includes the tab and scroll listeners.
     */
    private lateinit var sessionsAdapter: TicketRegistrationSessionsAdapter

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The params must be TicketRegistrationParams, or the cast throws. Registration starts
        // before any view is attached. The dates adapter is made here so that it outlives view
        // recreation.
        val registrationTicket = (params as TicketRegistrationParams).ticket
        presenter.startRegistration(registrationTicket)
        datesAdapter = ScheduleDateTitleAdapter()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after onViewCreated, so presenter callbacks that reach this view find the
        // bound views already set up.
        presenter.attachView(this)
        ticketModificationPresenter.attachView(this)
    }

    override fun onStop() {
        // Detaching here stops presenter callbacks from touching views once the fragment is no
        // longer started.
        presenter.detachView()
        ticketModificationPresenter.detachView()
        super.onStop()
    }

    override fun getParams(): ContentParams {
        return FragmentArgs.getContentParams(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val colors = appColorsCursor.state
        setupToolbar(colors)
        tabs.setBackgroundColor(colors.background())
        tabs.setForegroundColor(colors.foreground())
        tabs.dateTitleAdapter = datesAdapter
        // Maps the selected tab page to its date and scrolls the session list to that date's
        // section.
        tabs.pageChangeListener = object : SchedulePagerTabStripView.OnPageChangeListener {
            override fun onPageChanged(view: ViewPager2, position: Int) {
                val date = datesAdapter.getPageDate(position)
                scrollToDate(date)
            }
        }
        registerButton.setOnClickListener {
            presenter.completeRegistration()
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Returns -1 when no item is fully visible.
                val lastVisiblePosition = run {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    layoutManager.findLastCompletelyVisibleItemPosition()
                }
                /* if this is the last page */
                if (lastVisiblePosition == sessionsAdapter.itemCount - 1) {
                    tabs.selectItemAt(datesAdapter.getItemCount() - 1)
                } else {
                    /* in other case, show the new date on page scroll */
                    val firstVisiblePosition = run {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        layoutManager.findFirstVisibleItemPosition()
                    }
                    // Stops without changing tabs when the first visible position has no date
                    // section.
                    val date = sessionsAdapter.getDateSectionForPosition(firstVisiblePosition)
                            ?: return
                    // Null when the section's date is not among the tab dates, and then the
                    // current tab stays selected.
                    val page = datesAdapter.getItemPosition(date)

                    if (page != null) {
                        tabs.selectItemAt(page)
                    }
                }
            }
        })
    }

    override fun getLayoutResource(): Int = R.layout.fragment_ticket_session_registration

    override fun getScreenName(): String {
        return "ticket-session-registration"
    }

    /*
     * Scrolls the session list to the given date
     */
    private fun scrollToDate(date: LocalDate) {
        val adapter = sessionsAdapter
        // If the date has no position in the list, nothing scrolls.
        val position = adapter.getPositionOf(date) ?: return
        RecyclerViewScroller.scrollToPosition(recyclerView, position, {}, false)
    }

    override fun hideSystemToolbar(): Boolean {
        return true
    }

    /**
     * Must run only once. A second call would add another divider decoration and attach the sticky
     * header again, which is why onUpdateSessions guards it.
     */
    private fun setupSessionsAdapter(timezone: ZoneId): TicketRegistrationSessionsAdapter {
        val adapter = TicketRegistrationSessionsAdapter(requireContext(), timezone)
        // A session click sends an analytics event first and then opens the session screen,
        // carrying this ticket's id and the session's timezone.
        adapter.setSessionClickListener { session ->
            keenHelper.reportObjectDetails(session.settings().featureId(),
                    session.type(), session.id(), "session-registration", "session-registration")
            contentSwitcher().switchContent(ContentTypes.SESSION, SessionParams(session,
                    session.id(),
                    (getParams() as TicketRegistrationParams).ticket.id,
                    adapter.timezoneProvider?.timezoneForSession(session)
            ))
        }
        // Modification goes to the second presenter, which may call back
        // onShowTicketRegistrationModifyConfirmation before applying it.
        adapter.setModificationClickListener { session ->
            ticketModificationPresenter.modifyTicketSession(session,
                    (getParams() as TicketRegistrationParams).ticket.id,
                    adapter.timezoneProvider?.timezoneForSession(session))
        }
        recyclerView.adapter = adapter
        adapter.prepareStickyHeaderView(stickyHeaderLayout)
        stickyHeaderLayout.attachToRecyclerView(recyclerView, adapter)
        // Takes the adapter's header view types along with the section-header and list divider
        // drawables.
        recyclerView.addItemDecoration(TwoWayDividerDecoration(activity,
                R.drawable.divider_guide_section_header,
                adapter.getHeaderViewTypes(),
                R.drawable.divider_guide_list))
        return adapter
    }

    private fun setupToolbar(colors: AppearanceSettings.Colors) {
        toolbar.setBackgroundColor(colors.background())
        // The attendee name fills the argument of the title format string.
        val firstName = (params as TicketRegistrationParams).ticket.attendeeName
        titleView.text = getString(R.string.ticket_registration_title, firstName)
        titleView.setTextColor(colors.text())
        subtitleView.setTextColor(colors.subtitle())
        val closeIcon = Utils.tintedDrawable(activity, R.drawable.ic_close,
                colors.foreground())
        // Closing asks for confirmation first; only the positive "leave" button closes the
        // fragment.
        toolbar.setNavigationOnClickListener {
            MaterialDialog.Builder(requireContext()).apply {
                title(R.string.leave_session_registration_title)
                content(R.string.leave_session_registration_message)
                negativeText(android.R.string.cancel)
                positiveText(R.string.leave)
                positiveColorRes(R.color.salmon)
                onPositive(MaterialDialog.SingleButtonCallback { _, _ ->
                    closeFragment()
                })
                show()
            }
        }
        toolbar.navigationIcon = closeIcon
        toolbar.inflateMenu(R.menu.menu_ticket_registration)
        // The timezone item starts hidden, and onUpdateSessions later decides whether to show it.
        toolbar.menu.findItem(R.id.menu_timezone)?.let { it.isVisible = false }
        MenuTint.colorIcons(toolbar, colors.foreground())
    }

    /**
     * The registration screen is closed before the completion screen is shown, so it does not stay
     * under it.
     */
    override fun onRegistrationCompleted() {
        /* close the fragment */
        closeFragment()
        /* and show success */
        contentSwitcher().switchContent(
                ContentTypes.REGISTRATION_COMPLETED, Empty.create())
    }

    override fun onRegistrationError() {
        Utils.showGeneralErrorAlert(context)
    }

    /**
     * onConfirm runs only on the positive button; cancel just dismisses the dialog.
     */
    override fun onShowCompleteConfirmation(onConfirm: () -> Unit) {
        MaterialDialog.Builder(requireContext()).apply {
            title(R.string.complete_registration_confirm_title)
            content(R.string.complete_registration_confirm_message)
            negativeText(android.R.string.cancel)
            positiveText(R.string.register)
            onPositive(MaterialDialog.SingleButtonCallback { _, _ ->
                onConfirm()
            })
            show()
        }
    }

    override fun onUpdateSessions(dates: List<LocalDate>,
            sessions: List<Session>,
            scheduleTimezone: ZoneId?,
            displayTimezone: ZoneId) {
        datesAdapter.setData(dates)
        // The adapter is created with the first update's display timezone. Later updates change
        // the timezone through setDisplayTimezone.
        if (!::sessionsAdapter.isInitialized) {
            sessionsAdapter = setupSessionsAdapter(displayTimezone)
        }
        sessionsAdapter.setDisplayTimezone(displayTimezone)
        sessionsAdapter.setItems(sessions)
        tabs.notifyDataSetChanged()
        // The first session with a non-null feature id is used; the sequence stops there.
        val featureId = sessions
                .asSequence()
                .mapNotNull { it.featureId }
                .firstOrNull()

        if (featureId != null) {
            val menuItem = toolbar.menu.findItem(R.id.menu_timezone)
            // The item is shown only when the schedule zone differs from the device default. A
            // null scheduleTimezone never equals the default, so the item is shown in that case
            // too.
            menuItem.isVisible = scheduleTimezone != ZoneId.systemDefault()
            menuItem.setOnMenuItemClickListener {
                contentSwitcher().switchContent(SwitcherParams.Producer.create<ScheduleTimezoneParams>(ContentTypes.SCHEDULE_TIMEZONE, ScheduleTimezoneParams(featureId)))
                true
            }
        } else {
            // If no session has a feature id, there is no target for the timezone screen, so the
            // item is hidden.
            toolbar.menu.findItem(R.id.menu_timezone).isVisible = false
        }
    }

    override fun onShowTicketRegistrationModifyConfirmation(
            session: RegistrationSession,
            overlappedSessions: List<Session>,
            timezone: ZoneId?,
            onConfirmed: () -> Unit) {
        showModifyConfirmation(requireContext(), requireFragmentManager(), session, overlappedSessions, timezone, onConfirmed)
    }

    override fun onShowTimezone(timeZone: ZoneId) {
        val colors = appColorsCursor.state
        titleView.setTextColor(colors.text())
        // In the device zone the subtitle is hidden and the title uses the larger 20 style. Any
        // other zone shows a subtitle and shrinks the title to the 14 style.
        if (timeZone == ZoneId.systemDefault()) {
            subtitleView.visibility = View.GONE
            TextViewCompat.setTextAppearance(titleView, R.style.Text_20_Medium)
        } else {
            // Takes the offset that applies in that zone at the device's current wall-clock time,
            // so daylight saving is reflected. For example, Asia/Kolkata gives "+05:30".
            val offset = ZonedDateTime.of(LocalDateTime.now(), timeZone).offset
            // A zero offset yields an empty string, so a zone at UTC offset zero shows only its
            // id.
            val offsetText = if (offset.totalSeconds == 0) {
                ""
            } else {
                offset.id
            }
            val text = getString(R.string.timzeone_s, timeZone.id, offsetText)
            subtitleView.text = text
            subtitleView.visibility = View.VISIBLE
            TextViewCompat.setTextAppearance(titleView, R.style.Text_14_Medium)
        }
    }
}
