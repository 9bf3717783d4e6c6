/*
 * Shows exhibitors as followable rows. The related or plain item layout is chosen by a flag fixed
 * when the delegate is created. Binding hides empty company and booth texts, loads the logo
 * through Picasso into a target owned by the holder, and optionally tints a status dot. It ends
 * with the base class bookmark binding. Instances come only from the static factories, since the
 * constructor is private.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.GuideCircleIconTarget;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.RequestCreator;

import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.List;

public class ExhibitorDelegate extends BaseFollowableDelegate<Exhibitor, ExhibitorDelegate.ExhibitorViewHolder> {
    private final Context context;
    /**
     * The status dot stays hidden until setQuadaNexAvailable turns this on.
     */
    private boolean showQuadaNexStatus = false;
    /**
     * Chooses the related layout in createViewHolder; only createRelated sets it true.
     */
    private boolean isRelated = false;
    /**
     * The empty list means no exhibitor counts as available until setQuadaNexAvailable is called.
     */
    private List<String> quadaNexAvailable = Collections.emptyList();

    private ExhibitorDelegate(Context context, boolean isFollowable, FollowBookmarkController controller, boolean isRelated) {
        super(Exhibitor.class, controller, isFollowable);
        this.context = context;
        this.isRelated = isRelated;
    }

    /**
     * Plain delegate with no controller and the followable flag false.
     */
    public static ExhibitorDelegate create(Context context) {
        return create(context, null, false);
    }

    /**
     * Creates related exhibitors view with followable flag as true and related flag as true
     *
     * @param context Context
     * @param controller FollowController
     * @return ExhibitorDelegate
     */
    public static ExhibitorDelegate createRelated(Context context, FollowBookmarkController controller) {
        return new ExhibitorDelegate(context, true, controller, true);
    }

    /** meet now */
    private ColorStateList getStatusColor(Exhibitor exhibitor) {
        // The dot is green for ids in the available list and rhino for all others. For example,
        // with the list ["a"], an exhibitor with id "a" gets green_apple and any other id gets
        // rhino.
        return ColorStateList.valueOf(quadaNexAvailable.contains(exhibitor.id()) ?
                ContextCompat.getColor(context, R.color.green_apple) :
                ContextCompat.getColor(context, R.color.rhino));
    }

    /**
     * The list is stored as given. Since status is applied only while binding, rows already on
     * screen change only after they are bound again.
     */
    public void setQuadaNexAvailable(boolean showQuadaNexStatus, List<String> quadaNexAvailable){
        this.showQuadaNexStatus = showQuadaNexStatus;
        this.quadaNexAvailable = quadaNexAvailable;
    }

    /**
     * Creates a non-related delegate with the given followable flag
     *
     * @param context Context
     * @param controller FollowController
     * @param isFollowable isFollowable
     * @return ExhibitorDelegate
     */
    public static ExhibitorDelegate create(Context context, FollowBookmarkController controller, boolean isFollowable) {
        return new ExhibitorDelegate(context, isFollowable, controller, false);
    }

    public ExhibitorViewHolder createViewHolder(ViewGroup parent) {
        // isRelated chooses the layout, and either layout must hold the ids the binding requires.
        int layoutRes = isRelated ? R.layout.adapter_item_related_exhibitor : R.layout.adapter_item_exhibitor;
        return new ExhibitorViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    @Override
    public void bindItem(ExhibitorViewHolder holder, Exhibitor item) {
        bindViewHolder(holder, item);
    }

    public void bindViewHolder(ExhibitorViewHolder holder, final Exhibitor exhibitor) {
        Utils.setValueOrHide(exhibitor.company(), holder.name);
        Utils.setValueOrHide(exhibitor.booth(), holder.booth);

        String imageUrl = exhibitor.getIconUrl();

        // A null or empty URL falls back to the organization placeholder rather than keeping the
        // last image.
        RequestCreator creator = PicassoProvider.get().load(imageUrl);
        creator.placeholder(R.drawable.placeholder_organization);
        creator.error(R.drawable.placeholder_organization);
        // Loading into the holder's own target means a rebind of a recycled holder replaces the
        // previous logo request.
        creator.into(holder.logoTarget);

        /* meet now */
        if(holder.statusView != null) {
            // The dot needs the flag on and a non-empty team. exhibitor.team() must not return
            // null, or isEmpty throws.
            if(showQuadaNexStatus && !exhibitor.team().isEmpty()){
                holder.statusView.setVisibility(View.VISIBLE);
                holder.statusView.setImageTintList(getStatusColor(exhibitor));
            } else {
                holder.statusView.setVisibility(View.GONE);
            }
        }

        /* bookmarks */
        bindBookmark(holder, exhibitor);
    }

    public static class ExhibitorViewHolder extends BaseFollowableViewHolder {
        @BindView(R.id.photo_image_view)
        public RoundedImageView photoImageView;
        @BindView(R.id.exhibitor_status)
        public ImageView statusView;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.booth)
        public TextView booth;
        // Held here, as Picasso holds targets weakly; loading into it again cancels its old load.
        public final GuideCircleIconTarget logoTarget;

        public ExhibitorViewHolder(View itemView) {
            super(itemView);
            // Must follow super(itemView), since the target wraps whatever photoImageView holds at
            // this point.
            logoTarget = new GuideCircleIconTarget(photoImageView);
        }

    }
}
