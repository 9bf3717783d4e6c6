/*
 * Shows an organization's HTML description inside a WebView below a toolbar. The toolbar takes the
 * colors from the injected colorsCursor and closes the fragment when tapped. onViewCreated styles
 * the toolbar, then reads OrganizationDescriptionParams from the "content_params" argument and
 * loads its HTML after Utils.createStyledHtml processes it. Links tapped inside the page leave the
 * WebView: mailto links open an email composer and everything else opens the browser.
 */
package com.brivivel.android.app.fragments.guide

import com.brivivel.android.app.ui.navigation.ContentParams
import android.net.MailTo
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import com.brivivel.android.app.R
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.params.OrganizationDescriptionParams
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.IntentUtils
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindView
import com.yheriatovych.reductor.Cursor
import java.nio.charset.StandardCharsets
import javax.inject.Inject

class OrganizationDescriptionFragment : BaseAppFragmentKt(), AppStageInjectable, ParametrizedFragment<ContentParams> {

    @Inject lateinit var colorsCursor: Cursor<AppearanceSettings.Colors>

    private val toolbar: Toolbar by bindView(R.id.toolbar)

    private val webView: WebView by bindView(R.id.web_view)

    override fun getLayoutResource() = R.layout.fragment_organization_description

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupContent()
    }

    /**
     * colorsCursor is filled only through this injection hook, which must happen before
     * setupToolbar reads it.
     */
    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    override fun hideSystemToolbar(): Boolean = true

    private fun setupContent() {
        with (webView) {
            setHorizontalScrollBarEnabled(false)
            webViewClient = object : WebViewClient() {

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                }

                // Returning true for every URL keeps the WebView on the description. For example,
                // a mailto link has its recipient part extracted by MailTo.parse and passed to
                // sendEmail.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    if (MailTo.isMailTo(url)) {
                        val mail = MailTo.parse(url).to
                        IntentUtils.sendEmail(view.context, mail)
                    } else {
                        IntentUtils.openBrowser(view.context, url)
                    }
                    return true
                }
            }

            // Missing arguments or a missing "content_params" entry both throw
            // IllegalStateException, so this fragment must be created with
            // OrganizationDescriptionParams.
            arguments?.run {
                val params =
                        getParcelable("content_params") as OrganizationDescriptionParams? ?:
                                error("Parameters not found")

                val html = Utils.createStyledHtml(this@OrganizationDescriptionFragment.context, params.html, false)

                // The HTML is loaded as inline data with a null base URL and UTF-8 encoding, not
                // fetched from a server.
                webView.loadDataWithBaseURL(null, html, "text/html", StandardCharsets.UTF_8.toString(), null)

            } ?: error("Fragment arguments is empty")
        }
    }

    private fun setupToolbar() {
        val colors = colorsCursor.state

        toolbar.setTitle(R.string.description)

        with(toolbar) {
            setBackgroundColor(colors.background())
            setTitleTextColor(colors.text())
            navigationIcon = Utils.tintedDrawable(
                    context,
                    R.drawable.ic_close,
                    colors.foreground()
            )

            // Tapping the close icon calls closeFragment instead of dismissing a dialog.
            setNavigationOnClickListener { closeFragment() }
        }
    }
}
