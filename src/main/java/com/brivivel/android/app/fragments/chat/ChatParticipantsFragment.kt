/*
 * Shows a chat's participant list in a modal screen with its own toolbar. Both the header and the
 * list come from a ParticipantListParams read from the fragment arguments under "content_params".
 * onViewCreated styles the header first, then fills the adapter and wires row clicks to
 * onShowParticipant. That method asks the content switcher to open a badge screen for the tapped
 * participant. Header colours come from the injected colours cursor, so injection must happen
 * before the view is created.
 */
package com.brivivel.android.app.fragments.chat

import app.ui.navigation.options.buildActivityTransition
import app.navigation.params.FragmentArgs
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.swap
import com.brivivel.android.app.adapters.chat.participants.ParticipantListAdapter
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ContentTypes
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.SwitcherParams
import com.brivivel.android.app.ui.navigation.params.ChatParticipantParams
import com.brivivel.android.app.ui.navigation.params.ParticipantListParams
import com.brivivel.android.app.ui.navigation.transition.slideUp
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindView
import com.google.android.material.appbar.AppBarLayout
import com.yheriatovych.reductor.Cursor
import javax.inject.Inject
import timber.log.Timber

class ChatParticipantsFragment : BaseAppFragmentKt(),
        ParametrizedFragment<ContentParams>,
        AppStageInjectable {

    /**
     * This is lateinit and filled by injectMembers; if setupHeader reads it before injection,
     * Kotlin throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var colorsCursor: Cursor<AppearanceSettings.Colors>

    private val appBar: AppBarLayout by bindView(R.id.appbar)

    private val toolbar: Toolbar by bindView(R.id.toolbar)

    private val titleText: TextView by bindView(R.id.title_text_view)

    private val subtitleText: TextView by bindView(R.id.subtitle_text_view)

    private val headerIcon: View by bindView(R.id.avatar_image_view)

    private val swipeRefreshLayout: SwipeRefreshLayout by bindView(R.id.swipe_layout)

    private val recyclerView: RecyclerView by bindView(R.id.recycler_view)

    /**
     * Created with the fragment, then given its data and click listener in onViewCreated before it
     * is attached to the list.
     */
    private val participantsAdapter = ParticipantListAdapter()

    override fun getLayoutResource(): Int =
            R.layout.fragment_participant_list

    override fun hideSystemToolbar(): Boolean =
            true

    override fun startInModalMode(): Boolean =
            true

    override fun getParams(): ContentParams =
            FragmentArgs.getContentParams(this)

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    /**
     * Runs in two guarded steps: building the switcher params, then switching. If building fails,
     * the error is logged and getOrNull yields null, so no switch is tried. If switching fails,
     * the error is logged along with the params it tried to open. runCatching catches any
     * Throwable, so neither step throws back into the click listener.
     */
    private fun onShowParticipant(participant: ChatParticipant) {
        runCatching {
            SwitcherParams.Producer.create(
                    ContentTypes.BADGE,
                    ChatParticipantParams(participant, true),
                    buildActivityTransition().slideUp()
            )
        }.onFailure {
            Timber.e(it, "Failed to get switcher params")
        }.getOrNull()?.also {
            runCatching {
                contentSwitcher().switchContent(it)
            }.onFailure { error ->
                Timber.e(error, "Failed to switch to [$it]")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupHeader()

        // Pull-to-refresh is off because the list only ever holds the participants passed in the
        // arguments.
        swipeRefreshLayout.isEnabled = false

        // Missing arguments or a missing "content_params" entry throw IllegalStateException, and
        // any other ContentParams type throws ClassCastException at the cast.
        val args = arguments ?: throw IllegalStateException("Fragment arguments is empty")
        val participantParams = (args.getParcelable<ContentParams>("content_params")
                ?: throw IllegalStateException("Parameters not found")) as ParticipantListParams

        participantsAdapter.swap(participantParams.participants)
        participantsAdapter.participantClickListener = ::onShowParticipant

        recyclerView.setAdapter(participantsAdapter)
    }

    private fun setupHeader() {
        headerIcon.setVisibility(View.GONE)
        subtitleText.setVisibility(View.VISIBLE)

        // Reads a single snapshot of the colours state; nothing here subscribes to the cursor, so
        // later colour changes are not reapplied.
        colorsCursor.state.run {
            titleText.setTextColor(text())
            subtitleText.setTextColor(subtitle())
            appBar.setBackgroundColor(background())
            toolbar.navigationIcon = Utils.tintedDrawable(toolbar.context, R.drawable.ic_arrow_back, foreground())
        }

        toolbar.setNavigationOnClickListener { closeFragment() }

        // Reads the same arguments again, so the same exceptions apply; because setupHeader runs
        // first, they surface here before the list setup.
        val args = arguments ?: throw IllegalStateException("Fragment arguments is empty")
        val participantParams = (args.getParcelable<ContentParams>("content_params")
                ?: throw IllegalStateException("Parameters not found")) as ParticipantListParams

        participantParams.run {
            titleText.text = participantGroupTitle
            // The subtitle is the participant count formatted by number_of_people, so a list of 3
            // participants passes 3 into that string.
            subtitleText.text = getString(R.string.number_of_people, participants.size)
        }
    }
}
