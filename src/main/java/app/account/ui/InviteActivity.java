/*
 * Hosts InviteFragment full screen for a running meeting. onCreate finishes at once when the
 * mainboard is missing or not initialized; otherwise it keeps the screen on and, on first creation
 * only, adds the fragment with the meeting number, meeting id and both invite flags copied from
 * the launching intent. After recreation the fragment manager restores the fragment, which
 * onSearchRequested then finds by its class-name tag.
 */
package app.account.ui;

import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.audio.autoconnect.InviteFragment;

import com.brivivel.zoom.R;
import com.zipow.videobox.mainboard.Mainboard;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.UIUtil;

public class InviteActivity extends ZMActivity {
    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit animation with a slide out to the bottom; 0 means no enter
        // animation for the activity shown next.
        overridePendingTransition(0, R.anim.zm_slide_out_bottom);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Mainboard instance = Mainboard.getMainboard();
        if (instance != null && instance.isInitialized()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (savedInstanceState == null) {
                Fragment inviteFragment = new InviteFragment();
                Intent intent = getIntent();
                // Without an intent the fragment gets no arguments; a missing extra becomes 0,
                // null or false.
                if (intent != null) {
                    long meetingNumber = intent.getLongExtra("meetingNumber", 0);
                    String meetingId = intent.getStringExtra("meetingId");
                    boolean inviteAddrBook = intent.getBooleanExtra("inviteAddrBook", false);
                    boolean inviteZoomRooms = intent.getBooleanExtra("inviteZoomRooms", false);
                    Bundle args = new Bundle();
                    args.putLong("meetingNumber", meetingNumber);
                    args.putString("meetingId", meetingId);
                    args.putBoolean("inviteAddrBook", inviteAddrBook);
                    args.putBoolean("inviteZoomRooms", inviteZoomRooms);
                    inviteFragment.setArguments(args);
                }
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.add(android.R.id.content, inviteFragment, InviteFragment.class.getName());
                transaction.commit();
            }
        } else {
            finish();
        }
    }

    @Override
    public boolean onSearchRequested() {
        InviteFragment inviteFragment = (InviteFragment) getSupportFragmentManager().findFragmentByTag(InviteFragment.class.getName());
        if (inviteFragment != null) {
            inviteFragment.searchField.requestFocus();
            UIUtil.openSoftKeyboard(inviteFragment.getActivity(), inviteFragment.searchField);
        }
        return true;
    }
}
