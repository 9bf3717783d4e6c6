/*
 * Shows a bottom sheet with a sponsor's or exhibitor's phone, email, website and social links.
 * Tapping an entry reports a click event and opens the dialer, a mail app or a browser. The public
 * showFeature overloads build AnalyticData from the item's featureId, type and id, then pass it to
 * the private showFeature. That method reuses or replaces a sheet under the same tag and stores
 * both values in the arguments bundle. Later, onCreate injects dependencies, onCreateDialog
 * inflates and binds the layout, and onStart reads the arguments back to fill the views.
 */
package com.brivivel.android.app.fragments.guide

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import butterknife.ButterKnife
import com.brivivel.android.app.R
import com.brivivel.android.app.activities.base.BaseAppActivity
import com.brivivel.android.app.analytics.keen.KeenHelper
import com.brivivel.android.app.data.SocialItem
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings
import com.brivivel.android.app.model.features.items.Exhibitor
import com.brivivel.android.app.model.features.items.Sponsor
import com.brivivel.android.app.utils.IntentUtils
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.widget.LabeledLayout
import com.yheriatovych.reductor.Cursor
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class FullContactBottomSheet : BottomSheetDialogFragment() {

    companion object {
        private const val TAG = "FullContactsBottomSheet"

        private const val ARG_FEATURE = "full_contact_info"
        private const val ARG_ANALYTIC_DATA = "analytic_data"

        fun <T> showFeature(fragment: T?, sponsor: Sponsor): FullContactBottomSheet
                where T : Fragment {
            return showFeature(fragment, sponsor, AnalyticData(
                    sponsor.featureId(), sponsor.type(), sponsor.id()))
        }

        fun <T> showFeature(fragment: T?, exhibitor: Exhibitor): FullContactBottomSheet
                where T : Fragment {
            return showFeature(fragment, exhibitor, AnalyticData(
                    exhibitor.featureId(), exhibitor.type(), exhibitor.id()))
        }

        private fun <T> showFeature(fragment: T?, socialItem: SocialItem, analyticData: AnalyticData):
                FullContactBottomSheet where T : Fragment {
            // Both !! operators throw if the caller passes null or the fragment has no fragment
            // manager, so callers must pass an attached fragment.
            val fragmentTransaction = fragment!!.fragmentManager!!.beginTransaction()
            val existingDialog = fragment.fragmentManager!!.findFragmentByTag(TAG) as? FullContactBottomSheet

            // Only one sheet exists per tag. A visible one wins, so a second call while it is open
            // keeps the earlier item's contents rather than showing the new one.
            if (existingDialog != null) {
                if (existingDialog.isShowing) {
                    // dialog with the same tag is already shown, ignore show call
                    fragmentTransaction.commit()
                    return existingDialog
                } else {
                    // remove the existing dialog that is no longer shown
                    fragmentTransaction.remove(existingDialog)
                }
            }

            val infoFragment = FullContactBottomSheet()
            val extras = Bundle()
            // The SocialItem must also be Parcelable, otherwise this cast throws
            // ClassCastException.
            extras.putParcelable(ARG_FEATURE, socialItem as Parcelable)
            extras.putParcelable(ARG_ANALYTIC_DATA, analyticData)
            infoFragment.arguments = extras

            // Because the transaction is on the back stack, pressing Back pops it and removes the
            // sheet.
            fragmentTransaction.addToBackStack(null)
            infoFragment.show(fragmentTransaction, TAG)
            infoFragment.setTargetFragment(fragment, -1)

            return infoFragment
        }
    }

    @Inject lateinit var keenHelper: KeenHelper
    @Inject lateinit var colorsCursor: Cursor<AppearanceSettings.Colors>

    private val toolbarView: Toolbar by bindView(R.id.toolbar)

    private val phoneView: TextView by bindView(R.id.guide_phone)
    private val phoneLayout: LabeledLayout by bindView(R.id.guide_phone_layout)

    private val emailView: TextView by bindView(R.id.guide_email)
    private val emailLayout: LabeledLayout by bindView(R.id.guide_email_layout)

    private val websiteView: TextView by bindView(R.id.guide_website)
    private val websiteLayout: LabeledLayout by bindView(R.id.guide_website_layout)

    private val linkedInView: ImageView by bindView(R.id.attendee_linkedin)
    private val facebookView: ImageView by bindView(R.id.attendee_facebook)
    private val twitterView: ImageView by bindView(R.id.attendee_twitter)
    private val instagramView: ImageView by bindView(R.id.attendee_instagram)

    /**
     * Stays null until onStart reads it from the arguments; until then reportKeenAction sends
     * nothing.
     */
    private var analyticData: AnalyticData? = null

    private val isShowing: Boolean
        get() = dialog != null && dialog?.isShowing == true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the activity is null, the safe call skips injection entirely.
        val baseActivity = activity as BaseAppActivity?
        baseActivity?.appStageComponent?.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setContentView(R.layout.fragment_full_contacts_sheet)
        // The sheet has no fragment view of its own, so views are bound against the dialog's decor
        // view, where setContentView placed the layout.
        ButterKnife.bind(this, dialog.window.decorView)
        return dialog
    }

    /**
     * Runs every time the sheet starts, so texts and listeners are re-applied from the same
     * arguments each time. A missing ARG_FEATURE makes the cast at 121 throw.
     */
    override fun onStart() {
        super.onStart()

        setupToolbar()
        setupData(arguments?.getParcelable<Parcelable>(ARG_FEATURE) as SocialItem)
        analyticData = arguments?.getParcelable(ARG_ANALYTIC_DATA)
    }

    /**
     * The three text fields show the raw values. Each layout's click handler reports first and
     * then hands that same value to IntentUtils.
     */
    private fun setupData(socialItem: SocialItem) {
        phoneView.text = socialItem.phone
        emailView.text = socialItem.email
        websiteView.text = socialItem.website

        phoneLayout.setOnClickListener {
            reportKeenAction("contact-button-phone")
            IntentUtils.showDialer(it.context, socialItem.phone)
        }

        emailLayout.setOnClickListener {
            reportKeenAction("contact-button-email")
            IntentUtils.sendEmail(it.context, socialItem.email)
        }

        websiteLayout.setOnClickListener {
            reportKeenAction("contact-button-website")
            IntentUtils.openBrowser(it.context, socialItem.website)
        }

        setupSocialClickListener(socialItem)
    }

    private fun setupSocialClickListener(socialItem: SocialItem) {
        linkedInView.setOnClickListener {
            reportKeenAction("contact-button-linkedin")
            openSocialProfile(socialItem.linkedIn)
        }

        facebookView.setOnClickListener {
            reportKeenAction("contact-button-facebook")
            openSocialProfile(socialItem.facebook)
        }

        twitterView.setOnClickListener {
            reportKeenAction("contact-button-twitter")
            openSocialProfile(socialItem.twitter)
        }

        instagramView.setOnClickListener {
            reportKeenAction("contact-button-instagram")
            openSocialProfile(socialItem.instagram)
        }
    }

    /**
     * requireContext throws if the fragment is no longer attached when an icon is tapped.
     */
    private fun openSocialProfile(url: String) {
        IntentUtils.openBrowser(requireContext(), url)
    }

    /**
     * For example, tapping the phone row sends the stored featureId, objectType and objectId with
     * target "contact-button-phone".
     */
    private fun reportKeenAction(targetType: String) {
        analyticData?.let {
            keenHelper.reportObjectDetailsItemClick(it.featureId, it.objectType, it.objectId, targetType)
        }
    }

    /**
     * Colors come from the cursor's state at the moment onStart runs. Later color changes are not
     * applied until the sheet starts again.
     */
    private fun setupToolbar() {
        with(toolbarView) {
            setNavigationOnClickListener { dismiss() }
            setTitle(R.string.sponsor_full_contact_title)
            elevation = 0F

            navigationIcon = Utils.tintedDrawable(
                    context,
                    R.drawable.ic_close,
                    colorsCursor.state.foreground()
            )

            setTitleTextColor(colorsCursor.state.text())
            setBackgroundColor(colorsCursor.state.background())
        }
    }

    @Parcelize
    class AnalyticData(val featureId: String, val objectType: String, val objectId: String) : Parcelable
}
