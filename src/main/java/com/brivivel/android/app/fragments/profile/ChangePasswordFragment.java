/*
 * Password-change screen built on the shared three-field credentials form. It labels the fields as
 * current, new and repeated password, and on submit passes their text to the presenter in that
 * order. Presenter and validator failures are mapped to the field that caused them before the base
 * class also handles them. Half a second after the view is created, a focus consumer runs on the
 * main thread.
 */
package com.brivivel.android.app.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.mvp.settings.CredentialsModificationPresenter;
import com.brivivel.android.app.mvp.settings.CredentialsValidator;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.concurrent.TimeUnit;

import app.fragments.profile.listeners.ChangePasswordFocusConsumer;

public class ChangePasswordFragment extends AbstractCredentialsModifyFragment {

  @Override
  public void injectMembers(final AppStageComponent appComponent) {
    appComponent.inject(this);
  }

  @Override
  public String getTitle(Context context) {
    return context.getString(R.string.change_password);
  }

  @Override
  public void submit() {
    modificationPresenter.changePassword(
      getText(firstEditText),
      getText(secondEditText),
      getText(thirdEditText)
    );
  }

  @Override
  public void onCredentialsModificationFailed(CredentialsModificationPresenter.CredentialError failedWhat, Throwable throwable) {
      // Only the error with ordinal 1 is mapped here: it marks the first field, which holds the
      // current password, and moves focus and the keyboard there.
      if (failedWhat.ordinal() == 1) {
          firstEditText.setError(getString(R.string.password_current_is_invalid));
          Utils.requestFocusAndKeyboard(firstEditText.getEditText());
      }
      super.onCredentialsModificationFailed(failedWhat, throwable);
  }

  @Override
  public void onCredentialsValidationFailed(CredentialsValidator.ValidationResult result) {
    // Results with ordinal 3 or 5 mark the second (new password) field, and 4 marks the third
    // (repeat) field, each with the result's own description text; any other result only reaches
    // the base handler.
    switch (result.ordinal()) {
        case 3:
        case 5:
            secondEditText.setError(getString(result.getDescriptionId()));
            Utils.requestFocusAndKeyboard(secondEditText.getEditText());
            break;
        case 4:
            thirdEditText.setError(getString(result.getDescriptionId()));
            Utils.requestFocusAndKeyboard(thirdEditText.getEditText());
    }
    super.onCredentialsValidationFailed(result);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    firstEditText.setHint(getString(R.string.current_password));
    secondEditText.setHint(getString(R.string.new_password));
    thirdEditText.setHint(getString(R.string.repeat_new_password));

    // Registered with unsubscribeOnDestroyView, so a timer that has not fired yet is dropped when
    // the view is destroyed.
    unsubscribeOnDestroyView(Observable.timer(500L, TimeUnit.MILLISECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new ChangePasswordFocusConsumer(this))
    );
  }
}
