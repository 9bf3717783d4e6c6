/*
 * None and StreamFinished are the only cases, so a when over them needs no else branch.
 */
package com.brivivel.android.app.utils.stream.webplayer

sealed class WebStreamEvent {
	
	object None : WebStreamEvent()
	
	object StreamFinished : WebStreamEvent()
}
