/*
 * Shows a full-screen explanation of why permissions are needed, styled from the PermissionsParams
 * in its arguments, and requests those permissions through Dexter when the action button is
 * tapped. Dexter reports back through this fragment's MultiplePermissionsListener methods. A
 * permanent denial opens the app settings. A full grant sets the activity result to OK with the
 * granted list and closes the screen. Because onResume checks again, coming back from the settings
 * with the permissions granted finishes the screen without another tap.
 */
package com.brivivel.android.app.utils.permissions

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.brivivel.android.app.R
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.params.PermissionsParams
import com.brivivel.android.app.utils.IntentUtils
import com.brivivel.android.app.utils.binding.bindView
import com.google.android.material.button.MaterialButton
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import androidx.core.content.ContextCompat

class ExplainPermissionsFragment : BaseAppFragmentKt(), ParametrizedFragment<PermissionsParams>, MultiplePermissionsListener {

    companion object {
        /**
         * Both permission helpers treat an activity result with this request code as coming from
         * this screen.
         */
        const val REQUEST_CODE_GRANT_PERMISSIONS_PROMPT = 8000

        /**
         * Extra key for the list of granted permission names. MeetingPermissionsHelper maps each
         * entry back to its callback.
         */
        const val RESULT_GRANTED_PERMISSIONS = "granted-permissions"
    }

    private val closeButton: ImageView by bindView(R.id.close_button)
    private val image: ImageView by bindView(R.id.description_image)
    private val titleText: TextView by bindView(R.id.title_text)
    private val descriptionText: TextView by bindView(R.id.description_text)
    private val actionButton: MaterialButton by bindView(R.id.action_button)

    override fun getLayoutResource(): Int = R.layout.fragment_permissions_prompt

    override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>, token: PermissionToken?) {
        // Continues at once without any extra rationale, so the system dialog appears again; this
        // screen is itself the explanation.
        token?.continuePermissionRequest()
    }

    override fun startInFullscreenMode() = true

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        // Permanent denial is checked first because the system dialog can no longer appear, so the
        // user is sent to the app settings. A partial, non-permanent denial does nothing, and the
        // user can tap again.
        if (report.isAnyPermissionPermanentlyDenied) {
            context?.let { IntentUtils.openApplicationSettings(it) }
        } else if (report.areAllPermissionsGranted()) {
            onAllPermissionsGranted()
        }
    }

    override fun onResume() {
        super.onResume()
        permissionsParams().let { params ->
            if (context!!.hasPermissions(params.permissions)) {
                onAllPermissionsGranted()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag and background are applied to the host activity's window, so the dark flag sets
        // the window color here and the contrasting control colors below.
        activity?.let {
            it.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            permissionsParams().let { params ->
                it.window.setBackgroundDrawable(ColorDrawable(if (params.dark) Color.BLACK else Color.WHITE))
            }
        }
        permissionsParams().let { params ->
            closeButton.imageTintList = ColorStateList.valueOf(if (params.dark) Color.WHITE else Color.BLACK)
            closeButton.setOnClickListener { closeFragment() }

            image.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(image.context, R.color.steel))
            // Each optional resource id hides its view when it is null.
            if (params.iconId == null) {
                image.visibility = View.GONE
            } else {
                image.visibility = View.VISIBLE
                image.setImageResource(params.iconId!!)
            }

            titleText.setTextColor(if (params.dark) Color.WHITE else Color.BLACK)
            if (params.titleId == null) {
                titleText.visibility = View.GONE
            } else {
                titleText.visibility = View.VISIBLE
                titleText.setText(params.titleId!!)
            }
            if (params.descriptionId == null) {
                descriptionText.visibility = View.GONE
            } else {
                descriptionText.visibility = View.VISIBLE
                descriptionText.setText(params.descriptionId!!)
            }

            // Unlike the other texts, buttonTextId is applied without a null check.
            actionButton.setText(params.buttonTextId)
            // The system dialog is shown only on this tap, never when the screen opens.
            actionButton.setOnClickListener { requestPermissions() }
        }
    }

    private fun requestPermissions() {
        Dexter
            .withContext(context)
            .withPermissions(permissionsParams().permissions)
            .withListener(this)
            .check()
    }


    private fun onAllPermissionsGranted() {
        // If the fragment is detached, no result is set, but the fragment still closes.
        activity?.let {
            it.setResult(Activity.RESULT_OK, Intent().apply {
                // Reports the full requested list, because this runs only after every requested
                // permission was granted or found already held.
                putStringArrayListExtra(RESULT_GRANTED_PERMISSIONS, ArrayList(permissionsParams().permissions))
            })
        }
        closeFragment()
    }

    override fun getParams(): PermissionsParams = permissionsParams()

    // Reads the PermissionsParams passed in the fragment arguments.
    private fun permissionsParams(): PermissionsParams {
        // Throws instead of falling back to defaults, since the screen cannot be built without its
        // params. A value of another ContentParams type under the key fails the cast below with a
        // ClassCastException.
        val args = arguments ?: throw IllegalStateException("Fragment arguments is empty")
        val params = args.getParcelable<ContentParams>("content_params")
            ?: throw IllegalStateException("Parameters not found")
        return params as PermissionsParams
    }

}
