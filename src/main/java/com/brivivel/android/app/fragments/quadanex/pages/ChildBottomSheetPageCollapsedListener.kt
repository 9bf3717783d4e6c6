/*
 * Callback for pages inside a bottom sheet, told when the parent sheet collapses.
 */
package com.brivivel.android.app.fragments.quadanex.pages

interface ChildBottomSheetPageCollapsedListener {
    fun onParentBottomSheetCollapsed()
}
