/*
 * Shows places as followable rows inflated from adapter_item_place. Binding hides empty name and
 * address texts, sets the map pin from the place's group icon resource, and then binds the
 * bookmark state through the base class. Instances come from the static factories; the
 * one-argument form passes no controller and false for the followable flag.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.Place;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;

public class PlaceDelegate extends BaseFollowableDelegate<Place, PlaceDelegate.PlaceViewHolder> {
    private final Context context;

    private PlaceDelegate(Context context, FollowBookmarkController controller, boolean isFollowable) {
        super(Place.class, controller, isFollowable);
        this.context = context;
    }

    /**
     * No controller and not followable, so bookmark binding runs with a null controller.
     */
    public static PlaceDelegate create(Context context) {
        return create(context, null, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new PlaceViewHolder(LayoutInflater
                .from(context)
                .inflate(R.layout.adapter_item_place, parent, false));
    }

    /**
     * The third argument reaches the base class as its followable flag.
     */
    public static PlaceDelegate create(Context context, FollowBookmarkController followBmManager, boolean showBm) {
        return new PlaceDelegate(context, followBmManager, showBm);
    }

    @Override
    public void bindItem(PlaceViewHolder holder, Place place) {
        Utils.setValueOrHide(place.name(), holder.nameTextView);
        Utils.setValueOrHide(place.address(), holder.addressTextView);
        // getGroupIcon must yield a valid drawable resource id, or getDrawable throws
        // Resources.NotFoundException.
        holder.mapPin.setImageDrawable(
                context.getResources().getDrawable(place.getGroupIcon()));

        bindBookmark(holder, place);
    }

    public static class PlaceViewHolder extends BaseFollowableViewHolder {
        @BindView(R.id.name_text_view)
        public TextView nameTextView;
        @BindView(R.id.address_text_view)
        public TextView addressTextView;
        @BindView(R.id.map_pin)
        public ImageView mapPin;

        public PlaceViewHolder(View itemView) {
            super(itemView);
        }
    }
}
