/*
 * Tints the icons of the menu captured at construction with the foreground color of each
 * AppearanceSettings.Colors value received, so later color emissions re-tint the same menu.
 */
package app.notes.handlers;

import android.view.Menu;

import com.brivivel.android.app.data.reductor.meta.AppearanceSettings;
import com.brivivel.android.app.fragments.note.NewNoteFragment;
import com.brivivel.android.app.utils.MenuTint;

import io.reactivex.rxjava3.functions.Consumer;

public final class NewNoteMenuTinter implements Consumer<AppearanceSettings.Colors> {
    public final NewNoteFragment fragment;
    public final Menu menu;

    public NewNoteMenuTinter(NewNoteFragment fragment, Menu menu) {
        this.fragment = fragment;
        this.menu = menu;
    }

    @Override
    public void accept(AppearanceSettings.Colors colors) {
        // The base activity is fetched on each call, not stored.
        MenuTint.colorIcons(
                fragment.getBaseActivity(), menu, colors.foreground());
    }
}
