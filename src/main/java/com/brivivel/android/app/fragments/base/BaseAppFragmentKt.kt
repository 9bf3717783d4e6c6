package com.brivivel.android.app.fragments.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivivel.android.app.ui.navigation.ContentParams
import com.brivivel.android.app.ui.navigation.ParametrizedFragment
import com.brivivel.android.app.ui.navigation.SwitcherParams
import com.brivivel.android.app.utils.binding.LazyBinderRegistry
import timber.log.Timber

open class BaseAppFragmentKt : BaseAppFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A layout resource of -1 means no layout, so no view is created.
        if (layoutResource == -1)
            return null
        return inflater.inflate(layoutResource, container, false)
    }

    override fun onDestroyView() {
        // Binder reset runs before super so lazy bindings to this view are dropped before the view
        // goes away.
        LazyBinderRegistry.reset(this)
        super.onDestroyView()
    }

    // Resolves the switcher params and switches to them, logging any failure on the way.
    fun <P : ContentParams> switchContent(block: () -> SwitcherParams<P>) {
        // A failure in either step is logged rather than thrown, so a bad switch never crashes the
        // caller.
        runCatching(block)
            .onFailure { e -> Timber.e(e, "Failed to get switcher params") }
            .getOrNull()
            ?.let { params ->
                runCatching {
                    contentSwitcher().switchContent(params)
                }
                    .onFailure { e ->
                        Timber.e(e, "Failed to switch to [$params]")
                    }
                    .isFailure
            }
    }

    // Fails with "Fragment arguments is empty" when the arguments are missing.
    fun <Params : ContentParams, T> ParametrizedFragment<Params>.withParams(block: (Params) -> T): T =
        (arguments ?: error("Fragment arguments is empty")).let { args ->
            block(args.getParcelable<Params>("content_params") ?: error("Parameters not found"))
        }

    /** The screen's params from the arguments; fails when they are missing. */
    fun <P : ContentParams> requireArgs(): P =
        requireArguments().getParcelable<P>("content_params") ?: error("Parameters not found")

    /** The same params as [requireArgs], read where the screen calls them its extras. */
    fun <P : ContentParams> requireExtras(): P = requireArgs()
}
