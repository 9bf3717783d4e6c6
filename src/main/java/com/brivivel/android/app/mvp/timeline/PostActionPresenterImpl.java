/*
 * Runs the actions a user can take on one timeline post, namely like or unlike, comment, complain,
 * remove, copy text and save photo, and reports each outcome to the attached view. Calls must come
 * in order: init stores the content wrapper, attach creates the disposable container that network
 * calls are added to, and only then may the action methods run. Network actions first pass through
 * ifConnected, and their results are observed on the Android main thread. The wrapper passed to
 * init is mutated here when a post is removed or its like state changes.
 */
package com.brivivel.android.app.mvp.timeline;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.timeline.postactions.ComplainAction;
import app.timeline.postactions.PostCommentAction;
import app.timeline.postactions.RemoveErrorConsumer;
import app.timeline.postactions.LikeErrorConsumer;
import app.timeline.postactions.ShowNetworkErrorConsumer;

import com.brivivel.android.app.R;
import com.brivivel.android.app.analytics.Logbook;
import com.brivivel.android.app.model.briefcase.ContentHideBriefcase;
import com.brivivel.android.app.mvp.BasePresenter;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.retroapi.RpcApi;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.actions.Action0;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class PostActionPresenterImpl
        extends BasePresenter<PostActionPresenter.View>
        implements PostActionPresenter {

    /**
     * Used for string resources, the clipboard service and the connectivity check.
     */
    private final Context context;
    private final RpcApi rpcApi;
    private final AppMetadataHelper metadataHelper;
    private final BriefcaseHelper briefcaseHelper;

    /**
     * Set by init. The same object the caller holds, so the hide and like changes made here are
     * visible to the caller.
     */
    private SocialContentWrapper content;
    /**
     * Created fresh on every attach and added to the caller's composite, so disposing that
     * composite also cancels pending requests started here. Null until attach runs.
     */
    private CompositeDisposable innerSubscription;


    public PostActionPresenterImpl(Context context,
                                   RpcApi rpcApi,
                                   AppMetadataHelper metadataHelper,
                                   BriefcaseHelper briefcaseHelper) {
        this.context = context;
        this.rpcApi = rpcApi;
        this.metadataHelper = metadataHelper;
        this.briefcaseHelper = briefcaseHelper;
    }

    /**
     * Asks the server to mark the post inappropriate. ComplainAction and ShowNetworkErrorConsumer
     * receive this presenter as the success and error handlers.
     */
    private void complainAuthorized() {
        ifConnected(() ->
                innerSubscription.add(
                        rpcApi.contentMarkInappropriate(content.getId())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        new ComplainAction(this),
                                        new ShowNetworkErrorConsumer(this)
                                )
                )
        );
    }

    /**
     * Without a login nothing is sent to the server: the post id is saved locally in a
     * ContentHideBriefcase and the view is told at once.
     */
    private void complainUnauthorized() {
        briefcaseHelper.save(ContentHideBriefcase.create(content.getId()));
        withView(PostActionPresenter.View::onComplain);
    }

    /**
     * Runs the action only if Utils.isNetworkAvailable reports a connection. Otherwise the view
     * gets a "no internet connection" alert and the action is dropped.
     */
    private void ifConnected(Action0 action) {
        if (Utils.isNetworkAvailable(context)) {
            action.call();
        } else {
            withView(view -> view.onError(
                    context.getString(R.string.alert),
                    context.getString(R.string.no_internet_connection)
            ));
        }
    }

    @Override
    public void comment() {
        // PostCommentAction is given this presenter and is only invoked when a connection is
        // available.
        ifConnected(new PostCommentAction(this));
    }

    @Override
    public void complain(boolean authorized) {
        if (authorized) {
            complainAuthorized();
        } else {
            complainUnauthorized();
        }
    }

    @Override
    public void copyText() {
        ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(
                        ClipData.newPlainText(
                                context.getString(R.string.copy_text),
                                content.getText()
                        )
                );
        withView(PostActionPresenter.View::onCopyText);
    }

    /**
     * Public so objects outside this class, such as the error consumers handed this presenter, can
     * report an error through the view. The title is network_error and the message is the
     * throwable's own text.
     */
    public void showNetworkError(Throwable throwable, PostActionPresenter.View view) {
        view.onError(
                context.getString(R.string.network_error),
                throwable.getMessage()
        );
    }

    public void showUnknownError(PostActionPresenter.View view) {
        view.onError(
                context.getString(R.string.error),
                context.getString(R.string.unknown_error)
        );
    }

    public void showCannotHide(PostActionPresenter.View view) {
        view.onError(
                context.getString(R.string.error),
                context.getString(R.string.can_not_hide)
        );
    }

    @Override
    public void init(SocialContentWrapper content) {
        this.content = content;
    }

    @Override
    public void remove() {
        // On success the wrapper is marked hidden before the view is notified, so the view already
        // sees the hidden state. Failures go to RemoveErrorConsumer.
        ifConnected(() ->
                innerSubscription.add(
                        rpcApi.contentRemove(content.getId())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        () -> {
                                            content.hide();
                                            withView(PostActionPresenter.View::onPostRemoved);
                                        },
                                        new RemoveErrorConsumer(this)
                                )
                )
        );
    }

    @Override
    public void savePhoto() {
        // The view is notified as soon as the download call returns. No network subscription is
        // created here.
        ifConnected(() -> {
            Utils.downloadImgFileUrl(content.getDownloadUrl(), context, metadataHelper);
            withView(PostActionPresenter.View::onSavePhoto);
        });
    }

    @Override
    public void toggleLike() {
        ifConnected(() -> {
            // The request depends on the current local flag. For example, if isLiked() is true
            // then unlike is sent, and on success like(false) flips the flag, so the view reads
            // false afterward.
            Completable completable = content.isLiked()
                    ? rpcApi.unlike(content.getId())
                    : rpcApi.like(content.getId());
            innerSubscription.add(
                    completable
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    () -> {
                                        // The local flag is changed only after the server call
                                        // completes. A failed call leaves it unchanged.
                                        Logbook.logAddLike();
                                        content.like(!content.isLiked());
                                        withView(PostActionPresenter.View::onPostLike);
                                    },
                                    new LikeErrorConsumer(this)
                            )
            );
        });
    }

    /**
     * init must run first, otherwise this throws IllegalStateException.
     */
    @Override
    public void attach(PostActionPresenter.View view, CompositeDisposable subscription) {
        if (content == null) {
            throw new IllegalStateException("Call init() before attaching presenter.");
        }
        // A new inner container is made per attach, so the actions after it always add to a live
        // container.
        innerSubscription = new CompositeDisposable();
        subscription.add(innerSubscription);
    }
}
