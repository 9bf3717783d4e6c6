/*
 * Opens a full-screen host for one EveryoneItemView fragment and passes it a hangout number, a
 * screen name and an optional URL action from the launching intent. launch starts the activity or
 * reorders it to the front. A fresh create adds the fragment, while a reorder delivers
 * onNewIntent, which replaces the fragment with one built from the new extras. The screen closes
 * itself if the main board is not initialized at create, or on any resume during an active call.
 */
package app.account.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.account.ui.fragment.EveryoneItemView;

import com.brivivel.zoom.R;
import com.zipow.videobox.mainboard.Mainboard;
import com.zipow.videobox.ptapp.PTApp;
import com.zipow.videobox.util.ActivityStartHelper;

import androidx.fragment.app.FragmentTransaction;

import us.zoom.androidlib.app.ZMActivity;

public class HangoutLaunchActivity extends ZMActivity {

    /**
     * A null context is ignored. REORDER_TO_FRONT reuses a running instance, which then gets
     * onNewIntent instead of onCreate; the slide-in animation applies only when the caller is an
     * activity.
     */
    public static void launch(Context context, String hangoutNumber, String screenName) {
        if (context == null) return;
        Intent intent = new Intent(context, HangoutLaunchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("hangoutNumber", hangoutNumber);
        intent.putExtra("screenName", screenName);
        ActivityStartHelper.startActivityForeground(context, intent);
        if (context instanceof Activity) {
            ((Activity)context).overridePendingTransition(R.anim.zm_slide_in_bottom, R.anim.zm_fade_out);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Set after finish so it overrides the default close transition; onBackPressed applies the
        // same pair.
        overridePendingTransition(R.anim.zm_fade_in, R.anim.zm_slide_out_bottom);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.zm_fade_in, R.anim.zm_slide_out_bottom);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Mainboard mainboard = Mainboard.getMainboard();
        // Without an initialized main board the screen closes at once and no fragment is added.
        if (mainboard == null || !mainboard.isInitialized()) {
            finish();
            return;
        }
        // On recreation the fragment manager restores the existing fragment, so adding one here
        // would stack a second copy.
        if(savedInstanceState == null){
            Fragment fragment = new EveryoneItemView();
            Intent intent = getIntent();
            if (intent != null) {
                String hangoutNumber = intent.getStringExtra("hangoutNumber");
                String screenName = intent.getStringExtra("screenName");
                // launch never sets urlAction, so it is null unless another caller put it in the
                // intent.
                String urlAction = intent.getStringExtra("urlAction");
                Bundle fragmentArguments = new Bundle();
                fragmentArguments.putString("hangoutNumber", hangoutNumber);
                fragmentArguments.putString("screenName", screenName);
                fragmentArguments.putString("urlAction",urlAction);
                fragment.setArguments(fragmentArguments);
            }
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(android.R.id.content, fragment, EveryoneItemView.class.getName());
            transaction.commit();
        }
    }

    /**
     * A launch that brings this screen forward carries its own extras, so the fragment is replaced
     * by one that holds them.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so later getIntent calls see the newest extras; unlike onCreate, every extra goes
        // to the fragment, not only the three keys.
        setIntent(intent);
        Fragment fragment = new EveryoneItemView();
        fragment.setArguments(intent.getExtras());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(android.R.id.content, fragment, EveryoneItemView.class.getName());
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so the screen also closes when a call became active while it
        // was in the background.
        if (PTApp.getInstance().hasActiveCall()) {
            finish();
        }
    }

}
