/*
 * Maps presenter interfaces to their concrete implementations for Dagger dependency injection.
 * Each abstract @Binds method declares that a request for the returned interface type is met by an
 * instance of the parameter type, so code that injects an interface gets the implementation
 * without naming it. Dagger reads these signatures at compile time and never calls the methods, so
 * their order has no effect. The bindings apply only in a component that includes this module, and
 * each implementation must itself be constructible by Dagger.
 */
package com.brivivel.android.app.dagger;

import com.brivivel.android.app.fragments.schedule.timezone.ScheduleTimezonePresenter;
import com.brivivel.android.app.fragments.schedule.timezone.ScheduleTimezonePresenterImpl;
import com.brivivel.android.app.mvp.ColorsPresenter;
import com.brivivel.android.app.mvp.ColorsPresenterImpl;
import com.brivivel.android.app.mvp.attendees.AttendeeHostPresenter;
import com.brivivel.android.app.mvp.attendees.AttendeeHostPresenterImpl;
import com.brivivel.android.app.mvp.attendees.AttendeeQRCodesPresenter;
import com.brivivel.android.app.mvp.attendees.AttendeeQRCodesPresenterImpl;
import com.brivivel.android.app.mvp.attendees.AttendeeSocialPanelPresenter;
import com.brivivel.android.app.mvp.attendees.AttendeeSocialPanelPresenterImpl;
import com.brivivel.android.app.mvp.attendees.AttendeesPresenter;
import com.brivivel.android.app.mvp.attendees.AttendeesPresenterImpl;
import com.brivivel.android.app.mvp.attendees.LeaderboardPresenter;
import com.brivivel.android.app.mvp.attendees.LeaderboardPresenterImpl;
import com.brivivel.android.app.mvp.attendees.MentionAttendeesPresenter;
import com.brivivel.android.app.mvp.attendees.MentionAttendeesPresenterImpl;
import com.brivivel.android.app.mvp.camera.CameraPresenter;
import com.brivivel.android.app.mvp.camera.CameraPresenterImpl;
import com.brivivel.android.app.mvp.camera.ImageCropPresenter;
import com.brivivel.android.app.mvp.camera.ImageCropPresenterImpl;
import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenter;
import com.brivivel.android.app.mvp.chat.AttendeeSearchPresenterImpl;
import com.brivivel.android.app.mvp.chat.ChannelListPresenter;
import com.brivivel.android.app.mvp.chat.ChannelListPresenterImpl;
import com.brivivel.android.app.mvp.chat.ChatBlocksPresenter;
import com.brivivel.android.app.mvp.chat.ChatBlocksPresenterImpl;
import com.brivivel.android.app.mvp.chat.ChatDetailsPresenter;
import com.brivivel.android.app.mvp.chat.ChatDetailsPresenterImpl;
import com.brivivel.android.app.mvp.chat.ChatParticipantPresenter;
import com.brivivel.android.app.mvp.chat.ChatParticipantPresenterImpl;
import com.brivivel.android.app.mvp.chat.ChatPresenter;
import com.brivivel.android.app.mvp.chat.ChatPresenterImpl;
import com.brivivel.android.app.mvp.chat.ConversationCreatePresenter;
import com.brivivel.android.app.mvp.chat.ConversationCreatePresenterImpl;
import com.brivivel.android.app.mvp.chat.ConversationListPresenter;
import com.brivivel.android.app.mvp.chat.ConversationListPresenterImpl;
import com.brivivel.android.app.mvp.chat.EventBlocksPresenter;
import com.brivivel.android.app.mvp.chat.EventBlocksPresenterImpl;
import com.brivivel.android.app.mvp.chat.ParticipantChipsPresenter;
import com.brivivel.android.app.mvp.chat.ParticipantChipsPresenterImpl;
import com.brivivel.android.app.mvp.chat.ParticipantListPresenter;
import com.brivivel.android.app.mvp.chat.ParticipantListPresenterImpl;
import com.brivivel.android.app.mvp.chat.SuggestedConversationsPresenter;
import com.brivivel.android.app.mvp.chat.SuggestedConversationsPresenterImpl;
import com.brivivel.android.app.mvp.events.EventCardPresenter;
import com.brivivel.android.app.mvp.events.EventCardPresenterImpl;
import com.brivivel.android.app.mvp.events.EventCodePresenter;
import com.brivivel.android.app.mvp.events.EventPasswordPresenterImpl;
import com.brivivel.android.app.mvp.events.FeaturePresenter;
import com.brivivel.android.app.mvp.events.FeaturePresenterImpl;
import com.brivivel.android.app.mvp.events.FindEventPresenterImpl;
import com.brivivel.android.app.mvp.help.RequestDemoPresenter;
import com.brivivel.android.app.mvp.help.RequestDemoPresenterImpl;
import com.brivivel.android.app.mvp.quadanex.QuadaNexActionsPresenter;
import com.brivivel.android.app.mvp.quadanex.QuadaNexActionsPresenterImpl;
import com.brivivel.android.app.mvp.quadanex.QuadaNexAttendeesPresenter;
import com.brivivel.android.app.mvp.quadanex.QuadaNexMembersPresenterImpl;
import com.brivivel.android.app.mvp.quadanex.QuadaNexSettingsPresenter;
import com.brivivel.android.app.mvp.quadanex.QuadaNexSettingsPresenterImpl;
import com.brivivel.android.app.mvp.quadanex.MeetingFailedPresenter;
import com.brivivel.android.app.mvp.quadanex.MeetingFailedPresenterImpl;
import com.brivivel.android.app.mvp.quadanex.MeetingOrganizationPresenter;
import com.brivivel.android.app.mvp.quadanex.MeetingOrganizationPresenterImpl;
import com.brivivel.android.app.mvp.quadanex.MeetingPresenter;
import com.brivivel.android.app.mvp.quadanex.MeetingPresenterImpl;
import com.brivivel.android.app.mvp.navigation.MenuHeaderPresenter;
import com.brivivel.android.app.mvp.navigation.MenuHeaderPresenterImpl;
import com.brivivel.android.app.mvp.navigation.MenuNavigationEventsPresenter;
import com.brivivel.android.app.mvp.navigation.MenuNavigationEventsPresenterImpl;
import com.brivivel.android.app.mvp.navigation.MenuNavigationPresenter;
import com.brivivel.android.app.mvp.navigation.MenuNavigationPresenterImpl;
import com.brivivel.android.app.mvp.news.NewsPresenter;
import com.brivivel.android.app.mvp.news.NewsPresenterImpl;
import com.brivivel.android.app.mvp.notifications.NotificationsListPresenter;
import com.brivivel.android.app.mvp.notifications.NotificationsListPresenterImpl;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenter;
import com.brivivel.android.app.mvp.notifications.NotificationsPresenterImpl;
import com.brivivel.android.app.mvp.post.CreatePostPresenter;
import com.brivivel.android.app.mvp.post.CreatePostPresenterImpl;
import com.brivivel.android.app.mvp.post.LikesListPresenter;
import com.brivivel.android.app.mvp.post.LikesListPresenterImpl;
import com.brivivel.android.app.mvp.products.AllProductsPresenter;
import com.brivivel.android.app.mvp.products.AllProductsPresenterImpl;
import com.brivivel.android.app.mvp.schedule.RecommendedSessionListPresenter;
import com.brivivel.android.app.mvp.schedule.RecommendedSessionListPresenterImpl;
import com.brivivel.android.app.mvp.schedule.RegistrationCompletedPresenter;
import com.brivivel.android.app.mvp.schedule.RegistrationCompletedPresenterImpl;
import com.brivivel.android.app.mvp.schedule.RegistrationSessionPresenter;
import com.brivivel.android.app.mvp.schedule.RegistrationSessionPresenterImpl;
import com.brivivel.android.app.mvp.schedule.ScheduleDayPresenter;
import com.brivivel.android.app.mvp.schedule.ScheduleDayPresenterImpl;
import com.brivivel.android.app.mvp.schedule.SchedulePresenter;
import com.brivivel.android.app.mvp.schedule.SchedulePresenterImpl;
import com.brivivel.android.app.mvp.schedule.SessionInteractivityPresenter;
import com.brivivel.android.app.mvp.schedule.SessionInteractivityPresenterImpl;
import com.brivivel.android.app.mvp.schedule.SessionRegistrationModificationPresenter;
import com.brivivel.android.app.mvp.schedule.SessionRegistrationModificationPresenterImpl;
import com.brivivel.android.app.mvp.schedule.SessionTicketsPresenter;
import com.brivivel.android.app.mvp.schedule.SessionTicketsPresenterImpl;
import com.brivivel.android.app.mvp.schedule.TicketRegistrationModificationPresenter;
import com.brivivel.android.app.mvp.schedule.TicketRegistrationModificationPresenterImpl;
import com.brivivel.android.app.mvp.schedule.TicketRegistrationPresenter;
import com.brivivel.android.app.mvp.schedule.TicketRegistrationPresenterImpl;
import com.brivivel.android.app.mvp.schedule.UserTicketsPresenter;
import com.brivivel.android.app.mvp.schedule.UserTicketsPresenterImpl;
import com.brivivel.android.app.mvp.schedule.activity.BuildPostPresenter;
import com.brivivel.android.app.mvp.schedule.activity.BuildPostPresenterImpl;
import com.brivivel.android.app.mvp.schedule.activity.EditPostPresenter;
import com.brivivel.android.app.mvp.schedule.activity.EditPostPresenterImpl;
import com.brivivel.android.app.mvp.schedule.activity.SessionActivityStreamPresenter;
import com.brivivel.android.app.mvp.schedule.activity.SessionActivityStreamPresenterImpl;
import com.brivivel.android.app.mvp.schedule.activity.SessionPostPresenter;
import com.brivivel.android.app.mvp.schedule.activity.SessionPostPresenterImpl;
import com.brivivel.android.app.mvp.schedule.stream.FloatingWindowPresenter;
import com.brivivel.android.app.mvp.schedule.stream.FloatingWindowPresenterImpl;
import com.brivivel.android.app.mvp.schedule.stream.HLSPlayerPresenter;
import com.brivivel.android.app.mvp.schedule.stream.HLSPlayerPresenterImpl;
import com.brivivel.android.app.mvp.schedule.stream.SessionPlayerPresenter;
import com.brivivel.android.app.mvp.schedule.stream.SessionPlayerPresenterImpl;
import com.brivivel.android.app.mvp.schedule.stream.SpeakerModePresenter;
import com.brivivel.android.app.mvp.schedule.stream.SpeakerModePresenterImpl;
import com.brivivel.android.app.mvp.schedule.stream.VirtualSessionAccessPresenter;
import com.brivivel.android.app.mvp.schedule.stream.VirtualSessionAccessPresenterImpl;
import com.brivivel.android.app.mvp.schedule.stream.WebPlayerPresenter;
import com.brivivel.android.app.mvp.schedule.stream.WebPlayerPresenterImpl;
import com.brivivel.android.app.mvp.schedule.stream.ZoomPlayerPresenter;
import com.brivivel.android.app.mvp.schedule.stream.ZoomPlayerPresenterImpl;
import com.brivivel.android.app.mvp.schedule.stream.ZoomViewModePresenter;
import com.brivivel.android.app.mvp.schedule.stream.ZoomViewModePresenterImpl;
import com.brivivel.android.app.mvp.search.GlobalSearchPresenter;
import com.brivivel.android.app.mvp.search.GlobalSearchPresenterImpl;
import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;
import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenterImpl;
import com.brivivel.android.app.mvp.settings.EmailVerificationPresenter;
import com.brivivel.android.app.mvp.settings.EmailVerificationPresenterImpl;
import com.brivivel.android.app.mvp.settings.ProfileEditingPresenter;
import com.brivivel.android.app.mvp.settings.ProfileEditingPresenterImpl;
import com.brivivel.android.app.mvp.settings.ProfileSocialNetworksPresenter;
import com.brivivel.android.app.mvp.settings.ProfileSocialNetworksPresenterImpl;
import com.brivivel.android.app.mvp.settings.SocialNetworkConnectorPresenter;
import com.brivivel.android.app.mvp.settings.SocialNetworkConnectorPresenterImpl;
import com.brivivel.android.app.mvp.sponsors.AllDocumentsPresenter;
import com.brivivel.android.app.mvp.sponsors.AllDocumentsPresenterImpl;
import com.brivivel.android.app.mvp.sponsors.AllMediaPresenter;
import com.brivivel.android.app.mvp.sponsors.AllMediaPresenterImpl;
import com.brivivel.android.app.mvp.sponsors.ExhibitorPresenter;
import com.brivivel.android.app.mvp.sponsors.ExhibitorPresenterImpl;
import com.brivivel.android.app.mvp.sponsors.GuideItemMenuPresenter;
import com.brivivel.android.app.mvp.sponsors.GuideItemMenuPresenterImpl;
import com.brivivel.android.app.mvp.sponsors.QuadaNexOrganizationsPresenter;
import com.brivivel.android.app.mvp.sponsors.QuadaNexOrganizationsPresenterImpl;
import com.brivivel.android.app.mvp.sponsors.RatingPresenter;
import com.brivivel.android.app.mvp.sponsors.RatingPresenterImpl;
import com.brivivel.android.app.mvp.sponsors.SponsorPresenter;
import com.brivivel.android.app.mvp.sponsors.SponsorPresenterImpl;
import com.brivivel.android.app.mvp.timeline.PostActionPresenter;
import com.brivivel.android.app.mvp.timeline.PostActionPresenterImpl;
import com.brivivel.android.app.mvp.twitter.TwitterPresenter;
import com.brivivel.android.app.mvp.twitter.TwitterPresenterImpl;

import dagger.Binds;
import dagger.Module;

/**
 * The class is abstract and declares only abstract methods, so Dagger never needs an instance of
 * it and uses the declarations only as binding metadata when it generates component code.
 */
@Module
public abstract class PresentersModule {

    /**
     * The return type is the binding key and the parameter type is the implementation; the
     * parameter name plays no part. ColorsPresenterImpl must be assignable to ColorsPresenter, or
     * Dagger rejects the binding at compile time.
     */
    @Binds
    public abstract ColorsPresenter colorsPresenter(ColorsPresenterImpl colorsPresenter);

    @Binds
    public abstract AttendeesPresenter attendeesPresenter(AttendeesPresenterImpl presenter);

    /**
     * This adds a key for the interface only, and NewsPresenterImpl can still be requested under
     * its own type. Unless the implementation class carries a scope, injecting NewsPresenter and
     * NewsPresenterImpl gives two separate instances.
     */
    @Binds
    public abstract NewsPresenter newsPresenter(NewsPresenterImpl presenter);

    /**
     * The subtype check happens when Dagger processes the module, so if LikesListPresenterImpl
     * stopped implementing LikesListPresenter the build breaks instead of a cast failing in a
     * running screen.
     */
    @Binds
    public abstract LikesListPresenter likesListPresenter(LikesListPresenterImpl likesListPresenter);

    /**
     * The method carries no scope annotation, so any reuse of ChatPresenterImpl depends on a scope
     * on that class. When the class is unscoped, every injection point receives a newly
     * constructed presenter.
     */
    @Binds
    public abstract ChatPresenter chatPresenter(ChatPresenterImpl presenter);

    /**
     * ConversationCreatePresenterImpl's own constructor dependencies are resolved from the same
     * component, so it can ask only for types that the component can supply.
     */
    @Binds
    public abstract ConversationCreatePresenter conversationCreatePresenter(ConversationCreatePresenterImpl presenter);

    /**
     * Dagger keys bindings on the return type, not the method name, so the name
     * conversationSearchPresenter has no effect on lookup. Consumers request
     * SuggestedConversationsPresenter.
     */
    @Binds
    public abstract SuggestedConversationsPresenter conversationSearchPresenter(SuggestedConversationsPresenterImpl presenter);

    /**
     * Renaming channelsPresenter changes nothing for consumers. Changing its return type changes
     * which injection points this binding satisfies.
     */
    @Binds
    public abstract ChannelListPresenter channelsPresenter(ChannelListPresenterImpl presenter);

    @Binds
    public abstract ConversationListPresenter conversationsPresenter(ConversationListPresenterImpl conversationListPresenter);

    /**
     * ChatParticipantPresenter here and ParticipantListPresenter below are distinct keys. Each
     * needs its own binding, and one never satisfies a request for the other.
     */
    @Binds
    public abstract ChatParticipantPresenter chatParticipantPresenter(ChatParticipantPresenterImpl presenter);

    @Binds
    public abstract ParticipantListPresenter chatParticipantsPresenter(ParticipantListPresenterImpl presenter);

    /**
     * ChatDetailsPresenter is bound with no qualifier, so an injection site that adds a qualifier
     * annotation to this type would not match this binding.
     */
    @Binds
    public abstract ChatDetailsPresenter chatDetailsPresenter(ChatDetailsPresenterImpl presenter);

    @Binds
    public abstract AttendeeSearchPresenter attendeeSearchPresenter(AttendeeSearchPresenterImpl presenter);

    @Binds
    public abstract TwitterPresenter twitterPresenter(TwitterPresenterImpl presenter);

    @Binds
    public abstract EventCardPresenter eventCardPresenter(EventCardPresenterImpl presenter);

    @Binds
    public abstract SocialNetworkConnectorPresenter socialNetworkConnectorPresenter(SocialNetworkConnectorPresenterImpl presenter);

    @Binds
    public abstract ParticipantChipsPresenter participantChipsPresenter(ParticipantChipsPresenterImpl presenter);

    @Binds
    public abstract MentionAttendeesPresenter mentionAttendeesPresenter(MentionAttendeesPresenterImpl presenter);

    /**
     * ChatBlocksPresenter and EventBlocksPresenter on the next binding share a package but are
     * separate keys with separate implementations.
     */
    @Binds
    public abstract ChatBlocksPresenter chatBlocksPresenter(ChatBlocksPresenterImpl presenter);

    @Binds
    public abstract EventBlocksPresenter eventBlocksPresenter(EventBlocksPresenterImpl presenter);

    @Binds
    public abstract MenuHeaderPresenter menuHeaderPresenter(MenuHeaderPresenterImpl presenter);

    @Binds
    public abstract MenuNavigationPresenter menuNavigationPresenter(MenuNavigationPresenterImpl presenter);

    @Binds
    public abstract CredentialsModificationPresenter credentialsModificationPresenter(CredentialsModificationPresenterImpl presenter);

    /**
     * ScheduleDayPresenter and SchedulePresenter below are independent keys. Binding one does not
     * provide the other, so a screen needing both gets two presenters from two bindings.
     */
    @Binds
    public abstract ScheduleDayPresenter scheduleDayPresenter(ScheduleDayPresenterImpl presenter);

    @Binds
    public abstract SchedulePresenter schedulePresenter(SchedulePresenterImpl presenter);

    @Binds
    public abstract AllDocumentsPresenter allDocumentsPresenter(AllDocumentsPresenterImpl presenter);

    @Binds
    public abstract AllMediaPresenter allMediaPresenter(AllMediaPresenterImpl presenter);

    @Binds
    public abstract MenuNavigationEventsPresenter menuNavigationEventsPresenter(MenuNavigationEventsPresenterImpl presenter);

    /**
     * SponsorPresenter and ExhibitorPresenter are bound separately. Swapping the implementation of
     * one does not affect injection points that ask for the other.
     */
    @Binds
    public abstract SponsorPresenter sponsorPresenter(SponsorPresenterImpl presenter);

    @Binds
    public abstract RatingPresenter ratingPresenter(RatingPresenterImpl presenter);

    @Binds
    public abstract ExhibitorPresenter exhibitorPresenter(ExhibitorPresenterImpl presenter);

    @Binds
    public abstract AllProductsPresenter allProductsPresenter(AllProductsPresenterImpl presenter);

    @Binds
    public abstract GlobalSearchPresenter globalSearchPresenter(GlobalSearchPresenterImpl presenter);

    /**
     * Both the method name sessionPresenter and the parameter name are ignored by Dagger; the key
     * is SessionInteractivityPresenter.
     */
    @Binds
    public abstract SessionInteractivityPresenter sessionPresenter(SessionInteractivityPresenterImpl sessionPresenter);

    @Binds
    public abstract SessionActivityStreamPresenter sessionActivityStreamPresenter(SessionActivityStreamPresenterImpl presenter);

    @Binds
    public abstract RegistrationSessionPresenter registrationSessionPresenter(RegistrationSessionPresenterImpl presenter);

    @Binds
    public abstract RequestDemoPresenter requestDemoPresenter(RequestDemoPresenterImpl presenter);

    @Binds
    public abstract LeaderboardPresenter provideLeaderboardPresenter(LeaderboardPresenterImpl presenter);

    @Binds
    public abstract SessionTicketsPresenter sessionTicketsPresenter(SessionTicketsPresenterImpl presenter);

    /**
     * TicketRegistrationPresenter is a different key from RegistrationSessionPresenter above. Each
     * flow injects its own interface and gets its own implementation.
     */
    @Binds
    public abstract TicketRegistrationPresenter ticketRegistrationPresenter(TicketRegistrationPresenterImpl presenter);

    @Binds
    public abstract RegistrationCompletedPresenter registrationCompletedPresenter(RegistrationCompletedPresenterImpl presenter);

    @Binds
    public abstract MeetingFailedPresenter meetingFailedPresenter(MeetingFailedPresenterImpl presenter);

    /**
     * MeetingPresenter and MeetingFailedPresenter above are resolved independently. A class
     * injecting both gets one instance of each implementation.
     */
    @Binds
    public abstract MeetingPresenter meetingPresenter(MeetingPresenterImpl presenter);

    @Binds
    public abstract QuadaNexActionsPresenter quadaNexActionsPresenter(QuadaNexActionsPresenterImpl presenter);

    @Binds
    public abstract UserTicketsPresenter userTicketsPresenter(UserTicketsPresenterImpl presenter);

    /**
     * SessionRegistrationModificationPresenter and TicketRegistrationModificationPresenter further
     * down are bound to different implementation classes, so changes to one do not reach the
     * other.
     */
    @Binds
    public abstract SessionRegistrationModificationPresenter sessionRegistrationModificationPresenter(SessionRegistrationModificationPresenterImpl presenter);

    @Binds
    public abstract GuideItemMenuPresenter guideItemMenuPresenter(GuideItemMenuPresenterImpl presenter);

    @Binds
    public abstract TicketRegistrationModificationPresenter ticketRegistrationModificationPresenter(TicketRegistrationModificationPresenterImpl presenter);

    /**
     * The key is RecommendedSessionListPresenter, whatever the method is called;
     * recommendedSessionsPresenter is never invoked.
     */
    @Binds
    public abstract RecommendedSessionListPresenter recommendedSessionsPresenter(RecommendedSessionListPresenterImpl presenter);

    @Binds
    public abstract CreatePostPresenter createPostPresenter(CreatePostPresenterImpl presenter);

    /**
     * QuadaNexSettingsPresenter comes from the quadanex package, while
     * QuadaNexOrganizationsPresenter below comes from sponsors. Package location does not matter
     * to the binding as long as the types are imported and accessible here.
     */
    @Binds
    public abstract QuadaNexSettingsPresenter quadaNexSettingsPresenter(QuadaNexSettingsPresenterImpl presenter);

    @Binds
    public abstract QuadaNexOrganizationsPresenter quadaNexOrganizationsPresenter(QuadaNexOrganizationsPresenterImpl presenter);

    @Binds
    public abstract MeetingOrganizationPresenter meetingOrganizationPresenter(MeetingOrganizationPresenterImpl presenter);

    /**
     * The key is the nested type EventCodePresenter.EventPasswordPresenter, so injection points
     * must declare that nested type. A field typed as the outer EventCodePresenter finds no
     * binding here.
     */
    @Binds
    public abstract EventCodePresenter.EventPasswordPresenter eventPasswordPresenter(EventPasswordPresenterImpl presenter);
    /**
     * FindEventPresenter is a separate nested key. Although it shares the outer EventCodePresenter
     * with the password presenter, it is bound to its own implementation class.
     */
    @Binds
    public abstract EventCodePresenter.FindEventPresenter findEventPresenter(FindEventPresenterImpl presenter);

    @Binds
    public abstract AttendeeHostPresenter attendeeHostPresenter(AttendeeHostPresenterImpl presenter);

    @Binds
    public abstract AttendeeSocialPanelPresenter attendeeSocialPanelPresenter(AttendeeSocialPanelPresenterImpl presenter);

    @Binds
    public abstract PostActionPresenter postActionPresenter(PostActionPresenterImpl presenter);

    /**
     * SessionPostPresenter, EditPostPresenter and BuildPostPresenter are three keys bound to three
     * implementations, so each post screen can depend on just the interface it needs.
     */
    @Binds
    public abstract SessionPostPresenter sessionPostPresenter(SessionPostPresenterImpl presenter);

    @Binds
    public abstract EditPostPresenter editPostPresenter(EditPostPresenterImpl presenter);

    @Binds
    public abstract BuildPostPresenter buildPostPresenter(BuildPostPresenterImpl presenter);

    @Binds
    public abstract VirtualSessionAccessPresenter virtualSessionAccessPresenter(VirtualSessionAccessPresenterImpl presenter);

    /**
     * Each player presenter, whether session, Zoom, web or HLS, has its own key, so a class can
     * inject several of them side by side without qualifiers.
     */
    @Binds
    public abstract SessionPlayerPresenter sessionPlayerPresenter(SessionPlayerPresenterImpl presenter);

    @Binds
    public abstract ZoomPlayerPresenter zoomPlayerPresenter(ZoomPlayerPresenterImpl presenter);

    @Binds
    public abstract WebPlayerPresenter webPlayerPresenter(WebPlayerPresenterImpl presenter);

    /**
     * Consumers inject FeaturePresenter; the event prefix in the method name plays no part in
     * lookup.
     */
    @Binds
    public abstract FeaturePresenter eventFeaturePresenter(FeaturePresenterImpl presenter);

    @Binds
    public abstract FloatingWindowPresenter floatingWindowPresenter(FloatingWindowPresenterImpl presenter);

    /**
     * The key is SpeakerModePresenter, and the popup wording of the method name has no effect on
     * which requests it satisfies.
     */
    @Binds
    public abstract SpeakerModePresenter speakerPopupPresenter(SpeakerModePresenterImpl presenter);

    @Binds
    public abstract ZoomViewModePresenter zoomViewModePresenter(ZoomViewModePresenterImpl presenter);

    @Binds
    public abstract HLSPlayerPresenter hlsStreamPlayerPresenter(HLSPlayerPresenterImpl presenter);

    /**
     * CameraPresenter and ImageCropPresenter below are bound separately, so a screen that captures
     * and then crops an image injects both interfaces.
     */
    @Binds
    public abstract CameraPresenter cameraPresenter(CameraPresenterImpl presenter);

    @Binds
    public abstract ImageCropPresenter imageCropPresenter(ImageCropPresenterImpl presenter);

    /**
     * The interface and implementation names differ, Attendees against Members. The binding is
     * still valid as long as QuadaNexMembersPresenterImpl implements QuadaNexAttendeesPresenter.
     */
    @Binds
    public abstract QuadaNexAttendeesPresenter quadaNexAttendeesPresenter(QuadaNexMembersPresenterImpl presenter);

    /**
     * ScheduleTimezonePresenter and its implementation come from a fragments package rather than
     * the mvp packages. The binding works as long as both types remain accessible from this
     * package, because the generated component code refers to them.
     */
    @Binds
    public abstract ScheduleTimezonePresenter scheduleTimezonePresenter(ScheduleTimezonePresenterImpl presenter);

    @Binds
    public abstract AttendeeQRCodesPresenter attendeeQRCodesPresenter(AttendeeQRCodesPresenterImpl presenter);

    /**
     * NotificationsPresenter and NotificationsListPresenter further down are separate keys with
     * separate implementations.
     */
    @Binds
    public abstract NotificationsPresenter notificationsPresenter(NotificationsPresenterImpl presenter);

    @Binds
    public abstract ProfileEditingPresenter profileEditingPresenter(ProfileEditingPresenterImpl presenter);

    @Binds
    public abstract NotificationsListPresenter notificationsListPresenter(NotificationsListPresenterImpl presenter);

    /**
     * The key is EmailVerificationPresenter; the shorter method name verificationPresenter is
     * ignored.
     */
    @Binds
    public abstract EmailVerificationPresenter verificationPresenter(EmailVerificationPresenterImpl presenter);

    /**
     * New bindings can go anywhere in the class, because declaration order does not affect
     * resolution. Each new interface must still be bound only once per component.
     */
    @Binds
    public abstract ProfileSocialNetworksPresenter profileSocialNetworksPresenter(ProfileSocialNetworksPresenterImpl presenter);
}
