/*
 * Connects the like, reply and "more" buttons of one post view to a PostActionPresenter and passes
 * the results on to a SocialActionListener. It also acts as the presenter's view itself. Call
 * setContent first, then attach. attach initialises the presenter with the same wrapper, attaches
 * itself as the view and wires the click listeners, while detach drops the listener, the activity
 * and pending subscriptions. The overflow menu is built on each press from the current login
 * state, and photo saving goes through a download permission flow before it runs.
 */
package com.brivivel.android.app.mvp.timeline;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.core.util.Consumer;

import app.timeline.postactions.CancelDialogClickListener;
import app.timeline.postactions.CommentClickListener;
import app.timeline.postactions.LikeToggleAction;
import app.timeline.postactions.RemoveDialogClickListener;
import app.timeline.postactions.SavePhotoFunction;

import app.ui.navigation.options.TransitionPresets;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.ui.navigation.params.PermissionsParams;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.permissions.DownloadPermissionHelper;

import androidx.appcompat.widget.PopupMenu;

import io.reactivex.rxjava3.disposables.SerialDisposable;

import kotlin.Unit;

public class SocialActionHelper implements PostActionPresenter.View {

    /**
     * Callbacks sent to the screen that hosts the post after an action finishes. They are
     * delivered only while a listener is attached.
     */
    public interface SocialActionListener {

        void onComment();

        void onComplain();

        void onCopyText();

        void onEdit();

        void onLike(boolean liked);

        void onRemove();

    }

    @BindView(R.id.likeButton)
    public CheckedTextView likeButton;

    @BindView(R.id.replyButton)
    public CheckedTextView replyButton;

    @BindView(R.id.moreButton)
    public View moreButton;

    /**
     * Set from outside through field injection in the constructor, which is why it is public and
     * non-final.
     */
    public FlowUtils flowUtils;

    public PostActionPresenter actionPresenter;

    /**
     * Carries no payload, hence Unit. Its explain and granted callbacks are set in attach and
     * cleared in detach.
     */
    private final DownloadPermissionHelper<Unit> photoDownloadPermissionsHelper;

    private BaseAppActivity activity;

    /**
     * Holds at most one pending like or menu flow. Setting a new one disposes the previous one, so
     * repeated taps do not pile up.
     */
    private SerialDisposable serialSubscription;

    private SocialActionListener listener;

    private boolean isPhoto;

    private boolean own;

    /**
     * Login state captured when the menu was last opened. Complaints read it later to choose the
     * server path or the local-only path.
     */
    private boolean authorized;

    private SocialContentWrapper content;

    /**
     * Views are bound before injection, so both the bound fields and the injected fields are set
     * before the constructor returns.
     */
    public SocialActionHelper(AppStageComponent component, View view) {
        ButterKnife.bind(this, view);
        component.inject(this);
        photoDownloadPermissionsHelper = new DownloadPermissionHelper<>();
    }

    /**
     * Runs with the login state emitted by loginedState. The owner's menus are used only when the
     * user is logged in and the post is their own. Everyone else gets the default menu.
     */
    private void createMenu(boolean authorized) {
        this.authorized = authorized;

        PopupMenu popupMenu = new PopupMenu(
                moreButton.getContext(),
                moreButton,
                Gravity.END,
                R.attr.actionOverflowMenuStyle,
                R.style.Brivivel_Widget_PopupMenu
        );

        if (authorized && own) {
            if (isPhoto) {
                popupMenu.inflate(R.menu.menu_post_photo);
            } else {
                popupMenu.inflate(R.menu.menu_post_message);
            }
            Menu menu = popupMenu.getMenu();
            // Edit needs a visible post that the server has already accepted. Remove only needs
            // the post to be visible.
            menu.findItem(R.id.edit).setVisible(!content.isHidden() && content.isDelivered());
            menu.findItem(R.id.remove).setVisible(!content.isHidden());
        } else {
            popupMenu.inflate(R.menu.menu_post_default);
            popupMenu.getMenu().findItem(R.id.save_photo).setVisible(isPhoto);
        }
        // Copy is hidden for empty or missing text.
        popupMenu.getMenu().findItem(R.id.copy).setVisible(!TextUtils.isEmpty(content.getText()));
        // The popup is rebuilt on each press, so visibility always reflects the current content
        // state.
        popupMenu.setOnMenuItemClickListener(this::onMenuItemClick);
        popupMenu.show();
    }

    /**
     * Sets the check marks from the content, then attaches handlers. Without an id nothing can be
     * acted on, so all three buttons lose their handlers.
     */
    private void initView() {
        likeButton.setChecked(content.isLiked());
        replyButton.setChecked(content.isCommented());

        if (content.getId() == null) {
            likeButton.setOnClickListener(null);
            replyButton.setOnClickListener(null);
            moreButton.setOnClickListener(null);
            return;
        }

        // Hidden posts keep their like and reply state visible but are made unclickable. The
        // "more" button still works, so the menu can still be opened.
        if (Utils.nullSafe(content::isHidden, false)) {
            likeButton.setClickable(false);
            replyButton.setClickable(false);
        } else {
            // LikeToggleAction is wrapped in loginedAction, which takes the activity, and the
            // resulting subscription replaces any earlier one.
            likeButton.setOnClickListener(view ->
                    serialSubscription.set(
                            flowUtils.loginedAction(new LikeToggleAction(this), activity)));

            replyButton.setOnClickListener(new CommentClickListener(this));
        }

        moreButton.setOnClickListener(view ->
                serialSubscription.set(
                        flowUtils.loginedState()
                                .subscribe(this::createMenu)
                )
        );
    }

    /**
     * Returns true for the handled items, as PopupMenu expects, and false for any other id.
     */
    private boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.send_complain: {
                actionPresenter.complain(authorized);
                return true;
            }
            case R.id.remove: {
                removeContent();
                return true;
            }
            case R.id.save_photo: {
                savePhoto();
                return true;
            }
            case R.id.edit: {
                safeNotify(SocialActionListener::onEdit);
                return true;
            }
            case R.id.copy: {
                actionPresenter.copyText();
                return true;
            }
        }
        return false;
    }

    /**
     * Returns Unit so it can serve as a Kotlin function value. Without an activity, nothing is
     * opened.
     */
    private Unit openPermissionPrompt(PermissionsParams params) {
        // 8000 is the request code the explain-permission screen reports back with
        final SwitcherParams switcherParams = SwitcherParams.create(
                ContentTypes.EXPLAIN_PERMISSIONS,
                params,
                TransitionPresets.create().build(),
                8000
        );
        if (activity != null) {
            activity.contentSwitcher().switchContent(switcherParams);
        }
        return Unit.INSTANCE;
    }

    /**
     * Asks for confirmation first. Only the positive button, through RemoveDialogClickListener,
     * continues with the removal.
     */
    private void removeContent() {
        if (activity == null) {
            return;
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title(R.string.remove_content);
        builder.content(R.string.remove_content_message);
        builder.positiveText(R.string.remove);
        MaterialDialog.Builder dialogBuilder = builder.negativeText(android.R.string.cancel);
        dialogBuilder.onPositive(new RemoveDialogClickListener(this));
        dialogBuilder.onNegative(CancelDialogClickListener.INSTANCE);
        dialogBuilder.show();
    }

    /**
     * Drops the callback when no listener is attached, for example after detach.
     */
    private void safeNotify(Consumer<SocialActionListener> action) {
        if (listener != null) {
            action.accept(listener);
        }
    }

    /**
     * Starts the permission request. Once permission is granted, SavePhotoFunction is invoked with
     * this helper.
     */
    private void savePhoto() {
        if (activity != null) {
            photoDownloadPermissionsHelper.requestPermission(activity, Unit.INSTANCE);
        }
    }

    /**
     * Does nothing until setContent has supplied content. With a non-null activity, any earlier
     * attachment is first torn down through detach.
     */
    public void attach(BaseAppActivity activity, SocialActionListener listener) {
        if (content != null) {
            if (activity != null) {
                detach();
            }
            this.activity = activity;
            this.listener = listener;
            serialSubscription = new SerialDisposable();
            // init must come before attachView, because the presenter's attach rejects a missing
            // content.
            actionPresenter.init(content);
            actionPresenter.attachView(this);
            photoDownloadPermissionsHelper.setOnExplainPermission(this::openPermissionPrompt);
            photoDownloadPermissionsHelper.setOnPermissionGranted(new SavePhotoFunction(this));

            initView();
        }
    }

    /**
     * Disposing the serial subscription cancels a pending like or menu flow. The presenter is
     * detached as the view before the listener and the activity are cleared.
     */
    public void detach() {
        photoDownloadPermissionsHelper.setOnExplainPermission(null);
        photoDownloadPermissionsHelper.setOnPermissionGranted(null);
        if (serialSubscription != null) {
            serialSubscription.dispose();
        }
        actionPresenter.detachView();
        listener = null;
        activity = null;
    }

    public SocialContentWrapper getContent() {
        return content;
    }

    @Override
    public void onComplain() {
        safeNotify(SocialActionListener::onComplain);
    }

    @Override
    public void onCopyText() {
        safeNotify(SocialActionListener::onCopyText);
    }

    @Override
    public void onError(String title, String message) {
        Utils.showAlert(activity, title, message);
    }

    @Override
    public void onPostComment() {
        safeNotify(SocialActionListener::onComment);
    }

    @Override
    public void onPostLike() {
        // Reads the like flag after the presenter has flipped it, so the listener receives the new
        // state.
        safeNotify(listener -> listener.onLike(content.isLiked()));
    }

    @Override
    public void onPostRemoved() {
        safeNotify(SocialActionListener::onRemove);
    }

    @Override
    public void onSavePhoto() {}

    /**
     * Only stores the values. They take effect at the next attach and the next menu build.
     */
    public void setContent(SocialContentWrapper content, boolean isPhoto, boolean own) {
        this.content = content;
        this.isPhoto = isPhoto;
        this.own = own;
    }

    /**
     * Passes an activity result on to the permission helper, which reports whether it consumed
     * that result.
     */
    public boolean verifyPhotoDownloadPermission(int requestCode, int resultCode, Intent data) {
        return photoDownloadPermissionsHelper.verifyExplainResult(requestCode, resultCode, data);
    }

}
