/*
 * Runs a settings screen that opens in modal mode. Each tappable row either opens a new fragment
 * instance through the base activity, switches content by type through the content switcher, or
 * opens the privacy policy or terms in a browser. Once the view exists it subscribes to profile
 * updates and wires the private messages switch. Turning the switch on enables messaging at once,
 * and turning it off shows a confirmation dialog whose callbacks receive this fragment. Logout
 * acts on the current user's profile session.
 */
package com.brivivel.android.app.fragments.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.settings.listeners.AppSettingsProfileConsumer;
import app.settings.listeners.MessagingDisableDialogCallback;
import app.settings.listeners.PrivateMessagesCancelListener;
import app.navigation.params.FragmentArgs;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseLogoutFragment;
import com.brivivel.android.app.fragments.profile.ChangePasswordFragment;
import com.brivivel.android.app.model.profile.ProfileSession;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.EditProfileParams;
import com.brivivel.android.app.ui.navigation.params.Empty;
import com.brivivel.android.app.utils.BrowserUtils;
import com.brivivel.android.app.utils.rx.RxUtils;

public class AppSettingsFragment extends BaseLogoutFragment implements ParametrizedFragment {

    public static final String SETTINGS_SOUND_ENABLED = "SETTINGS_SOUND_ENABLED";

    @BindView(R.id.logout)
    public TextView logout;
    @BindView(R.id.private_messages_switch)
    public SwitchCompat privateMessagesSwitch;

    @BindView(R.id.profile_password_edit_settings)
    public TextView changePassword;
    @BindView(R.id.profile_email_edit_settings)
    public TextView changeEmail;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_app_settings;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.settings);
    }

    @OnClick(R.id.logout)
    public void onLogoutClick() {
        logout(ProfileSession.my());
    }

    @OnClick(R.id.device_manage)
    public void manageDevices() {
        getBaseActivity().switchContent(new DevicesManageFragment());
    }

    @OnClick(R.id.profile_edit_settings)
    public void onEditProfile() {
        contentSwitcher().switchContent(ContentTypes.EDIT_PROFILE, EditProfileParams.edit());
    }

    @OnClick(R.id.profile_password_edit_settings)
    public void changePassword() {
        getBaseActivity().switchContent(new ChangePasswordFragment());
    }

    @OnClick(R.id.profile_email_edit_settings)
    public void changeEmail(TextView email) {

        // The row text is compared with the add-email string. When no email is set the row shows
        // that label, and a tap opens ADD_EMAIL. Any other text counts as an existing email and
        // opens CHANGE_EMAIL.
        if (email.getText().equals(getString(R.string.add_email))) {
            contentSwitcher().switchContent(ContentTypes.ADD_EMAIL, Empty.create());
        } else {
            contentSwitcher().switchContent(ContentTypes.CHANGE_EMAIL, Empty.create());
        }

    }

    @OnClick(R.id.notifications_settings)
    public void onEditNotifications() {
        getBaseActivity().switchContent(new NotificationSettingsFragment());
    }

    @OnClick(R.id.recommendations)
    public void recommendationsSettings() {
        getBaseActivity().switchContent(new RecommendationsSettingsFragment());
    }

    @OnClick(R.id.privacy_policy)
    public void openPrivacyPolicy() {
        BrowserUtils.showPrivacyPolicy(getActivity());
    }

    @OnClick(R.id.terms_of_services)
    public void openTermsOfServices() {
        BrowserUtils.showTermsOfService(getActivity());
    }

    /**
     * True asks the navigation to show this screen in modal mode.
     */
    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only present profiles reach the consumer, and distinctUntilChanged drops a profile equal
        // to the one before it, so repeated identical updates are not re-applied.
        unsubscribeOnDestroyView(userProfileProvider
                .profileUpdates()
                .compose(RxUtils.filterOptionalPresent())
                .distinctUntilChanged()
                .subscribe(new AppSettingsProfileConsumer(this)));

        // CompoundButton fires this listener on every checked change, including setChecked from
        // code. Setting the switch programmatically therefore also enables messaging or opens the
        // dialog.
        privateMessagesSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onEnableMessaging(isChecked));
    }

    /**
     * Enabling takes effect right away, while disabling only asks for confirmation. The dialog
     * callback and the cancel listener both hold this fragment to act on the outcome.
     */
    private void onEnableMessaging(boolean isChecked) {
        if (isChecked) {
            userProfileProvider.enableMessaging(true);
        } else {
            SettingsDialogs.showDisableMessagingDialog(getContext(),
                    new MessagingDisableDialogCallback(this),
                    new PrivateMessagesCancelListener(this));
        }
    }

    @Override
    public String getScreenName() {
        return "settings_screen";
    }

    @Override
    public ContentParams getParams() {
        // Reads the content params stored in this fragment's arguments.
        return FragmentArgs.getContentParams(this);
    }
}
