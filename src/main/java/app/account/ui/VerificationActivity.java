/*
 * Activity that, once the Mainboard is initialized, hosts a VerificationFragment filled with the
 * uname, email and code strings from its launch intent; if the Mainboard is missing or not
 * initialized, it finishes immediately.
 */
package app.account.ui;

import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.audio.autoconnect.VerificationFragment;

import com.zipow.videobox.mainboard.Mainboard;

import us.zoom.androidlib.app.ZMActivity;

public class VerificationActivity extends ZMActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Mainboard mainboard = Mainboard.getMainboard();
        if (mainboard != null && mainboard.isInitialized()) {
            // Runs only on first creation: after recreation the fragment manager restores the
            // fragment and its arguments, so adding another would duplicate it.
            if (savedInstanceState == null) {
                Intent intent = this.getIntent();
                // Any extra that is absent comes back as null and is passed on as a null argument.
                String uname = intent.getStringExtra("uname");
                String email = intent.getStringExtra("email");
                String code = intent.getStringExtra("code");

                final Fragment fragment = new VerificationFragment();
                final Bundle args = new Bundle();
                args.putString("uname", uname);
                args.putString("email", email);
                args.putString("code", code);
                fragment.setArguments(args);
                final String tag = VerificationFragment.class.getName();
                FragmentManager fm = this.getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(android.R.id.content, fragment, tag);
                ft.commit();
            }
        } else {
            this.finish();
        }
    }
}
