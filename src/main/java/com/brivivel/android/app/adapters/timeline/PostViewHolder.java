/*
 * Shows a timeline text post inside the shared content card. createView places the message layout
 * in the base card's content frame, and bindView fills in the text. Tapping the item opens the
 * post details screen. The text and attachments come from the post entry, unless the local
 * timeline manager holds an edit for the same post id whose status is not FAILED; then the edited
 * values are shown. buildEditFragment reads that same edit record whatever its status, and the
 * click handlers and buildEditFragment all read mPost, so they depend on bindView having run
 * first.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.TimeLinePost;
import com.brivivel.android.app.model.timeline.TimeLinePostContentEntry;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.providers.timeline.ContentEditAction;
import com.brivivel.android.app.providers.timeline.SendingStatus;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.MentionsHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.ExpandablePanel;
import com.brivivel.android.app.widget.InteractiveMessageContainer;

import java.util.List;

public class PostViewHolder extends ContentViewHolder {
    @BindView(R.id.message_interactive_container) public InteractiveMessageContainer messageContainer;
    @BindView(R.id.message_text_view) public TextView message;
    @BindView(R.id.expandable_layout) public ExpandablePanel expandablePanel;

    private TimeLinePost mPost;

    /**
     * The message layout is inflated straight into the base card's content_frame with attachToRoot
     * true, so the view returned is the whole base card, not the message layout.
     */
    public static View createView(ViewGroup parent, boolean dropShadow) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View base = ContentViewHolder.createView(inflater, parent, dropShadow);
        inflater.inflate(R.layout.timeline_message, (ViewGroup)
                        base.findViewById(R.id.content_frame),
                true
        );

        return base;
    }

    public PostViewHolder(BaseSocialContentAdapter adapter, AvatarLoader.Cache cache, ViewGroup parent) {
        // This holder always asks for the drop shadow.
        super(adapter, cache, createView(parent, true));
    }

    /**
     * Returns true only when it has navigated. With no network it shows an alert and returns
     * false, so onShowMoreClick can fall back to expanding in place. The details fragment is built
     * from mPost.id, so bindView must already have set mPost.
     */
    private boolean openDetailedScreen(Context context) {
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showAlert(context,
                    context.getString(R.string.alert), context.getString(R.string.no_internet_connection));
            return false;
        } else {
            getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity()
                    .switchContent(PostDetailsFragment.newInstance(mPost.id, false, false));
            return true;
        }
    }

    @Override
    public void bindView(TimeLineItem item, Context context) {
        super.bindView(item, context);

        this.mPost = (TimeLinePost) item;

        String text = mPost.entry.attrs.text;
        List<Attachment> attachments = mPost.entry.attachments;
        // A local edit replaces the server text and attachments only while its status is not
        // FAILED. An edit that is still sending shows its new text at once, while a failed one
        // falls back to the entry's own values.
        ContentEditAction contentEditAction = mLocalTimelineManager.getContentEdit(mPost.id);
        if (contentEditAction != null && contentEditAction.status != SendingStatus.FAILED) {
            text = contentEditAction.text;
            attachments = contentEditAction.attachments;
        }
        // Mentions are marked against the attachments chosen above, so the text and the
        // attachments always come from the same source.
        CharSequence markedMentions = MentionsHelper.markMentions(text, attachments,
                getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity());
        message.setText(markedMentions);

        messageContainer.enableClickableLinks(true);
        // Collapsing without animation resets the panel, because a recycled holder may still be
        // expanded from the post it showed before.
        expandablePanel.collapse(false);

        // Posts whose content is hidden get no listener here and are made non-clickable, so they
        // cannot open the details screen.
        if (!mPost.getContent().hidden.status()) {
            itemView.setOnClickListener(view -> {
                openDetailedScreen(view.getContext());
            });
        } else {
            itemView.setClickable(false);
        }
    }

    @OnClick(R.id.expandable_layout_show_more)
    public void onShowMoreClick() {
        // When the expanded height is more than twice the collapsed height, the details screen
        // opens instead of expanding. For example, 900 against 300 gives 3 and navigates. If
        // navigation fails for lack of network, the panel still expands here.
        if (expandablePanel.getExpandHeight() / expandablePanel.getCollapsedHeight() > 2
                && openDetailedScreen(itemView.getContext())) {
            return;
        }
        expandablePanel.expand();
    }

    @Override
    public EditMessageFragment buildEditFragment(AbstractTimeLineContentItem item) {
        // Unlike bindView, any stored edit wins here even when it has FAILED. Its rev replaces the
        // entry's rev, so editing continues from the locally edited revision rather than the
        // server one.
        String rev = mPost.entry.rev;
        String text = mPost.entry.attrs.text;
        List<Attachment> attachments = mPost.entry.attachments;
        ContentEditAction contentEditAction =
                mLocalTimelineManager.getContentEdit(mPost.id);
        if (contentEditAction != null) {
            rev = contentEditAction.rev;
            text = contentEditAction.text;
            attachments = contentEditAction.attachments;
        }
        return EditMessageFragment.newInstance(null, mPost.id, rev, text, attachments);
    }
}
