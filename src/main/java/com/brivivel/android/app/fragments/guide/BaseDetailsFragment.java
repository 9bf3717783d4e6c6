/*
 * Base screen for a guide item's details. It inflates a shared layout with an optional header
 * chosen by subclasses, binds view fields and three view holders to it, and fills the title,
 * subtitle, description, documents and booth map locations when bindItem receives an item.
 * Subclasses supply the item's texts and type through the abstract getters. The rating panel is
 * bound whenever an item is bound and again on each resume. File downloads go through a permission
 * helper that may switch to an explanation screen and report back through onActivityResult.
 */
package com.brivivel.android.app.fragments.guide;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;

import app.guide.handlers.BoothClickListener;
import app.guide.handlers.BoothMapSwitchAction;
import app.ui.navigation.options.TransitionPresets;
import app.util.CommonHelpers;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.items.Booth;
import com.brivivel.android.app.model.features.items.FileItem;
import com.brivivel.android.app.model.features.items.InteractiveMap;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.SwitcherParams;
import com.brivivel.android.app.ui.navigation.params.PermissionsParams;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.permissions.DownloadPermissionHelper;
import com.brivivel.android.app.utils.permissions.ExplainPermissionsFragment;
import com.brivivel.android.app.widget.CustomToolbarTitle;
import com.brivivel.android.app.widget.controller.RatingPanelController;
import com.google.android.material.appbar.AppBarLayout;

import androidx.core.graphics.drawable.DrawableCompat;

import io.reactivex.rxjava3.disposables.SerialDisposable;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public abstract class BaseDetailsFragment<T extends GuideItem & Parcelable & Bookmarkable>
        extends GuideItemFragment<T> {
    @BindView(R.id.toolbar_title)
    public CustomToolbarTitle titleView;
    @BindView(R.id.appbar)
    public AppBarLayout appbarLayout;
    @BindView(R.id.guide_title)
    public TextView mTitleView;
    @BindView(R.id.guide_subtitle)
    public TextView mSubtitleView;
    @BindView(R.id.rating_layout)
    public View mRatingLayout;
    /**
     * invalidateDescriptionState checks these views in the order their ids are listed here.
     */
    @BindViews({R.id.speakers_layout, R.id.sessions_layout, R.id.booths_layout, R.id.documents_layout, R.id.session_recommendations_container})
    public List<View> belowDescriptionViews;

    @Inject
    public RatingPanelController mRatingPanelController;

    /**
     * Holds the current rating panel binding; setting a new one disposes the previous one.
     */
    private SerialDisposable ratingSubscription;
    /**
     * Saved by bindItem so onResume can rebind the rating panel; both are null before the first
     * item is bound.
     */
    private String mFeatureId;
    private String mFeatureType;

    private DescriptionViewHolder descriptionViewHolder;
    private DocumentsViewHolder documentsViewHolder;
    private LocationListViewHolder locationListViewHolder;

    private DownloadPermissionHelper<FileItem> filedDownloadPermissionHelper;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_guide_details;
    }

    /**
     * Returning -1 keeps the stub's own layout; subclasses return a layout id to replace the
     * header.
     */
    public int getHeaderLayoutRes() {
        return -1;
    }

    public abstract String getItemTitle(T item);

    public abstract String getItemSubtitle(T item);

    public abstract String getDescription(T item);

    public abstract String getItemType(T item);

    public boolean isRatingSupported() {
        return true;
    }

    @Override
    public void setColors(AppearanceSettings.Colors colors) {
        super.setColors(colors);
        titleView.setTextColor(colors.text(), colors.subtitle());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(getLayoutResource(), container, false);
        ViewStub stub = (ViewStub) rootView.findViewById(R.id.details_header_stub);
        int layout = getHeaderLayoutRes();
        if (layout != -1) {
            stub.setLayoutResource(layout);
        }
        // The stub is inflated before ButterKnife.bind, so views inside the header layout are
        // found by the bindings.
        stub.inflate();

        ButterKnife.bind(this, rootView);

        // Each holder is bound against the same root view, so its fields point at views inside
        // this one layout.
        locationListViewHolder = new LocationListViewHolder(getContext());
        ButterKnife.bind(locationListViewHolder, rootView);

        documentsViewHolder = new DocumentsViewHolder(getContext());
        ButterKnife.bind(documentsViewHolder, rootView);

        descriptionViewHolder = new DescriptionViewHolder();
        ButterKnife.bind(descriptionViewHolder, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the feature id and type saved by the last bindItem.
        updateRatingPanel(mFeatureId, mFeatureType);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The helper must exist before downloadDocument or onActivityResult runs, since both use
        // it without a null check.
        filedDownloadPermissionHelper = new DownloadPermissionHelper<>();
        filedDownloadPermissionHelper.setOnExplainPermission(this::openPermissionPrompt);
        filedDownloadPermissionHelper.setOnPermissionGranted(this::onDownloadFile);
        toolbar.inflateMenu(R.menu.menu_guide_item);
        setupToolbarMenu();
    }

    /** The notes button stays hidden until the item's note count is bound (NotesButtonBinder). */
    private void setupToolbarMenu() {
        final MenuItem notesItem = toolbar.getMenu().findItem(R.id.menu_notes);
        if (notesItem != null) {
            notesItem.setVisible(false);
        }
    }

    /**
     * When rating is not supported or no item is set yet, the panel is hidden. Otherwise the
     * controller's new binding replaces the one held in ratingSubscription. If that holder is
     * missing or already disposed, a new one is made and registered for disposal when the view is
     * destroyed.
     */
    private void updateRatingPanel(String featureId, String featureType) {
        final T item = getItem();
        if (isRatingSupported() && (item != null)) {
            if (null == ratingSubscription || ratingSubscription.isDisposed()) {
                ratingSubscription = new SerialDisposable();
                this.unsubscribeOnDestroyView(ratingSubscription);
            }
            ratingSubscription.set(
                    mRatingPanelController.bind(mRatingLayout, item.getId(), getItemType(item), featureId,
                            featureType, getBaseActivity()));
        } else {
            mRatingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the booth location list from scratch; a null or empty list hides it.
     */
    public void bindInteractiveMapItems(AppStageConfig config, List<Pair<Booth, InteractiveMap>> sessionMaps, T item){
        LocationListViewHolder holder = this.locationListViewHolder;
        BoothMapSwitchAction switchAction = new BoothMapSwitchAction(this, item);
        holder.mMapsLayout.removeAllViews();
        if (sessionMaps != null && !sessionMaps.isEmpty()) {
            holder.mMapsLayout.setVisibility(View.VISIBLE);
            LayoutInflater inflater = LayoutInflater.from(holder.context);
            // Booths come grouped by feature; a header is added whenever the feature changes
            String featureId = null;
            for (Pair<Booth, InteractiveMap> pair : sessionMaps) {
                Booth booth = pair.first;
                InteractiveMap map = pair.second;
                // A header depends only on the previous pair: for features A, A, B, A the list
                // gets four rows under three headers, and A's header appears twice.
                if (!booth.getFeatureId().equals(featureId)) {
                    featureId = booth.getFeatureId();
                    TextView header = createSectionHeaderView(config.data().getFeatureById(featureId).name(),
                            holder.mMapsLayout);
                    holder.mMapsLayout.addView(header);
                }
                View itemView = inflater.inflate(R.layout.adapter_item_interactive_map_location,
                        holder.mMapsLayout, false);
                TextView boothName = (TextView) itemView.findViewById(R.id.booth_name);
                TextView boothNumber = (TextView) itemView.findViewById(R.id.booth_number);
                // mutate gives this row its own drawable state, so tinting one pin does not change
                // other users of the same resource.
                Drawable pin = DrawableCompat.wrap(holder.context.getResources().getDrawable(R.drawable.ic_map_pin)
                        .mutate());
                pin.setTint(booth.getColor());
                ((ImageView) itemView.findViewById(R.id.map_icon_pin)).setImageDrawable(pin);
                boothName.setText(booth.getName());
                Utils.setValueOrHide(booth.getNumber(), boothNumber);
                // A tap passes the booth and its map to the switch action built for this item.
                itemView.setOnClickListener(new BoothClickListener(switchAction, map, booth));
                holder.mMapsLayout.addView(itemView);
            }
        } else {
            holder.mMapsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindItem(AppStageConfig config, ItemData<T> itemData) {
        super.bindItem(config, itemData);

        // These values are stored before the rating update so that onResume later reuses them.
        mFeatureId = itemData.featureId();
        mFeatureType = itemData.featureType();
        updateRatingPanel(mFeatureId, mFeatureType);
        T item = itemData.item();

        final String title = getItemTitle(item);
        Utils.setValueOrHide(title, mTitleView);

        final String itemSubtitle = getItemSubtitle(item);
        Utils.setValueOrHide(itemSubtitle, mSubtitleView);

        final String description = getDescription(item);
        descriptionViewHolder.bind(description);

        documentsViewHolder.bind(item, this::downloadDocument);

        // With no config, the maps list stays as it was last bound.
        if (config != null) {
            List<Pair<Booth, InteractiveMap>> sessionMaps = Utils.findAttachedMaps(item.getId(), config);
            bindInteractiveMapItems(config, sessionMaps, item);
        }

        // Runs last, so the visibility set by the binds above is taken into account.
        invalidateDescriptionState();
    }

    /**
     * The description is expanded only if none of the below-description views is visible, and the
     * loop stops at the first visible one. For example, if only the documents layout is visible,
     * expanded ends false and the description collapses; with an empty list it stays true.
     */
    public void invalidateDescriptionState() {
        boolean expanded = true;
        for (View v : belowDescriptionViews) {
            expanded = v.getVisibility() != View.VISIBLE;
            if (!expanded) {
                break;
            }
        }
        descriptionViewHolder.setExpanded(expanded);
    }

    public static TextView createSectionHeaderView(String text, ViewGroup parent) {
        TextView header = (TextView) CommonHelpers.inflateLayout(parent,
                R.layout.adapter_item_section_header,
                parent,
                false);
        header.setText(text);
        return header;
    }

    private void downloadDocument(FileItem fileItem) {
        // The result comes back through the two callbacks registered in onViewCreated.
        filedDownloadPermissionHelper.requestPermission(requireContext(), fileItem);
    }

    /**
     * Switches to the permission explanation screen with a request code that onActivityResult
     * later passes to the helper. Returns Unit so the method reference fits the helper's callback
     * type.
     */
    private Unit openPermissionPrompt(PermissionsParams permissionsParams) {
        SwitcherParams switcherParams = SwitcherParams.create(
                ContentTypes.EXPLAIN_PERMISSIONS,
                permissionsParams,
                TransitionPresets.create().build(),
                ExplainPermissionsFragment.REQUEST_CODE_GRANT_PERMISSIONS_PROMPT
        );
        contentSwitcher().switchContent(switcherParams);
        return Unit.INSTANCE;
    }

    private Unit onDownloadFile(FileItem item) {
        // Reports the file view before the download of the item starts.
        mKeenHelper.reportFileView(item.getId());
        Utils.downloadFileItem(item, getBaseActivity());
        return Unit.INSTANCE;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper sees each result first; only results it does not handle reach the superclass.
        if (!filedDownloadPermissionHelper.verifyExplainResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
