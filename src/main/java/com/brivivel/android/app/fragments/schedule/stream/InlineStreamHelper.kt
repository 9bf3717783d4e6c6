/*
 * Chooses and installs the inline player fragment for a session's stream, and reads back the
 * arguments it packs. showStream takes the session's first video stream and picks the web, meeting
 * or HLS inline fragment by its type. It replaces the container's fragment only when a fragment of
 * that type is not already there. The companion getters read the schedule id, session id and
 * stream from those arguments, and requestDetach forwards to the container's fragment when it is a
 * DetachManager.
 */
package com.brivivel.android.app.fragments.schedule.stream

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.model.features.items.BrivivelStream
import com.brivivel.android.app.model.features.items.RtmpStream
import com.brivivel.android.app.model.features.items.Session
import com.brivivel.android.app.model.features.items.SessionStream
import com.brivivel.android.app.model.features.items.UnknownStream
import com.brivivel.android.app.model.features.items.WebStream
import com.brivivel.android.app.model.features.items.ZoomStream

class InlineStreamHelper {
    
    companion object {
        /**
         * Argument keys written by withSession and read by the companion getters; a null bundle
         * makes each getter return null.
         */
        private const val SCHEDULE_ID = "scheduleId"
        private const val SESSION_ID = "sessionId"
        private const val STREAM = "stream"

        fun getScheduleId(bundle: Bundle?): String? {
            return bundle?.getString(SCHEDULE_ID)
        }

        fun getSessionId(bundle: Bundle?): String? {
            return bundle?.getString(SESSION_ID)
        }

        /**
         * Returns the stored stream as whatever type T the caller picks.
         */
        fun <T : SessionStream> getStream(bundle: Bundle?): T? {
            return bundle?.getParcelable<T>(STREAM)
        }
    }

    /**
     * A session with no video list, or an empty one, gives null, so showStream leaves the
     * container unchanged.
     */
    private fun getStream(session: Session): SessionStream? {
        val streamList = session.video()
            ?.let { list -> if (list.items.isNotEmpty()) list else null }

        // only the first stream of the session is used
        return streamList?.items?.get(0)
    }

    /**
     * A fragment in the container that is not a DetachManager, or no fragment at all, gives false
     * without calling onDetach.
     */
    fun requestDetach(containerId: Int, fragmentManager: FragmentManager, onDetach: () -> Unit):
            Boolean {
        val fragment = fragmentManager.findFragmentById(containerId)

        if (fragment != null && fragment is DetachManager) {
            return fragment.requestDetach(onDetach)
        }

        return false
    }

    /**
     * Only the first stream decides the fragment type; the session supplies the new fragment's
     * arguments.
     */
    fun showStream(containerId: Int, fragmentManager: FragmentManager, session: Session) {
        // BrivivelStream and RtmpStream both play through the HLS inline fragment. UnknownStream
        // leaves the container unchanged.
        getStream(session)?.let { currentStream ->
            when (currentStream) {
                is WebStream -> {
                    showWebPlayer(containerId, fragmentManager, session)
                }
                is ZoomStream -> {
                    showZoomPlayer(containerId, fragmentManager, session)
                }
                is BrivivelStream -> {
                    showLanvoZoPlayer(containerId, fragmentManager, session)
                }
                is RtmpStream -> {
                    showLanvoZoPlayer(containerId, fragmentManager, session)
                }
                is UnknownStream -> {
                    // not supported
                }
            }
        }
    }

    private fun showLanvoZoPlayer(containerId: Int, fragmentManager: FragmentManager, session: Session) {
        fragmentManager.replaceFragment(containerId) {
            HLSInlinePlayerFragment().withSession(session)
        }
    }

    private fun showWebPlayer(containerId: Int, fragmentManager: FragmentManager, session: Session) {
        fragmentManager.replaceFragment(containerId) {
            WebInlinePlayerFragment().withSession(session)
        }
    }

    private fun showZoomPlayer(containerId: Int, fragmentManager: FragmentManager, session: Session) {
        fragmentManager.replaceFragment(containerId) {
            ZoomInlinePlayerFragment().withSession(session)
        }
    }

    /**
     * Replaces any existing arguments. The stream is worked out again from the session and may be
     * null.
     */
    private fun <T:BaseAppFragmentKt> T.withSession(session: Session): T {
        this.arguments = Bundle().apply {
            putString(SCHEDULE_ID, session.featureId)
            putString(SESSION_ID, session.id())
            putParcelable(STREAM, getStream(session))
        }

        return this
    }

    // replaces the container's fragment unless a fragment of the same type is already attached
    private inline fun <reified T: BaseAppFragmentKt> FragmentManager.replaceFragment(containerId: Int, block: () -> T) {
        // block runs only when a replacement happens, so no fragment is built otherwise. Example:
        // with an HLSInlinePlayerFragment already in the container, a second RTMP session leaves
        // the existing fragment and its arguments in place. commit schedules the transaction
        // rather than running it at once.
        takeUnless { it.findFragmentById(containerId) is T }?.let { manager ->
            manager.beginTransaction()
                .replace(containerId, block())
                .commit()
        }
    }
}
