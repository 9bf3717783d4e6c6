/*
 * Acts as the view for EmailVerificationPresenter, turning its callbacks into progress toggles and
 * dialogs that cannot be dismissed by back press. Callers call attach with a Context and a
 * progress callback before any request, and call detach afterwards, which drops both references.
 * Verify and resend requests go to the presenter, which answers through the View methods below.
 * Every dialog button that ends the flow goes through notifyVerificationFinished, which refreshes
 * the user status and then runs the optional action set by onFinishAction.
 */
package com.brivivel.android.app.utils.helpers

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import com.afollestad.materialdialogs.MaterialDialog
import com.brivivel.android.app.R
import com.brivivel.android.app.mvp.settings.EmailVerificationPresenter
import com.brivivel.android.app.utils.IntentUtils
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.actions.Action0
import com.brivivel.android.app.widget.dialog.MaterialDialogHelper

class EmailVerificationHelper(private val emailVerificationPresenter: EmailVerificationPresenter) : EmailVerificationPresenter.View {

    private var onShowProgressAction: Consumer<Boolean>? = null
    private var onVerificationFinishedAction: Action0? = null
    private var context: Context? = null
    /**
     * Throws IllegalArgumentException when no Context is attached, so any presenter callback that
     * shows a dialog fails if it arrives after detach.
     */
    private val requireContext: Context
        get() = context ?: throw IllegalArgumentException("Required value was null.")

    private fun notifyShowProgress(show: Boolean) {
        onShowProgressAction?.accept(show)
    }

    /**
     * All ways out of the flow share this step, so the user status is always refreshed before the
     * finish action runs.
     */
    private fun notifyVerificationFinished() {
        emailVerificationPresenter.updateUserStatus()
        onVerificationFinishedAction?.call()
    }

    fun attach(context: Context, onShowProgressAction: Consumer<Boolean>) {
        this.context = context
        this.onShowProgressAction = onShowProgressAction
        emailVerificationPresenter.attachView(this)
    }

    /**
     * The presenter is detached first, and the indicator is turned off while the callback is still
     * set. After that the Context is null and no dialog can be shown.
     */
    fun detach() {
        emailVerificationPresenter.detachView()
        notifyShowProgress(false)
        onShowProgressAction = null
        context = null
    }

    // View callbacks

    override fun hideVerificationProgress() {
        notifyShowProgress(false)
    }

    override fun onEmailVerified() {
        MaterialDialog.Builder(requireContext)
                .cancelable(false)
                .title(R.string.email_verified)
                .positiveText(R.string.close)
                .onPositive { _, _ ->
                    notifyVerificationFinished()
                }
                .show()
    }

    override fun onEmailVerificationError(isUserLoggedIn: Boolean) {
        val builder = MaterialDialog.Builder(requireContext)
                .cancelable(false)
                .title(R.string.something_went_wrong)
                .content(R.string.email_not_verified)
        // Logged-in users can resend the email, and Cancel ends the flow; other users only get
        // Close, which also ends it.
        if (isUserLoggedIn) {
            builder.negativeText(android.R.string.cancel)
                    .positiveText(R.string.resend_email)
                    .onNegative { _, _ ->
                        notifyVerificationFinished()
                    }
                    .onPositive { materialDialog, _ ->
                        emailVerificationPresenter.resendVerificationEmail()
                        // Resending keeps the flow open, because the finish action is not called
                        // here and the presenter's next callback decides what is shown.
                        materialDialog.cancel()
                    }
        } else {
            builder.positiveText(R.string.close)
                    .onPositive { _, _ ->
                        notifyVerificationFinished()
                    }
        }
        builder.show()
    }

    override fun onVerificationLinkExpired() {
        MaterialDialog.Builder(requireContext)
                .cancelable(false)
                .title(R.string.email_verification_link_expired)
                .negativeText(android.R.string.cancel)
                .positiveText(R.string.resend_email)
                .onPositive { materialDialog, _ ->
                    emailVerificationPresenter.resendVerificationEmail()
                    materialDialog.cancel()
                }
                .onNegative { _, _ ->
                    notifyVerificationFinished()
                }
                .show()
    }

    override fun showVerificationProgress() {
        notifyShowProgress(true)
    }

    override fun onVerificationEmailSentFailed() {
        MaterialDialogHelper.buildDialogWithImage(context)
                .title(R.string.email_confirmation_error_caption)
                .iconRes(R.drawable.resend_verification_email_error)
                .content(R.string.email_confirmation_error_text)
                .canceledOnTouchOutside(false)
                .negativeText(android.R.string.cancel)
                .onNegative { _, _ ->
                    notifyVerificationFinished()
                }
                .positiveText(R.string.try_again)
                .onPositive { materialDialog, _ ->
                    emailVerificationPresenter.resendVerificationEmail()
                    materialDialog.cancel()
                }
                .show()
    }

    override fun onVerificationEmailSent(email: String) {
        // Bolds the email where it appears in the formatted message, then also gives that text a
        // color span.
        val spannableText = Utils.textSpan(context!!.getString(R.string.email_confirmation_text, email), email, StyleSpan(Typeface.BOLD))
        Utils.textSpan(
                spannableText,
                email,
                ForegroundColorSpan(ContextCompat.getColor(requireContext, R.color.darth_vader))
        )
        // Both buttons end the flow through onAny; Open mail also launches a mail client.
        MaterialDialogHelper.buildDialogWithImage(requireContext)
                .title(R.string.email_confirmation_resend_caption)
                .iconRes(R.drawable.resend_verification_email)
                .content(spannableText)
                .canceledOnTouchOutside(false)
                .negativeText(android.R.string.cancel)
                .positiveText(R.string.open_mail)
                .onPositive { _, _ -> IntentUtils.openMailClient(requireContext) }
                .onAny { _, _ ->
                    notifyVerificationFinished()
                }
                .show()
    }

    fun resendVerificationTo(email: String) {
        emailVerificationPresenter.resendVerificationTo(email)
    }

    fun resendVerificationEmail() {
        emailVerificationPresenter.resendVerificationEmail()
    }

    fun verifyEmail(verificationUri: Uri) {
        // The presenter receives the whole link as a string.
        emailVerificationPresenter.verifyEmail(verificationUri.toString())
    }

    /**
     * The action stays registered until it is replaced; detach does not clear it.
     */
    fun onFinishAction(onVerificationFinishedAction: Action0) {
        this.onVerificationFinishedAction = onVerificationFinishedAction
    }

    companion object {

        @JvmStatic
        fun isVerificationUri(uri: Uri): Boolean {
            // Recognizes links only by this exact prefix, so any difference in scheme, host, path
            // or letter case returns false.
            return uri.toString().startsWith("https://events.example/account/activate/")
        }
    }
}
