package com.brivivel.android.app.ui.navigation

import app.ui.navigation.options.buildActivityTransition
import com.brivivel.android.app.ui.navigation.params.Empty
import com.brivivel.android.app.ui.navigation.transition.TransitionParams

data class SwitcherParams<Params : ContentParams>(
        val contentType: ContentType<Params>,
        val contentParams: Params,
        val transitionParams: TransitionParams,
        val requestCode: Int? = null) {

    companion object Producer {
        /**
         * For screens that take no parameters, it uses an empty params object and the default
         * activity transition.
         */
        fun create(contentType: ContentType<Empty>) = create<Empty>(contentType, Empty.create())

        @JvmStatic
        fun <Params : ContentParams> create(contentType: ContentType<Params>, contentParams: Params): SwitcherParams<Params> {
            // The default transition is a freshly built activity transition.
            return create(contentType, contentParams, buildActivityTransition().build())
        }

        @JvmStatic
        fun <Params : ContentParams> create(contentType: ContentType<Params>, contentParams: Params,
                                            transitionParams: TransitionParams)
                = create(contentType, contentParams, transitionParams, null)

        @JvmStatic
        fun <Params : ContentParams> create(contentType: ContentType<Params>, contentParams: Params,
                                            transitionParams: TransitionParams, requestCode: Int?): SwitcherParams<Params> {
            return SwitcherParams(contentType, contentParams, transitionParams, requestCode)
        }
    }
}
