/*
 * Fills the credentials form for adding an email with a password. The first field takes the email,
 * the second a password and the third its repeat. On submit, all three texts go to the presenter's
 * connectEmail. Validation and server errors are marked on the field they concern, with focus and
 * keyboard moved there, before the base class restores the form and handles security and unknown
 * errors.
 */
package com.brivivel.android.app.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;
import com.brivivel.android.app.mvp.settings.CredentialsValidator;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class AddEmailFragment extends AbstractCredentialsModifyFragment
        implements ParametrizedFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super must run first: it sets up the toolbar, submit wiring and form helper on the bound
        // fields that these lines then configure.
        super.onViewCreated(view, savedInstanceState);

        firstEditText.setHint(getString(R.string.email));
        transformToEmailField(firstEditText);

        secondEditText.setHint(getString(R.string.password));
        thirdEditText.setHint(getString(R.string.repeat_password));

        // focus the email field once the screen has settled
        Disposable focusSubscription =
                Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(tick -> Utils.requestFocusAndKeyboard(firstEditText.getEditText()));

        // Observable.timer emits once after 500 ms on a background scheduler, so observeOn moves
        // the focus call to the main thread that view calls need.
        unsubscribeOnDestroyView(focusSubscription);
    }

    @Override
    public void submit() {
        // Passes email, password and repeat in field order; the result comes back through the
        // callbacks below.
        modificationPresenter.connectEmail(
                getText(firstEditText),
                getText(secondEditText),
                getText(thirdEditText)
        );
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        // Injects through the component's flavour app component; modificationPresenter stays null
        // until this has run.
        component.createFlavourAppComponent().inject(this);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.add_email);
    }

    @Override
    public void onCredentialsModificationFailed(CredentialsModificationPresenter.CredentialError error,
                                                Throwable throwable) {
        // Only an email-in-use error is marked on a field here, and every error then goes on to
        // the base class.
        switch (error) {
            case EMAIL_ALREADY_USED_ERROR:
                // The email-in-use error is shown on the first field, which here holds the email.
                firstEditText.setError(getString(R.string.email_is_already_used));
                Utils.requestFocusAndKeyboard(firstEditText.getEditText());
                break;

            default:
                // do nothing
        }

        super.onCredentialsModificationFailed(error, throwable);
    }

    @Override
    public void onCredentialsValidationFailed(CredentialsValidator.ValidationResult result) {
        // Each listed result puts its description text on one field and moves focus there. For
        // example, PASSWORD_NOT_MATCH marks the repeat field. Results not listed change no field.
        switch (result) {
            case EMAIL_INVALID:
            case EMAIL_EMPTY:
                firstEditText.setError(getString(result.getDescriptionId()));
                Utils.requestFocusAndKeyboard(firstEditText.getEditText());
                break;

            case PASSWORD_EMPTY:
                secondEditText.setError(getString(result.getDescriptionId()));
                Utils.requestFocusAndKeyboard(secondEditText.getEditText());
                break;

            case PASSWORD_TOO_SHORT:
                secondEditText.setError(getString(result.getDescriptionId()));
                Utils.requestFocusAndKeyboard(secondEditText.getEditText());
                break;

            case PASSWORD_NOT_MATCH:
                thirdEditText.setError(getString(result.getDescriptionId()));
                Utils.requestFocusAndKeyboard(thirdEditText.getEditText());
                break;

            default:
                // do nothing
        }

        // Called last, so the form is shown again with the error already set.
        super.onCredentialsValidationFailed(result);
    }

    @Override
    public ContentParams getParams() {
        return getParams(this);
    }
}
