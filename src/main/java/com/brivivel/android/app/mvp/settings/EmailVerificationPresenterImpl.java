/*
 * Drives email verification. It resends verification mail over RpcApi, follows a verification link
 * with a plain HTTP request and maps the JSON reply to a VerificationStatus. The user counts as
 * logged in when UserProfileProvider.profile() is non-null. attach must run first, because it
 * creates innerSubscription, the single slot shared by the resend and the link check, so starting
 * one disposes whichever is still running. sendEmailInProgress keeps resends from overlapping.
 */
package com.brivivel.android.app.mvp.settings;

import app.settings.callbacks.EmailVerificationAddressConsumer;
import app.settings.callbacks.EmailVerificationErrorConsumer;
import app.settings.callbacks.VerificationEmailFailedConsumer;
import app.settings.callbacks.VerificationStatusConsumer;
import app.settings.callbacks.VerificationStatusConsumer2;

import com.brivivel.android.app.EndpointHelper;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.SerialDisposable;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class EmailVerificationPresenterImpl extends BasePresenter<EmailVerificationPresenter.View> implements EmailVerificationPresenter {
    private final ObjectMapper mapper;
    private final OkHttpClient httpClient;
    private final RpcApi rpcApi;
    private final UserProfileProvider userProfileProvider;

    private SerialDisposable innerSubscription;
    /**
     * True while a resend request is running.
     */
    private final AtomicBoolean sendEmailInProgress;

    public EmailVerificationPresenterImpl(ObjectMapper mapper, OkHttpClient httpClient, RpcApi rpcApi, UserProfileProvider userProfileProvider) {
        this.mapper = mapper;
        this.httpClient = httpClient;
        this.rpcApi = rpcApi;
        this.userProfileProvider = userProfileProvider;

        this.sendEmailInProgress = new AtomicBoolean();
    }

    @Override
    public void attach(View view, CompositeDisposable subscription) {
        innerSubscription = new SerialDisposable();
        subscription.add(innerSubscription);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Resetting on detach lets a re-attached view start a new send even if the old request
        // never finished.
        sendEmailInProgress.set(false);
    }

    private String getUserEmail() {
        // The address is read from the profile's social map under "brivivel". Logged-out users get
        // null, which makes a resend return early.
        return isUserLoggedIn() ? userProfileProvider.profile().social().get("brivivel") : null;
    }

    @Override
    public void resendVerificationEmail() {
        resendVerificationTo(getUserEmail());
    }

    @Override
    public void resendVerificationTo(String email) {
        if (email == null) {
            return;
        }

        // Only the caller that flips false to true starts a request; a second tap during a send
        // returns without effect.
        if (sendEmailInProgress.compareAndSet(false, true)) {
            withView(View::showVerificationProgress);

            // The RPC takes no address; email is passed only to EmailVerificationAddressConsumer.
            innerSubscription.set(
                rpcApi
                        .profileResendVerification()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSuccess(ignored -> {
                            // Progress is hidden here only on success, and the failure path is
                            // left to VerificationEmailFailedConsumer.
                            withView(View::hideVerificationProgress);
                        })
                        // The flag is reset once the request ends, whatever the outcome.
                        .doFinally(() -> sendEmailInProgress.set(false))
                        .subscribe(new EmailVerificationAddressConsumer(this, email),
                                new VerificationEmailFailedConsumer(this)));
        }
    }

    @Override
    public void updateUserStatus() {
        // Only asks the provider to reload; nothing here waits for or reports the result.
        userProfileProvider.reload();
    }

    @Override
    public void verifyEmail(String url) {
        withView(View::showVerificationProgress);
        // Setting the slot disposes any resend in flight, whose doFinally then clears
        // sendEmailInProgress. Parsing in map runs before observeOn, so it runs on the thread that
        // delivers the call result, not the main thread. VerificationStatusConsumer2 sees the
        // status before VerificationStatusConsumer. A failed request skips both consumers and goes
        // to EmailVerificationErrorConsumer.
        innerSubscription.set(
            RxUtils.fromOkCall(createHttpRequest(url))
                .map(this::processVerificationsResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(new VerificationStatusConsumer2(this))
                .subscribe(new VerificationStatusConsumer(this),
                        new EmailVerificationErrorConsumer(this))
            );
    }

    private Call createHttpRequest(String url) {
        // No method is set on the builder, so OkHttp sends a GET.
        Request.Builder httpRequestBuilder = new Request.Builder();
        httpRequestBuilder.url(url);

        Headers.Builder headersBuilder = new Headers.Builder();
        headersBuilder.add("Accept", "application/json");
        EndpointHelper.addHeaders(headersBuilder);

        httpRequestBuilder.headers(headersBuilder.build());
        Request request = httpRequestBuilder.build();
        return httpClient.newCall(request);
    }

    private VerificationStatus processVerificationsResponse(Response response) {
        // Replies outside the 2xx range are closed unread and give ERROR.
        if (response.isSuccessful()) {
            try {
                String verificationResponse = response.body().string();
                JsonNode root = mapper.readTree(verificationResponse);
                JsonNode result = root.path("result");
                // A reply of {"result":"OK"} gives VERIFIED. A missing result field reads as empty
                // text and falls through.
                if (result != null && "OK".equals(result.asText())) {
                    return VerificationStatus.VERIFIED;
                } else {
                    JsonNode error = mapper.readTree(verificationResponse).path("error");
                    // A reply of {"error":"Token is expired"} gives LINK_EXPIRED only for a
                    // logged-in user; for a logged-out user the same reply gives ERROR.
                    if (error != null && "Token is expired".equals(error.asText()) && isUserLoggedIn()) {
                        return VerificationStatus.LINK_EXPIRED;
                    }
                }
            } catch (Throwable e) {
                // A read or parse failure is logged at debug level and ends as ERROR instead of
                // propagating.
                Timber.d(e, "Error during parsing email verification response.");
            }
        } else {
            response.close();
        }
        return VerificationStatus.ERROR;
    }

    public void reportVerificationError(View view) {
        // Passes the logged-in state as the needLogoutUser flag.
        view.onEmailVerificationError(isUserLoggedIn());
    }

    public void reportVerificationErrorFallback(View view) {
        view.onEmailVerificationError(isUserLoggedIn());
    }

    private boolean isUserLoggedIn() {
        return userProfileProvider.profile() != null;
    }

    /**
     * Outcome of parsing a verification reply. ERROR covers HTTP failures, unreadable JSON and any
     * unrecognised answer.
     */
    public enum VerificationStatus {
        VERIFIED,
        LINK_EXPIRED,
        ERROR
    }
}
