/*
 * Sealed set of four titled item lists, so an exhaustive when must handle each case; every case
 * pairs a title with values, and only Sessions also carries a ZoneId.
 */
package com.brivivel.android.app.model.features.items

import org.threeten.bp.ZoneId

sealed class RelatedContent {
    class Speakers(
        val title: String,
        val values: List<Speaker>
    ) : RelatedContent()

    class Exhibitors(
        val title: String,
        val values: List<Exhibitor>
    ) : RelatedContent()

    class Sponsors(
        val title: String,
        val values: List<Sponsor>
    ) : RelatedContent()

    class Sessions(
        val title: String,
        val values: List<Session>,
        val zoneId: ZoneId
    ) : RelatedContent()
}
