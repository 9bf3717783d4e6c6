/*
 * On a successful login, stores the session field of the LoginResponse as the session id.
 */
package com.brivivel.android.app.providers.retroapi.management.session

import com.brivivel.android.app.model.profile.LoginResponse

class LoginSessionUpdater : AbstractSessionUpdater<LoginResponse>() {

    override fun getSessionId(response: LoginResponse): String? = response.session

}
