/*
 * Shows an event floor-map image with tappable booths and a sliding card that lists the content
 * linked to the selected booth. onCreate resolves the map and an optional pinned booth from the
 * navigation params. onViewCreated wires the card list and panel listeners, restores a saved
 * selection, then starts the image load. The image is read from a per-URL file on disk, or
 * downloaded into it first, and then handed to the map view in onImageFileReady. Booth taps arrive
 * in onBoothClick, which fills the card and anchors the panel; panel state changes re-center the
 * map above the card.
 */
package com.brivivel.android.app.fragments.guide;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.guide.handlers.MapImageDownloadFunction;
import app.guide.handlers.MapImageLoadListener;
import app.guide.handlers.MapLoadErrorConsumer;
import app.guide.handlers.MapSlidingBackgroundListener;
import app.navigation.params.FragmentArgs;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.BoothContentAdapter;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.GuideItem;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.features.items.Booth;
import com.brivivel.android.app.model.features.items.Exhibitor;
import com.brivivel.android.app.model.features.items.InteractiveMap;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.model.features.items.Sponsor;
import com.brivivel.android.app.ui.navigation.ContentParams;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.ParametrizedFragment;
import com.brivivel.android.app.ui.navigation.params.ExhibitorParams;
import com.brivivel.android.app.ui.navigation.params.InteractiveMapParams;
import com.brivivel.android.app.ui.navigation.params.SessionParams;
import com.brivivel.android.app.ui.navigation.params.SpeakerParams;
import com.brivivel.android.app.ui.navigation.params.SponsorParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.images.PicassoProvider;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.InteractiveMapView;
import com.brivivel.android.app.widget.ProgressLayout;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.processors.BehaviorProcessor;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import okio.ByteString;

public class InteractiveMapFragment extends BaseAppFragment implements
        AppStageInjectable, ParametrizedFragment, InteractiveMapView.BoothSelectionListener {

    /**
     * Must be implemented by the parent fragment: outside fixed mode getLinks casts
     * getParentFragment() to this type, so any other parent fails there with ClassCastException.
     */
    public interface LinkedItemsProvider {
        List<Parcelable> getItemsById(List<String> ids);
    }

    @BindView(R.id.interactive_map_view) public InteractiveMapView mMapView;
    @BindView(R.id.slidingup_layout) public SlidingUpPanelLayout mSlidingUpLayout;
    @BindView(R.id.scroll_panel) public ListView mBoothContentContainer;
    @BindView(R.id.booth_name) public TextView mBoothName;
    @BindView(R.id.booth_number) public TextView mBoothNumber;
    @BindView(R.id.slidingup_panel) public ViewGroup mSlidingCard;
    @BindView(R.id.progress_layout) public ProgressLayout mProgressLayout;

    /**
     * Both fields are filled by the members injector from injectMembers; the download in
     * loadImageToDisc and the item-click reporting dereference them.
     */
    public OkHttpClient mOkHttpClient;
    public KeenHelper mKeenHelper;

    private BoothContentAdapter mBoothAdapter;

    /**
     * Map data taken from the params in onCreate; its booth list feeds both the fixed-booth lookup
     * and the map view.
     */
    private InteractiveMap map;

    /**
     * Booth whose content the card shows, or null when nothing is selected; onBoothClick compares
     * it by reference to decide whether the card must be rebound.
     */
    private Booth mSelectedBooth;
    /**
     * fixedBooth and fixedBoothItem together define fixed mode: isInFixedMode holds only when both
     * are non-null.
     */
    private Booth fixedBooth;
    private Parcelable fixedBoothItem;
    /**
     * Anchor fraction chosen in onViewCreated, read again by the parallax layout listener on every
     * layout pass.
     */
    private float mAnchorPoint;
    /**
     * A BehaviorProcessor replays its latest value, so the progress subscriber added in
     * onViewCreated still sees a value emitted before it subscribed.
     */
    private BehaviorProcessor<Integer> mProgress = BehaviorProcessor.create();

    /**
     * Bundle keys for the selected booth and a copy of its card items, written in
     * onSaveInstanceState and read back in onViewCreated.
     */
    private static final String SELECTED_BOOTH_KEY = "SELECTED_BOOTH_KEY";
    private static final String SELECTED_BOOTH_CONTENT_KEY = "SELECTED_BOOTH_CONTENT_KEY";
    /**
     * With 1 the parallax term (1 - anchor) becomes zero, so the minimum factor below sets the
     * parallax offset in fixed mode.
     */
    private static final float ANCHOR_POINT = 0.6f;
    private static final float ANCHOR_POINT_FIXED = 1f;

    /**
     * Sliding panel parallax effect minimal offset. (2% of sliding layout height seems good)
     */
    private static final float MIN_PARALLAX_FACTOR = 0.02f;

    /**
     * A single field-held target keeps the object reachable while Picasso loads, and gives
     * cancelRequest the same reference when the view is destroyed.
     */
    private final Target bgColorTarget = new MapSlidingHost(this);

    /**
     * Picasso target that tints the sliding panel with the average color of the loaded bitmap.
     */
    public static final class MapSlidingHost implements Target {
        public final InteractiveMapFragment fragment;

        MapSlidingHost(InteractiveMapFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            // the view may already be destroyed
            if (fragment.mSlidingUpLayout == null) {
                // The view binding's unbind sets the bound views to null, which is what this check
                // detects.
                return;
            }

            // The bitmap is the 100x100 thumbnail requested in onImageFileReady, so averaging its
            // pixels stays cheap.
            int targetColor = Utils.getAverageColor(bitmap);

            if (from == Picasso.LoadedFrom.MEMORY) {
                // if loaded from memory set background instantly
                fragment.mSlidingUpLayout.setBackgroundColor(targetColor);
            } else {
                // if we haven't used memory cache, transition to loaded image average color
                ValueAnimator backgroundAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), Color.WHITE, targetColor);
                // Each animation frame is applied to the panel by MapSlidingBackgroundListener,
                // which is given this target and, through it, the fragment.
                backgroundAnimator.addUpdateListener(new MapSlidingBackgroundListener(this));
                backgroundAnimator.start();
            }
        }

        /**
         * Failures are ignored, so the panel keeps whatever background it already has.
         */
        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {

        }
    }

    @Override public String getTitle(Context context) {
        return context.getString(R.string.location_event);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public boolean onBackPressed() {
        // The resting state is HIDDEN in normal mode and COLLAPSED in fixed mode; a panel already
        // in it does not consume back.
        SlidingUpPanelLayout.PanelState collapsedState = getCollapsedState();
        if (mSlidingUpLayout.getPanelState() != collapsedState) {
            // Outside fixed mode back cancels the map's selection; in fixed mode the pinned booth
            // stays selected and only the panel drops.
            if (!isInFixedMode()) {
                mMapView.cancelSelection();
            } else {
                mSlidingUpLayout.setPanelState(collapsedState);
            }
            return true;
        }
        return super.onBackPressed();
    }

    @Override public int getLayoutResource() {
        return R.layout.fragment_interactive_map;
    }

    @Override public boolean startInModalMode() {
        return true;
    }

    @Override public ContentParams getParams() {
        return FragmentArgs.getContentParams(this);
    }

    @Override
    public boolean shouldTrackScreen() {
        return false;
    }

    @Override
    public void onBoothClick(Booth booth) {
        // A null booth arrives when onViewCreated restores a state that held no selection; it is
        // ignored.
        if (booth == null) {
            return;
        }
        // In fixed mode every tapped booth is replaced by the pinned one, so the card never shows
        // another booth.
        if (fixedBooth != null) {
            booth = fixedBooth;
        }
        // Tapping the booth that is already selected skips rebinding the name, number and list,
        // and only moves the panel or the map.
        if (mSelectedBooth != booth) {
            mSelectedBooth = booth;

            mBoothName.setText(booth.getName());
            mBoothNumber.setText(booth.getNumber());

            mBoothAdapter.swap(getLinks(booth));
        }

        // Anchoring fires onPanelStateChanged, which centers the map once the card is in place; an
        // already anchored panel fires no change, so the map is centered here using the card's
        // current top.
        if (mSlidingUpLayout.getPanelState() != SlidingUpPanelLayout.PanelState.ANCHORED) {
            mSlidingUpLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
        } else {
            mMapView.centerOnBooth(mSelectedBooth, mSlidingCard.getTop());
        }
    }

    @Override
    public void onCancelSelection() {
        // Called by the map view through BoothSelectionListener, which is registered in
        // onImageFileReady.
        mSelectedBooth = null;
        mSlidingUpLayout.setPanelState(getCollapsedState());
    }

    private SlidingUpPanelLayout.PanelState getCollapsedState() {
        return isInFixedMode()? SlidingUpPanelLayout.PanelState.COLLAPSED : SlidingUpPanelLayout.PanelState.HIDDEN;
    }

    // accessors used by the map handlers
    public static Booth getSelectedBoothOf(InteractiveMapFragment fragment) {
        return fragment.mSelectedBooth;
    }

    public static boolean isInFixedModeOf(InteractiveMapFragment fragment) {
        return fragment.isInFixedMode();
    }

    public static Booth getFixedBoothOf(InteractiveMapFragment fragment) {
        return fragment.fixedBooth;
    }

    public static BehaviorProcessor<Integer> getProgressOf(InteractiveMapFragment fragment) {
        return fragment.mProgress;
    }

    /**
     * Reruns the whole load, including resetting the retry listener and switching to the progress
     * state.
     */
    public static void loadInteractiveMapImageOf(InteractiveMapFragment fragment, String mapUrl) {
        fragment.loadInteractiveMapImage(mapUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The params must be InteractiveMapParams; any other ContentParams fails this cast.
        map = ((InteractiveMapParams<?>) getParams()).getMap();
        fixedBoothItem = ((InteractiveMapParams<?>) getParams()).getFixedItem();
        String fixedBoothId = ((InteractiveMapParams<?>) getParams()).getFixedBoothId();

        // Linear search by id. If no booth matches, fixedBooth stays null and the fragment runs in
        // normal mode even when a fixed item was passed.
        if (fixedBoothId != null) {
            for (Booth booth : map.getBooths()) {
                if (fixedBoothId.equals(booth.getId())) {
                    fixedBooth = booth;
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView, while mMapView is still bound.
        mMapView.recycle();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved without a selection, so a later restore finds no booth and onBoothClick
        // ignores the null. The items are copied into an ArrayList because putParcelableArrayList
        // takes only that type.
        if (mSelectedBooth != null) {
            outState.putParcelable(SELECTED_BOOTH_KEY, mSelectedBooth);
            outState.putParcelableArrayList(SELECTED_BOOTH_CONTENT_KEY, new ArrayList<>(mBoothAdapter.getItems()));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mMapView.showAllAndHideAnimation();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The card of a new view is empty, so a selection from an earlier view no longer applies.
        mSelectedBooth = null;

        // For example, normal mode gives an anchor of 0.6 and fixed mode gives 1.
        mAnchorPoint = isInFixedMode() ? ANCHOR_POINT_FIXED : ANCHOR_POINT;
        mMapView.setMinimumDpi(80);

        String mapUrl = Utils.nullSafe(() -> map.getMap().getURL());
        // An empty or missing URL shows the error state and returns before the adapter, listeners,
        // restore and load are set up; the adapter exists only when a URL does.
        if (!TextUtils.isEmpty(mapUrl)) {
            mBoothAdapter = new BoothContentAdapter(getActivity());
            mBoothContentContainer.setAdapter(mBoothAdapter);
        } else {
            mProgressLayout.switchState(ProgressLayout.State.ERROR);
            return;
        }

        // This checks fixedBoothItem alone: with a fixed item rows are not clickable and the
        // transparent selector hides tap highlights, even if no booth matched.
        if (fixedBoothItem == null) {
            mBoothContentContainer.setOnItemClickListener((parent, v, position, id) -> {
                Object item = mBoothAdapter.getItem(position);
                // Speaker, Exhibitor and Sponsor open their own screens; any other item is cast to
                // Session, so the list may hold only these four types.
                if (item instanceof Speaker) {
                    contentSwitcher().switchContent(ContentTypes.SPEAKER,
                            SpeakerParams.create((Speaker) item));
                } else if (item instanceof Exhibitor) {
                    contentSwitcher().switchContent(ContentTypes.EXHIBITOR,
                            ExhibitorParams.create((Exhibitor) item));
                } else if (item instanceof Sponsor) {
                    contentSwitcher().switchContent(ContentTypes.SPONSOR,
                            SponsorParams.create((Sponsor) item));
                } else {
                    contentSwitcher().switchContent(ContentTypes.SESSION,
                            SessionParams.create((Session) item));
                }
                // Reporting casts the item to GuideItem and tags it with the selected booth's id;
                // with no selection nothing is reported.
                if (mSelectedBooth != null) {
                    GuideItem guideitem = (GuideItem) item;
                    mKeenHelper.reportObjectDetails(guideitem.getFeatureId(),
                            guideitem.getType(),
                            guideitem.getId(),
                            mSelectedBooth.getId(),
                            "object");
                }
            });
        } else {
            mBoothContentContainer.setSelector(new ColorDrawable(Color.TRANSPARENT));
        }

        mSlidingUpLayout.setAnchorPoint(mAnchorPoint);
        SlidingUpPanelLayout.PanelSlideListener panelSlideListener = new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // While the panel is dragged the map keeps its focus on the booth; the flag is
                // cleared on the next state change.
                mMapView.setKeepFocusOnBooth();
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                mMapView.clearKeepFocusOnBooth();
                // Switches on PanelState ordinals 0, 1 and 2, so which states they mean follows
                // the enum's declaration order, and other states do nothing. Case 0 centers on the
                // pinned booth only in fixed mode, case 1 on the selection only outside it, and
                // case 2 on the selection in both.
                switch (newState.ordinal()) {
                    case 0:
                        if (isInFixedModeOf(InteractiveMapFragment.this)) {
                            mMapView.centerOnBooth(getFixedBoothOf(InteractiveMapFragment.this),
                                    mSlidingCard.getTop());
                        }
                        break;
                    case 1:
                        if (!isInFixedModeOf(InteractiveMapFragment.this)) {
                            mMapView.centerOnBooth(getSelectedBoothOf(InteractiveMapFragment.this),
                                    mSlidingCard.getTop());
                        }
                        break;
                    case 2:
                        mMapView.centerOnBooth(getSelectedBoothOf(InteractiveMapFragment.this),
                                mSlidingCard.getTop());
                        break;
                }
            }
        };
        mSlidingUpLayout.addPanelSlideListener(panelSlideListener);

        View.OnLayoutChangeListener parallaxOffsetListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // we want only wrap_content here
            ViewGroup.LayoutParams layoutParams = mSlidingCard.getLayoutParams();
            // In fixed mode the card is forced back to WRAP_CONTENT whenever a layout pass finds
            // another height.
            if (isInFixedMode() && layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mSlidingCard.setLayoutParams(layoutParams);
            }

            // parallax offset is at least MIN_PARALLAX_FACTOR of the layout height
            float baseline = mSlidingUpLayout.getHeight() * MIN_PARALLAX_FACTOR;
            // Example: for a 1000 px layout with anchor 0.6 the baseline is 20 and the dynamic
            // offset 400, giving 400; with the fixed anchor of 1 the dynamic offset is 0, giving
            // 20.
            float dynamicOffset = mSlidingUpLayout.getHeight() * (1 - mAnchorPoint);
            int parallax = (int) Math.max(baseline, dynamicOffset);
            mSlidingUpLayout.setParallaxOffset(parallax);
        };
        mSlidingUpLayout.addOnLayoutChangeListener(parallaxOffsetListener);

        // Fixed mode pins the booth in the map view by id and selects it at once, so no saved
        // selection is restored in that mode.
        if (isInFixedMode()) {
            mMapView.setFixedBooth(fixedBooth.getId());
            onBoothClick(fixedBooth);
        } else if (savedInstanceState != null) {
            // onBoothClick rebuilds the card from the current links; the saved items fill the list
            // only when that lookup yields nothing.
            onBoothClick((Booth) savedInstanceState.getParcelable(SELECTED_BOOTH_KEY));
            if (mBoothAdapter.getItems() == null || mBoothAdapter.getItems().isEmpty()) {
                ArrayList<Parcelable> savedItems = savedInstanceState.getParcelableArrayList(SELECTED_BOOTH_CONTENT_KEY);
                mBoothAdapter.swap(savedItems);
            }
        }

        // On view destruction the pending background request is cancelled, so MapSlidingHost does
        // not tint a later view.
        unsubscribeOnDestroyView(Disposable.fromRunnable(() -> PicassoProvider.get().cancelRequest(bgColorTarget)));
        // Progress is conflated to the latest value and applied on the main thread, and the
        // subscription ends with the view.
        unsubscribeOnDestroyView(mProgress.onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mProgressLayout::setProgress));
        loadInteractiveMapImage(mapUrl);
    }

    private void loadInteractiveMapImage(String mapUrl) {
        // With the retry listener cleared before progress is shown, retry taps do nothing until a
        // listener is set again.
        mProgressLayout.setOnRetryClickListener(null);
        mProgressLayout.switchState(ProgressLayout.State.PROGRESS);

        // getImageFile runs on the calling thread while the chain is built. An existing file skips
        // the network; otherwise the response is written there first. Success and error are both
        // delivered on the main thread, and errors go to MapLoadErrorConsumer with the URL.
        unsubscribeOnDestroyView(Single.just(getImageFile(mapUrl))
                .flatMap(imageFile -> getImageSource(mapUrl, imageFile))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imageFile -> onImageFileReady(mapUrl, imageFile), new MapLoadErrorConsumer(InteractiveMapFragment.this, mapUrl)));
    }

    public SingleSource<File> getImageSource(String url, File file) {
        // The file's existence is the only cache test: any file at the path means no request is
        // made.
        if (file.exists()) {
            return Single.just(file);
        } else {
            return loadImageToDisc(url, file);
        }
    }

    private Single<File> loadImageToDisc(String mapUrl, File destination) {
        // Sends a GET for the URL through the injected client and maps the response with
        // MapImageDownloadFunction, which receives this fragment and the destination file.
        return RxUtils.fromOkCall(
                mOkHttpClient.newCall(new Request.Builder().url(mapUrl).build())).map(new MapImageDownloadFunction(this, destination));
    }

    public void onImageFileReady(String mapUrl, File file) {
        // The image is set before the booths and the selection listener, so map taps reach
        // onBoothClick only after this point.
        mProgressLayout.switchState(ProgressLayout.State.CONTENT);

        mMapView.setOnImageEventListener(new MapImageLoadListener(this, file, mapUrl));
        mMapView.setImage(ImageSource.uri(file.getPath()));
        mMapView.setBooths(map.getBooths());
        mMapView.setBoothSelectionListener(this);

        RequestCreator creator = PicassoProvider.get().load(Uri.fromFile(file));
        // A 100x100 thumbnail is enough for the average color that bgColorTarget computes.
        creator.resize(100, 100);
        creator.into(bgColorTarget);
    }

    public void onRetryClicked(String url, View retry) {
        loadInteractiveMapImage(url);
    }

    private File getImageFile(String mapUrl) {
        // getExternalFilesDir returns null when external storage is unavailable; internal storage
        // is used then.
        File rootFolder = getActivity().getExternalFilesDir(null);
        if (rootFolder == null) {
            rootFolder = getActivity().getFilesDir();
        }
        // The name is the 32-character hex MD5 of the URL, so the same URL always maps to the same
        // file and a later load finds it without downloading.
        return new File(rootFolder, ByteString.encodeUtf8(mapUrl).md5().hex());
    }

    private List<Parcelable> getLinks(Booth booth) {
        if (isInFixedMode()) {
            // In fixed mode the card always lists just the pinned item, whatever links the booth
            // has.
            return Collections.singletonList(fixedBoothItem);
        } else {
            return ((LinkedItemsProvider) getParentFragment()).getItemsById(booth.getLinks());
        }
    }

    private boolean isInFixedMode() {
        // Both parts are required, so a fixed item whose booth id matched nothing leaves the
        // fragment in normal mode.
        return fixedBoothItem != null && fixedBooth != null;
    }
}
