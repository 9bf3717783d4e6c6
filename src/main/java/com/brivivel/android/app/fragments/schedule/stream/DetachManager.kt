/*
 * Contract for asking for a detach with a callback to run and a Boolean result.
 */
package com.brivivel.android.app.fragments.schedule.stream

interface DetachManager {

    /**
     * Request detach.
     */
    fun requestDetach(onDetach: () -> Unit): Boolean
}
