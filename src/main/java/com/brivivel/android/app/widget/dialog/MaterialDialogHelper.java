package com.brivivel.android.app.widget.dialog;

import android.content.Context;

/**
 * Entry to the app's dialog builders.
 */
public final class MaterialDialogHelper {

    private MaterialDialogHelper() {
    }

    /** A dialog with a large image above its title and content. */
    public static DialogWithImageBuilder buildDialogWithImage(Context context) {
        return new DialogWithImageBuilder(context);
    }
}
