/*
 * Locates an organization's members by persona type, feature id and organization id, as parcelable
 * ContentParams; two companion overloads fill all three from a Sponsor or an Exhibitor.
 */
package com.brivivel.android.app.ui.navigation.params

import com.brivivel.android.app.model.features.items.Exhibitor
import com.brivivel.android.app.model.features.items.Sponsor
import com.brivivel.android.app.ui.navigation.ContentParams
import kotlinx.parcelize.Parcelize

@Parcelize
public data class QuadaNexMembersParams(
    val personaType: String,
    val organizationFeatureId: String,
    val organizationId: String
) : ContentParams {

    public companion object {
        public fun create(sponsor: Sponsor): QuadaNexMembersParams {
            // Persona type is the literal "sponsor"; both ids come from the sponsor.
            return QuadaNexMembersParams("sponsor", sponsor.featureId(), sponsor.id())
        }

        public fun create(exhibitor: Exhibitor): QuadaNexMembersParams {
            // Same as the sponsor overload, but with persona type "exhibitor".
            return QuadaNexMembersParams("exhibitor", exhibitor.featureId(), exhibitor.id())
        }
    }
}
