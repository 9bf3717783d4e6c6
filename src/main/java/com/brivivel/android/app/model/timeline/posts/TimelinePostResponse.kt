/*
 * Finds which social networks need reconnecting after a post is cross-posted.
 */
package com.brivivel.android.app.model.timeline.posts

import com.brivivel.android.app.model.SocialNetwork
import java.util.EnumSet

val CreatePostResponse.failedCrossPosts: EnumSet<SocialNetwork>
    get() {
        // Starts empty, so only Twitter or LinkedIn results marked "reconnect-needed" are ever
        // added.
        val failed = EnumSet.noneOf(SocialNetwork::class.java)
        if (crosspostResult.twitter.status == "reconnect-needed")
            failed.add(SocialNetwork.twitter)
        if (crosspostResult.linkedin.status == "reconnect-needed")
            failed.add(SocialNetwork.linkedin)

        return failed
    }
