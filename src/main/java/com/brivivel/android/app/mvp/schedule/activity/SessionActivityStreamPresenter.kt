/*
 * Declares the contract for a session's activity stream. The view sets the session, asks for
 * reloads, paging and updates against the items it shows, and acts on posts by id. The presenter
 * reports changes as a diff evaluator with a new-items flag. It also reports hidden or closed
 * activity, reload progress, the user's attendee or a ban, requests to open the composer or
 * editor, and login prompts.
 */
package com.brivivel.android.app.mvp.schedule.activity

import com.brivivel.android.app.adapters.guide.schedule.session.SessionActivityDiffEvaluator
import com.brivivel.android.app.adapters.guide.schedule.session.SessionActivityItem
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.timeline.posts.PostDetails
import com.brivivel.android.app.mvp.Presenter
import com.brivivel.android.app.utils.FlowUtils

interface SessionActivityStreamPresenter : Presenter<SessionActivityStreamPresenter.View> {

    fun setSession(sessionId: String)

    fun update(oldItems: List<SessionActivityItem>)

    fun reload()
    fun loadMore()
    fun resolveActivityClosedError()

    fun createNewPost(withImage: Boolean)
    fun edit(postId: String)
    fun like(postId: String)
    fun unlike(postId: String)
    fun hide(postId: String)
    fun complain(postId: String)
    fun copyText(postId: String)
    fun savePhoto(postId: String)

    interface View {

        fun onActivityStreamUpdated(diffEvaluator: SessionActivityDiffEvaluator?, hasNew: Boolean)
        fun onSessionActivityHidden()
        fun onSessionActivityClosed(closed: Boolean, showDialog: Boolean)
        fun onInvalidateActivityStream()
        fun onReloading(reloading: Boolean)

        fun onAttendeeReceived(userAttendee: Attendee?)
        fun onAttendeeBanned()

        fun onCreateNewPost(withImage: Boolean)
        fun onEditPost(post: PostDetails)

        fun onRequestLogin(action: FlowUtils.LoginAction?)
    }
}
