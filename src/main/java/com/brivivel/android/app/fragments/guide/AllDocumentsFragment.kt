/*
 * Shows a pull-to-refresh list of documents for one feature and organization under a toolbar
 * coloured from the appearance settings. The presenter is registered as the view in onStart and
 * released in onStop; while registered it pushes document lists and reload state back through
 * onFilesUpdated and onReloading. onViewCreated must find AllDocumentsParams under
 * "content_params" in the arguments and passes its two ids to the presenter, throwing if the
 * arguments or params are missing. A tapped document goes to the download permission helper, which
 * either asks for an explanation screen through openPermissionPrompt or hands the file to
 * presenter.download.
 */
package com.brivivel.android.app.fragments.guide

import app.ui.navigation.options.buildActivityTransition
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brivivel.android.app.R
import com.brivivel.android.app.adapters.base.swap
import com.brivivel.android.app.adapters.documents.DocumentListItem
import com.brivivel.android.app.adapters.documents.DocumentsAdapter
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings
import com.brivivel.android.app.fragments.base.BaseAppFragmentKt
import com.brivivel.android.app.model.features.items.FileItem
import com.brivivel.android.app.mvp.sponsors.AllDocumentsPresenter
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ContentTypes
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.SwitcherParams
import com.brivivel.android.app.ui.navigation.params.AllDocumentsParams
import com.brivivel.android.app.ui.navigation.params.PermissionsParams
import com.brivivel.android.app.utils.AppStageInjectable
import com.brivivel.android.app.utils.Utils
import com.brivivel.android.app.utils.binding.bindView
import com.brivivel.android.app.utils.permissions.DownloadPermissionHelper
import com.brivivel.android.app.utils.permissions.ExplainPermissionsFragment
import com.brivivel.android.app.widget.decorators.DividerItemDecoration
import com.yheriatovych.reductor.Cursor
import javax.inject.Inject
import timber.log.Timber

class AllDocumentsFragment
    : BaseAppFragmentKt(), AppStageInjectable, ParametrizedFragment<ContentParams>, AllDocumentsPresenter.View {
    private val toolbar by bindView<Toolbar>(R.id.toolbar)
    private val recyclerView by bindView<RecyclerView>(R.id.recycler_view)
    private val swipeRefreshLayout by bindView<SwipeRefreshLayout>(R.id.swipe_layout)

    private val documentsAdapter = DocumentsAdapter()
    // Typed to FileItem because the document's file, not the list item, is what gets downloaded;
    // its two callbacks are set in onViewCreated, before any tap can reach requestPermission.
    private val filedDownloadPermissionHelper = DownloadPermissionHelper<FileItem>()

    @Inject
    lateinit var presenter: AllDocumentsPresenter

    @Inject
    lateinit var colorsCursor: Cursor<AppearanceSettings.Colors>

    override fun injectMembers(component: AppStageComponent) {
        component.inject(this)
    }

    override fun getLayoutResource(): Int = R.layout.fragment_all_documents

    // The adapter receives the full new list each time, not a change set.
    override fun onFilesUpdated(files: List<DocumentListItem.DocumentItem>) {
        documentsAdapter.swap(files)
    }

    override fun onReloading(reloading: Boolean) {
        // Only the end of a reload is acted on: a user swipe already shows the indicator, so
        // reloading=true needs nothing here and false hides it.
        if (!reloading) swipeRefreshLayout.isRefreshing = false
    }

    override fun onStart() {
        super.onStart()
        // The view is registered only between onStart and onStop, so presenter callbacks that
        // arrive after onStop are not delivered here.
        presenter.attachView(this)
    }

    override fun onStop() {
        presenter.detachView()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecyclerView()

        filedDownloadPermissionHelper.apply {
            onExplainPermission = ::openPermissionPrompt
            onPermissionGranted = presenter::download
        }

        arguments?.let {
            // The cast throws ClassCastException if the stored params are a different
            // ContentParams subtype.
            val params = (it.getParcelable<ContentParams>("content_params")
                    ?: throw IllegalStateException("Parameters not found")) as AllDocumentsParams
            presenter.setFeatureInfo(params.featureId, params.organizationId)
        } ?: throw IllegalStateException("Fragment arguments is empty")
    }

    override fun hideSystemToolbar(): Boolean = true

    override fun startInModalMode(): Boolean = true

    private fun onDocumentClick(document: DocumentListItem.DocumentItem) {
        // requestContext is taken at tap time; the helper reports its outcome through the
        // callbacks set in onViewCreated.
        filedDownloadPermissionHelper.requestPermission(requireContext(), document.file)
    }

    private fun openPermissionPrompt(params: PermissionsParams) {
        // Building the switch params and switching content are wrapped separately: a failure in
        // either is logged and swallowed, and a failed build skips the switch entirely, so a tap
        // never crashes the screen.
        runCatching { SwitcherParams.Producer.create(ContentTypes.EXPLAIN_PERMISSIONS, params, buildActivityTransition().build(), ExplainPermissionsFragment.REQUEST_CODE_GRANT_PERMISSIONS_PROMPT) }
                .onFailure { Timber.e(it, "Failed to get switcher params") }
                .getOrNull()
                ?.let { switcherParams ->
                    runCatching { contentSwitcher().switchContent(switcherParams) }
                            .onFailure { Timber.e(it, "Failed to switch to [$switcherParams]") }
                }
    }

    private fun setupRecyclerView() {
        // A pull calls presenter.reload; the spinner stays until the presenter reports
        // onReloading(false).
        swipeRefreshLayout.setOnRefreshListener { presenter.reload() }
        documentsAdapter.documentListener = ::onDocumentClick
        recyclerView.adapter = documentsAdapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.addItemDecoration(DividerItemDecoration(
                requireContext().getDrawable(R.drawable.default_divider)
        ))
    }

    private fun setupToolbar() {
        // Colors are read once from the cursor's current state when the view is built; later
        // changes to the settings are not applied to this toolbar.
        val colors = colorsCursor.state

        toolbar.setTitle(R.string.documents)
        toolbar.apply {
            setBackgroundColor(colors.background())
            setTitleTextColor(colors.text())
            navigationIcon = Utils.tintedDrawable(context, R.drawable.ic_arrow_back, colors.foreground())
            // The tinted back arrow closes this fragment rather than relying on the system
            // toolbar, which hideSystemToolbar turns off.
            setNavigationOnClickListener { closeFragment() }
        }
    }
}
