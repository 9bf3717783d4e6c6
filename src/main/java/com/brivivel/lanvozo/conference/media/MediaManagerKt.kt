/*
 * Shortcuts on UserMedia: a null media id reads as an empty string, and the mute flags invert the
 * tag's enabled flags.
 */
@file:JvmName("MediaManagerKt")

package com.brivivel.lanvozo.conference.media

internal val UserMedia.mediaId get() = upstreamInfo.mediaId ?: ""
internal val UserMedia.isAudioMuted get() = !upstreamTag.audioEnabled
internal val UserMedia.isVideoMuted get() = !upstreamTag.videoEnabled
