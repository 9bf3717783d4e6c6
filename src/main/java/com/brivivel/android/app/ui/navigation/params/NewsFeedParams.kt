/*
 * Wraps one RSS article as navigation params. The parcel holds only the article's own fields,
 * written by its writeToParcel and read back through RssArticle.CREATOR, with no header of its
 * own.
 */
package com.brivivel.android.app.ui.navigation.params

import android.os.Parcel
import android.os.Parcelable

import com.brivivel.android.app.model.rss.RssArticle
import com.brivivel.android.app.ui.navigation.ContentParams

data class NewsFeedParams(val article: RssArticle) : ContentParams {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = article.writeToParcel(out, flags)

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<NewsFeedParams> = object : Parcelable.Creator<NewsFeedParams> {
            override fun createFromParcel(parcel: Parcel) : NewsFeedParams {
                // Reading starts at the current parcel position, so this must consume exactly what
                // the article wrote.
                val article = RssArticle.CREATOR.createFromParcel(parcel)
                return NewsFeedParams(article)
            }

            override fun newArray(size: Int)  : Array<NewsFeedParams?> = arrayOfNulls(size)
        }
    }
}
