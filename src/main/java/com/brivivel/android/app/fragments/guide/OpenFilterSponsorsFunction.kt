/*
 * Stateless singleton function whose only effect is a Timber debug log line naming the given tag.
 */
package com.brivivel.android.app.fragments.guide

import timber.log.Timber

object OpenFilterSponsorsFunction : Function1<String, Unit> {

    override fun invoke(tag: String) {
        Timber.d("TODO: OPEN FILTER SPONSORS ACTIVITY FOR TAG: $tag")
    }

}
