/*
 * Carries a client tag, client name and media id for a conference.
 */
package com.brivivel.lanvozo

data class ConferenceMetadata(
    val clientTag: String,
    val clientName: String,
    val mediaId: String
)
