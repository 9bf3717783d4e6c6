/*
 * Contract for the email verification screen: the presenter refreshes user status, resends
 * verification mail and checks a verification link, and View receives progress, outcome and
 * send-result callbacks.
 */
package com.brivivel.android.app.mvp.settings;

import com.brivivel.android.app.mvp.Presenter;

public interface EmailVerificationPresenter extends Presenter<EmailVerificationPresenter.View> {
    void updateUserStatus();
    void resendVerificationEmail();
    void resendVerificationTo(String email);
    void verifyEmail(String url);

    interface View {
        void showVerificationProgress();
        void hideVerificationProgress();
        void onEmailVerified();
        void onVerificationLinkExpired();
        void onEmailVerificationError(boolean needLogoutUser);
        void onVerificationEmailSent(String email);
        void onVerificationEmailSentFailed();
    }
}
