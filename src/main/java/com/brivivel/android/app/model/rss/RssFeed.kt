/*
 * Top-level wrapper around the article list in feed; parceling hands off entirely to that list, so
 * a parceled RssFeed carries the same data as a bare RssArticleList.
 */
package com.brivivel.android.app.model.rss

import android.os.Parcel
import android.os.Parcelable

data class RssFeed(
        val feed: RssArticleList = RssArticleList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        feed.writeToParcel(this, flags)
    }

    companion object CREATOR : Parcelable.Creator<RssFeed> {
        override fun createFromParcel(parcel: Parcel) = RssFeed(
                RssArticleList.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<out RssFeed?> = arrayOfNulls(size)
    }


}
