/*
 * Shows attendees that can be mentioned, each row with an avatar, name, company and position. The
 * list is replaced as a whole through swap. Stable ids come from mapping each attendee's string id
 * to a long through an IdGenerator. Row clicks go to an optional consumer along with the attendee
 * at that position.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.attendee.AttendeeStripped;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.IdGenerator;
import com.brivivel.android.app.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Collections;
import java.util.List;

public class MentionsAdapter extends RecyclerView.Adapter<MentionsAdapter.MentionsViewHolder> {
    private final Context context;
    /**
     * One placeholder cache for the adapter, shared by every row's avatar load.
     */
    private final AvatarLoader.Cache mAvatarCache;
    private final LayoutInflater inflater;
    private final IdGenerator<String> idGenerator;

    private List<AttendeeStripped> items;
    private Consumer<AttendeeStripped> onItemClickListener;
    private boolean hideProfileCompany;
    private boolean hideProfilePosition;

    public MentionsAdapter(Context context) {
        this.context = context;
        // Starts empty, so the count stays zero until swap is called.
        this.items = Collections.emptyList();
        this.inflater = LayoutInflater.from(context);
        this.mAvatarCache = new AvatarLoader.Cache();
        this.idGenerator = new IdGenerator<>();

        // Set in the constructor, before the adapter can have observers; getItemId supplies the
        // matching ids.
        setHasStableIds(true);
    }

    public AttendeeStripped getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is derived from the attendee's id, not from the position.
        return idGenerator.getId(getItem(position).id());
    }

    public void setOnItemClickListener(Consumer<AttendeeStripped> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only stores the flags and notifies nothing, so they apply when rows are next bound.
     */
    public void setProfileFieldsVisibility(boolean hideProfileCompany, boolean hideProfilePosition) {
        this.hideProfileCompany = hideProfileCompany;
        this.hideProfilePosition = hideProfilePosition;
    }

    /**
     * Keeps the given list as the backing list and refreshes every row.
     */
    public void swap(final List<AttendeeStripped> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MentionsViewHolder holder, final int position) {
        final AttendeeStripped item = getItem(position);

        Utils.setValueOrHide(item.name(), holder.name);
        // Company and position use the hide flags; the name has no such flag.
        Utils.setValueOrHide(item.company(), holder.company, hideProfileCompany);
        Utils.setValueOrHide(item.position(), holder.position, hideProfilePosition);

        // The avatar is resized to the holder's pixel size from its dimension resource.
        AvatarLoader.with(context)
                .forItem(item)
                .resize(holder.dSize)
                .placeholderCache(mAvatarCache, holder)
                .into(holder.icon);

        holder.itemView.setOnClickListener(v -> {
            // The listener is checked when the click happens, so it may be set or cleared after
            // binding.
            if (onItemClickListener != null)
                onItemClickListener.accept(getItem(position));
        });
    }

    @Override
    public MentionsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MentionsViewHolder(inflater.inflate(R.layout.adapter_item_attendee_mention, parent, false));
    }

    public static class MentionsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon)
        public RoundedImageView icon;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.position)
        public TextView position;
        @BindView(R.id.company)
        public TextView company;

        @BindDimen(R.dimen.small_photo_size)
        public int dSize;

        public MentionsViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
