/*
 * Lets comparison code reach any channel row's conversation regardless of kind.
 */
package com.brivivel.android.app.adapters.chat.channels

import com.brivivel.android.app.utils.ConversationHelper

interface EventChannel {
    val conversationHelper: ConversationHelper
}
