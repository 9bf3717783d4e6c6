/*
 * Builds staged screens whose data gives the first event 25 copies of its first ad, then injects a
 * SponsoredPostsFragment to reach its ads dataset and calls update three times. The first update
 * must give 26 ads with 26 distinct revisions, and the second must still give 26. The third runs
 * after the server stops; it must pass an error while getCachedData still holds 26 ads.
 */
package com.brivivel.android.app.providers.datasets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.StageScreens;
import com.brivivel.android.app.fragments.guide.SponsoredPostsFragment;
import com.brivivel.android.app.model.ads.Advertisement;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Duration;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.RpcServer;

/**
 * The sponsors' ads dataset against the stand-in: ads.all is asked again from the highest revision
 * it got until nothing newer comes, each ad kept once; a failed update keeps the stored ads.
 */
@RunWith(RobolectricTestRunner.class)
public class SponsorAdsPagingTest {

    @After
    public void tearDown() {
        RpcServer.stop();
    }

    @Test
    public void adsLoadByRevisionUntilNoneIsNewerAndAFailedUpdateKeepsThem() throws Exception {
        // the stand-in's data with 25 more ads of the first event's sponsor
        StageScreens screens = new StageScreens(data -> {
            ArrayNode ads = (ArrayNode) data.get("events").get(0).get("ads");
            for (int i = 2; i <= 26; i++) {
                // Each copy keeps every field of the first ad and then gets its own id and rev.
                // "%012d" pads to twelve digits, so 2 becomes "000000000002" and the revisions
                // sort as text in number order.
                ObjectNode ad = ads.get(0).deepCopy();
                ads.add(ad.put("id", "ad-" + i).put("rev", String.format("%012d", i)));
            }
        });
        SponsoredPostsFragment fragment = new SponsoredPostsFragment();
        screens.stage.inject(fragment);
        SponsorAdsReactiveDataset dataset = fragment.sponsorAdsReactiveDataset;

        AtomicReference<List<Advertisement>> loaded = new AtomicReference<>();
        dataset.update().subscribe(loaded::set);
        assertNotNull("no ads loaded", AppRun.waitFor(loaded::get, Duration.ofSeconds(30)));
        // A TreeSet drops duplicates, so 26 revisions means no ad came twice.
        TreeSet<String> revs = new TreeSet<>();
        loaded.get().forEach(ad -> revs.add(ad.rev()));
        assertEquals(26, loaded.get().size());
        assertEquals(26, revs.size());

        // Clearing the reference lets the wait below tell the second update's list from the first.
        loaded.set(null);
        dataset.update().subscribe(loaded::set);
        assertNotNull(AppRun.waitFor(loaded::get, Duration.ofSeconds(30)));
        assertEquals(26, loaded.get().size());

        RpcServer.stop();
        AtomicReference<Throwable> failed = new AtomicReference<>();
        // An error handler is given, so the failure reaches failed rather than RxJava's global
        // error handler.
        dataset.update().subscribe(list -> { }, failed::set);
        assertNotNull("the failed update passed no error", AppRun.waitFor(failed::get, Duration.ofSeconds(30)));
        assertEquals(26, dataset.getCachedData().size());
    }
}
