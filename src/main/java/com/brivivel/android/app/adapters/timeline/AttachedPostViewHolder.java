/*
 * Timeline view holder for an entry that is a text post. It inflates its own layout into the given
 * parent and shows the post text with mentions marked and links clickable. It makes the whole row
 * open the post details screen, showing an alert instead when no network is available. The owner
 * badge gets a click listener only when the entry is not hidden.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.timeline.AttachedPostOwnerClickListener;

import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;
import com.brivivel.android.app.model.timeline.TimeLinePostContentEntry;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.LinkClickMovementMethod;
import com.brivivel.android.app.utils.MentionsHelper;
import com.brivivel.android.app.utils.Utils;

import java.util.List;

public class AttachedPostViewHolder extends TimeLineHeaderViewHolder {

    @BindView(R.id.message_text_view) public TextView message;
    @BindDimen(R.dimen.text_small) public int positionAndCompanyTextSize;

    private TimeLinePostContentEntry postEntry;

    public AttachedPostViewHolder(BaseSocialContentAdapter socialContentAdapter,
                                  AvatarLoader.Cache avatarCache,View itemView,
                                  ViewGroup parent) {
        // createView runs before super, and its newly inflated view becomes the holder's root.
        super(socialContentAdapter, avatarCache, createView(itemView, parent));
    }

    public static View createView(View itemView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        View view = inflater.inflate(R.layout.layout_timeline_attached_post, null, false);
        parent.addView(view);
        return view;
    }

    @Override
    public void bindView(AbstractTimeLineContentEntry entry, Context context) {
        // The adapter's context is passed on instead of the context argument.
        super.bindView(entry, getBaseSocialContentAdapter().getContext());

        // The cast assumes only post entries are bound to this holder.
        postEntry = (TimeLinePostContentEntry) entry;

        String text = postEntry.attrs.text;
        List<Attachment> attachments = postEntry.attachments;
        CharSequence markedMentions = MentionsHelper.markMentions(text, attachments,
                getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity());
        // Link click handling is set up on the view before the marked text is assigned.
        LinkClickMovementMethod.setTextViewLinkClickable(message);
        message.setText(markedMentions);

        // A new listener is set on each bind. It reads the postEntry field at click time, so it
        // always uses the most recently bound entry.
        itemView.setOnClickListener(v -> {
            // Without network an alert is shown and no navigation happens.
            if(!Utils.isNetworkAvailable(v.getContext())) {
                Utils.showAlert(v.getContext(), v.getContext().getString(R.string.alert), v.getContext().getString(R.string.no_internet_connection));
            } else {
                getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity()
                        .switchContent(PostDetailsFragment.newInstance(postEntry.id, false, false));
            }
        });

        // The badge is clickable unless the entry's hidden status is true; Utils.nullSafe supplies
        // FALSE as the fallback for that status.
        setBadgeClickable(!Utils.nullSafe(() -> postEntry.hidden.status(), Boolean.FALSE), postEntry);
    }

    public void setBadgeClickable(boolean clickable, TimeLinePostContentEntry entry) {
        if(!clickable) {
            badgeLayout.setClickable(false);
        } else {
            badgeLayout.setOnClickListener(new AttachedPostOwnerClickListener(this, entry));
        }
    }
}
