package com.brivivel.android.app.mvp.settings;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.Presenter;

/**
 * Adds or changes the email and changes the password of the profile, after checking the input.
 */
public interface CredentialsModificationPresenter extends Presenter<CredentialsModificationPresenter.View> {

    void changeEmail(String newEmail, String currentPassword);

    void changePassword(String currentPassword, String newPassword, String newPasswordConfirmation);

    void connectEmail(String email, String password, String confirmation);

    void loadProfile();

    /**
     * Why the server refused a change; PERMISSION_ERROR (ordinal 1) means the current password was
     * wrong.
     */
    enum CredentialError {
        UNKNOWN_ERROR,
        PERMISSION_ERROR,
        SECURITY_ERROR,
        EMAIL_ALREADY_USED_ERROR
    }

    interface View {
        void onCredentialsModified();

        void onCredentialsModificationFailed(CredentialError error, Throwable throwable);

        void onCredentialsValidationFailed(CredentialsValidator.ValidationResult result);

        void setAppColors(AppearanceSettings.Colors colors);

        void setProfile(Profile profile);
    }
}
