/*
 * Parcelable navigation parameters carrying an about section and a flag for whether it is opened
 * as a feature, with a static factory for Java.
 */
package com.brivivel.android.app.ui.navigation.params

import com.brivivel.android.app.model.features.items.AboutSection
import com.brivivel.android.app.ui.navigation.ContentParams
import kotlinx.parcelize.Parcelize

@Parcelize
data class AboutSectionParams(val aboutSection: AboutSection, val openingAsFeature: Boolean) : ContentParams {
    companion object {
        @JvmStatic fun create(aboutSection: AboutSection, openingAsFeature: Boolean) = AboutSectionParams(aboutSection, openingAsFeature)
    }
}
