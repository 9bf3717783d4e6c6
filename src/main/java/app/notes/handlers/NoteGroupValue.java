/*
 * Immutable value holding a note group's name and its notes.
 */
package app.notes.handlers;

import app.util.CommonHelpers;

import com.brivivel.android.app.fragments.note.NotesFragment;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;

import java.util.List;
import java.util.Objects;

public final class NoteGroupValue extends NotesFragment.NoteGroup {

    public final String name;
    public final List<NoteBriefcase> notes;

    public NoteGroupValue(String name, List<NoteBriefcase> notesEntity) {
        // Both fields are required; a null name or a null list throws NullPointerException before
        // anything is stored.
        Objects.requireNonNull(name, "Null name");
        this.name = name;
        Objects.requireNonNull(notesEntity, "Null notes");
        this.notes = notesEntity;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Comparing through name() and notes() lets this value equal any NoteGroup with the same
        // contents, not only another NoteGroupValue.
        if (o instanceof NotesFragment.NoteGroup) {
            NotesFragment.NoteGroup that = (NotesFragment.NoteGroup) o;
            return name.equals(that.name()) && notes.equals(that.notes());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the name hash and the notes hash with XOR and the multiplier 1000003. Because
        // equals uses the same two fields, equal values always share a hash.
        return (name.hashCode() ^ 1000003) * 1000003 ^ notes.hashCode();
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public List<NoteBriefcase> notes() {
        return notes;
    }

    @Override
    public String toString() {
        return CommonHelpers.appendToString(
                CommonHelpers.newStringBuilder("NoteGroup{name=").append(name).append(", notes="), notes, "}");
    }
}
