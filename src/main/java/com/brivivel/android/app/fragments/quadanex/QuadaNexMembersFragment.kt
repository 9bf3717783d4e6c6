/*
 * Shows an organization's members in a pull-to-refresh list and turns taps into profile,
 * meeting-menu, conversation and video-call navigation. Two injected presenters drive it. The
 * attendees presenter gets the organization from the fragment arguments in onViewCreated and sends
 * list diffs back through onAttendeesUpdated. The actions presenter handles each row's meet button
 * and calls back to show a bottom sheet or navigate. Both presenters are attached in onStart and
 * detached in onStop. Every navigation builds SwitcherParams and hands them to contentSwitcher,
 * logging failures instead of throwing.
 */
package com.brivivel.android.app.fragments.quadanex

import app.ui.navigation.options.buildActivityTransition
import app.navigation.params.FragmentArgs
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.brivivel.android.app.R
import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.adapters.quadanex.QuadaNexAdapter
import com.brivivel.android.app.adapters.quadanex.QuadaNexDiffEvaluator
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.fragments.chat.showParticipantHasNotJoined
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.attendee.OrganizationRepresentative
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.mvp.quadanex.QuadaNexActionsPresenter
import com.brivivel.android.app.mvp.quadanex.QuadaNexAttendeesPresenter
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ContentTypes
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.SwitcherParams
import com.brivivel.android.app.ui.navigation.params.AttendeeParams
import com.brivivel.android.app.ui.navigation.params.CreateConversationParams
import com.brivivel.android.app.ui.navigation.params.QuadaNexMembersParams
import com.brivivel.android.app.ui.navigation.params.MeetingParams
import com.brivivel.android.app.ui.navigation.transition.slideUp
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.widget.decorators.DividerItemDecoration
import com.yheriatovych.reductor.Cursor

import timber.log.Timber

import java.util.ArrayList

import javax.inject.Inject

class QuadaNexMembersFragment : BaseAppFragmentKt(), AppStageInjectable, ParametrizedFragment<ContentParams>,
        QuadaNexAttendeesPresenter.View, QuadaNexActionsPresenter.View {

    @Inject lateinit var presenter: QuadaNexAttendeesPresenter
    @Inject lateinit var actionsPresenter: QuadaNexActionsPresenter

    /**
     * Read only in setupToolbar, so the toolbar takes the colors current when the view is created.
     */
    @Inject lateinit var colorsCursor: Cursor<AppearanceSettings.Colors>

    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val recyclerView: RecyclerView by bindView(R.id.recycler_view)
    private val swipeRefreshLayout: SwipeRefreshLayout by bindView(R.id.swipe_layout)
    /**
     * Created with the fragment, not with its view. Its items list is what onInvalidateAttendees
     * hands back to the presenter.
     */
    private val quadaNexAdapter = QuadaNexAdapter()

    override fun getParams(): ContentParams = FragmentArgs.getContentParams(this)

    override fun getLayoutResource(): Int = R.layout.fragment_meet_now_members

    override fun startInModalMode(): Boolean = true

    override fun hideSystemToolbar(): Boolean = true

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    override fun onAttendeeNotJoined() {
        // The !! throws if the fragment is no longer attached to a context when the presenter
        // reports this.
        MaterialDialog.Builder(context!!)
                .showParticipantHasNotJoined()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView()
        // The members screen is always opened with QuadaNexMembersParams in its arguments
        val params = arguments?.let {
            val contentParams = it.getParcelable<ContentParams>("content_params")
                    ?: throw IllegalStateException("Parameters not found")
            // An unchecked cast: any other ContentParams subtype in the arguments throws
            // ClassCastException here.
            contentParams as QuadaNexMembersParams
        } ?: throw IllegalStateException("Fragment arguments is empty")
        // Runs after setupRecyclerView, so the adapter and refresh listener are already bound when
        // the presenter receives the organization.
        presenter.setOrganization(params.personaType, params.organizationFeatureId,
                params.organizationId)
    }

    private fun setupToolbar() {
        val colors = colorsCursor.state
        with(toolbar) {
            setTitle(R.string.meet_now)
            setBackgroundColor(colors.background())
            setTitleTextColor(colors.text())
            navigationIcon = Utils.tintedDrawable(context,
                    R.drawable.ic_arrow_back, colors.foreground())
            // The back arrow closes the fragment instead of relying on a system toolbar, which
            // hideSystemToolbar turns off.
            setNavigationOnClickListener { closeFragment() }
        }
    }

    private fun setupRecyclerView() {
        // A pull triggers a reload. The spinner is cleared only when the presenter reports
        // onReloading(false).
        swipeRefreshLayout.setOnRefreshListener { presenter.reload() }
        val manager = LinearLayoutManager(context)
        with(recyclerView) {
            // A row tap opens the representative's profile. The meet button goes to the actions
            // presenter, which answers through onStartMeeting.
            quadaNexAdapter.representativeListener = this@QuadaNexMembersFragment::onOpenAttendee
            quadaNexAdapter.meetRepresentativeListener = actionsPresenter::startMeeting
            adapter = quadaNexAdapter
            layoutManager = manager
            addItemDecoration(DividerItemDecoration(ContextCompat.getDrawable(context, R.drawable.default_divider)))
        }
    }

    override fun onAttendeesUpdated(diffEvaluator: QuadaNexDiffEvaluator) {
        // The new items are swapped in first and the diff is applied afterwards to the same
        // adapter, so its change notifications describe the list the adapter now holds.
        quadaNexAdapter.swap(diffEvaluator.newItems, false)
        diffEvaluator.applyDiff(quadaNexAdapter)
    }

    override fun onInvalidateAttendees() {
        // Passes the adapter's current items back so the presenter can recompute them and answer
        // with onAttendeesUpdated.
        presenter.updateAttendees(quadaNexAdapter.items)
    }

    override fun onReloading(reloading: Boolean) {
        // Only the end of a reload is handled. SwipeRefreshLayout shows its own spinner when the
        // user pulls, but a reload started any other way shows none.
        if (!reloading) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onStart() {
        super.onStart()
        // The actions presenter is attached before the attendees presenter. onStop detaches them
        // in the reverse order.
        actionsPresenter.attachView(this)
        presenter.attachView(this)
    }

    override fun onStartConversation(participant: ChatParticipant) {
        // Building the params and switching content are guarded separately. Either failure is only
        // logged, and a null params result means nothing happens.
        val params = runCatching {
            val contentParams = CreateConversationParams(listOf(participant))
            SwitcherParams.create(ContentTypes.CREATE_CONVERSATION, contentParams)
        }.onFailure { Timber.e(it, "Failed to get switcher params") }.getOrNull()
        if (params != null) {
            runCatching {
                contentSwitcher().switchContent(params)
            }.onFailure { Timber.e(it, "Failed to switch to [$params]") }
        }
    }

    private fun onOpenAttendee(representative: OrganizationRepresentative) {
        val params = runCatching {
            SwitcherParams.create(ContentTypes.ATTENDEE,
                    AttendeeParams.create(representative.id),
                    buildActivityTransition().slideUp())
        }.onFailure { Timber.e(it, "Failed to get switcher params") }.getOrNull()
        if (params != null) {
            runCatching {
                contentSwitcher().switchContent(params)
            }.onFailure { Timber.e(it, "Failed to switch to [$params]") }
        }

    }

    override fun onStartMeeting(representative: OrganizationRepresentative, menu: ArrayList<QuadaNexMenuItem>) {
        // Each item picked in the sheet is routed back to the actions presenter through
        // onMeetAction.
        val bottomSheet = QuadaNexBottomSheet.show(requireFragmentManager(), menu, representative)
        bottomSheet.onItemClick = actionsPresenter::onMeetAction
    }

    override fun onStartVideoCall(attendee: Attendee) {
        val params = runCatching {
            // Rereads the arguments instead of keeping the params from onViewCreated. Missing or
            // wrongly typed params throw inside runCatching, so the call is logged and does
            // nothing.
            val meetingParams = arguments?.let {
                val contentParams = it.getParcelable<ContentParams>("content_params")
                        ?: throw IllegalStateException("Parameters not found")
                MeetingParams((contentParams as QuadaNexMembersParams).organizationId, attendee)
            } ?: throw IllegalStateException("Fragment arguments is empty")
            SwitcherParams.create(ContentTypes.MEET_NOW_PRE_MEETING, meetingParams,
                    buildActivityTransition().slideUp())
        }.onFailure { Timber.e(it, "Failed to get switcher params") }.getOrNull()
        if (params != null) {
            runCatching {
                contentSwitcher().switchContent(params)
            }.onFailure { Timber.e(it, "Failed to switch to [$params]") }
        }
    }

    override fun onStop() {
        // Presenters are detached before super.onStop, so the fragment stops being their view
        // while it is still in its started state.
        presenter.detachView()
        actionsPresenter.detachView()
        super.onStop()
    }
}
