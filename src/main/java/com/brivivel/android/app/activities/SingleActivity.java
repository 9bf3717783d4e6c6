package com.brivivel.android.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseFragment;

/**
 * Hosts one fragment rebuilt from the intent extras, with no drawer and no toolbar of its own (the
 * sign-up or access code step before the app opens). Started from the splash, Back closes the
 * splash as well.
 */
public class SingleActivity extends BaseAppActivity {

    public static final String FRAGMENT_NAME = "fragmentName";
    public static final String FRAGMENT_ARGS = "fragmentArgs";
    public static final String EXIT_ON_BACK = "exitOnBack";

    private boolean exiting;

    public static Intent intent(Context context, String appId, String eventId,
                                BaseFragment fragment, boolean exitOnBack) {
        Intent intent = new Intent(context, SingleActivity.class);
        BaseAppActivity.putArgs(intent, appId, eventId);
        intent.putExtra(FRAGMENT_NAME, fragment.getClass().getName())
                .putExtra(FRAGMENT_ARGS, fragment.getArguments())
                .putExtra(EXIT_ON_BACK, exitOnBack);
        return intent;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single);

        // After recreation the fragment manager restores the hosted fragment itself.
        if (savedInstanceState == null) {
            BaseFragment fragment = (BaseFragment) Fragment.instantiate(this,
                    getIntent().getStringExtra(FRAGMENT_NAME),
                    getIntent().getBundleExtra(FRAGMENT_ARGS));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, fragment);
            transaction.commit();
            setupTitle(fragment);
        }
    }

    @Override
    public void onBackPressed() {
        if (isBackPressNotIntercepted() && canExit()) {
            if (getIntent().getBooleanExtra(EXIT_ON_BACK, false)) {
                // the splash waits below this screen: it closes on an "exit" intent
                exiting = true;
                Intent exit = new Intent(this, SplashActivity.class);
                exit.setAction("exit");
                exit.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(exit);
            }
            finish();
        }
    }

    /**
     * The step the splash started is done (signed up, code accepted): the splash starts anew and
     * routes on with the app's graphs as they are now (the sign-up's logout reset the ones the
     * waiting splash holds).
     */
    @Override
    public void finish() {
        if (getIntent().getBooleanExtra(EXIT_ON_BACK, false) && !exiting) {
            startActivity(new Intent(this, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        }
        super.finish();
    }
}
