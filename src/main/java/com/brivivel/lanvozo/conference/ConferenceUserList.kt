/*
 * Read-only view of conference users by client id, with listeners that observe additions, removals
 * and updates.
 */
package com.brivivel.lanvozo.conference

interface ConferenceUserList {
    fun addUserListListener(listener: UserListUpdateListener)
    fun removeUserListListener(listener: UserListUpdateListener)
    fun getConnectedUsers() : Set<ConferenceUser>
    fun getUser(clientId: String) : ConferenceUser?
    fun getSpeaker(clientId: String) : ConferenceUser.ConferencePresenter?
}
