/*
 * Hosts AddressBookFragment and reports whether a verified phone number was gained or lost while
 * the screen was open. startForResult records whether ABContactsHelper already had a verified
 * number at launch. It passes that flag in the Intent, and onCreate reads it into
 * phoneNumberRegisteredOnStart. finish() compares the flag with the live state to choose the
 * result. When a child screen returns RESULT_OK for request 100, its country code and number are
 * pushed into the fragment, which is set to state 2 and refreshed.
 */
package app.account.ui;

import androidx.fragment.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.audio.autoconnect.AddressBookFragment;

import com.brivivel.zoom.R;
import com.zipow.videobox.mainboard.Mainboard;
import com.zipow.videobox.ptapp.ABContactsHelper;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.util.ActivityStartHelper;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.StringUtil;

/**
 * * Address book activity. *
 */
public class AddressBookActivity extends ZMActivity {

    /**
     * Snapshot of the verified-number state at launch, taken from the Intent extra; finish()
     * compares it with the current state.
     */
    public boolean phoneNumberRegisteredOnStart = false;

    /**
     * Start the address book screen for a result.
     *
     * @param caller The fragment that calls me.
     * @param requestCode The request code.
     */
    public static void startForResult(Fragment caller, int requestCode) {
        ZMActivity activity = (ZMActivity) caller.getActivity();
        if (null == activity) {
            return;
        }
        Intent intent = new Intent(activity, AddressBookActivity.class);

        PTApp app = PTApp.getInstance();
        ABContactsHelper addressBookAPI = app.getABContactsHelper();
        // True only when the helper exists and its verified number is non-empty; a null helper
        // counts as unregistered.
        intent.putExtra(
            "isPhoneNumberRegisteredOnStart",
            (addressBookAPI != null) && (!StringUtil.isEmptyOrNull(addressBookAPI.getVerifiedPhoneNumber())));
        ActivityStartHelper.startActivityForResult(caller, intent, requestCode);
        activity.overridePendingTransition(R.anim.zm_slide_in_right, R.anim.zm_slide_out_left);
    }

    @Override
    public void finish() {
        PTApp app = PTApp.getInstance();
        ABContactsHelper addressBookAPI = app.getABContactsHelper();
        // There are four cases. Registered at start but not now gives RESULT_OK with
        // disabled=true. Not registered at start but registered now gives RESULT_OK with
        // enabled=true and marks address-book enabling done. Either unchanged state gives
        // RESULT_CANCELED.
        if (addressBookAPI == null || StringUtil.isEmptyOrNull(addressBookAPI.getVerifiedPhoneNumber())) {
            if (phoneNumberRegisteredOnStart) {
                Intent data = new Intent();
                data.putExtra("disabled", true);
                setResult(RESULT_OK, data);
            } else {
                setResult(RESULT_CANCELED);
            }
        } else {
            if (!phoneNumberRegisteredOnStart) {
                ABContactsHelper.setAddrBookEnabledDone(true);
                Intent data = new Intent();
                data.putExtra("enabled", true);
                setResult(RESULT_OK, data);

            } else {
                setResult(RESULT_CANCELED);
            }
        }
        // The result is set before super.finish() so the caller receives it.
        super.finish();
        overridePendingTransition(R.anim.zm_slide_in_left, R.anim.zm_slide_out_right);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {

                // Both values stay null when the returned Intent is null, and the fragment is
                // still updated with those nulls.
                String countryCode = null, phoneNumber = null;
                if (data != null) {
                    countryCode = data.getStringExtra("countryCode");
                    phoneNumber = data.getStringExtra("number");
                }

                FragmentManager fm = getSupportFragmentManager();
                // Looked up by the class-name tag used in onCreate; if no fragment is attached,
                // the returned number is ignored.
                AddressBookFragment addressBookFragment = (AddressBookFragment) fm.findFragmentByTag(AddressBookFragment.class.getName());
                if (addressBookFragment != null) {
                    addressBookFragment.state = 2;
                    addressBookFragment.countryCode = countryCode;
                    addressBookFragment.phoneNumber = phoneNumber;
                    addressBookFragment.refreshState();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the Mainboard check, so an early finish() still compares against the launch
        // state.
        Intent intent = getIntent();
        if (intent != null) {
            phoneNumberRegisteredOnStart = intent.getBooleanExtra("isPhoneNumberRegisteredOnStart", false);
        }

        Mainboard me = Mainboard.getMainboard();
        if (me == null || !me.isInitialized()) {
            finish();
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        if (null == savedInstanceState) {
            Fragment fragment = new AddressBookFragment();
            ((AddressBookFragment) fragment).launchedFromActivity = true;
            fragment.setArguments(new Bundle());

            FragmentTransaction tx = fm.beginTransaction();
            tx.add(android.R.id.content, fragment, AddressBookFragment.class.getName());
            tx.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PTApp app = PTApp.getInstance();
        // The result finally delivered is whatever finish() sets from the phone-number comparison,
        // because finish() calls setResult again.
        if (!app.isWebSignedOn()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
    }
}
