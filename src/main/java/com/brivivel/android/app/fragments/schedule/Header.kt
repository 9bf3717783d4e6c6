/*
 * Single list item that stands for the header row drawn by HeaderDelegate.
 */
package com.brivivel.android.app.fragments.schedule

internal object Header
