package com.brivivel.android.app.fragments.profile;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.ModalActivity;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Job 11: the login screen refuses an empty or malformed email before asking the server. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    @Test
    public void emailIsCheckedBeforeLogin() {
        String appId = RuntimeEnvironment.getApplication().getString(R.string.builder_app_id);
        ModalActivity activity = Robolectric.buildActivity(ModalActivity.class, ModalActivity.intent(
                RuntimeEnvironment.getApplication(), appId, null,
                ContentSwitcherCompat.asFragment(SignUpParams.create(), LoginFragment.class), true))
                .setup().get();
        ShadowLooper.idleMainLooper();
        LoginFragment fragment = (LoginFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.content_frame);

        fragment.emailEditText.getEditText().setText("");
        fragment.passwordEditText.getEditText().setText("secret-pass");
        fragment.loginWithEmail();
        assertEquals(activity.getString(R.string.email_is_empty), String.valueOf(fragment.emailEditText.mError));

        fragment.emailEditText.getEditText().setText("someone.example.com");
        fragment.loginWithEmail();
        assertEquals(activity.getString(R.string.email_is_invalid), String.valueOf(fragment.emailEditText.mError));
        assertNull(fragment.passwordEditText.mError);
    }
}
