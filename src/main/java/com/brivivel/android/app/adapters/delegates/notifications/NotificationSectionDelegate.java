/*
 * Draws the header row of a notification section: the event name, its icon loaded with Picasso
 * over a stub, and a clear button. onCreateViewHolder inflates event_notification_header into a
 * HeaderViewHolder. bindItem fills that holder from a NotificationSection and, when a listener was
 * given through setClickListener, wires the clear button to hand that section back.
 */
package com.brivivel.android.app.adapters.delegates.notifications;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.NotificationsListAdapter.NotificationSection;
import com.brivivel.android.app.adapters.delegates.BaseGuideDelegate;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.RequestCreator;

public class NotificationSectionDelegate extends BaseGuideDelegate<NotificationSection, NotificationSectionDelegate.HeaderViewHolder> {

    private Consumer<NotificationSection> clickListener;

    public NotificationSectionDelegate() {
        super(NotificationSection.class);
    }

    /**
     * Stores the listener and returns this delegate. Only rows bound after this call get the
     * listener.
     */
    @Override
    public BaseGuideDelegate setClickListener(Consumer<NotificationSection> itemClickListener) {
        clickListener = itemClickListener;
        return this;
    }

    @Override
    public void bindItem(HeaderViewHolder holder, final NotificationSection item) {

        holder.name.setText(item.getEventName());

        RequestCreator creator = PicassoProvider
                .get()
                .load(Utils.nullIfEmptyString(item.getEventIcon()));
        // The same stub serves while loading and when the load fails. fit() scales the image to
        // the icon's bounds, which delays the request until the view has been laid out.
        creator.placeholder(item.getStubIcon());
        creator.error(item.getStubIcon());
        creator.fit();
        creator.into(holder.icon, null);

        if (clickListener != null) {
            // The lambda captures this item. Rebinding a recycled holder therefore replaces the
            // listener with one for the new section.
            holder.clearButton.setOnClickListener(view -> clickListener.accept(item));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.event_notification_header, parent, false);
        return new HeaderViewHolder(view);
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        public RoundedImageView icon;
        @BindView(R.id.event_name)
        public TextView name;
        @BindView(R.id.clear)
        public TextView clearButton;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Background mutation is turned on before the white colour is set, so that
            // RoundedImageView draws the background with its rounding.
            icon.mutateBackground(true);
            icon.setBackgroundColor(Color.WHITE);
        }
    }
}
