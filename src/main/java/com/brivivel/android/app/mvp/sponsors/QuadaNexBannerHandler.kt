/*
 * Turns a visibility flag into view callbacks for the presenter's flows. Only the two shared
 * instances exist, since the constructor is private.
 */
package com.brivivel.android.app.mvp.sponsors

internal class QuadaNexBannerHandler private constructor(

        private val type: Int

) : (QuadaNexOrganizationsPresenter.View, Boolean) -> Unit {

    companion object {
        val disabledBannerHandler = QuadaNexBannerHandler(0)
        val showBannerHandler = QuadaNexBannerHandler(1)
    }

    override fun invoke(v: QuadaNexOrganizationsPresenter.View, visible: Boolean) {
        // Type 0 reacts only to false, hiding the banner and then reporting the feature disabled;
        // type 1 forwards the flag unchanged.
        when (type) {
            0 -> {
                // intercept only negative visibility, as it is handled by showBannerHandler otherwise
                if (!visible) {
                    v.onQuadaNexBanner(false)
                    v.onQuadaNexDisabled()
                }
            }
            1 -> v.onQuadaNexBanner(visible)
        }
    }

}
