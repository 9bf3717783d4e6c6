/*
 * Maps content type ids to switchers and starts a switch by looking up the switcher for a
 * request's type, then handing it the request and the Android context switcher. The constructor
 * fills the map once. Most types get a ClassFragmentSwitcher for one fragment class, while
 * FRAGMENT and a few others get a switcher object of their own. Every switcher built here receives
 * the dispatcher itself, which gives it access to buildFragment. buildFragment puts params into
 * fragment arguments and asks the context switcher for the instance. Other code can add or replace
 * entries through the public register.
 */
package com.brivivel.android.app.ui.navigation;

import android.os.Bundle;

import com.brivivel.android.app.fragments.EventsFragment;
import com.brivivel.android.app.fragments.EventsHomeFragment;
import com.brivivel.android.app.fragments.EventsSearchFragment;
import com.brivivel.android.app.fragments.FullscreenPhotoGalleryFragment;
import com.brivivel.android.app.fragments.LikesListFragment;
import com.brivivel.android.app.fragments.NotificationsFragment;
import com.brivivel.android.app.fragments.RequestDemoFragment;
import com.brivivel.android.app.fragments.activity.CreatePostFragment;
import com.brivivel.android.app.fragments.activity.EditPostFragment;
import com.brivivel.android.app.fragments.attendees.AttendeeQRCodesFragment;
import com.brivivel.android.app.fragments.attendees.AttendeesHostFragment;
import com.brivivel.android.app.fragments.camera.CameraFragment;
import com.brivivel.android.app.fragments.camera.ImageCropFragment;
import com.brivivel.android.app.fragments.camera.ImagePreviewFragment;
import com.brivivel.android.app.fragments.chat.ChannelsFragment;
import com.brivivel.android.app.fragments.chat.ChatDetailsFragment;
import com.brivivel.android.app.fragments.chat.ChatParticipantFragment;
import com.brivivel.android.app.fragments.chat.ChatParticipantsFragment;
import com.brivivel.android.app.fragments.chat.ChatParticipantsManagerFragment;
import com.brivivel.android.app.fragments.chat.ConversationsFragment;
import com.brivivel.android.app.fragments.chat.CreateConversationFragment;
import com.brivivel.android.app.fragments.event.EventCardFragment;
import com.brivivel.android.app.fragments.event.OrganizationCardFragment;
import com.brivivel.android.app.fragments.event.PhotoGridModalFragment;
import com.brivivel.android.app.fragments.event.VideoListModalFragment;
import com.brivivel.android.app.fragments.gallery.FullScreenGalleryFragment;
import com.brivivel.android.app.fragments.guide.AllDocumentsFragment;
import com.brivivel.android.app.fragments.guide.AllMediaFragment;
import com.brivivel.android.app.fragments.guide.AllProductsFragment;
import com.brivivel.android.app.fragments.guide.ExhibitorProfileFragment;
import com.brivivel.android.app.fragments.guide.InteractiveMapFragment;
import com.brivivel.android.app.fragments.guide.NewsDetailsFragment;
import com.brivivel.android.app.fragments.guide.OrganizationDescriptionFragment;
import com.brivivel.android.app.fragments.guide.PlaceFragment;
import com.brivivel.android.app.fragments.guide.ProductDetailsFragment;
import com.brivivel.android.app.fragments.guide.RatingFragment;
import com.brivivel.android.app.fragments.guide.SpeakerDetailsFragment;
import com.brivivel.android.app.fragments.guide.SponsorProfileFragment;
import com.brivivel.android.app.fragments.guide.SponsoredPostsFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilterFragment;
import com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment;
import com.brivivel.android.app.fragments.profile.AddEmailFragment;
import com.brivivel.android.app.fragments.profile.ChangeEmailFragment;
import com.brivivel.android.app.fragments.profile.LoginFragment;
import com.brivivel.android.app.fragments.profile.SignupFragment;
import com.brivivel.android.app.fragments.profiles.DormeRiaFragment;
import com.brivivel.android.app.fragments.quadanex.MeetingFailedFragment;
import com.brivivel.android.app.fragments.quadanex.MeetingFragment;
import com.brivivel.android.app.fragments.quadanex.QuadaNexMembersFragment;
import com.brivivel.android.app.fragments.quadanex.QuadaNexSettingsFragment;
import com.brivivel.android.app.fragments.schedule.RegistrationCompletedFragment;
import com.brivivel.android.app.fragments.schedule.SessionFragment;
import com.brivivel.android.app.fragments.schedule.TicketRegistrationFragment;
import com.brivivel.android.app.fragments.schedule.activity.SessionActivityStreamFragment;
import com.brivivel.android.app.fragments.schedule.activity.SessionPostDetailsFragment;
import com.brivivel.android.app.fragments.schedule.stream.HLSFullscreenPlayerFragment;
import com.brivivel.android.app.fragments.schedule.stream.WebFullscreenPlayerFragment;
import com.brivivel.android.app.fragments.schedule.stream.ZoomFullscreenPlayerFragment;
import com.brivivel.android.app.fragments.schedule.timezone.ScheduleTimezoneFragment;
import com.brivivel.android.app.fragments.settings.AppSettingsFragment;
import com.brivivel.android.app.fragments.settings.EditProfileFragment;
import com.brivivel.android.app.fragments.settings.SocialNetworkConnectFragment;
import com.brivivel.android.app.fragments.settings.UpdateProfileFragment;
import com.brivivel.android.app.fragments.slidingmenu.SearchFragment;
import com.brivivel.android.app.utils.permissions.ExplainPermissionsFragment;
import com.brivivel.android.app.fragments.base.BaseFragment;

import java.util.HashMap;
import java.util.Map;

import app.navigation.params.AboutSectionSwitcher;
import app.navigation.params.BaseFragmentSwitcher;
import app.navigation.params.ClassFragmentSwitcher;
import app.navigation.params.ContentSwitcher;
import app.navigation.params.ConversationSwitcher;
import app.navigation.params.FindEventSwitcher;
import app.navigation.params.ResetPasswordSwitcher;
import app.navigation.params.SelectParticipantsSwitcher;

/**
 * Turns a content type and its params into a screen: each type has a switcher that picks the
 * fragment, which is built with the params in its arguments and shown by the Android context the
 * switch started from. A type with no screen in the app fails the switch.
 */
public class ContentDispatcher {
    /**
     * Keyed by ContentType.getId(), not by the ContentType object, so two type objects with the
     * same id share one entry. The value type is the ContentSwitcher imported from
     * app.navigation.params, which by Java's import rules shadows the ContentSwitcher interface of
     * this package.
     */
    private final Map<String, ContentSwitcher<?>> switchers = new HashMap<>();

    /**
     * Registration order matters only for repeated ids: HashMap.put keeps the last switcher put
     * under an id, so a later line with the same id silently replaces an earlier one.
     */
    public ContentDispatcher() {
        // FRAGMENT is the one type here registered with a shared switcher instance instead of one
        // made for this dispatcher. The call resolves to the public overload because the argument
        // is a switcher, not a Class.
        register(ContentTypes.FRAGMENT, BaseFragmentSwitcher.INSTANCE);
        // A Class argument picks the private overload below, which wraps the class in a
        // ClassFragmentSwitcher. The fragment class is not checked against the type's params class
        // at compile time.
        register(ContentTypes.HOME, EventsHomeFragment.class);
        register(ContentTypes.ATTENDEE, DormeRiaFragment.class);
        register(ContentTypes.SPEAKER, SpeakerDetailsFragment.class);
        register(ContentTypes.SPONSOR, SponsorProfileFragment.class);
        register(ContentTypes.ALL_PRODUCTS, AllProductsFragment.class);
        register(ContentTypes.PRODUCT, ProductDetailsFragment.class);
        register(ContentTypes.SPONSORED_POSTS, SponsoredPostsFragment.class);
        register(ContentTypes.EXHIBITOR, ExhibitorProfileFragment.class);
        register(ContentTypes.SESSION, SessionFragment.class);
        // SESSION and RECOMMENDED_SESSION open the same fragment class but under different ids,
        // each with its own ClassFragmentSwitcher.
        register(ContentTypes.RECOMMENDED_SESSION, SessionFragment.class);
        register(ContentTypes.PLACE, PlaceFragment.class);
        register(ContentTypes.INTERACTIVE_MAP, InteractiveMapFragment.class);
        register(ContentTypes.ATTENDEE_LIST, AttendeesHostFragment.class);
        register(ContentTypes.ATTENDEE_FILTERED_LIST, AttendeeFilteredListFragment.class);
        register(ContentTypes.ATTENDEE_FILTER, AttendeeFilterFragment.class);
        register(ContentTypes.EVENTS_LIST, EventsFragment.class);
        register(ContentTypes.EVENT_CARD, EventCardFragment.class);
        register(ContentTypes.ORGANIZATION_CARD, OrganizationCardFragment.class);
        register(ContentTypes.EVENTS_SEARCH, EventsSearchFragment.class);
        register(ContentTypes.SEARCH, SearchFragment.class);
        // These types get a dedicated switcher built with this dispatcher, so the screen they open
        // is chosen in that switcher's code rather than by a fragment class listed here.
        register(ContentTypes.FIND_EVENT, new FindEventSwitcher(this));
        register(ContentTypes.RESET_PASSWORD, new ResetPasswordSwitcher(this));
        register(ContentTypes.POWERED_BY, RequestDemoFragment.class);
        register(ContentTypes.ABOUT_SECTION, new AboutSectionSwitcher(this));
        register(ContentTypes.APP_SETTINGS, AppSettingsFragment.class);
        register(ContentTypes.NOTIFICATIONS, NotificationsFragment.class);
        register(ContentTypes.CONVERSATIONS, ConversationsFragment.class);
        register(ContentTypes.CHANNELS, ChannelsFragment.class);
        register(ContentTypes.SIGN_UP, SignupFragment.class);
        register(ContentTypes.LOGIN, LoginFragment.class);
        register(ContentTypes.ADD_EMAIL, AddEmailFragment.class);
        register(ContentTypes.CHANGE_EMAIL, ChangeEmailFragment.class);
        register(ContentTypes.EDIT_PROFILE, EditProfileFragment.class);
        register(ContentTypes.SOCIAL_CONNECT, SocialNetworkConnectFragment.class);
        // Type names and fragment names do not always match, as here and for POWERED_BY, so go by
        // this table to find which fragment a type opens.
        register(ContentTypes.BADGE, ChatParticipantFragment.class);
        register(ContentTypes.UPDATE_PROFILE, UpdateProfileFragment.class);
        register(ContentTypes.PHOTO_GALLERY, PhotoGridModalFragment.class);
        register(ContentTypes.FULLSCREEN_PHOTO_GALLERY, FullscreenPhotoGalleryFragment.class);
        register(ContentTypes.VIDEO_GALLERY, VideoListModalFragment.class);
        register(ContentTypes.NEWS_FEED, NewsDetailsFragment.class);
        register(ContentTypes.CAMERA, CameraFragment.class);
        register(ContentTypes.IMAGE_PREVIEW, ImagePreviewFragment.class);
        register(ContentTypes.IMAGE_CROP, ImageCropFragment.class);
        register(ContentTypes.CONVERSATION, new ConversationSwitcher(this));
        register(ContentTypes.SELECT_PARTICIPANTS, new SelectParticipantsSwitcher(this));
        register(ContentTypes.CREATE_CONVERSATION, CreateConversationFragment.class);
        register(ContentTypes.GROUP_CHAT_DETAILS, ChatDetailsFragment.class);
        register(ContentTypes.MANAGE_CHAT_PARTICIPANTS, ChatParticipantsManagerFragment.class);
        register(ContentTypes.SHOW_CHAT_PARTICIPANTS, ChatParticipantsFragment.class);
        register(ContentTypes.TICKET_SESSION_REGISTRATION, TicketRegistrationFragment.class);
        register(ContentTypes.REGISTRATION_COMPLETED, RegistrationCompletedFragment.class);
        register(ContentTypes.ATTENDEE_QR_CODES, AttendeeQRCodesFragment.class);
        register(ContentTypes.ZOOM_MEETING, ZoomFullscreenPlayerFragment.class);
        register(ContentTypes.WEB_PLAYER, WebFullscreenPlayerFragment.class);
        register(ContentTypes.HLS_PLAYER, HLSFullscreenPlayerFragment.class);
        register(ContentTypes.SESSION_ACTIVITY_STREAM, SessionActivityStreamFragment.class);
        register(ContentTypes.ACTIVITY_STREAM_POST, SessionPostDetailsFragment.class);
        register(ContentTypes.ACTIVITY_STREAM_EDIT_POST, EditPostFragment.class);
        register(ContentTypes.ACTIVITY_STREAM_CREATE_POST, CreatePostFragment.class);
        register(ContentTypes.POST_LIKES, LikesListFragment.class);
        register(ContentTypes.FULL_SCREEN_MEDIA_GALLERY, FullScreenGalleryFragment.class);
        register(ContentTypes.RATE_OR_REVIEW, RatingFragment.class);
        register(ContentTypes.MEET_NOW_MEMBERS, QuadaNexMembersFragment.class);
        register(ContentTypes.ORGANIZATION_DESCRIPTION, OrganizationDescriptionFragment.class);
        register(ContentTypes.ALL_DOCUMENTS, AllDocumentsFragment.class);
        register(ContentTypes.ALL_MEDIA, AllMediaFragment.class);
        register(ContentTypes.SCHEDULE_TIMEZONE, ScheduleTimezoneFragment.class);
        register(ContentTypes.MEET_NOW_PRE_MEETING, QuadaNexSettingsFragment.class);
        register(ContentTypes.MEETING, MeetingFragment.class);
        register(ContentTypes.MEETING_FAILED, MeetingFailedFragment.class);
        // A type missing from this list is not an error until it is dispatched; dispatch then
        // throws.
        register(ContentTypes.EXPLAIN_PERMISSIONS, ExplainPermissionsFragment.class);
    }

    /**
     * Public so other code can add a type after construction or replace an existing entry. The
     * generic P ties the switcher to the type's params class at compile time.
     */
    public <P extends ContentParams> void register(ContentType<P> contentType, ContentSwitcher<P> switcher) {
        switchers.put(contentType.getId(), switcher);
    }

    /**
     * Each call makes a new ClassFragmentSwitcher holding this dispatcher and the class, so no
     * switcher instance is shared between class-registered types.
     */
    private <P extends ContentParams> void register(ContentType<P> contentType, Class<?> fragmentClass) {
        register(contentType, new ClassFragmentSwitcher(this, fragmentClass));
    }

    /**
     * The raw ContentSwitcher is needed because the map holds switchers of unknown params type.
     * The request's params and the stored switcher agree only if each id was registered with its
     * own ContentType, which the public register checks at compile time for outside callers.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <P extends ContentParams> void dispatch(SwitcherParams<P> params, AndroidContextSwitcher contextSwitcher) {
        // For example, a request whose type has the same id as ContentTypes.SESSION reaches the
        // SessionFragment switcher registered above, even if the ContentType instance differs.
        String id = params.getContentType().getId();
        ContentSwitcher switcher = switchers.get(id);
        // An unknown id fails fast with an IllegalArgumentException naming the id instead of doing
        // nothing, so callers that may pass an unregistered type must catch it.
        if (switcher == null) {
            throw new IllegalArgumentException("No screen for content type " + id);
        }
        // The switcher receives the whole request, including its transition and request code. It
        // also receives the context switcher of the activity or fragment the switch started from.
        switcher.switchTo(params, contextSwitcher);
    }

    /**
     * Public so the switchers holding this dispatcher can turn a class and params into a fragment.
     * The context switcher decides how the instance is created.
     */
    public BaseFragment buildFragment(Class<?> fragmentClass, ContentParams params,
                                      AndroidContextSwitcher contextSwitcher) {
        // Params are stored as one Parcelable under content_params, so every params class has to
        // survive parceling when the fragment's arguments are saved and restored.
        Bundle args = ContentSwitcherCompat.asArguments(params);
        // Only the class name crosses to the context switcher, so createFragment works from the
        // name alone. For example, SessionFragment.class gives
        // com.brivivel.android.app.fragments.schedule.SessionFragment.
        return contextSwitcher.createFragment(fragmentClass.getName(), args);
    }
}
