/*
 * Full-screen activity that hosts a DatePickerFragment, either set up to edit an existing meeting
 * or with empty arguments. It slides in from the bottom on launch and out on finish. onCreate adds
 * the fragment only on first creation and only when the Mainboard is initialized; otherwise the
 * activity closes at once.
 */
package app.account.ui;

import androidx.fragment.app.FragmentTransaction;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.chat.ui.MeetingListItem;
import app.audio.autoconnect.DatePickerFragment;

import com.brivivel.zoom.R;
import com.zipow.videobox.mainboard.Mainboard;
import com.zipow.videobox.util.ActivityStartHelper;

import us.zoom.androidlib.app.ZMActivity;

public class EditMeetingActivity extends ZMActivity {
    /**
     * Set to 0 in the static block; startForResult takes its own requestCode parameter and does
     * not read this constant.
     */
    public static final int requestCode;

    static {
        requestCode = 0;
    }

    /**
     * Does nothing when the fragment is null or not attached to an activity. The enter animation
     * is applied on the hosting activity right after the start request.
     */
    public static void startForResult(Fragment fragment, int requestCode) {
        if (fragment != null) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                Intent intent = new Intent(activity, EditMeetingActivity.class);
                ActivityStartHelper.startActivityForResult(fragment, intent, requestCode);
                activity.overridePendingTransition(R.anim.zm_slide_in_bottom, R.anim.zm_fade_out);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The exit transition is set after super.finish so it replaces the default close
        // animation, mirroring the slide-in from startForResult.
        this.overridePendingTransition(R.anim.zm_fade_in, R.anim.zm_slide_out_bottom);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Mainboard mainboard = Mainboard.getMainboard();
        if (mainboard != null && mainboard.isInitialized()) {
            // On recreation the fragment manager restores the existing fragment, so adding it
            // again here would stack a second copy.
            if (savedInstanceState == null) {
                Intent intent = this.getIntent();
                boolean isEditMeeting = intent.getBooleanExtra("isEditMeeting", false);
                MeetingListItem item = (MeetingListItem) intent.getSerializableExtra("meetingItem");
                // When isEditMeeting is true the fragment receives that flag and the serialized
                // meeting item; otherwise it gets an empty bundle and the item read above is not
                // passed on.
                if (isEditMeeting) {
                    String fragmentTag = DatePickerFragment.class.getName();
                    Fragment fragment = new DatePickerFragment();
                    Bundle args = new Bundle();
                    args.putBoolean("isEditMeeting", true);
                    args.putSerializable("meetingItem", item);
                    fragment.setArguments(args);
                    FragmentManager fm = this.getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.add(android.R.id.content, fragment, fragmentTag);
                    ft.commit();
                } else {
                    String fragmentTag = DatePickerFragment.class.getName();
                    Fragment fragment = new DatePickerFragment();
                    fragment.setArguments(new Bundle());
                    FragmentManager fm = this.getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.add(android.R.id.content, fragment, fragmentTag);
                    ft.commit();
                }
            }
        } else {
            this.finish();
        }
    }
}
