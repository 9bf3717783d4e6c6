/*
 * Keeps a members list in step with the provider's representatives. The status stream only toggles
 * a reloading indicator, and a view refresh is requested once loading ends. A timer reloads the
 * representatives, and items the view sends through updateAttendees are compared with a freshly
 * built list so the diff can be pushed back. setOrganization must run before onAttach, because
 * reload and the status stream read its lateinit ids.
 */
package com.brivivel.android.app.mvp.quadanex

import com.brivivel.android.app.adapters.quadanex.QuadaNexDiffEvaluator
import com.brivivel.android.app.adapters.quadanex.QuadaNexListItem
import com.brivivel.android.app.data.reductor.QuadaNexStatus
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.QuadaNexProvider
import com.brivivel.android.app.providers.datasets.UserAttendeeProvider
import com.brivivel.android.app.utils.throttleLatest
import java.util.Timer
import kotlin.concurrent.timer
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class QuadaNexMembersPresenterImpl(
        private val quadaNexProvider: QuadaNexProvider,
        private val attendeeProvider: UserAttendeeProvider
) : BasePresenterKt<QuadaNexAttendeesPresenter.View>(), QuadaNexAttendeesPresenter {

    private lateinit var organizationId: String
    private lateinit var personaType: String
    private lateinit var organizationFeatureId: String

    private var quadaNexUpdater: Timer? = null
    private lateinit var quadaNexUpdatesChannel: Channel<List<QuadaNexListItem>>

    /**
     * Marks an item as the user's own when its id equals attendee()?.id().
     */
    private fun createAttendeesList(): List<QuadaNexListItem> {
        val state = quadaNexProvider.getRepresentativesState()
        val attendees = mutableListOf<QuadaNexListItem>()
        for (att in state.representatives) {
            attendees.add(QuadaNexListItem.RepresentativeItem(
                    att,
                    att.id == attendeeProvider.attendee()?.id()
            ))
        }
        return attendees
    }

    override fun detachView() {
        // Reads the lateinit channel, so this assumes onAttach already ran.
        quadaNexUpdater?.cancel()
        quadaNexUpdatesChannel.cancel()
        super.detachView()
    }

    override fun onAttach() {
        launchWithView(quadaNexProvider.meetRepresentativesUpdates(organizationId)
                .map { it.status }
                .distinctUntilChanged()) {
            // distinctUntilChanged means a repeated status fires once; any status other than
            // Reloading hides the indicator and triggers invalidation.
            if (it == QuadaNexStatus.Reloading) {
                onReloading(true)
            } else {
                onReloading(false)
                onInvalidateAttendees()
            }
        }

        val channel = Channel<List<QuadaNexListItem>>()

        // compares the items shown by the view with the current representatives
        launchWithView(channel.consumeAsFlow()
                .throttleLatest(1000)
                .map { oldItems ->
                    val evaluator = QuadaNexDiffEvaluator(oldItems, createAttendeesList())
                    // The evaluator itself is emitted downstream, so calculate must finish here
                    // before the view receives it.
                    evaluator.calculate()
                    evaluator
                }) { diff ->
            onAttendeesUpdated(diff)
        }

        // Assigned after both collectors are launched; updateAttendees called before onAttach hits
        // an uninitialized lateinit.
        quadaNexUpdatesChannel = channel

        // initialDelay 0 reloads at once, then every 10000 ms on the Timer's own thread, not the
        // caller's.
        quadaNexUpdater = timer(initialDelay = 0, period = 10000) {
            reload()
        }
    }

    override fun setOrganization(personaType: String, organizationFeatureId: String, organizationId: String) {
        this.personaType = personaType
        this.organizationFeatureId = organizationFeatureId
        this.organizationId = organizationId
    }

    override fun reload() {
        quadaNexProvider.reload(personaType, organizationFeatureId, organizationId)
    }

    override fun updateAttendees(oldItems: List<QuadaNexListItem>) {
        quadaNexUpdatesChannel.safeOffer(oldItems)
    }

}
