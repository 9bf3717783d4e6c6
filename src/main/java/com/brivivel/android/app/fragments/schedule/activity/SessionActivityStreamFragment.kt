/*
 * Shows a session's activity stream as a list of posts on a modal screen, colors it from the
 * injected appearance cursor, and passes user input to the injected presenter. The presenter gets
 * the session id in onViewCreated, is attached in onStart and detached in onStop, and in between
 * it calls back through the View methods to report reloading, list diffs, closed state, bans,
 * login prompts and requests to create or edit posts. Each list update arrives as a diff evaluator
 * whose items replace the adapter's list before its diff is applied. The scroll position then
 * decides whether new posts scroll into view or show the new-posts banner. Post actions from the
 * adapter either go to the presenter by post id or become content switches, built by tryGet and
 * run by trySwitchContent, which log failures instead of throwing.
 */
package com.brivivel.android.app.fragments.schedule.activity

import app.ui.navigation.options.buildActivityTransition
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.guide.schedule.session.PostAction
import com.brivivel.android.app.adapters.guide.schedule.session.SessionActivityDiffEvaluator
import com.brivivel.android.app.adapters.guide.schedule.session.SessionActivityStreamAdapter
import com.brivivel.android.app.adapters.guide.schedule.session.SessionPost
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings
import com.brivivel.android.app.fragments.activity.showAttendeeBanned
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.model.attendee.Attendee
import com.brivivel.android.app.model.timeline.attachment.firstPhoto
import com.brivivel.android.app.model.timeline.posts.PostDetails
import com.brivivel.android.app.mvp.schedule.activity.SessionActivityStreamPresenter
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ContentTypes
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.SwitcherParams
import com.brivivel.android.app.ui.navigation.params.AttendeeParams
import com.brivivel.android.app.ui.navigation.params.CreatePostParams
import com.brivivel.android.app.ui.navigation.params.EditPostParams
import com.brivivel.android.app.ui.navigation.params.ImagePreviewParams
import com.brivivel.android.app.ui.navigation.params.PostDetailsParams
import com.brivivel.android.app.ui.navigation.params.PostLikesParams
import com.brivivel.android.app.ui.navigation.params.SessionActivityStreamParams
import com.brivivel.android.app.ui.navigation.transition.slideUp
import com.brivivel.android.app.ui.navigation.transition.imagePreview
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.AvatarLoader
import com.brivivel.android.app.utils.FlowUtils
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.dpToPx
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.widget.decorators.BetweenItemsDecoration
import com.brivivel.android.app.widget.listeners.LoadMoreFromTopScrollListener
import com.brivivel.android.app.widget.listeners.LoadMoreScrollListener
import com.brivivel.android.app.widget.progress.MaterialProgressView
import com.yheriatovych.reductor.Cursor
import javax.inject.Inject
import timber.log.Timber

class SessionActivityStreamFragment : BaseAppFragmentKt(),
    AppStageInjectable,
    ParametrizedFragment<ContentParams>,
    SessionActivityStreamPresenter.View {

    companion object {
        /**
         * Passed to the bottom load-more scroll listener in setupActivityView.
         */
        private const val PRELOAD_THRESHOLD = 5
    }

    override fun getLayoutResource() = R.layout.fragment_session_activity_stream
    /**
     * Injected in injectMembers, then given the session id in onViewCreated, which runs before
     * onStart attaches this view.
     */
    @Inject lateinit var presenter: SessionActivityStreamPresenter
    /**
     * Its state is read only in setupToolbar and setupActivityView, so toolbar and banner colors
     * are fixed when the view is set up.
     */
    @Inject lateinit var colorsCursor: Cursor<AppearanceSettings.Colors>

    override fun hideSystemToolbar(): Boolean = true
    override fun startInModalMode(): Boolean = true

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val newPostsView: TextView by bindView(R.id.new_posts_view)
    private val emptyView: TextView by bindView(R.id.empty)
    private val progressView: MaterialProgressView by bindView(R.id.progress_wheel)
    private val recyclerView: RecyclerView by bindView(R.id.recycler_view)
    private val swipeRefreshLayout: SwipeRefreshLayout by bindView(R.id.swipe_layout)
    private val messageEditContainer: View by bindView(R.id.message_post_container)
    private val activityClosedText: TextView by bindView(R.id.activity_closed_text)
    private val attendeeIcon: ImageView by bindView(R.id.my_photo)
    private val addPhotoButton: ImageView by bindView(R.id.post_message_icon)

    /**
     * Created with the fragment. Its items list is what onReloading checks for emptiness and what
     * onInvalidateActivityStream hands to the presenter.
     */
    private val activityAdapter = SessionActivityStreamAdapter()

    /**
     * Assigned only in setupActivityView. onActivityStreamUpdated and scrollToLatest read it, so
     * they must not run before onViewCreated, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager

    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    /**
     * Detaching before super.onStop means presenter callbacks reach this view only while the
     * fragment is started.
     */
    override fun onStop() {
        presenter.detachView()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must hold a SessionActivityStreamParams under "content_params". A missing
        // bundle or key throws IllegalStateException, and any other ContentParams type fails the
        // cast with ClassCastException.
        val params = arguments?.let {
            (it.getParcelable<ContentParams>("content_params")
                ?: throw IllegalStateException("Parameters not found")) as SessionActivityStreamParams
        } ?: throw IllegalStateException("Fragment arguments is empty")
        // Set before the views are wired and before onStart attaches the view, so the presenter
        // knows its session before any callback.
        presenter.setSession(params.sessionId)
        setupToolbar()
        setupNewPostEditor()
        setupActivityView()
    }

    private fun setupToolbar() {
        val colors = colorsCursor.state
        // Reads the arguments again with the same checks as onViewCreated, so it fails the same
        // way when they are missing.
        val params = arguments?.let {
            (it.getParcelable<ContentParams>("content_params")
                ?: throw IllegalStateException("Parameters not found")) as SessionActivityStreamParams
        } ?: throw IllegalStateException("Fragment arguments is empty")

        toolbar.title = params.title
        toolbar.setBackgroundColor(colors.background())
        toolbar.setTitleTextColor(colors.text())
        toolbar.navigationIcon = Utils.tintedDrawable(toolbar.context, R.drawable.ic_arrow_back, colors.foreground())
        toolbar.setNavigationOnClickListener {
            closeFragment()
        }
    }

    private fun setupNewPostEditor() {
        // Tapping the text area asks for a plain post and the photo icon asks for one with an
        // image; the presenter answers through onCreateNewPost with that flag.
        messageEditContainer.setOnClickListener { presenter.createNewPost(false) }
        addPhotoButton.setOnClickListener { presenter.createNewPost(true) }
    }

    private fun setupActivityView() {
        val colors = colorsCursor.state
        // The banner is tinted with the toolbar's background and foreground colors so it matches
        // the toolbar.
        newPostsView.backgroundTintList = ColorStateList.valueOf(colors.background())
        newPostsView.setTextColor(ColorStateList.valueOf(colors.foreground()))
        newPostsView.setOnClickListener { scrollToLatest(recyclerView) }
        swipeRefreshLayout.setOnRefreshListener {
            presenter.reload()
        }

        linearLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = linearLayoutManager
        // Every adapter action is routed through onPostAction by this method reference.
        activityAdapter.postActionLister = this::onPostAction
        recyclerView.adapter = activityAdapter
        recyclerView.addItemDecoration(BetweenItemsDecoration(dpToPx(8)))

        // Asks the presenter for older posts from this bottom scroll listener, configured with
        // PRELOAD_THRESHOLD.
        recyclerView.addOnScrollListener(object : LoadMoreScrollListener(PRELOAD_THRESHOLD, linearLayoutManager) {
            override fun loadMore() {
                presenter.loadMore()
            }
        })

        // Despite its base class, this listener loads nothing: its callback only hides the
        // new-posts banner when it fires.
        recyclerView.addOnScrollListener(object : LoadMoreFromTopScrollListener(1, linearLayoutManager) {
            override fun loadMore() {
                newPostsView.visibility = View.INVISIBLE
            }
        })
    }

    override fun onReloading(reloading: Boolean) {
        if (reloading) {
            // The full-screen spinner shows only when the list is empty; otherwise the existing
            // posts stay visible. Ending a reload clears both the spinner and the swipe indicator.
            if (activityAdapter.items.isEmpty()) {
                progressView.show()
            }
        } else {
            progressView.hide()
            swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onInvalidateActivityStream() {
        // Sends the adapter's current items, as shown on screen, to presenter.update.
        presenter.update(activityAdapter.items)
    }

    override fun onActivityStreamUpdated(diffEvaluator: SessionActivityDiffEvaluator?, hasNew: Boolean) {
        // A null evaluator changes nothing on screen, not even the banner.
        diffEvaluator ?: return
        // follow new posts only while the top of the list is fully visible
        val autoScroll = hasNew && (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0)

        // Decided from the incoming list. Its text is set in onSessionActivityClosed and is blank
        // while the stream is closed.
        emptyView.visibility = if (diffEvaluator.newItems.isEmpty()) View.VISIBLE else View.GONE
        // The new list is swapped in with false first, then the evaluator applies its diff to the
        // same adapter, so the items are in place before applyDiff runs.
        activityAdapter.swap(diffEvaluator.newItems, false)
        diffEvaluator.applyDiff(activityAdapter)

        if (autoScroll) {
            // Posting defers the scroll until the queued list changes run. The isResumed check
            // skips it if the fragment stopped being resumed in the meantime.
            recyclerView.post {
                if (isResumed) {
                    scrollToLatest(recyclerView)
                }
            }
        } else if (hasNew) {
            // need to show a notification
            newPostsView.visibility = View.VISIBLE
        }
    }

    private fun scrollToLatest(target: RecyclerView) {
        // Far positions jump and near ones animate. First visible item 25 gives
        // scrollToPosition(0); item 4 gives smoothScrollToPosition(0).
        if (linearLayoutManager.findFirstVisibleItemPosition() > 10) {
            target.scrollToPosition(0)
        } else {
            target.smoothScrollToPosition(0)
        }
    }

    override fun onSessionActivityHidden() {
        closeFragment()
    }

    override fun onSessionActivityClosed(closed: Boolean, showDialog: Boolean) {
        // A closed stream hides the post editor, shows the closed notice and blanks the empty-list
        // text. Reopening restores all three.
        if (closed) {
            messageEditContainer.visibility = View.INVISIBLE
            activityClosedText.visibility = View.VISIBLE
            emptyView.text = ""
        } else {
            messageEditContainer.visibility = View.VISIBLE
            activityClosedText.visibility = View.INVISIBLE
            emptyView.setText(R.string.session_chat_empty)
        }
        // The dialog cannot be cancelled, so only its Close button dismisses it, and that button
        // calls resolveActivityClosedError.
        if (showDialog) {
            MaterialDialog.Builder(context!!)
                    .title(R.string.session_chat_closed_dialog_title)
                    .content(R.string.session_chat_closed_dialog_message)
                    .negativeText(R.string.close)
                    .onNegative { _, _ ->
                        presenter.resolveActivityClosedError()
                    }
                    .cancelable(false)
                    .show()
        }
    }

    override fun onAttendeeBanned() {
        MaterialDialog.Builder(context!!).showAttendeeBanned()
    }

    private fun onPostAction(action: PostAction) {
        // Reply opens post details with the reply field focused. ShowReplies and ShowDetails open
        // the same screen without focus. Copy, SaveImage, Delete, Complain and Edit go to the
        // presenter by post id.
        when (action) {
            is PostAction.Like -> {
                val post = action.post
                // Toggles using the liked flag of the post as the adapter held it: a liked post is
                // unliked, any other is liked.
                if (post.liked) {
                    presenter.unlike(post.id)
                } else {
                    presenter.like(post.id)
                }
            }
            is PostAction.Copy -> presenter.copyText(action.post.id)
            is PostAction.SaveImage -> presenter.savePhoto(action.post.id)
            is PostAction.Delete -> presenter.hide(action.post.id)
            is PostAction.Complain -> presenter.complain(action.post.id)
            is PostAction.Reply -> openPostDetails(action.post, true)
            is PostAction.Edit -> presenter.edit(action.post.id)
            is PostAction.ShowLikes -> openPostLikes(action.post)
            is PostAction.ShowReplies -> openPostDetails(action.post, false)
            is PostAction.ShowDetails -> openPostDetails(action.post, false)
            is PostAction.ShowAttendee -> openAttendeeDetails(action.attendeeId)
            is PostAction.ShowImage -> openFullscreenImage(action.imageUrl, action.view)
        }
    }

    // Builds switcher params, logging and swallowing any failure
    private inline fun tryGet(block: () -> SwitcherParams<*>): SwitcherParams<*>? =
        runCatching(block)
            .onFailure { Timber.e(it, "Failed to get switcher params") }
            .getOrNull()

    // Switches content, logging and swallowing any failure
    private fun trySwitchContent(switchParams: SwitcherParams<*>) {
        runCatching { contentSwitcher().switchContent(switchParams) }
            .onFailure { Timber.e(it, "Failed to switch to [$switchParams]") }
    }

    private fun openPostDetails(post: SessionPost, replyFocus: Boolean) {
        val switchParams = tryGet {
            // The details screen is told whether the post has a photo, judged by its first photo
            // attachment.
            val hasPhoto = post.attachments.firstPhoto() != null
            SwitcherParams.create(ContentTypes.ACTIVITY_STREAM_POST, PostDetailsParams(post.id, hasPhoto, replyFocus))
        }
        if (switchParams != null) {
            trySwitchContent(switchParams)
        }
    }

    private fun openPostLikes(post: SessionPost) {
        val switchParams = tryGet {
            val hasPhoto = post.attachments.firstPhoto() != null
            // Carries the post's current like count along with its id and photo flag.
            SwitcherParams.create(ContentTypes.POST_LIKES, PostLikesParams(post.likesCount, post.id, hasPhoto))
        }

        if (switchParams != null) {
            trySwitchContent(switchParams)
        }
    }

    private fun openAttendeeDetails(attendeeId: String) {
        val switchParams = tryGet {
            SwitcherParams.create(
                ContentTypes.ATTENDEE,
                AttendeeParams.create(attendeeId),
                buildActivityTransition().slideUp()
            )
        }
        if (switchParams != null) {
            trySwitchContent(switchParams)
        }
    }

    private fun openFullscreenImage(imageUrl: String, imageView: ImageView) {
        val switchParams = tryGet {
            SwitcherParams.create(
                ContentTypes.IMAGE_PREVIEW,
                ImagePreviewParams(Uri.parse(imageUrl)),
                buildActivityTransition().imagePreview(imageView)
            )
        }
        if (switchParams != null) {
            trySwitchContent(switchParams)
        }
    }

    override fun onRequestLogin(action: FlowUtils.LoginAction?) {
        // Only the positive button acts: it resolves the given login action through FlowUtils and
        // switches to the result. Cancel just dismisses.
        MaterialDialog.Builder(context!!)
            .title(R.string.sign_up)
            .content(R.string.create_profile_info_message)
            .positiveText(R.string.continue_verb)
            .negativeText(android.R.string.cancel)
            .onPositive { _, _ ->
                contentSwitcher().switchContent(FlowUtils.resolveLoginAction(action))
            }
            .show()
    }

    override fun onAttendeeReceived(userAttendee: Attendee?) {
        // The icon is made visible before loading. userAttendee may be null and is passed to the
        // avatar loader as is.
        attendeeIcon.visibility = View.VISIBLE
        AvatarLoader.with(context)
                .resizeDimen(R.dimen.post_message_avatar_size)
                .forItem(userAttendee)
                .into(attendeeIcon)
    }

    override fun onCreateNewPost(withImage: Boolean) {
        val switchParams = tryGet {
            // Combines the session id from the arguments with the image flag. Missing or wrong
            // arguments throw inside tryGet, so they are logged and nothing opens.
            val params = arguments?.let {
                val streamParams = (it.getParcelable<ContentParams>("content_params")
                    ?: throw IllegalStateException("Parameters not found")) as SessionActivityStreamParams
                CreatePostParams(streamParams.sessionId, withImage)
            } ?: throw IllegalStateException("Fragment arguments is empty")
            SwitcherParams.create(ContentTypes.ACTIVITY_STREAM_CREATE_POST, params, buildActivityTransition().slideUp())
        }
        if (switchParams != null) {
            trySwitchContent(switchParams)
        }
    }

    override fun onEditPost(post: PostDetails) {
        val switchParams = tryGet {
            // The edit screen gets the post id and whether its first photo attachment exists.
            val hasPhoto = post.attachments.firstPhoto() != null
            val params = arguments?.let {
                // fails when the session parameters are missing
                (it.getParcelable<ContentParams>("content_params")
                    ?: throw IllegalStateException("Parameters not found")) as SessionActivityStreamParams
                EditPostParams(post.id, hasPhoto)
            } ?: throw IllegalStateException("Fragment arguments is empty")
            // The edit screen opens with the same slide-up transition as post creation.
            SwitcherParams.create(ContentTypes.ACTIVITY_STREAM_EDIT_POST, params, buildActivityTransition().slideUp())
        }
        if (switchParams != null) {
            trySwitchContent(switchParams)
        }
    }
}
