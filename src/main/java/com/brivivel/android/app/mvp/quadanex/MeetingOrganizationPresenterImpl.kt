/*
 * Shows the details of one organization, which may be an exhibitor or a sponsor. init stores the
 * id. onAttach then starts two searches over the stream of app config updates. Each search picks
 * the first exhibitors or sponsors feature that lists the id. It then passes the matching item and
 * its detail rows to onDetailsUpdated and onTagsUpdated. Both searches always run, so an id listed
 * under both kinds gets updates from each, once for every config update that still contains it.
 */
package com.brivivel.android.app.mvp.quadanex

import com.brivivel.android.app.adapters.guide.details.DetailsComposeHelper
import com.brivivel.android.app.adapters.guide.details.DetailsItem
import com.brivivel.android.app.data.reductor.AppConfigs
import com.brivivel.android.app.model.config.exhibitorsFeatures
import com.brivivel.android.app.model.config.sponsorsFeatures
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature
import com.brivivel.android.app.model.features.items.Exhibitor
import com.brivivel.android.app.model.features.items.Sponsor
import com.brivivel.android.app.mvp.BasePresenterKt
import com.brivivel.android.app.providers.datasets.AppConfigsProvider

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class MeetingOrganizationPresenterImpl(
        private val appConfigsProvider: AppConfigsProvider
) : BasePresenterKt<MeetingOrganizationPresenter.View>(),
        MeetingOrganizationPresenter {

    /**
     * Set only by init. It is lateinit, so any search that runs before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var organizationId: String

    /**
     * Builds rows in a fixed order: level, locations, industries, tags. Each row is skipped when
     * its helper returns null. Without stage config data the list is empty.
     */
    private fun createExhibitorTagsItems(
            exhibitorsFeature: ExhibitorsFeature,
            exhibitor: Exhibitor
    ): List<DetailsItem> {
        val items = mutableListOf<DetailsItem>()
        appConfigsProvider.appStageConfig?.data()?.let { configDetails ->
            val composer = DetailsComposeHelper(configDetails)

            // An empty group name gives no level row rather than a blank one.
            val groupName = exhibitor.groupName().takeIf { it.isNotEmpty() }
            groupName?.let {
                items.add(
                        DetailsItem.LevelItem(groupName)
                )
            }

            val locationsItem = composer.createLocationsItem(
                    exhibitorsFeature.locationsList(),
                    exhibitor.locationIds(),
                    exhibitor.worldwide()
            )
            locationsItem?.let(items::add)

            val industriesItem = composer.createIndustriesItem(
                    exhibitorsFeature.industriesList(),
                    exhibitor.industryIds()
            )
            industriesItem?.let(items::add)

            val tagsItem = composer.createTagsItem(
                    exhibitorsFeature.tagsList(),
                    exhibitor.tagIds()
            )
            tagsItem?.let(items::add)
        }
        return items
    }

    /**
     * Same row order as the exhibitor version, but the level row comes from processedLevel instead
     * of groupName.
     */
    private fun createSponsorTagsItems(
            sponsorsFeature: SponsorsFeature,
            sponsor: Sponsor
    ): List<DetailsItem> {
        val items = mutableListOf<DetailsItem>()
        appConfigsProvider.appStageConfig?.data()?.let { configDetails ->
            val composer = DetailsComposeHelper(configDetails)

            val groupName = sponsor.processedLevel().takeIf { it.isNotEmpty() }
            groupName?.let {
                items.add(
                        DetailsItem.LevelItem(groupName)
                )
            }

            val locationsItem = composer.createLocationsItem(
                    sponsorsFeature.locationsList(),
                    sponsor.locationIds(),
                    sponsor.worldwide()
            )
            locationsItem?.let(items::add)

            val industriesItem = composer.createIndustriesItem(
                    sponsorsFeature.industriesList(),
                    sponsor.industryIds()
            )
            industriesItem?.let(items::add)

            val tagsItem = composer.createTagsItem(
                    sponsorsFeature.tagsList(),
                    sponsor.tagIds()
            )
            tagsItem?.let(items::add)
        }
        return items
    }

    private fun findExhibitor() {
        // Maps each config state to the first exhibitors feature whose list holds an exhibitor
        // with this id. A null config, no features or no match gives null, and filterNotNull drops
        // that state.
        val exhibitorFeatures = appConfigsProvider.appConfigUpdatesFlow().map<AppConfigs.State, ExhibitorsFeature?> { state ->
            ((state.appConfig()?.data())?.exhibitorsFeatures())?.firstOrNull { feature ->
                feature.exhibitors().indexOfFirst { item ->
                    item.id() == organizationId
                } != -1
            }
        }.filterNotNull()

        launchWithView(exhibitorFeatures) { feature ->
            feature.exhibitors()?.first {
                it.id() == organizationId
            }?.let { exhibitor ->
                onDetailsUpdated(exhibitor)
                onTagsUpdated(createExhibitorTagsItems(feature, exhibitor))
            }
        }
    }

    private fun findSponsor() {
        // Same selection as for exhibitors, applied to sponsors features.
        val sponsorFeatures = appConfigsProvider.appConfigUpdatesFlow().map<AppConfigs.State, SponsorsFeature?> { state ->
            (state.appConfig()?.data())?.sponsorsFeatures()?.firstOrNull { feature ->
                feature.sponsors().indexOfFirst { item ->
                    item.id() == organizationId
                } != -1
            }
        }.filterNotNull()

        launchWithView(sponsorFeatures) { feature ->
            feature.sponsors()?.first {
                it.id() == organizationId
            }?.let { sponsor ->
                onDetailsUpdated(sponsor)
                onTagsUpdated(createSponsorTagsItems(feature, sponsor))
            }
        }
    }

    /**
     * Must be called before onAttach, because both searches read organizationId.
     */
    override fun init(organizationId: String) {
        this.organizationId = organizationId
    }

    override fun onAttach() {
        // Sponsors are searched first, then exhibitors. A feature is only found if its list
        // already holds the id.
        findSponsor()
        findExhibitor()
    }

}
