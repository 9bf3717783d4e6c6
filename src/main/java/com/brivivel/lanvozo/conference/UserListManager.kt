/*
 * Keeps the conference's users in an immutable map keyed by client id and tells listeners of every
 * change. Each event method builds a new map through updateUsers and records the affected user in
 * a local variable from inside the block. It notifies only after the map is reassigned, so
 * listeners that call getUser or getConnectedUsers already see the new state. isConferenceUser
 * decides which clients enter the list, both in onUserAdded and in setUsers.
 */
package com.brivivel.lanvozo.conference

import com.brivivel.lanvozo.conference.media.UserMedia

import fm.lanvozo.ClientInfo

internal class UserListManager : ConferenceUserList {

    fun onUserAdded(clientInfo: ClientInfo) {
        // Clients without a userId are skipped silently; an id that is already present is replaced
        // yet still reported as an add.
        if (clientInfo.userId == null) return
        if (!isConferenceUser(clientInfo)) return
        val user = ConferenceUser.create(clientInfo)
        updateUsers { users ->
            users + Pair(clientInfo.id, user)
        }
        notifyUserAdd(user)
    }

    fun onUserRemoved(clientInfo: ClientInfo) {
        // Stays null when the id is unknown, so no remove event fires for it.
        var removedUser: ConferenceUser? = null
        updateUsers { users ->
            val user = users[clientInfo.id]
            if (user != null) {
                removedUser = user
                users - clientInfo.id
            } else {
                users
            }
        }
        removedUser?.let {
            notifyUserRemove(it)
        }
    }

    fun onMediaRemoved(clientId: String, media: UserMedia) {
        var userUpdate: ConferenceUser? = null
        updateUsers { users ->
            val user = users[clientId]
            if (user is ConferenceUser.ConferencePresenter) {
                // Only presenters carry media; for any other user or an unknown id, the map and
                // the listeners are left alone.
                user.remove(media.upstreamInfo).also { userUpdate = it }
                    .let { updatedUser -> users + (clientId to updatedUser) }
            } else {
                users
            }
        }
        userUpdate?.let {
            notifyUserUpdate(it)
        }
    }

    fun onMediaUpdated(clientId: String, media: UserMedia) {
        var userUpdate: ConferenceUser? = null
        updateUsers { users ->
            val user = users[clientId]
            if (user is ConferenceUser.ConferencePresenter) {
                user.update(media).also { userUpdate = it }
                    .let { userUpdate ->
                        users + (clientId to userUpdate)
                    }
            } else {
                users
            }
        }
        userUpdate?.let {
            notifyUserUpdate(it)
        }
    }

    private fun notifyUserUpdate(user: ConferenceUser) {
        userListUpdateListeners.forEach {
            it.onUserUpdate(user)
        }
    }

    private fun notifyUserAdd(user: ConferenceUser) {
        userListUpdateListeners.forEach {
            it.onUserAdd(user)
        }
    }

    private fun notifyUserRemove(user: ConferenceUser) {
        userListUpdateListeners.forEach {
            it.onUserRemove(user)
        }
    }

    fun onUserInfoUpdated(oldClientInfo: ClientInfo, newClientInfo: ClientInfo) {
        val key = oldClientInfo.id
        // The user is looked up under the old id and stored back under that same key, whatever id
        // newClientInfo holds.
        val oldUser = users[key]
        var updatedUser: ConferenceUser? = null
        updateUsers { users ->
            if (oldUser != null) {
                oldUser.update(newClientInfo).also { updatedUser = it }.let { user ->
                    users + (key to user)
                }

            } else {
                users
            }
        }
        updatedUser?.let {
            notifyUserUpdate(it)
        }
    }

    /**
     * Empties the map and sends one onUsersClear rather than a remove event for each user.
     */
    fun clearUsers() {
        users = emptyMap()
        userListUpdateListeners.forEach {
            it.onUsersClear()
        }
    }

    override fun addUserListListener(listener: UserListUpdateListener) {
        userListUpdateListeners += listener
    }

    override fun removeUserListListener(listener: UserListUpdateListener) {
        userListUpdateListeners -= listener
    }

    override fun getConnectedUsers() = users.values.toSet()

    override fun getUser(clientId: String) = users[clientId]

    override fun getSpeaker(clientId: String) = getUser(clientId) as? ConferenceUser.ConferencePresenter

    /**
     * Both collections are replaced on each change, so notifications iterate a snapshot; adding
     * one listener twice notifies it twice, and -= drops only one occurrence.
     */
    private var userListUpdateListeners = listOf<UserListUpdateListener>()
    private var users = mapOf<String, ConferenceUser>()

    /**
     * Generic form of the media handlers: applies updateBlock only when the stored user is a T,
     * then stores the result and reports it.
     */
    private inline fun <reified T : ConferenceUser> onUserUpdate(crossinline updateBlock: T.() -> T, clientId: String) {
        var userUpdate: T? = null
        updateUsers { users ->
            val user = users[clientId]
            if (user is T) {
                user.updateBlock().also { userUpdate = it }
                    .let { updatedUser -> users + (clientId to updatedUser) }
            } else {
                users
            }
        }
        userUpdate?.let {
            notifyUserUpdate(it)
        }
    }

    private inline fun updateUsers(crossinline block: (Map<String, ConferenceUser>)-> Map<String, ConferenceUser>) {
        users = block(users)
    }

    /**
     * Merges onto the existing map: ids absent from clientInfos stay, matching ids are replaced,
     * and listeners get one onUsersUpdate with the full set.
     */
    fun setUsers(clientInfos: List<ClientInfo>) {
        updateUsers {
            clientInfos.asSequence()
                    .filter {
                        isConferenceUser(it)
                    }.fold(it) { acc, info ->
                        acc + (info.id to ConferenceUser.create(info))
                    }
        }
        userListUpdateListeners.forEach {
            it.onUsersUpdate(getConnectedUsers())
        }
    }

    /**
     * Defaults to accepting every client.
     */
    var isConferenceUser: (ClientInfo) -> Boolean = { true }
}
