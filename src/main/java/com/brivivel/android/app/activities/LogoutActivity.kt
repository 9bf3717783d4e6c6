/*
 * Runs a logout with no screen of its own: on creation it calls clearAppState, sends the user to
 * MainActivity with the action "logout", then finishes itself.
 */
package com.brivivel.android.app.activities

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import com.brivivel.android.app.activities.base.BaseAppActivity
import com.brivivel.android.app.dagger.components.AppStageComponent
import com.brivivel.android.app.utils.helpers.LogoutHelper

class LogoutActivity : BaseAppActivity() {
    override fun getToolbar(): Toolbar {
        return Toolbar(this)
    }

    override fun injectMembers(appStageComponent: AppStageComponent) = appStageComponent.inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LogoutHelper.create(this).clearAppState()
        val home = Intent(this, MainActivity::class.java)
        home.action = "logout"
        // With both flags, an existing MainActivity in the task has every activity above it
        // removed and receives this intent instead of a new copy being created.
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        home.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        putArgs(home, appId, null)
        startActivity(home)
        finish()
    }
}
