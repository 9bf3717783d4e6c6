package com.brivivel.android.app.fragments.slidingmenu;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.fragments.guide.SpeakersFragment;
import com.brivivel.android.app.utils.IntentUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.RpcServer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: an event's menu lists the event's features, and choosing one switches the screen to it. */
@RunWith(RobolectricTestRunner.class)
public class NavigationFragmentTest {

    @After
    public void tearDown() {
        RpcServer.stop();
    }

    @Test
    public void menuListsTheFeaturesAndOpensTheChosenOne() throws Exception {
        MainActivity hub = AppRun.openHome();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, IntentUtils.createOpenEventIntent(
                hub, hub.getString(R.string.builder_app_id), "ev-1")).setup().get();
        home.openLeftMenu();
        NavigationFragment menu = (NavigationFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.left_drawer);
        RecyclerView list = menu.recyclerView;

        View item = AppRun.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppRun.texts(list.getChildAt(i)).contains("Speakers")) {
                    return list.getChildAt(i);
                }
            }
            return null;
        }, Duration.ofSeconds(20));
        assertNotNull("menu shows no features: " + AppRun.texts(list), item);

        item.performClick();
        Intent opened = AppRun.waitFor(() -> shadowOf(home).getNextStartedActivity(), Duration.ofSeconds(5));
        assertNotNull("choosing a feature opened nothing", opened);
        MainActivity switched = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        Object shown = AppRun.waitFor(() -> {
            Object fragment = switched.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            return fragment instanceof SpeakersFragment ? fragment : null;
        }, Duration.ofSeconds(5));
        assertNotNull("the screen did not switch: " + opened, shown);
    }
}
