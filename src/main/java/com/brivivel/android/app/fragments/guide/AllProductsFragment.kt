/*
 * Shows a modal, full-screen list of one feature's products, driven by AllProductsPresenter.
 * onViewCreated builds the toolbar and list, then passes the feature and organization ids from the
 * AllProductsParams argument to the presenter. That happens before onStart, so the presenter has
 * them when attachView runs. While the fragment is started, the presenter pushes list updates,
 * reload state and open requests back through the View callbacks. Row taps, action buttons and
 * pull-to-refresh all go back into the presenter.
 */
package com.brivivel.android.app.fragments.guide

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.navigation.params.FragmentArgs

import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.products.ProductListItem
import com.brivivel.android.app.adapters.products.ProductsAdapter
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.mvp.products.AllProductsPresenter
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ContentTypes
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.SwitcherParams
import com.brivivel.android.app.ui.navigation.params.AllProductsParams
import com.brivivel.android.app.ui.navigation.params.ProductParams
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.BrowserUtils
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.widget.decorators.BetweenItemsDecoration
import com.yheriatovych.reductor.Cursor

import javax.inject.Inject

import timber.log.Timber

class AllProductsFragment : BaseAppFragmentKt(),
        AppStageInjectable, 
        ParametrizedFragment<ContentParams>,
        AllProductsPresenter.View {

    /**
     * Only the current state is read, once when the toolbar is set up and again each time an
     * action URL is opened.
     */
    @Inject lateinit var colorsCursor: Cursor<AppearanceSettings.Colors>

    @Inject lateinit var presenter: AllProductsPresenter

    private val toolbar by bindView<Toolbar>(R.id.toolbar)
    private val recyclerView by bindView<RecyclerView>(R.id.recycler_view)
    private val swipeRefreshLayout by bindView<SwipeRefreshLayout>(R.id.swipe_layout)

    /**
     * Created once per fragment instance, so a recreated view reattaches the same adapter in
     * setupRecyclerView.
     */
    private val productsAdapter = ProductsAdapter()

    override fun getLayoutResource(): Int = R.layout.fragment_all_products

    override fun getScreenName(): String = "feature-products"

    override fun getParams(): ContentParams = FragmentArgs.getContentParams(this)

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    override fun startInModalMode(): Boolean = true

    override fun hideSystemToolbar(): Boolean = true

    override fun onStart() {
        super.onStart()
        // Attaching after super.onStart means presenter callbacks only reach a started fragment
        // whose views exist.
        presenter.attachView(this)
    }

    override fun onStop() {
        // Detaching before super.onStop mirrors onStart, so no callback arrives once the fragment
        // stops.
        presenter.detachView()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView()

        // Null arguments or a missing "content_params" entry throw IllegalStateException. Any
        // other ContentParams subtype fails the cast with ClassCastException.
        arguments?.let { args ->
            val params = (args.getParcelable<ContentParams>("content_params")
                    ?: throw IllegalStateException("Parameters not found")) as AllProductsParams

            presenter.setFeatureInfo(params.featureId, params.organizationType, params.organizationId)
        } ?: throw IllegalStateException("Fragment arguments is empty")
    }

    private fun setupToolbar() {
        val colors = colorsCursor.state

        toolbar.setTitle(R.string.products)
        with(toolbar) {
            setBackgroundColor(colors.background())
            setTitleTextColor(colors.text())
            val icon = Utils.tintedDrawable(context, R.drawable.ic_arrow_back, colors.foreground())
            navigationIcon = icon
            setNavigationOnClickListener { closeFragment() }
        }
    }

    private fun setupRecyclerView() {
        // The spinner is started by the user's pull gesture and cleared only in
        // onReloading(false).
        swipeRefreshLayout.setOnRefreshListener { presenter.reload() }
        with(recyclerView) {
            // Action-button taps pass the product id and URL through the relay to
            // presenter.openProductActionUrl.
            productsAdapter.productActionClickListener = ProductActionUrlRelay(presenter)
            productsAdapter.itemClickListener = { onItemClicked(it) }

            adapter = productsAdapter
            layoutManager = LinearLayoutManager(context)
            // Adds a margin_small pixel gap between rows.
            addItemDecoration(BetweenItemsDecoration(
                    context.resources.getDimensionPixelSize(R.dimen.margin_small))
            )
        }
    }

    private fun onItemClicked(item: ProductListItem) {
        presenter.openProduct(item.product)
    }

    override fun onReloading(reloading: Boolean) {
        // A true value is ignored, because the swipe gesture already shows the spinner itself.
        if (!reloading) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun onProductsUpdated(products: List<ProductListItem>) {
        productsAdapter.swap(products, true)
    }

    override fun onOpenProduct(productParams: ProductParams) {
        // Both steps are wrapped, so a failure is only logged and never thrown. The content switch
        // is attempted only when building the PRODUCT switcher params succeeds.
        runCatching { SwitcherParams.Producer.create(ContentTypes.PRODUCT, productParams) }
                .onFailure { e -> Timber.e(e, "Failed to get switcher params") }
                .onSuccess { switcherParams ->
                    runCatching { contentSwitcher().switchContent(switcherParams) }
                            .onFailure { e -> Timber.e(e, "Failed to switch to [$switcherParams]") }
                }
    }

    override fun onOpenProductActionUrl(url: String) {
        val colors = colorsCursor.state
        // The browser is tinted with the current appearance background color.
        BrowserUtils.openBrowser(requireActivity(), colors.background(), url)
    }
}
