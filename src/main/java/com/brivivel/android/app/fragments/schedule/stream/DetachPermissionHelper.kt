/*
 * Coordinates a detach request with a FloatingWindowPresenter and a hosting fragment, both of
 * which can be attached and detached. requestDetach stores the callback and, if a presenter is
 * attached, asks it for permission; otherwise the pending flag makes the next attach ask. The
 * presenter then either runs the stored callback or passes an intent, which may lead to a leave,
 * detach or cancel dialog.
 */
package com.brivivel.android.app.fragments.schedule.stream

import android.content.Intent
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.R
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.mvp.schedule.stream.FloatingWindowPresenter
import java.util.concurrent.atomic.AtomicBoolean

class DetachPermissionHelper() {
    /**
     * True while a detach request is pending; compareAndSet keeps a second request from asking the
     * presenter again.
     */
    private val detachRequested = AtomicBoolean()

    private var onDetachPermitted: (() -> Unit)? = null

    private var floatingWindowPresenter: FloatingWindowPresenter? = null
    private var fragment: BaseAppFragmentKt? = null
    var onLeave: (() -> Unit)? = null

    private fun onAskUserDetach(intent: Intent) {
        val fragment = fragment ?: return

        if (detachRequested.get()) {
            // Only a pending request gets the dialog. Detach starts the intent, Leave runs onLeave
            // and the stored callback and closes the fragment, and Cancel clears the request.
            MaterialDialog.Builder(fragment.context!!)
                    .title(R.string.zoom_dialog_leave_session_title)
                    .content(R.string.detach_player_dialog_message)
                    .neutralText(R.string.detach_session_screen)
                    .onNeutral { _, _ ->
                        fragment.startActivity(intent)
                    }
                    .positiveText(R.string.leave_session)
                    .positiveColor(ContextCompat.getColor(fragment.context!!, R.color.salmon))
                    .onPositive { _, _ ->
                        onLeave?.invoke()
                        onDetachPermitted?.invoke()
                        onDetachPermitted = null
                        fragment.closeFragment()
                    }
                    .negativeText(android.R.string.cancel)
                    .onNegative { _, _ ->
                        detachRequested.set(false)
                        onDetachPermitted = null
                    }
                    .show()
        } else {
            // The first prompt only marks the request as pending, keeping its callback; a later
            // attach will ask for permission again.
            detachRequested.set(true)
        }
    }

    private fun onDetachPermitted() {
        onDetachPermitted?.invoke()
        onDetachPermitted = null
    }

    fun attach(fragment: BaseAppFragmentKt, floatingWindowPresenter: FloatingWindowPresenter) {
        this.fragment = fragment
        this.floatingWindowPresenter = floatingWindowPresenter
        // Resets the flag before asking, so a presenter that answers with an intent reaches
        // onAskUserDetach's else branch and only marks the request again.
        if (detachRequested.compareAndSet(true, false)) {
            floatingWindowPresenter.askDetachPermission(
                    { onDetachPermitted() },
                    { intent -> onAskUserDetach(intent) }
            )
        }
    }

    fun detach() {
        fragment = null
        floatingWindowPresenter = null
    }

    fun requestDetach(onDetach: () -> Unit): Boolean {
        // Only a request made while none is pending asks the presenter and returns true; later
        // calls just replace the callback. With no presenter attached the flag stays set, so
        // attach asks instead.
        val detached = detachRequested.compareAndSet(false, true)

        onDetachPermitted = onDetach
        if (detached) {
            floatingWindowPresenter?.askDetachPermission(
                    { onDetachPermitted() },
                    { intent -> onAskUserDetach(intent) }
            )
        }

        return detached
    }
}
