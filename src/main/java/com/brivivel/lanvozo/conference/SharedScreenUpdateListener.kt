/*
 * Callback receiving the new shared-screen media, or null once none is shown.
 */
package com.brivivel.lanvozo.conference

import com.brivivel.lanvozo.conference.media.UserMedia

interface SharedScreenUpdateListener {
    fun onSharedScreenUpdated(screenVideo: UserMedia?)
}
