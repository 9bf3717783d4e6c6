/*
 * Listener that takes a tag and only writes it to Timber's debug log.
 */
package com.brivivel.android.app.fragments.guide

import timber.log.Timber

//TODO open activity
object FilterSponsorsTagLogger : (String) -> Unit {
    override fun invoke(tag: String) {
        Timber.d("TODO: OPEN FILTER SPONSORS ACTIVITY FOR TAG: $tag")
    }
}
