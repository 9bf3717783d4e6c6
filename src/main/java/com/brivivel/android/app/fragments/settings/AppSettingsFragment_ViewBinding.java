/*
 * Binds AppSettingsFragment to its layout with ButterKnife helpers. The constructor looks up each
 * required view in the source hierarchy and stores four of them in the fragment's fields. It also
 * sets debouncing click listeners that call the fragment's nine click handlers. Every clickable
 * view is kept in its own field so that unbind can detach its listener later. unbind must come
 * after the constructor and may run only once.
 */
package com.brivivel.android.app.fragments.settings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;

public class AppSettingsFragment_ViewBinding implements Unbinder {
    private AppSettingsFragment target;

    /**
     * Six of these clickable views have no field in the fragment: privacy, terms, profile edit,
     * devices, recommendations and notifications. They are reachable only through these
     * references.
     */
    private View viewLogout;

    private View viewChangePassword;

    private View viewChangeEmail;

    private View viewPrivacyPolicy;

    private View viewTermsOfServices;

    private View viewEditProfile;

    private View viewDeviceManage;

    private View viewRecommendations;

    private View viewNotificationsSettings;

    public AppSettingsFragment_ViewBinding(final AppSettingsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout. The description names both
        // the field and the method, so the error shows which binding failed.
        view = Utils.findRequiredView(source, R.id.logout, "field 'logout' and method 'onLogoutClick'");
        target.logout = Utils.castView(view, R.id.logout, "field 'logout'", TextView.class);
        viewLogout = view;
        // A debouncing listener drops clicks that arrive before the current click has been posted
        // through. A quick double tap on logout therefore calls onLogoutClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLogoutClick();
            }
        });
        // The switch gets no click listener here, because the fragment sets its checked-change
        // listener itself in onViewCreated.
        target.privateMessagesSwitch = Utils.castView(Utils.findRequiredView(source, R.id.private_messages_switch, "field 'privateMessagesSwitch'"), R.id.private_messages_switch, "field 'privateMessagesSwitch'", SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.profile_password_edit_settings, "field 'changePassword' and method 'changePassword'");
        target.changePassword = Utils.castView(view, R.id.profile_password_edit_settings, "field 'changePassword'", TextView.class);
        viewChangePassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.changePassword();
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_email_edit_settings, "field 'changeEmail' and method 'changeEmail'");
        target.changeEmail = Utils.castView(view, R.id.profile_email_edit_settings, "field 'changeEmail'", TextView.class);
        viewChangeEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // castParam turns the clicked view into changeEmail's TextView argument. Because
                // the listener sits on that same view, the handler gets the email row itself and
                // reads its text.
                target.changeEmail(Utils.castParam(view, "doClick", 0, "changeEmail", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'openPrivacyPolicy'");
        viewPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openPrivacyPolicy();
            }
        });
        view = Utils.findRequiredView(source, R.id.terms_of_services, "method 'openTermsOfServices'");
        viewTermsOfServices = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.openTermsOfServices();
            }
        });
        view = Utils.findRequiredView(source, R.id.profile_edit_settings, "method 'onEditProfile'");
        viewEditProfile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEditProfile();
            }
        });
        view = Utils.findRequiredView(source, R.id.device_manage, "method 'manageDevices'");
        viewDeviceManage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.manageDevices();
            }
        });
        view = Utils.findRequiredView(source, R.id.recommendations, "method 'recommendationsSettings'");
        viewRecommendations = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.recommendationsSettings();
            }
        });
        view = Utils.findRequiredView(source, R.id.notifications_settings, "method 'onEditNotifications'");
        viewNotificationsSettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onEditNotifications();
            }
        });
    }

    @Override
    public void unbind() {
        AppSettingsFragment target = this.target;
        // target serves as the bound flag, since it is null only after unbind. A second call
        // therefore throws instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the fragment's view fields so it keeps no reference to the old hierarchy.
        target.logout = null;
        target.privateMessagesSwitch = null;
        target.changePassword = null;
        target.changeEmail = null;

        // Each listener is removed before its view reference is dropped. The anonymous listeners
        // capture target, so leaving them attached would keep the fragment reachable from the
        // views.
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewChangePassword.setOnClickListener(null);
        viewChangePassword = null;
        viewChangeEmail.setOnClickListener(null);
        viewChangeEmail = null;
        viewPrivacyPolicy.setOnClickListener(null);
        viewPrivacyPolicy = null;
        viewTermsOfServices.setOnClickListener(null);
        viewTermsOfServices = null;
        viewEditProfile.setOnClickListener(null);
        viewEditProfile = null;
        viewDeviceManage.setOnClickListener(null);
        viewDeviceManage = null;
        viewRecommendations.setOnClickListener(null);
        viewRecommendations = null;
        viewNotificationsSettings.setOnClickListener(null);
        viewNotificationsSettings = null;
    }
}
