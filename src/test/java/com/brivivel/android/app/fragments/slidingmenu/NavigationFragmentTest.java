package com.brivivel.android.app.fragments.slidingmenu;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivel.android.app.AppRun;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.MainActivity;
import com.brivivel.android.app.activities.base.BaseAppActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import server.RpcServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the hub's menu lists its events, and choosing one opens that event's screen. */
@RunWith(RobolectricTestRunner.class)
public class NavigationFragmentTest {

    @After
    public void tearDown() {
        RpcServer.stop();
    }

    @Test
    public void menuListsTheEventsAndOpensTheChosenOne() throws Exception {
        MainActivity home = AppRun.openHome();
        home.openLeftMenu();
        NavigationFragment menu = (NavigationFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.left_drawer);
        RecyclerView list = menu.recyclerView;

        View item = AppRun.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppRun.texts(list.getChildAt(i)).contains("Autumn Workshop 2027")) {
                    return list.getChildAt(i);
                }
            }
            return null;
        }, Duration.ofSeconds(20));
        assertNotNull("menu shows no event: " + AppRun.texts(list), item);

        item.performClick();
        Intent opened = AppRun.waitFor(() -> shadowOf(home).getNextStartedActivity(), Duration.ofSeconds(5));
        assertNotNull("choosing the event opened nothing", opened);
        assertEquals("ev-2", opened.getStringExtra(BaseAppActivity.EVENT_ID));
    }
}
