/*
 * Hosts a modal web view in which the user signs in to a social network, and reports the outcome
 * to the calling activity as a result Intent. In onStart the fragment attaches itself to the
 * presenter and requests authorization for the network taken from its SocialAuthParams.
 * onAuthorize loads whatever URL it is given, and every later navigation inside the page is passed
 * to presenter.connect. The View callbacks at the bottom react to the outcome by closing, retrying
 * or showing an alert. A cancelled result naming the network is set as soon as the view exists, so
 * every way of leaving reports which network was tried; only a successful connection replaces it
 * with RESULT_OK and the connection info.
 */
package com.brivivel.android.app.fragments.settings

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import app.ui.navigation.getContentParams

import com.brivivel.android.app.R
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.model.SocialNetwork
import com.brivivel.android.app.model.profile.SocialNetworkInfo
import com.brivivel.android.app.mvp.settings.SocialNetworkConnectorPresenter
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.params.SocialAuthParams
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.widget.ProgressLayout

class SocialNetworkConnectFragment : BaseAppFragmentKt(),
        ParametrizedFragment<ContentParams>,
        AppStageInjectable,
        SocialNetworkConnectorPresenter.View {

    /**
     * Intent extra keys for the result handed back to the caller: the network always, and the
     * SocialNetworkInfo only on success.
     */
    companion object {

        const val PARAM_SOCIAL_NETWORK = "connected_social_network"
        const val PARAM_SOCIAL_INFO = "connected_social_network_data"
    }

    override fun getLayoutResource(): Int = R.layout.web_view

    override fun getParams(): ContentParams = getContentParams()

    override fun startInModalMode(): Boolean = true

    override fun hideSystemToolbar(): Boolean = true

    /**
     * Filled by injectMembers; the web view client and onStart both use it, so reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: SocialNetworkConnectorPresenter

    private val progressLayout by bindView<ProgressLayout>(R.id.progress_layout)

    private val webView by bindView<WebView>(R.id.web_view)

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(webView) {
            with(settings) {
                domStorageEnabled = true
                builtInZoomControls = false
                displayZoomControls = false
                // JavaScript is on, as the auth pages rely on scripts. DOM storage
                // is still enabled.
                javaScriptEnabled = true
                // 1 is the lowest value this setting accepts, so no small text on the auth pages
                // gets enlarged.
                minimumFontSize = 1
            }

            webViewClient = object : WebViewClient() {

                // Every in-page navigation goes to the presenter together with the network from
                // the arguments. Per WebViewClient rules, returning true means the web view does
                // not load the URL itself, and false lets it continue. Missing arguments or params
                // throw, and a ContentParams that is not SocialAuthParams fails the cast with
                // ClassCastException.
                override fun shouldOverrideUrlLoading(view: WebView,
                                                      request: WebResourceRequest): Boolean {
                    return arguments?.let {
                        val params = it.getParcelable<ContentParams>("content_params")
                                ?: throw IllegalStateException("Parameters not found")
                        params as SocialAuthParams
                        val network: SocialNetwork = params.network
                        presenter.connect(network, request.url)
                    } ?: throw IllegalStateException("Fragment arguments is empty")
                }

                override fun onPageStarted(view: WebView?,
                                           url: String?,
                                           favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)

                    // Shows the progress state for the length of each page load; onPageFinished
                    // switches back to the content.
                    progressLayout.switchState(ProgressLayout.State.PROGRESS)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    progressLayout.switchState(ProgressLayout.State.CONTENT)
                }
            }
        }

        // Preset a cancelled result carrying the network, so backing out, a permission denial or a
        // missing-auth close still tells the caller which network was attempted;
        // onSocialNetworkConnected overwrites it with RESULT_OK.
        baseActivity?.setResult(Activity.RESULT_CANCELED,
                Intent().apply {
                    arguments?.let {
                        val params = it.getParcelable<ContentParams>("content_params")
                                ?: throw IllegalStateException("Parameters not found")
                        putExtra(PARAM_SOCIAL_NETWORK, (params as SocialAuthParams).network)
                        Unit
                    } ?: throw IllegalStateException("Fragment arguments is empty")
                })
    }

    override fun onStart() {
        super.onStart()

        // The view is attached before authorization is requested. This runs on every start, so
        // each return to the foreground begins authorization again in the web view.
        presenter.attachView(this)
        arguments?.let {
            val params = it.getParcelable<ContentParams>("content_params")
                    ?: throw IllegalStateException("Parameters not found")
            params as SocialAuthParams
            presenter.authorize(params.network)
        } ?: throw IllegalStateException("Fragment arguments is empty")
    }

    override fun onStop() {
        // Undoes the attachView from onStart, before the fragment itself stops.
        presenter.detachView()
        super.onStop()
    }

    override fun onDestroyView() {
        // The web view is destroyed before super.onDestroyView, while the fragment's view still
        // exists; it must not be touched after this point.
        webView.destroy()

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // onResume and onPause keep the web view's own pause state in step with the fragment's.
        webView.onResume()
    }

    override fun onPause() {
        webView.onPause()
        super.onPause()
    }

    override fun onSocialPermissionsNotGranted() {
        // Closes with the cancelled result preset in onViewCreated.
        closeFragment()
    }

    override fun onSocialNetworkConnected(info: SocialNetworkInfo) {
        // Replaces the preset cancelled result with RESULT_OK, the network and the connection
        // info, then closes.
        baseActivity?.setResult(Activity.RESULT_OK,
                Intent().apply {
                    arguments?.let {
                        val params = it.getParcelable<ContentParams>("content_params")
                                ?: throw IllegalStateException("Parameters not found")
                        putExtra(PARAM_SOCIAL_NETWORK, (params as SocialAuthParams).network)
                    } ?: throw IllegalStateException("Fragment arguments is empty")
                    putExtra(PARAM_SOCIAL_INFO, info)
                })
        closeFragment()
    }

    override fun onSocialNetworkConnectionError() {
        // The alert's callback requests authorization again for the same network, so the user gets
        // a new attempt in this web view and the screen stays open.
        Utils.showAlert(context, null, getString(R.string.can_not_connect_to_sn)) {
            arguments?.let {
                val params = it.getParcelable<ContentParams>("content_params")
                        ?: throw IllegalStateException("Parameters not found")
                params as SocialAuthParams
                presenter.authorize(params.network)
            } ?: throw IllegalStateException("Fragment arguments is empty")
        }
    }

    override fun onSocialAuthInfoNotFound() {
        // Unlike a connection error, this case is not retried: the alert's callback closes the
        // screen, leaving the preset cancelled result.
        Utils.showAlert(context, null, getString(R.string.can_not_login)) { closeFragment() }
    }

    override fun onAuthorize(url: String) {
        // Starts the auth page; the client's hooks above then show progress and route each of its
        // navigations to the presenter.
        webView.loadUrl(url)
    }

}
