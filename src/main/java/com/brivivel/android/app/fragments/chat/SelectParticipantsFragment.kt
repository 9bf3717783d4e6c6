/*
 * Lets the user pick chat participants from a searchable, filterable attendee list, then either
 * creates a conversation or offers suggested existing ones. Two presenters are attached in onStart
 * and detached in onStop. AttendeeSearchPresenter drives loading, paging, search and filters
 * through the View callbacks here, and EventBlocksPresenter answers block checks and unblocking.
 * Each selection change refreshes the confirm button, the chips and the toolbar counter. The
 * filter screen is opened through the content switcher, and its result returns through
 * onActivityResult to the search presenter.
 */
package com.brivivel.android.app.fragments.chat

import app.ui.navigation.options.buildActivityTransition
import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import timber.log.Timber
import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.R
import com.brivivel.android.app.analytics.Logbook
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters
import com.brivivel.android.app.model.attendee.AttendeeFilter
import com.brivivel.android.app.model.attendee.appliedFiltersCount
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.chat.Conversation
import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenter
import com.brivivel.android.app.mvp.chat.EventBlocksPresenter
import com.brivivel.android.app.ui.navigation.ContentTypes
import com.brivivel.android.app.ui.navigation.SwitcherParams
import com.brivivel.android.app.ui.navigation.params.AttendeeFilterParams
import com.brivivel.android.app.ui.navigation.params.ConversationParams
import com.brivivel.android.app.ui.navigation.params.SelectParticipantsParams
import com.brivivel.android.app.ui.navigation.params.isSingleChoice
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.ProfileUtils
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.widget.notification.CounterFrameLayout
import java.util.Locale
import javax.inject.Inject

class SelectParticipantsFragment : BaseParticipantsSelectionFragment(), AppStageInjectable,
    AttendeeSearchPresenter.View, EventBlocksPresenter.View {

    @Inject
    lateinit var attendeesPresenter: AttendeeSearchPresenter

    @Inject
    lateinit var eventBlocksPresenter: EventBlocksPresenter

    /**
     * The component fills both lateinit presenters here, so this must run before onStart;
     * otherwise reading them throws UninitializedPropertyAccessException.
     */
    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    override fun onStart() {
        // Views are attached before super.onStart so presenter callbacks made during start already
        // reach this fragment.
        attendeesPresenter.attachView(this)
        eventBlocksPresenter.attachView(this)
        // Confirm needs at least two selected participants. With one selected, 1 > 1 is false and
        // the button stays dimmed and disabled.
        enableConfirmButton(participantSelectionHelper.selectedCount > 1)
        updateSubtitle(toolbar, participantSelectionHelper.selectedCount)
        super.onStart()
    }

    override fun onStop() {
        // Detaching in onStop keeps presenter results from touching views while the fragment is
        // not started.
        attendeesPresenter.detachView()
        eventBlocksPresenter.detachView()
        super.onStop()
    }

    /**
     * A null filter leaves the panel and badge as they were. Otherwise the count drives both:
     * three applied filters show the panel with a badge of 3, and zero hides the panel and sets
     * the badge to 0.
     */
    override fun onFilterApplied(appliedFilter: AttendeeFilter?) {
        onMenuItem(R.id.attendee_filter) { item: MenuItem ->
            if (appliedFilter == null) {
                // This labelled return leaves only the lambda; onMenuItem is inline, so control
                // then ends this callback as well.
                return@onMenuItem
            }
            val appliedFiltersCount = appliedFilter.appliedFiltersCount
            filterPanelController.changeVisibility(appliedFiltersCount > 0)
            val actionView = item.actionView
            actionView.findViewById<CounterFrameLayout>(R.id.filters_frame).setCounterValue(appliedFiltersCount)
        }
    }

    /**
     * showHeaders picks a sectioned list or a flat one. totalCount goes to the filter panel and
     * can differ from attendees.size, which is only what was loaded.
     */
    override fun onAttendeesLoaded(attendees: List<Attendee>, totalCount: Int, showHeaders: Boolean) {
        if (showHeaders) {
            participantsAdapter.setItemsWithSections(attendees)
        } else {
            participantsAdapter.items = attendees
        }
        // Whether the empty placeholder shows depends on both the loaded count and the current
        // search text.
        Utils.setEmptyPlaceholderForSearch(attendees.size, searchEditText.text, emptyText)
        filterPanelController.setFilteredResultCount(totalCount)
    }

    override fun onAttendeesLoadingMore(loading: Boolean) {
        participantsAdapter.showProgress(loading)
    }

    override fun onAttendeesLoading(loading: Boolean) {
        // INVISIBLE rather than GONE keeps the list's layout space while the progress view shows.
        // When loading ends the list scrolls to the top so new results start at their first item.
        if (loading) {
            recyclerView.visibility = View.INVISIBLE
            emptyText.visibility = View.GONE
            progressView.show()
        } else {
            recyclerView.visibility = View.VISIBLE
            recyclerView.scrollToPosition(0)
            progressView.hide()
        }
    }

    override fun onAttendeesLoadingError(error: Throwable) {
        Timber.w(error, "Attendee loading error")
        Utils.showAlert(context, getString(R.string.unknown_error))
    }

    override fun onBlockedProfilesUpdated() {
        participantsAdapter.notifyDataSetChanged()
    }

    /**
     * Uses the same more-than-one rule as onStart, so the button state agrees whichever path last
     * ran.
     */
    override fun onAttendeesSelectionChanged(attendees: List<Attendee>) {
        enableConfirmButton(attendees.size > 1)
        chipsPresenter.updateChips(attendees)
        updateSubtitle(toolbar, attendees.size)
    }

    override fun onSearch(searchPhrase: CharSequence) {
        attendeesPresenter.search(searchPhrase.toString(), true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result carries a filter, read from the "filter" extra. Cancelled or other
        // results leave the current filter in place.
        if (resultCode == Activity.RESULT_OK) {
            attendeesPresenter.applyFilter(data!!.getParcelableExtra<AttendeeFilter>("filter"))
        }
    }

    override fun onSelectFilters() {
        attendeesPresenter.selectFilter()
    }

    override fun onLoadMoreResults() {
        attendeesPresenter.loadMore()
    }

    /**
     * Filtering is never offered in single-choice mode, even when the presenter enables it.
     */
    override fun onFilteringEnabled(enabled: Boolean) {
        val selectParticipantsParams = requireExtras<SelectParticipantsParams>()
        onMenuItem(R.id.attendee_filter) { item: MenuItem ->
            item.isVisible = enabled && !selectParticipantsParams.isSingleChoice
        }
    }

    override fun onClearFilters() {
        // Clearing applies a fresh AttendeeFilter instead of null.
        attendeesPresenter.applyFilter(AttendeeFilter())
    }

    override fun onSelectFilter(availableFilters: AttendeeAvailableFilters, appliedFilter: AttendeeFilter) {
        // If building the params throws, the error is logged and the method returns without
        // switching. A failure while switching is only logged and does not propagate.
        val switcherParams = runCatching {
            SwitcherParams.create(
                ContentTypes.ATTENDEE_FILTER,
                AttendeeFilterParams.create(appliedFilter, availableFilters),
                buildActivityTransition().build(),
                0
            )
        }.getOrElse {
            Timber.e(it, "Failed to get switcher params")
            return
        }

        runCatching { contentSwitcher().switchContent(switcherParams) }.onFailure {
            Timber.e(it, "Failed to switch to [$switcherParams]")
        }
    }

    /**
     * Single choice creates the conversation at once. Multi-choice shows a bottom sheet whose
     * callbacks either create a new conversation or open a suggested existing one.
     */
    override fun onParticipantsSelected(participants: ArrayList<ChatParticipant>) {
        val selectParticipantsParams = requireExtras<SelectParticipantsParams>()
        if (selectParticipantsParams.isSingleChoice) {
            onCreateConversation(participants)
        } else {
            val bottomSheet = SuggestedConversationsBottomSheet.show(requireActivity().supportFragmentManager, participants)
            bottomSheet.onCreateConversation = this::onCreateConversation
            bottomSheet.onConversationSelected = this::onSuggestedConversationSelected
        }
    }

    /**
     * Returns true only when the attendee's invite status allows chat and, in multi-choice mode,
     * the attendee is not blocked. showError only controls the dialogs, while the not-joined event
     * is logged either way.
     */
    override fun isAbleToSelectAttendee(attendee: Attendee, showError: Boolean): Boolean {
        var result = false
        val selectParticipantsParams = requireExtras<SelectParticipantsParams>()
        val builder = MaterialDialog.Builder(requireContext())
        if (!ProfileUtils.isAbleToChat(attendee.inviteStatus())) {
            if (showError) {
                builder.showParticipantHasNotJoined()
            }
            val logEntry = if (selectParticipantsParams.isSingleChoice) {
                "group_chat_participants_search"
            } else {
                "group_chat_participants_search"
            }
            Logbook.logChatUserHasNotJoinedEvent(logEntry)
        } else if (!selectParticipantsParams.isSingleChoice && eventBlocksPresenter.isBlocked(attendee)) {
            if (showError) {
                builder.content(R.string.participant_blocked_message)
                builder.positiveText(android.R.string.cancel)
                builder.negativeText(R.string.unblock_this_user)
                // The negative button asks the presenter to unblock. This method has already
                // returned false, so the attendee is not selected by this call.
                builder.onNegative(MaterialDialog.SingleButtonCallback { _, _ ->
                    eventBlocksPresenter.unblock(
                        attendee
                    )
                })
                builder.show()
            }
        } else {
            result = true
        }
        return result
    }

    /**
     * Inline so that lambdas passed here can use labelled returns without allocating a function
     * object.
     */
    private inline fun onMenuItem(menuId: Int, action: (MenuItem) -> Unit) {
        val menuItem = toolbar.menu.findItem(menuId)
        action(menuItem)
    }

    /**
     * In multi-choice mode the subtitle reads selected/limit, for example "3/10" with three chosen
     * and a limit of 10. In single-choice mode there is no subtitle, so the title uses the larger
     * 20 style instead of the 14 style.
     */
    private fun updateSubtitle(toolbar: Toolbar, selectedParticipantsCount: Int) {
        val selectParticipantsParams = requireExtras<SelectParticipantsParams>()
        val isSingleChoice = selectParticipantsParams.isSingleChoice
        val titleText: String? =
            if (isSingleChoice) null else String.format(Locale.getDefault(), "%d/%d", selectedParticipantsCount, selectParticipantsParams.participantLimit)
        toolbar.setTitleTextAppearance(
            toolbar.context,
            if (titleText == null) R.style.Text_20_Medium else R.style.Text_14_Medium
        )
        // The title colour comes from the current appearance state, read through colorsCursor each
        // time this runs.
        toolbar.setTitleTextColor((colorsCursor.getState() as AppearanceSettings.Colors).text())
        toolbar.subtitle = titleText
    }

    private fun onSuggestedConversationSelected(conversation: Conversation) {
        // Opens the chosen existing conversation, passing its event id into the transition. Errors
        // are handled as in onSelectFilter.
        val switcherParams = runCatching {
            SwitcherParams.create(
                ContentTypes.CONVERSATION,
                ConversationParams(conversation),
                buildActivityTransition().eventId(conversation.event.id).build()
            )
        }.getOrElse { error ->
            Timber.e(error, "Failed to get switcher params")
            return
        }

        runCatching { contentSwitcher().switchContent(switcherParams) }.onFailure { error ->
            Timber.e(error, "Failed to switch to [$switcherParams]")
        }
    }

    /**
     * Hands the chosen participants to the host activity as its result, then closes this fragment.
     */
    private fun onCreateConversation(participants: ArrayList<ChatParticipant>) {
        baseActivity.setCreateResult(participants)
        closeFragment()
    }

    private fun enableConfirmButton(enable: Boolean) {
        onMenuItem(R.id.create_conversation) { menuItem: MenuItem ->
            val drawable = menuItem.icon
            // Disabled items are greyed, an icon dimmed to 51 of 255 alpha, about 20% opacity,
            // rather than hidden, so the action stays visible while it cannot be tapped.
            var alpha = 255
            if (!enable) {
                alpha = 51
            }
            // The icon may be null, in which case only the enabled flag changes.
            drawable?.alpha = alpha
            menuItem.isEnabled = enable
        }
    }
}
