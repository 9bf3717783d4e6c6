/*
 * Shows AudioOptionFragment for the audio option item passed in the launching Intent. onCreate
 * turns off gesture-based dismissal and closes the screen at once if Mainboard is missing or not
 * initialized. On a fresh start, it copies the ARG_SELECT_AUDIO_OPTION_ITEM parcelable into the
 * fragment's arguments under the same key. finish() plays a fade-in together with a slide-out to
 * the bottom.
 */
package app.account.ui;

import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.audio.autoconnect.AudioOptionFragment;

import com.brivivel.zoom.R;
import com.zipow.videobox.confapp.meeting.AudioOptionParcelItem;
import com.zipow.videobox.mainboard.Mainboard;

import us.zoom.androidlib.app.ZMActivity;

/**
 * * Audio option activity. *
 */
public class AudioOptionActivity extends ZMActivity {
    /**
     * Same value, 0, as the platform's RESULT_CANCELED.
     */
    public static final int resultCanceled = 0;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.zm_fade_in, R.anim.zm_slide_out_bottom);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // disable the gesture for finish activity.
        disableFinishActivityByGesture(true);

        Mainboard me = Mainboard.getMainboard();
        if (me == null || !me.isInitialized()) {
            finish();
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        // Only on a fresh start; after recreation, the FragmentManager restores the fragment
        // together with its saved arguments.
        if (null == savedInstanceState) {
            Intent intent = getIntent();
            // The item is passed through unchecked, so a missing extra reaches the fragment as
            // null.
            AudioOptionParcelItem item = (AudioOptionParcelItem) intent.getParcelableExtra("ARG_SELECT_AUDIO_OPTION_ITEM");

            Fragment fragment = new AudioOptionFragment();
            Bundle fragmentArgs = new Bundle();
            fragmentArgs.putParcelable("ARG_SELECT_AUDIO_OPTION_ITEM", item);
            fragment.setArguments(fragmentArgs);

            FragmentTransaction tx = fm.beginTransaction();
            tx.add(android.R.id.content, fragment, AudioOptionFragment.class.getName());
            tx.commit();
        }
    }
}
