/*
 * Fills the credentials form for changing the account email. The first field shows the current
 * address, the second takes the new one and the third the current password. onStart asks the
 * presenter to load the profile, and setProfile fills the current-address field and locks it when
 * an address is known. On submit, only the new email and the password go to changeEmail. On
 * success the screen opens ProfileVerificationFragment for the new address and then closes; errors
 * are marked on their field before the base class handles the rest.
 */
package com.brivivel.android.app.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;
import com.brivivel.android.app.mvp.settings.CredentialsValidator;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ContentSwitcherCompat;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.SignUpParams;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ChangeEmailFragment extends AbstractCredentialsModifyFragment
        implements ParametrizedFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        firstEditText.setHint(getString(R.string.current_email));
        transformToEmailField(firstEditText);
        // Dropping the edit background removes its underline, so the current address reads as
        // plain text.
        firstEditText.getEditText().setBackground(null);

        secondEditText.setHint(getString(R.string.new_email));
        transformToEmailField(secondEditText);

        thirdEditText.setHint(getString(R.string.current_password));

        // Focus goes to the new-email field straight away, skipping the current-address field.
        Utils.requestFocusAndKeyboard(secondEditText.getEditText());

        // focus the new email field again once the screen has settled
        Disposable focusSubscription =
                Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(tick -> Utils.requestFocusAndKeyboard(secondEditText.getEditText()));

        unsubscribeOnDestroyView(focusSubscription);
    }

    @Override
    public void submit() {
        // The first field is not sent; the presenter gets only the new email and the current
        // password.
        modificationPresenter.changeEmail(
                getText(secondEditText),
                getText(thirdEditText)
        );
    }

    @Override
    public void onStart() {
        super.onStart();
        // Comes after super.onStart, which attaches this fragment to the presenter, so the profile
        // load starts with the view attached.
        modificationPresenter.loadProfile();
    }

    @Override
    public void setProfile(Profile profile) {
        // The current email is the "brivivel" entry of the profile's social map; a missing entry
        // leaves the field empty.
        firstEditText.setText(profile.social().get("brivivel"));

        // Decided from the field after setText, not from the map value, so any entry that leaves
        // the field empty keeps it editable.
        if (TextUtils.isEmpty(firstEditText.getText())) {
            // enable field if brivivel email is not set
            firstEditText.setEnabled(true);
        } else {
            // A known address is locked, since that field's text is never submitted.
            firstEditText.setEnabled(false);
        }

    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.createFlavourAppComponent().inject(this);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.change_email);
    }

    @Override
    public void onCredentialsModified() {
        // Read from the field before super closes this fragment; whatever was typed becomes the
        // email in the SignUpParams for the verification screen.
        String email = secondEditText.getText().toString();

        SignUpParams params = SignUpParams.create(email);

        // Navigation starts before super hides the progress wheel and closes this fragment.
        getBaseActivity().switchContent(ContentSwitcherCompat.asFragment(params, ProfileVerificationFragment.class));

        super.onCredentialsModified();
    }

    @Override
    public void onCredentialsModificationFailed(CredentialsModificationPresenter.CredentialError error,
                                                Throwable throwable) {
        // Email-in-use marks the new-email field, and a permission error marks the password field
        // as invalid. Any other error only returns focus to the new-email field before the base
        // class handles it.
        switch (error) {
            case EMAIL_ALREADY_USED_ERROR:
                secondEditText.setError(getString(R.string.email_is_already_used));
                Utils.requestFocusAndKeyboard(secondEditText.getEditText());
                break;

            case PERMISSION_ERROR:
                thirdEditText.setError(getString(R.string.password_is_invalid));
                Utils.requestFocusAndKeyboard(thirdEditText.getEditText());
                break;

            default:
                secondEditText.requestFocus();
        }

        super.onCredentialsModificationFailed(error, throwable);
    }

    @Override
    public void onCredentialsValidationFailed(CredentialsValidator.ValidationResult result) {
        // Email results mark the new-email field and both password results mark the password
        // field; other results change no field.
        switch (result) {
            case EMAIL_INVALID:
            case EMAIL_EMPTY:
                secondEditText.setError(getString(result.getDescriptionId()));
                Utils.requestFocusAndKeyboard(secondEditText.getEditText());
                break;

            case PASSWORD_EMPTY:
            case PASSWORD_TOO_SHORT:
                thirdEditText.setError(getString(result.getDescriptionId()));
                Utils.requestFocusAndKeyboard(thirdEditText.getEditText());
                break;

            default:
                // do nothing
        }

        // Runs last, so the form is visible again with the error already set.
        super.onCredentialsValidationFailed(result);
    }

    @Override
    public ContentParams getParams() {
        return getParams(this);
    }
}
