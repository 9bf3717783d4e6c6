/*
 * Keeps the state of one note being written. The argument bundle names the app, the event, an
 * optional note id and an optional target, and onCreate reads them back. With a note id,
 * onViewCreated reads the briefcase once to find that note, then fills the text and target unless
 * edits were restored from saved state. Save builds a new NoteBriefcase, or a copy of the edited
 * one with new attributes, hands it to the briefcase helper and closes the screen. Pressing back
 * with unsaved text asks before discarding.
 */
package com.brivivel.android.app.fragments.note;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.note.TagsHelper;
import com.brivivel.android.app.dagger.annotations.BriefcaseEventId;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.data.Bookmarkable;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteAttrs;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.utils.Utils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.notes.handlers.NewNoteCancelListener;
import app.notes.handlers.NewNoteErrorHandler;
import app.notes.handlers.NewNoteFocusRequester;
import app.notes.handlers.NewNoteMenuTinter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

/**
 * Writes a new note, optionally tagged with a guide item, or edits an existing one (by its id);
 * Save stores it in the briefcase, which syncs it. Leaving with unsaved text asks first.
 */
public class NewNoteFragment extends BaseAppFragment implements AppStageInjectable {

    private static final String ARG_APP_ID = "appId";
    private static final String ARG_EVENT_ID = "eventId";
    private static final String ARG_NOTE_ID = "noteId";
    private static final String ARG_TARGET = "target";
    private static final String STATE_NOTE_LOADED = "noteLoaded";

    /**
     * Writes a Bookmarkable into a bundle under a key and reads it back. It is used for both the
     * arguments and the saved state.
     */
    private static final NotesFragment.BookmarkbleBundler bookmarkableBundler = new NotesFragment.BookmarkbleBundler();

    @Inject
    @BriefcaseEventId
    public String briefcaseEventId;

    public EditText mMessageEditText;
    public ViewGroup mTagContainer;

    private String appId;
    private String eventId;
    private String noteId;
    private Bookmarkable target;
    /**
     * The loaded note when editing. It is null while creating a note or before the lookup
     * finishes, and it is reset to null once the note is saved.
     */
    private NoteBriefcase editedNote;
    /**
     * True when the saved state shows that a note had been loaded. The lookup then keeps the
     * restored target and leaves the field's text alone.
     */
    private boolean restoredEdits;

    public static NewNoteFragment newInstanceCreateNote(String appId, String eventId, Bookmarkable target) {
        Bundle args = new Bundle();
        args.putString(ARG_APP_ID, appId);
        args.putString(ARG_EVENT_ID, eventId);
        // A null target adds no key, which onCreate checks with containsKey.
        if (target != null) {
            bookmarkableBundler.put(ARG_TARGET, target, args);
        }
        NewNoteFragment fragment = new NewNoteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static NewNoteFragment newInstanceCreateNote(BaseAppActivity activity, Bookmarkable target) {
        return newInstanceCreateNote(activity.appId, activity.eventId, target);
    }

    public static NewNoteFragment newInstanceEditNote(BaseAppActivity activity, String noteId) {
        // An edit starts as an untagged create and adds the note id. Its target comes from the
        // note once the note is loaded.
        NewNoteFragment fragment = newInstanceCreateNote(activity.appId, activity.eventId, null);
        fragment.getArguments().putString(ARG_NOTE_ID, noteId);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_new_note;
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.note);
    }

    @Override
    public boolean startInModalMode() {
        return true;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        appId = args.getString(ARG_APP_ID);
        eventId = args.getString(ARG_EVENT_ID);
        noteId = args.getString(ARG_NOTE_ID);
        if (args.containsKey(ARG_TARGET)) {
            target = bookmarkableBundler.get(ARG_TARGET, args);
        }
        // Only a state that had a loaded note counts. Its saved target, or null when it had none,
        // replaces the target from the arguments.
        if (savedInstanceState != null && savedInstanceState.getBoolean(STATE_NOTE_LOADED)) {
            restoredEdits = true;
            target = savedInstanceState.containsKey(ARG_TARGET)
                    ? bookmarkableBundler.get(ARG_TARGET, savedInstanceState) : null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written only for a loaded edited note. For a new note nothing is written here, so
        // onCreate takes the target from the arguments again.
        if (editedNote != null) {
            outState.putBoolean(STATE_NOTE_LOADED, true);
            if (target != null) {
                bookmarkableBundler.put(ARG_TARGET, target, outState);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMessageEditText = view.findViewById(R.id.note_text);
        mTagContainer = view.findViewById(R.id.note_tag);

        // editedNote lives in the fragment and survives view recreation, so a second view skips
        // the lookup and takes the else branch.
        if (noteId != null && editedNote == null) {
            // the note being edited is read from the briefcase; one that is gone can't be edited
            unsubscribeOnDestroyView(getBaseActivity().getBriefcaseHelper()
                    .getBriefcaseObservable()
                    .take(1)
                    .flatMapIterable(list -> list)
                    .ofType(NoteBriefcase.class)
                    .filter(note -> noteId.equals(note.id()))
                    .firstOrError()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(note -> {
                        editedNote = note;
                        // After a restore, the view keeps the restored text and onCreate's target.
                        // Otherwise both come from the note, and the cursor moves to the end of
                        // the text.
                        if (!restoredEdits) {
                            target = note.getTarget();
                            mMessageEditText.setText(note.attrs().text());
                            mMessageEditText.setSelection(mMessageEditText.length());
                        }
                        showTag();
                    }, new NewNoteErrorHandler(this)));
        } else {
            // Fills the text only when the field is empty, so any text already in the field is
            // kept.
            if (editedNote != null && mMessageEditText.length() == 0) {
                mMessageEditText.setText(editedNote.attrs().text());
            }
            showTag();
        }

        // The focus request runs 300 ms after the view is created, on the main thread. It is
        // dropped if the view is destroyed first.
        unsubscribeOnDestroyView(Observable.timer(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NewNoteFocusRequester(this)));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_new_note, menu);
        // Tints the new menu for each colour the activity emits. The subscription ends with the
        // view.
        unsubscribeOnDestroyView(getBaseActivity().mAppColors.subscribe(new NewNoteMenuTinter(this, menu)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_save) {
            saveNote();
            return true;
        }
        if (item.getItemId() == R.id.menu_tag) {
            // The tag screen gets this fragment as its target fragment, so it can call
            // handleAddTag with the chosen item.
            AddTagFragment addTagFragment = AddTagFragmentBuilder.newAddTagFragment(appId, eventId);
            addTagFragment.setTargetFragment(this, 0);
            getBaseActivity().switchInnerFragment(addTagFragment);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The item chosen on the tag screen (AddTagFragment) becomes the note's target. */
    public void handleAddTag(Bookmarkable bookmarkable) {
        target = bookmarkable;
        showTag();
    }

    private void showTag() {
        // Does nothing while there is no view. onViewCreated draws the tag once the view exists.
        if (mTagContainer == null) {
            return;
        }
        mTagContainer.removeAllViews();
        if (target != null) {
            mTagContainer.addView(TagsHelper.createTagView(target, mTagContainer));
        }
    }

    private void saveNote() {
        // The text is trimmed first, so a note of only spaces is rejected as empty.
        String text = mMessageEditText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            mMessageEditText.setError(getString(R.string.note_is_empty));
            return;
        }
        // a new note is tagged with its target, an untagged one has no tags
        List<Bookmarkable> tags = target == null ? Collections.emptyList() : Collections.singletonList(target);
        // A new note gets fresh attributes, with the target as its only tag. An edited note keeps
        // its other attributes and takes the new text and target.
        Briefcase note = editedNote == null
                ? NoteBriefcase.create(briefcaseEventId, text, target, true).toBuilder()
                        .attrs(NoteAttrs.create(briefcaseEventId, text, target, tags)).build()
                : editedNote.toBuilder().attrs(NoteAttrs.create(editedNote.attrs(), text, target)).build();
        getBaseActivity().getBriefcaseHelper().save(note);
        Utils.hideKeyboard(getBaseActivity(), mMessageEditText);
        // The note and the text are cleared before closing, so hasUnsavedText finds nothing and
        // back doesn't ask about a note that was just saved.
        editedNote = null;
        mMessageEditText.setText(null);
        closeFragment();
    }

    private boolean hasUnsavedText() {
        if (mMessageEditText == null) {
            return false;
        }
        String text = mMessageEditText.getText().toString().trim();
        // Example: when editing a note whose text is "milk", a field showing "milk " trims to
        // "milk" and counts as saved. For a new note, any non-blank text counts as unsaved.
        return editedNote == null ? !text.isEmpty() : !text.equals(editedNote.attrs().text());
    }

    @Override
    public boolean onBackPressed() {
        if (!hasUnsavedText()) {
            return false;
        }
        // Cancel only closes the dialog. Discarding is handled by NewNoteCancelListener.
        new AlertDialog.Builder(getActivity())
                .setMessage(R.string.discard_note_question)
                .setPositiveButton(R.string.discard, new NewNoteCancelListener(this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        return true;
    }

    @Override
    public void closeFragment() {
        // Pops this screen when it was pushed on the back stack. When it is the only screen, the
        // activity is finished instead.
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            getParentFragmentManager().popBackStack();
        } else {
            getBaseActivity().finish();
        }
    }
}
