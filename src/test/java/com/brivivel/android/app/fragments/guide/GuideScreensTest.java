/*
 * Drives the event's guide screens under Robolectric. Each test opens a screen, either through the
 * app's menu or by hosting one feature's fragment through StageScreens. It then waits for expected
 * texts, taps rows, follows into the next Activity and asserts on what that Activity shows. A new
 * StageScreens is made before every test and stopped after it, so tests share no stage. Private
 * helpers count shown toolbars, find the gallery page wholly in view, check that a page fills the
 * space below Close, and check that a visible icon has an image and a size.
 */
package com.brivivel.android.app.fragments.guide;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.StageScreens;
import com.brivivel.android.app.fragments.base.AbstractFeatureFragment;
import com.brivivel.android.app.model.features.base.Feature;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in event's guide screens (speakers, sponsors, maps, about, news, twitter, web
 * page) show its items and open them; a search narrows a list.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideScreensTest {

    /**
     * Valid only between setUp and tearDown of one test.
     */
    private StageScreens stage;

    @Before
    public void setUp() throws Exception {
        stage = new StageScreens();
    }

    @After
    public void tearDown() {
        stage.stop();
    }

    @Test
    public void speakersListOpensTheSpeaker() throws Exception {
        // from the event's menu, as a user opens the list
        Activity screen = AppRun.tapMenu(AppRun.openEvent(AppRun.launch(), StageScreens.EVENT), "Speakers");
        // The list is reached through the event's menu, not hosted directly, so this also covers
        // the menu's Speakers row.
        assertNotNull("no speakers shown", AppRun.waitForTexts(screen, "Grace", "Hopper"));

        AppRun.tapRow(screen, "Hopper");
        Activity details = AppRun.follow(screen);
        // The details must show the speaker's name and title together before the bar checks below
        // run.
        String shown = AppRun.waitForTexts(details, "Hopper", "Admiral");
        assertNotNull("the speaker's details are not shown", shown);
        // one bar, the speaker's own, whose close leaves the screen
        assertTrue("a second bar shows", details.findViewById(R.id.activity_toolbar) == null
                || !AppRun.phone(details).findViewById(R.id.activity_toolbar).isShown());
        AppRun.tapText(details, details.getString(R.string.close));
        // Closing only has to start finishing the details Activity; the speakers list is used
        // again below.
        assertTrue("the speaker's screen stays", details.isFinishing());

        // the list shows one bar and one favorites button, which opens favorites and notes
        java.util.ArrayList<View> fabs = new java.util.ArrayList<>();
        // An icon-only button has no text, so it is matched by its content description. Exactly
        // one match is required, so a second favorites button anywhere in the window fails.
        AppRun.phone(screen).findViewsWithText(fabs, screen.getString(R.string.favorites_notes), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals("favorites buttons shown", 1, fabs.size());
        // bars walks the whole decor view, so toolbars in the Activity's own chrome count too.
        // Exactly one must be shown.
        assertEquals("bars shown", 1, bars(screen.getWindow().getDecorView()));
        AppRun.touch(screen, fabs.get(0), "the favorites button");
        Activity favorites = AppRun.follow(screen);
        // The check is on the fragment placed in content_frame, so favorites opening as any other
        // fragment there fails.
        assertNotNull("the favorites button opens no favorites and notes", AppRun.waitFor(() ->
                ((androidx.fragment.app.FragmentActivity) favorites).getSupportFragmentManager().findFragmentById(R.id.content_frame)
                instanceof com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment, Duration.ofSeconds(10)));
        assertNotNull("no favorites and notes tabs", AppRun.waitForTexts(favorites,
                favorites.getString(R.string.favorites), favorites.getString(R.string.notes)));
        // the list's menu icon opens the menu (locked against swipes here), whose row opens the exhibitors list, empty in this event
        View menuIcon = AppRun.navigationButton(screen.findViewById(R.id.toolbar));
        // The toolbar's navigation button is the menu icon. A bar without one makes this null and
        // fails here, before any touch.
        assertNotNull("the list's bar has no menu icon", menuIcon);
        AppRun.touch(screen, menuIcon, "the menu icon");
        // The cast assumes the list runs inside MainActivity. The wait asks its drawer whether the
        // START side is open.
        assertNotNull("the menu icon does not open the menu", AppRun.waitOnClock(() -> AppRun.phone(screen) != null
                && ((com.brivivel.android.app.activities.MainActivity) screen).mDrawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START), Duration.ofSeconds(5)));
        Activity exhibitors = AppRun.tapMenu((com.brivivel.android.app.activities.MainActivity) screen, "Exhibitors");
        // Exhibitors has no items in this event, so the screen must show the no_content text
        // rather than a blank list.
        assertNotNull("the empty list says nothing", AppRun.waitForTexts(exhibitors, exhibitors.getString(R.string.no_content)));
    }

    /** The bars (toolbars) shown with a size on the screen. */
    private static int bars(View view) {
        // A view counts only if it is a Toolbar, is shown, and has a height above zero. A toolbar
        // hidden by an ancestor, or laid out with no height, adds nothing.
        int shown = view instanceof androidx.appcompat.widget.Toolbar && view.isShown() && view.getHeight() > 0 ? 1 : 0;
        // The instanceof test in the loop condition makes a leaf view run no iterations, which
        // ends the recursion. For example, a decor view holding one shown toolbar and one gone
        // toolbar returns 1.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown += bars(((ViewGroup) view).getChildAt(i));
        }
        return shown;
    }

    @Test
    public void sponsorsListOpensTheSponsor() throws Exception {
        // the sponsor with three more products like its first, so Products has a See all
        AppRun.startServer(data -> {
            // The JSON pointer reaches the products of the first sponsor in the third feature of
            // the first event. get(0) below needs at least one product there.
            ArrayNode products = (ArrayNode) data.at("/events/0/features/2/sponsors/0/products");
            // Ids prd-2 to prd-4 make three copies, so the sponsor has four products, the count
            // the See all label expects further down.
            for (int i = 2; i <= 4; i++) {
                // deepCopy makes each copy its own node before its id is overwritten, so the first
                // product keeps its id.
                products.add(((ObjectNode) products.get(0)).deepCopy().put("id", "prd-" + i));
            }
        });
        com.brivivel.android.app.model.features.guide.list.SponsorsFeature sponsors = stage.feature("ev1-sponsors");
        Activity screen = stage.open(AbstractFeatureFragment.create(sponsors,
                SponsorsFragment.class, RuntimeEnvironment.getApplication()));
        // The sponsor's level and name must both be listed before its row is tapped.
        assertNotNull("no sponsors shown", AppRun.waitForTexts(screen, "Gold", "Analytical Ltd"));

        AppRun.tapRow(screen, "Analytical Ltd");
        Activity profile = AppRun.follow(screen);
        assertNotNull("the sponsor is not shown", AppRun.waitForTexts(profile, "Analytical Ltd", "Engines for all", "Gold"));
        // its Sponsored posts row opens its posts; back on the profile, its list is brought to the top
        AppRun.tapRow(profile, profile.getString(R.string.sponsored_posts_offers));
        // The posts open in a new Activity. The profile stays underneath and is scrolled back to
        // the top next, so its later rows are found from the start.
        Activity posts = AppRun.follow(profile);
        assertNotNull("the Sponsored posts row opens no posts", AppRun.waitForTexts(posts, "Visit us"));
        ((androidx.recyclerview.widget.RecyclerView) profile.findViewById(R.id.recycler_view)).scrollToPosition(0);

        // its contacts' "more" opens the full contact sheet, and its product opens
        View more = AppRun.waitFor(() -> profile.findViewById(R.id.social_more), Duration.ofSeconds(20));
        // The button must be found and shown. Before it is tapped, every sibling in its row is
        // checked as an icon.
        assertTrue("no more contacts", more != null && more.isShown());
        ViewGroup row = (ViewGroup) more.getParent();
        // Each child of the row is cast to ImageView, so any other kind of view in that row fails
        // with a ClassCastException.
        for (int i = 0; i < row.getChildCount(); i++) {
            assertShows((ImageView) row.getChildAt(i));
        }
        more.performClick();
        // The sheet is read through dialogText for up to ten seconds, and its text must include
        // the sponsor's email address.
        String contacts = AppRun.waitFor(AppRun::dialogText, Duration.ofSeconds(10));
        assertNotNull("the full contact sheet is not shown", contacts);
        assertTrue(contacts, contacts.contains("hi@analytical.example"));
        // a tap on the address writes to it
        View tapped = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.guide_email);
        // The email view itself may carry no click listener, so the walk climbs ancestors until
        // one has a listener. At the root it ends with null, which fails the next assertion.
        while (tapped != null && !tapped.hasOnClickListeners()) {
            tapped = tapped.getParent() instanceof View ? (View) tapped.getParent() : null;
        }
        assertNotNull("a tap on the email does nothing", tapped);
        tapped.performClick();
        // The tap must start an Activity whose Intent carries a second Intent in EXTRA_INTENT, and
        // that inner Intent holds the mailto URI.
        android.content.Intent mail = shadowOf(profile).getNextStartedActivity();
        assertEquals("mailto:hi@analytical.example", mail.<android.content.Intent>getParcelableExtra(
                android.content.Intent.EXTRA_INTENT).getDataString());
        // Each of the four social icons on the sheet, if visible, must have an image and a size.
        for (int id : new int[] {R.id.attendee_linkedin, R.id.attendee_facebook, R.id.attendee_twitter, R.id.attendee_instagram}) {
            assertShows(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id));
        }
        // The sheet is dismissed so the profile's list can take the touches that follow.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        androidx.recyclerview.widget.RecyclerView details = profile.findViewById(R.id.recycler_view);
        // its Media row shows its pictures on a phone; a tap opens the media gallery, which its Close closes
        int[] scrolled = {0};
        ImageView picture = AppRun.waitOnClock(() -> {
            ImageView media = AppRun.phone(profile).findViewById(R.id.image);
            // While no image is bound, the list is scrolled to the counter modulo the item count,
            // cycling through every row. With five items the positions go 0, 1, 2, 3, 4, 0 and so
            // on. Once an image is found, its row is scrolled to so it stays bound.
            details.scrollToPosition(media == null ? scrolled[0]++ % details.getAdapter().getItemCount()
                    : details.getChildAdapterPosition(details.findContainingItemView(media)));
            // An image view with no drawable yet keeps the wait going, so only a loaded picture is
            // touched.
            return media != null && media.getDrawable() != null ? media : null;
        }, Duration.ofSeconds(30));
        assertNotNull("the Media row shows no pictures", picture);
        AppRun.touch(profile, picture, "the media picture");
        Activity gallery = AppRun.follow(profile);
        assertTrue("the media gallery is not opened", gallery != profile);
        // The page must be wholly visible and fill the space from under Close to the screen's
        // foot.
        assertFillsTheScreen(gallery, shownPage(gallery));
        AppRun.tap(gallery, gallery.getString(R.string.close));
        // Each gallery must finish on Close before the profile is used again.
        assertTrue("Close does not close the media gallery", gallery.isFinishing());
        // its video cell opens the gallery on the video's page, shown with no exception, which Close closes
        ViewGroup mediaRow = (ViewGroup) details.findContainingItemView(picture);
        // A cell counts as a video only if it holds a text_video_duration view. Its image is
        // returned once it has a drawable.
        ImageView video = AppRun.waitOnClock(() -> {
            AppRun.phone(profile);
            for (int i = 0; i < mediaRow.getChildCount(); i++) {
                ImageView thumb = mediaRow.getChildAt(i).findViewById(R.id.text_video_duration) == null ? null
                        : mediaRow.getChildAt(i).findViewById(R.id.image);
                if (thumb != null && thumb.getDrawable() != null) {
                    return thumb;
                }
            }
            return null;
        }, Duration.ofSeconds(30));
        assertNotNull("the Media row shows no video", video);
        AppRun.touch(profile, video, "the media video");
        Activity player = AppRun.follow(profile);
        assertTrue("the media gallery is not opened on the video", player != profile);
        View videoPage = shownPage(player);
        // The page in view must hold the web player, which shows the gallery opened on the video
        // and not on its first picture.
        assertTrue("the media gallery is not on the video's page", videoPage.findViewById(R.id.web_view_player) != null);
        assertFillsTheScreen(player, videoPage);
        AppRun.tap(player, player.getString(R.string.close));
        assertTrue("Close does not close the media gallery on the video", player.isFinishing());
        // Rows are scrolled to one by one, with up to 300 ms after each scroll, until the
        // product's name is among the list's texts. If it never shows, the loop stops at the last
        // position and tapRow below fails.
        for (int i = 0; i < details.getAdapter().getItemCount() && !AppRun.texts(details).contains("Difference Engine"); i++) {
            details.scrollToPosition(i);
            AppRun.waitFor(() -> AppRun.texts(details).contains("Difference Engine") ? true : null, Duration.ofMillis(300));
        }
        AppRun.tapRow(profile, "Difference Engine");
        Activity product = AppRun.follow(profile);
        assertNotNull("the product is not shown", AppRun.waitForTexts(product, "Difference Engine", "$100"));
        // its image and its video's thumbnail, a page each
        androidx.recyclerview.widget.RecyclerView media = product.findViewById(R.id.product_media_pager);
        // One page for the product's image and one for its video's thumbnail.
        assertEquals(2, media.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) {
            // page copies i so the lambda captures an effectively final value.
            int page = i;
            media.scrollToPosition(page);
            // A page's view holder is null until it is bound, so the wait yields null until the
            // scrolled-to page exists.
            View shown = AppRun.waitFor(() -> media.findViewHolderForAdapterPosition(page) == null ? null
                    : media.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.media_image_view), Duration.ofSeconds(5));
            assertNotNull("media page " + page + " is not shown", shown);
            assertShows((ImageView) shown);
            assertTrue("media page " + page + " has no size", shown.getWidth() > 0);
        }
        // See all beside Products lists them, the first with its picture
        AppRun.tap(profile, profile.getString(R.string.see_all_d, 4));
        Activity all = AppRun.follow(profile);
        androidx.recyclerview.widget.RecyclerView products = all.findViewById(R.id.recycler_view);
        ImageView productPicture = AppRun.waitOnClock(() -> {
            // Reading the first child is guarded on an empty list, so the wait keeps going until a
            // row is bound.
            ImageView icon = AppRun.phone(all) == null || products.getChildCount() == 0 ? null : products.getChildAt(0).findViewById(R.id.icon);
            return icon != null && icon.getDrawable() != null ? icon : null;
        }, Duration.ofSeconds(20));
        // On failure the message carries the list's texts, to show what the list held instead.
        assertNotNull("All products shows no product with a picture: " + AppRun.texts(products), productPicture);
        assertShows(productPicture);
    }

    /** The media gallery's page wholly shown. */
    private static View shownPage(Activity gallery) throws InterruptedException {
        androidx.recyclerview.widget.RecyclerView pages = gallery.findViewById(R.id.pager);
        View page = AppRun.waitOnClock(() -> {
            AppRun.phone(gallery);
            // Only a page wholly in view counts. NO_POSITION, given while the pager rests between
            // pages, keeps the wait going.
            int at = ((androidx.recyclerview.widget.LinearLayoutManager) pages.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
            return at == androidx.recyclerview.widget.RecyclerView.NO_POSITION ? null : pages.findViewHolderForAdapterPosition(at).itemView;
        }, Duration.ofSeconds(10));
        assertNotNull("the media gallery shows no page", page);
        return page;
    }

    /** The gallery's page takes the screen from under its bar (Close) to the foot. */
    private static void assertFillsTheScreen(Activity gallery, View page) {
        // Positions are compared with the window's content view and the Close button, all in
        // window coordinates.
        View screen = AppRun.phone(gallery).findViewById(android.R.id.content), close = gallery.findViewById(R.id.close_button);
        int[] pageAt = new int[2], screenAt = new int[2], closeAt = new int[2];
        page.getLocationInWindow(pageAt);
        screen.getLocationInWindow(screenAt);
        close.getLocationInWindow(closeAt);
        // The page's top must lie at or below the bottom edge of Close.
        assertTrue("the page lies over the bar", pageAt[1] >= closeAt[1] + close.getHeight());
        // The page's bottom must equal the content view's bottom exactly. For example, with
        // content at y 0 and height 1920, page top plus page height must be 1920.
        assertEquals("the page does not reach the screen's foot", screenAt[1] + screen.getHeight(), pageAt[1] + page.getHeight());
    }

    /** A shown social icon has an image and a size to tap. */
    private static void assertShows(ImageView icon) {
        // An icon that is not VISIBLE passes. A visible one needs a drawable and a width and
        // height above zero. && binds tighter than ||, so the three checks group together.
        assertTrue("no image or no size: " + icon, icon.getVisibility() != View.VISIBLE
                || icon.getDrawable() != null && icon.getWidth() > 0 && icon.getHeight() > 0);
    }

    @Test
    public void searchNarrowsTheSpeakersList() throws Exception {
        com.brivivel.android.app.model.features.guide.list.SpeakersFeature speakers = stage.feature("ev1-speakers");
        Activity screen = stage.open(AbstractFeatureFragment.create(speakers,
                SpeakersFragment.class, RuntimeEnvironment.getApplication()));
        View list = screen.findViewById(R.id.recycler_view);
        assertNotNull("no speakers shown", AppRun.waitForTexts(screen, "Hopper"));
        EditText query = screen.findViewById(R.id.search_view_edit_text);
        AppRun.phone(screen);
        // The search bar starts hidden. It is checked after AppRun.phone so its shown state
        // reflects the screen as laid out.
        assertFalse("the search bar shows before Search is tapped", query.isShown());

        // its Search opens the search bar; a query typed into the field as a user types, cleared with its clear button
        AppRun.tap(screen, "Search");
        AppRun.touch(screen, query, "the search field");
        // commitText on an InputConnection commits text the way an input method does, rather than
        // setting the field's text directly.
        query.onCreateInputConnection(new EditorInfo()).commitText("Lovelace", 1);
        // The lambda yields true once Hopper is gone from the list, since no speaker shown here
        // matches Lovelace.
        assertNotNull("a speaker who doesn't match stays listed", AppRun.waitFor(
                () -> AppRun.texts(list).contains("Hopper") ? null : true, Duration.ofSeconds(20)));
        AppRun.touch(screen, screen.findViewById(R.id.search_view_clear_button), "the search's clear button");
        // After the clear, the lowercase "hop" must bring Grace Hopper back, so the match takes no
        // account of case.
        query.onCreateInputConnection(new EditorInfo()).commitText("hop", 1);
        assertNotNull("the matching speaker is not listed", AppRun.waitForTexts(screen, "Grace", "Hopper"));
        // the bar's back closes it
        AppRun.touch(screen, screen.findViewById(R.id.search_view_back_button), "the search's back button");
        assertNotNull("the search bar's back leaves it shown",
                AppRun.waitOnClock(() -> !query.isShown(), Duration.ofSeconds(5)));
    }

    @Test
    public void mapListOpensThePlace() throws Exception {
        Feature maps = stage.feature("ev1-maps");
        // The map feature's screen is built from its id and name through MapFeatureFragmentBuilder
        // rather than from the feature object.
        Activity screen = stage.open(com.brivivel.android.app.fragments.maps.MapFeatureFragmentBuilder
                .newMapFeatureFragment(maps.id(), maps.name()));
        // List is chosen first so the places list is showing before the checks below.
        AppRun.tap(screen, screen.getString(R.string.list_view));
        assertNotNull("no places shown", AppRun.waitForTexts(screen, "City Hall"));
        // on a phone its favorites-and-notes button lies on the screen above the Map/List bar, which takes touches
        View fab = screen.findViewById(R.id.fab), bar = screen.findViewById(R.id.bottom_navigation_container);
        int[] fabAt = new int[2], barAt = new int[2];
        AppRun.phone(screen);
        fab.getLocationInWindow(fabAt);
        bar.getLocationInWindow(barAt);
        // On the window's y axis, the button's bottom must be at or above the bar's top, and the
        // button must be shown with a height.
        assertTrue("the favorites button is not above the bar", fab.isShown() && fab.getHeight() > 0
                && fabAt[1] + fab.getHeight() <= barAt[1]);
        androidx.viewpager.widget.ViewPager pages = screen.findViewById(R.id.pager);
        AppRun.tapText(screen, screen.getString(R.string.map_view));
        // Page 0 of the pager is the map and page 1 the list.
        assertEquals("Map does not show the map", 0, pages.getCurrentItem());
        AppRun.tapText(screen, screen.getString(R.string.list_view));
        assertEquals("List does not show the list", 1, pages.getCurrentItem());

        // The list is selected again just above, so the place's row is on screen to tap.
        AppRun.tapRow(screen, "City Hall");
        Activity place = AppRun.follow(screen);
        assertNotNull("the place is not shown", AppRun.waitForTexts(place, "City Hall", "1 Main Street"));
    }

    /** A map the event's floor plan gains after its screen showed none replaces the screen's error with the map's page. */
    @Test
    public void floorPlanMapAddedLaterShowsInPlaceOfTheError() throws Exception {
        Activity screen = stage.open(InteractiveMapFeatureFragment.create(stage.feature("ev1-imaps")));
        InteractiveMapFeatureFragment plan = (InteractiveMapFeatureFragment) ((androidx.fragment.app.FragmentActivity) screen)
                .getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The empty container must be shown and the configs provider's first view state must no
        // longer be loading, so the check runs on the settled error and not on a loading state.
        assertNotNull("a floor plan without maps shows no error", AppRun.waitFor(() -> plan.mProgressLayout.mEmptyContainer.isShown()
                && !stage.stage.getAppConfigsProvider().viewState().blockingFirst().loading(), Duration.ofSeconds(20)));
        // the event's next snapshot, read as the app reads it, gives the floor plan a map
        plan.applyAppStageConfig(com.brivivel.android.app.utils.JsonUtils.buildObjectMapper().readValue("{\"hash\":1,"
                + "\"status\":\"updated\",\"data\":{\"type\":\"event\",\"id\":\"ev-1\",\"event\":\"ev-1\",\"features\":["
                + "{\"type\":\"feature-interactive-maps\",\"id\":\"ev1-imaps\",\"name\":\"Floor plan\",\"icon\":\"imaps\","
                + "\"sorting\":\"name\",\"priority\":{\"default\":6},\"maps\":[{\"id\":\"map-1\",\"type\":\"interactive-map\","
                + "\"title\":\"Hall A\",\"booths\":[]}]}]}}", com.brivivel.android.app.model.config.AppStageConfig.class));
        // The new map's title appears as a tab once the config is applied to the open fragment.
        assertNotNull("the map's tab is not shown", AppRun.waitForTexts(screen, "Hall A"));
        // The pager must be shown and the error hidden together; either alone fails.
        assertTrue("the error stays over the map's page", plan.mViewPager.isShown() && !plan.mProgressLayout.mEmptyContainer.isShown());
    }

    @Test
    public void aboutListOpensTheSection() throws Exception {
        com.brivivel.android.app.model.features.guide.list.AboutFeature about = stage.feature("ev1-about");
        Activity list = stage.open(AbstractFeatureFragment.create(about, AboutListFragment.class,
                RuntimeEnvironment.getApplication()));
        assertNotNull("no about sections shown", AppRun.waitForTexts(list, "The summit"));
        AppRun.tapRow(list, "The summit");
        // The section opens in a new Activity reached from the list's row.
        Activity section = AppRun.follow(list);
        // The section's HTML goes to its web view
        WebView page = section.findViewById(R.id.web_view);
        // The wait reads the web view's shadow for the last loadDataWithBaseURL call and succeeds
        // once its HTML holds the section's text.
        assertNotNull("the section is not shown", AppRun.waitFor(() -> {
            ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(page).getLastLoadDataWithBaseURL();
            return loaded != null && loaded.data.contains("Two days of talks") ? loaded : null;
        }, Duration.ofSeconds(20)));

    }

    @Test
    public void newsShowsTheFeedsEntryAndOpensIt() throws Exception {
        // The news screen is a PagerFragment built from the news feature alone.
        Activity news = stage.open(PagerFragment.newInstance(stage.feature("ev1-news")));
        // The feed's title and its entry must both show before the entry is tapped.
        assertNotNull("the feed's entries are not shown", AppRun.waitForTexts(news, "Summit news", "Doors open at 8"));

        AppRun.tapRow(news, "Doors open at 8");
        Activity article = AppRun.follow(news);
        WebView page = article.findViewById(R.id.web_view);
        assertNotNull("the entry is not shown", AppRun.waitFor(() -> {
            // page is null if the article has no web_view, and the wait then keeps going instead
            // of throwing.
            ShadowWebView.LoadDataWithBaseURL loaded = page == null ? null : shadowOf(page).getLastLoadDataWithBaseURL();
            return loaded != null && loaded.data.contains("Registration opens at 8am.") ? loaded : null;
        }, Duration.ofSeconds(20)));
    }

    /** A news search finds the entry by a word of its title, typed in small letters. */
    @Test
    public void newsSearchFindsTheEntryByAWordOfItsTitle() throws Exception {
        Activity news = stage.open(PagerFragment.newInstance(stage.feature("ev1-news")));
        // Texts are read from the whole window, so a match anywhere on the screen counts.
        View screen = news.getWindow().getDecorView();
        assertNotNull("the feed's entries are not shown", AppRun.waitForTexts(news, "Doors open at 8"));
        EditText query = news.findViewById(R.id.search_view_edit_text);
        AppRun.phone(news);
        AppRun.tap(news, "Search");
        AppRun.touch(news, query, "the search field");
        // "lunch" is expected to match no title here, so the doors entry must drop out.
        query.onCreateInputConnection(new EditorInfo()).commitText("lunch", 1);
        assertNotNull("an entry that doesn't match stays listed", AppRun.waitOnClock(
                () -> AppRun.texts(screen).contains("Doors open at 8") ? null : true, Duration.ofSeconds(20)));
        // the typed word is selected and typed over
        query.setSelection(0, query.length());
        query.onCreateInputConnection(new EditorInfo()).commitText("doors", 1);
        // "doors" is typed in lowercase, while the title starts with a capital.
        assertNotNull("the entry with the word in its title is not found", AppRun.waitOnClock(
                () -> AppRun.texts(screen).contains("Doors open at 8") ? true : null, Duration.ofSeconds(20)));
    }

    @Test
    public void twitterShowsTheQuerysTweets() throws Exception {
        Activity twitter = stage.open(PagerFragment.newInstance(stage.feature("ev1-twitter"), true));
        // Both the tweet's text and its author line must show.
        assertNotNull("the query's tweets are not shown", AppRun.waitForTexts(twitter, "Doors open at 8 #brivivel", "Ada @ada"));
    }
}
