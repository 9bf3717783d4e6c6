/*
 * Forwards bottom navigation item selections to the guide activity's handleMenuItem, whose boolean
 * result decides whether the view shows that item as selected.
 */
package app.activities.callbacks;

import com.brivivel.android.app.activities.GuideActivity;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final GuideActivity activity;

    public BottomNavigationListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return activity.handleMenuItem(item);
    }
}
