/*
 * Drives the QuadaNex view. On attach it narrows three settings or provider flows to distinct
 * values and passes each, with a handler, to launchWithView. It also starts a timer that keeps
 * asking the provider to reload organizations. Results reach the view only through those flows.
 * The presenter itself holds just the feature ID and the timer, which detachView cancels.
 */
package com.brivivel.android.app.mvp.sponsors

import com.brivivel.android.app.data.reductor.QuadaNexFeatureState
import com.brivivel.android.app.data.reductor.QuadaNexOrganizationsState
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.mvp.sponsors.QuadaNexBannerHandler.Companion.disabledBannerHandler
import com.brivivel.android.app.mvp.sponsors.QuadaNexBannerHandler.Companion.showBannerHandler
import com.brivivel.android.app.mvp.sponsors.QuadaNexOrganizationsListHandler.Companion.enabledOrganizationsHandler
import com.brivivel.android.app.providers.datasets.AppSettingsProvider
import com.brivivel.android.app.providers.datasets.QuadaNexProvider
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class QuadaNexOrganizationsPresenterImpl constructor(
        private val quadaNexProvider: QuadaNexProvider,
        private val settingsProvider: AppSettingsProvider
) : BasePresenterKt<QuadaNexOrganizationsPresenter.View>(),
        QuadaNexOrganizationsPresenter {

    private var quadaNexUpdater: Timer? = null
    /**
     * Set by setFeature, which must run before onAttach or checkOrganizationsAvailability; reading
     * it earlier throws.
     */
    private lateinit var featureId: String

    override fun setFeature(featureId: String) {
        this.featureId = featureId
    }

    /**
     * Missing settings count as disabled. distinctUntilChanged calls a handler only when its value
     * changes. Organization lists are dropped while a reload is still running.
     */
    override fun onAttach() {
        // handle Meet Now feature availability
        launchWithView(settingsProvider.settingsUpdatesFlow()
                .map { it.settings()?.quadaNexSettings?.enabled ?: false }
                .distinctUntilChanged(), disabledBannerHandler)

        // handle list of available organizations
        launchWithView(quadaNexProvider.meetFeatureUpdates(featureId)
                .filter { !it.reloading }
                .map { it.availableOrganizations }
                .distinctUntilChanged(), enabledOrganizationsHandler)

        // handle Meet Now banner visibility
        launchWithView(quadaNexProvider.meetOrganizationsUpdates()
                .map { it.showBanner }
                .distinctUntilChanged(), showBannerHandler)
        // Triggers a banner check once its flow is being collected.
        quadaNexProvider.checkBannerVisibility()

        // check for available organizations every MEET_NOW_UPDATES_PERIOD milliseconds
        quadaNexUpdater = Timer().apply {
            // Delay 0 reloads at once, then every 10 000 ms on the Timer's own thread.
            schedule(object : TimerTask() {
                override fun run() {
                    checkOrganizationsAvailability()
                }
            }, 0, MEET_NOW_UPDATES_PERIOD)
        }
    }

    override fun hideBanner() {
        quadaNexProvider.hideBanner()
    }

    override fun checkOrganizationsAvailability() {
        quadaNexProvider.reloadAvailableOrganizations(featureId)
    }

    override fun detachView() {
        // Each onAttach creates a new Timer, so without this the old one would keep reloading.
        quadaNexUpdater?.cancel()
        super.detachView()
    }

}
