@file:JvmName("LanvoZoStateKt")

package com.brivivel.lanvozo

val LanvoZoConference.sharedScreen: LanvoZoMedia.SharedScreen?
    // Null when the conference has no shared-screen media.
    get() = mediaConnections.firstOrNull { it is LanvoZoMedia.SharedScreen } as LanvoZoMedia.SharedScreen?
