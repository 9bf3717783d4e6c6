package com.brivivel.android.app.fragments.guide

import q.a.a

//TODO open activity
object FilterSponsorsTagLogger : (String) -> Unit {
    /**
     * A tag click is only logged at debug level and triggers no navigation.
     */
    override fun invoke(tag: String) {
        a.d.d("TODO: OPEN FILTER SPONSORS ACTIVITY FOR TAG: $tag")
    }
}
