package com.brivivel.android.app.utils.stream.webplayer

import com.brivivel.android.app.model.features.items.WebStream

/**
 * A null stream means nothing is selected yet. The stream state then keeps its defaults.
 */
data class WebPlayerState(
	val stream: WebStream? = null,
	val streamState: WebStreamState = WebStreamState()
)
