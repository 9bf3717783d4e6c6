/*
 * Shows one guide feature (about sections, exhibitors, speakers or sponsors) as a list inside a
 * bottom sheet dialog and passes item taps back to the fragment that opened it. showFeature puts
 * the feature in the sheet's arguments and records the caller as target fragment, which onCreate
 * then adopts as click handler after injecting the presenter. onStart gives the stored feature to
 * the presenter and attaches the sheet as its view; onStop detaches it again. The onShow callbacks
 * and setAppColors, reached through the View interface, fill the toolbar and list. They use the
 * toolbar and recycler view that onCreateDialog binds, so those callbacks need onCreateDialog to
 * have run first.
 */
package com.brivivel.android.app.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.BottomSheetDismissClickListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.features.AboutSectionsAdapter;
import com.brivivel.android.app.adapters.features.AbstractFeaturesAdapter;
import com.brivivel.android.app.adapters.features.ExhibitorListAdapter;
import com.brivivel.android.app.adapters.features.SpeakerListAdapter;
import com.brivivel.android.app.adapters.features.SponsorListAdapter;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.features.guide.list.AboutFeature;
import com.brivivel.android.app.model.features.guide.list.ExhibitorsFeature;
import com.brivivel.android.app.model.features.guide.list.SpeakersFeature;
import com.brivivel.android.app.model.features.guide.list.SponsorsFeature;
import com.brivivel.android.app.model.features.items.AboutSection;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.mvp.events.FeaturePresenter;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.decorators.DividerItemDecoration;

import androidx.fragment.app.FragmentTransaction;

import javax.inject.Inject;

public class FeatureListBottomSheet extends BottomSheetDialogFragment
        implements FeaturePresenter.View {

    /**
     * Implemented by the opening fragment; every list item type reaches it as a GuideItem.
     */
    public interface FeatureBottomSheetClickHandler {
        void onBottomSheetItemClicked(GuideItem item);
    }

    /**
     * Set in onCreate only when the target fragment implements the interface, and cleared on
     * dismiss, so adapters built while it is null get no click action.
     */
    private FeatureBottomSheetClickHandler itemClickHandler;

    /**
     * Fragment tag under which the sheet is shown; showFeature looks it up to find a sheet that is
     * already there.
     */
    private static final String TAG = "FeatureListBottomSheet";
    private static final String ARG_FEATURE = "event_feature";

    @Inject public FeaturePresenter featurePresenter;

    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.recycler_view) public RecyclerView recyclerView;

    /**
     * False both before a dialog exists and while it is hidden.
     */
    private boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * When a sheet under TAG is already visible, that sheet is returned unchanged and the new
     * feature is ignored; the empty transaction is still committed rather than left open. A sheet
     * that exists but is hidden is removed in the same transaction that adds the new one. The
     * feature must also be Parcelable at runtime, or the cast throws ClassCastException.
     */
    public static <T extends Fragment & FeatureBottomSheetClickHandler> FeatureListBottomSheet showFeature(T targetFragment,
                                                                                                           Feature feature) {
        FragmentTransaction tr = targetFragment.getFragmentManager().beginTransaction();
        FeatureListBottomSheet existing = (FeatureListBottomSheet) targetFragment.getFragmentManager().findFragmentByTag(TAG);

        if(existing != null) {
            if (existing.isShowing()) {
                tr.commit();
                return existing;
            }

            tr.remove(existing);
        }

        FeatureListBottomSheet result = new FeatureListBottomSheet();
        Bundle args = new Bundle();
        args.putParcelable(ARG_FEATURE, (Parcelable) feature);
        result.setArguments(args);

        // Putting the transaction on the back stack lets Back pop the sheet.
        tr.addToBackStack(null);
        result.show(tr, TAG);
        // show commits asynchronously, so the target set here is already in place when onCreate
        // reads it.
        result.setTargetFragment(targetFragment, -1);

        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseAppActivity) getActivity()).getAppStageComponent().inject(this);

        if(getTargetFragment() instanceof FeatureBottomSheetClickHandler) {
            itemClickHandler = (FeatureBottomSheetClickHandler) getTargetFragment();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        bottomSheetDialog.setContentView(R.layout.fragment_event_features_sheet);

        // The layout is set on the dialog instead of being returned from onCreateView, so views
        // are bound against the dialog's decor view; this must follow setContentView, or the
        // required-view lookup throws.
        ButterKnife.bind(this, bottomSheetDialog.getWindow().getDecorView());
        // The toolbar's navigation button dismisses the sheet.
        toolbar.setNavigationOnClickListener(new BottomSheetDismissClickListener(this));

        return bottomSheetDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Drops the reference to the target fragment once the sheet goes away.
        itemClickHandler = null;
    }

    @Override
    public void onShowAbout(AboutFeature aboutFeature) {
        toolbar.setTitle(aboutFeature.name());
        AbstractFeaturesAdapter adapter = new AboutSectionsAdapter();
        adapter.setItems(aboutFeature.sections());

        if(itemClickHandler != null) {
            // The lambda reads itemClickHandler at tap time rather than capturing its current
            // value.
            adapter.setClickAction((Consumer<AboutSection>) section -> itemClickHandler.onBottomSheetItemClicked(section));
        }

        recyclerView.setAdapter(adapter);

        // Clearing every existing decoration first keeps repeated calls from stacking dividers;
        // two calls would otherwise draw two dividers per item.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }

        recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_guide_list)));
    }

    @Override
    public void onShowExhibitors(ExhibitorsFeature exhibitorsFeature) {
        toolbar.setTitle(exhibitorsFeature.name());
        AbstractFeaturesAdapter adapter = new ExhibitorListAdapter();
        adapter.setItems(exhibitorsFeature.exhibitors());

        if(itemClickHandler != null) {
            adapter.setClickAction((Consumer<Exhibitor>) exhibitor -> itemClickHandler.onBottomSheetItemClicked(exhibitor));
        }

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onShowSpeakers(SpeakersFeature speakersFeature) {
        toolbar.setTitle(speakersFeature.name());
        AbstractFeaturesAdapter adapter = new SpeakerListAdapter();
        adapter.setItems(speakersFeature.speakers());

        if(itemClickHandler != null) {
            adapter.setClickAction((Consumer<Speaker>) speaker -> itemClickHandler.onBottomSheetItemClicked(speaker));
        }

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onShowSponsors(SponsorsFeature sponsorsFeature) {
        toolbar.setTitle(sponsorsFeature.name());
        AbstractFeaturesAdapter adapter = new SponsorListAdapter();
        adapter.setItems(sponsorsFeature.sponsors());

        if(itemClickHandler != null) {
            adapter.setClickAction((Consumer<Sponsor>) sponsor -> itemClickHandler.onBottomSheetItemClicked(sponsor));
        }

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The feature comes from the arguments written by showFeature, and it is handed to the
        // presenter before the view is attached; this repeats on every start.
        featurePresenter.init((Feature) getArguments().getParcelable(ARG_FEATURE));
        featurePresenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with attachView in onStart.
        featurePresenter.detachView();
    }

    @Override
    public void setAppColors(AppearanceSettings.Colors colors) {
        // The close icon is tinted with the foreground color, while text and background take their
        // own colors.
        toolbar.setNavigationIcon(Utils.tintedDrawable(getContext(), R.drawable.ic_close, colors.foreground()));
        toolbar.setTitleTextColor(colors.text());
        toolbar.setBackgroundColor(colors.background());
    }
}
