/*
 * When a view attaches, reads the conversation list provider's permissions and derives whether
 * direct messaging is enabled. It then passes that flag to the view's error display.
 */
package com.brivivel.android.app.mvp.quadanex

import com.brivivel.android.app.data.reductor.isDirectMessagingEnabled
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.ConversationListProvider

class MeetingFailedPresenterImpl(private val conversationsProvider: ConversationListProvider)
    : BasePresenterKt<MeetingFailedPresenter.View>(), MeetingFailedPresenter {

    override fun onAttach() {
        conversationsProvider
                .permissions
                .isDirectMessagingEnabled()
                .also { view?.onShowError(it) }
    }

}
