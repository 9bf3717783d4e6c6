/*
 * Copies a call settings snapshot onto the view as camera and microphone flags. It serves as the
 * view callback for distinct pre-call settings.
 */
package com.brivivel.android.app.mvp.quadanex

import com.brivivel.android.app.data.reductor.CallSettings

object SettingsViewUpdater : Function2<QuadaNexSettingsPresenter.View, CallSettings, Unit> {
    override fun invoke(view: QuadaNexSettingsPresenter.View, settings: CallSettings) {
        view.onSettingsReceived(
                settings.cameraEnabled,
                settings.micEnabled
        )
    }
}
