/*
 * Backs the credentials settings screen. It validates input locally, then sends an email change,
 * password change or email connect request over RpcApi, and it streams the user profile to the
 * view. attach must run before any other method, because it creates innerSubscription, which every
 * request is added to. A validation failure stops before any request is sent. Request results go
 * to callback objects on the main thread, and handleError sorts errors into security, permission,
 * email-in-use or unknown cases.
 */
package com.brivivel.android.app.mvp.settings;

import app.settings.callbacks.CredentialsModifiedAction;
import app.settings.callbacks.CredentialsModifiedConsumer;
import app.settings.callbacks.CredentialsModifiedConsumer2;
import app.settings.callbacks.CredentialsSecurityErrorConsumer;
import app.settings.callbacks.CredentialsUnknownErrorConsumer;
import app.settings.callbacks.CredentialsValidationFailedConsumer;
import app.settings.callbacks.CredentialsValidationFailedHandler;
import app.settings.callbacks.EmailAlreadyUsedErrorConsumer;
import app.settings.callbacks.PermissionErrorConsumer;
import app.settings.callbacks.ProfileLoadErrorLogger;
import app.settings.callbacks.ProfileLoadedConsumer;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.SecurityApiException;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.rpc.JsonRpcException;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class CredentialsModificationPresenterImpl extends BasePresenter<CredentialsModificationPresenter.View> implements CredentialsModificationPresenter {
    private final UserProfileProvider userProfileProvider;
    private final CredentialsValidator validator;
    private final RpcApi rpcApi;
    private final Cursor<AppearanceSettings.Colors> appColorsCursor;

    /**
     * Composite, not serial: several requests may run at once, and all of them are disposed
     * together with the outer subscription given to attach.
     */
    private CompositeDisposable innerSubscription;


    public CredentialsModificationPresenterImpl(Cursor<AppearanceSettings.Colors> appColorsCursor,
            UserProfileProvider userProfileProvider,
            RpcApi rpcApi) {
        this.appColorsCursor = appColorsCursor;
        this.userProfileProvider = userProfileProvider;
        // The validator is created here rather than injected.
        this.validator = new CredentialsValidator();
        this.rpcApi = rpcApi;
    }

    @Override
    public void attach(View view, CompositeDisposable subscription) {
        innerSubscription = new CompositeDisposable();
        subscription.add(innerSubscription);

        // replay(1).refCount() shares one upstream subscription and keeps the latest colors for
        // any later subscriber.
        subscription.add(RxUtils.asObservable(appColorsCursor)
                .replay(1)
                .refCount()
                .subscribe(view::setAppColors));
    }

    @Override
    public void changeEmail(String newEmail, String currentPassword) {
        // The two-argument check tests only the email and the current password, and the password
        // only has to be non-empty and at least six characters long.
        CredentialsValidator.ValidationResult result = validator.validate(newEmail, currentPassword);
        if (result != CredentialsValidator.ValidationResult.SUCCESS) {
            withView(new CredentialsValidationFailedConsumer(result));
            return;
        }

        // The profile reload runs only after success, and before observeOn, so it runs on the
        // thread that delivers the RPC result.
        innerSubscription.add(rpcApi.profileChangeCredentials(newEmail, currentPassword)
                .doOnSuccess(profile -> userProfileProvider.reload())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CredentialsModifiedConsumer(this),
                        e -> handleError(e)));
    }

    @Override
    public void changePassword(String currentPassword, String newPassword, String newPasswordConfirmation) {
        // Only the new password and its confirmation are checked; the current password goes to the
        // server unchecked.
        CredentialsValidator.ValidationResult result = validator.validatePassword(newPassword, newPasswordConfirmation);
        if (result != CredentialsValidator.ValidationResult.SUCCESS) {
            // This path reports through CredentialsValidationFailedHandler, unlike the two email
            // paths.
            withView(new CredentialsValidationFailedHandler(result));
            return;
        }

        innerSubscription.add(rpcApi.profileChangePassword(currentPassword, newPassword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CredentialsModifiedConsumer2(this),
                        e -> handleError(e)));
    }

    @Override
    public void connectEmail(String email, String password, String confirmation) {
        // All three values are checked, and the first failure wins, with the email checked before
        // the password.
        CredentialsValidator.ValidationResult result = validator.validate(email, password, confirmation);

        if (result != CredentialsValidator.ValidationResult.SUCCESS) {
            withView(new CredentialsValidationFailedConsumer(result));
            return;
        }

        // The reload is triggered only when the connect call completes without error.
        innerSubscription.add(rpcApi.profileConnect(email, password)
                .doOnComplete(userProfileProvider::reload)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CredentialsModifiedAction(this),
                        e -> handleError(e)));

    }

    @Override
    public void loadProfile() {
        // Only updates that pass RxUtils.filterOptionalPresent reach the view, and load errors go
        // to ProfileLoadErrorLogger.instance, not to the view.
        innerSubscription.add(userProfileProvider.profileUpdates()
                .compose(RxUtils.filterOptionalPresent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProfileLoadedConsumer(this), ProfileLoadErrorLogger.instance));
    }

    private void handleError(Throwable error) {
        // Checked in order: SecurityApiException first, then JsonRpcException by exact message
        // text. An RPC error whose message is "Email is already used" goes to
        // EmailAlreadyUsedErrorConsumer. Any other wording, such as a lowercase variant, falls to
        // the unknown-error path.
        if (error instanceof SecurityApiException) {
            withView(new CredentialsSecurityErrorConsumer(error));
        } else if (error instanceof JsonRpcException) {
            JsonRpcException rpcError = ((JsonRpcException) error);
            if ("Permission denied".equals(rpcError.mRpcError.message)) {
                this.withView(new PermissionErrorConsumer(error));
            } else if ("Email is already used".equals(rpcError.mRpcError.message)) {
                this.withView(new EmailAlreadyUsedErrorConsumer(error));
            } else {
                this.withView(new CredentialsUnknownErrorConsumer(error));
            }
        } else {
            this.withView(new CredentialsUnknownErrorConsumer(error));
        }
    }

}
