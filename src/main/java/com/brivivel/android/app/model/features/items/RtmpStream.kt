/*
 * Stream chosen for JSON type "rtmp"; all fields default, and its Rtmp settings satisfy the
 * recordable settings type that RecordableSessionStream requires.
 */
package com.brivivel.android.app.model.features.items

import kotlinx.parcelize.Parcelize

@Parcelize
data class RtmpStream(
        override val id: String = "",
        override val url: String = "",
        override val type: String = "rtmp",
        override val settings: SessionStreamSettings.Rtmp = SessionStreamSettings.Rtmp()
) : SessionStream(), RecordableSessionStream
