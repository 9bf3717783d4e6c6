/*
 * Wires a PostDetailsFragment to the views inside the root view passed as source, then undoes that
 * wiring in unbind. The constructor looks up each view by resource id, casts it to the field's
 * type and stores it on the fragment. It also routes clicks on the send button to comment(),
 * routes text changes in the reply field to onTextChanged, and reads the avatar size from
 * resources. unbind may run only once, after the constructor; it nulls every field it set and
 * detaches both listeners, so the fragment no longer holds these views or receives their events.
 */
package com.brivivel.android.app.fragments;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivel.android.app.R;
import com.brivivel.android.app.widget.AspectRatioLayout;
import com.brivivel.android.app.widget.ExpandablePanel;
import com.brivivel.android.app.widget.InteractiveMessageContainer;
import com.brivivel.android.app.widget.progress.MaterialProgressView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

/**
 * Implements Unbinder so whoever created the binding can later release it through a single unbind
 * call.
 */
public class PostDetailsFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private PostDetailsFragment target;

    /**
     * The reply field and its watcher are stored together so unbind can remove exactly the watcher
     * instance the constructor added.
     */
    private View commentEditTextView;
    private TextWatcher commentEditTextWatcher;
    /**
     * Kept only so unbind can clear the click listener set on this view.
     */
    private View sendButtonView;

    public PostDetailsFragment_ViewBinding(final PostDetailsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception quoting the field description when the id is
        // absent from source. castView fails in the same way when the view is not of the requested
        // class.
        target.interactiveMessageContainer = Utils.castView(Utils.findRequiredView(source, R.id.message_interactive_container, "field 'interactiveMessageContainer'"), R.id.message_interactive_container, "field 'interactiveMessageContainer'", InteractiveMessageContainer.class);
        target.pullToRefresh = Utils.castView(Utils.findRequiredView(source, R.id.swipy_refresh_layout, "field 'pullToRefresh'"), R.id.swipy_refresh_layout, "field 'pullToRefresh'", SwipyRefreshLayout.class);
        target.mListView = Utils.castView(Utils.findRequiredView(source, R.id.list, "field 'mListView'"), R.id.list, "field 'mListView'", ListView.class);
        target.mProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.progress, "field 'mProgressBar'"), R.id.progress, "field 'mProgressBar'", MaterialProgressView.class);
        // One lookup serves both the field and the click method, so the description names both in
        // case the view is missing.
        view = Utils.findRequiredView(source, R.id.send_reply_button, "field 'sendButton' and method 'comment'");
        target.sendButton = Utils.castView(view, R.id.send_reply_button, "field 'sendButton'", ImageView.class);
        sendButtonView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
        // handled, so a quick double tap does not call comment() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.comment();
            }
        });
        view = Utils.findRequiredView(source, R.id.reply_edit_text, "field 'commentEditText' and method 'onTextChanged'");
        target.commentEditText = Utils.castView(view, R.id.reply_edit_text, "field 'commentEditText'", EditText.class);
        commentEditTextView = view;
        // Only onTextChanged forwards to the fragment, passing the current text. The before and
        // after callbacks do nothing.
        commentEditTextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(commentEditTextWatcher);
        // Stored as a plain ViewGroup, so any layout type with this id satisfies the cast.
        target.mAddCommentView = Utils.castView(Utils.findRequiredView(source, R.id.add_comment_layout, "field 'mAddCommentView'"), R.id.add_comment_layout, "field 'mAddCommentView'", ViewGroup.class);
        target.badgeName = Utils.castView(Utils.findRequiredView(source, R.id.name, "field 'badgeName'"), R.id.name, "field 'badgeName'", TextView.class);
        target.badgePosition = Utils.castView(Utils.findRequiredView(source, R.id.position, "field 'badgePosition'"), R.id.position, "field 'badgePosition'", TextView.class);
        target.time = Utils.castView(Utils.findRequiredView(source, R.id.time_text_view, "field 'time'"), R.id.time_text_view, "field 'time'", TextView.class);
        target.badgeIcon = Utils.castView(Utils.findRequiredView(source, R.id.badge_icon, "field 'badgeIcon'"), R.id.badge_icon, "field 'badgeIcon'", RoundedImageView.class);
        target.expandablePanel = Utils.castView(Utils.findRequiredView(source, R.id.expandable_layout, "field 'expandablePanel'"), R.id.expandable_layout, "field 'expandablePanel'", ExpandablePanel.class);
        target.messagePostTextView = Utils.castView(Utils.findRequiredView(source, R.id.message_text_view, "field 'messagePostTextView'"), R.id.message_text_view, "field 'messagePostTextView'", TextView.class);
        // This lookup and the next ones use findViewById instead of findRequiredView, so these ids
        // are optional. A missing view leaves the field null instead of throwing, and castView
        // passes null through unchanged.
        target.likesCommentsCountTV = Utils.castView(source.findViewById(R.id.likes_comments_count), R.id.likes_comments_count, "field 'likesCommentsCountTV'", TextView.class);
        target.aspectRatioLayout = Utils.castView(source.findViewById(R.id.photo_frame), R.id.photo_frame, "field 'aspectRatioLayout'", AspectRatioLayout.class);
        target.mImageView = Utils.castView(source.findViewById(R.id.photo), R.id.photo, "field 'mImageView'", ImageView.class);
        // The field is a plain View, so the result is stored without a cast and is null when the
        // id is absent.
        target.mRetryHolder = source.findViewById(R.id.retry_holder);
        target.mProgressWheel = Utils.castView(source.findViewById(R.id.progress_wheel), R.id.progress_wheel, "field 'mProgressWheel'", MaterialProgressView.class);
        // From here on the lookups are required again, so these views must exist in every layout
        // this binding is used with.
        target.likesCommentsHeader = Utils.castView(Utils.findRequiredView(source, R.id.likes_comments_header, "field 'likesCommentsHeader'"), R.id.likes_comments_header, "field 'likesCommentsHeader'", LinearLayout.class);
        target.likesHeader = Utils.findRequiredView(source, R.id.likes_header_layout, "field 'likesHeader'");
        target.whoLikesTV = Utils.castView(Utils.findRequiredView(source, R.id.who_likes_text_view, "field 'whoLikesTV'"), R.id.who_likes_text_view, "field 'whoLikesTV'", TextView.class);
        target.commentedDivider = Utils.findRequiredView(source, R.id.commented_divider, "field 'commentedDivider'");
        target.commentedThisTV = Utils.castView(Utils.findRequiredView(source, R.id.commented_this_text_view, "field 'commentedThisTV'"), R.id.commented_this_text_view, "field 'commentedThisTV'", TextView.class);
        // The dimension is read through the source view's context and converted to whole pixels by
        // getDimensionPixelSize.
        Context context = source.getContext();
        target.badgeIconSize = context.getResources().getDimensionPixelSize(R.dimen.toolbar_avatar_size);
    }

    @Override
    public void unbind() {
        PostDetailsFragment target = this.target;
        // A null target means unbind already ran. A second call throws instead of touching
        // listeners on views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so the guard above trips on any later call even if a step
        // below fails.
        this.target = null;
        target.interactiveMessageContainer = null;
        target.pullToRefresh = null;
        target.mListView = null;
        target.mProgressBar = null;
        target.sendButton = null;
        target.commentEditText = null;
        target.mAddCommentView = null;
        target.badgeName = null;
        target.badgePosition = null;
        target.time = null;
        target.badgeIcon = null;
        target.expandablePanel = null;
        target.messagePostTextView = null;
        target.likesCommentsCountTV = null;
        target.aspectRatioLayout = null;
        target.mImageView = null;
        target.mRetryHolder = null;
        target.mProgressWheel = null;
        target.likesCommentsHeader = null;
        target.likesHeader = null;
        target.whoLikesTV = null;
        target.commentedDivider = null;
        target.commentedThisTV = null;
        // Removing the click listener drops the anonymous listener, which captured the fragment.
        sendButtonView.setOnClickListener((View.OnClickListener) null);
        // After the send button is released, the reply watcher is removed using the stored
        // instance. That must happen before the watcher and view references are nulled, because
        // removal needs the same object that was added.
        this.sendButtonView = null;
        ((TextView) this.commentEditTextView).removeTextChangedListener(this.commentEditTextWatcher);
        this.commentEditTextWatcher = null;
        this.commentEditTextView = null;
    }
}
