/*
 * Decides whether a long-press on a chat participant opens a context menu or goes straight to that
 * participant's profile, builds that menu, and sends item clicks to callbacks set by the host.
 * onShowMenu stores the participant, and onCreateMenu and onMenuItemClick then read it. The
 * participant is cleared when the show action fails, when the window reports that the context menu
 * closed, or on pause. onResume wraps the activity window's callback so that panel-close events
 * reach this helper, and onPause puts the wrapped callback back. The two calls must come in pairs,
 * because onPause restores only the callback held by the latest wrapper.
 */
package com.brivivel.android.app.fragments.chat

import android.content.Context
import android.view.ActionMode
import android.view.ContextMenu
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

import androidx.core.content.ContextCompat

import com.brivivel.android.app.R
import com.brivivel.android.app.fragments.base.BaseAppFragment
import com.brivivel.android.app.model.chat.ChatParticipant
import com.brivivel.android.app.model.chat.isAdmin
import com.brivivel.android.app.model.chat.isBlocked
import com.brivivel.android.app.utils.ConversationHelper
import com.brivivel.android.app.utils.Utils

class ParticipantMenuHelper {

    /**
     * isMenuAvailable needs this, and while it is null no menu is offered, so every show request
     * falls through to onViewProfile.
     */
    var conversationHelper: ConversationHelper? = null

    /**
     * Each action callback receives the pending participant, and onMenuItemClick reports a click
     * as handled only when the matching callback is set.
     */
    var onViewProfile: ((ChatParticipant) -> Unit)? = null
    var onBlock: ((ChatParticipant) -> Unit)? = null
    var onUnblock: ((ChatParticipant) -> Unit)? = null
    /**
     * Fired from onCloseContextMenu, which runs both when a context-menu panel closes and from
     * onPause.
     */
    var onMenuClosed: (() -> Unit)? = null

    /**
     * Set only between a successful onShowMenu and the next close, so onCreateMenu and
     * onMenuItemClick do nothing while it is null.
     */
    private var participant: ChatParticipant? = null

    /**
     * Holds the wrapper installed by the latest onResume, so that onPause can restore the window
     * callback that the wrapper replaced.
     */
    private var windowCallbackWrapper: ParticipantMenuWindowCallbackWrapper? = null

    /**
     * With no pending participant the menu is left empty; otherwise the blocked state picks which
     * block-related items are shown.
     */
    fun onCreateMenu(context: Context, menu: ContextMenu, menuInflater: MenuInflater) {
        participant?.let {
            if (it.isBlocked()) {
                forBlockedParticipant(menu, menuInflater)
            } else {
                forRegularParticipant(menu, context, menuInflater)
            }
        }
    }

    /**
     * Returns true only when a participant is pending, the item id is one of the three menu items,
     * and that item's callback is set; in every other case it returns false so the click is left
     * to other handlers.
     */
    fun onMenuItemClick(item: MenuItem): Boolean {
        return participant?.let {
            when (item.itemId) {
                R.id.view_profile -> notifyAction(it, onViewProfile)
                R.id.block -> notifyAction(it, onBlock)
                R.id.unblock -> notifyAction(it, onUnblock)

                else -> false
            }
        } ?: false
    }

    /**
     * Restores the original window callback and then resets the pending participant, because after
     * the restore a menu still open would no longer report its close through the wrapper.
     */
    fun onPause(fragment: BaseAppFragment) {
        windowCallbackWrapper?.let {
            fragment.getWindow().callback = it.wrappedCallback
            onCloseContextMenu()
        }
    }

    /**
     * Wraps whatever callback the window holds right now, so every event still reaches it and only
     * the context-menu close hook is added.
     */
    fun onResume(fragment: BaseAppFragment) {
        fragment.getWindow().apply {
            val wrapper = ParticipantMenuWindowCallbackWrapper(callback)
            callback = wrapper
            windowCallbackWrapper = wrapper
        }
    }

    /**
     * The participant is stored before menuActionShow runs, because showing the menu leads to
     * onCreateMenu, which reads it. If the action reports false, the participant is cleared again.
     * For an admin, for the current user, or when blocking is not allowed, no menu is shown;
     * onViewProfile is invoked instead and the result is false.
     */
    fun onShowMenu(menuActionShow: () -> Boolean, participant: ChatParticipant): Boolean {
        if (isMenuAvailable(participant)) {
            this.participant = participant
            if (!menuActionShow()) {
                this.participant = null
                return false
            } else {
                return true
            }
        } else {
            notifyAction(participant, onViewProfile)
            return false
        }
    }

    /**
     * Throws if the fragment has no activity, so onPause and onResume must run while it is
     * attached.
     */
    private fun BaseAppFragment.getWindow(): Window = activity!!.window

    /**
     * Always false while conversationHelper is unset; otherwise all three conditions must hold.
     */
    private fun isMenuAvailable(participant: ChatParticipant): Boolean =
        conversationHelper?.let {
            it.isParticipantsBlockingAllowed() &&
            !it.isMe(participant) &&
            !participant.isAdmin
        } ?: false

    /**
     * The Boolean result doubles as the handled flag returned by onMenuItemClick.
     */
    private fun notifyAction(participant: ChatParticipant, action: ((ChatParticipant) -> Unit)?): Boolean {
        return if (action != null) {
            action.invoke(participant)
            true
        } else {
            false
        }
    }

    private fun forBlockedParticipant(menu: ContextMenu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_chat_participant, menu)
        menu.findItem(R.id.block).isVisible = false
        menu.findItem(R.id.block).isVisible = false
    }

    /**
     * The block item's title is replaced by Utils.textTint applied to its text and the salmon
     * color before the item is made visible.
     */
    private fun forRegularParticipant(menu: ContextMenu, context: Context, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_chat_participant, menu)
        menu.findItem(R.id.unblock).isVisible = false
        menu.findItem(R.id.block).apply {
            title = Utils.textTint(title.toString(), ContextCompat.getColor(context, R.color.salmon))
            isVisible = true
        }
    }

    /**
     * Shared reset used both by the context-menu close hook and by onPause.
     */
    private fun onCloseContextMenu() {
        participant = null
        onMenuClosed?.invoke()
    }

    // Forwards every window callback to the wrapped one and reports when the context menu closes.
    inner class ParticipantMenuWindowCallbackWrapper(val wrappedCallback: Window.Callback): Window.Callback {
        override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
            return wrappedCallback.dispatchKeyEvent(event)
        }

        override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean {
            return wrappedCallback.dispatchKeyShortcutEvent(event)
        }

        override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
            return wrappedCallback.dispatchTouchEvent(event)
        }

        override fun dispatchTrackballEvent(event: MotionEvent?): Boolean {
            return wrappedCallback.dispatchTrackballEvent(event)
        }

        override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
            return wrappedCallback.dispatchGenericMotionEvent(event)
        }

        override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean {
            return wrappedCallback.dispatchPopulateAccessibilityEvent(event)
        }

        override fun onCreatePanelView(featureId: Int): View? {
            return wrappedCallback.onCreatePanelView(featureId)
        }

        override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
            return wrappedCallback.onCreatePanelMenu(featureId, menu)
        }

        override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
            return wrappedCallback.onPreparePanel(featureId, view, menu)
        }

        override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
            return wrappedCallback.onMenuOpened(featureId, menu)
        }

        override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
            return wrappedCallback.onMenuItemSelected(featureId, item)
        }

        override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {
            wrappedCallback.onWindowAttributesChanged(attrs)
        }

        override fun onContentChanged() {
            wrappedCallback.onContentChanged()
        }

        override fun onWindowFocusChanged(hasFocus: Boolean) {
            wrappedCallback.onWindowFocusChanged(hasFocus)
        }

        override fun onAttachedToWindow() {
            wrappedCallback.onAttachedToWindow()
        }

        override fun onDetachedFromWindow() {
            wrappedCallback.onDetachedFromWindow()
        }

        /**
         * The wrapped callback sees the close first. Only context-menu panels reset the helper, so
         * closing other panels leaves the pending participant in place.
         */
        override fun onPanelClosed(featureId: Int, menu: Menu) {
            wrappedCallback.onPanelClosed(featureId, menu)
            if (featureId == Window.FEATURE_CONTEXT_MENU) {
                onCloseContextMenu()
            }
        }

        override fun onSearchRequested(): Boolean {
            return wrappedCallback.onSearchRequested()
        }

        override fun onSearchRequested(searchEvent: SearchEvent?): Boolean {
            return wrappedCallback.onSearchRequested(searchEvent)
        }

        /**
         * Both action-mode overloads are passed through unchanged, so this wrapper does not change
         * action-mode handling.
         */
        override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
            return wrappedCallback.onWindowStartingActionMode(callback)
        }

        override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
            return wrappedCallback.onWindowStartingActionMode(callback, type)
        }

        override fun onActionModeStarted(mode: ActionMode?) {
            wrappedCallback.onActionModeStarted(mode)
        }

        override fun onActionModeFinished(mode: ActionMode?) {
            wrappedCallback.onActionModeFinished(mode)
        }


    }
}
