/*
 * Base for bottom-sheet dialogs that inflate a layout chosen by the subclass, use the app's
 * bottom-sheet theme and report show and dismiss events to a Callback. In onAttach, the subclass
 * injects itself if it implements AppStageInjectable and the host is a BaseAppActivity with a
 * stage component. The callback is cleared on dismiss, so it has to be set again before the sheet
 * is shown again.
 */
package com.brivivel.android.app.fragments.schedule

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import com.brivivel.android.app.R
import com.brivivel.android.app.activities.base.BaseAppActivity
import com.brivivel.android.app.utils.AppStageInjectable

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    interface Callback {
        fun onBottomSheetShown(bottomSheet: BaseBottomSheetFragment)
        fun onBottomSheetDismissed()
    }

    /**
     * Set this before the dialog shows to receive onBottomSheetShown, and after each dismiss.
     */
    var callback: BaseBottomSheetFragment.Callback? = null

    abstract val layoutResource: Int

    override fun onAttach(context: Context) {
        super.onAttach(context)

        (activity as? BaseAppActivity)?.appStageComponent?.let {
            (this@BaseBottomSheetFragment as? AppStageInjectable)?.injectMembers(it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener reads callback when the dialog appears, not when the dialog is created.
        dialog.setOnShowListener {
            callback?.onBottomSheetShown(this)
        }
        return dialog
    }

    override fun getTheme(): Int {
        return R.style.BrivivelBottomSheetDialogTheme
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutResource, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onBottomSheetDismissed()
        // Clearing it drops the fragment's reference, so each callback gets at most one dismissal.
        callback = null
    }
}
