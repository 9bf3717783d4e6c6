/*
 * Displays Speaker items in a list as rows with an avatar, a name and job details, plus an
 * optional bookmark control handled by the followable base. One flag, fixed at construction, picks
 * both the row layout and the matching bind routine. Single-line rows merge position and company
 * into one text view, while other rows fill separate position and company views. Each bind updates
 * the bookmark first, then the texts, then starts an avatar load sized to the holder's
 * dAvatarSize, using a placeholder cache shared by every row of this delegate.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.makeramen.roundedimageview.RoundedImageView;

public class SpeakerDelegate extends BaseFollowableDelegate<Speaker, SpeakerDelegate.SpeakerViewHolder> {

    public static class SpeakerViewHolder extends BaseFollowableViewHolder {
        @BindView(R.id.photo_image_view) public RoundedImageView photoImageView;
        @BindView(R.id.name) public TextView name;
        @BindView(R.id.position) public TextView position;
        @BindView(R.id.company) public TextView company;
        @BindDimen(R.dimen.icon_large_size) public int dAvatarSize;

        public SpeakerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * One cache per delegate, passed to every bind so that all of its rows share placeholders.
     */
    private final AvatarLoader.Cache avatarCache = new AvatarLoader.Cache();
    private final Context context;


    /**
     * Set only in the constructor. createViewHolder and bindViewHolder both read it, and each bind
     * routine expects the views of the layout chosen with it.
     */
    private boolean isSingleLinePositionCompany = false;

    private SpeakerDelegate(Context context,
                            FollowBookmarkController followBookmarkController,
                            boolean followable, boolean isSingleLinePositionCompany) {
        super(Speaker.class, followBookmarkController, followable);
        this.isSingleLinePositionCompany = isSingleLinePositionCompany;
        this.context = context;
    }

    /**
     * Public and static, so it needs no delegate instance; a null avatarCache skips placeholder
     * caching.
     */
    public static void bindSessionSpeakerView(
            SpeakerViewHolder holder, Speaker speaker, Context context, AvatarLoader.Cache avatarCache
    ) {
        // Trimming removes the gap left by an empty part: first name "" and last name "Lee" give "
        // Lee", which trims to "Lee".
        final String name = String.format("%s %s", speaker.firstName(), speaker.lastName()).trim();

        Utils.setValueOrHide(name, holder.name);

        // Builds "position, company" with a comma only when both parts are non-empty: "CTO" and
        // "Acme" give "CTO, Acme", "" and "Acme" give "Acme", and "CTO" and "" give "CTO".
        StringBuilder position = new StringBuilder();
        position.append(speaker.position());
        if (position.length() != 0 && speaker.company().length() != 0) {
            position.append(", ");
        }
        if (speaker.company().length() != 0) {
            position.append(speaker.company());
        }
        // Visibility is set in both branches because a recycled holder may still be GONE from an
        // earlier speaker.
        if (!(position.length() == 0)) {
            holder.position.setText(position);
            holder.position.setVisibility(View.VISIBLE);
        } else {
            holder.position.setVisibility(View.GONE);
        }


        AvatarLoader.Builder builder = AvatarLoader.with(context).forItem(speaker);

        if(avatarCache != null) {
            builder = builder.placeholderCache(avatarCache, holder);
        }
        builder.resize(holder.dAvatarSize)
                .into(holder.photoImageView);
    }

    /**
     * Multi-line variant: name, position and company each go to their own view through
     * Utils.setValueOrHide, so this path needs the company view that other layouts may lack.
     */
    private static void bindSpeakerView(SpeakerViewHolder holder, Speaker speaker, Context context, AvatarLoader.Cache avatarCache) {
        final String name = String.format("%s %s", speaker.firstName(), speaker.lastName()).trim();

        Utils.setValueOrHide(name, holder.name);
        Utils.setValueOrHide(speaker.position(), holder.position);
        Utils.setValueOrHide(speaker.company(), holder.company);

        AvatarLoader.Builder builder = AvatarLoader.with(context).forItem(speaker);
        if(avatarCache != null) {
            builder = builder.placeholderCache(avatarCache, holder);
        }
        builder.resize(holder.dAvatarSize)
                .into(holder.photoImageView);
    }

    /**
     * No bookmark controller, not followable, multi-line layout.
     */
    public static SpeakerDelegate create(Context context) {
        return create(context, null, false, false);
    }

    public void bindViewHolder(SpeakerViewHolder holder, Speaker speaker) {
        // Bookmark state is bound before the texts, whichever layout is in use.
        bindBookmark(holder, speaker);
        if(isSingleLinePositionCompany) {
            bindSessionSpeakerView(holder, speaker, context, avatarCache);
        } else {
            bindSpeakerView(holder, speaker, context, avatarCache);
        }
    }

    public SpeakerViewHolder createViewHolder(ViewGroup parent) {
        return new SpeakerViewHolder(
                LayoutInflater.from(context).inflate(isSingleLinePositionCompany ? R.layout.adapter_item_speaker_single_line : R.layout.adapter_item_speaker, parent, false)
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    public static SpeakerDelegate create(Context context,
                                         FollowBookmarkController controller, boolean isBookmarkable, boolean isSingleLinePositionCompany) {
        return new SpeakerDelegate(context, controller, isBookmarkable, isSingleLinePositionCompany);
    }

    @Override
    public void bindItem(SpeakerViewHolder holder, Speaker item) {
        bindViewHolder(holder, item);
    }
}
