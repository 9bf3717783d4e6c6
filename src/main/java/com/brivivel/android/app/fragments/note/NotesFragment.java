/*
 * Shows the user's notes in a list fed by the briefcase store, optionally narrowed to one feature
 * group supplied by a parent FavoritesHost, and lets the user open, select, share, hide or create
 * notes. onCreate injects dependencies and builds the adapter once. onViewCreated wires the
 * floating buttons and the swipe-to-refresh gate. It also combines the query, the feature group
 * and the note groups into one stream that, after a 100 ms debounce, fills the adapter and pushes
 * the total note count to countSubject. Selection state is mActionMode plus the adapter's selected
 * ids, kept in step by toggleMode.
 */
package com.brivivel.android.app.fragments.note;

import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.functions.Function;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.notes.handlers.BriefcaseSyncSelector;
import app.notes.handlers.NoteBriefcaseGrouper;
import app.notes.handlers.NoteGroupValue;
import app.notes.handlers.NotesRefreshEnabler;
import app.notes.handlers.NotesGroupMapper;
import app.notes.handlers.NotesRefreshStopper;
import app.notes.handlers.NotesSwipeRefreshListener;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.NotesAdapter;
import com.brivivel.android.app.adapters.bookmarks.FeatureBriefcaseGroup;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.data.reductor.meta.Norlarix;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.CountableContainer;
import com.brivivel.android.app.fragments.bookmarks.FavoritesHost;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;
import com.brivivel.android.app.model.features.BookmarkableFeature;
import com.brivivel.android.app.model.features.base.Feature;
import com.brivivel.android.app.model.settings.HubSettings;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.providers.datasets.UserProfileProvider;
import com.brivivel.android.app.utils.AppMetadataHelper;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.Triple;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.actions.Optional;
import com.brivivel.android.app.utils.rx.RxPredicate;
import com.brivivel.android.app.utils.rx.RxUtils;
import com.brivivel.android.app.widget.decorators.BottomItemSpaceDecoration;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.yheriatovych.reductor.Cursor;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.drawable.DrawableCompat;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class NotesFragment extends BaseAppFragment implements CountableContainer {

    public static final int DEFAULT_COUNT = 0;

    /**
     * Starts at DEFAULT_COUNT, so a subscriber to getCountsObservable gets 0 at once and then the
     * latest note total after each load; it is completed in onDestroy and emits nothing after
     * that.
     */
    private BehaviorSubject<Integer> countSubject = BehaviorSubject.createDefault(DEFAULT_COUNT);

    private NotesAdapter mNotesAdapter;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.swipe_layout)
    public SwipeRefreshLayout mSwipeRefreshLayout;

    public BriefcaseHelper mBriefcaseHelper;
    public AppMetadataHelper mAppMetadataHelper;
    public UserProfileProvider userProfileProvider;
    @BriefcaseEventId public String mBriefcaseEventId;
    public AppConfigsProvider appConfigsProvider;
    public Cursor<HubSettings> hubSettingsCursor;
    public Cursor<Norlarix.State> norlarixStateCursor;

    @BindView(R.id.menu_fab) public FloatingActionMenu mNoteActions;
    @BindView(R.id.note_share) public FloatingActionButton mShareNote;
    @BindView(R.id.fab) public FloatingActionButton mNewNote;
    @BindView(R.id.note_delete) public FloatingActionButton mDeleteNote;
    @BindDrawable(R.drawable.ic_action_share) public Drawable mShareIcon;
    @BindDrawable(R.drawable.ic_action_delete) public Drawable mDeleteIcon;
    @BindColor(R.color.ocean_blue) public int mSecondaryColor;
    @BindView(R.id.empty) public View mEmptyView;

    /**
     * Filled from the fragment arguments; onCreate passes it to getOrCreateAppStageComponent, so
     * it must already be set by then.
     */
    public String eventId;
    public String appId;

    /**
     * Null unless the builder was given a target; it is passed on to NewNoteFragment when the user
     * creates a note.
     */
    public Bookmarkable taggableTarget;

    /**
     * True while the share/delete menu is showing in place of the new-note button; only toggleMode
     * changes it.
     */
    private boolean mActionMode = false;

    /**
     * Stores a Bookmarkable in a Bundle by casting it to Parcelable, so put throws
     * ClassCastException for a Bookmarkable that is not also Parcelable; the typed newInstance
     * overload requires both.
     */
    public static class BookmarkbleBundler {
        public void put(String key, Bookmarkable bookmarkable, Bundle bundle) {
            bundle.putParcelable(key, (Parcelable) bookmarkable);
        }

        public Bookmarkable get(String key, Bundle bundle) {
            return bundle.getParcelable(key);
        }
    }

    @Override public int getLayoutResource() {
        return R.layout.fragment_notes;
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before anything reads mBriefcaseHelper or the other injected fields,
        // and the component lookup is keyed by appId and eventId.
        BaseBrivivelApplication.getApp(getActivity())
                .getOrCreateAppStageComponent(appId, eventId)
                .inject(this);

        // The adapter is made once per fragment, not per view, so its items and selection outlive
        // view recreation; the listener routes taps into the action-mode handling below.
        mNotesAdapter = new NotesAdapter(getBaseActivity());
        mNotesAdapter.setOnNoteClickListener(
                new NotesAdapter.OnNoteClickListener() {
                    @Override
                    public void onNoteClick(int index) {
                        onNoteItemClick(index);
                    }

                    @Override
                    public void onNoteLongClick(int index) {
                        onNoteItemLongClick(index);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Completing the subject ends every count subscription, such as one held by a parent
        // container.
        countSubject.onComplete();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts in browse mode with the new-note button shown and the actions menu button hidden,
        // both without animation; toggleMode swaps them later.
        mNewNote.show(false);
        mNoteActions.hideMenuButton(false);
        Utils.setFabColor(mNewNote, mSecondaryColor);
        Utils.setFamColor(mNoteActions, mSecondaryColor);

        // mutate() gives this drawable its own state, so tinting it does not recolor other users
        // of the same resource.
        mShareIcon = DrawableCompat.wrap(mShareIcon.mutate());
        mShareIcon.setTint(mSecondaryColor);
        mShareNote.setImageDrawable(mShareIcon);

        mDeleteIcon = DrawableCompat.wrap(mDeleteIcon.mutate());
        mDeleteIcon.setTint(mSecondaryColor);
        mDeleteNote.setImageDrawable(mDeleteIcon);

        // Only whole-data changes are observed, so the empty view is updated after setItems-style
        // refreshes but not by item-level insert or remove notifications.
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mEmptyView.setVisibility(getNotesAdapter(NotesFragment.this).getItemCount() == 0 ?
                        View.VISIBLE : View.GONE);
            }
        };
        mNotesAdapter.registerAdapterDataObserver(observer);
        // Wrapping the unregister call in a Disposable lets it be released with the other view
        // subscriptions, so the observer stops touching a destroyed view's mEmptyView.
        Disposable adapterObsrvSubs = Disposable.fromRunnable(() -> {
            mNotesAdapter.unregisterAdapterDataObserver(observer);
        });
        unsubscribeOnDestroyView(adapterObsrvSubs);

        // The adapter outlives the view, so it is set only when the RecyclerView does not already
        // hold it.
        if (mRecyclerView.getAdapter() != mNotesAdapter) {
            mRecyclerView.setAdapter(mNotesAdapter);
        }

        // Adds 90 dp of space, converted to pixels for this screen, below the bottom item.
        mRecyclerView.addItemDecoration(new BottomItemSpaceDecoration(Utils.dipToPixels(getActivity(), 90)));
        mRecyclerView.addItemDecoration(new TwoWayDividerDecoration(getActivity(),
                R.drawable.divider_guide_section_header,
                1,
                R.drawable.divider_guide_list));


        // Refresh starts off; the profile subscription and the isSocial check below decide whether
        // it may be used.
        mSwipeRefreshLayout.setEnabled(false);

        // Only present profiles pass the filter, and the handler is run on the main thread.
        Disposable userSubs = userProfileProvider.profileUpdates()
                .compose(RxUtils.filterOptionalPresent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NotesRefreshEnabler(this));

        unsubscribeOnDestroyView(userSubs);

        // Only social apps get a refresh listener and colors; for others refresh is switched off
        // again.
        if (mAppMetadataHelper.isSocial()) {
            mSwipeRefreshLayout.setOnRefreshListener(new NotesSwipeRefreshListener(this));
            mSwipeRefreshLayout.setColorSchemeResources(
                    R.color.appearance_light_blue, R.color.appearance_green,
                    R.color.appearance_yellow, R.color.appearance_red);
        } else {
            mSwipeRefreshLayout.setEnabled(false);
        }

        // as soon as briefcase sync state when it's not syncing - stop refresh
        unsubscribeOnDestroyView(RxUtils.asObservable(norlarixStateCursor)
                .map(BriefcaseSyncSelector.instance)
                .filter((Predicate) RxPredicate.not)
                .subscribe(new NotesRefreshStopper(this)));

        // populate with data from briefcase
        Observable<List<NoteGroup>> briefCaseObservable = mBriefcaseHelper.getBriefcaseObservable()
                .flatMap(new NotesGroupMapper(this));

        // Inside a FavoritesHost the selected group comes from the parent as a stream; standalone,
        // a single FeatureBriefcaseGroup.all value is used.
        Observable<FeatureBriefcaseGroup> noteGroupObservable = getParentFragment() instanceof FavoritesHost ?
                ((FavoritesHost) getParentFragment()).getFeatureBriefcaseGroup()
                : Observable.just(FeatureBriefcaseGroup.all(getContext(), DEFAULT_COUNT));

        // The query stream is one empty string, so only group or briefcase changes cause new
        // emissions. debounce waits for 100 ms of quiet so a burst of changes yields one update,
        // and switchMap drops an unfinished grouping when a newer triple arrives.
        Disposable querySubscr = Observable.combineLatest(new ObservableJust<>(""), noteGroupObservable,
                briefCaseObservable, Triple::create)
                .debounce(100, TimeUnit.MILLISECONDS)
                .switchMap((Function<Object, Observable<android.util.Pair<Object, Object>>>) (Function) new NoteBriefcaseGrouper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    // With a selection active, reset ends action mode and clears the selection,
                    // since the old positions would not match the new items.
                    toggleMode(true);
                    FeatureBriefcaseGroup featureGroup = (FeatureBriefcaseGroup) pair.first;
                    List<NoteGroup> groups = (List<NoteGroup>) pair.second;

                    // Sums every group, for example groups of 2 and 3 notes give 5, even when only
                    // the first group is shown below.
                    int count = 0;
                    for (NoteGroup group : groups) {
                        count += group.notes().size();
                    }
                    countSubject.onNext(count);

                    // The "all" group is shown with group headers; any other feature shows just
                    // the first group's notes flat, or an empty list when none matched.
                    if ("all".equals(featureGroup.featureId)) {
                        mNotesAdapter.setGroupedItems(groups);
                    } else if (!groups.isEmpty()) {
                        mNotesAdapter.setItems(groups.get(0).notes());
                    } else {
                        mNotesAdapter.setItems(Collections.emptyList());
                    }
                });

        unsubscribeOnDestroyView(querySubscr);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.notes);
    }

    @Override
    public boolean onBackPressed() {
        // Back first leaves selection mode and consumes the press; false lets the host handle it.
        if (mActionMode) {
            toggleMode(true);
            return true;
        }
        return false;
    }

    @OnClick(R.id.delete_notes)
    public void deleteNotes() {
        // Does nothing without a selection. Cancel calls toggleMode(false), which keeps the
        // current selection and action mode.
        if (mNotesAdapter.getSelectedCount() > 0) {
            final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
            dialogBuilder
                    .setTitle(R.string.confirm_deletion)
                    .setMessage(R.string.delete_notes_alert)
                    .setNegativeButton(android.R.string.cancel, (d, w) -> toggleMode(false))
                    .setPositiveButton(R.string.delete, (d, w) -> {
                        // Selected ids are adapter positions, so position i of items is paired
                        // with selectedItems.get(i).
                        List<Object> items = mNotesAdapter.getItems();
                        SparseBooleanArray selectedItems = mNotesAdapter.getSelectedIds();
                        for (int i = 0; i < items.size(); i++) {
                            if (selectedItems.get(i)) {
                                NoteBriefcase note = (NoteBriefcase) items.get(i);
                                // The note is not removed: a copy with its hidden status set to
                                // true is saved back to the briefcase.
                                NoteBriefcase hiddenNote = note.toBuilder()
                                        .hidden(note.hidden().withStatus(true))
                                        .build();
                                mBriefcaseHelper.save(hiddenNote);
                            }
                        }

                        // Leaves action mode and clears the selection once every selected note has
                        // been saved.
                        toggleMode(true);
                    }).show();
        }
    }

    @OnClick(R.id.new_note)
    public void onNewNoteClick() {

        // Passes taggableTarget on as is, which is null unless the builder was given one.
        getBaseActivity().switchContent(
                NewNoteFragment.newInstanceCreateNote(appId, eventId, taggableTarget));
    }

    @OnClick(R.id.share_notes)
    public void shareNotes() {

        // Pairs items with selected positions the same way as deleteNotes, keeping list order in
        // the shared text.
        List<Object> items = mNotesAdapter.getItems();
        SparseBooleanArray selectedItems = mNotesAdapter.getSelectedIds();

        ArrayList<NoteBriefcase> selectedNotes = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            if (selectedItems.get(i)) {
                selectedNotes.add((NoteBriefcase) items.get(i));
            }
        }

        String text = Utils.buildNotesShareText(getActivity(), selectedNotes);

        IntentUtils.shareText(getBaseActivity(), text);
    }

    //region Grouping and filtering
    /**
     * Collects the ids of the feature's bookmarkable items.
     */
    private Set<String> getFeatureItems(BookmarkableFeature feature) {
        // A set makes the membership test in buildNoteGroup constant-time and drops duplicate ids.
        List<Bookmarkable> bookmarkableItems = Utils.emptyIfNull(feature.getBookmarkableItems());
        HashSet<String> targetIds = new HashSet<>();
        for (Bookmarkable bookmarkable : bookmarkableItems) {
            targetIds.add(bookmarkable.getId());
        }

        return targetIds;
    }

    /**
     * A named list of notes; create always returns a NoteGroupValue.
     */
    public static abstract class NoteGroup {
        public abstract String name();
        public abstract List<NoteBriefcase> notes();

        public static NoteGroup create(String name, List<NoteBriefcase> notes) {
            return new NoteGroupValue(name, notes);
        }
    }

    /**
     * Keeps the notes attached to the feature's items whose text or target matches the query,
     * grouped under the feature's name.
     */
    public Optional<NoteGroup> buildNoteGroup(List<NoteBriefcase> notes, String query,
                                              BookmarkableFeature feature) {
        // A note is kept only if its target is one of the feature's items and the query matches
        // its text or its target; with targets {a, b}, a note on c is dropped whatever its text.
        Set<String> targetIds = getFeatureItems(feature);


        List<NoteBriefcase> filteredNotes = new ArrayList<>(notes.size());

        for (NoteBriefcase noteBriefcase : notes) {
            if (targetIds.contains(noteBriefcase.getTargetId())){
                boolean textMatch = Utils.match(query, noteBriefcase.attrs()
                        .text());
                boolean targetMatch = Utils.match(query, noteBriefcase.getTarget());

                if (textMatch || targetMatch) {
                    filteredNotes.add(noteBriefcase);
                }
            }
        }

        // Empty means the feature adds no group at all rather than an empty one.
        if (filteredNotes.isEmpty()) {
            return Optional.empty();
        } else {
            // Casts to Feature for the name, so the argument must implement both types.
            return Optional.of(NoteGroup.create(((Feature) feature).name(), filteredNotes));
        }
    }

    /**
     * Adds the ids of the feature's items to the given set.
     */
    public HashSet addFeatureItems(HashSet targets, BookmarkableFeature feature) {
        // Mutates and returns the same set, so a caller can fold several features into one set.
        Set<String> tids = getFeatureItems(feature);
        targets.addAll(tids);
        return targets;
    }
    //endregion

    //region Action mode handling
    private void onNoteItemClick(int index) {
        // Outside action mode a tap opens the note; inside it, a tap toggles selection the same
        // way a long press does.
        if (!mActionMode) {
            NoteBriefcase note = mNotesAdapter.getItem(index);
            getBaseActivity().switchContent(
                    new ViewNoteFragmentBuilder(!note.wasFeatureRemoved, note.id())
                            .build());
        } else {
            onListItemSelect(index);
        }
    }

    private void onNoteItemLongClick(int index) {
        onListItemSelect(index);
    }

    private void onListItemSelect(int index) {
        // Toggles first so that toggleMode reads the new count: the first selection enters action
        // mode and removing the last one leaves it.
        mNotesAdapter.toggleSelection(index);
        toggleMode(false);
    }

    /**
     * Without reset, the mode changes only when the state changes: it enters when a selection
     * appears and leaves when the selection empties. With reset, it leaves and clears the
     * selection, except when there is a selection and action mode is off, where the first branch
     * enters action mode instead.
     */
    private void toggleMode(boolean reset) {
        boolean checkedCountMoreZero = mNotesAdapter.getSelectedCount() > 0;
        if (checkedCountMoreZero && !mActionMode) {
            mActionMode = true;
            mNewNote.hide(false);
            // bring back the actions menu button with its toggle image
            mNoteActions.showMenuButton(true);
        } else if (reset || !checkedCountMoreZero && mActionMode) {
            mActionMode = false;
            mNewNote.show(true);
            mNoteActions.hideMenuButton(false);
            mNotesAdapter.removeSelection();
        }
    }
    //endregion

    public static NotesFragment newInstance(String appId, String eventId) {
        return new NotesFragmentBuilder(appId, eventId).build();
    }

    /**
     * The intersection bound lets BookmarkbleBundler cast the target to Parcelable; appId and
     * eventId are taken from the activity.
     */
    public static <Target extends Bookmarkable & Parcelable>
    NotesFragment newInstance(BaseAppActivity activity, Target target) {
        return new NotesFragmentBuilder(activity.appId, activity.eventId)
                .taggableTarget(target)
                .build();
    }

    /**
     * Static access used by the adapter observer in onViewCreated.
     */
    public static NotesAdapter getNotesAdapter(NotesFragment notesFragment) {
        return notesFragment.mNotesAdapter;
    }

    /**
     * Returns the subject itself, so a new subscriber gets the latest count at once.
     */
    @Override
    public Observable<Integer> getCountsObservable() {
        return countSubject;
    }
}
