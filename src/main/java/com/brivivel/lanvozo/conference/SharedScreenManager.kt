/*
 * Holds the one current shared-screen media and pushes each change to listeners: update replaces
 * it, while clear and a matching remove set it to null.
 */
package com.brivivel.lanvozo.conference

import com.brivivel.lanvozo.conference.media.UserMedia

internal class SharedScreenManager : ConferenceSharedScreen {
    override val connection: UserMedia? get() = sharedScreenConnection

    override fun addSharedScreenListener(listener: SharedScreenUpdateListener) {
        sharedScreenUpdateListeners += listener
        // A new listener is told the current state at once, which may be null.
        listener.onSharedScreenUpdated(sharedScreenConnection)
    }

    override fun removeSharedScreenListener(listener: SharedScreenUpdateListener) {
        sharedScreenUpdateListeners -= listener
    }

    /**
     * Replaces any current media without comparing ids and notifies even when the media is
     * unchanged.
     */
    fun update(media: UserMedia) {
        this.sharedScreenConnection = media
        sharedScreenUpdateListeners.forEach {
            it.onSharedScreenUpdated(media)
        }
    }

    fun clear() {
        sharedScreenConnection = null
        sharedScreenUpdateListeners.forEach {
            it.onSharedScreenUpdated(null)
        }
    }

    /**
     * Clears only when the media matches the current one on upstreamInfo.id; a stale removal leaves
     * the screen untouched and notifies nobody.
     */
    fun remove(media: UserMedia) {
        if (media.upstreamInfo.id == sharedScreenConnection?.upstreamInfo?.id) {
            sharedScreenConnection = null
            sharedScreenUpdateListeners.forEach {
                it.onSharedScreenUpdated(null)
            }
        }
    }

    private var sharedScreenConnection: UserMedia? = null
    /**
     * Reassigned, not mutated, on add and remove, so a forEach in progress keeps iterating its old
     * snapshot.
     */
    private var sharedScreenUpdateListeners = listOf<SharedScreenUpdateListener>()
}
