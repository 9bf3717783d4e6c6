/*
 * Base screen for choosing chat participants from a searchable, filterable attendee list, with
 * picked people shown as removable chips above the search field. On view creation it reads
 * SelectParticipantsParams from the "content_params" argument and builds a
 * ParticipantSelectionHelper whose callbacks go to the abstract hooks that subclasses implement.
 * It then sets up the toolbar, search field and list. Typing either deletes the currently selected
 * chip or starts a search, and the end of the list triggers paging. The chips presenter is
 * attached only between onStart and onStop, and it drives the chip list through the onInsertChip,
 * onRemoveChip and onUpdateChip view callbacks.
 */
package com.brivivel.android.app.fragments.chat

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.chat.participants.AttendeeParticipantAdapter
import com.brivivel.android.app.analytics.keen.KeenHelper
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.settings.HubSettings
import com.brivivel.android.app.mvp.chat.ParticipantChipsPresenter
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.params.SelectParticipantsParams
import com.brivivel.android.app.ui.navigation.params.isSingleChoice
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.widget.BrivivelEditText
import com.brivivel.android.app.widget.SimpleTextWatcher
import com.brivivel.android.app.widget.behavior.FixAppBarLayoutBehavior
import com.brivivel.android.app.widget.controller.FilterPanelController
import com.brivivel.android.app.widget.progress.MaterialProgressView
import com.google.android.material.appbar.AppBarLayout
import com.yheriatovych.reductor.Cursor
import javax.inject.Inject

/**
 * Subclasses supply filtering, paging, validation, searching and the final hand-off of the chosen
 * participants; this class owns the views and the chip and keyboard interplay.
 */
abstract class BaseParticipantsSelectionFragment : BaseAppFragmentKt(),
    ParametrizedFragment<ContentParams>, ParticipantChipsPresenter.View {

    @Inject lateinit var chipsPresenter: ParticipantChipsPresenter
    @Inject lateinit var keenHelper: KeenHelper
    @Inject lateinit var hubSettingsCursor: Cursor<HubSettings>
    @Inject lateinit var colorsCursor: Cursor<AppearanceSettings.Colors>

    lateinit var participantsAdapter : AttendeeParticipantAdapter

    val toolbar: Toolbar by bindView(R.id.toolbar)
    val appBarLayout: AppBarLayout by bindView(R.id.appbar)

    val recyclerView: RecyclerView by bindView(R.id.recycler_view)
    val emptyText: TextView by bindView(R.id.empty_text)
    val searchEditText: BrivivelEditText by bindView(R.id.attendee_search)

    val progressView: MaterialProgressView by bindView(R.id.progress_wheel)

    val filterResultsView: View by bindView(R.id.filter_results_layout)
    lateinit var filterPanelController : FilterPanelController

    /**
     * Assigned at the start of onViewCreated and read by the scroll listener, the text watcher and
     * the key listener, so none of these may run before the view is created.
     */
    private lateinit var chipsHelper : ParticipantChipsHelper

    lateinit var participantSelectionHelper: ParticipantSelectionHelper

    override fun startInModalMode() = true

    override fun hideSystemToolbar() = true

    override fun getLayoutResource() = R.layout.fragment_select_participants

    override fun onParticipantChipSelected(attendee: Attendee) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Chip clicks and removals are passed to the presenter rather than changing the chips
        // directly.
        chipsHelper = ParticipantChipsHelper(view).apply {
            onRemove = { chip -> chipsPresenter.removeChip(chip.id) }
            onSelect = { chip -> chipsPresenter.onChipSelected(chip.id) }
        }

        // Throws if the fragment has no arguments or no "content_params" entry; the cast throws if
        // the params are another ContentParams type.
        participantSelectionHelper = arguments?.let {
            val params = it.getParcelable<ContentParams>("content_params")
                ?: throw IllegalStateException("Parameters not found")
            // onParticipantsSelected is the hand-off the helper uses; the toolbar's create item
            // reaches it through createParty.
            ParticipantSelectionHelper(params as SelectParticipantsParams, ::onParticipantsSelected).apply {
                onValidateSelection = ::isAbleToSelectAttendee
                onSelectionChanged = ::onAttendeesSelectionChanged
                onSelectionMaxReached = ::onMaxSelectedAttendeeReached
            }
        } ?: throw IllegalStateException("Fragment arguments is empty")

        appBarLayout.setBackgroundColor(colorsCursor.state.background())
        FixAppBarLayoutBehavior.disableDragGestures(appBarLayout)

        // Order matters: setupMenu uses participantSelectionHelper, and setupParticipantsView
        // needs both helpers, so both are assigned above first.
        setupToolbar()
        setupSearchView()
        setupParticipantsView()
    }

    private fun setupToolbar() {
        arguments?.let {
            val params = it.getParcelable<ContentParams>("content_params")
                ?: throw IllegalStateException("Parameters not found")
            toolbar.title = (params as SelectParticipantsParams).title
        } ?: throw IllegalStateException("Fragment arguments is empty")

        toolbar.setSubtitleTextAppearance(toolbar.context, R.style.Text_12)
        toolbar.setTitleTextColor(colorsCursor.state.text())
        toolbar.setSubtitleTextColor(colorsCursor.state.subtitle())

        toolbar.navigationIcon = Utils.tintedDrawable(toolbar.context, R.drawable.ic_close, colorsCursor.state.foreground())
        toolbar.setNavigationOnClickListener { closeFragment() }

        setupMenu(toolbar)
    }

    private fun setupMenu(toolbar: Toolbar) {
        toolbar.inflateMenu(R.menu.menu_participants_selection)

        // filterPanelController is only initialised here, so subclasses must not touch it before
        // setupToolbar has run.
        filterPanelController = FilterPanelController(filterResultsView, ::onClearFilters).apply { setPanelColor(colorsCursor.state.background()) }

        val filterIcon =  toolbar.menu.findItem(R.id.attendee_filter).actionView.findViewById<ImageView>(R.id.filters_icon)
        filterIcon.setColorFilter(colorsCursor.state.foreground())
        filterIcon.setOnClickListener { onSelectFilters() }

        val createPartyItem = toolbar.menu.findItem(R.id.create_conversation)
        createPartyItem.setIcon(Utils.tintedDrawable(createPartyItem.icon, colorsCursor.state.foreground()))
        createPartyItem.setOnMenuItemClickListener {
            participantSelectionHelper.createParty()
            true
        }

        // In single-choice mode there is no separate confirm step, so the create item is hidden.
        val isSingleChoice = arguments?.let {
            val params = it.getParcelable<ContentParams>("content_params")
                ?: throw IllegalStateException("Parameters not found")
            (params as SelectParticipantsParams).isSingleChoice
        } ?: throw IllegalStateException("Fragment arguments is empty")
        createPartyItem.isVisible = !isSingleChoice
    }

    private fun setupParticipantsView() {
        with(recyclerView) {
            // The adapter shares the same selection helper, so checks made in rows and removals
            // made through chips act on one selection state.
            participantsAdapter = AttendeeParticipantAdapter(context, participantSelectionHelper, hubSettingsCursor.state)

            adapter = participantsAdapter
            layoutManager = LinearLayoutManager(context)

            addOnScrollListener(object: RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // When a drag starts, the keyboard is closed and the chip highlight is
                    // cleared, so a later backspace won't delete a chip the user can no longer
                    // see.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        hideKeyboard()
                        chipsHelper.clearSelection()
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val lm = layoutManager
                    val layoutManager = lm as? LinearLayoutManager ?: return

                    val totalItemCount = layoutManager.itemCount
                    val bottomItemVisiblePosition = layoutManager.findLastVisibleItemPosition()

                    // For example, with 100 items and item 75 the last one visible, 100 - 75 = 25
                    // < 30 and more results are requested. This fires on every scroll event near
                    // the end, so onLoadMoreResults must tolerate repeated calls.
                    if (totalItemCount - bottomItemVisiblePosition < LOADING_THRESHOLD) {
                        onLoadMoreResults()
                    }
                }
            })
        }
    }

    abstract fun onSelectFilters()
    abstract fun onClearFilters()
    abstract fun onLoadMoreResults()
    abstract fun isAbleToSelectAttendee(attendee: Attendee, showError: Boolean): Boolean
    abstract fun onAttendeesSelectionChanged(attendees: List<Attendee>)
    abstract fun onParticipantsSelected(participants: ArrayList<ChatParticipant>)
    abstract fun onSearch(searchPhrase: CharSequence)

    /**
     * Also expands the app bar and moves focus to the list so the search field no longer holds it.
     */
    internal fun hideKeyboard() {
        Utils.hideKeyboard(context, searchEditText)
        appBarLayout.setExpanded(true)
        recyclerView.requestFocus()
    }

    /**
     * If a chip is highlighted and the text length changed, the edit removes that chip instead of
     * searching. If text grew, only the new characters stay: "ab" to "abc" gives lastLength 2 and
     * newLength 3, so the field becomes "c" with the cursor at 1. If text shrank, the field is
     * emptied. With no highlighted chip, or an unchanged length, the phrase is searched.
     */
    private fun onSearchPhraseChanged(phrase: CharSequence, lastLength: Int, newLength: Int) {
        chipsHelper.selectedChipId
            .takeIf { it != -1 && lastLength != newLength }
            ?.let { idToRemove ->
                chipsPresenter.removeChip(idToRemove)

                if (newLength > lastLength) {
                    searchEditText.setText(phrase.subSequence(lastLength, newLength))
                    searchEditText.setSelection(newLength - lastLength)
                } else {
                    searchEditText.setText(null)
                }
            } ?: search(phrase)
    }

    /**
     * Null text is ignored. Every search is reported to analytics before the subclass runs it.
     */
    private fun search(searchPhrase: CharSequence?) {
        searchPhrase?.let {
            keenHelper.reportAttendeeSearch(it.toString())
            onSearch(it)
        }
    }

    /**
     * Shows the limit taken from the same params in a short toast.
     */
    private fun onMaxSelectedAttendeeReached() {
        val participantLimit = arguments?.let {
            val params = it.getParcelable<ContentParams>("content_params")
                ?: throw IllegalStateException("Parameters not found")
            (params as SelectParticipantsParams).participantLimit
        } ?: throw IllegalStateException("Fragment arguments is empty")
        Toast.makeText(context, getString(R.string.people_selection_limit_reached, participantLimit), Toast.LENGTH_SHORT).show()
    }

    override fun onStart() {
        super.onStart()
        // The presenter is attached before the first search, so chip callbacks can arrive from
        // here on.
        chipsPresenter.attachView(this)
        // Re-runs the search with whatever text the field still holds, so the list matches it
        // after a restart.
        search(searchEditText.text)

        // focus the search field after a short delay
        searchEditText.postDelayed({
            Utils.requestFocusAndKeyboard(searchEditText)
        }, 500)
    }

    override fun onStop() {
        // Detached before super.onStop so no chip callbacks reach a stopped view.
        chipsPresenter.detachView()
        super.onStop()
    }

    override fun onInsertChip(position: Int, chipId: Int, attendee: Attendee) {
        // Attendees without a badge get no chip and keep the search text.
        attendee.badge()?.let {
            val fullName = it.attrs().fullName()
            chipsHelper.insertChip(position, chipId, fullName)
            // Clearing non-empty text fires the text watcher, which with no chip highlighted runs
            // a search for the empty phrase.
            searchEditText.takeIf { !it.text.isNullOrEmpty() }?.text = null
        }
    }

    override fun onRemoveChip(chipId: Int, attendee: Attendee) {
        chipsHelper.removeChip(chipId)
        // The helper is unchecked before the list is refreshed, so rows show the new state.
        participantSelectionHelper.uncheck(attendee)

        //update list
        participantsAdapter.notifyDataSetChanged()
    }

    override fun onUpdateChip(chipId: Int, attendee: Attendee) {
        attendee.badge()?.let {
            val fullName = it.attrs().fullName()
            chipsHelper.updateChip(chipId, fullName)
        }
    }

    private fun setupSearchView() {
        with(searchEditText) {
            addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // The previous length is rebuilt from the change: typing one character into
                    // "ab" gives 3 - 1 + 0 = 2.
                    onSearchPhraseChanged(s, s.length - count + before, s.length)
                }
            })

            // The keyboard's search action runs the search at once and closes the keyboard; other
            // actions are left to the system.
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(text)
                    hideKeyboard()
                    return@setOnEditorActionListener true
                } else
                    return@setOnEditorActionListener false
            }

            // Backspace on an empty field works in two steps: the first press highlights the last
            // chip, the next removes it. Only ACTION_UP is handled, so each press acts once.
            setOnKeyListener { _, keyCode, event ->
                if(keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_UP && text.isNullOrEmpty()) {
                    val selectedChipId = chipsHelper.selectedChipId
                    if(selectedChipId == -1) {
                        chipsHelper.selectLast()
                    } else {
                        chipsPresenter.removeChip(selectedChipId)
                    }
                    return@setOnKeyListener true
                } else
                    return@setOnKeyListener false
            }
        }
    }

    /**
     * The title uses the larger 20 style when there is no subtitle and the 14 style when one is
     * shown; the text is read from the lambda once.
     */
    fun Toolbar.updateSubtitle(text: () -> String?) {
        val subtitle = text()
        val subtitleStyle = if (subtitle == null) R.style.Text_20_Medium else R.style.Text_14_Medium
        setTitleTextAppearance(context, subtitleStyle)
        setTitleTextColor(colorsCursor.state.text())
        this.subtitle = subtitle
    }

    companion object {
        /**
         * Number of items from the end of the list at which the next page is requested.
         */
        const val LOADING_THRESHOLD = 30
    }
}
