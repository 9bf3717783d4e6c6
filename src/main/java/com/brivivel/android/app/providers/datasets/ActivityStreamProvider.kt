/*
 * Exposes one event's activity stream held in a reductor store: it reads state through two cursors
 * and turns user intents into dispatched ActivityStreamAction values. Nothing here returns a
 * result, so the outcome of a post, load or reload reaches callers only through later emissions of
 * activityStreamUpdatesFlow or the state property.
 */
package com.brivivel.android.app.providers.datasets

import com.brivivel.android.app.dagger.annotations.EventId
import com.brivivel.android.app.data.reductor.ActivityStreamAction
import com.brivivel.android.app.data.reductor.ActivityStreamState
import com.brivivel.android.app.data.reductor.ActivityStreamStatus
import com.brivivel.android.app.data.reductor.UserAttendee
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.timeline.attachment.Attachment
import com.brivivel.android.app.model.timeline.posts.PostDetails
import com.brivivel.android.app.utils.asFlow
import com.yheriatovych.reductor.Cursor
import com.yheriatovych.reductor.Dispatcher

import java.util.Date
import java.util.UUID

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

class ActivityStreamProvider(
    @EventId private val eventId: String?,
    private val dispatcher: Dispatcher,
    private val activityStreamCursor: Cursor<ActivityStreamState>,
    private val attendeeCursor: Cursor<UserAttendee.State>
) {

    /**
     * Drops every emitted state whose sessionId differs from the one asked for, so collectors for
     * one session never see another session's stream.
     */
    fun activityStreamUpdatesFlow(sessionId: String): Flow<ActivityStreamState> {
        return activityStreamCursor.asFlow()
            .filter { state ->
                state.sessionId == sessionId
            }
    }

    /**
     * Dispatches nothing when no attendee is present or the text is blank, for example "   ". The
     * post gets a fresh random UUID, an empty rev, and createdAt equal to updatedAt, so the
     * reducer can tell it has not yet been stored.
     */
    fun createPost(sessionId: String?, text: String, attachments: List<Attachment>, crossposts: Map<String, Boolean>) {
        val attendee: Attendee = attendeeCursor.state.attendee()
            ?.takeUnless { text.isBlank() }
            ?: return

        dispatcher.dispatch(ActivityStreamAction.CreatePost(
            post = PostDetails(
                id = UUID.randomUUID().toString(),
                rev = "",

                event = eventId.orEmpty(),
                owner = attendee,
                text = text,
                attachments = attachments,
                linkedToId = sessionId,

                createdAt = Date(),
                updatedAt = Date()
            ),
            crossposts = crossposts
        ))

    }

    val state: ActivityStreamState
        get() = activityStreamCursor.state

    fun loadMore() {
        val state = this.state
        // Reads the state once, so both checks see the same snapshot. A page is requested only
        // when more exist and none is loading, which stops repeated calls from queuing duplicate
        // requests.
        if (state.hasNext && state.status !is ActivityStreamStatus.Loading) {
            dispatcher.dispatch(ActivityStreamAction.LoadMore(
                sessionId = state.sessionId
            ))
        }
    }

    /**
     * forceClear defaults to false and is passed to the reducer unchanged.
     */
    fun reload(sessionId: String, forceClear: Boolean = false) {
        dispatcher.dispatch(ActivityStreamAction.Reload(sessionId, forceClear))
    }

    fun resolveError() {
        dispatcher.dispatch(ActivityStreamAction.ResolveError)
    }
}
