/*
 * Wraps the JSON "entries" array as a list of articles and flattens it into a Parcel as a count
 * followed by each article in turn.
 */
package com.brivivel.android.app.model.rss

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonProperty

data class RssArticleList(
    @JsonProperty("entries")
    val articles: List<RssArticle> = listOf()
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        // The size goes first so createFromParcel knows how many articles to read back; an empty
        // list writes just 0.
        writeInt(articles.size)
        articles.forEach {
            it.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<RssArticleList> {
        /**
         * Reads the count, then calls RssArticle.createFromParcel that many times on the same
         * parcel, each call moving on to the next article.
         */
        override fun createFromParcel(parcel: Parcel): RssArticleList {
            val amountOfArticles = parcel.readInt()
            val articles = mutableListOf<RssArticle>()
            (0 until amountOfArticles).forEach {
                articles.add(RssArticle.createFromParcel(parcel))
            }
            return RssArticleList(articles)
        }

        override fun newArray(size: Int): Array<RssArticleList?> = arrayOfNulls(size)
    }

}
