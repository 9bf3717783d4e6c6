/*
 * Pairs a post id with an EnumSet of social networks.
 */
package com.brivivel.android.app.providers.timeline

import com.brivivel.android.app.model.SocialNetwork

import java.util.EnumSet

data class CrossPostAction(val postId: String, val networks: EnumSet<SocialNetwork>)
