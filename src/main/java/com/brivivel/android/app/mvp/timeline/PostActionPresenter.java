package com.brivivel.android.app.mvp.timeline;

import com.brivivel.android.app.mvp.Presenter;

/**
 * The actions on one timeline post: like, comment, complain, remove, copy and save its photo.
 */
public interface PostActionPresenter extends Presenter<PostActionPresenter.View> {

    void comment();

    void complain(boolean authorized);

    void copyText();

    void init(SocialContentWrapper content);

    void remove();

    void savePhoto();

    void toggleLike();

    interface View {
        void onComplain();

        void onCopyText();

        void onError(String title, String message);

        void onPostComment();

        void onPostLike();

        void onPostRemoved();

        void onSavePhoto();
    }
}
