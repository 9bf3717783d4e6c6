/*
 * A post row holder for session activity posts, with no extra behaviour.
 */
package com.brivivel.android.app.adapters.guide.schedule.session

import android.view.View

class ActivityPostViewHolder(itemView: View) : PostViewHolder<SessionActivityItem.PostItem>(itemView)
