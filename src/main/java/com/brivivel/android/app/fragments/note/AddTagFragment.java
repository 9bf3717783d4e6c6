/*
 * Lets the user pick a tag for a note by searching. Text typed in the tag field becomes a query
 * stream for a GlobalSearchPresenter, and the results fill a SearchAdapter shown in a
 * RecyclerView. Tapping a Bookmarkable result hands it to the target NewNoteFragment and pops this
 * fragment off the back stack. The presenter is attached in onStart and detached in onStop, and it
 * reports back through the View callbacks below. onSearchEngineCreated is where the query stream
 * gets wired. The progress wheel, the empty view and its message are switched by those callbacks
 * and by an adapter observer.
 */
package com.brivivel.android.app.fragments.note;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.notes.handlers.BookmarkableFeatureFilter;

import butterknife.BindView;

import com.brivivel.android.app.BaseBrivivelApplication;
import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.SearchAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.mvp.search.GlobalSearchPresenter;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.SearchEngine;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.decorators.TwoWayDividerDecoration;
import com.brivivel.android.app.widget.progress.MaterialProgressView;

import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust;

import java.util.Collections;
import java.util.List;

public class AddTagFragment extends BaseAppFragment
        implements AppStageInjectable, GlobalSearchPresenter.View {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    @BindView(R.id.edit_tag)
    public EditText mTagView;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.empty)
    public View mEmptyView;
    @BindView(R.id.empty_text)
    public TextView mEmptyTextView;
    @BindView(R.id.progress_wheel)
    public MaterialProgressView progressView;

    public String appId;
    public String eventId;
    public GlobalSearchPresenter globalSearchPresenter;

    private SearchAdapter searchAdapter;

    @Override
    public void setAppColors(AppearanceSettings.Colors colors) {

    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.add_tag);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_add_note_tag;
    }

    @Override
    public boolean hideKeyboardOnPause() {
        return false;
    }

    /**
     * Clicks on any item that is not a Bookmarkable do nothing.
     */
    private void handleObjectClick(Object object) {
        if (object instanceof Bookmarkable) {
            handleDoneClick((Bookmarkable) object);
        }
    }

    /**
     * The target fragment must be a NewNoteFragment or the cast throws; it receives the tag before
     * the back stack is popped.
     */
    private void handleDoneClick(Bookmarkable object) {
        ((NewNoteFragment)getTargetFragment()).handleAddTag(object);
        getBaseActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void injectMembers(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is looked up by the appId and eventId values held at this point, and
        // injection fills globalSearchPresenter before onStart attaches it.
        BaseBrivivelApplication.getApp(getActivity())
                .getOrCreateAppStageComponent(appId, eventId).inject(this);
        // The adapter is made once per fragment instance rather than per view, so its items
        // outlive a view recreation.
        searchAdapter = new SearchAdapter(getActivity());
        searchAdapter.setOnItemClickListener(this::handleObjectClick);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Focuses the tag field and opens the keyboard so typing can start at once.
        Utils.requestFocusAndKeyboard(mTagView);
        // Hide the empty view as soon as the adapter has any items
        final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            // Only onChanged is overridden, so the empty view follows whole-set change
            // notifications, while range notifications keep the default no-op; a count of 0 gives
            // VISIBLE and a count of 3 gives GONE.
            @Override
            public void onChanged() {
                boolean hasItems = searchAdapter.getItemCount() >= 1;
                mEmptyView.setVisibility(hasItems ? View.GONE : View.VISIBLE);
            }
        };

        searchAdapter.registerAdapterDataObserver(observer);
        // The observer refers to the empty view, so it is wrapped in a Disposable that unregisters
        // it once disposed and handed to unsubscribeOnDestroyView; each new view registers its own
        // observer on the long-lived adapter.
        unsubscribeOnDestroyView(Disposable.fromRunnable(
                () -> searchAdapter.unregisterAdapterDataObserver(observer)));

        recyclerView.addItemDecoration(new TwoWayDividerDecoration(getActivity(),
                R.drawable.divider_guide_section_header, 0, R.drawable.divider_guide_list, 1));
        recyclerView.setAdapter(searchAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with detachView in onStop, so the presenter holds this view only between start
        // and stop.
        globalSearchPresenter.attachView(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        globalSearchPresenter.detachView();
    }

    @Override
    public void onSearchEngineCreated(SearchEngine searchEngine) {
        // The filter is set before the query stream is handed over, so the first query already
        // uses it.
        searchEngine.setCustomFeatureFilter(BookmarkableFeatureFilter.instance);

        // The stream opens with an empty query and then follows the field; textChanges also emits
        // the current text on subscribe, so typing "ab" into an empty field yields "", "", "a",
        // "ab".
        globalSearchPresenter.observeQueryUpdates(
                new ObservableJust<>("")
                        .concatWith(RxTextView.textChanges(mTagView)
                                .map(CharSequence::toString))
        );
    }

    @Override
    public void showProgress() {
        progressView.show(true);
        // Hidden while loading so the wheel and the empty message do not show together.
        mEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void onSearchResult(List<Object> results) {
        // The empty view is not touched here; it is left to the adapter observer.
        searchAdapter.setItems(results);
        progressView.hide();
    }

    @Override
    public void onSearchEmpty(String queryString) {
        progressView.hide();
        searchAdapter.setItems(Collections.emptyList());
        // TextUtils.isEmpty is true for null or "", so the opening empty query shows the typing
        // prompt, while "abc" shows the no-results text formatted with "abc".
        if (TextUtils.isEmpty(queryString)) {
            mEmptyTextView.setText(R.string.start_typing_to_see_suggestions);
        } else {
            mEmptyTextView.setText(getString(R.string.no_results_found_for_s, queryString));
        }
        // Set after setItems, so the empty view shows whatever the observer decided.
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSearchError(Throwable throwable) {
        progressView.hide();
        // Earlier results stay in the adapter on error, so the empty view shows only when it holds
        // 0 items.
        mEmptyView.setVisibility(searchAdapter.getItemCount() >= 1 ? View.GONE : View.VISIBLE);
        Utils.userError(getActivity(), throwable,
                getString(R.string.error), "Fail");
    }
}
