/*
 * Orders PostDetails by id in descending string order, so "b" sorts before "a".
 */
package com.brivivel.android.app.model.timeline.posts

import java.util.Comparator

class PostDetailsComparator : Comparator<PostDetails> {

    override fun compare(post1: PostDetails, post2: PostDetails): Int {
        return post2.id.compareTo(post1.id)
    }
}
