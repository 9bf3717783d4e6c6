/*
 * Names the Boolean-returning callback type that showMenu forwards to the participant listener.
 */
package com.brivivel.android.app.adapters.chat.details

internal typealias MenuAction = () -> Boolean
