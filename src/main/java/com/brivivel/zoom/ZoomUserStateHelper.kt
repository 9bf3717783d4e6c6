/*
 * Watches one Zoom user's state and reports changes through onUserUpdated. updateUser cancels
 * running coroutines, stores the id and, if a user is found, starts a collector on the main
 * dispatcher that forwards channel values. startWatching runs a loop that re-reads the user about
 * every second and offers each result to the same channel. Both coroutines share job, userId and
 * userChannel.
 */
package com.brivivel.zoom

import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import us.zoom.sdk.ZoomSDK
import kotlin.coroutines.CoroutineContext

class ZoomUserStateHelper : CoroutineScope {

    private val job = Job()
    private val zoomSDK = ZoomSDK.c()
    private val userChannel = ConflatedBroadcastChannel<ZoomUser>()
    private var userId = -1L
    private var isWatching = false

    var onUserUpdated: ((ZoomUser) -> Unit)? = null

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    @Suppress("MemberVisibilityCanBePrivate")
    fun startWatching() {
        // Only one polling loop may run at a time.
        if (isWatching) return
        isWatching = true

        launch {
            while (isWatching) {
                runCatching {
                    // A null lookup becomes a failure, so the loop ends after logging.
                    getUserById(userId) ?: error("Unable retrieve user by id: $userId")
                }.onSuccess {
                    userChannel.offer(it)
                    delay(1_000L)
                }.onFailure {
                    Timber.w(it)
                    isWatching = false
                }
            }

            isWatching = false
        }
    }

    private fun listenUserUpdates() {
        getUserById(userId)?.let { initialUser ->
            launch {
                // The conflated channel hands its latest value to the new subscription
                userChannel.send(initialUser)

                // Consecutive values that compare equal are dropped, so unchanged polls don't call
                // onUserUpdated again.
                userChannel.asFlow().distinctUntilChanged().collect { user ->
                    onUserUpdated?.invoke(user)
                }
            }
        }
    }

    fun stopWatching() {
        // cancelChildren leaves job active, so later launches in this scope still run.
        job.cancelChildren()
        isWatching = false
    }

    fun updateUser(userId: Long) {
        stopWatching()
        this.userId = userId
        listenUserUpdates()
    }

    private fun getUserById(userId: Long): ZoomUser? {
        return zoomSDK
            .takeIf { it.j() }
            ?.b()
            ?.d(userId)
            ?.let {
                ZoomUser(
                    id = userId,
                    name = it.name,
                    audioState = when {
                        // enabled is checked first, so a user with both flags counts as MUTED.
                        it.flags.enabled -> ZoomUserAudioState.MUTED
                        it.flags.active -> ZoomUserAudioState.SPEAKING
                        else -> ZoomUserAudioState.IDLE
                    }
                )
            }
    }
}
