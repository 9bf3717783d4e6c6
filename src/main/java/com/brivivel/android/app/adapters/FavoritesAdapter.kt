/*
 * Builds the favorites list adapter by giving BaseFeatureItemsAdapter one delegate per content
 * kind: sponsors, speakers, exhibitors, sessions, places and attendees. The sessions delegate gets
 * the reminder controller, while the other five share the bookmark controller.
 */
package com.brivivel.android.app.adapters

import android.content.Context

import com.brivivel.android.app.adapters.delegates.AttendeeDelegate
import com.brivivel.android.app.adapters.delegates.ExhibitorDelegate
import com.brivivel.android.app.adapters.delegates.PlaceDelegate
import com.brivivel.android.app.adapters.delegates.SessionDelegate
import com.brivivel.android.app.adapters.delegates.SpeakerDelegate
import com.brivivel.android.app.adapters.delegates.SponsorDelegate
import com.brivivel.android.app.model.settings.HubSettings
import com.brivivel.android.app.widget.controller.FollowBookmarkController
import com.brivivel.android.app.widget.controller.SessionReminderController

class FavoritesAdapter(context: Context, hubSettings: HubSettings, bookmarkController: FollowBookmarkController, reminderController: SessionReminderController) :
        BaseFeatureItemsAdapter(context,
                SponsorDelegate.create(context, bookmarkController, true),
                SpeakerDelegate.create(context, bookmarkController, true, false),
                ExhibitorDelegate.create(context, bookmarkController, true),
                SessionDelegate.favoritedSession(context, reminderController),
                PlaceDelegate.create(context, bookmarkController, true),
                AttendeeDelegate.create(context, bookmarkController, true)) {
    /**
     * Runs after the superclass has received all six delegates. hubSettings is not kept in a
     * field, so this is the only place this adapter applies it.
     */
    init {
        updateSettings(hubSettings)
    }
}
