/*
 * Lets the user pick event attendees to add to a chat conversation, or to start a new private
 * conversation with them. AttendeeSearchPresenter drives search, filtering and paging, and calls
 * back into this view, which fills the adapter, chips, toolbar and filter panel inherited from the
 * base class. Each entry point reads SelectParticipantsParams from the "content_params" argument
 * and throws if it is missing. Its isPublic flag decides whether invite and block checks run,
 * whether EventBlocksPresenter is attached, and whether confirming adds directly or asks first.
 * Presenters are attached in onStart and detached in onStop, each before the super call.
 */
package com.brivivel.android.app.fragments.chat

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.annotation.IdRes
import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.R
import com.brivivel.android.app.analytics.Logbook
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.attendee.AttendeeAvailableFilters
import com.brivivel.android.app.model.attendee.AttendeeFilter
import com.brivivel.android.app.model.attendee.appliedFiltersCount
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenter
import com.brivivel.android.app.mvp.chat.EventBlocksPresenter
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ContentTypes
import com.brivivel.android.app.ui.navigation.params.AttendeeFilterParams
import com.brivivel.android.app.ui.navigation.params.SelectParticipantsParams
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.ProfileUtils
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.widget.notification.CounterFrameLayout
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

class AddParticipantsFragment : BaseParticipantsSelectionFragment(),
    AppStageInjectable, AttendeeSearchPresenter.View, EventBlocksPresenter.View {

    @Inject lateinit var attendeesPresenter: AttendeeSearchPresenter
    /**
     * Attached only for non-public conversations, and only consulted for them, because
     * isAbleToSelectAttendee returns early for public ones.
     */
    @Inject lateinit var eventBlocksPresenter: EventBlocksPresenter

    /**
     * The confirm item stays visible when disabled, its title greyed and an icon, where it has one,
     * dimmed to alpha 0x33 instead of the full 0xFF.
     */
    private fun enableConfirmButton(enabled: Boolean) = onMenuItem(R.id.create_conversation) {
        it.icon?.alpha = if (enabled) 0xFF else 0x33
        it.isEnabled = enabled
    }

    /**
     * Hands the list to the hosting activity as its result before the fragment is closed.
     */
    private fun onAdd(participants: ArrayList<ChatParticipant>) {
        baseActivity.setAddResult(participants)
        closeFragment()
    }

    private fun onCreateNew(participants: ArrayList<ChatParticipant>) {
        baseActivity.setCreateResult(participants)
        closeFragment()
    }

    /**
     * Inline, so the lambda passed for each menu item creates no extra object.
     */
    private inline fun onMenuItem(@IdRes menuItemRes: Int, action: (menuItem: MenuItem) -> Unit) {
        val menuItem = toolbar.menu.findItem(menuItemRes)
        action(menuItem)
    }

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    /**
     * Checks run in a fixed order: public conversations accept anyone; otherwise an attendee who
     * cannot chat is refused first, then a blocked one, and anyone else is accepted. The inner
     * return exits the whole function from inside let.
     */
    override fun isAbleToSelectAttendee(attendee: Attendee, showError: Boolean): Boolean {
        return arguments?.let {
            val params = (it.getParcelable<ContentParams>("content_params")
                ?: throw IllegalStateException("Parameters not found")) as SelectParticipantsParams

            // One builder serves both refusal branches; it is shown only when showError is true.
            val dialogBuilder = MaterialDialog.Builder(context!!)

            return when {
                params.isPublic -> true

                !ProfileUtils.isAbleToChat(attendee.inviteStatus()) -> {
                    if (showError) {
                        dialogBuilder.showParticipantHasNotJoined()
                    }
                    // The event is logged on every refusal, even when no dialog is shown.
                    Logbook.logChatUserHasNotJoinedEvent("group_chat_participants_search")
                    false
                }

                eventBlocksPresenter.isBlocked(attendee) -> {
                    if (showError) {
                        dialogBuilder.apply {
                            content(R.string.participant_blocked_message)
                            positiveText(android.R.string.cancel)
                            negativeText(R.string.unblock_this_user)
                            // Unblocking happens only in the dialog callback, after this call has
                            // already returned false, so this tap still does not select the
                            // attendee.
                            onNegative { _, _ ->
                                eventBlocksPresenter.unblock(attendee)
                            }
                        }.show()
                    }
                    false
                }

                else -> true
            }
        } ?: throw IllegalStateException("Fragment arguments is empty")
    }

    /**
     * The result comes from the filter screen opened in onSelectFilter; requestCode is not
     * checked, so any RESULT_OK result is read as a filter, and a null data intent throws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            val filter = data!!.getParcelableExtra<AttendeeFilter>("filter")
            attendeesPresenter.applyFilter(filter)
        }
    }

    /**
     * The placeholder uses the number of loaded rows, while the filter panel shows totalCount.
     * With paging, 20 loaded rows can still show 150 as the count.
     */
    override fun onAttendeesLoaded(attendees: List<Attendee>, totalCount: Int, showHeaders: Boolean) {
        if (showHeaders) {
            participantsAdapter.setItemsWithSections(attendees)
        } else {
            participantsAdapter.setItems(attendees)
        }

        Utils.setEmptyPlaceholderForSearch(attendees.size, searchEditText.text, emptyText)

        filterPanelController.setFilteredResultCount(totalCount)
    }

    override fun onAttendeesLoading(loading: Boolean) {
        if (loading) {
            // INVISIBLE keeps the list's space in the layout while the spinner shows.
            recyclerView.visibility = View.INVISIBLE
            emptyText.visibility = View.GONE
            progressView.show()
        } else {
            recyclerView.visibility = View.VISIBLE
            // Scrolls to the top so that a fresh result set starts at its first item.
            recyclerView.scrollToPosition(0)
            progressView.hide()
        }
    }

    override fun onAttendeesLoadingError(error: Throwable) {
        Timber.w(error, "Attendee loading error")
        Utils.showAlert(context, getString(R.string.unknown_error))
    }

    /**
     * Paging only toggles the adapter's footer progress; the list stays visible.
     */
    override fun onAttendeesLoadingMore(loading: Boolean) {
        participantsAdapter.showProgress(loading)
    }

    /**
     * An empty selection disables the confirm item and removes the subtitle. Three selected
     * attendees give the subtitle "3 selected".
     */
    override fun onAttendeesSelectionChanged(attendees: List<Attendee>) {
        enableConfirmButton(attendees.isNotEmpty())

        chipsPresenter.updateChips(attendees)

        toolbar.let {
            val subtitle = if (attendees.isEmpty()) null else String.format(Locale.getDefault(), "%d selected", attendees.size)
            // With no subtitle the title uses the larger 20 style; with a subtitle it uses the 14
            // style.
            val subtitleStyle = if (subtitle == null) R.style.Text_20_Medium else R.style.Text_14_Medium

            it.setTitleTextAppearance(toolbar.context, subtitleStyle)
            // The colour is set again after the appearance, because a text appearance can carry
            // its own colour.
            it.setTitleTextColor(colorsCursor.state.text())

            it.subtitle = subtitle
        }
    }

    override fun onBlockedProfilesUpdated() {
        participantsAdapter.notifyDataSetChanged()
    }

    /**
     * Clearing is done by applying an empty AttendeeFilter.
     */
    override fun onClearFilters() {
        attendeesPresenter.applyFilter(AttendeeFilter())
    }

    /**
     * A null filter leaves the panel and badge as they were. Otherwise the panel shows only when
     * at least one filter is applied, and the badge in the menu item's action view shows that
     * count.
     */
    override fun onFilterApplied(appliedFilter: AttendeeFilter?) {
        val menuItem = toolbar.menu.findItem(R.id.attendee_filter)
        appliedFilter?.let {
            val counter = it.appliedFiltersCount
            filterPanelController.changeVisibility(counter > 0)
            menuItem.actionView.findViewById<CounterFrameLayout>(R.id.filters_frame)
                    .setCounterValue(counter)
        }
    }

    override fun onFilteringEnabled(enabled: Boolean) {
        val menuItem = toolbar.menu.findItem(R.id.attendee_filter)
        menuItem.isVisible = enabled
    }

    override fun onLoadMoreResults() {
        attendeesPresenter.loadMore()
    }

    /**
     * Public conversations add the selection straight away. Otherwise the dialog offers adding to
     * this conversation, creating a new private one, or cancelling, which does nothing.
     */
    override fun onParticipantsSelected(participants: ArrayList<ChatParticipant>) {
        arguments?.let {
            val params = (it.getParcelable<ContentParams>("content_params")
                ?: throw IllegalStateException("Parameters not found")) as SelectParticipantsParams

            if (params.isPublic) {
                onAdd(participants)
            } else {
                MaterialDialog.Builder(context!!)
                        .title(R.string.add_new_member_title)
                        .content(R.string.add_new_member_message)
                        .positiveText(R.string.add_to_this_conversation)
                        .onPositive { _, _ -> onAdd(participants) }
                        .negativeText(R.string.new_private_conversation)
                        .onNegative { _, _ -> onCreateNew(participants) }
                        .neutralText(android.R.string.cancel)
                        .show()
            }
        } ?: throw IllegalStateException("Fragment arguments is empty")
    }

    override fun onSearch(searchPhrase: CharSequence) {
        attendeesPresenter.search(searchPhrase.toString(), true)
    }

    /**
     * Request code 0 routes the answer back to onActivityResult.
     */
    override fun onSelectFilter(availableFilters: AttendeeAvailableFilters?, appliedFilter: AttendeeFilter?) {
        contentSwitcher()
            .switchContentForResult(
                ContentTypes.ATTENDEE_FILTER,
                AttendeeFilterParams.create(appliedFilter, availableFilters),
                0
            )
    }

    /**
     * Opening the filter screen happens in onSelectFilter.
     */
    override fun onSelectFilters() {
        attendeesPresenter.selectFilter()
    }

    /**
     * The conversation id is set before any search runs. The confirm item is refreshed from the
     * helper's count so that it matches a selection kept across a stop and start.
     */
    override fun onStart() {
        attendeesPresenter.attachView(this)
        arguments?.let {
            val params = (it.getParcelable<ContentParams>("content_params")
                ?: throw IllegalStateException("Parameters not found")) as SelectParticipantsParams

            attendeesPresenter.setConversationId(params.conversationId)

            if (!params.isPublic) {
                eventBlocksPresenter.attachView(this)
            }
        } ?: throw IllegalStateException("Fragment arguments is empty")

        enableConfirmButton(participantSelectionHelper.selectedCount > 0)

        super.onStart()
    }

    /**
     * Uses the same isPublic check as onStart, so only a presenter that was attached gets
     * detached.
     */
    override fun onStop() {
        attendeesPresenter.detachView()
        arguments?.let {
            val params = (it.getParcelable<ContentParams>("content_params")
                ?: throw IllegalStateException("Parameters not found")) as SelectParticipantsParams

            if (!params.isPublic) {
                eventBlocksPresenter.detachView()
            }
        } ?: throw IllegalStateException("Fragment arguments is empty")
        super.onStop()
    }
}
