/*
 * Hosts PhoneVerifyFragment and passes the launching Intent's countryCode and phoneNumber extras
 * through as fragment arguments. onCreate closes the screen at once if Mainboard is missing or not
 * initialized, and it adds the fragment only on a fresh start. onResume finishes with
 * resultCanceled whenever web sign-on is missing.
 */
package app.account.ui;

import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.audio.autoconnect.PhoneVerifyFragment;

import com.zipow.videobox.mainboard.Mainboard;
import com.zipow.videobox.ptapp.PTApp;

import us.zoom.androidlib.app.ZMActivity;

/**
 * * Phone number activity. *
 */
public class PhoneNumberActivity extends ZMActivity {
    public static final int resultCanceled = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Mainboard me = Mainboard.getMainboard();
        if (me == null || !me.isInitialized()) {
            finish();
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        // Only on a fresh start; after recreation, the FragmentManager restores the fragment and
        // its arguments.
        if (null == savedInstanceState) {
            Intent intent = getIntent();
            // A missing key yields null, which reaches the fragment unchanged.
            String countryCode = intent.getStringExtra("countryCode");
            String phoneNumber = intent.getStringExtra("phoneNumber");
            Fragment fragment = new PhoneVerifyFragment();
            Bundle fragmentArgs = new Bundle();
            fragmentArgs.putString("countryCode", countryCode);
            fragmentArgs.putString("phoneNumber", phoneNumber);
            fragment.setArguments(fragmentArgs);
            FragmentTransaction tx = fm.beginTransaction();
            tx.add(android.R.id.content, fragment, PhoneVerifyFragment.class.getName());
            tx.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PTApp app = PTApp.getInstance();
        // Runs on each resume, including the first, so the screen closes whenever it resumes
        // without web sign-on.
        if (!app.isWebSignedOn()) {
            setResult(resultCanceled);
            finish();
            return;
        }
    }
}
