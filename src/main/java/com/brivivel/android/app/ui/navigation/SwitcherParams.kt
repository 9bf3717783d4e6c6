/*
 * Bundles what one navigation switch needs: the destination type, its parameters, a transition and
 * an optional request code. The companion builds instances, supplying a default transition and an
 * Empty value for destinations without parameters.
 */
package com.brivivel.android.app.ui.navigation

import app.ui.navigation.options.buildActivityTransition
import com.brivivel.android.app.ui.navigation.params.Empty
import com.brivivel.android.app.ui.navigation.transition.TransitionParams

/**
 * The shared Params type makes contentParams match what contentType expects.
 */
data class SwitcherParams<Params : ContentParams>(
        val contentType: ContentType<Params>,
        val contentParams: Params,
        val transitionParams: TransitionParams,
        val requestCode: Int? = null) {

    companion object Producer {
        /**
         * Shortcut for parameterless destinations, with Empty.create() as the params.
         */
        fun create(contentType: ContentType<Empty>) = create<Empty>(contentType, Empty.create())

        /**
         * The default transition is a freshly built activity transition, and no result is asked
         * for unless a request code is given.
         */
        @JvmStatic
        @JvmOverloads
        fun <Params : ContentParams> create(type: ContentType<Params>, params: Params,
                                            transition: TransitionParams = buildActivityTransition().build(),
                                            requestCode: Int? = null): SwitcherParams<Params> {
            return SwitcherParams(type, params, transition, requestCode)
        }
    }
}
