/*
 * Builds analytics reports for user actions in the app. Each public method pairs a fixed "action"
 * name with string key-value pairs and passes them to sendReport, inherited from BaseKeenHelper;
 * the two session enter and leave methods use sendEvent instead. Overloads and boolean toggles
 * funnel into shared private helpers, reportAds and reportSessionVideoAction, so a single action
 * string is built in one place. Nullable arguments go straight into the pairs, so this class does
 * not filter out null ids. getDynamicDefaults supplies event, device, profile and attendee ids,
 * and reads the last three from the persister each time it runs.
 */
package com.brivivel.android.app.analytics.keen

import com.brivivel.android.app.dagger.AppStageScope
import com.brivivel.android.app.dagger.annotations.AppId
import com.brivivel.android.app.dagger.annotations.EventId
import com.brivivel.android.app.model.ads.Advertisement
import com.brivivel.android.app.model.features.base.Feature
import com.brivivel.android.app.model.timeline.quickpoll.QuickPollEntry
import com.brivivel.android.app.persistance.Persister
import com.brivivel.android.app.persistance.StorageKeys
import timber.log.Timber

/**
 * Scoped to AppStageScope, so within that Dagger scope one instance is shared, and its eventId
 * stays fixed for that instance's lifetime.
 */
@AppStageScope
class KeenHelper(
        @AppId appId: String,
        @EventId private val eventId: String?,
        private val persister: Persister)
    : BaseKeenHelper(appId) {

    /**
     * Public values are strings that callers can pass as source or target types. Within this class
     * only SRC_OBJECT, SRC_ORGANIZATION_PROFILE and TARGET_TYPE_SESSION are used. SRC_SESSION and
     * TARGET_TYPE_SESSION hold the same string, so the reported value alone cannot tell them
     * apart.
     */
    companion object {
        const val SRC_ADVERTISEMENT = "ad"
        const val SRC_BOOKMARKS = "bookmarks"
        const val SRC_EVENT_CARD = "event-card"
        const val SRC_FEATURE = "feature"
        const val SRC_FULLSCREEN_PHOTO_GALLERY = "fullscreen-photo-gallery"
        const val SRC_NOTES = "notes"
        const val SRC_OBJECT = "object"
        const val SRC_ORGANIZATION_PROFILE = "organization-profile"
        const val SRC_PRODUCTS = "products"
        const val SRC_SEARCH = "search"
        const val SRC_SESSION = "schedule-session"
        const val SRC_SESSION_REGISTRATION = "session-registration"
        const val TARGET_TYPE_SESSION = "schedule-session"
        const val TARGET_TYPE_ABOUT_READ_MORE = "read-more"
        const val TARGET_TYPE_MEDIA_PLAY = "media-play"
        const val TARGET_TYPE_MEDIA_VIEW_ALL = "media-view-all"
        const val TARGET_TYPE_PRODUCT_VIEW_ALL = "product-view-all"
        const val TARGET_TYPE_PRODUCT_GALLERY = "product-gallery"
        const val TARGET_TYPE_PRODUCT_ACTION = "product-cta"
        const val TARGET_TYPE_PROFILE_RECOMMENDATION = "profile"
        const val TARGET_TYPE_CONTACT_EMAIL = "contact-button-email"
        const val TARGET_TYPE_CONTACT_FACEBOOK = "contact-button-facebook"
        const val TARGET_TYPE_CONTACT_INSTAGRAM = "contact-button-instagram"
        const val TARGET_TYPE_CONTACT_LINKEDIN = "contact-button-linkedin"
        const val TARGET_TYPE_CONTACT_PHONE = "contact-button-phone"
        const val TARGET_TYPE_CONTACT_TWITTER = "contact-button-twitter"
        const val TARGET_TYPE_CONTACT_WEBSITE = "contact-button-website"
        const val TARGET_TYPE_CONTACT_AREA_ACTION = "contact-area-cta"
        const val TARGET_TYPE_COVER_VIDEO_PLAY_BUTTON = "cover-image-cta"
        const val TYPE_EVENTS_ALL = "all"
        const val TYPE_EVENTS_FEATURED = "featured"

        /**
         * Keys shared by several reports. Other keys such as "action", "query" and "tagId" are
         * written inline, and the inline "targetId" in reportAds is the same text as TARGET_ID.
         */
        private const val ATTENDEE = "attendee"
        private const val CALL_ID = "callId"
        private const val DEVICE = "device"
        private const val EVENT = "event"
        private const val LINKED_TO_ID = "linkedToId"
        private const val OBJECT_ID = "objectId"
        private const val OBJECT_TYPE = "objectType"
        private const val ORGANIZATION_ID = "organizationId"
        private const val OWNER = "owner"
        private const val PARENT_ID = "parentId"
        private const val PARENT_TARGET_ID = "parentTargetId"
        private const val PROFILE = "profile"
        private const val REASON = "reason"
        private const val SOURCE_ID = "sourceId"
        private const val SOURCE_TYPE = "sourceType"
        private const val TARGET = "target"
        private const val TARGET_ID = "targetId"
        private const val TARGET_TYPE = "targetType"
        private const val TYPE = "type"
    }

    /**
     * Sends the tag id under "tagId" with no source or target fields.
     */
    fun reportTagSearch(tagId: String?) {
        sendReport("action" to "search.tag",
                "tagId" to tagId)
    }

    fun reportAttendeeSearch(query: String?) {
        sendReport("action" to "search.attendees",
                "query" to query)
    }

    fun reportOpenOrganizationProfile(organizationId: String?) {
        sendReport("action" to "organization.profile",
                ORGANIZATION_ID to organizationId)
    }

    /**
     * The one organizationId is sent under three keys: ORGANIZATION_ID, OBJECT_ID and SOURCE_ID.
     * eventsType goes in as the object type, and the source type is always
     * SRC_ORGANIZATION_PROFILE.
     */
    fun reportShowOrganizationEvents(organizationId: String?, eventsType: String?) {
        sendReport("action" to "organization.events",
                ORGANIZATION_ID to organizationId,
                OBJECT_ID to organizationId,
                OBJECT_TYPE to eventsType,
                SOURCE_ID to organizationId,
                SOURCE_TYPE to SRC_ORGANIZATION_PROFILE)
    }

    /**
     * The no-argument overload reports the plain "timeline" target. The overload taking linkedToId
     * reports "linked.timeline" instead.
     */
    fun reportViewTimeline() {
        sendReport("action" to "view",
                TARGET to "timeline")
    }

    /**
     * The activity and content views share the "view" action and differ only in the TARGET value
     * and the extra "content" key.
     */
    fun reportViewActivityScreenOf(ownerId: String?) {
        sendReport("action" to "view",
                TARGET to "activity",
                OWNER to ownerId)
    }

    fun reportViewContentScreenOf(ownerId: String?, objectId: String?) {
        sendReport("action" to "view",
                TARGET to "content",
                OWNER to ownerId,
                "content" to objectId)
    }

    @JvmOverloads
    fun reportViewQuickPoll(poll: QuickPollEntry, sourceType: String? = "timeline", sessionId: String? = null) {
        sendReport("action" to "poll.view",
                "poll" to poll.id,
                SOURCE_TYPE to sourceType,
                "sessionID" to sessionId)
    }

    fun reportViewTimeline(linkedToId:  String?) {
        sendReport("action" to "view",
                TARGET to "linked.timeline",
                LINKED_TO_ID to linkedToId)
    }

    /**
     * minutes is sent as decimal text under "reminder", so 15 becomes "15".
     */
    fun reportFavorite(sessionId: String?, minutes: Int) {
        sendReport("action" to "favorite",
                OBJECT_ID to sessionId,
                "reminder" to minutes.toString())
    }

    fun reportFileView(fileId: String?) {
        sendReport("action" to "file.view",
                OBJECT_ID to fileId)
    }

    /**
     * Three-argument form. It forwards with a null source id and source type, so the report
     * carries both keys with null values.
     */
    fun reportObjectDetails(featureId: String?,
                            objectType: String?,
                            objectId: String?) {
        reportObjectDetails(featureId, objectType, objectId, null, null)
    }

    /**
     * Four-argument form, without a feature id. It differs from the three-argument form in arity,
     * so the overloads cannot be confused; it forwards a null PARENT_ID.
     */
    fun reportObjectDetails(objectType: String?,
                            objectId: String?,
                            sourceId: String?,
                            sourceType: String?) {
        reportObjectDetails(null, objectType, objectId, sourceId, sourceType)
    }

    /**
     * The full form that the other two overloads reach. featureId is reported as PARENT_ID, not
     * under a key of its own.
     */
    fun reportObjectDetails(featureId: String?,
                            objectType: String?,
                            objectId: String?,
                            sourceId: String?,
                            sourceType: String?) {
        sendReport("action" to "details",
                OBJECT_ID to objectId,
                OBJECT_TYPE to objectType,
                SOURCE_ID to sourceId,
                SOURCE_TYPE to sourceType,
                PARENT_ID to featureId)
    }

    /**
     * Unlike opening details, leaving carries no source fields, only the object and its parent
     * feature.
     */
    fun reportObjectDetailsLeave(featureId: String?, objectType: String?, objectId: String?) {
        sendReport("action" to "details.leave",
                OBJECT_ID to objectId,
                OBJECT_TYPE to objectType,
                PARENT_ID to featureId)
    }

    @JvmOverloads
    fun reportObjectDetailsItemClick(featureId: String?,
                                     objectType: String?,
                                     objectId: String?,
                                     targetType: String?,
                                     targetId: String? = null) {
        sendReport("action" to "details.itemClick",
                OBJECT_ID to objectId,
                OBJECT_TYPE to objectType,
                TARGET_TYPE to targetType,
                TARGET_ID to targetId,
                PARENT_ID to featureId)
    }

    /**
     * Object id and type come from the Feature itself, through id() and type(), not from separate
     * arguments.
     */
    fun reportFeature(feature: Feature,
                      sourceId: String?,
                      sourceType: String?) {
        sendReport("action" to "root",
                OBJECT_ID to feature.id(),
                OBJECT_TYPE to feature.type(),
                SOURCE_ID to sourceId,
                SOURCE_TYPE to sourceType)
    }

    fun reportFeatureSearch(query: String?, featureId: String?) {
        sendReport("action" to "search.guide",
                "query" to query,
                "featureId" to featureId)
    }

    fun reportAppSearch(query: String?) {
        sendReport("action" to "search.app",
                "query" to query)
    }

    /**
     * The parameter eventId shadows the injected property of the same name, so EVENT here is the
     * argument's value. Only the shortcut branch adds SOURCE_TYPE; the other branch leaves the key
     * out entirely rather than sending a null value.
     */
    fun reportOpenEvent(eventId: String?,
                        fromShortcut: Boolean) {
        if (fromShortcut) {
            sendReport("action" to "event.open",
                    EVENT to eventId,
                    SOURCE_TYPE to "shortcut")
        } else {
            sendReport("action" to "event.open",
                    EVENT to eventId)
        }
    }

    /**
     * eventId is sent as both OBJECT_ID and EVENT. isFirstTime becomes the text "true" or "false".
     */
    fun reportCheckin(eventId: String?,
                      isFirstTime: Boolean) {
        sendReport("action" to "checkin",
                OBJECT_ID to eventId,
                EVENT to eventId,
                "firstTime" to isFirstTime.toString())
    }

    /**
     * Unlike checkin, checkout sends the id only as OBJECT_ID, with no EVENT key.
     */
    fun reportCheckout(eventId: String?) {
        sendReport("action" to "checkout",
                OBJECT_ID to eventId)
    }

    fun reportOpenEventProfile(eventId: String?) {
        sendReport("action" to "event.profile",
                EVENT to eventId)
    }

    /**
     * Goes through sendEvent rather than sendReport. The session id is both source and target, the
     * source type is SRC_OBJECT, and featureId becomes PARENT_TARGET_ID.
     */
    fun sendSessionEnter(sessionId: String?, featureId: String?) {
        sendEvent("action" to "session.enter",
                SOURCE_ID to sessionId,
                SOURCE_TYPE to SRC_OBJECT,
                TARGET_ID to sessionId,
                TARGET_TYPE to TARGET_TYPE_SESSION,
                PARENT_TARGET_ID to featureId)
    }

    /**
     * The leave event repeats the target and parent of the enter event but has no source fields.
     */
    fun sendSessionLeave(sessionId: String?, featureId: String?) {
        sendEvent("action" to "session.leave",
                TARGET_ID to sessionId,
                TARGET_TYPE to TARGET_TYPE_SESSION,
                PARENT_TARGET_ID to featureId)
    }

    /**
     * View and click send the same five keys and differ only in the action name. id is reported as
     * TARGET_ID and parentId as PARENT_TARGET_ID.
     */
    fun reportRecommendationsView(sourceType: String?, sourceId: String?,
                                  targetType: String?, id: String?,
                                  parentId: String?) {
        sendReport("action" to "recommendations.view",
                SOURCE_TYPE to sourceType,
                SOURCE_ID to sourceId,
                TARGET_TYPE to targetType,
                TARGET_ID to id,
                PARENT_TARGET_ID to parentId)
    }

    fun reportRecommendationsClick(sourceType: String?, sourceId: String?,
                                   targetType: String?, id: String?,
                                   parentId: String?) {
        sendReport("action" to "recommendations.click",
                SOURCE_TYPE to sourceType,
                SOURCE_ID to sourceId,
                TARGET_TYPE to targetType,
                TARGET_ID to id,
                PARENT_TARGET_ID to parentId)
    }

    fun reportRecommendationsEnable(targetType: String?) {
        sendReport("action" to "recommendations.enable",
                TARGET_TYPE to targetType)
    }

    /**
     * reason is the first parameter here but is added after the target type in the pairs.
     */
    fun reportRecommendationsDisable(reason: String?, targetType: String?) {
        sendReport("action" to "recommendations.disable",
                TARGET_TYPE to targetType,
                REASON to reason)
    }

    /**
     * The parameter order puts id before targetType, the reverse of the view and click methods, so
     * positional callers must follow this order. The pairs still match theirs, plus REASON.
     */
    fun reportRecommendationsDiscard(sourceType: String?, sourceId: String?,
                                     id: String?, targetType: String?,
                                     parentId: String?, reason: String?) {
        sendReport("action" to "recommendations.discard",
                SOURCE_TYPE to sourceType,
                SOURCE_ID to sourceId,
                TARGET_TYPE to targetType,
                TARGET_ID to id,
                PARENT_TARGET_ID to parentId,
                REASON to reason)
    }

    /**
     * Viewing and acting on an ad share reportAds and differ only in the action string.
     */
    fun reportAdsView(ad: Advertisement) {
        reportAds(ad, "ads.view")
    }

    fun reportAdsAction(ad: Advertisement) {
        reportAds(ad, "ads.action")
    }

    /**
     * Since infix to binds more loosely than +, the whole concatenation is the adChecksum value.
     * The ad id and the stored device id are joined by "|", so ad "a1" on device "d9" gives
     * "a1|d9". The target type uses safe calls and is null when entities() or its target() is
     * null.
     */
    private fun reportAds(ad: Advertisement, action: String) {
        sendReport("action" to action,
                "adId" to ad.id(),
                "adType" to ad.type(),
                "targetId" to ad.targetId(),
                "adChecksum" to ad.id() + "|" + persister.load(StorageKeys.DEVICE_ID),
                TARGET_TYPE to ad.entities()?.target()?.type)
    }

    /**
     * The camera flag is mapped to "turn-on" or "turn-off" under TYPE, and the call id goes under
     * CALL_ID.
     */
    fun reportMeetingVideoAction(callId: String?, isCameraTurnOn: Boolean) {
        sendReport("action" to "meeting.videoAction",
                CALL_ID to callId,
                TYPE to if (isCameraTurnOn) "turn-on" else "turn-off")
    }

    /**
     * Play, pause, mute, unmute and abort take a non-null targetType and pass through
     * reportSessionVideoAction, which rejects an empty one. Autoplay, end and seek accept a
     * nullable type and call sendReport directly, without that check.
     */
    fun reportSessionVideoPlay(targetId: String?,
                               targetType: String,
                               sourceId: String?,
                               sourceType: String?,
                               seconds: Long) {
        reportSessionVideoAction(action = "video.play",
                targetId = targetId,
                targetType = targetType,
                sourceId = sourceId,
                sourceType = sourceType,
                seconds = seconds)
    }

    fun reportSessionVideoPause(targetId: String?,
                                targetType: String,
                                sourceId: String?,
                                sourceType: String?,
                                seconds: Long) {
        reportSessionVideoAction(action = "video.pause",
                targetId = targetId,
                targetType = targetType,
                sourceId = sourceId,
                sourceType = sourceType,
                seconds = seconds)
    }

    fun reportSessionVideoMute(targetId: String?,
                               targetType: String,
                               sourceId: String?,
                               sourceType: String?,
                               seconds: Long) {
        reportSessionVideoAction(action = "video.mute",
                targetId = targetId,
                targetType = targetType,
                sourceId = sourceId,
                sourceType = sourceType,
                seconds = seconds)
    }

    fun reportSessionVideoUnmute(targetId: String?,
                                 targetType: String,
                                 sourceId: String?,
                                 sourceType: String?,
                                 seconds: Long) {
        reportSessionVideoAction(action = "video.unmute",
                targetId = targetId,
                targetType = targetType,
                sourceId = sourceId,
                sourceType = sourceType,
                seconds = seconds)
    }

    fun reportSessionVideoAbort(targetId: String?,
                                targetType: String,
                                sourceId: String?,
                                sourceType: String?,
                                seconds: Long) {
        reportSessionVideoAction(action = "video.abort",
                targetId = targetId,
                targetType = targetType,
                sourceId = sourceId,
                sourceType = sourceType,
                seconds = seconds)
    }

    /**
     * Autoplay and end send no playback position, only the target and source fields.
     */
    fun reportSessionVideoAutoplay(targetId: String?,
                                  targetType: String?,
                                  sourceId: String?,
                                  sourceType: String?) {
        sendReport("action" to "video.autoplay",
                TARGET_ID to targetId,
                TARGET_TYPE to targetType,
                SOURCE_ID to sourceId,
                SOURCE_TYPE to sourceType)
    }

    fun reportSessionVideoEnd(targetId: String?,
                              targetType: String?,
                              sourceId: String?,
                              sourceType: String?) {
        sendReport("action" to "video.end",
                TARGET_ID to targetId,
                TARGET_TYPE to targetType,
                SOURCE_ID to sourceId,
                SOURCE_TYPE to sourceType)
    }

    /**
     * Both positions are sent as decimal text, so a seek from 30 to 95 reports "30" and "95".
     */
    fun reportSessionVideoSeek(targetId: String?,
                               targetType: String?,
                               sourceId: String?,
                               sourceType: String?,
                               fromSeconds: Long,
                               toSeconds: Long) {
        sendReport("action" to "video.seek",
                TARGET_ID to targetId,
                TARGET_TYPE to targetType,
                SOURCE_ID to sourceId,
                SOURCE_TYPE to sourceType,
                "fromSeconds" to fromSeconds.toString(),
                "toSeconds" to toSeconds.toString())
    }

    /**
     * Picks mute or unmute from the flag so callers can forward a toggle state directly; the other
     * arguments are passed through unchanged.
     */
    fun reportSessionVideoMuteChanged(isMute: Boolean,
                                      targetId: String?,
                                      targetType: String,
                                      sourceId: String?,
                                      sourceType: String?,
                                      seconds: Long) {
        if (isMute){
            reportSessionVideoMute(targetId, targetType, sourceId, sourceType, seconds)
        } else {
            reportSessionVideoUnmute(targetId, targetType, sourceId, sourceType, seconds)
        }
    }

    /**
     * Picks play or pause from the flag, the same way the mute dispatcher does.
     */
    fun reportSessionVideoPlayingChanged(isPlaying: Boolean,
                                         targetId: String?,
                                         targetType: String,
                                         sourceId: String?,
                                         sourceType: String?,
                                         seconds: Long) {
        if (isPlaying) {
            reportSessionVideoPlay(targetId, targetType, sourceId, sourceType, seconds)
        } else {
            reportSessionVideoPause(targetId, targetType, sourceId, sourceType, seconds)
        }
    }

    /**
     * Shared body for the five seconds-bearing video actions. seconds is sent as decimal text, so
     * 125L becomes "125".
     */
    private fun reportSessionVideoAction(action: String,
                                         targetId: String?,
                                         targetType: String,
                                         sourceId: String?,
                                         sourceType: String?,
                                         seconds: Long) {
        // An empty target type is reported as an IllegalStateException through Timber.e, and no event
        // is sent for that call.
        if (targetType.isEmpty()) {
            Timber.e(IllegalStateException("Failed send Keen session video report because of empty `targetType`"))
            return
        }
        sendReport("action" to action,
                TARGET_ID to targetId,
                TARGET_TYPE to targetType,
                SOURCE_ID to sourceId,
                SOURCE_TYPE to sourceType,
                "seconds" to seconds.toString()
        )
    }

    /**
     * The map is rebuilt on each call, so a device, profile or attendee id stored later shows up
     * in later results. Its capacity of 8 holds the four entries without resizing under HashMap's
     * default load factor.
     */
    override fun getDynamicDefaults(): Map<String, Any?> {
        return HashMap<String, Any?>(8).apply {
            // A null injected eventId is replaced with an empty string, so the EVENT entry is
            // never null.
            this[EVENT] = eventId ?: ""
            // This is the same DEVICE_ID key that reportAds appends to the ad checksum.
            this[DEVICE] = persister.load(StorageKeys.DEVICE_ID)
            this[PROFILE] = persister.load(StorageKeys.PROFILE_ID)
            this[ATTENDEE] = persister.load(StorageKeys.ATTENDEE_ID)
        }
    }
}
