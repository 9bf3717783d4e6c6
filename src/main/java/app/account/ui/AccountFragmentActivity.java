/*
 * Hosts AccountSignInFragment full screen and passes its result back to the caller. startForResult
 * launches it with a slide-in animation. onCreate closes the screen at once if Mainboard is
 * missing or not initialized; otherwise it adds the fragment on a fresh start. onResume closes it
 * with resultCanceled whenever web sign-on is missing. A RESULT_OK for request 100 is returned as
 * this activity's own result.
 */
package app.account.ui;

import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.audio.autoconnect.AccountSignInFragment;

import com.brivivel.zoom.R;
import com.zipow.videobox.mainboard.Mainboard;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.util.ActivityStartHelper;

import us.zoom.androidlib.app.ZMActivity;

public class AccountFragmentActivity extends ZMActivity {

    /**
     * Result code used when onResume finds no web sign-on; it has the same value, 0, as the
     * platform's RESULT_CANCELED.
     */
    public static final int resultCanceled = 0;

    public static void startForResult(Fragment fragment, int requestCode) {
        // A detached fragment has no activity, so nothing starts; the cast requires the host to be
        // a ZMActivity.
        ZMActivity zoomActivity = (ZMActivity) fragment.getActivity();
        if (zoomActivity == null) {
            return;
        }

        Intent intent = new Intent(zoomActivity, AccountFragmentActivity.class);
        ActivityStartHelper.startActivityForResult(fragment, intent, requestCode);
        // Called right after the start so the slide applies to this transition; finish() plays the
        // mirror-image slide.
        zoomActivity.overridePendingTransition(R.anim.zm_slide_in_right, R.anim.zm_slide_out_left);
    }

    @Override
    public void finish() {
        super.finish();
        // Must come after super.finish() to replace the default exit transition with a slide back
        // to the right.
        overridePendingTransition(R.anim.zm_slide_in_left, R.anim.zm_slide_out_right);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 100 is forwarded, with the same Intent data, and then this
        // screen closes; any other result leaves it open.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Mainboard me = Mainboard.getMainboard();
        if (me == null || !me.isInitialized()) {
            finish();
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        // Skipped on recreation because the FragmentManager restores the fragment under its
        // class-name tag; adding it again would stack a duplicate.
        if (null == savedInstanceState) {
            Fragment fragment = new AccountSignInFragment();
            fragment.setArguments(new Bundle());
            FragmentTransaction tx = fm.beginTransaction();
            tx.add(android.R.id.content, fragment, AccountSignInFragment.class.getName());
            tx.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PTApp app = PTApp.getInstance();
        // This check runs on every resume, including the first, so losing web sign-on while away
        // closes the screen as cancelled.
        if (!app.isWebSignedOn()) {
            setResult(resultCanceled);
            finish();
            return;
        }
    }
}
