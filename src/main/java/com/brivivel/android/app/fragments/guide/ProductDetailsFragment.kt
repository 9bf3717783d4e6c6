/*
 * Shows one product's details: a horizontally paging media strip with a dots indicator, the title,
 * an HTML description, and a bottom bar with the price and an optional action button.
 * onViewCreated first styles the toolbar and wires the MotionLayout listeners. It then reads
 * ProductParams from the "content_params" argument and fills the header, description and bottom
 * bar. Tapping a media item opens a fullscreen gallery over all of the product's media. Tapping
 * the action button logs an analytics event and opens the product link in a browser. While the
 * MotionLayout transition runs, the toolbar fades and hides its title depending on where the title
 * view sits relative to it.
 */
package com.brivivel.android.app.fragments.guide

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.navigation.params.FragmentArgs
import com.brivivel.android.app.R
import com.brivivel.android.app.activities.FullscreenOrientationControlActivity
import com.brivivel.android.app.adapters.base.swap
import com.brivivel.android.app.analytics.keen.KeenHelper
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.fragments.gallery.FullScreenGalleryFragment
import com.brivivel.android.app.fragments.gallery.FullScreenGalleryParams
import com.brivivel.android.app.model.features.items.Product
import com.brivivel.android.app.model.media.MediaImage
import com.brivivel.android.app.model.media.MediaImageViewable
import com.brivivel.android.app.model.media.MediaItem
import com.brivivel.android.app.model.media.MediaVideo
import com.brivivel.android.app.model.media.MediaVideoViewable
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.params.ProductParams
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.BrowserUtils
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.html.HtmlText
import com.brivivel.android.app.widget.FrameWebView
import com.brivivel.android.app.widget.ProductActionButton
import com.brivivel.android.app.widget.RecyclerViewDotsIndicator
import com.yheriatovych.reductor.Cursor
import javax.inject.Inject

class ProductDetailsFragment : BaseAppFragmentKt(), AppStageInjectable, ParametrizedFragment<ContentParams> {

    /**
     * The appearance colors are read through state each time they are used, so toolbar and browser
     * colors follow the current settings.
     */
    @Inject lateinit var colorsCursor: Cursor<AppearanceSettings.Colors>
    @Inject lateinit var keenHelper: KeenHelper

    override fun getLayoutResource(): Int = R.layout.fragment_product_details
    override fun getScreenName(): String = "feature-item-product"
    override fun getParams(): ContentParams = FragmentArgs.getContentParams(this)

    override fun hideSystemToolbar() = true

    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val motionLayout: MotionLayout by bindView(R.id.motion_layout)
    private val productMediaPager: RecyclerView by bindView(R.id.product_media_pager)
    private val productMediaPagerIndicator: RecyclerViewDotsIndicator
            by bindView(R.id.product_media_pager_dots_indicator)
    private val titleTextView: TextView by bindView(R.id.title_text_view)
    private val descriptionView: FrameWebView by bindView(R.id.description_view)
    private val bottomBar: View by bindView(R.id.bottom_bar)
    private val productActionButton: ProductActionButton by bindView(R.id.product_action_button)

    /**
     * Created once with the fragment; updateHeader swaps in the filtered media and attaches it to
     * the pager.
     */
    private val productMediaAdapter = ProductMediaAdapter()

    private fun initProductActionButtonClick(params: ProductParams) {
        // Replaces any earlier listener. The captured params supply both the analytics payload,
        // tagged "product-cta" with the product id, and the link that is opened.
        productActionButton.actionOnClickListener = View.OnClickListener {
            keenHelper.reportObjectDetailsItemClick(
                params.featureId,
                params.organizationType,
                params.organizationId,
                "product-cta",
                params.product.id
            )
            // Opens the product's buttonLink and passes along the current background color.
            BrowserUtils.openBrowser(
                requireActivity(),
                colorsCursor.state.background(),
                params.product.buttonLink
            )
        }
    }

    private fun onMediaItemClicked(item: MediaItem) {
        val arguments = arguments ?: throw IllegalStateException("Fragment arguments is empty")
        val params = (arguments.getParcelable<ContentParams>("content_params")
            ?: throw IllegalStateException("Parameters not found")) as ProductParams

        // The pager shows only media that have a hi-res thumbnail, so the index is taken in the
        // unfiltered product.media list to line up with galleryItems, which is built from that
        // same full list.
        val startingIndex = params.product.media.indexOf(item)
        // This when has no else branch, so as an expression it compiles only because MediaImage
        // and MediaVideo cover every MediaItem case.
        val galleryItems = params.product.media.map { media ->
            when (media) {
                is MediaImage -> MediaImageViewable(media)
                is MediaVideo -> MediaVideoViewable(media)
            }
        }

        val fullscreenParams = this@ProductDetailsFragment.arguments?.let { args ->
            val productParams = (args.getParcelable<ContentParams>("content_params")
                ?: throw IllegalStateException("Parameters not found")) as ProductParams
            // Positional arguments: the gallery list, the starting index, three boolean flags all
            // false, the product id and the literal "object".
            FullScreenGalleryParams(
                galleryItems, startingIndex, false, false, false,
                productParams.product.id, "object"
            )
        }
            ?: throw IllegalStateException("Fragment arguments is empty")

        // The gallery is hosted as a fragment inside FullscreenOrientationControlActivity, started
        // from baseActivity.
        startActivity(
            FullscreenOrientationControlActivity.intent(
                baseActivity,
                ContentSwitcherCompat.asFragment(
                    fullscreenParams,
                    FullScreenGalleryFragment::class.java
                )
            )
        )
    }

    private fun setupMotionLayoutListeners() {
        // Three listeners each call onTransitionChange on one event (progress change, start and
        // completion), so the toolbar state is checked again throughout the animation.
        motionLayout.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {}
            override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {}
            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {}
            override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {
                onTransitionChange()
            }
        })
        motionLayout.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {}
            override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {
                onTransitionChange()
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {}
            override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {}
        })
        motionLayout.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) {}
            override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) {}
            override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                onTransitionChange()
            }

            override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) {}
        })
        // Posted so the first check runs after layout; before that, the toolbar and title bounds
        // are still zero.
        motionLayout.post {
            onTransitionChange()
        }
        // Runs on every layout change of the MotionLayout, so the transition is switched on or off
        // again whenever the measured heights change.
        motionLayout.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
            val maxHeight = maxOf(productMediaPager.measuredHeight, toolbar.measuredHeight)
            val descriptionHeight = descriptionView.measuredHeight + titleTextView.measuredHeight

            // Compares title and description height with the space left below the media pager or toolbar
            val isTransitionDisabled = descriptionHeight <= (bottom - top) - maxHeight

            // Disables the main transition when the title and description fit in the height left
            // under the taller of the pager and toolbar. For example, a 1000px layout with a 600px
            // pager leaves 400px, so 350px of text turns the transition off.
            motionLayout.getTransition(R.id.main_transition).setEnabled(!isTransitionDisabled)
        }
    }

    /**
     * Compares the toolbar with a line at the title's top minus its top margin, using 0 when the
     * layout params carry no margins. The toolbar stays transparent while its bottom is above that
     * line and turns opaque once they meet. Example: toolbar bottom 150, title top 200 and margin
     * 16 give 150 < 184, so alpha is 0.
     */
    private fun onTransitionChange() {
        if (toolbar.bottom < titleTextView.top - ((titleTextView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)) {
            toolbar.alpha = 0f
        } else {
            toolbar.alpha = 1f
        }
        // The toolbar title text is made transparent only while the toolbar's top is above that
        // line and its bottom is above the title's bottom. Otherwise the theme text color comes
        // back, so the toolbar title shows once the toolbar reaches the title view's bottom.
        if (toolbar.top < titleTextView.top - ((titleTextView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) &&
            toolbar.bottom < titleTextView.bottom
        ) {
            toolbar.setTitleTextColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        } else {
            toolbar.setTitleTextColor(colorsCursor.state.text())
        }
    }

    private fun setupToolbar() {
        // Colors are taken from the appearance state at call time, and the back arrow closes the
        // fragment.
        toolbar.navigationIcon = Utils.tintedDrawable(
            context, R.drawable.ic_arrow_back,
            colorsCursor.state.foreground()
        )
        toolbar.setBackgroundColor(colorsCursor.state.background())
        toolbar.setTitleTextColor(colorsCursor.state.text())
        toolbar.setNavigationOnClickListener { closeFragment() }
    }

    private fun updateBottomBar(product: Product) {
        // The label is kept only when showButton is set and both the label and the link are
        // non-empty; otherwise an empty label is passed to show.
        val canShowButton = product.showButton && product.buttonLabel.length > 0
                && product.buttonLink.length > 0

        val buttonLabel = if (canShowButton) product.buttonLabel else ""

        productActionButton.show(buttonLabel, product.price)

        // The bar is hidden only when there is neither a label nor a price. For example,
        // showButton false with price "" gives GONE.
        bottomBar.visibility = if (buttonLabel.isEmpty() && product.price.isEmpty())
            View.GONE else View.VISIBLE
    }

    private fun updateHeader(product: Product) {
        toolbar.title = product.title
        titleTextView.setText(product.title)

        // Media with a null or empty hi-res thumbnail URL are dropped before they reach the
        // adapter or the dots indicator.
        val nonEmptyMedia = product.media.filter { !it.thumbnailHiResUrl().isNullOrEmpty() }

        // The snap helper makes each swipe stop on one item, and it is shared with the dots
        // indicator so the dots follow the snapped position.
        val snapHelper: SnapHelper = PagerSnapHelper().also {
            it.attachToRecyclerView(productMediaPager)
        }
        productMediaPager.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL, false
        )
        // Taps on pager items go to onMediaItemClicked, which opens the fullscreen gallery.
        productMediaAdapter.itemClickListener = ::onMediaItemClicked
        productMediaAdapter.swap(nonEmptyMedia)
        productMediaPager.adapter = productMediaAdapter
        productMediaPagerIndicator.attachToSnapHelper(
            snapHelper,
            productMediaPager,
            productMediaAdapter
        )
        // Dots appear only with two or more items. With no media the pager is hidden as well, so
        // no empty strip is left.
        productMediaPagerIndicator.visibility = if (nonEmptyMedia.size <= 1)
            View.GONE else View.VISIBLE

        if (nonEmptyMedia.isEmpty()) {
            productMediaPager.visibility = View.GONE
            productMediaPagerIndicator.visibility = View.GONE
        }

    }

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        setupMotionLayoutListeners()

        // Missing arguments or a missing "content_params" throw IllegalStateException, and the
        // cast fails if the stored params are not ProductParams.
        val arguments = arguments ?: throw IllegalStateException("Fragment arguments is empty")
        val params = (arguments.getParcelable<ContentParams>("content_params")
            ?: throw IllegalStateException("Parameters not found")) as ProductParams

        updateHeader(params.product)
        // Leading and trailing spaces are trimmed from the description HTML before it is loaded
        // into the web view.
        descriptionView.loadHtml(HtmlText(params.product.description).trimmingLeadingAndTrailingSpaces().htmlString)
        updateBottomBar(params.product)
        // The click handler captures these params for both the analytics call and the browser
        // link.
        initProductActionButtonClick(params)
    }
}
