/*
 * Displays Sponsor items as list rows with a logo loaded through Picasso, the company name, an
 * optional sponsorship level, an optional status dot and a bookmark control from the followable
 * base. Construction fixes which of two layouts is used. setShowLevel and setQuadaNexAvailable
 * change display options afterwards, and they take effect only when rows are next bound. The dot's
 * color depends on whether the sponsor's id is in the list passed to setQuadaNexAvailable.
 */
package com.brivivel.android.app.adapters.delegates;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.functions.SponsorLogoSupplier;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.GuideCircleIconTarget;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.brivivel.android.app.widget.controller.FollowBookmarkController;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.RequestCreator;

import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.List;

public class SponsorDelegate extends BaseFollowableDelegate<Sponsor, SponsorDelegate.SponsorViewHolder> {

    public static class SponsorViewHolder extends BaseFollowableViewHolder {
        @BindView(R.id.photo_image_view) public RoundedImageView photoImageView;
        @BindView(R.id.sponsor_status) public ImageView statusView;
        @BindView(R.id.sponsor) public TextView sponsorTextView;
        @BindView(R.id.level) public TextView levelTextView;
        // Held here, as Picasso holds targets weakly; loading into it again cancels its old load.
        public final GuideCircleIconTarget logoTarget;

        public SponsorViewHolder(View itemView) {
            super(itemView);
            // photoImageView must already be bound when the base constructor returns; otherwise
            // the target would wrap null.
            logoTarget = new GuideCircleIconTarget(photoImageView);
        }
    }

    private final Context context;

    /**
     * The level is shown by default, and the status dot stays hidden until setQuadaNexAvailable
     * enables it.
     */
    private boolean showLevel = true;
    private boolean showQuadaNexStatus = false;
    /**
     * Selects the related-sponsor layout in createViewHolder; only createRelated sets it to true.
     */
    private boolean isRelated = false;
    /**
     * Empty by default so contains() works before setQuadaNexAvailable is called.
     */
    private List<String> quadaNexAvailable = Collections.emptyList();

    private SponsorDelegate(Context context,
                            FollowBookmarkController followBookmarkController,
                            boolean showBookmark, boolean isRelated) {
        super(Sponsor.class, followBookmarkController, showBookmark);
        this.context = context;
        this.isRelated = isRelated;
    }

    public static SponsorDelegate create(Context context) {
        return create(context, null, false);
    }

    /**
     * Related sponsors always show the bookmark, unlike create(context), which passes no
     * controller and no bookmark.
     */
    public static SponsorDelegate createRelated(Context context, FollowBookmarkController followBookmarkController) {
        return new SponsorDelegate(context, followBookmarkController, true, true);
    }

    /**
     * Green apple when the sponsor's id is in quadaNexAvailable, rhino otherwise; contains scans
     * the list, so the cost grows with the list's length.
     */
    private ColorStateList getStatusColor(Sponsor sponsor) {
        return ColorStateList.valueOf(
                quadaNexAvailable.contains(sponsor.id())
                    ?
                        ContextCompat.getColor(context, R.color.green_apple)
                    :
                        ContextCompat.getColor(context, R.color.rhino)
        );
    }

    public void bindViewHolder(SponsorViewHolder holder, Sponsor sponsor) {
        // The same drawable serves as both placeholder and error image, so a missing or failed
        // logo looks the same as one still loading.
        RequestCreator request = PicassoProvider.get().load(
                Utils.<String>nullSafe(new SponsorLogoSupplier(sponsor))
        );

        request.placeholder(R.drawable.placeholder_organization);
        request.error(R.drawable.placeholder_organization);
        request.into(holder.logoTarget);

        holder.sponsorTextView.setText(sponsor.company());

        holder.levelTextView.setText(sponsor.processedLevel());
        // Hidden when levels are turned off or the processed level is empty; for example,
        // showLevel true with level "" still gives GONE.
        holder.levelTextView.setVisibility(!showLevel || TextUtils.isEmpty(sponsor.processedLevel()) ? View.GONE : View.VISIBLE);

        // Null on layouts that have no sponsor_status view.
        if (holder.statusView != null) {
            // The dot appears only when status display is on and the sponsor has a team. Both
            // branches set visibility, so recycled rows do not keep an earlier state.
            if (showQuadaNexStatus && !sponsor.team().isEmpty()) {
                holder.statusView.setVisibility(View.VISIBLE);
                holder.statusView.setImageTintList(getStatusColor(sponsor));
            } else {
                holder.statusView.setVisibility(View.GONE);
            }
        }

        bindBookmark(holder, sponsor);
    }

    public SponsorViewHolder createViewHolder(ViewGroup parent) {
        return new SponsorViewHolder(
                LayoutInflater.from(context).inflate(isRelated ? R.layout.adapter_item_related_sponsor : R.layout.adapter_item_sponsor, parent, false)
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return createViewHolder(parent);
    }

    /**
     * The list must not be null, because getStatusColor calls contains on it whenever the dot is
     * shown. Rows that are already bound keep their old color until they are rebound.
     */
    public void setQuadaNexAvailable(boolean show, List<String> sponsorsWithQuadaNexAvailable) {
        showQuadaNexStatus = show;
        quadaNexAvailable = sponsorsWithQuadaNexAvailable;
    }

    public void setShowLevel(boolean showLevel) {
        this.showLevel = showLevel;
    }

    public static SponsorDelegate create(Context context,
                                         FollowBookmarkController controller,
                                         boolean isBookmarkable) {
        return new SponsorDelegate(context, controller, isBookmarkable, false);
    }

    @Override
    public void bindItem(SponsorViewHolder holder, Sponsor item) {
        bindViewHolder(holder, item);
    }
}
