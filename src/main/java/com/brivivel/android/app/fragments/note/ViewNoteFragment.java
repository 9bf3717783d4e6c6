/*
 * Shows one note. After the view is created, it subscribes to the briefcase observable of the host
 * activity and maps each emission through a NoteBriefcaseStream built on this fragment. On the
 * main thread it then writes the note's time, text and tag into the bound views. The latest note
 * is kept in mNoteBriefcase for the share menu item, while the edit item needs only noteId.
 * canOpenFeatureItem and noteId are filled from the fragment's arguments by
 * ViewNoteFragmentBuilder.injectArguments, and mAppId, attendeesCursor and mKeenHelper by
 * ViewNoteFragment_MembersInjector.
 */
package com.brivivel.android.app.fragments.note;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.notes.handlers.NoteBriefcaseStream;
import app.notes.handlers.NoteItemClickListener;
import app.notes.handlers.ViewNoteErrorHandler;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.note.TagsHelper;
import com.brivivel.android.app.analytics.keen.KeenHelper;
import com.brivivel.android.app.dagger.annotations.AppId;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.data.reductor.Attendees;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.IntentUtils;
import com.brivivel.android.app.utils.MenuTint;
import com.brivivel.android.app.utils.TimeUtils;
import com.brivivel.android.app.utils.Utils;
import com.yheriatovych.reductor.Cursor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.Arrays;

public class ViewNoteFragment extends BaseAppFragment implements AppStageInjectable {
    @BindView(R.id.note_time) public TextView mNoteTime;
    @BindView(R.id.note_text) public TextView mNoteText;
    @BindView(R.id.note_tag) public ViewGroup mNoteTagContainer;

    @AppId public String mAppId;

    /**
     * Whether tapping the note's tag opens the tagged item; it is read again on each emission.
     */
    public boolean canOpenFeatureItem;
    public String noteId;
    public Cursor<Attendees.State> attendeesCursor;
    public KeenHelper mKeenHelper;
    /**
     * Null until the stream emits its first note, then replaced on every emission.
     */
    private NoteBriefcase mNoteBriefcase;

    public ViewNoteFragment() {
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.note);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called for the edit and share items.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_edit_share, menu);
        // Tints the inflated icons with the foreground color from the activity's app colors.
        MenuTint.colorIcons(getActivity(), menu, getBaseActivity().getAppColors().foreground());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            // Before the first note arrives there is nothing to share, so the tap is consumed with
            // no action.
            if (mNoteBriefcase == null) {
                return true;
            }
            // The single note is wrapped in a one-element list because the share-text builder
            // takes a list of notes.
            IntentUtils.shareText(
                    getBaseActivity(),
                    Utils.buildNotesShareText(
                            getActivity(),
                            Arrays.asList(mNoteBriefcase)
                    )
            );
            return true;
        }
        if (item.getItemId() == R.id.menu_edit) {
            // The editor is opened by noteId rather than by the loaded note object, so editing
            // works even before the stream has emitted.
            getBaseActivity().switchContent(
                    NewNoteFragment.newInstanceEditNote(
                            getBaseActivity(),
                            noteId
                    )
            );
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The subscription is handed to unsubscribeOnDestroyView. With delayErrors false and
        // unbounded concurrency, flatMap subscribes to every inner stream it gets and passes an
        // error from any of them straight to ViewNoteErrorHandler.
        unsubscribeOnDestroyView(getBaseActivity().getBriefcaseHelper()
                        .getBriefcaseObservable()
                        .flatMap((Function<Object, Observable<NoteBriefcase>>) (Function) new NoteBriefcaseStream(this), false, Integer.MAX_VALUE)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                noteBriefcase -> {
                                    mNoteBriefcase = noteBriefcase;
                                    String timeString = TimeUtils.formatDateTime(getBaseActivity(), noteBriefcase.timestamp());
                                    mNoteTime.setText(timeString);
                                    mNoteText.setText(noteBriefcase.attrs().text());
                                    Bookmarkable target = noteBriefcase.getTarget();
                                    // Each emission shows the note anew: its one tag, or none
                                    // for a note without a target.
                                    mNoteTagContainer.removeAllViews();
                                    if (target != null) {
                                        View tagView = TagsHelper.createTagView(target, mNoteTagContainer);
                                        // Without canOpenFeatureItem the tag is still shown but
                                        // has no click listener.
                                        if (canOpenFeatureItem) {
                                            tagView.setOnClickListener(new NoteItemClickListener(this, noteBriefcase, target));
                                        }
                                        mNoteTagContainer.addView(tagView);
                                    }
                                },
                                new ViewNoteErrorHandler(this)
                        )
        );
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_view_note;
    }
}
