/*
 * Shows one session activity post with its replies, and lets the user like, copy, edit, delete or
 * report the post, reply to it, edit replies, and open the attendee, image, likes or post-edit
 * screens. SessionPostPresenter drives the screen. The fragment hands it the post id in
 * onViewCreated, attaches and reloads in onStart, and then receives View callbacks such as
 * onPostUpdated, onReloading and onSessionActivityClosed. Taps in the adapter go through
 * onPostAction and onReplyAction to presenter calls or to contentSwitcher navigation. The
 * editingReply and scrollAfterReply fields are shared between the reply bar and the update
 * callback, and several methods re-read the PostDetailsParams stored under "content_params".
 */
package com.brivivel.android.app.fragments.schedule.activity

import app.ui.navigation.options.buildActivityTransition
import app.navigation.params.FragmentArgs
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.guide.schedule.session.PostAction
import com.brivivel.android.app.adapters.guide.schedule.session.PostDetailsDiffEvaluator
import com.brivivel.android.app.adapters.guide.schedule.session.ReplyAction
import com.brivivel.android.app.adapters.guide.schedule.session.SessionPostAdapter
import com.brivivel.android.app.adapters.guide.schedule.session.SessionPostDetailsItem
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings
import com.brivivel.android.app.fragments.activity.showAttendeeBanned
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.model.timeline.posts.PostReply
import com.brivivel.android.app.mvp.schedule.activity.SessionPostPresenter
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ContentTypes
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.SwitcherParams
import com.brivivel.android.app.ui.navigation.params.AttendeeParams
import com.brivivel.android.app.ui.navigation.params.EditPostParams
import com.brivivel.android.app.ui.navigation.params.ImagePreviewParams
import com.brivivel.android.app.ui.navigation.params.PostDetailsParams
import com.brivivel.android.app.ui.navigation.params.PostLikesParams
import com.brivivel.android.app.ui.navigation.transition.imagePreview
import com.brivivel.android.app.ui.navigation.transition.slideUp
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.FlowUtils
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindDrawable
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.dpToPx
import com.brivivel.android.app.widget.SimpleTextWatcher
import com.brivivel.android.app.widget.decorators.BetweenItemsDecoration
import com.brivivel.android.app.widget.decorators.DividerItemDecoration
import com.brivivel.android.app.widget.progress.MaterialProgressView
import com.brivivel.android.app.widget.search.SoftKeyboardWatchdog
import com.yheriatovych.reductor.Cursor


import timber.log.Timber

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject

/**
 * It is a SoftKeyboardListener so that showing the keyboard keeps the newest reply in view.
 */
class SessionPostDetailsFragment : BaseAppFragmentKt(), ParametrizedFragment<ContentParams>, AppStageInjectable,
        SoftKeyboardWatchdog.SoftKeyboardListener, SessionPostPresenter.View {

    /**
     * Read only in setupToolbar, so colors that change after the view is created are not applied
     * to the toolbar.
     */
    @Inject lateinit var colorsCursor: Cursor<AppearanceSettings.Colors>

    private val toolbar: Toolbar by bindView(R.id.toolbar)

    private val progressView: MaterialProgressView by bindView(R.id.progress_wheel)

    private val recyclerView: RecyclerView by bindView(R.id.recycler_view)

    private val swipeRefreshLayout: SwipeRefreshLayout by bindView(R.id.swipe_layout)

    private val replyLayout: android.view.View by bindView(R.id.reply_layout)

    private val editorLayout: android.view.View by bindView(R.id.message_editor_frame)

    private val editorText: TextView by bindView(R.id.message_editor_text)

    private val closeEditorButton: ImageButton by bindView(R.id.close_message_editor_button)

    private val replyInput: EditText by bindView(R.id.reply_edit_text)

    private val sendReplyButton: ImageView by bindView(R.id.send_reply_button)

    private val activityClosedText: TextView by bindView(R.id.activity_closed_text)

    private val dividerDrawable: Drawable by bindDrawable(R.drawable.default_divider)

    private val keyboardWatchdog = SoftKeyboardWatchdog()

    private val postAdapter = SessionPostAdapter()

    /**
     * Non-null while the edit banner is shown. The send button uses it to choose between editReply
     * and reply, and closeEditor resets it to null.
     */
    private var editingReply: PostReply? = null

    /**
     * Set to true only when a new reply is sent, and consumed with compareAndSet in onPostUpdated.
     * Exactly one later update scrolls to the bottom, and edits never trigger a scroll.
     */
    private val scrollAfterReply = AtomicBoolean()

    /**
     * Assigned in setupPostActivity during onViewCreated, so reading it earlier throws.
     */
    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Attached in onStart and detached in onStop, so View callbacks are expected only while the
     * fragment is started.
     */
    @Inject lateinit var presenter: SessionPostPresenter

    override fun getLayoutResource(): Int = R.layout.fragment_session_post_details

    override fun getParams(): ContentParams = FragmentArgs.getContentParams(this)

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    /**
     * When the activity is closed, any open reply edit is dropped so editingReply cannot be sent
     * later. The dialog cannot be cancelled, so the only way out is the negative button, which
     * calls resolveActivityClosedError. context!! throws if the fragment is detached.
     */
    override fun onSessionActivityClosed(closed: Boolean, showDialog: Boolean) {
        if (closed) {
            closeEditor()
            replyLayout.visibility = android.view.View.GONE
            activityClosedText.visibility = android.view.View.VISIBLE
        } else {
            replyLayout.visibility = android.view.View.VISIBLE
            activityClosedText.visibility = android.view.View.GONE
        }

        if (showDialog) {
            val builder = MaterialDialog.Builder(context!!)
            builder.title(R.string.session_chat_closed_dialog_title)
            builder.content(R.string.session_chat_closed_dialog_message)
            builder.negativeText(R.string.close)
            builder.onNegative { _, _ ->
                presenter.resolveActivityClosedError()
            }
            builder.cancelable(false)
            builder.show()
        }
    }

    /**
     * The arguments must hold a PostDetailsParams under "content_params". If they are missing, an
     * IllegalStateException is thrown, and another ContentParams type fails the cast. setPost runs
     * here, before onStart, so the first reload already knows the post id and image flag.
     */
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            val contentParams = it.getParcelable<ContentParams>("content_params")
                    ?: throw IllegalStateException("Parameters not found")

            val params = contentParams as PostDetailsParams

            presenter.setPost(params.postId, params.hasImage)
        } ?: throw IllegalStateException("Fragment arguments is empty")

        setupToolbar()
        setupPostActivity()
        setupReplyInput()
    }

    override fun onResume() {
        super.onResume()

        // Keyboard events are watched only while the fragment is resumed, and onPause stops the
        // watching before calling super.
        keyboardWatchdog.startWatching(activity, this)
    }

    override fun onPause() {
        keyboardWatchdog.stopWatching()

        super.onPause()
    }

    override fun onStart() {
        super.onStart()

        // The view is attached before reload so that the reload results have a view to reach.
        // Every return to the started state reloads the post again.
        presenter.attachView(this)
        presenter.reload()
    }

    override fun onStop() {
        presenter.detachView()

        super.onStop()
    }

    override fun onAttendeeBanned() {
        MaterialDialog.Builder(context!!).showAttendeeBanned()
    }

    /**
     * A null evaluator is ignored. Otherwise the adapter's items are swapped and the diff is
     * applied to the adapter.
     */
    override fun onPostUpdated(diffEvaluator: PostDetailsDiffEvaluator?) {
        diffEvaluator ?: return
        postAdapter.swap(diffEvaluator.newItems, false)
        diffEvaluator.applyDiff(postAdapter)

        arguments?.let {
            val contentParams = it.getParcelable<ContentParams>("content_params")
                    ?: throw IllegalStateException("Parameters not found")

            val params = contentParams as PostDetailsParams

            // Auto-focus for reply happens only on the first non-empty load. For example, going
            // from 0 to 5 items opens the keyboard, but a later update from 5 to 6 does not.
            if (params.reply && diffEvaluator.oldItems.isEmpty() && !diffEvaluator.newItems.isEmpty()) {
                startReplying()
            }
        } ?: throw IllegalStateException("Fragment arguments is empty")

        // Clears the flag at the same time as it tests it, so a reply sent once scrolls once.
        if (scrollAfterReply.compareAndSet(true, false)) {
            scrollToLastReply()
        }
    }

    /**
     * The progress wheel appears only when the list is still empty. With content already shown,
     * the swipe indicator alone signals a reload, and both are hidden when the reload finishes.
     */
    override fun onReloading(reloading: Boolean) {
        if (reloading) {
            if (postAdapter.items.isEmpty()) {
                progressView.show()
            }
        } else {
            progressView.hide()
            swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onPostHidden() {
        closeFragment()
    }

    override fun onSessionActivityHidden() {
        closeFragment()
    }

    /**
     * Only the positive button acts: it turns the pending login action into switcher params
     * through FlowUtils and switches to them. Cancel just dismisses the dialog.
     */
    override fun onRequestLogin(action: FlowUtils.LoginAction?) {
        val builder = MaterialDialog.Builder(context!!)
        builder.title(R.string.sign_up)
        builder.content(R.string.create_profile_info_message)
        builder.positiveText(R.string.continue_verb)
        builder.negativeText(android.R.string.cancel)
        builder.onPositive { _, _ ->
            contentSwitcher().switchContent(FlowUtils.resolveLoginAction(action))
        }
        builder.show()
    }

    override fun onInvalidatePost() {
        // Hands the items currently shown back to the presenter so it can rebuild from them.
        presenter.update(postAdapter.items)
    }

    override fun onKeyboardShown() {
        scrollToLastReply()
    }

    override fun onKeyboardHidden() {
        // NO-OP
    }

    override fun hideSystemToolbar(): Boolean {
        return true
    }

    override fun startInModalMode(): Boolean {
        return true
    }

    /**
     * Hides the edit banner and forgets the reply being edited, but leaves the text in replyInput
     * untouched. The send handler clears that text itself.
     */
    private fun closeEditor() {
        editorLayout.visibility = android.view.View.GONE
        editingReply = null
    }

    /**
     * Like is a toggle based on the liked flag of the post carried by the action. Delete maps to
     * presenter.hide, and any PostAction subtype not listed here is ignored.
     */
    private fun onPostAction(action: PostAction) {
        when (action) {
            is PostAction.Like -> {
                val post = action.post
                if (post.liked) {
                    presenter.unlike()
                } else {
                    presenter.like()
                }
            }

            is PostAction.Copy -> {
                presenter.copyText()
            }

            is PostAction.SaveImage -> {
                presenter.savePhoto()
            }

            is PostAction.Delete -> {
                presenter.hide()
            }

            is PostAction.Complain -> {
                presenter.complain()
            }

            is PostAction.Reply -> {
                startReplying()
            }

            is PostAction.Edit -> {
                openPostEditing()
            }

            is PostAction.ShowAttendee -> {
                openAttendeeDetails(action.attendeeId)
            }

            is PostAction.ShowImage -> {
                openFullscreenImage(action.imageUrl, action.view)
            }
            else -> {}
        }
    }

    /**
     * Edit copies the reply text into both the input and the banner and remembers the reply, so
     * the next send becomes an editReply call instead of a new reply.
     */
    private fun onReplyAction(action: ReplyAction) {
        when (action) {
            is ReplyAction.Edit -> {
                editingReply = action.reply

                replyInput.setText(action.reply.text)
                editorText.text = action.reply.text

                editorLayout.visibility = android.view.View.VISIBLE
            }

            is ReplyAction.Copy -> {
                presenter.copyText(action.reply)
            }

            is ReplyAction.ShowAttendee -> {
                openAttendeeDetails(action.attendeeId)
            }
        }
    }

    /**
     * Building the params and switching are wrapped in separate runCatching blocks. A failure in
     * either is logged and swallowed, and the user stays on this screen.
     */
    private fun openAttendeeDetails(attendeeId: String) {
        val switcherParams = runCatching {
            SwitcherParams.Producer.create(
                    ContentTypes.ATTENDEE,
                    AttendeeParams.create(attendeeId),
                    buildActivityTransition().slideUp()
            )
        }.onFailure {
            Timber.e(it, "Failed to get switcher params")
        }.getOrNull()

        switcherParams?.let { params ->
            runCatching {
                contentSwitcher().switchContent(params)
            }.onFailure {
                Timber.e(it, "Failed to switch to [$params]")
            }
        }
    }

    /**
     * The URL string is parsed into a Uri for the preview. The tapped ImageView is passed to the
     * imagePreview transition as the shared view.
     */
    private fun openFullscreenImage(imageUrl: String, sharedImageView: ImageView) {
        val switcherParams = runCatching {
            SwitcherParams.Producer.create(
                    ContentTypes.IMAGE_PREVIEW,
                    ImagePreviewParams(Uri.parse(imageUrl)),
                    buildActivityTransition().imagePreview(sharedImageView)
            )
        }.onFailure {
            Timber.e(it, "Failed to get switcher params")
        }.getOrNull()

        switcherParams?.let { params ->
            runCatching {
                contentSwitcher().switchContent(params)
            }.onFailure {
                Timber.e(it, "Failed to switch to [$params]")
            }
        }
    }

    /**
     * Reads the post id and image flag from the fragment arguments again. Missing or wrong
     * arguments throw inside runCatching, so they are only logged here instead of crashing as they
     * would in onViewCreated.
     */
    private fun openPostEditing() {
        val switcherParams = runCatching {
            val target = arguments?.let {
                val params = it.getParcelable<ContentParams>("content_params")
                        ?: throw IllegalStateException("Parameters not found")

                val source = params as PostDetailsParams
                EditPostParams(source.postId, source.hasImage)
            } ?: throw IllegalStateException("Fragment arguments is empty")

            SwitcherParams.Producer.create(
                    ContentTypes.ACTIVITY_STREAM_EDIT_POST,
                    target,
                    buildActivityTransition().slideUp()
            )
        }.onFailure {
            Timber.e(it, "Failed to get switcher params")
        }.getOrNull()

        switcherParams?.let { params ->
            runCatching {
                contentSwitcher().switchContent(params)
            }.onFailure {
                Timber.e(it, "Failed to switch to [$params]")
            }
        }
    }

    /**
     * likesCount comes from the adapter's likes click. Unlike the other screens, this one is
     * opened without an explicit transition.
     */
    private fun openPostLikes(likesCount: Int) {
        val switcherParams = runCatching {
            val target = arguments?.let {
                val params = it.getParcelable<ContentParams>("content_params")
                        ?: throw IllegalStateException("Parameters not found")

                val source = params as PostDetailsParams
                PostLikesParams(likesCount, source.postId, source.hasImage)
            } ?: throw IllegalStateException("Fragment arguments is empty")

            SwitcherParams.Producer.create(
                    ContentTypes.POST_LIKES,
                    target
            )
        }.onFailure {
            Timber.e(it, "Failed to get switcher params")
        }.getOrNull()

        switcherParams?.let { params ->
            runCatching {
                contentSwitcher().switchContent(params)
            }.onFailure {
                Timber.e(it, "Failed to switch to [$params]")
            }
        }
    }

    /**
     * Targets the last adapter position, itemCount - 1. For example, 6 items scroll to index 5,
     * and an empty list targets 0.
     */
    private fun scrollToLastReply() {
        val itemCount = postAdapter.itemCount
        val lastPositionIndex = if (itemCount > 0) {
            itemCount - 1
        } else {
            itemCount
        }

        recyclerView.smoothScrollToPosition(lastPositionIndex)
    }

    /**
     * Pull-to-refresh calls the same presenter.reload that onStart uses. Adapter listeners are
     * wired here, so adapter actions only route once the view is created.
     */
    private fun setupPostActivity() {
        swipeRefreshLayout.setOnRefreshListener {
            presenter.reload()
        }

        linearLayoutManager = LinearLayoutManager(context)

        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = postAdapter

        postAdapter.postActionLister = {
            onPostAction(it)
        }

        postAdapter.replyActionLister = {
            onReplyAction(it)
        }

        postAdapter.likesClickListener = {
            openPostLikes(it)
        }

        // The spacing predicate is true only for positions that hold a PostItem.
        recyclerView.addItemDecoration(BetweenItemsDecoration(8.dpToPx()) {
            postAdapter.items[it] is SessionPostDetailsItem.PostItem
        })

        // A bottom divider is drawn only under a LikesItem that has another item after it. For
        // [PostItem, LikesItem, reply], index 1 gets the divider, and a LikesItem in last position
        // gets none.
        recyclerView.addItemDecoration(DividerItemDecoration(dividerDrawable) { itemLeft, _ ->
            val item = postAdapter.items[itemLeft]
            val nextItemExists = postAdapter.items.size > (itemLeft + 1)

            if (item is SessionPostDetailsItem.LikesItem && nextItemExists) {
                DividerItemDecoration.Edge.BOTTOM
            } else {
                DividerItemDecoration.Edge.NOTHING
            }
        })
    }

    /**
     * The send button is enabled only while the input holds non-blank text. The initial state is
     * computed from whatever text the input already has.
     */
    private fun setupReplyInput() {
        closeEditorButton.setOnClickListener {
            closeEditor()
        }

        sendReplyButton.isEnabled = (replyInput.text?.isBlank() == false)

        // With no reply being edited, the raw input text is sent as a new reply and a scroll is
        // armed. Otherwise the edited reply and the new text go to editReply. In both cases the
        // input is then cleared and the editor closed.
        sendReplyButton.setOnClickListener {
            val oldReply = editingReply
            if (oldReply == null) {
                presenter.reply(replyInput.text.toString())
                scrollAfterReply.set(true)
            } else {
                presenter.editReply(oldReply, replyInput.text.toString())
            }

            replyInput.setText(null)
            closeEditor()
        }

        replyInput.addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                sendReplyButton.isEnabled = text?.isNotBlank() == true
            }
        })
    }

    /**
     * Colors come from the cursor's current state. The back arrow is tinted with the foreground
     * color, and tapping it closes the fragment.
     */
    private fun setupToolbar() {
        val colors = colorsCursor.state

        toolbar.setTitle(R.string.details)
        toolbar.setBackgroundColor(colors.background())
        toolbar.setTitleTextColor(colors.text())

        val navigationIcon = Utils.tintedDrawable(
                toolbar.context,
                R.drawable.ic_arrow_back,
                colors.foreground()
        )

        toolbar.setNavigationIcon(navigationIcon)
        toolbar.setNavigationOnClickListener {
            closeFragment()
        }
    }

    /**
     * The focus and keyboard request is posted to the input's message queue, so it runs after the
     * current pass instead of immediately inside onPostUpdated.
     */
    private fun startReplying() {
        replyInput.post {
            Utils.requestFocusAndKeyboard(replyInput)
        }
    }
}
