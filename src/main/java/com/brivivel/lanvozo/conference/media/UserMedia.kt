package com.brivivel.lanvozo.conference.media

import com.brivivel.lanvozo.conference.ConnectionTag
import fm.lanvozo.ConnectionInfo

/**
 * The map key for an entry is upstreamInfo.id; copies replace entries rather than mutating them.
 */
data class UserMedia(val upstreamInfo: ConnectionInfo,
                              val upstreamTag: ConnectionTag,
                              val remoteMedia: RemoteMedia)
