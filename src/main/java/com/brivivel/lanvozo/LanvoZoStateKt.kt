@file:JvmName("LanvoZoStateKt")

package com.brivivel.lanvozo

fun LanvoZoConference.getSharedScreen(): LanvoZoMedia.SharedScreen {
    // Throws when the conference has no shared-screen media, because the null cast fails.
    return mediaConnections.firstOrNull { it is LanvoZoMedia.SharedScreen } as LanvoZoMedia.SharedScreen
}
