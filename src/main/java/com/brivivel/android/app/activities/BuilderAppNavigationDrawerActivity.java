/*
 * Adds a navigation drawer whose home fragment is always a new EventsHomeFragment, and leaves
 * component injection to concrete subclasses.
 */
package com.brivivel.android.app.activities;

import com.brivivel.android.app.activities.base.BaseNavigationDrawerActivity;
import com.brivivel.android.app.fragments.EventsHomeFragment;
import com.brivivel.android.app.fragments.base.BaseAppFragment;

public abstract class BuilderAppNavigationDrawerActivity extends BaseNavigationDrawerActivity {

    @Override
    public BaseAppFragment getHomeFragment() {
        return EventsHomeFragment.newInstance();
    }
}
