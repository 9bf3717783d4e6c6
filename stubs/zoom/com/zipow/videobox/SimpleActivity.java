/** Stand-in for the Zoom SDK class com.zipow.videobox.SimpleActivity (not served by any registry): only the members this app calls. */
package com.zipow.videobox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import us.zoom.androidlib.app.ZMActivity;

/** An activity that hosts one fragment, named by class in its intent. */
public class SimpleActivity extends ZMActivity {
    public static final String EXTRA_FRAGMENT_CLASS = "fragmentClass";
    public static final String EXTRA_FRAGMENT_ARGUMENTS = "fragmentArguments";
    public static final String EXTRA_IGNORE_KEYBOARD = "layoutIgnoreKeyboard";

    /** Optional callbacks of the hosted fragment. */
    public interface a extends us.zoom.androidlib.util.IListener {
        default boolean onBackPressed() { return false; }
        default boolean onSearchRequested() { return false; }
        default boolean z() { return false; }
        default void b() { }
        default void c() { }
        default void X() { }
    }

    private static Intent intentFor(Context context, Class<?> activityClass, String fragmentClass, Bundle args, boolean ignoreKeyboard) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass);
        intent.putExtra(EXTRA_FRAGMENT_ARGUMENTS, args);
        intent.putExtra(EXTRA_IGNORE_KEYBOARD, ignoreKeyboard);
        return intent;
    }

    private static void start(Activity activity, Intent intent, int requestCode) {
        if (requestCode != 0) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    private static void start(Fragment fragment, Intent intent, int requestCode) {
        if (requestCode != 0) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivity(intent);
        }
    }

    /** From an activity; anim 0 shows without animation. */
    public static void A(ZMActivity activity, String fragmentClass, Bundle args, int requestCode, boolean ignoreKeyboard, int anim) {
        start(activity, intentFor(activity, SimpleActivity.class, fragmentClass, args, ignoreKeyboard), requestCode);
        if (anim == 0) {
            activity.overridePendingTransition(0, 0);
        }
    }

    public static void show(ZMActivity activity, String fragmentClass, Bundle args, int requestCode, boolean ignoreKeyboard, int anim) {
        A(activity, fragmentClass, args, requestCode, ignoreKeyboard, anim);
    }

    /** From an activity, in the in-meeting host when inMeeting is set. */
    public static void B(ZMActivity activity, String fragmentClass, Bundle args, int requestCode, boolean ignoreKeyboard, boolean inMeeting) {
        Class<?> host = inMeeting ? SimpleInMeetingActivity.class : SimpleActivity.class;
        start(activity, intentFor(activity, host, fragmentClass, args, ignoreKeyboard), requestCode);
    }

    /** From a fragment. */
    public static void v(Fragment fragment, String fragmentClass, Bundle args, int requestCode, int anim) {
        x(fragment, fragmentClass, args, requestCode, false, anim);
    }

    /** From a fragment. */
    public static void w(Fragment fragment, String fragmentClass, Bundle args, int requestCode, boolean ignoreKeyboard) {
        x(fragment, fragmentClass, args, requestCode, ignoreKeyboard, 1);
    }

    /** From a fragment; anim 0 shows without animation. */
    public static void x(Fragment fragment, String fragmentClass, Bundle args, int requestCode, boolean ignoreKeyboard, int anim) {
        Context context = fragment.requireContext();
        start(fragment, intentFor(context, SimpleActivity.class, fragmentClass, args, ignoreKeyboard), requestCode);
        if (anim == 0 && fragment.getActivity() != null) {
            fragment.getActivity().overridePendingTransition(0, 0);
        }
    }

    /** From any context. */
    public static void z(Context context, String fragmentClass, Bundle args, int requestCode, boolean ignoreKeyboard) {
        Intent intent = intentFor(context, SimpleActivity.class, fragmentClass, args, ignoreKeyboard);
        if (context instanceof Activity) {
            start((Activity) context, intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
        String fragmentClass = getIntent().getStringExtra(EXTRA_FRAGMENT_CLASS);
        if (savedInstanceState == null && fragmentClass != null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), fragmentClass);
            fragment.setArguments(getIntent().getBundleExtra(EXTRA_FRAGMENT_ARGUMENTS));
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), fragment, fragmentClass).commit();
        }
    }

    private a hostedCallbacks() {
        String fragmentClass = getIntent().getStringExtra(EXTRA_FRAGMENT_CLASS);
        Fragment fragment = fragmentClass == null ? null : getSupportFragmentManager().findFragmentByTag(fragmentClass);
        return fragment instanceof a ? (a) fragment : null;
    }

    @Override
    public void onBackPressed() {
        a callbacks = hostedCallbacks();
        if (callbacks == null || !callbacks.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSearchRequested() {
        a callbacks = hostedCallbacks();
        return callbacks != null ? callbacks.onSearchRequested() : super.onSearchRequested();
    }
}
