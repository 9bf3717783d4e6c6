/*
 * Setup is spread over three framework callbacks. onAttach runs injection before any view exists,
 * and onCreateDialog adds a show listener that changes how the sheet drags and opens. onCreateView
 * inflates the subclass layout, which becomes the sheet's content. The sheet container is looked
 * up in the show listener, not when the dialog is created.
 */
package com.brivivel.android.app.fragments.schedule

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.brivivel.android.app.R
import com.brivivel.android.app.activities.base.BaseAppActivity
import com.brivivel.android.app.utils.AppStageInjectable
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet as tall as its content: it opens fully expanded and closes without a collapsed
 * step. Subclasses give the layout; members are injected when the host has a stage component.
 */
abstract class WrapContentBottomSheetFragment : BottomSheetDialogFragment() {

    @LayoutRes
    abstract fun getLayoutResource(): Int

    /**
     * Injection happens only when the host is a BaseAppActivity with a non-null stage component
     * and this fragment implements AppStageInjectable. In every other case it is skipped without
     * error and injected members stay unset.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? BaseAppActivity)?.appStageComponent?.let {
            (this as? AppStageInjectable)?.injectMembers(it)
        }
    }

    override fun getTheme(): Int = R.style.BrivivelBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            // If the dialog has no view with the material bottom sheet id, the listener returns
            // early and the sheet keeps its default behavior.
            val sheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                ?: return@setOnShowListener
            val behavior = BottomSheetBehavior.from(sheet)
            // With skipCollapsed set, dragging the sheet down goes from expanded straight to
            // hidden instead of stopping at the collapsed peek height.
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    /**
     * attachToRoot is false because the dialog fragment adds the returned view to the sheet
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutResource(), container, false)
}
