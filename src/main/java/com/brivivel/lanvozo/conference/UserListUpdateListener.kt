/*
 * Receives per-user add, update and remove events, plus whole-list replacement and clearing.
 */
package com.brivivel.lanvozo.conference

interface UserListUpdateListener {
    fun onUserUpdate(user: ConferenceUser)
    fun onUserAdd(user: ConferenceUser)
    fun onUserRemove(user: ConferenceUser)
    fun onUsersUpdate(users: Set<ConferenceUser>)
    fun onUsersClear()
}
