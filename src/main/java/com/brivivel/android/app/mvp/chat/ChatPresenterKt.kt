/*
 * Declares two shared period constants, 5000 and 1000, under the JVM class name ChatPresenterKt.
 */
@file:JvmName("ChatPresenterKt")

package com.brivivel.android.app.mvp.chat

const val CHAT_UPDATES_PERIOD: Long = 5 * 1000

const val CHAT_UI_UPDATES_PERIOD: Long = 1000
