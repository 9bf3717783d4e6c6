/*
 * Declares the contract for a single post's screen. After setPost names the post, the view asks
 * for reloads and diffs, posts and edits replies, and likes, hides, reports, copies or saves the
 * post. The presenter answers with a diff evaluator, hidden or closed states, reload progress,
 * bans and login prompts.
 */
package com.brivivel.android.app.mvp.schedule.activity

import com.brivivel.android.app.adapters.guide.schedule.session.PostDetailsDiffEvaluator
import com.brivivel.android.app.adapters.guide.schedule.session.SessionPostDetailsItem
import com.brivivel.android.app.model.timeline.posts.PostReply
import com.brivivel.android.app.mvp.Presenter
import com.brivivel.android.app.utils.FlowUtils

interface SessionPostPresenter : Presenter<SessionPostPresenter.View> {

    fun setPost(postId: String, hasImage: Boolean)

    /**
     * The result is a diff sent to onPostUpdated.
     */
    fun update(oldItems: List<SessionPostDetailsItem>)

    fun reload()

    fun resolveActivityClosedError()

    fun reply(text: String)
    fun editReply(reply: PostReply, text: String)

    fun like()
    fun unlike()
    fun hide()
    fun complain()
    fun copyText(reply: PostReply)
    fun copyText()
    fun savePhoto()

    interface View {

        fun onPostUpdated(diffEvaluator: PostDetailsDiffEvaluator?)
        fun onPostHidden()
        fun onSessionActivityHidden()
        fun onSessionActivityClosed(closed: Boolean, showDialog: Boolean)
        fun onInvalidatePost()
        fun onReloading(reloading: Boolean)

        fun onAttendeeBanned()

        fun onRequestLogin(action: FlowUtils.LoginAction?)
    }
}
