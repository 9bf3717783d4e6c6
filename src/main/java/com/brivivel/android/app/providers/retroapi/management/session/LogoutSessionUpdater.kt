/*
 * On a successful logout, passes a null session id to the manager.
 */
package com.brivivel.android.app.providers.retroapi.management.session

class LogoutSessionUpdater : AbstractSessionUpdater<Any>() {

    override fun getSessionId(response: Any): String? = null

}
