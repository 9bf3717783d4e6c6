/*
 * Sends a demo request and prefills the view from the stored profile. attach() registers a
 * SerialDisposable with the caller's composite and, if a profile exists, passes it straight to the
 * view. requestDemo() checks the email first and only then sends the request. Its result is
 * observed on the main thread and handed to the success or the error callback.
 */
package com.brivivel.android.app.mvp.help;

import app.requestdemo.callbacks.DemoRequestErrorConsumer;
import app.requestdemo.callbacks.DemoRequestSuccessAction;

import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.Utils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;

public class RequestDemoPresenterImpl extends BasePresenter<RequestDemoPresenter.View> implements RequestDemoPresenter {

    private final RpcApi rpcApi;
    private final UserProfileProvider userProfileProvider;

    private SerialDisposable innerSubscription;

    public RequestDemoPresenterImpl(RpcApi rpcApi, UserProfileProvider userProfileProvider) {
        this.rpcApi = rpcApi;
        this.userProfileProvider = userProfileProvider;
    }

    @Override
    public void requestDemo(final String name, final String email, final String company) {
        // An invalid email stops here: the view is told and no request is made; name and company
        // are not checked.
        if(!Utils.isValidEmail(email)) {
            withView(View::onEmailInvalid);
            return;
        }

        // Setting a new request disposes the one held before, so only the latest submission
        // reports back; innerSubscription must already exist from attach().
        innerSubscription.set(
                rpcApi.requestDemo(name, email, company, "")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new DemoRequestSuccessAction(this),
                                new DemoRequestErrorConsumer(this)
                        )
        );
    }

    @Override
    public void attach(View view, CompositeDisposable compositeDisposable) {
        compositeDisposable.add(innerSubscription = new SerialDisposable());

        Profile profile = userProfileProvider.profile();

        if (profile != null) {
            view.onProfileReceived(profile);
        }
    }
}
