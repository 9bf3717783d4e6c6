/*
 * Turns a navigation source into SwitcherParams, which pairs a ContentTypes destination with its
 * params and, optionally, a transition. fromFeature reads the app id, event id, metadata helper
 * and analytics helper from the calling activity and reports the feature. It then tests the
 * feature against a fixed chain of instanceof checks; the first match returns, and a feature that
 * matches nothing throws. Most feature screens are fragments built here and wrapped in the
 * FRAGMENT destination, while a few map to dedicated destinations. fromObjectItem does the same
 * for single model items: it returns detail destinations without analytics or transitions, and
 * returns null when nothing matches.
 */
package com.brivivel.android.app.ui.navigation;

import android.text.TextUtils;

import app.navigation.params.WebViewUrlSupplier;
import app.ui.navigation.options.TransitionPresets;

import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.fragments.FavoritesNotesByEventFragment;
import com.brivivel.android.app.fragments.TimeLineFragment;
import com.brivivel.android.app.fragments.WebViewFeatureFragment;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.fragments.event.PhotoGalleryFragment;
import com.brivivel.android.app.fragments.event.VideoGalleryFragment;
import com.brivivel.android.app.fragments.guide.AboutListFragment;
import com.brivivel.android.app.fragments.guide.ExhibitorsFragment;
import com.brivivel.android.app.fragments.guide.InteractiveMapFeatureFragment;
import com.brivivel.android.app.fragments.guide.PagerFragment;
import com.brivivel.android.app.fragments.guide.SpeakersFragment;
import com.brivivel.android.app.fragments.guide.SponsorsFragment;
import com.brivivel.android.app.fragments.maps.MapFeatureFragment;
import com.brivivel.android.app.fragments.maps.MapFeatureFragmentBuilder;
import com.brivivel.android.app.fragments.schedule.ScheduleFeatureParams;
import com.brivivel.android.app.fragments.schedule.SchedulePagerFragment;
import com.brivivel.android.app.fragments.slidingmenu.SearchFragment;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.fake.ChannelsFeature;
import com.brivivel.android.app.model.features.fake.ContactScanFeature;
import com.brivivel.android.app.model.features.fake.EventCodeFeature;
import com.brivivel.android.app.model.features.fake.EventFeature;
import com.brivivel.android.app.model.features.fake.EventSearchFeature;
import com.brivivel.android.app.model.features.fake.FakeAttendeeFeature;
import com.brivivel.android.app.model.features.fake.FavoritesNotesFeature;
import com.brivivel.android.app.model.features.fake.HomeFeature;
import com.brivivel.android.app.model.features.fake.TimeLineFeature;
import com.brivivel.android.app.model.features.guide.MapFeature;
import com.brivivel.android.app.model.features.guide.ScheduleFeature;
import com.brivivel.android.app.model.features.guide.WebViewFeature;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.guide.page.InteractiveMapFeature;
import com.brivivel.android.app.model.features.guide.page.NewsFeature;
import com.brivivel.android.app.model.features.guide.page.TwitterFeature;
import com.brivivel.android.app.model.features.items.AboutSection;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.PhotoGalleryFeature;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.model.features.items.VideoGalleryFeature;
import com.brivivel.android.app.ui.navigation.params.AboutSectionParams;
import com.brivivel.android.app.ui.navigation.params.AttendeeParams;
import com.brivivel.android.app.ui.navigation.params.BaseFragmentParams;
import com.brivivel.android.app.ui.navigation.params.Empty;
import com.brivivel.android.app.ui.navigation.params.EventsListParams;
import com.brivivel.android.app.ui.navigation.params.ExhibitorParams;
import com.brivivel.android.app.ui.navigation.params.FindEventParams;
import com.brivivel.android.app.ui.navigation.params.PlaceParams;
import com.brivivel.android.app.ui.navigation.params.SessionParams;
import com.brivivel.android.app.ui.navigation.params.SpeakerParams;
import com.brivivel.android.app.ui.navigation.params.SponsorParams;
import com.brivivel.android.app.ui.navigation.transition.ActivityTransitionParams;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.Utils;

/**
 * Stateless: both methods are static and work only from their arguments and what they read from
 * those arguments.
 */
public final class NavigationParams {

    /**
     * Creates navigatable object for {@link Feature}
     * @param baseActivity - needed to create fragments
     * @param feature - feature to create params for
     * @return - switcher params for the feature
     * @throws IllegalStateException when feature can't be mapped to navigation
     */
    public static SwitcherParams fromFeature(final BaseAppActivity baseActivity, final Feature feature) {

        // These values are read once, up front; appId, eventId and appMetadataHelper are used only
        // by the FavoritesNotesFeature branch.
        final String appId = baseActivity.appId;
        final String eventId = baseActivity.eventId;
        final AppMetadataHelper appMetadataHelper = baseActivity.mAppMetadataHelper;
        final KeenHelper keenHelper = baseActivity.getKeenHelper();
        // Most branches share this one transition, which clears the back stack. The
        // EventCodeFeature, FavoritesNotesFeature and EventSearchFeature branches call the
        // two-argument SwitcherParams.create without it, and ContactScanFeature builds its own
        // slide-and-fade transition.
        final ActivityTransitionParams transitionParams = TransitionPresets
            .createWithClearBackStack(true)
            .build();

        // Reporting runs before any type check, so a feature with a non-empty type is reported
        // even if the method ends by throwing. TextUtils.isEmpty treats null and "" alike, so a
        // feature with no type is never reported.
        if (!TextUtils.isEmpty(feature.type())) {
            keenHelper.reportFeature(feature, null, null);
        }

        // The checks run in order and the first matching instanceof returns. If one feature class
        // extends another, the subclass branch must sit above the parent's branch, or it will
        // never be reached.
        if (feature instanceof EventFeature) {
            return SwitcherParams.create(ContentTypes.EVENTS_LIST,
                EventsListParams.attendedEvents(),
                transitionParams
            );
        }


        if (feature instanceof FakeAttendeeFeature) {
            return SwitcherParams.create(ContentTypes.ATTENDEE_LIST,
                Empty.create(),
                transitionParams
            );
        }

        if (feature instanceof ChannelsFeature) {
            return SwitcherParams.create(ContentTypes.CHANNELS, Empty.create(), transitionParams);
        }

        if (feature instanceof AboutFeature) {
            AboutFeature aboutFeature = (AboutFeature) feature;
            // a single section is shown directly, without the list
            if (aboutFeature.sections().size() == 1) {
                // get(0) runs only when the list holds exactly one section. In that case an
                // object-details event is reported with feature.id() as both the first and fourth
                // argument, and the section opens with the flag set to true. With 0 sections, or
                // with 2 or more, the code falls through and builds the list fragment instead.
                AboutSection section = aboutFeature.sections().get(0);
                keenHelper.reportObjectDetails(feature.id(), section.type(), section.id(), feature.id(), "feature");
                AboutSectionParams aboutSectionParams = AboutSectionParams.create(section, true);
                return SwitcherParams.create(ContentTypes.ABOUT_SECTION, aboutSectionParams, transitionParams);
            }

            // AbstractFeatureFragment.create takes the feature, the fragment class and the
            // activity. The exhibitors, speakers, sponsors, video gallery and photo gallery
            // branches use the same call shape, and each result is wrapped as FRAGMENT.
            final AbstractFeatureFragment<AboutFeature> fragment =
                AbstractFeatureFragment.create(aboutFeature, AboutListFragment.class, baseActivity);

            return SwitcherParams.create(ContentTypes.FRAGMENT, BaseFragmentParams.create(fragment), transitionParams);
        }

        if (feature instanceof InteractiveMapFeature) {
            InteractiveMapFeatureFragment fragment = InteractiveMapFeatureFragment.create(feature);

            return SwitcherParams.create(ContentTypes.FRAGMENT, BaseFragmentParams.create(fragment), transitionParams);
        }

        if (feature instanceof MapFeature) {
            // The map fragment is built only from the feature's id and name, unlike the
            // interactive map above, which receives the whole feature.
            MapFeatureFragment fragment =
                MapFeatureFragmentBuilder.newMapFeatureFragment(feature.id(), feature.name());

            return SwitcherParams.create(ContentTypes.FRAGMENT, BaseFragmentParams.create(fragment), transitionParams);
        }

        if (feature instanceof ExhibitorsFeature) {
            final ExhibitorsFeature exhibitorsFeature = (ExhibitorsFeature) feature;
            final AbstractFeatureFragment<ExhibitorsFeature> fragment =
                AbstractFeatureFragment.create(exhibitorsFeature, ExhibitorsFragment.class, baseActivity);

            return SwitcherParams.create(ContentTypes.FRAGMENT, BaseFragmentParams.create(fragment), transitionParams);
        }

        if (feature instanceof NewsFeature) {
            PagerFragment fragment = PagerFragment.newInstance(feature);

            return SwitcherParams.create(ContentTypes.FRAGMENT, BaseFragmentParams.create(fragment), transitionParams);
        }

        if (feature instanceof ScheduleFeature) {
            final ScheduleFeature scheduleFeature = (ScheduleFeature) feature;

            // The schedule screen does not receive the feature object. Only its id and name are
            // copied into ScheduleFeatureParams, which ContentSwitcherCompat.asFragment turns into
            // a SchedulePagerFragment.
            ScheduleFeatureParams scheduleFeatureParams = new ScheduleFeatureParams(scheduleFeature.id(), scheduleFeature.name());
            final BaseFragment fragment = ContentSwitcherCompat.asFragment(
                scheduleFeatureParams, SchedulePagerFragment.class
            );

            return SwitcherParams.create(ContentTypes.FRAGMENT, BaseFragmentParams.create(fragment), transitionParams);
        }

        if (feature instanceof SpeakersFeature) {
            final SpeakersFeature speakersFeature = (SpeakersFeature) feature;
            final AbstractFeatureFragment<SpeakersFeature> fragment =
                AbstractFeatureFragment.create(speakersFeature, SpeakersFragment.class, baseActivity);

            return SwitcherParams.create(ContentTypes.FRAGMENT, BaseFragmentParams.create(fragment), transitionParams);
        }

        if (feature instanceof TwitterFeature) {
            // Uses the same fragment class as the NewsFeature branch; the extra true argument is
            // the only difference between the two.
            PagerFragment fragment = PagerFragment.newInstance(feature, true);

            return SwitcherParams.create(ContentTypes.FRAGMENT, BaseFragmentParams.create(fragment), transitionParams);
        }

        if (feature instanceof TimeLineFeature) {
            TimeLineFragment fragment = TimeLineFragment.newInstance(baseActivity);

            return SwitcherParams.create(ContentTypes.FRAGMENT, BaseFragmentParams.create(fragment), transitionParams);
        }

        if (feature instanceof SponsorsFeature) {
            final SponsorsFeature sponsorsFeature = (SponsorsFeature) feature;
            final AbstractFeatureFragment<SponsorsFeature> fragment =
                AbstractFeatureFragment.create(sponsorsFeature, SponsorsFragment.class, baseActivity);

            return SwitcherParams.create(ContentTypes.FRAGMENT, BaseFragmentParams.create(fragment), transitionParams);
        }

        if (feature instanceof WebViewFeature) {
            // The fragment receives the feature name and a WebViewUrlSupplier built from the
            // feature, passed through Utils.nullSafe.
            WebViewFeatureFragment fragment = WebViewFeatureFragment
                .newInstance(
                    feature.name(),
                    Utils.nullSafe(new WebViewUrlSupplier(feature))
                );

            return SwitcherParams.create(ContentTypes.FRAGMENT, BaseFragmentParams.create(fragment), transitionParams);
        }

        if (feature instanceof EventCodeFeature) {
            // No transition is passed here, so the clear-back-stack preset built above does not
            // apply to this destination.
            return SwitcherParams.create(ContentTypes.FIND_EVENT, FindEventParams.findAny());
        }

        if (feature instanceof ContactScanFeature) {
            // Uses its own slide-and-fade preset instead of the shared clear-back-stack
            // transition.
            return SwitcherParams.create(
                ContentTypes.ATTENDEE_QR_CODES,
                Empty.create(),
                TransitionPresets.createSlideAndFade().build()
            );
        }

        if (feature instanceof FavoritesNotesFeature) {
            final BaseAppFragment fragment;
            // A single-event app, or a multi-event app with an event selected (eventId non-null),
            // gets FavoritesNotesPagerFragment for appId and eventId. In a single-event app
            // eventId may still be null here. A multi-event app with eventId null gets
            // FavoritesNotesByEventFragment.
            if (appMetadataHelper.isSingle() || eventId != null) {
                fragment = FavoritesNotesPagerFragment.newInstance(appId, eventId);
            } else {
                fragment = new FavoritesNotesByEventFragment();
            }

            // Like the other two-argument calls, this passes no transition.
            return SwitcherParams.create(ContentTypes.FRAGMENT, BaseFragmentParams.create(fragment));
        }

        if (feature instanceof HomeFeature) {
            return SwitcherParams.create(ContentTypes.HOME, Empty.create(), transitionParams);
        }

        if (feature instanceof EventSearchFeature) {
            // A new SearchFragment instance is created on every call.
            final SearchFragment searchFragment = new SearchFragment();
            return SwitcherParams.create(ContentTypes.FRAGMENT, BaseFragmentParams.create(searchFragment));
        }

        if (feature instanceof VideoGalleryFeature) {
            final VideoGalleryFeature videoGalleryFeature = (VideoGalleryFeature) feature;
            final AbstractFeatureFragment<VideoGalleryFeature> fragment =
                AbstractFeatureFragment.create(videoGalleryFeature, VideoGalleryFragment.class, baseActivity);

            return SwitcherParams.create(ContentTypes.FRAGMENT, BaseFragmentParams.create(fragment), transitionParams);
        }

        if (feature instanceof PhotoGalleryFeature) {
            final PhotoGalleryFeature photoGalleryFeature = (PhotoGalleryFeature) feature;
            final AbstractFeatureFragment<PhotoGalleryFeature> fragment =
                AbstractFeatureFragment.create(photoGalleryFeature, PhotoGalleryFragment.class, baseActivity);

            return SwitcherParams.create(ContentTypes.FRAGMENT, BaseFragmentParams.create(fragment), transitionParams);
        }

        // Reached by any feature that no branch above matched, after it has already been reported;
        // the message includes the feature's toString().
        throw new IllegalStateException("Can't find content type and params for this feature: " + feature);
    }

    /**
     * Maps one model item to its detail destination by its runtime class, with the first match
     * winning. instanceof is false for null, so a null item or an unmapped type returns null and
     * callers must check the result. No analytics event is sent and no transition is passed.
     */
    public static SwitcherParams fromObjectItem(final Object item) {
        if (item instanceof Speaker) {
            Speaker speaker = (Speaker) item;
            return SwitcherParams.create(ContentTypes.SPEAKER, SpeakerParams.create(speaker));
        }

        if (item instanceof Sponsor) {
            Sponsor sponsor = (Sponsor) item;
            return SwitcherParams.create(ContentTypes.SPONSOR, SponsorParams.create(sponsor));
        }

        if (item instanceof Attendee) {
            Attendee attendee = (Attendee) item;

            return SwitcherParams.create(ContentTypes.ATTENDEE, AttendeeParams.create(attendee));
        }

        if (item instanceof Exhibitor) {
            Exhibitor exhibitor = (Exhibitor) item;
            return SwitcherParams.create(ContentTypes.EXHIBITOR, ExhibitorParams.create(exhibitor));
        }

        if (item instanceof Place) {
            Place place = (Place) item;
            return SwitcherParams.create(ContentTypes.PLACE, PlaceParams.create(place));
        }

        if (item instanceof Session) {
            Session session = (Session) item;

            // A Session always maps to SESSION here, never to RECOMMENDED_SESSION, even though
            // both take SessionParams.
            return SwitcherParams.create(ContentTypes.SESSION, SessionParams.create(session));
        }

        if (item instanceof AboutSection) {
            AboutSection section = (AboutSection) item;
            // Passes false where fromFeature's single-section branch passes true to the same
            // factory. A section opened as an item differs from one opened as a whole feature only
            // by that flag.
            return SwitcherParams.create(ContentTypes.ABOUT_SECTION, AboutSectionParams.create(section, false));
        }

        return null;
    }
}
