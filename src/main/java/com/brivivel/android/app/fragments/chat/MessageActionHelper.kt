/*
 * Coordinates the chat screen's long-press message menu with the compose bar, tracking whether the
 * user is idle, editing a message, replying to one, or has a context menu open over one of those
 * states. onShowMessageMenu enters a ContextMenuShowing state that remembers the prior state, and
 * onCreateMessageMenu and onMessageMenuItemClick read that state to pick the visible items and act
 * on a tap. When the menu closes, the prior state is restored. The close is detected through a
 * Window.Callback wrapper that onResume installs and onPause removes. Results leave through the
 * nullable on...Action callbacks, and send() routes the trimmed input to the edit or send callback
 * according to the current state.
 */
package com.brivivel.android.app.fragments.chat

import android.content.Context
import android.os.Build
import android.view.ContextMenu
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.chat.ChatAdapter
import com.brivivel.android.app.model.chat.messages.Message
import com.brivivel.android.app.model.chat.messages.TextMessage
import com.brivivel.android.app.model.chat.messages.isFailed
import com.brivivel.android.app.model.chat.messages.isSent
import com.brivivel.android.app.utils.ConversationHelper
import com.brivivel.android.app.utils.RoundedCornersDrawable
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.dpToPx
import com.brivivel.android.app.utils.helpers.emojify
import com.brivivel.android.app.widget.SimpleTextWatcher
import com.brivivel.android.app.widget.StatefulEditText

/**
 * The given view must contain every id looked up below; each `as` cast throws if its view is
 * missing or of another type.
 */
class MessageActionHelper(view: View) {

    /**
     * notifySimpleAction treats a null callback here as an unhandled menu tap.
     */
    var onDeleteAction: ((TextMessage) -> Unit)? = null
    /**
     * Receives the trimmed new text and the message being edited.
     */
    var onEditAction: ((String, TextMessage) -> Unit)? = null
    var onResendAction: ((TextMessage) -> Unit)? = null
    var onCopyAction: ((TextMessage) -> Unit)? = null
    /**
     * repliedTo is the target message in the Replying state and null for a plain send.
     */
    var onSendAction: ((content: String, repliedTo: TextMessage?) -> Unit)? = null

    /**
     * Must be set before menus are created; while it is null onCreateMessageMenu inflates nothing.
     */
    var conversationHelper: ConversationHelper? = null

    private val recyclerView = view.findViewById(R.id.recycler_view) as RecyclerView

    private val messageEditorFrame = view.findViewById<View>(R.id.message_editor_frame)
    private val messageEditorSeparator = view.findViewById<View>(R.id.message_editor_separator)
    private val messageEditorTitle = view.findViewById(R.id.message_editor_title) as TextView
    private val messageEditorText = view.findViewById(R.id.message_editor_text) as TextView
    private val composeMessageLayout = view.findViewById<View>(R.id.compose_message)
    private val closeButton = view.findViewById(R.id.close_message_editor_button) as ImageButton
    private val messageEditText = view.findViewById(R.id.message_edit_text) as StatefulEditText
    private val sendButton = view.findViewById(R.id.send_button) as ImageView

    /**
     * Starts Idle; ContextMenuShowing wraps whichever state was active so it can be restored when
     * the menu closes.
     */
    private var actionState: MessageActionState = MessageActionState.Idle
    /**
     * Kept so onPause can put the window's original callback back.
     */
    private var windowCallbackWrapper: MessageMenuWindowCallbackWrapper? = null

    init {
        closeButton.setOnClickListener {
            // Closing while editing wipes the prefilled text; closing a reply keeps what the user
            // typed.
            clearState(actionState is MessageActionState.Editing)
        }

        messageEditText.emojify()
        messageEditText.watchMessageEditing()

        sendButton.apply {
            // Stays disabled until the text watcher sees non-blank input.
            isEnabled = false
            setOnClickListener { send() }
        }
    }

    private fun clearMessageSelection(recyclerView: RecyclerView) {
        // Assumes the list's adapter is a ChatAdapter; any other adapter throws ClassCastException
        // here.
        val adapter = recyclerView.adapter as ChatAdapter
        adapter.clearMessageSelection()
    }

    private fun clearState(clearText: Boolean) {
        if (clearText) {
            // Setting the text fires the watcher, which disables the send button because the input
            // is now empty.
            messageEditText.setText(null)
        }
        messageEditorFrame.visibility = View.GONE
        actionState = MessageActionState.Idle
    }

    /**
     * Used while joining is still required, so only the menu's other items, such as copy, remain.
     */
    private fun configureDefaultMessageMenu(menu: ContextMenu) {
        menu.findItem(R.id.edit).isVisible = false
        menu.findItem(R.id.delete).isVisible = false
        menu.findItem(R.id.reply).isVisible = false
        menu.findItem(R.id.try_again).isVisible = false
    }

    /**
     * Edit and reply need a visible compose bar, reply also needs a sent message, retry appears
     * only for failed ones, and delete is always shown in the salmon tint.
     */
    private fun configureMyMessageMenu(menu: ContextMenu, context: Context, message: Message) {
        menu.findItem(R.id.edit).isVisible = composeMessageLayout.visibility == View.VISIBLE
        menu.findItem(R.id.reply).isVisible = message.isSent() && composeMessageLayout.visibility == View.VISIBLE
        menu.findItem(R.id.try_again).isVisible = message.isFailed()
        menu.findItem(R.id.delete).show(true, ContextCompat.getColor(context, R.color.salmon))
    }

    /**
     * Others' messages cannot be edited or retried; delete appears only when the conversation
     * allows removing messages.
     */
    private fun configureParticipantMessageMenu(menu: ContextMenu, context: Context, allowMessageRemoving: Boolean) {
        menu.findItem(R.id.reply).isVisible = composeMessageLayout.visibility == View.VISIBLE
        menu.findItem(R.id.edit).isVisible = false
        menu.findItem(R.id.try_again).isVisible = false
        menu.findItem(R.id.delete).show(allowMessageRemoving, ContextCompat.getColor(context, R.color.salmon))
    }

    private fun getWindow(fragment: BaseChatFragment): Window {
        // Throws if the fragment has no activity.
        return fragment.activity!!.window
    }

    private fun isMenuAvailable(message: TextMessage): Boolean {
        // A message in any other status gets no menu at all.
        return message.isSent() || message.isFailed()
    }

    private fun moveToState(state: MessageActionState) {
        // Every state change made through here also clears the highlighted message in the list.
        clearMessageSelection(recyclerView)

        actionState = state
    }

    /**
     * Generic so one helper serves both onEditAction, which needs a non-null message, and
     * onSendAction, which accepts null.
     */
    private fun <T : TextMessage?> notifySendAction(action: ((String, T) -> Unit)?, content: String, repliedTo: T): Unit? {
        return action?.invoke(content, repliedTo)
    }

    /**
     * The Boolean reports whether a callback existed; menu clicks return it as "handled".
     */
    private fun notifySimpleAction(action: ((TextMessage) -> Unit)?, message: TextMessage): Boolean {
        if (action == null) {
            return false
        }

        action.invoke(message)
        return true
    }

    /**
     * Acts only while a menu is showing, so a later call after the state was restored changes
     * nothing.
     */
    private fun onCloseContextMenu() {
        if (actionState is MessageActionState.ContextMenuShowing) {
            moveToState((actionState as MessageActionState.ContextMenuShowing).previousState)
        }
    }

    /**
     * If the deleted message is the one being edited or replied to, the editor closes instead of
     * reopening. Example: replying to A and deleting B returns to Replying(A), while deleting A
     * closes the editor and keeps the typed text.
     */
    private fun onDelete(message: TextMessage, previousState: MessageActionState) {
        if (previousState is MessageActionState.Editing) {
            if (message == previousState.message) {
                clearState(true)
            } else {
                moveToState(previousState)
            }
        } else if (previousState is MessageActionState.Replying) {
            if (message == previousState.message) {
                clearState(false)
            } else {
                moveToState(previousState)
            }
        } else {
            moveToState(previousState)
        }
    }

    private fun onStartEditing(message: TextMessage) {
        // Replaces ContextMenuShowing outright, so the earlier state is dropped and any ongoing
        // reply ends.
        actionState = MessageActionState.Editing(message)
        messageEditorFrame.visibility = View.VISIBLE
        messageEditorTitle.setText(R.string.edit_message)
        messageEditorText.visibility = View.GONE
        messageEditorSeparator.visibility = View.GONE

        messageEditText.apply {
            setText(message.content.text)
            // Places the cursor after the existing text.
            setSelection(message.content.text.length)

            postDelayed({ Utils.requestFocusAndKeyboard(this) }, 500)
        }

        clearMessageSelection(recyclerView)
    }

    private fun onStartReplying(message: TextMessage) {
        // Like editing, this discards the state that was active before the menu opened.
        actionState = MessageActionState.Replying(message)

        messageEditorFrame.visibility = View.VISIBLE
        messageEditorTitle.text = message.participant.name
        messageEditorText.apply {
            visibility = View.VISIBLE
            text = message.content.text.emojify()
        }
        messageEditorSeparator.apply {
            visibility = View.VISIBLE
            background = RoundedCornersDrawable.wrap(background).setRadius(1.dpToPx())
        }

        clearMessageSelection(recyclerView)
    }

    private fun send() {
        // Blank input is only kept out by the disabled send button, since this path itself sends
        // whatever the trim leaves.
        messageEditText.text?.trim()?.toString()?.let { content ->
            when (actionState) {
                is MessageActionState.Editing -> {
                    notifySendAction(onEditAction, content, (actionState as MessageActionState.Editing).message)
                }
                is MessageActionState.Replying -> {
                    notifySendAction(onSendAction, content, (actionState as MessageActionState.Replying).message)
                }
                else -> {
                    notifySendAction(onSendAction, content, null)
                }
            }

            // Every send clears the input, hides the editor frame and returns to Idle.
            clearState(true)
        }
    }

    /**
     * The tint is applied only when the item will be visible.
     */
    private fun MenuItem.show(show: Boolean, color: Int?) {
        if (show && color != null) {
            title = Utils.textTint(title.toString(), color)
        }

        isVisible = show
    }

    private fun StatefulEditText.watchMessageEditing() {
        addTextChangedListener(object : SimpleTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Example: while editing "hello", typing "hello " trims to "hello", which equals
                // the original and keeps sending disabled, whereas "hello!" enables it. A null
                // text also disables it.
                sendButton.isEnabled = s
                        ?.trim()
                        ?.let {
                            when (actionState) {
                                is MessageActionState.Editing ->
                                    it.isNotEmpty() && it.toString() != (actionState as MessageActionState.Editing).message.content.text
                                else ->
                                    it.isNotEmpty()
                            }
                        }
                        ?: false
            }
        })
    }

    /**
     * The result tells the caller whether there was an editor to close.
     */
    fun closeEditor(): Boolean {
        if (actionState is MessageActionState.Editing) {
            clearState(true)
        } else if (actionState is MessageActionState.Replying) {
            clearState(false)
        } else {
            return false
        }

        return true
    }

    fun freezeMessageInput(freeze: Boolean) {
        messageEditText.let {
            if (freeze)
                it.retainDrawingState()
            else
                it.invalidateDrawingState()
        }
    }

    fun makeInputInactive() {
        // Does nothing unless the input holds focus.
        if (messageEditText.isFocused) {
            Utils.hideKeyboard(messageEditText.context, messageEditText)
            messageEditText.clearFocus()
        }
    }

    fun onCreateMessageMenu(context: Context, menu: ContextMenu, menuInflater: MenuInflater) {
        // Nothing is inflated unless a helper is set and onShowMessageMenu has put the state into
        // ContextMenuShowing.
        conversationHelper?.let { conversationHelper ->
            val menuState = actionState as? MessageActionState.ContextMenuShowing
            if (menuState != null) {
                menuInflater.inflate(R.menu.menu_chat_message, menu)

                // The join check comes first, so even the user's own messages get the reduced menu
                // while joining is required.
                when {
                    conversationHelper.isJoinRequired() ->
                        configureDefaultMessageMenu(menu)

                    conversationHelper.isMyMessage(menuState.message) ->
                        configureMyMessageMenu(menu, context, menuState.message)

                    else ->
                        configureParticipantMessageMenu(menu, context, conversationHelper.isMessagesRemovingAllowed())
                }

                // A tinted header title is added only below Android N.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    val color = ContextCompat.getColor(context, R.color.darth_vader)
                    val messageTitle = context.getString(R.string.message)
                    menu.setHeaderTitle(Utils.textTint(messageTitle, color))
                }
            }
        }
    }

    fun onMessageMenuItemClick(item: MenuItem): Boolean {
        val menuState = actionState as? MessageActionState.ContextMenuShowing
        if (menuState != null) {
            when (item.itemId) {
                // Copy, delete and try-again return to the previous state, while edit and reply
                // replace it with a new one.
                R.id.copy -> {
                    menuState.let {
                        val handled = notifySimpleAction(onCopyAction, it.message)
                        moveToState(it.previousState)
                        return handled
                    }
                }
                R.id.delete -> {
                    menuState.let {
                        val handled = notifySimpleAction(onDeleteAction, it.message)
                        // Runs even when no delete callback exists and the tap is reported
                        // unhandled.
                        onDelete(it.message, it.previousState)
                        return handled
                    }
                }
                R.id.edit -> {
                    onStartEditing(menuState.message)
                    return true
                }
                R.id.reply -> {
                    onStartReplying(menuState.message)
                    return true
                }
                R.id.try_again -> {
                    menuState.let {
                        val handled = notifySimpleAction(onResendAction, it.message)
                        moveToState(it.previousState)
                        return handled
                    }
                }
            }
        }

        // Reached for unknown item ids or when no menu state is active.
        return false
    }

    fun onPause(fragment: BaseChatFragment) {
        windowCallbackWrapper?.let {
            // After the original callback is restored, the wrapper no longer sees the panel close,
            // so the menu state is unwound here.
            getWindow(fragment).callback = it.wrappedCallback

            onCloseContextMenu()
        }

    }

    fun onResume(fragment: BaseChatFragment) {
        val window = getWindow(fragment)
        // The wrapper forwards everything to the window's current callback, so each resume wraps
        // whatever callback is installed at that moment.
        windowCallbackWrapper = MessageMenuWindowCallbackWrapper(window.callback).apply {
            window.callback = this
        }
    }

    /**
     * menuActionShow should return whether the menu opened. The state is set before the call so
     * that a menu created during it sees ContextMenuShowing.
     */
    fun onShowMessageMenu(menuActionShow: () -> Boolean, message: TextMessage): Boolean {
        if (isMenuAvailable(message)) {
            val showing = MessageActionState.ContextMenuShowing(actionState, message)
            actionState = showing
            // Go back to the previous state when the menu could not be shown
            if (!menuActionShow()) actionState = showing.previousState
        }

        // False when the message gets no menu or the menu failed to open; also true if a menu
        // state was already active.
        return actionState is MessageActionState.ContextMenuShowing
    }

    fun showMessageInput(show: Boolean) {
        composeMessageLayout.visibility = if (show) View.VISIBLE else View.GONE
        if (!show)
            // Hiding the input also closes an edit or reply editor, with the same text rules as
            // closeEditor.
            closeEditor()
    }

    fun showMessageInputWithKeyboard() {
        showMessageInput(true)
        Utils.requestFocusAndKeyboard(messageEditText)
    }

    /**
     * Delegates every Window.Callback method to the wrapped callback except onPanelClosed.
     */
    internal inner class MessageMenuWindowCallbackWrapper(val wrappedCallback: Window.Callback) : Window.Callback by wrappedCallback {
        override fun onPanelClosed(featureId: Int, menu: Menu) {
            // The original callback runs first, then a closed context menu restores the prior
            // state.
            wrappedCallback.onPanelClosed(featureId, menu)

            if (featureId == Window.FEATURE_CONTEXT_MENU) {
                onCloseContextMenu()
            }
        }
    }
}
