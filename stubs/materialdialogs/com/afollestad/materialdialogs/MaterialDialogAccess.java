package com.afollestad.materialdialogs;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Not a stand-in: Material Dialogs 0.9.6.0 is served and does the work. The R8 build made some of its
 * protected and package members public, and app.ui.dialog.list (the library's list adapter, scroll
 * listener and input watcher, relocated by R8) reads them; this bridge in the library's package hands
 * those members on.
 */
public final class MaterialDialogAccess {

    private MaterialDialogAccess() {
    }

    /** The dialog's list type (REGULAR, SINGLE, MULTI), whose enum is package-private. */
    public static Enum<?> listType(MaterialDialog dialog) {
        return dialog.listType;
    }

    public static List<Integer> selectedIndicesList(MaterialDialog dialog) {
        return dialog.selectedIndicesList;
    }

    public static void invalidateInputMinMaxIndicator(MaterialDialog dialog, int currentLength, boolean emptyDisabled) {
        dialog.invalidateInputMinMaxIndicator(currentLength, emptyDisabled);
    }

    public static GravityEnum itemsGravity(MaterialDialog.Builder builder) {
        return builder.itemsGravity;
    }

    public static int selectedIndex(MaterialDialog.Builder builder) {
        return builder.selectedIndex;
    }

    public static int widgetColor(MaterialDialog.Builder builder) {
        return builder.widgetColor;
    }

    public static boolean inputAllowEmpty(MaterialDialog.Builder builder) {
        return builder.inputAllowEmpty;
    }

    public static RecyclerView.LayoutManager layoutManager(MaterialDialog.Builder builder) {
        return builder.layoutManager;
    }
}
