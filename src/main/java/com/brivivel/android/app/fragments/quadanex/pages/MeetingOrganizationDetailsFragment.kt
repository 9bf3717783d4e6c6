/*
 * Shows the details page of a meeting organization, either a sponsor or an exhibitor, with a
 * header, contact and social rows, an HTML profile in a WebView and a tag list. In onViewCreated
 * the fragment reads MeetingOrganizationParams from its arguments and starts the presenter with
 * the organization id. The presenter is attached in onStart and detached in onStop. It pushes data
 * back through onDetailsUpdated and onTagsUpdated, which fill the views. injectMembers must have
 * supplied the presenter and colors cursor before the view is created. When the parent bottom
 * sheet collapses, the page scrolls back to the top.
 */
package com.brivivel.android.app.fragments.quadanex.pages

import com.brivivel.android.app.ui.navigation.ContentParams
import android.net.MailTo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.swap
import com.brivivel.android.app.adapters.guide.details.DetailsAdapter
import com.brivivel.android.app.adapters.guide.details.DetailsItem
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.SocialItem
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.model.ads.AdsTarget
import com.brivivel.android.app.model.features.items.Exhibitor
import com.brivivel.android.app.model.features.items.Sponsor
import com.brivivel.android.app.mvp.quadanex.MeetingOrganizationPresenter
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.params.MeetingOrganizationParams
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.BrowserUtils
import com.brivivel.android.app.utils.IntentUtils
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.images.PicassoProvider
import com.brivivel.android.app.utils.images.loadSafe
import com.brivivel.android.app.widget.decorators.BetweenItemsDecoration
import com.brivivel.android.app.widget.image.RoundedForegroundImageView
import com.yheriatovych.reductor.Cursor
import java.nio.charset.StandardCharsets
import javax.inject.Inject

class MeetingOrganizationDetailsFragment :
    BaseAppFragmentKt(),
    ParametrizedFragment<ContentParams>,
    AppStageInjectable,
    MeetingOrganizationPresenter.View,
    ChildBottomSheetPageCollapsedListener {

    private val rootNestedScrollView by bindView<NestedScrollView>(R.id.meeting_organization_details_root)

    private val imageView by bindView<RoundedForegroundImageView>(R.id.guide_image_view)
    private val titleView by bindView<TextView>(R.id.guide_title)
    private val subtitleView by bindView<TextView>(R.id.guide_subtitle)
    private val sloganView by bindView<TextView>(R.id.guide_slogan)
    private val mWebsiteView by bindView<TextView>(R.id.guide_website)
    private val mEmailView by bindView<TextView>(R.id.guide_email)
    private val mPhoneView by bindView<TextView>(R.id.guide_phone)
    private val mWebsiteLayout by bindView<View>(R.id.guide_website_layout)
    private val mEmailLayout by bindView<View>(R.id.guide_email_layout)
    private val mPhoneLayout by bindView<View>(R.id.guide_phone_layout)
    private val mLinkedinView by bindView<View>(R.id.attendee_linkedin)
    private val mFacebookView by bindView<View>(R.id.attendee_facebook)
    private val mTwitterView by bindView<View>(R.id.attendee_twitter)
    private val instagramView by bindView<View>(R.id.attendee_instagram)
    private val mSocialLayout by bindView<View>(R.id.guide_social_layout)
    private val webView by bindView<WebView>(R.id.web_view)
    private val tagsRecyclerView by bindView<RecyclerView>(R.id.tags_list)
    private val tagsAdapter = DetailsAdapter(true)

    /**
     * Both fields are filled by injectMembers; as lateinit properties, reading either before that
     * throws UninitializedPropertyAccessException.
     */
    @field:Inject lateinit var presenter: MeetingOrganizationPresenter
    @field:Inject lateinit var colorsCursor: Cursor<AppearanceSettings.Colors>

    /**
     * Fills the contact and social rows from any SocialItem, so the sponsor and exhibitor updates
     * share it. Each row is hidden when its value is blank. Each click listener captures the value
     * read at this call, so a later update replaces the listeners with ones bound to the new
     * values.
     */
    private fun initSocialLinks(data: SocialItem) {
        val email = data.email
        val phone = data.phone
        val website = data.website
        val linkedIn = data.linkedIn
        val facebook = data.facebook
        val twitter = data.twitter
        val instagram = data.instagram

        // The whole social row is shown when any one of the four social links is set.
        val hasSocials = !(
            TextUtils.isEmpty(linkedIn) && TextUtils.isEmpty(
                facebook
            ) &&
                TextUtils.isEmpty(
                    twitter
                ) && TextUtils.isEmpty(instagram)
            )

        // Browser links receive the background color read from colorsCursor when the click
        // happens, not when the row is bound.
        mLinkedinView.setOnClickListener {
            BrowserUtils.openBrowser(
                requireActivity(),
                colorsCursor.state.background(), linkedIn
            )
        }

        mFacebookView.setOnClickListener {
            BrowserUtils.openBrowser(
                requireActivity(),
                colorsCursor.state.background(), facebook
            )
        }

        mTwitterView.setOnClickListener {
            BrowserUtils.openBrowser(
                requireActivity(),
                colorsCursor.state.background(), twitter
            )
        }

        instagramView.setOnClickListener {
            BrowserUtils.openBrowser(
                requireActivity(),
                colorsCursor.state.background(), instagram
            )
        }

        // Per-icon visibility uses isBlank, so an icon shows only for a value that has
        // non-whitespace characters.
        mLinkedinView.visibility = if (linkedIn.isBlank()) View.GONE else View.VISIBLE
        mFacebookView.visibility = if (facebook.isBlank()) View.GONE else View.VISIBLE
        mTwitterView.visibility = if (twitter.isBlank()) View.GONE else View.VISIBLE
        instagramView.visibility = if (instagram.isBlank()) View.GONE else View.VISIBLE
        mSocialLayout.visibility = if (hasSocials) View.VISIBLE else View.GONE

        mEmailView.text = email
        mPhoneView.text = phone
        mWebsiteView.text = website

        mEmailLayout.visibility = if (email.isBlank()) View.GONE else View.VISIBLE
        mPhoneLayout.visibility = if (phone.isBlank()) View.GONE else View.VISIBLE
        mWebsiteLayout.visibility = if (website.isBlank()) View.GONE else View.VISIBLE

        // Phone and email go to IntentUtils with the clicked view's context. The website, like the
        // social links, goes through BrowserUtils with requireActivity().
        mPhoneLayout.setOnClickListener { v -> IntentUtils.showDialer(v.context, phone) }
        mEmailLayout.setOnClickListener { v -> IntentUtils.sendEmail(v.context, email) }
        mWebsiteLayout.setOnClickListener {
            BrowserUtils.openBrowser(
                requireActivity(),
                colorsCursor.state.background(), website
            )
        }
    }

    /**
     * Shows the profile HTML in the WebView, or hides the WebView when the profile is null or
     * blank. For example, a profile of "  " hides it and skips all the loading below.
     */
    private fun setupContent(html: String?) {
        if (html == null || html.isBlank()) {
            webView.visibility = View.GONE
            return
        } else {
            webView.visibility = View.VISIBLE
        }

        webView.isHorizontalScrollBarEnabled = false
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
            }

            // Returning true keeps every link tapped inside the profile out of the WebView. Mailto
            // links are parsed and their recipient is passed to IntentUtils.sendEmail; any other
            // URL goes to IntentUtils.openBrowser.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (MailTo.isMailTo(url)) {
                    val parsed = MailTo.parse(url)
                    val to = parsed.to
                    IntentUtils.sendEmail(view.context, to)
                } else {
                    IntentUtils.openBrowser(view.context, url)
                }
                return true
            }
        }

        // The content is only rendered when the fragment was opened with its parameters
        val arguments = checkNotNull(arguments) { "Fragment arguments is empty" }
        // checkNotNull throws IllegalStateException with these messages when the arguments or
        // params are missing; the params object itself is not used further here.
        checkNotNull(arguments.getParcelable<MeetingOrganizationParams>("content_params")) { "Parameters not found" }

        // The raw profile is wrapped by Utils.createDarkStyledHtml before loading, with false as
        // the third argument.
        val rawHtml = Utils.createDarkStyledHtml(
            context,
            html,
            false
        )

        // With a null base URL, relative links in the profile have nothing to resolve against; the
        // null history URL leaves the default history entry.
        webView.loadDataWithBaseURL(
            null,
            rawHtml,
            "text/html",
            StandardCharsets.UTF_8.toString(),
            null
        )

        // The WebView background is set to the shark color after loading has been started.
        webView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.shark))
    }

    /**
     * Attaches the adapter and swaps in the items only after SETUP_TAGS_DELAY (1000 ms), posted on
     * the RecyclerView's message queue. If tags arrive twice within that second, both posted swaps
     * still run in order, so the later list is what ends up shown.
     */
    private fun setupTags(items: List<DetailsItem>) {
        tagsRecyclerView.adapter = tagsAdapter
        tagsRecyclerView.postDelayed({
            tagsAdapter.swap(items)
        }, SETUP_TAGS_DELAY)
    }

    /**
     * Sets the title, optional slogan and icon for any AdsTarget. A blank slogan hides its view,
     * but its text is still assigned.
     */
    private fun updateHeader(data: AdsTarget, additionalText: String) {
        titleView.text = data.title
        sloganView.visibility = if (additionalText.isBlank()) View.GONE else View.VISIBLE
        sloganView.text = additionalText

        PicassoProvider.get().loadSafe(data.iconUrl).apply {
            placeholder(R.drawable.placeholder_organization)
            error(R.drawable.placeholder_organization)

            val height = imageView.layoutParams.height
            // A width of 0 with a fixed height lets Picasso scale the icon to the view's layout
            // height while keeping its aspect ratio. The organization placeholder is used both
            // while loading and on error.
            resize(0, height)

            into(imageView)
        }
    }

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    override fun getScreenName(): String {
        return "meeting-organization-page"
    }

    override fun getLayoutResource(): Int = R.layout.fragment_meeting_organization_details

    override fun hideSystemToolbar() = true

    /**
     * Reads the required MeetingOrganizationParams under the key content_params and starts the
     * presenter with its organizationId; missing arguments or params throw IllegalStateException.
     * The decoration is added here, so each newly created view gets one margin_small spacing
     * between tags.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tagsRecyclerView.addItemDecoration(BetweenItemsDecoration(resources.getDimensionPixelSize(R.dimen.margin_small)))

        val arguments = checkNotNull(arguments) { "Fragment arguments is empty" }
        val params = checkNotNull(arguments.getParcelable<MeetingOrganizationParams>("content_params")) { "Parameters not found" }
        presenter.init(params.organizationId)
    }

    /**
     * The presenter holds this view only between onStart and onStop, so attaching here and
     * detaching in onStop must stay paired.
     */
    override fun onStart() {
        super.onStart()
        presenter.attachView(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.detachView()
    }

    /**
     * Sponsor is passed both as an AdsTarget to updateHeader and as a SocialItem to
     * initSocialLinks. Unlike the exhibitor overload, it leaves the subtitle untouched.
     */
    override fun onDetailsUpdated(sponsor: Sponsor) {
        sponsor.slogan().let {
            updateHeader(sponsor, it)
        }

        initSocialLinks(sponsor)
        setupContent(sponsor.profile())
    }

    override fun onDetailsUpdated(exhibitor: Exhibitor) {
        exhibitor.slogan().let {
            updateHeader(exhibitor, it)
        }

        // The booth text fills the subtitle, which is hidden when the booth is blank.
        subtitleView.text = exhibitor.booth()
        subtitleView.visibility = if (exhibitor.booth().isBlank()) View.GONE else View.VISIBLE

        initSocialLinks(exhibitor)
        setupContent(exhibitor.profile())
    }

    /**
     * Delegates to setupTags, so the list appears only after the one-second delay.
     */
    override fun onTagsUpdated(items: List<DetailsItem>) {
        setupTags(items)
    }

    /**
     * Resets the page scroll to the top when the parent sheet collapses, so the page starts from
     * the header when it is shown again.
     */
    override fun onParentBottomSheetCollapsed() {
        rootNestedScrollView.scrollTo(0, 0)
    }

    companion object {
        /**
         * Delay in milliseconds before the tags adapter receives its items.
         */
        private const val SETUP_TAGS_DELAY = 1000L
    }
}
