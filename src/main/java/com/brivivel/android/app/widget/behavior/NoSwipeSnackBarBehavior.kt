/*
 * A snackbar behaviour that refuses swipe dismissal and otherwise keeps the base Behavior.
 */
package com.brivivel.android.app.widget.behavior

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar

class NoSwipeSnackBarBehavior : BaseTransientBottomBar.Behavior() {

    override fun canSwipeDismissView(child: View) = false

}
