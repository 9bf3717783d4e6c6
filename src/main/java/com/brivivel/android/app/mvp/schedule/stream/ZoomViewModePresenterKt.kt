/*
 * Defines a string constant that is private to this file.
 */
@file:JvmName("ZoomViewModePresenterKt")

package com.brivivel.android.app.mvp.schedule.stream

private const val SAVED_MODE_ARG = "zoom_view_mode"
