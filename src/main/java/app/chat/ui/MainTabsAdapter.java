/*
 * Pager adapter that builds its tab fragments once, in the constructor, and serves them by
 * position. The first tab is a meeting fragment or a chat list fragment, depending on a boolean
 * resource. A product tab, an optional messenger or IM login tab, and a settings tab follow only
 * when a product helper exists. getFragment maps fixed tab ids to fragments by exact class, and
 * instantiateItem keeps the list in step with the fragments the pager actually uses.
 */
package app.chat.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import app.account.ui.AppContext2;
import app.audio.autoconnect.ChatListFragment;
import app.audio.autoconnect.ExtraTabFragment;
import app.audio.autoconnect.IMLoginTabFragment;
import app.audio.autoconnect.MessengerTabFragment;
import app.audio.autoconnect.PiesMeetingFragment;
import app.audio.autoconnect.ProductTabFragment;
import app.audio.autoconnect.SettingsTabFragment;
import app.chat.threads.ChatThreadsFragment;
import app.sip.ui.SipCallManager;
import app.sip.pbx.PhonePBXFragment;
import app.sip.pbx.PhoneSipFragment;

import com.brivivel.zoom.R;
import com.zipow.videobox.ptapp.PTApp;

import java.util.ArrayList;
import java.util.Objects;

import us.zoom.androidlib.util.ResourcesUtil;

public class MainTabsAdapter extends FragmentStatePagerAdapter {

    public MainTabsAdapter(FragmentManager fm) {
        super(fm);

        if (ResourcesUtil.getBoolean(AppContext2.getAppContext(), R.bool.zm_config_use_4_pies_meeting_tab, false)) {
            // When the resource is true, the meeting tab takes position 0; otherwise the chat list
            // does.
            fragments.add(new PiesMeetingFragment());
        } else {
            fragments.add(new ChatListFragment());
        }

        Objects.requireNonNull(SipCallManager.getInstance());
        Objects.requireNonNull(SipCallManager.getInstance());
        // Without a product helper the adapter stops at one tab, so getCount returns 1 and lookups
        // for the other tabs find nothing.
        if (PTApp.getInstance().getZoomProductHelper() == null) {
            return;
        }
        fragments.add(new ProductTabFragment());

        // A messenger adds the messenger tab. Otherwise the IM login tab is added only if the
        // login type supports it, or neither is added, so the final count is 3 or 4.
        if (PTApp.getInstance().hasZoomMessenger()) {
            fragments.add(new MessengerTabFragment());
        } else if (PTApp.getInstance().isCurrentLoginTypeSupportIM()) {
            fragments.add(new IMLoginTabFragment());
        }

        Fragment settingsFragment = new SettingsTabFragment();
        // These arguments are read by the settings fragment: noTitleBar is true and
        // dismissOnSignout is false.
        Bundle args = new Bundle();
        args.putBoolean("noTitleBar", true);
        args.putBoolean("dismissOnSignout", false);
        settingsFragment.setArguments(args);
        fragments.add(settingsFragment);
    }

    /**
     * Tab fragments in pager order; instantiateItem may replace entries with the instances the
     * base class returns.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Maps a tab id, not a pager position, to the listed fragment of that class. It returns null
     * for id 1, for ids outside 0 to 9, and for a class that is not in the list.
     */
    public Fragment getFragment(int index) {
        switch (index) {
            case 0:
                return findFragmentByClass(MessengerTabFragment.class);
            case 1:
                return null;
            case 2:
                return findFragmentByClass(PiesMeetingFragment.class);
            case 3:
                return findFragmentByClass(IMLoginTabFragment.class);
            case 4:
                return findFragmentByClass(SettingsTabFragment.class);
            case 5:
                return findFragmentByClass(ExtraTabFragment.class);
            case 6:
                return findFragmentByClass(ChatListFragment.class);
            case 7:
                return findFragmentByClass(ChatThreadsFragment.class);
            case 8:
                return findFragmentByClass(PhoneSipFragment.class);
            case 9:
                return findFragmentByClass(PhonePBXFragment.class);
            default:
                return null;
        }
    }

    /**
     * Compares exact runtime classes, so a subclass of the requested type does not match; the
     * first match wins.
     */
    public final Fragment findFragmentByClass(Class fragmentClass) {
        for (Fragment fragment : fragments) {
            if (fragment.getClass() == fragmentClass)
                return fragment;
        }
        return null;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int index) {
        // Positions past the end give null instead of throwing.
        if (index >= fragments.size())
            return null;
        return fragments.get(index);
    }

    @Override
    public int getItemPosition(Object object) {
        // The fragment for id 2 is always reported as POSITION_NONE, so the pager drops and
        // re-instantiates it on each notifyDataSetChanged.
        if(object == getFragment(2))
            return PagerAdapter.POSITION_NONE;

        // Any object no longer in the list is dropped as well. Listed fragments get the base class
        // answer, POSITION_UNCHANGED.
        boolean found = false;
        for (Fragment fragment : fragments) {
            if(fragment == object) {
                found = true;
                break;
            }
        }
        if(!found)
            return PagerAdapter.POSITION_NONE;

        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int pos) {
        // The base class may return a fragment restored from saved state instead of calling
        // getItem. Storing it at pos keeps findFragmentByClass and getItemPosition pointing at the
        // instance actually shown.
        Fragment fragment = (Fragment) super.instantiateItem(container, pos);
        Fragment newFragment = getItem(pos);
        if (fragment != newFragment) {
            fragments.set(pos, fragment);
        }
        return fragment;
    }
}
