/*
 * Declares the app's navigation destinations as typed constants, each pairing a string key with
 * the params class that a screen of that kind receives. Because each ContentType carries a generic
 * argument, calls such as SwitcherParams.create in NavigationParams are checked at compile time:
 * the params object passed in must match the destination. Screens that take no input use Empty.
 * Several destinations share one params class, so the params type alone does not identify a
 * screen; the constant or its key does. Every key below is distinct, and a new constant needs a
 * new key so that matching on the string stays unambiguous.
 */
package com.brivivel.android.app.ui.navigation;

import com.brivivel.android.app.fragments.gallery.FullScreenGalleryParams;
import com.brivivel.android.app.fragments.schedule.TicketRegistrationParams;
import com.brivivel.android.app.fragments.schedule.timezone.ScheduleTimezoneParams;
import com.brivivel.android.app.ui.navigation.params.AboutSectionParams;
import com.brivivel.android.app.ui.navigation.params.AllDocumentsParams;
import com.brivivel.android.app.ui.navigation.params.AllMediaParams;
import com.brivivel.android.app.ui.navigation.params.AllProductsParams;
import com.brivivel.android.app.ui.navigation.params.AttendeeFilterParams;
import com.brivivel.android.app.ui.navigation.params.AttendeeFilteredListParams;
import com.brivivel.android.app.ui.navigation.params.AttendeeParams;
import com.brivivel.android.app.ui.navigation.params.BaseFragmentParams;
import com.brivivel.android.app.ui.navigation.params.ChatParticipantParams;
import com.brivivel.android.app.ui.navigation.params.ConversationParams;
import com.brivivel.android.app.ui.navigation.params.CreateConversationParams;
import com.brivivel.android.app.ui.navigation.params.CreatePostParams;
import com.brivivel.android.app.ui.navigation.params.EditPostParams;
import com.brivivel.android.app.ui.navigation.params.EditProfileParams;
import com.brivivel.android.app.ui.navigation.params.Empty;
import com.brivivel.android.app.ui.navigation.params.EventCardParams;
import com.brivivel.android.app.ui.navigation.params.EventsListParams;
import com.brivivel.android.app.ui.navigation.params.ExhibitorParams;
import com.brivivel.android.app.ui.navigation.params.FindEventParams;
import com.brivivel.android.app.ui.navigation.params.FullscreenPhotoGalleryParams;
import com.brivivel.android.app.ui.navigation.params.ImageCropParams;
import com.brivivel.android.app.ui.navigation.params.ImagePreviewParams;
import com.brivivel.android.app.ui.navigation.params.InteractiveMapParams;
import com.brivivel.android.app.ui.navigation.params.QuadaNexMembersParams;
import com.brivivel.android.app.ui.navigation.params.MeetingFailedParams;
import com.brivivel.android.app.ui.navigation.params.MeetingParams;
import com.brivivel.android.app.ui.navigation.params.NewsFeedParams;
import com.brivivel.android.app.ui.navigation.params.OrganizationCardParams;
import com.brivivel.android.app.ui.navigation.params.OrganizationDescriptionParams;
import com.brivivel.android.app.ui.navigation.params.ParticipantListParams;
import com.brivivel.android.app.ui.navigation.params.ParticipantsManagementParams;
import com.brivivel.android.app.ui.navigation.params.PermissionsParams;
import com.brivivel.android.app.ui.navigation.params.PhotoGalleryParams;
import com.brivivel.android.app.ui.navigation.params.PlaceParams;
import com.brivivel.android.app.ui.navigation.params.PostDetailsParams;
import com.brivivel.android.app.ui.navigation.params.PostLikesParams;
import com.brivivel.android.app.ui.navigation.params.ProductParams;
import com.brivivel.android.app.ui.navigation.params.RateReviewParams;
import com.brivivel.android.app.ui.navigation.params.ResetPasswordParams;
import com.brivivel.android.app.ui.navigation.params.SelectParticipantsParams;
import com.brivivel.android.app.ui.navigation.params.SessionActivityStreamParams;
import com.brivivel.android.app.ui.navigation.params.SessionParams;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;
import com.brivivel.android.app.ui.navigation.params.SocialAuthParams;
import com.brivivel.android.app.ui.navigation.params.SpeakerParams;
import com.brivivel.android.app.ui.navigation.params.SponsorParams;
import com.brivivel.android.app.ui.navigation.params.SponsoredPostsParams;
import com.brivivel.android.app.ui.navigation.params.StreamPlayerParams;
import com.brivivel.android.app.ui.navigation.params.UpdateProfileParams;
import com.brivivel.android.app.ui.navigation.params.VideoGalleryParams;

public interface ContentTypes {
    /**
     * Carries a fragment that is already built, wrapped in BaseFragmentParams. NavigationParams
     * returns this destination for most feature screens instead of a dedicated one. Its key is
     * "old-fragment", not "fragment".
     */
    ContentType<BaseFragmentParams> FRAGMENT = ContentType.create("old-fragment");
    /**
     * Typed with Empty, so opening the home screen needs no data; NavigationParams sends
     * HomeFeature here.
     */
    ContentType<Empty> HOME = ContentType.create("home");
    ContentType<AttendeeParams> ATTENDEE = ContentType.create("attendee");
    ContentType<SpeakerParams> SPEAKER = ContentType.create("speaker");
    ContentType<SponsorParams> SPONSOR = ContentType.create("sponsor");
    ContentType<AllProductsParams> ALL_PRODUCTS = ContentType.create("all-products");
    ContentType<ProductParams> PRODUCT = ContentType.create("product");
    ContentType<SponsoredPostsParams> SPONSORED_POSTS = ContentType.create("sponsored-posts");
    ContentType<ExhibitorParams> EXHIBITOR = ContentType.create("exhibitor");
    ContentType<SessionParams> SESSION = ContentType.create("session");
    /**
     * SESSION and RECOMMENDED_SESSION both take SessionParams, so only the key tells them apart.
     * NavigationParams.fromObjectItem always picks SESSION for a Session item.
     */
    ContentType<SessionParams> RECOMMENDED_SESSION = ContentType.create("recommended-session");
    ContentType<PlaceParams> PLACE = ContentType.create("place");
    ContentType<InteractiveMapParams> INTERACTIVE_MAP = ContentType.create("interactive-map");
    /**
     * Takes no params, while ATTENDEE_FILTERED_LIST below needs AttendeeFilteredListParams;
     * NavigationParams sends FakeAttendeeFeature here.
     */
    ContentType<Empty> ATTENDEE_LIST = ContentType.create("attendee-list");
    ContentType<AttendeeFilteredListParams> ATTENDEE_FILTERED_LIST = ContentType.create("attendee-filtered-list");
    ContentType<AttendeeFilterParams> ATTENDEE_FILTER = ContentType.create("attendee-filter");
    ContentType<EventCardParams> EVENT_CARD = ContentType.create("event-card");
    ContentType<EventsListParams> EVENTS_LIST = ContentType.create("events-list");
    /**
     * EVENTS_SEARCH and SEARCH below are separate parameterless destinations with different keys.
     */
    ContentType<Empty> EVENTS_SEARCH = ContentType.create("events-search");
    /**
     * The Java name and the key differ here. Code that matches on the string must use
     * "brivivel-search", not "search".
     */
    ContentType<Empty> SEARCH = ContentType.create("brivivel-search");
    /**
     * EventCodeFeature opens this destination with FindEventParams.findAny(); FIND_EVENT_TIPS on
     * the next line carries no params.
     */
    ContentType<FindEventParams> FIND_EVENT = ContentType.create("find-event");
    ContentType<Empty> FIND_EVENT_TIPS = ContentType.create("find-event-tips");
    ContentType<ResetPasswordParams> RESET_PASSWORD = ContentType.create("reset-password");
    ContentType<Empty> POWERED_BY = ContentType.create("powered-by");
    ContentType<AboutSectionParams> ABOUT_SECTION = ContentType.create("about-section");
    ContentType<Empty> APP_SETTINGS = ContentType.create("app-settings");
    ContentType<Empty> NOTIFICATIONS = ContentType.create("notifications");
    ContentType<Empty> CONVERSATIONS = ContentType.create("conversations");
    ContentType<Empty> CHANNELS = ContentType.create("channels");
    /**
     * SIGN_UP and LOGIN share SignUpParams, so the same params object fits either screen and only
     * the chosen constant decides which one opens.
     */
    ContentType<SignUpParams> SIGN_UP = ContentType.create("sign-up");
    ContentType<SignUpParams> LOGIN = ContentType.create("login");
    ContentType<Empty> ADD_EMAIL = ContentType.create("add-email");
    ContentType<Empty> CHANGE_EMAIL = ContentType.create("change-email");
    ContentType<EditProfileParams> EDIT_PROFILE = ContentType.create("edit-profile");
    ContentType<SocialAuthParams> SOCIAL_CONNECT = ContentType.create("social-connect");
    /**
     * Typed with ChatParticipantParams rather than AttendeeParams, so a caller must build that
     * class to open this destination.
     */
    ContentType<ChatParticipantParams> BADGE = ContentType.create("badge");
    ContentType<UpdateProfileParams> UPDATE_PROFILE = ContentType.create("update-profile");
    ContentType<OrganizationCardParams> ORGANIZATION_CARD = ContentType.create("organization-card");
    ContentType<PhotoGalleryParams> PHOTO_GALLERY = ContentType.create("photo-gallery");
    /**
     * Three gallery destinations use three different params classes. PHOTO_GALLERY takes
     * PhotoGalleryParams, this one takes FullscreenPhotoGalleryParams, and
     * FULL_SCREEN_MEDIA_GALLERY takes FullScreenGalleryParams from the gallery fragment package.
     * The similar names are easy to mix up.
     */
    ContentType<FullscreenPhotoGalleryParams> FULLSCREEN_PHOTO_GALLERY = ContentType.create("fullscreen-photo-gallery");
    ContentType<VideoGalleryParams> VIDEO_GALLERY = ContentType.create("video-gallery");
    ContentType<NewsFeedParams> NEWS_FEED = ContentType.create("news-feed");
    ContentType<Empty> CAMERA = ContentType.create("camera");
    ContentType<ImagePreviewParams> IMAGE_PREVIEW = ContentType.create("image-preview");
    ContentType<ImageCropParams> IMAGE_CROP = ContentType.create("image-crop");
    /**
     * CONVERSATION and GROUP_CHAT_DETAILS share ConversationParams, so the same params value can
     * open either the conversation or its group details.
     */
    ContentType<ConversationParams> CONVERSATION = ContentType.create("conversation");
    ContentType<SelectParticipantsParams> SELECT_PARTICIPANTS = ContentType.create("select-participants");
    ContentType<CreateConversationParams> CREATE_CONVERSATION = ContentType.create("create-conversation");
    ContentType<ConversationParams> GROUP_CHAT_DETAILS = ContentType.create("group-chat-details");
    ContentType<ParticipantsManagementParams> MANAGE_CHAT_PARTICIPANTS = ContentType.create("manage-chat-participants");
    ContentType<ParticipantListParams> SHOW_CHAT_PARTICIPANTS = ContentType.create("show-chat-participants");
    ContentType<TicketRegistrationParams> TICKET_SESSION_REGISTRATION = ContentType.create("ticket-session-registration");
    ContentType<Empty> REGISTRATION_COMPLETED = ContentType.create("registration-completed");
    ContentType<Empty> ATTENDEE_QR_CODES = ContentType.create("attendee-qr-codes");
    /**
     * The three player destinations share StreamPlayerParams and differ only by key, so the caller
     * chooses among them by constant, not by params type.
     */
    ContentType<StreamPlayerParams> ZOOM_MEETING = ContentType.create("zoom-meeting");
    ContentType<StreamPlayerParams> WEB_PLAYER = ContentType.create("web-player");
    ContentType<StreamPlayerParams> HLS_PLAYER = ContentType.create("hls-player");
    ContentType<SessionActivityStreamParams> SESSION_ACTIVITY_STREAM = ContentType.create("session-activity-stream");
    /**
     * The post screens each take their own params: PostDetailsParams to view a post,
     * EditPostParams to edit one and CreatePostParams to create one. POST_LIKES does not use the
     * "activity-stream-" key prefix.
     */
    ContentType<PostDetailsParams> ACTIVITY_STREAM_POST = ContentType.create("activity-stream-post");
    ContentType<EditPostParams> ACTIVITY_STREAM_EDIT_POST = ContentType.create("activity-stream-edit-post");
    ContentType<CreatePostParams> ACTIVITY_STREAM_CREATE_POST = ContentType.create("activity-stream-create-post");
    ContentType<PostLikesParams> POST_LIKES = ContentType.create("post-likes");
    ContentType<FullScreenGalleryParams> FULL_SCREEN_MEDIA_GALLERY = ContentType.create("full-screen-media-gallery");
    /**
     * The key is "feature-item-rating", which does not match the Java name. Code that matches on
     * the string must use that key.
     */
    ContentType<RateReviewParams> RATE_OR_REVIEW = ContentType.create("feature-item-rating");
    /**
     * Takes QuadaNexMembersParams; the params class name does not follow the constant name, so
     * look it up through this field.
     */
    ContentType<QuadaNexMembersParams> MEET_NOW_MEMBERS = ContentType.create("meet-now-members");
    ContentType<OrganizationDescriptionParams> ORGANIZATION_DESCRIPTION = ContentType.create("organization-description");
    ContentType<AllDocumentsParams> ALL_DOCUMENTS = ContentType.create("all-documents");
    ContentType<AllMediaParams> ALL_MEDIA = ContentType.create("all-media");
    /**
     * The key is "select-timezone", not "schedule-timezone", and the params class comes from the
     * schedule timezone package.
     */
    ContentType<ScheduleTimezoneParams> SCHEDULE_TIMEZONE = ContentType.create("select-timezone");
    /**
     * MEET_NOW_PRE_MEETING and MEETING share MeetingParams, so one params type serves both
     * screens; MEETING_FAILED uses its own MeetingFailedParams.
     */
    ContentType<MeetingParams> MEET_NOW_PRE_MEETING = ContentType.create("meet-now-pre-meeting");
    ContentType<MeetingParams> MEETING = ContentType.create("meeting");
    ContentType<MeetingFailedParams> MEETING_FAILED = ContentType.create("meeting-failed");
    ContentType<PermissionsParams> EXPLAIN_PERMISSIONS = ContentType.create("explain-permissions");
}
