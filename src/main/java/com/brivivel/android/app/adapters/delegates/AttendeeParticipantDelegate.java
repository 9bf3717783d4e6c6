/*
 * Adapter delegate for selectable participant rows, each with an avatar, name, one combined
 * position-and-company line and a checkbox. The Selector passed in drives the choosing. It decides
 * whether checkboxes are shown, which attendees are checked, which rows look selectable and
 * whether a tap flips the checkbox. Whether company and position appear is fixed at construction.
 * Each bind sets the info line, checkbox, alpha and click listener afresh, so recycled holders
 * keep none of these from earlier attendees.
 */
package com.brivivel.android.app.adapters.delegates;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.utils.AvatarLoader;
import com.brivivel.android.app.utils.Utils;

import java.util.Locale;

public class AttendeeParticipantDelegate extends BaseGuideDelegate<Attendee, AttendeeParticipantDelegate.ViewHolder> {

    private final Selector selector;
    /**
     * Placeholder cache shared by every row this delegate binds.
     */
    private final AvatarLoader.Cache avatarCache = new AvatarLoader.Cache();
    private final boolean showCompany;
    private final boolean showPosition;

    public AttendeeParticipantDelegate(Selector selector,
                                       boolean showCompany,
                                       boolean showPosition) {
        super(Attendee.class);
        this.selector = selector;
        this.showCompany = showCompany;
        this.showPosition = showPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflates from the parent's context, so the delegate holds no Context of its own.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_item_attendee_participant, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindItem(ViewHolder holder, Attendee participant) {
        BadgeAttributes attributes = participant.badge().attrs();
        AvatarLoader.with(holder.itemView.getContext())
                .forItem(participant)
                .resize(holder.dSize)
                .placeholderCache(avatarCache, holder)
                .into(holder.participantIcon);
        Utils.setValueOrHide(participant.badge().attrs().fullName(), holder.participantName);

        // Empty defaults stand for hidden fields, so a disabled field is treated below like a
        // missing value.
        String position = "";
        String company = "";

        if (showPosition) {
            position = attributes.position();
        }
        if (showCompany) {
            company = attributes.company();
        }

        // TextUtils.isEmpty also treats null as empty. With both values set the line reads
        // position, then company: Designer and Studio give "Designer, Studio". With showPosition
        // false only the company shows, and with neither value the line is hidden.
        if (TextUtils.isEmpty(position) && TextUtils.isEmpty(company)) {
            holder.participantInfo.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(position)) {
            holder.participantInfo.setVisibility(View.VISIBLE);
            holder.participantInfo.setText(company);
        } else if (TextUtils.isEmpty(company)) {
            holder.participantInfo.setVisibility(View.VISIBLE);
            holder.participantInfo.setText(position);
        } else {
            holder.participantInfo.setVisibility(View.VISIBLE);
            holder.participantInfo.setText(String.format(Locale.getDefault(), "%s, %s", position, company));
        }

        if (selector.multiSelectionEnabled()) {
            holder.participantSelector.setVisibility(View.VISIBLE);
            // The checked state is set on every bind so a recycled checkbox shows this attendee's
            // state.
            holder.participantSelector.setChecked(selector.isAttendeeSelected(participant));
        } else {
            holder.participantSelector.setVisibility(View.GONE);
        }
        // Attendees that are not selectable are dimmed to 30% opacity, but the click listener
        // below is still attached, so Selector.onToggleAttendee decides whether a tap has any
        // effect.
        holder.itemView.setAlpha(selector.selectable(participant) ? 1f : 0.3f);
        // The listener is replaced on each bind and captures this participant, so a recycled row
        // never toggles a previous attendee.
        holder.itemView.setOnClickListener(view -> {
            if (selector.onToggleAttendee(participant)) {
                // Only the checkbox view flips and the row is not rebound; on the next bind
                // isAttendeeSelected sets the checked state again.
                holder.participantSelector.toggle();
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.participant_icon)
        public ImageView participantIcon;
        @BindView(R.id.participant_name)
        public TextView participantName;
        @BindView(R.id.participant_info)
        public TextView participantInfo;
        @BindView(R.id.participant_selector)
        public CheckBox participantSelector;
        @BindDimen(R.dimen.icon_large_size)
        public int dSize;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means the views and dSize are ready before bindItem runs.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface Selector {
        /**
         * True shows each row's checkbox; false hides it.
         */
        boolean multiSelectionEnabled();

        /**
         * Gives the checked state applied on bind while checkboxes are shown.
         */
        boolean isAttendeeSelected(Attendee attendee);

        /**
         * False dims the row to 0.3 alpha.
         */
        boolean selectable(Attendee attendee);

        /**
         * Called on each row tap; returning true flips the row's checkbox in place.
         */
        boolean onToggleAttendee(Attendee attendee);
    }
}
