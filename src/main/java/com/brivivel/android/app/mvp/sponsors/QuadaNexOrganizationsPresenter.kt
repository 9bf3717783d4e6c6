package com.brivivel.android.app.mvp.sponsors

import com.brivivel.android.app.mvp.Presenter

/**
 * Presents the QuadaNex integration, to display the correct UI according to the feature availability
 */
interface QuadaNexOrganizationsPresenter : Presenter<QuadaNexOrganizationsPresenter.View> {
    interface View {
        /**
         * Receives the organizations for which QuadaNex is available.
         */
        fun onQuadaNexEnabled(availableOrganizations: List<String>)
        fun onQuadaNexDisabled()
        fun onQuadaNexBanner(shown: Boolean)
    }

    fun hideBanner()
    /**
     * Selects which feature the availability check applies to.
     */
    fun setFeature(featureId: String)

    fun checkOrganizationsAvailability()
}
