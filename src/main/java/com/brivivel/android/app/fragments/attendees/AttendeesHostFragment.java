/*
 * Shows the attendees section under its own toolbar, with a child container that holds either the
 * people list or the leaderboard. The presenter is attached between onStart and onStop and drives
 * the screen: it sets the title and child through showPeople or showLeaderboard, and turns the
 * title into a mode switch when a leaderboard exists. Choosing a mode in the bottom sheet goes
 * back to the presenter through onModeSelected.
 */
package com.brivivel.android.app.fragments.attendees;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.attendees.list.AttendeeTitleClickListener;
import app.attendees.list.NavigationDrawerOpenListener;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.mvp.attendees.AttendeeHostPresenter;
import com.brivivel.android.app.utils.AppStageInjectable;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Hosts the people list or the leaderboard; the title switches between them when the hub shows a
 * leaderboard.
 */
public class AttendeesHostFragment extends BaseAppFragment
        implements AppStageInjectable, AttendeeHostPresenter.View {

    /**
     * Filled by AttendeesHostFragment_ViewBinding and read from onViewCreated on.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    public TextView titleView;

    /**
     * Set by the component in injectMembers, before onStart attaches the view.
     */
    @Inject
    public AttendeeHostPresenter presenter;

    public static AttendeesHostFragment newInstance() {
        return new AttendeesHostFragment();
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_attendees_host;
    }

    @Override
    public boolean hideSystemToolbar() {
        // The fragment's own toolbar takes the place of the system one.
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // the host's toolbar stands for the activity's, and holds its children's menus under its own title
        getBaseActivity().setSupportActionBar(toolbar);
        // The action bar's title is hidden so that only titleView shows a title.
        getBaseActivity().getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationIcon(R.drawable.ic_navigation_menu);
        // The navigation button opens the drawer through its own listener.
        toolbar.setNavigationOnClickListener(new NavigationDrawerOpenListener(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attached in onStart and detached in onStop, so the presenter only calls the view while
        // the fragment is started.
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A sheet the fragment manager restores after recreation comes back without its callback,
        // so the callback is set again here.
        AttendeesModeBottomSheet menu = AttendeesModeBottomSheet.find(getChildFragmentManager());
        if (menu != null) {
            menu.setOnItemClick(this::onModeSelected);
        }
    }

    @Override
    public void onStop() {
        presenter.detachView();
        super.onStop();
    }

    /**
     * Returns Unit because the sheet's callback is a Kotlin function type.
     */
    private Unit onModeSelected(AttendeeModeItem item) {
        presenter.switchMode(item);
        return Unit.INSTANCE;
    }

    @Override
    public void showPeople(String title) {
        titleView.setText(title);
        showChild(AttendeeFragment.class);
    }

    @Override
    public void showLeaderboard(String title) {
        titleView.setText(title);
        showChild(LeaderboardFragment.class);
    }

    /** Puts a fragment of the given class in the container, unless one is there already. */
    private void showChild(Class<? extends Fragment> type) {
        Fragment current = getChildFragmentManager().findFragmentById(R.id.attendees_container);
        // isInstance is false for null, so an empty container always gets a child.
        if (type.isInstance(current)) {
            return;
        }
        // Any class other than LeaderboardFragment produces an AttendeeFragment.
        Fragment child = type == LeaderboardFragment.class
                ? LeaderboardFragment.newInstance() : AttendeeFragment.newInstance();
        // Allowing state loss lets the switch go through after the state has been saved; such a
        // change may be missing if the fragment is later restored.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.attendees_container, child)
                .commitAllowingStateLoss();
    }

    @Override
    public void setLeaderboardSwitchEnabled(boolean show) {
        // The title opens the mode switcher only when there is a leaderboard to switch to.
        titleView.setOnClickListener(show ? new AttendeeTitleClickListener(this) : null);
        titleView.setClickable(show);
        // A drawable id of 0 means no end drawable, so the chevron shows only while switching is
        // possible.
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, show ? R.drawable.ic_chevron_down : 0, 0);
    }

    @Override
    public void showModeSwitcher(ArrayList<AttendeeModeItem> attendeeModeItems) {
        // The returned sheet gets the callback straight away.
        AttendeesModeBottomSheet.show(getChildFragmentManager(), attendeeModeItems)
                .setOnItemClick(this::onModeSelected);
    }

    @Override
    public String getDefaultScreenName() {
        return getString(R.string.people);
    }

    @Override
    public String getTitle(Context context) {
        // Before the view is bound or after it is cleared, titleView is null and the generic
        // people title is used.
        return titleView != null ? titleView.getText().toString() : context.getString(R.string.people);
    }
}
